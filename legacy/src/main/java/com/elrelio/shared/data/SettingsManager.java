package com.elrelio.shared.data;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * This class contains all the information the user may want to save
 */
public class SettingsManager {
    /**
     * Name of the single preferences file behind every key below. Changing it starts an empty
     * file, and every getter then returns its default.
     */
    private static final String SETTINGS_FILENAME = "elrelio_settings";
    /**
     * Each key string is the name stored on disk. Renaming a value, not just the constant, makes
     * existing saved data unreachable.
     */
    private static final String CONTACTS_LIST_FILENAME = "contacts_lists_filename";
    private static final String CONTACTS_LIST_FILE = "contacts_lists_file";
    private static final String CONTACTS_MISSING_PACKAGE_INDEX = "contacts_missing_package_index";
    private static final String CONTACTS_READY_DISPLAY = "contacts_ready_display";
    private static final String ACCESS_ADDRESSBOOK_WARNING = "access_address_book";
    private static final String NEVER_SHOW_EXIT = "never_show_exit";
    private static final String DIFFERENT_DAYS = "different_days";
    private static final String NEVER_RATE = "neverrate";
    private static final String LAST_POPUP_RATE_DATE = "last_date";
    private static final String LOAD_PICTURE_MODE = "load_picture_modes";
    private static final String ENVIRONMENT = "environment";
    private static final String ME_GRAPH_ID = "me_graph_id";
    private static final String ME_MEMBER_ID = "me_member_id";
    private static final String ME_TOKEN_ID = "me_token_id";
    private static final String ME_MAIL = "me_mail";
    private static final String ME_FIRSTNAME = "me_firstname";
    private static final String ME_LASTNAME = "me_lastname";
    private static final String ME_HEADLINE = "me_headline";
    private static final String ME_IS_PREMIUM = "me_is_premium";
    private static final String ME_HAS_PICTURE = "me_has_picture";
    private static final String ME_GENDER = "me_gender";
    private static final String ME_NAME = "me_name";
    private static final String ME_PICTURE_LARGE = "me_picture_large";
    private static final String ME_AGE = "me_age";
    private static final String ME_HAS_EXPERIENCE = "me_has_experience";
    private static final String ME_HAS_EDUCATION = "me_has_education";
    private static final String ME_SKILLS_COUNT = "me_skills_count";
    private static final String ME_COUNTRY_CODE = "me_country_code";
    private static final String ME_CONTACT_COUNT = "me_contact_count";
    private static final String ME_PROFILE_COMPLETION_SCORE = "me_profile_completion_score";
    private static final String ME_SHOW_NEWSFEED_LESS25 = "me_show_newsfeed_less25";
    private static final String IS_FIND_CONTACT_TAB = "is_find_contact_tab";
    private static final String JOB_SLIDER_BLOCK_IS_SHOW_HIRING_COMPANY = "job_slider_block_is_show_hiring_company";
    private static final String LAST_CONTACTS_SYNC_TIME = "last_contacts_sync_time";
    private static final String NOTIFICATION_CONTACT_REQUEST = "notification_contact_request";
    private static final String NOTIFICATION_MESSAGE = "notification_message";
    private static final String NOTIFICATION_INIT = "notification_init";
    private static final String NOTIFICATION_CONTACT_REQUEST_ACCEPT = "notification_contact_request_accept";
    private static final String NOTIFICATION_SKILL_SUGGESTION = "notification_skill_suggestion";
    private static final String NOTIFICATION_SKILL_CONFIRMATION = "notification_skill_confrimation";
    private static final String NOTIFICATION_CAPPTAIN = "notification_capptain";
    private static final String NOTIFICATION_ALERT_VIBRATE = "notification_alert_vibrate";
    private static final String NOTIFICATION_ALERT_RINGTONE = "notification_alert_ringtone";
    private static final String NOTIFICATION_ALERT_LED = "notification_alert_led";
    private static final String ME_PREMIUM_PAYMENT_PROVIDER = "me_premium_payment_provider";
    private static final String ME_PREMIUM_HAS_ACTIVE_RECURRENCE = "me_premium_has_active_recurrence";
    private static final String ME_PREMIUM_EXPIRATION_DATE = "me_premium_expiration_date";
    private static final String ME_PREMIUM_PRODUCT = "me_premium_product";
    private static final String AVAILABLE_PREMIUM_PRODUCT = "available_premium_product";
    private static final String AVAILABLE_PREMIUM_PRODUCT_PROVIDER = "available_premium_product_provider";
    private static final String ME_PREMIUM_EXPIRED_POPUP = "me_premium_expired_popup";
    private static final String LATEST_PREMIUM_TRANSACTION_PRODUCT_NAME = "latest_premium_transaction_product_name";
    private static final String LATEST_PREMIUM_TRANSACTION_END_DATE = "latest_premium_transaction_end_date";
    private static final String IS_JOB_APPLIED_WARNED = "is_job_applied_warned";
    private static final String ENABLE_TOOL_TIP = "enable_tool_tip";
    private static final String IS_FIRST_LAUNCH = "is_first_launch";
    private static final String IS_FIRST_LOGIN_SUCCESS = "is_first_login_success";
    private static final String IS_WELCOME_VIEWED = "is_welcome_viewed";
    private static final String IS_WELCOME_SLIDED = "is_welcome_slided";
    private static final String CONF_CUSTOM_SERVER = "conf_custom_server";
    private static final String IS_FIRST_LOAD_DASHBOARD = "is_first_load_dashboard";
    private static final String IS_SHOW_TUTORIAL = "is_show_tutorial";
    private static final String IS_SHOW_TOOL_TIP = "is_show_tool_tip";
    private static final String IS_SHOW_FEATURE_PUSH = "is_show_feature_push";
    private static final String IS_SHOW_FIND_COWORKERS = "is_show_find_coworkers";
    private static final String DASHBOARD_REFRESH_TIMER = "dashboard_refresh_timer";
    /**
     * One shared instance per process, created lazily by getInstance.
     */
    private static SettingsManager instance = null;
    private Context context = null;
    private SharedPreferences settings;
    /**
     * Private so instances come only from getInstance.
     */
    private SettingsManager(Context context) {
        this.context = context;
    }
    /**
     * Only the first call's context is used. Later calls return the cached instance and ignore
     * their argument. The application context is stored so the singleton never holds on to the
     * Activity or Service that passed it.
     */
    public static SettingsManager getInstance(Context context) {
        if (instance == null) {
            // The getApplicationContext call needs a non-null context on the first call, and
            // throws NullPointerException otherwise.
            instance = new SettingsManager(context.getApplicationContext());
        }
        return instance;
    }
    /**
     * The SharedPreferences handle is fetched on first use and then reused for every read and
     * write.
     */
    private SharedPreferences getSettings() {
        if (settings == null) {
            // MODE_PRIVATE limits the file to this application's user ID.
            settings = this.context.getSharedPreferences(SETTINGS_FILENAME, Context.MODE_PRIVATE);
        }
        return settings;
    }
    /**
     * Save a setting String
     */
    private void saveString(String key, String value) {
        SharedPreferences.Editor editor = getSettings().edit();
        editor.putString(key, value);
        // commit blocks until the write is done and returns whether it worked. That result is
        // dropped here, so a failed write goes unnoticed.
        editor.commit();
    }
    /**
     * Save a setting boolean
     */
    private void saveBool(String key, boolean value) {
        SharedPreferences.Editor editor = getSettings().edit();
        editor.putBoolean(key, value);
        editor.commit();
    }
    /**
     * Save a setting integer
     */
    private void saveInt(String key, int value) {
        SharedPreferences.Editor editor = getSettings().edit();
        editor.putInt(key, value);
        editor.commit();
    }
    /**
     * Save a setting long
     */
    private void saveLong(String key, long value) {
        SharedPreferences.Editor editor = getSettings().edit();
        editor.putLong(key, value);
        editor.commit();
    }
    /**
     * Saving that information
     */
    public void setMeGraphId(String token) {
        this.saveString(ME_GRAPH_ID, token);
    }
    /**
     * Getting that information
     */
    public String getMeGraphId() {
        return getSettings().getString(ME_GRAPH_ID, null);
    }
    /**
     * Saving that information
     */
    public void setMeMemberId(String token) {
        this.saveString(ME_MEMBER_ID, token);
    }
    /**
     * Getting that information
     */
    public String getMeMemberId() {
        return getSettings().getString(ME_MEMBER_ID, null);
    }
    /**
     * Saving that information
     */
    public void setMeTokenId(String token) {
        this.saveString(ME_TOKEN_ID, token);
    }
    /**
     * Getting that information
     */
    public String getMeTokenId() {
        return getSettings().getString(ME_TOKEN_ID, null);
    }
    /**
     * Saving that information
     */
    public void setMeMail(String token) {
        this.saveString(ME_MAIL, token);
    }
    /**
     * Getting that information
     */
    public String getMeMail() {
        return getSettings().getString(ME_MAIL, null);
    }
    /**
     * Saving that information
     */
    public void setMeName(String token) {
        this.saveString(ME_NAME, token);
    }
    /**
     * Getting that information
     */
    public String getMeName() {
        return getSettings().getString(ME_NAME, null);
    }
    /**
     * Saving that information
     */
    public void setMeFirstName(String token) {
        this.saveString(ME_FIRSTNAME, token);
    }
    /**
     * Getting that information
     */
    public String getMeFirstName() {
        return getSettings().getString(ME_FIRSTNAME, null);
    }
    /**
     * Saving that information
     */
    public void setMeLastName(String token) {
        this.saveString(ME_LASTNAME, token);
    }
    /**
     * Getting that information
     */
    public String getMeLastName() {
        return getSettings().getString(ME_LASTNAME, null);
    }
    /**
     * Saving that information
     */
    public void setMeHeadline(String token) {
        this.saveString(ME_HEADLINE, token);
    }
    /**
     * Getting that information
     */
    public String getMeHeadline() {
        return getSettings().getString(ME_HEADLINE, null);
    }
    /**
     * Saving that information
     */
    public void setMeIsPremium(boolean token) {
        this.saveBool(ME_IS_PREMIUM, token);
    }
    /**
     * Getting that information
     */
    public boolean getMeIsPremium() {
        return getSettings().getBoolean(ME_IS_PREMIUM, false);
    }
    /**
     * Saving that information
     */
    public void setMeHasPicture(boolean token) {
        this.saveBool(ME_HAS_PICTURE, token);
    }
    /**
     * Getting that information
     */
    public boolean getMeHasPicture() {
        return getSettings().getBoolean(ME_HAS_PICTURE, false);
    }
    /**
     * Saving that information
     */
    public void setMeGender(String token) {
        this.saveString(ME_GENDER, token);
    }
    /**
     * Getting that information
     */
    public String getMeGender() {
        // With no stored gender, the getter returns "U", not null.
        return getSettings().getString(ME_GENDER, "U");
    }
    /**
     * Saving that information
     */
    public void setMeCountryCode(String code) {
        this.saveString(ME_COUNTRY_CODE, code);
    }
    /**
     * Getting that information
     */
    public String getMeCountryCode() {
        return getSettings().getString(ME_COUNTRY_CODE, null);
    }
    /**
     * Saving that information
     */
    public void setMePictureLarge(String token) {
        this.saveString(ME_PICTURE_LARGE, token);
    }
    /**
     * Getting that information
     */
    public String getMePictureLarge() {
        return getSettings().getString(ME_PICTURE_LARGE, null);
    }
    /**
     * Saving that information
     */
    public void setMeAge(int age) {
        this.saveInt(ME_AGE, age);
    }
    /**
     * Getting that information
     */
    public int getMeAge() {
        // Zero is also what an unset age reads as, so a stored 0 and a missing value look the
        // same.
        return getSettings().getInt(ME_AGE, 0);
    }
    /**
     * Saving that information
     */
    public void setMeHasExperience(boolean exp) {
        this.saveBool(ME_HAS_EXPERIENCE, exp);
    }
    /**
     * Getting that information
     */
    public boolean getMeHasExperience() {
        return getSettings().getBoolean(ME_HAS_EXPERIENCE, false);
    }
    /**
     * Saving that information
     */
    public void setMeHasEducation(boolean exp) {
        this.saveBool(ME_HAS_EDUCATION, exp);
    }
    /**
     * Getting that information
     */
    public boolean getMeHasEducation() {
        return getSettings().getBoolean(ME_HAS_EDUCATION, false);
    }
    /**
     * Saving that information
     */
    public void setMeSkillsCount(int count) {
        this.saveInt(ME_SKILLS_COUNT, count);
    }
    /**
     * Getting that information
     */
    public int getMeSkillsCount() {
        return getSettings().getInt(ME_SKILLS_COUNT, 0);
    }
    /**
     * Saving that information
     */
    public void setMeShowNewsfeedLess25(boolean token) {
        this.saveBool(ME_SHOW_NEWSFEED_LESS25, token);
    }
    /**
     * Getting that information
     */
    public boolean getMeShowNewsfeedLess25() {
        // Defaults to true, so the flag reads as on until something stores false.
        return getSettings().getBoolean(ME_SHOW_NEWSFEED_LESS25, true);
    }
    /**
     * Is find contacts or find skill selected?
     */
    public void setIsFindContactTab(boolean token) {
        this.saveBool(IS_FIND_CONTACT_TAB, token);
    }
    /**
     * Getting that information
     */
    public boolean isFindContactTab() {
        // Defaults to true, so the contacts tab counts as selected until false is saved.
        return getSettings().getBoolean(IS_FIND_CONTACT_TAB, true);
    }

