/*
 * Declares showError with a flag telling whether the UI should be used.
 */
package se.cyroza.android.ui.error;

public interface ErrorViewSilent {

    void showError(String message, boolean useUI);
}
