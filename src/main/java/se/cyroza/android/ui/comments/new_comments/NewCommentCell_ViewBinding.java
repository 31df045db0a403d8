/*
 * Wires the three action buttons of a NewCommentCell to its onAccept, onRemove and onRespond
 * methods, after the base binding has bound the shared comment views. The found views are kept in
 * fields so unbind can detach their listeners. Once unbind has run, the cell no longer reacts to
 * these buttons.
 */
package se.cyroza.android.ui.comments.new_comments;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import se.cyroza.android.R;
import se.cyroza.android.ui.comments.BaseCommentCell_ViewBinding;

public class NewCommentCell_ViewBinding extends BaseCommentCell_ViewBinding {
  private NewCommentCell target;

  private View view2131361803;

  private View view2131361838;

  private View view2131361839;

  @UiThread
  public NewCommentCell_ViewBinding(final NewCommentCell target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks the id, and the text names the method in that
    // error.
    view = Utils.findRequiredView(source, R.id.action_accept, "method 'onAccept'");
    view2131361803 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAccept();
      }
    });
    view = Utils.findRequiredView(source, R.id.action_remove, "method 'onRemove'");
    view2131361838 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRemove();
      }
    });
    view = Utils.findRequiredView(source, R.id.action_respond, "method 'onRespond'");
    view2131361839 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRespond();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind fails here, before any field is touched. Listeners are cleared before
    // super.unbind, so the base views are released last.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view2131361803.setOnClickListener(null);
    view2131361803 = null;
    view2131361838.setOnClickListener(null);
    view2131361838 = null;
    view2131361839.setOnClickListener(null);
    view2131361839 = null;

    super.unbind();
  }
}
