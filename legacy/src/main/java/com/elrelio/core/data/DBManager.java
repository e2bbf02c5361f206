/*
 * Stores contacts, sent invitations, profile careers and schools, a URL-keyed response cache,
 * feature-push messages, geography reference rows and an address book in one SQLite file, all
 * reached through a single shared instance. getInstance opens the file through DatabaseHelper. Its
 * onCreate builds the tables, and its onUpgrade drops and rebuilds them and clears related
 * settings. Each table has static create and drop helpers, plus instance methods that batch-write
 * rows with InsertHelper inside a transaction and read them back through cursors. Contact names
 * are also stored as primary-strength collation-key bytes in text form, which the search methods
 * match with LIKE prefixes.
 */
package com.elrelio.core.data;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils.InsertHelper;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.Gson;
import com.elrelio.core.bean.CareerBean;
import com.elrelio.core.bean.ContactCardBean;
import com.elrelio.core.bean.EducationBean;
import com.elrelio.core.bean.FeaturePushBean;
import com.elrelio.core.bean.InviteResponse;
import com.elrelio.core.bean.LocationBean;
import com.elrelio.core.bean.PhoneBean;
import com.elrelio.core.bean.UserBean;
import com.elrelio.core.util.common.CollectionUtils;
import com.elrelio.core.util.common.StringUtils;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map.Entry;
import java.util.Set;

/**
 * Every instance method works on the one writable SQLiteDatabase opened in the constructor. No
 * method here closes it, so it stays open for as long as the singleton lives.
 */
public class DBManager {
	/**
	 * Application context handed in by getInstance. Among the instance methods, only
	 * insertProfileCareer uses it, to reach SettingsManager.
	 */
	private Context context;
	private SQLiteDatabase database;
	private static DBManager instance;

	private DBManager(Context context) {
		DatabaseHelper dbHelper = new DatabaseHelper(context);
		// SQLiteOpenHelper runs onCreate on a new file, or onUpgrade when the stored version is
		// lower than DATABASE_VERSION, inside this call. The first getInstance call may therefore
		// perform the whole schema rebuild on the calling thread.
		database = dbHelper.getWritableDatabase();
		this.context = context;
	}

	/**
	 * Return an instance of the DBManager to manipulate the data
	 * 
	 * @param context
	 * @return DBManager instance
	 */
	public static synchronized DBManager getInstance(Context context) {
		// Synchronized: two background tasks starting together would otherwise each create an
		// instance and both create the tables. The application context is kept so no activity is held.
		if (instance == null) {
			instance = new DBManager(context.getApplicationContext());
		}
		return instance;
	}

	private static final String	DATABASE_NAME	= "elrelio.db";
	/**
	 * Raising this number makes the next open run onUpgrade, which deletes the rows of every table
	 * it drops.
	 */
	private static final int	DATABASE_VERSION	= 62;

	/**
	 * The picture table is dropped if present, and the invitation, education and address book tables
	 * are left as they are.
	 */
	public void deleteAllData() {
		// delete with no where clause empties a table but keeps its schema, so these tables can be
		// written again right away. onUpgrade instead drops and recreates them.
		database.delete(CONTACT_TABLE, null, null);
		dropPicturesTable(database);
		database.delete(PROFILE_CAREER_TABLE, null, null);
		database.delete(QUERY_CACHE_TABLE, null, null);
		database.delete(FEATURE_PUSH_TABLE, null, null);
	}

	/*
	 * This class helps open, create, and upgrade the database file.
	 */
	public static class DatabaseHelper extends SQLiteOpenHelper {
		/**
		 * Kept so that onUpgrade can reach SettingsManager after rebuilding the tables.
		 */
		private Context context;

		public DatabaseHelper(Context context) {
			super(context, DATABASE_NAME, null, DATABASE_VERSION);
			this.context = context;
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			// Builds the seven tables used by the instance methods. The picture table and the
			// geography tables are not created here.
			createContactsTable(db);
			createInvitationsSentTable(db);
			createProfileCareerTable(db);
			createProfileEducationTable(db);
			createQueryCacheTable(db);
			createFeaturePushTable(db);
			createAddressbookTable(db);
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			// The old and new version numbers are not consulted. Any upgrade drops every table
			// that onCreate builds, plus the picture table, and all their rows are lost. The
			// geography tables are left alone.
			dropContactsTable(db);
			// The picture table is only ever dropped, never created.
			dropPicturesTable(db);
			dropInvitationsSentTable(db);
			dropProfileCareerTable(db);
			dropProfileEducationTable(db);
			dropQueryCacheTable(db);
			dropFeaturePushTable(db);
			dropAddressbookTable(db);
			// onCreate must run after all drops, because every CREATE TABLE here lacks IF NOT
			// EXISTS and would fail on a table that still exists.
			onCreate(db);

			// The settings cleanup runs only after the tables have been rebuilt within the same
			// upgrade. The DatabaseHelper's own context is used, because the DBManager instance
			// does not exist yet at this point.
			SettingsManager.getInstance(context).deleteLastContactsSyncTime();
			SettingsManager.getInstance(context).deleteContactsReadyDisplay();
			SettingsManager.getInstance(context).deleteContactListFile();
			SettingsManager.getInstance(context).deleteContactListFileName();
			SettingsManager.getInstance(context).deleteContactsMissingIndex();
		}
	}
	
	public static final String	_ID							= "_id";
	public static final String	ICON_URL							= "icon_url";
	public static final String	ICON_BACKGROUND_COLOR				= "icon_background_color";
	public static final String	CONTACT_TABLE				= "contact";
	public static final String	CONTACT_ID					= "suggest_intent_data";
	public static final String	CONTACT_NAME				= "suggest_text_1";
	public static final String	CONTACT_FIRSTNAME			= "firstname";
	public static final String	CONTACT_LASTNAME			= "lastname";
	public static final String	CONTACT_ICON				= "suggest_icon_1";
	public static final String	CONTACT_HEADLINE			= "suggest_text_2";
	public static final String	CONTACT_GENDER				= "gender";
	public static final String	ADDRESSBOOK_TABLE 			= "addressbook";
	public static final String	CHECKSUM			= "checksum";
	public static final String	VALUE 						= "value";
	public static final String	DATA 			= "data";
	public static final String	EMAIL 		= "email";
	public static final String	CONTACT_LAT					= "latitude";
	public static final String	CONTACT_LNG					= "longitude";
	public static final String	CONTACT_CONNECTTION_UPDATE_TIME	= "connection_update_time";
	public static final String	CONTACT_NAME_FORMATTED		= "name_formatted";
	public static final String	CONTACT_FIRSTNAME_FORMATTED	= "firstname_formatted";
	public static final String	CONTACT_LASTNAME_FORMATTED	= "lastname_formatted";
	public static final String	CONTACT_HEADLINE_FORMATTED	= "headline_formatted";

