/*
 * Holds a static helper that cancels a shown notification from its string id.
 */
package com.elrelio.core.notification;

import android.app.NotificationManager;
import android.content.Context;

public class NotificationUtils {

    private NotificationUtils() {

    }

    public static void cancelNotification(Context context, String id) {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Hashing matches the id BaseNotificationsFactory derives from the "type" extra, so
        // passing that type cancels it.
        nm.cancel(id.hashCode());
    }

}
