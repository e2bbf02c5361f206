/*
 * Maps the library's status broadcasts, about sending application info, discriminator keys and
 * notification ids and about C2DM registration, onto twelve abstract callbacks that an app
 * subclass implements. onReceive compares the intent action against each action constant in turn
 * and calls the one matching hook, ignoring any other action. receiverIntentFilter builds a filter
 * listing the same twelve actions for registering the subclass. The constants, the dispatch chain
 * and the filter must be kept in step whenever an action is added.
 */
package fr.seldavia.ynp.androidlib.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * YNP server talking broadcast receiver.
 */
public abstract class YNPAbstractBroadcastReceiver extends BroadcastReceiver {

  /** Broadcast notification for start sending application info. */
  public static final String MESSAGE_SEND_APP_INFO_STARTED =
      "fr.seldavia.ynp.androidlib.SEND_APP_INFO_STARTED";
  
  /** Broadcast notification for success sending application info. */
  public static final String MESSAGE_SEND_APP_INFO_SUCCESS = 
      "fr.seldavia.ynp.androidlib.SEND_APP_INFO_SUCCESS";
  
  /** Broadcast notification for error occurred while sending application info. */
  public static final String MESSAGE_SEND_APP_INFO_ERROR = 
      "fr.seldavia.ynp.androidlib.SEND_APP_INFO_ERROR";
  
  /** Broadcast notification for start sending discriminator keys. */
  public static final String MESSAGE_SEND_DKS_STARTED =
      "fr.seldavia.ynp.androidlib.SEND_DKS_STARTED";
  
  /** Broadcast notification for success sending discriminator keys. */
  public static final String MESSAGE_SEND_DKS_SUCCESS =
      "fr.seldavia.ynp.androidlib.SEND_DKS_SUCCESS";
  
  /** Broadcast notification for error occurred while sending discriminator keys. */
  public static final String MESSAGE_SEND_DKS_ERROR =
      "fr.seldavia.ynp.androidlib.SEND_DKS_ERROR";
  
  /** Broadcast notification for start sending server notification ids. */
  public static final String MESSAGE_SEND_NOTIFICATION_IDS_STARTED =
      "fr.seldavia.ynp.androidlib.SEND_NOTIFICATION_IDS_STARTED";
  
  /** Broadcast notification for success sending server notification ids. */
  public static final String MESSAGE_SEND_NOTIFICATION_IDS_SUCCESS =
      "fr.seldavia.ynp.androidlib.SEND_NOTIFICATION_IDS_SUCCESS";
  
  /** Broadcast notification for error occurred while sending server notification ids. */
  public static final String MESSAGE_SEND_NOTIFICATION_IDS_ERROR =
      "fr.seldavia.ynp.androidlib.SEND_NOTIFICATION_IDS_ERROR";
  
  /** Broadcast notification for success registering C2DM. */
  public static final String MESSAGE_C2DM_REGISTERED =
      "fr.seldavia.ynp.androidlib.C2DM_REGISTERED";
  
  /** Broadcast notification for unregister C2DM. */
  public static final String MESSAGE_C2DM_UNREGISTERED =
      "fr.seldavia.ynp.androidlib.C2DM_UNREGISTERED";
  
  /** Broadcast notification for an error occurred and stopped the registering of C2DM. */
  public static final String MESSAGE_C2DM_ERROR =
      "fr.seldavia.ynp.androidlib.C2DM_ERROR";
  
  /**
   * Extra keys declared for these broadcasts; onReceive reads none of them and passes the whole
   * intent to the hook, so only subclasses read them.
   */
  public static final String EXTRA_ERROR_MSG = "errorMsg";
  public static final String EXTRA_ERROR_TYPE = "errorType";
  
  /**
   * Two more extra keys alongside the two above; nothing in this class reads or writes them
   * either.
   */
  public static final String EXTRA_ERROR_CODE = "errorCode";
  public static final String EXTRA_ERROR_YNP_TYPE = "errorYnpType";
  
  /**
   * Three string values declared next to the error extras; onReceive never inspects them, so any
   * check against them belongs in the subclass hooks.
   */
  public static final String ERROR_TYPE_OTHER = "OTHER";
  public static final String ERROR_TYPE_C2DM = "C2DM";
  public static final String ERROR_TYPE_YNP = "YNP";
  
  /**
   * Extra key declared beside the discriminator-key messages; only code inside a hook can read it
   * from the intent.
   */
  public static final String EXTRA_SEND_DKS_GROUP = "group";
  
  /**
   * Extra key declared beside the application-info messages; like the other keys, it means
   * something only to code reading the intent in a hook.
   */
  public static final String EXTRA_SEND_APP_INFO_SERVER_UPDATED = "serverUpdated";

