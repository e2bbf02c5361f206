/*
 * Settles on one generated ID for the application by asking each service that answers
 * YNPIDService.ACTION_GET_GENERATED_ID for its ID, one binding at a time. It keeps the most
 * frequent answer, or makes a fresh random ID if there is none. initialize starts the chain:
 * startNextService binds the head of the queried list, and onServiceConnected tallies the reply,
 * unbinds and calls startNextService again. When the list is empty, the choice is stored in shared
 * preferences. The ID and the ready flag are static, so every caller sees them, and getFullID
 * returns null until isInitialized is true.
 */
package fr.seldavia.ynp.androidlib.id;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.provider.Settings;

import fr.seldavia.ynp.androidlib.service.YNPIDService;

import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;

/**
 * Manages the generated ID of the application. The ID is shared with the other
 * applications exposing {@link YNPIDService}: the most frequent ID among them is
 * reused, otherwise a new one is generated.
 */
public class YNPIDManager implements ServiceConnection {
  public static final String PREFERENCE = "fr.seldavia.ynp.androidlib.idmanager";

  public static final String PREFERENCE_GENERATED_ID_KEY = "generated_id";

  /**
   * Static so the result outlives the manager instance created in initialize. It is set from
   * preferences, from the tally, or from a new random value.
   */
  private static String mGeneratedID = null;
  /**
   * Becomes true only once an ID is in hand, either loaded from preferences or chosen when the
   * service chain ends; initialize may return before that.
   */
  private static boolean mInitialized = false;

  private final SharedPreferences mPreferences;
  private final Context           mContext;

  /**
   * Source of the per-request nonce sent with each transact, not of the ID itself.
   */
  private Random                        mRandom;
  /**
   * Queue of services still to ask; entries leave from the front as each one is bound or skipped.
   */
  private List<ResolveInfo>             mMatchingResolveInfos;
  /**
   * Number of services that answered with each ID, keyed by that ID.
   */
  private Map<String, Integer>          mReceivedGeneratedIDs;

  protected YNPIDManager(Context inContext) {
    mContext = inContext;
    mPreferences =
        mContext.getSharedPreferences(PREFERENCE, Context.MODE_PRIVATE);
    mRandom = new Random();
    mReceivedGeneratedIDs = new HashMap<String, Integer>();
  }

  @Override
  public void onServiceConnected(ComponentName inName, IBinder inService) {
    boolean lcSuccess = false;

    Parcel lcDataSend = Parcel.obtain();
    // The nonce goes first so the reply can be checked: the reply's first int must equal it before
    // the following string is counted.
    lcDataSend.writeInt(mRandom.nextInt());
    Parcel lcDataAnswer = Parcel.obtain();
    try {
      // A failed or throwing transact leaves lcSuccess false, so that service adds no vote and the
      // chain still moves on.
      lcSuccess = inService.transact(YNPIDService.ACTION_CODE_GET_GENERATED_ID,
              lcDataSend,
              lcDataAnswer,
              0);

    } catch (RemoteException e) {
      e.printStackTrace();
    } catch (RuntimeException e) {
      e.printStackTrace();
    }

    if (lcSuccess) {
      // Both parcels are rewound to offset 0 so that both reads start at their first int.
      lcDataAnswer.setDataPosition(0);
      lcDataSend.setDataPosition(0);
      int lcAnswerID = lcDataAnswer.readInt();
      int lcMatchID = lcDataSend.readInt();
      // A reply whose first int differs from the nonce is skipped; for example, sending 42 and
      // reading back 7 adds no vote.
      if (lcAnswerID == lcMatchID) {
        String lcID = lcDataAnswer.readString();
        if (null != lcID) {
          // First sighting stores 1 and each repeat adds 1, so three services answering ab12 leave
          // ab12 mapped to 3. A null string adds no vote.
          if (mReceivedGeneratedIDs.containsKey(lcID)) {
            mReceivedGeneratedIDs.put(lcID, mReceivedGeneratedIDs.get(lcID) + 1);
          } else {
            mReceivedGeneratedIDs.put(lcID, 1);
          }
        }
      }
    }

    lcDataSend.recycle();
    lcDataAnswer.recycle();
    // Unbinding before moving on keeps at most one connection open; startNextService then binds
    // the next entry or, if none remain, settles the ID.
    mContext.unbindService(this);
    startNextService();
  }

  /*
   * (non-Javadoc)
   * 
   * @see
   * android.content.ServiceConnection#onServiceDisconnected(android.content.
   * ComponentName)
   */
  @Override
  public void onServiceDisconnected(ComponentName inName) {
    // Called when the connection to the service is lost.
  }