	public static void createContactsTable(SQLiteDatabase db) {
		// CONTACT_NAME : FirstName LastName
		// CONTACT_FIRSTNAME : FirstName
		// CONTACT_LASTNAME : LastName
		// CONTACT_ICON : Picture url
		// CONTACT_HEADLINE : Title
		// CONTACT_GENDER : Gender
		// CONTACT_LAT : Latitude
		// CONTACT_LNG : Longitude
		// CONTACT_CONNECTTION_UPDATE_TIME : Connection update time
		// CONTACT_NAME_FORMATTED : Name formatted to compare with research
		// CONTACT_FIRSTNAME_FORMATTED : Firstname formatted to compare with
		// research
		// CONTACT_LASTNAME_FORMATTED : Lastname formatted to compare with
		// research
		// CONTACT_HEADLINE_FORMATTED : Headline formatted to compare with
		// research
		StringBuilder sbQuery = new StringBuilder();
		// CONTACT_ID is UNIQUE. That constraint is what lets the replace mode of insertContacts
		// overwrite an existing contact rather than add a second row with the same id.
		sbQuery.append("CREATE TABLE ").append(CONTACT_TABLE).append(" (");
		sbQuery.append(_ID).append(" INTEGER PRIMARY KEY AUTOINCREMENT,");
		sbQuery.append(CONTACT_ID).append(" TEXT UNIQUE,");
		sbQuery.append(CONTACT_NAME).append(" TEXT,");
		sbQuery.append(CONTACT_FIRSTNAME).append(" TEXT,");
		sbQuery.append(CONTACT_LASTNAME).append(" TEXT,");
		sbQuery.append(CONTACT_ICON).append(" TEXT,");
		sbQuery.append(CONTACT_HEADLINE).append(" TEXT,");
		sbQuery.append(CONTACT_GENDER).append(" TEXT,");
		sbQuery.append(CONTACT_LAT).append(" TEXT,");
		sbQuery.append(CONTACT_LNG).append(" TEXT,");
		sbQuery.append(CONTACT_CONNECTTION_UPDATE_TIME).append(" DATETIME,");
		sbQuery.append(CONTACT_PICTURE_LARGE).append(" TEXT,");
		sbQuery.append(CONTACT_PRO_SKYPE_NAMES).append(" TEXT,");
		sbQuery.append(CONTACT_PERSO_SKYPE_NAMES).append(" TEXT,");
		sbQuery.append(CONTACT_HAS_PICTURE).append(" INT,");
		sbQuery.append(CONTACT_PRO_MOBILE_PHONES).append(" TEXT,");
		sbQuery.append(CONTACT_PRO_LANDLINE_PHONES).append(" TEXT,");
		sbQuery.append(CONTACT_PERSO_MOBILE_PHONES).append(" TEXT,");
		sbQuery.append(CONTACT_PERSO_LANDLINE_PHONES).append(" TEXT,");
		sbQuery.append(CONTACT_COLUMN_INTENT_ACTION).append(" TEXT,");
		// The four formatted columns hold collation-key bytes written as comma-separated decimal
		// text. insertContacts fills them, and getContactsCursor and getContactsWithSelection
		// match against them with LIKE.
		sbQuery.append(CONTACT_NAME_FORMATTED).append(" TEXT,");
		sbQuery.append(CONTACT_FIRSTNAME_FORMATTED).append(" TEXT,");
		sbQuery.append(CONTACT_LASTNAME_FORMATTED).append(" TEXT,");
		sbQuery.append(CONTACT_HEADLINE_FORMATTED).append(" TEXT");
		sbQuery.append(");");

		db.execSQL(sbQuery.toString());
	}

	public static void dropContactsTable(SQLiteDatabase db) {
		StringBuilder sbQuery = new StringBuilder();
		sbQuery.append("DROP TABLE IF EXISTS ").append(CONTACT_TABLE);

		db.execSQL(sbQuery.toString());
	}

