/*
 * Runs a single-product subscription purchase through IabHelper and reports the outcome.
 * initInAppBilling reads the one premium product name from settings and sets up the helper. On
 * success it queries inventory for that product. Setup failure, missing subscription support and a
 * finished inventory query all end in inAppBillingSetupFinished, the hook subclasses override to
 * read productDetails. launchPurchaseFlow starts the subscription flow, and its result must come
 * back through onActivityResult so the helper can call onIabPurchaseFinished. That callback
 * records a successful purchase locally and, for most item types, reports it to the server.
 * askForPremiumMail is a separate dialog that asks the server to send a mail.
 */
package com.elrelio.android.ui.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.Toast;

import com.elrelio.android.R;
import com.elrelio.android.ui.phone.BillingSuccessActivity;
import com.elrelio.android.util.analytics.EventLoggerElrelio;
import com.elrelio.core.data.ContentManager;
import com.elrelio.core.data.SettingsManager;
import com.elrelio.core.event.ProfileUpdatedEvent;
import com.elrelio.core.exception.ApiException;
import com.elrelio.core.exception.NoInternetConnectionException;
import com.elrelio.core.exception.UnauthorizedException;
import com.elrelio.core.util.BusProvider;
import com.elrelio.core.util.Constants;
import com.elrelio.core.util.InAppBillingUtils;
import com.elrelio.core.util.billing.IabHelper;
import com.elrelio.core.util.billing.IabResult;
import com.elrelio.core.util.billing.Inventory;
import com.elrelio.core.util.billing.Purchase;
import com.elrelio.core.util.billing.SkuDetails;
import com.elrelio.core.util.common.VLog;

import java.util.ArrayList;

public abstract class BillingFragment extends Fragment implements IabHelper.QueryInventoryFinishedListener, IabHelper.OnIabSetupFinishedListener, IabHelper.OnIabPurchaseFinishedListener {

