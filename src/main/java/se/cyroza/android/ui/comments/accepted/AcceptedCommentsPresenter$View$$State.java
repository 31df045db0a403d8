/*
 * Stands between AcceptedCommentsPresenter and its views. Every View method wraps its arguments in
 * a command, records it in mViewCommands under that command's strategy, calls the same method on
 * each attached view, and then reports the command as applied. The strategy decides what is kept
 * for replay to views that attach later: AddToEndStrategy commands stay, while
 * OneExecutionStateStrategy commands are dropped once applied. If no view is attached, a method
 * returns before afterApply, so the recorded command waits until a view attaches.
 */
package se.cyroza.android.ui.comments.accepted;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

import java.util.List;

import se.cyroza.android.data.model.Comment;

public class AcceptedCommentsPresenter$View$$State extends MvpViewState<AcceptedCommentsPresenter.View> implements AcceptedCommentsPresenter.View {
    @Override
    public void toggleProgressBar(boolean show) {
        ToggleProgressBarCommand toggleProgressBarCommand = new ToggleProgressBarCommand(show);
        // Recorded before the check for views, so a call made while no view is attached is not
        // lost.
        mViewCommands.beforeApply(toggleProgressBarCommand);

        // Returning here skips afterApply, so the command stays pending and is applied when a view
        // attaches.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        // Each attached view receives the same call with the same arguments.
        for (AcceptedCommentsPresenter.View view : mViews) {
            view.toggleProgressBar(show);
        }

        // afterApply lets the strategy keep or drop the command once every attached view has run
        // it.
        mViewCommands.afterApply(toggleProgressBarCommand);
    }

    @Override
    public void onCommentsLoaded(List<Comment> comments, int numberComments) {
        OnCommentsLoadedCommand onCommentsLoadedCommand = new OnCommentsLoadedCommand(comments, numberComments);
        mViewCommands.beforeApply(onCommentsLoadedCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (AcceptedCommentsPresenter.View view : mViews) {
            view.onCommentsLoaded(comments, numberComments);
        }

        mViewCommands.afterApply(onCommentsLoadedCommand);
    }

    @Override
    public void onDeleted(int position, int numberComments) {
        // The position and the new total are stored so that a pending command can be applied later
        // with the same values.
        OnDeletedCommand onDeletedCommand = new OnDeletedCommand(position, numberComments);
        mViewCommands.beforeApply(onDeletedCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (AcceptedCommentsPresenter.View view : mViews) {
            view.onDeleted(position, numberComments);
        }

        mViewCommands.afterApply(onDeletedCommand);
    }

    @Override
    public void onNetworkUnreachable() {
        // Network failures from delete, block, reportSpam and loadMoreComments all pass through
        // here. With one-time execution, they are not shown again once applied.
        OnNetworkUnreachableCommand onNetworkUnreachableCommand = new OnNetworkUnreachableCommand();
        mViewCommands.beforeApply(onNetworkUnreachableCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (AcceptedCommentsPresenter.View view : mViews) {
            view.onNetworkUnreachable();
        }

        mViewCommands.afterApply(onNetworkUnreachableCommand);
    }

    @Override
    public void showError(String message) {
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(message);
        mViewCommands.beforeApply(showErrorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (AcceptedCommentsPresenter.View view : mViews) {
            view.showError(message);
        }

        mViewCommands.afterApply(showErrorCommand);
    }

    /**
     * AddToEndStrategy appends every call and replaces none. Replay repeats those calls in order,
     * including every onCommentsLoaded. The tag string matches the method name.
     */
    public class ToggleProgressBarCommand extends ViewCommand<AcceptedCommentsPresenter.View> {
        public final boolean show;

        ToggleProgressBarCommand(boolean show) {
            super("toggleProgressBar", AddToEndStrategy.class);
            this.show = show;
        }

        /**
         * Replay calls apply, which forwards the stored value to the single view being restored.
         */
        @Override
        public void apply(AcceptedCommentsPresenter.View mvpView) {
            mvpView.toggleProgressBar(show);
        }
    }

    /**
     * Holds the list reference and the total as they were passed, so replay hands the same list
     * object to the new view.
     */
    public class OnCommentsLoadedCommand extends ViewCommand<AcceptedCommentsPresenter.View> {
        public final List<Comment> commentList;
        public final int count;

        OnCommentsLoadedCommand(List<Comment> commentList, int count) {
            super("onCommentsLoaded", AddToEndStrategy.class);
            this.commentList = commentList;
            this.count = count;
        }

        @Override
        public void apply(AcceptedCommentsPresenter.View mvpView) {
            mvpView.onCommentsLoaded(commentList, count);
        }
    }

    /**
     * Runs once (OneExecutionStateStrategy): the position applies only to the list as it was
     * when the call was made, so it is never replayed.
     */
    public class OnDeletedCommand extends ViewCommand<AcceptedCommentsPresenter.View> {
        public final int position;
        public final int count;

        OnDeletedCommand(int position, int count) {
            super("onDeleted", OneExecutionStateStrategy.class);
            this.position = position;
            this.count = count;
        }

        @Override
        public void apply(AcceptedCommentsPresenter.View mvpView) {
            mvpView.onDeleted(position, count);
        }
    }

    /**
     * Carries no data. Each occurrence is shown once and not replayed.
     */
    public class OnNetworkUnreachableCommand extends ViewCommand<AcceptedCommentsPresenter.View> {
        OnNetworkUnreachableCommand() {
            super("onNetworkUnreachable", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(AcceptedCommentsPresenter.View mvpView) {
            mvpView.onNetworkUnreachable();
        }
    }

    /**
     * Kept under AddToEndStrategy, so an error message is shown again as a toast when a view
     * reattaches.
     */
    public class ShowErrorCommand extends ViewCommand<AcceptedCommentsPresenter.View> {
        public final String message;

        ShowErrorCommand(String message) {
            super("showError", AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(AcceptedCommentsPresenter.View mvpView) {
            mvpView.showError(message);
        }
    }
}