	/**
	 * Add contacts to the table, let it state if it's an update or not
	 * 
	 * @param userBeans
	 * @param isUpdate
	 */
	@SuppressLint("NewApi")
	public void insertContacts(HashMap<String, UserBean> userBeans, boolean isUpdate) {
		// InsertHelper compiles statements for the contact table. Each column index is looked up
		// once here and then reused for every bean in the loop.
		InsertHelper insertHelper = new InsertHelper(database, CONTACT_TABLE);
		final int ID_INDEX = insertHelper.getColumnIndex(CONTACT_ID);
		final int NAME_INDEX = insertHelper.getColumnIndex(CONTACT_NAME);
		final int FIRSTNAME_INDEX = insertHelper.getColumnIndex(CONTACT_FIRSTNAME);
		final int ICON_INDEX = insertHelper.getColumnIndex(CONTACT_ICON);
		final int LASTNAME_INDEX = insertHelper.getColumnIndex(CONTACT_LASTNAME);
		final int HEADLINE_INDEX = insertHelper.getColumnIndex(CONTACT_HEADLINE);
		final int GENDER_INDEX = insertHelper.getColumnIndex(CONTACT_GENDER);
		final int LAT_INDEX = insertHelper.getColumnIndex(CONTACT_LAT);
		final int LG_INDEX = insertHelper.getColumnIndex(CONTACT_LNG);
		final int CONNECTION_UPDATE_TIME_INDEX = insertHelper.getColumnIndex(CONTACT_CONNECTTION_UPDATE_TIME);
		final int PICTURE_LARGE_INDEX = insertHelper.getColumnIndex(CONTACT_PICTURE_LARGE);
		final int PRO_SKYPE_NAMES_INDEX = insertHelper.getColumnIndex(CONTACT_PRO_SKYPE_NAMES);
		final int PERSO_SKYPE_NAMES_INDEX = insertHelper.getColumnIndex(CONTACT_PERSO_SKYPE_NAMES);
		final int HAS_PICTURE_INDEX = insertHelper.getColumnIndex(CONTACT_HAS_PICTURE);
		final int PRO_MOBILE_PHONES_INDEX = insertHelper.getColumnIndex(CONTACT_PRO_MOBILE_PHONES);
		final int PRO_LANDLINE_PHONES_INDEX = insertHelper.getColumnIndex(CONTACT_PRO_LANDLINE_PHONES);
		final int PERSO_MOBILE_PHONES_INDEX = insertHelper.getColumnIndex(CONTACT_PERSO_MOBILE_PHONES);
		final int PERSO_LANDLINE_PHONES_INDEX = insertHelper.getColumnIndex(CONTACT_PERSO_LANDLINE_PHONES);
		final int INTENT_ACTION_INDEX = insertHelper.getColumnIndex(CONTACT_COLUMN_INTENT_ACTION);
		final int NAME_FORMATTED_INDEX = insertHelper.getColumnIndex(CONTACT_NAME_FORMATTED);
		final int FIRSTNAME_FORMATTED_INDEX = insertHelper.getColumnIndex(CONTACT_FIRSTNAME_FORMATTED);
		final int LASTNAME_FORMATTED_INDEX = insertHelper.getColumnIndex(CONTACT_LASTNAME_FORMATTED);
		final int HEADLINE_FORMATTED_INDEX = insertHelper.getColumnIndex(CONTACT_HEADLINE_FORMATTED);

		// All rows go into one transaction. If anything throws, setTransactionSuccessful is
		// skipped, and endTransaction in the finally block rolls back every write of this call,
		// including the deleteContact removals.
		database.beginTransaction();
		try {
			Iterator<Entry<String, UserBean>> it = userBeans.entrySet().iterator();
			while (it.hasNext()) {
				UserBean userBean = it.next().getValue();
				// A bean marked deleted removes its row by id and is not written back. Deleting an
				// id that has no row changes nothing.
				if (userBean.isDeleted()) {
					deleteContact(userBean);
					continue;
				}
				// In replace mode, a bean whose id already has a row overwrites that row. In
				// insert mode, the UNIQUE CONTACT_ID constraint makes the same case a conflict
				// instead of an update.
				if (isUpdate) {
					insertHelper.prepareForReplace();
				} else {
					insertHelper.prepareForInsert();
				}
				insertHelper.bind(ID_INDEX, userBean.getId());
				// The display name is first and last name joined by one space without trimming.
				// The separate first and last name columns are trimmed.
				insertHelper.bind(NAME_INDEX, userBean.getFirstName() + " " + userBean.getLastName());
				insertHelper.bind(FIRSTNAME_INDEX, userBean.getFirstName().trim());
				insertHelper.bind(ICON_INDEX, "file://" + FileManager.EXT_PATH + "/" + userBean.getId());
				insertHelper.bind(LASTNAME_INDEX, userBean.getLastName().trim());
				insertHelper.bind(HEADLINE_INDEX, userBean.getHeadline().trim());
				insertHelper.bind(GENDER_INDEX, userBean.getGender().trim());
				insertHelper.bind(LAT_INDEX, userBean.getLocation().getLatitude().trim());
				insertHelper.bind(LG_INDEX, userBean.getLocation().getLongitude().trim());
				insertHelper.bind(CONNECTION_UPDATE_TIME_INDEX, userBean.getConnectionUpdateTime());
				insertHelper.bind(PICTURE_LARGE_INDEX, userBean.getPictureLarge().trim());
				insertHelper.bind(PRO_SKYPE_NAMES_INDEX, userBean.getSkypeNamesList(ContactCardBean.Kind.BUSINESS));
				insertHelper.bind(PERSO_SKYPE_NAMES_INDEX, userBean.getSkypeNamesList(ContactCardBean.Kind.PERSO));
				insertHelper.bind(HAS_PICTURE_INDEX, (userBean.isHasPicture()) ? 1 : 0);
				insertHelper.bind(PRO_MOBILE_PHONES_INDEX, userBean.getPhonesList(ContactCardBean.Kind.BUSINESS, PhoneBean.Type.MOBILE));
				insertHelper.bind(PRO_LANDLINE_PHONES_INDEX, userBean.getPhonesList(ContactCardBean.Kind.BUSINESS, PhoneBean.Type.LANDLINE));
				insertHelper.bind(PERSO_MOBILE_PHONES_INDEX, userBean.getPhonesList(ContactCardBean.Kind.PERSO, PhoneBean.Type.MOBILE));
				insertHelper.bind(PERSO_LANDLINE_PHONES_INDEX, userBean.getPhonesList(ContactCardBean.Kind.PERSO, PhoneBean.Type.LANDLINE));
				insertHelper.bind(INTENT_ACTION_INDEX, "android.intent.action.VIEW");
				// At PRIMARY strength the collator ignores case and accent differences. For
				// example, Éric and eric produce the same key, so the searches match regardless of
				// accents or case.
				Collator collator = Collator.getInstance();
				collator.setStrength(Collator.PRIMARY);
				// Arrays.toString of the key bytes gives text such as [12, 34, 56], and the
				// replace calls strip the brackets to leave 12, 34, 56. Java bytes are signed, so
				// negative values such as -3 can appear.
				insertHelper.bind(NAME_FORMATTED_INDEX, Arrays.toString(collator.getCollationKey(userBean.getFirstName() + " " + userBean.getLastName()).toByteArray()).replace("[", "")
						.replace("]", ""));
				insertHelper.bind(FIRSTNAME_FORMATTED_INDEX, Arrays.toString(collator.getCollationKey(userBean.getFirstName()).toByteArray()).replace("[", "").replace("]", ""));
				insertHelper.bind(LASTNAME_FORMATTED_INDEX, Arrays.toString(collator.getCollationKey(userBean.getLastName()).toByteArray()).replace("[", "").replace("]", ""));
				// The headline key is written in the same form. getContactsWithSelection matches
				// it anywhere in the string, not only as a prefix.
				insertHelper.bind(HEADLINE_FORMATTED_INDEX, Arrays.toString(collator.getCollationKey(userBean.getHeadline()).toByteArray()).replace("[", "").replace("]", ""));

				insertHelper.execute();
			}
			database.setTransactionSuccessful();
		}
		finally {
			insertHelper.close();
			database.endTransaction();
		}
	}

	/**
	 * Return the contacts in the table, ordered by name
	 * 
	 * @return ArrayList<UserBean> - Array of usersBean
	 */
	public ArrayList<UserBean> getContacts() {
		ArrayList<UserBean> contacts = new ArrayList<UserBean>();
		// The projection order must stay in step with the fixed indexes 0 to 15 in getUserBean.
		// getContactsWithSelection and getContactsOrderByDateDECS depend on the same order.
		Cursor cursor = database.query(CONTACT_TABLE, new String[] { CONTACT_ID, CONTACT_FIRSTNAME, CONTACT_LASTNAME, CONTACT_HEADLINE, CONTACT_GENDER, CONTACT_LAT, CONTACT_LNG,
				CONTACT_CONNECTTION_UPDATE_TIME, CONTACT_PICTURE_LARGE, CONTACT_PRO_SKYPE_NAMES, CONTACT_PERSO_SKYPE_NAMES, CONTACT_HAS_PICTURE, CONTACT_PRO_MOBILE_PHONES,
				CONTACT_PRO_LANDLINE_PHONES, CONTACT_PERSO_MOBILE_PHONES, CONTACT_PERSO_LANDLINE_PHONES }, null, null, null, null, CONTACT_LASTNAME
				+ " COLLATE LOCALIZED ASC");
		if (cursor.moveToFirst()) {
			do {
				contacts.add(getUserBean(cursor));
			} while (cursor.moveToNext());
		}
		if (cursor != null && !cursor.isClosed()) {
			cursor.close();
		}

		// For a Russian device language, contacts whose last name starts with a character from 'А'
		// to 'я' are moved ahead of all others. Each group keeps the order produced by the SQL
		// sort.
		if ("ru".equals(Locale.getDefault().getLanguage())) {
			ArrayList<UserBean> russianNames = new ArrayList<UserBean>();
			UserBean contact;
			for (int i = 0; i < contacts.size(); i++) {
				contact = contacts.get(i);
				try {
					// An empty last name makes charAt throw. The catch leaves that contact where
					// it is, among the non-matching names.
					if (contact.getLastName().charAt(0) >= 'А' && contact.getLastName().charAt(0) <= 'я') {
						russianNames.add(contact);
						contacts.remove(i);
						// Removing an element shifts the next one into index i, so i is stepped
						// back to make sure that element is still examined.
						i--;
					}
				}
				catch (StringIndexOutOfBoundsException e) {
				}
			}

			// addAll at index 0 puts the matching group first in its original order. For example,
			// with sorted names [Adams, Иванов, Brown, Петров], the result is [Иванов, Петров,
			// Adams, Brown].
			contacts.addAll(0, russianNames);
		}
		
		// This works the same way as the Russian block, using the 'أ' to 'ي' range. Only one of
		// the two blocks can run, because the language code matches at most one of them.
		if ("ar".equals(Locale.getDefault().getLanguage())) {
			ArrayList<UserBean> arabicNames = new ArrayList<UserBean>();
			UserBean contact;
			for (int i = 0; i < contacts.size(); i++) {
				contact = contacts.get(i);
				try {
					if (contact.getLastName().charAt(0) >= 'أ' && contact.getLastName().charAt(0) <= 'ي') {
						arabicNames.add(contact);
						contacts.remove(i);
						i--;
					}
				}
				catch (StringIndexOutOfBoundsException e) {
				}
			}

			contacts.addAll(0, arabicNames);
		}

		return contacts;
	}

