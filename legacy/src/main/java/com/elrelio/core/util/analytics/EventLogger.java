/*
 * Sends the app's analytics to Flurry, Capptain and Facebook app events, and also calls
 * TrackingManager and SnowPlowManager. The page, appear, click, slide and action helpers build an
 * event name from a prefix constant. They copy their Bundle entries into a Flurry map and a
 * Capptain Bundle, tag both with an actor type read from SettingsManager, and log a JSON copy to
 * VLog. They then call SnowPlowManager on AsyncTask's thread pool. Calls to onResumeSession and
 * onPauseSession must be paired: resume starts a Capptain activity and pushes profile attributes,
 * and pause ends that activity. The only mutable shared state is the public Capptain switch; user
 * data is read fresh from SettingsManager on each call.
 */
package com.elrelio.core.util.analytics;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;

import com.facebook.appevents.AppEventsLogger;
import com.flurry.android.FlurryAgent;
import com.ubikod.capptain.android.sdk.CapptainAgent;
import com.ubikod.capptain.android.sdk.CapptainAgentUtils;
import com.elrelio.core.R;
import com.elrelio.core.data.SettingsManager;
import com.elrelio.core.util.Constants;
import com.elrelio.core.util.common.StringUtils;
import com.elrelio.core.util.common.Utils;
import com.elrelio.core.util.common.VLog;
import com.elrelio.orange.OrangeSettingsManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no instance state and every member is static, so callers use it without creating an
 * object.
 */
public class EventLogger {
	/**
	 * Public and mutable. Every CapptainAgent call in this class checks it at call time, so
	 * setting it to false stops Capptain while Flurry, Facebook, TrackingManager and
	 * SnowPlowManager keep running.
	 */
	public static boolean IS_ANALYTICS_CAPPTAIN_ENABLED=true;
	
	// Variables name
	final public static String ACCEPTED_SKILL_SUGGESTION = "accepted_skill_suggestion";
	final public static String ACCEPTED_DCR = "accepted_dcr";
	/**
	 * Top-level key of the JSON that the event methods write to VLog; the event's name, timestamp
	 * and properties sit under it.
	 */
	final public static String ACTION = "action";
	final public static String ACTIONED_PUSH_ANNOUNCEMENT = "actioned_push_announcement";
	/**
	 * Key for the actor object (member id and type) that addActorType adds to that logged JSON;
	 * ACTOR_TYPE is the flat key it writes into the Flurry map and Capptain Bundle.
	 */
	final public static String ACTOR = "actor";
	final public static String ACTOR_TYPE = "actor_type";

	final public static String ADDED_PHONE_SIGNUP = "added_phone_signup";	
	final public static String ADDRESS_BOOK = "address_book";
	final public static String ADDRESS_BOOK_ADDED_ALL = "address_book_added_all";
	final public static String ADDRESS_BOOK_INVITED_ALL = "address_book_invited_all";
	final public static String ADVANCED_SEARCH = "advanced_search";
	final public static String ADVANCED_SEARCH_CRITERIA_USED = "advanced_search_criteria_used";
	final public static String ADVANCED_SEARCH_RESULT_LIST = "advanced_search_results_list";
	final public static String AMOUNT = "amount";
	/**
	 * One of the three values addActorType writes under actor_type. It is anonymous when no token
	 * id is stored; otherwise it is premium or normal, depending on the stored premium flag.
	 */
	final public static String ANONYMOUS = "anonymous";
	/**
	 * Ends in an underscore because onAppearEvent prepends it directly, so an appearEvent of "x"
	 * becomes the action name "appeared_x".
	 */
	final public static String APPEARED = "appeared_";
	final public static String APPLIED_EXTERNAL_JOB_OFFER_STARTED = "applied_external_job_offer_started";
	final public static String APPLIED_INTERNAL_JOB_OFFER_STARTED = "applied_internal_job_offer_started";
	final public static String APPLIED_INTERNAL_JOB_OFFER_SUCCEEDED = "applied_internal_job_offer_succeeded";
	final public static String ASKED_PASSWORD = "asked_password";
	final public static String ASKED_PREMIUM_INFO = "asked_premium_info";
	final public static String ASK_PHONE = "ask_phone";
	final public static String ASK_SKYPE = "ask_skype";
	final public static String AUTOLOGIN = "autologin";

	/**
	 * Key under properties that holds the utm values in the first-launch JSON; it is attached only
	 * when at least one utm value is stored.
	 */
	final public static String CAMPAIGN = "campaign";
	final public static String CAMPAIGN_PUSH_ANNOUNCEMENT_ID = "campaign_push_announcement_ID";
	final public static String CAREER_SPACE = "career_space";
	/**
	 * Prefix that onClickEvent glues onto its argument. A clickEvent of "notification" yields
	 * "clicked_notification", which is the same string as CLICKED_NOTIFICATION, so both routes
	 * produce one event name.
	 */
	final public static String CLICKED = "clicked_";
	final public static String CLICKED_NOTIFICATION = "clicked_notification";
	final public static String CLICKED_SIGNUP_FACEBOOK = "clicked_signup_facebook";
	final public static String CLICKED_SIGNUP_GOOGLEPLUS = "clicked_signup_googleplus";
	final public static String CLICKED_SUBSCRIBE_ADVANCED_SEARCH_LIMITATION_PREMIUM_SLIDER = "clicked_subscribe_advanced_search_limitation_premium_slider";
	final public static String CLICKED_YES_MESSAGE_LIMITATION_PREMIUM_POPUP = "clicked_yes_message_limitation_premium_popup";
	final public static String CLICKED_NO_MESSAGE_LIMITATION_PREMIUM_POPUP = "clicked_no_message_limitation_premium_popup";
	final public static String COMPANY = "company";
	final public static String COMPANIES_RESULT_LIST = "companies_results_list";
	final public static String COMPANY_JOBS_LIST = "company_jobs_list";
	final public static String COMPANY_LIVE_NEWSFEED = "company_live_newsfeed";
	final public static String COMPANY_MEMBERS_LIST = "company_members_list";
	final public static String COMPANY_STATUES_LIST = "companies_statuses_list";
	final public static String COMPUTED_JOB_OFFER_ITINERARY_TIME = "computed_job_offer_itinerary_time";
	final public static String CONFIRMED_SKILL = "confirmed_skill";
	final public static String CONTACTS_THAT_CAN_HELP_LIST = "contacts_that_can_help_list";
	final public static String CRITERIA = "criteria";
	final public static String CURRENCY = "currency";

