/*
 * Sends app lifecycle, page-view, action and error events to several analytics SDKs (comScore,
 * Flurry, Capptain, Facebook app events and MobileAppTracker) through static methods, and defines
 * the string constants that name those events and parameter keys. The lifecycle hooks work in
 * pairs: onStartSession/onStopSession open and close the Flurry session, while
 * onResumeSession/onPauseSession drive comScore foreground state and the Capptain activity. Each
 * event method builds a Flurry map and a Capptain bundle with the same keys and adds the actor
 * type from the stored user settings. It also builds a JSON description that is only written to
 * the debug log. A few events also go to MobileAppTracker, which initMobileAppTracker sets up
 * again on each such call, and all user data is read from the SettingsManager singleton for the
 * given context.
 */
package com.elrelio.shared.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.provider.Settings;

import com.comscore.analytics.comScore;
import com.facebook.AppEventsLogger;
import com.flurry.android.FlurryAgent;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.mobileapptracker.MATEventItem;
import com.mobileapptracker.MobileAppTracker;
import com.ubikod.capptain.android.sdk.CapptainAgent;
import com.ubikod.capptain.android.sdk.CapptainAgentUtils;
import com.elrelio.shared.R;
import com.elrelio.shared.data.SettingsManager;
import com.elrelio.shared.util.orange.OrangeSettingsManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class EventLogger
{
	/**
	 * These constants are event and page names that callers pass to the event methods, which send
	 * them unchanged except for the prefixes added by onPageEvent and the appear/click/slide
	 * helpers.
	 */
	public final static String	SIGNUP										= "signup";
    
    public final static String	FIRST_LOGIN_SUCCESS										= "first_login_success";
	/**
	 * When this name is passed to onActionEvent, a "login_success" action is also recorded on
	 * MobileAppTracker before the regular event.
	 */
	public final static String	LOGIN_SUCCESS										= "login_success";
	public final static String	LOGIN_FAILED										= "login_failed";
	public final static String	ADDED_PHONE_SIGNUP									= "added_phone_signup";
	public final static String	CLICKED_NOTIFICATION				                = "clicked_notification";
	public final static String	WELCOME								                = "welcome";
	public final static String	SUBSCRIPTION_SETTINGS							    = "subscription_settings";
	public final static String 	UNSUBSCRIPTION_SETTINGS							    = "unsubscription_settings";
	public final static String	ASK_SKYPE									        = "ask_skype";
	public final static String	LAUNCH_SKYPE_CALL								    = "launch_skype_call";
	public final static String	ASK_PHONE									        = "ask_phone";
	public final static String	LAUNCH_PHONE_CALL								    = "launch_phone_call";
	public final static String	ONBOARD_CONTACTS											= "onboard_contacts";
	public final static String	ONBOARD_COMPANY										= "onboard_company";
	public final static String	ONBOARD_ACTIVITY										= "onboard_activity";
	public final static String	ONBOARD_SCHOOL										= "onboard_school";
    public final static String	ONBOARD_ADDRESSBOOK_ACCESS								= "onboard_addressbook_access";
	public final static String	ONBOARD_FINISHED										= "onboard_finished";
	public final static String	SENT_INVITATION										= "sent_invitation";
	public final static String	CONFIRMED_SKILL								        = "confirmed_skill";
	public final static String	SUGGESTED_SKILL										= "suggested_skill";
	public final static String	ACCEPTED_SKILL_SUGGESTION							= "accepted_skill_suggestion";
	public final static String	REJECTED_SKILL_SUGGESTION							= "rejected_skill suggestion";
	public final static String	ADDRESS_BOOK										= "address_book";
	public final static String	ADD_CONTACTS										= "add_contacts";
	public final static String	ADDRESS_BOOK_INVITED_ALL							= "address_book_invited_all";
	public final static String	ADDRESS_BOOK_ADDED_ALL								= "address_book_added_all";
	public final static String	START_APP											= "start_app";
	public final static String	FIRST_LAUNCH										= "first_launch";
	public final static String	SLIDED_WELCOME										= "slided_welcome";
	public final static String	SKIPPED_ONBOARDING									= "skipped_onboarding";
	public final static String	DASHBOARD_WELCOME_BANNER							= "dashboard_welcome_banner";
	public final static String	PREMIUM												= "premium";
	public final static String	ASKED_PREMIUM_INFO									= "asked_premium_info";

	/**
	 * onPageEvent puts this prefix before every page name, so onPageEvent(context, PROFILE) sends
	 * "viewed_profile". The VIEWED_* constants below already carry the prefix, so passing them to
	 * onPageEvent would give names starting "viewed_viewed_".
	 */
	public final static String	VIEWED												= "viewed_";
	/**
	 * When onPageEvent receives this page name, it also records a "registration" action on
	 * MobileAppTracker before the page event.
	 */
	public final static String	SIGNUP_SUCCESS						= "signup_success";
	/**
	 * addActorType reports this actor type when no token id is stored; PREMIUM and NORMAL cover
	 * the signed-in cases.
	 */
	public final static String	ANONYMOUS											= "anonymous";
	public final static String	LOGIN												= "login";
	public final static String	ASKED_PASSWORD										= "asked_password";
	public final static String	INBOX												= "inbox";
	public final static String	GET_INBOX											= "get_inbox";
	public final static String	MESSAGE_ATTACHMENT									= "message_attachment";
	public final static String	MESSAGES											= "messages";
	public final static String	VISITS												= "visits_list";
	public final static String	GET_VISITS											= "get_visits";
	public final static String	CONTACTS_THAT_CAN_HELP_LIST							= "contacts_that_can_help_list";
	public final static String	MUTUAL_CONTACTS										= "mutual_contacts_list";
	public final static String	MEMBER_SKILLS_LIST									= "member_skills_list";
	public final static String	MY_SKILLS_SUGGESTION_LIST							= "my_skills_suggestion_list";
	public final static String	MEMBER_CONTACTS										= "member_contacts_list";
	public final static String	MY_SKILLS_LIST										= "my_skills_list";
	public final static String	PENDING_REQUEST_MESSAGE								= "pending_request_message";
	public final static String	PENDING_REQUESTS									= "pending_requests_list";
	public final static String	COMPANY_LIVE_NEWSFEED								= "company_live_newsfeed";
	public final static String	COMPANY_MEMBERS_LIST								= "company_members_list";
	public final static String	PENDING_REQUEST										= "pending_request";
	public final static String	GET_JOB_SUGGESTIONS									= "get_job_suggestions";
	public final static String	SAVED_JOB_OFFERS									= "saved_job_offers";
	public final static String	COMPANY_JOBS_LIST									= "company_jobs_list";
	public final static String	PROFILE												= "profile";
	public final static String	MY_PROFILE											= "my_profile";
	public final static String	JOB_OFFER											= "job_offer";
	public final static String	SAVED_JOB_OFFER										= "saved_job_offer";
	public final static String	SHARED_JOB_OFFER									= "shared_job_offer";
	public final static String	ACCEPTED_DCR										= "accepted_dcr";
	public final static String	IGNORED_DCR											= "ignored_dcr";
	/**
	 * When this name is passed to onActionEvent, a "sent_dcr" action is also recorded on
	 * MobileAppTracker.
	 */
	public final static String	SENT_DCR											= "sent_dcr";
	public final static String	SAVED_JOB_SEARCH									= "saved_job_search";
	public final static String	SEARCH_RESULT_LIST									= "search_results_list";
	public final static String	ADVANCED_SEARCH										= "advanced_search";
	public final static String	ADVANCED_SEARCH_CRITERIA_USED						= "advanced_search_criteria_used";
	public final static String	ADVANCED_SEARCH_RESULT_LIST							= "advanced_search_results_list";
	public final static String	SEARCH_MEMBERS_BY_SCHOOL_LIST						= "search_members_by_school_list";
	public final static String	SEARCH_MEMBERS_BY_COMPANY_LIST						= "search_members_by_company_list";
	public final static String	SEARCH_MEMBERS_BY_NAME_LIST							= "search_members_by_name_list";
	public final static String	SUGGESTIONS											= "suggestions_list";
	public final static String	HOME_SUGGESTIONS									= "home_suggestions_list";
	public final static String	VIEWED_MESSAGE_LIMITATION_PREMIUM_POPUP				= VIEWED + "message_limitation_premium_popup";
	public final static String	CLICKED_SUBSCRIBE_ADVANCED_SEARCH_LIMITATION_PREMIUM_SLIDER				= "clicked_subscribe_advanced_search_limitation_premium_slider";
	public final static String	VIEWED_ADVANCED_SEARCH_PREMIUM_SLIDER				= VIEWED + "advanced_search_premium_slider";
	public final static String	CLICKED_NO_MESSAGE_LIMITATION_PREMIUM_POPUP			= "clicked_no_message_limitation_premium_popup";
	public final static String	CLICKED_YES_MESSAGE_LIMITATION_PREMIUM_POPUP		= "clicked_yes_message_limitation_premium_popup";
	public final static String	SLIDED_VISITS_LIST_LIMITATION_PREMIUM_SLIDER		= "slided_visits_list_limitation_premium_slider";
	public final static String	DELETE_CONTACTS										= "deleted_contact";
	public final static String	INVITE_BY_EMAIL										= "invite_by_email";
	public final static String	FIND_SCHOOLMATES									= "find_schoolmates";
	public final static String	FIND_COWORKERS										= "find_coworkers";
	public final static String	FIND												= "find";
	public final static String	HOME_NEWSFEED										= "home_newsfeed";
	public final static String	NEWSFEED											= "newsfeed";
	public final static String	COMPANY												= "company";
	public final static String	FOLLOWED_COMPANY									= "followed_company";
	public final static String	UNFOLLOWED_COMPANY									= "unfollowed_company";
	public final static String	POST_STATUS									= "post_status";
	public final static String	POSTED_STATUS									= "posted_status";
	public final static String  NEWS                                            = "news";
	public final static String  NEWS_COMMENT                                    = "news_comment";
	public final static String  COMPANY_STATUES_LIST									= "companies_statuses_list";
	public final static String  COMPANIES_RESULT_LIST									= "companies_results_list";
	public final static String  HIRING_COMPANIES_LIST									= "hiring_companies_list";
	
	
	
	public final static String	NOTIFICATION										= "notification";
	public final static String	DISPLAYED_JOB_OFFER_MAP								= "displayed_job_offer_map";
	public final static String	COMPUTED_JOB_OFFER_ITINERARY_TIME					= "computed_job_offer_itinerary_time";
	public final static String	INAPP_PURCHASE_STARTED								= "inapp_purchase_started";
	/**
	 * For this event name, onActionEvent reads "amount", "currency", "product_name" and "orderId"
	 * from the bundle and records a one-item "purchase" action on MobileAppTracker.
	 */
	public final static String	INAPP_PURCHASE_SUCCEEDED							= "inapp_purchase_succeeded";
	public final static String	APPLIED_EXTERNAL_JOB_OFFER_STARTED					= "applied_external_job_offer_started";
	public final static String	APPLIED_INTERNAL_JOB_OFFER_STARTED					= "applied_internal_job_offer_started";
	public final static String	APPLIED_INTERNAL_JOB_OFFER_SUCCEEDED				= "applied_internal_job_offer_succeeded";
	public final static String	SAVED_JOB_SEARCHES									= "saved_job_searches";
	public final static String	JOB_SUGGESTIONS										= "job_suggestions";
	public final static String	SEARCH												= "search";
	public final static String	CRITERIA											= "criteria";
	public final static String	EDIT_PROFILE										= "edit_profile";
	public final static String	EDITED_PROFILE_CAREER								= "edited_profile_career";
	public final static String	EDITED_PROFILE_DESC									= "edited_profile_desc";
	public final static String	EDITED_PROFILE_EDUCATION							= "edited_profile_education";
	public final static String	EDITED_PROFILE_INFO									= "edited_profile_info";
	public final static String	EDITED_PROFILE_INTERESTS							= "edited_profile_interests";
	public final static String	EDITED_PROFILE_LANGUAGE								= "edited_profile_language";
	public final static String	EDITED_PROFILE_PICTURE								= "edited_profile_picture";
	public final static String	EDITED_PROFILE_SKILL								= "edited_profile_skill";
	public final static String	HOME												= "home";
	public final static String	DASHBOARD											= "dashboard";
	public final static String	CAREER_SPACE										= "career_space";
	/**
	 * ACTOR_TYPE, ACTION, PROPERTIES, CAMPAIGN, NAME, TIMESTAMP, ACTOR, ID and TYPE are the keys
	 * of the logged JSON: "action" holds name, timestamp and optional properties, and "actor"
	 * holds id and type. actor_type is also the parameter key added to every event.
	 */
	public final static String	ACTOR_TYPE											= "actor_type";
	public final static String	ACTION												= "action";
	public final static String	PROPERTIES											= "properties";
	public final static String	CAMPAIGN											= "campaign";
	public final static String	NAME												= "name";
	public final static String	TIMESTAMP											= "timestamp";
	public final static String	ACTOR												= "actor";
	public final static String	ID													= "id";
	public final static String	MESSAGE												= "msg";
	public final static String	SENT_MESSAGE										= "sent_msg";
	public final static String	TYPE												= "type";
	public final static String	NORMAL												= "normal";
	public final static String 	SETTINGS											= "settings";
	public final static String 	CLICKED_SIGNUP_FACEBOOK								= "clicked_signup_facebook";
	public final static String	SIDE_MENU											= "side_menu";
	public final static String	URL_SCHEME_HANDLER									= "url_scheme_handler";
    public final static String	MY_CONTACTS                                 		= "my_contacts";
	public final static String  JOB_SEARCH                                          = "job_search";
	public final static String  JOB_SEARCH_RESULTS_LIST                             = "job_search_results_list";
	public final static String  JOB_ADVANCED_SEARCH                                 = "job_advanced_search";
	public final static String  JOB_SEARCH_CRITERIA_USED                            = "job_search_criteria_used";
	
	/**
	 * ON_PAGE and FROM_PAGE are parameter keys: the three-string onActionEvent overload stores its
	 * page name under on_page, and onPageEvent stores the previous page under from_page.
	 */
	public final static String	EXTRA_CONTEXT										= "extra_context";
	public final static String	ON_PAGE												= "on_page";
	public final static String	FROM_PAGE											= "from_page";

	// Dashboard
	public final static String DASHBOARD_REFRESHED = "dashboard_refreshed";
	
	// Dashboard sliders
	public final static String DASHBOARD_JYMW_SLIDER = "dashboard_jymw_slider";
	public final static String DASHBOARD_CIYN_SLIDER = "dashboard_ciyn_slider";
	public final static String DASHBOARD_SMARTNEWS_SLIDER = "dashboard_smartnews_slider";
	public final static String DASHBOARD_HIRING_COMPANIES_SLIDER = "dashboard_hiring_companies_slider";
	public final static String DASHBOARD_PYMK_SLIDER = "dashboard_pymk_slider";
	public final static String DASHBOARD_NEWSFEED_SLIDER = "dashboard_newsfeed_slider";
    public final static String DASHBOARD_NEW_CONNECTIONS_SLIDER = "dashboard_new_connections_slider";
    public final static String DASHBOARD_CAREER_UPDATES_SLIDER = "dashboard_career_updates_slider";
    public final static String DASHBOARD_SUGGESTED_APPS_SLIDER = "dashboard_suggested_apps_slider";

	// Dashboard blocks
    public final static String DASHBOARD_ADD_SKILLS_BLOCK = "dashboard_add_skills_block";
    public final static String DASHBOARD_COUNTER_BLOCK = "dashboard_counter_block";
	public final static String DASHBOARD_JOB_SEARCH_BLOCK = "dashboard_job_search_block";
	public final static String DASHBOARD_CONTACT_SEARCH_BLOCK = "dashboard_contact_search_block";
	public final static String DASHBOARD_FIND_YOUR_CONTACTS_BLOCK = "dashboard_find_your_contacts_block";
	public final static String DASHBOARD_PREDEFINED_JOB_SEARCH_BLOCK = "dashboard_predefined_job_search_block";
	public final static String DASHBOARD_SKILLS_SUGGESTIONS_BLOCK = "dashboard_skills_suggestions_block";
	public final static String DASHBOARD_NON_PREMIUM_BLOCK = "dashboard_non_premium_block";
	public final static String DASHBOARD_PREMIUM_ADVANCED_SEARCH_BLOCK = "dashboard_premium_advanced_search_block";
	public final static String DASHBOARD_PROFILE_COMPLETION_BLOCK = "dashboard_profile_completion_block";
	public final static String DASHBOARD_PREMIUM_VISITS_BLOCK = "dashboard_premium_visits_block";
	public final static String DASHBOARD_RECENT_VISITS_BLOCK = "dashboard_recent_visits_block";
	
	// Get social feeds
	public final static String GET_HOME_NEWSFEED = "get_home_newsfeed";
	public final static String GET_SMARTNEWS = "get_smartnews";
	public final static String GET_HIRING_COMPANIES = "get_hiring_companies";
	public final static String GET_POTENTIAL_CONTACTS = "get_potential_contacts";
	
	// Get stats
	public final static String GET_STATS_VISITS_HISTORY = "get_stats_visits_history";
	public final static String GET_STATS_NETWORK_EVOLUTION = "get_stats_network_evolution";
    
    public final static String SENT_LOCATION_FOR_ADS = "sent_location_for_ads";

	/**
	 * Gives comScore the application context, plus the customer id and publisher secret read from
	 * string resources.
	 */
	public static void onCreateApplication(Application application)
	{
		comScore.setAppContext(application.getApplicationContext());
		comScore.setCustomerC2(application.getString(R.string.comscore_customer_id));
		comScore.setPublisherSecret(application.getString(R.string.comscore_publisher_secret));
	}

	public static void onCreateMainActivity(Activity context)
	{
		// MobileAppTracker is touched here only when the mobileapptracking_enabled boolean
		// resource is true. The activity is then handed to setReferralSources before the session
		// is measured.
		if (context.getResources().getBoolean(R.bool.mobileapptracking_enabled))
		{
			MobileAppTracker mobileAppTracker = initMobileAppTracker(context);
			mobileAppTracker.setReferralSources(context);
			mobileAppTracker.measureSession();
		}
	}

	public static void onStartSession(Activity context)
	{
		// Location reporting is switched off for Flurry before the session starts.
		FlurryAgent.setReportLocation(false);

		// A VERSION_CODE of 0 from the environment selects the release Flurry key with logging
		// off. Any other value turns on verbose Flurry logging and uses the beta key, so the two
		// tests below agree on the same environment.
		if (Constants.getEnvironment(context).VERSION_CODE != 0)
		{
			FlurryAgent.setLogEnabled(true);
			FlurryAgent.setLogLevel(android.util.Log.VERBOSE);
		}
		else
		{
			FlurryAgent.setLogEnabled(false);
		}

		if (Constants.getEnvironment(context).VERSION_CODE == 0)
		{
			FlurryAgent.onStartSession(context, context.getString(R.string.flurry_api_key_release));
		}
		else
		{
			FlurryAgent.onStartSession(context, context.getString(R.string.flurry_api_key_beta));
		}

		// Each session start counts one page view in Flurry.
		FlurryAgent.onPageView();

		// Stored gender maps to Flurry codes: "U" gives -1, "M" gives 1 and "F" gives 0, while any
		// other value leaves Flurry's gender unset. getMeGender is dereferenced directly, so it
		// has to return a non-null string here.
		if (SettingsManager.getInstance(context).getMeGender().equals("U"))
		{
			FlurryAgent.setGender((byte) -1);
		}
		else if (SettingsManager.getInstance(context).getMeGender().equals("M"))
		{
			FlurryAgent.setGender((byte) 1);
		}
		else if (SettingsManager.getInstance(context).getMeGender().equals("F"))
		{
			FlurryAgent.setGender((byte) 0);
		}

		// Age and user id are sent only when set: the age must be positive, and the member id must
		// be neither null nor empty.
		if (SettingsManager.getInstance(context).getMeAge() > 0)
		{
			FlurryAgent.setAge(SettingsManager.getInstance(context).getMeAge());
		}

		if ((SettingsManager.getInstance(context).getMeMemberId() != null) && !SettingsManager.getInstance(context).getMeMemberId().equals(""))
		{
			FlurryAgent.setUserId(SettingsManager.getInstance(context).getMeMemberId());
		}
	}

	public static void onResumeSession(Activity context)
	{
		try
		{
			// activateApp may throw IllegalStateException. It is swallowed so that the comScore
			// and Capptain steps below still run.
			AppEventsLogger.activateApp(context, context.getString(R.string.facebook_app_id));
		}
		catch (IllegalStateException e)
		{
			;
		}
		comScore.onEnterForeground();

		// Capptain names the activity after its class, and onPauseSession ends that activity with
		// endActivity, so each resume has to be paired with a pause.
		final String activityNameOnCapptain = CapptainAgentUtils.buildCapptainActivityName(context.getClass());

		CapptainAgent.getInstance(context).startActivity(context, activityNameOnCapptain, null);

		// This bundle describes the current user from stored settings and is sent to Capptain on
		// every resume. Both "userid" and "graph_id" carry the graph id, and "web_id" carries the
		// member id.
		Bundle appInfo = new Bundle();
		appInfo.putString("web_id", SettingsManager.getInstance(context).getMeMemberId());
		appInfo.putString("userid", SettingsManager.getInstance(context).getMeGraphId());
		appInfo.putString("graph_id", SettingsManager.getInstance(context).getMeGraphId());
		appInfo.putString("first_name", SettingsManager.getInstance(context).getMeFirstName());
		appInfo.putString("last_name", SettingsManager.getInstance(context).getMeLastName());
		appInfo.putString("headline", SettingsManager.getInstance(context).getMeHeadline());
		appInfo.putBoolean("is_premium", SettingsManager.getInstance(context).getMeIsPremium());
		appInfo.putBoolean("has_picture", SettingsManager.getInstance(context).getMeHasPicture());
		appInfo.putInt("contact_count", SettingsManager.getInstance(context).getMeContactCount());
		appInfo.putString("country_code", SettingsManager.getInstance(context).getMeCountryCode());
		appInfo.putInt("skills_count", SettingsManager.getInstance(context).getMeSkillsCount());
		appInfo.putBoolean("has_experience", SettingsManager.getInstance(context).getMeHasExperience());
		appInfo.putBoolean("has_education", SettingsManager.getInstance(context).getMeHasEducation());

		// The score and age are left out rather than sent as 0 when they are not positive. The
		// nullable premium and transaction strings below are likewise added only when present.
		if (SettingsManager.getInstance(context).getMeProfileCompletionScore() > 0)
			appInfo.putInt("profile_completion_score", SettingsManager.getInstance(context).getMeProfileCompletionScore());

		if (SettingsManager.getInstance(context).getMeAge() > 0)
			appInfo.putInt("age", SettingsManager.getInstance(context).getMeAge());

		appInfo.putBoolean("has_active_recurrence", SettingsManager.getInstance(context).getMePremiumHasActiveRecurrence());

		String paymentProvider = SettingsManager.getInstance(context).getMePremiumPaymentProvider();
		if (paymentProvider != null)
		{
			appInfo.putString("payment_provider", paymentProvider);
		}

		String expDate = SettingsManager.getInstance(context).getMePremiumExpirationDate();
		if (expDate != null)
		{
			appInfo.putString("premium_expiration_date", expDate);
		}

		String product = SettingsManager.getInstance(context).getMePremiumProduct();
		if (product != null)
		{
			appInfo.putString("product", product);
		}

		String latestPremiumTransactionProductName = SettingsManager.getInstance(context).getLatestPremiumTransactionProductName();
		if (latestPremiumTransactionProductName != null)
		{
			appInfo.putString("latest_premium_transaction_product_name", latestPremiumTransactionProductName);
		}

		String latestPremiumTransactionProductEndDate = SettingsManager.getInstance(context).getLatestPremiumTransactionProductEndDate();
		if (latestPremiumTransactionProductEndDate != null)
		{
			appInfo.putString("latest_premium_transaction_end_date", latestPremiumTransactionProductEndDate);
		}

		// Only "M" and "F" produce a gender entry ("male" or "female"); any other stored value
		// leaves the key out.
		if (SettingsManager.getInstance(context).getMeGender().equals("M"))
		{
			appInfo.putString("gender", "male");
		}
		else if (SettingsManager.getInstance(context).getMeGender().equals("F"))
		{
			appInfo.putString("gender", "female");
		}

		// The source is sent only when a utm_source is stored, and the campaign is joined to it
		// with an underscore when one exists. Source "ads" with campaign "spring" gives
		// "ads_spring", and a missing campaign gives just "ads". The "store" entry is added only
		// in this case.
		if (SettingsManager.getInstance(context).getUtmSource() != null)
		{
			appInfo.putString("store", "Android Market");
			String source = SettingsManager.getInstance(context).getUtmSource();
			if (SettingsManager.getInstance(context).getUtmCampaign() != null)
			{
				source += "_";
				source += SettingsManager.getInstance(context).getUtmCampaign();
			}
			appInfo.putString("source", source);
		}

		appInfo.putString("orange_eligibility", OrangeSettingsManager.getInstance(context).getEligibility());
		appInfo.putBoolean("orange_associated", OrangeSettingsManager.getInstance(context).isAssociated());
		appInfo.putString("orange_user_type", OrangeSettingsManager.getInstance(context).getOrangeUserType());

		// The full bundle is logged at debug level before it is sent.
		Log.d("ELRELIO", "AppInfo sent to Capptain : " + StringUtils.bundleToString(appInfo), context);

		CapptainAgent.getInstance(context).sendAppInfo(appInfo);
	}

	public static void onPauseSession(Activity context)
	{
		// This reverses onResumeSession: comScore leaves the foreground, and the Capptain activity
		// started there is ended.
		comScore.onExitForeground();
		CapptainAgent.getInstance(context).endActivity();
	}

	public static void onStopSession(Activity context)
	{
		// Closes the Flurry session that onStartSession opened for the same activity.
		FlurryAgent.onEndSession(context);
	}

	/**
	 * Records the first-launch event along with each stored UTM value, sent under its own utm_*
	 * key to both Flurry and Capptain, then clears the first-launch flag. Once that flag is
	 * cleared, initMobileAppTracker marks the user as existing.
	 */
	public static void onFirstLaunchEvent(Context context)
	{
		try
		{
			Bundle paramsCapptain = new Bundle();
			JSONObject eventJsonObject = new JSONObject();
			JSONObject actionJsonObject = new JSONObject();

			actionJsonObject.put(NAME, FIRST_LAUNCH);
			actionJsonObject.put(TIMESTAMP, System.currentTimeMillis());

			JSONObject propertiesJsonObject = new JSONObject();
			JSONObject campaignJsonObject = new JSONObject();
			Map<String, String> paramsFlurry = new HashMap<String, String>();

			addActorType(context, paramsFlurry, paramsCapptain, eventJsonObject);

			String source = SettingsManager.getInstance(context).getUtmSource();
			if (source != null)
			{
				campaignJsonObject.put("utm_source", source);
				paramsCapptain.putString("utm_source", source);
				paramsFlurry.put("utm_source", source);
			}

			String medium = SettingsManager.getInstance(context).getUtmMedium();
			if (medium != null)
			{
				campaignJsonObject.put("utm_medium", medium);
				paramsCapptain.putString("utm_medium", medium);
				paramsFlurry.put("utm_medium", medium);
			}

			String term = SettingsManager.getInstance(context).getUtmTerm();
			if (term != null)
			{
				campaignJsonObject.put("utm_term", term);
				paramsCapptain.putString("utm_term", term);
				paramsFlurry.put("utm_term", term);
			}

			String content = SettingsManager.getInstance(context).getUtmContent();
			if (content != null)
			{
				campaignJsonObject.put("utm_content", content);
				paramsCapptain.putString("utm_content", content);
				paramsFlurry.put("utm_content", content);
			}

			String campaign = SettingsManager.getInstance(context).getUtmCampaign();
			if (campaign != null)
			{
				campaignJsonObject.put("utm_campaign", campaign);
				paramsCapptain.putString("utm_campaign", campaign);
				paramsFlurry.put("utm_campaign", campaign);
			}

			// The properties/campaign block is attached to the JSON only when at least one UTM
			// value is stored, so an empty campaign object is never logged.
			if ((source != null) || (medium != null) || (term != null) || (content != null) || (campaign != null))
			{
				propertiesJsonObject.put(CAMPAIGN, campaignJsonObject);
				actionJsonObject.put(PROPERTIES, propertiesJsonObject);
			}

			eventJsonObject.put(ACTION, actionJsonObject);

			Log.d("ELRELIO", "LogEvent >>>> " + eventJsonObject.toString(), context);

			FlurryAgent.logEvent(FIRST_LAUNCH, paramsFlurry);
			CapptainAgent.getInstance(context).sendEvent(FIRST_LAUNCH, paramsCapptain);

			// The flag is cleared only after both SDK calls. A JSONException from any earlier put
			// skips the sends and leaves the flag set.
			SettingsManager.getInstance(context).setFirstLaunch(false);
		}
		catch (JSONException e)
		{

		}
	}

	/**
	 * Page view with no originating page, so the event carries only actor_type.
	 */
	public static void onPageEvent(Context context, String pageName)
	{
		onPageEvent(context, pageName, null);
	}

	/**
	 * Example: onPageEvent(context, "profile", "home") sends "viewed_profile" to Flurry and
	 * Capptain with from_page=home and the actor_type added by addActorType.
	 */
	public static void onPageEvent(Context context, String pageName, String fromPage)
	{
		// This registration measurement happens before the JSON block, so it is still recorded
		// even if building the event below throws.
		if (SIGNUP_SUCCESS.equals(pageName))
		{
			MobileAppTracker mobileAppTracker = initMobileAppTracker(context);
			mobileAppTracker.measureAction("registration");
		}

		try
		{
			Bundle paramsCapptain = new Bundle();
			JSONObject eventJsonObject = new JSONObject();
			JSONObject actionJsonObject = new JSONObject();

			actionJsonObject.put(NAME, VIEWED + pageName);
			actionJsonObject.put(TIMESTAMP, System.currentTimeMillis());

			JSONObject propertiesJsonObject = new JSONObject();
			Map<String, String> paramsFlurry = new HashMap<String, String>();

			// With a null fromPage, no from_page key and no properties block are added.
			if (fromPage != null)
			{
				paramsFlurry.put(FROM_PAGE, fromPage);

				propertiesJsonObject.put(FROM_PAGE, fromPage);
				paramsCapptain.putString(FROM_PAGE, fromPage);
				actionJsonObject.put(PROPERTIES, propertiesJsonObject);
			}

			eventJsonObject.put(ACTION, actionJsonObject);

			addActorType(context, paramsFlurry, paramsCapptain, eventJsonObject);

			Log.d("ELRELIO", "LogEvent >>>> " + eventJsonObject.toString(), context);

			FlurryAgent.logEvent(VIEWED + pageName, paramsFlurry);
			CapptainAgent.getInstance(context).sendEvent(VIEWED + pageName, paramsCapptain);
		}
		catch (JSONException e)
		{

		}
	}

	/**
	 * These helpers add a prefix and send the event with no parameters: onAppearEvent(context,
	 * "banner") sends "appeared_banner", and onClickEvent and onSlideEvent give "clicked_banner"
	 * and "slided_banner".
	 */
	public static void onAppearEvent(Context context, String eventName)
	{
		onActionEvent(context, "appeared_" + eventName, new Bundle());
	}

	public static void onClickEvent(Context context, String eventName)
	{
		onActionEvent(context, "clicked_" + eventName, new Bundle());
	}

	public static void onSlideEvent(Context context, String eventName)
	{
		onActionEvent(context, "slided_" + eventName, new Bundle());
	}

	public static void onActionEvent(Context context, String eventName)
	{
		onActionEvent(context, eventName, new Bundle());
	}

	/**
	 * Sends the event with a single on_page parameter holding onName.
	 */
	public static void onActionEvent(Context context, String eventName, String onName)
	{
		Bundle eventParams = new Bundle();
		eventParams.putString(ON_PAGE, onName);
		onActionEvent(context, eventName, eventParams);
	}

	/**
	 * This is the shared event path. A few names first trigger a MobileAppTracker action. Then
	 * every bundle entry is copied into the Flurry map, the Capptain bundle and the logged JSON,
	 * the actor type is added, and the event goes to Flurry and Capptain under the unchanged name.
	 * eventParams is dereferenced throughout; every overload above passes a fresh Bundle.
	 */
	public static void onActionEvent(Context context, String eventName, Bundle eventParams)
	{
		// In this else-if chain, at most one MobileAppTracker action is taken per call. Names
		// matching none of the three reach only Flurry and Capptain.
		if (LOGIN_SUCCESS.equals(eventName))
		{
			MobileAppTracker mobileAppTracker = initMobileAppTracker(context);
			mobileAppTracker.measureAction("login_success");
		}
		else
		if (INAPP_PURCHASE_SUCCEEDED.equals(eventName))
		{
			MobileAppTracker mobileAppTracker = initMobileAppTracker(context);
			// A missing or non-numeric "amount" leaves the price at 0.0 and the purchase is still
			// measured. A missing key gives parseDouble a null, which throws NullPointerException
			// rather than NumberFormatException, so that case is caught separately.
			double unitPrice = 0.0d;
			try
			{
				unitPrice = Double.parseDouble(eventParams.getString("amount"));
			}
			catch (NumberFormatException e)
			{				
			}
			catch (NullPointerException e)
			{
			}
			// The currency falls back to "?" only when the bundle has no "currency" key; a key
			// stored with a null value still yields null.
			String currencyCode = "?";
			if (eventParams.containsKey("currency"))
			{
				currencyCode = eventParams.getString("currency");
			}
			ArrayList<MATEventItem> eventItems = new ArrayList<MATEventItem>();
			// The item is built with quantity 1 and the parsed price twice, and the same price is
			// passed as the action amount, so an "amount" of "4.99" puts 4.99 in every price slot.
			// "product_name" and "orderId" are passed as found, which is null when absent.
			MATEventItem eventItem = new MATEventItem(eventParams.getString("product_name"), 1, unitPrice, unitPrice); 
			eventItems.add(eventItem);
			mobileAppTracker.measureAction("purchase", eventItems, unitPrice, currencyCode, eventParams.getString("orderId"));
		}
		else
		if (SENT_DCR.equals(eventName))
		{		
			MobileAppTracker mobileAppTracker = initMobileAppTracker(context);
			mobileAppTracker.measureAction("sent_dcr");
		}

		try
		{
			Bundle paramsCapptain = new Bundle();
			JSONObject eventJsonObject = new JSONObject();
			JSONObject actionJsonObject = new JSONObject();

			actionJsonObject.put(NAME, eventName);
			actionJsonObject.put(TIMESTAMP, System.currentTimeMillis());

			JSONObject propertiesJsonObject = new JSONObject();
			Map<String, String> paramsFlurry = new HashMap<String, String>();

			// Values are read with getString, so each entry reaches Flurry, Capptain and the JSON
			// as a string, and Bundle.getString returns null for entries stored under another
			// type. The properties block is attached inside the loop, so an empty bundle leaves
			// the action without one.
			Set<String> bundleKeySet = eventParams.keySet();
			Iterator<String> ite = bundleKeySet.iterator();
			while (ite.hasNext())
			{
				String key = ite.next();
				eventParams.get(key);

				paramsFlurry.put(key, eventParams.getString(key));
				propertiesJsonObject.put(key, eventParams.getString(key));
				paramsCapptain.putString(key, eventParams.getString(key));
				actionJsonObject.put(PROPERTIES, propertiesJsonObject);
			}

			eventJsonObject.put(ACTION, actionJsonObject);

			// addActorType runs after the copy loop, so an "actor_type" key in eventParams is
			// overwritten in the Flurry map and Capptain bundle by the computed type.
			addActorType(context, paramsFlurry, paramsCapptain, eventJsonObject);

			Log.d("ELRELIO", "LogEvent >>>> " + eventJsonObject.toString(), context);

			FlurryAgent.logEvent(eventName, paramsFlurry);
			CapptainAgent.getInstance(context).sendEvent(eventName, paramsCapptain);
		}
		catch (JSONException e)
		{

		}
	}

	/**
	 * Flurry gets the code and message folded into one string, so code 404 with "Not found" gives
	 * "(404) Not found". Capptain gets error_code and error_message as separate entries.
	 */
	public static void onErrorEvent(Context context, String errorName, String errorMessage, int errorCode)
	{
		String message = "(" + errorCode + ") " + errorMessage;
		FlurryAgent.onError(errorName, message, "");
		
		Bundle errorParams = new Bundle();
		errorParams.putInt("error_code", errorCode);
		errorParams.putString("error_message", errorMessage);
		CapptainAgent.getInstance(context).sendError(errorName, errorParams);
	}

	/**
	 * Tags the event with who triggered it. A stored token id counts as signed in: the member id
	 * goes into the JSON actor, and the type is "premium" or "normal" according to the stored
	 * premium flag. Without a token the type is "anonymous" and no id is added. The same type is
	 * written to the Flurry map, the Capptain bundle and the JSON.
	 */
	private static void addActorType(Context context, Map<String, String> paramsFlurry, Bundle paramsCapptain, JSONObject eventJsonObject)
	{
		try
		{
			JSONObject actorJsonObject = new JSONObject();

			if (SettingsManager.getInstance(context).getMeTokenId() != null)
			{
				actorJsonObject.put(ID, SettingsManager.getInstance(context).getMeMemberId());

				if (SettingsManager.getInstance(context).getMeIsPremium())
				{
					paramsFlurry.put(ACTOR_TYPE, PREMIUM);
					actorJsonObject.put(TYPE, PREMIUM);
					paramsCapptain.putString(ACTOR_TYPE, PREMIUM);
				}
				else
				{
					paramsFlurry.put(ACTOR_TYPE, NORMAL);
					actorJsonObject.put(TYPE, NORMAL);
					paramsCapptain.putString(ACTOR_TYPE, NORMAL);
				}

			}
			else
			{
				paramsFlurry.put(ACTOR_TYPE, ANONYMOUS);
				actorJsonObject.put(TYPE, ANONYMOUS);
				paramsCapptain.putString(ACTOR_TYPE, ANONYMOUS);
			}

			eventJsonObject.put(ACTOR, actorJsonObject);
		}
		catch (JSONException e)
		{

		}
	}

	/**
	 * Initialises MobileAppTracker with the advertiser id and key from resources on every call,
	 * applies environment and stored profile settings, and returns the shared instance. Each
	 * profile setter is wrapped so that a NullPointerException is ignored and the remaining fields
	 * still get set.
	 */
	private static MobileAppTracker initMobileAppTracker(final Context context)
	{
		MobileAppTracker.init(context.getApplicationContext(), context.getString(R.string.mat_advertiser_id), context.getString(R.string.mat_advertiser_key));
		final MobileAppTracker mobileAppTracker = MobileAppTracker.getInstance();

		// Any non-zero VERSION_CODE allows duplicate measurements and turns on tracker debug mode;
		// a value of 0 leaves both at their defaults.
		if (Constants.getEnvironment(context).VERSION_CODE != 0)
		{
			mobileAppTracker.setAllowDuplicates(true);
			mobileAppTracker.setDebugMode(true);
		}
		
		// After onFirstLaunchEvent has cleared the first-launch flag, every tracker set up here is
		// marked as an existing user.
		if (!SettingsManager.getInstance(context).isFirstLaunch())
		{
			mobileAppTracker.setExistingUser(true);
		}
		
		// The advertising id lookup blocks on Google Play services, so it runs on its own thread.
		// This method returns without waiting, and the id is applied to the tracker whenever the
		// lookup finishes. Only the Play-services-unavailable case falls back to the Android ID;
		// the other caught failures set no id from this thread.
		new Thread(
				new Runnable() {

				    public void run() {
				        AdvertisingIdClient.Info adInfo = null;
				        try {
				            adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
				        	String googleAdId = adInfo.getId();
				        	boolean limitAdTrackingEnabled = adInfo.isLimitAdTrackingEnabled();
			        		mobileAppTracker.setGoogleAdvertisingId(googleAdId, limitAdTrackingEnabled);
				        } catch (IOException e) {
				            // Could not connect to Google Play services
				        } catch (GooglePlayServicesNotAvailableException e) {
				            // Google Play services is not available, fall back to the Android ID
				        	String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
				        	mobileAppTracker.setAndroidId(androidId);
				        } catch (GooglePlayServicesRepairableException e) {
				            // Encountered a recoverable error connecting to Google Play services.
				        } catch (IllegalArgumentException e) {
				        }
				    }
				}

	    ).start();

		// Each profile value is sent only when stored: the graph id as the user id, then the name
		// and the mail.
		if (SettingsManager.getInstance(context).getMeGraphId() != null)
		{
			try
			{
				mobileAppTracker.setUserId(SettingsManager.getInstance(context).getMeGraphId());	
			}
			catch (NullPointerException e)
			{
				
			}
		}

		if (SettingsManager.getInstance(context).getMeName() != null)
		{
			try
			{
				mobileAppTracker.setUserName(SettingsManager.getInstance(context).getMeName());
			}
			catch (NullPointerException e)
			{
				
			}
		}

		if (SettingsManager.getInstance(context).getMeMail() != null)
		{
			try
			{
				mobileAppTracker.setUserEmail(SettingsManager.getInstance(context).getMeMail());
			}
			catch (NullPointerException e)
			{
				
			}
		}
		
		// Stored gender values other than "M" and "F" send nothing. The tracker's codes here
		// differ from Flurry's in onStartSession, where "M" is 1 and "F" is 0.
		if (SettingsManager.getInstance(context).getMeGender().equals("M"))
		{
			try
			{
				// 0 = male
				mobileAppTracker.setGender(0);
			}
			catch (NullPointerException e)
			{
				
			}
		}
		else if (SettingsManager.getInstance(context).getMeGender().equals("F"))
		{
			try
			{
				// 1 = female
				mobileAppTracker.setGender(1);
			}
			catch (NullPointerException e)
			{
				
			}
		}
		
		// Age is sent only when positive, as in onStartSession and onResumeSession.
		if (SettingsManager.getInstance(context).getMeAge() > 0)
		{
			try
			{
				mobileAppTracker.setAge(SettingsManager.getInstance(context).getMeAge());
			}
			catch (NullPointerException e)
			{
				
			}
		}
		
		// The returned tracker is the shared singleton, the same one the background thread updates
		// with the device id.
		return mobileAppTracker;
	}
}
