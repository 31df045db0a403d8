/*
 * Connects the activity's fields to views in its layout, wires the home view's click to onCancel,
 * and undoes both in unbind. The one-argument constructor searches for views from the window's
 * decor view. Every lookup is required, so a missing id or a wrong view type fails at bind time
 * with the field name in the message. unbind may run only once per binding.
 */
package se.cyroza.android.ui.posts.categories.new_category;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import se.cyroza.android.R;

public class NewCategoryActivity_ViewBinding implements Unbinder {
  private NewCategoryActivity target;

  private View view7f0900db;

  @UiThread
  public NewCategoryActivity_ViewBinding(NewCategoryActivity target) {
    // Searching from the decor view covers the whole window, including the toolbar area as well as
    // the content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewCategoryActivity_ViewBinding(final NewCategoryActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.label = Utils.findRequiredViewAsType(source, R.id.label, "field 'label'", TextView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.text, "field 'editText'", EditText.class);
    view = Utils.findRequiredView(source, android.R.id.home, "method 'onCancel'");
    // The view is kept so unbind can remove its listener.
    view7f0900db = view;
    // The debouncing listener ignores clicks that arrive too soon after a previous one, so
    // onCancel is not called twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewCategoryActivity target = this.target;
    // The first unbind clears target, so a second call throws here instead of nulling fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.appbar = null;
    target.label = null;
    target.editText = null;

    view7f0900db.setOnClickListener(null);
    view7f0900db = null;
  }
}
