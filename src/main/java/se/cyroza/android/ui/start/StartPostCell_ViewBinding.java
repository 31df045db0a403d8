/*
 * Binds the cell's image field from its row view and clears it again on unbind. A second unbind
 * throws because the target is already null.
 */
package se.cyroza.android.ui.start;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import se.cyroza.android.R;

/**
 * Assigns the cell's image view from the row view. It is required.
 */
public class StartPostCell_ViewBinding implements Unbinder {
  private StartPostCell target;

  @UiThread
  public StartPostCell_ViewBinding(StartPostCell target, View source) {
    this.target = target;

    // Throws if the row has no R.id.image view, or if that view is not an ImageView.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StartPostCell target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
  }
}
