/*
 * Connects a ResizeActivity to its inflated layout. The constructor looks up each required view
 * under the source root, stores it in the activity's package-visible fields, and attaches
 * debounced click listeners that call the activity's save, section and size handlers. The
 * one-argument form roots the lookup at the window's decor view, so it only finds the views once
 * the activity has set its content. unbind clears every activity field, then detaches the
 * listeners through views it kept itself. A second unbind throws because the first one nulls
 * target.
 */
package se.cyroza.android.ui.new_post.image.size;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import se.cyroza.android.R;

/**
 * Binds ResizeActivity's views by id and wires the save, tab and preset clicks. Each lookup throws
 * if the id is missing from the layout or has the wrong type.
 */
public class ResizeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, which sets it to null; unbind uses that
   * null to reject a repeated call.
   */
  private ResizeActivity target;

  /**
   * Each of these keeps the exact view a listener was attached to. They are kept apart from the
   * activity's fields because unbind nulls those fields before it removes the listeners.
   */
  private View saveButtonView;

  private View presetButtonView;

  private View customButtonView;

  private View smallButtonView;

  private View mediumButtonView;

  private View largeButtonView;

  @UiThread
  public ResizeActivity_ViewBinding(ResizeActivity target) {
    // Roots every lookup at the whole window, so views anywhere in the content, toolbar included,
    // can be found by id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResizeActivity_ViewBinding(final ResizeActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.titleLabel = Utils.findRequiredViewAsType(source, R.id.label, "field 'titleLabel'", TextView.class);
    // The view is found once untyped and then cast, so the same instance serves as the typed field
    // and as the listener holder. The description names both field and method so a missing id
    // reports both in its error.
    view = Utils.findRequiredView(source, R.id.done, "field 'saveButton' and method 'save'");
    target.saveButton = Utils.castView(view, R.id.done, "field 'saveButton'", TextView.class);
    saveButtonView = view;
    // ButterKnife's debouncing listener drops a click that comes before the previous one has been
    // released on the main thread, so a quick double tap calls save once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
    view = Utils.findRequiredView(source, R.id.presetButton, "field 'presetButton' and method 'pickPresetSection'");
    target.presetButton = Utils.castView(view, R.id.presetButton, "field 'presetButton'", TextView.class);
    presetButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pickPresetSection();
      }
    });
    view = Utils.findRequiredView(source, R.id.customButton, "field 'customButton' and method 'pickCustomSection'");
    target.customButton = Utils.castView(view, R.id.customButton, "field 'customButton'", TextView.class);
    customButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pickCustomSection();
      }
    });
    // The two section containers get no listener; only the preset and custom tab buttons switch
    // between them.
    target.presetSection = Utils.findRequiredViewAsType(source, R.id.presetSection, "field 'presetSection'", ViewGroup.class);
    // The three size buttons are whole ViewGroup rows, so a tap anywhere in a row counts, and the
    // pixel label inside each row is bound as its own field.
    view = Utils.findRequiredView(source, R.id.small, "field 'smallButton' and method 'smallClick'");
    target.smallButton = Utils.castView(view, R.id.small, "field 'smallButton'", ViewGroup.class);
    smallButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.smallClick();
      }
    });
    target.smallPxLabel = Utils.findRequiredViewAsType(source, R.id.smallPxLabel, "field 'smallPxLabel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.medium, "field 'mediumButton' and method 'mediumClick'");
    target.mediumButton = Utils.castView(view, R.id.medium, "field 'mediumButton'", ViewGroup.class);
    mediumButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mediumClick();
      }
    });
    target.mediumPxLabel = Utils.findRequiredViewAsType(source, R.id.mediumPxLabel, "field 'mediumPxLabel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.large, "field 'largeButton' and method 'largeClick'");
    target.largeButton = Utils.castView(view, R.id.large, "field 'largeButton'", ViewGroup.class);
    largeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.largeClick();
      }
    });
    target.largePxLabel = Utils.findRequiredViewAsType(source, R.id.largePxLabel, "field 'largePxLabel'", TextView.class);
    target.customSection = Utils.findRequiredViewAsType(source, R.id.customSection, "field 'customSection'", ViewGroup.class);
    target.widthField = Utils.findRequiredViewAsType(source, R.id.widthField, "field 'widthField'", EditText.class);
    target.heightField = Utils.findRequiredViewAsType(source, R.id.heightField, "field 'heightField'", EditText.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageHolder, "field 'imageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResizeActivity target = this.target;
    // Reading target into a local and nulling the field first makes a second call fail here,
    // before anything is touched twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.titleLabel = null;
    target.saveButton = null;
    target.presetButton = null;
    target.customButton = null;
    target.presetSection = null;
    target.smallButton = null;
    target.smallPxLabel = null;
    target.mediumButton = null;
    target.mediumPxLabel = null;
    target.largeButton = null;
    target.largePxLabel = null;
    target.customSection = null;
    target.widthField = null;
    target.heightField = null;
    target.imageView = null;

    // Listeners are removed from the saved views, not the activity fields, which are already null
    // at this point.
    saveButtonView.setOnClickListener(null);
    saveButtonView = null;
    presetButtonView.setOnClickListener(null);
    presetButtonView = null;
    customButtonView.setOnClickListener(null);
    customButtonView = null;
    smallButtonView.setOnClickListener(null);
    smallButtonView = null;
    mediumButtonView.setOnClickListener(null);
    mediumButtonView = null;
    largeButtonView.setOnClickListener(null);
    largeButtonView = null;
  }
}