	/**
	 * Return the details of a contact
	 * 
	 * @return UserBean - Details of the contact
	 */
	public UserBean getContact(String userId) {
		// If no row has this id, the freshly constructed empty UserBean is returned, never null.
		UserBean userBean = new UserBean();
		Cursor cursor = database.query(CONTACT_TABLE, new String[] { CONTACT_ID, CONTACT_FIRSTNAME, CONTACT_LASTNAME, CONTACT_HEADLINE, CONTACT_GENDER, CONTACT_LAT, CONTACT_LNG,
				CONTACT_CONNECTTION_UPDATE_TIME, CONTACT_PICTURE_LARGE, CONTACT_PRO_SKYPE_NAMES, CONTACT_PERSO_SKYPE_NAMES, CONTACT_HAS_PICTURE, CONTACT_PRO_MOBILE_PHONES,
				CONTACT_PRO_LANDLINE_PHONES, CONTACT_PERSO_MOBILE_PHONES, CONTACT_PERSO_LANDLINE_PHONES }, CONTACT_ID + "=?", new String[] { userId }, null, null, null);
		// CONTACT_ID is UNIQUE, so at most one row can match and only the first is read.
		if (cursor.moveToFirst()) userBean = getUserBean(cursor);

		if (cursor != null && !cursor.isClosed()) {
			cursor.close();
		}
		return userBean;
	}

	/*
	 * Return a cursor on the contacts whose formatted names start with the
	 * collation key of the searched text, or null if the text is too short
	 */
	@SuppressLint("DefaultLocale")
	public Cursor getContactsCursor(String args) {
		Cursor cursor = null;
		// _id is selected so the returned cursor carries each row's primary key alongside the id
		// and name columns.
		String query = "SELECT _id, " + CONTACT_ID + ", " + CONTACT_FIRSTNAME + ", " + CONTACT_LASTNAME + ", " + CONTACT_HEADLINE + " FROM " + CONTACT_TABLE;

		// A null or one-character search returns null without querying, so callers must handle a
		// null cursor.
		if (args != null && args.length() > 1) {
			Collator collator = Collator.getInstance();
			collator.setStrength(Collator.PRIMARY);
			// The key is built exactly as insertContacts builds the stored keys. This keeps the
			// text forms comparable character by character in LIKE.
			String searchKey = Arrays.toString(collator.getCollationKey(args).toByteArray()).replace("[", "").replace("]", "");
			// Drop the last byte of the key so it can be used as a prefix
			if(searchKey.length() > 2){
				searchKey = searchKey.substring(0,searchKey.length()-3);
			}

			if (args != null && !"".equals(args)) {
				// A row matches when its first-name, last-name or full-name key starts with the
				// trimmed search key. Headlines are not searched here.
				query += " WHERE " + CONTACT_FIRSTNAME_FORMATTED + " LIKE '" + searchKey + "%' OR " + CONTACT_LASTNAME_FORMATTED + " LIKE '" + searchKey + "%' OR " + CONTACT_NAME_FORMATTED + " LIKE '" + searchKey
						+ "%'";
			}
			// The cursor is returned open, so the caller owns it and must close it.
			cursor = database.rawQuery(query, null);
		}
		return cursor;
	}

	/**
	 * Return the contacts in the table ordered by name with a possible LIKE
	 * statement on the name
	 * 
	 * @param selection
	 * @return ArrayList<UserBean> - List of UserBean
	 */
	@SuppressLint("DefaultLocale")
	public ArrayList<UserBean> getContactsWithSelection(String selection) {
		ArrayList<UserBean> contacts = new ArrayList<UserBean>();
		Collator collator = Collator.getInstance();
		collator.setStrength(Collator.PRIMARY);
		// There is no length guard here, unlike in getContactsCursor. Whatever text is passed goes
		// straight to the collator.
		String searchKey = Arrays.toString(collator.getCollationKey(selection).toByteArray()).replace("[", "").replace("]", "");
		if(searchKey.length() > 2){
			// Exactly three trailing characters are removed. For the key text 12, 34, 56, this
			// leaves 12, 34, followed by the % wildcard.
			searchKey = searchKey.substring(0,searchKey.length()-3);
		}
		// Name keys must start with the search key, but the headline key may contain it anywhere
		// because of the leading %.
		Cursor cursor = database.query(CONTACT_TABLE, new String[] { CONTACT_ID, CONTACT_FIRSTNAME, CONTACT_LASTNAME, CONTACT_HEADLINE, CONTACT_GENDER, CONTACT_LAT, CONTACT_LNG,
				CONTACT_CONNECTTION_UPDATE_TIME, CONTACT_PICTURE_LARGE, CONTACT_PRO_SKYPE_NAMES, CONTACT_PERSO_SKYPE_NAMES, CONTACT_HAS_PICTURE, CONTACT_PRO_MOBILE_PHONES,
				CONTACT_PRO_LANDLINE_PHONES, CONTACT_PERSO_MOBILE_PHONES, CONTACT_PERSO_LANDLINE_PHONES }, CONTACT_FIRSTNAME_FORMATTED + " LIKE '" + searchKey + "%' OR "
				+ CONTACT_LASTNAME_FORMATTED + " LIKE '" + searchKey + "%' OR " + CONTACT_NAME_FORMATTED + " LIKE '" + searchKey + "%' OR " + CONTACT_HEADLINE_FORMATTED + " LIKE '%" + searchKey
				+ "%'", null, null, null, CONTACT_LASTNAME + " COLLATE LOCALIZED COLLATE NOCASE ASC, " + CONTACT_FIRSTNAME + " COLLATE LOCALIZED COLLATE NOCASE ASC");
		if (cursor.moveToFirst()) {
			do {
				contacts.add(getUserBean(cursor));
			} while (cursor.moveToNext());
		}
		if (cursor != null && !cursor.isClosed()) {
			cursor.close();
		}
		return contacts;
	}

	public ArrayList<UserBean> getContactsOrderByDateDECS(int limit) {
		ArrayList<UserBean> contacts = new ArrayList<UserBean>();
		// The newest connection update time comes first. limit caps the row count and is passed to
		// the query as text.
		Cursor cursor = database.query(CONTACT_TABLE, new String[] { CONTACT_ID, CONTACT_FIRSTNAME, CONTACT_LASTNAME, CONTACT_HEADLINE, CONTACT_GENDER, CONTACT_LAT, CONTACT_LNG,
				CONTACT_CONNECTTION_UPDATE_TIME, CONTACT_PICTURE_LARGE, CONTACT_PRO_SKYPE_NAMES, CONTACT_PERSO_SKYPE_NAMES, CONTACT_HAS_PICTURE, CONTACT_PRO_MOBILE_PHONES,
				CONTACT_PRO_LANDLINE_PHONES, CONTACT_PERSO_MOBILE_PHONES, CONTACT_PERSO_LANDLINE_PHONES }, null, null, null, null, CONTACT_CONNECTTION_UPDATE_TIME + " DESC",
				String.valueOf(limit));
		if (cursor.moveToFirst()) {
			do {
				contacts.add(getUserBean(cursor));
			} while (cursor.moveToNext());
		}
		if (cursor != null && !cursor.isClosed()) {
			cursor.close();
		}
		return contacts;
	}

