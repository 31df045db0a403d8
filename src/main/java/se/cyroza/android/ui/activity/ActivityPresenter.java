/*
 * Drives the activity screen's dashboard. Each load method takes data from the injected
 * CyrozaDataInteractor, either from its cached fields or through a callback load, and passes the
 * results to getViewState(), which records them and forwards them to the view. NetworkException
 * from the interactor becomes an onNetworkUnreachable call instead of being rethrown. Statistics
 * are fetched over HTTP on a background StatsTask, and a successful JSON reply starts a second
 * request for the like count before onStatsLoaded runs on the main thread. statsTask holds the
 * latest stats task.
 */
package se.cyroza.android.ui.activity;

import android.os.AsyncTask;
import android.support.v4.app.Fragment;

import com.arellomobile.mvp.InjectViewState;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import se.cyroza.android.App;
import se.cyroza.android.data.BlogsRepository;
import se.cyroza.android.data.NotificationRepository;
import se.cyroza.android.data.PostRepository;
import se.cyroza.android.data.exception.NetworkException;
import se.cyroza.android.data.model.Blog;
import se.cyroza.android.data.model.BlogTip;
import se.cyroza.android.data.model.Notification;
import se.cyroza.android.data.model.Post;
import se.cyroza.android.data.model.Stat;
import se.cyroza.android.data.model.TopBlog;
import se.cyroza.android.data.model.TopLike;
import se.cyroza.android.service.CyrozaDataInteractor;
import se.cyroza.android.ui.NetworkAccessView;
import se.cyroza.android.ui.RxMvpPresenter;
import se.cyroza.android.ui.error.ErrorView;

import timber.log.Timber;

@InjectViewState
public class ActivityPresenter extends RxMvpPresenter<ActivityPresenter.View> {

    /**
     * The four injected fields are filled in the constructor, before any load method can run.
     */
    @Inject
    CyrozaDataInteractor cyrozaDataInteractor;
    @Inject
    BlogsRepository blogsRepository;
    @Inject
    PostRepository postRepository;
    @Inject
    NotificationRepository notificationRepository;
    /**
     * The latest stats request, kept so that the next loadStats call can cancel it; null until the
     * first call.
     */
    private AsyncTask statsTask;

    ActivityPresenter() {
        App.getAppComponent().plus().inject(this);
    }

    /**
     * No loading happens here: the interactor's cached topBlogs is passed as it stands and no
     * progress is toggled, so an empty or unfilled cache reaches the view unchanged.
     */
    public void loadMostVisitedBlogs() {
        getViewState().onTopBlogsLoaded(cyrozaDataInteractor.topBlogs);
    }


    public void loadMostLiked() {
        getViewState().onMostLikedLoaded(cyrozaDataInteractor.topLikes);
    }

    public void loadMyLastPost() {
        getViewState().toggleMyLastPostProgress(true);
        Blog currentBlog = cyrozaDataInteractor.getCurrentBlog(App.context);
        // Cached posts are used first, with index 0 taken as the last post; a load from offset 0
        // runs only when the cache is empty.
        if (currentBlog.posts.size() > 0) {
            Post post = currentBlog.posts.get(0);
            getViewState().onMyLastPostLoaded(post);
        } else {
            try {
                cyrozaDataInteractor.loadEntries(0, (total, entries) -> {
                    // An empty result leaves the view without a post call, although progress is
                    // still turned off below.
                    if (entries.size() > 0) {
                        Post post = entries.get(0);
                        getViewState().onMyLastPostLoaded(post);
                    }
                });
            } catch (NetworkException e) {
                getViewState().onNetworkUnreachable();
            }
        }
        // Reached on every path that does not throw, including after a NetworkException.
        getViewState().toggleMyLastPostProgress(false);
    }

    void delete(Post post) {
        // isDeleted starts false, so a NetworkException, which leaves it unset, never reports a
        // deletion.
        boolean isDeleted = false;
        try {
            isDeleted = cyrozaDataInteractor.deletePost(post);
        } catch (NetworkException e) {
            getViewState().onNetworkUnreachable();
        }
        if (isDeleted) {
            getViewState().onLastPostDeleted();
        }
    }

