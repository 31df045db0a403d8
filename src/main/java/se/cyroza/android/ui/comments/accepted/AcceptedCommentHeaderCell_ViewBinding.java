/*
 * Writes the cell's header TextView, found by R.id.header under the given row view, into its
 * package-private field, and nulls it on unbind.
 */
package se.cyroza.android.ui.comments.accepted;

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
public class AcceptedCommentHeaderCell_ViewBinding implements Unbinder {
  private AcceptedCommentHeaderCell target;

  @UiThread
  public AcceptedCommentHeaderCell_ViewBinding(AcceptedCommentHeaderCell target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is not a TextView.
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AcceptedCommentHeaderCell target = this.target;
    // The dropped target marks the binding as spent, so unbinding twice throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;
  }
}
