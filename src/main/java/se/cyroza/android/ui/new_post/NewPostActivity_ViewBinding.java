/*
 * Binds a NewPostActivity's view fields to views found under a source view, and wires click
 * handlers that send the home button to onCancel, action_up to moveMediaUp and action_down to
 * moveMediaDown. The constructor does every lookup and listener attachment at once, so the
 * activity's layout must already be in place when it runs. unbind undoes both halves by clearing
 * the fields and detaching the listeners, and may be called only once per binding.
 */
package se.cyroza.android.ui.new_post;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import se.cyroza.android.R;
import se.cyroza.android.ui.widget.ObservableWebView;

public class NewPostActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here as its marker that the bindings
   * are already cleared.
   */
  private NewPostActivity target;

  /**
   * Kept only so unbind can detach the onCancel listener from the same view it was attached to.
   */
  private View view16908332;

  /**
   * Kept so unbind can detach the moveMediaUp listener.
   */
  private View view2131361848;

  /**
   * Kept so unbind can detach the moveMediaDown listener.
   */
  private View view2131361819;

  @UiThread
  public NewPostActivity_ViewBinding(NewPostActivity target) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // activity window, including the toolbar and app bar.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewPostActivity_ViewBinding(final NewPostActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type, and the
    // quoted text names the field in that error, so a layout change surfaces here rather than as a
    // later null.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextInputEditText.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", ObservableWebView.class);
    target.titleLabel = Utils.findRequiredView(source, R.id.titleLabel, "field 'titleLabel'");
    target.textLabel = Utils.findRequiredView(source, R.id.textLabel, "field 'textLabel'");
    target.bottomNavigationView = Utils.findRequiredViewAsType(source, R.id.bottom_navigation, "field 'bottomNavigationView'", ViewGroup.class);
    target.mediaMover = Utils.findRequiredViewAsType(source, R.id.media_mover, "field 'mediaMover'", ViewGroup.class);
    target.actionBold = Utils.findRequiredView(source, R.id.action_bold, "field 'actionBold'");
    target.actionItalic = Utils.findRequiredView(source, R.id.action_italic, "field 'actionItalic'");
    target.actionUnderline = Utils.findRequiredView(source, R.id.action_underline, "field 'actionUnderline'");
    target.actionLeft = Utils.findRequiredViewAsType(source, R.id.action_left, "field 'actionLeft'", ImageView.class);
    target.actionList = Utils.findRequiredViewAsType(source, R.id.action_list, "field 'actionList'", ImageView.class);
    target.actionLink = Utils.findRequiredView(source, R.id.action_link, "field 'actionLink'");
    target.actionEmbed = Utils.findRequiredView(source, R.id.action_embed, "field 'actionEmbed'");
    target.actionImage = Utils.findRequiredView(source, R.id.action_image, "field 'actionImage'");
    target.textViewsHolder = Utils.findRequiredView(source, R.id.textViewsHolder, "field 'textViewsHolder'");
    // The id comes from the platform's android.R, not the app's R, because the toolbar's up/home
    // button carries that id.
    view = Utils.findRequiredView(source, android.R.id.home, "method 'onCancel'");
    view16908332 = view;
    // The debouncing listener drops a second click that arrives right after the first, so a double
    // tap does not cancel twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.action_up, "method 'moveMediaUp'");
    view2131361848 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.moveMediaUp();
      }
    });
    view = Utils.findRequiredView(source, R.id.action_down, "method 'moveMediaDown'");
    view2131361819 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.moveMediaDown();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewPostActivity target = this.target;
    // The field is read into a local and nulled before the views are cleared, so a repeated call
    // fails fast here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.appbar = null;
    target.title = null;
    target.webView = null;
    target.titleLabel = null;
    target.textLabel = null;
    target.bottomNavigationView = null;
    target.mediaMover = null;
    target.actionBold = null;
    target.actionItalic = null;
    target.actionUnderline = null;
    target.actionLeft = null;
    target.actionList = null;
    target.actionLink = null;
    target.actionEmbed = null;
    target.actionImage = null;
    target.textViewsHolder = null;

    // Removing the listener drops the anonymous class's reference to the activity, so the views no
    // longer keep it reachable after unbind.
    view16908332.setOnClickListener(null);
    view16908332 = null;
    view2131361848.setOnClickListener(null);
    view2131361848 = null;
    view2131361819.setOnClickListener(null);
    view2131361819 = null;
  }
}
