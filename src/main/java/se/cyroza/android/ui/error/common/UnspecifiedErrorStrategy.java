/*
 * Logs any other throwable and keeps a message for display, with code 0 and no API-error flag.
 */
package se.cyroza.android.ui.error.common;

import io.reactivex.exceptions.CompositeException;

import timber.log.Timber;

public class UnspecifiedErrorStrategy implements ErrorStrategy {

  private String message;

  @Override
  public void handleThrowable(Throwable throwable) {
    Timber.e(throwable);
    // An RxJava CompositeException wraps several failures; only the first wrapped failure's
    // message is kept.
    if (throwable instanceof CompositeException) {
      CompositeException exception = (CompositeException) throwable;
      message = exception.getExceptions().get(0).getMessage();
    } else {
      message = throwable.getMessage();
    }
  }

  @Override
  public String getMessage() {
    return message;
  }

  @Override
  public int getCode() {
    return 0;
  }

  @Override
  public boolean isApiError() {
    return false;
  }
}
