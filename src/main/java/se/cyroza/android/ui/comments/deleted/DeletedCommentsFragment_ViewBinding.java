/*
 * Holds the fragment being bound. On unbind it clears the recycler view and progress bar fields,
 * so the fragment no longer refers to the inflated views.
 */
package se.cyroza.android.ui.comments.deleted;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import se.cyroza.android.R;

/**
 * Finds the list and the progress bar by id and assigns them to the fragment. Both are required.
 */
public class DeletedCommentsFragment_ViewBinding implements Unbinder {
  private DeletedCommentsFragment target;

  @UiThread
  public DeletedCommentsFragment_ViewBinding(DeletedCommentsFragment target, View source) {
    this.target = target;

    // Both lookups search source, the root the fragment passes in, and a missing id or a view of
    // another type throws at bind time.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeletedCommentsFragment target = this.target;
    // A null target shows the binding was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.progressBar = null;
  }
}