  /*
   * (non-Javadoc)
   * 
   * @see android.content.BroadcastReceiver#onReceive(Context, Intent)
   */
  @Override
  public void onReceive(Context inContext, Intent inIntent) {
    // Each branch calls getAction() again and compares it with one constant; the first match wins,
    // so at most one hook runs per intent. An action outside the twelve falls through every branch
    // and the broadcast is dropped silently.
    if (inIntent.getAction().equals(MESSAGE_SEND_APP_INFO_STARTED)) {
      onSendAppInfo(inContext, inIntent);
    } else if (inIntent.getAction().equals(MESSAGE_SEND_APP_INFO_SUCCESS)) {
      onSendAppInfoSuccess(inContext, inIntent);
    } else if (inIntent.getAction().equals(MESSAGE_SEND_APP_INFO_ERROR)) {
      onSendAppInfoError(inContext, inIntent);
    } else if (inIntent.getAction().equals(MESSAGE_SEND_DKS_STARTED)) {
      onSendDiscriminatorKeys(inContext, inIntent);
    } else if (inIntent.getAction().equals(MESSAGE_SEND_DKS_SUCCESS)) {
      onSendDiscriminatorKeysSuccess(inContext, inIntent);
    } else if (inIntent.getAction().equals(MESSAGE_SEND_DKS_ERROR)) {
      onSendDiscriminatorKeysError(inContext, inIntent);
    } else if (inIntent.getAction().equals(MESSAGE_SEND_NOTIFICATION_IDS_STARTED)) {
      onSendNotificationIds(inContext, inIntent);
    } else if (inIntent.getAction().equals(MESSAGE_SEND_NOTIFICATION_IDS_SUCCESS)) {
      onSendNotificationIdsSuccess(inContext, inIntent);
    } else if (inIntent.getAction().equals(MESSAGE_SEND_NOTIFICATION_IDS_ERROR)) {
      onSendNotificationIdsError(inContext, inIntent);
    } else if (inIntent.getAction().equals(MESSAGE_C2DM_REGISTERED)) {
      onC2dmRegistered(inContext, inIntent);
    } else if (inIntent.getAction().equals(MESSAGE_C2DM_UNREGISTERED)) {
      onC2dmUnregistered(inContext, inIntent);
    } else if (inIntent.getAction().equals(MESSAGE_C2DM_ERROR)) {
      onC2dmError(inContext, inIntent);
    }
  }

  /**
   * The STARTED, SUCCESS and ERROR message of each send operation maps to a plain, a Success and
   * an Error hook. Each hook gets the original intent so it can read the extras.
   */
  protected abstract void onSendAppInfo(Context inContext, Intent inIntent);
  
  protected abstract void onSendAppInfoSuccess(Context inContext, Intent inIntent);
  
  protected abstract void onSendAppInfoError(Context inContext, Intent inIntent);
  
  protected abstract void onSendDiscriminatorKeys(Context inContext, Intent inIntent);
  
  protected abstract void onSendDiscriminatorKeysSuccess(Context inContext, Intent inIntent);
  
  protected abstract void onSendDiscriminatorKeysError(Context inContext, Intent inIntent);
  
  protected abstract void onSendNotificationIds(Context inContext, Intent inIntent);
  
  protected abstract void onSendNotificationIdsSuccess(Context inContext, Intent inIntent);
  
  protected abstract void onSendNotificationIdsError(Context inContext, Intent inIntent);
  
  /**
   * The C2DM hooks follow a different set: there is no started message, only registered,
   * unregistered and error.
   */
  protected abstract void onC2dmRegistered(Context inContext, Intent inIntent);
  
  protected abstract void onC2dmUnregistered(Context inContext, Intent intent);
  
  protected abstract void onC2dmError(Context inContext, Intent inIntent);
  
  /**
   * Builds a fresh filter on every call; registering the receiver with it, and unregistering it
   * later, is left to the caller.
   */
  public static IntentFilter receiverIntentFilter(Context inContext) {
    IntentFilter lcFilter = new IntentFilter();
    // Adds the application's package name as a category, so a broadcast whose only category is
    // that name still matches this filter.
    lcFilter.addCategory(inContext.getApplicationContext().getPackageName());
    
    // Every action dispatched in onReceive is listed here; an action handled there but missing
    // here would never reach a receiver registered with this filter.
    lcFilter.addAction(MESSAGE_C2DM_REGISTERED);
    lcFilter.addAction(MESSAGE_C2DM_UNREGISTERED);
    lcFilter.addAction(MESSAGE_C2DM_ERROR);
    
    lcFilter.addAction(MESSAGE_SEND_APP_INFO_STARTED);
    lcFilter.addAction(MESSAGE_SEND_APP_INFO_SUCCESS);
    lcFilter.addAction(MESSAGE_SEND_APP_INFO_ERROR);
    
    lcFilter.addAction(MESSAGE_SEND_DKS_STARTED);
    lcFilter.addAction(MESSAGE_SEND_DKS_SUCCESS);
    lcFilter.addAction(MESSAGE_SEND_DKS_ERROR);
    
    lcFilter.addAction(MESSAGE_SEND_NOTIFICATION_IDS_STARTED);
    lcFilter.addAction(MESSAGE_SEND_NOTIFICATION_IDS_SUCCESS);
    lcFilter.addAction(MESSAGE_SEND_NOTIFICATION_IDS_ERROR);
    
    return lcFilter;
  }
}
