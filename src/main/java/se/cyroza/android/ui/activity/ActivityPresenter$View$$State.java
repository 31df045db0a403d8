/*
 * Sits between ActivityPresenter and its attached views. Each View method builds a command holding
 * the call's arguments, records it in mViewCommands, and then forwards the same call to every
 * attached view. Each command class keeps those arguments in final fields and repeats the call
 * through apply, which the MvpViewState base uses to bring a view attached later up to date. Every
 * command is registered under its method name with AddToEndStrategy, so recorded calls pile up in
 * call order instead of replacing earlier ones of the same kind.
 */
package se.cyroza.android.ui.activity;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

import java.util.List;

import se.cyroza.android.data.model.BlogTip;
import se.cyroza.android.data.model.Notification;
import se.cyroza.android.data.model.Post;
import se.cyroza.android.data.model.Stat;
import se.cyroza.android.data.model.TopBlog;
import se.cyroza.android.data.model.TopLike;

/**
 * mViews and mViewCommands come from MvpViewState; this class adds only the per-method recording
 * and forwarding and keeps no state of its own.
 */
public class ActivityPresenter$View$$State extends MvpViewState<ActivityPresenter.View> implements ActivityPresenter.View {
    /**
     * Every method below follows the same steps: create the command, hand it to beforeApply so the
     * strategy records it, return early if no view is attached, otherwise call each view directly,
     * and finish with afterApply.
     */
    @Override
    public void onStatsLoaded(int likes, Stat stat, int statMode) {
        OnStatsLoadedCommand onStatsLoadedCommand = new OnStatsLoadedCommand(likes, stat, statMode);
        // beforeApply runs before the views are checked, so the call is recorded even when no view
        // is attached, and it is replayed to the next view that attaches.
        mViewCommands.beforeApply(onStatsLoadedCommand);
        // With no views afterApply is skipped, so afterApply only runs after at least one view has
        // received the call.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        // Attached views get the call directly here, not through the command's apply; apply is
        // used when the recorded queue is replayed.
        for (ActivityPresenter.View view : mViews) {
            view.onStatsLoaded(likes, stat, statMode);
        }
        mViewCommands.afterApply(onStatsLoadedCommand);
    }

    /**
     * Each notification is recorded on its own, so a draft notice followed by a comment notice
     * leaves two commands queued, and both are replayed in that order.
     */
    @Override
    public void onNotificationLoaded(Notification notification) {
        OnNotificationLoadedCommand onNotificationLoadedCommand = new OnNotificationLoadedCommand(notification);
        mViewCommands.beforeApply(onNotificationLoadedCommand);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (ActivityPresenter.View view : mViews) {
            view.onNotificationLoaded(notification);
        }
        mViewCommands.afterApply(onNotificationLoadedCommand);
    }

    /**
     * The list reference itself is stored in the command, so a replay hands the view the same list
     * object, including any changes made to it after the call.
     */
    @Override
    public void onMostLikedLoaded(List<TopLike> posts) {
        OnMostLikedLoadedCommand onMostLikedLoadedCommand = new OnMostLikedLoadedCommand(posts);
        mViewCommands.beforeApply(onMostLikedLoadedCommand);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (ActivityPresenter.View view : mViews) {
            view.onMostLikedLoaded(posts);
        }
        mViewCommands.afterApply(onMostLikedLoadedCommand);
    }

    /**
     * Progress toggles are recorded like data calls: true followed by false leaves both in the
     * queue, and a replay applies them in order, ending with the indicator hidden.
     */
    @Override
    public void toggleMostLikedProgress(boolean show) {
        ToggleMostLikedProgressCommand toggleMostLikedProgressCommand = new ToggleMostLikedProgressCommand(show);
        mViewCommands.beforeApply(toggleMostLikedProgressCommand);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (ActivityPresenter.View view : mViews) {
            view.toggleMostLikedProgress(show);
        }
        mViewCommands.afterApply(toggleMostLikedProgressCommand);
    }

    /**
     * The message is passed on unchanged, null included; none of these methods checks its
     * arguments.
     */
    @Override
    public void errorMostLiked(String message) {
        ErrorMostLikedCommand errorMostLikedCommand = new ErrorMostLikedCommand(message);
        mViewCommands.beforeApply(errorMostLikedCommand);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (ActivityPresenter.View view : mViews) {
            view.errorMostLiked(message);
        }
        mViewCommands.afterApply(errorMostLikedCommand);
    }

