/*
 * Persists the signed-in member's profile fields, notification switches, premium-purchase state,
 * contact-sync bookkeeping and one-time UI flags in a single private SharedPreferences file, each
 * read back with a default chosen per key. One instance is created lazily by getInstance from the
 * application context, and the preferences handle is opened on first access and then cached.
 * Setters funnel through typed save helpers that open an editor, write one key and commit
 * synchronously, so the next get on this instance sees the value. Removal goes key by key through
 * the delete methods, which deleteAll chains, while removeOnBoardingValues clears a group of keys
 * in one commit. Two values are encoded before storage: the missing-index array as comma-joined
 * text and the social profile as Gson JSON.
 */
package com.elrelio.core.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.elrelio.core.bean.request.social.SocialUser;
import com.elrelio.core.util.Constants;
import com.elrelio.core.util.common.StringUtils;

import java.util.Set;

/**
 * Keeps no copy of any stored value: every read and write goes to the preferences file, so a value
 * written through one path is what every getter for that key sees. The protected fields let a
 * subclass supply its own context or preferences handle.
 */
public class SettingsManager
{
    /**
     * Name of the preferences file, opened in private mode. It is public so other code can open
     * the same file directly, and changing its text would leave every value stored under the old
     * name unread.
     */
    public static final String SETTINGS_FILENAME = "elrelio_settings";

    /**
     * Each constant below is the literal key under which one value is stored. The text, not the
     * constant name, is what is on disk, so editing a key's text makes values saved under the old
     * text unreachable. Two constants sharing the same text would overwrite each other.
     */
    private static final String ME_GRAPH_ID = "me_graph_id";
    private static final String ME_MEMBER_ID = "me_member_id";
    private static final String ME_UUID = "me_uuid";
    private static final String ME_NICKNAME = "me_nickname";
    private static final String ME_TOKEN_ID = "me_token_id";
    private static final String ME_MAIL = "me_mail";
    private static final String ME_NAME = "me_name";
    private static final String ME_FIRSTNAME = "me_firstname";
    private static final String ME_LASTNAME = "me_lastname";
    private static final String ME_HEADLINE = "me_headline";
    private static final String ME_IS_PREMIUM = "me_is_premium";
    private static final String ME_PHONE_NUMBER = "me_phone_number";
    private static final String ME_SKILLS_COUNT = "me_skills_count";
    private static final String ME_COUNTRY_CODE = "me_country_code";
    private static final String ME_LANGUAGE = "me_language";
    private static final String ME_CITY = "me_city";
    private static final String ME_COUNTY = "me_county";
    private static final String ME_HAS_PICTURE = "me_has_picture";
    private static final String ME_PICTURE_LARGE = "me_picture_large";
    private static final String ME_PICTURE_MODIFICATION_DATE = "me_picture_modification_date";
    private static final String ME_HAS_EXPERIENCE = "me_has_experience";
    private static final String ME_HAS_EDUCATION = "me_has_education";
    private static final String ME_CONTACT_COUNT = "me_contact_count";
    private static final String ME_PENDING_REQUESTS_COUNT = "me_pending_requests_count";
    private static final String ME_MESSAGES_COUNT = "me_messages_count";
    private static final String ME_VISITS_COUNT = "me_visits_count";
    private static final String ME_BIRTH_DATE = "me_birth_date";
    private static final String ME_SHOW_NEWSFEED_LESS25 = "me_show_newsfeed_less25";
    private static final String IS_FIND_CONTACT_TAB = "is_find_contact_tab";
    private static final String JOB_SLIDER_BLOCK_IS_SHOW_HIRING_COMPANY = "job_slider_block_is_show_hiring_company";
    private static final String ME_GENDER = "me_gender";
    private static final String ME_AGE = "me_age";
    private static final String ME_HAS_LETSMEET_BADGE = "me_has_letsmeet_badge";
    private static final String ME_LATEST_DEPARTMENT_ID = "me_latest_department_id";
    private static final String ME_LATEST_POSITION = "me_latest_position";
    private static final String ME_LATEST_F2F_RECRUITER_PROFESSION = "me_latest_f2f_recruiter_profession";
    private static final String ME_LATEST_F2F_APPLICANT_PROFESSION = "me_latest_f2f_applicant_profession";
    private static final String ME_LATEST_F2F_APPLICANT_RANKING = "me_latest_f2f_applicant_ranking";
    private static final String ME_LATEST_F2F_RECRUITER_RANKING = "me_latest_f2f_recruiter_ranking";
    private static final String ME_HAS_FACE_TO_FACE = "me_has_face_to_face";
    /**
     * Public, unlike most keys, so code outside this class can read or watch the same flag by its
     * key text.
     */
    public static final String TAPLYTICS_ENABLED = "taplytics_enabled";
    private static final String DIFFERENT_DAYS = "different_days";
    private static final String LAST_POPUP_RATE_DATE = "last_date";
    private static final String NEVER_RATE = "neverrate";
    private static final String NEVER_SHOW_EXIT = "never_show_exit";
    private static final String ME_PROFILE_COMPLETION_SCORE = "me_profile_completion_score";
    private static final String ENVIRONMENT = "environment";
    private static final String LAST_CONTACTS_SYNC_TIME = "last_contacts_sync_time";
    private static final String CONTACTS_LIST_FILE = "contacts_lists_file";
    private static final String CONTACTS_LIST_FILENAME = "contacts_lists_filename";
    private static final String CONTACTS_MISSING_PACKAGE_INDEX = "contacts_missing_package_index";
    private static final String CONTACTS_READY_DISPLAY = "contacts_ready_display";
    private static final String ACCESS_ADDRESSBOOK_WARNING = "access_address_book";
    private static final String LATEST_RETRIEVING_ADDRESSBOOK = "latest_retrieving_addressbook";

    /**
     * Notification switches. Apart from NOTIFICATION_INIT, whose getter defaults to false, each of
     * these reads as true when never stored, so a fresh file has every notification kind and alert
     * style on.
     */
    private static final String NOTIFICATION_INIT = "notification_init";
    private static final String NOTIFICATION_CONTACT_REQUEST = "notification_contact_request";
    private static final String NOTIFICATION_CONTACT_REQUEST_ACCEPT = "notification_contact_request_accept";
    private static final String NOTIFICATION_MESSAGE = "notification_message";
    private static final String NOTIFICATION_MATCH = "notification_match";
    private static final String NOTIFICATION_MEET = "notification_meet";
    private static final String NOTIFICATION_SKILL_CONFIRMATION = "notification_skill_confrimation";
    private static final String NOTIFICATION_SKILL_SUGGESTION = "notification_skill_suggestion";
    private static final String NOTIFICATION_VISIT = "notification_visit";
    private static final String NOTIFICATION_CAPPTAIN = "notification_capptain";
    private static final String NOTIFICATION_ALERT_RINGTONE = "notification_alert_ringtone";
    private static final String NOTIFICATION_ALERT_LED = "notification_alert_led";
    private static final String NOTIFICATION_ALERT_VIBRATE = "notification_alert_vibrate";

    /**
     * Premium-state keys. ME_PREMIUM_EXPIRED_POPUP is also written as a side effect of
     * setMePremiumExpirationDate, not only through its own setter.
     */
    private static final String ME_PREMIUM_PAYMENT_PROVIDER = "me_premium_payment_provider";
    private static final String ME_PREMIUM_PRODUCT = "me_premium_product";
    private static final String ME_PREMIUM_HAS_ACTIVE_RECURRENCE = "me_premium_has_active_recurrence";
    private static final String ME_PREMIUM_EXPIRATION_DATE = "me_premium_expiration_date";
    private static final String ME_PREMIUM_EXPIRED_POPUP = "me_premium_expired_popup";
    private static final String AVAILABLE_PREMIUM_PRODUCT = "available_premium_product";
    private static final String AVAILABLE_PREMIUM_PRODUCT_PROVIDER = "available_premium_product_provider";

    private static final String LATEST_PREMIUM_TRANSACTION_PRODUCT_NAME = "latest_premium_transaction_product_name";
    private static final String LATEST_PREMIUM_TRANSACTION_END_DATE = "latest_premium_transaction_end_date";

