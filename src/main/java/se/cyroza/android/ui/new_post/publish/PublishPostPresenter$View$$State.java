/*
 * Stands between PublishPostPresenter and its real views, turning each view call into a command
 * object that is recorded and then forwarded to every attached view. Each command is built with
 * AddToEndStrategy, so the library appends it to its command queue and replays the queue, in
 * order, to views that attach later. Every method follows the same steps: build the command,
 * record it with beforeApply, stop if no view is attached, call each view, then afterApply.
 */
package se.cyroza.android.ui.new_post.publish;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

public class PublishPostPresenter$View$$State extends MvpViewState<PublishPostPresenter.View> implements PublishPostPresenter.View {

    @Override
    public void toggleProgressDialog(boolean show) {
        // beforeApply runs before the empty-view check, so a call made while no view is attached
        // is still queued and reaches the next view that attaches.
        ToggleProgressDialogCommand command = new ToggleProgressDialogCommand(show); mViewCommands.beforeApply(command);
        // With no views, the recorded command is the only effect; afterApply is skipped.
        if (mViews == null || mViews.isEmpty()) { return; }
        for(PublishPostPresenter.View view : mViews) { view.toggleProgressDialog(show); }
        mViewCommands.afterApply(command);
    }

    @Override
    public void onPublished(boolean isDraft) {
        // isDraft is stored in the command, so a view attaching later receives the same draft
        // flag.
        OnPublishedCommand command = new OnPublishedCommand(isDraft); mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) { return; }
        for(PublishPostPresenter.View view : mViews) { view.onPublished(isDraft); }
        mViewCommands.afterApply(command);
    }

    @Override
    public void onCategoriesLoaded(String defaultCategory) {
        OnCategoriesLoadedCommand command = new OnCategoriesLoadedCommand(defaultCategory); mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) { return; }
        for(PublishPostPresenter.View view : mViews) { view.onCategoriesLoaded(defaultCategory); }
        mViewCommands.afterApply(command);
    }

    @Override
    public void onNetworkUnreachable() {
        OnNetworkUnreachableCommand command = new OnNetworkUnreachableCommand(); mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) { return; }
        for(PublishPostPresenter.View view : mViews) { view.onNetworkUnreachable(); }
        mViewCommands.afterApply(command);
    }

    @Override
    public void showError(String message) {
        // The message is stored as given, null included, and passed unchanged on each replay.
        ShowErrorCommand command = new ShowErrorCommand(message); mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) { return; }
        for(PublishPostPresenter.View view : mViews) { view.showError(message); }
        mViewCommands.afterApply(command);
    }

    /**
     * Each command class holds the call's arguments in final fields and replays them through
     * apply. The name string passed to super is the tag the library's strategies use to match
     * commands of the same kind.
     */
    public class ToggleProgressDialogCommand extends ViewCommand<PublishPostPresenter.View> {
        public final boolean show;

        ToggleProgressDialogCommand(boolean show) {
            // Under AddToEndStrategy every toggle is kept, so a late view replays each show and
            // hide in order and ends in the last requested state.
            super("toggleProgressDialog", AddToEndStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(PublishPostPresenter.View mvpView) {
            mvpView.toggleProgressDialog(show);
        }
    }

    public class OnPublishedCommand extends ViewCommand<PublishPostPresenter.View> {
        public final boolean isDraft;

        OnPublishedCommand(boolean isDraft) {
            super("onPublished", AddToEndStrategy.class);
            this.isDraft = isDraft;
        }

        @Override
        public void apply(PublishPostPresenter.View mvpView) {
            mvpView.onPublished(isDraft);
        }
    }

    public class OnCategoriesLoadedCommand extends ViewCommand<PublishPostPresenter.View> {
        public final String defaultCategory;

        OnCategoriesLoadedCommand(String defaultCategory) {
            super("onCategoriesLoaded", AddToEndStrategy.class);
            this.defaultCategory = defaultCategory;
        }

        @Override
        public void apply(PublishPostPresenter.View mvpView) {
            mvpView.onCategoriesLoaded(defaultCategory);
        }
    }

    /**
     * This command takes no arguments, so each replay just calls onNetworkUnreachable again.
     */
    public class OnNetworkUnreachableCommand extends ViewCommand<PublishPostPresenter.View> {
        OnNetworkUnreachableCommand() {
            super("onNetworkUnreachable", AddToEndStrategy.class);
        }

        @Override
        public void apply(PublishPostPresenter.View mvpView) {
            mvpView.onNetworkUnreachable();
        }
    }

    public class ShowErrorCommand extends ViewCommand<PublishPostPresenter.View> {
        public final String message;

        ShowErrorCommand(String message) {
            super("showError", AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(PublishPostPresenter.View mvpView) {
            mvpView.showError(message);
        }
    }
}