    /**
     * A loadMyLastPost run that does not throw calls this twice, with true and then false, so each
     * such run adds two toggle commands to the queue.
     */
    @Override
    public void toggleMyLastPostProgress(boolean show) {
        ToggleMyLastPostProgressCommand toggleMyLastPostProgressCommand = new ToggleMyLastPostProgressCommand(show);
        mViewCommands.beforeApply(toggleMyLastPostProgressCommand);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (ActivityPresenter.View view : mViews) {
            view.toggleMyLastPostProgress(show);
        }
        mViewCommands.afterApply(toggleMyLastPostProgressCommand);
    }

    /**
     * The post may be the first cached post or the first entry from a fresh load; this class
     * handles both the same way.
     */
    @Override
    public void onMyLastPostLoaded(Post post) {
        OnMyLastPostLoadedCommand onMyLastPostLoadedCommand = new OnMyLastPostLoadedCommand(post);
        mViewCommands.beforeApply(onMyLastPostLoadedCommand);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (ActivityPresenter.View view : mViews) {
            view.onMyLastPostLoaded(post);
        }
        mViewCommands.afterApply(onMyLastPostLoadedCommand);
    }

    /**
     * Takes no arguments, so its command has no fields and replays as a bare call.
     */
    @Override
    public void onLastPostDeleted() {
        OnLastPostDeletedCommand onLastPostDeletedCommand = new OnLastPostDeletedCommand();
        mViewCommands.beforeApply(onLastPostDeletedCommand);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (ActivityPresenter.View view : mViews) {
            view.onLastPostDeleted();
        }
        mViewCommands.afterApply(onLastPostDeletedCommand);
    }

    @Override
    public void errorMyLastPost(String message) {
        ErrorMyLastPostCommand errorMyLastPostCommand = new ErrorMyLastPostCommand(message);
        mViewCommands.beforeApply(errorMyLastPostCommand);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (ActivityPresenter.View view : mViews) {
            view.errorMyLastPost(message);
        }
        mViewCommands.afterApply(errorMyLastPostCommand);
    }

    /**
     * Recorded and forwarded like the other toggles.
     */
    @Override
    public void toggleTopBlogsProgress(boolean show) {
        ToggleTopBlogsProgressCommand toggleTopBlogsProgressCommand = new ToggleTopBlogsProgressCommand(show);
        mViewCommands.beforeApply(toggleTopBlogsProgressCommand);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (ActivityPresenter.View view : mViews) {
            view.toggleTopBlogsProgress(show);
        }
        mViewCommands.afterApply(toggleTopBlogsProgressCommand);
    }

    /**
     * As with the other list calls, the blogs list is stored by reference and not copied.
     */
    @Override
    public void onTopBlogsLoaded(List<TopBlog> blogs) {
        OnTopBlogsLoadedCommand onTopBlogsLoadedCommand = new OnTopBlogsLoadedCommand(blogs);
        mViewCommands.beforeApply(onTopBlogsLoadedCommand);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (ActivityPresenter.View view : mViews) {
            view.onTopBlogsLoaded(blogs);
        }
        mViewCommands.afterApply(onTopBlogsLoadedCommand);
    }

    @Override
    public void errorTopBlogs(String message) {
        ErrorTopBlogsCommand errorTopBlogsCommand = new ErrorTopBlogsCommand(message);
        mViewCommands.beforeApply(errorTopBlogsCommand);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (ActivityPresenter.View view : mViews) {
            view.errorTopBlogs(message);
        }
        mViewCommands.afterApply(errorTopBlogsCommand);
    }

    /**
     * The hand-picked list reaches the view exactly as the presenter passed it.
     */
    @Override
    public void onHandPickedPostsLoaded(List<BlogTip> posts) {
        OnHandPickedPostsLoadedCommand onHandPickedPostsLoadedCommand = new OnHandPickedPostsLoadedCommand(posts);
        mViewCommands.beforeApply(onHandPickedPostsLoadedCommand);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (ActivityPresenter.View view : mViews) {
            view.onHandPickedPostsLoaded(posts);
        }
        mViewCommands.afterApply(onHandPickedPostsLoadedCommand);
    }

    @Override
    public void errorHandPicked(String message) {
        ErrorHandPickedCommand errorHandPickedCommand = new ErrorHandPickedCommand(message);
        mViewCommands.beforeApply(errorHandPickedCommand);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (ActivityPresenter.View view : mViews) {
            view.errorHandPicked(message);
        }
        mViewCommands.afterApply(errorHandPickedCommand);
    }

