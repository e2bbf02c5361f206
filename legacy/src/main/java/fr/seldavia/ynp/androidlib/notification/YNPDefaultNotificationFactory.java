package fr.seldavia.ynp.androidlib.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import fr.seldavia.ynp.androidlib.YNPClient;

import java.util.Formatter;
import java.util.IllegalFormatException;
import java.util.regex.Pattern;

/**
 * This class is a YNPNotificationFactory that creates a notification that uses
 * the title, message, badge number, sound and icon in the intent extras.
 * 
 */
public class YNPDefaultNotificationFactory
    implements YNPNotificationFactory
{
    /**
     * The id of the notification created by this factory, may be used by the
     * application to update the notification displayed in the notifications
     * panel.
     */
    public static final int NOTIFICATION_ID_MESSAGE = 10000;

    /**
     * The last supposedly reserved value for the id of the notification created
     * by this factory.
     * Applications should set the notification id to a greater value for its
     * notifications.
     */
    public static final int NOTIFICATION_ID_LAST_VALUE = 10000;

    /**
     * The tag in log records.
     */
    private static final String TAG = "YNPNotificationFactory";

    /**
     * The value of the {@code sound} extra (case insensitive) that makes the
     * notification use the default sound instead of a raw resource.
     */
    public static final String EXTRA_DEFAULT_SOUND = "default";

    private static final Pattern DEFAULT_SOUND_PATTERN = Pattern.compile(
            EXTRA_DEFAULT_SOUND,
            Pattern.CASE_INSENSITIVE);

    private static final Pattern LOC_MESSAGE_ARG_SEPARATOR = Pattern
        .compile("\\|");

    /** The intent extra bundle key of the 'loc-key' notification payload */
    public static final String EXTRA_KEY_LOC_MESSAGE_STRING_NAME = "loc-key";

    /** The intent extra bundle key of the 'loc-args' notification payload */
    public static final String EXTRA_KEY_LOC_MESSAGE_ARGS = "loc-args";

    /**
     * The intent extra bundle key of the notification title
     * the default title is the application name
     **/
    public static final String EXTRA_KEY_TITLE = "title";

    /** The intent extra bundle key of the notification message **/
    public static final String EXTRA_KEY_MESSAGE = "message";

    /** The intent extra bundle key of the notification badge number **/
    public static final String EXTRA_KEY_BADGE_NUMBER = "badge";

    /** The intent extra bundle key of the notification sound resource name **/
    public static final String EXTRA_KEY_SOUND = "sound";

    /** The notification bundle key of the intent launched by default **/
    public static final String NOTIFICATION_INTENT_EXTRA_KEY_BUNDLE = "ynpNotificationBundle";

    /**
     * The factory default implementation of a notification property.
     * 
     * It opens the main application activity when the notification is tapped.
     * The extra data of message intent is available in the launched activity
     * intent {@link #NOTIFICATION_INTENT_EXTRA_KEY_BUNDLE} extras
     * 
     * @return the {@link Intent} to launch when the notification is tapped
     */
    protected Intent getNotificationIntent(Context context, Intent message)
    {
        // getLaunchIntentForPackage returns null when the package has no launcher activity, so an
        // empty intent is used instead.
        Intent lc_intent = context.getPackageManager().
                getLaunchIntentForPackage(context.getPackageName());
        if (lc_intent == null)
        {
            lc_intent = new Intent();
        }
        Bundle lc_bundle = message.getExtras();
        if (lc_bundle != null)
        {
            // The whole extras bundle is nested under one key, which isIntentFromNotification
            // relies on.
            lc_intent.putExtra(NOTIFICATION_INTENT_EXTRA_KEY_BUNDLE,
                    message.getExtras());
        }
        return lc_intent;
    }

    /**
     * The factory default implementation of a notification property.
     * 
     * The default implementation returns the {@code title} extra property
     * of the intent, or the application label if it is not set.
     * 
     * @return the {@link CharSequence} to display as the notification title
     */
    protected CharSequence getNotificationTitle(Context context, Intent message)
    {
        PackageManager lc_pManager = context.getPackageManager();
        CharSequence lc_title = message.getStringExtra(EXTRA_KEY_TITLE);
        // Falls back to the application label when no title extra is sent.
        if (lc_title == null) {
            lc_title = lc_pManager.getApplicationLabel(context
                    .getApplicationInfo());
        }
        return lc_title;
    }

    /**
     * The factory default implementation of a notification property.
     * 
     * The default implementation returns the extra property
     * {@code message} of the intent.
     * 
     * @return the {@link CharSequence} to display as the notification text
     */
    protected CharSequence getNotificationMessage(
            Context context,
            Intent message)
    {
        return message.getStringExtra(EXTRA_KEY_MESSAGE);
    }

    /**
     * The factory default implementation of a notification property.
     * 
     * The default implementation returns the extra property
     * {@code badge} as an int.
     * 
     * @return an int as the notification badge number, 0 if missing or invalid
     */
    protected int getNotificationBadgeNumber(Context context, Intent message)
    {
        int lc_badgeNumber = 0;
        String lc_numberStr = message.getStringExtra(EXTRA_KEY_BADGE_NUMBER);
        if (lc_numberStr != null)
        {
            try
            {
                // Values outside the int range or non-numeric text throw NumberFormatException and
                // leave the badge at 0.
                lc_badgeNumber = Integer.valueOf(lc_numberStr);
            }
            catch (NumberFormatException e)
            {
                e.printStackTrace();
            }
        }
        return lc_badgeNumber;
    }

    /**
     * The factory default implementation of a notification property.
     * 
     * The default implementation returns the notification icon resource id from
     * YNPClient.
     * 
     * @return the resource id of the icon as the notification icon
     */
    protected int getNotificationIconId(Context context, Intent message)
    {
        return YNPClient.notificationIconId;
    }

    /**
     * The factory default implementation of a notification property.
     * 
     * The default implementation returns an uri pointing to the raw resource
     * whose name is defined in the 'sound' message extra, without its file
     * extension.
     * The message is logged at error level if no raw resource matches the
     * 'sound' extra value.
     * 
     * @return the uri of the sound resource, or null if the extra is missing
     *         or the resource does not exist
     * 
     */
    protected Uri getNotificationSound(Context context, Intent message)
    {
        Uri lc_soundUri = null;
        Resources lc_resources = context.getResources();
        String lc_rawResName = message.getStringExtra(EXTRA_KEY_SOUND);
        if (lc_rawResName != null)
        {
            // strip a file extension such as ".mp3"
            int lc_dotIndex = lc_rawResName.lastIndexOf('.');
            // A dot at index 0 is kept, so ".mp3" is looked up whole, while "ding.mp3" becomes
            // "ding".
            if (lc_dotIndex > 0)
            {
                lc_rawResName = lc_rawResName.substring(0, lc_dotIndex);
            }
            int lc_rawResId = lc_resources.getIdentifier(
                    lc_rawResName,
                    "raw",
                    context.getApplicationContext().getPackageName());
            // getIdentifier returns 0 when nothing matches, so only positive ids are turned into a
            // resource uri.
            if (lc_rawResId > 0)
            {
                String lc_soundPath = "android.resource://" + context.getPackageName() +
                        "/" + lc_rawResId;
                lc_soundUri = Uri.parse(lc_soundPath);
            }
            else if (Log.isLoggable(TAG, Log.ERROR))
            {
                Log.e(TAG, "sound extra key " + lc_rawResName +
                        " does not match any raw resource");
            }
        }
        return lc_soundUri;
    }

    /**
     * The factory default implementation of a notification property.
     * 
     * The default implementation returns a localized message using the
     * {@code loc-key} and {@code loc-args} extra properties of the message
     * intent.
     * The extra property {@code loc-key} is set to the name of a string
     * resource. Its value is used as a format string with the extra property
     * {@code loc-args} as arguments, which are separated by the pipe
     * character. For example:
     * message.extra.loc-key=example_string_resource
     * message.extra.loc-args=replacement1|2|replacement3
     * 
     * @return the localized message, or null if {@code loc-key} is missing or
     *         does not match any string resource
     * 
     */
    protected String getLocalizedMessage(Context context, Intent message)
    {
        String lc_message = null;
        Resources lc_resources = context.getResources();
        String lc_strResName = message
            .getStringExtra(EXTRA_KEY_LOC_MESSAGE_STRING_NAME);
        if (lc_strResName != null)
        {
            int lc_strResId = lc_resources.getIdentifier(
                    lc_strResName,
                    "string",
                    context.getApplicationContext().getPackageName());
            if (lc_strResId > 0)
            {
                String lc_locArgsExtra = message
                    .getStringExtra(EXTRA_KEY_LOC_MESSAGE_ARGS);
                if (lc_locArgsExtra == null)
                {
                    // Without loc-args the resource text is returned unformatted, so any
                    // placeholders appear literally.
                    lc_message = context.getString(lc_strResId);
                }
                else
                {
                    // Splitting "a|2|c" gives three String arguments; numbers stay strings, so a
                    // format like %d fails on them.
                    Object[] lc_locArgs = LOC_MESSAGE_ARG_SEPARATOR
                        .split(lc_locArgsExtra);
                    String lc_format = context.getString(lc_strResId);

                    StringBuilder lc_textBuilder = new StringBuilder();
                    Formatter lc_formatter = new Formatter(lc_textBuilder);
                    // The format comes from the string resource; when it does not match the
                    // supplied arguments the resource text is returned unformatted.
                    try
                    {
                        lc_formatter.format(lc_format, lc_locArgs);
                        lc_message = lc_textBuilder.toString();
                    }
                    catch (IllegalFormatException e)
                    {
                        Log.e(TAG, "loc-args do not match string resource " + lc_strResName, e);
                        lc_message = lc_format;
                    }

                }
            }
            else if (Log.isLoggable(TAG, Log.ERROR))
            {
                Log.e(TAG, "loc-key extra key " + lc_strResName +
                        " does not match any string resource");
            }
        }
        return lc_message;
    }

    /**
     * Utilty method for Activities to check if the intent was from a Notification
     */
    public static boolean
            isIntentFromNotification(Intent intent)
    {
        // True only for intents built by getNotificationIntent while the message had extras.
        Bundle extras = intent.getBundleExtra(
                YNPDefaultNotificationFactory.NOTIFICATION_INTENT_EXTRA_KEY_BUNDLE);
        return extras != null;
    }

    @Override
    public Notification getNotification(Context context, Intent message)
    {
        // gather metrics
        //
        CharSequence lc_text = getLocalizedMessage(context, message);
        // A resolved loc-key takes precedence; the plain message extra is used only when
        // localization yields null.
        if (lc_text == null)
        {
            lc_text = getNotificationMessage(context, message);
        }
        CharSequence lc_title = getNotificationTitle(context, message);
        int lc_notificationIconId = getNotificationIconId(context, message);
        // -1 is treated as the unset icon id; the notification is still built with it.
        if (lc_notificationIconId == -1 && Log.isLoggable(TAG, Log.ERROR))
        {
            Log.e(TAG, "notificationIconId is not set, please change this value in your application onCreate() methode.");
        }

        // set pending intent
        //
        Intent lc_notificationIntent = getNotificationIntent(context, message);
        PendingIntent lc_contentIntent = null;
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces its extras
        // with those of the latest message.
        lc_contentIntent = PendingIntent.getActivity(
                context,
                0,
                lc_notificationIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        //
        // build Notification
        //
        Notification lc_notification = null;
        // Below API 11 Notification.Builder does not exist, so the deprecated constructor and
        // setLatestEventInfo are used instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB)
        {
            lc_notification = new Notification(
                    lc_notificationIconId,
                    lc_text,
                    System.currentTimeMillis());
            lc_notification.flags |= Notification.FLAG_AUTO_CANCEL;
            lc_notification.number = getNotificationBadgeNumber(context, message);
            lc_notification.setLatestEventInfo(
                    context,
                    lc_title,
                    lc_text,
                    lc_contentIntent);
        }
        else
        {
            Notification.Builder lc_builder = new Notification.Builder(context)
                .setSmallIcon(lc_notificationIconId)
                .setContentText(lc_text)
                .setContentTitle(lc_title)
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true)
                .setNumber(getNotificationBadgeNumber(context, message))
                .setContentIntent(lc_contentIntent);
                    lc_notification = lc_builder.getNotification();
        }

        //
        // sound
        //
        if (YNPClient.isNotificationSoundEnabled)
        {
            String lc_sound = message.getStringExtra(EXTRA_KEY_SOUND);
            // A sound extra equal to "default" in any letter case selects the system default sound
            // instead of a raw resource lookup.
            if (lc_sound != null && DEFAULT_SOUND_PATTERN.matcher(lc_sound).matches())
            {
                lc_notification.defaults |= Notification.DEFAULT_SOUND;
            }
            else
            {
                // Null is stored when the extra is missing or matches no raw resource, so the
                // notification stays silent.
                lc_notification.sound = getNotificationSound(context, message);
            }
        }

        return lc_notification;
    }

    @Override
    public int getNotificationId(Context context, Intent message)
    {
        // always the same notification ID, publishing a new notification replaces the old one
        return NOTIFICATION_ID_MESSAGE;
    }

}
