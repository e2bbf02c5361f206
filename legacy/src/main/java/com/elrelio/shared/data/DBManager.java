/*
 * Keeps the app's local SQLite store. A lazily created single instance opens one writable database
 * through the nested helper, and every instance method reads or writes through that shared handle.
 * Contacts, sent invitations, profile career and education entries, a response cache, geography
 * reference rows and feature messages each live in their own table. Static create and drop methods
 * build and remove those tables, and the helper calls them when the database is first made or its
 * version changes. Writes go through InsertHelper inside a transaction. The contact reads all
 * share one column order, so a single mapper turns any row into a UserBean. Contact names are also
 * stored as collation-key strings, so search can match name prefixes while ignoring differences in
 * case and accents.
 */
package com.elrelio.shared.data;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils.InsertHelper;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.elrelio.shared.bean.CareerBean;
import com.elrelio.shared.bean.ContactCardBean;
import com.elrelio.shared.bean.EducationBean;
import com.elrelio.shared.bean.FeaturePushBean;
import com.elrelio.shared.bean.InviteResponse;
import com.elrelio.shared.bean.LocationBean;
import com.elrelio.shared.bean.PhoneBean;
import com.elrelio.shared.bean.UserBean;
import com.elrelio.shared.util.StringUtils;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * All methods run on the caller's thread against the one database handle held by the shared
 * instance; the constructor is private, so getInstance is the only way in.
 */
public class DBManager {

    private static final String DATABASE_NAME = "elrelio.db";
    /**
     * Any change to this number makes the helper's onUpgrade drop and recreate its tables on the
     * next open, so stored contacts, invitations, profile entries, cache and feature rows are
     * lost.
     */
    private static final int DATABASE_VERSION = 61;

    /**
     * Row key column shared by the tables; in the feature push table it is a unique text id rather
     * than an autoincrement integer.
     */
    public static final String _ID = "_id";

    public static final String QUERY_CACHE_TABLE = "query_cache";
    /**
     * The column holds whatever key insertQueryCache receives, which is the request url itself.
     */
    public static final String CHECKSUM = "checksum";
    public static final String DATA = "data";

    public static final String PROFILE_EDUCATION_TABLE = "profile_education";
    public static final String SCHOOL_ID = "school_id";
    public static final String SCHOOL = "school_name";

    public static final String PROFILE_CAREER_TABLE = "profile_career";
    public static final String CAREER_ID = "career_id";
    /**
     * Several column values here match Android's SearchManager suggestion column names. POSITION
     * and CONTACT_NAME share the same string, which works because they belong to different tables.
     */
    public static final String POSITION = "suggest_text_1";
    public static final String CAREER_COMPANY = "career_company";
    public static final String CAREER_COLUMN_QUERY = "suggest_intent_query";

    public static final String INVITATION_SENT_TABLE = "invitation_sent";
    public static final String INVITATION_MAIL = "invitation_mail";

    public static final String CONTACT_TABLE = "contact";
    /**
     * Contact id column, declared UNIQUE. The replace path of insertContacts and the where clauses
     * of getContact and deleteContact all key on it.
     */
    public static final String CONTACT_ID = "suggest_intent_data";
    public static final String CONTACT_NAME = "suggest_text_1";
    public static final String CONTACT_FIRSTNAME = "firstname";
    public static final String CONTACT_FIRSTNAME_FORMATTED = "firstname_formatted";
    public static final String CONTACT_LASTNAME = "lastname";
    public static final String CONTACT_LASTNAME_FORMATTED = "lastname_formatted";
    public static final String CONTACT_ICON = "suggest_icon_1";
    public static final String CONTACT_HEADLINE = "suggest_text_2";
    /**
     * The four *_FORMATTED columns hold collation keys written out as comma-separated signed byte
     * values, used only for matching in the search queries.
     */
    public static final String CONTACT_HEADLINE_FORMATTED = "headline_formatted";
    public static final String CONTACT_NAME_FORMATTED = "name_formatted";
    public static final String CONTACT_GENDER = "gender";
    public static final String CONTACT_LAT = "latitude";
    public static final String CONTACT_LNG = "longitude";
    public static final String CONTACT_CONNECTTION_UPDATE_TIME = "connection_update_time";
    /**
     * This table is never created by this class; it is only dropped, in deleteAllData and
     * onUpgrade.
     */
    public static final String CONTACT_PICTURE_TABLE = "contact_picture";
    public static final String CONTACT_HAS_PICTURE = "has_picture";
    public static final String CONTACT_PICTURE_LARGE = "picture_large";
    public static final String CONTACT_PRO_SKYPE_NAMES = "pro_skype_names";
    public static final String CONTACT_PRO_MOBILE_PHONES = "pro_mobile_phones";
    public static final String CONTACT_PRO_LANDLINE_PHONES = "pro_landline_phones";
    public static final String CONTACT_PERSO_SKYPE_NAMES = "perso_skype_names";
    public static final String CONTACT_PERSO_MOBILE_PHONES = "perso_mobile_phones";
    public static final String CONTACT_PERSO_LANDLINE_PHONES = "perso_landline_phones";
    public static final String CONTACT_COLUMN_INTENT_ACTION = "suggest_intent_action";

    public static final String CONTACT_GEOGRAPHY_TABLE = "contact_geography";
    /**
     * Same strings as the contact latitude and longitude columns, reused by the geography tables.
     */
    public static final String CONTINENT_LAT = "latitude";
    public static final String CONTINENT_LNG = "longitude";

    /**
     * Suffix appended to a geography table name to form its code column, e.g. "country_ref" +
     * "_code" gives "country_ref_code".
     */
    public static final String GEOGRAPHY_CODE = "_code";
    public static final String GEOGRAPHY_CONTINENT_REF_TABLE = "continent_ref";
    public static final String GEOGRAPHY_COUNTRY_REF_TABLE = "country_ref";
    public static final String GEOGRAPHY_AREA_REF_TABLE = "area_ref";

