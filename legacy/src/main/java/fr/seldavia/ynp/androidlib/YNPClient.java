package fr.seldavia.ynp.androidlib;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import fr.seldavia.ynp.androidlib.id.YNPIDManager;
import fr.seldavia.ynp.androidlib.notification.YNPDefaultNotificationFactory;
import fr.seldavia.ynp.androidlib.notification.YNPMessageHandler;
import fr.seldavia.ynp.androidlib.notification.YNPNotificationFactory;
import fr.seldavia.ynp.androidlib.service.YNPService;

import java.util.List;

/**
 * Entry point of the push client. The application sets the fields below in its
 * {@code onCreate()}, then calls {@link #initialize(Context)}; afterwards
 * {@link #registerApp(Context)} registers the device with the push service, and the
 * registration id that comes back is sent to the YNP server with the application info.
 */
public final class YNPClient {

  /** Name of the system property that gives {@link #serverBaseURL} its starting value. */
  public static final String SERVER_BASE_URL_PROPERTY = "ynp.serverBaseURL";

  /** Key of the application on the YNP server. */
  public static String apiKey;

  /** Secret of the application on the YNP server, used to sign the requests. */
  public static String sharedSecret;

  /** Sender id that the application registers with on Google's cloud messaging. */
  public static String gcmSenderId;

  /** Sender id used by the service; {@link #initialize(Context)} sets it to gcmSenderId. */
  public static String senderId;

  /** 0 for the YNP production server, any other value for its sandbox. */
  public static int mode;

  /**
   * Base URL of the YNP server, ending with "/". When null the server is chosen by
   * {@link #mode}. Starts with the value of the system property {@value #SERVER_BASE_URL_PROPERTY}.
   */
  public static String serverBaseURL = System.getProperty(SERVER_BASE_URL_PROPERTY);

  /** Id of the application's user, sent with the application info when set. */
  public static String userID;

  /** Class of the service that handles the push intents. */
  public static String serviceClassName = YNPService.class.getName();

  /** Builds the notifications of the received messages. */
  public static YNPNotificationFactory notificationFactory = new YNPDefaultNotificationFactory();

  /** Sees each received message first; when it returns true no notification is shown. */
  public static YNPMessageHandler messageHandler;

  /** Icon of the notifications; -1 while not set. */
  public static int notificationIconId = -1;

  /** Whether the notifications may play the sound named by the message. */
  public static boolean isNotificationSoundEnabled = true;

  /** Whether the discriminator keys are cleared on the server when it first meets the device. */
  public static boolean resetDiscriminatorKeysOnFirstRegistering;

  /**
   * Time in milliseconds during which unchanged application info is not sent again
   * (never less than {@link YNPService#YNP_APP_INFO_CACHE_MINIMUM_LIVE_TIME}).
   */
  public static long registerAppInfoServerIgnoreInterval =
      YNPService.YNP_APP_INFO_CACHE_DEFAULT_LIVE_TIME;

  private YNPClient() {
  }

  /**
   * Reads the settings and sets up the device id shared with the other applications using the
   * library (YNPIDService must be declared in the manifest).
   */
  public static void initialize(Context inContext) {
    if (senderId == null) {
      senderId = gcmSenderId;
    }
    YNPIDManager.initialize(inContext.getApplicationContext());
  }

  /**
   * Asks the device's push service for a registration id; its answer reaches the service
   * through C2DMBroadcastReceiver (or NNABroadcastReceiver), which then sends the application
   * info to the YNP server. Does nothing on a device without push service.
   */
  public static void registerApp(Context inContext) {
    YNPPlatform lcPlatform = getPlatform(inContext);
    if (lcPlatform != null) {
      Intent lcIntent = new Intent(lcPlatform.getRegisterAction());
      lcIntent.setPackage(lcPlatform.getServicePackage());
      lcIntent.putExtra("app", getApplicationPendingIntent(inContext));
      lcIntent.putExtra("sender", senderId);
      inContext.startService(lcIntent);
    }
  }

  /** Asks the device's push service to unregister the application. */
  public static void unregisterApp(Context inContext) {
    YNPPlatform lcPlatform = getPlatform(inContext);
    if (lcPlatform != null) {
      Intent lcIntent = new Intent(lcPlatform.getUnregisterAction());
      lcIntent.setPackage(lcPlatform.getServicePackage());
      lcIntent.putExtra("app", getApplicationPendingIntent(inContext));
      inContext.startService(lcIntent);
    }
  }

  /**
   * Sends the discriminator keys (the kinds of notification that the user wants) to the YNP
   * server, under a group when it is not empty. Keys that cannot be sent yet are kept and sent
   * after the next registration.
   */
  public static void sendDiscriminatorKeys(Context inContext, String inGroup, List<String> inDks) {
    YNPService.sendDiscriminatorKeys(inContext, inGroup, inDks);
  }

  /** @return whether the device has a push service that the client can register with */
  public static boolean isThisDeviceSupported(Context inContext) {
    return getPlatform(inContext) != null;
  }

  /** @return the first push service found on the device, or null if there is none */
  public static YNPPlatform getPlatform(Context inContext) {
    PackageManager lcManager = inContext.getPackageManager();
    for (YNPPlatform lcPlatform : YNPPlatform.values()) {
      try {
        lcManager.getPackageInfo(lcPlatform.getServicePackage(), 0);
        return lcPlatform;
      } catch (PackageManager.NameNotFoundException e) {
        // not on this device, try the next one
      }
    }
    return null;
  }

  /** The push service identifies the registering application by this pending intent. */
  private static PendingIntent getApplicationPendingIntent(Context inContext) {
    return PendingIntent.getBroadcast(inContext, 0, new Intent(), PendingIntent.FLAG_IMMUTABLE);
  }
}
