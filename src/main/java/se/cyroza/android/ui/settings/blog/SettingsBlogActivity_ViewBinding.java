/*
 * Fills SettingsBlogActivity's fields by looking up each id in a source view, which for the
 * one-argument constructor is the window's decor view. It also sets one debounced click listener
 * on the done view that calls onSave. unbind reverses this: it nulls every field it set, detaches
 * that listener and drops the target, so a second call throws.
 */
package se.cyroza.android.ui.settings.blog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import se.cyroza.android.R;

/**
 * Binds SettingsBlogActivity's views by id and wires the save click. Each lookup throws if the id
 * is missing from the layout or has the wrong type.
 */
public class SettingsBlogActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to detect a repeated call.
   */
  private SettingsBlogActivity target;

  /**
   * Kept separately so unbind can still clear the listener after the activity's saveButton field
   * has been nulled.
   */
  private View saveButtonView;

  @UiThread
  public SettingsBlogActivity_ViewBinding(SettingsBlogActivity target) {
    // The decor view contains the content set by setContentView, so this constructor only finds
    // the ids after that call.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingsBlogActivity_ViewBinding(final SettingsBlogActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.label = Utils.findRequiredViewAsType(source, R.id.label, "field 'label'", TextView.class);
    // The done view is both a field and the click source, so it is found once as a plain View and
    // then cast.
    view = Utils.findRequiredView(source, R.id.done, "field 'saveButton' and method 'onSave'");
    target.saveButton = Utils.castView(view, R.id.done, "field 'saveButton'", TextView.class);
    saveButtonView = view;
    // The debouncing listener drops clicks that come right after a handled one, so a rapid double
    // tap does not call onSave twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSave();
      }
    });
    target.blogName = Utils.findRequiredViewAsType(source, R.id.blogName, "field 'blogName'", EditText.class);
    target.blogDesc = Utils.findRequiredViewAsType(source, R.id.blogDesc, "field 'blogDesc'", EditText.class);
    target.passwordProtect = Utils.findRequiredViewAsType(source, R.id.passwordProtect, "field 'passwordProtect'", Switch.class);
    // Bound as a plain View because only its visibility is changed.
    target.usernameRow = Utils.findRequiredView(source, R.id.usernameRow, "field 'usernameRow'");
    target.blogUsername = Utils.findRequiredViewAsType(source, R.id.blogUsername, "field 'blogUsername'", TextView.class);
    target.hideFromSearchEngines = Utils.findRequiredViewAsType(source, R.id.hideFromSearchEngines, "field 'hideFromSearchEngines'", Switch.class);
    target.emailNewComments = Utils.findRequiredViewAsType(source, R.id.emailNewComments, "field 'emailNewComments'", Switch.class);
    target.reviewComments = Utils.findRequiredViewAsType(source, R.id.reviewComments, "field 'reviewComments'", Switch.class);
    target.hidePostsInRss = Utils.findRequiredViewAsType(source, R.id.hidePostsInRss, "field 'hidePostsInRss'", Switch.class);
    target.facebook = Utils.findRequiredViewAsType(source, R.id.facebook, "field 'facebook'", EditText.class);
    target.twitter = Utils.findRequiredViewAsType(source, R.id.twitter, "field 'twitter'", EditText.class);
    target.instagram = Utils.findRequiredViewAsType(source, R.id.instagram, "field 'instagram'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsBlogActivity target = this.target;
    // Blocks a second unbind, since the fields are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.label = null;
    target.saveButton = null;
    target.blogName = null;
    target.blogDesc = null;
    target.passwordProtect = null;
    target.usernameRow = null;
    target.blogUsername = null;
    target.hideFromSearchEngines = null;
    target.emailNewComments = null;
    target.reviewComments = null;
    target.hidePostsInRss = null;
    target.facebook = null;
    target.twitter = null;
    target.instagram = null;

    // Clears the listener so the view no longer keeps the activity reachable through it.
    saveButtonView.setOnClickListener(null);
    saveButtonView = null;
  }
}
