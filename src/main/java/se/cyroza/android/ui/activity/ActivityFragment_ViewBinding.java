/*
 * Wires the views of a fragment's layout into an ActivityFragment using Butter Knife. The
 * constructor looks up every required view in the given root, stores each one in a field of the
 * target fragment, and attaches click listeners that call the fragment's handler methods. unbind
 * reverses this by nulling those fields and detaching the listeners. The binding must be built
 * once per inflated layout and unbound at most once afterwards.
 */
package se.cyroza.android.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import se.cyroza.android.R;
import se.cyroza.android.ui.widget.LineGraphView;

public class ActivityFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind runs. unbind sets it back to null, and that null is how
   * a second unbind call is detected.
   */
  private ActivityFragment target;

  /**
   * Keeps its own references to the five clickable views. unbind clears the fragment's fields
   * first, so these copies are what let it still reach the views and remove their listeners.
   */
  private View dotView;
  private View levelsView;
  private View showMoreView;
  private View viewsStatsView;
  private View visitorsStatsView;

  /**
   * Runs on the UI thread with the inflated root as source. A lookup throws as soon as a required
   * id is missing or has the wrong type, which leaves the fields before it already assigned on the
   * target.
   */
  @UiThread
  public ActivityFragment_ViewBinding(final ActivityFragment target, View source) {
    this.target = target;

    View view;
    target.notificationsLayout = Utils.findRequiredViewAsType(source, R.id.notificationsLayout, "field 'notificationsLayout'", ViewGroup.class);
    target.myPosts = Utils.findRequiredViewAsType(source, R.id.myPosts, "field 'myPosts'", ViewGroup.class);
    target.myPostsProgress = Utils.findRequiredViewAsType(source, R.id.myPostsProgress, "field 'myPostsProgress'", ProgressBar.class);
    target.myPostsError = Utils.findRequiredViewAsType(source, R.id.myPostsError, "field 'myPostsError'", TextView.class);
    target.mostLikedLayout = Utils.findRequiredViewAsType(source, R.id.mostLikedLayout, "field 'mostLikedLayout'", ViewGroup.class);
    target.mostLikedProgress = Utils.findRequiredViewAsType(source, R.id.mostLikedProgress, "field 'mostLikedProgress'", ProgressBar.class);
    target.mostLikedError = Utils.findRequiredViewAsType(source, R.id.mostLikedError, "field 'mostLikedError'", TextView.class);
    target.mostVisitedBlogsLayout = Utils.findRequiredViewAsType(source, R.id.mostVisitedBlogsLayout, "field 'mostVisitedBlogsLayout'", ViewGroup.class);
    target.mostVisitedBlogsProgress = Utils.findRequiredViewAsType(source, R.id.mostVisitedBlogsProgress, "field 'mostVisitedBlogsProgress'", ProgressBar.class);
    target.mostVisitedBlogsError = Utils.findRequiredViewAsType(source, R.id.mostVisitedBlogsError, "field 'mostVisitedBlogsError'", TextView.class);
    target.handPicked = Utils.findRequiredViewAsType(source, R.id.handPicked, "field 'handPicked'", RecyclerView.class);
    target.handPickedProgress = Utils.findRequiredViewAsType(source, R.id.handPickedProgress, "field 'handPickedProgress'", ProgressBar.class);
    target.handPickedError = Utils.findRequiredViewAsType(source, R.id.handPickedError, "field 'handPickedError'", TextView.class);
    // Finds one view and uses it three ways: as the fragment field, as the saved reference for
    // unbind, and as the click target. The description string names both the field and the method
    // so that a lookup failure says which one needed it.
    view = Utils.findRequiredView(source, R.id.dot, "field 'optionDot' and method 'showDotStats'");
    target.optionDot = view;
    dotView = view;
    // DebouncingOnClickListener ignores rapid repeated taps, so showDotStats runs once per burst
    // of clicks rather than once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showDotStats();
      }
    });
    view = Utils.findRequiredView(source, R.id.levels, "field 'optionLevels' and method 'showLevelsStats'");
    target.optionLevels = view;
    levelsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showLevelsStats();
      }
    });
    view = Utils.findRequiredView(source, R.id.showMore, "field 'showMore' and method 'showMore'");
    // The raw View is cast to TextView only for the field. The listener and the saved reference
    // stay on the uncast View, and the cast throws if the layout element is not a TextView.
    target.showMore = Utils.castView(view, R.id.showMore, "field 'showMore'", TextView.class);
    showMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showMore();
      }
    });
    target.statsSwitcher = Utils.findRequiredViewAsType(source, R.id.statsSwitcher, "field 'statsSwitcher'", ViewSwitcher.class);
    target.period = Utils.findRequiredViewAsType(source, R.id.period, "field 'period'", AppCompatSpinner.class);
    target.periodLabel = Utils.findRequiredViewAsType(source, R.id.periodLabel, "field 'periodLabel'", TextView.class);
    target.pageViews = Utils.findRequiredViewAsType(source, R.id.pageViews, "field 'pageViews'", TextView.class);
    target.likesTotal = Utils.findRequiredViewAsType(source, R.id.likesTotal, "field 'likesTotal'", TextView.class);
    // Binds by id, not by field name. The visitors, computerVisitors and mobileVisitors ids fill
    // the sessions, desktopSessions and mobileSessions fields.
    target.sessions = Utils.findRequiredViewAsType(source, R.id.visitors, "field 'sessions'", TextView.class);
    target.desktopSessions = Utils.findRequiredViewAsType(source, R.id.computerVisitors, "field 'desktopSessions'", TextView.class);
    target.mobileSessions = Utils.findRequiredViewAsType(source, R.id.mobileVisitors, "field 'mobileSessions'", TextView.class);
    target.maxValueLabel = Utils.findRequiredViewAsType(source, R.id.maxValueLabel, "field 'maxValueLabel'", TextView.class);
    target.halfValueLabel = Utils.findRequiredViewAsType(source, R.id.halfValueLabel, "field 'halfValueLabel'", TextView.class);
    // Unlike the plain stats fields above, each of these two text views is also a click target.
    // Its handler runs on the fragment that was captured when the binding was built.
    view = Utils.findRequiredView(source, R.id.viewsStats, "field 'viewsStatsButton' and method 'pickViewsStats'");
    target.viewsStatsButton = Utils.castView(view, R.id.viewsStats, "field 'viewsStatsButton'", TextView.class);
    viewsStatsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pickViewsStats();
      }
    });
    view = Utils.findRequiredView(source, R.id.visitorsStats, "field 'visitorsStatsButton' and method 'pickVisitorStats'");
    target.visitorsStatsButton = Utils.castView(view, R.id.visitorsStats, "field 'visitorsStatsButton'", TextView.class);
    visitorsStatsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pickVisitorStats();
      }
    });
    // Bound as a plain View with no type check, because only View members are needed from it.
    target.blobMeta = Utils.findRequiredView(source, R.id.blobMeta, "field 'blobMeta'");
    target.lineGraphView = Utils.findRequiredViewAsType(source, R.id.lineGraph, "field 'lineGraphView'", LineGraphView.class);
    target.barsView = Utils.findRequiredView(source, R.id.dataColumns, "field 'barsView'");
    // Builds the list in argument order, so bars.get(0) is column_1 and bars.get(6) is column_7.
    // Code that indexes bars by position depends on this order.
    target.bars = Utils.listOf(
        Utils.findRequiredView(source, R.id.column_1, "field 'bars'"), 
        Utils.findRequiredView(source, R.id.column_2, "field 'bars'"), 
        Utils.findRequiredView(source, R.id.column_3, "field 'bars'"), 
        Utils.findRequiredView(source, R.id.column_4, "field 'bars'"), 
        Utils.findRequiredView(source, R.id.column_5, "field 'bars'"), 
        Utils.findRequiredView(source, R.id.column_6, "field 'bars'"), 
        Utils.findRequiredView(source, R.id.column_7, "field 'bars'"));
    // Ten label views in order, so graphLabels.get(0) is graph_label_1 and graphLabels.get(9) is
    // graph_label_10. Any of the ten missing from the layout makes binding fail.
    target.graphLabels = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.graph_label_1, "field 'graphLabels'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.graph_label_2, "field 'graphLabels'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.graph_label_3, "field 'graphLabels'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.graph_label_4, "field 'graphLabels'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.graph_label_5, "field 'graphLabels'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.graph_label_6, "field 'graphLabels'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.graph_label_7, "field 'graphLabels'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.graph_label_8, "field 'graphLabels'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.graph_label_9, "field 'graphLabels'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.graph_label_10, "field 'graphLabels'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the field into a local so the check and the clearing below act on the same reference
    // after this.target is set to null.
    ActivityFragment target = this.target;
    // A second unbind call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is set back to null here, including the two lists. Code
    // in the fragment that runs after unbind will see null views.
    target.notificationsLayout = null;
    target.myPosts = null;
    target.myPostsProgress = null;
    target.myPostsError = null;
    target.mostLikedLayout = null;
    target.mostLikedProgress = null;
    target.mostLikedError = null;
    target.mostVisitedBlogsLayout = null;
    target.mostVisitedBlogsProgress = null;
    target.mostVisitedBlogsError = null;
    target.handPicked = null;
    target.handPickedProgress = null;
    target.handPickedError = null;
    target.optionDot = null;
    target.optionLevels = null;
    target.showMore = null;
    target.statsSwitcher = null;
    target.period = null;
    target.periodLabel = null;
    target.pageViews = null;
    target.likesTotal = null;
    target.sessions = null;
    target.desktopSessions = null;
    target.mobileSessions = null;
    target.maxValueLabel = null;
    target.halfValueLabel = null;
    target.viewsStatsButton = null;
    target.visitorsStatsButton = null;
    target.blobMeta = null;
    target.lineGraphView = null;
    target.barsView = null;
    target.bars = null;
    target.graphLabels = null;

    // Each anonymous listener captured the fragment as target. Removing the listener from the view
    // breaks that link, so a view that outlives the binding does not keep the fragment reachable.
    // Nulling the saved field then drops the binding's own hold on the view.
    dotView.setOnClickListener(null);
    dotView = null;
    levelsView.setOnClickListener(null);
    levelsView = null;
    showMoreView.setOnClickListener(null);
    showMoreView = null;
    viewsStatsView.setOnClickListener(null);
    viewsStatsView = null;
    visitorsStatsView.setOnClickListener(null);
    visitorsStatsView = null;
  }
}
