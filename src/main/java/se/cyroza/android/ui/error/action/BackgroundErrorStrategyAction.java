/*
 * Handles a throwable without any view. It picks the strategy from ErrorStrategyFactory, lets the
 * strategy process the throwable, and returns it for ErrorStrategyAction to store.
 */
package se.cyroza.android.ui.error.action;

import io.reactivex.functions.Consumer;

import se.cyroza.android.ui.error.ErrorStrategyFactory;
import se.cyroza.android.ui.error.common.ErrorStrategy;

public class BackgroundErrorStrategyAction extends ErrorStrategyAction {

    /**
     * Builds the action with no follow-up, so errorAction stays null.
     */
    public BackgroundErrorStrategyAction() {

    }

    public BackgroundErrorStrategyAction(Consumer<Throwable> errorAction) {
        super(errorAction);
    }

    @Override
    protected ErrorStrategy handleError(Throwable throwable) {
        final ErrorStrategy errorStrategy = ErrorStrategyFactory.from(throwable);
        errorStrategy.handleThrowable(throwable);

        return errorStrategy;
    }
}
