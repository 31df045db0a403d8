/*
 * Declares showError, which receives a message to present to the user.
 */
package se.cyroza.android.ui.error;

public interface ErrorView {

    void showError(String message);
}
