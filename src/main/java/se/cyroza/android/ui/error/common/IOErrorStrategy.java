/*
 * Handles I/O failures by logging the throwable and keeping its message; the code is always 0 and
 * the result is never reported as an API error.
 */
package se.cyroza.android.ui.error.common;

import android.support.annotation.Nullable;

import timber.log.Timber;

public class IOErrorStrategy implements ErrorStrategy {

  private String message;

  @Override
  public void handleThrowable(Throwable throwable) {
    Timber.e(throwable);
    message = throwable.getMessage();
  }

  @Override
  @Nullable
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