	/**
	 * The indexes assume the 16-column projection order shared by the contact queries. A different
	 * projection would shift every field.
	 */
	private UserBean getUserBean(Cursor cursor) {
		UserBean userBean = new UserBean();
		userBean.setId(cursor.getString(0));
		userBean.setFirstName(cursor.getString(1));
		userBean.setLastName(cursor.getString(2));
		userBean.setHeadline(cursor.getString(3));
		userBean.setGender(cursor.getString(4));
		userBean.getLocation().setLatitude(cursor.getString(5));
		userBean.getLocation().setLongitude(cursor.getString(6));
		userBean.setConnectionUpdateTime(cursor.getString(7));
		userBean.setPictureLarge(cursor.getString(8));
		// Lists that were stored as comma-separated text are split back into arrays. An empty
		// stored string yields a one-element array containing the empty string.
		userBean.setSkypeNamesList(ContactCardBean.Kind.BUSINESS, cursor.getString(9).split(","));
		userBean.setSkypeNamesList(ContactCardBean.Kind.PERSO, cursor.getString(10).split(","));
		// The has_picture column is written as 1 or 0 by insertContacts, so only 1 reads back as
		// true.
		userBean.setHasPicture(cursor.getInt(11) == 1 ? true : false);
		userBean.setPhonesList(ContactCardBean.Kind.BUSINESS, PhoneBean.Type.MOBILE, cursor.getString(12).split(","));
		userBean.setPhonesList(ContactCardBean.Kind.BUSINESS, PhoneBean.Type.LANDLINE, cursor.getString(13).split(","));
		userBean.setPhonesList(ContactCardBean.Kind.PERSO, PhoneBean.Type.MOBILE, cursor.getString(14).split(","));
		userBean.setPhonesList(ContactCardBean.Kind.PERSO, PhoneBean.Type.LANDLINE, cursor.getString(15).split(","));
		// Every bean built from the contact table gets a distance of 1.
		userBean.setDistance(1);

		return userBean;
	}

	/**
	 * Delete all the contacts from the table
	 */
	public void deleteAllContacts() {
		database.delete(CONTACT_TABLE, null, null);
	}

	/**
	 * Delete a specific contact
	 * 
	 * @param userBean
	 */
	public void deleteContact(UserBean userBean) {
		// This removes the row matching the bean's id. insertContacts calls it inside its own
		// transaction, so the delete commits or rolls back with that batch.
		database.delete(CONTACT_TABLE, CONTACT_ID + "=?", new String[] { String.valueOf(userBean.getId()) });
	}

	/**
	 * IF EXISTS lets deleteAllData and onUpgrade call this repeatedly without error once the table
	 * is gone.
	 */
	public static void dropPicturesTable(SQLiteDatabase db) {
		StringBuilder sbQuery = new StringBuilder();
		sbQuery.append("DROP TABLE IF EXISTS ").append(CONTACT_PICTURE_TABLE);

		db.execSQL(sbQuery.toString());
	}

	public static final String	INVITATION_SENT_TABLE	= "invitation_sent";
	public static final String	INVITATION_MAIL				= "invitation_mail";

	public static void createInvitationsSentTable(SQLiteDatabase db) {
		StringBuilder sbQuery = new StringBuilder();
		sbQuery.append("CREATE TABLE ").append(INVITATION_SENT_TABLE).append(" (");
		sbQuery.append(_ID).append(" INTEGER PRIMARY KEY AUTOINCREMENT,");
		// The mail column is UNIQUE. Together with the replace mode in insertInvitationsSent, this
		// means each address is stored only once.
		sbQuery.append(INVITATION_MAIL).append(" TEXT UNIQUE");
		sbQuery.append(");");

		db.execSQL(sbQuery.toString());
	}

	public static void dropInvitationsSentTable(SQLiteDatabase db) {
		StringBuilder sbQuery = new StringBuilder();
		sbQuery.append("DROP TABLE IF EXISTS ").append(INVITATION_SENT_TABLE);

		db.execSQL(sbQuery.toString());
	}

	/**
	 * Add the invitations sent to the db
	 * 
	 * @param invitations
	 */
	public void insertInvitationsSent(ArrayList<InviteResponse> invitations) {
		InsertHelper insertHelper = null;
		insertHelper = new InsertHelper(database, DBManager.INVITATION_SENT_TABLE);
		final int INVITATION_MAIL_INDEX = insertHelper.getColumnIndex(DBManager.INVITATION_MAIL);
		database.beginTransaction();
		try {
			for (int i = 0; i < invitations.size(); i++) {
				InviteResponse inviteResponse = invitations.get(i);
				// Only responses whose type is Conflict or Created are recorded. All other
				// response types are skipped.
				if ("Conflict".equals(inviteResponse.getType()) || "Created".equals(inviteResponse.getType())) {
					insertHelper.prepareForReplace();
					// The response key is what gets stored in the mail column. getInvitationsSent
					// returns these keys.
					insertHelper.bind(INVITATION_MAIL_INDEX, inviteResponse.getKey());
					insertHelper.execute();
				}
			}
			database.setTransactionSuccessful();
		}
		finally {
			insertHelper.close();
			database.endTransaction();
		}
	}

	/**
	 * Return the invitations sent in the table
	 * 
	 * @return Set<String> - Mails of the invitations
	 */
	public Set<String> getInvitationsSent() {
		// A HashSet is used, so duplicates collapse and the row order is not kept.
		Set<String> list = new HashSet<String>();
		Cursor cursor = database.query(INVITATION_SENT_TABLE, new String[] { INVITATION_MAIL }, null, null, null, null, null);
		if (cursor.moveToFirst()) {
			do {
				list.add(cursor.getString(0));
			} while (cursor.moveToNext());
		}

		if (cursor != null && !cursor.isClosed()) {
			cursor.close();
		}
		return list;
	}

	/**
	 * Delete all the invitations sent in the table
	 */
	public void deleteAllInvitationSent() {
		database.delete(INVITATION_SENT_TABLE, null, null);
	}

	public static final String	PROFILE_CAREER_TABLE		= "profile_career";
	public static final String	CAREER_COMPANY			= "career_company";
	public static final String	CAREER_ID				= "career_id";
	public static final String	CAREER_COLUMN_QUERY		= "suggest_intent_query";
	public static final String	POSITION				= "suggest_text_1";

