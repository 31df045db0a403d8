/*
 * Builds the display text for a notification from its type and count. A count above 1 picks the
 * plural string and anything else picks the singular one, with the count passed as the format
 * argument. Types other than new comments and drafts yield null, which callers must handle.
 */
package se.cyroza.android.ui.util;

import android.content.Context;
import android.support.annotation.NonNull;

import javax.annotation.Nullable;

import se.cyroza.android.R;
import se.cyroza.android.data.model.Notification;

public class NotificationUtil {

    @Nullable
    public static String format(@NonNull Context context, @NonNull Notification notification) {
        switch (notification.type) {
            case NEW_COMMENTS:
                return context.getString(
                        notification.count > 1 ?
                                R.string.fmt_new_comments_notif_plural : R.string.fmt_new_comments_notif,
                        notification.count);
            case DRAFT:
                return context.getString(
                        notification.count > 1 ?
                                R.string.fmt_draft_ready_to_publish_plural : R.string.fmt_draft_ready_to_publish,
                        notification.count);

            default:
                // Any type not handled above gives null rather than text.
                return null;
        }
    }

}