    public static final String FEATURE_PUSH_TABLE = "feature_push";
    public static final String MESSAGE = "message";
    public static final String ICON_URL = "icon_url";
    public static final String ICON_BACKGROUND_COLOR = "icon_background_color";
    public static final String URL = "url";

    /**
     * Set once by getInstance and never cleared, so it lives as long as the process.
     */
    private static DBManager instance;
    private SQLiteDatabase database;


    /**
     * Opening the writable database is what runs the helper's onCreate on first install or
     * onUpgrade after a version change, so the first getInstance call does that disk work.
     */
    private DBManager(Context context) {
        DatabaseHelper dbHelper = new DatabaseHelper(context);
        database = dbHelper.getWritableDatabase();
    }

    public static DBManager getInstance(Context context) {
        if (instance == null) {
            // The application context is kept instead of the caller's, so the long-lived instance
            // does not hold on to a shorter-lived context.
            instance = new DBManager(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Clears contact, career, query cache and feature rows and drops the pictures table; the
     * education and invitation tables are left as they are.
     */
    public void deleteAllData() {
        database.delete(CONTACT_TABLE, null, null);
        dropPicturesTable(database);
        database.delete(PROFILE_CAREER_TABLE, null, null);
        database.delete(QUERY_CACHE_TABLE, null, null);
        database.delete(FEATURE_PUSH_TABLE, null, null);
    }

    /**
     * Every column that insertContacts binds and getUserBean reads must exist here. The UNIQUE
     * contact id is what lets prepareForReplace overwrite an existing contact.
     */
    public static void createContactsTable(SQLiteDatabase database) {
        database.execSQL("CREATE TABLE " + CONTACT_TABLE
                + " (" + _ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                + CONTACT_ID + " TEXT UNIQUE,"
                + CONTACT_NAME + " TEXT,"
                + CONTACT_FIRSTNAME + " TEXT,"
                + CONTACT_LASTNAME + " TEXT,"
                + CONTACT_ICON + " TEXT,"
                + CONTACT_HEADLINE + " TEXT,"
                + CONTACT_GENDER + " TEXT,"
                + CONTACT_LAT + " TEXT,"
                + CONTACT_LNG + " TEXT,"
                + CONTACT_CONNECTTION_UPDATE_TIME + " DATETIME,"
                + CONTACT_PICTURE_LARGE + " TEXT,"
                + CONTACT_PRO_SKYPE_NAMES + " TEXT,"
                + CONTACT_PERSO_SKYPE_NAMES + " TEXT,"
                + CONTACT_HAS_PICTURE + " INT,"
                + CONTACT_PRO_MOBILE_PHONES + " TEXT,"
                + CONTACT_PRO_LANDLINE_PHONES + " TEXT,"
                + CONTACT_PERSO_MOBILE_PHONES + " TEXT,"
                + CONTACT_PERSO_LANDLINE_PHONES + " TEXT,"
                + CONTACT_COLUMN_INTENT_ACTION + " TEXT,"
                + CONTACT_NAME_FORMATTED + " TEXT,"
                + CONTACT_FIRSTNAME_FORMATTED + " TEXT,"
                + CONTACT_LASTNAME_FORMATTED + " TEXT,"
                + CONTACT_HEADLINE_FORMATTED + " TEXT"
                + ");");
    }

    public static void dropContactsTable(SQLiteDatabase database) {
        database.execSQL("DROP TABLE IF EXISTS " + CONTACT_TABLE);
    }

    /**
     * Writes each bean not marked deleted as one contact row; a bean marked deleted instead has
     * its row removed. isUpdate selects INSERT OR REPLACE, so a row with the same contact id is
     * overwritten; otherwise a plain insert is used. Everything runs in one transaction that is
     * committed only if the whole loop finishes, so an exception leaves the table as it was.
     */
    public void insertContacts(HashMap<String, UserBean> UserBeans, boolean isUpdate) {
        // Column indices are resolved once and reused for every bound row.
        InsertHelper inserter = new InsertHelper(database, CONTACT_TABLE);
        final int colId = inserter.getColumnIndex(CONTACT_ID);
        final int colName = inserter.getColumnIndex(CONTACT_NAME);
        final int colFirstName = inserter.getColumnIndex(CONTACT_FIRSTNAME);
        final int colIcon = inserter.getColumnIndex(CONTACT_ICON);
        final int colLastName = inserter.getColumnIndex(CONTACT_LASTNAME);
        final int colHeadline = inserter.getColumnIndex(CONTACT_HEADLINE);
        final int colGender = inserter.getColumnIndex(CONTACT_GENDER);
        final int colLatitude = inserter.getColumnIndex(CONTACT_LAT);
        final int colLongitude = inserter.getColumnIndex(CONTACT_LNG);
        final int colTimeStampDate = inserter.getColumnIndex(CONTACT_CONNECTTION_UPDATE_TIME);
        final int colPictureLarge = inserter.getColumnIndex(CONTACT_PICTURE_LARGE);
        final int colProSkypeNames = inserter.getColumnIndex(CONTACT_PRO_SKYPE_NAMES);
        final int colPersoSkypeNames = inserter.getColumnIndex(CONTACT_PERSO_SKYPE_NAMES);
        final int colHasPicture = inserter.getColumnIndex(CONTACT_HAS_PICTURE);
        final int colProMobilePhones = inserter.getColumnIndex(CONTACT_PRO_MOBILE_PHONES);
        final int colProLanfLinePhones = inserter.getColumnIndex(CONTACT_PRO_LANDLINE_PHONES);
        final int colPersoMobilePhones = inserter.getColumnIndex(CONTACT_PERSO_MOBILE_PHONES);
        final int colPersoLandLinePhones = inserter.getColumnIndex(CONTACT_PERSO_LANDLINE_PHONES);
        final int colIntentAction = inserter.getColumnIndex(CONTACT_COLUMN_INTENT_ACTION);
        final int colNameFormatted = inserter.getColumnIndex(CONTACT_NAME_FORMATTED);
        final int colFirstNameFormatted = inserter.getColumnIndex(CONTACT_FIRSTNAME_FORMATTED);
        final int colLastNameFormatted = inserter.getColumnIndex(CONTACT_LASTNAME_FORMATTED);
        final int colHeadlineFormatted = inserter.getColumnIndex(CONTACT_HEADLINE_FORMATTED);

        database.beginTransaction();
        try {
            Collator formatter = null;
            for (Map.Entry<String, UserBean> entry : UserBeans.entrySet()) {
                UserBean UserBean = entry.getValue();

                if (!UserBean.isDeleted()) {

                    // Replace deletes any existing row whose UNIQUE contact id matches before
                    // inserting, so an updated contact keeps a single row.
                    if (isUpdate) {  // Update
                        inserter.prepareForReplace();
                    }

                    else { // Insert
                        inserter.prepareForInsert();
                    }
                    inserter.bind(colId, UserBean.getId());
                    // The display name joins first and last name with a space without trimming,
                    // while the separate name columns below are trimmed.
                    inserter.bind(colName, UserBean.getFirstName() + " " + UserBean.getLastName());
                    inserter.bind(colFirstName, UserBean.getFirstName().trim());
                    // The icon column holds a file URI built from EXT_PATH and the contact id.
                    inserter.bind(colIcon, "file://" + FileManager.EXT_PATH + "/" + UserBean.getId());
                    inserter.bind(colLastName, UserBean.getLastName().trim());
                    inserter.bind(colHeadline, UserBean.getHeadline().trim());
                    inserter.bind(colGender, UserBean.getGender().trim());
                    inserter.bind(colLatitude, UserBean.getLocation().getLatitude().trim());
                    inserter.bind(colLongitude, UserBean.getLocation().getLongitude().trim());
                    inserter.bind(colTimeStampDate,  UserBean.getConnectionUpdateTime());
                    inserter.bind(colPictureLarge,  UserBean.getPictureLarge().trim());
                    // Skype names and phone lists are stored as single strings; getUserBean later
                    // splits them on commas.
                    inserter.bind(colProSkypeNames,  UserBean.getSkypeNamesList(ContactCardBean.Kind.BUSINESS));
                    inserter.bind(colPersoSkypeNames, UserBean.getSkypeNamesList(ContactCardBean.Kind.PERSO));
                    // Stored as 1 or 0; getUserBean reads only 1 as true.
                    inserter.bind(colHasPicture, UserBean.isHasPicture()? 1 : 0);
                    inserter.bind(colProMobilePhones, UserBean.getPhonesList(ContactCardBean.Kind.BUSINESS, PhoneBean.Type.MOBILE));
                    inserter.bind(colProLanfLinePhones, UserBean.getPhonesList(ContactCardBean.Kind.BUSINESS, PhoneBean.Type.LANDLINE));
                    inserter.bind(colPersoMobilePhones, UserBean.getPhonesList(ContactCardBean.Kind.PERSO, PhoneBean.Type.MOBILE));
                    inserter.bind(colPersoLandLinePhones, UserBean.getPhonesList(ContactCardBean.Kind.PERSO, PhoneBean.Type.LANDLINE));
                    inserter.bind(colIntentAction, Intent.ACTION_VIEW);

                    // Insert formated names for sort and search
                    formatter = Collator.getInstance();
                    formatter.setStrength(Collator.PRIMARY);
                    inserter.bind(colNameFormatted, Arrays.toString(formatter.getCollationKey(UserBean.getFirstName() + " " + UserBean.getLastName()).toByteArray()).replace("[", "").replace("]", ""));
                    inserter.bind(colFirstNameFormatted, Arrays.toString(formatter.getCollationKey(UserBean.getFirstName()).toByteArray()).replace("[", "").replace("]", ""));
                    inserter.bind(colLastNameFormatted, Arrays.toString(formatter.getCollationKey(UserBean.getLastName()).toByteArray()).replace("[", "").replace("]", ""));
                    inserter.bind(colHeadlineFormatted, Arrays.toString(formatter.getCollationKey(UserBean.getHeadline()).toByteArray()).replace("[", "").replace("]", ""));

                    inserter.execute();
                }
                else {
                    // Deletion happens inside the same transaction as the inserts, so it is rolled
                    // back with them on failure.
                    deleteContact(UserBean);
                }
            }
            // Without this call, endTransaction below rolls back every row written in the loop.
            database.setTransactionSuccessful();
        }
        finally {
            // Runs on both success and failure, so the compiled insert statement is released and
            // the transaction is always ended.
            inserter.close();
            database.endTransaction();
        }
    }

    /**
     * Returns every contact ordered by last name under the LOCALIZED collation. Under a Russian or
     * Arabic default locale, it then moves last names written in that script to the front of the
     * list.
     */
    public ArrayList<UserBean> getContacts(){
        Cursor cursor = null;
        ArrayList<UserBean> UserBeans = new ArrayList<UserBean>();

        // The projection order must match the positional reads in getUserBean; the same list is
        // repeated in getContact, getContactsWithSelection and getContactsOrderByDateDECS.
        cursor = database.query(CONTACT_TABLE,
                new String[] {CONTACT_ID,
                CONTACT_FIRSTNAME,
                CONTACT_LASTNAME,
                CONTACT_HEADLINE,
                CONTACT_GENDER,
                CONTACT_LAT,
                CONTACT_LNG,
                CONTACT_CONNECTTION_UPDATE_TIME,
                CONTACT_PICTURE_LARGE,
                CONTACT_PRO_SKYPE_NAMES,
                CONTACT_PERSO_SKYPE_NAMES,
                CONTACT_HAS_PICTURE,
                CONTACT_PRO_MOBILE_PHONES,
                CONTACT_PRO_LANDLINE_PHONES,
                CONTACT_PERSO_MOBILE_PHONES,
                CONTACT_PERSO_LANDLINE_PHONES},
                null, null, null, null, CONTACT_LASTNAME + " COLLATE LOCALIZED ASC");

        if (cursor.moveToFirst()) {
            do {
                UserBeans.add(getUserBean(cursor));
            } while (cursor.moveToNext());
        }

        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }

        int i;
        // Russian language
        if ("ru".equals(Locale.getDefault().getLanguage())) {
            ArrayList<UserBean> russianUserBeans = new ArrayList<UserBean>();
            for (i = 0; i < UserBeans.size(); i++) {
                UserBean currentUserBean = UserBeans.get(i);
                try{
                    // An empty last name makes charAt(0) throw; the catch below swallows that, so
                    // such contacts stay where they are.
                    if (currentUserBean.getLastName().charAt(0) >= 'А' && currentUserBean.getLastName().charAt(0) <= 'я') {
                        russianUserBeans.add(currentUserBean);
                        // Removing shifts the next element into index i, so i is stepped back to
                        // examine that element on the next pass.
                        UserBeans.remove(i);
                        i--;
                    }
                }
                catch(StringIndexOutOfBoundsException e) {
                }
            }

            // Put Cyrillic names at the beginning of the list
            UserBeans.addAll(0, russianUserBeans);
        }

        // Arabic language
        if ("ar".equals(Locale.getDefault().getLanguage())) {
            ArrayList<UserBean> arabicUserBeans = new ArrayList<UserBean>();
            for (i = 0; i < UserBeans.size(); i++) {
                UserBean tmpUserBean = UserBeans.get(i);
                try{
                    // Same move-to-front rule as the Russian branch, using the range from 'أ' to
                    // 'ي'.
                    if (tmpUserBean.getLastName().charAt(0) >= 'أ' && tmpUserBean.getLastName().charAt(0) <= 'ي') {
                        arabicUserBeans.add(tmpUserBean);
                        UserBeans.remove(i);
                        i--;
                    }
                }
                catch(StringIndexOutOfBoundsException e) {
                }
            }

            // Put Arabic names at the beginning of the list
            UserBeans.addAll(0, arabicUserBeans);

            return UserBeans;
        }
        else {

            return UserBeans;
        }
    }




    /**
     * Returns a fresh, empty UserBean rather than null when no row has this id, so callers must
     * look at the returned id to tell a miss from a hit.
     */
    public UserBean getContact(String id){
        Cursor cursor = null;
        UserBean UserBean = new UserBean();

        cursor = database.query(CONTACT_TABLE,
                new String[] {CONTACT_ID,
                CONTACT_FIRSTNAME,
                CONTACT_LASTNAME,
                CONTACT_HEADLINE,
                CONTACT_GENDER,
                CONTACT_LAT,
                CONTACT_LNG,
                CONTACT_CONNECTTION_UPDATE_TIME,
                CONTACT_PICTURE_LARGE,
                CONTACT_PRO_SKYPE_NAMES,
                CONTACT_PERSO_SKYPE_NAMES,
                CONTACT_HAS_PICTURE,
                CONTACT_PRO_MOBILE_PHONES,
                CONTACT_PRO_LANDLINE_PHONES,
                CONTACT_PERSO_MOBILE_PHONES,
                CONTACT_PERSO_LANDLINE_PHONES},
                CONTACT_ID + "=?", new String[] {id}, null, null, null);

        // The contact id is UNIQUE, so there is at most one row to read.
        if (cursor.moveToFirst()) {// move to first row
            UserBean = getUserBean(cursor);
        }

        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
        return UserBean;
    }



    /**
     * Returns a cursor over _id, contact id, first name, last name and headline for contacts whose
     * name keys start with the search text's key. It returns null when search is null or has one
     * character or fewer. The caller owns the returned cursor and must close it.
     */
    public Cursor getContactsCursor(String search) {
        Cursor cursor = null;
        String query = "SELECT " + _ID + ", " + CONTACT_ID + ", " + CONTACT_FIRSTNAME
                + ", " + CONTACT_LASTNAME + ", " + CONTACT_HEADLINE + " FROM " + CONTACT_TABLE;

        if (search != null && search.length() > 1) {
            Collator formatter = Collator.getInstance();
            formatter.setStrength(Collator.PRIMARY);

            // Same collation-key transformation as insertContacts, so the typed text and the
            // stored names are compared in the same form.
            String searchFormatted = Arrays.toString(formatter.getCollationKey(search).toByteArray()).replace("[", "").replace("]", "");
            if(searchFormatted.length() > 2) {
                // Drops the last three characters of the key string, e.g. "40, 41, 7" becomes "40,
                // 41", so the pattern no longer carries the key's final element. Strings of two
                // characters or fewer are left unchanged.
                searchFormatted = searchFormatted.substring(0, searchFormatted.length() - 3);
            }

            if (search != null && !"".equals(search)) {
                // Prefix match against the first-name, last-name and full-name keys; the key
                // string is concatenated straight into the SQL text.
                query += " WHERE " + CONTACT_FIRSTNAME_FORMATTED + " LIKE '" + searchFormatted + "%' OR "
                        + CONTACT_LASTNAME_FORMATTED + " LIKE '" + searchFormatted + "%' OR "
                        + CONTACT_NAME_FORMATTED + " LIKE '" + searchFormatted + "%'";
            }

            cursor = database.rawQuery(query, null);

        }
        return cursor;
    }




    /**
     * Returns full contacts whose name keys start with the selection's key, or whose headline key
     * contains it anywhere. Results are ordered by last name, then first name, each compared with
     * the localized and case-insensitive collations.
     */
    public ArrayList<UserBean> getContactsWithSelection(String selection){
        Cursor cursor = null;
        ArrayList<UserBean> UserBeans = new ArrayList<UserBean>();

        Collator formatter = Collator.getInstance();
        formatter.setStrength(Collator.PRIMARY);

        String selectionFormatted = Arrays.toString(formatter.getCollationKey(selection).toByteArray()).replace("[", "").replace("]", "");
        if(selectionFormatted.length() > 2) {
            // Same three-character trim as getContactsCursor, e.g. "40, 41, 7" becomes "40, 41".
            selectionFormatted = selectionFormatted.substring(0, selectionFormatted.length() - 3);
        }

        String selectionFull = CONTACT_FIRSTNAME_FORMATTED + " LIKE '" + selectionFormatted + "%' OR "
                + CONTACT_LASTNAME_FORMATTED + " LIKE '" + selectionFormatted + "%' OR "
                + CONTACT_NAME_FORMATTED + " LIKE '" + selectionFormatted + "%' OR "
                + CONTACT_HEADLINE_FORMATTED + " LIKE '%" + selectionFormatted + "%'";

        cursor = database.query(CONTACT_TABLE,
                new String[] {CONTACT_ID,
                CONTACT_FIRSTNAME,
                CONTACT_LASTNAME,
                CONTACT_HEADLINE,
                CONTACT_GENDER,
                CONTACT_LAT,
                CONTACT_LNG,
                CONTACT_CONNECTTION_UPDATE_TIME,
                CONTACT_PICTURE_LARGE,
                CONTACT_PRO_SKYPE_NAMES,
                CONTACT_PERSO_SKYPE_NAMES,
                CONTACT_HAS_PICTURE,
                CONTACT_PRO_MOBILE_PHONES,
                CONTACT_PRO_LANDLINE_PHONES,
                CONTACT_PERSO_MOBILE_PHONES,
                CONTACT_PERSO_LANDLINE_PHONES},
                selectionFull, null, null, null, CONTACT_LASTNAME + " COLLATE LOCALIZED COLLATE NOCASE ASC, " + CONTACT_FIRSTNAME + " COLLATE LOCALIZED COLLATE NOCASE ASC");

        if (cursor.moveToFirst()) {
            do {
                UserBeans.add(getUserBean(cursor));
            } while (cursor.moveToNext());
        }

        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
        return UserBeans;
    }


    /**
     * Returns up to nbResults contacts, newest connection update time first; the count is passed
     * as the query's LIMIT string.
     */
    public ArrayList<UserBean> getContactsOrderByDateDECS(int nbResults){
        Cursor cursor = null;
        ArrayList<UserBean> UserBeans = new ArrayList<UserBean>();

        cursor = database.query(CONTACT_TABLE,
                new String[] {CONTACT_ID,
                CONTACT_FIRSTNAME,
                CONTACT_LASTNAME,
                CONTACT_HEADLINE,
                CONTACT_GENDER,
                CONTACT_LAT,
                CONTACT_LNG,
                CONTACT_CONNECTTION_UPDATE_TIME,
                CONTACT_PICTURE_LARGE,
                CONTACT_PRO_SKYPE_NAMES,
                CONTACT_PERSO_SKYPE_NAMES,
                CONTACT_HAS_PICTURE,
                CONTACT_PRO_MOBILE_PHONES,
                CONTACT_PRO_LANDLINE_PHONES,
                CONTACT_PERSO_MOBILE_PHONES,
                CONTACT_PERSO_LANDLINE_PHONES},
                null, null, null, null, CONTACT_CONNECTTION_UPDATE_TIME + " DESC", String.valueOf(nbResults));

        if (cursor.moveToFirst()) {
            do {
                UserBeans.add(getUserBean(cursor));
            } while (cursor.moveToNext());
        }

        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
        return UserBeans;
    }


    /**
     * Reads columns by position 0 to 15, so it only works with a cursor whose projection follows
     * the order used by the four contact queries. The six list columns are split on commas, so
     * they must hold non-null strings. Every bean built here gets distance 1.
     */
    private UserBean getUserBean(Cursor cursor){
        UserBean UserBean = new UserBean();
        int i = 0;

        UserBean.setId(cursor.getString(i++));
        UserBean.setFirstName(cursor.getString(i++));
        UserBean.setLastName(cursor.getString(i++));
        UserBean.setHeadline(cursor.getString(i++));
        UserBean.setGender(cursor.getString(i++));
        UserBean.getLocation().setLatitude(cursor.getString(i++));
        UserBean.getLocation().setLongitude(cursor.getString(i++));
        UserBean.setConnectionUpdateTime(cursor.getString(i++));
        UserBean.setPictureLarge(cursor.getString(i++));
        // A stored "a,b" becomes the array {"a", "b"}; an empty string becomes a one-element array
        // holding an empty string.
        UserBean.setSkypeNamesList(ContactCardBean.Kind.BUSINESS, cursor.getString(i++).split(","));
        UserBean.setSkypeNamesList(ContactCardBean.Kind.PERSO, cursor.getString(i++).split(","));
        // Only the stored value 1 maps to true; 0 or any other number maps to false.
        UserBean.setHasPicture(cursor.getInt(i++) == 1 ? true : false);
        UserBean.setPhonesList(ContactCardBean.Kind.BUSINESS, PhoneBean.Type.MOBILE, cursor.getString(i++).split(","));
        UserBean.setPhonesList(ContactCardBean.Kind.BUSINESS, PhoneBean.Type.LANDLINE, cursor.getString(i++).split(","));
        UserBean.setPhonesList(ContactCardBean.Kind.PERSO, PhoneBean.Type.MOBILE, cursor.getString(i++).split(","));
        // Index 15 is the last column, so i is not advanced further.
        UserBean.setPhonesList(ContactCardBean.Kind.PERSO, PhoneBean.Type.LANDLINE, cursor.getString(i).split(","));
        UserBean.setDistance(1);

        return UserBean;
    }


    public void deleteAllContacts(){
        database.delete(CONTACT_TABLE, null, null);
    }

    public void deleteContact(UserBean UserBean){
        // Deletes by the UNIQUE contact id; if no row matches, nothing changes.
        database.delete(CONTACT_TABLE, CONTACT_ID + "=?", new String[] {String.valueOf(UserBean.getId())});
    }

    public static void dropPicturesTable(SQLiteDatabase database){
        database.execSQL("DROP TABLE IF EXISTS " + CONTACT_PICTURE_TABLE);
    }

    /**
     * The UNIQUE mail column lets insertInvitationsSent replace rather than duplicate an address.
     */
    public static void createInvitationsSentTable(SQLiteDatabase database) {
        database.execSQL("CREATE TABLE " + INVITATION_SENT_TABLE
                + " (" + _ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                + INVITATION_MAIL + " TEXT UNIQUE"
                + ");");
    }

    public static void dropInvitationsSentTable(SQLiteDatabase database){
        database.execSQL("DROP TABLE IF EXISTS " + INVITATION_SENT_TABLE);
    }

    /**
     * Stores the key of each response whose type is exactly "Conflict" or "Created"; other
     * responses are skipped. Each row uses replace, so an address already present keeps a single
     * row. All rows are written in one transaction.
     */
    public void insertInvitationsSent(ArrayList<InviteResponse> invitations){
        InsertHelper inserter = new InsertHelper(database, INVITATION_SENT_TABLE);
        final int colMail = inserter.getColumnIndex(INVITATION_MAIL);

        database.beginTransaction();
        try {

            for (int i = 0; i < invitations.size(); i++) {
                InviteResponse invitationSent = invitations.get(i);
                if ("Conflict".equals(invitationSent.getType()) || "Created".equals(invitationSent.getType())){
                    inserter.prepareForReplace();
                    inserter.bind(colMail, invitationSent.getKey());
                    inserter.execute();
                }
            }
            database.setTransactionSuccessful();

        }
        finally {
            inserter.close();
            database.endTransaction();
        }
    }

    /**
     * Returns every stored invitation address; the query has no ORDER BY, so the order is whatever
     * SQLite returns.
     */
    public ArrayList<String> getInvitationsSent(){
        Cursor cursor = null;
        ArrayList<String> invitationsSent = new ArrayList<String>();

        cursor = database.query(INVITATION_SENT_TABLE, new String[] {INVITATION_MAIL}, null, null, null, null, null);
        if (cursor.moveToFirst()) {
            do {
                invitationsSent.add(cursor.getString(0));
            } while (cursor.moveToNext());
        }

        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }

        return invitationsSent;
    }

    public void deleteAllInvitationSent(){
        database.delete(INVITATION_SENT_TABLE, null, null);
    }

    public static void createProfileCareerTable(SQLiteDatabase database) {
        database.execSQL("CREATE TABLE " + PROFILE_CAREER_TABLE
                + " (" + _ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                + CAREER_ID + " TEXT UNIQUE,"
                + POSITION + " TEXT,"
                + CAREER_COMPANY + " TEXT,"
                + CAREER_COLUMN_QUERY + " TEXT"
                + " );");
    }

    public static void dropProfileCareerTable(SQLiteDatabase database) {
        database.execSQL("DROP TABLE IF EXISTS " + PROFILE_CAREER_TABLE);
    }

    /**
     * Optionally wipes the table first; that delete runs before and outside the transaction, so it
     * stays in effect even if the inserts fail. Careers are deduplicated by company name: only the
     * first career seen for a company is considered, and it is written only if its position is
     * non-empty. For example, [(A, ""), (A, "Dev"), (B, "Lead")] writes only the B row, because A
     * is already in the map when its second entry arrives.
     */
    public void insertProfileCareer(ArrayList<CareerBean> careers, boolean deteleAllCareer){
        if(deteleAllCareer) {
            deleteAllProfileCareer();
        }
        HashMap<String, CareerBean> hashMapCareer = new HashMap<String, CareerBean>();

        InsertHelper inserter = new InsertHelper(database, PROFILE_CAREER_TABLE);
        final int colCareerId = inserter.getColumnIndex(CAREER_ID);
        final int colPosition = inserter.getColumnIndex(POSITION);
        final int colCompany = inserter.getColumnIndex(CAREER_COMPANY);
        final int colPositionQuery = inserter.getColumnIndex(CAREER_COLUMN_QUERY);

        database.beginTransaction();
        try {

            for (int i = 0; i < careers.size(); i++) {
                CareerBean currentCareer = careers.get(i);
                // put returns the earlier career for this company, or null when this is the first
                // one seen.
                CareerBean tmpPosition = hashMapCareer.put(currentCareer.getCompanyName(), currentCareer);
                if (tmpPosition == null && !StringUtils.isEmpty(currentCareer.getPosition())){
                    // Replace keys on the UNIQUE career id, so re-sending a career overwrites its
                    // row.
                    inserter.prepareForReplace();
                    inserter.bind(colCareerId, currentCareer.getCareerId());
                    inserter.bind(colPosition, currentCareer.getPosition());
                    inserter.bind(colCompany, currentCareer.getCompanyName());
                    // The position text is written to both the position column and the query
                    // column.
                    inserter.bind(colPositionQuery, currentCareer.getPosition());
                    inserter.execute();
                }
            }
            database.setTransactionSuccessful();
        }
        finally {
            inserter.close();
            database.endTransaction();
        }
    }

    /**
     * Returns the position column of every career row, with no ORDER BY.
     */
    public ArrayList<String> getProfileCareerPosition(){
        Cursor cursor = null;
        ArrayList<String> careers = new ArrayList<String>();

        cursor = database.query(PROFILE_CAREER_TABLE, new String[] {POSITION}, null, null, null, null, null);
        if (cursor.moveToFirst()) {
            do {
                careers.add(cursor.getString(0));
            } while (cursor.moveToNext());
        }

        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }

        return careers;
    }

