/*
 * Base Consumer<Throwable> for RxJava error callbacks. accept runs the subclass's handleError,
 * stores the strategy it returns, then runs the optional follow-up errorAction with the same
 * throwable.
 */
package se.cyroza.android.ui.error.action;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import se.cyroza.android.ui.error.common.ErrorStrategy;

/**
 * This class provides an implementation that obtains the error strategy associated
 * with the thrown exception
 */
public abstract class ErrorStrategyAction implements Consumer<Throwable> {

    /**
     * Overwritten on each accept and read back by callErrorStrategy.
     */
    private ErrorStrategy errorStrategy;
    private Consumer<Throwable> errorAction;

    public ErrorStrategyAction() {
    }

    public ErrorStrategyAction(Consumer<Throwable> errorAction) {
        this.errorAction = errorAction;
    }

    @Override
    public void accept(@NonNull Throwable throwable) throws Exception {
        errorStrategy = handleError(throwable);

        if (errorAction != null) {
            errorAction.accept(throwable);
        }
    }

    /**
     * The strategy is stored before errorAction runs, so it is returned even if errorAction
     * throws. Exceptions are printed, not rethrown. If handleError itself throws, the strategy
     * from an earlier call, or null, is returned.
     */
    public final ErrorStrategy callErrorStrategy(Throwable throwable) {
        try {
            accept(throwable);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return errorStrategy;
    }

    protected abstract ErrorStrategy handleError(Throwable throwable);
}
