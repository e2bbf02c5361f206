/*
 * Extends EventLogger so that action and page events go to the base logger after a subset of them
 * is also sent to Taplytics through TaplyticsManager.logEvent. onActionEvent maps particular
 * action names to "tl_"-prefixed constants, or forwards the two purchase actions unchanged.
 * onPageEvent sends "viewed_" plus the page name for a fixed set of pages. In both methods the
 * base EventLogger call runs after the Taplytics branch, whether or not any branch matched.
 */
package com.elrelio.android.util.analytics;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.elrelio.android.data.TaplyticsManager;
import com.elrelio.core.util.analytics.EventLogger;

public class EventLoggerElrelio extends EventLogger {

    public static final String TAPLYTICS_RUNNING = "taplytics_running";

    public static final String RYC_TAB = "ryc_tab";

    public static final String COMPANY_RYC_TAB = "company_ryc_tab ";

    public static final String COMPANY_ACTIVITY_TAB = "company_activity_tab";


    /**
     * The counter constants are only declared here; COMPANY_ACTIVITY_JOB_COUNTER1 is the fixed
     * context string that UtilsOnClickListener.companyJobOffer hands to LaunchScreens.
     */
    public static final String COMPANY_ACTIVITY_CONTACTS_COUNTER1 = "company_activity_contacts_counter1";
    public static final String COMPANY_ACTIVITY_JOB_COUNTER1 = "company_activity_job_counter1";

    public static final String COMPANY_ACTIVITY_CONTACTS_COUNTER2 = "company_activity_contacts_counter2";
    public static final String COMPANY_ACTIVITY_JOB_COUNTER2 = "company_activity_job_counter2";

    public static final String DETAILED_REVIEW = "detailed_review";
    public static final String PHOTO = "photo";
    public static final String DESCRIPTION_SCREEN = "description_screen";

    public static final String DASHBOARD_SUGGESTED_VIDEO_VIDEO = "video";

    public static final String DASHBOARD_SUGGESTED_VIDEO_LINK = "link";

    public static final String DASHBOARD_SUGGESTED_VIDEO_SLIDER = "dashboard_suggested_videos";

    public static final String TWITTER_BUTTON = "twitter_button";

    public static final String BENEFITS_SCREEN = "benefits_screen";

    public static final String COMPANY_NEWSFEED_SCREEN = "company_newsfeed_screen";

    public static final String COMPANY_DESCRIPTION_SCREEN = "company_description_screen";

    public static final String COMPANY_EMPLOYEES_SCREEN = "company_employees_screen";

    public static final String COMPANY_CONTACTS_SCREEN = "company_contacts_screen";

    /**
     * Both purchase constants double as action names: onActionEvent matches an incoming action
     * against them and forwards that same string to Taplytics.
     */
    public static final String TL_INAPP_PURCHASE_STARTED = "tl_inapp_purchase_started";
    public static final String TL_INAPP_PURCHASE_STORE_SUCCEEDED = "tl_inapp_purchase_store_succeeded";

    /**
     * For the edited_onboard_*, added_phone_signup and signup_picture_added actions, the Taplytics
     * name is the action with "tl_" in front, e.g. "edited_onboard_school" is sent as
     * TL_EDITED_ONBOARD_SCHOOL.
     */
    public static final String TL_EDITED_ONBOARD_PROFILE_SUMMARY = "tl_edited_onboard_profile_summary";
    public static final String TL_EDITED_ONBOARD_COMPANY = "tl_edited_onboard_company";
    public static final String TL_EDITED_ONBOARD_SCHOOL = "tl_edited_onboard_school";
    public static final String TL_EDITED_ONBOARD_LOCATION = "tl_edited_onboard_location";
    public static final String TL_ADDED_PHONE_SIGNUP = "tl_added_phone_signup";
    public static final String TL_ONBOARD_FIND_COWORKERS_CLASSMATES_SENT_DCR = "tl_onboard_find_coworkers_classmates_sent_dcr";
    public static final String TL_ONBOARD_CONTACTS_SENT_DCR = "tl_onboard_contacts_sent_dcr";
    public static final String TL_SIGNUP_PICTURE_ADDED = "tl_signup_picture_added";

    public static final String MAP = "map";
    
    public static final String WEBSITE_BUTTON = "website_button"; 

    /**
     * Mirrors selected actions to Taplytics, then logs them as usual.
     */
    public static void onActionEvent(final Context context,
                                     final String action,
                                     final Bundle parameters) {
        // sent_dcr is split by its "on_page" value: onboard_find_coworkers_classmates yields
        // TL_ONBOARD_FIND_COWORKERS_CLASSMATES_SENT_DCR, any other non-empty page yields
        // TL_ONBOARD_CONTACTS_SENT_DCR, and a missing or empty value sends nothing; parameters
        // must be non-null on this path because getString is called on it.
        if ("sent_dcr".equals(action)) {
            final String onPage = parameters.getString("on_page");
            if (!TextUtils.isEmpty(onPage)) {

                if ("onboard_find_coworkers_classmates".equals(onPage)) {
                    TaplyticsManager.logEvent(TL_ONBOARD_FIND_COWORKERS_CLASSMATES_SENT_DCR);
                } else {
                    TaplyticsManager.logEvent(TL_ONBOARD_CONTACTS_SENT_DCR);
                }
            }
        } else if (TL_INAPP_PURCHASE_STARTED.equals(action)) {
            // Only this branch and the next one send the incoming action string itself rather than
            // a mapped constant.
            TaplyticsManager.logEvent(action);
        } else if (TL_INAPP_PURCHASE_STORE_SUCCEEDED.equals(action)) {
            TaplyticsManager.logEvent(action);
        } else if ("signup_picture_added".equals(action)) {
            TaplyticsManager.logEvent(TL_SIGNUP_PICTURE_ADDED);
        } else  if ("edited_onboard_location".equals(action)) {
            TaplyticsManager.logEvent(TL_EDITED_ONBOARD_LOCATION);
        } else  if ("added_phone_signup".equals(action)) {
            TaplyticsManager.logEvent(TL_ADDED_PHONE_SIGNUP);
        } else if ("edited_onboard_school".equals(action)) {
            TaplyticsManager.logEvent(TL_EDITED_ONBOARD_SCHOOL);
        } else if ("edited_onboard_company".equals(action)) {
            TaplyticsManager.logEvent(TL_EDITED_ONBOARD_COMPANY);
        } else if ("edited_onboard_profile_summary".equals(action)) {
            TaplyticsManager.logEvent(TL_EDITED_ONBOARD_PROFILE_SUMMARY);
        }

        // Runs for every action, matched or not, so the base logger receives the full stream
        // whatever Taplytics was sent.
        EventLogger.onActionEvent(context, action, parameters);
    }
  
    public static void onPageEvent(final Context context,
                                   final String page,
                                   final String subPage,
                                   final Bundle parameters) {

        // Only these eight page names are mirrored, and subPage and parameters play no part; for
        // example, page "onboard_school" sends "viewed_onboard_school", while any other page sends
        // nothing to Taplytics.
        if ("visits_list".equals(page)
                || "onboard_profile_picture".equals(page)
                || "onboard_personal_informations".equals(page)
                || "onboard_school".equals(page)
                || "onboard_company".equals(page)
                || "onboard_profile_summary".equals(page)
                || "onboard_contacts".equals(page)
                || "onboard_find_coworkers_classmates".equals(page)) {

            TaplyticsManager.logEvent("viewed_" + page);
        }

        // Called for every page, so the base logger is fed even when no Taplytics event was sent.
        EventLogger.onPageEvent(context, page, subPage, parameters);
    }
}
