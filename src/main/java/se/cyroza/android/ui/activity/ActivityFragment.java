/*
 * Dashboard fragment that shows blog statistics, notifications, the user's last post, most-liked
 * posts, top blogs and hand-picked tips. onActivityCreated starts the presenter's loads, and the
 * presenter answers through the View callbacks below, each of which rebuilds one section of the
 * screen. Choosing a period in the spinner calls presenter.loadStats. onStatsLoaded then stores
 * the Stat and its mode, and draws bars for WEEK or a line graph otherwise. The fields stat,
 * statMode and pageViewsActive are shared by the render methods: renderLabels reads all three, so
 * it runs only after a render method has checked that stat is set. StatsTask fetches a JSON object
 * on a background thread and hands it to a listener on the main thread.
 */
package se.cyroza.android.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.ShareCompat;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import io.techery.celladapter.CellAdapter;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import se.cyroza.android.R;
import se.cyroza.android.data.model.BlogTip;
import se.cyroza.android.data.model.Notification;
import se.cyroza.android.data.model.Post;
import se.cyroza.android.data.model.Stat;
import se.cyroza.android.data.model.TopBlog;
import se.cyroza.android.data.model.TopLike;
import se.cyroza.android.ui.Navigation;
import se.cyroza.android.ui.NetworkAccessFragment;
import se.cyroza.android.ui.new_post.NewPostActivity;
import se.cyroza.android.ui.util.DateUtil;
import se.cyroza.android.ui.util.GlideApp;
import se.cyroza.android.ui.util.NotificationUtil;
import se.cyroza.android.ui.widget.LineGraphView;

import timber.log.Timber;

/**
 * Each onX, toggleX and errorX method below is a callback of ActivityPresenter.View.
 */
public class ActivityFragment extends NetworkAccessFragment implements ActivityPresenter.View {

    /**
     * Not private, because ActivityFragment$$PresentersBinder assigns this field directly.
     */
    @InjectPresenter
    ActivityPresenter presenter;

    /**
     * One bar per day for the WEEK chart. Each bar's parent also holds a child tagged "num" that
     * shows the bar's value, and several methods find it with findViewWithTag.
     */
    @BindViews({R.id.column_1, R.id.column_2, R.id.column_3, R.id.column_4, R.id.column_5, R.id.column_6, R.id.column_7 })
    List<View> bars;

    /**
     * Axis labels. DAY mode fills the first five, WEEK the first seven and MONTH all ten, and
     * renderLabels hides the ones that are not used.
     */
    @BindViews({R.id.graph_label_1,
            R.id.graph_label_2,
            R.id.graph_label_3,
            R.id.graph_label_4,
            R.id.graph_label_5,
            R.id.graph_label_6,
            R.id.graph_label_7,
            R.id.graph_label_8,
            R.id.graph_label_9,
            R.id.graph_label_10
    })
    List<TextView> graphLabels;

    @BindView(R.id.dataColumns) View barsView;
    @BindView(R.id.lineGraph)
    LineGraphView lineGraphView;

    /**
     * Scale labels for the bar chart; only renderBars sets them.
     */
    @BindView(R.id.maxValueLabel) TextView maxValueLabel;
    @BindView(R.id.halfValueLabel) TextView halfValueLabel;

    @BindView(R.id.pageViews) TextView pageViews;
    @BindView(R.id.visitors) TextView sessions;
    @BindView(R.id.mobileVisitors) TextView mobileSessions;
    @BindView(R.id.computerVisitors) TextView desktopSessions;

    @BindView(R.id.likesTotal) TextView likesTotal;

    /**
     * These two views switch the charted series, and renderLabels also writes the totals into
     * them.
     */
    @BindView(R.id.viewsStats) TextView viewsStatsButton;
    @BindView(R.id.visitorsStats) TextView visitorsStatsButton;

