/*
 * Wires a CategoryCell to its row views. The constructor looks up each required view by id,
 * assigns it to the cell's fields, and attaches click listeners that call the cell's onEdit and
 * onRemove. unbind reverses this once, nulling the fields and detaching the listeners. The two
 * view fields exist so unbind can reach the clicked views.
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

public class CategoryCell_ViewBinding implements Unbinder {
  private CategoryCell target;

  private View view2131361820;

  private View view2131361838;

  @UiThread
  public CategoryCell_ViewBinding(final CategoryCell target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or has another type, and
    // names the field in the message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    view = Utils.findRequiredView(source, R.id.action_edit, "field 'actionEdit' and method 'onEdit'");
    target.actionEdit = view;
    view2131361820 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap fires onEdit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEdit();
      }
    });
    view = Utils.findRequiredView(source, R.id.action_remove, "field 'actionRemove' and method 'onRemove'");
    target.actionRemove = view;
    view2131361838 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRemove();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryCell target = this.target;
    // A second unbind throws, since the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.count = null;
    target.divider = null;
    target.actionEdit = null;
    target.actionRemove = null;

    view2131361820.setOnClickListener(null);
    view2131361820 = null;
    view2131361838.setOnClickListener(null);
    view2131361838 = null;
  }
}
