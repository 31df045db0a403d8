/*
 * Registers the app-wide Glide module that Glide's annotation processor picks up. applyOptions
 * leaves every builder default unchanged.
 */
package se.cyroza.android.ui.util;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

@GlideModule
public final class ImagesModule extends AppGlideModule {

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
    }
}