	final public static String DASHBOARD = "dashboard";
	final public static String DASHBOARD_ADD_SKILLS_BLOCK = "dashboard_add_skills_block";
	final public static String DASHBOARD_CAREER_UPDATES_SLIDER = "dashboard_career_updates_slider";
	final public static String DASHBOARD_CAREER_UPDATE = "dashboard_career_update";
	final public static String DASHBOARD_CONTACT_SEARCH_BLOCK = "dashboard_contact_search_block";
	final public static String DASHBOARD_COUNTER_BLOCK = "dashboard_counter_block";
	final public static String DASHBOARD_F2F_REGISTRATION_COUNT_BLOCK = "dashboard_f2f_registration_count_block";
	final public static String DASHBOARD_F2F_DISCOVERY_BLOCK = "dashboard_f2f_discovery_block";
	final public static String DASHBOARD_FIND_YOUR_CONTACTS_BLOCK = "dashboard_find_your_contacts_block";
	final public static String DASHBOARD_HIRING_COMPANIES_SLIDER = "dashboard_hiring_companies_slider";
	final public static String DASHBOARD_JOB_SEARCH_BLOCK = "dashboard_job_search_block";
	final public static String DASHBOARD_JYMW_SLIDER = "dashboard_jymw_slider";
	final public static String DASHBOARD_NEWSFEED_SLIDER = "dashboard_newsfeed_slider";
	final public static String DASHBOARD_NEW_CONNECTIONS_SLIDER = "dashboard_new_connections_slider";
	final public static String DASHBOARD_NON_PREMIUM_BLOCK = "dashboard_non_premium_block";
	final public static String DASHBOARD_JOBSEEKER_NON_PREMIUM_BLOCK = "dashboard_jobseeker_non_premium_block";
	final public static String DASHBOARD_MESSAGE_NON_PREMIUM_BLOCK = "dashboard_message_non_premium_block";
	final public static String DASHBOARD_VISITS_NON_PREMIUM_BLOCK = "dashboard_visits_non_premium_block";
	final public static String DASHBOARD_PREDEFINED_F2F_SEARCH_BLOCK = "dashboard_predefined_f2f_search_block";
	final public static String DASHBOARD_PREDEFINED_JOB_SEARCH_BLOCK = "dashboard_predefined_job_search_block";
	final public static String DASHBOARD_PREMIUM_ADVANCED_SEARCH_BLOCK = "dashboard_premium_advanced_search_block";
	final public static String DASHBOARD_PREMIUM_VISITS_BLOCK = "dashboard_premium_visits_block";
	final public static String DASHBOARD_PROFILE_COMPLETION_BLOCK = "dashboard_profile_completion_block";
	final public static String DASHBOARD_F2F_GET_ON_TOP_BLOCK = "dashboard_f2f_get_on_top_block";
	final public static String DASHBOARD_PYMK_SLIDER = "dashboard_pymk_slider";
	final public static String DASHBOARD_RECENT_VISITS_BLOCK = "dashboard_recent_visits_block";
	final public static String DASHBOARD_REFRESHED = "dashboard_refreshed";
	final public static String DASHBOARD_SKILLS_SUGGESTIONS_BLOCK = "dashboard_skills_suggestions_block";
	final public static String DASHBOARD_SMARTNEWS_SLIDER = "dashboard_smartnews_slider";
	final public static String DASHBOARD_SUGGESTED_APPS_SLIDER = "dashboard_suggested_apps_slider";
	final public static String DASHBOARD_WELCOME_BANNER = "dashboard_welcome_banner";

	final public static String DEEP_LINKING_MAIL = "deep_linking_mail";
	final public static String DEEP_LINKING_WEB = "deep_linking_web";
	final public static String DELETE_CONTACTS = "deleted_contact";
	final public static String DISPLAYED_JOB_OFFER_MAP = "displayed_job_offer_map";
	final public static String DISPLAYED_PUSH_ANNOUNCEMENT = "displayed_push_announcement";
	final public static String TL_EDITED_ONBOARD_LOCATION = "tl_edited_onboard_location";
	final public static String EDITED_ONBOARD_ACTIVITY = "edited_onboard_activity";
	final public static String EDITED_ONBOARD_LOCATION = "edited_onboard_location";
	final public static String EDITED_ONBOARD_COMPANY = "edited_onboard_company";
	final public static String EDITED_ONBOARD_PROFILE_SUMMARY = "edited_onboard_profile_summary";
	final public static String EDITED_ONBOARD_SCHOOL = "edited_onboard_school";
	final public static String TL_EDITED_ONBOARD_COMPANY = "tl_edited_onboard_company";
	final public static String TL_EDITED_ONBOARD_PROFILE_SUMMARY = "tl_edited_onboard_profile_summary";
	final public static String TL_EDITED_ONBOARD_SCHOOL = "tl_edited_onboard_school";
	final public static String EDIT_MESSAGE = "edit_message";
	final public static String EDIT_PROFILE = "edit_profile";
	final public static String EDITED_PROFILE_CAREER = "edited_profile_career";
	final public static String EDITED_PROFILE_EDUCATION = "edited_profile_education";
	final public static String EDITED_PROFILE_PICTURE = "edited_profile_picture";
	final public static String EDITED_PROFILE_DESC = "edited_profile_desc";
	final public static String EDITED_PROFILE_INTERESTS = "edited_profile_interests";
	final public static String EDITED_PROFILE_INFO = "edited_profile_info";
	final public static String EDITED_PROFILE_LANGUAGE = "edited_profile_language";
	final public static String EDITED_PROFILE_SKILL = "edited_profile_skill";
	final public static String EXITED_PUSH_ANNOUNCEMENT = "exited_push_announcement";
	final public static String EXTRA_CONTEXT = "extra_context";

	final public static String FAILURE_REASON = "reason_fail";
	final public static String FIND_COWORKERS = "find_coworkers";
	final public static String FIND_SCHOOLMATES = "find_schoolmates";
	final public static String FOLLOWED_COMPANY = "followed_company";
	/**
	 * Parameter key that onActionEvent reads back from its map for the SnowPlowManager call,
	 * together with ON_PAGE and FUNNEL_NAME. onPageEvent writes the equal literal "from_page" into
	 * its Flurry map.
	 */
	final public static String FROM_PAGE = "from_page";
	/**
	 * Passed to SnowPlowManager as its own argument. Because it sits in the same Bundle, it also
	 * reaches Flurry and Capptain as an ordinary parameter.
	 */
	final public static String FUNNEL_NAME = "funnel_name";

	final public static String GET_HIRING_COMPANIES = "get_hiring_companies";
	final public static String GET_HOME_NEWSFEED = "get_home_newsfeed";
	final public static String GET_INBOX = "get_inbox";
	final public static String GET_JOB_SUGGESTIONS = "get_job_suggestions";
	final public static String GET_POTENTIAL_CONTACTS = "get_potential_contacts";
	final public static String GET_SMARTNEWS = "get_smartnews";
	final public static String GET_STATS_NETWORK_EVOLUTION = "get_stats_network_evolution";
	final public static String GET_STATS_VISITS_HISTORY = "get_stats_visits_history";
	final public static String GET_VISITS = "get_visits";
	final public static String HIRING_COMPANIES_LIST = "hiring_companies_list";

