/*
 * Binds PostSuccessActivity's close text to its field and click method, and undoes both in unbind.
 * The view is found and type-checked by ButterKnife's Utils, which throws if it is missing. Its
 * reference is kept so unbind can detach the listener. unbind may run only once.
 */
package se.cyroza.android.ui.new_post.success;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import se.cyroza.android.R;

public class PostSuccessActivity_ViewBinding implements Unbinder {
  private PostSuccessActivity target;

  private View textCloseView;

  @UiThread
  public PostSuccessActivity_ViewBinding(PostSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PostSuccessActivity_ViewBinding(final PostSuccessActivity target, View source) {
    this.target = target;

    View view;
    // A single lookup serves both the field and the click method.
    view = Utils.findRequiredView(source, R.id.aps_text_close, "field 'mTextClose' and method 'onClickTextClose'");
    target.mTextClose = Utils.castView(view, R.id.aps_text_close, "field 'mTextClose'", TextView.class);
    textCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTextClose();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PostSuccessActivity target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextClose = null;

    // The listener captures target, so removing it stops the view from keeping the activity
    // reachable.
    textCloseView.setOnClickListener(null);
    textCloseView = null;
  }
}
