package fr.seldavia.ynp.androidlib.persistance;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Xml;

import fr.seldavia.ynp.androidlib.net.YNPSendAppInfoRequest;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TimeZone;
import java.util.regex.Pattern;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;
import org.xmlpull.v1.XmlSerializer;

/**
 * Classe de gestion de la persistance des données nécessaire pour notre
 * SDK Android. C'est à travers cette classe qu'on enregistre/lit dans la mémoire d'archivage
 * des valeurs nécessaires au bon fonctionnement du SDK Android.
 */
public class YNPPersitanceStore {
	private static final String PREFERENCE = "fr.seldavia.ynp.androidlib.persistance";
	private static final String PREF_KEY_BASE_URL = "LastBaseURL";
	private static final String PREF_KEY_INFO_LAST_SENT_DATE = "LastSentDate";
	private static final String PREF_KEY_INFO_PLATEFORM = "Platform";
	private static final String PREF_KEY_INFO_APPLICATION_NAME = "ApplicationName";
	private static final String PREF_KEY_INFO_APPLICATION_RELEASE = "ApplicationRelease";
	private static final String PREF_KEY_INFO_LIB_VERSION = "LibVersion";
	private static final String PREF_KEY_INFO_PHONE_ID = "PhoneID";
	private static final String PREF_KEY_INFO_PHONE_OS_VERSION = "PhoneOsVersion";
	private static final String PREF_KEY_INFO_DEVICE = "Device";
	private static final String PREF_KEY_INFO_LANGUAGE = "Language";
	private static final String PREF_KEY_INFO_TIMEZONE = "TimeZone";
	private static final String PREF_KEY_INFO_TIMEZONE_DATE_REFERENCE = "TimeZoneDateReference";
	private static final String PREF_KEY_INFO_TOKEN = "Token";
	private static final String PREF_KEY_INFO_USER_ID = "UserID";
	private static final String PREF_KEY_DKS_HAS_PENDING_DKS = "HasPendingDks";
	private static final String PREF_KEY_DKS_HAS_PENDING_NOTIFICATION_IDS = "HasPendingNotificationIds";
	private static final String PREF_KEY_INFO_SERVER_REGISTRATION_ID = "ServerRegistrationId";
	private static final String STORE_FILENAME_PENDING_DKS = "YNPPendingDks";
	private static final String PREF_KEY_DKS_ALL_PENDING_DKS_GROUP = "PendingDksGroups";
	private static final String STORE_FILENAME_PENDING_NOTIFICATION_IDS = "YNPPendingNotificationIds";
	
