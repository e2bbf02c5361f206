/*
 * Static helpers that link the signed-in user's account with a carrier partner account and let the
 * user buy premium through that carrier. Nearly all state lives in the OrangeSettingsManager and
 * SettingsManager singletons, and most methods here write their results there rather than
 * returning them. readOrangeAccountInfoInSession seeds the carrier state from a session reply.
 * mobileAuth obtains ise2 over mobile data and may then call associateAccount. getOrangeProduct
 * stores the product id, token, price and currency that subsribe later posts, so it must run
 * first. The UI helpers decide which login or association screen to open from the network type,
 * the SIM operator and the stored mail domain.
 */
package com.elrelio.shared.util.orange;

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

import com.elrelio.shared.R;
import com.elrelio.shared.bean.APIResponseBean;
import com.elrelio.shared.data.APIManager;
import com.elrelio.shared.data.SettingsManager;
import com.elrelio.shared.exception.ApiException;
import com.elrelio.shared.exception.ConflictException;
import com.elrelio.shared.exception.NoInternetConnectionException;
import com.elrelio.shared.util.ConnectionManager;
import com.elrelio.shared.util.Constants;
import com.elrelio.shared.util.EventLogger;
import com.elrelio.shared.util.Log;
import com.elrelio.shared.util.StartExternalActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrangeUtils {

    /**
     * Compared against the raw "eligible" string the server returns; ELIGIBLE_OFFER gates the
     * price restyling, and mobileAuth promotes ELIGIBLE_FREE_PREMIUM to ELIGIBLE_OFFER for ENT
     * users.
     */
    public static final String ELIGIBLE_NONE = "NONE";
    public static final String ELIGIBLE_FREE_PREMIUM = "FREE_PREMIUM";
    public static final String ELIGIBLE_OFFER = "OFFER";

    /**
     * Action event names for EventLogger; of these, only ORANGE_ASSOCIATION_SUCCEEDED is logged in
     * this class, in associateAccount.
     */
    public static final String ORANGE_WEB_LOGIN_PAGE = "orange_web_login";
    public static final String ORANGE_WEB_LOGIN_CANCELED = "orange_web_login_canceled";
    public static final String ORANGE_ASSOCIATION_PAGE = "orange_association";
    public static final String ORANGE_ASSOCIATION_SETTINGS_CLICKED = "orange_association_settings_clicked";
    public static final String ORANGE_ASSOCIATION_CANCELED = "orange_association_canceled";
    public static final String ORANGE_ASSOCIATION_SUCCEEDED = "orange_association_succeeded";
    public static final String ORANGE_BILLING_ELIGIBLE = "orange_billing_eligible";
    public static final String ORANGE_BILLING_SUCCEEDED = "orange_billing_succeeded";

    /**
     * Compared with TelephonyManager.getSimOperator(), which yields MCC followed by MNC:
     * isFrenchSimCard tests the prefix only, while isOrangeSimCard needs an exact match with one
     * of the two five-digit codes.
     */
    public static final String FRENCH_MCC = "208";
    public static final String ORANGE_MCC_MNC_1 = "20801";
    public static final String ORANGE_MCC_MNC_2 = "20802";

    /**
     * User type values as stored by setOrangeUserType; startCGU sends PRO and ENT to their own
     * terms page and any other value, GP included, to the GP page.
     */
    public static final String ORANGE_USER_PRO = "PRO";
    public static final String ORANGE_USER_ENT = "ENT";
    public static final String ORANGE_USER_GP = "GP";

    /**
     * getMobileAuthURL and getWifiAuthURL join one of these two hosts with a path constant; the
     * wifi path's returnUrl is the same literal as REDIRECT_URI.
     */
    public final static String ORANGE_HOST_PROD = "http://orange-connect.orange.fr/amp/connect/elrelio";
    public final static String ORANGE_HOST_PREPROD = "http://orange-connect-rec.orange.fr/amp/connect/elrelio";
    public final static String URL_ORANGE_MOBILE_AUTH = "/public/orangeAuth";
    public final static String URL_ORANGE_WIFI_AUTH = "/public/webApp?action=ocAuth&returnUrl=" + "http://orange-login-success";
    /**
     * Terms and unsubscribe pages per user type; this class opens only the URL_LEGAL_* ones,
     * through startCGU.
     */
    public final static String URL_LEGAL_PRO = "http://lecloudpro.orange.fr/uploads/documents/conditions-specifiques-elrelio-orange.html";
    public final static String URL_LEGAL_GP = "http://lecloudpro.orange.fr/uploads/documents/conditions-specifiques-elrelio-orange-mobile-gp.html";
    public final static String URL_LEGAL_ENT = "http://lecloudpro.orange.fr/uploads/documents/conditions-specifiques-elrelio-orange-mobile-ent.html";
    public final static String URL_HELP_UNSUBSCRIBE_PRO = "http://lecloudpro.orange.fr/mon-espace/gerer-mes-applications";
    public final static String URL_HELP_UNSUBSCRIBE_ENT = "http://www.orange-business.com/fr/contact";
    public final static String URL_HELP_UNSUBSCRIBE_GP = "http://www.orange.fr";

    public final static String ITEM_TYPE_ORANGE = "ITEM_TYPE_ORANGE";
    public static final String REDIRECT_URI = "http://orange-login-success";

    /**
     * Process-wide static slots that start as null; no code in this class assigns or reads them.
     */
    public static Drawable elrelioLogo = null;
    public static Drawable elrelioByOrangeLogo = null;

    /**
     * Restyles the price label only for an associated user whose eligibility is ELIGIBLE_OFFER; in
     * every other case the views are left exactly as the caller set them up. The cast needs the
     * label's parent to supply MarginLayoutParams. The single general_padding value sets all four
     * margins and also the gap before the leading icon.
     */
    public static void switchOrangePrice(final Context context, TextView priceText, ImageView bottomShadow, String price) {
        if (OrangeSettingsManager.getInstance(context).isAssociated() && OrangeSettingsManager.getInstance(context).getEligibility().equals(OrangeUtils.ELIGIBLE_OFFER)) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) priceText.getLayoutParams();
            int padding = context.getResources().getDimensionPixelSize(R.dimen.general_padding);
            layoutParams.setMargins(padding, padding, padding, padding);
            priceText.setLayoutParams(layoutParams);

            // The price string is dropped into the orange_premium_price format, so that resource
            // must hold exactly one string placeholder.
            priceText.setText(String.format(context.getString(R.string.orange_premium_price), price));
            priceText.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            priceText.setCompoundDrawablePadding(padding);
            priceText.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.ic_orange_medium), null, null, null);

            // Hidden only in the restyled case; nothing here shows it again if the same views are
            // later reused for a non-offer user.
            bottomShadow.setVisibility(View.GONE);
        }
    }

    /**
     * Passes false for the welcome, forced mobile auth and forced web login flags. So on wifi the
     * web login opens only for a carrier SIM or carrier mail, and on mobile the mobile-auth screen
     * is never started.
     */
    public static void showAccountAssociation(final FragmentActivity activity) {
        OrangeUtils.showAccountAssociation(activity, false, false, false);
    }

    /**
     * Does nothing unless all four gates hold: the session marked association available, the
     * orange_partnership_enabled resource is true, the account is not yet associated, and
     * association is still wanted.
     */
    public static void showAccountAssociation(final FragmentActivity activity, boolean isWelcome,final boolean forceMobileAuth, boolean forceWebLogin) {
        if (OrangeSettingsManager.getInstance(activity).isAssociationAvailable()
                && activity.getResources().getBoolean(R.bool.orange_partnership_enabled)
                && !OrangeSettingsManager.getInstance(activity).isAssociated()
                && OrangeSettingsManager.getInstance(activity).isAssociationWanted()) {
            // With an ise2 already stored, no login is needed, so the association screen opens
            // straight away and receives is_welcome.
            if (OrangeSettingsManager.getInstance(activity).getIse2() != null) {
                Intent intent = new Intent(activity, OrangeAssociationActivity.class);
                intent.putExtra("is_welcome", isWelcome);
                activity.startActivity(intent);
            } else {

                try {
                    // The network type is read afresh for each branch; any type other than wifi or
                    // mobile falls through and nothing is shown.
                    if (ConnectionManager.getInstance(activity).getNetworkType() == ConnectivityManager.TYPE_WIFI) {
                        // On wifi the web login dialog appears for a carrier SIM, a carrier mail
                        // address or a forced web login. For example, a non-carrier SIM with a
                        // carrier mail address still gets the dialog.
                        if ((isOrangeSimCard(activity) || isOrangeMailAddress(activity) || forceWebLogin)) {
                            showWebLoginFragment(activity);
                        }
                    } else if (ConnectionManager.getInstance(activity).getNetworkType() == ConnectivityManager.TYPE_MOBILE) {
                        // On mobile the web login opens only for a non-carrier SIM with a carrier
                        // mail address; a carrier SIM is instead handled by the forced mobile-auth
                        // branch below.
                        if (!isOrangeSimCard(activity) && isOrangeMailAddress(activity)) {
                            showWebLoginFragment(activity);
                        } else if (isOrangeSimCard(activity) && forceMobileAuth) {
                            // force_mobile_auth is sent as an extra here. The other
                            // OrangeAssociationActivity start, above, sends is_welcome instead.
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
     * The dialog is attached to the activity's support fragment manager under the tag "dialog",
     * which is why callers must pass a FragmentActivity.
     */
    public static void showWebLoginFragment(FragmentActivity activity) {
        OrangeWebLoginFragment newFragment = OrangeWebLoginFragment.newInstance();
        newFragment.show(activity.getSupportFragmentManager(), "dialog");
    }

    /**
     * Prefix test on the SIM operator code, e.g. "20815" starts with FRENCH_MCC and yields true.
     */
    public static boolean isFrenchSimCard(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return tm.getSimOperator().startsWith(FRENCH_MCC);
    }

    /**
     * Exact match only, so "20801" yields true while "20815" yields false even though it shares
     * the same MCC prefix.
     */
    public static boolean isOrangeSimCard(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        final String simOperator = tm.getSimOperator();
        return ORANGE_MCC_MNC_1.equals(simOperator) || ORANGE_MCC_MNC_2.equals(simOperator);
    }

    /**
     * Case-sensitive substring test on the mail stored in SettingsManager for either of the two
     * domains.
     */
    public static boolean isOrangeMailAddress(Context context) {
        final String mail = SettingsManager.getInstance(context).getMeMail();
        return mail.contains("@wanadoo.fr") || mail.contains("@orange.fr");
    }

    /**
     * Runs only when association is wanted, no ise2 is stored yet, the SIM belongs to the carrier
     * and the device is on mobile data; otherwise it returns without any request. The GET carries
     * only an Accept header and goes through connect, not the request call used by the other
     * network methods here.
     */
    public static void mobileAuth(Context context) throws NoInternetConnectionException, ApiException, ConflictException {
        if (OrangeSettingsManager.getInstance(context).isAssociationWanted()
                && OrangeSettingsManager.getInstance(context).getIse2() == null
                && isOrangeSimCard(context)
                && ConnectionManager.getInstance(context).getNetworkType() == ConnectivityManager.TYPE_MOBILE) {
            final Bundle requestHeaders = new Bundle();
            requestHeaders.putString("Accept", "application/json; charset=UTF-8");
            APIResponseBean response = APIManager.getInstance(context).connect(getMobileAuthURL(context), APIManager.Method.GET, requestHeaders, null, null);

            Log.d("ELRELIO", response.getResponse(), context);

            try {
                JSONObject jsonObject = new JSONObject(response.getResponse());
                if (jsonObject.has("userInfos")) {
                    JSONObject userInfosJson = jsonObject.getJSONObject("userInfos");

                    // ise2, buType and option are read with getString, so a missing key throws and
                    // is rethrown as ApiException below. Any value saved before that point stays
                    // saved; for example, ise2 is kept even when buType is absent.
                    final String ise2 = userInfosJson.getString("ise2");
                    OrangeSettingsManager.getInstance(context).setIse2(ise2);

                    final String buType = userInfosJson.getString("buType");
                    OrangeSettingsManager.getInstance(context).setOrangeUserType(buType);

                    final String offer = userInfosJson.getString("option");
                    if (offer != null) {
                        OrangeSettingsManager.getInstance(context).setOrangeOffer(offer);
                    }

                    // Only the ENT plus FREE_PREMIUM combination is changed, to ELIGIBLE_OFFER;
                    // every other eligibility is left as the session set it.
                    if (ORANGE_USER_ENT.equals(buType) && OrangeSettingsManager.getInstance(context).getEligibility().equals(ELIGIBLE_FREE_PREMIUM)) {
                        OrangeSettingsManager.getInstance(context).setEligibility(ELIGIBLE_OFFER);
                    }

                    // optString yields an empty string when accountStatus is absent, so only an
                    // explicit "1" associates. In that case associateAccount runs with
                    // notifyOrange false, using the ise2 and user type just written to settings.
                    final String accountStatus = userInfosJson.optString("accountStatus");
                    if ("1".equals(accountStatus)) {
                        OrangeUtils.associateAccount(context, OrangeSettingsManager.getInstance(context).getIse2(), OrangeSettingsManager.getInstance(context).getOrangeUserType(), false);
                    }
                }
            } catch (JSONException json) {
                // Malformed JSON, including a non-JSON body, reaches the caller as ApiException
                // carrying the parser message.
                throw new ApiException(json.getMessage());
            }
        }
    }

    /**
     * The mere presence of the "orange" key marks association as available. When the key is
     * absent, all carrier state is wiped with deleteAll, including any stored ise2.
     */
    public static void readOrangeAccountInfoInSession(Context context, JSONObject response) {
        if (response.has("orange")) {
            OrangeSettingsManager.getInstance(context).setAssociationAvailable(true);

            try {
                final JSONObject orangeObject = response.getJSONObject("orange");
                // eligible and associated are required; if either is missing, the error is only
                // logged, and availability stays true while later fields keep their old values.
                final String eligible = orangeObject.getString("eligible");
                OrangeSettingsManager.getInstance(context).setEligibility(eligible);
                final boolean associated = orangeObject.getBoolean("associated");
                OrangeSettingsManager.getInstance(context).setAssociated(associated);
                // ise2 and userType are refreshed only for associated accounts, as empty strings
                // when absent. When the account is not associated they keep whatever values were
                // stored before.
                if (associated) {
                    final String ise2 = orangeObject.optString("ise2");
                    OrangeSettingsManager.getInstance(context).setIse2(ise2);
                    final String orangeUserType = orangeObject.optString("userType");
                    OrangeSettingsManager.getInstance(context).setOrangeUserType(orangeUserType);
                }
            } catch (JSONException e) {
                Log.e("ELRELIO", "OrangeUtils.readOrangeAccountInfoInSession()", e, context);
            }
        } else {
            OrangeSettingsManager.getInstance(context).deleteAll();
        }
    }

    /**
     * Posts the ise2, the user type, the notify flag as "true" or "false", a fixed purchase
     * channel and the stored offer id. An error object with code CONFLICT_ERROR_CODE raises
     * ConflictException; any other error code raises ApiException, both carrying the message or an
     * empty string. A reply without an error updates the carrier, premium and product state in
     * turn.
     */
    public static void associateAccount(Context context, final String ise2, final String userType, boolean notifyOrange) throws NoInternetConnectionException, ApiException, ConflictException {
        final Bundle requestParameters = new Bundle();
        requestParameters.putString("ise2", ise2);
        requestParameters.putString("userType", userType);
        requestParameters.putString("notifyOrange", String.valueOf(notifyOrange));
        requestParameters.putString("purchaseChannel", "GOOGLE_PLAY");
        requestParameters.putString("offerId", OrangeSettingsManager.getInstance(context).getOrangeOffer());

        final APIResponseBean response = APIManager.getInstance(context).request("/orangeAssociation", APIManager.Method.POST, requestParameters, null, SettingsManager.getInstance(context).getMeTokenId(), false);

        try {
            JSONObject jsonObject = new JSONObject(response.getResponse());
            if (!jsonObject.isNull("error")) {
                if (jsonObject.getJSONObject("error").getString("code").equals(APIManager.CONFLICT_ERROR_CODE)) {
                    throw new ConflictException(jsonObject.getJSONObject("error").optString("message"));
                } else {
                    throw new ApiException(jsonObject.getJSONObject("error").optString("message"));
                }
            } else {
                // The orange block is optional. When it is present, eligible and associated are
                // required, while the user type is read from "user_type", unlike the "userType"
                // key read from the session. The success event is logged only when this block
                // exists.
                JSONObject orangeObject = jsonObject.optJSONObject("orange");
                if (orangeObject != null) {
                    final String eligible = orangeObject.getString("eligible");
                    OrangeSettingsManager.getInstance(context).setEligibility(eligible);
                    final boolean associated = orangeObject.getBoolean("associated");
                    OrangeSettingsManager.getInstance(context).setAssociated(associated);
                    final String orangeUserType = orangeObject.optString("user_type");
                    OrangeSettingsManager.getInstance(context).setOrangeUserType(orangeUserType);

                    EventLogger.onActionEvent(context, ORANGE_ASSOCIATION_SUCCEEDED);
                }

                // premiumStatus defaults to false. The payment details are written only when it is
                // true, so a non-premium reply leaves the previously stored detail values in
                // place.
                final JSONObject premiumJson = jsonObject.optJSONObject("premium");
                if (premiumJson != null) {
                    final boolean isPremium = premiumJson.optBoolean("premiumStatus");
                    SettingsManager.getInstance(context).setMeIsPremium(isPremium);
                    if (isPremium) {
                        SettingsManager.getInstance(context).setMePremiumPaymentProvider(premiumJson.optString("paymentProvider"));
                        SettingsManager.getInstance(context).setMePremiumHasActiveRecurrence(premiumJson.optBoolean("hasActiveRecurrence"));
                        SettingsManager.getInstance(context).setMePremiumExpirationDate(premiumJson.optString("premiumExpirationDate"));
                        SettingsManager.getInstance(context).setMePremiumProduct(premiumJson.optString("product"));
                    }
                }

                // Only the first product is used, and only an object entry counts. Its id and
                // provider are required and go to SettingsManager, whereas getOrangeProduct writes
                // its product to OrangeSettingsManager.
                final JSONArray availableProductsArray = jsonObject.optJSONArray("available_products");
                if (availableProductsArray != null) {
                    JSONObject productJson = availableProductsArray.optJSONObject(0);
                    if (productJson != null) {
                        SettingsManager.getInstance(context).setAvailablePremiumProduct(productJson.getString("id"));
                        SettingsManager.getInstance(context).setAvailablePremiumProductProvider(productJson.getString("provider"));
                    }
                }
            }
        } catch (JSONException json) {
            throw new ApiException(json.getMessage());
        }
    }

    /**
     * Asks for products on the carrier purchase channel for the stored ise2. It returns true only
     * when the first entry is an object with both id and token. A missing or empty array, or a
     * non-object first entry, returns false and changes nothing.
     */
    public static boolean getOrangeProduct(Context context) throws NoInternetConnectionException, ApiException {
        Bundle requestParameters = new Bundle();
        requestParameters.putString("purchaseChannel", "ORANGE");
        requestParameters.putString("ise2", OrangeSettingsManager.getInstance(context).getIse2());

        APIResponseBean response = APIManager.getInstance(context).request("/premiumProducts", APIManager.Method.GET, requestParameters, null, SettingsManager.getInstance(context).getMeTokenId());

        try {
            JSONObject jsonObject = new JSONObject(response.getResponse());
            if (!jsonObject.isNull("error")) {
                // The message is required here; if it is missing, the resulting JSONException goes
                // through the catch below rather than out as this ApiException.
                throw new ApiException(jsonObject.getJSONObject("error").getString("message"));
            } else {
                final JSONArray availableProductsArray = jsonObject.optJSONArray("available_products");
                if (availableProductsArray != null && availableProductsArray.length() > 0) {
                    JSONObject productJson = availableProductsArray.optJSONObject(0);
                    if (productJson != null) {
                        OrangeSettingsManager.getInstance(context).setAvailablePremiumProduct(productJson.getString("id"));
                        OrangeSettingsManager.getInstance(context).setProductToken(productJson.getString("token"));
                        // Price and currency fall back to empty strings, and subsribe later posts
                        // them as they are, as amount and currency.
                        OrangeSettingsManager.getInstance(context).setProductPrice(productJson.optString("price"));
                        OrangeSettingsManager.getInstance(context).setProductCurrency(productJson.optString("currency"));

                        return true;
                    }
                }
            }
        } catch (JSONException e) {
            // A parser message containing APIManager.UNTERMINATED_ERROR is logged and reported as
            // NoInternetConnectionException; every other parse failure becomes ApiException.
            final String jsonError = e.getMessage();
            if (jsonError.contains(APIManager.UNTERMINATED_ERROR)) {
                Log.e("ELRELIO", "JSONException ", e, context);
                throw new NoInternetConnectionException();
            } else {
                throw new ApiException(e.getMessage());
            }
        }
        return false;
    }

    /**
     * Posts the product id, token, price and currency saved by getOrangeProduct, together with the
     * ise2 as the partner customer id. If getOrangeProduct has not run first, those settings may
     * be empty or stale.
     */
    public static boolean subsribe(Context context) throws ApiException, NoInternetConnectionException, ConflictException {
        Bundle requestParameters = new Bundle();
        requestParameters.putString("productId", OrangeSettingsManager.getInstance(context).getAvailablePremiumProduct());
        requestParameters.putString("partnerRecurrenceToken", OrangeSettingsManager.getInstance(context).getProductToken());
        requestParameters.putString("purchaseChannel", "ORANGE");
        requestParameters.putString("partnerCustomerId", OrangeSettingsManager.getInstance(context).getIse2());
        requestParameters.putString("amount", OrangeSettingsManager.getInstance(context).getProductPrice());
        requestParameters.putString("currency", OrangeSettingsManager.getInstance(context).getProductCurrency());

        APIResponseBean response = APIManager.getInstance(context).request("/purchaseCompleted", APIManager.Method.POST, requestParameters, null, SettingsManager.getInstance(context).getMeTokenId());

        try {
            JSONObject jsonObject = new JSONObject(response.getResponse());
            // optInt yields 0 when statusCode is absent, so a reply without a statusCode takes the
            // success path. A non-zero code equal to CONFLICT_ERROR_CODE, parsed as an int, raises
            // ConflictException; any other non-zero code needs a message.
            if (jsonObject.optInt("statusCode") != 0) {
                if (jsonObject.getInt("statusCode") == Integer.valueOf(APIManager.CONFLICT_ERROR_CODE)) {
                    throw new ConflictException(jsonObject.optString("message"));
                } else {
                    throw new ApiException(jsonObject.getString("message"));
                }
            } else {
                // Returns false without any exception when purchaseValidation is missing or its
                // required resultCode is non-zero. Only resultCode 0 stores the payment provider,
                // recurrence, expiration date and product, and then returns true.
                final JSONObject purchaseValidationJson = jsonObject.optJSONObject("purchaseValidation");
                if (purchaseValidationJson != null) {
                    final int resultCode = purchaseValidationJson.getInt("resultCode");
                    if (resultCode == 0) {
                        SettingsManager.getInstance(context).setMePremiumPaymentProvider(purchaseValidationJson.optString("paymentProvider"));
                        SettingsManager.getInstance(context).setMePremiumHasActiveRecurrence(purchaseValidationJson.optBoolean("hasActiveRecurrence"));
                        SettingsManager.getInstance(context).setMePremiumExpirationDate(purchaseValidationJson.optString("premiumExpirationDate"));
                        SettingsManager.getInstance(context).setMePremiumProduct(purchaseValidationJson.optString("product"));

                        return true;
                    }
                }
            }
        } catch (JSONException e) {
            // Same error mapping as in getOrangeProduct: an unterminated-JSON message becomes
            // NoInternetConnectionException and anything else becomes ApiException.
            final String jsonError = e.getMessage();
            if (jsonError.contains(APIManager.UNTERMINATED_ERROR)) {
                Log.e("ELRELIO", "JSONException ", e, context);
                throw new NoInternetConnectionException();
            } else {
                throw new ApiException(e.getMessage());
            }
        }

        return false;
    }

    /**
     * Sends a DELETE with no parameters. The body is parsed before the status is checked, so a
     * non-JSON body throws even on 200 or 201. It never returns false: it either returns true or
     * throws.
     */
    public static boolean unassociateAccount(Context context) throws ApiException, NoInternetConnectionException {
        APIResponseBean response = APIManager.getInstance(context).request("/deleteOrangeAssociation", APIManager.Method.DELETE, null, null, SettingsManager.getInstance(context).getMeTokenId());

        try {
            JSONObject jsonObject = new JSONObject(response.getResponse());
            if (response.getResponseCode() == 201 || response.getResponseCode() == 200) {
                // Only the associated flag and ise2 are cleared; eligibility, user type and
                // product details stay stored.
                OrangeSettingsManager.getInstance(context).deleteAssociated();
                OrangeSettingsManager.getInstance(context).deleteIse2();
                return true;
            } else {
                // Any status other than 200 or 201 requires a message field; a missing one goes
                // through the JSONException mapping instead.
                throw new ApiException(jsonObject.getString("message"));
            }
        } catch (JSONException e) {
            final String jsonError = e.getMessage();
            if (jsonError.contains(APIManager.UNTERMINATED_ERROR)) {
                Log.e("ELRELIO", "JSONException ", e, context);
                throw new NoInternetConnectionException();
            } else {
                throw new ApiException(e.getMessage());
            }
        }
    }

    /**
     * Beta and prod environments both use the prod host, matched by comparing NAME with freshly
     * built constants objects; every other environment gets the preprod host.
     */
    public static String getMobileAuthURL(final Context context) {
        if (Constants.getEnvironment(context).NAME.equals(new Constants.ProdConstants(context).NAME) || Constants.getEnvironment(context).NAME.equals(new Constants.BetaConstants(context).NAME)) {
            return ORANGE_HOST_PROD + URL_ORANGE_MOBILE_AUTH;
        } else {
            return ORANGE_HOST_PREPROD + URL_ORANGE_MOBILE_AUTH;
        }
    }

    /**
     * Uses the same environment test as getMobileAuthURL, applied to the wifi login path.
     */
    public static String getWifiAuthURL(final Context context) {
        if (Constants.getEnvironment(context).NAME.equals(new Constants.ProdConstants(context).NAME) || Constants.getEnvironment(context).NAME.equals(new Constants.BetaConstants(context).NAME)) {
            return ORANGE_HOST_PROD + URL_ORANGE_WIFI_AUTH;
        } else {
            return ORANGE_HOST_PREPROD + URL_ORANGE_WIFI_AUTH;
        }
    }


    /**
     * Launches the app by package name in a new task. getLaunchIntentForPackage returns null when
     * no launchable package matches, so the addCategory call is what throws for a missing app.
     */
    public static void startOrangeEtMoiApplication(final Activity activity) {
        try {
            Intent i = activity.getPackageManager().getLaunchIntentForPackage("com.orange.orangeetmoi");
            i.addCategory(Intent.CATEGORY_LAUNCHER);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            activity.startActivity(i);
        } catch (NullPointerException e) {
            // App not installed: open its store page instead
            try {
                final Intent store = new Intent(Intent.ACTION_VIEW);
                store.setData(Uri.parse("market://details?id=com.orange.orangeetmoi"));

                // The market: scheme needs an app that can handle it; when none exists, a short
                // toast with error_no_app_found is shown instead.
                activity.startActivity(store);
            } catch (ActivityNotFoundException a) {
                Toast.makeText(activity, activity.getString(R.string.error_no_app_found), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Picks the terms page from the stored user type. Null, empty or unknown values all fall back
     * to the GP page, because equals is called on the constant.
     */
    public static void startCGU(final Activity activity) {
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
