/*
 * Connects SettingsActivity's annotated fields and click handlers to the views of its layout, and
 * disconnects them again in unbind. The constructor looks up each view by id and throws if a
 * required view is missing or has the wrong type. It then stores each view in the target's field,
 * and for each clickable view it keeps a reference in a view field so that unbind can later clear
 * the listener. unbind may be called only once per instance.
 */
package se.cyroza.android.ui.settings;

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

public class SettingsActivity_ViewBinding implements Unbinder {
  private SettingsActivity target;

  private View view2131362310;

  private View view2131362278;

  private View view2131362134;

  private View view2131361801;

  private View view2131361886;

  @UiThread
  public SettingsActivity_ViewBinding(SettingsActivity target) {
    // The single-argument form binds against the whole window's decor view, so it works only after
    // setContentView has installed the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.label = Utils.findRequiredViewAsType(source, R.id.label, "field 'label'", TextView.class);
    // toggleLang is both a field and a click target, so it is fetched untyped once, then cast for
    // the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.toggleLang, "field 'toggleLang' and method 'onToggleLang'");
    target.toggleLang = Utils.castView(view, R.id.toggleLang, "field 'toggleLang'", TextView.class);
    view2131362310 = view;
    // DebouncingOnClickListener ignores further clicks until the first has been posted through, so
    // a double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onToggleLang();
      }
    });
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
    // startWithApp has a handler but no field, so this view is held only in view2131362278 for
    // unbind.
    view = Utils.findRequiredView(source, R.id.startWithApp, "method 'onStartWithApp'");
    view2131362278 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStartWithApp();
      }
    });
    view = Utils.findRequiredView(source, R.id.accountLayout, "method 'onAccount'");
    view2131361801 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAccount();
      }
    });
    view = Utils.findRequiredView(source, R.id.logout, "method 'onLogout'");
    view2131362134 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogout();
      }
    });
    view = Utils.findRequiredView(source, R.id.blogSettings, "method 'onBlogSettings'");
    view2131361886 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBlogSettings();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsActivity target = this.target;
    // Clearing target first makes a second unbind fail fast instead of nulling out fields that
    // were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.label = null;
    target.toggleLang = null;
    target.avatar = null;

    // Removing the listeners stops the views from holding anonymous listeners that reference the
    // activity.
    view2131362310.setOnClickListener(null);
    view2131362310 = null;
    view2131362278.setOnClickListener(null);
    view2131362278 = null;
    view2131362134.setOnClickListener(null);
    view2131362134 = null;
    view2131361801.setOnClickListener(null);
    view2131361801 = null;
    view2131361886.setOnClickListener(null);
    view2131361886 = null;
  }
}