    private static final String ME_COMPANY_INFORMATIONS= "me_company_informations";
    private static final String ME_SCHOOL_INFORMATIONS = "me_school_informations";
    private static final String ME_SOCIAL_PROFILE = "me_social_profile";
    private static final String CONF_CUSTOM_SERVER = "conf_custom_server";
    private static final String APPLY_JOB_MESSAGE = "apply_job_message";
    private static final String IS_ELIGIBLE_COMPANY_SURVEY = "is_eligible_company_survey";

    /**
     * One-time flags. The first-launch and first-login getters default to true, and the welcome
     * and job-applied getters default to false.
     */
    private static final String IS_FIRST_LAUNCH = "is_first_launch";
    private static final String IS_FIRST_LOGIN_SUCCESS = "is_first_login_success";
    private static final String IS_WELCOME_VIEWED = "is_welcome_viewed";
    private static final String IS_WELCOME_SLIDED = "is_welcome_slided";
    private static final String IS_JOB_APPLIED_WARNED = "is_job_applied_warned";

    private static final String IS_FIRST_LOAD_DASHBOARD = "is_first_load_dashboard";

    /**
     * Stored with saveLong and read with getLong and a default of 0, so it must never be written
     * through another typed helper.
     */
    private static final String DASHBOARD_REFRESH_TIMER = "dashboard_refresh_timer";

    /**
     * Display flags. All of their getters default to true except the one for ENABLE_TOOL_TIP,
     * which defaults to false.
     */
    private static final String IS_SHOW_TUTORIAL = "is_show_tutorial";
    private static final String IS_SHOW_PROFILE_TOOL_TIP = "is_show_profile_tool_tip";
    private static final String IS_SHOW_TOOL_TIP = "is_show_tool_tip";
    private static final String IS_SHOW_SLIDER_TOOL_TIP = "is_show_slider_tool_tip";
    private static final String IS_SHOW_MENU_BOUNCE = "is_show_menu_bounce";
    private static final String IS_SHOW_FEATURE_PUSH = "is_show_feature_push";
    private static final String IS_SHOW_JOB_MAP_TOOL_TIP = "is_show_job_map_tool_tip";
    private static final String ENABLE_TOOL_TIP = "enable_tool_tip";

    /**
     * Used as a value, not a key. getMeLatestDepartmentId returns this text when no department id
     * is stored, so a caller can compare against it to tell an unset department from a real id.
     */
    public static final String USER_DEPARTMENT = "user_department";

    public static final int LOAD_PICTURE_THREE_G_AND_WIFI = 0;

    /**
     * Process-wide instance, created on the first getInstance call and kept until reassigned. It
     * is protected, so a subclass can replace it.
     */
    protected static SettingsManager instance;

    /**
     * Application context when built through getInstance. It stays null for instances made with
     * the public constructor.
     */
    protected Context context;
    /**
     * Cached preferences handle. It is null until the first getSettings call and is never reset
     * afterwards.
     */
    protected SharedPreferences settings;

    /**
     * Leaves both context and settings null. getSettings dereferences context on first use, so a
     * subclass must assign context or settings before the first read or write, or that call throws
     * NullPointerException.
     */
    public SettingsManager() {}

    /**
     * Reached only from getInstance, which always passes the application context.
     */
    private SettingsManager(Context context) {
        this.context = context;
    }

    /**
     * Returns the shared instance, building it on the first call. The context passed on later
     * calls is ignored. Only its application context is kept, so the instance does not hold on to
     * the Activity or Service that made the first call. A null context on the first call throws
     * NullPointerException at getApplicationContext.
     */
    public static SettingsManager getInstance(Context context)
    {
        if (SettingsManager.instance == null)
        {
            SettingsManager.instance = new SettingsManager(context.getApplicationContext());
        }
        return SettingsManager.instance;
    }

    /**
     * Opens the file lazily, so constructing the manager does no file access. Each later call
     * returns the same cached handle, and MODE_PRIVATE limits the file to this app.
     */
    private SharedPreferences getSettings()
    {
        if (this.settings == null)
        {
            this.settings = this.context.getSharedPreferences(SETTINGS_FILENAME, Context.MODE_PRIVATE);
        }
        return this.settings;
    }

    /**
     * Writes one string and commits synchronously, blocking the calling thread until the write
     * finishes; commit's boolean result is dropped. The editor treats a null value as removing the
     * key, so after storing null the matching getter returns its default.
     */
    protected void saveString(String key, String value)
    {
        SharedPreferences.Editor editor = this.getSettings().edit();
        editor.putString(key, value);
        editor.commit();
    }