	public static void createProfileCareerTable(SQLiteDatabase db) {
		StringBuilder sbQuery = new StringBuilder();
		sbQuery.append("CREATE TABLE ").append(PROFILE_CAREER_TABLE).append(" (");
		sbQuery.append(_ID).append(" INTEGER PRIMARY KEY AUTOINCREMENT,");
		sbQuery.append(CAREER_ID).append(" TEXT UNIQUE,");
		sbQuery.append(POSITION).append(" TEXT,");
		sbQuery.append(CAREER_COMPANY).append(" TEXT,");
		sbQuery.append(CAREER_COLUMN_QUERY).append(" TEXT ");
		sbQuery.append(");");

		db.execSQL(sbQuery.toString());
	}

	public static void dropProfileCareerTable(SQLiteDatabase db) {
		StringBuilder sbQuery = new StringBuilder();
		sbQuery.append("DROP TABLE IF EXISTS ").append(PROFILE_CAREER_TABLE);

		db.execSQL(sbQuery.toString());
	}

	/**
	 * Add the careers to the db
	 * 
	 * @param careerBeans
	 * @param deteleAllCareer
	 */
	public void insertProfileCareer(ArrayList<CareerBean> careerBeans, boolean deteleAllCareer) {
		// This delete runs before the transaction begins. It is committed on its own, even if the
		// inserts below are rolled back.
		if(deteleAllCareer) deleteAllProfileCareer();

		HashMap<String, CareerBean> deduplicator = new HashMap<String, CareerBean>();
		InsertHelper insertHelper = new InsertHelper(database, PROFILE_CAREER_TABLE);
		final int CAREER_ID_INDEX = insertHelper.getColumnIndex(CAREER_ID);
		final int POSITION_INDEX = insertHelper.getColumnIndex(POSITION);
		final int CAREER_COMPANY_INDEX = insertHelper.getColumnIndex(CAREER_COMPANY);
		final int CAREER_COLUMN_QUERY_INDEX = insertHelper.getColumnIndex(CAREER_COLUMN_QUERY);
		database.beginTransaction();
		try {
			for (CareerBean careerBean : careerBeans) {
				// HashMap.put returns the previous value for the company, so only the first bean
				// per company name is written. The put happens before the position check, so a
				// bean with an empty position still claims its company and blocks later beans with
				// that name.
				if (deduplicator.put(careerBean.getCompanyName(), careerBean) == null && !StringUtils.isEmpty(careerBean.getPosition())) {
					insertHelper.prepareForReplace();
					insertHelper.bind(CAREER_ID_INDEX, careerBean.getCareerId());
					insertHelper.bind(POSITION_INDEX, careerBean.getPosition());
					insertHelper.bind(CAREER_COMPANY_INDEX, careerBean.getCompanyName());
					// The position is written twice, once as the position column and again as the
					// query column.
					insertHelper.bind(CAREER_COLUMN_QUERY_INDEX, careerBean.getPosition());

					insertHelper.execute();
				}
			}
			// We define the main career
			if (CollectionUtils.isNotEmpty(careerBeans)) {
				// The latest position is taken from the first bean in the list, whether or not
				// that bean was written. It is set only when the list is non-empty.
				SettingsManager.getInstance(context).setMeLatestPosition(careerBeans.get(0).getPosition());
			}
			database.setTransactionSuccessful();
		}
		finally {
			insertHelper.close();
			database.endTransaction();
		}
	}

	/**
	 * Return only the career position
	 * 
	 * @return ArrayList<String> - List of career positions
	 */
	public ArrayList<String> getProfileCareerPosition() {
		ArrayList<String> list = new ArrayList<String>();
		// There is no ORDER BY, so the order of the returned positions is not guaranteed to match
		// the insertion order.
		Cursor cursor = database.query(PROFILE_CAREER_TABLE, new String[] { POSITION }, null, null, null, null, null);
		if (cursor.moveToFirst()) {
			do {
				list.add(cursor.getString(0));
			} while (cursor.moveToNext());
		}

		if (cursor != null && !cursor.isClosed()) {
			cursor.close();
		}
		return list;
	}

	/**
	 * Return only the career company
	 * 
	 * @return ArrayList<String> - List of career companies
	 */
	public ArrayList<String> getProfileCareerCompany() {
		ArrayList<String> list = new ArrayList<String>();
		Cursor cursor = database.query(PROFILE_CAREER_TABLE, new String[] { CAREER_COMPANY }, null, null, null, null, null);
		if (cursor.moveToFirst()) {
			do {
				list.add(cursor.getString(0));
			} while (cursor.moveToNext());
		}

		if (cursor != null && !cursor.isClosed()) {
			cursor.close();
		}
		return list;
	}

	/**
	 * Delete all the career from the table
	 */
	public void deleteAllProfileCareer() {
		database.delete(PROFILE_CAREER_TABLE, null, null);
	}

	public static final String	PROFILE_EDUCATION_TABLE	= "profile_education";
	public static final String	SCHOOL_ID				= "school_id";
	public static final String	SCHOOL					= "school_name";

	public static void createProfileEducationTable(SQLiteDatabase db) {
		StringBuilder sbQuery = new StringBuilder();
		sbQuery.append("CREATE TABLE ").append(PROFILE_EDUCATION_TABLE).append(" (");
		sbQuery.append(_ID).append(" INTEGER PRIMARY KEY AUTOINCREMENT,");
		sbQuery.append(SCHOOL_ID).append(" TEXT UNIQUE, ");
		sbQuery.append(SCHOOL).append(" TEXT ");
		sbQuery.append(");");

		db.execSQL(sbQuery.toString());
	}

	public static void dropProfileEducationTable(SQLiteDatabase db) {
		StringBuilder sbQuery = new StringBuilder();
		sbQuery.append("DROP TABLE IF EXISTS ").append(PROFILE_EDUCATION_TABLE);

		db.execSQL(sbQuery.toString());
	}

	/**
	 * Add the educations to the db
	 * 
	 * @param educationBeans
	 */
	public void insertProfileEducation(ArrayList<EducationBean> educationBeans) {
		HashMap<String, EducationBean> deduplicator = new HashMap<String, EducationBean>();
		InsertHelper insertHelper = new InsertHelper(database, PROFILE_EDUCATION_TABLE);
		final int SCHOOL_ID_INDEX = insertHelper.getColumnIndex(SCHOOL_ID);
		final int SCHOOL_INDEX = insertHelper.getColumnIndex(SCHOOL);
		database.beginTransaction();
		try {
			for (int i = 0; i < educationBeans.size(); i++) {
				EducationBean educationBean = educationBeans.get(i);
				// Deduplication is by school name, and the first bean per name wins. Beans with an
				// empty school name are never written.
				if (deduplicator.put(educationBean.getSchoolName(), educationBean) == null && !StringUtils.isEmpty(educationBean.getSchoolName())) {
					insertHelper.prepareForReplace();
					insertHelper.bind(SCHOOL_ID_INDEX, educationBean.getEducationId());
					insertHelper.bind(SCHOOL_INDEX, educationBean.getSchoolName());

					insertHelper.execute();
				}
			}
			database.setTransactionSuccessful();
		}
		finally {
			insertHelper.close();
			database.endTransaction();
		}
	}

