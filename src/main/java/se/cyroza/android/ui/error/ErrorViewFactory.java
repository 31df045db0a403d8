/*
 * Declares one method that returns an ErrorView for showing errors.
 */
package se.cyroza.android.ui.error;

public interface ErrorViewFactory {

    ErrorView error();
}
