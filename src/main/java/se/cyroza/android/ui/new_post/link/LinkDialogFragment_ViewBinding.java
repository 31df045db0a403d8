/*
 * Fills the link dialog's text and address fields from the view the dialog inflates, and clears
 * them on unbind. No listeners are set here; the OK button is wired by the dialog builder instead.
 */
package se.cyroza.android.ui.new_post.link;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import se.cyroza.android.R;

/**
 * Finds the text and address fields of the link dialog by id. Both are required.
 */
public class LinkDialogFragment_ViewBinding implements Unbinder {
  private LinkDialogFragment target;

  @UiThread
  public LinkDialogFragment_ViewBinding(LinkDialogFragment target, View source) {
    this.target = target;

    target.linkText = Utils.findRequiredViewAsType(source, R.id.linkText, "field 'linkText'", EditText.class);
    target.linkUrl = Utils.findRequiredViewAsType(source, R.id.linkUrl, "field 'linkUrl'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LinkDialogFragment target = this.target;
    // A repeated unbind fails fast here, since the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linkText = null;
    target.linkUrl = null;
  }
}