	/**
	 * Return only the school names
	 * 
	 * @return ArrayList<String> - List of school names
	 */
	public ArrayList<String> getProfileEducation() {
		ArrayList<String> list = new ArrayList<String>();
		Cursor cursor = database.query(PROFILE_EDUCATION_TABLE, new String[] { SCHOOL }, null, null, null, null, null);
		if (cursor.moveToFirst()) {
			do {
				list.add(cursor.getString(0));
			} while (cursor.moveToNext());
		}

		if (cursor != null && !cursor.isClosed()) {
			cursor.close();
		}
		return list;
	}

	/**
	 * Delete all the educations from the table
	 */
	public void deleteAllProfileEducation() {
		database.delete(PROFILE_EDUCATION_TABLE, null, null);
	}

	public static final String	QUERY_CACHE_TABLE	= "query_cache";

	public static void createQueryCacheTable(SQLiteDatabase db) {
		StringBuilder sbQuery = new StringBuilder();
		sbQuery.append("CREATE TABLE ").append(QUERY_CACHE_TABLE).append(" (");
		sbQuery.append(_ID).append(" INTEGER PRIMARY KEY AUTOINCREMENT,");
		// The unique checksum column is the cache key. The replace in insertQueryCache relies on
		// it to keep one row per key.
		sbQuery.append(CHECKSUM).append(" TEXT UNIQUE, ");
		sbQuery.append(DATA).append(" TEXT");
		sbQuery.append(");");

		db.execSQL(sbQuery.toString());
	}

	public static void dropQueryCacheTable(SQLiteDatabase db) {
		StringBuilder sbQuery = new StringBuilder();
		sbQuery.append("DROP TABLE IF EXISTS ").append(QUERY_CACHE_TABLE);

		db.execSQL(sbQuery.toString());
	}

	/**
	 * Add the url and its data result to the cache
	 * 
	 * @param url
	 * @param data
	 */
	public void insertQueryCache(String url, String data) {
		InsertHelper insertHelper = new InsertHelper(database, QUERY_CACHE_TABLE);
		final int CHECKSUM_INDEX = insertHelper.getColumnIndex(CHECKSUM);
		final int DATA_INDEX = insertHelper.getColumnIndex(DATA);
		database.beginTransaction();
		try {
			insertHelper.prepareForReplace();
			// The url is stored unchanged as the key. Caching the same url again replaces its
			// earlier data.
			insertHelper.bind(CHECKSUM_INDEX, url);
			insertHelper.bind(DATA_INDEX, data);

			insertHelper.execute();
			database.setTransactionSuccessful();
		}
		finally {
			insertHelper.close();
			database.endTransaction();
		}
	}

	/**
	 * Return the query cache data
	 * 
	 * @return String - cached data, or null
	 */
	public String getQueryCache(String url) {
		String data = null;
		// The lookup needs an exact match of the url string, so a url that differs in any
		// character misses the cache.
		Cursor cursor = database.query(QUERY_CACHE_TABLE, new String[] { DATA }, CHECKSUM + "=?", new String[] { url }, null, null, null);
		try {
			// Errors are swallowed, and null is returned.
			if (cursor.moveToFirst()) data = cursor.getString(0);
		}
		catch (Throwable e) {
		}

		if (cursor != null && !cursor.isClosed()) {
			cursor.close();
		}
		return data;
	}

	/**
	 * Delete all the entries from the cache
	 */
	public void deleteAllQueryCache() {
		database.delete(QUERY_CACHE_TABLE, null, null);
	}

	public static final String	CONTACT_PICTURE_TABLE		= "contact_picture";
	public static final String	CONTACT_PICTURE_LARGE	= "picture_large";
	public static final String	CONTACT_PRO_SKYPE_NAMES	= "pro_skype_names";
	public static final String	CONTACT_PERSO_SKYPE_NAMES	= "perso_skype_names";
	public static final String	CONTACT_HAS_PICTURE		= "has_picture";
	public static final String	CONTACT_PRO_MOBILE_PHONES	= "pro_mobile_phones";
	public static final String	CONTACT_PRO_LANDLINE_PHONES	= "pro_landline_phones";
	public static final String	CONTACT_PERSO_MOBILE_PHONES	= "perso_mobile_phones";
	public static final String	CONTACT_PERSO_LANDLINE_PHONES	= "perso_landline_phones";

	// Geography Table
	public static final String	CONTACT_GEOGRAPHY_TABLE	= "contact_geography";
	public static final String	CONTACT_COLUMN_INTENT_ACTION	= "suggest_intent_action";
	public static final String	GEOGRAPHY_AREA_REF_TABLE	= "area_ref";
	public static final String	GEOGRAPHY_COUNTRY_REF_TABLE	= "country_ref";
	public static final String	GEOGRAPHY_CONTINENT_REF_TABLE	= "continent_ref";
	public static final String	GEOGRAPHY_CODE	= "_code";
	public static final String	CONTINENT_LAT = "latitude";
	public static final String	CONTINENT_LNG	= "longitude";

	public static void createGeographyTable(SQLiteDatabase db, String tableName) {
		StringBuilder sbQuery = new StringBuilder();
		sbQuery.append("CREATE TABLE ").append(tableName).append(" (");
		sbQuery.append(_ID).append(" INTEGER PRIMARY KEY AUTOINCREMENT,");
		// The code column name is derived from the table name. For example, area_ref gets a column
		// called area_ref_code.
		sbQuery.append(tableName).append(GEOGRAPHY_CODE).append(" TEXT UNIQUE,");
		sbQuery.append(CONTINENT_LAT).append(" TEXT,");
		sbQuery.append(CONTINENT_LNG).append(" TEXT");
		sbQuery.append(");");

		db.execSQL(sbQuery.toString());
	}

	public static void dropGeographyTable(SQLiteDatabase db, String tableName) {
		StringBuilder sbQuery = new StringBuilder();
		sbQuery.append("DROP TABLE IF EXISTS ").append(tableName);

		db.execSQL(sbQuery.toString());
	}

	/**
	 * Insert a list of locations into the given geography table
	 * @param list
	 * @param tableName
	 */
	@SuppressLint("NewApi")
	public void insertGeography(ArrayList<LocationBean> list,String tableName) {
		InsertHelper insertHelper = null;
		insertHelper = new InsertHelper(database, tableName);
		// The code column index is found from the same tableName + _code rule used by
		// createGeographyTable. The table must already exist, because onCreate does not create it.
		final int ID_INDEX = insertHelper.getColumnIndex(tableName+GEOGRAPHY_CODE);
		final int CONTINENT_LAT_INDEX = insertHelper.getColumnIndex(CONTINENT_LAT);
		final int CONTINENT_LNG_INDEX = insertHelper.getColumnIndex(CONTINENT_LNG);
		database.beginTransaction();
		try {
			for (int i = 0; i < list.size(); i++) {
				LocationBean location = list.get(i);
				insertHelper.prepareForReplace();
				// The country code of each location goes into the code column, whichever of the
				// geography tables is named. A repeated code replaces the earlier row.
				insertHelper.bind(ID_INDEX, location.getCountryCode());
				insertHelper.bind(CONTINENT_LAT_INDEX, location.getLatitude());
				insertHelper.bind(CONTINENT_LNG_INDEX, location.getLongitude());
				insertHelper.execute();
			}
			database.setTransactionSuccessful();
		}
		finally {
			insertHelper.close();
			database.endTransaction();
		}
	}

	// FeaturePush table
	public static final String	FEATURE_PUSH_TABLE	= "feature_push";
	public static final String	MESSAGE				= "message";
	public static final String	URL					= "url";