    /**
     * Show hiring company?
     */
    public void setJobSliderBlockIsShowHiringCompany(boolean token) {
        this.saveBool(JOB_SLIDER_BLOCK_IS_SHOW_HIRING_COMPANY, token);
    }
    /**
     * Getting that information
     */
    public boolean isJobSliderBlockShowHiringCompany() {
        // Defaults to true until false is saved or the key is removed.
        return getSettings().getBoolean(JOB_SLIDER_BLOCK_IS_SHOW_HIRING_COMPANY, true);
    }
    /**
     * Saving that information
     */
    public void setMeContactCount(int token) {
        this.saveInt(ME_CONTACT_COUNT, token);
    }
    /**
     * Getting that information
     */
    public int getMeContactCount() {
        return getSettings().getInt(ME_CONTACT_COUNT, 0);
    }
    /**
     * Saving that information
     */
    public void setMeProfileCompletionScore(int score) {
        this.saveInt(ME_PROFILE_COMPLETION_SCORE, score);
    }
    /**
     * Getting that information
     */
    public int getMeProfileCompletionScore() {
        return getSettings().getInt(ME_PROFILE_COMPLETION_SCORE, 0);
    }
    /**
     * Saving that information
     */
    public void setNeverShowExit(boolean token) {
        this.saveBool(NEVER_SHOW_EXIT, token);
    }
    /**
     * Getting that information
     */
    public boolean getNeverShowExit() {
        return getSettings().getBoolean(NEVER_SHOW_EXIT, false);
    }
    /**
     * Saving that information
     */
    public void setNeverRate(boolean token) {
        this.saveBool(NEVER_RATE, token);
    }
    /**
     * Getting that information
     */
    public boolean getNeverRate() {
        return getSettings().getBoolean(NEVER_RATE, false);
    }
    /**
     * Saving that information
     */
    public void setDifferentDays(int token) {
        this.saveInt(DIFFERENT_DAYS, token);
    }
    /**
     * Getting that information
     */
    public int getDifferentDays() {
        // An unset or removed value reads as 1, not 0.
        return getSettings().getInt(DIFFERENT_DAYS, 1);
    }
    /**
     * Saving that information
     */
    public void setLastPopupRateDate(long token) {
        this.saveLong(LAST_POPUP_RATE_DATE, token);
    }
    /**
     * Getting that information
     */
    public long getLastPopupRateDate() {
        // With nothing stored, this returns the current time. An unset value therefore looks like
        // "just now" and changes on every call.
        return getSettings().getLong(LAST_POPUP_RATE_DATE, System.currentTimeMillis());
    }
    /**
     * Saving that information
     */
    public void setLoadPictureMode(int token) {
        this.saveInt(LOAD_PICTURE_MODE, token);
    }
    /**
     * Getting that information
     */
    public int getLoadPictureMode() {
        // Zero is returned when no mode has been saved.
        return getSettings().getInt(LOAD_PICTURE_MODE, 0);
    }
    /**
     * Saving that information
     */
    public void setEnvironment(int token) {
        this.saveInt(ENVIRONMENT, token);
    }
    /**
     * Getting that information
     */
    public int getEnvironment() {
        // An unset or deleted environment reads as 3. deleteEnvironment therefore puts it back to
        // 3, not to 0.
        return getSettings().getInt(ENVIRONMENT, 3);
    }
    /**
     * Saving the date of the last contacts sync
     */
    public void setLastContactsSyncTime(String time) {
        this.saveString(LAST_CONTACTS_SYNC_TIME, time);
    }
    /**
     * Getting the date of the last contacts sync
     */
    public String getLastContactsSyncTime() {
        return getSettings().getString(LAST_CONTACTS_SYNC_TIME, null);
    }
    /**
     * Saving the contacts syncing list file identifier
     */
    public void setContactListFile(int token) {
        this.saveInt(CONTACTS_LIST_FILE, token);
    }
    /**
     * Getting the contacts syncing list file identifier
     */
    public int getContactListFile() {
        // Zero is returned when no file identifier has been saved.
        return getSettings().getInt(CONTACTS_LIST_FILE, 0);
    }
    /**
     * Saving the contacts syncing list file name
     */
    public void setContactListFileName(String token) {
        this.saveString(CONTACTS_LIST_FILENAME, token);
    }
    /**
     * Getting the contacts syncing list file name
     */
    public String getContactListFileName() {
        return getSettings().getString(CONTACTS_LIST_FILENAME, null);
    }
    /**
     * Saving the information of syncing
     */
    public void setContactsMissingIndex(int[] token) {
        StringBuilder sBuilder = new StringBuilder();
        for (int i = 0; i < token.length ; i++) {
            sBuilder.append(token[i]);
            // The comma goes only between elements, so there is no trailing separator for the
            // reader to split on.
            if (i < token.length - 1) {
                sBuilder.append(",");
            }
        }
        this.saveString(CONTACTS_MISSING_PACKAGE_INDEX, sBuilder.toString());
    }
    /**
     * Getting the information of syncing, the indexes of the missing parts
     * stored as a comma separated list
     */
    public int[] getContactsMissingIndex() {
        int[] tmp = null;
        String s = getSettings().getString(CONTACTS_MISSING_PACKAGE_INDEX, null);
        // The empty string is checked first because "".split(",") returns one empty element, and
        // parsing that would throw.
        if (s != null && s.length() == 0) {
            tmp = new int[]{};
        } else if (s != null && s.length() != 0) {
            // Any element that is not a valid int throws NumberFormatException out of this method.
            String[] sArray = s.split(",");
            tmp = new int[sArray.length];
            for (int i = 0; i < sArray.length; i++) {
                tmp[i] = Integer.parseInt(sArray[i]);
            }
        }
        return tmp;
    }
    /**
     * Saving if use contacts are ready for display
     */
    public void setContactsReadyDisplay(boolean token) {
        this.saveBool(CONTACTS_READY_DISPLAY, token);
    }
    /**
     * Getting if use contacts are ready for display
     */
    public boolean getContactsReadyDisplay() {
        return getSettings().getBoolean(CONTACTS_READY_DISPLAY, false);
    }
    /**
     * Saving if user has set to allow to sync with addressbook
     */
    public void setAccessAddressBookWarning(boolean token) {
        this.saveBool(ACCESS_ADDRESSBOOK_WARNING, token);
    }
    /**
     * Getting if user has set to allow to sync with addressbook
     */
    public boolean isAccessAddressBookWarning() {
        // Defaults to true, so the warning counts as active until false is stored.
        return getSettings().getBoolean(ACCESS_ADDRESSBOOK_WARNING, true);
    }
    /**
     * Getting if init has been done
     */
    public boolean initNotification() {
        // Defaults to false, so notification setup counts as not done until
        // setInitNotification(true) is called.
        return getSettings().getBoolean(NOTIFICATION_INIT, false);
    }
    /**
     * Saving if init has been done
     */
    public void setInitNotification(boolean activated) {
        this.saveBool(NOTIFICATION_INIT, activated);
    }
    /**
     * Getting if user has to receive notifications about new messages
     */
    public boolean hasNotificationMessage() {
        // Every notification type defaults to on, so a removed key reads as enabled again.
        return getSettings().getBoolean(NOTIFICATION_MESSAGE, true);
    }
    /**
     * Saving if user has to receive notifications about new messages
     */
    public void setNotificationMessage(boolean activated) {
        this.saveBool(NOTIFICATION_MESSAGE,activated);
    }
    /**
     * Getting if user has to receive notifications about new contact request
     */
    public boolean hasNotificationContactRequest() {
        return getSettings().getBoolean(NOTIFICATION_CONTACT_REQUEST, true);
    }
    /**
     * Saving if user has to receive notifications about new contact request
     */
    public void setNotificationContactRequest(boolean activated) {
        this.saveBool(NOTIFICATION_CONTACT_REQUEST,activated);
    }
    /**
     * Getting if user has to receive notifications about new accepted contact request
     */
    public boolean hasNotificationContactRequestAccept() {
        return getSettings().getBoolean(NOTIFICATION_CONTACT_REQUEST_ACCEPT, true);
    }
    /**
     * Saving if user has to receive notifications about new accepted contact request
     */
    public void setNotificationContactRequestAccept(boolean activated) {
        this.saveBool(NOTIFICATION_CONTACT_REQUEST_ACCEPT,activated);
    }
    /**
     * Getting if user has to receive notifications about new skill confirmation
     */
    public boolean hasNotificationSkillConfirmation() {
        return getSettings().getBoolean(NOTIFICATION_SKILL_CONFIRMATION, true);
    }
    /**
     * Saving if user has to receive notifications about new skill confirmation
     */
    public void setNotificationSkillConfirmation(boolean activated) {
        this.saveBool(NOTIFICATION_SKILL_CONFIRMATION,activated);
    }
    /**
     * Getting if user has to receive notifications about new skill suggestion
     */
    public boolean hasNotificationSkillSuggestion() {
        return getSettings().getBoolean(NOTIFICATION_SKILL_SUGGESTION, true);
    }
    /**
     * Saving if user has to receive notifications about new skill suggestion
     */
    public void setNotificationSkillSuggestion(boolean activated) {
        this.saveBool(NOTIFICATION_SKILL_SUGGESTION,activated);
    }
    /**
     * Getting if user has to receive notifications about new capptain
     */
    public boolean hasNotificationCapptain() {
        return getSettings().getBoolean(NOTIFICATION_CAPPTAIN, true);
    }
    /**
     * Saving if user has to receive notifications about new capptain
     */
    public void setNotificationCapptain(boolean activated) {
        this.saveBool(NOTIFICATION_CAPPTAIN,activated);
    }
    /**
     * Getting if user want to set vibrate alert
     */
    public boolean isNotifAlertVibrate() {
        // The vibrate, ringtone and LED alerts all default to true.
        return getSettings().getBoolean(NOTIFICATION_ALERT_VIBRATE, true);
    }
    /**
     * Saving if user want to set vibrate alert
     */
    public void setNotifAlertVibrate(boolean activated) {
        this.saveBool(NOTIFICATION_ALERT_VIBRATE,activated);
    }
    /**
     * Getting if user want to set ringtone alert
     */
    public boolean isNotifAlertRingtone() {
        return getSettings().getBoolean(NOTIFICATION_ALERT_RINGTONE, true);
    }
    /**
     * Saving if user want to set ringtone alert
     */
    public void setNotifAlertRingtone(boolean activated) {
        this.saveBool(NOTIFICATION_ALERT_RINGTONE,activated);
    }
    /**
     * Getting if user want to set led alert
     */
    public boolean isNotifAlertLed() {
        return getSettings().getBoolean(NOTIFICATION_ALERT_LED, true);
    }
    /**
     * Saving if user want to set led alert
     */
    public void setNotifAlertLed(boolean activated) {
        this.saveBool(NOTIFICATION_ALERT_LED,activated);
    }
    /**
     * Getting if user has first launch the app
     */
    public boolean isFirstLaunch() {
        // True until setFirstLaunch(false) is stored. deleteAll does not remove this key, so it
        // keeps its value.
        return getSettings().getBoolean(IS_FIRST_LAUNCH, true);
    }
    /**
     * Saving if user has first launch the app
     */
    public void setFirstLaunch(boolean activated) {
        this.saveBool(IS_FIRST_LAUNCH,activated);
    }
    /**
     * Getting if user has already logged in success
     */
    public boolean isFirstLoginSuccess() {
        // Defaults to true, the same as the first-launch flag.
        return getSettings().getBoolean(IS_FIRST_LOGIN_SUCCESS, true);
    }
    /**
     * Saving if user has already logged in success
     */
    public void setFirstLoginSuccess(boolean activated) {
        this.saveBool(IS_FIRST_LOGIN_SUCCESS,activated);
    }
    /**
     * Getting if the welcome page has been viewed
     */
    public boolean isWelcomeViewed() {
        return getSettings().getBoolean(IS_WELCOME_VIEWED, false);
    }
    /**
     * Saving if the welcome page has been viewed
     */
    public void setWelcomeViewed(boolean activated) {
        this.saveBool(IS_WELCOME_VIEWED,activated);
    }
    /**
     * Getting if the welcome page has been slided
     */
    public boolean isWelcomeSlided() {
        return getSettings().getBoolean(IS_WELCOME_SLIDED, false);
    }
    /**
     * Saving if the welcome page has been slided
     */
    public void setWelcomeSlided(boolean activated) {
        this.saveBool(IS_WELCOME_SLIDED,activated);
    }
    /**
     * Getting if the user has been warned to not apply two times for the same job
     */
    public boolean isJobAppliedWarned() {
        return getSettings().getBoolean(IS_JOB_APPLIED_WARNED, false);
    }
    /**
     * Saving if the user has been warned to not apply two times for the same job
     */
    public void setJobAppliedWarned(boolean warned) {
        this.saveBool(IS_JOB_APPLIED_WARNED,warned);
    }
    /**
     * Saving SourceId information
     */
    public void setUtmSource(String source) {
        this.saveString("utm_source",source);
    }
    /**
     * Getting SourceId information
     */
    public String getUtmSource() {
        return getSettings().getString("utm_source", null);
    }
    /**
     * Saving SourceMedium information
     */
    public void setUtmMedium(String source) {
        this.saveString("utm_medium",source);
    }
    /**
     * Getting SourceMedium information
     */
    public String getUtmMedium() {
        return getSettings().getString("utm_medium", null);
    }
    /**
     * Saving sourceTerm information
     */
    public void setUtmTerm(String source) {
        this.saveString("utm_term",source);
    }
    /**
     * Getting sourceTerm information
     */
    public String getUtmTerm() {
        return getSettings().getString("utm_term", null);
    }
    /**
     * Saving SourceContent information
     */
    public void setUtmContent(String source) {
        this.saveString("utm_content",source);
    }
    /**
     * Getting SourceContent information
     */
    public String getUtmContent() {
        return getSettings().getString("utm_content", null);
    }
    /**
     * Saving sourceCampaign information
     */
    public void setUtmCampaign(String source) {
        this.saveString("utm_campaign",source);
    }
    /**
     * Getting SourceCampaign information
     */
    public String getUtmCampaign() {
        return getSettings().getString("utm_campaign", null);
    }
    /**
     * Saving PaymentProvider information
     */
    public void setMePremiumPaymentProvider(String source) {
        this.saveString(ME_PREMIUM_PAYMENT_PROVIDER,source);
    }
    /**
     * Getting PaymentProvider information
     */
    public String getMePremiumPaymentProvider() {
        return getSettings().getString(ME_PREMIUM_PAYMENT_PROVIDER, null);
    }
    /**
     * Saving if there is premium recurrence
     */
    public void setMePremiumHasActiveRecurrence(boolean active) {
        this.saveBool(ME_PREMIUM_HAS_ACTIVE_RECURRENCE,active);
    }
    /**
     * Getting if there is premium recurrence
     */
    public boolean getMePremiumHasActiveRecurrence() {
        return getSettings().getBoolean(ME_PREMIUM_HAS_ACTIVE_RECURRENCE, false);
    }
    /**
     * Saving the expiration date of premium
     */
    public void setMePremiumExpirationDate(String date) {
        // The old date must be read before the new one is saved, or the comparison would always
        // see the new value.
        String oldExpirationDateString = getMePremiumExpirationDate();
        // The expired-popup flag is turned back on whenever no date was stored before or the date
        // changes. That includes changing to or from null. Saving the same date again leaves the
        // flag as it is.
        if (oldExpirationDateString == null ||
                (oldExpirationDateString != null && !oldExpirationDateString.equals(date))) {
            setMePremiumExpiredPopup(true);
        }
        this.saveString(ME_PREMIUM_EXPIRATION_DATE,date);
    }
    /**
     * Getting the expiration date of premium
     */
    public String getMePremiumExpirationDate() {
        return getSettings().getString(ME_PREMIUM_EXPIRATION_DATE, null);
    }
    /**
     * Saving the user's current premium product name
     */
    public void setMePremiumProduct(String name) {
        this.saveString(ME_PREMIUM_PRODUCT,name);
    }
    /**
     * Getting the user's current premium product name
     */
    public String getMePremiumProduct() {
        return getSettings().getString(ME_PREMIUM_PRODUCT, null);
    }
    /**
     * Saving the user pending transaction name
     */
    public void setAvailablePremiumProduct(String name) {
        this.saveString(AVAILABLE_PREMIUM_PRODUCT,name);
    }
    /**
     * Getting the user pending transaction name
     */
    public String getAvailablePremiumProduct() {
        return getSettings().getString(AVAILABLE_PREMIUM_PRODUCT, null);
    }
    /**
     * Saving the user pending transaction provider
     */
    public void setAvailablePremiumProductProvider(String name) {
        this.saveString(AVAILABLE_PREMIUM_PRODUCT_PROVIDER,name);
    }
    /**
     * Getting the user pending transaction provider
     */
    public String getAvailablePremiumProductProvider() {
        return getSettings().getString(AVAILABLE_PREMIUM_PRODUCT_PROVIDER, null);
    }
    /**
     * Saving the user's latest premium transaction product name
     */
    public void setLatestPremiumTransactionProductName(String name) {
        this.saveString(LATEST_PREMIUM_TRANSACTION_PRODUCT_NAME,name);
    }
    /**
     * Getting the user's latest premium transaction product name
     */
    public String getLatestPremiumTransactionProductName() {
        return getSettings().getString(LATEST_PREMIUM_TRANSACTION_PRODUCT_NAME, null);
    }
    /**
     * Saving the user's latest premium transaction end date
     */
    public void setLatestPremiumTransactionProductEndDate(String date) {
        this.saveString(LATEST_PREMIUM_TRANSACTION_END_DATE,date);
    }
    /**
     * Getting the user's latest premium transaction end date
     */
    public String getLatestPremiumTransactionProductEndDate() {
        return getSettings().getString(LATEST_PREMIUM_TRANSACTION_END_DATE, null);
    }
    /**
     * Getting the information about the premium expired popup
     */
    public boolean getMePremiumExpiredPopup() {
        // Defaults to true, so after the key is removed the popup counts as enabled.
        return getSettings().getBoolean(ME_PREMIUM_EXPIRED_POPUP, true);
    }
    /**
     * Saving the information about the premium expired popup
     */
    public void setMePremiumExpiredPopup(boolean enable) {
        this.saveBool(ME_PREMIUM_EXPIRED_POPUP,enable);
    }
    /**
     * Setting the information of the custom server
     */
    public void setConfCustomServer(String ip) {
        this.saveString(CONF_CUSTOM_SERVER, ip);
    }
    /**
     * Getting the information of the custom server
     */
    public String getConfCustomServer() {
        // When no custom server is stored, this returns a fixed host:port string instead of null.
        return getSettings().getString(CONF_CUSTOM_SERVER, "192.168.2.213:3001");
    }
    /**
     * Getting the information if the dashboard is loaded for the first time of the application
     */
    public boolean isFirstLoadingDashboard() {
        // Defaults to true until false is saved or the key is removed.
        return getSettings().getBoolean(IS_FIRST_LOAD_DASHBOARD, true);
    }
    /**
     * Saving the information if the dashboard is loaded for the first time on application
     */
    public void setFirstLoadingDashboard(boolean activated) {
        this.saveBool(IS_FIRST_LOAD_DASHBOARD,activated);
    }
    /**
     * Getting the information if the tutorial has been or not seen
     */
    public boolean isShowTutorial() {
        // The tutorial, tooltip and feature-push flags all default to true, so deleting them makes
        // them read as "show" again.
        return getSettings().getBoolean(IS_SHOW_TUTORIAL, true);
    }
    /**
     * Saving the information if the tutorial has to be seen
     */
    public void setShowTutorial(boolean activated) {
        this.saveBool(IS_SHOW_TUTORIAL,activated);
    }
    /**
     * Getting the information if the tooltip has been or not seen
     */
    public boolean isShowToolTip() {
        return getSettings().getBoolean(IS_SHOW_TOOL_TIP, true);
    }
    /**
     * Saving the information if the tooltip has to be seen
     */
    public void setShowToolTip(boolean activated) {
        this.saveBool(IS_SHOW_TOOL_TIP,activated);
    }
    /**
     * Getting the information if the feature push has been or not seen
     */
    public boolean isShowFeaturePush() {
        return getSettings().getBoolean(IS_SHOW_FEATURE_PUSH, true);
    }
    /**
     * Saving the information if the feature push has to be seen
     */
    public void setShowFeaturePush(boolean activated) {
        this.saveBool(IS_SHOW_FEATURE_PUSH,activated);
    }
    /**
     * Getting the information if the find coworkers page has been or not seen
     */
    public boolean isShowFindCoworkers() {
        // Unlike the other show flags, this one defaults to false, and no delete method for it
        // appears here.
        return getSettings().getBoolean(IS_SHOW_FIND_COWORKERS, false);
    }
    /**
     * Saving the information if the find coworkers page has to be seen
     */
    public void setShowFindCoworkers(boolean activated) {
        this.saveBool(IS_SHOW_FIND_COWORKERS,activated);
    }
    /**
     * Is tool tips are activated
     */
    public boolean isEnableToolTip() {
        // Defaults to false, so tooltips are off unless explicitly enabled.
        return getSettings().getBoolean(ENABLE_TOOL_TIP, false);
    }
    /**
     * Saving the information if the tooltips are activated
     */
    public void setEnableToolTip(boolean activated) {
        this.saveBool(ENABLE_TOOL_TIP,activated);
    }
    /**
     * Getting the dashboard timer
     */
    public long getDashboardTimer() {
        // Zero is returned when no timer target has been stored.
        return getSettings().getLong(DASHBOARD_REFRESH_TIMER,0);
    }
    /**
     * Saving the dashboard timer target
     */
    public void setDashboardTimer(long target) {
        this.saveLong(DASHBOARD_REFRESH_TIMER,target);
    }
    /**
     * Delete saved information
     */
    public void deleteMeGraphId() {
        SharedPreferences.Editor editor = getSettings().edit();
        editor.remove(ME_GRAPH_ID);
        editor.commit();
    }
    /**
     * Delete saved information
     */
    public void deleteMeMemberId() {
        SharedPreferences.Editor editor = getSettings().edit();
        editor.remove(ME_MEMBER_ID);
        editor.commit();
    }
    /**
     * Delete saved information
     */
    public void deleteMeTokenId() {
        SharedPreferences.Editor editor = getSettings().edit();
        editor.remove(ME_TOKEN_ID);
        editor.commit();
    }
    /**
     * Delete saved information
     */
    public void deleteMeMail() {
        SharedPreferences.Editor editor = getSettings().edit();
        editor.remove(ME_MAIL);
        editor.commit();
    }
    /**
     * Delete saved information
     */
    public void deleteMeName() {
        SharedPreferences.Editor editor = getSettings().edit();
        editor.remove(ME_NAME);
        editor.commit();
    }
    /**
     * Delete saved information
     */
    public void deleteMeFirstName() {
        SharedPreferences.Editor editor = getSettings().edit();
        editor.remove(ME_FIRSTNAME);
        editor.commit();
    }
    /**
     * Delete saved information
     */
    public void deleteMeLastName() {
        SharedPreferences.Editor editor = getSettings().edit();
        editor.remove(ME_LASTNAME);
        editor.commit();
    }
    /**
     * Delete saved information
     */
    public void deleteMeHeadline() {
        SharedPreferences.Editor editor = getSettings().edit();
        editor.remove(ME_HEADLINE);
        editor.commit();
    }
    /**
     * Delete saved information
     */
    public void deleteMeGender() {
        SharedPreferences.Editor editor = getSettings().edit();
        editor.remove(ME_GENDER);
        editor.commit();
    }
    /**
     * Delete saved information
     */
    public void deleteMePictureLarge() {
        SharedPreferences.Editor editor = getSettings().edit();
        editor.remove(ME_PICTURE_LARGE);
        editor.commit();
    }
    /**
     * Delete saved information
     */
    public void deleteMeAge() {
        SharedPreferences.Editor editor = getSettings().edit();
        editor.remove(ME_AGE);
        editor.commit();
    }
    /**
     * Delete saved information
     */
    public void deleteMeHasExperience() {
        SharedPreferences.Editor editor = getSettings().edit();
        editor.remove(ME_HAS_EXPERIENCE);
        editor.commit();
    }
    /**
     * Delete saved information
     */
    public void deleteMeHasEducation() {
        SharedPreferences.Editor editor = getSettings().edit();
        editor.remove(ME_HAS_EDUCATION);
        editor.commit();
    }
    /**
     * Delete saved information
     */
    public void deleteMeShowNewsfeedLess25() {
        SharedPreferences.Editor editor = getSettings().edit();
        editor.remove(ME_SHOW_NEWSFEED_LESS25);
        editor.commit();
    }
    /**
     * Delete saved information
     */
    public void deleteIsFindContactTab() {
        SharedPreferences.Editor editor = getSettings().edit();
        editor.remove(IS_FIND_CONTACT_TAB);
        editor.commit();
    }
    /**
     * Delete saved information
     */
    public void deleteIsJobSliderBlockShowHiringCompany() {
        SharedPreferences.Editor editor = getSettings().edit();
        editor.remove(JOB_SLIDER_BLOCK_IS_SHOW_HIRING_COMPANY);
        editor.commit();
    }
    /**
     * Delete saved information
     */
    public void deleteMeContactCount() {
        SharedPreferences.Editor editor = getSettings().edit();
        editor.remove(ME_CONTACT_COUNT);
        editor.commit();
    }
    /**
     * Delete saved information
     */
    public void deleteMeSkillsCount() {
        SharedPreferences.Editor editor = getSettings().edit();
        editor.remove(ME_SKILLS_COUNT);
        editor.commit();
    }
    /**
     * Delete saved information
     */
    public void deleteMeCountrCode() {
        SharedPreferences.Editor editor = getSettings().edit();
        editor.remove(ME_COUNTRY_CODE);
        editor.commit();
    }
    /**
     * Delete saved information
     */
    public void deleteMeProfileCompletionScore() {
        SharedPreferences.Editor editor = getSettings().edit();
        editor.remove(ME_PROFILE_COMPLETION_SCORE);
        editor.commit();
    }
    /**
     * Delete saved information
     */
    public void deleteMeIsPremium() {
        SharedPreferences.Editor editor = getSettings().edit();
        editor.remove(ME_IS_PREMIUM);
        editor.commit();
    }
    /**
     * Delete saved information
     */
    public void deleteMeHasPicture() {
        SharedPreferences.Editor editor = getSettings().edit();
        editor.remove(ME_HAS_PICTURE);
        editor.commit();
    }
    /**
     * Delete saved information
     */
    public void deleteNeverShowExit() {
        SharedPreferences.Editor editor = getSettings().edit();
        editor.remove(NEVER_SHOW_EXIT);
        editor.commit();
    }
    /**
     * Delete saved information
     */
    public void deleteDifferentDays() {
        SharedPreferences.Editor editor = getSettings().edit();
        editor.remove(DIFFERENT_DAYS);
        editor.commit();
    }
    /**
     * Delete saved information
     */
    public void deleteEnvironment() {
        SharedPreferences.Editor editor = getSettings().edit();
        editor.remove(ENVIRONMENT);
        editor.commit();
    }
    /**
     * Delete saved information
     */
    public void deleteLastContactsSyncTime() {
        SharedPreferences.Editor editor = getSettings().edit();
        editor.remove(LAST_CONTACTS_SYNC_TIME);
        editor.commit();
    }
    /**
     * Delete saved information
     */
    public void deleteContactListFile() {
        SharedPreferences.Editor editor = getSettings().edit();
        editor.remove(CONTACTS_LIST_FILE);
        editor.commit();
    }
    /**
     * Delete saved information
     */
    public void deleteContactListFileName() {
        SharedPreferences.Editor editor = getSettings().edit();
        editor.remove(CONTACTS_LIST_FILENAME);
        editor.commit();
    }
    /**
     * Delete saved information
     */
    public void deleteContactsMissingIndex() {
        SharedPreferences.Editor editor = getSettings().edit();
        editor.remove(CONTACTS_MISSING_PACKAGE_INDEX);
        editor.commit();
    }
    /**
     * Delete saved information
     */
    public void deleteContactsReadyDisplay() {
        SharedPreferences.Editor editor = getSettings().edit();
        editor.remove(CONTACTS_READY_DISPLAY);
        editor.commit();
    }
    /**
     * Delete saved information
     */
    public void deleteAccessAddressBookWarning() {
        SharedPreferences.Editor editor = getSettings().edit();
        editor.remove(ACCESS_ADDRESSBOOK_WARNING);
        editor.commit();
    }
    /**
     * Delete saved information
     */
    public void deleteNotificationContactRequest() {
        SharedPreferences.Editor editor = getSettings().edit();
        editor.remove(NOTIFICATION_CONTACT_REQUEST);
        editor.commit();
    }
    /**
     * Delete saved information
     */
    public void deleteNotificationMessage() {
        SharedPreferences.Editor editor = getSettings().edit();
        editor.remove(NOTIFICATION_MESSAGE);
        editor.commit();
    }
    /**
     * Delete saved information
     */
    public void deleteInitNotification() {
        SharedPreferences.Editor editor = getSettings().edit();
        editor.remove(NOTIFICATION_INIT);
        editor.commit();
    }
    /**
     * Delete saved information
     */
    public void deleteNotificationContactRequestAccept() {
        SharedPreferences.Editor editor = getSettings().edit();
        editor.remove(NOTIFICATION_CONTACT_REQUEST_ACCEPT);
        editor.commit();
    }
    /**
     * Delete saved information
     */
    public void deleteNotificationSkillSuggestion() {
        SharedPreferences.Editor editor = getSettings().edit();
        editor.remove(NOTIFICATION_SKILL_SUGGESTION);
        editor.commit();
    }
    /**
     * Delete saved information
     */
    public void deleteNotificationSkillConfirmation() {
        SharedPreferences.Editor editor = getSettings().edit();
        editor.remove(NOTIFICATION_SKILL_CONFIRMATION);
        editor.commit();
    }
    /**
     * Delete saved information
     */
    public void deleteNotificationCapptain() {
        SharedPreferences.Editor editor = getSettings().edit();
        editor.remove(NOTIFICATION_CAPPTAIN);
        editor.commit();
    }
    /**
     * Delete saved information
     */
    public void deleteNotifAlertRingtone() {
        SharedPreferences.Editor editor = getSettings().edit();
        editor.remove(NOTIFICATION_ALERT_RINGTONE);
        editor.commit();
    }
    /**
     * Delete saved information
     */
    public void deleteNotifAlertLed() {
        SharedPreferences.Editor editor = getSettings().edit();
        editor.remove(NOTIFICATION_ALERT_LED);
        editor.commit();
    }
    /**
     * Delete saved information
     */
    public void deleteNotifAlertVibrate() {
        SharedPreferences.Editor editor = getSettings().edit();
        editor.remove(NOTIFICATION_ALERT_VIBRATE);
        editor.commit();
    }
    /**
     * Delete saved information
     */
    public void deleteMePremiumPaymentProvider() {
        SharedPreferences.Editor editor = getSettings().edit();
        editor.remove(ME_PREMIUM_PAYMENT_PROVIDER);
        editor.commit();
    }
    /**
     * Delete saved information
     */
    public void deleteMePremiumHasActiveRecurrence() {
        SharedPreferences.Editor editor = getSettings().edit();
        editor.remove(ME_PREMIUM_HAS_ACTIVE_RECURRENCE);
        editor.commit();
    }
    /**
     * Delete saved information
     */
    public void deleteMePremiumExpirationDate() {
        SharedPreferences.Editor editor = getSettings().edit();
        editor.remove(ME_PREMIUM_EXPIRATION_DATE);
        editor.commit();
    }
    /**
     * Delete saved information
     */
    public void deleteMePremiumProduct() {
        SharedPreferences.Editor editor = getSettings().edit();
        editor.remove(ME_PREMIUM_PRODUCT);
        editor.commit();
    }
    /**
     * Delete saved information
     */
    public void deleteAvailablePremiumProduct() {
        SharedPreferences.Editor editor = getSettings().edit();
        editor.remove(AVAILABLE_PREMIUM_PRODUCT);
        editor.commit();
    }
    /**
     * Delete saved information
     */
    public void deleteAvailablePremiumProductProvider() {
        SharedPreferences.Editor editor = getSettings().edit();
        editor.remove(AVAILABLE_PREMIUM_PRODUCT_PROVIDER);
        editor.commit();
    }
    /**
     * Delete saved information
     */
    public void deleteLatestPremiumTransactionProductName() {
        SharedPreferences.Editor editor = getSettings().edit();
        editor.remove(LATEST_PREMIUM_TRANSACTION_PRODUCT_NAME);
        editor.commit();
    }
    /**
     * Delete saved information
     */
    public void deleteLatestPremiumTransactionEndDate() {
        SharedPreferences.Editor editor = getSettings().edit();
        editor.remove(LATEST_PREMIUM_TRANSACTION_END_DATE);
        editor.commit();
    }
    /**
     * Delete saved information
     */
    public void deletePremiumExpiredDate() {
        SharedPreferences.Editor editor = getSettings().edit();
        editor.remove(ME_PREMIUM_EXPIRED_POPUP);
        editor.commit();
    }
    /**
     * Delete saved information
     */
    public void deleteJobAppliedWarned() {
        SharedPreferences.Editor editor = getSettings().edit();
        editor.remove(IS_JOB_APPLIED_WARNED);
        editor.commit();
    }
    /**
     * Delete saved information
     */
    public void deleteIsFirstLoadDashboard() {
        SharedPreferences.Editor editor = getSettings().edit();
        editor.remove(IS_FIRST_LOAD_DASHBOARD);
        editor.commit();
    }
    /**
     * Delete saved information
     */
    public void deleteIsShowTutorial() {
        SharedPreferences.Editor editor = getSettings().edit();
        editor.remove(IS_SHOW_TUTORIAL);
        editor.commit();
    }
    /**
     * Delete saved information
     */
    public void deleteIsShowToolTip() {
        SharedPreferences.Editor editor = getSettings().edit();
        editor.remove(IS_SHOW_TOOL_TIP);
        editor.commit();
    }
    /**
     * Delete saved information
     */
    public void deleteEnableToolTip() {
        SharedPreferences.Editor editor = getSettings().edit();
        editor.remove(ENABLE_TOOL_TIP);
        editor.commit();
    }
    /**
     * Delete saved information
     */
    public void deleteDashboardRefreshTimer() {
        SharedPreferences.Editor editor = getSettings().edit();
        editor.remove(DASHBOARD_REFRESH_TIMER);
        editor.commit();
    }
    public void deleteAll() {
        this.deleteMeGraphId();
        this.deleteMeMemberId();
        this.deleteMeTokenId();
        this.deleteMeMail();
        this.deleteMeName();
        this.deleteMeFirstName();
        this.deleteMeLastName();
        this.deleteMeHeadline();
        this.deleteMeIsPremium();
        this.deleteMeHasPicture();
        this.deleteMeGender();
        this.deleteMePictureLarge();
        this.deleteMeAge();
        this.deleteMeHasExperience();
        this.deleteMeHasEducation();
        this.deleteMeSkillsCount();
        this.deleteMeCountrCode();
        this.deleteNeverShowExit();
        this.deleteDifferentDays();
        this.deleteMeContactCount();
        this.deleteMeProfileCompletionScore();
        // After this removal, getEnvironment reads 3 again.
        this.deleteEnvironment();
        this.deleteLastContactsSyncTime();
        this.deleteContactListFile();
        // After this removal, getContactsMissingIndex returns null, not an empty array.
        this.deleteContactsMissingIndex();
        this.deleteContactListFileName();
        this.deleteContactsReadyDisplay();
        this.deleteAccessAddressBookWarning();
        this.deleteMeShowNewsfeedLess25();
        this.deleteIsFindContactTab();
        this.deleteIsJobSliderBlockShowHiringCompany();
        this.deleteInitNotification();
        this.deleteNotificationContactRequest();
        this.deleteNotificationMessage();
        this.deleteNotificationContactRequestAccept();
        this.deleteNotificationSkillConfirmation();
        this.deleteNotificationSkillSuggestion();
        this.deleteNotificationCapptain();
        this.deleteNotifAlertRingtone();
        this.deleteNotifAlertLed();
        this.deleteNotifAlertVibrate();
        this.deleteMePremiumPaymentProvider();
        this.deleteMePremiumHasActiveRecurrence();
        this.deleteMePremiumExpirationDate();
        this.deleteMePremiumProduct();
        this.deleteAvailablePremiumProduct();
        this.deleteAvailablePremiumProductProvider();
        // This clears the expired-popup flag, so it defaults back to true.
        this.deletePremiumExpiredDate();
        this.deleteLatestPremiumTransactionProductName();
        this.deleteLatestPremiumTransactionEndDate();
        this.deleteJobAppliedWarned();
        this.deleteIsFirstLoadDashboard();
        this.deleteDashboardRefreshTimer();
        this.deleteEnableToolTip();
    }
}
