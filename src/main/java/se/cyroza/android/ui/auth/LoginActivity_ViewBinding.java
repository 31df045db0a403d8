/*
 * Wires LoginActivity's fields and click handlers to its layout and undoes that on unbind. The
 * one-argument constructor uses the window's decor view as the root. The two-argument constructor
 * looks up each view by id and assigns the field. For the four clickable views it also keeps a
 * reference and installs a DebouncingOnClickListener that calls the matching activity method.
 * unbind clears the fields, removes those listeners, and may be called only once.
 */
package se.cyroza.android.ui.auth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import se.cyroza.android.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Each of these view fields keeps one clickable view so that unbind can still remove its
   * listener after the activity's fields are set to null.
   */
  private View view2131362058;

  private View view2131361925;

  private View view2131362284;

  private View view2131362211;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches the whole window, so setContentView must already have run, which
    // LoginActivity.onCreate does before calling ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.usernameEdit = Utils.findRequiredViewAsType(source, R.id.username, "field 'usernameEdit'", EditText.class);
    target.passwordEdit = Utils.findRequiredViewAsType(source, R.id.password, "field 'passwordEdit'", EditText.class);
    // findRequiredView followed by castView is used for views that have both a field and a click
    // method. The description string goes into the error thrown when the id is missing or the type
    // does not match.
    view = Utils.findRequiredView(source, R.id.forgot, "field 'forgot' and method 'onForgot'");
    target.forgot = Utils.castView(view, R.id.forgot, "field 'forgot'", TextView.class);
    view2131362058 = view;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself on the main
    // thread, so a quick double tap does not call the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onForgot();
      }
    });
    view = Utils.findRequiredView(source, R.id.clear, "field 'clear' and method 'onClear'");
    // clear is declared as a plain View, so no cast is needed.
    target.clear = view;
    view2131361925 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClear();
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onSubmit'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    view2131362284 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit();
      }
    });
    view = Utils.findRequiredView(source, R.id.register, "field 'register' and method 'onRegister'");
    target.register = Utils.castView(view, R.id.register, "field 'register'", TextView.class);
    view2131362211 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegister();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second call throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.usernameEdit = null;
    target.passwordEdit = null;
    target.forgot = null;
    target.clear = null;
    target.submit = null;
    target.register = null;

    // Removing the listeners drops their references to the activity together with the views.
    view2131362058.setOnClickListener(null);
    view2131362058 = null;
    view2131361925.setOnClickListener(null);
    view2131361925 = null;
    view2131362284.setOnClickListener(null);
    view2131362284 = null;
    view2131362211.setOnClickListener(null);
    view2131362211 = null;
  }
}
