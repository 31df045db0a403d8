/*
 * Sits between SplashPresenter and its attached views. Each View method wraps its arguments in a
 * command, registers it with the command queue, forwards the call to every attached view, then
 * notifies the queue again. Every command uses AddToEndStrategy and can replay its call through
 * apply, so a view that attaches later still receives it.
 */
package se.cyroza.android.ui.splash;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

import java.util.Iterator;

import se.cyroza.android.data.model.Account;

/**
 * This is generated code. Do not modify!
 */
public class SplashPresenter$View$$State extends MvpViewState<SplashPresenter.View> implements SplashPresenter.View {
    public SplashPresenter$View$$State() {
    }

    public void initialDataLoaded(Account account) {
        InitialDataLoadedCommand initialDataLoadedCommand = new InitialDataLoadedCommand(account);
        this.mViewCommands.beforeApply(initialDataLoadedCommand);
        // With no attached view the command is only queued and afterApply is skipped; it reaches
        // the next view that attaches.
        if(this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        // Forwards to each attached view in turn, so two attached views both receive the same
        // account.
        Iterator iterator = this.mViews.iterator();

        while(iterator.hasNext()) {
            SplashPresenter.View view = (SplashPresenter.View)iterator.next();
            view.initialDataLoaded(account);
        }

        this.mViewCommands.afterApply(initialDataLoadedCommand);
    }

    public void blogLoadError(int errorTitle, int errorMessage) {
        // Resource ids are passed, not text, so each view resolves them in its own context.
        BlogLoadErrorCommand blogLoadErrorCommand = new BlogLoadErrorCommand(errorTitle, errorMessage);
        this.mViewCommands.beforeApply(blogLoadErrorCommand);
        if(this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        Iterator iterator = this.mViews.iterator();

        while(iterator.hasNext()) {
            SplashPresenter.View view = (SplashPresenter.View)iterator.next();
            view.blogLoadError(errorTitle, errorMessage);
        }

        this.mViewCommands.afterApply(blogLoadErrorCommand);
    }

    public void showLogin() {
        ShowLoginCommand showLoginCommand = new ShowLoginCommand();
        this.mViewCommands.beforeApply(showLoginCommand);
        if(this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        Iterator iterator = this.mViews.iterator();

        while(iterator.hasNext()) {
            SplashPresenter.View view = (SplashPresenter.View)iterator.next();
            view.showLogin();
        }

        this.mViewCommands.afterApply(showLoginCommand);
    }

    public void showError(String error) {
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(error);
        this.mViewCommands.beforeApply(showErrorCommand);
        if(this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        Iterator iterator = this.mViews.iterator();

        while(iterator.hasNext()) {
            SplashPresenter.View view = (SplashPresenter.View)iterator.next();
            view.showError(error);
        }

        this.mViewCommands.afterApply(showErrorCommand);
    }

    /**
     * Holds the account so a replay passes the same object to a newly attached view.
     */
    public class InitialDataLoadedCommand extends ViewCommand<SplashPresenter.View> {
        public final Account account;

        InitialDataLoadedCommand(Account account) {
            // The tag initialDataLoaded names this command in the queue; AddToEndStrategy appends
            // it after earlier commands.
            super("initialDataLoaded", AddToEndStrategy.class);
            this.account = account;
        }

        public void apply(SplashPresenter.View mvpView) {
            mvpView.initialDataLoaded(this.account);
        }
    }

    /**
     * Keeps the title and message ids under shorter field names; apply passes them back in the
     * same order.
     */
    public class BlogLoadErrorCommand extends ViewCommand<SplashPresenter.View> {
        public final int title;
        public final int message;

        BlogLoadErrorCommand(int title, int message) {
            super("blogLoadError", AddToEndStrategy.class);
            this.title = title;
            this.message = message;
        }

        public void apply(SplashPresenter.View mvpView) {
            mvpView.blogLoadError(this.title, this.message);
        }
    }

    /**
     * Carries no data; replaying it just calls showLogin again.
     */
    public class ShowLoginCommand extends ViewCommand<SplashPresenter.View> {
        ShowLoginCommand() {
            super("showLogin", AddToEndStrategy.class);
        }

        public void apply(SplashPresenter.View mvpView) {
            mvpView.showLogin();
        }
    }

    /**
     * Stores the error text under the name message and replays it through showError.
     */
    public class ShowErrorCommand extends ViewCommand<SplashPresenter.View> {
        public final String message;

        ShowErrorCommand(String message) {
            super("showError", AddToEndStrategy.class);
            this.message = message;
        }

        public void apply(SplashPresenter.View mvpView) {
            mvpView.showError(this.message);
        }
    }
}