    @BindView(R.id.mostLikedLayout) ViewGroup mostLikedLayout;
    @BindView(R.id.mostLikedProgress) ProgressBar mostLikedProgress;
    @BindView(R.id.mostLikedError) TextView mostLikedError;

    @BindView(R.id.mostVisitedBlogsLayout) ViewGroup mostVisitedBlogsLayout;
    @BindView(R.id.mostVisitedBlogsProgress) ProgressBar mostVisitedBlogsProgress;
    @BindView(R.id.mostVisitedBlogsError) TextView mostVisitedBlogsError;

    @BindView(R.id.showMore) TextView showMore;

    @BindView(R.id.myPosts) ViewGroup myPosts;
    @BindView(R.id.myPostsProgress) ProgressBar myPostsProgress;
    @BindView(R.id.myPostsError) TextView myPostsError;

    @BindView(R.id.handPicked) RecyclerView handPicked;
    @BindView(R.id.handPickedProgress) ProgressBar handPickedProgress;
    @BindView(R.id.handPickedError) TextView handPickedError;

    @BindView(R.id.notificationsLayout)
    ViewGroup notificationsLayout;

    @BindView(R.id.dot) View optionDot;
    @BindView(R.id.levels) View optionLevels;
    @BindView(R.id.blobMeta) View blobMeta;
    
    @BindView(R.id.period) AppCompatSpinner period;
    @BindView(R.id.periodLabel) TextView periodLabel;
    @BindView(R.id.statsSwitcher) ViewSwitcher statsSwitcher;

    /**
     * Created in onCreateView and filled by onHandPickedPostsLoaded.
     */
    private CellAdapter<BlogTip> adapter;

    /**
     * Remembers which series is charted, page views or sessions. onStatsLoaded reuses it, so the
     * choice survives a change of period.
     */
    boolean pageViewsActive = true;
    /**
     * Holds one of Stat.DAY, WEEK or MONTH, taken from the latest onStatsLoaded. It selects bars
     * or graph and sets how many axis labels are shown.
     */
    int statMode = Stat.DAY;
    /**
     * If this is set and still running, onStop cancels it.
     */
    AsyncTask statTask;

    /**
     * Null until the first onStatsLoaded; renderGraph and renderBars return early while it is
     * null.
     */
    private Stat stat;

    /**
     * The host activity, cast in onAttach and cleared in onDetach, so it is null outside that
     * span.
     */
    private Navigation navigation;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = getLayoutInflater().inflate(R.layout.fragment_activity, container, false);
        // Must run before any bound view is used, because every @BindView field is null until this
        // call.
        ButterKnife.bind(this, v);

        adapter = new CellAdapter<>(getActivity());
        // Tapping a tip cell opens its permalink through ACTION_VIEW.
        adapter.registerCell(BlogTip.class, PostCell.class, item -> {
            String url = ((BlogTip) item).permalink;
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            startActivity(i);
        });

        // A two-column staggered grid. Nested scrolling is turned off so the list does not scroll
        // on its own inside its parent.
        this.handPicked.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        this.handPicked.setAdapter(adapter);
        this.handPicked.setNestedScrollingEnabled(false);
        this.handPicked.setMinimumHeight(10);

        // The dot option starts active. showDot keeps the levels option in the opposite state.
        optionDot.setActivated(true);

