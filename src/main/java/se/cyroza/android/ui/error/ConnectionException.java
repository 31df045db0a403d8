/*
 * Unchecked exception carrying a message and a cause, as a subtype of IllegalStateException.
 */
package se.cyroza.android.ui.error;

public class ConnectionException extends IllegalStateException {

    public ConnectionException(String message, Throwable cause) {
        super(message, cause);
    }
}
