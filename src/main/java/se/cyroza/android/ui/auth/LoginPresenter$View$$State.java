/*
 * Sits between LoginPresenter and its attached views. Each View call is wrapped in a command
 * object, recorded in mViewCommands, and then forwarded to every attached view. Both commands use
 * AddToEndStrategy, so they are kept in the queue in the order of the calls. When no view is
 * attached, the call is only recorded.
 */
package se.cyroza.android.ui.auth;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

public class LoginPresenter$View$$State extends MvpViewState<LoginPresenter.View> implements LoginPresenter.View {

    /**
     * @see LoginPresenter.View#onLoginSuccess()
     */
    public class OnLoginSuccessCommand extends ViewCommand<LoginPresenter.View> {

        OnLoginSuccessCommand() {
            super("onLoginSuccess", AddToEndStrategy.class);
        }

        @Override
        public void apply(LoginPresenter.View mvpView) {
            mvpView.onLoginSuccess();
        }
    }

    @Override
    public void onLoginSuccess() {
        OnLoginSuccessCommand onLoginSuccessCommand = new OnLoginSuccessCommand();
        // beforeApply records the command before any view is called, so it is kept even when no
        // view is attached.
        mViewCommands.beforeApply(onLoginSuccessCommand);

        if (mViews == null || mViews.isEmpty()) {
            // Returning here also skips afterApply for this command.
            return;
        }

        for(LoginPresenter.View view : mViews) {
            view.onLoginSuccess();
        }

        mViewCommands.afterApply(onLoginSuccessCommand);
    }

    /**
     * @see LoginPresenter.View#showError(String msg)
     */
    public class ShowErrorCommand extends ViewCommand<LoginPresenter.View> {
        public final String message;

        ShowErrorCommand(String message) {
            super("showError", AddToEndStrategy.class);
            // The message is stored in the command so it can be applied to a view later with the
            // same text.
            this.message = message;
        }

        @Override
        public void apply(LoginPresenter.View mvpView) {
            mvpView.showError(message);
        }
    }

    @Override
    public void showError(String msg) {
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(msg);
        mViewCommands.beforeApply(showErrorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(LoginPresenter.View view : mViews) {
            view.showError(msg);
        }

        mViewCommands.afterApply(showErrorCommand);
    }
}
