/*
 * Wires the accepted comment row's views into the cell after the base binding has run. The reply
 * TextView is found, cast and given a debounced click listener, and the remove view gets a
 * listener too. unbind clears the field and both listeners before it calls the base unbind.
 */
package se.cyroza.android.ui.comments.accepted;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import se.cyroza.android.R;
import se.cyroza.android.ui.comments.BaseCommentCell_ViewBinding;

/**
 * The action_block view is bound twice: as the replyButton field and as the onReply click target.
 */
public class AcceptedCommentCell_ViewBinding extends BaseCommentCell_ViewBinding {
  private AcceptedCommentCell target;

  /**
   * Held only so that unbind can detach the listener from the action_block view.
   */
  private View view2131361812;

  private View view2131361838;

  @UiThread
  public AcceptedCommentCell_ViewBinding(final AcceptedCommentCell target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws an exception naming this field and method if the layout lacks the
    // view.
    view = Utils.findRequiredView(source, R.id.action_block, "field 'replyButton' and method 'onReply'");
    target.replyButton = Utils.castView(view, R.id.action_block, "field 'replyButton'", TextView.class);
    view2131361812 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onReply();
      }
    });
    view = Utils.findRequiredView(source, R.id.action_remove, "method 'onRemove'");
    view2131361838 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onRemove();
      }
    });
  }

  @Override
  public void unbind() {
    AcceptedCommentCell target = this.target;
    // A second unbind throws, because the first one clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.replyButton = null;

    view2131361812.setOnClickListener(null);
    view2131361812 = null;
    view2131361838.setOnClickListener(null);
    view2131361838 = null;

    super.unbind();
  }
}