    /**
     * Boolean variant of the same single-key, synchronous commit.
     */
    protected void saveBool(String key, boolean value)
    {
        SharedPreferences.Editor editor = this.getSettings().edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    /**
     * Int variant of the single-key commit. A key written here must be read with getInt, because
     * reading it as another type makes the preferences throw ClassCastException.
     */
    protected void saveInt(String key, int value)
    {
        SharedPreferences.Editor editor = this.getSettings().edit();
        editor.putInt(key, value);
        editor.commit();
    }

    /**
     * Long variant. LAST_POPUP_RATE_DATE, DASHBOARD_REFRESH_TIMER and
     * LATEST_RETRIEVING_ADDRESSBOOK go through here and must be read with getLong.
     */
    protected void saveLong(String key, long value)
    {
        SharedPreferences.Editor editor = this.getSettings().edit();
        editor.putLong(key, value);
        editor.commit();
    }

    /**
     * Set variant of the single-key commit, with the same one-key, committed write as the other
     * helpers.
     */
    protected void saveStringSet(String key, Set<String> value)
    {
        SharedPreferences.Editor editor = this.getSettings().edit();
        editor.putStringSet(key, value);
        editor.commit();
    }

    public void setMeGraphId(String token)
    {
        this.saveString(ME_GRAPH_ID, token);
    }

    /**
     * Returns null when nothing is stored, or after deleteMeGraphId or deleteAll has removed the
     * key.
     */
    public String getMeGraphId()
    {
        return this.getSettings().getString(ME_GRAPH_ID, null);
    }

    public void setMeMemberId(String token)
    {
        this.saveString(ME_MEMBER_ID, token);
    }

    public String getMeMemberId()
    {
        return this.getSettings().getString(ME_MEMBER_ID, null);
    }

    /**
     * Writes under ME_UUID, which is the key deleteMeUid removes.
     */
    public void setMeUuid(String uid)
    {
        this.saveString(ME_UUID, uid);
    }

    public String getMeUuid()
    {
        return this.getSettings().getString(ME_UUID, null);
    }

    public void setMeNickname(String nickname)
    {
        this.saveString(ME_NICKNAME, nickname);
    }

    public String getMeNickname()
    {
        return this.getSettings().getString(ME_NICKNAME, null);
    }

    public void setMeTokenId(String token)
    {
        this.saveString(ME_TOKEN_ID, token);
    }

    /**
     * Null when unset. deleteMeTokenId removes the key, and deleteAll calls it along with the
     * other identity removals.
     */
    public String getMeTokenId()
    {
        return this.getSettings().getString(ME_TOKEN_ID, null);
    }

    public void setMeMail(String token) { this.saveString(ME_MAIL, token); }

    public String getMeMail()
    {
        return this.getSettings().getString(ME_MAIL, null);
    }

    public void setMeName(String token) { this.saveString(ME_NAME, token); }

    public String getMeName()
    {
        return this.getSettings().getString(ME_NAME, null);
    }

    public void setMeFirstName(String token)
    {
        this.saveString(ME_FIRSTNAME, token);
    }

    public String getMeFirstName()
    {
        return this.getSettings().getString(ME_FIRSTNAME, null);
    }

    public void setMeLastName(String token)
    {
        this.saveString(ME_LASTNAME, token);
    }

    public String getMeLastName()
    {
        return this.getSettings().getString(ME_LASTNAME, null);
    }

    public void setMeHeadline(String token)
    {
        this.saveString(ME_HEADLINE, token);
    }

    public String getMeHeadline()
    {
        return this.getSettings().getString(ME_HEADLINE, null);
    }

    public void setMeIsPremium(boolean token) { this.saveBool(ME_IS_PREMIUM, token); }

    /**
     * Defaults to false, so a cleared profile reads as not premium until the flag is stored again.
     */
    public boolean getMeIsPremium() { return this.getSettings().getBoolean(ME_IS_PREMIUM, false); }

    public void setMeHasPicture(boolean token) { this.saveBool(ME_HAS_PICTURE, token); }

    public boolean getMeHasPicture()
    {
        return this.getSettings().getBoolean(ME_HAS_PICTURE, false);
    }

    public void setMeGender(String token)
    {
        this.saveString(ME_GENDER, token);
    }

    public String getMeGender()
    {
        // Falls back to "U" rather than null, so callers get a non-null string even after
        // deleteMeGender or removeOnBoardingValues has removed the key.
        return this.getSettings().getString(ME_GENDER, "U");
    }

    public void setMeCountryCode(String code)
    {
        this.saveString(ME_COUNTRY_CODE, code);
    }

    /**
     * Returns null when no country code is stored, including after deleteMeCountrCode.
     */
    public String getMeCountryCode() { return this.getSettings().getString(ME_COUNTRY_CODE, null); }

    public void setMeLanguage(String code)
    {
        this.saveString(ME_LANGUAGE, code);
    }

    public String getMeLanguage() { return this.getSettings().getString(ME_LANGUAGE, null); }

    public void setMePictureLarge(String token) { this.saveString(ME_PICTURE_LARGE, token); }

    public String getMePictureLarge()
    {
        return this.getSettings().getString(ME_PICTURE_LARGE, null);
    }

    /**
     * Stored exactly as given, with no parsing or validation. getMeBirthDate returns the same
     * text, or null once it is removed.
     */
    public void setMeBirthDate(String birthDate) { this.saveString(ME_BIRTH_DATE, birthDate); }

    public String getMeBirthDate() { return this.getSettings().getString(ME_BIRTH_DATE, null); }

    public void setMeAge(int age)
    {
        this.saveInt(ME_AGE, age);
    }

    /**
     * Returns 0 when unset, which cannot be told apart from a stored age of 0.
     */
    public int getMeAge()
    {
        return this.getSettings().getInt(ME_AGE, 0);
    }

    public void setMeHasExperience(boolean exp)
    {
        this.saveBool(ME_HAS_EXPERIENCE, exp);
    }

    public boolean getMeHasExperience()
    {
        return this.getSettings().getBoolean(ME_HAS_EXPERIENCE, false);
    }

    public void setMeHasEducation(boolean exp)
    {
        this.saveBool(ME_HAS_EDUCATION, exp);
    }

    public boolean getMeHasEducation()
    {
        return this.getSettings().getBoolean(ME_HAS_EDUCATION, false);
    }

    public void setMeSkillsCount(int count)
    {
        this.saveInt(ME_SKILLS_COUNT, count);
    }

    public int getMeSkillsCount()
    {
        return this.getSettings().getInt(ME_SKILLS_COUNT, 0);
    }

    public void setMeShowNewsfeedLess25(boolean token) { this.saveBool(ME_SHOW_NEWSFEED_LESS25, token); }

    /**
     * Defaults to true, so removing the key turns this flag back on rather than off.
     */
    public boolean getMeShowNewsfeedLess25()
    {
        return this.getSettings().getBoolean(ME_SHOW_NEWSFEED_LESS25, true);
    }

    public void setIsFindContactTab(boolean token) { this.saveBool(IS_FIND_CONTACT_TAB, token); }

    /**
     * Defaults to true when unset or after deleteIsFindContactTab.
     */
    public boolean isFindContactTab()
    {
        return this.getSettings().getBoolean(IS_FIND_CONTACT_TAB, true);
    }

    public void setJobSliderBlockIsShowHiringCompany(boolean token) { this.saveBool(JOB_SLIDER_BLOCK_IS_SHOW_HIRING_COMPANY, token); }

    /**
     * Defaults to true when unset or after deleteIsJobSliderBlockShowHiringCompany.
     */
    public boolean isJobSliderBlockShowHiringCompany() {
        return this.getSettings().getBoolean(JOB_SLIDER_BLOCK_IS_SHOW_HIRING_COMPANY, true);
    }

    public void setMeContactCount(int token)
    {
        this.saveInt(ME_CONTACT_COUNT, token);
    }

    public int getMeContactCount()
    {
        // Returns 0 when unset, the same as a stored count of zero.
        return this.getSettings().getInt(ME_CONTACT_COUNT, 0);
    }

    public void setMeProfileCompletionScore(int token)
    {
        this.saveInt(ME_PROFILE_COMPLETION_SCORE, token);
    }

    public int getMeProfileCompletionScore()
    {
        return this.getSettings().getInt(ME_PROFILE_COMPLETION_SCORE, 0);
    }
    /**
     * Storing null removes the key, so getMeLatestDepartmentId then returns USER_DEPARTMENT rather
     * than null.
     */
    public void setMeLatestDepartmentId(String latestDepartmentId)
    {
        this.saveString(ME_LATEST_DEPARTMENT_ID, latestDepartmentId);
    }

    public String getMeLatestDepartmentId()
    {
        return this.getSettings().getString(ME_LATEST_DEPARTMENT_ID, USER_DEPARTMENT);
    }

    public void setMeLatestPosition(String latestPosition)
    {
        this.saveString(ME_LATEST_POSITION, latestPosition);
    }

    /**
     * Returns the empty string, not null, when unset, so callers can use the result without a null
     * check. Both face-to-face profession getters below follow the same rule.
     */
    public String getMeLatestPosition()
    {
        return this.getSettings().getString(ME_LATEST_POSITION, "");
    }

    public void setMeLatestF2fRecruiterProfession(String latestPosition)
    {
        this.saveString(ME_LATEST_F2F_RECRUITER_PROFESSION, latestPosition);
    }

    public String getMeLatestF2fRecruiterProfession()
    {
        return this.getSettings().getString(ME_LATEST_F2F_RECRUITER_PROFESSION, "");
    }

    public void setMeLatestF2fApplicantProfession(String latestPosition)
    {
        this.saveString(ME_LATEST_F2F_APPLICANT_PROFESSION, latestPosition);
    }

    public String getMeLatestF2fApplicantProfession()
    {
        return this.getSettings().getString(ME_LATEST_F2F_APPLICANT_PROFESSION, "");
    }

    /**
     * Storing -1 cannot be told apart from never storing a ranking, since the getter uses -1 as
     * its default.
     */
    public void setMeLatestF2fApplicantRanking(int ranking)
    {
        this.saveInt(ME_LATEST_F2F_APPLICANT_RANKING, ranking);
    }

    public int getMeLatestF2fApplicantRanking()
    {
        // Returns -1 when unset, leaving 0 and positive values free as real rankings. The
        // recruiter ranking getter below uses the same sentinel.
        return this.getSettings().getInt(ME_LATEST_F2F_APPLICANT_RANKING, -1);
    }

    public void setMeLatestF2fRecruiterRanking(int ranking)
    {
        this.saveInt(ME_LATEST_F2F_RECRUITER_RANKING, ranking);
    }

    public int getMeLatestF2fRecruiterRanking()
    {
        return this.getSettings().getInt(ME_LATEST_F2F_RECRUITER_RANKING, -1);
    }

    /**
     * The three counts read here default to 0 when unset.
     */
    public int getMePendingRequestsCount() { return this.getSettings().getInt(ME_PENDING_REQUESTS_COUNT, 0); }

    public int getMeVisitsCount() { return this.getSettings().getInt(ME_VISITS_COUNT, 0); }

    public int getMeMessagesCount() { return this.getSettings().getInt(ME_MESSAGES_COUNT, 0); }

    /**
     * Returns the empty string when unset, unlike most string getters here, which return null.
     */
    public String getMePictureModificationDate() { return this.getSettings().getString(ME_PICTURE_MODIFICATION_DATE, ""); }

    public void setMePendingRequestsCount(int param) {
        this.saveInt(ME_PENDING_REQUESTS_COUNT, param);
    }

    public void setMeVisitsCount(int param) {
        this.saveInt(ME_VISITS_COUNT, param);
    }

    public void setMeMessagesCount(int param) {
        this.saveInt(ME_MESSAGES_COUNT, param);
    }

    public void setMePictureModificationDate(String param) {
        this.saveString(ME_PICTURE_MODIFICATION_DATE, param);
    }

    public void setNeverShowExit(boolean token)
    {
        this.saveBool(NEVER_SHOW_EXIT, token);
    }

    public boolean getNeverShowExit()
    {
        // Defaults to false, both before the first write and after deleteNeverShowExit.
        return this.getSettings().getBoolean(NEVER_SHOW_EXIT, false);
    }

    public void setNeverRate(boolean token)
    {
        this.saveBool(NEVER_RATE, token);
    }

    public boolean getNeverRate()
    {
        return this.getSettings().getBoolean(NEVER_RATE, false);
    }

    public void setDifferentDays(int token)
    {
        this.saveInt(DIFFERENT_DAYS, token);
    }

    public int getDifferentDays()
    {
        // Defaults to 1 rather than 0, both before the first write and after deleteDifferentDays.
        return this.getSettings().getInt(DIFFERENT_DAYS, 1);
    }

    public void setLastPopupRateDate(long token)
    {
        this.saveLong(LAST_POPUP_RATE_DATE, token);
    }

    public long getLastPopupRateDate()
    {
        // With nothing stored, this returns the current time, a different value on every call. A
        // caller subtracting it from now therefore gets roughly 0 ms until a real date is saved.
        return this.getSettings().getLong(LAST_POPUP_RATE_DATE, System.currentTimeMillis());
    }

    public void setEnvironment(int token)
    {
        this.saveInt(ENVIRONMENT, token);
    }

    public int getEnvironment()
    {
        // Falls back to Constants.DEFAULT_ENVIRONMENT. deleteEnvironment, which deleteAll runs,
        // returns it to that default.
        return this.getSettings().getInt(ENVIRONMENT, Constants.DEFAULT_ENVIRONMENT);
    }

    public void setLastContactsSyncTime(String time)
    {
        // Stored as text. The getter returns null until the first sync is recorded and again after
        // deleteLastContactsSyncTime.
        this.saveString(LAST_CONTACTS_SYNC_TIME, time);
    }

    public String getLastContactsSyncTime()
    {
        return this.getSettings().getString(LAST_CONTACTS_SYNC_TIME, null);
    }

    public void setContactListFile(int token)
    {
        this.saveInt(CONTACTS_LIST_FILE, token);
    }

    public int getContactListFile()
    {
        // Returns 0 when unset or after deleteContactListFile.
        return this.getSettings().getInt(CONTACTS_LIST_FILE, 0);
    }

    public void setContactListFileName(String token)
    {
        this.saveString(CONTACTS_LIST_FILENAME, token);
    }

    public String getContactListFileName()
    {
        return this.getSettings().getString(CONTACTS_LIST_FILENAME, null);
    }

    /**
     * Encodes the array as its decimal values joined by commas, with no trailing separator: {3, 7,
     * 12} becomes "3,7,12" and {5} becomes "5". An empty array stores the empty string, which the
     * getter reads back as an empty array. A null array throws NullPointerException at
     * token.length before anything is written.
     */
    public void setContactsMissingIndex(int[] token)
    {
        StringBuilder sBuilder = new StringBuilder();
        for (int i = 0; i < token.length; ++i)
        {
            sBuilder.append(token[i]);
            // The comma goes only between elements. With three elements it is appended after
            // indices 0 and 1, never after index 2.
            if (i < (token.length - 1))
            {
                sBuilder.append(",");
            }
        }
        this.saveString(CONTACTS_MISSING_PACKAGE_INDEX, sBuilder.toString());
    }

    /**
     * Reverses the setter's encoding with three outcomes. A missing key returns null, an empty
     * stored string returns a zero-length array, and any other text is split on commas and parsed,
     * so "3,7,12" yields {3, 7, 12}. Text containing a non-numeric part makes parseInt throw
     * NumberFormatException.
     */
    public int[] getContactsMissingIndex()
    {
        int[] missingIndexes = null;
        String s = this.getSettings().getString(CONTACTS_MISSING_PACKAGE_INDEX, null);
        // The empty case must be handled first, because "".split(",") yields one empty element,
        // which parseInt would reject.
        if ((s != null) && (s.length() == 0))
        {
            missingIndexes = new int[0];
        }
        else if ((s != null) && (s.length() != 0))
        {
            // Negative values survive the round trip: "-2,4" splits into "-2" and "4", and each
            // parses with its sign.
            String sArray[] = s.split(",");
            missingIndexes = new int[sArray.length];
            for (int i = 0; i < sArray.length; ++i)
            {
                missingIndexes[i] = Integer.parseInt(sArray[i]);
            }
        }
        return missingIndexes;
    }

    public void setContactsReadyDisplay(boolean token)
    {
        this.saveBool(CONTACTS_READY_DISPLAY, token);
    }

    public boolean getContactsReadyDisplay()
    {
        // Defaults to false when unset or after deleteContactsReadyDisplay.
        return this.getSettings().getBoolean(CONTACTS_READY_DISPLAY, false);
    }

    public void setAccessAddressBookWarning(boolean token) {
        this.saveBool(ACCESS_ADDRESSBOOK_WARNING, token);
    }

    public boolean isAccessAddressBookWarning() {
        // Defaults to true, so removing the key turns the warning flag back on.
        return this.getSettings().getBoolean(ACCESS_ADDRESSBOOK_WARNING, true);
    }

    public boolean initNotification()
    {
        // Defaults to false, the only notification getter here that does.
        return this.getSettings().getBoolean(NOTIFICATION_INIT, false);
    }

    public void setInitNotification(boolean activated)
    {
        this.saveBool(NOTIFICATION_INIT, activated);
    }

    public boolean hasNotificationMessage()
    {
        return this.getSettings().getBoolean(NOTIFICATION_MESSAGE, true);
    }

    public void setNotificationMessage(boolean activated)
    {
        this.saveBool(NOTIFICATION_MESSAGE, activated);
    }

    public boolean hasNotificationMeet()
    {
        return this.getSettings().getBoolean(NOTIFICATION_MEET, true);
    }

    public void setNotificationMeet(boolean activated)
    {
        this.saveBool(NOTIFICATION_MEET, activated);
    }

    public void setNotificationMatch(boolean activated)
    {
        this.saveBool(NOTIFICATION_MATCH, activated);
    }

    public boolean hasNotificationMatch()
    {
        return this.getSettings().getBoolean(NOTIFICATION_MATCH, true);
    }

    public boolean hasNotificationContactRequest()
    {
        return this.getSettings().getBoolean(NOTIFICATION_CONTACT_REQUEST, true);
    }

    public void setNotificationContactRequest(boolean activated)
    {
        this.saveBool(NOTIFICATION_CONTACT_REQUEST, activated);
    }

    public boolean hasNotificationContactRequestAccept()
    {
        return this.getSettings().getBoolean(NOTIFICATION_CONTACT_REQUEST_ACCEPT, true);
    }

    public void setNotificationContactRequestAccept(boolean activated)
    {
        this.saveBool(NOTIFICATION_CONTACT_REQUEST_ACCEPT, activated);
    }

    public boolean hasNotificationSkillConfirmation()
    {
        return this.getSettings().getBoolean(NOTIFICATION_SKILL_CONFIRMATION, true);
    }

    public void setNotificationSkillConfirmation(boolean activated)
    {
        this.saveBool(NOTIFICATION_SKILL_CONFIRMATION, activated);
    }

    public boolean hasNotificationSkillSuggestion()
    {
        return this.getSettings().getBoolean(NOTIFICATION_SKILL_SUGGESTION, true);
    }

    public void setNotificationSkillSuggestion(boolean activated)
    {
        this.saveBool(NOTIFICATION_SKILL_SUGGESTION, activated);
    }

    public boolean hasNotificationVisit()
    {
        return this.getSettings().getBoolean(NOTIFICATION_VISIT, true);
    }

    public void setNotificationVisit(boolean activated)
    {
        this.saveBool(NOTIFICATION_VISIT, activated);
    }

    public boolean hasNotificationCapptain()
    {
        return this.getSettings().getBoolean(NOTIFICATION_CAPPTAIN, true);
    }

    public void setNotificationCapptain(boolean activated)
    {
        this.saveBool(NOTIFICATION_CAPPTAIN, activated);
    }

    public boolean isNotifAlertVibrate()
    {
        return this.getSettings().getBoolean(NOTIFICATION_ALERT_VIBRATE, true);
    }

    public void setNotifAlertVibrate(boolean activated)
    {
        this.saveBool(NOTIFICATION_ALERT_VIBRATE, activated);
    }

    public boolean isNotifAlertRingtone()
    {
        return this.getSettings().getBoolean(NOTIFICATION_ALERT_RINGTONE, true);
    }

    public void setNotifAlertRingtone(boolean activated)
    {
        this.saveBool(NOTIFICATION_ALERT_RINGTONE, activated);
    }

    public boolean isNotifAlertLed()
    {
        return this.getSettings().getBoolean(NOTIFICATION_ALERT_LED, true);
    }

    public void setNotifAlertLed(boolean activated)
    {
        this.saveBool(NOTIFICATION_ALERT_LED, activated);
    }

    public boolean isFirstLaunch() { return this.getSettings().getBoolean(IS_FIRST_LAUNCH, true); }

    public void setFirstLaunch(boolean activated) { this.saveBool(IS_FIRST_LAUNCH, activated); }

    public boolean isFirstLoginSuccess() { return this.getSettings().getBoolean(IS_FIRST_LOGIN_SUCCESS, true); }

    public void setFirstLoginSuccess(boolean activated) { this.saveBool(IS_FIRST_LOGIN_SUCCESS, activated); }

    public boolean isWelcomeViewed() { return this.getSettings().getBoolean(IS_WELCOME_VIEWED, false); }

    public void setWelcomeViewed(boolean activated) { this.saveBool(IS_WELCOME_VIEWED, activated); }

    public boolean isWelcomeSlided() { return this.getSettings().getBoolean(IS_WELCOME_SLIDED, false); }

    public void setWelcomeSlided(boolean activated) { this.saveBool(IS_WELCOME_SLIDED, activated); }

    public boolean isJobAppliedWarned() { return this.getSettings().getBoolean(IS_JOB_APPLIED_WARNED, false); }

    public void setJobAppliedWarned(boolean warned) { this.saveBool(IS_JOB_APPLIED_WARNED, warned); }

    /**
     * The UTM keys are inline literals rather than constants, so any other code touching them must
     * use exactly the same text. Each UTM getter returns null when unset.
     */
    public void setUtmSource(String source) {this.saveString("utm_source", source);}

    public String getUtmSource() {return this.getSettings().getString("utm_source", null);}

    public void setUtmMedium(String source) {this.saveString("utm_medium", source);}

    public String getUtmMedium() {return this.getSettings().getString("utm_medium", null);}

    public void setUtmTerm(String source) {this.saveString("utm_term", source);}

    public String getUtmTerm() {return this.getSettings().getString("utm_term", null);}

    public void setUtmContent(String source) {this.saveString("utm_content", source);}

    public String getUtmContent() {return this.getSettings().getString("utm_content", null);}

    public void setUtmCampaign(String source) {this.saveString("utm_campaign", source);}

    public String getUtmCampaign() {return this.getSettings().getString("utm_campaign", null);}

    public void setMePremiumPaymentProvider(String source)
    {
        this.saveString(ME_PREMIUM_PAYMENT_PROVIDER, source);
    }

    public String getMePremiumPaymentProvider()
    {
        // Returns null when no payment provider is stored or after deleteMePremiumPaymentProvider.
        return this.getSettings().getString(ME_PREMIUM_PAYMENT_PROVIDER, null);
    }

    public void setMePremiumHasActiveRecurrence(boolean active)
    {
        this.saveBool(ME_PREMIUM_HAS_ACTIVE_RECURRENCE, active);
    }

    public boolean getMePremiumHasActiveRecurrence()
    {
        // Defaults to false when unset or after deleteMePremiumHasActiveRecurrence.
        return this.getSettings().getBoolean(ME_PREMIUM_HAS_ACTIVE_RECURRENCE, false);
    }

    /**
     * Compares the new date with the stored one before overwriting, and sets
     * ME_PREMIUM_EXPIRED_POPUP to true when there was no stored date or the new one differs.
     * Storing "A" over nothing raises the flag, storing "A" again leaves the flag as it is, and
     * storing "B" afterwards raises it again. Passing null while a date is stored also raises it,
     * because equals(null) is false.
     */
    public void setMePremiumExpirationDate(String date)
    {
        // Must be read before the saveString below; reading afterwards would always see the new
        // value and never raise the flag.
        String oldExpirationDateString = getMePremiumExpirationDate();
        if (oldExpirationDateString == null || (oldExpirationDateString != null && !oldExpirationDateString.equals(date)))
        {
            // Committed in its own write ahead of the date, so the flag reaches the file before
            // the new date does.
            this.setMePremiumExpiredPopup(true);
        }
        this.saveString(ME_PREMIUM_EXPIRATION_DATE, date);
    }

    public String getMePremiumExpirationDate()
    {
        return this.getSettings().getString(ME_PREMIUM_EXPIRATION_DATE, null);
    }

    public void setMePremiumProduct(String name)
    {
        this.saveString(ME_PREMIUM_PRODUCT, name);
    }

    public String getMePremiumProduct()
    {
        // Returns null when no product name is stored or after deleteMePremiumProduct.
        return this.getSettings().getString(ME_PREMIUM_PRODUCT, null);
    }

    public void setAvailablePremiumProduct(String name)
    {
        this.saveString(AVAILABLE_PREMIUM_PRODUCT, name);
    }

    public String getAvailablePremiumProduct()
    {
        // Returns null when unset or after deleteAvailablePremiumProduct.
        return this.getSettings().getString(AVAILABLE_PREMIUM_PRODUCT, null);
    }

    public void setAvailablePremiumProductProvider(String name)
    {
        this.saveString(AVAILABLE_PREMIUM_PRODUCT_PROVIDER, name);
    }

    public String getAvailablePremiumProductProvider()
    {
        return this.getSettings().getString(AVAILABLE_PREMIUM_PRODUCT_PROVIDER, null);
    }

    public void setLatestPremiumTransactionProductName(String name) {
        this.saveString(LATEST_PREMIUM_TRANSACTION_PRODUCT_NAME, name);
    }

    public String getLatestPremiumTransactionProductName() {
        // Returns null when unset or after deleteLatestPremiumTransactionProductName.
        return this.getSettings().getString(LATEST_PREMIUM_TRANSACTION_PRODUCT_NAME, null);
    }

    public void setLatestPremiumTransactionProductEndDate(String date) {
        this.saveString(LATEST_PREMIUM_TRANSACTION_END_DATE, date);
    }

    public String getLatestPremiumTransactionProductEndDate() {
        return this.getSettings().getString(LATEST_PREMIUM_TRANSACTION_END_DATE, null);
    }

    public boolean getMePremiumExpiredPopup()
    {
        // Defaults to true, so with no stored value, including after deletePremiumExpiredDate,
        // this reads as raised.
        return this.getSettings().getBoolean(ME_PREMIUM_EXPIRED_POPUP, true);
    }

    /**
     * setMePremiumExpirationDate also calls this with true. A caller that stores false here keeps
     * it false only until a different expiration date is stored.
     */
    public void setMePremiumExpiredPopup(boolean enable)
    {
        this.saveBool(ME_PREMIUM_EXPIRED_POPUP, enable);
    }

    public boolean getMeHasLetsMeetBadge()
    {
        // Defaults to false when unset or after deleteMeHasLetsMeetBadge.
        return this.getSettings().getBoolean(ME_HAS_LETSMEET_BADGE, false);
    }

    public void setMeHasLetsMeetBadge(boolean enable)
    {
        this.saveBool(ME_HAS_LETSMEET_BADGE, enable);
    }

    public String getMeCity() { return this.getSettings().getString(ME_CITY, null); }

    public void setMeCity(String message) {
        this.saveString(ME_CITY, message);
    }

    public String getMeCounty() { return this.getSettings().getString(ME_COUNTY, null); }

    public void setMeCounty(String message) {
        this.saveString(ME_COUNTY, message);
    }
    public String getMePhoneNumber() { return this.getSettings().getString(ME_PHONE_NUMBER, null); }

    public void setMePhoneNumber(String message) {
        this.saveString(ME_PHONE_NUMBER, message);
    }

    /**
     * School and company information are stored as opaque strings; nothing here parses them.
     */
    public String getMeSchoolInformations() { return this.getSettings().getString(ME_SCHOOL_INFORMATIONS, null); }

    public void setMeSchoolInformations(String message) {
        this.saveString(ME_SCHOOL_INFORMATIONS, message);
    }

    public String getMeCompanyInformations() { return this.getSettings().getString(ME_COMPANY_INFORMATIONS, null); }

    public void setMeCompanyInformations(String message) {
        this.saveString(ME_COMPANY_INFORMATIONS, message);
    }

    /**
     * Serializes the whole SocialUser to JSON with Gson and stores it as one string. A null
     * argument writes nothing, leaving any previously stored profile in place;
     * removeOnBoardingValues is what clears it.
     */
    public void setMeSocialProfile(SocialUser socialUser)
    {
        if (socialUser != null)
        {
            Gson gson = new Gson();
            String socialUserJson = gson.toJson(socialUser);

            this.saveString(ME_SOCIAL_PROFILE, socialUserJson);
        }
    }

    /**
     * Returns null when nothing is stored or when StringUtils.isNotEmpty rejects the stored text.
     * Otherwise it rebuilds a SocialUser with Gson, and stored text that Gson cannot parse makes
     * fromJson throw JsonSyntaxException.
     */
    public SocialUser getMeSocialProfile() {
        SocialUser user = null;
        String socialUserJson = this.getSettings().getString(ME_SOCIAL_PROFILE, null);
        if (StringUtils.isNotEmpty(socialUserJson))
        {
            Gson gson = new Gson();
            user = gson.fromJson(socialUserJson, SocialUser.class);
        }

        return user;
    }

    public String getConfCustomServer() {
        // With nothing stored this returns this machine's address instead of null.
        return this.getSettings().getString(CONF_CUSTOM_SERVER, "127.0.0.1:3001");
    }
    /**
     * The value is stored without any format check, so whatever text is passed is exactly what
     * getConfCustomServer returns.
     */
    public void setConfCustomServer(String ip) {
        this.saveString(CONF_CUSTOM_SERVER, ip);
    }

    /**
     * Defaults to true when unset or after deleteIsFirstLoadDashboard.
     */
    public boolean isFirstLoadingDashboard() { return this.getSettings().getBoolean(IS_FIRST_LOAD_DASHBOARD, true); }

    public void setFirstLoadingDashboard(boolean activated) { this.saveBool(IS_FIRST_LOAD_DASHBOARD, activated); }

    public boolean isShowTutorial() { return this.getSettings().getBoolean(IS_SHOW_TUTORIAL, true); }

    public void setShowTutorial(boolean activated) { this.saveBool(IS_SHOW_TUTORIAL, activated); }

    public boolean isShowToolTip() { return this.getSettings().getBoolean(IS_SHOW_TOOL_TIP, true); }

    public void setShowToolTip(boolean activated) { this.saveBool(IS_SHOW_TOOL_TIP, activated); }

    public boolean isShowSliderToolTip() { return this.getSettings().getBoolean(IS_SHOW_SLIDER_TOOL_TIP, true); }

    public void setShowSliderToolTip(boolean activated) { this.saveBool(IS_SHOW_SLIDER_TOOL_TIP, activated); }

    public boolean showProfileToolTip() { return this.getSettings().getBoolean(IS_SHOW_PROFILE_TOOL_TIP, true); }

    public void setShowProfileToolTip(boolean activated) { this.saveBool(IS_SHOW_PROFILE_TOOL_TIP, activated); }

    public boolean isShowMenuBounce() { return this.getSettings().getBoolean(IS_SHOW_MENU_BOUNCE, true); }

    public void setShowMenuBounce(boolean activated) { this.saveBool(IS_SHOW_MENU_BOUNCE, activated); }

    public boolean isShowJobMapToolTip() { return this.getSettings().getBoolean(IS_SHOW_JOB_MAP_TOOL_TIP, true); }

    public void setShowJobMapToolTip(boolean activated) { this.saveBool(IS_SHOW_JOB_MAP_TOOL_TIP, activated); }

    public boolean isShowFeaturePush() { return this.getSettings().getBoolean(IS_SHOW_FEATURE_PUSH, true); }

    public void setShowFeaturePush(boolean activated) { this.saveBool(IS_SHOW_FEATURE_PUSH, activated); }

    /**
     * Defaults to false, unlike the other display flags, and deleteEnableToolTip returns it to
     * false.
     */
    public boolean isEnableToolTip() { return this.getSettings().getBoolean(ENABLE_TOOL_TIP, false); }

    public void setEnableToolTip(boolean activated) { this.saveBool(ENABLE_TOOL_TIP, activated); }

    /**
     * Returns 0 when unset or after deleteDashboardRefreshTimer.
     */
    public long getDashboardTimer() { return this.getSettings().getLong(DASHBOARD_REFRESH_TIMER, 0L); }

    public void setDashboardTimer(long target) { this.saveLong(DASHBOARD_REFRESH_TIMER, target); }

    /**
     * Returns null when unset or after deleteApplyJobMessage.
     */
    public String getApplyJobMessage() { return this.getSettings().getString(APPLY_JOB_MESSAGE, null); }

    public void setApplyJobMessage(String message) {
        this.saveString(APPLY_JOB_MESSAGE, message);
    }

    public void setIsEligiableCompanySurvey(boolean token) { this.saveBool(IS_ELIGIBLE_COMPANY_SURVEY, token); }

    public boolean isEligiableCompanySurvey() { return this.getSettings().getBoolean(IS_ELIGIBLE_COMPANY_SURVEY, false); }

    public void setLatestRetrievingAddressbook(long time) { this.saveLong(LATEST_RETRIEVING_ADDRESSBOOK, time); }

    /**
     * Returns 0 when unset, so a caller comparing it with the current epoch time sees the full
     * elapsed time since 1970, a very large gap.
     */
    public long getLatestRetrievingAddressbook() { return this.getSettings().getLong(LATEST_RETRIEVING_ADDRESSBOOK, 0L); }

    public boolean getMeTaplyticsEnabled()
    {
        return this.getSettings().getBoolean(TAPLYTICS_ENABLED, false);
    }

    public void setMeTaplyticsEnabled(boolean enable)
    {
        this.saveBool(TAPLYTICS_ENABLED, enable);
    }

    public boolean getMeHasFaceToFace()
    {
        // Defaults to false when nothing is stored.
        return this.getSettings().getBoolean(ME_HAS_FACE_TO_FACE, false);
    }

    public void setMeHasFaceToFace(boolean target)
    {
        this.saveBool(ME_HAS_FACE_TO_FACE, target);
    }

    /**
     * Each delete method below opens its own editor, removes one key and commits synchronously,
     * after which the matching getter returns its default. Removing a key that is absent changes
     * nothing but still performs a commit.
     */
    public void deleteMeGraphId()
    {
        SharedPreferences.Editor editor = this.getSettings().edit();
        editor.remove(ME_GRAPH_ID);
        editor.commit();
    }

    public void deleteMeMemberId()
    {
        SharedPreferences.Editor editor = this.getSettings().edit();
        editor.remove(ME_MEMBER_ID);
        editor.commit();
    }

    public void deleteMeUid()
    {
        SharedPreferences.Editor editor = this.getSettings().edit();
        editor.remove(ME_UUID);
        editor.commit();
    }

    public void deleteMeTokenId()
    {
        SharedPreferences.Editor editor = this.getSettings().edit();
        editor.remove(ME_TOKEN_ID);
        editor.commit();
    }

    public void deleteMeMail()
    {
        SharedPreferences.Editor editor = this.getSettings().edit();
        editor.remove(ME_MAIL);
        editor.commit();
    }

    public void deleteMeName()
    {
        SharedPreferences.Editor editor = this.getSettings().edit();
        editor.remove(ME_NAME);
        editor.commit();
    }

    public void deleteMeFirstName()
    {
        SharedPreferences.Editor editor = this.getSettings().edit();
        editor.remove(ME_FIRSTNAME);
        editor.commit();
    }

    public void deleteMeLastName()
    {
        SharedPreferences.Editor editor = this.getSettings().edit();
        editor.remove(ME_LASTNAME);
        editor.commit();
    }

    public void deleteMeHeadline()
    {
        SharedPreferences.Editor editor = this.getSettings().edit();
        editor.remove(ME_HEADLINE);
        editor.commit();
    }

    public void deleteMeGender()
    {
        SharedPreferences.Editor editor = this.getSettings().edit();
        editor.remove(ME_GENDER);
        editor.commit();
    }

    public void deleteMePictureLarge()
    {
        SharedPreferences.Editor editor = this.getSettings().edit();
        editor.remove(ME_PICTURE_LARGE);
        editor.commit();
    }

    public void deleteMeAge()
    {
        SharedPreferences.Editor editor = this.getSettings().edit();
        editor.remove(ME_AGE);
        editor.commit();
    }

    public void deleteMeHasExperience()
    {
        SharedPreferences.Editor editor = this.getSettings().edit();
        editor.remove(ME_HAS_EXPERIENCE);
        editor.commit();
    }

    public void deleteMeHasEducation()
    {
        SharedPreferences.Editor editor = this.getSettings().edit();
        editor.remove(ME_HAS_EDUCATION);
        editor.commit();
    }

    /**
     * After removal, getMeShowNewsfeedLess25 reads true again, not false.
     */
    public void deleteMeShowNewsfeedLess25()
    {
        SharedPreferences.Editor editor = this.getSettings().edit();
        editor.remove(ME_SHOW_NEWSFEED_LESS25);
        editor.commit();
    }

    public void deleteMeCity()
    {
        SharedPreferences.Editor editor = this.getSettings().edit();
        editor.remove(ME_CITY);
        editor.commit();
    }

    public void deleteMeCounty()
    {
        SharedPreferences.Editor editor = this.getSettings().edit();
        editor.remove(ME_COUNTY);
        editor.commit();
    }

    public void deleteIsFindContactTab()
    {
        SharedPreferences.Editor editor = this.getSettings().edit();
        editor.remove(IS_FIND_CONTACT_TAB);
        editor.commit();
    }

    public void deleteIsJobSliderBlockShowHiringCompany()
    {
        SharedPreferences.Editor editor = this.getSettings().edit();
        editor.remove(JOB_SLIDER_BLOCK_IS_SHOW_HIRING_COMPANY);
        editor.commit();
    }

    public void deleteMeContactCount()
    {
        SharedPreferences.Editor editor = this.getSettings().edit();
        editor.remove(ME_CONTACT_COUNT);
        editor.commit();
    }

    public void deleteMeSkillsCount()
    {
        SharedPreferences.Editor editor = this.getSettings().edit();
        editor.remove(ME_SKILLS_COUNT);
        editor.commit();
    }

    /**
     * Removes ME_COUNTRY_CODE, after which getMeCountryCode returns null.
     */
    public void deleteMeCountrCode()
    {
        SharedPreferences.Editor editor = this.getSettings().edit();
        editor.remove(ME_COUNTRY_CODE);
        editor.commit();
    }

    public void deleteMeProfileCompletionScore()
    {
        SharedPreferences.Editor editor = this.getSettings().edit();
        editor.remove(ME_PROFILE_COMPLETION_SCORE);
        editor.commit();
    }

    public void deleteMeIsPremium()
    {
        SharedPreferences.Editor editor = this.getSettings().edit();
        editor.remove(ME_IS_PREMIUM);
        editor.commit();
    }

    public void deleteMeHasPicture()
    {
        SharedPreferences.Editor editor = this.getSettings().edit();
        editor.remove(ME_HAS_PICTURE);
        editor.commit();
    }

    public void deleteNeverShowExit()
    {
        SharedPreferences.Editor editor = this.getSettings().edit();
        editor.remove(NEVER_SHOW_EXIT);
        editor.commit();
    }

    public void deleteDifferentDays()
    {
        SharedPreferences.Editor editor = this.getSettings().edit();
        editor.remove(DIFFERENT_DAYS);
        editor.commit();
    }

    public void deleteEnvironment()
    {
        SharedPreferences.Editor editor = this.getSettings().edit();
        editor.remove(ENVIRONMENT);
        editor.commit();
    }

    public void deleteLastContactsSyncTime()
    {
        SharedPreferences.Editor editor = this.getSettings().edit();
        editor.remove(LAST_CONTACTS_SYNC_TIME);
        editor.commit();
    }

    public void deleteContactListFile()
    {
        SharedPreferences.Editor editor = this.getSettings().edit();
        editor.remove(CONTACTS_LIST_FILE);
        editor.commit();
    }

    public void deleteContactListFileName()
    {
        SharedPreferences.Editor editor = this.getSettings().edit();
        editor.remove(CONTACTS_LIST_FILENAME);
        editor.commit();
    }

    /**
     * After this, getContactsMissingIndex returns null, not an empty array; only a stored empty
     * string yields the empty array.
     */
    public void deleteContactsMissingIndex()
    {
        SharedPreferences.Editor editor = this.getSettings().edit();
        editor.remove(CONTACTS_MISSING_PACKAGE_INDEX);
        editor.commit();
    }

    public void deleteContactsReadyDisplay()
    {
        SharedPreferences.Editor editor = this.getSettings().edit();
        editor.remove(CONTACTS_READY_DISPLAY);
        editor.commit();
    }

    public void deleteAccessAddressBookWarning()
    {
        SharedPreferences.Editor editor = this.getSettings().edit();
        editor.remove(ACCESS_ADDRESSBOOK_WARNING);
        editor.commit();
    }

    public void deleteNotificationContactRequest()
    {
        SharedPreferences.Editor editor = this.getSettings().edit();
        editor.remove(NOTIFICATION_CONTACT_REQUEST);
        editor.commit();
    }

    public void deleteNotificationMessage()
    {
        SharedPreferences.Editor editor = this.getSettings().edit();
        editor.remove(NOTIFICATION_MESSAGE);
        editor.commit();
    }

    /**
     * After removal, initNotification reads false again, while the switches removed below it read
     * true.
     */
    public void deleteInitNotification()
    {
        SharedPreferences.Editor editor = this.getSettings().edit();
        editor.remove(NOTIFICATION_INIT);
        editor.commit();
    }

    public void deleteNotificationContactRequestAccept()
    {
        SharedPreferences.Editor editor = this.getSettings().edit();
        editor.remove(NOTIFICATION_CONTACT_REQUEST_ACCEPT);
        editor.commit();
    }

    public void deleteNotificationSkillSuggestion()
    {
        SharedPreferences.Editor editor = this.getSettings().edit();
        editor.remove(NOTIFICATION_SKILL_SUGGESTION);
        editor.commit();
    }

    public void deleteNotificationVisit()
    {
        SharedPreferences.Editor editor = this.getSettings().edit();
        editor.remove(NOTIFICATION_VISIT);
        editor.commit();
    }

    public void deleteNotificationSkillConfirmation()
    {
        SharedPreferences.Editor editor = this.getSettings().edit();
        editor.remove(NOTIFICATION_SKILL_CONFIRMATION);
        editor.commit();
    }

    public void deleteNotificationCapptain()
    {
        SharedPreferences.Editor editor = this.getSettings().edit();
        editor.remove(NOTIFICATION_CAPPTAIN);
        editor.commit();
    }

    public void deleteNotifAlertRingtone()
    {
        SharedPreferences.Editor editor = this.getSettings().edit();
        editor.remove(NOTIFICATION_ALERT_RINGTONE);
        editor.commit();
    }

    public void deleteNotifAlertLed()
    {
        SharedPreferences.Editor editor = this.getSettings().edit();
        editor.remove(NOTIFICATION_ALERT_LED);
        editor.commit();
    }

    public void deleteNotifAlertVibrate()
    {
        SharedPreferences.Editor editor = this.getSettings().edit();
        editor.remove(NOTIFICATION_ALERT_VIBRATE);
        editor.commit();
    }

    public void deleteMePremiumPaymentProvider()
    {
        SharedPreferences.Editor editor = this.getSettings().edit();
        editor.remove(ME_PREMIUM_PAYMENT_PROVIDER);
        editor.commit();
    }
    public void deleteMePremiumHasActiveRecurrence()
    {
        SharedPreferences.Editor editor = this.getSettings().edit();
        editor.remove(ME_PREMIUM_HAS_ACTIVE_RECURRENCE);
        editor.commit();
    }

    /**
     * Once this runs, the next setMePremiumExpirationDate finds no stored date and raises the
     * expired-popup flag whatever date it stores.
     */
    public void deleteMePremiumExpirationDate()
    {
        SharedPreferences.Editor editor = this.getSettings().edit();
        editor.remove(ME_PREMIUM_EXPIRATION_DATE);
        editor.commit();
    }

    public void deleteMePremiumProduct()
    {
        SharedPreferences.Editor editor = this.getSettings().edit();
        editor.remove(ME_PREMIUM_PRODUCT);
        editor.commit();
    }

    public void deleteAvailablePremiumProduct()
    {
        SharedPreferences.Editor editor = this.getSettings().edit();
        editor.remove(AVAILABLE_PREMIUM_PRODUCT);
        editor.commit();
    }

    public void deleteAvailablePremiumProductProvider()
    {
        SharedPreferences.Editor editor = this.getSettings().edit();
        editor.remove(AVAILABLE_PREMIUM_PRODUCT_PROVIDER);
        editor.commit();
    }

    public void deleteLatestPremiumTransactionProductName()
    {
        SharedPreferences.Editor editor = this.getSettings().edit();
        editor.remove(LATEST_PREMIUM_TRANSACTION_PRODUCT_NAME);
        editor.commit();
    }

    public void deleteLatestPremiumTransactionEndDate()
    {
        SharedPreferences.Editor editor = this.getSettings().edit();
        editor.remove(LATEST_PREMIUM_TRANSACTION_END_DATE);
        editor.commit();
    }

    /**
     * Removes ME_PREMIUM_EXPIRED_POPUP, not the expiration date. getMePremiumExpiredPopup then
     * reads true.
     */
    public void deletePremiumExpiredDate()
    {
        SharedPreferences.Editor editor = this.getSettings().edit();
        editor.remove(ME_PREMIUM_EXPIRED_POPUP);
        editor.commit();
    }

    public void deleteJobAppliedWarned() {
        SharedPreferences.Editor editor = this.getSettings().edit();
        editor.remove(IS_JOB_APPLIED_WARNED);
        editor.commit();
    }
    public void deleteIsFirstLoadDashboard() {
        SharedPreferences.Editor editor = this.getSettings().edit();
        editor.remove(IS_FIRST_LOAD_DASHBOARD);
        editor.commit();
    }
    public void deleteEnableToolTip() {
        SharedPreferences.Editor editor = this.getSettings().edit();
        editor.remove(ENABLE_TOOL_TIP);
        editor.commit();
    }
    public void deleteDashboardRefreshTimer() {
        SharedPreferences.Editor editor = this.getSettings().edit();
        editor.remove(DASHBOARD_REFRESH_TIMER);
        editor.commit();
    }

    public void deleteApplyJobMessage() {
        SharedPreferences.Editor editor = this.getSettings().edit();
        editor.remove(APPLY_JOB_MESSAGE);
        editor.commit();
    }

    public void deleteLatestDepartmentId()
    {
        SharedPreferences.Editor editor = this.getSettings().edit();
        editor.remove(ME_LATEST_DEPARTMENT_ID);
        editor.commit();
    }

    /**
     * After removal, getMeLatestPosition returns the empty string.
     */
    public void deleteLatestPosition()
    {
        SharedPreferences.Editor editor = this.getSettings().edit();
        editor.remove(ME_LATEST_POSITION);
        editor.commit();
    }

    public void deleteIsEligiableCompanySurvey() {
        SharedPreferences.Editor editor = this.getSettings().edit();
        editor.remove(IS_ELIGIBLE_COMPANY_SURVEY);
        editor.commit();
    }

    public void deleteLatestRetrievingAddressbook() {
        SharedPreferences.Editor editor = this.getSettings().edit();
        editor.remove(LATEST_RETRIEVING_ADDRESSBOOK);
        editor.commit();
    }

    public void deleteMeHasLetsMeetBadge()
    {
        SharedPreferences.Editor editor = this.getSettings().edit();
        editor.remove(ME_HAS_LETSMEET_BADGE);
        editor.commit();
    }

    public void deleteMeBirthDate()
    {
        SharedPreferences.Editor editor = this.getSettings().edit();
        editor.remove(ME_BIRTH_DATE);
        editor.commit();
    }

    /**
     * Clears nine profile keys through one editor and a single commit, so they leave the file in
     * one write rather than one write per key as in deleteAll. Afterwards getMeGender returns "U",
     * getMeHasPicture returns false, getMeSocialProfile returns null and the other cleared string
     * getters return null.
     */
    public void removeOnBoardingValues() {
        SharedPreferences.Editor editor = this.getSettings().edit();
        editor.remove(ME_HAS_PICTURE);
        editor.remove(ME_PICTURE_LARGE);
        editor.remove(ME_PHONE_NUMBER);
        editor.remove(ME_CITY);
        editor.remove(ME_SCHOOL_INFORMATIONS);
        editor.remove(ME_COMPANY_INFORMATIONS);
        editor.remove(ME_SOCIAL_PROFILE);
        editor.remove(ME_BIRTH_DATE);
        editor.remove(ME_GENDER);
        editor.commit();
    }

    /**
     * Removes the signed-in member's data and most flags by calling one delete method per key.
     * Each call commits separately, so a crash midway leaves the file partly cleared. Not removed
     * here: nickname, language, picture modification date, phone number, school and company
     * information, social profile, the message, visit and pending-request counts, the rate-popup
     * date and never-rate flag, the meet and match notification switches, the first-launch, login,
     * welcome and tutorial flags, the tool-tip flags except enable_tool_tip, the custom server,
     * Taplytics and face-to-face flags, the latest face-to-face professions and rankings, and the
     * UTM values.
     */
    public void deleteAll()
    {
        // Identity keys are removed first. Because each call commits on its own, a reader between
        // calls can see the ids gone while profile fields are still present.
        this.deleteMeGraphId();
        this.deleteMeMemberId();
        this.deleteMeUid();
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
        this.deleteMeCity();
        this.deleteMeCounty();
        this.deleteNeverShowExit();
        this.deleteDifferentDays();
        this.deleteMeContactCount();
        this.deleteMeProfileCompletionScore();
        // Returns getEnvironment to Constants.DEFAULT_ENVIRONMENT for all later reads.
        this.deleteEnvironment();
        this.deleteLastContactsSyncTime();
        this.deleteContactListFile();
        this.deleteContactsMissingIndex();
        this.deleteContactListFileName();
        this.deleteContactsReadyDisplay();
        this.deleteAccessAddressBookWarning();
        this.deleteMeShowNewsfeedLess25();
        this.deleteIsFindContactTab();
        this.deleteIsJobSliderBlockShowHiringCompany();
        // Clearing NOTIFICATION_INIT makes initNotification read false, and the switch removals
        // after it make each of those switches read true again.
        this.deleteInitNotification();
        this.deleteNotificationContactRequest();
        this.deleteNotificationMessage();
        this.deleteNotificationContactRequestAccept();
        this.deleteNotificationSkillConfirmation();
        this.deleteNotificationSkillSuggestion();
        this.deleteNotificationVisit();
        this.deleteNotificationCapptain();
        this.deleteNotifAlertRingtone();
        this.deleteNotifAlertLed();
        this.deleteNotifAlertVibrate();
        this.deleteMePremiumPaymentProvider();
        this.deleteMePremiumHasActiveRecurrence();
        // Paired with deletePremiumExpiredDate a few calls later, so afterwards
        // getMePremiumExpiredPopup reads true and the next stored date raises it anyway.
        this.deleteMePremiumExpirationDate();
        this.deleteMePremiumProduct();
        this.deleteAvailablePremiumProduct();
        this.deleteAvailablePremiumProductProvider();
        this.deletePremiumExpiredDate();
        this.deleteLatestPremiumTransactionProductName();
        this.deleteLatestPremiumTransactionEndDate();
        this.deleteJobAppliedWarned();
        this.deleteIsFirstLoadDashboard();
        this.deleteDashboardRefreshTimer();
        this.deleteEnableToolTip();
        this.deleteApplyJobMessage();
        this.deleteLatestDepartmentId();
        this.deleteLatestPosition();
        this.deleteIsEligiableCompanySurvey();
        this.deleteLatestRetrievingAddressbook();
        this.deleteMeHasLetsMeetBadge();
        this.deleteMeBirthDate();
    }
}
