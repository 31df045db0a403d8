/*
 * Binds ReplyCommentActivity's views by resource id and attaches the home button's click to
 * onCancel. unbind reverses this. The one-argument constructor binds against the window's decor
 * view, so it must run after setContentView. Each field is looked up once, and a missing or
 * mistyped view throws at bind time rather than causing a null later. unbind may be called once
 * only.
 */
package se.cyroza.android.ui.comments.reply;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import se.cyroza.android.R;

public class ReplyCommentActivity_ViewBinding implements Unbinder {
  private ReplyCommentActivity target;

  /**
   * Holds the home view so unbind can remove the click listener it was given.
   */
  private View view16908332;

  @UiThread
  public ReplyCommentActivity_ViewBinding(ReplyCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReplyCommentActivity_ViewBinding(final ReplyCommentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or is of another type. The
    // quoted field name goes into that message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.label = Utils.findRequiredViewAsType(source, R.id.label, "field 'label'", TextView.class);
    target.replyEdit = Utils.findRequiredViewAsType(source, R.id.reply, "field 'replyEdit'", EditText.class);
    target.userpic = Utils.findRequiredViewAsType(source, R.id.userpic, "field 'userpic'", ImageView.class);
    target.user = Utils.findRequiredViewAsType(source, R.id.user, "field 'user'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    view = Utils.findRequiredView(source, android.R.id.home, "method 'onCancel'");
    view16908332 = view;
    // The debouncing listener ignores repeated clicks that arrive too quickly.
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
    ReplyCommentActivity target = this.target;
    // A second unbind throws instead of failing silently, because target is cleared on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.appbar = null;
    target.label = null;
    target.replyEdit = null;
    target.userpic = null;
    target.user = null;
    target.title = null;
    target.text = null;
    target.time = null;

    // Removing the listener stops the view from holding a reference to the activity after
    // unbinding.
    view16908332.setOnClickListener(null);
    view16908332 = null;
  }
}
