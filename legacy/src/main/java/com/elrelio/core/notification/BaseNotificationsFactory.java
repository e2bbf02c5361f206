/*
 * Turns an incoming push intent into an Android notification, showing it only when the intent's
 * "recipient" extra equals the graph id stored at login. getNotification runs the received hook,
 * checks showNotification, then builds either an empty notification or a full one whose LED, sound
 * and vibration follow the user's alert settings. getNotificationId applies the same check, so a
 * push that is not shown gets id 0. Subclasses must supply the tap PendingIntent and may override
 * the title, text, number and hook methods. unsubscribe clears the push subscription in the
 * production environment.
 */
package com.elrelio.core.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.support.v4.app.NotificationCompat;

import com.elrelio.core.R;
import com.elrelio.core.data.SettingsManager;
import com.elrelio.core.util.Constants;
import com.elrelio.core.util.common.StringUtils;
import com.elrelio.core.util.common.VLog;

import fr.seldavia.ynp.androidlib.YNPClient;
import fr.seldavia.ynp.androidlib.notification.YNPDefaultNotificationFactory;

import java.util.ArrayList;

public abstract class BaseNotificationsFactory extends YNPDefaultNotificationFactory {

    /**
     * Extra holding the recipient's graph id, compared in isNotificationForMe.
     */
    public static final String EXTRA_KEY_RECIPIENT = "recipient";
    /**
     * Extra whose string value is hashed into the notification id.
     */
    public static final String NOTIF_KEY = "type";
    /**
     * Discriminator key group, and the placeholder value that unsubscribe sends to clear it.
     */
    public static final String DKS_GROUP = "prefs";
    public static final String DKS_NONE = "none";
    protected static String ANALYTICS_CONTEXT = "notification";

    protected int getNotificationIcon() {
        return R.drawable.ic_notification;
    }

    @Override
    public Notification getNotification(Context context, Intent intent) {
        Notification notification;
        if (intent.getExtras() != null) {
            VLog.d("ELRELIO", StringUtils.bundleToString(intent.getExtras()));
        }
        // The hook runs before the recipient check, so subclasses see every push, including ones
        // that will not be shown.
        onNotificationReceived(context, intent);
        if (!showNotification(context, intent)) {
            VLog.e("ELRELIO", "don't show notification");
            // A notification is still returned when nothing should show, built with no content,
            // and getNotificationId gives it id 0.
            notification = new NotificationCompat.Builder(context).build();
        } else {
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context)
                    .setAutoCancel(true)
                    .setSmallIcon(getNotificationIcon())
                    .setTicker(getTicker(intent))
                    .setContentTitle(getContentTitle(intent, context))
                    .setContentText(getContentText(intent, context))
                    .setContentIntent(getPendingIntent(context, intent))
                    .setVisibility(Notification.VISIBILITY_PUBLIC)
                    .setColor(context.getResources().getColor(R.color.kumquat));

            // Each alert setting is applied on its own. The LED blinks 300 ms on and 1000 ms off,
            // and with all three settings off no light, sound or vibration is set here.
            if (SettingsManager.getInstance(context).isNotifAlertLed()) {
                notificationBuilder.setLights(0xFFF29829, 300, 1000);
            }

            if (SettingsManager.getInstance(context).isNotifAlertRingtone()) {
                notificationBuilder.setSound(Settings.System.DEFAULT_NOTIFICATION_URI);
            }

            if (SettingsManager.getInstance(context).isNotifAlertVibrate()) {
                // setDefaults replaces the default flags with vibration only.
                notificationBuilder.setDefaults(Notification.DEFAULT_VIBRATE);
            }

            // A NumberFormatException from a subclass's showNumber is dropped, leaving the
            // notification without a number.
            try {
                showNumber(notificationBuilder, intent);
            } catch (NumberFormatException e) {
            }

            NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
            bigTextStyle.bigText(getBigText(intent, context));
            bigTextStyle.setBigContentTitle(getContentTitle(intent, context));
            // The summary line of the expanded style shows the stored account mail.
            bigTextStyle.setSummaryText(SettingsManager.getInstance(context).getMeMail());
            notificationBuilder.setStyle(bigTextStyle);
            notification = notificationBuilder.build();
        }
        return notification;
    }

    /**
     * Hook for subclasses to set a count on the builder; it does nothing here.
     */
    protected void showNumber(NotificationCompat.Builder notificationBuilder, Intent intent) {
    }

    @Override
    public int getNotificationId(Context context, Intent intent) {
        if (intent.getStringExtra(NOTIF_KEY) != null) {
            if (showNotification(context, intent)) {
                // Pushes of the same type share an id, so a newer one replaces the older.
                // NotificationUtils.cancelNotification hashes the same string to cancel it.
                return intent.getStringExtra(NOTIF_KEY).hashCode();
            }
        }
        return 0;
    }

    /**
     * @return Title of the notification. Default is app_name.
     */
    protected CharSequence getContentTitle(Intent intent, Context context) {
        return context.getString(R.string.app_name);
    }

    /**
     * @return Ticker of the notification. Default is the field "message" of intent.
     */
    protected CharSequence getTicker(Intent intent) {
        return intent.getStringExtra("message");
    }

    protected CharSequence getContentText(Intent intent, Context context) {
        return intent.getStringExtra("message");
    }

    protected CharSequence getBigText(Intent intent, Context context) {
        return intent.getStringExtra("message");
    }

    /**
     * @return the resulting pending intent when the user select the notification
     */
    protected abstract PendingIntent getPendingIntent(Context context, Intent intent);

    /**
     * @return true if the notification has to be shown.
     */
    protected boolean showNotification(Context context, Intent intent) {
        // Both getNotification and getNotificationId call this, so an override changes what is
        // shown and which id is used.
        return isNotificationForMe(intent, context);
    }

    protected boolean isNotificationForMe(Intent intent, Context context) {
        boolean forMe = false;
        String recipientGraphId = intent.getStringExtra(EXTRA_KEY_RECIPIENT);
        // Both ids must be non-null and equal. If either one is missing, the push is treated as
        // not for this user.
        if (SettingsManager.getInstance(context).getMeGraphId() != null && recipientGraphId != null && SettingsManager.getInstance(context).getMeGraphId().equals(recipientGraphId)) {
            forMe = true;
        }
        if (!forMe) {
            VLog.e("ELRELIO", "this notifications isn't for me");
        }
        return forMe;
    }

    protected void onNotificationReceived(Context context, Intent intent) {
    }

    public static void unsubscribe(Context context) {
        boolean enabled = context.getResources().getBoolean(R.bool.gcm_notifications);
        // Nothing happens unless the gcm_notifications resource is true and the environment is
        // production.
        if (enabled) {
                // Remove all subscriptions in the Prod environment
                if (SettingsManager.getInstance(context).getEnvironment() == Constants.ENVIRONMENT_PROD) {
                    ArrayList<String> dks = new ArrayList<String>();
                    dks.add(DKS_NONE);
                    // The discriminator keys are replaced by the single "none" value before the
                    // app unregisters.
                    YNPClient.sendDiscriminatorKeys(context, DKS_GROUP, dks);
                    YNPClient.unregisterApp(context);
                }
              }
    }

}
