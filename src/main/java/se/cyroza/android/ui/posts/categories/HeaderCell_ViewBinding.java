/*
 * Connects a HeaderCell to its row. The constructor finds the title view and the add control,
 * assigns the title field, and gives the add control a debounced click listener that calls onAdd.
 * unbind undoes both once and throws if it is called again.
 */
package se.cyroza.android.ui.posts.categories;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import se.cyroza.android.R;

public class HeaderCell_ViewBinding implements Unbinder {
  private HeaderCell target;

  private View view2131361852;

  @UiThread
  public HeaderCell_ViewBinding(final HeaderCell target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The add view is not stored on the cell, so this binding keeps it in its own field so unbind
    // can clear its listener.
    view = Utils.findRequiredView(source, R.id.add, "method 'onAdd'");
    view2131361852 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAdd();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HeaderCell target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;

    view2131361852.setOnClickListener(null);
    view2131361852 = null;
  }
}
