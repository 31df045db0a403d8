/*
 * Fills StartActivity's grid, top panel, submit button and progress bar from a root view, and
 * sends submit clicks to onSubmit. The button is also kept in view2131362284 so that unbind can
 * remove its click listener, while the other fields are only set to null. Clicks go through a
 * DebouncingOnClickListener, which ignores clicks that follow one another very quickly, so a
 * double tap does not call onSubmit twice.
 */
package se.cyroza.android.ui.start;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import se.cyroza.android.R;

public class StartActivity_ViewBinding implements Unbinder {
  private StartActivity target;

  private View view2131362284;

  @UiThread
  public StartActivity_ViewBinding(StartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StartActivity_ViewBinding(final StartActivity target, View source) {
    this.target = target;

    View view;
    target.images = Utils.findRequiredViewAsType(source, R.id.images, "field 'images'", RecyclerView.class);
    target.topPanel = Utils.findRequiredView(source, R.id.topPanel, "field 'topPanel'");
    // The error text names both the field and the click method, since a missing submit id breaks
    // both.
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onSubmit'");
    // Checks that the view found is a Button before storing it in the field.
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    view2131362284 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSubmit();
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StartActivity target = this.target;
    // Calling unbind a second time throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.images = null;
    target.topPanel = null;
    target.submit = null;
    target.progressBar = null;

    // Removing the listener stops the button from calling back into the activity after unbind.
    view2131362284.setOnClickListener(null);
    view2131362284 = null;
  }
}