  protected void startNextService() {
    // Both a null list and an empty list go straight to choosing the ID.
    if (null != mMatchingResolveInfos && mMatchingResolveInfos.size() > 0) {
      ServiceInfo lcServiceInfo = mMatchingResolveInfos.get(0).serviceInfo;
      Intent lcIntent = new Intent();
      lcIntent.setComponent(new ComponentName(lcServiceInfo.applicationInfo.packageName,
              lcServiceInfo.name));
      try {
        // Binding completes later; the head entry is removed right after this call, and
        // onServiceConnected continues the chain once the connection arrives.
        mContext.bindService(lcIntent, this, Context.BIND_AUTO_CREATE);
      } catch (RuntimeException e) {
        // if binding to another application's service fails, we just try the next service
        if (lcServiceInfo.applicationInfo.packageName.equals(mContext.getPackageName())) {
          throw e;
        }
        e.printStackTrace();
        mMatchingResolveInfos.remove(0);
        startNextService();
        return;

      }
      mMatchingResolveInfos.remove(0);
    } else {
      // Sorting by FrequencyComparator puts the most frequent ID first, so firstKey() is the
      // majority answer; for example, a1 mapped to 3 and b2 mapped to 1 gives a1.
      if (!mReceivedGeneratedIDs.isEmpty()) {
        TreeMap<String, Integer> lcTreeMap =
            new TreeMap<String, Integer>(new FrequencyComparator());
        lcTreeMap.putAll(mReceivedGeneratedIDs);
        mGeneratedID = lcTreeMap.firstKey();
      }
      
      // With no usable reply from any service, a new random ID is made.
      if (null == mGeneratedID) {
        mGeneratedID = getNewGenerateID();
      }
      // commit() writes synchronously, so a later initialize finds the ID in preferences and skips
      // the whole service chain.
      mPreferences.edit().putString(PREFERENCE_GENERATED_ID_KEY, mGeneratedID).commit();
      mInitialized = true;
    }
  }

  private String getNewGenerateID() {
    SecureRandom lcRandom = new SecureRandom();
    // 64 random bits as a non-negative number in hex: at most 16 digits, and fewer with no padding
    // when the top bits are zero.
    return new BigInteger(64, lcRandom).toString(16);
  }

  public static void initialize(Context inContext) {
    YNPIDManager lcManager = new YNPIDManager(inContext);

    // A stored ID skips the query entirely: mInitialized is set at once and nothing is bound.
    mGeneratedID =
        lcManager.mPreferences.getString(PREFERENCE_GENERATED_ID_KEY, null);
    if (null == mGeneratedID) {
      // request all services that can respond to
      // ACTION_GET_GENERATED_ID
      lcManager.mMatchingResolveInfos =
          inContext.getPackageManager().queryIntentServices(
                  new Intent(YNPIDService.ACTION_GET_GENERATED_ID), 0);

      // The query result must include a service from this same package; otherwise initialize
      // throws before any binding starts.
      ResolveInfo lcLocalResolveInfo = null;
      if (lcManager.mMatchingResolveInfos != null) {
        List<ResolveInfo> lcResoveInfos =
            new ArrayList<ResolveInfo>(lcManager.mMatchingResolveInfos);

        for (ResolveInfo lcResolveInfo : lcResoveInfos) {
          if (inContext.getPackageName().equals(lcResolveInfo.serviceInfo.applicationInfo.packageName)) {
            lcLocalResolveInfo = lcResolveInfo;
          }
        }
      }
      if (null != lcLocalResolveInfo) {
        lcManager.startNextService();
      } else {
        throw new IllegalStateException(
                "YNPIDService must be declared in your manifest");
      }
    } else {
      mInitialized = true;
    }

  }

  public static String getGeneratedID() {
    return mGeneratedID;
  }

  public static boolean isInitialized() {
    return mInitialized;
  }

  public static String getAndroidID(Context inContext) {
    return Settings.Secure.getString(inContext.getContentResolver(),
            Settings.Secure.ANDROID_ID);
  }

  public static String getFullID(Context inContext) {
    if (isInitialized()) {
      // Joins the platform Android ID and the generated ID with a colon; for example, Android ID
      // a1 and generated ID ff3 give a1:ff3.
      return new StringBuilder(getAndroidID(inContext)).append(":").append(getGeneratedID()).toString();
    }
    // Null while the service chain is still running or if initialize was never called.
    return null;
  }
  
  /**
   * Orders IDs by descending vote count read from the live tally: with a1 mapped to 3 and b2
   * mapped to 1, compare(a1, b2) returns -1 and compare(b2, a1) returns 1.
   */
  private class FrequencyComparator implements Comparator<String> {
    @Override
    public int compare(String inObjectA, String inObjectB) {
      return mReceivedGeneratedIDs.get(inObjectA) < mReceivedGeneratedIDs.get(inObjectB) ? 1
            : (mReceivedGeneratedIDs.get(inObjectA) == mReceivedGeneratedIDs.get(inObjectB) ? 0 : -1);
    }
  }
}
