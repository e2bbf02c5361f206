/*
 * Drives the in-app subscription purchase for a fragment. initInAppBilling reads the product
 * offered to the user and starts IabHelper setup; onIabSetupFinished then queries that product's
 * details, and the failure paths and the inventory callback call the inAppBillingSetupFinished
 * hook. launchPurchaseFlow either shows a separate billing dialog or starts the store subscription
 * flow, reading mHelper and productDetails that setup fills in. Results arrive through
 * onActivityResult and onIabPurchaseFinished, which open the success screen, log analytics, set
 * the premium flag and report the purchase to the server in the background. A confirmation dialog
 * can also ask the server to send a premium mail.
 */
package com.elrelio.shared.ui.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.Toast;

import com.elrelio.shared.R;
import com.elrelio.shared.data.ContentManager;
import com.elrelio.shared.data.SettingsManager;
import com.elrelio.shared.exception.ApiException;
import com.elrelio.shared.exception.NoInternetConnectionException;
import com.elrelio.shared.exception.UnauthorizedException;
import com.elrelio.shared.ui.phone.BillingSuccessActivity;
import com.elrelio.shared.util.Constants;
import com.elrelio.shared.util.EventLogger;
import com.elrelio.shared.util.InAppBillingUtils;
import com.elrelio.shared.util.Log;
import com.elrelio.shared.util.billing.IabHelper;
import com.elrelio.shared.util.billing.IabResult;
import com.elrelio.shared.util.billing.Inventory;
import com.elrelio.shared.util.billing.Purchase;
import com.elrelio.shared.util.billing.SkuDetails;
import com.elrelio.shared.util.orange.OrangeBillingFragment;
import com.elrelio.shared.util.orange.OrangeSettingsManager;

