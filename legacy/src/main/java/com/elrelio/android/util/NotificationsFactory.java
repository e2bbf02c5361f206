/*
 * Turns incoming push notifications into app navigation and registers the device with the YNP push
 * client. getPendingIntent wraps the push extras under "ynpNotificationBundle" in an intent that
 * starts HomeActivity, and rootNotifications reads that same bundle back. From its "type" it opens
 * the message list, contact requests, a sender's profile, the skills tabs or visits. On tablets
 * the target appears as a sliding fragment or a tab switch over the bus; on phones it is a
 * separate activity. showNumber sets the badge count from the push, and register subscribes to the
 * six type keys declared here.
 */
package com.elrelio.android.util;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.NotificationCompat;

import com.elrelio.android.R;
import com.elrelio.android.ui.fragment.AddFragment;
import com.elrelio.android.ui.fragment.ProfileFragment;
import com.elrelio.android.ui.fragment.SkillsTabFragment;
import com.elrelio.android.ui.phone.AddActivity;
import com.elrelio.android.ui.phone.HomeActivity;
import com.elrelio.android.ui.phone.LandingActivity;
import com.elrelio.android.ui.phone.MessagesActivity;
import com.elrelio.android.ui.phone.ProfileActivity;
import com.elrelio.android.ui.phone.SkillsTabActivity;
import com.elrelio.android.ui.tablet.NavigationFragment;
import com.elrelio.android.ui.tablet.slide.BaseContainerSlidingFragment;
import com.elrelio.android.util.analytics.EventLoggerElrelio;
import com.elrelio.core.bean.AddContactState;
import com.elrelio.core.bean.UserBean;
import com.elrelio.core.data.ContentManager;
import com.elrelio.core.data.SettingsManager;
import com.elrelio.core.event.SwitchTabEvent;
import com.elrelio.core.notification.BaseNotificationsFactory;
import com.elrelio.core.util.BusProvider;
import com.elrelio.core.util.common.StringUtils;
import com.elrelio.core.util.common.Utils;
import com.elrelio.core.util.common.VLog;

import fr.seldavia.ynp.androidlib.YNPClient;

import java.util.ArrayList;

public class NotificationsFactory extends BaseNotificationsFactory {

    /**
     * These type strings must match the "type" extra of incoming pushes. register sends the same
     * six as discriminator keys, and rootNotifications and showNumber compare against them.
     */
    public static final String DKS_CONTACT_REQUEST      = "contact_request";
    public static final String DKS_MESSAGE              = "message";
    public static final String DKS_SKILL_SUGGESTION     = "skill_suggestion";
    public static final String DKS_SKILL_CONFIRMATION   = "skill_confirmation";
    public static final String DKS_CONTACT_REQUEST_ACCEPT = "accepted_dcr";
    public static final String DKS_VISIT                = "visit";

    /**
     * These extras arrive in the push as strings and are parsed to numbers in showNumber.
     */
    public static final String EXTRA_KEY_UNREAD_MESSAGES_COUNT = "unread_messages";
    public static final String EXTRA_KEY_CONTACT_REQUESTS_COUNT = "contact_requests";
    /**
     * This push extra holds the id of the member who accepted the request; rootNotifications
     * builds the profile to open from it.
     */
    public static final String EXTRA_KEY_CONTACT_REQUESTS_ACCEPT_SENDER = "sender";

