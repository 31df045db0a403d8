/*
 * Sits between CommentsPresenter and its attached views. Each View call is wrapped in a command,
 * recorded in mViewCommands and forwarded to every attached view. The commands use
 * AddToEndStrategy, so they queue in order and can be replayed through apply onto views that
 * attach later.
 */
package se.cyroza.android.ui.comments;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

public class CommentsPresenter$View$$State extends MvpViewState<CommentsPresenter.View> implements CommentsPresenter.View {
    @Override
    public void showError(String message) {
        CommentsPresenter$View$$State.ShowErrorCommand showErrorCommand = new CommentsPresenter$View$$State.ShowErrorCommand(message);
        mViewCommands.beforeApply(showErrorCommand);

        // The command is recorded before this check, so it is queued even when no view is
        // attached. afterApply is then skipped.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(CommentsPresenter.View view : mViews) {
            view.showError(message);
        }

        mViewCommands.afterApply(showErrorCommand);
    }

    public class ShowErrorCommand extends ViewCommand<CommentsPresenter.View> {
        public final String message;

        ShowErrorCommand(String message) {
            super("showError", AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(CommentsPresenter.View mvpView) {
            mvpView.showError(message);
        }
    }
}