	final public static String ID = "id";
	final public static String IGNORED_DCR = "ignored_dcr";
	final public static String IMPORT_ADDRESS_BOOK = "import_addressbook_disclaimer";
	final public static String IMPORT_ADDRESS_BOOK_ONBOARD = "step3_ask_develop";
	final public static String IMPORT_ADDRESS_BOOK_RESULTS_LIST = "address_book_results_list";
	final public static String IMPORT_ADDRESS_BOOK_STARTED = "import_addressbook_started";
	final public static String INAPP_PURCHASE = "purchase";
	final public static String INAPP_PURCHASE_FAILED = "inapp_purchase_failed";
	final public static String INAPP_PURCHASE_STARTED = "inapp_purchase_started";
	final public static String TL_INAPP_PURCHASE_STARTED="tl_inapp_purchase_started";
	final public static String INAPP_PURCHASE_STORE_SUCCEEDED = "inapp_purchase_store_succeeded";
	final public static String TL_INAPP_PURCHASE_STORE_SUCCEEDED = "tl_inapp_purchase_store_succeeded";
	/**
	 * Matched in onActionEvent, which hands the Bundle to TrackingManager.trackPremiumPurchase and
	 * adds the contact-count and profile-score segments. INAPP_PURCHASE_STARTED gets the segments
	 * only.
	 */
	final public static String INAPP_PURCHASE_SUCCEEDED = "inapp_purchase_succeeded";
	final public static String INBOX = "inbox";
	final public static String INVITE_BY_EMAIL = "invite_by_email";

	final public static String IS_ADVERTISING = "is_advertising";
	final public static String JOB_ADVANCED_SEARCH = "job_advanced_search";
	final public static String JOB_SUGGESTIONS = "job_suggestions";
	final public static String JOB_OFFER = "job_offer";
	final public static String JOB_SEARCH = "job_search";
	final public static String JOB_SEARCH_CRITERIA_USED = "job_search_criteria_used";
	final public static String JOB_SEARCH_RESULTS_LIST = "job_search_results_list";

	final public static String LAUNCH_PHONE_CALL = "launch_phone_call";
	final public static String LAUNCH_SKYPE_CALL = "launch_skype_call";
	final public static String LOGIN = "login";
	final public static String LOGIN_FAILED = "login_failed";
	/**
	 * One of the action names that onActionEvent routes to a TrackingManager call before normal
	 * logging. The others are SENT_DCR and the EDITED_PROFILE_ career, education and picture
	 * names.
	 */
	final public static String LOGIN_SUCCESS = "login_success";

	final public static String MEMBER_CONTACTS = "member_contacts_list";
	final public static String MEMBER_SKILLS_LIST = "member_skills_list";
	final public static String MESSAGE = "msg";
	final public static String MESSAGES = "messages";
	final public static String MESSAGE_ATTACHMENT = "message_attachment";

	final public static String MY_CONTACTS = "my_contacts";
	final public static String MY_PROFILE = "my_profile";
	final public static String MY_SKILLS_LIST = "my_skills_list";
	final public static String MY_SKILLS_SUGGESTION_LIST = "my_skills_suggestion_list";
	final public static String MUTUAL_CONTACTS = "mutual_contacts_list";

	final public static String NEWSFEED = "newsfeed";
	final public static String HOME_NEWSFEED = "home_newsfeed";
	final public static String SUGGESTED_ARTICLES_LIST = "suggested_articles_list";
	final public static String NEWS = "news";
	final public static String NEWS_COMMENT = "news_comment";
	final public static String NORMAL = "normal";
	final public static String NOTIFICATION = "notification";

	final public static String ONBOARD_ACTIVITY = "onboard_activity";
	final public static String ONBOARD_ADDRESSBOOK_ACCESS = "onboard_addressbook_access";
	final public static String ONBOARD_COMPANY = "onboard_company";
	final public static String ONBOARD_FIND_COWORKERS_CLASSMATES = "onboard_find_coworkers_classmates";
	final public static String ONBOARD_FINISHED = "onboard_finished";
	final public static String ONBOARD_PERSONAL_INFORMATIONS = "onboard_personal_informations";
	final public static String ONBOARD_PROFILE_PICTURE = "onboard_profile_picture";
	final public static String ONBOARD_SCHOOL = "onboard_school";
	final public static String ONBOARD_PROFILE_SUMMARY = "onboard_profile_summary";
	final public static String ONBOARD_CONTACTS = "onboard_contacts"; 

	/**
	 * Parameter key the onActionEvent overloads put into the Bundle. The core onActionEvent reads
	 * it back from the map and passes it to SnowPlowManager as a separate argument.
	 */
	final public static String ON_PAGE = "on_page";
	final public static String ORDER_ID = "order_id";

	final public static String PARAMETER = "parameter";
	final public static String PENDING_REQUEST = "pending_request";
	final public static String PENDING_REQUESTS = "pending_requests_list";
	final public static String PENDING_REQUEST_MESSAGE = "pending_request_message";
	final public static String POSTED_STATUS = "posted_status";
	final public static String POST_STATUS = "post_status";
	final public static String PREMIUM = "premium";
	final public static String PRICE = "price";
	final public static String PRODUCT_NAME = "product_name";
	final public static String PROFILE = "profile";
	final public static String PROPERTIES = "properties";

	final public static String REGISTRATION = "registration";
	final public static String REJECTED_SKILL_SUGGESTION = "rejected_skill suggestion";
	
	final public static String F2F_CANDIDATE_REGISTRATION_FORM= "f2f_candidate_registration_form";
	final public static String REGISTERED_F2F_CANDIDATE= "registered_f2f_candidate";
	final public static String F2F_GET_ON_TOP_SEVEN_TIMES_PREMIUM_SUCCEEDED= "f2f_get_on_top_seven_times_premium_succeeded";
	
	final public static String F2F_RECRUITER_REGISTRATION_FORM= "f2f_recruiter_registration_form";
	final public static String REGISTERED_F2F_RECRUITER= "registered_f2f_recruiter";
	final public static String F2F_GET_ON_TOP_SEVEN_TIMES_NON_PREMIUM= "f2f_get_on_top_seven_times_non_premium";
	
	final public static String F2F_REGISTER_POPUP= "f2f_register_popup";
	final public static String EDITED_F2F_REGISTRATION_FORM= "edited_f2f_registration_form";
	final public static String F2F_SEARCH= "f2f_search";
	final public static String F2F_MY_PROFESSIONS_LIST= "f2f_my_professions_list";
	final public static String F2F_SEARCH_RESULTS_LIST= "f2f_search_results_list";

	final public static String F2F_WELCOME = "f2f_welcome";
	final public static String UNREGISTERED_F2F= "unregistered_f2f";
	final public static String F2F_REGISTRATION_STATUS= "registration_status";
	final public static String F2F_REGISTRATION_STATUS_RECRUITER= "Recruiter";
	final public static String F2F_REGISTRATION_STATUS_APPLICANT= "Applicant";
	final public static String F2F_REGISTRATION_STATUS_REGISTERED= "Registered";
	final public static String F2F_REGISTRATION_STATUS_UNREGISTERED= "Unregistered";

	final public static String F2F_PROFESSION_UNREGISTERED= "f2f_profession_unregistered";
	final public static String F2F_PROFESSION_REGISTERED= "f2f_profession_registered";
	final public static String F2F_GET_ON_TOP_ONCE_SUCCEEDED= "f2f_get_on_top_once_succeeded";	
	final public static String F2F_GET_ON_TOP= "f2f_get_on_top";
	final public static String F2F_WELCOME_SLIDER= "f2f_welcome_slider";


