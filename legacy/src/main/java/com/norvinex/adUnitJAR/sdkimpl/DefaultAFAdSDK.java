package com.norvinex.adUnitJAR.sdkimpl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.norvinex.adUnitJAR.adUnit.AFAdRequest;
import com.norvinex.adUnitJAR.adUnit.AFImageRequest;
import com.norvinex.adUnitJAR.adUnit.AFImageRequestEvents;
import com.norvinex.adUnitJAR.adUnit.Ad;
import com.norvinex.adUnitJAR.adUnit.AdUnit;
import com.norvinex.adUnitJAR.display.AFSashimiView;
import com.norvinex.adUnitJAR.display.AFSushiView;
import com.norvinex.adUnitJAR.exceptions.AFAdAlreadyDisplayedException;
import com.norvinex.adUnitJAR.exceptions.AFAdDownloadCancelledException;
import com.norvinex.adUnitJAR.exceptions.AFAdMaxDownloadRetriesExceedException;
import com.norvinex.adUnitJAR.exceptions.AFNoInternetException;
import com.norvinex.adUnitJAR.exceptions.AfAdRequestBadCallException;
import com.norvinex.adUnitJAR.sdk.AFAdSDK;
import com.norvinex.adUnitJAR.sdk.AFAdSDKEventsDelegate;
import com.norvinex.adUnitJAR.sdk.AFAdSDKSashimiView;
import com.norvinex.adUnitJAR.utils.AFAdSDKMsgs;
import com.norvinex.adUnitJAR.utils.AFNetwork;
import com.norvinex.adUnitJAR.utils.AFURL;
import com.norvinex.adUnitJAR.utils.AFUtils;
import com.norvinex.appbooster.jar.af_AdvertisingIdClient;
import com.norvinex.appbooster.jar.af_NotificationsManager;
import com.norvinex.appbooster.jar.tools.af_Network;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Constructor;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Queue;
import java.util.TimerTask;
import java.util.UUID;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Default implementation of {@link AFAdSDK}.
 */
