/*
 * Binds PublishedFragment's three views by id from the inflated layout, and unbind clears them
 * again. Binding happens in the constructor. unbind works only once: it drops its own target
 * reference and throws on a second call.
 */
package se.cyroza.android.ui.posts.published;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import se.cyroza.android.R;

public class PublishedFragment_ViewBinding implements Unbinder {
  private PublishedFragment target;

  @UiThread
  public PublishedFragment_ViewBinding(PublishedFragment target, View source) {
    this.target = target;

    // Throws, naming the field, if the id is absent from the layout or the view has a different
    // type.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.fg_empty_view, "field 'emptyView'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishedFragment target = this.target;
    // Guards against a double unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.recyclerView = null;
    target.emptyView = null;
  }
}
