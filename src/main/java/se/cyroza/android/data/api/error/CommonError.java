/*
 * Holds an error message that is read through its getter; nothing here assigns it.
 */
package se.cyroza.android.data.api.error;

public final class CommonError {
  private String message;

  public String getMessage() {
    return message;
  }
}