        // The selected position goes to loadStats unchanged, so the order of R.array.periods
        // decides which index means which period. Android spinners also report their initial
        // selection, so a first load normally happens without any tap.
        final String[] periods = getResources().getStringArray(R.array.periods);
        period.setAdapter(new ArrayAdapter(getActivity(), R.layout.item_period, periods));
        period.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                periodLabel.setText(periods[pos]);
                loadStats(pos);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });


        // Tapping a bar's column shows that column's value label and hides every other one. Only
        // the parent matching the clicked view keeps its label visible.
        for (View bar: bars) {
            ((ViewGroup) bar.getParent()).setOnClickListener(clicked -> {
                for (View b: bars) {
                    ViewGroup parent = (ViewGroup) b.getParent();
                    TextView label = parent.findViewWithTag("num");
                    label.setVisibility(parent.equals(clicked) ? View.VISIBLE : View.GONE);
                }
            });
        }
        
        return v;
    }

    /**
     * Resets the period label to the first entry and loads stats for position 0. Only the label is
     * changed here; the spinner's own selection is left as it is. Unlike onActivityCreated, this
     * does not reload most-liked, top blogs or hand-picked posts.
     */
    public void reload() {
        String[] periods = getResources().getStringArray(R.array.periods);
        periodLabel.setText(periods[0]);
        loadStats(0);
        // Cleared first because onNotificationLoaded appends one view per call.
        notificationsLayout.removeAllViews();
        this.presenter.loadNotifications();
        this.presenter.loadMyLastPost();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (statTask != null) {
            // Only a running task is cancelled. cancel(true) may interrupt the worker thread, and
            // a cancelled AsyncTask skips onPostExecute, so the listener is not called after the
            // fragment stops.
            if(statTask.getStatus() == AsyncTask.Status.RUNNING) {
                statTask.cancel(true);
            }
        }
    }

    /**
     * Receives the parsed object, or null when the fetch or the parse failed.
     */
    interface StatsCompletionListener {
        void onStatsGot(JsonObject json);
    }

    /**
     * Static, so it holds no implicit reference to an outer fragment. It downloads the URL given
     * as the first argument and passes the parsed result to the listener.
     */
    public static class StatsTask extends AsyncTask<String, Void, JsonObject> {

        private StatsCompletionListener listener;
        private WeakReference<Fragment> fragmentReference;

        StatsTask(Fragment fragment, StatsCompletionListener listener) {
            this.fragmentReference = new WeakReference<>(fragment);
            this.listener = listener;
        }

        @Override
        protected JsonObject doInBackground(String... strings) {
            // Needs at least one argument, the full request URL; any further arguments are
            // ignored.
            String address = strings[0];
            StringBuffer sb = new StringBuffer("");
            HttpURLConnection c = null;

            try {
                URL url = new URL(address);
                c = (HttpURLConnection) url.openConnection();
                c.setRequestProperty("User-Agent", "");
                c.setRequestMethod("GET");
                c.setDoInput(true);
                c.connect();
                InputStream is = c.getInputStream();
                // Reads with the platform default charset. Lines are joined without their line
                // breaks, which JSON does not need because raw newlines cannot appear inside its
                // strings.
                BufferedReader br = new BufferedReader(new InputStreamReader(is));
                String thisLine = "";
                while ((thisLine = br.readLine()) != null) {
                    sb.append(thisLine);
                }
                return new Gson().fromJson(sb.toString(), JsonObject.class);
            } catch (IOException | JsonParseException e) {
                e.printStackTrace();
                // Any I/O failure, including an error status raised by getInputStream, and a body
                // that is not a JSON object end with the listener receiving null.
                return null;
            } finally {
                // Runs on the success path and on the failure path alike, after the return value
                // has been computed.
                if (c != null) c.disconnect();
            }
        }

        @Override
        protected void onPostExecute(JsonObject json) {
            // onPostExecute runs on the main thread, so the listener may touch views.
            listener.onStatsGot(json);
        }
    }

    private void loadStats(int pos) {
        // Hands the spinner position to the presenter together with this fragment.
        presenter.loadStats(this, pos);
    }

    /**
     * Returns the number of days from today until Sunday: Monday gives 6, Saturday gives 1, and
     * Sunday falls to the default 0. renderLabels uses it to rotate the weekday labels so that the
     * rightmost one is today.
     */
    private int weekOffset() {
        int day = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        switch(day) {
            case Calendar.MONDAY: return 6;
            case Calendar.TUESDAY: return 5;
            case Calendar.WEDNESDAY: return 4;
            case Calendar.THURSDAY: return 3;
            case Calendar.FRIDAY: return 2;
            case Calendar.SATURDAY: return 1;
            default: return 0;
        }
    }

    /**
     * Assumes stat is non-null. Both callers check this before calling.
     */
    private void renderLabels() {
        Calendar cal = Calendar.getInstance();

        switch (statMode) {
            case Stat.DAY:
                ArrayList<Integer> hours = new ArrayList<>(8);
                // DAY mode needs at least one date. base is the last data point plus one hour, and
                // the five labels sit 24, 18, 12, 6 and 0 hours before base. For example, a last
                // point at 13:00 gives base 14:00 and the labels 14:00, 20:00, 02:00, 08:00,
                // 14:00.
                long base = stat.dateData.get(stat.dateData.size()-1).getTime();
                base+= 60 * 60 * 1000;

                Timber.d("--> " + base);
                for (int i = 0; i < 5; i++) {
                    long offset = 4 - i;
                    long start = base - offset * 6*60*60*1000;
                    cal.setTime(new Date(start));
                    int h = cal.get(Calendar.HOUR_OF_DAY);
                    hours.add(h);

                    TextView label = graphLabels.get(i);
                    label.setText(String.format("%02d:00", h));
                }
                break;

            case Stat.WEEK:
                int offset = weekOffset();
                // Index 0 is Monday and index 6 is Sunday, which matches weekOffset counting days
                // up to Sunday.
                int[] daysLabels = new int[] {
                        R.string.mon,
                        R.string.tue,
                        R.string.wed,
                        R.string.thurs,
                        R.string.fri,
                        R.string.sat,
                        R.string.sun };

                for (int i = 0; i < 7; i++) {
                    TextView label = graphLabels.get(i);
                    // Wraps a negative index back into 0..6. Because offset is at most 6, one
                    // addition of 7 is enough. On a Wednesday the offset is 4: i=0 gives -4, which
                    // wraps to 3 (thurs), and i=6 gives 2 (wed).
                    int d = i - offset;
                    if(d < 0) {
                        d = 7 + d;
                    }
                    label.setText(daysLabels[d]);
                }

                break;

            case Stat.MONTH:
                Timber.d("last date: " + stat.dateData.get(stat.dateData.size()-1).toString());
                ArrayList<Integer> days = new ArrayList<>(10);
                // Spreads ten labels over indices 0..29 of dateData with e = floor(i / 9 * 29).
                // i=0 gives 0, i=1 gives 3, i=3 gives 9 and i=9 gives exactly 29, so dateData
                // needs at least 30 entries.
                double step = 9d;
                double maxDays = 29d;
                for (int i = 0; i < 10; i++) {

                    double interpolated = ((double) i) / step * maxDays;
                    int e = (int) Math.floor(interpolated);

                    cal.setTime(stat.dateData.get(e));
                    int d = cal.get(Calendar.DAY_OF_MONTH);
                    days.add(d);

                    TextView label = graphLabels.get(i);
                    label.setText(String.format("%02d", d));
                }
                break;
        }

        // After this, DAY shows labels 0-4, WEEK shows 0-6 and MONTH shows all ten.
        graphLabels.get(5).setVisibility(statMode != Stat.DAY ? View.VISIBLE : View.GONE);
        graphLabels.get(6).setVisibility(statMode != Stat.DAY ? View.VISIBLE : View.GONE);
        graphLabels.get(7).setVisibility(statMode == Stat.MONTH ? View.VISIBLE : View.GONE);
        graphLabels.get(8).setVisibility(statMode == Stat.MONTH ? View.VISIBLE : View.GONE);
        graphLabels.get(9).setVisibility(statMode == Stat.MONTH ? View.VISIBLE : View.GONE);

        // The button for the active series shows its total with a unit word; the other button
        // shows the bare number.
        if(pageViewsActive) {
            viewsStatsButton.setText(stat.pageViews + " " + getString(R.string.page_views));
            visitorsStatsButton.setText("" + stat.sessions);
        } else {
            viewsStatsButton.setText("" + stat.pageViews);
            visitorsStatsButton.setText(stat.sessions + " " + getString(R.string.visitors));
        }
        
    }

    /**
     * Draws the line graph used for every mode except WEEK. pageViewsActive is updated before the
     * null check, so a series choice made before any data arrives is kept for the next
     * onStatsLoaded.
     */
    private void renderGraph(boolean views) {
        barsView.setVisibility(View.GONE);
        lineGraphView.setVisibility(View.VISIBLE);

        pageViewsActive = views;

        if(stat == null) {
            return;
        }

        int value;

        if(views) {
            // The vertical maximum is Stat.roundup applied to the chosen series' peak value.
            value = Stat.roundup(stat.maxPageViews);
        } else {
            value = Stat.roundup(stat.maxSessions);
        }

        ArrayList<Integer> seriesData = views ? stat.pageViewsData : stat.sessionsData;

        // The last argument is 5 in DAY mode and 10 otherwise, the same as the number of axis
        // labels renderLabels shows for those modes.
        lineGraphView.setData(seriesData, value, statMode == Stat.DAY ? 5 : 10);

        this.renderLabels();
    }

    /**
     * Draws the WEEK bar chart. Value labels are hidden before the null check, so old labels
     * disappear even when there is no data.
     */
    private void renderBars(boolean views) {
        barsView.setVisibility(View.VISIBLE);
        lineGraphView.setVisibility(View.GONE);

        for (View bar: bars) {
            ViewGroup parent = (ViewGroup) bar.getParent();
            TextView label = parent.findViewWithTag("num");
            label.setVisibility(View.GONE);
        }

        if(stat == null) {
            return;
        }

        int value;

        if(views) {
            value = Stat.roundup(stat.maxPageViews);
        } else {
            value = Stat.roundup(stat.maxSessions);
        }

        pageViewsActive = views;

        // Both series need at least seven entries. Each bar is scaled against a 160dp maximum:
        // with value 200, an entry of 50 becomes floor(0.25 * 160) = 40dp.
        for (int i = 0; i < 7; i++) {
            ArrayList<Integer> seriesData = pageViewsActive ? stat.pageViewsData : stat.sessionsData;
            int barHeight = (int) Math.floor((seriesData.get(i).doubleValue() / ((double) value)) * 160d);

            // New layout params give each bar its height with 6dp side margins; requestLayout
            // makes the change take effect.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(barHeight));
            params.setMargins(dpToPx(6),0, dpToPx(6),0);
            bars.get(i).setLayoutParams(params);
            bars.get(i).requestLayout();

            ViewGroup parent = (ViewGroup) bars.get(i).getParent();
            TextView label = parent.findViewWithTag("num");
            label.setText(seriesData.get(i).toString());
        }

        // The top label is the rounded maximum and the middle label is its floored half, so 75
        // gives "37".
        this.maxValueLabel.setText("" + value);
        this.halfValueLabel.setText("" + (int) Math.floor(((double) value) / 2d));

        this.renderLabels();
    }


    /**
     * Uses the system display density and truncates toward zero: 10dp at a density of 2.75 becomes
     * 27px.
     */
    public int dpToPx(int dp) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        return (int) ((float) dp * density);
    }

    @OnClick(R.id.visitorsStats)
    public void pickVisitorStats() {
        Timber.d("Pick visitorStats");

        // WEEK data is drawn as bars; every other mode uses the line graph.
        if(statMode == Stat.WEEK) {
            renderBars(false);
        } else {
            renderGraph(false);
        }
    }

    @OnClick(R.id.viewsStats)
    public void pickViewsStats() {
        if (statMode == Stat.WEEK) {
            renderBars(true);
        } else {
            renderGraph(true);
        }
    }


    /**
     * The host activity must implement Navigation, or this cast throws ClassCastException.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.navigation = (Navigation) activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.navigation = null;
    }

    /**
     * The two options are always set in opposite states. showNext flips the switcher whatever the
     * argument is, so the switcher stays in step only while every call actually changes the state.
     */
    void showDot(final boolean shouldShow) {
        optionDot.setActivated(shouldShow);
        optionLevels.setActivated(!shouldShow);
        blobMeta.setVisibility(shouldShow ? View.VISIBLE : View.GONE);
        statsSwitcher.showNext();
    }

    @OnClick(R.id.dot)
    void showDotStats() {
        // Both option handlers pass the inverse of the dot's current state, so a tap on either
        // option toggles, even a tap on the one already active.
        boolean isDotNext = !optionDot.isActivated();
        showDot(isDotNext);
    }

    @OnClick(R.id.levels)
    void showLevelsStats() {
        boolean isDotNext = !optionDot.isActivated();
        showDot(isDotNext);
    }

    /**
     * Errors sent through this general callback are not shown; each section has its own error
     * method.
     */
    @Override
    public void showError(String message) {}

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // When the fragment is restored from saved state, no loads start here.
        if(savedInstanceState != null) {
            return;
        }

        // Without an account, none of the sections below load.
        if(this.presenter.cyrozaDataInteractor.account == null) {
            Timber.e("THERE IS NO ACCOUNT PRESENT");
            return;
        }
        // Cleared first because each notification callback appends a view.
        notificationsLayout.removeAllViews();
        this.presenter.loadNotifications();
        this.presenter.loadMyLastPost();
        this.presenter.loadMostLiked();
        this.presenter.loadMostVisitedBlogs();
        this.presenter.loadHandPickedPosts();
    }

    @Override
    public void onStatsLoaded(int likes, Stat s, int mode) {
        this.statMode = mode;
        this.stat = s;

        if(likes > 0) {
            likesTotal.setText("" + likes);
        } else {
            likesTotal.setText("0");
        }

        this.pageViews.setText(s.pageViews + "");
        this.sessions.setText(s.sessions + "");

        // Desktop is the floored percentage and mobile is the rest, so the two always add up to
        // 100. For example, 0.437 shows 43% and 57%.
        this.desktopSessions.setText((int) Math.floor(((double) s.percentDesktop) * 100d) + "%");
        this.mobileSessions.setText((int) (100d - Math.floor(((double) s.percentDesktop) * 100d)) + "%");

        // Redraws using the series the user picked last.
        if(statMode == Stat.WEEK) {
            renderBars(pageViewsActive);
        } else {
            renderGraph(pageViewsActive);
        }

    }

    @Override
    public void onNotificationLoaded(Notification notification) {
        // A null notification is ignored. Each non-null one appends a row whose tap opens comments
        // for NEW_COMMENTS, posts for DRAFT, and nothing for any other type.
        if(notification != null) {
            View v = getLayoutInflater().inflate(R.layout.item_notification, notificationsLayout, false);
            TextView t = (TextView) v.findViewById(R.id.notificationText);
            t.setText(NotificationUtil.format(getActivity(), notification));
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (notification.type) {
                        case NEW_COMMENTS:
                            navigation.navigate(R.id.action_comments);
                            break;
                        case DRAFT:
                            navigation.navigate(R.id.action_posts);
                            break;
                    }
                }
            });
            notificationsLayout.addView(v);
        }
    }

    @Override
    public void onMostLikedLoaded(List<TopLike> result) {
        // Cleared first, so a null or empty result leaves the section empty; errors are reported
        // separately through errorMostLiked.
        mostLikedLayout.removeAllViews();
        if(result != null && result.size() > 0) {
            for (final TopLike post: result) {
                View v = getLayoutInflater().inflate(R.layout.item_most_liked, mostLikedLayout, false);
                TextView title = (TextView) v.findViewById(R.id.title);
                title.setText(post.getTitle());

                TextView desc = (TextView) v.findViewById(R.id.desc);
                desc.setText(post.getBlog());

                TextView likes = (TextView) v.findViewById(R.id.likes);
                likes.setText(String.valueOf(post.likes));

                v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String url = post.getUrl();
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse(url));
                        startActivity(i);
                    }
                });

                mostLikedLayout.addView(v);

                final ImageView image = v.findViewById(R.id.image);

                // Glide shows the placeholder until the thumbnail loads. A post with no thumbnail
                // gets the placeholder set directly.
                if(post.thumbnail != null) {
                    GlideApp.with(this)
                            .load(Uri.parse(post.thumbnail))
                            .placeholder(R.drawable.no_image)
                            .into(image);
                } else {
                    image.setImageResource(R.drawable.no_image);
                }
            }
        }
    }

    @Override
    public void toggleMostLikedProgress(boolean show) {
        // Showing progress hides any earlier error. Hiding progress leaves the error as it is.
        this.mostLikedProgress.setVisibility(show ? View.VISIBLE : View.GONE);
        if(show) {
            this.mostLikedError.setVisibility(View.GONE);
        }
    }

    @Override
    public void errorMostLiked(String error) {
        mostLikedError.setText(error);
        mostLikedError.setVisibility(View.VISIBLE);
    }

    @Override
    public void toggleMyLastPostProgress(boolean show) {
        this.myPostsProgress.setVisibility(show ? View.VISIBLE : View.GONE);
        if(show) {
            this.myPostsError.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLastPostDeleted() {
        // Shows the message only while the fragment is attached. It then reloads the last post,
        // which replaces the card through onMyLastPostLoaded.
        if(navigation != null) {
            navigation.showNotification(getString(R.string.post_deleted));
        }
        this.presenter.loadMyLastPost();
    }

    /**
     * The presenter deletes the post only on the positive button; Cancel just closes the dialog.
     */
    public void confirmDelete(final Post post) {
        new AlertDialog.Builder(getActivity())
                .setTitle(R.string.alert_post_delete_confirm_title)
                .setMessage(R.string.alert_post_delete_confirm_body)
                .setPositiveButton(R.string.alert_post_delete_confirm_positive, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        presenter.delete(post);
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    @Override
    public void onMyLastPostLoaded(final Post result) {
        // Holds at most one card. A null result leaves the section empty.
        myPosts.removeAllViews();
        if(result != null) {
            View v = getLayoutInflater().inflate(R.layout.item_my_post, myPosts, false);
            TextView title = (TextView) v.findViewById(R.id.title);
            title.setText(result.getTitle());

            TextView desc = (TextView) v.findViewById(R.id.desc);
            desc.setText(result.getDesc());

            TextView date = (TextView) v.findViewById(R.id.date);
            date.setText(DateUtil.postDateToString(result.getDate()));

            TextView likes = (TextView) v.findViewById(R.id.likes);
            likes.setText(String.valueOf(result.getLikes()));

            TextView comments = (TextView) v.findViewById(R.id.comments);
            comments.setText(String.valueOf(result.getComments()));

            final LinearLayout editActions = (LinearLayout) v.findViewById(R.id.actions);

            View viewPost = v.findViewById(R.id.myPostHolder);
            // Tapping the card shows or hides its row of edit actions.
            viewPost.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    editActions.setVisibility(editActions.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
                }
            });

            View show = editActions.findViewById(R.id.action_show);
            show.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String url = result.permalink;
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(url));
                    startActivity(i);
                }
            });

            View delete = editActions.findViewById(R.id.action_remove);
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Timber.d("DELETE");
                    confirmDelete(result);
                }
            });

            View share = editActions.findViewById(R.id.action_share);
            share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Timber.d("SHARE");
                    ShareCompat.IntentBuilder.from(getActivity())
                            .setType("text/plain")
                            .setChooserTitle(result.title)
                            .setText(result.permalink)
                            .startChooser();
                }
            });

            View edit = editActions.findViewById(R.id.action_edit);
            edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(getActivity(), NewPostActivity.class);
                    // The post travels to the editor as the "post" extra.
                    i.putExtra("post", result);
                    startActivity(i);
                }
            });

            myPosts.addView(v);

            final ImageView image = (ImageView) v.findViewById(R.id.image);

            if(result.getImage() != null) {
                GlideApp.with(this)
                        .load(Uri.parse(result.getImage()))
                        .placeholder(R.drawable.no_image)
                        .into(image);
            } else {
                image.setImageResource(R.drawable.no_image);
            }
        }
    }

    @Override
    public void errorMyLastPost(String error) {
        myPostsError.setText(error);
        myPostsError.setVisibility(View.VISIBLE);
    }

    @Override
    public void toggleTopBlogsProgress(boolean show) {
        this.mostVisitedBlogsProgress.setVisibility(show ? View.VISIBLE : View.GONE);
        if(show) {
            this.mostVisitedBlogsError.setVisibility(View.GONE);
        }
    }

    @Override
    public void onTopBlogsLoaded(List<TopBlog> result) {
        mostVisitedBlogsLayout.removeAllViews();
        // Shows at most showTop blogs; for example, showTop 10 with 7 results shows 7. Rank
        // numbers start at 1.
        int shownCount = result != null ? Math.min(showTop, result.size()) : 0;
        if(result != null && shownCount > 0) {
            for (int i=0;i < shownCount;i++) {

                final TopBlog blog = result.get(i);
                View v = getLayoutInflater().inflate(R.layout.item_most_visited_blog, mostVisitedBlogsLayout, false);
                TextView title = (TextView) v.findViewById(R.id.title);
                title.setText(blog.title);

                TextView desc = (TextView) v.findViewById(R.id.desc);
                desc.setText(blog.getUrlString());

                TextView topPlace = (TextView) v.findViewById(R.id.topPlace);
                topPlace.setText(String.valueOf(i+1));

                mostVisitedBlogsLayout.addView(v);

                v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String url = blog.link;
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                    }
                });

                ImageView userpic = v.findViewById(R.id.userpic);

                if(blog.avatar != null) {
                    GlideApp.with(this)
                            .load(Uri.parse(blog.avatar))
                            .placeholder(R.drawable.no_image)
                            .into(userpic);
                } else {
                    userpic.setImageResource(R.drawable.no_image);
                }
            }
        }
    }

    @Override
    public void errorTopBlogs(String error) {
        mostVisitedBlogsError.setText(error);
        mostVisitedBlogsError.setVisibility(View.VISIBLE);
    }

    @Override
    public void onHandPickedPostsLoaded(List<BlogTip> result) {
        // Replaces all items and redraws the whole grid.
        adapter.setItems(result);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void errorHandPicked(String error) {
        handPickedError.setText(error);
        handPickedError.setVisibility(View.VISIBLE);
    }

    @Override
    public void toggleHandPickedProgress(boolean show) {
        handPickedProgress.setVisibility(show ? View.VISIBLE : View.GONE);
        if(show) {
            handPickedError.setVisibility(View.GONE);
        }
    }

    /**
     * Starts at 5 and grows by 5 with each tap up to 20, so three taps reach the limit. Each step
     * asks for top blogs again, and onTopBlogsLoaded trims the result to this count.
     */
    private int showTop = 5;
    @OnClick(R.id.showMore)
    void showMore() {
        if(showTop >= 20) {
            return;
        }
        showTop += 5;
        this.presenter.loadMostVisitedBlogs();

        // Hidden once the limit is reached; the check at the top also ignores any later taps.
        if(showTop >= 20) {
            showMore.setVisibility(View.GONE);
        }
    }
}
