/*
 * Plugs into Batch push handling and hands both builder creation and notification id choice to
 * ElrelioNotificationBuilder.
 */
package com.elrelio.phoenix.android.utils.notifications;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

public class BatchNotificationInterceptor extends com.batch.android.BatchNotificationInterceptor {

    @Nullable
    @Override
    public NotificationCompat.Builder getPushNotificationCompatBuilder(
        @NonNull final Context context,
        @NonNull final NotificationCompat.Builder builder,
        @NonNull final Bundle payload,
        final int batchNotificationId) {

        // May be null; getBuilder returns null for pushes that should show no tray notification.
        return ElrelioNotificationBuilder.getBuilder(context, builder, payload, batchNotificationId);
    }

    @Override
    public int getPushNotificationId(
        @NonNull final Context context,
        final int batchNotificationId,
        @NonNull final Bundle payload) {

        // Conversation and message pushes get an id derived from their target, so a later push for
        // the same target reuses its id.
        return ElrelioNotificationBuilder.getPushNotificationId(context, batchNotificationId, payload);
    }
}
