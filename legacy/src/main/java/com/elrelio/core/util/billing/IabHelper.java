/*
 * Wraps the store's billing service for subscriptions. startSetup checks that billing and
 * subscriptions are supported and marks the helper as set up; only then may
 * launchSubscriptionPurchaseFlow and queryInventoryAsync run, and dispose ends all use. A purchase
 * spans two calls: launchSubscriptionPurchaseFlow stores the request code, item type and listener,
 * and handleActivityResult, called from the activity's result callback, consumes them and reports
 * the Purchase. queryInventoryAsync runs queryInventory on its own thread and posts the Inventory
 * to the main looper. A result carries either a store code (0 to 8) or one of the helper's
 * negative codes.
 */
package com.elrelio.core.util.billing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.android.vending.billing.IInAppBillingService;
import com.elrelio.core.util.common.VLog;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * The application's in-app billing helper (billing API version 3, subscriptions). It sets up the
 * connection to the store's billing service, queries the products and purchases of the user, and
 * runs the subscription purchase flow. Listeners are called on the main thread.
 */
public class IabHelper {

    /**
     * Response codes returned by the store's billing service; code 2 has no constant here, but
     * getResponseDesc names it.
     */
    public static final int BILLING_RESPONSE_RESULT_OK = 0;
    public static final int BILLING_RESPONSE_RESULT_USER_CANCELED = 1;
    public static final int BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE = 3;
    public static final int BILLING_RESPONSE_RESULT_ITEM_UNAVAILABLE = 4;
    public static final int BILLING_RESPONSE_RESULT_DEVELOPER_ERROR = 5;
    public static final int BILLING_RESPONSE_RESULT_ERROR = 6;
    public static final int BILLING_RESPONSE_RESULT_ITEM_ALREADY_OWNED = 7;
    public static final int BILLING_RESPONSE_RESULT_ITEM_NOT_OWNED = 8;

    /**
     * Codes produced by this helper itself, all negative so they never clash with the store's;
     * -1004 is built inline in launchSubscriptionPurchaseFlow as IABHELPER_ERROR_BASE - 4.
     */
    public static final int IABHELPER_ERROR_BASE = -1000;
    public static final int IABHELPER_REMOTE_EXCEPTION = -1001;
    public static final int IABHELPER_BAD_RESPONSE = -1002;
    public static final int IABHELPER_USER_CANCELLED = -1005;
    public static final int IABHELPER_SUBSCRIPTIONS_NOT_AVAILABLE = -1009;

    public static final String ITEM_TYPE_INAPP = "inapp";
    public static final String ITEM_TYPE_SUBS = "subs";

    private static final int API_VERSION = 3;

    private final Context mContext;
    private final String mSignatureBase64;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private boolean mDebugLog = false;
    /**
     * True only after a startSetup whose in-app billing check returned OK; until then, queries and
     * purchases throw.
     */
    private boolean mSetupDone = false;
    private boolean mDisposed = false;
    private boolean mSubscriptionsSupported = false;
    private IInAppBillingService mService;

