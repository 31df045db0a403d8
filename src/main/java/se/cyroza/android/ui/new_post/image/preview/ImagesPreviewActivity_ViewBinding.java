/*
 * Finds the activity's title, done, toolbar and list views by id and assigns them to its fields.
 * It also connects the done, filter, caption and resize buttons to the matching activity click
 * methods. Each clicked view is kept in a field so unbind can remove its listener later. Calling
 * unbind clears the fields and listeners and sets target to null, so a second call throws.
 */
package se.cyroza.android.ui.new_post.image.preview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import se.cyroza.android.R;

public class ImagesPreviewActivity_ViewBinding implements Unbinder {
  private ImagesPreviewActivity target;

  private View view2131361987;

  private View view2131362041;

  private View view2131361908;

  private View view2131362219;

  @UiThread
  public ImagesPreviewActivity_ViewBinding(ImagesPreviewActivity target) {
    // Views are searched from the window's decor view, so the activity's content must already be
    // set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImagesPreviewActivity_ViewBinding(final ImagesPreviewActivity target, View source) {
    this.target = target;

    View view;
    target.titleLabel = Utils.findRequiredViewAsType(source, R.id.label, "field 'titleLabel'", TextView.class);
    // The done view is bound twice: once as the done field and once as the source of doneClick.
    view = Utils.findRequiredView(source, R.id.done, "field 'done' and method 'doneClick'");
    target.done = Utils.castView(view, R.id.done, "field 'done'", TextView.class);
    view2131361987 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doneClick();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.previewListView, "field 'listView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.filterButton, "method 'filterClick'");
    view2131362041 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.filterClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.captionButton, "method 'captionClick'");
    view2131361908 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.captionClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.resizeButton, "method 'resizeClick'");
    view2131362219 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resizeClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ImagesPreviewActivity target = this.target;
    // The target is nulled first, so unbind can run only once for each binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLabel = null;
    target.done = null;
    target.toolbar = null;
    target.listView = null;

    // Each button's listener is detached so it no longer refers back to the activity.
    view2131361987.setOnClickListener(null);
    view2131361987 = null;
    view2131362041.setOnClickListener(null);
    view2131362041 = null;
    view2131361908.setOnClickListener(null);
    view2131361908 = null;
    view2131362219.setOnClickListener(null);
    view2131362219 = null;
  }
}
