/*
 * Connects PostTimeActivity's annotated fields and click handlers to the views in its layout, and
 * undoes that link on unbind. The constructor looks up each required view by id in the given root,
 * which defaults to the window's decor view, and assigns it to the target's field. It also
 * installs click listeners that call clickNow and setEditPickers, and keeps those two views so
 * unbind can detach them. unbind clears the target's fields and listeners, and it may run only
 * once.
 */
package se.cyroza.android.ui.new_post.time;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import se.cyroza.android.R;

public class PostTimeActivity_ViewBinding implements Unbinder {
  private PostTimeActivity target;

  private View view2131362176;

  private View view2131361862;

  @UiThread
  public PostTimeActivity_ViewBinding(PostTimeActivity target) {
    // Binding against the decor view only works after the layout is set; the activity calls
    // ButterKnife.bind after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PostTimeActivity_ViewBinding(final PostTimeActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails if the id is absent or the view has another type; the text names the field
    // in that error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.label = Utils.findRequiredViewAsType(source, R.id.label, "field 'label'", TextView.class);
    target.mTextWhenPublish = Utils.findRequiredViewAsType(source, R.id.text_when_publish, "field 'mTextWhenPublish'", TextView.class);
    target.timeLabel = Utils.findRequiredViewAsType(source, R.id.timeLabel, "field 'timeLabel'", TextView.class);
    target.anotherTimeLabel = Utils.findRequiredViewAsType(source, R.id.anotherTimeLabel, "field 'anotherTimeLabel'", TextView.class);
    // The "now" view is both a field and a click target, so it is looked up once, cast for the
    // field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.now, "field 'now' and method 'clickNow'");
    target.now = Utils.castView(view, R.id.now, "field 'now'", TextView.class);
    view2131362176 = view;
    // A debouncing listener is used so that rapid repeated taps do not each reach clickNow.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickNow();
      }
    });
    // anotherTime has a click handler but no field, so it is found but never cast or assigned.
    view = Utils.findRequiredView(source, R.id.anotherTime, "method 'setEditPickers'");
    view2131361862 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setEditPickers();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PostTimeActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.label = null;
    target.mTextWhenPublish = null;
    target.timeLabel = null;
    target.anotherTimeLabel = null;
    target.now = null;

    // Removing the listeners stops the views from keeping references to the activity after
    // unbinding.
    view2131362176.setOnClickListener(null);
    view2131362176 = null;
    view2131361862.setOnClickListener(null);
    view2131361862 = null;
  }
}
