/*
 * Binds the camera-roll activity's toolbar and label, and forwards clicks on the android.R.id.home
 * view to onCancel. unbind clears the two fields and detaches that listener, and a second unbind
 * throws.
 */
package se.cyroza.android.ui.gallery.camera_roll;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import se.cyroza.android.R;

public class CameraRollActivity_ViewBinding implements Unbinder {
  private CameraRollActivity target;

  private View view16908332;

  @UiThread
  public CameraRollActivity_ViewBinding(CameraRollActivity target) {
    // Searches the window's decor view, so the content layout must already be set, or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CameraRollActivity_ViewBinding(final CameraRollActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.label = Utils.findRequiredViewAsType(source, R.id.label, "field 'label'", TextView.class);
    // This view is bound only for its click, so it is kept here, not on the activity, for unbind
    // to reach.
    view = Utils.findRequiredView(source, android.R.id.home, "method 'onCancel'");
    view16908332 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CameraRollActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.label = null;

    view16908332.setOnClickListener(null);
    view16908332 = null;
  }
}
