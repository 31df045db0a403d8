/*
 * Binds the new-comment cell's header TextView from R.id.header in the row view and clears the
 * field again on unbind.
 */
package se.cyroza.android.ui.comments.new_comments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import se.cyroza.android.R;

/**
 * Assigns the header text view from the row view. It is required.
 */
public class NewCommentHeaderCell_ViewBinding implements Unbinder {
  private NewCommentHeaderCell target;

  @UiThread
  public NewCommentHeaderCell_ViewBinding(NewCommentHeaderCell target, View source) {
    this.target = target;

    // Throws when the row layout lacks R.id.header or that view is not a TextView.
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewCommentHeaderCell target = this.target;
    // Unbind is single-use: the target reference is dropped on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;
  }
}
