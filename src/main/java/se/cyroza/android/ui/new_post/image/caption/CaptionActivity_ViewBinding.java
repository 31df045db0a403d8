/*
 * Finds the toolbar, title label, image and caption field by id and writes them into
 * CaptionActivity, then makes the done button call onDone through a debouncing listener. unbind
 * nulls the fields and removes that listener, and it may run only once.
 */
package se.cyroza.android.ui.new_post.image.caption;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import se.cyroza.android.R;

/**
 * Binds CaptionActivity's views by id and wires the done click. Each lookup throws if the id is
 * missing from the layout or has the wrong type.
 */
public class CaptionActivity_ViewBinding implements Unbinder {
  private CaptionActivity target;

  /**
   * Kept so unbind can detach the listener from the same view it was set on.
   */
  private View doneView;

  @UiThread
  public CaptionActivity_ViewBinding(CaptionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CaptionActivity_ViewBinding(final CaptionActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.titleLabel = Utils.findRequiredViewAsType(source, R.id.label, "field 'titleLabel'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageHolder, "field 'imageView'", ImageView.class);
    target.caption = Utils.findRequiredViewAsType(source, R.id.caption, "field 'caption'", EditText.class);
    view = Utils.findRequiredView(source, R.id.done, "method 'onDone'");
    doneView = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so a quick double tap does not call onDone twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDone();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CaptionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.titleLabel = null;
    target.imageView = null;
    target.caption = null;

    // Removing the listener also drops the anonymous class's reference to the activity.
    doneView.setOnClickListener(null);
    doneView = null;
  }
}