public class DefaultAFAdSDK implements AFAdSDK, AFAdSDKDownloadEvents, AFAdSDKPrivateDownloadEvents,
		AFAdSDKPrivateAdDisplayEvents {
	/**
	 * Seconds quoted in the download failure messages as the retry interval.
	 */
	private static final int DOWNLOAD_RETRY_INTERVAL_SECONDS = 5;
	/**
	 * A download failure count above this value makes onDownloadFailure throw
	 * AFAdMaxDownloadRetriesExceedException.
	 */
	private static final int DOWNLOAD_MAX_FAILED_RETRIES = 10;
	/**
	 * Starting value of both download intervals, used until an ad unit supplies its own TTL.
	 */
	private static final int DEFAULT_ADUNIT_TTL_SECONDS = 10;
	/**
	 * Period of the events publisher scheduled in onStart. The first run starts with no delay.
	 */
	private static final int ADEVENTS_PUBLISH_INTERVAL_SECONDS = 15;
	/**
	 * Period of the app installs verifier scheduled in onStart. The first run starts with no
	 * delay.
	 */
	private static final int APPINSTALLS_VERIFY_INTERVAL_SECONDS = 45;
	/**
	 * Maximum number of pending events moved into one payload. For example, 45 pending events are
	 * sent as 30 and then 15.
	 */
	private static final int MAX_EVENTS_PER_PAYLOAD = 30;
	private static final String CLASS_TAG = "DefaultAFAdSDK";
	// Class-specific fields
	private Context mContext;
	private String apiKey;
	/** @see #onDownloadSuccess(String) */
	private AdUnit adUnit;
	/** Getter for {@link #adUnit}. Synchronizes on this. */
	public synchronized AdUnit getAdUnit() {
		return adUnit;
	}
	/**
	 * Setter for {@link #adUnit}. Synchronizes on this.<br/>
	 * Every time {@link #adUnit} instance is set, {@link #areAdsLoaded} is
	 * computed, and, depending on its value, custom callbacks are called in
	 * {@link #adEventsDelegate} interface implementation.
	 */
	private synchronized AFAdSDK setAdUnit(AdUnit adUnit) {
		// Assigned before any check, so a null ad unit clears the field but leaves areAdsLoaded
		// and the intervals unchanged.
		this.adUnit = adUnit;
		/**
		 * Handle the case where downloaded ad unit has ads
		 */
		if( this.adUnit != null ){
			List<Ad> downloadedAds = this.adUnit.getAds();
			if( downloadedAds != null ){
				Log.d(CLASS_TAG,String.format(AFAdSDKMsgs.AFSDKGenericVarValueAsString.getDescription(),
						"downloadJSonStr",AFUtils.asJSonStr(adUnit)));
				int nAds = this.adUnit.getAds().size();
				Log.d(CLASS_TAG,String.format(AFAdSDKMsgs.AFSDKMsgNumberOfAds.getDescription(),nAds));
				
				// An ad unit with an empty ads list leaves areAdsLoaded as it was and fires no
				// callback.
				if(0<nAds){
					this.areAdsLoaded = true;
					if( this.adEventsDelegate != null ){
						this.adEventsDelegate.onAdsLoaded();
					}
					// CB: ads loaded
					if (this.jniFeaturesEnabled) {
						// Event code 1 reports "ads loaded" to native code.
						afadunitnative.onSdkEvent(1);
					}
				}
			}
			/**
			 *  The parsed ad unit holds no ads list
			 */
			else{
				this.areAdsLoaded = false;
				Log.d(CLASS_TAG,AFAdSDKMsgs.AFSDKMsgJSONParseResultedInNullObject.getDescription());
			}
			// The old interval is saved before the new TTL replaces it. For example, TTL 60 after
			// the default 10 gives previous 10 and current 60.
			previousDownloadInterval = currentDownloadInterval;
			currentDownloadInterval = this.adUnit.getTtl();
		}
		return this;
	}
	private String downloadURL;
	/**
	 * Advertising ID of the device, or a generated device UUID when not available
	 */
	private String mDeviceUUID = "";
	/**
	 * Empty until the background thread started in init() sets it, so early callers get "".
	 */
	public String getDeviceID(){
		return( this.mDeviceUUID );
	}
	/**
	 * Features enabled by {@link #prepare(Context)}
	 */
	private List<AFSDKFeature> mFeatures;
	/**
	 * @see #mFeatures
	 */
	private boolean mEngagementEnabled;
	/**
	 * @see #mFeatures
	 */
	private boolean mMonetizationEnabled;
	/**
	 * Set once {@link #prepare(Context)} has run, so that it only runs once
	 */
	private boolean isPrepared;
	/**
	 * Getter for {@link #isInitialized} field.
	 */
	@Override
	public boolean isInitialized() {
		return( this.isInitialized );
	}
	/**
	 * Mark when the SDK has reported internally that initialization of ad unit
	 * instance is successfully completed.<br/>
	 * This internal state will then trigger the user delegate's callback
	 * {@link AFAdSDKEventsDelegate#onAdUnitInitialized()} - see {@link #setInitialized()} method.
	 */
	private boolean isInitialized;
	/**
	 * Setter for {@link #isInitialized} field, also triggers the delegate's
	 * {@link AFAdSDKEventsDelegate#onAdUnitInitialized()} callback.
	 */
	private void setInitialized() {
		this.isInitialized = true;
		/**
		 * Order is important. Turn first the flag to state isInitialized true,
		 * and then trigger callback {@link AFAdSDKEventsDelegate#onAdUnitInitialized()}.
		 */
		if (this.adEventsDelegate != null) {
			this.adEventsDelegate.onAdUnitInitialized();
		}
		// CB: SDK initialized
		if (this.jniFeaturesEnabled) {
			afadunitnative.onSdkEvent(2);
		}
	}
	/**
	 * Flag that AdUnit has attempted lib initialization at least once.
	 * @see #onLibInitTaskFailure(Exception)
	 * @see #onLibInitTaskSuccess()
	 */
	private boolean isLibInitCompleted ;
	/**
	 * Mark when the SDK has reported internally that the ad unit has
	 * downloaded ads payload.<br/>
	 * This internal state will then trigger the user delegate's callback
	 * {@link AFAdSDKEventsDelegate#onAdsLoaded()} - see {@link #setAdUnit(AdUnit)} method.
	 * <br/>
	 * @see #adUnit <p/>
	 * Default is false.
	 */
	private boolean areAdsLoaded ;
	/**
	 * @see #isDebugModeEnabled()
	 * @see #setDebugModeEnabled(boolean)
	 */
	private boolean isDebugModeEnabled;
	/**
	 * Whether SDK events are reported to native code
	 */
	private boolean jniFeaturesEnabled;
	
	/**
	 * A queue accumulating ad requests when the SDK is not yet initialized - see {@link #onDownloadSuccess(String)}.
	 */
	private Queue<AFAdRequest> adRequestQueue ;
	/**
	 * A queue accumulating ads matching ad requests - see {@link #onDownloadSuccess(String)}.
	 */
	private Queue<Ad> matchingModalAds ;
	private Queue<Ad> matchingInStreamAds ;
	/**
	 * Ad image resources cache
	 */
	private Map<String, AFImageRequest> imageRequests = new HashMap<String, AFImageRequest>();
	/**
	 * Pending in-stream ads and modal ads
	 */
	private List<Ad> adsWaitingOnImage = new ArrayList<Ad>();
	private List<Ad> displayedInStreamAds = new ArrayList<Ad>();
	/**
	 * Active sashimi views
	 */
	private List<AFAdSDKSashimiView> activeSashimiViews = new ArrayList<AFAdSDKSashimiView>();
	/** Modal ads of the last downloaded ad unit - see {@link #onDownloadSuccess(String)}. */
	private Queue<Ad> modalAds ;
	/** In-stream ads of the last downloaded ad unit - see {@link #onDownloadSuccess(String)}. */
	private Queue<Ad> inStreamAds ;
	/** Map of registered application contexts, keyed by class name */
	private Map<String, Context> m_appContexts = new HashMap<String, Context>();
	
	private String mExtUserValue = "";
	
	private long lastDownloadStartTime;
	private long previousDownloadInterval = DEFAULT_ADUNIT_TTL_SECONDS;
	private long currentDownloadInterval = DEFAULT_ADUNIT_TTL_SECONDS;
	
	/**
	 * Boolean flag set to true when a modal ad is attempted to display.
	 * Reset to false in {@link #onModalAdFinished(long)}.
	 */
	private boolean isModalAdDisplayingNow;
	/**
	 * Sushi view of the modal ad being displayed
	 */
	private AFSushiView mModalSushiView;
	
	private boolean areInStreamAdsAvailable;
	
	private int nAdDownloadFailedTries;
	
	private AFAdSDKEventsDelegate adEventsDelegate;
	
	// engage events
	private List<TrackedEvent> mPendingEvents = new ArrayList<TrackedEvent>();
	private List<TrackedEvent> mSendingEvents = new ArrayList<TrackedEvent>();
	private boolean mIsSendingEventsNow = false;
	
	private List<TrackedAppInstall> mPendingAppInstalls = new ArrayList<TrackedAppInstall>();
	private List<TrackedAppInstall> mSendingAppInstalls = new ArrayList<TrackedAppInstall>();
	private List<TrackedAppInstall> mReportedAppInstalls = new ArrayList<TrackedAppInstall>();
	private boolean mIsSendingAppInstalls = false;
	
	
	// private helper methods (s)
	
	private String getDeviceUUID() {
		// The preference name and key must stay the same, or every device gets a new ID on the
		// next run.
		SharedPreferences settings = mContext.getSharedPreferences("kanji_device_id", Context.MODE_PRIVATE);
		String deviceIdStr = settings.getString("device_id_str", null);
		
		// initialize a default UUID
		UUID deviceUuid = UUID.randomUUID();
		
		// A stored ID is reused, so the value stays the same across launches.
		if (deviceIdStr != null) {
			// use the already saved UUID
			Log.v(CLASS_TAG, "Device ID: read from preferences");
			deviceUuid = UUID.fromString(deviceIdStr);
		}
		else {
			// new UUID, have to find out the best way to generate it
			String androidIdStr = Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
			Log.v(CLASS_TAG, "Device ID: ANDROID_ID="+androidIdStr);
			
			try {
				// A null ANDROID_ID, or this listed value, gets a random base instead of a
				// name-based UUID.
				if (androidIdStr == null || "9774d56d682e549c".equals(androidIdStr)) {
					// problematic Android ID, use a random number as the id base
					Log.v(CLASS_TAG, "Device ID: use random number");
					deviceUuid = UUID.randomUUID();
				}
				else {
					// generate some UUID from the ANDROID_ID
					Log.v(CLASS_TAG, "Device ID: use ANDROID_ID");
					// nameUUIDFromBytes is deterministic, so the same ANDROID_ID always yields the
					// same UUID, even after the preferences are cleared.
					deviceUuid = UUID.nameUUIDFromBytes(androidIdStr.getBytes("utf8"));
				}
			} catch (UnsupportedEncodingException uee) {
				// utf8 is always supported
			}
			
			// persist the UUID
			settings.edit().putString("device_id_str", deviceUuid.toString()).commit();
		}
		
		// The same canonical UUID text format that was persisted.
		return deviceUuid.toString();
	}
	
	/**
	 * Builds the ad unit download URL from the device, screen and network properties.
	 */
	public String generateURL() {
		// These defaults are sent whenever a lookup below fails, because the catch block swallows
		// every exception.
		String strDeviceLang = "";
		String strDensity = "ldpi";
		String strDeviceType = "phone";
		String strOperatorName = "";
		String strNetworkType = "";
		String strNetworkSubType = "";
		String strNetworkIsRoaming = "0";
		try {
			strDeviceLang = mContext.getResources().getConfiguration().locale.getLanguage();
			WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
			// we have a window manager at our disposal
			if (null != wm) {
				Display display = wm.getDefaultDisplay();
				// display instance ready
				if (null != display) {
					DisplayMetrics dm = new DisplayMetrics();
					display.getMetrics(dm);
					// compute screen density string
					switch (dm.densityDpi) {
					case DisplayMetrics.DENSITY_LOW:
						strDensity = "ldpi";
						break;
					case DisplayMetrics.DENSITY_MEDIUM:
						strDensity = "mdpi";
						break;
					case DisplayMetrics.DENSITY_TV:
						strDensity = "tv";
						break;
					case DisplayMetrics.DENSITY_HIGH:
						strDensity = "hdpi";
						break;
					case DisplayMetrics.DENSITY_XHIGH:
						strDensity = "xhdpi";
						break;
					case DisplayMetrics.DENSITY_400:
						strDensity = "400";
						break;
					case DisplayMetrics.DENSITY_XXHIGH:
						strDensity = "xxhdpi";
						break;
					case DisplayMetrics.DENSITY_XXXHIGH:
						strDensity = "xxxhdpi";
						break;
					default:
						break;
					}
					// do we have a phone or a tablet ?
					double xInches = Math.pow(dm.widthPixels / dm.xdpi, 2);
					double yInches = Math.pow(dm.heightPixels / dm.ydpi, 2);
					Double fInches = Math.sqrt(xInches + yInches);
					// diagonal >= 6,5" is considered tablet
					if (6.5 <= fInches && AFUtils.areLandscapeAdsAllowed()) {
						strDeviceType = "tablet";
					}
				}
			}
			// find the connected network, later checks take precedence
			ConnectivityManager connectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
			// The three loops run in a fixed order, and later matches overwrite earlier ones.
			// Wi-Fi/WiMAX wins over mobile, and mobile wins over Bluetooth.
			NetworkInfo[] networkInfo = connectivityManager.getAllNetworkInfo();
			// bluetooth
			for (int i = 0; i < networkInfo.length; i++) {
				if (networkInfo[i].getType() == ConnectivityManager.TYPE_BLUETOOTH && networkInfo[i].isConnected()) {
					strNetworkType = networkInfo[i].getTypeName();
					strNetworkSubType = networkInfo[i].getSubtypeName();
					strNetworkIsRoaming = networkInfo[i].isRoaming() ? "1" : "0";
				}
			}
			// mobile networks
			for (int i = 0; i < networkInfo.length; i++) {
				int nType = networkInfo[i].getType();
				if ((nType == ConnectivityManager.TYPE_MOBILE
						|| nType == ConnectivityManager.TYPE_MOBILE_DUN
						|| nType == ConnectivityManager.TYPE_MOBILE_HIPRI
						|| nType == ConnectivityManager.TYPE_MOBILE_MMS
						|| nType == ConnectivityManager.TYPE_MOBILE_SUPL) && networkInfo[i].isConnected()) {
					strNetworkType = networkInfo[i].getTypeName();
					strNetworkSubType = networkInfo[i].getSubtypeName();
					strNetworkIsRoaming = networkInfo[i].isRoaming() ? "1" : "0";
				}
			}
			// wifi and wimax
			for (int i = 0; i < networkInfo.length; i++) {
				int nType = networkInfo[i].getType();
				if ((nType == ConnectivityManager.TYPE_WIFI || nType == ConnectivityManager.TYPE_WIMAX)
						&& networkInfo[i].isConnected()) {
					strNetworkType = networkInfo[i].getTypeName();
					strNetworkSubType = networkInfo[i].getSubtypeName();
					strNetworkIsRoaming = networkInfo[i].isRoaming() ? "1" : "0";
				}
			}
			TelephonyManager telephonyManager = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
			strOperatorName = telephonyManager.getNetworkOperatorName();
		} catch (Exception e) {
		}
		// The shared AFURL instance is filled with placeholder values. Every placeholder is
		// replaced on each call.
		AFURL afUrl = AFURL.getInstance();
		afUrl.replaceParam("[SDK_TOKEN]", getAPIKey());
		// Must match getSDKVersion() and the sdkversion value in insertDeviceValues.
		afUrl.replaceParam("[SDK_VERSION]", "2.0.0");
		afUrl.replaceParam("[ADUNIT_VERSION]", "1.0");
		afUrl.replaceParam("[ADUNIT_DEBUG]", isDebugModeEnabled ? "1" : "0");
		afUrl.replaceParam("[APP_VERSION]", "2.0");
		afUrl.replaceParam("[DEVICE_LANG]", strDeviceLang);
		afUrl.replaceParam("[DEVICE_DATE]", new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()));
		afUrl.replaceParam("[DEVICE_BRAND]", Build.MANUFACTURER);
		afUrl.replaceParam("[DEVICE_ID_MODEL]", Build.MODEL);
		afUrl.replaceParam("[DEVICE_SCREEN_DENSITY]", strDensity);
		afUrl.replaceParam("[DEVICE_TYPE]", strDeviceType);
		// Must run after mDeviceUUID is set, otherwise the URL carries an empty device ID.
		afUrl.replaceParam("[DEVICE_ID]", mDeviceUUID);
		afUrl.replaceParam("[DEVICE_ID_IS_ADVERTISER_ID]", "0");
		afUrl.replaceParam("[DEVICE_OS]", Build.VERSION.RELEASE);
		afUrl.replaceParam("[NETWORK_PROVIDER]", strOperatorName);
		afUrl.replaceParam("[NETWORK_TYPE]", strNetworkType);
		afUrl.replaceParam("[NEWORK_SUBTYPE]", strNetworkSubType);
		afUrl.replaceParam("[NETWORK_IS_ROAMING]", strNetworkIsRoaming);
		return afUrl.generateURL();
	}
	
	@Override
	public void trackEvent(int nEventType, Map<String, String> parameters) {
		Log.d(CLASS_TAG, "track event "+nEventType+", parameters: "+parameters);
		// Each new event is written to disk right away, so it survives the process being killed
		// before it is published.
		synchronized (this) {
			mPendingEvents.add(new TrackedEvent(nEventType, parameters));
			saveEvents();
		}
	}
	
	/**
	 * Queues an app install to be reported once the app's package is detected
	 * as installed on the device - see {@link #verifyAppInstalls()}.<br/>
	 * An app already reported as installed is not queued again.
	 */
	public void trackAppInstall(long appId, String appPackageName) {
		Log.d(CLASS_TAG, "track install of "+appPackageName);
		synchronized (this) {
			boolean bAlreadyInstalled = false;			
			// Duplicates are detected by package name only. An install already reported is never
			// queued again.
			for( int i=0; i<mReportedAppInstalls.size(); i++ ) {
				try {
					TrackedAppInstall reportedApp = mReportedAppInstalls.get(i);
					if( reportedApp.getAppPackageName().equals(appPackageName)) {
						bAlreadyInstalled = true;
					}
				} catch (Exception e) {
				}
			}
			// check already marked to be installed
			if( bAlreadyInstalled ) {
				Log.d(CLASS_TAG, "app "+appPackageName+" already reported as installed");
			}
			// record event or install
			else {
				mPendingAppInstalls.add(new TrackedAppInstall(appId, appPackageName));
				saveEvents();
			}
		}
	}
	
	private void loadEvents() {
		synchronized (this) {
			Log.d(CLASS_TAG, "reload pending events and app installs");
			if( mContext != null ) {
				// load events
				FileInputStream fis = null;
				try {
					fis = mContext.openFileInput("events.ser");
					ObjectInputStream ois = new ObjectInputStream(fis);
					// The read order must match the write order in saveEvents: pending, then
					// sending.
					mPendingEvents = (List<TrackedEvent>) ois.readObject();
					mSendingEvents = (List<TrackedEvent>) ois.readObject();
					ois.close();
				} catch (FileNotFoundException fnfe) {
					Log.d(CLASS_TAG, "no events stored");
				} catch (Exception e) {
					Log.d(CLASS_TAG, "exception loading events: "+e.toString());
					e.printStackTrace();
				} finally {
					AFUtils.closeQuietly(fis);
				}
				// load tracked installs
				fis = null;
				try {
					fis = mContext.openFileInput("trkapps.ser");
					ObjectInputStream ois = new ObjectInputStream(fis);
					// The read order must match saveEvents: pending, sending, then reported.
					mPendingAppInstalls = (List<TrackedAppInstall>) ois.readObject();
					mSendingAppInstalls = (List<TrackedAppInstall>) ois.readObject();
					mReportedAppInstalls = (List<TrackedAppInstall>) ois.readObject();
					ois.close();
				} catch (FileNotFoundException fnfe) {
					Log.d(CLASS_TAG, "no tracked apps stored");
				} catch (Exception e) {
					Log.d(CLASS_TAG, "exception loading tracked app installs: "+e.toString());
					e.printStackTrace();
				} finally {
					AFUtils.closeQuietly(fis);
				}
				// If a read fails partway, some lists hold reloaded data and others keep their
				// in-memory contents.
				Log.d(CLASS_TAG, "reloaded "+mPendingEvents.size()+" pending events");
				Log.d(CLASS_TAG, "reloaded "+mSendingEvents.size()+" sending events");
				Log.d(CLASS_TAG, "reloaded "+mPendingAppInstalls.size()+" pending installs");
				Log.d(CLASS_TAG, "reloaded "+mSendingAppInstalls.size()+" sending installs");
				Log.d(CLASS_TAG, "reloaded "+mReportedAppInstalls.size()+" reported installs");
			}
			else {
				Log.d(CLASS_TAG, "context is null, not reloading events and app installs");
			}
		}
	}
	private void saveEvents() {
		synchronized (this) {
			if( mContext != null ) {
				// save events
				FileOutputStream fos = null;
				try {
					// MODE_PRIVATE replaces the whole file on each save, so the file always
					// reflects the current lists.
					fos = mContext.openFileOutput("events.ser", Context.MODE_PRIVATE);
					ObjectOutputStream oos = new ObjectOutputStream(fos);
					oos.writeObject(mPendingEvents);
					oos.writeObject(mSendingEvents);
					oos.close();
				} catch (Exception e) {
					Log.d(CLASS_TAG, "exception saving events: "+e.toString());
					e.printStackTrace();
				} finally {
					AFUtils.closeQuietly(fos);
				}
				// save tracked installs
				fos = null;
				try {
					fos = mContext.openFileOutput("trkapps.ser", Context.MODE_PRIVATE);
					ObjectOutputStream oos = new ObjectOutputStream(fos);
					oos.writeObject(mPendingAppInstalls);
					oos.writeObject(mSendingAppInstalls);
					oos.writeObject(mReportedAppInstalls);
					oos.close();
				} catch (Exception e) {
					Log.d(CLASS_TAG, "exception saving tracked app installs: "+e.toString());
					e.printStackTrace();
				} finally {
					AFUtils.closeQuietly(fos);
				}
			}
		}
	}
	/** @see #mEventsPublisher */
	public void publishEvents() {
		synchronized (this) {
			// have at least one event and not currently sending events
			if( mContext != null && AFNetwork.checkInternetConnection(mContext) && !mIsSendingEventsNow ) {
				// first send pending events
				if( mSendingEvents.isEmpty()) {
					// copy only up to MAX_EVENTS_PER_PAYLOAD
					for( int i=0; !mPendingEvents.isEmpty() && i<MAX_EVENTS_PER_PAYLOAD; i++) {
						// remove event first
						TrackedEvent pendingEvent = mPendingEvents.get(0);
						// Taking items from the head keeps the events in the order they were
						// tracked.
						mPendingEvents.remove(0);
						mSendingEvents.add(pendingEvent);
					}
				}
				// send events
				if (!mSendingEvents.isEmpty()) {
					// The batch is persisted in the sending list before the request, so a crash
					// during the send keeps it for a retry.
					saveEvents();
					// Set under the lock, before the task starts, so the next scheduled tick
					// cannot start a second send.
					mIsSendingEventsNow = true;
					new sendAdEventsAsyncTask().execute();
				}
			}
		}
	}
	/** @see #mAppInstallsVerifier */
	public void verifyAppInstalls() {
		synchronized (this) {
			// check if anything new installed
			Log.d(CLASS_TAG, "verify app installs");
			if( mContext != null && AFNetwork.checkInternetConnection(mContext) && !mIsSendingAppInstalls ) {
				// request android apps list from android system
				if( mSendingAppInstalls.isEmpty()) {
					// build hash map of installed
					HashMap<String, Integer> appsMap = new HashMap<String, Integer>();
					Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
					mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
					// Only packages with a launcher activity are detected as installed.
					List<ResolveInfo> appsList = mContext.getPackageManager().queryIntentActivities(mainIntent, 0);
					for (int i = 0; i < appsList.size(); i++) {
						appsMap.put(appsList.get(i).activityInfo.applicationInfo.packageName, 1);
					}
					// check for installed apps
					for( int i=0; i<mPendingAppInstalls.size() && mSendingAppInstalls.isEmpty(); i++ ) {
						try {
							TrackedAppInstall pendingApp = mPendingAppInstalls.get(i);
							// check if found an app package installed
							if( appsMap.containsKey(pendingApp.getAppPackageName()) ) {
								Log.e(CLASS_TAG, " app package installed: "+pendingApp.getAppPackageName());
								// Removing at index i is safe here only because the loop stops
								// right after it.
								mPendingAppInstalls.remove(i);
								mSendingAppInstalls.add(pendingApp);
							}
						} catch (Exception e) {
						}
					}
				}
				// send installed
				if (!mSendingAppInstalls.isEmpty()) {
					saveEvents();
					mIsSendingAppInstalls = true;
					// The in-flight flag is cleared by the task on every outcome it handles, which
					// allows the next verification round.
					new sendAppInstallsAsyncTask().execute();
				}
			}
		}
	}
	/** @see #publishEvents() */
	public class sendAdEventsAsyncTask extends AsyncTask<Object, Void, Void> {
		@Override
		protected Void doInBackground(Object... params) {
			try {
				List<NameValuePair> values = new ArrayList<NameValuePair>();
				synchronized (DefaultAFAdSDK.this) {
					// check anything to send
					if( mSendingEvents == null || mSendingEvents.isEmpty() ) {
						// Nothing in the sending list means nothing is posted, and the in-flight
						// flag is left as is.
						return null;
					}
					// insert common values
					values = insertDeviceValues(values);
					// encode events
					JSONArray eventsArray = new JSONArray();
					try {
						// The time is in seconds, and "t" is sent as the difference between now
						// and the event timestamp.
						long time = System.currentTimeMillis() / 1000;
						for (TrackedEvent event : mSendingEvents) {
							JSONObject eventJson = new JSONObject();
							eventJson.put("e", event.getEventType());
							eventJson.put("t", time - event.getTimestamp());
							eventJson.put("ta", event.getParameters().get("target_app_id"));
							eventJson.put("campaignid", event.getParameters().get("campaign_id"));
							eventJson.put("fmt", event.getParameters().get("ad_format"));
							eventsArray.put(eventJson);
						}
					} catch (Exception e) {
						Log.e(CLASS_TAG, "exception packaging ad event: " + e.toString());
					}
					values.add(new BasicNameValuePair("events", eventsArray.toString()));
				}
				// send to webservice and retrieve reply
				Log.e(CLASS_TAG, "send ad events to webservice");
				String ret = af_Network.postRequest("https://events.adsdk.example/ws/sdk/generic/v2/processevents.php", values);
				// Only the exact reply "ACK" counts as success. A null reply counts as failure.
				if( ret != null && !ret.equals("ACK") ) {
					Log.e(CLASS_TAG, "webservice responded: "+ret);
				}
				if( ret != null && ret.equals("ACK") ) {
					synchronized (DefaultAFAdSDK.this) {
						// consider events are sent, they can be cleared from storage
						mSendingEvents.clear();
						// save the file now
						saveEvents();
						mIsSendingEventsNow = false;
						Log.e(CLASS_TAG, "ad events sent successfully");
					}
				}
				else {
					synchronized (DefaultAFAdSDK.this) {
						// events stay in the sending list and are retried on next publish
						mIsSendingEventsNow = false;
					}
				}
			} catch (RuntimeException rte) {
				Log.e(CLASS_TAG, "exception publishing ad events: "+rte.toString());
			}
			return null;
		}
	}
	
	/** @see #verifyAppInstalls() */
	public class sendAppInstallsAsyncTask extends AsyncTask<Object, Void, Void> {
		@Override
		protected Void doInBackground(Object... params) {
			try {
				// get screen density string and device type
				String strDensity = "ldpi";
				String strDeviceType = "phone";
				try {
					WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
					// we have a window manager at our disposal
					if (null != wm) {
						Display display = wm.getDefaultDisplay();
						// display instance ready
						if (null != display) {
							DisplayMetrics dm = new DisplayMetrics();
							display.getMetrics(dm);
							// compute screen density string
							int nDensityDpi = dm.densityDpi;
							switch (nDensityDpi) {
							case DisplayMetrics.DENSITY_LOW:
								strDensity = new String("ldpi");
								break;
							case DisplayMetrics.DENSITY_MEDIUM:
								strDensity = new String("mdpi");
								break;
							case DisplayMetrics.DENSITY_HIGH:
								strDensity = new String("hdpi");
								break;
							case DisplayMetrics.DENSITY_XHIGH:
								strDensity = new String("xhdpi");
								break;
							case DisplayMetrics.DENSITY_400:
								strDensity = new String("400");
								break;
							case DisplayMetrics.DENSITY_XXHIGH:
								strDensity = new String("xxhdpi");
								break;
							case DisplayMetrics.DENSITY_XXXHIGH:
								strDensity = new String("xxxhdpi");
								break;
							case DisplayMetrics.DENSITY_TV:
								strDensity = new String("tv");
								break;
							}
							// do we have a phone or a tablet ?
							double xInches = Math.pow(dm.widthPixels / dm.xdpi, 2);
							double yInches = Math.pow(dm.heightPixels / dm.ydpi, 2);
							Double fInches = Math.sqrt(xInches + yInches);
							// diagonal >= 6,5" is considered tablet
							if (6.5 <= fInches && AFUtils.areLandscapeAdsAllowed()) {
								strDeviceType = new String("tablet");
							}
						}
					}
				} catch (Exception e) {
				}
				// build request URL
				String url = null;
				synchronized (DefaultAFAdSDK.this) {
					// check anything to send
					if( mSendingAppInstalls == null || mSendingAppInstalls.isEmpty() ) {
						return null;
					}
					// build URL to send install event to
					url = "https://callback.adsdk.example/callback.php?source=sdk&auto=1&appid="+mSendingAppInstalls.get(0).getAppId()+"&"+
							"idfa="+mDeviceUUID+"&"+
							"d_n="+strDeviceType+";"+strDensity;
				}
				// send to webservice and retrieve reply
				Log.e(CLASS_TAG, "send app install to webservice");
				String ret = af_Network.getRequest(url);
				// Only the exact reply "OK" counts as success.
				if( ret != null && !ret.equals("OK") ) {
					Log.e(CLASS_TAG, "webservice responded: "+ret);
				}
				if( ret != null && ret.equals("OK") ) {
					synchronized (DefaultAFAdSDK.this) {
						// take package name out of it
						boolean bAlreadyListed = false;
						// The install is added to the reported list only if its package is not
						// already listed, so trackAppInstall ignores it later.
						for( int i=0; !bAlreadyListed && i<mReportedAppInstalls.size(); i++ ) {
							try {
								TrackedAppInstall reportedApp = mReportedAppInstalls.get(i);
								if( reportedApp.getAppPackageName().equals(mSendingAppInstalls.get(0).getAppPackageName())) {
									bAlreadyListed = true;
								}
							} catch (Exception e) {
							}
						}
						if( !bAlreadyListed ) {
							mReportedAppInstalls.add(mSendingAppInstalls.get(0));
						}
						// consider app installs are sent, they can be cleared from storage
						mSendingAppInstalls.remove(0);
						// save the file now
						saveEvents();
						mIsSendingAppInstalls = false;
						Log.e(CLASS_TAG, "app installs sent successfully");
					}
				}
				else {
					synchronized (DefaultAFAdSDK.this) {
						// The install stays at the head of the sending list and is retried on the
						// next round.
						mIsSendingAppInstalls = false;
						Log.e(CLASS_TAG, "error sending app installs, will retry");
					}
				}
			} catch (RuntimeException rte) {
				Log.e(CLASS_TAG, "exception publishing app install: "+rte.toString());
			}
			return null;
		}
	}
	
	/**
	 * Appends the common device fields to values and returns the same list.
	 */
	private List<NameValuePair> insertDeviceValues(List<NameValuePair> values) {
		//	get screen density string and device type
		String strDensity = "ldpi";
		String strDeviceType = "phone";
		try {
			WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
			// we have a window manager at our disposal
			if (null != wm) {
				Display display = wm.getDefaultDisplay();
				// display instance ready
				if (null != display) {
					DisplayMetrics dm = new DisplayMetrics();
					display.getMetrics(dm);
					// compute screen density string
					int nDensityDpi = dm.densityDpi;
					switch (nDensityDpi) {
					case DisplayMetrics.DENSITY_LOW:
						strDensity = new String("ldpi");
						break;
					case DisplayMetrics.DENSITY_MEDIUM:
						strDensity = new String("mdpi");
						break;
					case DisplayMetrics.DENSITY_HIGH:
						strDensity = new String("hdpi");
						break;
					case DisplayMetrics.DENSITY_XHIGH:
						strDensity = new String("xhdpi");
						break;
					case DisplayMetrics.DENSITY_400:
						strDensity = new String("400");
						break;
					case DisplayMetrics.DENSITY_XXHIGH:
						strDensity = new String("xxhdpi");
						break;
					case DisplayMetrics.DENSITY_XXXHIGH:
						strDensity = new String("xxxhdpi");
						break;
					case DisplayMetrics.DENSITY_TV:
						strDensity = new String("tv");
						break;
					}
					// do we have a phone or a tablet ?
					double xInches = Math.pow(dm.widthPixels / dm.xdpi, 2);
					double yInches = Math.pow(dm.heightPixels / dm.ydpi, 2);
					Double fInches = Math.sqrt(xInches + yInches);
					// diagonal >= 6,5" is considered tablet
					if (6.5 <= fInches && AFUtils.areLandscapeAdsAllowed()) {
						strDeviceType = new String("tablet");
					}
				}
			}
		} catch (Exception e) {
		}
		// These keys form the device part of every events payload.
		values.add(new BasicNameValuePair("platform", "android"));
		values.add(new BasicNameValuePair("d_m", Build.MANUFACTURER + ";" + Build.MODEL));
		values.add(new BasicNameValuePair("d_n", strDeviceType + ";" + strDensity));
		values.add(new BasicNameValuePair("d_o", Build.VERSION.RELEASE));
		values.add(new BasicNameValuePair("deviceid", mDeviceUUID));
		// The same value is sent as both deviceid and idfa.
		values.add(new BasicNameValuePair("idfa", mDeviceUUID));
		values.add(new BasicNameValuePair("sdktoken", getAPIKey()));
		values.add(new BasicNameValuePair("sdkversion", "2.0.0"));
		return values;
	}
	// private helper methods (e)
	
	/**
	 * Getter for {@link #apiKey} field.<br/>
	 */
	@Override
	public String getAPIKey() {
		return( this.apiKey );
	}
	/**
	 * Setter for {@link #apiKey} field.<br/>
	 */
	@Override
	public AFAdSDK setAPIKey(String apiKey) {
		this.apiKey = apiKey;
		return( this );
	}
	
	/**
	 * Getter for {@link #isDebugModeEnabled} field.<br/>
	 */
	@Override
	public boolean isDebugModeEnabled() {
		return( this.isDebugModeEnabled );
	}
	/**
	 * Setter for {@link #isDebugModeEnabled} field.<br/>
	 */
	@Override
	public AFAdSDK setDebugModeEnabled(boolean use) {
		this.isDebugModeEnabled = use;
		return( this );
	}
	/** @see AFAdSDK#setFeatures */
	@Override
	public AFAdSDK setFeatures(List<AFSDKFeature> features) {
		this.mFeatures = features ;
		return( this );
	}
	
	/**
	 * Getter for {@link #adEventsDelegate}.<br/>
	 */
	@Override
	public AFAdSDKEventsDelegate getEventsDelegate() {
		return( this.adEventsDelegate );
	}
	/**
	 * Setter for {@link #adEventsDelegate}.<br/>
	 */
	@Override
	public AFAdSDK setEventsDelegate(AFAdSDKEventsDelegate delegate) {
		this.adEventsDelegate = delegate;
		return( this );
	}
	
	
	/**
	 * @return The version string of the SDK.
	 */
	@Override
	public String getSDKVersion() {
		// Must match the version string placed in the URL and in the event payload.
		return( new String("2.0.0") );
	}
	public class AdUnitDownloadTimerTask extends TimerTask {
		
		@Override
		public void run() {
			try {
				tryAdUnitDownload();
			} 
			catch (Exception e) {
			}
		}	
	}
	
	/** Periodic ad events publisher and app installs verifier, see {@link #onStart(Context)} */
	private ScheduledExecutorService mEventsPublisher;
	private ScheduledExecutorService mAppInstallsVerifier;
	
	private void init(Context context) {
		// store the context
		mContext = context;
		// load events
		loadEvents();
		// get device UUID
		DefaultAFAdSDK sdk = this;
		// The advertising ID lookup runs off the calling thread. The URL is built only after
		// mDeviceUUID is known.
		new Thread(
				new Runnable() {
					@Override
					public void run() {
						try {
							// The advertising ID is used first. Any exception falls back to the
							// persisted device UUID.
							af_AdvertisingIdClient.AdInfo adInfo = af_AdvertisingIdClient.getAdvertisingIdInfo(mContext);
							mDeviceUUID = adInfo.getId();
						} catch (Exception e) {
							Log.v(CLASS_TAG, "Exception using af_AdvertisingIdClient: "+e.toString());
							mDeviceUUID = getDeviceUUID();
						}
						// generate requests
						downloadURL = generateURL();
						Log.d(CLASS_TAG, AFAdSDKMsgs.AFSDKMsgInitializingAdUnitLib.getDescription()+" from "+downloadURL);
						(new AFNetwork.LibInitAsyncTask(sdk, mContext)).execute(downloadURL);
					}
				}).start();
	}
	/**
	 * New executors are created on each start. onStop shuts them down and clears them.
	 */
	@Override
	public void onStart(Context ctx) {
		Log.d(CLASS_TAG, "onStart");
		// call network subsystem
		AFNetwork.onStart(ctx, this);
		// resume engagement
		if( mEngagementEnabled ) {
			af_NotificationsManager.resume(ctx);
		}
		// a modal ad is displaying: cancel any pending dismissal so it stays on screen
		if(this.isModalAdDisplayingNow()) {
			this.mModalSushiView.onAdDismissed(false);
		}
		// schedule events publisher and app installs verifier
		mEventsPublisher = Executors.newSingleThreadScheduledExecutor();
		mEventsPublisher.scheduleAtFixedRate(
				new Runnable() {
					@Override
					public void run() {
						publishEvents();
					}
				}, 0, ADEVENTS_PUBLISH_INTERVAL_SECONDS, TimeUnit.SECONDS);
		mAppInstallsVerifier = Executors.newSingleThreadScheduledExecutor();
		mAppInstallsVerifier.scheduleAtFixedRate(
				new Runnable() {
					@Override
					public void run() {
						verifyAppInstalls();
					}
				}, 0, APPINSTALLS_VERIFY_INTERVAL_SECONDS, TimeUnit.SECONDS);
	}
	@Override
	public void onStop() {
		Log.d(CLASS_TAG, "onStop");
		AFNetwork.onStop();
		// stop watchers
		if (null != mAppInstallsVerifier) { mAppInstallsVerifier.shutdown() ; mAppInstallsVerifier = null;}
		if (null != mEventsPublisher) { mEventsPublisher.shutdown() ; mEventsPublisher = null;}
		// supend engagement
		if( mEngagementEnabled ) {
			af_NotificationsManager.pause();
		}
	}
	
	/** @see #init(Context) */
	@Override
	public void onLibInitTaskFailure(Exception ex) {
		synchronized (this) {
			// Set even on failure, so onNetworkConnectivityChange knows an attempt was made and
			// can run init again.
			this.isLibInitCompleted = true;
		}
		// The user is told only when the failure coincides with no connectivity.
		if (!AFNetwork.checkInternetConnection(mContext)) {
			
			String msg =
					AFAdSDKMsgs.AFSDKMsgExceptionDuringDownload.getDescription() + String.valueOf(ex.getMessage()).replace("%", "%%") + "," +
							AFAdSDKMsgs.AFSDKMsgNoURLReachability.getDescription();
			// The format arguments are the retry interval, the retry limit and the retries left.
			msg = String.format(
					msg,
					DOWNLOAD_RETRY_INTERVAL_SECONDS,
					DOWNLOAD_MAX_FAILED_RETRIES,
					DOWNLOAD_MAX_FAILED_RETRIES - nAdDownloadFailedTries);
			Log.e(CLASS_TAG, msg);

			// Requires mContext to be an Activity, otherwise the cast throws.
			Activity activity = (Activity) mContext;
			activity.runOnUiThread(new AFUtils.ToastMsgRunOnUIThread(activity, msg, true));
		}
	}
	
	/** @see #init(Context) */
	@Override
	public void onLibInitTaskSuccess() {
		/**
		 * Flag the SDK as initialized, then start downloading the ad unit.
		 */
		synchronized (this) {
			// Under the lock, initialized is set before lib init is marked complete, so
			// onNetworkConnectivityChange sees both flags change together.
			this.setInitialized();
			this.isLibInitCompleted = true;
		}
		
		Log.i(CLASS_TAG, "adUnitLibInit Success");
		
		/**
		 * @warning make sure method is called within try-catch block
		 */
		try {
			// tryAdUnitDownload throws when offline, which is why the call is wrapped here.
			this.tryAdUnitDownload();
		} catch (Exception e) {
			Log.i(CLASS_TAG, "Exception downloading the ads payload: " + e.toString());
		}
	}
	
	@Override
	public void onNetworkConnectivityChange(boolean bConnected) {
		Log.d(CLASS_TAG, "network connectivity now available: "+bConnected);
		synchronized (this) {
			// Case 1: ad unit never invoked init, should try again
			if (!this.isInitialized() && this.isLibInitCompleted && bConnected) {
				Log.d(CLASS_TAG, "try initializing again");
				this.init(mContext);
			}
			// case2: initialized, but not yet ads...
			else if (this.isInitialized() && this.isLibInitCompleted &&
					null == this.adUnit && bConnected) {
				Log.d(CLASS_TAG, "try downloading ad unit again");
				/**
				 * @warning make sure method is called within try-catch block
				 */
				try {
					this.tryAdUnitDownload();
				} catch (Exception e) {
					Log.i(CLASS_TAG, "Exception downloading the ads payload: " + e.toString());
				}
			}
		}
	}
	
	/**
	 * Creates the SDK with engagement and monetization features selected.
	 */
	public DefaultAFAdSDK() {
		// Both features are selected by default. setFeatures can replace them before prepare runs.
		this.mFeatures = Arrays.asList(AFSDKFeature.AFSDKFeatureEngage, AFSDKFeature.AFSDKFeatureMonetization);
		this.isPrepared = false;
		
		this.isInitialized = false;
		this.isLibInitCompleted = false;

		this.areAdsLoaded = false;
		
		this.isDebugModeEnabled = false;
		this.jniFeaturesEnabled = false;

		// enforce creation and keeping of empty resources
		this.adRequestQueue = new ConcurrentLinkedQueue<AFAdRequest>();
		this.matchingModalAds = new ConcurrentLinkedQueue<Ad>() ;
		this.matchingInStreamAds = new ConcurrentLinkedQueue<Ad>() ;
		
		this.nAdDownloadFailedTries = 0;
		
		this.adEventsDelegate = null;
	}

	/**
	 * Enables the selected features and initializes them, only once.
	 */
	@Override
	public void prepare(Context context) {
		// Runs only on the first call. Later calls, or features set afterwards, have no effect.
		if (!this.isPrepared) {
			this.isPrepared = true;
			
			this.mEngagementEnabled = false;
			this.mMonetizationEnabled = false;
			
			for (AFSDKFeature feature : mFeatures) {
				switch (feature) {
				case AFSDKFeatureEngage:
					Log.d(CLASS_TAG, "engagement features enabled");
					this.mEngagementEnabled = true;
					break;
				case AFSDKFeatureMonetization:
					Log.d(CLASS_TAG, "monetization features enabled");
					this.mMonetizationEnabled = true;
					break;
				default:
					break;
				}
			}

			// initialize engagement
			if (this.mEngagementEnabled) {
				af_NotificationsManager.init(context, getAPIKey(), this.mEngagementEnabled);
				// CB: engage SDK initialized
				if( af_NotificationsManager.sdkOK() ) {
					if (this.adEventsDelegate != null) {
						this.adEventsDelegate.onEngageSDKInitialized();
					}
				}
				if (this.jniFeaturesEnabled) {
					afadunitnative.onSdkEvent(3);
				}
			}
			
			// initialize monetization
			if (this.mMonetizationEnabled) {
				// Monetization starts the asynchronous ad unit flow: ID lookup, lib init, then
				// download.
				init(context);
			}
		}
	}
	
	/**
	 * Starts downloading the ad unit from {@link #downloadURL}.<br/>
	 * Throws {@link AFNoInternetException} when no network connection is available.
	 */
	private void tryAdUnitDownload() {
		Log.i(CLASS_TAG, String.format(
				AFAdSDKMsgs.AFSDKMsgTryingAdUnitDownload.getDescription()));

		// Recorded before the connectivity check, so offline attempts also update the start time.
		this.lastDownloadStartTime = System.currentTimeMillis();

		/**
		 * Check if some network connectivity, exception if not.
		 */
		if (!AFNetwork.checkInternetConnection(mContext)) {
			// Callers must catch this exception. Every call site in this class does so.
			throw new AFNoInternetException();
		}

		(new AFNetwork.DownloadAdsAsyncTask(this)).execute(downloadURL);
	}
	
	private void requestAdImageBitmaps (Ad forAd, AFImageRequestEvents listener) {
		// Image requests are cached by app ID as text. Ads for the same app share one request.
		AFImageRequest imageReq = this.imageRequests.get(Long.valueOf(forAd.getApp().getId()).toString());
		if ( null == imageReq ){
			imageReq = new AFImageRequest(mContext, forAd.getApp().getId());
			imageReq.addListener(listener);
			try {
				//	Add a download for the first screenshot in the list
				imageReq.addImageForDownload(forAd.getApp().getScreenShotURLs().get(0));
			} catch (Exception e) {
			}
			
			// A failure to add the screenshot or the icon is ignored, so the request may download
			// fewer images.
			try {
				imageReq.addImageForDownload(forAd.getApp().getIconURL());
			} catch (Exception e) {
			}
			this.imageRequests.put(Long.valueOf(forAd.getApp().getId()).toString(), imageReq);
			//	Once all downloads added to the request object, start the chain of download
			imageReq.download();
		} else {
			//	If already in use, just append new listener to the existing object if not completed
			if ( !imageReq.isCompleted() ){
				imageReq.addListener(listener);
			}
		}
	}
	
	/** @see #requestAdImageBitmaps(Ad, AFImageRequestEvents) */
	private Bitmap getAdImageBitmap(Ad ad, String imageUrl) {
		Bitmap result = null;
		AFImageRequest imageReq = this.imageRequests.get(Long.valueOf(ad.getApp().getId()).toString());
		if (null != imageReq) {
			result = imageReq.getImageBitmapForUrl(imageUrl);
		}
		// Returns null when no request exists for the app or the image is not yet available.
		return result;
	}
	
	/** @see #releaseSashimiView(AFAdSDKSashimiView) */
	private void flushAdImageBitmaps(long nAppId) {
		String strAppIdKey = Long.valueOf(nAppId).toString();
		boolean bImagesInUse = false;
		AFImageRequest imageReq = this.imageRequests.get(strAppIdKey);
		if ( null != imageReq ) {
			// Only completed requests are released, and only when no waiting ad, active view or
			// displayed ad uses the app.
			if (imageReq.isCompleted()) {
				// check app not pending for assets
				for( int i=0, nAdsToCheck=this.adsWaitingOnImage.size();
						!bImagesInUse && i<nAdsToCheck ; i++ ) {
					Ad checkedAd = adsWaitingOnImage.get(i);
					if ( checkedAd.getApp().getId() == nAppId ) {
						bImagesInUse = true;
					}
				}
				// check associated view not active
				for( int i=0, nAdsToCheck=this.activeSashimiViews.size();
						!bImagesInUse && i<nAdsToCheck ; i++ ) {
					AFAdSDKSashimiView checkedView = activeSashimiViews.get(i);
					if ( checkedView.getAdAppId() == nAppId ) {
						bImagesInUse = true;
					}
				}
				// check app not already displaying
				for( int i=0, nAdsToCheck=this.displayedInStreamAds.size();
						!bImagesInUse && i<nAdsToCheck ; i++ ) {
					Ad checkedAd = displayedInStreamAds.get(i);
					if ( checkedAd.getApp().getId() == nAppId ) {
						bImagesInUse = true;
					}
				}
				// release image request finally
				if( !bImagesInUse ) {
					this.imageRequests.remove(strAppIdKey);
					imageReq.finish();
				}
			}
		}
	}
	
	private void attemptModalAdDisplay(Context context, Ad ad, Bitmap iconBitmap, Bitmap screenshotBitmap) {
		synchronized (this) {
			// Only one modal ad may be on screen at a time. A second attempt throws while the flag
			// is set.
			if (this.isModalAdDisplayingNow) {
				throw new AFAdAlreadyDisplayedException();
			}
			/**
			 * Only AFFlatAdType.AFFlatAdTypeSushi is currently allowed
			 */
			if (ad.isAdFormatOfType(Ad.AFFlatAdType.AFFlatAdTypeSushi)) {
				/**
				 * Flip this state flag ON as near as possible to display time.
				 */
				this.isModalAdDisplayingNow = true;
				
				/**
				 * Create the AFSushiView instance for this display, and
				 * add it to the activity's content view as a new view.
				 */
				final Bitmap finalBitmap = screenshotBitmap;
				final AFAdSDKPrivateAdDisplayEvents adDisplayEvents = this;
				((Activity) context).runOnUiThread(
						new Runnable() {
							@Override
							public void run() {
								// The view is added on top of the activity content and fills it.
								FrameLayout.LayoutParams params =
										new FrameLayout.LayoutParams(
												FrameLayout.LayoutParams.MATCH_PARENT,
												FrameLayout.LayoutParams.MATCH_PARENT,
												Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
								
								
								mModalSushiView = new AFSushiView(context, ad, iconBitmap, finalBitmap, adDisplayEvents);
								((Activity) context).addContentView(
										mModalSushiView,
										params);
							}
						}
						);
			} else {
				// CB: ad display failed
				if (adEventsDelegate != null) {
					// Formats other than sushi are reported as a bad call. Event code 7 reports
					// the display failure to native code.
					adEventsDelegate.onModalAdFailedToDisplay(AFAdSDKError.AFSDKErrorCodeAdvertisingBadCall);
				}if (this.jniFeaturesEnabled) {
					afadunitnative.onSdkEvent(7);
				}
			}
		}
	}
	
	@Override
	public void requestModalAd(AFAdSDKModalType modalType, Context sourceActivityContext) {
		// Only the sushi and uramaki modal types are accepted. Any other type throws
		// AfAdRequestBadCallException.
		if( modalType == AFAdSDKModalType.AFAdSDKModalTypeSushi ||
			modalType == AFAdSDKModalType.AFAdSDKModalTypeUraMaki ){
			
			/**
			 * Create the ad request object and fill it up while the request
			 * is valid.
			 */
			AFAdRequest adRequest = new AFAdRequest(sourceActivityContext)
					.setFlatType(Ad.getFlatAdTypeForModalAd(modalType))
					.setReqStatus(AFAdRequest.AFAdSDKRequestStatus.CREATED);
			
			// If ad request aren't initialized ...
			if (!this.isInitialized()) {
				// ... then queue the request to be processed later.
				this.adRequestQueue.add(adRequest);
				adRequest.setReqStatus(AFAdRequest.AFAdSDKRequestStatus.QUEUED);
			} else {
				/**
				 * Ad unit is initialized: when ads are loaded, take the next
				 * matching ad out and display it.
				 */
				if( this.areAdsLoaded ){
					// The matching queue is refilled only when it is empty, so leftover matches
					// from an earlier request are used first.
					if (null == this.matchingModalAds || this.matchingModalAds.isEmpty()) {
						/**
						 * Retrieve the queue of Ads matching the requested ad
						 * type for this request
						 */
						this.matchingModalAds =
								this.adUnit.findMatchingAds(adRequest);
					}
					
					// remove() throws NoSuchElementException when no ad matches. extRequestModalAd
					// maps that to -1.
					Ad ad = this.matchingModalAds.remove();
					adRequest.setReqStatus(AFAdRequest.AFAdSDKRequestStatus.DEQUEUED);
					/**
					 * Display the ad if its images are available, otherwise
					 * wait for them to be downloaded.
					 */
					if (null != ad) {
						synchronized ( this ) {
							Bitmap screenshotBitmap = null;
							Bitmap iconBitmap = null;
							try{
								int nScreenshots = ad.getApp().getScreenShotURLs().size();
								// An ad without screenshots is never displayed and never waits for
								// images.
								if ( 0 < nScreenshots){
									this.requestAdImageBitmaps( ad, this.m_modalAdImageRequestListener);
									screenshotBitmap = getAdImageBitmap(ad, ad.getApp().getScreenShotURLs().get(0));
									iconBitmap = getAdImageBitmap(ad, ad.getApp().getIconURL());
								}
							} catch (Exception exc) {
								
							}
							// The screenshot is required for display, while the icon may still be
							// null.
							if( null != screenshotBitmap ) {
								attemptModalAdDisplay(sourceActivityContext, ad, iconBitmap, screenshotBitmap);
							} else {
								// The ad is displayed later by m_modalAdImageRequestListener once
								// its images arrive.
								adsWaitingOnImage.add(ad);
							}
						}
					}
					adRequest.setReqStatus(AFAdRequest.AFAdSDKRequestStatus.TREATED);
				}
			}
		} else {
			throw new AfAdRequestBadCallException();
		}
	}
	
	AFImageRequestEvents m_modalAdImageRequestListener = new AFImageRequestEvents() {
		@Override
		public void onImageRequestSuccess(AFImageRequest request) {
			synchronized (DefaultAFAdSDK.this) {
				long appId = request.getAdAppId();
				if ( imageRequests.containsKey(Long.valueOf(appId).toString())){
					// After the removal the loop breaks at once, so the shifted indexes are never
					// used.
					for (int i = 0, nb = adsWaitingOnImage.size(); i < nb; i++) {
						Ad ad = adsWaitingOnImage.get(i);
						if( ad.getApp().getId() == request.getAdAppId() ){
							Log.d(CLASS_TAG,"image successfully downloaded for ad");
							adsWaitingOnImage.remove(ad);
							// images are ready, display the modal ad
							try{
								// mContext is used here because the context of the original
								// request is not kept.
								attemptModalAdDisplay(mContext, ad, request.getImageBitmapForUrl(ad.getApp().getIconURL())
										, request.getImageBitmapForUrl(ad.getApp().getScreenShotURLs().get(0)));
							} catch(AFAdAlreadyDisplayedException e){
								//	Ad returned to pending to be displayed on a later requestModalAd() call
								matchingModalAds.add(ad);
							} catch(Exception e){
								
							}
							break;
						}
					}
				}
			}
		}
		
		@Override
		public void onImageRequestFailure(AFImageRequest request) {
			synchronized (DefaultAFAdSDK.this) {
				long appId = request.getAdAppId();
				
				if ( imageRequests.containsKey(Long.valueOf(appId).toString())){
					for (int i = 0, nb = adsWaitingOnImage.size(); i < nb; i++) {
						Ad ad = adsWaitingOnImage.get(i);
						if( ad.getApp().getId() == request.getAdAppId() ){
							Log.d(CLASS_TAG,"failed to download image for modal ad, notify failure");
							adsWaitingOnImage.remove(ad);
							// The cache entry is dropped, so the next request for this app
							// downloads the images again.
							imageRequests.remove(Long.valueOf(appId).toString());
							//	Ad returned to pending to be retried internally next time requestModalAd() is called
							matchingModalAds.add(ad);
							// CB: ad display failed
							if (adEventsDelegate != null) {
								adEventsDelegate.onModalAdFailedToDisplay(AFAdSDKError.AFSDKErrorCodeInternetNotReachable);
							}
							// CB: failed to load modal
							if (jniFeaturesEnabled) {
								// Event code 5 reports "failed to load modal" to native code.
								afadunitnative.onSdkEvent(5);
							}
							break;
						}
					}
				}
			}
		}
	};
	
	AFImageRequestEvents m_inStreamAdImageRequestListener = new AFImageRequestEvents() {
		@Override
		public void onImageRequestSuccess(AFImageRequest request) {
			synchronized (DefaultAFAdSDK.this) {
				long appId = request.getAdAppId();
				if ( imageRequests.containsKey(Long.valueOf(appId).toString())){
					for (int i = 0, nb = adsWaitingOnImage.size(); i < nb; i++) {
						Ad ad = adsWaitingOnImage.get(i);
						if( ad.getApp().getId() == request.getAdAppId() ){
							Log.d(CLASS_TAG,"image successfully downloaded for ad");
							adsWaitingOnImage.remove(ad);
							// promote the in-stream ad
							Log.d(CLASS_TAG, "in-stream ad ready for app "+ad.getApp().getDisplayableTitle() );
							// The ad now counts as displayed, which keeps its images from being
							// flushed.
							displayedInStreamAds.add(ad);
							// promote assets
							int nActiveSashimiViews = activeSashimiViews.size();
							for( int j=0; j<nActiveSashimiViews; j++ ) {
								AFAdSDKSashimiView checkedView = activeSashimiViews.get(j);
								if( checkedView.getAdAppId() == request.getAdAppId() ) {
									Bitmap iconBitmap = getAdImageBitmap(ad, ad.getApp().getIconURL());
									Bitmap screenshotBitmap = getAdImageBitmap(ad, ad.getApp().getScreenShotURLs().get(0));
									Log.d(CLASS_TAG,"supply assets to ad for app "+ad.getApp().getDisplayableTitle());
									// Only views for the same app get the assets. Other active
									// views are left unchanged.
									checkedView.onAssetsReceived(iconBitmap, screenshotBitmap);
								}
							}
							break;
						}
					}
				}
			}
		}
		
		@Override
		public void onImageRequestFailure(AFImageRequest request) {
			synchronized (DefaultAFAdSDK.this) {
				long appId = request.getAdAppId();
				
				if ( imageRequests.containsKey(Long.valueOf(appId).toString())){
					for (int i = 0, nb = adsWaitingOnImage.size(); i < nb; i++) {
						Ad ad = adsWaitingOnImage.get(i);
						if( ad.getApp().getId() == request.getAdAppId() ){
							Log.d(CLASS_TAG, "failed to download image for in-stream ad");
							adsWaitingOnImage.remove(ad);
							imageRequests.remove(Long.valueOf(appId).toString());
							//	Ad returned to the available in-stream ads
							matchingInStreamAds.add(ad);
							break;
						}
					}
				}
			}
		}
	};
	
	/**
	 * Whether a modal ad is currently on screen, so that another ad is not
	 * displayed over it.<br/>
	 * Turned true when a modal ad display is attempted, and turned false in
	 * {@link #onModalAdFinished(long)}.
	 */
	@Override
	public boolean isModalAdDisplayingNow() {
		synchronized (this) {
			return( this.isModalAdDisplayingNow );
		}
	}
	
	/**
	 * Since it's a queue, get and remove all ad requests in one loop. Each
	 * element will be treated from the invoked method
	 * {@link AdUnit#findMatchingAds(AFAdRequest)}, and the matching ads are
	 * appended to {@link #matchingModalAds}.<br/>
	 * @return the number of matching ads appended
	 */
	private int processPendingAdRequestsInQueue() {
		Log.d(CLASS_TAG, "About to process " + this.adRequestQueue.size() + " ad requests.");
		int countNAdsReady = 0;
		int nAdRequests = 0;
		// The queue is drained completely. Each request adds all of its matches to
		// matchingModalAds.
		while (!this.adRequestQueue.isEmpty()) {
			AFAdRequest adReq = this.adRequestQueue.remove();
			adReq.setReqStatus(AFAdRequest.AFAdSDKRequestStatus.DEQUEUED);
			Log.d(CLASS_TAG, "Treating pending ad request "
					+ (nAdRequests + 1) + " from queue and finding matching ads of type " + adReq.getFlatType().name());
			Queue<Ad> adMatches = adUnit.findMatchingAds(adReq);
			Log.d(CLASS_TAG, "Found adMatches hashset of size=" + adMatches.size());
			
			for (Ad ad : adMatches) {
				Log.d(CLASS_TAG, "Adding matching ad to matching ads queue "
						+ ad.toString());
				this.matchingModalAds.add(ad);
				countNAdsReady++;
			}
			++nAdRequests;
			adReq.setReqStatus(AFAdRequest.AFAdSDKRequestStatus.TREATED);
		}
		return countNAdsReady;
	}
	
	/**
	 * Called once the download is successful. Various Ad containers are filled
	 * with various results from the downloaded data.<br/>
	 * {@link AFAdSDKDownloadEvents} interface implementation.<br/>
	 * Backend {@link AdUnit} "Ad Unit" instance is first created; examining its
	 * structure yields the various ad containers sorted by ad type.
	 * <p/>
	 * After ad containers filling up, {@link #adRequestQueue} is emptied and
	 * the pending ad requests processed - see {@link #processPendingAdRequestsInQueue()}.
	 */
	@Override
	public void onDownloadSuccess(String jSonStr) {
		Log.d(CLASS_TAG, jSonStr);
		try {
			// setAdUnit fires the ads-loaded callbacks before the containers below are read.
			this.setAdUnit(AdUnit.parseFromJSon(jSonStr));
			
			/**
			 * Ad Unit datamodel correctly instantiated, access ad containers.
			 */
			this.modalAds = this.adUnit.getModalAds();
			// The delegate is notified on every download that holds modal ads.
			if(this.modalAds.size()>0 && this.adEventsDelegate!=null){ 
				this.adEventsDelegate.onModalAdAvailable(); 
			}
			
			// CB: report Modal Ad availability
			if(this.modalAds.size()>0){ 
				// CB: Modal loaded
				if (this.jniFeaturesEnabled) {
					// Event code 4 reports "modal loaded" to native code.
					afadunitnative.onSdkEvent(4);
				}
			}

			this.inStreamAds = this.adUnit.getInStreamAds();
			if( this.inStreamAds.size() > 0 ){
				Log.d("CLASS_TAG", this.inStreamAds.size()+" in-stream ads received in ad unit");
			}
			
			// CB: report in-stream Ad availability
			if( (!this.areInStreamAdsAvailable) &&
					0 < this.inStreamAds.size() ){
				this.areInStreamAdsAvailable = true;
				if( null != this.adEventsDelegate ) {
					this.adEventsDelegate.onInStreamAdAvailable();
				}
			}
			/**
			 * Process the ad requests queued before the ads were loaded.
			 */
			Log.d(CLASS_TAG, "Examining adRequestQueue to process pending ad requests..");
			int nPendingAdRequests = this.adRequestQueue.size();
			if (!this.adRequestQueue.isEmpty()) {
				Log.d(CLASS_TAG, "Processing "+nPendingAdRequests+" pending ad requests...");
			
				int nAdsRdy = processPendingAdRequestsInQueue();
				Log.i(CLASS_TAG, nAdsRdy
						+ " ads appended to matchingModalAds queue as results of processing "
						+ nPendingAdRequests + " pending ad requests.");
				
			}
			else{
				Log.d(CLASS_TAG, "adRequestQueue has no pending ad requests..");
			}
			
		} catch (Exception e) {
			// A parse or processing failure is only printed. The failure counter is reset below
			// only if an ad unit is set.
			e.printStackTrace();
		}

		/**
		 * Reset the number of failed ad unit download tries once an ad unit
		 * is available
		 */
		if ((0 < nAdDownloadFailedTries) && (null != this.adUnit)) {
			nAdDownloadFailedTries = 0;
		}
	}
	
	@Override
	public void onDownloadFailure(int httpErrorCode) {
		// Counted before the limit check. For example, the 11th failure exceeds the limit of 10
		// and throws.
		++nAdDownloadFailedTries;
		
		/* Report unreachable network to the user */
		if (!AFNetwork.checkInternetConnection(mContext)) {
			String msg =
					AFAdSDKMsgs.AFSDKMsgDownloadFailed.getDescription() +
							"Reason httpErrorCode:" + httpErrorCode + "," +
							AFAdSDKMsgs.AFSDKMsgNoURLReachability.getDescription();

			Log.i(CLASS_TAG, String.format(
					msg,
					DOWNLOAD_RETRY_INTERVAL_SECONDS,
					DOWNLOAD_MAX_FAILED_RETRIES,
					DOWNLOAD_MAX_FAILED_RETRIES - this.nAdDownloadFailedTries));
			
			Activity activity = (Activity) mContext;
			activity.runOnUiThread(new AFUtils.ToastMsgRunOnUIThread(activity, msg, true));
		}
		
		/**
		 * Limit retries, except for the first failure when ads were already loaded.
		 */
		if (areAdsLoaded && 1 == nAdDownloadFailedTries){
		} else 
		if (DOWNLOAD_MAX_FAILED_RETRIES < (this.nAdDownloadFailedTries)) {
			Log.i(CLASS_TAG, String.format(
					AFAdSDKMsgs.AFSDKMsgMaxDownloadFailedTriesExcceded.getDescription(),
					DOWNLOAD_MAX_FAILED_RETRIES));
			
			throw new AFAdMaxDownloadRetriesExceedException();
			
		}
		/** Mark for later retries in the onNetworkConnectivityChange */
		areAdsLoaded = false;
	}
	
	@Override
	public void onDownloadTaskEnd(int httpRetCode) {
	}
	
	@Override
	public void onDownloadException(
			Exception someDownloadRelatedException) {
		/**
		 * Any important failure happens to the request, do
		 * increment a retries counter so that number of tries
		 * is not unlimited at implementation level.
		 */
		try {
			Log.e(CLASS_TAG,
					AFAdSDKMsgs.AFSDKMsgExceptionDuringDownload.getDescription()
					+ someDownloadRelatedException.getMessage());
			someDownloadRelatedException.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Every download exception counts as a failed try, reported with HTTP code 0.
			onDownloadFailure(0);
		}
	}
	
	@Override
	public void onDownloadCancelled() {
		// Propagates to whatever runs the download callback.
		throw new AFAdDownloadCancelledException();
	}
	
	
	/**
	 * Getter for {@link #areAdsLoaded} .<br/>
	 * The value is updated in {@link #onDownloadSuccess(String)}
	 * 
	 * @see AFAdSDKEventsDelegate
	 */
	@Override
	public boolean areAdsLoaded() {
		return ( this.areAdsLoaded );
	}
	
	@Override
	public boolean cancelAllPendingAdRequests(AFAdSDKModalType modalType) {
		// Removes every queued request of the given modal type. It returns false when none is
		// queued.
		boolean removed = false;
		Iterator<AFAdRequest> it = this.adRequestQueue.iterator();
		while (it.hasNext()) {
			AFAdRequest adRequest = it.next();
			if (!Ad.getFlatAdTypeForModalAd(modalType).equals(adRequest.getFlatType())) {
				continue;
			}
			it.remove();
			removed = true;
			Log.i(CLASS_TAG, String.format(
					AFAdSDKMsgs.AFSDKMsgAdRequestRemovedFromQueue.getDescription(),
					adRequest.getFlatType().name()));
			// CB: ad display failed
			if( this.adEventsDelegate != null ) {
				this.adEventsDelegate.onModalAdFailedToDisplay(AFAdSDKError.AFSDKErrorCodeAdvertisingCanceledByDeveloper);
			}
			// CB: reset Modal Ad requesting
			if (this.jniFeaturesEnabled) {
				// Event code 6 reports the reset of the modal ad request to native code.
				afadunitnative.onSdkEvent(6);
			}
		}
		if (!removed) {
			Log.i(CLASS_TAG, String.format(
					AFAdSDKMsgs.AFSDKMsgRemoveFromEmptyAdRequestQueue.getDescription()));
		}
		return removed;
	}
	
	@Override
	public boolean isAModalAdOfTypeAvailable(AFAdSDKModalType modalType) {
		boolean bAvailable = false;
		if (null != this.adUnit) {
			// This refreshes the modalAds field as a side effect.
			this.modalAds = this.adUnit.getModalAds();
			
			if( 0 < this.modalAds.size() ){
				bAvailable = this.adUnit.isAdOfTypeAvailable(Ad.getFlatAdTypeForModalAd(modalType));
			}
		}
		return bAvailable;
	}
	
	@Override
	public void onModalAdFinished(long nAppId){
		synchronized (this) {
			this.isModalAdDisplayingNow = false;
			// Done under the same lock as the flag, so the images are flushed only after the view
			// has finished.
			flushAdImageBitmaps(nAppId);
		}
	}
	
	/** @see #sashimiViewForFormat */
	private void requestAssetsForInStreamAd(Ad ad) {
		// Does nothing until the SDK is initialized and ads are loaded.
		if( isInitialized() && areAdsLoaded && null != ad ) {
			Log.d(CLASS_TAG,"fetch in-stream ad assets for app "+ad.getApp().getDisplayableTitle() );
			{
				synchronized (this) {
					Bitmap iconBitmap = null;
					try {
						String strIconUrl = ad.getApp().getIconURL();
						// An ad with no icon URL starts no download and goes straight to waiting.
						if( null != strIconUrl && 0 != strIconUrl.length() ) {
							this.requestAdImageBitmaps(ad, this.m_inStreamAdImageRequestListener );
							iconBitmap = getAdImageBitmap(ad, strIconUrl);
						}
					} catch (Exception exc) {
					}
					// check assets available
					if( null != iconBitmap ) {
						Log.d(CLASS_TAG, "in-stream ad ready for app "+ad.getApp().getDisplayableTitle());
						// The ad leaves the matching queue in both branches, so it is not offered
						// to another view.
						this.matchingInStreamAds.remove(ad);
						this.displayedInStreamAds.add(ad);
					}
					// begin downloading assets
					else {
						Log.d(CLASS_TAG, "begin downloading ad assets for app "+ad.getApp().getDisplayableTitle());
						this.matchingInStreamAds.remove(ad);
						this.adsWaitingOnImage.add(ad);
					}
				}
			}
		}
	}
	
	@Override
	public int numberOfSashimiAdsAvailableForFormat(AFAdSDKSashimiFormat format) {
		int nAds = 0;
		synchronized (this) {
			// map ad flat type
			Ad.AFFlatAdType flatType = Ad.getFlatAdTypeForInStreamAd(format);
			// An invalid format or a missing ad unit gives 0.
			if( Ad.AFFlatAdType.AFFlatAdTypeInvalid != flatType && null != this.adUnit ) {
				// refill in-stream ads when none left
				if (null == this.matchingInStreamAds || this.matchingInStreamAds.isEmpty()) {
					Log.d(CLASS_TAG, "refill in-stream ads");
					// The queue is replaced with the ad unit's in-stream ads, including any ads
					// shown before.
					this.matchingInStreamAds = this.adUnit.getInStreamAds();
				}
				// count all ads available for a given flat type
				for (Ad ad : this.matchingInStreamAds) {
					if (ad.isAdFormatOfType(flatType)) {
						++nAds;
					}
				}
			}
		}
		return nAds;
	}
	
	@Override
	public AFAdSDKSashimiView sashimiViewForFormat(AFAdSDKSashimiFormat format, AFAdSizeProvider sizeProvider, Context context) {
		AFSashimiView sashimiView = null;
		synchronized ( this ) {
			// map ad flat type
			Ad.AFFlatAdType flatType = Ad.getFlatAdTypeForInStreamAd(format);
			if( Ad.AFFlatAdType.AFFlatAdTypeInvalid != flatType ) {
				// retrieve in-stream ads if necessary
				if (null == this.matchingInStreamAds || this.matchingInStreamAds.isEmpty()) {
					Log.d(CLASS_TAG, "refill in-stream ads");
					// This line requires an ad unit. Without one, a refill throws.
					this.matchingInStreamAds = this.adUnit.getInStreamAds();
				}
				// find ad for required type
				for (Ad ad : this.matchingInStreamAds) {
					if (ad.isAdFormatOfType(flatType)) {
						// prepare a new "gift" view
						Bitmap iconBitmap = getAdImageBitmap(ad, ad.getApp().getIconURL());
						Bitmap screenshotBitmap = getAdImageBitmap(ad, ad.getApp().getScreenShotURLs().get(0));
						// prepare everything at once on an active view
						sashimiView = new AFSashimiView(context, sizeProvider);
						this.activeSashimiViews.add(sashimiView);
						sashimiView.setTitleText(ad.getApp().getDisplayableTitle());
						sashimiView.setCategoryText(ad.getApp().getCategory());
						sashimiView.setTaglineText(ad.getApp().getTagline());
						String strPrice = ad.getApp().getPrice();
						// A null price or "0" is shown as the free price text.
						if (null == strPrice || strPrice.equalsIgnoreCase("0")) {
							strPrice = AFUtils.getFreePriceText();
						}
						sashimiView.setPriceText(strPrice);
						sashimiView.setAppDetails(ad.getApp().getId(), ad.getUid(), ad.getApp().getPkgName(), flatType, this);
						// images already available (more than 1 ad for app perhaps)
						if (null != iconBitmap && null != screenshotBitmap) {
							// promote ad
							this.matchingInStreamAds.remove(ad);
							this.displayedInStreamAds.add(ad);
							// feed assets to trigger display now
							if (flatType == Ad.AFFlatAdType.AFFlatAdTypeSashimi_gm) {
								sashimiView.onAssetsReceived(iconBitmap, null);
							} else {
								sashimiView.onAssetsReceived(iconBitmap, screenshotBitmap);
							}
						}
						// request images
						else {
							// The view stays active and receives its assets through
							// m_inStreamAdImageRequestListener.
							requestAssetsForInStreamAd(ad);
						}
						break;
					}
				}
			}
			// for non regular case
			return sashimiView;
		}
	}
	
	@Override
	public AFAdSDKSashimiView sashimiViewForSubclass(
			Class<?> subClass,
			AFAdSDK.AFAdSizeProvider sizeProvider,
			Context context) {
		synchronized ( this ) {
			try {
			    // getConstructor throws when no (Context, AFAdSizeProvider) constructor exists.
			    // That case reaches the catch below and returns null.
			    Constructor<?> subtypeConstructor = subClass.getConstructor(Context.class,AFAdSDK.AFAdSizeProvider.class);
			    if (null != subtypeConstructor) {
			   
					// retrieve in-stream ads if necessary
					if (null == this.matchingInStreamAds || this.matchingInStreamAds.isEmpty()) {
						Log.d(CLASS_TAG, "refill in-stream ads");
						this.matchingInStreamAds = this.adUnit.getInStreamAds();
					}
					// find ad for required type
					for (Ad ad : this.matchingInStreamAds) {
						// Views of a custom subclass are only filled with Sashimi_c ads.
						if (ad.isAdFormatOfType(Ad.AFFlatAdType.AFFlatAdTypeSashimi_c)) {
							// prepare a new "gift" view
							Bitmap iconBitmap = getAdImageBitmap(ad, ad.getApp().getIconURL());
							Bitmap screenshotBitmap = getAdImageBitmap(ad, ad.getApp().getScreenShotURLs().get(0));
							// prepare everything at once on an active view
							AFAdSDKSashimiView sashimiView = (AFAdSDKSashimiView)subtypeConstructor.newInstance(context,sizeProvider);
							this.activeSashimiViews.add(sashimiView);
							sashimiView.setTitleText(ad.getApp().getDisplayableTitle());
							sashimiView.setCategoryText(ad.getApp().getCategory());
							sashimiView.setTaglineText(ad.getApp().getTagline());
							String strPrice = ad.getApp().getPrice();
							if (null == strPrice || strPrice.equalsIgnoreCase("0")) {
								strPrice = AFUtils.getFreePriceText();
							}
							sashimiView.setPriceText(strPrice);
							sashimiView.setAppDetails(
									ad.getApp().getId(),
									ad.getUid(),
									ad.getApp().getPkgName(),
									Ad.AFFlatAdType.AFFlatAdTypeSashimi_c,
									this);
							// images already available (more than 1 ad for app perhaps)
							if (null != iconBitmap && null != screenshotBitmap) {
								// promote ad
								this.matchingInStreamAds.remove(ad);
								this.displayedInStreamAds.add(ad);
								//	feed assets to trigger display now
								sashimiView.onAssetsReceived(iconBitmap, screenshotBitmap);
							}
							// request images
							else {
								requestAssetsForInStreamAd(ad);
							}
							return sashimiView;
						}
					}
					Log.d(CLASS_TAG, "sashimiViewForSubclass: no ad found for AFFlatAdType.AFFlatAdTypeSashimi_c");
		    	} else {
		    		Log.d(CLASS_TAG, "sashimiViewForSubclass: constructor not found");
		    	}
			} catch (Exception exc) {
				Log.d(CLASS_TAG, "sashimiViewForSubclass: exception: "+exc.toString());
			}
			return null;
		}
	}
	
	@Override
	public void releaseSashimiView(AFAdSDKSashimiView view) {
		synchronized ( this ) {
			if( null != view ) {
				try {
					long nAppId = view.getAdAppId();
					// The released view itself is removed from the active list (views keep identity equals).
					if( activeSashimiViews.remove(view) ) {
						Log.d(CLASS_TAG, "release view for AppID "+nAppId);
					}
					// clean up view
					view.trackDismissal(false);
					view.finish();
					view.internalCleanup();
					// clean attached images
					Ad releasedAd = null;
					for( Ad ad : displayedInStreamAds ) {
						if( ad.getApp().getId() == nAppId ) {
							releasedAd = ad;
						}
					}
					if( null != releasedAd ) {
						Log.d(CLASS_TAG, "release in-stream ad assets for AppID "+nAppId);
						displayedInStreamAds.remove(releasedAd);
						// The images are flushed only when a displayed ad for the app was found.
						flushAdImageBitmaps(nAppId);
					}
				} catch (Exception e) {
				}
			}
		}
	}
	
	/** CONTEXT REGISTRY AND EXTERNAL SUPPORT ROUTINES (s) **/
	
	@Override
	public void registerContext(Context context) {
		// Contexts are keyed by simple class name, so a second instance of the same class replaces
		// the first.
		String contextName = context.getClass().getSimpleName() ;
		m_appContexts.put(contextName, context);
	}
	
	@Override
	public void unRegisterContext(Context context) {
		String contextName = context.getClass().getSimpleName() ;
		m_appContexts.remove(contextName);
	}
	
	@Override
	public Context getContext(String contextClassName) {
		Context context = null;
		try{
			context = m_appContexts.get(contextClassName);
		} catch (Exception e){}
		return ( context );
	}	

	public void reportSDKEventToJNI(int nSdkEvent) {
		if (this.jniFeaturesEnabled) {
			// Forwards only after extEnableJNIFeatures has been called.
			afadunitnative.onSdkEvent(nSdkEvent);
		}
	}
	public void extEnableJNIFeatures() {
		Log.d(CLASS_TAG, "enable JNI features");
		this.jniFeaturesEnabled = true;
	}
	
	/**
	 * Setter for API Key
	 */
	public void extSetAPIKey(String strApiKey) {
		setAPIKey(strApiKey);
	}
	
	/**
	 * Setter for DebugModeEnabled
	 */
	public void extSetDebugModeEnabled(String strEnabled) {
		// Any value other than "0", ignoring case, enables debug mode.
		setDebugModeEnabled(strEnabled.equalsIgnoreCase("0")?false:true);
	}
	
	public void extPrepare() {
		// The stored context is null until init has run, so a context that the native side
		// registered through registerContext is used.
		prepare(m_appContexts.isEmpty() ? mContext : m_appContexts.values().iterator().next());
	}
	
	public String extGetUserValue() {
		return( this.mExtUserValue );
	}
	
	public void extSetUserValue(String strUserValue) {
		this.mExtUserValue = strUserValue;
	}

	/** @see #areAdsLoaded */
	public Integer extAreAdsLoaded() {
		return Integer.valueOf(areAdsLoaded()?1:0);
	}
	
	/** @see #isModalAdDisplayingNow */
	public Integer extIsModalAdDisplayingNow() {
		return Integer.valueOf(isModalAdDisplayingNow()?1:0);
	}
	
	/** @see #isAModalAdOfTypeAvailable */
	public Integer extIsAModalAdOfTypeAvailable(String strModalAdType) {
		synchronized (this) {
			Integer result = 0;
			// Unknown type names give 0.
			if (strModalAdType.equalsIgnoreCase("AFAdSDKModalTypeSushi")) {
				if (isAModalAdOfTypeAvailable(AFAdSDKModalType.AFAdSDKModalTypeSushi)) {
					result = 1;
				}
			} else if (strModalAdType.equalsIgnoreCase("AFAdSDKModalTypeUraMaki")) {
				if (isAModalAdOfTypeAvailable(AFAdSDKModalType.AFAdSDKModalTypeUraMaki)) {
					result = 1;
				}
			}
			return result;
		}
	}
	
	/** @see #requestModalAd(AFAdSDKModalType, Context) */
	public Integer extRequestModalAd(String strModalAdType) {
		synchronized (this) {
			// Result codes: 0 ok, -1 other error, -2 not initialized or no context, -3 no
			// connectivity, -5 no ad, -6 bad call, -7 already displaying.
			Integer result = 0; // assume everything goes fine
			// SDK must be initialized with a context
			if (isInitialized() && null != mContext) {
				// Internet connection required
				if (AFNetwork.checkInternetConnection(mContext)) {
					try{
						if (strModalAdType.equalsIgnoreCase("AFAdSDKModalTypeSushi")) {
							if (isAModalAdOfTypeAvailable(AFAdSDKModalType.AFAdSDKModalTypeSushi)) {
								requestModalAd(AFAdSDKModalType.AFAdSDKModalTypeSushi, mContext);
							} else {
								// no ad available
								result = -5;
							}
						} else if (strModalAdType.equalsIgnoreCase("AFAdSDKModalTypeUraMaki")) {
							if (isAModalAdOfTypeAvailable(AFAdSDKModalType.AFAdSDKModalTypeUraMaki)) {
								requestModalAd(AFAdSDKModalType.AFAdSDKModalTypeUraMaki, mContext);
							} else {
								// no ad available
								result = -5;
							}
						} else {
							// bad call
							result = -6;
						}
					} catch (AfAdRequestBadCallException exc) {
						result = -6;
					} catch (AFAdAlreadyDisplayedException exc) {
						// a modal ad is already displayed
						result = -7;
					} catch (Exception exc) {
						result = -1;
					}
				} else {
					// Internet not reachable
					result = -3;
				}
			} else {
				// SDK not started
				result = -2;
			}
			return result;
		}
	}
	/** CONTEXT REGISTRY AND EXTERNAL SUPPORT ROUTINES (e) **/
}
