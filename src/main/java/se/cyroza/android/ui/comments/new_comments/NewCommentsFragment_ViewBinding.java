/*
 * Finds the fragment's progress bar, list and empty view in the inflated layout and assigns them
 * to its fields. unbind clears those fields again.
 */
package se.cyroza.android.ui.comments.new_comments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import se.cyroza.android.R;

public class NewCommentsFragment_ViewBinding implements Unbinder {
  private NewCommentsFragment target;

  @UiThread
  public NewCommentsFragment_ViewBinding(NewCommentsFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the expected class.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.fg_empty_view, "field 'emptyView'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewCommentsFragment target = this.target;
    // unbind works only once, and a second call throws before the fragment is touched. Subclasses
    // that override it must call this method.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.recyclerView = null;
    target.emptyView = null;
  }
}
