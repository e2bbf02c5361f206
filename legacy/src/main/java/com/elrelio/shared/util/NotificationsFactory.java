/*
 * Builds the system notification for each incoming push, routes a tap on it to the matching
 * screen, and registers or unregisters the device's push keys. getNotification shows a
 * notification only when the push targets the signed-in user. getPendingIntent packs the push
 * extras under "ynpNotificationBundle" in an intent for HomeActivity. rootNotifications later
 * reads that bundle back and switches on its "type" value, opening a sliding fragment on tablets
 * or an activity on phones. register sends the five tappable type keys once, guarded by a
 * SettingsManager flag, and unsubscribe sends only DKS_NONE before unregistering.
 */
package com.elrelio.shared.util;

import android.app.Activity;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.NotificationCompat;

import com.elrelio.shared.R;
import com.elrelio.shared.bean.AddContactState;
import com.elrelio.shared.bean.UserBean;
import com.elrelio.shared.data.ContentManager;
import com.elrelio.shared.data.SettingsManager;
import com.elrelio.shared.event.SwitchTabEvent;
import com.elrelio.shared.ui.fragment.AddFragment;
import com.elrelio.shared.ui.fragment.ProfileFragment;
import com.elrelio.shared.ui.fragment.SkillsTabFragment;
import com.elrelio.shared.ui.phone.AddActivity;
import com.elrelio.shared.ui.phone.HomeActivity;
import com.elrelio.shared.ui.phone.LandingActivity;
import com.elrelio.shared.ui.phone.MessagesActivity;
import com.elrelio.shared.ui.phone.ProfileActivity;
import com.elrelio.shared.ui.phone.SkillsTabActivity;
import com.elrelio.shared.ui.tablet.slide.BaseContainerSlidingFragment;

import fr.seldavia.ynp.androidlib.YNPClient;
import fr.seldavia.ynp.androidlib.notification.YNPDefaultNotificationFactory;

import java.util.ArrayList;

public class NotificationsFactory extends YNPDefaultNotificationFactory {

    /**
     * Extra key holding the push type; its value is compared with the DKS_ constants here and also
     * drives getNotificationId, so one key decides both routing and notification grouping.
     */
    public final static String NOTIF_KEY = "type";

    public static final String DKS_NONE = "none";
    public static final String DKS_CONTACT_REQUEST = "contact_request";
    public static final String DKS_CONTACT_REQUEST_ACCEPT = "accepted_dcr";
    public static final String DKS_MESSAGE = "message";
    /**
     * Group name under which both register and unsubscribe send their key lists.
     */
    public static final String DKS_GROUP = "prefs";
    public static final String DKS_SKILL_CONFIRMATION = "skill_confirmation";
    public static final String DKS_SKILL_SUGGESTION = "skill_suggestion";

    /**
     * Counts arrive as string extras and are parsed with Integer.parseInt in getNotification; the
     * sender extra becomes the profile id in rootNotifications.
     */
    public static final String EXTRA_KEY_CONTACT_REQUESTS_COUNT = "contact_requests";
    public static final String EXTRA_KEY_UNREAD_MESSAGES_COUNT = "unread_messages";
    public static final String EXTRA_KEY_CONTACT_REQUESTS_ACCEPT_SENDER = "sender";

    /**
     * Target user id of a push; when it is present it must equal getMeGraphId() for a visible
     * notification to be built.
     */
    public final static String EXTRA_KEY_RECIPIENT = "recipient";

    /**
     * Sent as the "extra_context" extra of every tap intent built by getPendingIntent.
     */
    private static String ANALYTICS_CONTEXT = "notification";

