/*
 * Implements the presenter's view interface so every call the presenter makes follows one pattern.
 * The arguments are wrapped in a command, the queue records it, the call is forwarded to each
 * attached view, and the queue's after step runs. Each command carries its method name and a
 * strategy, and its apply replays the stored arguments on a view. When no view is attached, a
 * method returns right after recording, so the after step is skipped.
 */
package se.cyroza.android.ui.posts.categories.new_category;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

import se.cyroza.android.data.model.Category;

/**
 * Sits between the presenter and the activity. Every call becomes a command kept in a queue, so a
 * view that attaches later, for example after rotation, gets it replayed, unless its strategy
 * runs it only once.
 */
public class NewCategoryPresenter$View$$State extends MvpViewState<NewCategoryPresenter.View> implements NewCategoryPresenter.View {
    @Override
    public void toggleProgressBar(boolean show) {
        com.arellomobile.mvp.viewstate.ViewCommand<NewCategoryPresenter.View> command =
                new NewCategoryPresenter$View$$State.ToggleProgressBarCommand(show);

        // beforeApply runs first, so the command is recorded whether or not a view is attached at
        // this moment.
        mViewCommands.beforeApply(command);

        // With no attached view the call stops here. The recorded command reaches the next view
        // that attaches, as its strategy allows.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(NewCategoryPresenter.View view: mViews){
            view.toggleProgressBar(show);
        }

        // The strategy's after step runs only once the command has reached the attached views; for
        // one-run strategies, this is where the command leaves the queue.
        mViewCommands.afterApply(command);
    }

    public class ToggleProgressBarCommand extends ViewCommand<NewCategoryPresenter.View> {
        /**
         * The stored argument that apply replays on a view that attaches later.
         */
        public final boolean show;

        ToggleProgressBarCommand(boolean show) {
            // AddToEnd keeps every toggle in order, so a replay runs the whole sequence; for
            // example, show followed by hide leaves the dialog hidden.
            super("toggleProgressBar", AddToEndStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(NewCategoryPresenter.View mvpView) {
            mvpView.toggleProgressBar(show);
        }
    }

    @Override
    public void onCategoryCreated(Category category) {
        com.arellomobile.mvp.viewstate.ViewCommand<NewCategoryPresenter.View> command =
                new NewCategoryPresenter$View$$State.OnCategoryCreatedCommand(category);

        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(NewCategoryPresenter.View view: mViews){
            view.onCategoryCreated(category);
        }

        mViewCommands.afterApply(command);
    }

    public class OnCategoryCreatedCommand extends ViewCommand<NewCategoryPresenter.View> {
        public final Category category;

        OnCategoryCreatedCommand(Category category) {
            // Under AddToEnd the command stays queued after delivery, so a view that attaches
            // later receives the created category again.
            super("onCategoryCreated", AddToEndStrategy.class);
            this.category = category;
        }

        @Override
        public void apply(NewCategoryPresenter.View mvpView) {
            mvpView.onCategoryCreated(category);
        }
    }

    @Override
    public void onCategoryUpdated(String newCategoryName) {
        com.arellomobile.mvp.viewstate.ViewCommand<NewCategoryPresenter.View> command =
                new NewCategoryPresenter$View$$State.OnCategoryUpdatedCommand(newCategoryName);

        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(NewCategoryPresenter.View view: mViews){
            view.onCategoryUpdated(newCategoryName);
        }

        mViewCommands.afterApply(command);
    }

    public class OnCategoryUpdatedCommand extends ViewCommand<NewCategoryPresenter.View> {
        public final String newCategoryName;

        OnCategoryUpdatedCommand(String newCategoryName) {
            // Unlike creation, the update runs once: a reattached view does not run the rename
            // request again.
            super("onCategoryUpdated", OneExecutionStateStrategy.class);
            this.newCategoryName = newCategoryName;
        }

        @Override
        public void apply(NewCategoryPresenter.View mvpView) {
            mvpView.onCategoryUpdated(newCategoryName);
        }
    }

    @Override
    public void onNetworkUnreachable() {
        com.arellomobile.mvp.viewstate.ViewCommand<NewCategoryPresenter.View> command =
                new NewCategoryPresenter$View$$State.OnNetworkUnreachableCommand();

        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(NewCategoryPresenter.View view: mViews){
            view.onNetworkUnreachable();
        }

        mViewCommands.afterApply(command);
    }

    public class OnNetworkUnreachableCommand extends ViewCommand<NewCategoryPresenter.View> {
        OnNetworkUnreachableCommand() {
            // This command has no arguments to store. It runs once, so a reattached view is not
            // warned again.
            super("onNetworkUnreachable", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(NewCategoryPresenter.View mvpView) {
            mvpView.onNetworkUnreachable();
        }
    }

    @Override
    public void showError(String message) {
        com.arellomobile.mvp.viewstate.ViewCommand<NewCategoryPresenter.View> command =
                new NewCategoryPresenter$View$$State.ShowErrorCommand(message);

        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(NewCategoryPresenter.View view: mViews){
            view.showError(message);
        }

        mViewCommands.afterApply(command);
    }

    public class ShowErrorCommand extends ViewCommand<NewCategoryPresenter.View> {
        public final String message;

        ShowErrorCommand(String message) {
            // Runs once, so an error that was already shown does not reappear after the view
            // reattaches.
            super("showError", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(NewCategoryPresenter.View mvpView) {
            mvpView.showError(message);
        }
    }

}
