/*
 * Stands between SettingsPresenter and its attached views. Each View method wraps the call in a
 * command, lets the command queue record it, forwards it to every attached view, and then marks it
 * applied. Commands queued while no view is attached are replayed later through each command's
 * apply.
 */
package se.cyroza.android.ui.settings;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

public class SettingsPresenter$View$$State extends MvpViewState<SettingsPresenter.View> implements SettingsPresenter.View {

    @Override
    public void onLoggedOut() {
        OnLoggedOutCommand command = new OnLoggedOutCommand();
        mViewCommands.beforeApply(command);

        // With no view attached, the method returns before afterApply, so the command stays in the
        // queue for replay to the next view that attaches.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (SettingsPresenter.View view : mViews) {
            view.onLoggedOut();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showError(String message) {
        ShowErrorCommand command = new ShowErrorCommand(message);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (SettingsPresenter.View view : mViews) {
            view.showError(message);
        }

        mViewCommands.afterApply(command);
    }

    public class ShowErrorCommand extends ViewCommand<SettingsPresenter.View> {
        public final String message;

        ShowErrorCommand(String message) {
            // AddToEndStrategy appends every call, so repeated errors are each kept and replayed
            // in order.
            super("showError", AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(SettingsPresenter.View mvpView) {
            mvpView.showError(message);
        }
    }

    public class OnLoggedOutCommand extends ViewCommand<SettingsPresenter.View> {
        OnLoggedOutCommand() {
            super("onLoggedOut", AddToEndStrategy.class);
        }

        @Override
        public void apply(SettingsPresenter.View mvpView) {
            mvpView.onLoggedOut();
        }
    }
}