	final public static String SAVED_JOB_SEARCH = "saved_job_search";
	final public static String SAVED_JOB_OFFER = "saved_job_offer";
	final public static String SAVED_JOB_OFFERS = "saved_job_offers";
	final public static String SAVED_JOB_SEARCHES = "saved_job_searches";
	final public static String SCREEN = "screen";
	final public static String SEARCH = "search";
	final public static String SEARCH_MEMBERS_BY_COMPANY_LIST = "search_members_by_company_list";
	final public static String SEARCH_MEMBERS_BY_SCHOOL_LIST = "search_members_by_school_list";
	final public static String SEARCH_MEMBERS_BY_NAME_LIST = "search_members_by_name_list";
	final public static String SEARCH_RESULT_LIST = "search_results_list";
	/**
	 * Labels returned by getContactCountSegment, each naming the inclusive range the count falls
	 * in; the last one covers counts above 300.
	 */
	final public static String SEGMENT_COUNT_VALUE_FROM_0= "0-5";
	final public static String SEGMENT_COUNT_VALUE_FROM_6= "6-20";
	final public static String SEGMENT_COUNT_VALUE_FROM_21= "21-50";
	final public static String SEGMENT_COUNT_VALUE_FROM_51= "51-100";
	final public static String SEGMENT_COUNT_VALUE_FROM_101= "101-300";
	final public static String SEGMENT_COUNT_VALUE_FROM_300= ">300";
	// Segmentation (Contact_Count_segment & profil_completion_segment)
	final public static String SEGMENT_KEY_CONTACT_COUNT = "contacts_count";/*profile_property*/
	final public static String SEGMENT_KEY_PROFILE_COMPLETION_SCORE = "profile_completion_score";/*profile_property*/
	/**
	 * Labels returned by getProfileScoreSegment. The first label repeats the contact-count one, so
	 * the key they are stored under, not the value, tells the two segments apart.
	 */
	final public static String SEGMENT_SCORE_VALUE_FROM_0= "0-5";
	final public static String SEGMENT_SCORE_VALUE_FROM_6= "6-30";
	final public static String SEGMENT_SCORE_VALUE_FROM_31= "31-50";
	final public static String SEGMENT_SCORE_VALUE_FROM_51= "51-80";
	final public static String SEGMENT_SCORE_VALUE_FROM_81= "81-100";

	final public static String SENT_DCR = "sent_dcr";
	final public static String SENT_INVITATION = "sent_invitation";
	final public static String SENT_LOCATION_FOR_ADS = "sent_location_for_ads";
	final public static String SENT_MESSAGE = "sent_msg";
	final public static String SETTINGS = "settings";
	final public static String SHARED_JOB_OFFER = "shared_job_offer";
	final public static String SIDE_MENU = "side_menu";
	final public static String SIGNUP = "signup";

	final public static String SIGNUP_PICTURE_ADDED = "signup_picture_added";
	final public static String TL_SIGNUP_PICTURE_ADDED = "tl_signup_picture_added";
	final public static String TL_ADDED_PHONE_SIGNUP = "tl_added_phone_signup";
	final public static String TL_ONBOARD_CONTACTS_SENT_DCR = "tl_onboard_contacts_sent_dcr";
	final public static String TL_ONBOARD_FIND_COWORKERS_CLASSMATES_SENT_DCR = "tl_onboard_find_coworkers_classmates_sent_dcr";
	final public static String FIRST_LOGIN_SUCCESS = "first_login_success";
	/**
	 * Matched in the four-argument onPageEvent, which calls TrackingManager.trackSignUpSuccess. It
	 * triggers that call only when sent as a page name, not through the action methods.
	 */
	final public static String SIGNUP_SUCCESS = "signup_success";
	final public static String START_APP = "start_app";
	final public static String SUGGESTED_ARTICLE = "suggested_article";

	final public static String SUGGESTED_SKILL = "suggested_skill";
	final public static String SUGGESTIONS = "suggestions_list";
	final public static String SUBSCRIPTION_SETTINGS = "subscription_settings";

	final public static String TYPE = "type";
	final public static String UNFOLLOWED_COMPANY = "unfollowed_company";
	final public static String UNSUBSCRIPTION_SETTINGS = "unsubscription_settings";
	final public static String URL_SCHEME_HANDLER = "url_scheme_handler";
	/**
	 * Prefix onPageEvent adds to every page name; VIEWED_LABEL below lacks the trailing
	 * underscore.
	 */
	final public static String VIEWED= "viewed_";
	final public static String VIEWED_LABEL = "viewed";

	final public static String VIEWED_ADVANCED_SEARCH_PREMIUM_SLIDER = "viewed_advanced_search_premium_slider";
	final public static String SLIDED_VISITS_LIST_LIMITATION_PREMIUM_SLIDER = "slided_visits_list_limitation_premium_slider";

	/**
	 * Prefix used by the onSlideEvent overloads, which send the result down the action path.
	 */
	final public static String SLIDED = "slided_";
	final public static String SLIDED_WELCOME = "slided_welcome";
	final public static String WELCOME = "welcome";
	final public static String WELCOME_BASELINE = "welcome_baseline";
	final public static String WELCOME_INCENTIVE_1 = "welcome_incentive_1";
	final public static String WELCOME_INCENTIVE_2 = "welcome_incentive_2";
	final public static String WELCOME_INCENTIVE_3 = "welcome_incentive_3";

	final public static String VIEWED_MESSAGE_LIMITATION_PREMIUM_POPUP = "viewed_message_limitation_premium_popup";
	final public static String VISITS = "visits_list";
	final public static String VISITS_LIST_PREMIUM_PROMOTION = "visits_list_premium_promotion";
	final public static String VISITS_LIST_PREMIUM_INFORMATIONS = "visits_list_premium_informations";
	final public static String SKIPPED_ONBOARDING = "skipped_onboarding";
	final public static String ADD_CONTACTS = "add_contacts";

	/**
	 * Used as the event name for Flurry and Capptain and as the action name in
	 * onFirstLaunchEvent's logged JSON.
	 */
	final public static String FIRST_LAUNCH = "first_launch";
	final public static String TAPLYTICS_RUNNING = "taplytics_running";

	final public static String FIND = "find";

	/**
	 * Keys inside the action object of the logged JSON; TIMESTAMP holds System.currentTimeMillis
	 * at the moment the event is built.
	 */
	final public static String NAME = "name";
	final public static String TIMESTAMP = "timestamp";


	final public static String OLD_3_2 = "old_3.2";
	final public static String NEW_3_2 = "new_3.2";

	// Methods
	public static void onCreateMainActivity(Activity context) {
		// Only delegates to TrackingManager; nothing is sent to Flurry or Capptain for this call.
		TrackingManager.onCreateMainActivity(context);
	}

	public static void initFlurry(Context context) {
		// Location reporting and logging are configured before FlurryAgent.init is called at the
		// end of the method, with the key taken from string resources.
		FlurryAgent.setReportLocation(false);
		// Verbose Flurry logging is on whenever Constants.VERSION is non-zero and off when it is
		// zero.
		if (Constants.VERSION != 0) {
			FlurryAgent.setLogEnabled(true);
			FlurryAgent.setLogLevel(Log.VERBOSE);
		} else {
			FlurryAgent.setLogEnabled(false);
		}

		// Init Flurry
		FlurryAgent.init(context, context.getString(R.string.flurry_api_key));
	}

