/*
 * Contract for turning a throwable into a message, code and API-error flag, which are read after
 * handleThrowable.
 */
package se.cyroza.android.ui.error.common;

public interface ErrorStrategy {

  void handleThrowable(Throwable throwable);

  String getMessage();

  int getCode();

  boolean isApiError();
}
