// Stand-in for the Batch push SDK's com.batch.android.BatchNotificationInterceptor (batch-sdk,
// which no registry serves).
package com.batch.android;

import android.content.Context;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

/**
 * Lets an app change a Batch push notification before it shows. By default the notification
 * shows as Batch built it, under Batch's id.
 */
public abstract class BatchNotificationInterceptor {

    /**
     * The builder to show, or null to show nothing.
     */
    public NotificationCompat.Builder getPushNotificationCompatBuilder(Context context,
                                                                       NotificationCompat.Builder defaultBuilder,
                                                                       Bundle pushIntentExtras,
                                                                       int notificationId) {
        return defaultBuilder;
    }

    public int getPushNotificationId(Context context, int defaultId, Bundle pushIntentExtras) {
        return defaultId;
    }
}
