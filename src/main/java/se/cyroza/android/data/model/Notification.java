package se.cyroza.android.data.model;

/**
 * A notification item: its type and the number of items it stands for.
 */
public final class Notification {
    public final Notification.Type type;
    public final int count;

    public Notification(final Type type, final int count) {
        this.type = type;
        this.count = count;
    }

    /**
     * Says which kind of item count refers to.
     */
    public enum Type {
        NEW_COMMENTS,
        DRAFT
    }
}
