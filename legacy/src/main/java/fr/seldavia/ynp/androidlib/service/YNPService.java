/*
 * Receives push registration callbacks and messages, and runs three kinds of background work, each
 * started by an intent: sending app info, discriminator keys and opened-notification ids to the
 * YNP server. The static helpers build those intents and hand them to runIntentInService, and
 * onHandleCustomIntent routes each one by its action to a handle method. Each handler broadcasts a
 * STARTED intent, validates the device id, executes a request from requestFactory or a directly
 * built one, and then broadcasts SUCCESS or ERROR. Pending keys and ids are kept in
 * YNPPersitanceStore until a request succeeds. After app info is accepted, or skipped as
 * unchanged, whatever is pending is sent again.
 */
package fr.seldavia.ynp.androidlib.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import fr.seldavia.ynp.androidlib.YNPClient;
import fr.seldavia.ynp.androidlib.YNPException;
import fr.seldavia.ynp.androidlib.YNPPlatform;
import fr.seldavia.ynp.androidlib.c2dm.C2DMBaseReceiver;
import fr.seldavia.ynp.androidlib.id.YNPIDManager;
import fr.seldavia.ynp.androidlib.net.YNPRequestFactory;
import fr.seldavia.ynp.androidlib.net.YNPSendAppInfoRequest;
import fr.seldavia.ynp.androidlib.net.YNPSendDiscriminatorKeysRequest;
import fr.seldavia.ynp.androidlib.net.YNPSendNotificationIdsRequest;
import fr.seldavia.ynp.androidlib.net.YNPSendRequest;
import fr.seldavia.ynp.androidlib.net.exposed.YNPRequestException;
import fr.seldavia.ynp.androidlib.persistance.YNPPersitanceStore;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;
import java.util.regex.Pattern;

public class YNPService extends C2DMBaseReceiver {

	// communication constants
	private static final String TAG = "YNPService";
	/**
	 * Extra keys that sendAppInfo writes and handleSendAppInfo reads; the two sides must use the
	 * same names.
	 */
	private static final String SEND_APP_INFO_EXTRA_TOKEN = "token";
	private static final String SEND_APP_INFO_EXTRA_USER_ID = "userID";
	private static final String SEND_APP_INFO_EXTRA_FORCE_UPDATE = "forceUpdate";
	private static final String SEND_DKS_EXTRA_DKS = "dks";
	private static final String SEND_DKS_EXTRA_GROUP = "group";
	private static final String SEND_NOTIFICATION_ID_EXTRA_ID = "id";

	// additional intent actions
	private static final String SEND_APP_INFO_INTENT = "fr.seldavia.ynp.androidlib.intent.action.SEND_APP_INFO";
	/**
	 * Custom actions that onHandleCustomIntent checks; an intent with any other action is ignored
	 * there.
	 */
	private static final String SEND_DKS_INTENT = "fr.seldavia.ynp.androidlib.intent.action.SEND_DKS";
	private static final String SEND_NOTIFICATION_ID_INTENT = "fr.seldavia.ynp.androidlib.intent.action.SEND_NOTIFICATION_ID";

	// URLs of the YNP web service
	public static final String YNP_SERVER_BASE_URL_PRODUCTION = "https://ynp.push-service.example/ynp/";
	/**
	 * Used only by getServerBaseURL, and only when YNPClient.serverBaseURL is null.
	 */
	public static final String YNP_SERVER_BASE_URL_SANDBOX = "https://ynp.push-service.example/ynp/sandbox/";

	// some constants
	private static final Pattern DEVICE_ID_PATTERN = Pattern.compile("[a-fA-F0-9]{1,16}:[a-fA-F0-9]{1,16}");

	// misc
	public static YNPRequestFactory requestFactory = new YNPRequestFactory.DefaultFactory();

    /**
     * 7 * 24 * 60 * 60 * 1000 = 604,800,000 ms, which is seven days.
     */
    public static final long YNP_APP_INFO_CACHE_DEFAULT_LIVE_TIME = 7 * 24 * 60 * 60 * 1000;
    /**
     * Also seven days. Once the last app info send is older than this, the cached state no longer
     * counts and the info is sent in full.
     */
    public static final long YNP_APP_INFO_CACHE_MAX_LIVE_TIME = 7 * 24 * 60 * 60 * 1000;
    /**
     * 4 * 60 * 60 * 1000 = 14,400,000 ms. This is the lower bound applied to
     * YNPClient.registerAppInfoServerIgnoreInterval.
     */
    public static final long YNP_APP_INFO_CACHE_MINIMUM_LIVE_TIME = 4 * 60 * 60 * 1000;
    
