/*
 * Handles a throwable by picking and running its strategy, then shows the strategy's message in an
 * ErrorView.
 */
package se.cyroza.android.ui.error.action;

import io.reactivex.functions.Consumer;

import java.util.concurrent.CancellationException;

import se.cyroza.android.ui.error.ErrorStrategyFactory;
import se.cyroza.android.ui.error.ErrorView;
import se.cyroza.android.ui.error.common.ErrorStrategy;

public class UIErrorStrategyAction extends ErrorStrategyAction {

    private ErrorView errorView;

    public UIErrorStrategyAction(ErrorView errorView) {
        this.errorView = errorView;
    }

    public UIErrorStrategyAction(ErrorView errorView, Consumer<Throwable> errorAction) {
        super(errorAction);
        this.errorView = errorView;
    }

    @Override
    protected ErrorStrategy handleError(Throwable throwable) {
        final ErrorStrategy errorStrategy = ErrorStrategyFactory.from(throwable);
        errorStrategy.handleThrowable(throwable);

        final String message = errorStrategy.getMessage();

        // A null view or a CancellationException skips the display, but the strategy still runs
        // and is returned. A null message is shown as an empty string.
        if (errorView != null && !(throwable instanceof CancellationException)) {
            errorView.showError(message == null ? "" : message);
        }

        return errorStrategy;
    }
}
