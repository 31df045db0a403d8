/*
 * Immutable pairing of an API error code with its message text.
 */
package se.cyroza.android.data.api.error;

public class ApiError {

  public final String errorCode;
  public final String message;

  public ApiError(String errorCode, String message) {
    this.errorCode = errorCode;
    this.message = message;
  }
}
