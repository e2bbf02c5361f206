/*
 * Links a member's account to the partner operator's account and buys premium through that
 * partner, using static helpers and constants. The session JSON read by
 * readOrangeAccountInfoInSession, the mobile-network lookup in mobileAuth and the replies handled
 * by associateAccount all write to the shared OrangeSettingsManager singleton. Later calls read
 * that state back: the ise2 id, user type, eligibility and offer. getOrangeProduct must run before
 * subsribe, because it stores the product id, token, price and currency that subsribe posts. The
 * UI helpers pick screens and pages from this stored state and from the SIM operator code, the
 * mail address and the network type.
 */
package com.elrelio.orange;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.telephony.TelephonyManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.elrelio.core.R;
import com.elrelio.core.bean.APIResponseBean;
import com.elrelio.core.data.APIManager;
import com.elrelio.core.data.ConnectionManager;
import com.elrelio.core.data.SettingsManager;
import com.elrelio.core.exception.ApiException;
import com.elrelio.core.exception.ConflictException;
import com.elrelio.core.exception.NoInternetConnectionException;
import com.elrelio.core.util.Constants;
import com.elrelio.core.util.analytics.EventLogger;
import com.elrelio.core.util.common.StartExternalActivity;
import com.elrelio.core.util.common.VLog;
import com.elrelio.shared.util.orange.OrangeAssociationActivity;
import com.elrelio.shared.util.orange.OrangeWebLoginFragment;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrangeUtils {

    /**
     * isOrangeSimCard compares the full operator string exactly against these two values, so only
     * these two codes count as a partner SIM.
     */
    public static final String ORANGE_MCC_MNC_1 = "20801";
    public static final String ORANGE_MCC_MNC_2 = "20802";

    /**
     * isFrenchSimCard matches this only as a prefix of the operator string, so any operator code
     * that begins with it passes.
     */
    public static final String FRENCH_MCC = "208";

    public static final String ITEM_TYPE_ORANGE = "ITEM_TYPE_ORANGE";

    /**
     * Sent as the returnUrl in URL_ORANGE_WIFI_AUTH, where it is appended as is, with no URL
     * encoding.
     */
    public static final String REDIRECT_URI = "http://orange-login-success";

    /**
     * Values the server sends in the session's "eligible" field; they are stored as is and
     * compared with equals in switchOrangePrice and mobileAuth.
     */
    public static final String ELIGIBLE_NONE = "NONE";
    public static final String ELIGIBLE_OFFER = "OFFER";
    public static final String ELIGIBLE_FREE_PREMIUM = "FREE_PREMIUM";

    /**
     * These event names are passed to EventLogger; in this class only ORANGE_ASSOCIATION_SUCCEEDED
     * is logged, by associateAccount.
     */
    public static final String ORANGE_BILLING_ELIGIBLE = "orange_billing_eligible";
    public static final String ORANGE_BILLING_SUCCEEDED = "orange_billing_succeeded";

    public static final String ORANGE_ASSOCIATION_PAGE = "orange_association";
    public static final String ORANGE_ASSOCIATION_SUCCEEDED = "orange_association_succeeded";
    public static final String ORANGE_ASSOCIATION_CANCELED = "orange_association_canceled";
    public static final String ORANGE_ASSOCIATION_SETTINGS_CLICKED = "orange_association_settings_clicked";

    public static final String ORANGE_WEB_LOGIN_PAGE = "orange_web_login";
    public static final String ORANGE_WEB_LOGIN_CANCELED = "orange_web_login_canceled";

    /**
     * This path is joined to ORANGE_HOST_PROD or ORANGE_HOST_PREPROD by getMobileAuthURL,
     * depending on the build environment.
     */
    public static final String URL_ORANGE_MOBILE_AUTH = "/public/orangeAuth";
    public static final String ORANGE_HOST_PROD = "http://orange-connect.orange.fr/amp/connect/elrelio";
    public static final String ORANGE_HOST_PREPROD = "http://orange-connect-rec.orange.fr/amp/connect/elrelio";

    public static final String URL_ORANGE_WIFI_AUTH = "/public/webApp?action=ocAuth&returnUrl=" + OrangeUtils.REDIRECT_URI;

    public static final String URL_LEGAL_PRO = "http://lecloudpro.orange.fr/uploads/documents/conditions-specifiques-elrelio-orange.html";
    public static final String URL_LEGAL_GP = "http://lecloudpro.orange.fr/uploads/documents/conditions-specifiques-elrelio-orange-mobile-gp.html";
    public static final String URL_LEGAL_ENT = "http://lecloudpro.orange.fr/uploads/documents/conditions-specifiques-elrelio-orange-mobile-ent.html";
    public static final String URL_HELP_UNSUBSCRIBE_PRO = "http://lecloudpro.orange.fr/mon-espace/gerer-mes-applications";
    public static final String URL_HELP_UNSUBSCRIBE_GP = "http://www.orange.fr";
    public static final String URL_HELP_UNSUBSCRIBE_ENT = "http://www.orange-business.com/fr/contact";

    /**
     * Values of the stored user type; mobileAuth checks it for ENT, and startCGU picks a legal
     * page from it.
     */
    public static final String ORANGE_USER_GP = "GP";
    public static final String ORANGE_USER_PRO = "PRO";
    public static final String ORANGE_USER_ENT = "ENT";

    public static Drawable elrelioLogo;
    public static Drawable elrelioByOrangeLogo;

    /**
     * Restyles the price line only when the account is associated and the stored eligibility is
     * exactly ELIGIBLE_OFFER; otherwise both views keep whatever state they already had.
     * orangeOfferPrice must sit in a parent whose layout params are MarginLayoutParams, or the
     * cast throws ClassCastException.
     */
    public static void switchOrangePrice(Context context, TextView orangeOfferPrice, ImageView orangeOfferElrelioByOrange, String price) {
        if (OrangeSettingsManager.getInstance(context).isAssociated() && OrangeSettingsManager.getInstance(context).getEligibility().equals(OrangeUtils.ELIGIBLE_OFFER)) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) orangeOfferPrice.getLayoutParams();
            int margin = context.getResources().getDimensionPixelSize(R.dimen.general_padding);
            layoutParams.setMargins(margin, margin, margin, margin);
            orangeOfferPrice.setLayoutParams(layoutParams);
            // The orange_premium_price string must hold one format slot, which is filled with the
            // price passed in.
            orangeOfferPrice.setText(String.format(context.getString(R.string.orange_premium_price), price));
            orangeOfferPrice.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            orangeOfferPrice.setCompoundDrawablePadding(margin);
            orangeOfferPrice.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.ic_orange_medium), null, null, null);
            // The separate by-partner logo view is hidden because the price line now carries the
            // partner icon on its left.
            orangeOfferElrelioByOrange.setVisibility(View.GONE);
        }
    }

    /**
     * Offers to associate the member's Orange account, where the partnership is on and the
     * session says the account can be associated, is not yet, and the member has not declined.
     * With the Orange id already known the association screen opens; otherwise the Orange login
     * page is offered on Wi-Fi (to an Orange SIM card or mail address, or always when
     * forceWebLogin), and on mobile data to an Orange mail address on another SIM card, while an
     * Orange SIM card on mobile data opens the association screen only when forceMobileAuth.
     */
    public static void showAccountAssociation(final FragmentActivity activity, boolean isWelcome, final boolean forceMobileAuth, boolean forceWebLogin) {
        if (OrangeSettingsManager.getInstance(activity).isAssociationAvailable()
                && activity.getResources().getBoolean(R.bool.orange_partnership_enabled)
                && !OrangeSettingsManager.getInstance(activity).isAssociated()
                && OrangeSettingsManager.getInstance(activity).isAssociationWanted()) {
            // When an ise2 id is already stored, no login is needed, so the association screen
            // opens directly with the is_welcome flag.
            if (OrangeSettingsManager.getInstance(activity).getIse2() != null) {
                Intent intent = new Intent(activity, OrangeAssociationActivity.class);
                intent.putExtra("is_welcome", isWelcome);
                activity.startActivity(intent);
            } else {
                try {
                    // getNetworkType can throw NoInternetConnectionException; the empty catch
                    // below swallows it, so with no connection nothing is shown. Network types
                    // other than Wi-Fi and mobile also fall through and show nothing.
                    if (ConnectionManager.getInstance(activity).getNetworkType() == ConnectivityManager.TYPE_WIFI) {
                        if (isOrangeSimCard(activity) || isOrangeMailAddress(activity) || forceWebLogin) {
                            showWebLoginFragment(activity);
                        }
                    } else if (ConnectionManager.getInstance(activity).getNetworkType() == ConnectivityManager.TYPE_MOBILE) {
                        // A non-partner SIM with a partner mail address gets the web login,
                        // because mobile-network authentication needs a partner SIM.
                        if (!isOrangeSimCard(activity) && isOrangeMailAddress(activity)) {
                            showWebLoginFragment(activity);
                        } else if (isOrangeSimCard(activity) && forceMobileAuth) {
                            Intent intent = new Intent(activity, OrangeAssociationActivity.class);
                            intent.putExtra("force_mobile_auth", forceMobileAuth);
                            activity.startActivity(intent);
                        }
                    }
                } catch (NoInternetConnectionException ignored) {
                }
            }
        }
    }

    /**
     * Shows the login as a dialog fragment tagged "dialog" in the activity's support fragment
     * manager.
     */
    public static void showWebLoginFragment(FragmentActivity activity) {
        OrangeWebLoginFragment newFragment = OrangeWebLoginFragment.newInstance();
        newFragment.show(activity.getSupportFragmentManager(), "dialog");
    }

    /**
     * Reads the SIM operator string from TelephonyManager and checks it with a prefix match on
     * FRENCH_MCC.
     */
    public static boolean isFrenchSimCard(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String simOperator = tm.getSimOperator();
        return simOperator.startsWith(FRENCH_MCC);
    }

    public static boolean isOrangeSimCard(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String simOperator = tm.getSimOperator();
        return (ORANGE_MCC_MNC_1.equals(simOperator) || ORANGE_MCC_MNC_2.equals(simOperator));
    }

    /**
     * The check is a substring match on the stored member mail, so the domain text anywhere in the
     * address counts, not just at its end.
     */
    public static boolean isOrangeMailAddress(Context context) {
        String mail = SettingsManager.getInstance(context).getMeMail();
        return mail.contains("@wanadoo.fr") || mail.contains("@orange.fr");
    }

    /**
     * Looks up the partner identity over the mobile network and stores it. It runs only when
     * association is wanted and no ise2 id is stored yet, so once an id exists, a repeat call does
     * nothing.
     */
    public static void mobileAuth(Context context) throws NoInternetConnectionException, ApiException, ConflictException {
        if (OrangeSettingsManager.getInstance(context).isAssociationWanted() && OrangeSettingsManager.getInstance(context).getIse2() == null) {
            // The network type is compared with 0, which is the value of
            // ConnectivityManager.TYPE_MOBILE, so this needs a partner SIM that is currently on
            // mobile data.
            if (isOrangeSimCard(context) && ConnectionManager.getInstance(context).getNetworkType() == 0) {

                Bundle headers = new Bundle();
                headers.putString("Accept", "application/json; charset=UTF-8");

                // The GET goes to the host chosen by getMobileAuthURL and sends only an Accept
                // header, with no member token and no parameters.
                APIResponseBean responseBean = APIManager.getInstance(context).connect(getMobileAuthURL(context), APIManager.Method.GET, headers, null, null);

                VLog.d("ELRELIO", responseBean.getResponse());
                try {
                    JSONObject jsonObject = new JSONObject(responseBean.getResponse());

                    // When the reply has no userInfos object, nothing is stored and the method
                    // returns quietly; a missing ise2, buType or option key inside it throws
                    // JSONException, which becomes ApiException.
                    if (jsonObject.has("userInfos")) {
                        JSONObject obj = jsonObject.getJSONObject("userInfos");
                        String ise2 = obj.getString("ise2");
                        OrangeSettingsManager.getInstance(context).setIse2(ise2);
                        String buType = obj.getString("buType");
                        OrangeSettingsManager.getInstance(context).setOrangeUserType(buType);
                        String offer = obj.getString("option");
                        if (offer != null) {
                            OrangeSettingsManager.getInstance(context).setOrangeOffer(offer);
                        }

                        // ENT users whose eligibility is FREE_PREMIUM are moved down to OFFER; for
                        // example, buType "ENT" with stored "FREE_PREMIUM" ends up as "OFFER".
                        if (ORANGE_USER_ENT.equals(buType) && OrangeSettingsManager.getInstance(context).getEligibility().equals(ELIGIBLE_FREE_PREMIUM)) {
                            OrangeSettingsManager.getInstance(context).setEligibility(ELIGIBLE_OFFER);
                        }

                        //if account status is 1 -> associate directly
                        String accountStatus = obj.optString("accountStatus");
                        // optString yields a default when the key is absent, so only an exact "1"
                        // triggers association, with notifyOrange false and the ise2 and user type
                        // just stored.
                        if ("1".equals(accountStatus)) {
                            OrangeUtils.associateAccount(context, OrangeSettingsManager.getInstance(context).getIse2(), OrangeSettingsManager.getInstance(context).getOrangeUserType(), false);
                        }
                    }
                } catch (JSONException e) {
                    throw new ApiException(e.getMessage());
                }
            }
        }
    }

    /**
     * Mirrors the "orange" section of a session reply into OrangeSettingsManager; when the section
     * is absent, all stored partner state is wiped.
     */
    public static void readOrangeAccountInfoInSession(Context context, JSONObject jsonObject) {
        if (jsonObject.has("orange")) {
            OrangeSettingsManager.getInstance(context).setAssociationAvailable(true);
            try {
                JSONObject orangeJSON = jsonObject.getJSONObject("orange");

                // getString and getBoolean throw when their key is absent; the catch below only
                // logs, so any values stored before the failing key stay stored.
                String eligibility = orangeJSON.getString("eligible"); //NONE, OFFER, FREE_PREMIUM
                OrangeSettingsManager.getInstance(context).setEligibility(eligibility);

                boolean isAssociated = orangeJSON.getBoolean("associated");
                OrangeSettingsManager.getInstance(context).setAssociated(isAssociated);
                // The ise2 id and userType are read only for associated accounts; for an
                // unassociated account, earlier values are left untouched here.
                if (isAssociated) {
                    String ise2 = orangeJSON.optString("ise2");
                    OrangeSettingsManager.getInstance(context).setIse2(ise2);
                    String userType = orangeJSON.optString("userType");
                    OrangeSettingsManager.getInstance(context).setOrangeUserType(userType);
                }
            } catch (JSONException e) {
                VLog.e("ELRELIO", "OrangeUtils.readOrangeAccountInfoInSession()", e);
            }
        } else {
            OrangeSettingsManager.getInstance(context).deleteAll();
        }
    }

    /**
     * Posts the association with the given ise2 and user type, the purchase channel string
     * GOOGLE_PLAY and the stored offer id, and then applies whichever reply sections are present.
     */
    public static void associateAccount(Context context, String ise2, String userType, boolean notifyOrange) throws NoInternetConnectionException, ApiException, ConflictException {
        Bundle params = new Bundle();
        params.putString("ise2", ise2);
        params.putString("userType", userType);
        params.putString("notifyOrange", String.valueOf(notifyOrange));
        params.putString("purchaseChannel", "GOOGLE_PLAY");
        params.putString("offerId", OrangeSettingsManager.getInstance(context).getOrangeOffer());

        APIResponseBean responseBean = APIManager.getInstance(context).request("/orangeAssociation", APIManager.Method.POST, params, null, SettingsManager.getInstance(context).getMeTokenId(), false);

        try {
            JSONObject jsonObject = new JSONObject(responseBean.getResponse());
            // An error whose code equals CONFLICT_ERROR_CODE becomes ConflictException, and any
            // other code becomes ApiException; in both cases nothing from the reply is stored.
            if (!jsonObject.isNull("error")) {
                if (jsonObject.getJSONObject("error").getString("code").equals(APIManager.CONFLICT_ERROR_CODE)) {
                    throw new ConflictException(jsonObject.getJSONObject("error").optString("message"));
                } else {
                    throw new ApiException(jsonObject.getJSONObject("error").optString("message"));
                }
            } else {
                // Each reply section is optional and skipped when absent; the success event is
                // logged only when the "orange" section is present.
                JSONObject orangeJSON = jsonObject.optJSONObject("orange");
                if (orangeJSON != null) {
                    String eligibility = orangeJSON.getString("eligible"); //NONE, OFFER, FREE_PREMIUM
                    OrangeSettingsManager.getInstance(context).setEligibility(eligibility);

                    boolean isAssociated = orangeJSON.getBoolean("associated");
                    OrangeSettingsManager.getInstance(context).setAssociated(isAssociated);
                    // The user type key here is "user_type", while the session reply uses
                    // "userType".
                    String orangeUserType = orangeJSON.optString("user_type");
                    OrangeSettingsManager.getInstance(context).setOrangeUserType(orangeUserType);

                    EventLogger.onActionEvent(context, OrangeUtils.ORANGE_ASSOCIATION_SUCCEEDED);
                }

                JSONObject premiumJSON = jsonObject.optJSONObject("premium");
                if (premiumJSON != null) {
                    boolean isPremium = premiumJSON.optBoolean("premiumStatus");
                    SettingsManager.getInstance(context).setMeIsPremium(isPremium);

                    if (isPremium) {
                        SettingsManager.getInstance(context).setMePremiumPaymentProvider(premiumJSON.optString("paymentProvider"));
                        SettingsManager.getInstance(context).setMePremiumHasActiveRecurrence(premiumJSON.optBoolean("hasActiveRecurrence"));
                        SettingsManager.getInstance(context).setMePremiumExpirationDate(premiumJSON.optString("premiumExpirationDate"));
                        SettingsManager.getInstance(context).setMePremiumProduct(premiumJSON.optString("product"));
                    }
                }

                // Only the first available product is used, and it is stored in SettingsManager,
                // not in the OrangeSettingsManager store that getOrangeProduct fills.
                JSONArray availableProductsArray = jsonObject.optJSONArray("available_products");
                if (availableProductsArray != null) {
                    JSONObject jsonProductObject = availableProductsArray.optJSONObject(0);
                    if (jsonProductObject != null) {
                        SettingsManager.getInstance(context).setAvailablePremiumProduct(jsonProductObject.getString("id"));
                        SettingsManager.getInstance(context).setAvailablePremiumProductProvider(jsonProductObject.getString("provider"));
                    }
                }
            }
        } catch (JSONException e) {
            throw new ApiException(e.getMessage());
        }
    }

    /**
     * Fetches the products offered through the partner channel for the stored ise2 id. It returns
     * true only after it has stored the first product's id, token, price and currency for
     * subsribe.
     */
    public static boolean getOrangeProduct(Context context) throws NoInternetConnectionException, ApiException {
        Bundle params = new Bundle();
        params.putString("purchaseChannel", "ORANGE");
        params.putString("ise2", OrangeSettingsManager.getInstance(context).getIse2());

        APIResponseBean responseBean = APIManager.getInstance(context).request("/premiumProducts", APIManager.Method.GET, params, null, SettingsManager.getInstance(context).getMeTokenId());
        try {
            JSONObject jsonObject = new JSONObject(responseBean.getResponse());
            if (!jsonObject.isNull("error")) {
                throw new ApiException(jsonObject.getJSONObject("error").getString("message"));
            } else {
                JSONArray availableProductsArray = jsonObject.optJSONArray("available_products");
                // An absent or empty product list, or a first entry that is not an object, falls
                // through to return false instead of throwing.
                if (availableProductsArray != null && availableProductsArray.length() > 0) {
                    JSONObject subobj = availableProductsArray.optJSONObject(0);
                    if (subobj != null) {
                        OrangeSettingsManager.getInstance(context).setAvailablePremiumProduct(subobj.getString("id"));
                        OrangeSettingsManager.getInstance(context).setProductToken(subobj.getString("token"));
                        OrangeSettingsManager.getInstance(context).setProductPrice(subobj.optString("price"));
                        OrangeSettingsManager.getInstance(context).setProductCurrency(subobj.optString("currency"));
                        return true;
                    }
                }
            }
        } catch (JSONException e) {
            // A JSON error whose message contains UNTERMINATED_ERROR, as with a cut-off body, is
            // reported as a lost connection; all other parse errors become ApiException.
            if (e.getMessage().contains(APIManager.UNTERMINATED_ERROR)) {
                VLog.e("ELRELIO", "JSONException ", e);
                throw new NoInternetConnectionException();
            } else {
                throw new ApiException(e.getMessage());
            }
        }
        return false;
    }

    /**
     * Posts the purchase built from the product data stored by getOrangeProduct and the stored
     * ise2 id as the partner customer id.
     */
    public static boolean subsribe(Context context) throws ApiException, NoInternetConnectionException, ConflictException {
        Bundle params = new Bundle();
        params.putString("productId", OrangeSettingsManager.getInstance(context).getAvailablePremiumProduct());
        params.putString("partnerRecurrenceToken", OrangeSettingsManager.getInstance(context).getProductToken());
        params.putString("purchaseChannel", "ORANGE");
        params.putString("partnerCustomerId", OrangeSettingsManager.getInstance(context).getIse2());
        params.putString("amount", OrangeSettingsManager.getInstance(context).getProductPrice());
        params.putString("currency", OrangeSettingsManager.getInstance(context).getProductCurrency());

        APIResponseBean responseBean = APIManager.getInstance(context).request("/purchaseCompleted", APIManager.Method.POST, params, null, SettingsManager.getInstance(context).getMeTokenId());

        try {
            JSONObject jsonObject = new JSONObject(responseBean.getResponse());

            // optInt gives 0 for a missing statusCode, so only a nonzero code is an error; it is
            // compared with CONFLICT_ERROR_CODE parsed as an integer to choose ConflictException.
            if (jsonObject.optInt("statusCode") != 0) {
                if (jsonObject.getInt("statusCode") == Integer.valueOf(APIManager.CONFLICT_ERROR_CODE)) {
                    throw new ConflictException(jsonObject.optString("message"));
                } else {
                    throw new ApiException(jsonObject.getString("message"));
                }
            } else {
                JSONObject premiumJSON = jsonObject.optJSONObject("purchaseValidation");
                if (premiumJSON != null) {
                    // Premium details are stored and true is returned only when resultCode is 0; a
                    // missing purchaseValidation or any other result code returns false.
                    if (premiumJSON.getInt("resultCode") == 0) {
                        SettingsManager.getInstance(context).setMePremiumPaymentProvider(premiumJSON.optString("paymentProvider"));
                        SettingsManager.getInstance(context).setMePremiumHasActiveRecurrence(premiumJSON.optBoolean("hasActiveRecurrence"));
                        SettingsManager.getInstance(context).setMePremiumExpirationDate(premiumJSON.optString("premiumExpirationDate"));
                        SettingsManager.getInstance(context).setMePremiumProduct(premiumJSON.optString("product"));
                        return true;
                    }
                }
            }
        } catch (JSONException e) {
            if (e.getMessage().contains(APIManager.UNTERMINATED_ERROR)) {
                VLog.e("ELRELIO", "JSONException ", e);
                throw new NoInternetConnectionException();
            } else {
                throw new ApiException(e.getMessage());
            }
        }
        // This is reached without an exception when the reply has no error code but no successful
        // validation either.
        return false;
    }

    /**
     * Deletes the association on the server and, on success, clears only the stored association
     * flag and the ise2 id, leaving eligibility and user type in place.
     */
    public static boolean unassociateAccount(Context context) throws ApiException, NoInternetConnectionException {
        APIResponseBean responseBean = APIManager.getInstance(context).request("/deleteOrangeAssociation", APIManager.Method.DELETE, null, null, SettingsManager.getInstance(context).getMeTokenId());
        try {
            // The body is parsed before the status is checked, so a body that is not JSON raises
            // JSONException even when the status is 200 or 201.
            JSONObject jsonObject = new JSONObject(responseBean.getResponse());
            if (responseBean.getResponseCode() == 201 || responseBean.getResponseCode() == 200) {
                OrangeSettingsManager.getInstance(context).deleteAssociated();
                OrangeSettingsManager.getInstance(context).deleteIse2();
                return true;
            } else {
                throw new ApiException(jsonObject.getString("message"));
            }
        } catch (JSONException e) {
            if (e.getMessage().contains(APIManager.UNTERMINATED_ERROR)) {
                VLog.e("ELRELIO", "JSONException ", e);
                throw new NoInternetConnectionException();
            } else {
                throw new ApiException(e.getMessage());
            }
        }
    }

    /**
     * Beta builds use the production host as well; for example, when the environment NAME matches
     * BetaConstants, the result is ORANGE_HOST_PROD followed by URL_ORANGE_MOBILE_AUTH. Any other
     * environment gets the preprod host.
     */
    public static String getMobileAuthURL(Context context) {
        return Constants.getEnvironment(context).NAME.equals(new Constants.ProdConstants(context).NAME) || Constants.getEnvironment(context).NAME.equals(new Constants.BetaConstants(context).NAME) ? OrangeUtils.ORANGE_HOST_PROD + OrangeUtils.URL_ORANGE_MOBILE_AUTH : OrangeUtils.ORANGE_HOST_PREPROD + OrangeUtils.URL_ORANGE_MOBILE_AUTH;
    }

    /**
     * Uses the same host choice as getMobileAuthURL, but with the Wi-Fi path, which carries
     * REDIRECT_URI as its return address.
     */
    public static String getWifiAuthURL(Context context) {
        return Constants.getEnvironment(context).NAME.equals(new Constants.ProdConstants(context).NAME) || Constants.getEnvironment(context).NAME.equals(new Constants.BetaConstants(context).NAME) ? OrangeUtils.ORANGE_HOST_PROD + OrangeUtils.URL_ORANGE_WIFI_AUTH : OrangeUtils.ORANGE_HOST_PREPROD + OrangeUtils.URL_ORANGE_WIFI_AUTH;
    }

    public static void startOrangeEtMoiApplication(Activity activity) {
        try {
            String ORANGE_APP_ID = "com.orange.orangeetmoi";
            // getLaunchIntentForPackage returns null when the package is not installed, so
            // addCategory then throws NullPointerException, and the catch opens the store page
            // instead.
            Intent ite = activity.getPackageManager().getLaunchIntentForPackage(ORANGE_APP_ID);
            ite.addCategory(Intent.CATEGORY_LAUNCHER);
            ite.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(ite);
        } catch (NullPointerException e) {
            // When no activity can handle the market link either, a short toast reports that no
            // app was found.
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("market://details?id=com.orange.orangeetmoi"));
                activity.startActivity(intent);
            } catch (ActivityNotFoundException nf) {
                Toast.makeText(activity, activity.getString(R.string.error_no_app_found), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * The legal page is chosen from the stored user type: PRO and ENT get their own pages, and
     * anything else, including a null type, gets the GP page, because equals is called on the
     * constants.
     */
    public static void startCGU(Activity activity) {
        String orangeUserType = OrangeSettingsManager.getInstance(activity).getOrangeUserType();
        if (ORANGE_USER_PRO.equals(orangeUserType)) {
            StartExternalActivity.browser(activity, OrangeUtils.URL_LEGAL_PRO);
        } else if (ORANGE_USER_ENT.equals(orangeUserType)) {
            StartExternalActivity.browser(activity, OrangeUtils.URL_LEGAL_ENT);
        } else {
            StartExternalActivity.browser(activity, OrangeUtils.URL_LEGAL_GP);
        }
    }
}
