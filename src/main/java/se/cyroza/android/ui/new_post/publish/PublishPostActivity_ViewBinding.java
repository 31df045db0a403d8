/*
 * Binds PublishPostActivity's fields to views found under a root view and wires two click handlers
 * to activity methods, then undoes both in unbind. The constructor looks up each view by id
 * through ButterKnife's Utils, which throws when a required view is missing or has the wrong type.
 * It keeps the two clickable views in fields so unbind can detach their listeners. unbind may run
 * only once per binding; a second call throws.
 */
package se.cyroza.android.ui.new_post.publish;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mabbas007.tagsedittext.TagsEditText;

import se.cyroza.android.R;

public class PublishPostActivity_ViewBinding implements Unbinder {
  private PublishPostActivity target;

  /**
   * Kept only so unbind can remove the click listener set on it.
   */
  private View layoutTimeView;

  private View btnCategoriesView;

  @UiThread
  public PublishPostActivity_ViewBinding(PublishPostActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's layout must already be
    // set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishPostActivity_ViewBinding(final PublishPostActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.commentsEnabled = Utils.findRequiredViewAsType(source, R.id.commentsEnabled, "field 'commentsEnabled'", Switch.class);
    target.commentsEnabledText = Utils.findRequiredViewAsType(source, R.id.commentsEnabledText, "field 'commentsEnabledText'", TextView.class);
    target.tags = Utils.findRequiredViewAsType(source, R.id.tags, "field 'tags'", TagsEditText.class);
    target.categories = Utils.findRequiredViewAsType(source, R.id.categories, "field 'categories'", TextView.class);
    // One lookup serves both the mLayoutTime field and the navigateToLayoutTime click, and the
    // description names both so a missing-view error points at each use.
    view = Utils.findRequiredView(source, R.id.ppa_layout_time, "field 'mLayoutTime' and method 'navigateToLayoutTime'");
    target.mLayoutTime = Utils.castView(view, R.id.ppa_layout_time, "field 'mLayoutTime'", FrameLayout.class);
    layoutTimeView = view;
    // The debouncing listener drops rapid repeat taps, so a quick double tap does not call
    // navigateToLayoutTime twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navigateToLayoutTime();
      }
    });
    target.timeLabel = Utils.findRequiredViewAsType(source, R.id.timeLabel, "field 'timeLabel'", TextView.class);
    // This button has no field on the activity, only a click method, so only the local reference
    // is kept.
    view = Utils.findRequiredView(source, R.id.btnCategories, "method 'onCategories'");
    btnCategoriesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCategories();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishPostActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind hit the exception above instead of touching
    // nulled fields.
    this.target = null;

    target.toolbar = null;
    target.appbar = null;
    target.commentsEnabled = null;
    target.commentsEnabledText = null;
    target.tags = null;
    target.categories = null;
    target.mLayoutTime = null;
    target.timeLabel = null;

    // The anonymous listeners capture target, so detaching them stops the views from keeping the
    // activity reachable.
    layoutTimeView.setOnClickListener(null);
    layoutTimeView = null;
    btnCategoriesView.setOnClickListener(null);
    btnCategoriesView = null;
  }
}
