/*
 * Unchecked exception that carries only a message and no cause.
 */
package se.cyroza.android.ui.error;

public class OutdatedConnectionException extends RuntimeException {

    public OutdatedConnectionException(String message) {
        super(message);
    }
}
