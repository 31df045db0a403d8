/*
 * Connects PostCell's view fields to the views in its row and releases them later. The constructor
 * looks up each field by id under the source view and fails if a view is missing or has the wrong
 * type. unbind sets every field back to null and may run only once per binding.
 */
package se.cyroza.android.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import se.cyroza.android.R;

public class PostCell_ViewBinding implements Unbinder {
  private PostCell target;

  @UiThread
  public PostCell_ViewBinding(PostCell target, View source) {
    // target is kept only so that unbind knows which cell to clear, and unbind sets it to null.
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.likes = Utils.findRequiredViewAsType(source, R.id.likes, "field 'likes'", TextView.class);
    target.userpic = Utils.findRequiredViewAsType(source, R.id.userpic, "field 'userpic'", ImageView.class);
    target.blogTitle = Utils.findRequiredViewAsType(source, R.id.blog_title, "field 'blogTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostCell target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.title = null;
    target.time = null;
    target.likes = null;
    target.userpic = null;
    target.blogTitle = null;
  }
}