    /**
     * Returns the company column of every career row, with no ORDER BY.
     */
    public ArrayList<String> getProfileCareerCompany(){
        Cursor cursor = null;
        ArrayList<String> companies = new ArrayList<String>();

        cursor = database.query(PROFILE_CAREER_TABLE, new String[] {CAREER_COMPANY}, null, null, null, null, null);
        if (cursor.moveToFirst()) {
            do {
                companies.add(cursor.getString(0));
            } while (cursor.moveToNext());
        }

        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }

        return companies;
    }

    public void deleteAllProfileCareer(){
        database.delete(PROFILE_CAREER_TABLE, null, null);
    }

    public static void createProfileEducationTable(SQLiteDatabase database) {
        database.execSQL("CREATE TABLE " + PROFILE_EDUCATION_TABLE
                + " (" + _ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                + SCHOOL_ID + " TEXT UNIQUE, "
                + SCHOOL + " TEXT"
                + " );");
    }

    public static void dropProfileEducationTable(SQLiteDatabase database) {
        database.execSQL("DROP TABLE IF EXISTS " + PROFILE_EDUCATION_TABLE);
    }

    /**
     * Writes each distinct school name once, and skips empty names. For example, [X, X, Y] writes
     * rows for X and Y only. Rows are replaced by their UNIQUE school id, all in one transaction.
     */
    public void insertProfileEducation(ArrayList<EducationBean> educations){
        HashMap<String, EducationBean> hashMapEducation = new HashMap<String, EducationBean>();
        InsertHelper inserter = new InsertHelper(database, PROFILE_EDUCATION_TABLE);
        final int colEducationId = inserter.getColumnIndex(SCHOOL_ID);
        final int colSchool = inserter.getColumnIndex(SCHOOL);

        database.beginTransaction();
        try {

            for (int i = 0; i < educations.size(); i++) {
                EducationBean currentEducation = educations.get(i);
                // The map records the name before the emptiness check, so an empty first name is
                // remembered but never written.
                EducationBean tmpSchool= hashMapEducation.put(currentEducation.getSchoolName(), currentEducation);
                if (tmpSchool == null && !StringUtils.isEmpty(currentEducation.getSchoolName())){
                    inserter.prepareForReplace();
                    inserter.bind(colEducationId, currentEducation.getEducationId());
                    inserter.bind(colSchool, currentEducation.getSchoolName());
                    inserter.execute();
                }
            }
            database.setTransactionSuccessful();
        }
        finally {
            inserter.close();
            database.endTransaction();
        }
    }

    /**
     * Returns every stored school name, with no ORDER BY.
     */
    public ArrayList<String> getProfileEducation(){
        Cursor cursor = null;
        ArrayList<String> schools = new ArrayList<String>();

        cursor = database.query(PROFILE_EDUCATION_TABLE, new String[] {SCHOOL}, null, null, null, null, null);
        if (cursor.moveToFirst()) {
            do {
                schools.add(cursor.getString(0));
            } while (cursor.moveToNext());
        }

        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }

        return schools;
    }

    public void deleteAllProfileEducation(){
        database.delete(PROFILE_EDUCATION_TABLE, null, null);
    }

    public static void createQueryCacheTable(SQLiteDatabase database) {
        database.execSQL("CREATE TABLE " + QUERY_CACHE_TABLE
                + " (" + _ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                + CHECKSUM + " TEXT UNIQUE, "
                + DATA + " TEXT"
                + ");");
    }

    public static void dropQueryCacheTable(SQLiteDatabase database){
        database.execSQL("DROP TABLE IF EXISTS " + QUERY_CACHE_TABLE);
    }

    /**
     * Stores data under the url as key. Replace on the UNIQUE key column keeps only the latest
     * data for each url.
     */
    public void insertQueryCache(String url, String data){
        InsertHelper inserter = new InsertHelper(database, QUERY_CACHE_TABLE);

        final int colChecksum = inserter.getColumnIndex(CHECKSUM);
        final int colData = inserter.getColumnIndex(DATA);

        database.beginTransaction();
        try {
            inserter.prepareForReplace();
            inserter.bind(colChecksum, url);
            inserter.bind(colData, data);
            inserter.execute();
            database.setTransactionSuccessful();
        }
        finally {
            inserter.close();
            database.endTransaction();
        }
    }

    /**
     * Returns the data cached for this exact url, or null when there is none.
     */
    public String getQueryCache(String url) {
        String data = null;

        Cursor cursor = database.query(QUERY_CACHE_TABLE,
                new String[] {DATA},
                CHECKSUM + "=?", new String[] {url},
                null, null, null);

        if (cursor.moveToFirst()) {// move to first row
            data = cursor.getString(0);
        }

        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }

        return data;
    }

    public void deleteAllQueryCache(){
        database.delete(QUERY_CACHE_TABLE, null, null);
    }

    /**
     * One shape serves every geography table: a unique code column named after the table, plus
     * latitude and longitude. For example, tableName "area_ref" gives the code column
     * "area_ref_code".
     */
    public static void createGeographyTable(SQLiteDatabase database, String tableName) {
        database.execSQL("CREATE TABLE " + tableName
                + " (" + _ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                + tableName + GEOGRAPHY_CODE + " TEXT UNIQUE,"
                + CONTINENT_LAT + " TEXT,"
                + CONTINENT_LNG + " TEXT"
                + " );");
    }

    public static void dropGeographyTable(SQLiteDatabase database, String tableName) {
        database.execSQL("DROP TABLE IF EXISTS " + tableName);
    }

    public void insertGeography(ArrayList<LocationBean> locations, String tableName){
        InsertHelper inserter = new InsertHelper(database, tableName);
        // The code column index must be looked up under the same derived name used by
        // createGeographyTable.
        final int colLocationId = inserter.getColumnIndex(tableName + GEOGRAPHY_CODE);
        final int colLatitude = inserter.getColumnIndex(CONTINENT_LAT);
        final int colLongitude = inserter.getColumnIndex(CONTINENT_LNG);

        database.beginTransaction();
        try {

            for (int i = 0; i < locations.size(); i++) {
                LocationBean currentLocation = locations.get(i);
                inserter.prepareForReplace();
                // Every row's code comes from getCountryCode, whichever geography table is being
                // filled. Replace keys on that UNIQUE code.
                inserter.bind(colLocationId, currentLocation.getCountryCode());
                inserter.bind(colLatitude, currentLocation.getLatitude());
                inserter.bind(colLongitude, currentLocation.getLongitude());
                inserter.execute();
            }
            database.setTransactionSuccessful();
        }
        finally {
            inserter.close();
            database.endTransaction();
        }
    }

    /**
     * Here _id is a unique text column supplied by the caller, not an autoincrement integer.
     */
    public static void createFeaturePushTable(SQLiteDatabase database) {
        database.execSQL("CREATE TABLE " + FEATURE_PUSH_TABLE + " ("
                + _ID + " TEXT UNIQUE, "
                + MESSAGE + " TEXT, "
                + ICON_URL + " TEXT, "
                + ICON_BACKGROUND_COLOR + " TEXT, "
                + URL + " TEXT"
                + ");");
    }
    public static void dropFeaturePushTable(SQLiteDatabase database){
        database.execSQL("DROP TABLE IF EXISTS " + FEATURE_PUSH_TABLE);
    }

    /**
     * Writes one feature message, replacing any existing row that has the same id.
     */
    public void insertFeaturePush(FeaturePushBean featurePush){
        InsertHelper inserter = new InsertHelper(database, FEATURE_PUSH_TABLE);
        final int colId = inserter.getColumnIndex(_ID);
        final int colMessage = inserter.getColumnIndex(MESSAGE);
        final int colIconUrl = inserter.getColumnIndex(ICON_URL);
        final int colBgColor = inserter.getColumnIndex(ICON_BACKGROUND_COLOR);
        final int colUrl = inserter.getColumnIndex(URL);

        database.beginTransaction();
        try {
            inserter.prepareForReplace();
            inserter.bind(colId, featurePush.getId());
            inserter.bind(colMessage, featurePush.getMessage());
            inserter.bind(colIconUrl, featurePush.getIconUrl());
            inserter.bind(colBgColor, featurePush.getIconBackgroundColor());
            inserter.bind(colUrl, featurePush.getUrl());
            inserter.execute();
            database.setTransactionSuccessful();
        }
        finally {
            inserter.close();
            database.endTransaction();
        }
    }

    /**
     * Returns one row picked at random, or null when the table is empty. "LIMIT 1" rides inside
     * the order-by argument, so the generated SQL ends in ORDER BY RANDOM() LIMIT 1.
     */
    public FeaturePushBean getFeaturePushRandom() {
        FeaturePushBean feature = null;
        Cursor cursor = database.query(FEATURE_PUSH_TABLE,
                new String[] {_ID, MESSAGE, ICON_URL, ICON_BACKGROUND_COLOR, URL},
                null, null, null, null, "RANDOM() LIMIT 1");
        if (cursor.moveToFirst()) {
            feature = new FeaturePushBean();
            feature.setId(cursor.getString(0));
            feature.setMessage(cursor.getString(1));
            feature.setIconUrl(cursor.getString(2));
            feature.setIconBackgroundColor(cursor.getString(3));
            feature.setUrl(cursor.getString(4));
        }

        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
        return feature;
    }

    public void deleteFeaturePush(String featureId){
        // Removes only the row whose text id matches featureId.
        database.delete(DBManager.FEATURE_PUSH_TABLE, DBManager._ID + "=?", new String[] {String.valueOf(featureId)});
    }

    public void deleteAllFeaturePush(){
        database.delete(FEATURE_PUSH_TABLE, null, null);
    }

    /**
     * Keeps the context so onUpgrade can reach SettingsManager.
     */
    public static class DatabaseHelper extends SQLiteOpenHelper {

        private Context context;

        public DatabaseHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
            this.context = context;
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            createContactsTable(db);
            createInvitationsSentTable(db);
            createProfileCareerTable(db);
            createProfileEducationTable(db);
            createQueryCacheTable(db);
            createFeaturePushTable(db);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            dropContactsTable(db);
            dropPicturesTable(db);
            dropInvitationsSentTable(db);
            dropProfileCareerTable(db);
            dropProfileEducationTable(db);
            dropQueryCacheTable(db);
            dropFeaturePushTable(db);
            onCreate(db);

            SettingsManager.getInstance(context).deleteLastContactsSyncTime();
            SettingsManager.getInstance(context).deleteContactsReadyDisplay();
            SettingsManager.getInstance(context).deleteContactListFile();
            SettingsManager.getInstance(context).deleteContactListFileName();
            SettingsManager.getInstance(context).deleteContactsMissingIndex();
        }
    }


}