    /**
     * Passed to launchSubscriptionPurchaseFlow; the same request code reaches onActivityResult
     * when the purchase screen returns.
     */
    public static final int IN_APP_REQ_CODE = 12547;
    /**
     * The only product offered: it is the one SKU queried and the SKU a finished purchase must
     * match. When it is null, billing is never started.
     */
    protected String availableProductName;
    /**
     * Set only by a successful inventory query, so it stays null after setup failure or when
     * subscriptions are unsupported.
     */
    protected SkuDetails productDetails;
    /**
     * Assigned in onActivityCreated, so every method that reads it must run after that callback.
     */
    protected Activity context;
    private ArrayList<String> productsList;
    /**
     * Created in initInAppBilling only when a product name exists. It is null before that and
     * again after onDestroy.
     */
    private IabHelper mHelper;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        context = getActivity();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // dispose can throw IllegalArgumentException, which is dropped so destruction completes.
        // Nulling the field lets onIabSetupFinished and onActivityResult skip a disposed helper.
        if (mHelper != null) {
            try {
                mHelper.dispose();
            } catch (IllegalArgumentException ignored) {}
        }
        mHelper = null;
    }

    /**
     * Call only after onActivityCreated, because it reads context. With no product, the hook runs
     * at once and no helper is created.
     */
    protected void initInAppBilling() {
        //compute available product name
        availableProductName = SettingsManager.getInstance(context).getAvailablePremiumProduct();
        if (availableProductName == null) {
            inAppBillingSetupFinished();

        } else {
            productsList = new ArrayList<>();
            productsList.add(availableProductName);
            //init billing
            mHelper = new IabHelper(context, InAppBillingUtils.GOOGLE_PLAY_PUBLIC_KEY);
            // Setup is asynchronous and reports to onIabSetupFinished on this fragment.
            mHelper.startSetup(this);

            if (Constants.VERSION != 0) {
                // enable debug logging (for a production application, you should set this to false)
                mHelper.enableDebugLogging(true);
            }
        }
    }

    @Override
    public void onIabSetupFinished(IabResult result) {
        if (!result.isSuccess()) {
            VLog.e("ELRELIO", "Problem setting up In-app Billing: " + result);
            inAppBillingSetupFinished();
        } else {
            // A successful setup can still leave nothing to query: the fragment may have been
            // destroyed meanwhile, or the device may lack subscription support. In both cases the
            // hook runs with productDetails still null.
            VLog.d("ELRELIO", "Setting up In-app Billing with success : " + result);

            // Hooray, IAB is fully set up.
            if (mHelper == null || !mHelper.subscriptionsSupported()) {
                inAppBillingSetupFinished();
            } else {
                try {
                    // true asks for SKU details as well as owned purchases. If the helper throws
                    // IllegalStateException, it is dropped and the hook is not called for this
                    // setup.
                    mHelper.queryInventoryAsync(true, productsList, this);
                } catch (IllegalStateException ignored) {}
            }
        }
    }

    /**
     * Called once billing setup and the inventory query are done.
     * Override to use the products details.
     */
    protected void inAppBillingSetupFinished() {
        // available to override in child fragments
    }

    @Override
    public void onQueryInventoryFinished(IabResult result, Inventory inv) {
        // On failure productDetails keeps its previous value, but the hook still runs so the UI
        // can refresh.
        if (result.isFailure()) {
            // handle error here
            VLog.e("ELRELIO", "In-app billing inventory failure " + result);
        } else {
            productDetails = inv.getSkuDetails(availableProductName);
        }
        // update the UI
        inAppBillingSetupFinished();
    }

    /**
     * Requires the helper built by initInAppBilling. The last argument, the user's graph id, is
     * the developer payload that postPurchaseCompleted later compares before reporting to the
     * server.
     */
    protected void launchPurchaseFlow() {
        Bundle eventParams = new Bundle();
        eventParams.putString("on_page", getAnalyticsContext());
        eventParams.putString("product_name", availableProductName);
        EventLoggerElrelio.onActionEvent(context, "inapp_purchase_started", eventParams);

        mHelper.launchSubscriptionPurchaseFlow(context, availableProductName, IN_APP_REQ_CODE, this, SettingsManager.getInstance(context).getMeGraphId());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        VLog.d("ELRELIO", this.getClass() + ".onActivityResult requestCode = " + requestCode);
        // Pass on the activity result to the helper for handling
        if (mHelper != null) {
            if (!mHelper.handleActivityResult(requestCode, resultCode, data)) {
                // not handled, so handle it ourselves (here's where you'd
                // perform any handling of activity results not related to in-app
                // billing...
                super.onActivityResult(requestCode, resultCode, data);
            } else {
                VLog.d("ELRELIO", "onActivityResult handled by IABUtil.");
            }
        }
    }

    @Override
    public void onIabPurchaseFinished(IabResult result, Purchase info) {
        Bundle eventParams = new Bundle();
        eventParams.putString("on_page", getAnalyticsContext());
        eventParams.putString("product_name", availableProductName);
        // On failure the analytics event carries the helper's text description of the response
        // code.
        if (result.isFailure()) {
            VLog.e("ELRELIO", "Error purchasing: " + result);
            eventParams.putString("reason_fail", IabHelper.getResponseDesc(result.getResponse()));
            EventLoggerElrelio.onActionEvent(context, "inapp_purchase_failed", eventParams);

        } else if (info.getSku().equals(availableProductName)) {
            // Product purchased
            if (getActivity() != null) {
                // Only a purchase of the expected SKU is acted on; any other SKU ends with no
                // event logged. The null check covers a fragment that is no longer attached.
                getActivity().startActivity(getBillingSuccessActivity());
            }

            eventParams.putString("order_id", info.getOrderId());
            // price is the store's formatted string, while amount is derived from micros: 4990000
            // / 1000000d gives 4.99, logged as "4.99".
            eventParams.putString("price", productDetails.getPrice());
            // amount is in micro-units (1 micro = 0.000001)
            eventParams.putString("amount", String.valueOf(productDetails.getPriceAmountMicros() / 1000000d));
            // ISO 4217 currency code for price (ex: EUR)
            eventParams.putString("currency", productDetails.getPriceCurrencyCode());
            EventLoggerElrelio.onActionEvent(context, "inapp_purchase_store_succeeded", eventParams);

            // update local settings and notify about profile update
            SettingsManager.getInstance(context).setMeIsPremium(true);
            // The local premium flag and the profile event are set before the server report runs,
            // so the app shows premium even if that report later fails.
            BusProvider.getInstance().post(new ProfileUpdatedEvent());

            // Only purchases whose item type equals this string constant skip the server report.
            if (!"ITEM_TYPE_ORANGE".equals(info.getItemType())) {
                // For users not coming from Orange, we have to notify server about purchase
                postPurchaseCompleted(info, productDetails);
            }
        }
    }

    /**
     * Returns false without calling the server when purchase is null or its payload does not match
     * the current graph id. Any of the three API exceptions also gives false. onPostExecute runs
     * on the main thread and shows an activation error toast for every false result.
     */
    private void postPurchaseCompleted(final Purchase purchase, final SkuDetails skuDetails) {
        AsyncTask<Void, Void, Boolean> task = new AsyncTask<Void, Void, Boolean>() {

            @Override
            protected Boolean doInBackground(Void... params) {
                boolean callSuccess = false;
                if (purchase != null) {
                    // Matches the graph id sent as payload in launchPurchaseFlow, so a purchase
                    // made under another account id is not reported.
                    if (purchase.getDeveloperPayload().equals(SettingsManager.getInstance(context).getMeGraphId())) {
                        try {
                            callSuccess = ContentManager.getInstance(context).postPurchaseCompleted(purchase, skuDetails);
                        } catch (ApiException | UnauthorizedException | NoInternetConnectionException e) {
                            callSuccess = false;
                        }
                    }
                }
                return callSuccess;
            }

            @Override
            protected void onPostExecute(Boolean callSuccess) {
                if (!callSuccess) {
                    Toast.makeText(context, context.getString(R.string.premium_activation_error), Toast.LENGTH_SHORT).show();
                }
            }
        };
        // On API 11 and later, execute() runs tasks one at a time on a shared serial executor, so
        // the thread pool is chosen explicitly. Older versions only offer execute().
        if (Build.VERSION.SDK_INT >= 11) {
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            task.execute();
        }
    }

    /**
     * Subclasses can override this to open a different screen after a successful purchase.
     */
    protected Intent getBillingSuccessActivity() {
        return new Intent(context, BillingSuccessActivity.class);
    }

    /**
     * The message is formatted with the user's stored mail address. The dialog cannot be dismissed
     * with back. OK closes it and starts sendPremiumMail, while No only closes it.
     */
    protected void askForPremiumMail() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(String.format(context.getString(R.string.visits_not_premium_more_succes_message), SettingsManager.getInstance(context).getMeMail()))
                .setCancelable(false)
                .setPositiveButton(getString(android.R.string.ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        sendPremiumMail();
                    }
                })
                .setNegativeButton(getString(android.R.string.no), new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                }).show();
    }

    /**
     * Each exception is printed and turned into false. Only a success shows a toast, so a failure
     * gives the user no feedback.
     */
    private void sendPremiumMail() {

        AsyncTask<Void, Void, Boolean> task = new AsyncTask<Void, Void, Boolean>() {

            @Override
            protected Boolean doInBackground(Void... params) {
                boolean callSuccess;
                try {
                    callSuccess = ContentManager.getInstance(getActivity()).postPremiumMail();
                } catch (ApiException e) {
                    e.printStackTrace();
                    callSuccess = false;
                } catch (UnauthorizedException e) {
                    e.printStackTrace();
                    callSuccess = false;
                } catch (NoInternetConnectionException e) {
                    e.printStackTrace();
                    callSuccess = false;
                }
                return callSuccess;
            }

            @Override
            protected void onPostExecute(Boolean callSuccess) {
                if (callSuccess) {
                    Toast.makeText(context, context.getString(R.string.visits_not_premium_more_succes_caption), Toast.LENGTH_SHORT).show();
                }
            }
        };
        // Same executor choice as in postPurchaseCompleted.
        if (Build.VERSION.SDK_INT >= 11) {
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            task.execute();
        }
    }

    /**
     * Page name logged as on_page in the purchase started, failed and succeeded events.
     */
    protected abstract String getAnalyticsContext();
}