	public static void createFeaturePushTable(SQLiteDatabase db) {
		StringBuilder sbQuery = new StringBuilder();
		sbQuery.append("CREATE TABLE ").append(FEATURE_PUSH_TABLE).append(" (");
		// Here _id is caller-supplied text rather than an autoincrement integer. The UNIQUE
		// constraint makes insertFeaturePush replace any message with the same id.
		sbQuery.append(_ID).append(" TEXT UNIQUE,");
		sbQuery.append(MESSAGE).append(" TEXT,");
		sbQuery.append(ICON_URL).append(" TEXT,");
		sbQuery.append(ICON_BACKGROUND_COLOR).append(" TEXT,");
		sbQuery.append(URL).append(" TEXT");
		sbQuery.append(");");

		db.execSQL(sbQuery.toString());
	}

	public static void dropFeaturePushTable(SQLiteDatabase db) {
		StringBuilder sbQuery = new StringBuilder();
		sbQuery.append("DROP TABLE IF EXISTS ").append(FEATURE_PUSH_TABLE);

		db.execSQL(sbQuery.toString());
	}

	@SuppressLint("NewApi")
	public void insertFeaturePush(FeaturePushBean featurePushBean) {

		InsertHelper insertHelper = null;
		insertHelper = new InsertHelper(database, FEATURE_PUSH_TABLE);
		final int ID_INDEX = insertHelper.getColumnIndex(_ID);
		final int MESSAGE_INDEX = insertHelper.getColumnIndex(MESSAGE);
		final int ICON_URL_INDEX = insertHelper.getColumnIndex(ICON_URL);
		final int ICON_BACKGROUND_COLOR_INDEX = insertHelper.getColumnIndex(ICON_BACKGROUND_COLOR);
		final int URL_INDEX = insertHelper.getColumnIndex(URL);
		database.beginTransaction();
		try {
			// Inserting a push with an existing id overwrites that push's message, icon, color and
			// url.
			insertHelper.prepareForReplace();
			insertHelper.bind(ID_INDEX, featurePushBean.getId());
			insertHelper.bind(MESSAGE_INDEX, featurePushBean.getMessage());
			insertHelper.bind(ICON_URL_INDEX, featurePushBean.getIconUrl());
			insertHelper.bind(ICON_BACKGROUND_COLOR_INDEX, featurePushBean.getIconBackgroundColor());
			insertHelper.bind(URL_INDEX, featurePushBean.getUrl());
			insertHelper.execute();
			database.setTransactionSuccessful();
		}
		finally {
			insertHelper.close();
			database.endTransaction();
		}
	}

	/**
	 * Return a FeaturePush randomly ordered
	 * 
	 * @return
	 */
	public FeaturePushBean getFeaturePushRandom() {
		FeaturePushBean featurePushBean = null;
		// The orderBy text becomes ORDER BY RANDOM() LIMIT 1, so SQLite shuffles the rows and
		// returns only one. The method returns null when the table is empty.
		Cursor cursor = database.query(FEATURE_PUSH_TABLE, new String[] { _ID, MESSAGE, ICON_URL, ICON_BACKGROUND_COLOR, URL }, null, null, null, null, "RANDOM() LIMIT 1");

		// The cursor is closed once the row, if any, has been read.
		if (cursor.moveToFirst()) {
			featurePushBean = new FeaturePushBean();
			featurePushBean.setId(cursor.getString(0));
			featurePushBean.setMessage(cursor.getString(1));
			featurePushBean.setIconUrl(cursor.getString(2));
			featurePushBean.setIconBackgroundColor(cursor.getString(3));
			featurePushBean.setUrl(cursor.getString(4));

		}
		if (cursor != null && !cursor.isClosed()) {
			cursor.close();
		}
		return featurePushBean;
	}

	/**
	 * Delete a specific FeaturePush
	 * 
	 * @param featurePushId
	 */
	public void deleteFeaturePush(String featurePushId) {
		// This removes the push whose text id equals the given value. An unknown id deletes
		// nothing.
		database.delete(FEATURE_PUSH_TABLE, _ID + "=?", new String[] { String.valueOf(featurePushId) });
	}

	/**
	 * Delete all the FeaturePush from the table
	 */
	public void deleteAllFeaturePush() {
		database.delete(FEATURE_PUSH_TABLE, null, null);
	}

	// Addressbook
	public static void createAddressbookTable(SQLiteDatabase db) {
		StringBuilder sbQuery = new StringBuilder();
		sbQuery.append("CREATE TABLE ").append(ADDRESSBOOK_TABLE).append(" (");
		// The email column is the primary key, so each address holds at most one row.
		sbQuery.append(EMAIL).append(" TEXT PRIMARY KEY,");
		sbQuery.append(VALUE).append(" TEXT");
		sbQuery.append(");");

		db.execSQL(sbQuery.toString());
	}

	public static void dropAddressbookTable(SQLiteDatabase db) {
		StringBuilder sbQuery = new StringBuilder();
		sbQuery.append("DROP TABLE IF EXISTS ").append(ADDRESSBOOK_TABLE);

		db.execSQL(sbQuery.toString());
	}

	@SuppressLint({ "NewApi", "DefaultLocale" })
	public void insertAddressBook(ArrayList<UserBean> beans) {

		InsertHelper insertHelper = null;
		insertHelper = new InsertHelper(database, ADDRESSBOOK_TABLE);
		Gson gson = new Gson();
		final int EMAIL_INDEX = insertHelper.getColumnIndex(EMAIL);
		final int VALUE_INDEX = insertHelper.getColumnIndex(VALUE);

		database.beginTransaction();
		try {

			for (UserBean bean : beans) {
				insertHelper.prepareForReplace();
				// Beans are keyed by getMail1. When several beans share a mail, the last one in
				// the list overwrites the others.
				insertHelper.bind(EMAIL_INDEX, bean.getMail1());
				// The whole bean is serialized to JSON with Gson, so any field of UserBean
				// survives the round trip through getAddressBook.
				insertHelper.bind(VALUE_INDEX, gson.toJson(bean));
				insertHelper.execute();
			}
			database.setTransactionSuccessful();
		}
		finally {
			insertHelper.close();
			database.endTransaction();
		}

	}

	/**
	 * Return the addressbook entries
	 * 
	 * @return
	 */
	public ArrayList<UserBean> getAddressBook() {
		ArrayList<UserBean> contacts = new ArrayList<UserBean>();
		Cursor cursor = database.query(ADDRESSBOOK_TABLE, new String[] { VALUE }, null, null, null, null, null);

		Gson gson = new Gson();
		if (cursor.moveToFirst()) {
			do {
				// Each row's JSON is parsed back into a UserBean. Without an ORDER BY, the list
				// order is not guaranteed.
				contacts.add(gson.fromJson(cursor.getString(0), UserBean.class));
			} while (cursor.moveToNext());
		}

		if (cursor != null && !cursor.isClosed()) {
			cursor.close();
		}
		return contacts;
	}

	/**
	 * This empties the address book table but keeps its schema. deleteAllData does not call it.
	 */
	public void deleteAllAddressbook() {
		database.delete(ADDRESSBOOK_TABLE, null, null);
	}
}
