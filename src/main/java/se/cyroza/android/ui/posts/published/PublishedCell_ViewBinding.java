/*
 * Connects a PublishedCell to its row for ButterKnife. Seven view fields are looked up by id and
 * type. Four action views, which the cell has no fields for, get debounced click listeners that
 * call onEdit, onRemove, onShow and onShare. Those four views are held only here, so unbind can
 * detach their listeners. unbind nulls the cell's fields, removes the listeners and throws if it
 * is called again.
 */
package se.cyroza.android.ui.posts.published;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import se.cyroza.android.R;

public class PublishedCell_ViewBinding implements Unbinder {
  private PublishedCell target;

  private View editView;
  private View removeView;
  private View showView;
  private View shareView;

  @UiThread
  public PublishedCell_ViewBinding(final PublishedCell target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
    target.likes = Utils.findRequiredViewAsType(source, R.id.likes, "field 'likes'", TextView.class);
    target.comments = Utils.findRequiredViewAsType(source, R.id.comments, "field 'comments'", TextView.class);
    target.actions = Utils.findRequiredView(source, R.id.actions, "field 'actions'");
    View view;
    // The failure message names only the method because the cell keeps no field for this view; a
    // missing id fails here with that text.
    view = Utils.findRequiredView(source, R.id.action_edit, "method 'onEdit'");
    editView = view;
    // The debounced listener drops a repeat click that arrives right after the previous one, so a
    // double tap runs onEdit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEdit();
      }
    });
    view = Utils.findRequiredView(source, R.id.action_remove, "method 'onRemove'");
    removeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRemove();
      }
    });
    view = Utils.findRequiredView(source, R.id.action_show, "method 'onShow'");
    showView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShow();
      }
    });
    view = Utils.findRequiredView(source, R.id.action_share, "method 'onShare'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShare();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishedCell target = this.target;
    // A null target marks a binding that has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.title = null;
    target.date = null;
    target.desc = null;
    target.likes = null;
    target.comments = null;
    target.actions = null;

    // These views can be reached only through the binding's own references, because the cell has
    // no fields for them.
    editView.setOnClickListener(null);
    editView = null;
    removeView.setOnClickListener(null);
    removeView = null;
    showView.setOnClickListener(null);
    showView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
