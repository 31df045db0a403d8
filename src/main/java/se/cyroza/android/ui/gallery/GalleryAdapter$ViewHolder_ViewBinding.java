/*
 * Binds the four views of a gallery row to the fields of a GalleryAdapter.ViewHolder and releases
 * them again. The constructor looks up each view by id in the row and checks its type, and it
 * throws if one is missing or has another type. The quoted field names appear in that error.
 * unbind nulls every reference and may run only once, since a second call finds target null and
 * throws.
 */
package se.cyroza.android.ui.gallery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import se.cyroza.android.R;

public class GalleryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GalleryAdapter.ViewHolder target;

  @UiThread
  public GalleryAdapter$ViewHolder_ViewBinding(GalleryAdapter.ViewHolder target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.gallery_image, "field 'imageView'", ImageView.class);
    target.imageCheckbox = Utils.findRequiredViewAsType(source, R.id.checkbox_image, "field 'imageCheckbox'", ImageView.class);
    target.imageFrame = Utils.findRequiredViewAsType(source, R.id.frame_image, "field 'imageFrame'", ImageView.class);
    target.countTextView = Utils.findRequiredViewAsType(source, R.id.count, "field 'countTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GalleryAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.imageCheckbox = null;
    target.imageFrame = null;
    target.countTextView = null;
  }
}