    /**
     * Sends up to two notifications, drafts before new comments, each only for a positive count.
     * The draftsLoaded and newCommentsLoaded flags decide whether counts are read from the current
     * blog at once or loaded first, and the load callbacks read the counts from currentBlog, not
     * from their own arguments. For example, with drafts loaded, 3 drafts and comments not loaded,
     * DRAFT 3 is sent at once and NEW_COMMENTS only after the comment load, if that count is above
     * zero.
     */
    public void loadNotifications() {
        List<Notification> notifications = new ArrayList<>();
        Blog currentBlog = cyrozaDataInteractor.getCurrentBlog(App.context);
        if (currentBlog.draftsLoaded) {
            if (currentBlog.numberDrafts > 0) {
                getViewState().onNotificationLoaded(new Notification(Notification.Type.DRAFT, currentBlog.numberDrafts));
            }
            if (currentBlog.newCommentsLoaded) {
                if (currentBlog.numberUnseenComments > 0) {
                    getViewState().onNotificationLoaded(new Notification(Notification.Type.NEW_COMMENTS, currentBlog.numberUnseenComments));
                }
            } else {
                try {
                    cyrozaDataInteractor.loadUnseenComments(0, (total, commentsList) -> {
                        if (currentBlog.numberUnseenComments > 0) {
                            getViewState().onNotificationLoaded(new Notification(Notification.Type.NEW_COMMENTS, currentBlog.numberUnseenComments));
                        }
                    });
                } catch (NetworkException e) {
                    getViewState().onNetworkUnreachable();
                }
            }
        } else {
            try {
                // When drafts are not yet loaded, the comment check is repeated inside the draft
                // callback so the comment notice still follows the draft notice.
                cyrozaDataInteractor.loadDrafts(0, (total, entries) -> {
                    Timber.d("loaded drafts: " + entries.size());
                    if (currentBlog.numberDrafts > 0) {
                        getViewState().onNotificationLoaded(new Notification(Notification.Type.DRAFT, currentBlog.numberDrafts));
                    }
                    if (currentBlog.newCommentsLoaded) {
                        if (currentBlog.numberUnseenComments > 0) {
                            getViewState().onNotificationLoaded(new Notification(Notification.Type.NEW_COMMENTS, currentBlog.numberUnseenComments));
                        }
                    } else {
                        cyrozaDataInteractor.loadUnseenComments(0, (total1, commentsList) -> {
                            if (currentBlog.numberUnseenComments > 0) {
                                getViewState().onNotificationLoaded(new Notification(Notification.Type.NEW_COMMENTS, currentBlog.numberUnseenComments));
                            }
                        });
                    }
                });
            } catch (NetworkException e) {
                getViewState().onNetworkUnreachable();
            }
        }
    }

    /**
     * statMode indexes both arrays and must be 0, 1 or 2; any other value throws
     * ArrayIndexOutOfBoundsException before a request starts.
     */
    public void loadStats(Fragment fragment, int statMode) {
        String[] statUnits = {"hours", "days", "days"};
        // Mode 0 asks for hourly hits and likes over 1 day, mode 1 for daily hits and likes over 7
        // days, and mode 2 for daily hits and likes over 30 days; the hits URL always asks for
        // days=30.
        int[] duration = {1, 7, 30};
        // The cyroza.stats.url system property can replace the base URL. For statMode 1 the
        // request goes to the base, then the blog's foxgloveId, then /hits/days.json?days=30.
        String url = System.getProperty("cyroza.stats.url", "https://newstats.cyroza.se/api/") + cyrozaDataInteractor.getCurrentBlog(App.context).foxgloveId +
                "/hits/" + statUnits[statMode] + ".json?days=30";
        // Only a task that is still RUNNING is cancelled; AsyncTask does not deliver onPostExecute
        // for a cancelled task, so a replaced request never reaches its listener.
        if (statsTask != null && statsTask.getStatus() == AsyncTask.Status.RUNNING) {
            statsTask.cancel(true);
        }
        statsTask = new StatsTask(fragment, jsonObject -> {
            // A null result means the request failed with an IOException or returned an empty
            // body or one that is not JSON.
            if (jsonObject == null) {
                getViewState().onNetworkUnreachable();
                return;
            }
            JsonElement success = jsonObject.get("success");
            // A reply without success, or with success false, produces no view call at all.
            if (success != null && success.getAsBoolean()) {
                Stat stat = new Stat(statMode, jsonObject.get("data").getAsJsonObject());
                // The like count is a second request to the API engine for the current blog over
                // duration[statMode] days, using the access token; its result is observed on the
                // main thread, so the view is called there.
                cyrozaDataInteractor.apiEngine.getLikesForBlog(cyrozaDataInteractor.getCurrentBlog(App.context).id,
                        duration[statMode], cyrozaDataInteractor.authInteractor.accessToken)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe((likes, throwable) -> {
                            int count = 0;
                            // count falls back to 0 when the request failed and likes is null, or
                            // when the reply lacks a true success, so onStatsLoaded is called
                            // whether or not likes were obtained.
                            if (likes != null && likes.get("success") != null && likes.get("success").getAsBoolean()) {
                                count = likes.get("likes").getAsInt();
                            }
                            getViewState().onStatsLoaded(count, stat, statMode);
                        });
            }
        });
        // An AsyncTask instance can execute only once, so each call builds a new StatsTask.
        statsTask.execute(new String[]{url});
    }