	/**
	 * Pushes stored user attributes into Flurry, reading each one from SettingsManager and sending
	 * it only when it has a usable value.
	 */
	public static void setFlurryParameters(Activity context) {
		// Records a Flurry page view every time the method runs, before any attribute is set.
		FlurryAgent.onPageView();

		// The gender code maps U to -1, M to 1 and F to 0; any other code leaves the Flurry gender
		// untouched.
		if (SettingsManager.getInstance(context).getMeGender().equals("U")) {
			FlurryAgent.setGender((byte) -1);
		} else if (SettingsManager.getInstance(context).getMeGender().equals("M")) {
			FlurryAgent.setGender((byte) 1);
		} else if (SettingsManager.getInstance(context).getMeGender().equals("F")) {
			FlurryAgent.setGender((byte) 0);
		}

		// Age is sent only when it is positive, so a stored 0 reports no age.
		if (SettingsManager.getInstance(context).getMeAge() > 0) {
			FlurryAgent.setAge(SettingsManager.getInstance(context).getMeAge());
		}

		// The user id is set only when the member id is neither null nor empty.
		if (SettingsManager.getInstance(context).getMeMemberId() != null
				&& !SettingsManager.getInstance(context).getMeMemberId()
				.equals("")) {
			FlurryAgent.setUserId(SettingsManager.getInstance(context)
					.getMeMemberId());
		}
	}

	// Events management
	public static void onResumeSession(Activity context) {

		// Facebook
		try {
			// The Facebook app id comes from resources. An IllegalStateException here is swallowed
			// so that the Capptain and app-info steps below still run.
			AppEventsLogger.activateApp(context, context.getString(R.string.facebook_app_id));
		} catch (IllegalStateException e) {
			// Do nothing !
		}

		// Capptain
		if(IS_ANALYTICS_CAPPTAIN_ENABLED){
			// The Capptain activity name is built from the Activity's class, so each screen class
			// reports under its own name. onPauseSession must end it, and sendAppInfos then pushes
			// profile attributes.
			String activityNameOnCapptain = CapptainAgentUtils.buildCapptainActivityName(context.getClass());
			CapptainAgent.getInstance(context).startActivity(context, activityNameOnCapptain, null);
		}
		// Send App Infos
		sendAppInfos(context);		
	}

	/**
	 * Counterpart of onResumeSession: it ends the Capptain activity started there and does nothing
	 * when Capptain is disabled. Facebook and Flurry get no pause call here.
	 */
	public static void onPauseSession(Activity context) {
		if(IS_ANALYTICS_CAPPTAIN_ENABLED){
			CapptainAgent.getInstance(context).endActivity();
		}
	}

	// Flurry and Capptain
	public static void onFirstLaunchEvent(Context context) {
		// Everything runs inside one try. A JSONException skips the remaining sends and leaves
		// setFirstLaunch(false) uncalled.
		try {
			// The same parameters go to three targets: this Capptain Bundle, a Flurry map, and
			// JSON that is only written to the debug log.
			Bundle paramsCapptain = new Bundle();
			JSONObject eventJsonObject = new JSONObject();
			JSONObject actionJsonObject = new JSONObject();
			actionJsonObject.put(NAME, FIRST_LAUNCH);
			actionJsonObject.put(TIMESTAMP, System.currentTimeMillis());

			JSONObject propertiesJsonObject = new JSONObject();
			JSONObject campaignJsonObject = new JSONObject();
			Map<String, String> paramsFlurry = new HashMap<String, String>();

			// Add actor type
			addActorType(context, paramsFlurry, paramsCapptain, eventJsonObject);

			// Each stored utm value is copied into all three targets only when non-null; a missing
			// value is left out rather than sent empty.
			String source = SettingsManager.getInstance(context).getUtmSource();
			if(source != null){
				campaignJsonObject.put("utm_source", source);
				paramsCapptain.putString("utm_source", source);
				paramsFlurry.put("utm_source", source);
			}
			String medium = SettingsManager.getInstance(context).getUtmMedium();
			if(medium != null){
				campaignJsonObject.put("utm_medium", medium);
				paramsCapptain.putString("utm_medium", medium);
				paramsFlurry.put("utm_medium", medium);
			}
			String term  = SettingsManager.getInstance(context).getUtmTerm();
			if(term != null){
				campaignJsonObject.put("utm_term", term);
				paramsCapptain.putString("utm_term", term);
				paramsFlurry.put("utm_term", term);
			}
			String content = SettingsManager.getInstance(context).getUtmContent();
			if(content != null){
				campaignJsonObject.put("utm_content", content);
				paramsCapptain.putString("utm_content", content);
				paramsFlurry.put("utm_content", content);
			}
			String campaign = SettingsManager.getInstance(context).getUtmCampaign();
			if(campaign != null){
				campaignJsonObject.put("utm_campaign", campaign);
				paramsCapptain.putString("utm_campaign", campaign);
				paramsFlurry.put("utm_campaign", campaign);
			}

			// The campaign object is attached only if at least one utm value exists. With only a
			// source of "s", the logged action gets properties {"campaign":{"utm_source":"s"}}.
			if (source != null || medium != null || term != null || content != null ||  campaign != null ) {
				propertiesJsonObject.put(CAMPAIGN, campaignJsonObject);
				actionJsonObject.put(PROPERTIES, propertiesJsonObject);
			}	

			eventJsonObject.put(ACTION, actionJsonObject);
			// The JSON is only logged; Flurry and Capptain receive the map and Bundle instead.
			VLog.d("ELRELIO", "LogEvent >>>> " + eventJsonObject.toString());

			FlurryAgent.logEvent(FIRST_LAUNCH, paramsFlurry);
			if(IS_ANALYTICS_CAPPTAIN_ENABLED){
				CapptainAgent.getInstance(context).sendEvent(FIRST_LAUNCH, paramsCapptain);
			}
			// Reached only on the success path, after both sends have been issued.
			SettingsManager.getInstance(context).setFirstLaunch(false);
		} catch (JSONException e) {
			// Do nothing
		}
	}

	/**
	 * Logs a page view with no source page; the three-argument overload turns this into an empty
	 * parameter Bundle.
	 */
	public static void onPageEvent(Context context, String viewedEvent) {
		onPageEvent(context, viewedEvent, null);
	}