	/**
	 * Cette méthode a pour effet d'enregistrer l'ensemble des paramètres d'un SendAppInfo qui vient
	 * d'être envoyé au serveur.
	 * 
	 * @param context le contexte Android
	 * @param inBaseUrl l'adresse de base utilisé pour l'envoi de la requête
	 * @param in_parameters les valeurs des paramètres du SendAppInfo tels qu'envoyés au serveur
	 */
	static public synchronized boolean setLastSentAppInfoParameters(Context context,String inBaseUrl, YNPSendAppInfoRequest.SendAppInfoRequestRequestParameterProvider in_parameters) {
		// Every method opens the same preference file, so all keys live together.
		SharedPreferences prefs = context.getSharedPreferences(PREFERENCE, Context.MODE_PRIVATE);
		TimeZone lc_timeZone = in_parameters.getTimeZone();
		Date lc_timeZoneDateReference = in_parameters.getTimeZoneReferenceDate();
		// The last-sent date is the time of saving, not the time of the request. A null value
		// passed to putString removes that key, so a null time zone leaves no "TimeZone" entry.
		SharedPreferences.Editor lc_editor =
		prefs.edit()
		.putLong(PREF_KEY_INFO_LAST_SENT_DATE, (new Date()).getTime())
		.putString(PREF_KEY_BASE_URL, inBaseUrl)
		.putString(PREF_KEY_INFO_PLATEFORM,in_parameters.getPlatform())
		.putString(PREF_KEY_INFO_APPLICATION_NAME,in_parameters.getApplicationName())
		.putString(PREF_KEY_INFO_APPLICATION_RELEASE,in_parameters.getApplicationRelease())
		.putString(PREF_KEY_INFO_LIB_VERSION,in_parameters.getLibVersion())
		.putString(PREF_KEY_INFO_PHONE_ID,in_parameters.getPhoneID())
		.putString(PREF_KEY_INFO_PHONE_OS_VERSION,in_parameters.getPhoneOsVersion())
		.putString(PREF_KEY_INFO_DEVICE,in_parameters.getDevice())
		.putString(PREF_KEY_INFO_LANGUAGE,in_parameters.getLanguage())
		.putString(PREF_KEY_INFO_TOKEN,in_parameters.getToken())
		.putString(PREF_KEY_INFO_USER_ID,in_parameters.getUserID())
		.putString(PREF_KEY_INFO_TIMEZONE,(lc_timeZone!=null)?lc_timeZone.getID():null);
		// Removing the key when there is no reference date stops an older value from surviving a
		// send that had none. The rebuilt snapshot then uses the current time.
		if(lc_timeZoneDateReference!=null) lc_editor.putLong(PREF_KEY_INFO_TIMEZONE_DATE_REFERENCE, lc_timeZoneDateReference.getTime());
		else lc_editor.remove(PREF_KEY_INFO_TIMEZONE_DATE_REFERENCE);
		return lc_editor.commit();
	}
	/**
	 * Cette méthode retourne un SendAppInfoRequestRequestParameterProvider associé au dernier SendAppInfo
	 * envoyé au serveur mobile.
	 * 
	 * @param context le contexte Android
	 * @return la valeur des paramètres associés au dernier envoi ou <code>null</code> si aucune donnée
	 * 	de ce type n'est trouvée.
	 */
	static public synchronized YNPSendAppInfoRequest.SendAppInfoRequestRequestParameterProvider getLastSentAppInfoParameters(Context context) {
		SharedPreferences prefs = context.getSharedPreferences(PREFERENCE, Context.MODE_PRIVATE);
		// The last-sent date is the marker that a SendAppInfo was saved. Only
		// setLastSentAppInfoParameters writes it, so without it there is nothing to rebuild.
		if(prefs.contains(PREF_KEY_INFO_LAST_SENT_DATE)) return new StoredSendAppInfo(prefs);
		else return null;
	}
	/**
	 * Cette méthode retourne l'URL de base associé au dernier SendAppInfo
	 * envoyé au serveur mobile.
	 * 
	 * @param context le contexte Android
	 * @return l'URL associé ou <code>null</code> si aucune donnée
	 * 	de ce type n'est trouvée.
	 */
	static public synchronized String getLastSentBaseUrl(Context context) {
		SharedPreferences prefs = context.getSharedPreferences(PREFERENCE, Context.MODE_PRIVATE);
		// The base URL is written only alongside the other SendAppInfo values, so it is null until
		// the first successful save.
		return prefs.getString(PREF_KEY_BASE_URL,null);
	}
	/**
	 * Cette méthode retourne la date d'envoi associé au dernier SendAppInfo
	 * envoyé au serveur mobile.
	 * 
	 * @param context le contexte Android
	 * @return la date associé au dernier envoi ou <code>null</code> si aucune donnée
	 * 	de ce type n'est trouvée.
	 */
	static public synchronized Date getLastSentAppInfoDate(Context context) {
		SharedPreferences prefs = context.getSharedPreferences(PREFERENCE, Context.MODE_PRIVATE);
		// The same key that getLastSentAppInfoParameters checks decides here between a date and
		// null. The default of 0 is never used.
		if(prefs.contains(PREF_KEY_INFO_LAST_SENT_DATE)) return new Date(prefs.getLong(PREF_KEY_INFO_LAST_SENT_DATE,0));
		else return null;
	}
	/**
	 * Cette méthode permet d'effacer les discriminator keys enregistrées
	 * précédemment
	 * 
	 * @param context le contexte Android
	 */
	static public synchronized boolean clearPendingDiscriminatorKeys(Context context) {
		SharedPreferences prefs = context.getSharedPreferences(PREFERENCE, Context.MODE_PRIVATE);
		// The flag is removed first, and the file is deleted only if that commit succeeded. A
		// failed commit leaves both the flag and the file as they were.
		boolean success = prefs.edit().remove(PREF_KEY_DKS_HAS_PENDING_DKS).commit();
		if(success) context.deleteFile(STORE_FILENAME_PENDING_DKS);
		return success;
	}
	/**
	 * Indique si des Discriminator Key sont enregistrés en attente d'envoi au serveur.
	 * 
	 * @param context le contexte Android
	 * @return <code>true</code> si des Discriminator Keys sont enregistrés 
	 * en attente d'envoi au serveur.
	 */
	static public synchronized boolean hasPendingDiscriminatorKeys(Context context) {
		SharedPreferences prefs = context.getSharedPreferences(PREFERENCE, Context.MODE_PRIVATE);
		// The flag defaults to false. It says nothing about whether the file can actually be read.
		return prefs.getBoolean(PREF_KEY_DKS_HAS_PENDING_DKS, false);
	}

