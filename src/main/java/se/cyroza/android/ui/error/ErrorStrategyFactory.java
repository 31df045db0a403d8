/*
 * Maps a Throwable to the ErrorStrategy that handles it, using the kind of a NetworkException when
 * the throwable is one.
 */
package se.cyroza.android.ui.error;

import se.cyroza.android.data.exception.NetworkException;
import se.cyroza.android.ui.error.common.ErrorStrategy;
import se.cyroza.android.ui.error.common.HttpErrorStrategy;
import se.cyroza.android.ui.error.common.IOErrorStrategy;
import se.cyroza.android.ui.error.common.UnspecifiedErrorStrategy;

/**
 * Factory that chooses the appropriate {@link ErrorStrategy}
 */
public final class ErrorStrategyFactory {

    /**
     * The private constructor keeps the class static-only.
     */
    private ErrorStrategyFactory() {}

    /**
     * HTTP gives HttpErrorStrategy and NETWORK gives IOErrorStrategy. Any other kind, any other
     * throwable, and null, for which instanceof is false, fall through to
     * UnspecifiedErrorStrategy. Each call returns a new instance.
     */
    public static ErrorStrategy from(Throwable throwable) {
        if (throwable instanceof NetworkException) {
            final NetworkException.Kind kind = ((NetworkException) throwable).getKind();
            switch (kind) {
                case HTTP:
                    return new HttpErrorStrategy();
                case NETWORK:
                    return new IOErrorStrategy();
                default:
            }
        }

        return new UnspecifiedErrorStrategy();
    }
}
