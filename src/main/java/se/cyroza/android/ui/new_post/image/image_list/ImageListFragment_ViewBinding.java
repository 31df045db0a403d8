/*
 * Binds and clears the fragment's RecyclerView field. The constructor finds fil_image_list in the
 * inflated view and stores it as imageList. unbind then nulls that field and the stored fragment
 * reference.
 */
package se.cyroza.android.ui.new_post.image.image_list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import se.cyroza.android.R;

public class ImageListFragment_ViewBinding implements Unbinder {
    private ImageListFragment target;

    @UiThread
    public ImageListFragment_ViewBinding(ImageListFragment target, View source) {
        this.target = target;

        target.imageList = Utils.findRequiredViewAsType(source, R.id.fil_image_list, "field 'imageList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ImageListFragment target = this.target;
        // Because target is cleared on the first unbind, a second call throws instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageList = null;
    }
}
