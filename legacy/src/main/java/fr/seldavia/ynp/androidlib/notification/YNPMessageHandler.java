package fr.seldavia.ynp.androidlib.notification;

import android.content.Context;
import android.content.Intent;

/**
 * This interface defines the method to implement to handle a message received
 * by the application.
 *
 */
public interface YNPMessageHandler
{
    /**
     * The application can handle a message received by the application.
     * 
     * @param context
     *            the application context
     * @param message
     *            the intent that has been forwarded to the application
     * @return {@code true} if this message should not be processed any further
     */
    boolean onMessage(Context context, Intent message);
}
