/*
 * Connects SettingsAccountActivity to its layout. It stores ten required views in the activity's
 * fields and adds debounced listeners: save calls onSave, and the change-picture view calls
 * onChangeAvatar. The one-argument constructor looks up from the window's decor view, so it needs
 * the content view set first. unbind nulls the activity's fields, detaches both listeners and
 * drops its own references; a second call throws.
 */
package se.cyroza.android.ui.settings.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import se.cyroza.android.R;

/**
 * Binds SettingsAccountActivity's views by id and wires the save and profile picture clicks. Each
 * lookup throws if the id is missing from the layout or has the wrong type.
 */
public class SettingsAccountActivity_ViewBinding implements Unbinder {
  private SettingsAccountActivity target;

  /**
   * Both listener views are kept here because unbind clears the activity's fields before it
   * removes the listeners.
   */
  private View saveButtonView;

  private View changeAvatarView;

  @UiThread
  public SettingsAccountActivity_ViewBinding(SettingsAccountActivity target) {
    // Roots every lookup at the whole window, so both toolbar and form views are found by id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingsAccountActivity_ViewBinding(final SettingsAccountActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.label = Utils.findRequiredViewAsType(source, R.id.label, "field 'label'", TextView.class);
    // The description names both the field and the method, so a missing id reports both uses in
    // its error.
    view = Utils.findRequiredView(source, R.id.done, "field 'saveButton' and method 'onSave'");
    target.saveButton = Utils.castView(view, R.id.done, "field 'saveButton'", TextView.class);
    saveButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSave();
      }
    });
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
    target.firstName = Utils.findRequiredViewAsType(source, R.id.firstName, "field 'firstName'", EditText.class);
    target.lastName = Utils.findRequiredViewAsType(source, R.id.lastName, "field 'lastName'", EditText.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", EditText.class);
    target.currentPassword = Utils.findRequiredViewAsType(source, R.id.currentPassword, "field 'currentPassword'", EditText.class);
    target.newPassword = Utils.findRequiredViewAsType(source, R.id.newPassword, "field 'newPassword'", EditText.class);
    target.repeatPassword = Utils.findRequiredViewAsType(source, R.id.repeatPassword, "field 'repeatPassword'", EditText.class);
    // changeAvatar has a click handler but no field in the activity, so this binding's reference
    // is the only one kept to it.
    view = Utils.findRequiredView(source, R.id.changeAvatar, "method 'onChangeAvatar'");
    changeAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeAvatar();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsAccountActivity target = this.target;
    // target is nulled on the first call, so a second unbind stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.label = null;
    target.saveButton = null;
    target.avatar = null;
    target.firstName = null;
    target.lastName = null;
    target.email = null;
    target.currentPassword = null;
    target.newPassword = null;
    target.repeatPassword = null;

    // Listeners are removed through the views saved at bind time, since the activity's fields are
    // already null.
    saveButtonView.setOnClickListener(null);
    saveButtonView = null;
    changeAvatarView.setOnClickListener(null);
    changeAvatarView = null;
  }
}
