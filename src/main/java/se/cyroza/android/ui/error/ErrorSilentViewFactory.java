/*
 * Declares one method that returns an ErrorViewSilent for reporting errors.
 */
package se.cyroza.android.ui.error;

public interface ErrorSilentViewFactory {

    ErrorViewSilent errorSilent();
}
