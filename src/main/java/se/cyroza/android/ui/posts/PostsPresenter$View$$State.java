/*
 * Sits between PostsPresenter and its attached views. Each showError call is recorded as a command
 * and then forwarded to every attached view, so views that attach later can have it replayed.
 * ShowErrorCommand holds the message and uses the add-to-end strategy, so every error is appended
 * to the stored commands.
 */
package se.cyroza.android.ui.posts;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

public class PostsPresenter$View$$State extends MvpViewState<PostsPresenter.View> implements PostsPresenter.View {

    public class ShowErrorCommand extends ViewCommand<PostsPresenter.View> {
        public final String message;

        ShowErrorCommand(String message) {
            super("showError", AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(PostsPresenter.View mvpView) {
            mvpView.showError(message);
        }
    }

    @Override
    public void showError(String message) {
        ShowErrorCommand command = new ShowErrorCommand(message);
        // The command is recorded before delivery, so it is kept for replay even when no view is
        // attached.
        mViewCommands.beforeApply(command);

        // With no views there is nothing to deliver, and afterApply is skipped.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (PostsPresenter.View view : mViews) {
            view.showError(message);
        }

        mViewCommands.afterApply(command);
    }
}
