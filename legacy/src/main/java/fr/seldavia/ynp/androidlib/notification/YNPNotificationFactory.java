package fr.seldavia.ynp.androidlib.notification;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;

/**
 * This is an interface for factories of Notification instances.
 * 
 */
public  interface YNPNotificationFactory
{
    /**
     * Constructs a Notification instance from a received intent.
     * 
     * @param context
     *            the context of the launching service
     * @param message
     *            the intent received by the YNP Client service.
     * 
     * @return a notification to show in the notification tray.
     */
    Notification getNotification(Context context, Intent message);

    /**
     * Returns the id of the notification to display in the notification tray
     * when a message is forwarded to the application.
     * 
     * @param context
     *            the context of the launching service
     * @param message
     *            the intent received by the YNP Client service
     * 
     * @return the id of the notification to create.
     */
    int getNotificationId(Context context, Intent message);
}
