package se.cyroza.android.ui.error.unauthorized;

/**
 * Sent when server responds with 401 status code.
 */
public class UnauthorizedEvent {
}
