package se.cyroza.android.service.connector;

/**
 * Provided by AppModule; nothing in the app uses it yet.
 */
public class ConnectorManager {
}