    /**
     * Builds a full notification only when the local graph id is known and the push has no
     * recipient or names that same id. For example, recipient "42" with local id "42" is shown,
     * while local id "7" logs an error and returns a notification from an empty builder.
     */
    @Override
    public Notification getNotification(Context context, Intent intent) {
        Bundle extras = intent.getExtras();
        if(extras != null){
            // The bundle is logged only when the intent carries extras, so a push without extras
            // skips this step.
            Log.d("ELRELIO", StringUtils.bundleToString(extras), context);
        }
        Notification notification;
        final String recipient = intent.getStringExtra(EXTRA_KEY_RECIPIENT);
        if (SettingsManager.getInstance(context).getMeGraphId() != null && (recipient == null || SettingsManager.getInstance(context).getMeGraphId().equals(recipient))) {
            // Auto-cancel removes the notification on tap. The "message" extra supplies both
            // ticker and text, the app name is the title, and the tap fires the PendingIntent from
            // getPendingIntent.
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context)
                    .setAutoCancel(true)
                    .setSmallIcon(R.drawable.ic_notification)
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_notification))
                    .setTicker(intent.getStringExtra("message"))
                    .setContentTitle(context.getString(R.string.app_name))
                    .setContentText(intent.getStringExtra("message"))
                    .setContentIntent(getPendingIntent(context,intent));

            // Each alert channel follows its own user setting: the LED takes an ARGB colour with
            // 300 ms on and 1000 ms off, then come the default notification sound and vibration.
            if (SettingsManager.getInstance(context).isNotifAlertLed()) {
                notificationBuilder.setLights(0xFFF29829, 300, 1000);
            }
            if (SettingsManager.getInstance(context).isNotifAlertRingtone()) {
                notificationBuilder.setSound(Settings.System.DEFAULT_NOTIFICATION_URI);
            }
            if (SettingsManager.getInstance(context).isNotifAlertVibrate()) {
                // setDefaults keeps only vibration among the defaults, so sound and lights come
                // solely from the two explicit calls above.
                notificationBuilder.setDefaults(Notification.DEFAULT_VIBRATE);
            }
            //number en contact request or message
            try{
                String type = intent.getStringExtra(NOTIF_KEY);
                // The badge number is set only for message and contact-request pushes. A missing
                // or non-numeric count makes parseInt throw NumberFormatException, which is
                // swallowed and leaves the number unset. For example, "3" gives 3, while "abc" or
                // no extra gives none.
                if(DKS_MESSAGE.equals(type)){
                    notificationBuilder.setNumber(Integer.parseInt(intent.getStringExtra(EXTRA_KEY_UNREAD_MESSAGES_COUNT)));
                }else if (DKS_CONTACT_REQUEST.equals(type)){
                    notificationBuilder.setNumber(Integer.parseInt(intent.getStringExtra(EXTRA_KEY_CONTACT_REQUESTS_COUNT)));
                }
            } catch (NumberFormatException ignored){}

            //NotificationBuilder to BigText
            NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
            bigTextStyle.bigText(intent.getStringExtra("message"));
            // The expanded view shows the full message, with getMeMail() as its summary line.
            bigTextStyle.setSummaryText(SettingsManager.getInstance(context).getMeMail());
            notificationBuilder.setStyle(bigTextStyle);

            notification = notificationBuilder.build();
        }else{
            Log.e("ELRELIO","this notifications isn't for me",context);
            // A push for another user still returns a Notification object, built from a bare
            // builder with no title, text or intent.
            notification = new NotificationCompat.Builder(context).build();
        }
        return notification;
    }

    /**
     * The request code is the notification id, so each push type keeps its own PendingIntent and a
     * push of another type does not overwrite it.
     */
    private PendingIntent getPendingIntent(Context context, Intent notifIntent){
        Intent i = new Intent(context, HomeActivity.class);
        // The whole push bundle travels under "ynpNotificationBundle", the exact key
        // rootNotifications reads back on tap.
        i.putExtra("ynpNotificationBundle", notifIntent.getExtras());
        i.putExtra("extra_context", ANALYTICS_CONTEXT);
        // CLEAR_TOP finishes any activities above an existing HomeActivity in the task. NEW_TASK
        // allows the start from a notification, outside an activity context.
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        int id = getNotificationId(context, notifIntent);
        // FLAG_ONE_SHOT lets the intent fire only once; FLAG_UPDATE_CURRENT makes a later push of
        // the same type update its extras.
        return PendingIntent.getActivity(context, id, i, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Handles a tap, and does nothing unless the intent carries "ynpNotificationBundle". Without a
     * token id it opens LandingActivity. Otherwise each known type logs a "clicked_notification"
     * event with the type and opens its screen, while any other type, DKS_NONE or none opens
     * nothing. The tablet branches cast activity to FragmentActivity, so a tablet caller must be
     * one.
     */
    public static void rootNotifications(Activity activity, Intent intent){
        Log.d("ELRELIO", "NotificationsFactory.rootNotifications() intent "+ (intent != null ? StringUtils.bundleToString(intent.getExtras()) : ""), activity);
        Bundle b = intent.getBundleExtra("ynpNotificationBundle");
        if(b != null){
            //if user is not logged in, go to the landing screen
            if(SettingsManager.getInstance(activity).getMeTokenId() == null){
                activity.startActivity(new Intent(activity,LandingActivity.class));
            }else{
                String type = b.getString(NOTIF_KEY);
                final Bundle eventParams = new Bundle();
                if(DKS_MESSAGE.equals(type)){
                    Log.d("ELRELIO", "NotificationsFactory.rootNotifications() > DKS_MESSAGE", activity);
                    eventParams.putString("type", DKS_MESSAGE);
                    EventLogger.onActionEvent(activity, "clicked_notification", eventParams);
                    // On tablets, messages post SwitchTabEvent(4) on the bus instead of starting
                    // MessagesActivity.
                    if(Utils.isTablet(activity)){
                        Log.d("ELRELIO", "NotificationsFactory.rootNotifications() > isTablet", activity);
                        BusProvider.getInstance().post(new SwitchTabEvent(4));
                    } else {
                        activity.startActivity(new Intent(activity, MessagesActivity.class));
                    }
                }else if(DKS_CONTACT_REQUEST.equals(type)){

                    eventParams.putString("type", DKS_CONTACT_REQUEST);
                    EventLogger.onActionEvent(activity, "clicked_notification", eventParams);

                    final Bundle args = new Bundle();
                    // The same args bundle, with extra_current_item 1, goes to both the tablet
                    // AddFragment and the phone AddActivity.
                    args.putInt("extra_current_item", 1);
                    if(Utils.isTablet(activity)){
                        final Fragment addFragment = new AddFragment();
                        addFragment.setArguments(args);
                        new BaseContainerSlidingFragment<>(addFragment).addSlide((FragmentActivity) activity);
                    } else {
                        Intent i = new Intent(activity,AddActivity.class);
                        i.putExtras(args);
                        activity.startActivity(i);
                    }
                }else if(DKS_CONTACT_REQUEST_ACCEPT.equals(type)){
                    eventParams.putString("type", DKS_CONTACT_REQUEST_ACCEPT);
                    EventLogger.onActionEvent(activity, "clicked_notification", eventParams);
                    // The profile target is a fresh UserBean holding only the sender id and the
                    // DIRECT_CONTACT state, not a loaded profile.
                    UserBean userBean = new UserBean();
                    userBean.setAddContactState(AddContactState.DIRECT_CONTACT);
                    userBean.setId(b.getString(EXTRA_KEY_CONTACT_REQUESTS_ACCEPT_SENDER));
                    Bundle args = new Bundle();
                    args.putParcelable("extra_user_bean", userBean);
                    if(Utils.isTablet(activity)){
                        final Fragment profileFragment = new ProfileFragment();
                        profileFragment.setArguments(args);
                        new BaseContainerSlidingFragment<>(profileFragment).addSlide((FragmentActivity) activity);
                    } else {
                        Intent i = new Intent(activity, ProfileActivity.class);
                        i.putExtras(args);
                        activity.startActivity(i);
                    }
                }else if (DKS_SKILL_CONFIRMATION.equals(type)){
                    eventParams.putString("type", DKS_SKILL_CONFIRMATION);
                    EventLogger.onActionEvent(activity, "clicked_notification", eventParams);
                    Bundle args = new Bundle();
                    // Both skill branches open the local user's skills screen, with
                    // extra_current_item 0 for confirmations and 1 for suggestions.
                    // skillSuggestionList in StartInternalActivity passes the same 1.
                    args.putParcelable("extra_user_bean",ContentManager.getInstance(activity).getLocalMe());
                    args.putInt("extra_current_item", 0);

                    if(Utils.isTablet(activity)){
                        final Fragment skillsTabFragment = new SkillsTabFragment();
                        skillsTabFragment.setArguments(args);
                        new BaseContainerSlidingFragment<>(skillsTabFragment).addSlide((FragmentActivity) activity);
                    } else {
                        Intent i = new Intent(activity,SkillsTabActivity.class);
                        i.putExtras(args);
                        activity.startActivity(i);
                    }
                }else if(DKS_SKILL_SUGGESTION.equals(type)){
                    eventParams.putString("type", DKS_SKILL_SUGGESTION);
                    EventLogger.onActionEvent(activity, "clicked_notification", eventParams);
                    Bundle args = new Bundle();
                    args.putParcelable("extra_user_bean", ContentManager.getInstance(activity).getLocalMe());
                    args.putInt("extra_current_item", 1);

                    if(Utils.isTablet(activity)){
                        final Fragment skillsTabFragment = new SkillsTabFragment();
                        skillsTabFragment.setArguments(args);
                        new BaseContainerSlidingFragment<>(skillsTabFragment).addSlide((FragmentActivity) activity);
                    } else {
                        Intent i = new Intent(activity,SkillsTabActivity.class);
                        i.putExtras(args);
                        activity.startActivity(i);
                    }
                }
            }
        }
    }

    /**
     * A null type maps to 0 and equal type strings give equal ids, so a new push of a type
     * replaces the one already shown. The same id is the PendingIntent request code.
     */
    @Override
    public int getNotificationId(Context context, Intent intent) {
        // one notification per type
        return intent.getStringExtra(NOTIF_KEY) == null ? 0 : intent.getStringExtra(NOTIF_KEY).hashCode();
    }

    /**
     * Acts only when the gcm_notifications resource flag is true. It sends a key list holding only
     * DKS_NONE under DKS_GROUP and only then unregisters the app.
     */
    public static void unsubscribe(Context context){
        if(context.getResources().getBoolean(R.bool.gcm_notifications)) {
            ArrayList<String> dks = new ArrayList<>();
            dks.add(DKS_NONE);
            YNPClient.sendDiscriminatorKeys(context, DKS_GROUP, dks);
            YNPClient.unregisterApp(context);
        }
    }

    public static void register(Context context){
        // Acts only when the resource flag is on, the device is supported and the member id is
        // neither null nor empty. The static userID is set before registerApp is called.
        if(context.getResources().getBoolean(R.bool.gcm_notifications) && YNPClient.isThisDeviceSupported(context)) {
            if (SettingsManager.getInstance(context).getMeMemberId() != null
                    && !"".equals(SettingsManager.getInstance(context).getMeMemberId())) {
                YNPClient.userID = SettingsManager.getInstance(context).getMeMemberId();
                YNPClient.registerApp(context);
                // initNotification() gates the key upload: when true, all five tappable types go
                // under DKS_GROUP and the flag is cleared. A first call thus sends five keys and
                // later calls only re-register.
                if (SettingsManager.getInstance(context).initNotification()) {
                    final ArrayList<String> dks = new ArrayList<>();
                    dks.add(DKS_MESSAGE);
                    dks.add(DKS_CONTACT_REQUEST);
                    dks.add(DKS_CONTACT_REQUEST_ACCEPT);
                    dks.add(DKS_SKILL_CONFIRMATION);
                    dks.add(DKS_SKILL_SUGGESTION);
                    YNPClient.sendDiscriminatorKeys(context, DKS_GROUP, dks);
                    SettingsManager.getInstance(context).setInitNotification(false);
                }
            }
        }
    }
}
