/*
 * Sits between StartPresenter and its views: each View method records a command and forwards the
 * call to every attached view. A call first goes to mViewCommands.beforeApply, which keeps it in
 * the queue so views attached later still receive it. If no view is attached, the method stops
 * there. Otherwise each view receives the call and afterApply runs. All three commands use
 * AddToEndStrategy, which appends every command to the end of the queue, so a view that attaches
 * later has the full history replayed in order. That history includes each showError call.
 */
package se.cyroza.android.ui.start;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

public class StartPresenter$View$$State extends MvpViewState<se.cyroza.android.ui.start.StartPresenter.View> implements se.cyroza.android.ui.start.StartPresenter.View {
    @Override
    public void toggleProgressBar(boolean show) {
        se.cyroza.android.ui.start.StartPresenter$View$$State.ToggleProgressBarCommand command = new se.cyroza.android.ui.start.StartPresenter$View$$State.ToggleProgressBarCommand(show);
        mViewCommands.beforeApply(command);


        // With no views attached, the command stays queued and afterApply is skipped. It will be
        // applied when a view attaches.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (se.cyroza.android.ui.start.StartPresenter.View view : mViews) {
            view.toggleProgressBar(show);
        }

        // Lets the command's strategy adjust the queue after delivery. With AddToEndStrategy the
        // command stays in the queue for replay.
        mViewCommands.afterApply(command);
    }




    @Override
    public void onItemsLoaded(java.util.List<java.lang.Integer> newItems) {
        OnItemsLoadedCommand command = new OnItemsLoadedCommand(newItems);
        mViewCommands.beforeApply(command);


        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (se.cyroza.android.ui.start.StartPresenter.View view : mViews) {
            view.onItemsLoaded(newItems);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showError(String message) {
        se.cyroza.android.ui.start.StartPresenter$View$$State.ShowErrorCommand command = new se.cyroza.android.ui.start.StartPresenter$View$$State.ShowErrorCommand(message);
        mViewCommands.beforeApply(command);


        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (se.cyroza.android.ui.start.StartPresenter.View view : mViews) {
            view.showError(message);
        }

        mViewCommands.afterApply(command);
    }

    public class ToggleProgressBarCommand extends ViewCommand<se.cyroza.android.ui.start.StartPresenter.View> {
        /**
         * Keeps the argument so that apply can repeat the call for a view that attaches later.
         */
        public final boolean show;

        ToggleProgressBarCommand(boolean show) {
            // The first argument names the command after its method, and the strategy class sets
            // how it is held in the queue.
            super("toggleProgressBar", AddToEndStrategy.class);
                        this.show = show;
        }

        @Override
        public void apply(se.cyroza.android.ui.start.StartPresenter.View mvpView) {
            mvpView.toggleProgressBar(show);
        }
    }

    public class OnItemsLoadedCommand extends ViewCommand<se.cyroza.android.ui.start.StartPresenter.View> {
        /**
         * Holds the same list object the presenter passed in, so a replay delivers that object
         * again.
         */
        public final java.util.List<java.lang.Integer> newItems;

        OnItemsLoadedCommand(java.util.List<java.lang.Integer> newItems) {
            super("onItemsLoaded", AddToEndStrategy.class);
                        this.newItems = newItems;
        }

        @Override
        public void apply(se.cyroza.android.ui.start.StartPresenter.View mvpView) {
            mvpView.onItemsLoaded(newItems);
        }
    }

    public class ShowErrorCommand extends ViewCommand<se.cyroza.android.ui.start.StartPresenter.View> {
        /**
         * Keeps the message so that replaying this command shows the same toast text again.
         */
        public final java.lang.String message;

        ShowErrorCommand(java.lang.String message) {
            super("showError", AddToEndStrategy.class);
                        this.message = message;
        }

        @Override
        public void apply(se.cyroza.android.ui.start.StartPresenter.View mvpView) {
            mvpView.showError(message);
        }
    }
}