import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BillingFragment extends Fragment implements IabHelper.QueryInventoryFinishedListener, IabHelper.OnIabSetupFinishedListener, IabHelper.OnIabPurchaseFinishedListener {

    /**
     * Request code for the store purchase flow; onActivityResult hands every code except the
     * dialog's to mHelper.
     */
    public static final int IN_APP_REQ_CODE = 12547;

    /**
     * Assigned in onActivityCreated and null before that, so initInAppBilling and the callbacks
     * must run after it.
     */
    protected Activity context;

    private IabHelper mHelper;
    protected String availableProductName;
    protected SkuDetails productDetails;
    /**
     * Holds only availableProductName and is the SKU list for the inventory query.
     */
    private ArrayList<String> productsList;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.context = getActivity();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // An IllegalArgumentException from dispose is ignored; mHelper is cleared either way, and
        // onIabSetupFinished checks for null.
        if (mHelper != null) {
            try {
                mHelper.dispose();
            } catch (IllegalArgumentException e) {}
        }
        mHelper = null;
    }

    protected void initInAppBilling() {
        availableProductName = SettingsManager.getInstance(context).getAvailablePremiumProduct();
        // No product is offered, so setup is skipped, mHelper stays null and the hook fires at
        // once.
        if (availableProductName == null) {
            inAppBillingSetupFinished();
            return;
        }
        this.productsList = new ArrayList<>();
        productsList.add(availableProductName);

        mHelper = new IabHelper(context, InAppBillingUtils.GOOGLE_PLAY_PUBLIC_KEY);
        // The outcome is delivered to onIabSetupFinished on this fragment.
        mHelper.startSetup(this);
        // Debug logging is on whenever the environment's VERSION_CODE is non-zero.
        if (Constants.getEnvironment(context).VERSION_CODE != 0) {
            mHelper.enableDebugLogging(true);
        }
    }

    @Override
    public void onIabSetupFinished(IabResult result) {
        if (!result.isSuccess()) {
            Log.e("ELRELIO", "Problem setting up In-app Billing: " + result, context);
            inAppBillingSetupFinished();
            return;
        } else {
            Log.d("ELRELIO", "Setting up In-app Billing with success : " + result, context);
        }

        // mHelper may have been cleared by onDestroy before setup returned, and without
        // subscription support there is nothing to query.
        if (mHelper == null || !mHelper.subscriptionsSupported()) {
            inAppBillingSetupFinished();
            return;
        } else {
            try {
                // The result arrives in onQueryInventoryFinished; if an IllegalStateException is
                // swallowed here, the hook is not called.
                mHelper.queryInventoryAsync(true, productsList, this);
            } catch (IllegalStateException e) {}
        }
    }

    @Override
    public void onQueryInventoryFinished(IabResult result, Inventory inv) {
        if (result.isFailure()) {
            Log.e("ELRELIO", "In-app billing inventory failure " + result, context);
        } else {
            // On failure productDetails stays as it was (null if never set), and
            // launchPurchaseFlow's dialog branch reads its price.
            productDetails = inv.getSkuDetails(availableProductName);
        }
        inAppBillingSetupFinished();
    }

    protected void launchPurchaseFlow() {
        // Eligibility must equal "OFFER" and the account must be associated for the dialog route;
        // otherwise the store flow starts.
        if ("OFFER".equals(OrangeSettingsManager.getInstance(context).getEligibility()) &&
                OrangeSettingsManager.getInstance(context).isAssociated()) {

            OrangeBillingFragment newFragment = OrangeBillingFragment.newInstance();
            Bundle bundle = new Bundle();
            bundle.putString("orange_price", productDetails.getPrice());
            newFragment.setArguments(bundle);
            // The dialog reports back through onActivityResult on this fragment with request code
            // 45987.
            newFragment.setTargetFragment(this, 45987);
            newFragment.show(getActivity().getSupportFragmentManager(), "dialog");
        } else {
            EventLogger.onActionEvent(context, "inapp_purchase_started", getAnalyticsContext());

            // The graph id, held in a variable named countryCode, is passed as the last argument;
            // postPurchaseCompleted later requires the purchase's developer payload to equal this
            // same id.
            String countryCode = SettingsManager.getInstance(context).getMeGraphId();
            mHelper.launchSubscriptionPurchaseFlow(context, availableProductName, IN_APP_REQ_CODE, this, countryCode);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d("ELRELIO", getClass() + ".onActivityResult requestCode = " + requestCode, context);
        // The dialog's request code; its two result codes choose the store purchase or a purchase
        // built here.
        if (requestCode == 45987) {
            if (resultCode == 98563) {
                String countryCode = SettingsManager.getInstance(context).getMeGraphId();
                // Same store flow as launchPurchaseFlow's else branch, but without the
                // "inapp_purchase_started" event.
                mHelper.launchSubscriptionPurchaseFlow(context, availableProductName, IN_APP_REQ_CODE, this, countryCode);
            } else if (resultCode == 32741) {
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("productId", availableProductName);
                    // The JSON holds only productId, so getSku matches availableProductName; the
                    // item type set here makes onIabPurchaseFinished skip the server report.
                    Purchase purchase = new Purchase("ITEM_TYPE_ORANGE", jsonObject.toString(), null);
                    onIabPurchaseFinished(new IabResult(0, "Success"), purchase);
                } catch (JSONException e) {
                }
            }
        } else if (mHelper != null) {
            // handleActivityResult returns false for results that are not from the purchase flow,
            // and those go to super.
            if (!mHelper.handleActivityResult(requestCode, resultCode, data)) {
                super.onActivityResult(requestCode, resultCode, data);
            } else {
                Log.d("ELRELIO", "onActivityResult handled by IABUtil.", context);
            }
        }
    }

    @Override
    public void onIabPurchaseFinished(IabResult result, Purchase info) {
        if (result.isFailure()) {
            Log.e("ELRELIO", "Error purchasing: " + result, context);
        } else if (info.getSku().equals(availableProductName)) {
            // The success screen opens only while attached; analytics and the premium flag below
            // run either way.
            if (getActivity() != null) {
                Intent i = new Intent(context, BillingSuccessActivity.class);
                startActivity(i);
            }

            Bundle dataBundle = new Bundle();
            dataBundle.putString("on_page", getAnalyticsContext());
            dataBundle.putString("product_name", availableProductName);
            dataBundle.putString("orderId", info.getOrderId());
            try {
                // The price string is parsed with the default locale's currency format; on
                // ParseException, amount and currency are left out but the event is still logged.
                NumberFormat format = NumberFormat.getCurrencyInstance();
                dataBundle.putString("amount", format.parse(productDetails.getPrice()).toString());
                dataBundle.putString("currency", format.getCurrency().getCurrencyCode());
            } catch (ParseException e) {
                Log.e("ELRELIO", "error parsing price", e, context);
            }

            EventLogger.onActionEvent(context, "inapp_purchase_succeeded", dataBundle);

            // Flag that we bought a premium product
            SettingsManager.getInstance(context).setMeIsPremium(true);

            // Fake purchase from Orange
            if(!"ITEM_TYPE_ORANGE".equals(info.getItemType())){
                postPurchaseCompleted(info, productDetails);
            }

        }
    }

    private void postPurchaseCompleted(final Purchase purchase, final SkuDetails skuDetails) {
        AsyncTask<Void, Void, Boolean> task = new AsyncTask<Void, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(Void... params) {
                // The server is told only when the payload equals the graph id sent at launch;
                // otherwise, or on a caught exception, false leads to the error toast.
                if (purchase != null && purchase.getDeveloperPayload().equals(SettingsManager.getInstance(context).getMeGraphId())) {
                    try {
                        return ContentManager.getInstance(context).postPurchaseCompleted(purchase, skuDetails);
                    } catch (ApiException | UnauthorizedException | NoInternetConnectionException e) {
                    }
                }
                return false;
            }

            @Override
            protected void onPostExecute(final Boolean success) {
                if (!success) {
                    Toast.makeText(context, context.getString(R.string.premium_activation_error), Toast.LENGTH_SHORT).show();
                }
            }

        };
        // executeOnExecutor exists from API 11, where it runs the task on the thread pool; older
        // versions fall back to execute().
        if(Build.VERSION.SDK_INT >= 11){
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }else{
            task.execute();
        }
    }

    /**
     * Hook for subclasses, called when billing setup ends; the default does nothing.
     */
    protected void inAppBillingSetupFinished() {}

    protected void AskForPremiumMail() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // The format string receives the user's stored mail address.
        String message  = String.format(context.getString(R.string.visits_not_premium_more_succes_message), SettingsManager.getInstance(context).getMeMail());
        builder.setMessage(message).setCancelable(false).setPositiveButton(getString(android.R.string.ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
                sendPremiumMail();
            }
        }).setNegativeButton(getString(android.R.string.no), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        }).show();
    }

    private void sendPremiumMail() {
        AsyncTask<Void, Void, Boolean> task = new AsyncTask<Void, Void, Boolean>() {

            @Override
            protected Boolean doInBackground(Void... voids) {
                // Stays false on any caught exception, so a failed request shows no toast.
                Boolean result = false;
                try {
                    result = ContentManager.getInstance(getActivity()).postPremiumMail();
                } catch (ApiException e) {
                    e.printStackTrace();
                } catch (UnauthorizedException e) {
                    e.printStackTrace();
                } catch (NoInternetConnectionException e) {
                    e.printStackTrace();
                }
                return result;
            }

            @Override
            protected void onPostExecute(final Boolean result) {
                if (result) {
                    Toast.makeText(context, context.getString(R.string.visits_not_premium_more_succes_caption), Toast.LENGTH_SHORT).show();
                }
            }
        };
        if(Build.VERSION.SDK_INT >= 11){
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }else{
            task.execute();
        }
    }

    /**
     * Label sent as "on_page" and as the context of the purchase-started event.
     */
    protected abstract String getAnalyticsContext();

}