    @Override
    public void toggleHandPickedProgress(boolean show) {
        ToggleHandPickedProgressCommand toggleHandPickedProgressCommand = new ToggleHandPickedProgressCommand(show);
        mViewCommands.beforeApply(toggleHandPickedProgressCommand);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (ActivityPresenter.View view : mViews) {
            view.toggleHandPickedProgress(show);
        }
        mViewCommands.afterApply(toggleHandPickedProgressCommand);
    }

    /**
     * Not declared in ActivityPresenter.View itself but inherited by it, so it is implemented here
     * too; the presenter calls it on each NetworkException it catches and when a stats request
     * fails.
     */
    @Override
    public void onNetworkUnreachable() {
        OnNetworkUnreachableCommand onNetworkUnreachableCommand = new OnNetworkUnreachableCommand();
        mViewCommands.beforeApply(onNetworkUnreachableCommand);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (ActivityPresenter.View view : mViews) {
            view.onNetworkUnreachable();
        }
        mViewCommands.afterApply(onNetworkUnreachableCommand);
    }

    /**
     * Also inherited rather than declared in View, and recorded and forwarded the same way.
     */
    @Override
    public void showError(String message) {
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(message);
        mViewCommands.beforeApply(showErrorCommand);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (ActivityPresenter.View view : mViews) {
            view.showError(message);
        }
        mViewCommands.afterApply(showErrorCommand);
    }

    /**
     * Command for onStatsLoaded. super receives the method name as the command's tag and
     * AddToEndStrategy as the strategy class that beforeApply consults.
     */
    public class OnStatsLoadedCommand extends ViewCommand<ActivityPresenter.View> {
        public final int likes;
        public final Stat stat;
        public final int statMode;
        OnStatsLoadedCommand(int likes, Stat stat, int statMode) {
            super("onStatsLoaded", AddToEndStrategy.class);
            this.likes = likes;
            this.stat = stat;
            this.statMode = statMode;
        }

        /**
         * Repeats the original call with the stored arguments, so a view attached later gets the
         * same values that the views present at the time received.
         */
        @Override public void apply(ActivityPresenter.View mvpView) {
            mvpView.onStatsLoaded(likes, stat, statMode);
        }
    }

    /**
     * Holds one Notification; each onNotificationLoaded call makes its own instance.
     */
    public class OnNotificationLoadedCommand extends ViewCommand<ActivityPresenter.View> {
        public final Notification notification;
        OnNotificationLoadedCommand(Notification notification) {
            super("onNotificationLoaded", AddToEndStrategy.class);
            this.notification = notification;
        }

        @Override public void apply(ActivityPresenter.View mvpView) {
            mvpView.onNotificationLoaded(notification);
        }
    }

    public class OnMostLikedLoadedCommand extends ViewCommand<ActivityPresenter.View> {
        public final List<TopLike> posts;
        OnMostLikedLoadedCommand(List<TopLike> posts) {
            super("onMostLikedLoaded", AddToEndStrategy.class);
            this.posts = posts;
        }

        @Override public void apply(ActivityPresenter.View mvpView) {
            mvpView.onMostLikedLoaded(posts);
        }
    }

    /**
     * The stored flag is replayed as given, so a replay of true shows the indicator even if a
     * false came later and was recorded separately; the false is replayed after it.
     */
    public class ToggleMostLikedProgressCommand extends ViewCommand<ActivityPresenter.View> {
        public final boolean show;
        ToggleMostLikedProgressCommand(boolean show) {
            super("toggleMostLikedProgress", AddToEndStrategy.class);
            this.show = show;
        }

        @Override public void apply(ActivityPresenter.View mvpView) {
            mvpView.toggleMostLikedProgress(show);
        }
    }

    public class ErrorMostLikedCommand extends ViewCommand<ActivityPresenter.View> {
        public final String message;
        ErrorMostLikedCommand(String message) {
            super("errorMostLiked", AddToEndStrategy.class);
            this.message = message;
        }

        @Override public void apply(ActivityPresenter.View mvpView) {
            mvpView.errorMostLiked(message);
        }
    }

    public class ToggleMyLastPostProgressCommand extends ViewCommand<ActivityPresenter.View> {
        public final boolean show;
        ToggleMyLastPostProgressCommand(boolean show) {
            super("toggleMyLastPostProgress", AddToEndStrategy.class);
            this.show = show;
        }

        @Override public void apply(ActivityPresenter.View mvpView) {
            mvpView.toggleMyLastPostProgress(show);
        }
    }

