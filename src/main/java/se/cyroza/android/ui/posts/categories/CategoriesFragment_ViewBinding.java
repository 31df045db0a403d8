/*
 * Gives CategoriesFragment its progress bar and category list from the fragment's inflated view,
 * and clears both on unbind. A missing id or a view of another type throws at bind time, naming
 * the field in the message.
 */
package se.cyroza.android.ui.posts.categories;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import se.cyroza.android.R;

/**
 * Finds the progress bar and the list by id and assigns them to the fragment. Both are required.
 */
public class CategoriesFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by the first unbind, which is how a second call is detected.
   */
  private CategoriesFragment target;

  @UiThread
  public CategoriesFragment_ViewBinding(CategoriesFragment target, View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.categoriesView = Utils.findRequiredViewAsType(source, R.id.categoriesView, "field 'categoriesView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoriesFragment target = this.target;
    // Unbinding twice throws rather than silently nulling fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.categoriesView = null;
  }
}