	/**
	 * Core of the page-view overloads. It turns viewedEvent into viewed_ plus the name and merges
	 * fromPage and every Bundle entry into the Flurry map, Capptain Bundle and logged JSON. It
	 * then sends to Flurry and Capptain and starts a background SnowPlowManager call. eventParams
	 * must be non-null, and its entries are read with getString, so non-String values arrive as
	 * null.
	 */
	public static void onPageEvent(final Context context, final String viewedEvent, final String fromPage, final Bundle eventParams) {
		// Sign-up success also gets a TrackingManager call, made before logging and regardless of
		// whether the logging below throws.
		if (SIGNUP_SUCCESS.equals(viewedEvent)) {
			TrackingManager.trackSignUpSuccess(context);
		}
		try {
			Bundle paramsCapptain = new Bundle();	
			JSONObject eventJsonObject = new JSONObject();
			JSONObject actionJsonObject = new JSONObject();
			// For example, viewedEvent "dashboard" is sent as "viewed_dashboard" to Flurry, to
			// Capptain and as the SnowPlowManager label, while the raw "dashboard" goes to
			// SnowPlowManager separately.
			final String viewedEventLabel = VIEWED+viewedEvent;
			actionJsonObject.put(NAME, viewedEventLabel);
			actionJsonObject.put(TIMESTAMP, System.currentTimeMillis());
			JSONObject propertiesJsonObject = new JSONObject();

			final Map<String, String> paramsFlurry = new HashMap<String, String>();
			if (null != fromPage) {
				// fromPage is stored under the literal "from_page", equal to FROM_PAGE. A
				// from_page key inside eventParams overwrites it in the loop below.
				paramsFlurry.put("from_page", fromPage);
				propertiesJsonObject.put(FROM_PAGE,fromPage);
				paramsCapptain.putString(FROM_PAGE, fromPage);
				// The properties object is attached only when something goes into it. A view with
				// no fromPage and an empty Bundle logs no properties key.
				actionJsonObject.put(PROPERTIES, propertiesJsonObject);
			}

			// Re-putting PROPERTIES on each pass replaces the same object reference, so the final
			// JSON holds every copied key.
			for (String key : eventParams.keySet()) {
				paramsFlurry.put(key, eventParams.getString(key));
				propertiesJsonObject.put(key, eventParams.getString(key));
				paramsCapptain.putString(key, eventParams.getString(key));
				actionJsonObject.put(PROPERTIES, propertiesJsonObject);
			}

			eventJsonObject.put(ACTION, actionJsonObject);
			// The actor type is added after the caller's entries, so it replaces any actor_type
			// the caller supplied in eventParams.
			addActorType(context, paramsFlurry, paramsCapptain, eventJsonObject);
			VLog.d("ELRELIO", "LogEvent >>>> " + eventJsonObject.toString());

			FlurryAgent.logEvent(viewedEventLabel, paramsFlurry);

			if(IS_ANALYTICS_CAPPTAIN_ENABLED){
				CapptainAgent.getInstance(context).sendEvent(viewedEventLabel, paramsCapptain);
			}
			// The SnowPlowManager call runs on AsyncTask's shared thread pool, not the caller's
			// thread. It captures paramsFlurry, which already holds actor_type, and reads the
			// funnel name from eventParams. Because it sits inside the try, a JSONException thrown
			// above skips it.
			if (context != null) {
				new AsyncTask<Void, Void, Void>() {
					@Override
					protected Void doInBackground(Void... params1) {
						SnowPlowManager.getInstance(context).trackEvent(viewedEventLabel, viewedEvent, fromPage, eventParams.getString(FUNNEL_NAME), paramsFlurry);
						return null;
					}
				}.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
			}

		} catch (JSONException e) {
			// Do nothing
		}
	}

	/**
	 * Wraps fromPage with an empty Bundle so the core overload always receives non-null
	 * parameters.
	 */
	public static void onPageEvent(Context context, String viewedEvent, String fromPage) {
		onPageEvent(context, viewedEvent, fromPage, new Bundle());
	}

	/**
	 * The funnel name travels in the Bundle under FUNNEL_NAME; the core method both logs it as a
	 * parameter and passes it to SnowPlowManager.
	 */
	public static void onPageEvent(Context context, String viewedEvent, String fromPage,
			String funnelName) {
		Bundle e = new Bundle();
		e.putString(FUNNEL_NAME, funnelName);
		onPageEvent(context, viewedEvent, fromPage, e);
	}

	/**
	 * For example, appearEvent "welcome" is logged as the action "appeared_welcome". Appear events
	 * take the action path, so no viewed_ prefix is added and no page tracking runs.
	 */
	public static void onAppearEvent(Context context, String appearEvent) {
		onActionEvent(context, APPEARED + appearEvent);
	}

	public static void onAppearEvent(Context context, String appearEvent,
			Bundle eventParams) {
		onActionEvent(context, APPEARED + appearEvent, eventParams);
	}

	/**
	 * A click is just an action whose name gets the clicked_ prefix; it shares all of
	 * onActionEvent's routing and parameter handling.
	 */
	public static void onClickEvent(Context context, String clickEvent) {
		onActionEvent(context, CLICKED + clickEvent);
	}

	public static void onClickEvent(Context context, String clickEvent,
			Bundle eventParams) {
		onActionEvent(context, CLICKED + clickEvent, eventParams);
	}

	public static void onSlideEvent(Context context, String slideEvent) {
		onActionEvent(context, SLIDED + slideEvent);
	}

	/**
	 * fromPage goes into the Bundle, so the action path logs it as a from_page parameter and also
	 * passes it to SnowPlowManager as the from-page argument.
	 */
	public static void onSlideEvent(Context context, String slideEvent, String fromPage) {
		Bundle slideParams = new Bundle();
		slideParams.putString(FROM_PAGE, fromPage);
		onActionEvent(context, SLIDED + slideEvent, slideParams);
	}

	public static void onSlideEvent(Context context, String slideEvent,
			Bundle eventParams) {
		onActionEvent(context, SLIDED + slideEvent, eventParams);
	}

	/**
	 * Each shorter overload ends in the core method with a fresh Bundle, which that method can add
	 * keys to without touching caller data.
	 */
	public static void onActionEvent(Context context, String action) {
		onActionEvent(context, action, new Bundle());
	}

	public static void onActionEvent(Context context, String action,
			String onPage) {
		Bundle e = new Bundle();
		e.putString(ON_PAGE, onPage);
		onActionEvent(context, action, e);
	}

	/**
	 * Any of onPage, fromPage or funnelName may be null; putString stores the null and the core
	 * method copies it along.
	 */
	public static void onActionEvent(Context context, String action,
			String onPage, String fromPage, String funnelName) {
		Bundle e = new Bundle();
		e.putString(ON_PAGE, onPage);
		e.putString(FROM_PAGE, fromPage);
		e.putString(FUNNEL_NAME, funnelName);
		onActionEvent(context, action, e);
	}

	public static void onActionEvent(Context context, String action, String onPage,
			String fromPage) {
		Bundle e = new Bundle();
		e.putString(ON_PAGE, onPage);
		e.putString(FROM_PAGE, fromPage);
		onActionEvent(context, action, e);
	}

	/**
	 * Unlike the other overloads, this writes ON_PAGE into the caller's own Bundle, so the caller
	 * sees that key afterwards; eventParams must be non-null.
	 */
	public static void onActionEvent(Context context, String action,
			String onPage, Bundle eventParams) {
		eventParams.putString(ON_PAGE, onPage);
		onActionEvent(context, action, eventParams);
	}

