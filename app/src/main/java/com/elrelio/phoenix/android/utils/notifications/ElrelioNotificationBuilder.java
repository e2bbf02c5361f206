/*
 * Decides how a push payload becomes a notification. It sets icon and colour, then reads the type,
 * the target and a JSON counters string. In the foreground, counters and conversation or message
 * pushes are posted as EventBus events, and those two types return no builder. In the background,
 * such pushes with a target get a tap intent that opens ConversationDetailActivity. Every path
 * except those two foreground cases passes through getDefaultBuilder's silent check.
 * getPushNotificationId uses the target's hash, the same value used as the PendingIntent request
 * code.
 */
package com.elrelio.phoenix.android.utils.notifications;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.domain.event.ConversationCreatedEvent;
import com.elrelio.phoenix.android.domain.event.NewMessageEvent;
import com.elrelio.phoenix.android.domain.event.UpdateCountersEvent;
import com.elrelio.phoenix.android.modules.conversation.conversationDetail.ConversationDetailActivity;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public class ElrelioNotificationBuilder {

    public static final String KEY_COUNTERS = "counters";
    public static final String KEY_TYPE = "type";
    public static final String KEY_SILENT = "silent";
    public static final String KEY_TARGET = "target";
    public static final String KEY_MESSAGES = "messages";
    public static final String KEY_NOTIFICATIONS = "notifications";

    public static final String TYPE_MESSAGE = "message";
    public static final String TYPE_NOTIFICATION = "notification";
    public static final String TYPE_CONVERSATION = "conversation";

    @Nullable
    public static NotificationCompat.Builder getBuilder(final Context context,
                                                        final NotificationCompat.Builder builder,
                                                        final Bundle payload,
                                                        final int notificationId) {

        NotificationCompat.Builder customBuilder;

        // Set on the incoming builder before any branch, so every non-null builder returned
        // carries them.
        builder.setSmallIcon(R.drawable.ic_notification_icon);
        builder.setColor(context.getResources().getColor(R.color.saiyen_god));

        final String type = payload.getString(KEY_TYPE);
        final String target = payload.getString(KEY_TARGET);

        JsonObject counter = null;

        try {
            JsonParser parser = new JsonParser();
            // requireNonNull turns a missing counters key into a NullPointerException that is
            // caught below, as is malformed JSON, leaving counter null and skipping the counter
            // update.
            counter = parser.parse(Objects.requireNonNull(payload.getString(KEY_COUNTERS))).getAsJsonObject();
        } catch (NullPointerException | JsonParseException exception) {
            //Can't parse counter
        }

        // If the application in the foreground
        if (Foreground.get().isForeground()) {

            if (counter != null) {
                final Integer messages = counter.get(KEY_MESSAGES).getAsInt();
                final Integer notifications = counter.get(KEY_NOTIFICATIONS).getAsInt();
                // Example: counters {"messages":3,"notifications":1} posts UpdateCountersEvent(3,
                // 1).
                EventBus.getDefault().post(new UpdateCountersEvent(messages, notifications));
            }

            if (type != null) {
                switch (type) {
                    case TYPE_CONVERSATION:
                        EventBus.getDefault().post(new ConversationCreatedEvent(target));
                        // No builder is returned, so the push reaches the app only through the
                        // posted event.
                        customBuilder = null;
                        break;
                    case TYPE_MESSAGE:
                        EventBus.getDefault().post(new NewMessageEvent(target, 0));
                        customBuilder = null;
                        break;
                    default:
                        customBuilder = getDefaultBuilder(context, builder, payload, notificationId);
                }
            } else {
                customBuilder = getDefaultBuilder(context, builder, payload, notificationId);
            }
        } else {

            // The target is required because it becomes both the conversation id extra and the
            // request code.
            if (type != null && target != null &&
                    (type.equals(TYPE_CONVERSATION) || type.equals(TYPE_MESSAGE))) {

                final Intent intent = new Intent(context, ConversationDetailActivity.class);
                intent.putExtra("conversationId", target);
                final PendingIntent pendingIntent = PendingIntent.getActivity(
                        context, target.hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT);

                builder.setContentIntent(pendingIntent);
            }

            // Background pushes of every type still go through the silent check.
            customBuilder = getDefaultBuilder(context, builder, payload, notificationId);
        }

        return customBuilder;
    }

    public static int getPushNotificationId(final Context context, final int notificationId, final Bundle payload) {
        final String type = payload.getString(KEY_TYPE);
        final String target = payload.getString(KEY_TARGET);

        // Same condition as the background branch of getBuilder, so the notification id matches
        // the PendingIntent request code.
        if (type != null && target != null &&
                (type.equals(TYPE_CONVERSATION) || type.equals(TYPE_MESSAGE))) {
            // Example: two message pushes with target "abc" both get "abc".hashCode(), so the
            // second replaces the first in the tray.
            return target.hashCode();
        } else {
            return notificationId;
        }
    }

    public static NotificationCompat.Builder getDefaultBuilder(final Context context, final NotificationCompat.Builder builder, final Bundle payload, final int notificationId) {
        NotificationCompat.Builder customBuilder;
        // If silent mode is true then do not display system tray notification.
        if (payload.getString(KEY_SILENT, "false").equals("true")) {
            customBuilder = null;
        } else {
            customBuilder = builder;
        }
        return customBuilder;
    }

}
