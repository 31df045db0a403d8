/*
 * Binds CropActivity's toolbar, label, done text and crop view. Clicks on done go to onDoneClick
 * and clicks on the android.R.id.home view go to onCancel. The two clickable views are also held
 * in private fields, so unbind can detach their listeners after nulling the activity's fields. All
 * lookups are required and type-checked, so a missing or mistyped view throws at bind time. unbind
 * can run once; a second call throws.
 */
package se.cyroza.android.ui.gallery.crop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.theartofdev.edmodo.cropper.CropImageView;

import se.cyroza.android.R;

public class CropActivity_ViewBinding implements Unbinder {
  private CropActivity target;

  private View view2131361987;

  private View view16908332;

  @UiThread
  public CropActivity_ViewBinding(CropActivity target) {
    // Uses the decor view, so the content layout must already be set; CropActivity binds right
    // after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CropActivity_ViewBinding(final CropActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.label = Utils.findRequiredViewAsType(source, R.id.label, "field 'label'", TextView.class);
    // One lookup serves both the done field and its click handler.
    view = Utils.findRequiredView(source, R.id.done, "field 'done' and method 'onDoneClick'");
    target.done = Utils.castView(view, R.id.done, "field 'done'", TextView.class);
    view2131361987 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDoneClick();
      }
    });
    // Throws if the view with this id is not a CropImageView.
    target.cropImageView = Utils.findRequiredViewAsType(source, R.id.image_crop, "field 'cropImageView'", CropImageView.class);
    // The home view is bound for its click only and is not stored on the activity.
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
    CropActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.label = null;
    target.done = null;
    target.cropImageView = null;

    // Listeners are detached through the private view fields, since the activity's fields are
    // already null.
    view2131361987.setOnClickListener(null);
    view2131361987 = null;
    view16908332.setOnClickListener(null);
    view16908332 = null;
  }
}
