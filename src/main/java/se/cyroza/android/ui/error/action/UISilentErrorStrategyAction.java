/*
 * Handles a throwable by picking and running its strategy, then reports the message to an
 * ErrorViewSilent. It passes along the useUi flag fixed at construction.
 */
package se.cyroza.android.ui.error.action;

import se.cyroza.android.ui.error.ErrorStrategyFactory;
import se.cyroza.android.ui.error.ErrorViewSilent;
import se.cyroza.android.ui.error.common.ErrorStrategy;

public class UISilentErrorStrategyAction extends ErrorStrategyAction {

    private ErrorViewSilent errorView;
    private final boolean useUi;

    public UISilentErrorStrategyAction(ErrorViewSilent errorView, final boolean useUI) {
        this.errorView = errorView;
        this.useUi = useUI;
    }

    @Override
    protected ErrorStrategy handleError(Throwable throwable) {
        final ErrorStrategy errorStrategy = ErrorStrategyFactory.from(throwable);
        errorStrategy.handleThrowable(throwable);

        final String message = errorStrategy.getMessage();

        // No CancellationException check is made here, and a null message is passed on as an empty
        // string.
        if (errorView != null) {
            errorView.showError(message == null ? "" : message, useUi);
        }

        return errorStrategy;
    }
}