	/**
	 * Core of all action, click, appear and slide events. It first routes selected names to
	 * TrackingManager, then copies eventParams with the actor type into Flurry, Capptain and the
	 * logged JSON. Finally it calls SnowPlowManager in the background with the on_page, from_page
	 * and funnel_name values pulled back out of the map.
	 */
	public static void onActionEvent(final Context context, final String actionEvent,
			Bundle eventParams) {
		// At most one branch matches, and the checks compare the whole action name. A prefixed
		// name such as "clicked_login_success" therefore triggers none of them.
		if (LOGIN_SUCCESS.equals(actionEvent)) {
			TrackingManager.trackLoginSuccess(context);
		} else if (SENT_DCR.equals(actionEvent)) {
			TrackingManager.trackSendDCR(context);
		} else if (EDITED_PROFILE_CAREER.equals(actionEvent)) {
			TrackingManager.trackAddExperience(context);
		} else if (EDITED_PROFILE_EDUCATION.equals(actionEvent)) {
			TrackingManager.trackAddEducation(context);
		} else if (EDITED_PROFILE_PICTURE.equals(actionEvent)) {
			TrackingManager.trackAddPicture(context);
		} else if (INAPP_PURCHASE_SUCCEEDED.equals(actionEvent)) {
			// The Bundle reaches TrackingManager before the segment keys are written into it.
			// Those keys land in the caller's own Bundle and are then logged with the other
			// parameters.
			TrackingManager.trackPremiumPurchase(context, eventParams);
			// With 35 contacts and a score of 45, the event gains contacts_count "21-50" and
			// profile_completion_score "31-50".
			eventParams.putString(SEGMENT_KEY_CONTACT_COUNT, getContactCountSegment(context));
			eventParams.putString(SEGMENT_KEY_PROFILE_COMPLETION_SCORE, getProfileScoreSegment(context));
		} else if (INAPP_PURCHASE_STARTED.equals(actionEvent)) {
			eventParams.putString(SEGMENT_KEY_CONTACT_COUNT, getContactCountSegment(context));
			eventParams.putString(SEGMENT_KEY_PROFILE_COMPLETION_SCORE, getProfileScoreSegment(context));
		}


		// Declared before the try so the SnowPlowManager task below still has a map if a
		// JSONException interrupts the copying.
		final Map<String, String> paramsMap = new HashMap<String, String>(); 
		try {		
			Bundle paramsCapptain = new Bundle();	


			JSONObject eventJsonObject = new JSONObject();
			JSONObject actionJsonObject = new JSONObject();
			actionJsonObject.put(NAME, actionEvent);
			actionJsonObject.put(TIMESTAMP, System.currentTimeMillis());
			JSONObject propertiesJsonObject = new JSONObject();

			for (String key : eventParams.keySet()) {
				paramsMap.put(key, eventParams.getString(key));
				propertiesJsonObject.put(key, eventParams.getString(key));
				paramsCapptain.putString(key, eventParams.getString(key));
				actionJsonObject.put(PROPERTIES, propertiesJsonObject);
			}
			eventJsonObject.put(ACTION, actionJsonObject);
			// actor_type is added last and overrides any caller-supplied value under that key.
			addActorType(context, paramsMap, paramsCapptain, eventJsonObject);
			VLog.d("ELRELIO", "LogEvent >>>> " + eventJsonObject.toString());

			// Flurry gets the action name exactly as given, for example "clicked_x" from
			// onClickEvent.
			FlurryAgent.logEvent(actionEvent, paramsMap);

			if(IS_ANALYTICS_CAPPTAIN_ENABLED){
				CapptainAgent.getInstance(context).sendEvent(actionEvent, paramsCapptain);
			}

		} catch (JSONException e) {
			// Do nothing
		}
		// Runs whether or not the logging above threw. on_page, from_page and funnel_name are read
		// back from the map, so each is null when the caller did not supply it; the whole map,
		// actor_type included, is passed along too.
		if (context != null) {
			new AsyncTask<Void, Void, Void>() {
				@Override
				protected Void doInBackground(Void... params1) {
					SnowPlowManager.getInstance(context).trackEvent(actionEvent, paramsMap.get(ON_PAGE),
							paramsMap.get(FROM_PAGE), paramsMap.get(FUNNEL_NAME), paramsMap);
					return null;
				}
			}.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		}
	}

	// Flurry and Capptain
	public static void onErrorEvent(Context context, String errCode, String errMessage,
			int lineNb) {

		// With lineNb 42 and message "timeout", Flurry receives "(42) timeout".
		String errLineMessage = "(" + lineNb + ") " + errMessage;

		// Flurry Error logging
		FlurryAgent.onError(errCode, errLineMessage, "");

		// Capptain error logging
		Bundle errParams = new Bundle();
		// Capptain receives errCode as the error name, lineNb under error_code, and the message
		// without the line prefix.
		errParams.putInt("error_code", lineNb);
		errParams.putString("error_message", errMessage);
		if(IS_ANALYTICS_CAPPTAIN_ENABLED){
			CapptainAgent.getInstance(context).sendError(errCode, errParams);
		}
	}

	/**
	 * Writes the same actor type into all three targets. A stored token id marks a signed-in user:
	 * the JSON gets the member id, and the type is premium or normal from the premium flag. With
	 * no token the type is anonymous and no id is written. A JSONException is swallowed here, so
	 * the caller's sends still go ahead.
	 */
	private static void addActorType(Context context, Map<String, String> paramsMap, Bundle paramsCapptain, JSONObject eventJsonObject){
		try {
			JSONObject actorJsonObject = new JSONObject();
			if (SettingsManager.getInstance(context).getMeTokenId() != null) {
				actorJsonObject.put(ID, SettingsManager.getInstance(context).getMeMemberId());
				if (SettingsManager.getInstance(context).getMeIsPremium()) {
					paramsMap.put(ACTOR_TYPE, PREMIUM);
					actorJsonObject.put(TYPE, PREMIUM);
					paramsCapptain.putString(ACTOR_TYPE, PREMIUM);
				} else {
					paramsMap.put(ACTOR_TYPE, NORMAL);
					actorJsonObject.put(TYPE, NORMAL);
					paramsCapptain.putString(ACTOR_TYPE, NORMAL);
				}
			} else {
				paramsMap.put(ACTOR_TYPE, ANONYMOUS);
				actorJsonObject.put(TYPE, ANONYMOUS);
				paramsCapptain.putString(ACTOR_TYPE, ANONYMOUS);
			}
			// Placed at the top level of the event JSON, beside ACTION rather than inside the
			// action object.
			eventJsonObject.put(ACTOR, actorJsonObject);
		} catch (JSONException e) {
			// Do nothing
		}
	}

	/**
	 * Maps the stored contact count to a label by testing inclusive ranges in ascending order. For
	 * example, 35 gives "21-50", 300 gives "101-300" and 301 gives ">300".
	 */
	private static String getContactCountSegment(Context context){
		int contactCount = SettingsManager.getInstance(context).getMeContactCount();	
		return (contactCount >= 0 && contactCount <= 5) ? SEGMENT_COUNT_VALUE_FROM_0 :
			(contactCount >= 6 && contactCount <= 20) ?	SEGMENT_COUNT_VALUE_FROM_6 :	 
				(contactCount >= 21 && contactCount <= 50) ?	SEGMENT_COUNT_VALUE_FROM_21 :
					(contactCount >= 51 && contactCount <= 100) ? SEGMENT_COUNT_VALUE_FROM_51 : 
						(contactCount >= 101 && contactCount <= 300) ? SEGMENT_COUNT_VALUE_FROM_101 : SEGMENT_COUNT_VALUE_FROM_300;		
	}
	/**
	 * Uses the same scheme for the profile completion score: 45 gives "31-50", and any score above
	 * 80 gives "81-100", including values past 100.
	 */
	private static String getProfileScoreSegment(Context context){	
		int profileScore = SettingsManager.getInstance(context).getMeProfileCompletionScore();
		return (profileScore >= 0 && profileScore <= 5) ? SEGMENT_SCORE_VALUE_FROM_0 :
			(profileScore >= 6 && profileScore <= 30) ?	SEGMENT_SCORE_VALUE_FROM_6 :	 
				(profileScore >= 31 && profileScore <= 50) ?	SEGMENT_SCORE_VALUE_FROM_31 :
					(profileScore >= 51 && profileScore <= 80) ? SEGMENT_SCORE_VALUE_FROM_51 : SEGMENT_SCORE_VALUE_FROM_81;
	}