	/**
	 * Lit les Discriminator Keys enregistrées
	 * @param context le contexte Android
	 * @return un liste des Discriminator Keys ou <code>null</code> si nulle ou
	 * si une erreur se produit
	 */
	static public synchronized List<String> getPendingDiscriminatorKeys(Context context) {
		List<String> dks = null;
		try{
			// A missing file raises FileNotFoundException, which is caught below, so the method
			// returns null.
			FileInputStream lc_stream = context.openFileInput(STORE_FILENAME_PENDING_DKS);
			dks = readDksFromXmlStream(lc_stream);
		}catch (Exception e) {
			e.printStackTrace();
		}
		return dks;
	}

	/**
	 * Enregistre des Discriminator Keys en attendant d'autre pour 
	 * l'envoi aux serveur
	 * 
	 * @param context le contexte Android
	 * @param dks les DK à enregistrer
	 * @return <code>true</code> si l'opération s'est déroulée sans encombre
	 */
	static public synchronized boolean setPendingDiscriminatorKeys(Context context, List<String> dks) {
		boolean result = false;
		try{
			FileOutputStream lc_stream = context.openFileOutput(STORE_FILENAME_PENDING_DKS,Context.MODE_PRIVATE);
			writeDksToXmlStream(dks, lc_stream);
			SharedPreferences prefs = context.getSharedPreferences(PREFERENCE, Context.MODE_PRIVATE);
			// The flag is set only after the whole list has been written. Any exception while
			// opening or writing leaves the result false and the flag unchanged.
			result = prefs.edit().putBoolean(PREF_KEY_DKS_HAS_PENDING_DKS, true).commit();
		}catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	
	/**
	 * This method is not synchronized itself. It runs inside the synchronized public setter, which
	 * holds the class lock across this read-modify-write of the group list.
	 */
	private static boolean addPendingDiscriminatorKeysGroup(Context context, String group) {
		Set<String> lcExistingGroups = getAllPendingDiscriminatorKeysGroup(context);
		if(lcExistingGroups==null) lcExistingGroups = new HashSet<String>(1);
		lcExistingGroups.add(group);
		return setAllPendingDiscriminatorKeysGroup(context, lcExistingGroups);
	}
	/**
	 * Like addPendingDiscriminatorKeysGroup, this relies on the caller holding the class lock for
	 * its read-modify-write.
	 */
	private static boolean removePendingDiscriminatorKeysGroup(Context context, String group) {
		boolean lcSuccess;
		Set<String> lcExistingGroups = getAllPendingDiscriminatorKeysGroup(context);
		if(lcExistingGroups!=null) {
			lcExistingGroups.remove(group);
			lcSuccess = setAllPendingDiscriminatorKeysGroup(context, lcExistingGroups);
		} else lcSuccess = true;
		return lcSuccess;
	}
	/**
	 * Group names are stored in one preference string, joined with ';'. For example, the set
	 * {"a","b"} is saved as "a;b" or "b;a", depending on HashSet iteration order.
	 */
	private static final Pattern ALL_PENDING_DKS_GROUP_PATTERN = Pattern.compile(";");
	private static boolean setAllPendingDiscriminatorKeysGroup(Context context, Set<String> inGroups) {
		StringBuffer lcString = new StringBuffer();
		boolean lcAppendSep = false;
		for(String lcGroup : inGroups) {
			// The separator goes before every name except the first, so the string has no leading
			// or trailing ';'.
			if(lcAppendSep) lcString.append(";");
			lcString.append(lcGroup);
			lcAppendSep = true;
		}
		SharedPreferences prefs = context.getSharedPreferences(PREFERENCE, Context.MODE_PRIVATE);
		return prefs.edit().putString(PREF_KEY_DKS_ALL_PENDING_DKS_GROUP, lcString.toString()).commit();
	}
	/**
	 * The returned set is a fresh HashSet built on each call. Changing it has no effect until it
	 * is written back.
	 */
	static public synchronized Set<String> getAllPendingDiscriminatorKeysGroup(Context context){
		Set<String> lcResult = null;
		SharedPreferences prefs = context.getSharedPreferences(PREFERENCE, Context.MODE_PRIVATE);
		String lcString = prefs.getString(PREF_KEY_DKS_ALL_PENDING_DKS_GROUP, null);
		// An empty string is treated like a missing key and gives null. Removing the last group
		// stores "", so afterwards the caller sees null rather than an empty set.
		if((lcString!=null)&&(lcString.length()>0)) {
			List<String> lcGroups = Arrays.asList(ALL_PENDING_DKS_GROUP_PATTERN.split(lcString));
			if(!lcGroups.isEmpty()) lcResult = new HashSet<String>(lcGroups);
		}
		return lcResult;
	}
	
	/**
	 * Permet d'effacer les Discriminator Key associée au groupe spécifié.
	 *
	 * @param context le contexte Android
	 * @param group le nom du groupe dont il fout effacer les discriminator keys.
	 * 
	 * @return <code>true</code> si l'opération s'est déroulée sans encombre
	 */
	static public synchronized boolean clearPendingDiscriminatorKeys(Context context, String group) {
		// Each group has its own file, named from the base name plus "_" and the group; for
		// example, group "news" uses "YNPPendingDks_news". The file is deleted before the group
		// name is dropped from the list.
		context.deleteFile(STORE_FILENAME_PENDING_DKS+"_"+group);
		return removePendingDiscriminatorKeysGroup(context,group);
	}

	/**
	 * Enregistre des Discriminator Keys en attente d'autre pour 
	 * l'envoi aux serveurs et qui sont uniquement associées au
	 * groupe spécifié.
	 * 
	 * @param context le contexte Android
	 * @param group le nom du groupe dont les discriminator keys sont à enregistrer
	 * @param dks les DK à enregistrer
	 * @return <code>true</code> si l'opération s'est déroulée sans encombre
	 */
	static public synchronized boolean setPendingDiscriminatorKeys(Context context, String group, List<String> dks) {
		boolean result = false;
		try{
			// The file name is built exactly as in clearPendingDiscriminatorKeys(Context, String)
			// and getPendingDiscriminatorKeys(Context, String). All three must stay in step.
			FileOutputStream lc_stream = context.openFileOutput(STORE_FILENAME_PENDING_DKS+"_"+group,Context.MODE_PRIVATE);
			writeDksToXmlStream(dks, lc_stream);
			// The group is recorded only after its file has been written. If writing fails, the
			// group list is left unchanged.
			result = addPendingDiscriminatorKeysGroup(context, group);
		}catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}	
	
	/**
	 * Lit les Discriminator Keys enregistrées et associées au groupe
	 * spécifié.
	 * 
	 * @param context le contexte Android
	 * @param group le nom du groupe dont il faut lire les discriminator keys.
	 * @return un liste des Discriminator Keys ou <code>null</code> si nulle ou
	 * si une erreur se produit
	 */
	static public synchronized List<String> getPendingDiscriminatorKeys(Context context, String group) {
		List<String> dks = null;
		try{
			// A group that was never saved or has been cleared has no file and gives null.
			FileInputStream lc_stream = context.openFileInput(STORE_FILENAME_PENDING_DKS+"_"+group);
			dks = readDksFromXmlStream(lc_stream);
		}catch (Exception e) {
			e.printStackTrace();
		}
		return dks;
	}
	
	private static void writeDksToXmlStream(List<String> dks, OutputStream stream) throws IllegalArgumentException, IllegalStateException, IOException {
		writeStringListToXmlStream("dks", "dk", dks, stream);
	}
	private static void writeNotificationIdsToXmlStream(List<String> dks, OutputStream stream) throws IllegalArgumentException, IllegalStateException, IOException {
		writeStringListToXmlStream("ids", "id", dks, stream);
	}
	private static void writeStringListToXmlStream(String inListName, String inEntryName, List<String> dks, OutputStream stream) throws IllegalArgumentException, IllegalStateException, IOException {
		try{
			XmlSerializer serializer = Xml.newSerializer();
			serializer.setOutput(stream, "UTF-8");
			serializer.startDocument("UTF-8", true);
			serializer.startTag("", inListName);
			// A null list is written the same way as an empty one: number="0" with no entry tags.
			serializer.attribute("", "number", (dks!=null)?String.valueOf(dks.size()):"0");
			if(dks!=null) {
				for(String dk : dks){
					serializer.startTag("", inEntryName);
					// Each value goes into a CDATA section, so characters such as '<' or '&' in a key
					// do not need escaping.
					serializer.cdsect(dk);
					serializer.endTag("", inEntryName);
				}
			}
			serializer.endTag("", inListName);
			serializer.endDocument();
		}finally{
			stream.close();
		}
	}

	private static List<String> readDksFromXmlStream(InputStream stream) throws XmlPullParserException, IOException {
		return readStringListFromXmlStream("dks","dk", stream);
	}
	private static List<String> readNotificationIdsFromXmlStream(InputStream stream) throws XmlPullParserException, IOException {
		return readStringListFromXmlStream("ids","id", stream);
	}
	private static List<String> readStringListFromXmlStream(String inListName, String inEntryName, InputStream stream) throws XmlPullParserException, IOException {
		try{
			List<String> dks = null;
			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			factory.setNamespaceAware(false);
			XmlPullParser xpp = factory.newPullParser();
			// The encoding given here matches the UTF-8 used by the serializer in
			// writeStringListToXmlStream.
			xpp.setInput( stream, "UTF-8" );
			int eventType = xpp.getEventType();
			String entryText = null;
			while (eventType != XmlPullParser.END_DOCUMENT) {
				if(eventType == XmlPullParser.START_DOCUMENT) {
				} else if(eventType == XmlPullParser.START_TAG) {
					if(xpp.getName().equals(inListName)){
						// The "number" attribute written by writeStringListToXmlStream only sizes the
						// list up front; for example, number="3" reserves three slots, and the entries
						// themselves decide the final content.
						int lc_nb = (new Integer(xpp.getAttributeValue("", "number")));
						dks =  new ArrayList<String>(lc_nb);
					}
				} else if(eventType == XmlPullParser.END_TAG) {
					if(xpp.getName().equals(inEntryName)){
						// An entry is added when its closing tag is reached, using the last text the
						// parser reported. With next(), the CDATA section written by cdsect comes back
						// as a TEXT event.
						dks.add((entryText!=null)?entryText:"");
						entryText = null;
					}
				} else if(eventType == XmlPullParser.TEXT) {
					entryText = xpp.getText();
				}
				eventType = xpp.next();
			}
			return dks;
		}finally{
			stream.close();
		}
	}	
	
	
	/**
	 * Enregistre des ID de notification en attente d'autre pour 
	 * l'envoi aux serveurs
	 * 
	 * @param context le contexte Android
	 * @param ids les ID de notification à enregistrer
	 * @return <code>true</code> si l'opération s'est déroulée sans encombre
	 */
	static public synchronized boolean setPendingNotificationIds(Context context, List<String> ids) {
		boolean result = false;
		try{
			// A null or empty list clears the stored ids instead of writing a file that would hold
			// number="0" and no entries.
			if((ids!=null)&&(ids.size()!=0)){
				FileOutputStream lc_stream = context.openFileOutput(STORE_FILENAME_PENDING_NOTIFICATION_IDS,Context.MODE_PRIVATE);
				writeNotificationIdsToXmlStream(ids, lc_stream);
				SharedPreferences prefs = context.getSharedPreferences(PREFERENCE, Context.MODE_PRIVATE);
				// As with the discriminator keys, the flag is set only once the file has been
				// written without an exception.
				result = prefs.edit().putBoolean(PREF_KEY_DKS_HAS_PENDING_NOTIFICATION_IDS, true).commit();		
			}else result = clearPendingNotificationIds(context);
		}catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Lit les notification IDs enregistrées
	 * @param context le contexte Android
	 * @return un liste des notification IDs ou <code>null</code> si nulle ou
	 * si une erreur se produit
	 */
	static public synchronized List<String> getPendingNotificationIds(Context context) {
		List<String> ids = null;
		try{
			// With no saved ids the file is absent and the method returns null.
			FileInputStream lc_stream = context.openFileInput(STORE_FILENAME_PENDING_NOTIFICATION_IDS);
			ids = readNotificationIdsFromXmlStream(lc_stream);
		}catch (Exception e) {
			e.printStackTrace();
		}
		return ids;
	}	
	
	/**
	 * Indique si des notifications IDs sont enregistrés en attente d'envoi au serveur.
	 * 
	 * @param context le contexte Android
	 * @return <code>true</code> si des notifications IDs sont enregistrés 
	 * en attente d'envoi au serveur.
	 */
	static public synchronized boolean hasPendingNotificationIds(Context context) {
		SharedPreferences prefs = context.getSharedPreferences(PREFERENCE, Context.MODE_PRIVATE);
		// The flag defaults to false and is set only by setPendingNotificationIds.
		return prefs.getBoolean(PREF_KEY_DKS_HAS_PENDING_NOTIFICATION_IDS, false);
	}
	
	/**
	 * Permet d'effacer les notification IDs enregistrées
	 * précédemment
	 * 
	 * @param context le contexte Android
	 */
	static public synchronized boolean clearPendingNotificationIds(Context context) {
		SharedPreferences prefs = context.getSharedPreferences(PREFERENCE, Context.MODE_PRIVATE);
		boolean success = prefs.edit().remove(PREF_KEY_DKS_HAS_PENDING_NOTIFICATION_IDS).commit();
		// The ids file is deleted only after the flag removal has been committed.
		if(success) context.deleteFile(STORE_FILENAME_PENDING_NOTIFICATION_IDS);
		return success;
	}
	
	
	/**
	 * Permet d'enregistrer l'ID de l'enregistrement associé au SDK Android par le serveur mobile
	 * 
	 * @param context le contexte Android
	 * @param serverRegistrationId l'ID d'enregistrement renvoyé par le serveur mobile
	 */
	public static void setServerRegistrationId(Context context, String serverRegistrationId) {
        // Unlike most methods here, this one is not synchronized, and the result of commit is not
        // returned to the caller.
        SharedPreferences prefs = context.getSharedPreferences(PREFERENCE, Context.MODE_PRIVATE);
        prefs.edit().putString(PREF_KEY_INFO_SERVER_REGISTRATION_ID, serverRegistrationId).commit();
	}
	/**
	 * Permet de retrouver la valeur de l'ID d'enregistrement associée au SDK Android telle que relevée auprès du serveur mobile
	 * 
	 * @param context le contexte Android
	 * @return la valeur de l'ID renvoyée par le serveur mobile ou <code>null</code> si aucune n'est enregistrée
	 */
	public static String getServerRegistrationId(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFERENCE, Context.MODE_PRIVATE);
		// This returns null until setServerRegistrationId has stored a value.
		return prefs.getString(PREF_KEY_INFO_SERVER_REGISTRATION_ID,null);
	}
	
	
	/**
	 * This is a snapshot read from the preferences once, at construction. Later calls to
	 * setLastSentAppInfoParameters do not change an instance that already exists.
	 */
	private static class StoredSendAppInfo implements YNPSendAppInfoRequest.SendAppInfoRequestRequestParameterProvider {
		 
		private String device;
		private String language;
		private String userID;
		private String phoneOsVersion;
		private TimeZone timezone;
		private Date timezoneReferenceDate;
		private String token;
		private String applicationName;
		private String applicationRelease;
		private String libVersion;
		private String phoneId;
		private String plateform;
		

		public StoredSendAppInfo (SharedPreferences prefs) {
			device = prefs.getString(PREF_KEY_INFO_DEVICE, null);
			language = prefs.getString(PREF_KEY_INFO_LANGUAGE, null);
			userID = prefs.getString(PREF_KEY_INFO_USER_ID, null);
			phoneOsVersion = prefs.getString(PREF_KEY_INFO_PHONE_OS_VERSION, null);
			String lc_id = prefs.getString(PREF_KEY_INFO_TIMEZONE, null);
			// TimeZone.getTimeZone falls back to GMT for an ID it does not recognise, so a stored
			// ID always yields a TimeZone object.
			timezone =  (lc_id!=null)?TimeZone.getTimeZone(lc_id):null;
			// When no reference date was stored, the current time is used instead, so
			// getTimeZoneReferenceDate on a stored snapshot never returns null.
			timezoneReferenceDate = (prefs.contains(PREF_KEY_INFO_TIMEZONE_DATE_REFERENCE))?new Date(prefs.getLong(PREF_KEY_INFO_TIMEZONE_DATE_REFERENCE, 0)):new Date();
			token =  prefs.getString(PREF_KEY_INFO_TOKEN, null);
			applicationName =  prefs.getString(PREF_KEY_INFO_APPLICATION_NAME, null);
			applicationRelease =  prefs.getString(PREF_KEY_INFO_APPLICATION_RELEASE, null);
			libVersion =  prefs.getString(PREF_KEY_INFO_LIB_VERSION, null);
			phoneId =  prefs.getString(PREF_KEY_INFO_PHONE_ID, null);
			plateform =  prefs.getString(PREF_KEY_INFO_PLATEFORM, null);
		}
		
		/* (non-Javadoc)
		 * @see fr.seldavia.ynp.androidlib.net.YNPSendAppInfoRequest.SendAppInfoRequestRequestParameterProvider#getDevice()
		 */
		@Override
		public String getDevice() {
			return device;
		}

		/* (non-Javadoc)
		 * @see fr.seldavia.ynp.androidlib.net.YNPSendAppInfoRequest.SendAppInfoRequestRequestParameterProvider#getLanguage()
		 */
		@Override
		public String getLanguage() {
			return language;
		}

		/* (non-Javadoc)
		 * @see fr.seldavia.ynp.androidlib.net.YNPSendAppInfoRequest.SendAppInfoRequestRequestParameterProvider#getUserID()
		 */
		@Override
		public String getUserID() {
			return userID;
		}

		/* (non-Javadoc)
		 * @see fr.seldavia.ynp.androidlib.net.YNPSendAppInfoRequest.SendAppInfoRequestRequestParameterProvider#getPhoneOsVersion()
		 */
		@Override
		public String getPhoneOsVersion() {
			return phoneOsVersion;
		}

		/* (non-Javadoc)
		 * @see fr.seldavia.ynp.androidlib.net.YNPSendAppInfoRequest.SendAppInfoRequestRequestParameterProvider#getTimeZone()
		 */
		@Override
		public TimeZone getTimeZone() {
			return timezone;
		}

		/* (non-Javadoc)
		 * @see fr.seldavia.ynp.androidlib.net.YNPSendAppInfoRequest.SendAppInfoRequestRequestParameterProvider#getTimeZoneReferenceDate()
		 */
		@Override
		public Date getTimeZoneReferenceDate() {
			return timezoneReferenceDate;
		}

		/* (non-Javadoc)
		 * @see fr.seldavia.ynp.androidlib.net.YNPSendAppInfoRequest.SendAppInfoRequestRequestParameterProvider#getToken()
		 */
		@Override
		public String getToken() {
			return token;
		}

		/* (non-Javadoc)
		 * @see fr.seldavia.ynp.androidlib.net.YNPSendAppInfoRequest.SendAppInfoRequestRequestParameterProvider#getApplicationName()
		 */
		@Override
		public String getApplicationName() {
			return applicationName;
		}

		/* (non-Javadoc)
		 * @see fr.seldavia.ynp.androidlib.net.YNPSendAppInfoRequest.SendAppInfoRequestRequestParameterProvider#getApplicationRelease()
		 */
		@Override
		public String getApplicationRelease() {
			return applicationRelease;
		}

		/* (non-Javadoc)
		 * @see fr.seldavia.ynp.androidlib.net.YNPSendAppInfoRequest.SendAppInfoRequestRequestParameterProvider#getPhoneID()
		 */
		@Override
		public String getPhoneID() {
			return phoneId;
		}

		/* (non-Javadoc)
		 * @see fr.seldavia.ynp.androidlib.net.YNPSendAppInfoRequest.SendAppInfoRequestRequestParameterProvider#getPlatform()
		 */
		@Override
		public String getPlatform() {
			return plateform;
		}

		/* (non-Javadoc)
		 * @see fr.seldavia.ynp.androidlib.net.YNPSendAppInfoRequest.SendAppInfoRequestRequestParameterProvider#getOldPhoneID()
		 */
		@Override
		public String getOldPhoneID() {
			// No old phone ID is ever stored, so a rebuilt snapshot always reports null here.
			return null;
		}

		/* (non-Javadoc)
		 * @see fr.seldavia.ynp.androidlib.net.YNPSendAppInfoRequest.SendAppInfoRequestRequestParameterProvider#isIgnore()
		 */
		@Override
		public boolean isIgnore() {
			// A stored snapshot always reports false, since the ignore state is not persisted.
			return false;
		}

		/* (non-Javadoc)
		 * @see fr.seldavia.ynp.androidlib.net.YNPSendAppInfoRequest.SendAppInfoRequestRequestParameterProvider#getLibVersion()
		 */
		@Override
		public String getLibVersion() {
			return libVersion;
		}
	}
}
