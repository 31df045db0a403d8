/*
 * Binds the row's checkbox and count label from the row view to the CategoryCell fields, failing
 * if either id is missing or has another type, and nulls them again on unbind.
 */
package se.cyroza.android.ui.new_post.categories;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import se.cyroza.android.R;

public class CategoryCell_ViewBinding implements Unbinder {
  private CategoryCell target;

  @UiThread
  public CategoryCell_ViewBinding(CategoryCell target, View source) {
    // The cell is kept only so that unbind can clear its fields later.
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", AppCompatCheckBox.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryCell target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.count = null;
  }
}