    public class OnMyLastPostLoadedCommand extends ViewCommand<ActivityPresenter.View> {
        public final Post post;
        OnMyLastPostLoadedCommand(Post post) {
            super("onMyLastPostLoaded", AddToEndStrategy.class);
            this.post = post;
        }

        @Override public void apply(ActivityPresenter.View mvpView) {
            mvpView.onMyLastPostLoaded(post);
        }
    }

    /**
     * Holds no data; apply only repeats the report that the last post was deleted.
     */
    public class OnLastPostDeletedCommand extends ViewCommand<ActivityPresenter.View> {
        OnLastPostDeletedCommand() {
            super("onLastPostDeleted", AddToEndStrategy.class);
        }

        @Override public void apply(ActivityPresenter.View mvpView) {
            mvpView.onLastPostDeleted();
        }
    }

    public class ErrorMyLastPostCommand extends ViewCommand<ActivityPresenter.View> {
        public final String message;
        ErrorMyLastPostCommand(String message) {
            super("errorMyLastPost", AddToEndStrategy.class);
            this.message = message;
        }

        @Override public void apply(ActivityPresenter.View mvpView) {
            mvpView.errorMyLastPost(message);
        }
    }

    public class ToggleTopBlogsProgressCommand extends ViewCommand<ActivityPresenter.View> {
        public final boolean show;
        ToggleTopBlogsProgressCommand(boolean show) {
            super("toggleTopBlogsProgress", AddToEndStrategy.class);
            this.show = show;
        }

        @Override public void apply(ActivityPresenter.View mvpView) {
            mvpView.toggleTopBlogsProgress(show);
        }
    }

    public class OnTopBlogsLoadedCommand extends ViewCommand<ActivityPresenter.View> {
        public final List<TopBlog> blogs;
        OnTopBlogsLoadedCommand(List<TopBlog> blogs) {
            super("onTopBlogsLoaded", AddToEndStrategy.class);
            this.blogs = blogs;
        }

        @Override public void apply(ActivityPresenter.View mvpView) {
            mvpView.onTopBlogsLoaded(blogs);
        }
    }

    public class ErrorTopBlogsCommand extends ViewCommand<ActivityPresenter.View> {
        public final String message;
        ErrorTopBlogsCommand(String message) {
            super("errorTopBlogs", AddToEndStrategy.class);
            this.message = message;
        }

        @Override public void apply(ActivityPresenter.View mvpView) {
            mvpView.errorTopBlogs(message);
        }
    }

    /**
     * Stores the BlogTip list by reference, like the other list commands.
     */
    public class OnHandPickedPostsLoadedCommand extends ViewCommand<ActivityPresenter.View> {
        public final List<BlogTip> posts;
        OnHandPickedPostsLoadedCommand(List<BlogTip> posts) {
            super("onHandPickedPostsLoaded", AddToEndStrategy.class);
            this.posts = posts;
        }

        @Override public void apply(ActivityPresenter.View mvpView) {
            mvpView.onHandPickedPostsLoaded(posts);
        }
    }

    public class ErrorHandPickedCommand extends ViewCommand<ActivityPresenter.View> {
        public final String message;
        ErrorHandPickedCommand(String message) {
            super("errorHandPicked", AddToEndStrategy.class);
            this.message = message;
        }

        @Override public void apply(ActivityPresenter.View mvpView) {
            mvpView.errorHandPicked(message);
        }
    }

    public class ToggleHandPickedProgressCommand extends ViewCommand<ActivityPresenter.View> {
        public final boolean show;
        ToggleHandPickedProgressCommand(boolean show) {
            super("toggleHandPickedProgress", AddToEndStrategy.class);
            this.show = show;
        }

        @Override public void apply(ActivityPresenter.View mvpView) {
            mvpView.toggleHandPickedProgress(show);
        }
    }

    /**
     * Holds no data; apply only repeats the unreachable-network report.
     */
    public class OnNetworkUnreachableCommand extends ViewCommand<ActivityPresenter.View> {
        OnNetworkUnreachableCommand() {
            super("onNetworkUnreachable", AddToEndStrategy.class);
        }

        @Override public void apply(ActivityPresenter.View mvpView) {
            mvpView.onNetworkUnreachable();
        }
    }

    /**
     * Carries the message for showError, replayed as it was given.
     */
    public class ShowErrorCommand extends ViewCommand<ActivityPresenter.View> {
        public final String message;
        ShowErrorCommand(String message) {
            super("showError", AddToEndStrategy.class);
            this.message = message;
        }

        @Override public void apply(ActivityPresenter.View mvpView) {
            mvpView.showError(message);
        }
    }
}
