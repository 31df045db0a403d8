/*
 * Fills OnBoardingActivity's pager and four dot fields from a root view, and clears them again on
 * unbind. The one-argument constructor uses the window's decor view as the root. Every lookup is
 * required, so a missing id makes binding fail with an error that quotes the field name. The pager
 * is also checked to be a ViewPager.
 */
package se.cyroza.android.ui.start;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import se.cyroza.android.R;

public class OnBoardingActivity_ViewBinding implements Unbinder {
  private OnBoardingActivity target;

  @UiThread
  public OnBoardingActivity_ViewBinding(OnBoardingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OnBoardingActivity_ViewBinding(OnBoardingActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.dotOne = Utils.findRequiredView(source, R.id.dotOne, "field 'dotOne'");
    target.dotTwo = Utils.findRequiredView(source, R.id.dotTwo, "field 'dotTwo'");
    target.dotThree = Utils.findRequiredView(source, R.id.dotThree, "field 'dotThree'");
    target.dotFour = Utils.findRequiredView(source, R.id.dotFour, "field 'dotFour'");
  }

  @Override
  @CallSuper
  public void unbind() {
    OnBoardingActivity target = this.target;
    // A second unbind throws, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.dotOne = null;
    target.dotTwo = null;
    target.dotThree = null;
    target.dotFour = null;
  }
}
