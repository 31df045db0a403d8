package se.cyroza.android.data.api.error;

/**
 * Carries one message string, set at construction and read back through getMessage.
 */
public class ServerErrorEvent {
    private String message;
    public ServerErrorEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return this.message;
    }
}
