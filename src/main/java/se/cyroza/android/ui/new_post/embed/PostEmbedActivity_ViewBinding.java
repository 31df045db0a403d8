/*
 * Binds PostEmbedActivity's views and click handlers, and is the binding that
 * ButterKnife.bind(this) in the activity creates. The constructor looks up three views and writes
 * them into the activity's fields. It then attaches debouncing click listeners to four views, each
 * calling one of the activity's handler methods. Those views are kept in fields so unbind can
 * detach their listeners and clear every reference.
 */
package se.cyroza.android.ui.new_post.embed;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import se.cyroza.android.R;

public class PostEmbedActivity_ViewBinding implements Unbinder {
  private PostEmbedActivity target;

  private View view16908332;

  private View view2131362349;

  private View view2131362270;

  private View view2131362338;

  @UiThread
  public PostEmbedActivity_ViewBinding(PostEmbedActivity target) {
    // The window's decor view is used as the search root, so any id in the activity's layout can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PostEmbedActivity_ViewBinding(final PostEmbedActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is absent or has the wrong type. The quoted text
    // names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.label = Utils.findRequiredViewAsType(source, R.id.label, "field 'label'", TextView.class);
    target.codeEdit = Utils.findRequiredViewAsType(source, R.id.codeEdit, "field 'codeEdit'", TextView.class);
    view = Utils.findRequiredView(source, android.R.id.home, "method 'onCancel'");
    // Kept so unbind can remove this listener later.
    view16908332 = view;
    // The debouncing listener drops extra clicks that come before its reset runs, so a fast double
    // tap calls the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.youtube, "method 'onYoutube'");
    view2131362349 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onYoutube();
      }
    });
    view = Utils.findRequiredView(source, R.id.spotify, "method 'onSpotify'");
    view2131362270 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSpotify();
      }
    });
    view = Utils.findRequiredView(source, R.id.vimeo, "method 'onVimeo'");
    view2131362338 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVimeo();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PostEmbedActivity target = this.target;
    // target is cleared right after this check, so a second unbind call throws instead of clearing
    // the bindings again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.label = null;
    target.codeEdit = null;

    // The anonymous listeners capture target. Removing them lets the views stop referring to the
    // activity.
    view16908332.setOnClickListener(null);
    view16908332 = null;
    view2131362349.setOnClickListener(null);
    view2131362349 = null;
    view2131362270.setOnClickListener(null);
    view2131362270 = null;
    view2131362338.setOnClickListener(null);
    view2131362338 = null;
  }
}
