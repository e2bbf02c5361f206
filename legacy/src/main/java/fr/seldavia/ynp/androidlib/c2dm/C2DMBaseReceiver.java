package fr.seldavia.ynp.androidlib.c2dm;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

/**
 * Base of the service that receives the push service's intents: the registration answers and
 * the messages, handed over by {@link C2DMBroadcastReceiver} or {@link NNABroadcastReceiver}
 * through {@link #runIntentInService(Context, Intent, String)}. Any other intent started that
 * way goes to {@link #onHandleCustomIntent(Intent)}. A wake lock is held from the hand-over
 * until the intent has been handled.
 */
public abstract class C2DMBaseReceiver extends IntentService {

  /** Registration answer of C2DM/GCM. */
  public static final String REGISTRATION_CALLBACK_INTENT =
      "com.google.android.c2dm.intent.REGISTRATION";

  /** Message pushed through C2DM/GCM. */
  public static final String C2DM_INTENT = "com.google.android.c2dm.intent.RECEIVE";

  /** Registration answer of the Nokia notification service. */
  public static final String NNA_REGISTRATION_CALLBACK_INTENT =
      "com.nokia.pushnotifications.intent.REGISTRATION";

  /** Message pushed through the Nokia notification service. */
  public static final String NNA_INTENT = "com.nokia.pushnotifications.intent.RECEIVE";

  public static final String EXTRA_UNREGISTERED = "unregistered";
  public static final String EXTRA_ERROR = "error";
  public static final String EXTRA_REGISTRATION_ID = "registration_id";

  private static final String WAKELOCK_KEY = "YNP_C2DM_LIB";
  private static final Object LOCK = new Object();
  private static PowerManager.WakeLock mWakeLock;

  /**
   * @param inSenderId the sender id that the application registers with, which also names the
   *        service's worker thread
   */
  public C2DMBaseReceiver(String inSenderId) {
    super(inSenderId);
  }

  /** Called when a message has been pushed to the device. */
  protected abstract void onMessage(Context inContext, Intent inIntent);

  /** Called when the push service answers a registration with an error. */
  protected abstract void onC2dmError(Context inContext, String inErrorId);

  /** Called when the push service has registered the application, with its registration id. */
  protected void onRegistered(Context inContext, String inRegistrationId) {
  }

  /** Called when the push service has unregistered the application. */
  protected void onUnregistered(Context inContext) {
  }

  /** Called with the intents that are neither a registration answer nor a message. */
  protected void onHandleCustomIntent(Intent inIntent) {
  }

  @Override
  public final void onHandleIntent(Intent inIntent) {
    try {
      Context lcContext = getApplicationContext();
      String lcAction = inIntent.getAction();
      if (REGISTRATION_CALLBACK_INTENT.equals(lcAction)
          || NNA_REGISTRATION_CALLBACK_INTENT.equals(lcAction)) {
        handleRegistration(lcContext, inIntent);
      } else if (C2DM_INTENT.equals(lcAction) || NNA_INTENT.equals(lcAction)) {
        onMessage(lcContext, inIntent);
      } else if (lcAction != null) {
        onHandleCustomIntent(inIntent);
      }
    } finally {
      synchronized (LOCK) {
        // the lock is held once for each intent handed over by runIntentInService
        if (mWakeLock != null && mWakeLock.isHeld()) {
          mWakeLock.release();
        }
      }
    }
  }

  /**
   * Starts the service of the given class with the intent, holding a wake lock until the
   * service has handled it.
   */
  public static void runIntentInService(Context inContext, Intent inIntent, String inClassName) {
    synchronized (LOCK) {
      if (mWakeLock == null) {
        PowerManager lcManager = (PowerManager) inContext.getSystemService(Context.POWER_SERVICE);
        mWakeLock = lcManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, WAKELOCK_KEY);
      }
      mWakeLock.acquire();
    }
    inIntent.setClassName(inContext, inClassName);
    inContext.startService(inIntent);
  }

  private void handleRegistration(Context inContext, Intent inIntent) {
    String lcRegistrationId = inIntent.getStringExtra(EXTRA_REGISTRATION_ID);
    String lcError = inIntent.getStringExtra(EXTRA_ERROR);
    String lcRemoved = inIntent.getStringExtra(EXTRA_UNREGISTERED);
    if (lcRemoved != null) {
      onUnregistered(inContext);
    } else if (lcError != null) {
      onC2dmError(inContext, lcError);
    } else {
      onRegistered(inContext, lcRegistrationId);
    }
  }
}
