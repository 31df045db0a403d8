/*
 * Fills BaseCommentCell's view fields from a root view and clears them again on unbind. Five views
 * are required and are looked up with a type check. The actions view and replyStub may be absent,
 * and their fields then stay null. unbind works once; a second call throws IllegalStateException
 * because the target reference has already been cleared.
 */
package se.cyroza.android.ui.comments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import se.cyroza.android.R;

public class BaseCommentCell_ViewBinding implements Unbinder {
  private BaseCommentCell target;

  @UiThread
  public BaseCommentCell_ViewBinding(BaseCommentCell target, View source) {
    this.target = target;

    target.userpic = Utils.findRequiredViewAsType(source, R.id.userpic, "field 'userpic'", ImageView.class);
    target.user = Utils.findRequiredViewAsType(source, R.id.user, "field 'user'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    // Plain findViewById is enough here, because the field is typed View and is allowed to be null
    // when the layout lacks it.
    target.actions = source.findViewById(R.id.actions);
    target.replyStub = Utils.findOptionalViewAsType(source, R.id.replyStub, "field 'replyStub'", ViewStub.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseCommentCell target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userpic = null;
    target.user = null;
    target.title = null;
    target.text = null;
    target.time = null;
    target.actions = null;
    target.replyStub = null;
  }
}
