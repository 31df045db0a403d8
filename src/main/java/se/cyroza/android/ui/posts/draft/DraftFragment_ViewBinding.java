/*
 * Binds and releases the three view fields of DraftFragment. The constructor finds progressBar,
 * recyclerView and emptyView in the inflated layout by id and checks their types, and fails if one
 * is missing. unbind sets them and the stored target to null. A second unbind throws
 * IllegalStateException.
 */
package se.cyroza.android.ui.posts.draft;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import se.cyroza.android.R;

public class DraftFragment_ViewBinding implements Unbinder {
  private DraftFragment target;

  @UiThread
  public DraftFragment_ViewBinding(DraftFragment target, View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.fg_empty_view, "field 'emptyView'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DraftFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target here is what lets the check above catch a repeated unbind.
    this.target = null;

    target.progressBar = null;
    target.recyclerView = null;
    target.emptyView = null;
  }
}