	/**
	 * Builds one Bundle of profile, premium, campaign and counter attributes from SettingsManager
	 * and OrangeSettingsManager and hands it to Capptain sendAppInfo. The Bundle is built even
	 * when Capptain is disabled, but then nothing is sent.
	 */
	private static void sendAppInfos(Context context) {
		Bundle appInfo = new Bundle();
		SettingsManager settingsManager = SettingsManager.getInstance(context);
		appInfo.putString("web_id", settingsManager.getMeMemberId());
		// userid and graph_id both carry the graph id, while web_id carries the member id.
		appInfo.putString("userid", settingsManager.getMeGraphId());
		appInfo.putString("graph_id", settingsManager.getMeGraphId());
		appInfo.putString("first_name", settingsManager.getMeFirstName());
		appInfo.putString("last_name", settingsManager.getMeLastName());
		appInfo.putString("headline", settingsManager.getMeHeadline());
		appInfo.putBoolean("is_premium", settingsManager.getMeIsPremium());
		appInfo.putBoolean("has_picture", settingsManager.getMeHasPicture());
		appInfo.putInt("contact_count", settingsManager.getMeContactCount());
		appInfo.putString("country_code", settingsManager.getMeCountryCode());
		appInfo.putInt("skills_count", settingsManager.getMeSkillsCount());
		appInfo.putBoolean("has_experience", settingsManager.getMeHasExperience());
		appInfo.putBoolean("has_education", settingsManager.getMeHasEducation());
		appInfo.putBoolean("is_eligible_company_survey", settingsManager.isEligiableCompanySurvey());

		// Score and age are included only when positive, so a stored 0 leaves the key out instead
		// of sending 0.
		if (settingsManager.getMeProfileCompletionScore() > 0) {
			appInfo.putInt("profile_completion_score", settingsManager.getMeProfileCompletionScore());
		}
		// AGE SEGMENTATION
		if (settingsManager.getMeAge() > 0) {
			appInfo.putInt("age", settingsManager.getMeAge());
		}
		// Premium info

		appInfo.putBoolean("has_active_recurrence", settingsManager.getMePremiumHasActiveRecurrence());

		// Premium strings are added only when non-null, so a missing value leaves the key absent.
		String paymentProvider = settingsManager.getMePremiumPaymentProvider();
		if (paymentProvider != null) {
			appInfo.putString("payment_provider", paymentProvider);
		}
		String expDate = settingsManager.getMePremiumExpirationDate();
		if (expDate != null) {
			appInfo.putString("premium_expiration_date", expDate);
		}
		String product = settingsManager.getMePremiumProduct();
		if (product != null) {
			appInfo.putString("product", product);
		}

		String latestPremiumTransactionProductName = settingsManager.getLatestPremiumTransactionProductName();
		if (latestPremiumTransactionProductName != null) {
			appInfo.putString("latest_premium_transaction_product_name", latestPremiumTransactionProductName);
		}
		String latestPremiumTransactionProductEndDate = settingsManager.getLatestPremiumTransactionProductEndDate();
		if (latestPremiumTransactionProductEndDate != null) {
			appInfo.putString("latest_premium_transaction_end_date", latestPremiumTransactionProductEndDate);
		}

		// Only M and F produce a gender value; U or any other code adds no gender key.
		if (settingsManager.getMeGender().equals("M")) {
			appInfo.putString("gender", "male");
		} else if (settingsManager.getMeGender().equals("F")) {
			appInfo.putString("gender", "female");
		}
		
		// A stored utm source sets the store key and a combined source. Source "a" with campaign
		// "b" gives "a_b"; without a campaign the source is sent alone.
		if (settingsManager.getUtmSource() != null) {
			appInfo.putString("store", "Android Market");
			String source = settingsManager.getUtmSource();
			if (settingsManager.getUtmCampaign() != null) {
				source += "_";
				source += settingsManager.getUtmCampaign();
			}
			appInfo.putString("source", source);
		}
		// Orange Segmentation 
		appInfo.putString("orange_eligibility", OrangeSettingsManager.getInstance(context).getEligibility());		
		appInfo.putBoolean("orange_associated", OrangeSettingsManager.getInstance(context).isAssociated());
		appInfo.putString("orange_user_type", OrangeSettingsManager.getInstance(context).getOrangeUserType());

		// StringUtils.isNotEmpty guards these three, so empty strings as well as nulls leave the
		// keys out.
		if (StringUtils.isNotEmpty(settingsManager.getMeLatestPosition())) {
			appInfo.putString("last_experience", settingsManager.getMeLatestPosition());
		}
		if (StringUtils.isNotEmpty(settingsManager.getMeLatestF2fRecruiterProfession())) {
			appInfo.putString("f2f_last_recruiter_registered_profession", settingsManager.getMeLatestF2fRecruiterProfession());
		}
		if (StringUtils.isNotEmpty(settingsManager.getMeLatestF2fApplicantProfession())) {
			appInfo.putString("f2f_last_applicant_registered_profession", settingsManager.getMeLatestF2fApplicantProfession());
		}
		// -1 is treated as no ranking, so the ranking keys appear only for other values.
		if (settingsManager.getMeLatestF2fApplicantRanking() != -1) {
			appInfo.putInt("f2f_last_applicant_registered_ranking", settingsManager.getMeLatestF2fApplicantRanking());
		}
		if (settingsManager.getMeLatestF2fRecruiterRanking() != -1) {
			appInfo.putInt("f2f_last_recruiter_registered_ranking", settingsManager.getMeLatestF2fRecruiterRanking());
		}
		// Unlike the guarded values above, these counters are put unconditionally, so zero counts
		// are sent as 0.
		appInfo.putInt("pending_requests_count", settingsManager.getMePendingRequestsCount());
		appInfo.putInt("visits_count", settingsManager.getMeVisitsCount());
		appInfo.putInt("message_count", settingsManager.getMeMessagesCount());

		appInfo.putString("picture_modification_date", settingsManager.getMePictureModificationDate());

		// LetsMeet installed + has Badge
		appInfo.putBoolean("has_installed_letsmeet", Utils.isLetsMeetInstalled(context));
		appInfo.putBoolean("has_letsmeet_badge", settingsManager.getMeHasLetsMeetBadge());
		if(IS_ANALYTICS_CAPPTAIN_ENABLED){
			CapptainAgent.getInstance(context).sendAppInfo(appInfo);
		}
	}
}
