/*
 * Binds and clears a row holder's ImageView. The constructor finds ril_image inside the row view
 * and stores it in the holder's imageView field. unbind nulls that field together with the stored
 * holder reference.
 */
package se.cyroza.android.ui.new_post.image.image_list.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import se.cyroza.android.R;

public class ImageListAdapter$ImageListHolder_ViewBinding implements Unbinder {
    private ImageListAdapter.ImageListHolder target;

    @UiThread
    public ImageListAdapter$ImageListHolder_ViewBinding(ImageListAdapter.ImageListHolder target, View source) {
        this.target = target;

        target.imageView = Utils.findRequiredViewAsType(source, R.id.ril_image, "field 'imageView'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ImageListAdapter.ImageListHolder target = this.target;
        // Clearing target first makes any later unbind call fail with IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageView = null;
    }
}
