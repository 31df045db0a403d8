/*
 * Connects a MyDraftCell to its inflated row for ButterKnife. The constructor looks up every view
 * field by id and fails at once if one is missing or has the wrong type. It also wires the four
 * action buttons to the cell's click methods. The button views are kept here as well, so unbind
 * can detach their listeners. unbind clears all of the cell's fields and listeners and may run
 * only once per binding; a second call throws.
 */
package se.cyroza.android.ui.posts.draft;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import se.cyroza.android.R;

public class MyDraftCell_ViewBinding implements Unbinder {
  private MyDraftCell target;

  /**
   * The binding keeps its own references to the clickable views because unbind nulls the cell's
   * fields before it removes the listeners.
   */
  private View editView;
  private View removeView;
  private View previewView;
  private View publishView;

  @UiThread
  public MyDraftCell_ViewBinding(final MyDraftCell target, View source) {
    this.target = target;

    View view;
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    // Each action view is both a field and a click target, so the failure message names both.
    view = Utils.findRequiredView(source, R.id.action_edit, "field 'actionEdit' and method 'onEdit'");
    target.actionEdit = view;
    editView = view;
    // DebouncingOnClickListener drops a repeat click that lands right after the one before it, so
    // a quick double tap does not run the action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEdit();
      }
    });
    view = Utils.findRequiredView(source, R.id.action_remove, "field 'actionRemove' and method 'onRemove'");
    target.actionRemove = view;
    removeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRemove();
      }
    });
    view = Utils.findRequiredView(source, R.id.action_preview, "field 'actionPreview' and method 'onPreview'");
    target.actionPreview = view;
    previewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPreview();
      }
    });
    view = Utils.findRequiredView(source, R.id.action_publish, "field 'actionPublish' and method 'onPublish'");
    target.actionPublish = view;
    publishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPublish();
      }
    });
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDraftCell target = this.target;
    // target also serves as the bound flag: it is null after the first unbind, so a second call
    // fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.title = null;
    target.date = null;
    target.desc = null;
    target.divider = null;
    target.actionEdit = null;
    target.actionRemove = null;
    target.actionPreview = null;
    target.actionPublish = null;
    target.header = null;

    // Removing the listeners stops the views from holding the anonymous classes that reference the
    // cell.
    editView.setOnClickListener(null);
    editView = null;
    removeView.setOnClickListener(null);
    removeView = null;
    previewView.setOnClickListener(null);
    previewView = null;
    publishView.setOnClickListener(null);
    publishView = null;
  }
}