    @Override
    protected PendingIntent getPendingIntent(final Context context, final Intent intent) {
        final Intent startIntent = new Intent(context, HomeActivity.class);
        // The whole push payload travels on as one nested bundle, and rootNotifications expects it
        // under this exact key.
        startIntent.putExtra("ynpNotificationBundle", intent.getExtras());
        startIntent.putExtra("extra_context", ANALYTICS_CONTEXT);

        // NEW_TASK lets the activity start from outside an existing task, as when it is launched
        // from a notification. CLEAR_TOP brings an existing HomeActivity to the front and closes
        // the activities above it, instead of stacking another copy.
        startIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // The request code comes from the notification id, so notifications with different ids
        // keep distinct pending intents; a later push of the same type updates its extras.
        return PendingIntent.getActivity(context
                , getNotificationId(context, intent)
                , startIntent
                , PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
    }

    @Override
    protected void showNumber(NotificationCompat.Builder notificationBuilder, Intent intent) {
        // Only message and contact-request pushes get a count; any other type leaves the builder's
        // number unset.
        String type = intent.getStringExtra("type");
        if(NotificationsFactory.DKS_MESSAGE.equals(type)) {
            // The count arrives as a string, so "3" becomes a badge of 3. A missing or non-numeric
            // value makes parseInt throw NumberFormatException.
            notificationBuilder.setNumber(Integer.parseInt(intent.getStringExtra(NotificationsFactory.EXTRA_KEY_UNREAD_MESSAGES_COUNT)));
        } else if(NotificationsFactory.DKS_CONTACT_REQUEST.equals(type)) {
            notificationBuilder.setNumber(Integer.parseInt(intent.getStringExtra(NotificationsFactory.EXTRA_KEY_CONTACT_REQUESTS_COUNT)));
        }
    }

    /**
     * Expects an intent built from getPendingIntent; without the nested push bundle it does
     * nothing.
     */
    public static void rootNotifications(final Activity activity, final Intent fragmentActivityIntent){
        VLog.d("ELRELIO", "NotificationsFactory.rootNotifications() intent " + ((fragmentActivityIntent != null) ? StringUtils.bundleToString(fragmentActivityIntent.getExtras()) : ""));
        final Bundle extras = fragmentActivityIntent.getBundleExtra("ynpNotificationBundle");
        if(extras != null){

            // Without a stored token the user is sent to the landing screen and the push type is
            // ignored.
            if (SettingsManager.getInstance(activity).getMeTokenId() == null){
                activity.startActivity(new Intent(activity, LandingActivity.class));                

            }else {

            	final String type = extras.getString("type");
            	// Each handled type records a "clicked_notification" analytics event with its type
            	// in this bundle before navigating. An unrecognised type logs nothing and opens
            	// nothing.
            	final Bundle args = new Bundle();

                if (NotificationsFactory.DKS_MESSAGE.equals(type)) {
                    VLog.d("ELRELIO", "NotificationsFactory.rootNotifications() > DKS_MESSAGE");
                    //analytics
                    args.putString("type","message");
                	EventLoggerElrelio.onActionEvent(activity, "clicked_notification", args);

                    // On tablets the main navigation switches to the messages tab through the bus
                    // instead of opening a new activity.
                    if (Utils.isTablet(activity)) {
                        VLog.d("ELRELIO", "NotificationsFactory.rootNotifications() > isTablet");
                        BusProvider.getInstance().post(
                                new SwitchTabEvent(NavigationFragment.MESSAGE_TAB_POSITION));
                    } else {
                        activity.startActivity(new Intent(activity, MessagesActivity.class));
                    }
                } else if (NotificationsFactory.DKS_CONTACT_REQUEST.equals(type)) {
                	//analytics
                	args.putString("type","contact_request");
                	EventLoggerElrelio.onActionEvent(activity, "clicked_notification", args);
                	
                    final Bundle b = new Bundle();
                    // Opens the add screen on item 1; the same bundle serves as fragment arguments
                    // on tablets and as intent extras on phones.
                    b.putInt("extra_current_item", 1);
                    if (Utils.isTablet(activity)) {
                        final Fragment f = new AddFragment();
                        f.setArguments(b);
                        final BaseContainerSlidingFragment slidingFragment = new BaseContainerSlidingFragment<Fragment>(f);
                        // On tablets the activity must be a FragmentActivity, or this cast throws
                        // ClassCastException; the same holds in the branches below.
                        slidingFragment.addSlide((FragmentActivity) activity);
                    } else {
                        final Intent i = new Intent(activity, AddActivity.class);
                        i.putExtras(b);
                        activity.startActivity(i);
                    }
                } else if (NotificationsFactory.DKS_CONTACT_REQUEST_ACCEPT.equals(type)){
                	//analytics
                	args.putString("type","accepted_dcr");
                	EventLoggerElrelio.onActionEvent(activity, "clicked_notification", args);
                	
                	// Only the id and the contact state are filled in, so the profile screen
                	// receives this sparse bean marked as a direct contact.
                	final UserBean bean = new UserBean();
                    bean.setAddContactState(AddContactState.DIRECT_CONTACT);
                    bean.setId(extras.getString(EXTRA_KEY_CONTACT_REQUESTS_ACCEPT_SENDER));
                    final Bundle b = new Bundle();
                    b.putParcelable("extra_user_bean", bean);
                    if (Utils.isTablet(activity)) {
                        final Fragment f = new ProfileFragment();
                        f.setArguments(b);
                        final BaseContainerSlidingFragment slidingFragment = new BaseContainerSlidingFragment<Fragment>(f);
                        slidingFragment.addSlide((FragmentActivity) activity);
                    } else {
                        final Intent i = new Intent(activity, ProfileActivity.class);
                        i.putExtras(b);
                        activity.startActivity(i);
                    }
                } else if (NotificationsFactory.DKS_SKILL_CONFIRMATION.equals(type)){
                	//analytics
                	args.putString("type","skill_confirmation");
                	EventLoggerElrelio.onActionEvent(activity, "clicked_notification", args);
                	
                	final Bundle b = new Bundle();
                    // Both skill types open the skills screen for the signed-in member's local
                    // profile. Confirmation starts on item 0 and suggestion, below, on item 1.
                    b.putParcelable("extra_user_bean", (ContentManager.getInstance(activity)).getLocalMe());
                    b.putInt("extra_current_item", 0);
                    if (Utils.isTablet(activity)) {
                        final Fragment f = new SkillsTabFragment();
                        f.setArguments(b);
                        final BaseContainerSlidingFragment slidingFragment = new BaseContainerSlidingFragment<Fragment>(f);
                        slidingFragment.addSlide((FragmentActivity) activity);
                    } else {
                        final Intent i = new Intent(activity, SkillsTabActivity.class);
                        i.putExtras(b);
                        activity.startActivity(i);
                    }
                } else if (NotificationsFactory.DKS_SKILL_SUGGESTION.equals(type)){
                	//analytics
                	args.putString("type","skill_suggestion");
                	EventLoggerElrelio.onActionEvent(activity, "clicked_notification", args);

                    final Bundle b = new Bundle();
                    b.putParcelable("extra_user_bean", (ContentManager.getInstance(activity)).getLocalMe());
                    b.putInt("extra_current_item", 1);

                    if (Utils.isTablet(activity)) {
                        final Fragment f = new SkillsTabFragment();
                        f.setArguments(b);
                        final BaseContainerSlidingFragment slidingFragment = new BaseContainerSlidingFragment<Fragment>(f);
                        slidingFragment.addSlide((FragmentActivity) activity);
                    } else {
                        final Intent i = new Intent(activity, SkillsTabActivity.class);
                        i.putExtras(b);
                        activity.startActivity(i);
                    }
                } else if (NotificationsFactory.DKS_VISIT.equals(type)) {
                    //analytics
                    args.putString("type", "visit");
                    EventLoggerElrelio.onActionEvent(activity, "clicked_notification", args);

                    if (Utils.isTablet(activity)) {
                        BusProvider.getInstance().post(
                                new SwitchTabEvent(NavigationFragment.VISITS_TAB_POSITION));
                    } else {
                        // On phones the visits list opens through LaunchScreens with a null second
                        // argument.
                        LaunchScreens.visitsListActivity(activity, null);
                    }
                }
            }
        }
    }

    /**
     * Registers only when the gcm_notifications resource is true, the environment setting equals
     * 3, the YNP client supports the device and a non-empty member id is stored; otherwise it
     * returns without doing anything.
     */
    public static void register(final Context context) {
        if(context.getResources().getBoolean(R.bool.gcm_notifications)
            && SettingsManager.getInstance(context).getEnvironment() == 3
            && YNPClient.isThisDeviceSupported(context)
            && SettingsManager.getInstance(context).getMeMemberId() != null
            && !"".equals(SettingsManager.getInstance(context).getMeMemberId())) {

        	try {
	        	// The member id is assigned to the client's static userID before registerApp is
	        	// called, so registration runs for the current member.
	        	YNPClient.userID = SettingsManager.getInstance(context).getMeMemberId();	        	
	    		YNPClient.registerApp(context);
	    		
	    		// Discriminator keys are sent once. The flag is cleared only after
	    		// sendDiscriminatorKeys returns, so if registration or sending throws, the flag
	    		// stays set and the keys are sent again on the next call.
	    		if(SettingsManager.getInstance(context).initNotification()) {
	    			final ArrayList<String> dks = new ArrayList<String>();
	    			dks.add(NotificationsFactory.DKS_MESSAGE);
	    			dks.add(NotificationsFactory.DKS_CONTACT_REQUEST);
	    			dks.add(NotificationsFactory.DKS_CONTACT_REQUEST_ACCEPT);
	    			dks.add(NotificationsFactory.DKS_SKILL_CONFIRMATION);
	    			dks.add(NotificationsFactory.DKS_SKILL_SUGGESTION);
	    			dks.add(NotificationsFactory.DKS_VISIT);
	    			YNPClient.sendDiscriminatorKeys(context, "prefs", dks);
	    			SettingsManager.getInstance(context).setInitNotification(false);
	    		}
        	} catch (Exception e) {
        		// Any exception thrown during registration is logged and swallowed, so callers
        		// never see it.
        		VLog.e("ELRELIO", "YNP register error:", e);
			}
        }
    }
}