	/**
	 * YNPClient.senderId is read when the service is constructed, so it has to be set before
	 * Android creates this service.
	 */
	public YNPService() {
		super(YNPClient.senderId);
	}

	/**
	 * The intent gets the app package name as a category, and it is sent with a receiver
	 * permission built from that name. For a package a.b the permission is
	 * a.b.permission.YNP_MESSAGE, so only holders of that permission receive it.
	 */
	private void sendPrivateBroadcast(Intent inIntent) {

		// private broadcast
		inIntent.addCategory(this.getApplicationContext().getPackageName());
		sendBroadcast(inIntent, new StringBuilder(
				this.getApplicationContext().getPackageName()).append(".permission.YNP_MESSAGE").toString());

	}

    /**
     * Called after a registration intent has been received, with the
     * registrationId.
     *
     * @param context application's context.
     * @param registrationId registration id.
     */
    @Override
    protected void onRegistered(Context context, String registrationId) {
    	
        // The message is logged only when the tag is loggable at DEBUG level.
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, "onRegistered " + registrationId);
        }
        // we fire a broadcast intent to inform the user
    	Intent intent = createPackageIntent(context, "fr.seldavia.ynp.androidlib.C2DM_REGISTERED");
        // The broadcast goes out before the app info send is dispatched, so listeners see the
        // registration first.
        sendPrivateBroadcast(intent);
        
        // we launch the intent to send the data to the YNP server
        sendAppInfo(context, registrationId, YNPClient.userID, false);
    }

    /**
     * Called after the application ID has been unregistered from C2DM.
     *
     * @param context application's context.
     */
    @Override
    protected void onUnregistered(Context context) {
        // Only logs and broadcasts; no stored state is cleared here.
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, "onUnregistered");
        }
        
        // we fire a broadcast intent to inform the user
        Intent intent = createPackageIntent(context, "fr.seldavia.ynp.androidlib.C2DM_UNREGISTERED");
        sendPrivateBroadcast(intent);
    }

    /**
     * Called on registration error.
     *
     * @param context application's context.
     * @param error registration error.
     */
    @Override
    protected void onC2dmError(Context context, String error) {
        // The raw error string from the push service is passed on unchanged as errorMsg, with
        // errorType set to "C2DM".
        if (Log.isLoggable(TAG, Log.ERROR)) {
            Log.e(TAG, "onC2dmError " + error);
        }
        
        // we fire a broadcast intent to inform the user
        Intent intent = createPackageIntent(context, "fr.seldavia.ynp.androidlib.C2DM_ERROR");
        intent.putExtra("errorType", "C2DM");
        intent.putExtra("errorMsg", error);
        sendPrivateBroadcast(intent);
    }

	/**
	 * The registered messageHandler gets the message first. The default notification is shown only
	 * when there is no handler or when the handler returns false. Posting with an id the factory
	 * already used replaces the notification shown under that id.
	 */
	@Override
	protected void onMessage(Context context, Intent intent) {
		if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, "onMessage");
        }
		if (YNPClient.messageHandler == null ||
				!YNPClient.messageHandler.onMessage(context, intent)) {
			Notification lc_notification = YNPClient.notificationFactory.getNotification(context, intent);
			int lc_notificationID = YNPClient.notificationFactory.getNotificationId(context, intent);
			NotificationManager lc_manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
			lc_manager.notify(lc_notificationID, lc_notification);
		}
	}

	/**
	 * Runs only after the request succeeded and the pending keys for that group were cleared. A
	 * null group means the default group, and then no group extra is added.
	 */
	protected void onSendDiscriminatorKeysSucess(Context context,
			String group) {
		if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, "onSendDiscriminatorKeysSucess");
        }
        
        // we fire a broadcast intent to inform the user
        Intent intent = createPackageIntent(context, "fr.seldavia.ynp.androidlib.SEND_DKS_SUCCESS");
        if (group != null) {
        	intent.putExtra("group", group);
        }
        sendPrivateBroadcast(intent);
		
	}

	/**
	 * Reached on a request failure, on an invalid device id, or when the server does not know the
	 * device yet. The keys stay pending in the store in each case.
	 */
	protected void onSendDiscriminatorKeysFailed(Context context,
			String group, Throwable exception) {
		
		// we fire a broadcast intent to inform the user
        Intent intent = createPackageIntent(context, "fr.seldavia.ynp.androidlib.SEND_DKS_ERROR");
        populatateErrorIntent(intent, exception);
        if (group != null) {
        	intent.putExtra("group", group);
        }
        sendPrivateBroadcast(intent);

	}

	/**
	 * Called once for each id the server accepts, so a batch of three ids produces three success
	 * broadcasts.
	 */
	protected void onSendNotificationIdsSuccess(Context context) {
		if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, "onSendNotificationIdsSuccess");
        }
        
        // we fire a broadcast intent to inform the user
        Intent intent = createPackageIntent(context, "fr.seldavia.ynp.androidlib.SEND_NOTIFICATION_IDS_SUCCESS");
        sendPrivateBroadcast(intent);
	}

	/**
	 * Receives the cause of the request exception, or a local YNPException when the device id is
	 * invalid.
	 */
	protected void onSendNotificationIdsFailed(Context context,
			Throwable exception) {
		
		// we fire a broadcast intent to inform the user
        Intent intent = createPackageIntent(context, "fr.seldavia.ynp.androidlib.SEND_NOTIFICATION_IDS_ERROR");
        populatateErrorIntent(intent, exception);
        sendPrivateBroadcast(intent);
		
	}

	/**
	 * serverUpdated is false when the send was skipped because the cached parameters were still
	 * current, and true after a real request.
	 */
	protected void onSendAppInfoSuccess(Context context, boolean serverUpdated) {
		if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, "onSendAppInfoSuccess serverUpdated: " + (serverUpdated ? "YES" : "NO"));
        }
        
        // we fire a broadcast intent to inform the user
        Intent intent = createPackageIntent(context, "fr.seldavia.ynp.androidlib.SEND_APP_INFO_SUCCESS");
        intent.putExtra("serverUpdated", serverUpdated);
        sendPrivateBroadcast(intent);
	}

	/**
	 * Fills the error extras according to the exception type. A YNPException sets errorType "YNP"
	 * plus errorYnpType, errorCode and errorMsg. Any other throwable sets errorType "OTHER" and
	 * errorMsg only, and is logged with its stack trace.
	 */
	private void populatateErrorIntent(Intent intent, Throwable exception) {

		if (exception instanceof YNPException) {
			intent.putExtra("errorType", "YNP");
			YNPException lc_ynpE = (YNPException) exception;
			if (Log.isLoggable(TAG, Log.ERROR)) {
	            Log.e(TAG, "ynp error " + 
	            		lc_ynpE.getErrorType() + " " +
	            		lc_ynpE.getErrorCode() + " " +
	            		lc_ynpE.getMessage());
	        }
            intent.putExtra("errorYnpType", lc_ynpE.getErrorType());
			intent.putExtra("errorCode", lc_ynpE.getErrorCode());
			intent.putExtra("errorMsg", lc_ynpE.getMessage());
		} else {
			intent.putExtra("errorType", "OTHER");
			Log.e(TAG, "Error on request", exception);
			intent.putExtra("errorMsg", exception.getMessage());
		}
	}

	protected void onSendAppInfoFailed(Context context, Throwable exception) {
		
		// we fire a broadcast intent to inform the user
        Intent intent = createPackageIntent(context, "fr.seldavia.ynp.androidlib.SEND_APP_INFO_ERROR");
        populatateErrorIntent(intent, exception);
        sendPrivateBroadcast(intent);
		
	}

	
	/**
	 * Uses the application context for all handlers, whatever context the intent was delivered
	 * with.
	 */
	@Override
    protected void onHandleCustomIntent(Intent intent) {
		Context context = this.getApplicationContext();
		if (intent.getAction().equals(SEND_APP_INFO_INTENT)) {
    		handleSendAppInfo(context, intent);
    		
    	} else if (intent.getAction().equals(SEND_DKS_INTENT)) {
    		handleSendDiscriminatorKeys(context, intent);
    		
    	} else if (intent.getAction().equals(SEND_NOTIFICATION_ID_INTENT)) {
    		handleSendNotificationIds(context, intent);
    		
    	}
	}
	
	/**
	 * Setting the package keeps the intent inside the app, on top of the category and permission
	 * that sendPrivateBroadcast adds.
	 */
	private Intent createPackageIntent(Context context, String in_action) {
		Intent intent = new Intent(in_action);
		intent.setPackage(context.getApplicationContext().getPackageName());
		return intent;
	}

	/**
	 * An explicit YNPClient.serverBaseURL takes precedence. Otherwise mode 0 selects production
	 * and any other mode value selects sandbox. The result is also compared with the stored base
	 * URL, so changing it makes the app info cache miss.
	 */
	public static String getServerBaseURL() {
		String lc_baseUrl = YNPClient.serverBaseURL;
		if (YNPClient.serverBaseURL == null) {
			switch (YNPClient.mode) {
			case 0:
				lc_baseUrl = YNP_SERVER_BASE_URL_PRODUCTION;
				break;
			default:
				lc_baseUrl = YNP_SERVER_BASE_URL_SANDBOX;
				break;
			}
		}
		return lc_baseUrl;
	}

	/**
	 * Dispatches one send intent for the default group and one for each stored group that has
	 * keys. It returns whether anything was pending before dispatch; the caller uses that to
	 * decide whether a key reset is needed.
	 */
	private boolean retrySendDiscriminatorKeys(Context context) {

		/*
		 * We send the discriminator keys again
		 */
		boolean lcHadToSend = hasPendingDiscriminatorKeys(context);
		List<String> dks;
		
		// default group keys
		if (YNPPersitanceStore.hasPendingDiscriminatorKeys(context)) {
			dks = YNPPersitanceStore.getPendingDiscriminatorKeys(context);
			if (dks != null) {
				sendDiscriminatorKeys(context, null, dks);
			}
		}
		// The group set is read after the default keys are dispatched, but the dispatch does not
		// change the store here, so the set is the same as the one checked above.
		Set<String> groups = YNPPersitanceStore.getAllPendingDiscriminatorKeysGroup(context);
		// group specific keys
		if (groups != null) {
			for (String group : groups) {
				dks = YNPPersitanceStore.getPendingDiscriminatorKeys(context, group);
				if (dks != null) {
					sendDiscriminatorKeys(context, group, dks);
				}
			}
		}
		return lcHadToSend;
	}

	/**
	 * Dispatches only an empty SEND_NOTIFICATION_ID intent. handleSendNotificationIds then loads
	 * the stored ids itself, so no id has to be passed.
	 */
	private boolean retrySendNotificationIds(Context context) {

		/*
		 * we send once again all the app openings
		 */
		boolean lcHadToSend = YNPPersitanceStore.hasPendingNotificationIds(context);
		if (lcHadToSend) {
			Intent serviceIntent = new Intent(SEND_NOTIFICATION_ID_INTENT);
			runIntentInService(context, serviceIntent, YNPClient.serviceClassName);
		}
		
		return lcHadToSend;
	}

	/**
	 * First rejects a missing token and a device id that does not match DEVICE_ID_PATTERN. Then,
	 * unless forceUpdate is set, it may skip the request when the last send is recent and the
	 * parameters are unchanged. Finally it sends, stores the result, and flushes pending keys and
	 * ids.
	 */
	private void handleSendAppInfo(Context context, Intent intent) {
		
		// we fire a broadcast intent to inform the user
    	Intent msgIntent = createPackageIntent(context, "fr.seldavia.ynp.androidlib.SEND_APP_INFO_STARTED");
    	msgIntent.setPackage(context.getApplicationContext().getPackageName());
    	sendPrivateBroadcast(msgIntent);
		
		String lc_token = intent.getStringExtra(SEND_APP_INFO_EXTRA_TOKEN);
		// A null or empty token fails locally and no request is made.
		if (lc_token == null || lc_token.length() == 0) {

			YNPException lcException = new YNPException(
					YNPException.TYPE_LOCAL, 
					YNPException.LOCAL_CODE_MISSING_REGISTERED_ID,
					YNPException.LOCAL_MESSAGE_MISSING_REGISTERED_ID);
	        onSendAppInfoFailed(context, lcException);
			
		} else {
			String lcUserID = intent.getStringExtra(SEND_APP_INFO_EXTRA_USER_ID);
			boolean lc_forceUpdate = intent.getBooleanExtra(SEND_APP_INFO_EXTRA_FORCE_UPDATE, false);
			SendAppInfoParameterProvider lc_parameters = new SendAppInfoParameterProvider(context, lc_token, lcUserID);
			// Example: "0a1b:ff" matches the pattern, while "0a1b" without a colon, or anything
			// containing a non-hex letter, fails it.
			if (lc_parameters.getPhoneID() == null || !DEVICE_ID_PATTERN.matcher(
					lc_parameters.getPhoneID()
					).matches()) {
				YNPException lcException = new YNPException(
						YNPException.TYPE_LOCAL, 
						YNPException.LOCAL_CODE_BAD_DEVICE_ID,
						YNPException.LOCAL_MESSAGE_BAD_DEVICE_ID);
		        onSendAppInfoFailed(context, lcException);
			} else {
				
				// All three values describe the previous successful send. A null date means the
				// server has never accepted app info.
				Date lc_lastSentDate = YNPPersitanceStore.getLastSentAppInfoDate(context);
				String lcLastSentBaseURL = YNPPersitanceStore.getLastSentBaseUrl(context);
				YNPSendAppInfoRequest.SendAppInfoRequestRequestParameterProvider lc_persistantParameters = 
					YNPPersitanceStore.getLastSentAppInfoParameters(context);
				
				// we check whether the sent information is still considered up to date
				if (!lc_forceUpdate) {
					
					if (lc_lastSentDate != null) {
						
						Date lc_actualDate = new Date();
						
						// check for max and min ignore dates
						if (lc_lastSentDate.getTime() + YNP_APP_INFO_CACHE_MAX_LIVE_TIME >= lc_actualDate.getTime() &&
								getServerBaseURL().equals(lcLastSentBaseURL)) {
							
							YNPSendAppInfoRequest.SendAppInfoRequestRequestParameterProvider.Comparator comparator =
								new YNPSendAppInfoRequest.SendAppInfoRequestRequestParameterProvider.Comparator();
							// The cache counts only when the stored parameters compare equal to
							// the current ones. If they differ, the request is sent without the
							// ignore flag.
							if (comparator.compare(lc_parameters, lc_persistantParameters) == 0) {
								
								// checking for minimum
								long lc_ignoreInterval = YNPClient.registerAppInfoServerIgnoreInterval;
								if (lc_ignoreInterval < YNP_APP_INFO_CACHE_MINIMUM_LIVE_TIME) {
									lc_ignoreInterval = YNP_APP_INFO_CACHE_MINIMUM_LIVE_TIME;
								}
								
								if (lc_lastSentDate.getTime() + lc_ignoreInterval >= lc_actualDate.getTime()) {
									
									// On a skip the caller still gets a success broadcast, with
									// serverUpdated false, and pending work is flushed just as
									// after a real send.
									onSendAppInfoSuccess(context, false);
									retrySendDiscriminatorKeys(context);
									retrySendNotificationIds(context);
									
									return;
									
								} else {
									// we have to send information again
									lc_parameters.setIgnore(true);
								}
								
							}
							
						}
						
					}
					
				}
				
				// add oldPhoneID
				if (lc_persistantParameters != null) {
					// When the stored id differs from the current one, the old id is attached so
					// the request carries both.
					String lc_oldPhoneID = lc_persistantParameters.getPhoneID();
					String lc_phoneID = lc_parameters.getPhoneID();
					if (lc_oldPhoneID != null && lc_phoneID != null && 
							!lc_phoneID.equals(lc_oldPhoneID)) {
						lc_parameters.setOldPhoneID(lc_oldPhoneID);
					}
				}
				
				YNPSendAppInfoRequest lc_request = null;
				// A custom factory is tried first. If the factory is null, or it returns null, the
				// default request class is used.
				if (requestFactory != null) {
					lc_request = requestFactory.getYNPSendAppInfoRequest(
							getServerBaseURL(), 
							YNPClient.apiKey, 
							YNPClient.sharedSecret, lc_parameters);
				}
				if (lc_request == null) {
					lc_request = new YNPSendAppInfoRequest(
							getServerBaseURL(), 
							YNPClient.apiKey, 
							YNPClient.sharedSecret, lc_parameters);
				}
		        try {
		        	lc_request.execute();
			        // Runs only after execute returned without throwing.
			        YNPPersitanceStore.setServerRegistrationId(context, lc_request.getServerRegistrationId());
			        // Evaluated before the new parameters are stored, so it reflects whether the
			        // device was known before this send.
			        boolean lcFirstRegistering = !isDeviceAlreadyKnownByServer(context);
			        YNPPersitanceStore.setLastSentAppInfoParameters(context, getServerBaseURL(), lc_parameters);
			        onSendAppInfoSuccess(context, true);
			        // The pending flag is taken before any keys are dispatched.
			        boolean lcHadDkToSend = retrySendDiscriminatorKeys(context);
			        // we have to clear the discriminator keys if required and not pending
			        if (YNPClient.resetDiscriminatorKeysOnFirstRegistering &&
			        		lcFirstRegistering &&
			        		!lcHadDkToSend) {
			        	// Sending a null key list for the default group asks the server to clear
			        	// the keys. This happens only on first registration, when the reset option
			        	// is set and no keys were already pending to replace them.
			        	sendDiscriminatorKeys(context, null, null);
			        }
			        retrySendNotificationIds(context);
				} catch (YNPRequestException e) {
					// Only the wrapped cause is passed on, so populatateErrorIntent sees the
					// underlying exception type.
					Throwable lc_cause = e.getCause();
					onSendAppInfoFailed(context, lc_cause);
				}
			}
		}
		
	}

	/**
	 * The keys, which may be null, are saved as pending before anything else. Any failure below
	 * leaves them in the store for retrySendDiscriminatorKeys after the next app info send.
	 */
	private void handleSendDiscriminatorKeys(Context context, Intent intent) {
		List<String> dks = intent.getStringArrayListExtra(SEND_DKS_EXTRA_DKS);
		String group = intent.getStringExtra(SEND_DKS_EXTRA_GROUP);
		
		// we fire a broadcast intent to inform the user
    	Intent msgIntent = createPackageIntent(context, "fr.seldavia.ynp.androidlib.SEND_DKS_STARTED");
    	msgIntent.setPackage(context.getApplicationContext().getPackageName());
    	if (group != null) {
    		msgIntent.putExtra("group", group);
    	}
    	sendPrivateBroadcast(msgIntent);
		
		// we store the keys
		if (group != null) {
			YNPPersitanceStore.setPendingDiscriminatorKeys(context, group, dks);
		} else {
			YNPPersitanceStore.setPendingDiscriminatorKeys(context, dks);
		}
		
		// A device counts as known only once an app info send has succeeded and left a last-sent
		// date.
		if (!isDeviceAlreadyKnownByServer (context)) {
			onSendDiscriminatorKeysFailed(
        			context, 
        			group, 
        			YNPException.notRegisteredException);
		} else {
			
			SendParameterProvider lc_parameters = new SendParameterProvider(context);
			String lcDeviceID = lc_parameters.getPhoneID();
			if (lcDeviceID == null || !DEVICE_ID_PATTERN.matcher(
					lc_parameters.getPhoneID()
					).matches()) {
				YNPException lcException = new YNPException(
						YNPException.TYPE_LOCAL, 
						YNPException.LOCAL_CODE_BAD_DEVICE_ID,
						YNPException.LOCAL_MESSAGE_BAD_DEVICE_ID);
				onSendDiscriminatorKeysFailed(context, group, lcException);				
			} else {
			
				YNPSendDiscriminatorKeysRequest lc_request = null;
				if (requestFactory != null) {
					lc_request = requestFactory.getYNPSendDiscriminatorKeysRequest(
							getServerBaseURL(), 
							YNPClient.apiKey, 
							YNPClient.sharedSecret, 
							lc_parameters,
							group,
							dks);
				}
				if (lc_request == null) {
					lc_request = new YNPSendDiscriminatorKeysRequest(
							getServerBaseURL(), 
							YNPClient.apiKey, 
							YNPClient.sharedSecret, 
							lc_parameters,
							group,
							dks);
				}
		        try {
		        	lc_request.execute();
		        	//IF SUCCESS
		        	// we clear the discriminator keys in the store
		        	if (group != null) {
		        		YNPPersitanceStore.clearPendingDiscriminatorKeys(context, group);
		        	} else {
		        		YNPPersitanceStore.clearPendingDiscriminatorKeys(context);
		        	}
		        	onSendDiscriminatorKeysSucess(
		        			context, 
		        			group);
				} catch (YNPRequestException e) {
					Throwable lc_cause = e.getCause();
					onSendDiscriminatorKeysFailed(
		        			context, 
		        			group, 
		        			lc_cause);
				}
			}
		}
	}

	/**
	 * Merges the stored pending ids with the optional new id and sends them one at a time, oldest
	 * first. Ids that have not been sent are written back to the store.
	 */
	private void handleSendNotificationIds(Context context, Intent intent) {
        List<String> lcPendingIds = null;
		String lcId = intent.getStringExtra(SEND_NOTIFICATION_ID_EXTRA_ID);
		SendParameterProvider lc_parameters = new SendParameterProvider(context);

		// we get the list
        if (YNPPersitanceStore.hasPendingNotificationIds(context)) {
        	lcPendingIds = YNPPersitanceStore.getPendingNotificationIds(context);
        }
        // An empty list means there is nothing to send. The invalid-device-id check below still
        // runs and can broadcast a failure.
        if (lcPendingIds == null) {
        	lcPendingIds = new ArrayList<String>();
        }
        if (lcId != null) {
        	// The new id goes to the end, so older pending ids are sent before it.
        	lcPendingIds.add(lcId);
        }
        
        // STARTED is broadcast only when at least one id is waiting.
        if (lcPendingIds.size() > 0) {
			// we fire a broadcast intent to inform the user
			Intent msgIntent = createPackageIntent(context, "fr.seldavia.ynp.androidlib.SEND_NOTIFICATION_IDS_STARTED");
			msgIntent.setPackage(context.getApplicationContext().getPackageName());
			sendPrivateBroadcast(msgIntent);
        }
        
		String lcDeviceID = lc_parameters.getPhoneID();
		if (lcDeviceID == null || !DEVICE_ID_PATTERN.matcher(
				lc_parameters.getPhoneID()
				).matches()) {
			YNPException lcException = new YNPException(
					YNPException.TYPE_LOCAL, 
					YNPException.LOCAL_CODE_BAD_DEVICE_ID,
					YNPException.LOCAL_MESSAGE_BAD_DEVICE_ID);
			onSendNotificationIdsFailed(context, lcException);
		} else {
		
	        // Each id is removed only after its own request succeeds. On the first failure the
	        // loop stops, and that id and all later ones remain.
	        while (lcPendingIds.size() > 0) {
  	
				String lcId1 = lcPendingIds.get(0);
				
				YNPSendNotificationIdsRequest lcRequest = null;
				if (requestFactory != null) {
					lcRequest = requestFactory.getYNPSendNotificationIdsRequest(
							getServerBaseURL(), 
							YNPClient.apiKey, 
							YNPClient.sharedSecret, 
							lc_parameters, 
							lcId1);
				}
				if (lcRequest == null) {
					lcRequest = new YNPSendNotificationIdsRequest(
							getServerBaseURL(), 
							YNPClient.apiKey, 
							YNPClient.sharedSecret, 
							lc_parameters, 
							lcId1);
				}
		        try {
		        	lcRequest.execute();
		        	// SUCCESS
		        	onSendNotificationIdsSuccess(context);
		        	lcPendingIds.remove(0);
				} catch (YNPRequestException e) {
					Throwable lc_cause = e.getCause();
					onSendNotificationIdsFailed(context, lc_cause);
					break;
				}
	        }
        }
        // we update the store
        if (lcPendingIds.size() > 0) {
        	YNPPersitanceStore.setPendingNotificationIds(context,
        			lcPendingIds);
        } else if (YNPPersitanceStore.hasPendingNotificationIds(context)) {
        	YNPPersitanceStore.clearPendingNotificationIds(context);
        }
        
	}
	
	/*
	 * static methods
	 */
	
	public static void sendAppInfo(Context context, String in_token, String inUserID, boolean in_forceUpdate) {
		Intent intent = new Intent(SEND_APP_INFO_INTENT);
		intent.putExtra(SEND_APP_INFO_EXTRA_TOKEN, in_token);
		if (inUserID != null) {
			intent.putExtra(SEND_APP_INFO_EXTRA_USER_ID, inUserID);
		}
		// The extra is omitted when false; the reader defaults to false, so the outcome is the
		// same.
		if (in_forceUpdate) {
			intent.putExtra(SEND_APP_INFO_EXTRA_FORCE_UPDATE, in_forceUpdate);
		}
		runIntentInService(context, intent, YNPClient.serviceClassName);
	}
	
	/**
	 * The list is copied into an ArrayList because the string array list extra needs that type. An
	 * empty group string is treated like null, so it means the default group.
	 */
	public static void sendDiscriminatorKeys(Context context, String group, List<String> dks) {
		Intent intent = new Intent(SEND_DKS_INTENT);
		if (dks != null) {
			intent.putStringArrayListExtra(SEND_DKS_EXTRA_DKS, new ArrayList<String>(dks));
		}
		if (group != null && group.length() > 0) {
			intent.putExtra(SEND_DKS_EXTRA_GROUP, group);
		}
		runIntentInService(context, intent, YNPClient.serviceClassName);
	}
	
	/**
	 * True when the default group has keys or when at least one named group is stored.
	 */
	public static boolean hasPendingDiscriminatorKeys(Context context) {
		Set<String> lcGroups = YNPPersitanceStore.getAllPendingDiscriminatorKeysGroup(context);
		return YNPPersitanceStore.hasPendingDiscriminatorKeys(context) ||
			(lcGroups != null && lcGroups.size() > 0);
	}
	
	public static boolean isDeviceAlreadyKnownByServer(Context context) {
		return YNPPersitanceStore.getLastSentAppInfoDate(context) != null;
	}
	
	/**
	 * Does anything only when the click intent holds the ynpNotificationBundle bundle and that
	 * bundle has a yidn string. Otherwise no intent is dispatched.
	 */
	public static void sendOpenedFromNotification(Context context, android.content.Intent clickIntent) {
        Intent serviceIntent = new Intent(SEND_NOTIFICATION_ID_INTENT);
    	 Bundle onClickBundle = clickIntent.getBundleExtra("ynpNotificationBundle");
    	 if (onClickBundle != null) {
	    	 String lcId = onClickBundle.getString("yidn");
    		if (lcId != null) {
    	    	serviceIntent.putExtra(SEND_NOTIFICATION_ID_EXTRA_ID, lcId);
	    		
	    		runIntentInService(context, serviceIntent, YNPClient.serviceClassName);
    		}
    	 }
	}

	/**
	 * Supplies the per-request device and app fields that the key and notification id requests
	 * send. Each getter reads its value when called, so nothing is cached in the object.
	 */
	public static class SendParameterProvider implements YNPSendRequest.SendRequestParameterProvider {
	
		private Context context;
		
		public SendParameterProvider(Context context) {
			this.context = context;
		}
		
		@Override
		public String getApplicationName() {
			return context.getPackageName();
		}
	
		@Override
		public String getApplicationRelease() {
			String versionName;
	
			try {
				versionName = context.getPackageManager().getPackageInfo(
						context.getPackageName(), 0).versionName;
			} catch (PackageManager.NameNotFoundException e) {
				Log.e(TAG, e.getMessage());
				// If the app's own package cannot be resolved, the release is reported as "Na".
				versionName = "Na";
			}
	
			return versionName;
		}
	
		@Override
		public String getPhoneID() {
			
			// This id is the one each handler checks against DEVICE_ID_PATTERN before sending.
			return YNPIDManager.getFullID(context);
			
		}
	
		@Override
		public String getPlatform() {
			YNPPlatform platform = YNPClient.getPlatform(context);
			// Returns null when YNPClient reports no platform.
			return platform != null?platform.getYNPPlatform():null;
		}
	
		@Override
		public String getLibVersion() {
			return "1.7.1";
		}
		
	}

    /**
     * Adds the app info fields to the base provider. It also carries two values that only
     * handleSendAppInfo sets: oldPhoneID and the ignore flag. The Comparator in handleSendAppInfo
     * compares instances of this type with the stored parameters to decide whether a send can be
     * skipped.
     */
    public static class SendAppInfoParameterProvider extends SendParameterProvider 
    	implements YNPSendAppInfoRequest.SendAppInfoRequestRequestParameterProvider {

    	private String token;
    	private String userID;
    	private String oldPhoneID;
    	private boolean ignore;

		public SendAppInfoParameterProvider(Context context, String in_token, String inUserID) {
			super(context);
			token = in_token;
			userID = inUserID;
			oldPhoneID = null;
			ignore = false;
		}

    	@Override
    	public String getDevice() {
    		// Example: manufacturer "M" and model "X1" give "M-X1".
    		StringBuilder lc_strBuilder = new StringBuilder(Build.MANUFACTURER);
    		lc_strBuilder.append("-").append(Build.MODEL);
    		return lc_strBuilder.toString();
    	}

    	@Override
    	public String getLanguage() {
    		return Locale.getDefault().getLanguage();
    	}

    	@Override
    	public String getUserID() {
    		return userID;
    	}
    	
    	@Override
    	public String getPhoneOsVersion() {
    		return Build.VERSION.RELEASE;
    	}

    	@Override
    	public TimeZone getTimeZone() {
    		return TimeZone.getDefault();
    	}
    	
    	@Override
    	public String getToken() {
    		return token;
    	}
    	
    	/**
    	 * Returns the current time on each call, so two calls can return different dates.
    	 */
    	@Override
    	public Date getTimeZoneReferenceDate() {
    		return new Date();
    	}

    	@Override
    	public String getOldPhoneID() {
    		return oldPhoneID;
    	}
    	
    	public void setOldPhoneID(String oldPhoneID) {
    		this.oldPhoneID = oldPhoneID;
    	}

		/**
		 * False unless handleSendAppInfo found the info unchanged but older than the ignore
		 * interval.
		 */
		@Override
		public boolean isIgnore() {
			return ignore;
		}
		
		public void setIgnore(boolean ignore) {
			this.ignore = ignore;
		}
    }
	
}
