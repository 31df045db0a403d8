/*
 * Turns a NetworkException into a message, HTTP status code and API-error flag that callers read
 * after handleThrowable. A 401 response is broadcast through the shared UnauthorizedEventTracker
 * and no message is taken from it. Any other failure tries to read the error body as CommonError
 * and falls back to the exception's own message.
 */
package se.cyroza.android.ui.error.common;

import android.support.annotation.Nullable;

import com.google.gson.JsonParseException;

import java.io.IOException;

import javax.inject.Inject;

import retrofit2.Response;

import se.cyroza.android.App;
import se.cyroza.android.data.api.error.CommonError;
import se.cyroza.android.data.exception.NetworkException;
import se.cyroza.android.ui.error.unauthorized.UnauthorizedEventTracker;

import timber.log.Timber;

public class HttpErrorStrategy implements ErrorStrategy {

  public static final int UN_AUTHORIZE_ERROR_CODE = 401;
  private String message;
  private int code;
  private boolean isApiError;

  @Inject
  UnauthorizedEventTracker unauthorizedEventTracker;

  /**
   * Injection has to run here because handleThrowable uses the tracker when a 401 arrives.
   */
  public HttpErrorStrategy() {
    App.getAppComponent().inject(this);
  }

  @Override
  public void handleThrowable(Throwable throwable) {
    // Callers must pass a NetworkException; any other throwable fails this cast.
    NetworkException networkException = (NetworkException) throwable;
    Timber.e(networkException);
    Response response = networkException.getResponse();
    // Without a response the status check is skipped and code keeps its current value.
    if (response != null) {
      code = response.code();
      if (code == UN_AUTHORIZE_ERROR_CODE) {
        unauthorizedEventTracker.send();
        return;
      }
    }
    try {
      CommonError error = networkException.getErrorBodyAs(CommonError.class);
      message = error.getMessage();
      // Only a body that parses as CommonError marks the error as coming from the API.
      isApiError = true;
    } catch (JsonParseException | IOException e) {
      e.printStackTrace();
      message = networkException.getMessage();
    }
  }

  @Override
  @Nullable
  public String getMessage() {
    return message;
  }

  @Override
  public int getCode() {
    return code;
  }

  @Override
  public boolean isApiError() {
    return isApiError;
  }
}
