/*
 * Records calls to SettingsBlogPresenter.View for Moxy. Each View method wraps its arguments in a
 * ViewCommand and hands it to mViewCommands. It then forwards the call to every view attached in
 * mViews. Every command uses AddToEndStrategy, so each call is appended to the queue rather than
 * replacing an earlier one. A view that attaches later gets the whole sequence replayed in order.
 * When no view is attached, the method returns after recording the command and skips afterApply.
 * Each nested command class keeps the arguments in final fields, and its apply repeats the same
 * View method with them.
 */
package se.cyroza.android.ui.settings.blog;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

public class SettingsBlogPresenter$View$$State extends MvpViewState<SettingsBlogPresenter.View>
        implements SettingsBlogPresenter.View {

    /**
     * The RSS-feed flag is recorded before any view sees it. If mViews is null or empty, the
     * command waits in the queue and is applied when a view attaches.
     */
    @Override
    public void setHidePostsInRssFeed(boolean enabled) {
        SetHidePostsInRssFeedCommand setHidePostsInRssFeedCommand
                = new SetHidePostsInRssFeedCommand(enabled);
        mViewCommands.beforeApply(setHidePostsInRssFeedCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        // Attached views get the live call directly; the command's apply is used only when the
        // queue is replayed.
        for (SettingsBlogPresenter.View view : mViews) {
            view.setHidePostsInRssFeed(enabled);
        }

        // afterApply runs only after the views have been called; the early return above skips it.
        mViewCommands.afterApply(setHidePostsInRssFeedCommand);
    }

    /**
     * Replay form of setHidePostsInRssFeed: the string passed to super is the command's tag, and
     * checked holds the value that apply passes back.
     */
    public class SetHidePostsInRssFeedCommand extends ViewCommand<SettingsBlogPresenter.View> {
        public final boolean checked;

        SetHidePostsInRssFeedCommand(boolean checked) {
            super("setHidePostsInRssFeed", AddToEndStrategy.class);
            this.checked = checked;
        }

        @Override
        public void apply(SettingsBlogPresenter.View mvpView) {
            mvpView.setHidePostsInRssFeed(checked);
        }
    }

    /**
     * Same record-then-forward steps for the review-comments flag. Because of AddToEndStrategy,
     * calling it with true and then false leaves two commands queued, and a replay ends on false.
     */
    @Override
    public void setReviewComments(boolean enabled) {
        SetReviewCommentsCommand setReviewCommentsCommand
                = new SetReviewCommentsCommand(enabled);
        mViewCommands.beforeApply(setReviewCommentsCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (SettingsBlogPresenter.View view : mViews) {
            view.setReviewComments(enabled);
        }

        mViewCommands.afterApply(setReviewCommentsCommand);
    }

    /**
     * checked carries the enabled argument of setReviewComments unchanged.
     */
    public class SetReviewCommentsCommand extends ViewCommand<SettingsBlogPresenter.View> {
        public final boolean checked;

        SetReviewCommentsCommand(boolean checked) {
            super("setReviewComments", AddToEndStrategy.class);
            this.checked = checked;
        }

        @Override
        public void apply(SettingsBlogPresenter.View mvpView) {
            mvpView.setReviewComments(checked);
        }
    }

    /**
     * The parameter is named after the setting here, but the value queued and the value forwarded
     * are the same boolean.
     */
    @Override
    public void setSendEmailForNewComments(boolean sendEmailForNewComments) {
        SetSendEmailForNewCommentsCommand setSendEmailForNewCommentsCommand
                = new SetSendEmailForNewCommentsCommand(sendEmailForNewComments);
        mViewCommands.beforeApply(setSendEmailForNewCommentsCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (SettingsBlogPresenter.View view : mViews) {
            view.setSendEmailForNewComments(sendEmailForNewComments);
        }

        mViewCommands.afterApply(setSendEmailForNewCommentsCommand);
    }

    /**
     * Stores the e-mail-on-comment flag so a view that attaches later receives it.
     */
    public class SetSendEmailForNewCommentsCommand extends ViewCommand<SettingsBlogPresenter.View> {
        public final boolean checked;

        SetSendEmailForNewCommentsCommand(boolean checked) {
            super("setSendEmailForNewComments", AddToEndStrategy.class);
            this.checked = checked;
        }

        @Override
        public void apply(SettingsBlogPresenter.View mvpView) {
            mvpView.setSendEmailForNewComments(checked);
        }
    }

    /**
     * Search-engine visibility follows the same order: record, then return if there is no view,
     * then forward and call afterApply.
     */
    @Override
    public void setHideMyBlogFromSearchEngines(boolean enabled) {
        SetHideMyBlogFromSearchEnginesCommand setHideMyBlogFromSearchEnginesCommand
                = new SetHideMyBlogFromSearchEnginesCommand(enabled);
        mViewCommands.beforeApply(setHideMyBlogFromSearchEnginesCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (SettingsBlogPresenter.View view : mViews) {
            view.setHideMyBlogFromSearchEngines(enabled);
        }

        mViewCommands.afterApply(setHideMyBlogFromSearchEnginesCommand);
    }

    /**
     * checked holds the search-engine flag exactly as passed to setHideMyBlogFromSearchEngines.
     */
    public class SetHideMyBlogFromSearchEnginesCommand extends ViewCommand<SettingsBlogPresenter.View> {
        public final boolean checked;

        SetHideMyBlogFromSearchEnginesCommand(boolean checked) {
            super("setHideMyBlogFromSearchEngines", AddToEndStrategy.class);
            this.checked = checked;
        }

        @Override
        public void apply(SettingsBlogPresenter.View mvpView) {
            mvpView.setHideMyBlogFromSearchEngines(checked);
        }
    }

    /**
     * Password protection is queued like the other flags; repeated calls are all kept and replayed
     * in the order they were made.
     */
    @Override
    public void setPasswordProtectMyBlog(boolean enabled) {
        SetPasswordProtectMyBlogCommand setPasswordProtectMyBlogCommand
                = new SetPasswordProtectMyBlogCommand(enabled);
        mViewCommands.beforeApply(setPasswordProtectMyBlogCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (SettingsBlogPresenter.View view : mViews) {
            view.setPasswordProtectMyBlog(enabled);
        }

        mViewCommands.afterApply(setPasswordProtectMyBlogCommand);
    }

    /**
     * Replays setPasswordProtectMyBlog with the stored checked value.
     */
    public class SetPasswordProtectMyBlogCommand extends ViewCommand<SettingsBlogPresenter.View> {
        public final boolean checked;

        SetPasswordProtectMyBlogCommand(boolean checked) {
            super("setPasswordProtectMyBlog", AddToEndStrategy.class);
            this.checked = checked;
        }

        @Override
        public void apply(SettingsBlogPresenter.View mvpView) {
            mvpView.setPasswordProtectMyBlog(checked);
        }
    }

    /**
     * The username is queued and forwarded without any check, so a null here reaches the view as
     * null. loadSettings passes an empty string when the JSON has no username.
     */
    @Override
    public void setUsernameForBlog(String username) {
        SetUsernameForBlogCommand setUsernameForBlogCommand
                = new SetUsernameForBlogCommand(username);
        mViewCommands.beforeApply(setUsernameForBlogCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (SettingsBlogPresenter.View view : mViews) {
            view.setUsernameForBlog(username);
        }

        mViewCommands.afterApply(setUsernameForBlogCommand);
    }

    /**
     * username keeps the string reference given to setUsernameForBlog, and apply passes that same
     * reference on replay.
     */
    public class SetUsernameForBlogCommand extends ViewCommand<SettingsBlogPresenter.View> {
        public final String username;

        SetUsernameForBlogCommand(String username) {
            super("setUsernameForBlog", AddToEndStrategy.class);
            this.username = username;
        }

        @Override
        public void apply(SettingsBlogPresenter.View mvpView) {
            mvpView.setUsernameForBlog(username);
        }
    }

    /**
     * Blog name commands use the same pattern with a local simply called command.
     */
    @Override
    public void setBlogName(String name) {
        SetBlogNameCommand command
                = new SetBlogNameCommand(name);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (SettingsBlogPresenter.View view : mViews) {
            view.setBlogName(name);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * blogName is replayed through setBlogName, so a view attaching after loadSettings still shows
     * the name.
     */
    public class SetBlogNameCommand extends ViewCommand<SettingsBlogPresenter.View> {
        public final String blogName;

        SetBlogNameCommand(String blogName) {
            super("setBlogName", AddToEndStrategy.class);
            this.blogName = blogName;
        }

        @Override
        public void apply(SettingsBlogPresenter.View mvpView) {
            mvpView.setBlogName(blogName);
        }
    }

    /**
     * The description goes through the same record, early-return and forward steps as the name.
     */
    @Override
    public void setBlogDesc(String desc) {
        SetBlogDescCommand command
                = new SetBlogDescCommand(desc);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (SettingsBlogPresenter.View view : mViews) {
            view.setBlogDesc(desc);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * blogDesc holds the description string as passed in.
     */
    public class SetBlogDescCommand extends ViewCommand<SettingsBlogPresenter.View> {
        public final String blogDesc;

        SetBlogDescCommand(String blogDesc) {
            super("setBlogDesc", AddToEndStrategy.class);
            this.blogDesc = blogDesc;
        }

        @Override
        public void apply(SettingsBlogPresenter.View mvpView) {
            mvpView.setBlogDesc(blogDesc);
        }
    }

    /**
     * Example: loadSettings ends with setSaveEnabled(false); if the presenter later calls
     * setSaveEnabled(true), both commands stay queued. A reattached view then sees false, then
     * true, and ends enabled.
     */
    @Override
    public void setSaveEnabled(boolean enabled) {
        SetSaveEnabledCommand command
                = new SetSaveEnabledCommand(enabled);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (SettingsBlogPresenter.View view : mViews) {
            view.setSaveEnabled(enabled);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * This command names its field enabled rather than checked, but it is still the single boolean
     * given to setSaveEnabled.
     */
    public class SetSaveEnabledCommand extends ViewCommand<SettingsBlogPresenter.View> {
        public final boolean enabled;

        SetSaveEnabledCommand(boolean enabled) {
            super("setSaveEnabled", AddToEndStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(SettingsBlogPresenter.View mvpView) {
            mvpView.setSaveEnabled(enabled);
        }
    }

    /**
     * The parameter is called username, but loadSettings passes the blog's facebookUrl here; the
     * value is stored and forwarded unchanged.
     */
    @Override
    public void setFacebook(String username) {
        SetFacebookCommand command
                = new SetFacebookCommand(username);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (SettingsBlogPresenter.View view : mViews) {
            view.setFacebook(username);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * name holds whatever string setFacebook received.
     */
    public class SetFacebookCommand extends ViewCommand<SettingsBlogPresenter.View> {
        public final String name;

        SetFacebookCommand(String name) {
            super("setFacebook", AddToEndStrategy.class);
            this.name = name;
        }

        @Override
        public void apply(SettingsBlogPresenter.View mvpView) {
            mvpView.setFacebook(name);
        }
    }

    /**
     * The Twitter handle is queued and forwarded like the other profile strings.
     */
    @Override
    public void setTwitter(String username) {
        SetTwitterCommand command
                = new SetTwitterCommand(username);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (SettingsBlogPresenter.View view : mViews) {
            view.setTwitter(username);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Replays setTwitter with the stored name.
     */
    public class SetTwitterCommand extends ViewCommand<SettingsBlogPresenter.View> {
        public final String name;

        SetTwitterCommand(String name) {
            super("setTwitter", AddToEndStrategy.class);
            this.name = name;
        }

        @Override
        public void apply(SettingsBlogPresenter.View mvpView) {
            mvpView.setTwitter(name);
        }
    }

    /**
     * The Instagram handle follows the same record-then-forward steps.
     */
    @Override
    public void setInstagram(String username) {
        SetInstagramCommand command
                = new SetInstagramCommand(username);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (SettingsBlogPresenter.View view : mViews) {
            view.setInstagram(username);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * name holds the Instagram string for replay.
     */
    public class SetInstagramCommand extends ViewCommand<SettingsBlogPresenter.View> {
        public final String name;

        SetInstagramCommand(String name) {
            super("setInstagram", AddToEndStrategy.class);
            this.name = name;
        }

        @Override
        public void apply(SettingsBlogPresenter.View mvpView) {
            mvpView.setInstagram(name);
        }
    }

    /**
     * Both ints are forwarded in the same order. SettingsBlogPresenter passes string resource ids
     * here, R.string.settings_saved as title and R.string.settings_blog_update as message.
     */
    @Override
    public void presentMessage(int title, int message) {
        PresentMessageCommand presentMessageCommand
                = new PresentMessageCommand(title, message);
        mViewCommands.beforeApply(presentMessageCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (SettingsBlogPresenter.View view : mViews) {
            view.presentMessage(title, message);
        }

        mViewCommands.afterApply(presentMessageCommand);
    }

    /**
     * Keeps title and message as separate final fields so apply can call presentMessage with them
     * in the original order.
     */
    public class PresentMessageCommand extends ViewCommand<SettingsBlogPresenter.View> {
        public final int title;
        public final int message;

        PresentMessageCommand(int title, int message) {
            super("presentMessage", AddToEndStrategy.class);
            this.title = title;
            this.message = message;
        }

        @Override
        public void apply(SettingsBlogPresenter.View mvpView) {
            mvpView.presentMessage(title, message);
        }
    }

    /**
     * Example: the presenter calls toggleProgressDialog(true) before a request and
     * toggleProgressDialog(false) in its callback. Both commands are queued, so a view that
     * attaches afterwards shows the dialog and then hides it during replay.
     */
    @Override
    public void toggleProgressDialog(boolean active) {
        ToggleProgressDialogCommand toggleProgressDialogCommand
                = new ToggleProgressDialogCommand(active);
        mViewCommands.beforeApply(toggleProgressDialogCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (SettingsBlogPresenter.View view : mViews) {
            view.toggleProgressDialog(active);
        }

        mViewCommands.afterApply(toggleProgressDialogCommand);
    }

    /**
     * The argument is stored as show and passed back unchanged by apply.
     */
    public class ToggleProgressDialogCommand extends ViewCommand<SettingsBlogPresenter.View> {
        public final boolean show;

        ToggleProgressDialogCommand(boolean show) {
            super("toggleProgressDialog", AddToEndStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(SettingsBlogPresenter.View mvpView) {
            mvpView.toggleProgressDialog(show);
        }
    }

    /**
     * Takes no arguments, so the command carries only its tag and strategy.
     */
    @Override
    public void onNetworkUnreachable() {
        OnNetworkUnreachableCommand onNetworkUnreachableCommand
                = new OnNetworkUnreachableCommand();
        mViewCommands.beforeApply(onNetworkUnreachableCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (SettingsBlogPresenter.View view : mViews) {
            view.onNetworkUnreachable();
        }

        mViewCommands.afterApply(onNetworkUnreachableCommand);
    }

    /**
     * Has no fields; apply simply repeats onNetworkUnreachable on the view.
     */
    public class OnNetworkUnreachableCommand extends ViewCommand<SettingsBlogPresenter.View> {

        OnNetworkUnreachableCommand() {
            super("onNetworkUnreachable", AddToEndStrategy.class);
        }

        @Override
        public void apply(SettingsBlogPresenter.View mvpView) {
            mvpView.onNetworkUnreachable();
        }
    }

    /**
     * Error messages are queued and forwarded like any other call, so every attached view and any
     * later one receives the same message.
     */
    @Override
    public void showError(String message) {
        ShowErrorCommand showErrorCommand
                = new ShowErrorCommand(message);
        mViewCommands.beforeApply(showErrorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (SettingsBlogPresenter.View view : mViews) {
            view.showError(message);
        }

        mViewCommands.afterApply(showErrorCommand);
    }

    /**
     * message holds the error text given to showError.
     */
    public class ShowErrorCommand extends ViewCommand<SettingsBlogPresenter.View> {
        public final String message;

        ShowErrorCommand(String message) {
            super("showError", AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(SettingsBlogPresenter.View mvpView) {
            mvpView.showError(message);
        }
    }
}
