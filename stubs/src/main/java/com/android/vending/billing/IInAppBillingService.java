/*
 * Keeps bought subscriptions in a map shared by all callers, under a lock on Stub. purchase fills
 * the map, getPurchases reads it and reset clears it.
 */
package com.android.vending.billing;

import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for Google Play's in-app billing service (version 3). It talks to no store: it keeps
 * its state in memory, owns nothing and answers every purchase request "user canceled", so the
 * app stays unpaid. Only {@link Stub#purchase(String, String, String)}, called by a test itself,
 * adds an owned subscription.
 */
public interface IInAppBillingService {

    int isBillingSupported(int apiVersion, String packageName, String type) throws RemoteException;

    Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle) throws RemoteException;

    Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) throws RemoteException;

    Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) throws RemoteException;

    int consumePurchase(int apiVersion, String packageName, String purchaseToken) throws RemoteException;

    abstract class Stub {

        private static final int RESULT_OK = 0;
        private static final int RESULT_USER_CANCELED = 1;

        private static final Map<String, String> OWNED = new LinkedHashMap<String, String>();

        /** The in-memory service; the binder is not used. */
        public static IInAppBillingService asInterface(IBinder binder) {
            // Returns the one in-memory service whatever binder is given, unlike the real Stub,
            // which wraps the binder in a proxy.
            return SERVICE;
        }

        /** Test hook: the store records a bought subscription of sku for that payload. */
        public static synchronized void purchase(String packageName, String sku, String developerPayload) {
            try {
                final long now = System.currentTimeMillis();
                final JSONObject json = new JSONObject()
                        .put("orderId", "standin." + now)
                        .put("packageName", packageName)
                        .put("productId", sku)
                        .put("purchaseTime", now)
                        .put("purchaseState", 0)
                        .put("developerPayload", developerPayload)
                        .put("purchaseToken", "standin-token-" + now)
                        .put("autoRenewing", true);
                OWNED.put(sku, json.toString());
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }

        /** Test hook: forgets every purchase. */
        public static synchronized void reset() {
            OWNED.clear();
        }

        private static final IInAppBillingService SERVICE = new IInAppBillingService() {
            @Override
            public int isBillingSupported(int apiVersion, String packageName, String type) {
                return RESULT_OK;
            }

            @Override
            public Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle) {
                final ArrayList<String> details = new ArrayList<String>();
                final ArrayList<String> skus = skusBundle == null ? null : skusBundle.getStringArrayList("ITEM_ID_LIST");
                synchronized (Stub.class) {
                    if (skus != null) {
                        // Every product asked about is for sale, owned or not, as in a store.
                        for (String sku : skus) {
                            try {
                                details.add(new JSONObject().put("productId", sku).put("type", type)
                                        .put("title", sku).put("description", "").put("price", "")
                                        .put("price_amount_micros", 0L).put("price_currency_code", "").toString());
                            } catch (JSONException e) {
                                throw new IllegalStateException(e);
                            }
                        }
                    }
                }
                final Bundle bundle = new Bundle();
                bundle.putInt("RESPONSE_CODE", RESULT_OK);
                bundle.putStringArrayList("DETAILS_LIST", details);
                return bundle;
            }

            @Override
            public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) {
                final Bundle bundle = new Bundle();
                bundle.putInt("RESPONSE_CODE", RESULT_USER_CANCELED);
                return bundle;
            }

            @Override
            public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
                final ArrayList<String> skus = new ArrayList<String>();
                final ArrayList<String> data = new ArrayList<String>();
                final ArrayList<String> signatures = new ArrayList<String>();
                synchronized (Stub.class) {
                    for (Map.Entry<String, String> entry : OWNED.entrySet()) {
                        skus.add(entry.getKey());
                        data.add(entry.getValue());
                        // Each signature is empty, whereas the Play Store signs each purchase's
                        // data.
                        signatures.add("");
                    }
                }
                final Bundle bundle = new Bundle();
                bundle.putInt("RESPONSE_CODE", RESULT_OK);
                bundle.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", skus);
                bundle.putStringArrayList("INAPP_PURCHASE_DATA_LIST", data);
                bundle.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", signatures);
                return bundle;
            }

            @Override
            public int consumePurchase(int apiVersion, String packageName, String purchaseToken) {
                // Reports success but removes nothing from OWNED, so the purchase stays listed,
                // unlike the Play Store, where a consumed item is no longer owned.
                return RESULT_OK;
            }
        };
    }
}