    /**
     * The one pending purchase: launchSubscriptionPurchaseFlow sets these just before the purchase
     * activity starts, and handleActivityResult reads them. A second launch before the result
     * arrives replaces them.
     */
    private int mRequestCode;
    private String mPurchasingItemType;
    private OnIabPurchaseFinishedListener mPurchaseListener;

    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(IabResult result);
    }

    public interface QueryInventoryFinishedListener {
        void onQueryInventoryFinished(IabResult result, Inventory inv);
    }

    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult result, Purchase info);
    }

    /**
     * @param base64PublicKey the application's public key of the store, with which the store
     *                        signs purchase data
     */
    public IabHelper(Context context, String base64PublicKey) {
        mContext = context.getApplicationContext();
        mSignatureBase64 = base64PublicKey;
    }

    public void enableDebugLogging(boolean enable) {
        mDebugLog = enable;
    }

    /** Connects to the billing service and checks that it supports in-app items and subscriptions. */
    public void startSetup(final OnIabSetupFinishedListener listener) {
        // Throws when disposed or already set up. A failed setup leaves mSetupDone false, so
        // startSetup may be called again.
        checkNotDisposed();
        if (mSetupDone) {
            throw new IllegalStateException("IAB helper is already set up.");
        }
        logDebug("Starting in-app billing setup.");
        mService = IInAppBillingService.Stub.asInterface(null);
        final String packageName = mContext.getPackageName();
        IabResult result;
        try {
            int response = mService.isBillingSupported(API_VERSION, packageName, ITEM_TYPE_INAPP);
            if (response != BILLING_RESPONSE_RESULT_OK) {
                result = new IabResult(response, "Error checking for billing v3 support.");
            } else {
                // Subscription support is checked only after in-app billing is supported. If
                // subscriptions are unsupported, setup still succeeds, but subscription purchases
                // and purchase queries are turned off.
                response = mService.isBillingSupported(API_VERSION, packageName, ITEM_TYPE_SUBS);
                mSubscriptionsSupported = response == BILLING_RESPONSE_RESULT_OK;
                mSetupDone = true;
                result = new IabResult(BILLING_RESPONSE_RESULT_OK, "Setup successful.");
            }
        } catch (RemoteException e) {
            // A RemoteException from either check is reported as -1001.
            result = new IabResult(IABHELPER_REMOTE_EXCEPTION, "RemoteException while setting up in-app billing.");
        }
        // The result is posted rather than delivered at once, so the listener runs later on the
        // main thread.
        deliver(listener, result);
    }

    private void deliver(final OnIabSetupFinishedListener listener, final IabResult result) {
        if (listener != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onIabSetupFinished(result);
                }
            });
        }
    }

    public boolean subscriptionsSupported() {
        checkNotDisposed();
        return mSubscriptionsSupported;
    }

    /**
     * After this, each method that checks disposal throws, handleActivityResult returns false
     * because no listener is pending, and a query still running posts nothing to its listener.
     */
    public void dispose() {
        mSetupDone = false;
        mService = null;
        mPurchaseListener = null;
        mDisposed = true;
    }

    /**
     * Starts buying a subscription. The result comes to the listener through
     * {@link #handleActivityResult(int, int, Intent)}, or at once when the store refuses.
     */
    public void launchSubscriptionPurchaseFlow(Activity act, String sku, int requestCode,
                                               OnIabPurchaseFinishedListener listener, String extraData) {
        checkNotDisposed();
        checkSetupDone("launchSubscriptionPurchaseFlow");
        // Reported synchronously through deliverPurchase on the caller's thread, without starting
        // any activity.
        if (!mSubscriptionsSupported) {
            deliverPurchase(listener, new IabResult(IABHELPER_SUBSCRIPTIONS_NOT_AVAILABLE, "Subscriptions are not available."), null);
            return;
        }
        try {
            final Bundle buyIntentBundle = mService.getBuyIntent(API_VERSION, mContext.getPackageName(), sku, ITEM_TYPE_SUBS, extraData);
            final int response = getResponseCodeFromBundle(buyIntentBundle);
            if (response != BILLING_RESPONSE_RESULT_OK) {
                logDebug("Unable to buy item, Error response: " + getResponseDesc(response));
                deliverPurchase(listener, new IabResult(response, "Unable to buy item"), null);
                return;
            }
            final android.app.PendingIntent pendingIntent = buyIntentBundle.getParcelable("BUY_INTENT");
            // Stored before the activity starts, so handleActivityResult can match the request
            // code.
            mRequestCode = requestCode;
            mPurchaseListener = listener;
            mPurchasingItemType = ITEM_TYPE_SUBS;
            act.startIntentSenderForResult(pendingIntent.getIntentSender(), requestCode, new Intent(), 0, 0, 0);
        } catch (android.content.IntentSender.SendIntentException e) {
            // Reported as -1004, for which getResponseDesc gives its default text, "-1004:Unknown
            // IAB Helper Error".
            deliverPurchase(listener, new IabResult(IABHELPER_ERROR_BASE - 4, "Failed to send intent."), null);
        } catch (RemoteException e) {
            deliverPurchase(listener, new IabResult(IABHELPER_REMOTE_EXCEPTION, "Remote exception while starting purchase flow"), null);
        }
    }

    /**
     * Calls the listener directly on the current thread, unlike deliver, which posts to the main
     * thread.
     */
    private void deliverPurchase(OnIabPurchaseFinishedListener listener, IabResult result, Purchase purchase) {
        if (listener != null) {
            listener.onIabPurchaseFinished(result, purchase);
        }
    }

    /**
     * Hands the result of the purchase activity to the helper. Returns false when the request code
     * is not the purchase flow's.
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other request code, or a call with no purchase pending, is left for the caller to
        // handle.
        if (requestCode != mRequestCode || mPurchaseListener == null) {
            return false;
        }
        final OnIabPurchaseFinishedListener listener = mPurchaseListener;
        // Cleared before delivery, so a repeated result for the same request returns false.
        mPurchaseListener = null;
        if (data == null) {
            deliverPurchase(listener, new IabResult(IABHELPER_BAD_RESPONSE, "Null data in IAB result"), null);
            return true;
        }
        final Object code = data.getExtras() == null ? null : data.getExtras().get("RESPONSE_CODE");
        // A missing RESPONSE_CODE counts as OK, and a value of any numeric type is read as an int.
        final int responseCode = code instanceof Number ? ((Number) code).intValue() : BILLING_RESPONSE_RESULT_OK;
        final String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
        final String dataSignature = data.getStringExtra("INAPP_DATA_SIGNATURE");
        // Success needs all three: RESULT_OK, a store code of 0 and purchase data; the signature
        // may be null. Example: RESULT_OK with code 7 falls to the last branch and reports 7,
        // while RESULT_OK with code 0 but no data reports -1002.
        if (resultCode == Activity.RESULT_OK && responseCode == BILLING_RESPONSE_RESULT_OK && purchaseData != null) {
            try {
                final Purchase purchase = new Purchase(mPurchasingItemType, purchaseData, dataSignature);
                deliverPurchase(listener, new IabResult(BILLING_RESPONSE_RESULT_OK, "Success"), purchase);
            } catch (JSONException e) {
                deliverPurchase(listener, new IabResult(IABHELPER_BAD_RESPONSE, "Failed to parse purchase data."), null);
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            deliverPurchase(listener, new IabResult(IABHELPER_USER_CANCELLED, "User canceled."), null);
        } else {
            deliverPurchase(listener, new IabResult(responseCode != BILLING_RESPONSE_RESULT_OK ? responseCode : IABHELPER_BAD_RESPONSE, "Problem purchasing item."), null);
        }
        return true;
    }

    /** Queries the purchases of the user, in the background. */
    public void queryInventoryAsync(QueryInventoryFinishedListener listener) {
        // Asks for details of the owned subscriptions only, with no extra SKUs.
        queryInventoryAsync(true, null, listener);
    }

    /** Queries the purchases of the user and, when querySkuDetails, the details of moreSubsSkus. */
    public void queryInventoryAsync(final boolean querySkuDetails, final List<String> moreSubsSkus,
                                    final QueryInventoryFinishedListener listener) {
        // Both checks throw on the caller's thread, before the worker thread starts.
        checkNotDisposed();
        checkSetupDone("queryInventory");
        new Thread(new Runnable() {
            @Override
            public void run() {
                IabResult result = new IabResult(BILLING_RESPONSE_RESULT_OK, "Inventory refresh successful.");
                // Stays null when the query throws, so the listener gets a null inventory along
                // with the failure code.
                Inventory inv = null;
                try {
                    inv = queryInventory(querySkuDetails, moreSubsSkus);
                } catch (RemoteException e) {
                    result = new IabResult(IABHELPER_REMOTE_EXCEPTION, "Remote exception while refreshing inventory.");
                } catch (JSONException e) {
                    result = new IabResult(IABHELPER_BAD_RESPONSE, "Error parsing JSON response while refreshing inventory.");
                }
                final IabResult finalResult = result;
                final Inventory finalInv = inv;
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Skipped if dispose ran while the query was in flight.
                        if (!mDisposed && listener != null) {
                            listener.onQueryInventoryFinished(finalResult, finalInv);
                        }
                    }
                });
            }
        }, "IabHelper.queryInventory").start();
    }

    private Inventory queryInventory(boolean querySkuDetails, List<String> moreSubsSkus) throws RemoteException, JSONException {
        final Inventory inv = new Inventory();
        // Read once, so a dispose during the loop does not null it midway; a null service is
        // reported as -1001 through the RemoteException.
        final IInAppBillingService service = mService;
        if (service == null) {
            throw new RemoteException();
        }
        final String packageName = mContext.getPackageName();
        final ArrayList<String> skus = new ArrayList<String>();
        // Only subscriptions are queried, and only when setup found them supported; otherwise the
        // inventory holds no purchases.
        if (mSubscriptionsSupported) {
            String continueToken = null;
            do {
                final Bundle owned = service.getPurchases(API_VERSION, packageName, ITEM_TYPE_SUBS, continueToken);
                if (getResponseCodeFromBundle(owned) != BILLING_RESPONSE_RESULT_OK) {
                    // A page whose code is not OK becomes a JSONException, reported as -1002, and
                    // the purchases gathered from earlier pages are dropped with the inventory.
                    throw new JSONException("getPurchases failed");
                }
                final ArrayList<String> data = owned.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
                final ArrayList<String> signatures = owned.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
                if (data != null) {
                    for (int i = 0; i < data.size(); i++) {
                        // Signatures pair with purchase data by index; a missing signature becomes
                        // null.
                        final String signature = signatures != null && i < signatures.size() ? signatures.get(i) : null;
                        final Purchase purchase = new Purchase(ITEM_TYPE_SUBS, data.get(i), signature);
                        inv.addPurchase(purchase);
                        skus.add(purchase.getSku());
                    }
                }
                // Pages continue until the token is null or empty.
                continueToken = owned.getString("INAPP_CONTINUATION_TOKEN");
            } while (continueToken != null && continueToken.length() > 0);
        }
        if (querySkuDetails) {
            // Extra SKUs are appended after the owned ones, skipping duplicates: owned [a] and
            // extra [a, b] give [a, b].
            if (moreSubsSkus != null) {
                for (String sku : moreSubsSkus) {
                    if (!skus.contains(sku)) {
                        skus.add(sku);
                    }
                }
            }
            // With no SKUs at all, the details call is skipped and the inventory has no details.
            if (!skus.isEmpty()) {
                final Bundle query = new Bundle();
                query.putStringArrayList("ITEM_ID_LIST", skus);
                final Bundle details = service.getSkuDetails(API_VERSION, packageName, ITEM_TYPE_SUBS, query);
                final ArrayList<String> list = details.getStringArrayList("DETAILS_LIST");
                if (list != null) {
                    for (String json : list) {
                        inv.addSkuDetails(new SkuDetails(ITEM_TYPE_SUBS, json));
                    }
                }
            }
        }
        return inv;
    }

    /** A readable description of a response code of the store or of this helper. */
    public static String getResponseDesc(int code) {
        switch (code) {
            case BILLING_RESPONSE_RESULT_OK: return "0:OK";
            case BILLING_RESPONSE_RESULT_USER_CANCELED: return "1:User Canceled";
            case 2: return "2:Unknown";
            case BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE: return "3:Billing Unavailable";
            case BILLING_RESPONSE_RESULT_ITEM_UNAVAILABLE: return "4:Item unavailable";
            case BILLING_RESPONSE_RESULT_DEVELOPER_ERROR: return "5:Developer Error";
            case BILLING_RESPONSE_RESULT_ERROR: return "6:Error";
            case BILLING_RESPONSE_RESULT_ITEM_ALREADY_OWNED: return "7:Item Already Owned";
            case BILLING_RESPONSE_RESULT_ITEM_NOT_OWNED: return "8:Item not owned";
            case IABHELPER_REMOTE_EXCEPTION: return "-1001:Remote exception during initialization";
            case IABHELPER_BAD_RESPONSE: return "-1002:Bad response received";
            case IABHELPER_USER_CANCELLED: return "-1005:User cancelled";
            case IABHELPER_SUBSCRIPTIONS_NOT_AVAILABLE: return "-1009:Subscriptions not available";
            // Any code not listed, such as -1004, gets this generic text with its number.
            default: return code + ":Unknown IAB Helper Error";
        }
    }

    private int getResponseCodeFromBundle(Bundle b) {
        // A null bundle or an absent key counts as OK; a value that is not a number counts as
        // -1002.
        final Object o = b == null ? null : b.get("RESPONSE_CODE");
        if (o == null) {
            return BILLING_RESPONSE_RESULT_OK;
        }
        if (o instanceof Number) {
            return ((Number) o).intValue();
        }
        return IABHELPER_BAD_RESPONSE;
    }

    private void checkNotDisposed() {
        if (mDisposed) {
            throw new IllegalStateException("IabHelper was disposed of, so it cannot be used.");
        }
    }

    /**
     * The operation name only goes into the exception message.
     */
    private void checkSetupDone(String operation) {
        if (!mSetupDone) {
            throw new IllegalStateException("IAB helper is not set up. Can't perform operation: " + operation);
        }
    }

    private void logDebug(String msg) {
        if (mDebugLog) {
            VLog.d("IabHelper", msg);
        }
    }
}