    public void loadHandPickedPosts() {
        getViewState().onHandPickedPostsLoaded(cyrozaDataInteractor.blogTips);
    }

    /**
     * The screen's callbacks, grouped by section; onNetworkUnreachable and showError come from the
     * two parent interfaces.
     */
    public interface View extends NetworkAccessView, ErrorView {

        void toggleMyLastPostProgress(boolean show);
        void onMyLastPostLoaded(Post post);
        void onLastPostDeleted();
        void errorMyLastPost(String message);

        void toggleTopBlogsProgress(boolean show);
        void onTopBlogsLoaded(List<TopBlog> blogs);
        void errorTopBlogs(String message);

        void onHandPickedPostsLoaded(List<BlogTip> posts);
        void errorHandPicked(String message);
        void toggleHandPickedProgress(boolean show);

        void onNotificationLoaded(Notification notification);

        void toggleMostLikedProgress(boolean show);
        void errorMostLiked(String message);
        void onMostLikedLoaded(List<TopLike> posts);

        void onStatsLoaded(int likes, Stat stat, int statMode);
    }

    /**
     * Receives the parsed reply, or null when the request or the parsing failed.
     */
    interface StatsCompletionListener {
        void onStatsGot(JsonObject jsonObject);
    }

    /**
     * Static, so it keeps no implicit reference to the presenter; the fragment is held only
     * through a WeakReference.
     */
    public static class StatsTask extends AsyncTask<String, Void, JsonObject> {
        private WeakReference<Fragment> fragmentReference;
        private StatsCompletionListener listener;

        StatsTask(Fragment fragment, StatsCompletionListener listener) {
            this.fragmentReference = new WeakReference<>(fragment);
            this.listener = listener;
        }

        @Override
        protected JsonObject doInBackground(String... strings) {
            // Lines are joined without separators, which JSON parsing accepts, since line breaks
            // between tokens are only whitespace.
            StringBuffer response = new StringBuffer("");
            HttpURLConnection con = null;
            try {
                URL url = new URL(strings[0]);
                con = (HttpURLConnection) url.openConnection();
                con.setRequestProperty("User-Agent", "");
                con.setRequestMethod("GET");
                con.setDoInput(true);
                con.connect();
                InputStream is = con.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(is));
                String line;
                while ((line = reader.readLine()) != null) {
                    response.append(line);
                }
                return new Gson().fromJson(response.toString(), JsonObject.class);
            } catch (IOException | JsonParseException e) {
                // A body that is not a JSON object, such as an error page, fails like the network.
                e.printStackTrace();
                return null;
            } finally {
                // disconnect runs on success and on failure alike, including the early return of
                // null.
                if (con != null) con.disconnect();
            }
        }

        @Override
        protected void onPostExecute(JsonObject jsonObject) {
            // Runs on the main thread after doInBackground and passes a null result on unchanged,
            // so the listener can report the failure.
            listener.onStatsGot(jsonObject);
        }
    }

}
