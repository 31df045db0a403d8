/*
 * Binds FilterActivity's views from its layout. It fills the single view fields and the three
 * four-view lists. It also routes done-button clicks to saveClicked. The activity's views are
 * looked up under the window's decor view. unbind clears every bound field and the click listener,
 * and may run only once per binding.
 */
package se.cyroza.android.ui.new_post.image.filter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import se.cyroza.android.R;

public class FilterActivity_ViewBinding implements Unbinder {
  private FilterActivity target;

  private View saveButtonView;

  @UiThread
  public FilterActivity_ViewBinding(FilterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FilterActivity_ViewBinding(final FilterActivity target, View source) {
    this.target = target;

    View view;
    // A view that is missing, or not of the expected type, makes the lookup throw. The description
    // string names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.titleLabel = Utils.findRequiredViewAsType(source, R.id.label, "field 'titleLabel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.done, "field 'saveButton' and method 'saveClicked'");
    target.saveButton = Utils.castView(view, R.id.done, "field 'saveButton'", TextView.class);
    saveButtonView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so one burst of taps
    // triggers saveClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveClicked();
      }
    });
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageHolder, "field 'imageView'", ImageView.class);
    // List order filter_image_1 to 4 gives indices 0 to 3. FilterActivity relies on this when it
    // tints thumbnails 1 to 3 and reads labels by index.
    target.filterViews = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.filter_image_1, "field 'filterViews'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.filter_image_2, "field 'filterViews'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.filter_image_3, "field 'filterViews'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.filter_image_4, "field 'filterViews'", ImageView.class));
    target.filterLabels = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.filter_label_1, "field 'filterLabels'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.filter_label_2, "field 'filterLabels'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.filter_label_3, "field 'filterLabels'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.filter_label_4, "field 'filterLabels'", TextView.class));
    target.filterMarkers = Utils.listOf(
        Utils.findRequiredView(source, R.id.filter_marker_1, "field 'filterMarkers'"),
        Utils.findRequiredView(source, R.id.filter_marker_2, "field 'filterMarkers'"),
        Utils.findRequiredView(source, R.id.filter_marker_3, "field 'filterMarkers'"),
        Utils.findRequiredView(source, R.id.filter_marker_4, "field 'filterMarkers'"));
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterActivity target = this.target;
    // A second unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.titleLabel = null;
    target.saveButton = null;
    target.imageView = null;
    target.filterViews = null;
    target.filterLabels = null;
    target.filterMarkers = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    saveButtonView.setOnClickListener(null);
    saveButtonView = null;
  }
}
