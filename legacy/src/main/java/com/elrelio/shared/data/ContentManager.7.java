package com.elrelio.shared.data;
import android.content.Context;
import android.os.Bundle;
import com.elrelio.shared.bean.APIResponseBean;
import com.elrelio.shared.exception.ApiException;
import com.elrelio.shared.exception.ConflictException;
import com.elrelio.shared.exception.NoInternetConnectionException;
import com.elrelio.shared.exception.UnauthorizedException;
import com.elrelio.shared.util.AccountUtils;
import com.elrelio.shared.util.DateUtils;
import com.elrelio.shared.util.EventLogger;
import com.elrelio.shared.util.Log;
import com.elrelio.shared.util.billing.Purchase;
import com.elrelio.shared.util.billing.SkuDetails;
import java.text.NumberFormat;
import java.text.ParseException;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends write requests (follow, purchase, profile, skills, messages) through APIManager using the
 * stored me token. Every method maps failures the same way: a network error becomes ApiException,
 * a 401 becomes UnauthorizedException, and a JSONException whose message contains
 * APIManager.UNTERMINATED_ERROR becomes NoInternetConnectionException. Any other JSONException
 * becomes ApiException.
 */
public class ContentManager
{
    private Context context;

    public boolean deleteFollowCompany(String graphid, String user_Id) throws ApiException, UnauthorizedException, NoInternetConnectionException {

        SessionManager.getInstance(context).checkSession();

        APIResponseBean response = APIManager.getInstance(context).request("/" + graphid + "/followers/" + user_Id, APIManager.Method.DELETE, null, null, SettingsManager.getInstance(context).getMeTokenId());
        try {
            if (response.isNetworkError()) {
                throw new ApiException(response.getResponse());
            }
            if (response.getResponseCode() == 401) {
                throw new UnauthorizedException();
            }
            // A 400 skips both the parse and the error branch and still returns true, so callers
            // cannot tell a rejected unfollow from a successful one. Only 200 and 201 are parsed;
            // every other code except 400 throws.
            if (response.getResponseCode() != 400) {
                if (response.getResponseCode() == 201 || response.getResponseCode() == 200) {

                    JSONObject jsonObject = new JSONObject(response.getResponse());

                    // parseCounter runs before the event is logged, so a body that is not valid
                    // JSON throws before anything is tracked.
                    parseCounter(jsonObject);
                    EventLogger.onActionEvent(context, "unfollowed_company");
                } else {
                    throw new ApiException(response.getResponse());
                }
            }
            // True is reached on 200, 201 and 400. Every other outcome throws.
            return true;
        } catch (JSONException e) {
            // A truncated body is treated as a lost connection and not as a server error.
            // getMessage() is dereferenced here, so a JSONException without a message would fail
            // with a NullPointerException.
            if (e.getMessage().contains(APIManager.UNTERMINATED_ERROR)) {
                Log.e("ELRELIO", "JSONException ", e, context);
                throw new NoInternetConnectionException();
            }
            throw new ApiException(e.getMessage());
        }

    }

    /**
     * Reports a Play purchase to the backend and copies the premium state it returns into
     * SettingsManager. Unlike the other methods, it does not call checkSession first. It returns
     * true only when purchaseValidation is present and its resultCode is 0.
     */
    public boolean postPurchaseCompleted(final Purchase purchased, final SkuDetails skuDetails) throws ApiException, UnauthorizedException, NoInternetConnectionException
    {
        Bundle params = new Bundle();
        params.putString("productId", purchased.getSku());
        params.putString("packageName", context.getPackageName());
        params.putString("partnerTransactionId", purchased.getOrderId());
        params.putString("partnerRecurrenceToken", purchased.getToken());
        params.putString("rawPaymentData", purchased.getOriginalJson());
        params.putString("purchaseChannel", "GOOGLE_PLAY");
        // purchaseTime is a millisecond timestamp and is sent formatted by DateUtils, not raw.
        params.putString("paymentDate", DateUtils.getInstance().formatDateFromTimestamp(purchased.getPurchaseTime()));

        final String primaryMail = AccountUtils.getPrimaryMail(context);
        // partnerCustomerId is left out entirely when no primary mail can be found, rather than
        // being sent empty.
        if(null!=primaryMail){
            params.putString("partnerCustomerId", primaryMail);
        }

        try {
            // The price is parsed with the device's default-locale currency format. The sent
            // currency code is therefore the locale's currency, not necessarily the one in the
            // price string.
            NumberFormat format = NumberFormat.getCurrencyInstance();
            // Example: in a US locale, "$4.99" parses to 4.99 and is sent as "4.99". A price
            // written in another locale's format throws ParseException.
            params.putString("amount",format.parse(skuDetails.getPrice()).toString());
            params.putString("currency",format.getCurrency().getCurrencyCode());
        } catch (ParseException e) {
            // If parsing fails, amount and currency are both omitted and the request is still
            // sent.
            Log.e("ELRELIO", "error parsing price", e, context);
        }


        APIResponseBean response = APIManager.getInstance(context).request("/purchaseCompleted", APIManager.Method.POST, params , null, SettingsManager.getInstance(context).getMeTokenId());

        try {
            if (response.isNetworkError()) {
                throw new ApiException(response.getResponse());
            }
            if (response.getResponseCode() == 401) {
                throw new UnauthorizedException();
            }
            // This method has no special case for 400: any code other than 200 or 201 throws
            // ApiException.
            if (response.getResponseCode() == 201 || response.getResponseCode() == 200) {

                JSONObject jsonObject = new JSONObject(response.getResponse());

                parseCounter(jsonObject);

                // check if the purchase is validated.
                if(null!=jsonObject.optJSONObject("purchaseValidation"))
                {
                    JSONObject purchaseValidationJson = jsonObject.getJSONObject("purchaseValidation");
                    // getInt throws JSONException when resultCode is missing. That exception
                    // surfaces as ApiException, not as false.
                    if(purchaseValidationJson.getInt("resultCode")==0)
                    {
                        // The opt* getters store "" or false for missing fields, so a partial
                        // validation overwrites earlier premium settings with empty values.
                        SettingsManager.getInstance(context).setMePremiumPaymentProvider( purchaseValidationJson.optString("paymentProvider"));
                        SettingsManager.getInstance(context).setMePremiumHasActiveRecurrence( purchaseValidationJson.optBoolean("hasActiveRecurrence"));
                        SettingsManager.getInstance(context).setMePremiumExpirationDate(purchaseValidationJson.optString("premiumExpirationDate"));
                        SettingsManager.getInstance(context).setMePremiumProduct(purchaseValidationJson.optString("product"));
                        return true;
                    }
                }
            } else {
                throw new ApiException(response.getResponse());
            }
            // A successful HTTP response without a positive validation returns false. The caller
            // must not treat that as a transport error.
            return false;
        } catch (JSONException e) {
            if (e.getMessage().contains(APIManager.UNTERMINATED_ERROR)) {
                Log.e("ELRELIO", "JSONException ", e, context);
                throw new NoInternetConnectionException();
            }
            throw new ApiException(e.getMessage());
        }
    }

    /**
     * Posts a status update. Only 200 or 201 returns true; other codes throw.
     */
    public boolean postStatus(Bundle params) throws ApiException, UnauthorizedException, NoInternetConnectionException
    {
        SessionManager sessionManager = SessionManager.getInstance(context);
        sessionManager.checkSession();

        APIResponseBean response = APIManager.getInstance(context).request("/status", APIManager.Method.POST, params, null, SettingsManager.getInstance(context).getMeTokenId());
        try
        {
            if (response.isNetworkError()) {
                throw new ApiException(response.getResponse());
            }
            if (response.getResponseCode() == 401) {
                throw new UnauthorizedException();
            }
            if (response.getResponseCode() == 201 || response.getResponseCode() == 200) {

                JSONObject jsonObject = new JSONObject(response.getResponse());

                parseCounter(jsonObject);

                // put event tracking here
                EventLogger.onActionEvent(context, "posted_status");
                // The event is logged only after the body parses, so failed posts are never
                // counted.
                return true;
            } else {
                throw new ApiException(response.getResponse());
            }
        } catch (JSONException e) {
            if (e.getMessage().contains(APIManager.UNTERMINATED_ERROR)) {
                Log.e("ELRELIO", "JSONException ", e, context);
                throw new NoInternetConnectionException();
            }
            throw new ApiException(e.getMessage());
        }
    }

    /**
     * Creates a career entry on the current user's profile.
     */
    public boolean postCareer(Bundle params) throws ApiException, UnauthorizedException, NoInternetConnectionException
    {
        SessionManager.getInstance(context).checkSession();

        APIResponseBean response = APIManager.getInstance(context).request("/me/career", APIManager.Method.POST, params, null, SettingsManager.getInstance(context).getMeTokenId());

        try {

            if (response.isNetworkError())
            {
                throw new ApiException(response.getResponse());
            }

            if (response.getResponseCode() == 401)
            {
                throw new UnauthorizedException();
            }
            if (response.getResponseCode() == 201 || response.getResponseCode() == 200)
            {

                JSONObject jsonObject = new JSONObject(response.getResponse());

                parseCounter(jsonObject);
                EventLogger.onActionEvent(context, "edited_profile_career");
                return true;
            }
            else
            {
                throw new ApiException(response.getResponse());
            }
        }
        catch (JSONException e)
        {
            if (e.getMessage().contains(APIManager.UNTERMINATED_ERROR)) {
                Log.e("ELRELIO", "JSONException ", e, context);
                throw new NoInternetConnectionException();
            }
            throw new ApiException(e.getMessage());
        }
    }

    /**
     * Post a school to backend in order to update profile
     * @param params : details of the school
     * @return the graph id of the school (after creation in graph)
     * @throws ApiException
     * @throws UnauthorizedException
     * @throws NoInternetConnectionException
     */
    public String postSchool(Bundle params) throws ApiException, UnauthorizedException, NoInternetConnectionException
    {
        SessionManager.getInstance(context).checkSession();

        // The created school's graph id is read from "created_graph_id".
        APIResponseBean response = APIManager.getInstance(context).request("/school", APIManager.Method.POST, params, null, SettingsManager.getInstance(context).getMeTokenId());

        try {

            if (response.isNetworkError())
            {
                throw new ApiException(response.getResponse());
            }
            if (response.getResponseCode() == 401)
            {
                throw new UnauthorizedException();
            }
            if (response.getResponseCode() == 201 || response.getResponseCode() == 200)
            {
                JSONObject jsonObject = new JSONObject(response.getResponse());
                parseCounter(jsonObject);
                // just returning the graphid of the new school
                return jsonObject.optString("created_graph_id");
            }
            else
            {
                throw new ApiException(response.getResponse());
            }
        }
        catch (JSONException e)
        {
            if (e.getMessage().contains(APIManager.UNTERMINATED_ERROR)) {
                Log.e("ELRELIO", "JSONException ", e, context);
                throw new NoInternetConnectionException();
            }
            throw new ApiException(e.getMessage());
        }
    }

    /**
     * Posts a skill to the graph object skillShortId. Which analytics event is sent depends on the
     * flags: confirm wins over postOnMeProfile, and otherwise the skill counts as a suggestion.
     */
    public String postSkill(String skillShortId, Bundle params, String analyticsContext, boolean confirm, boolean postOnMeProfile) throws ApiException, UnauthorizedException, NoInternetConnectionException, ConflictException
    {
        SessionManager.getInstance(context).checkSession();

        APIResponseBean response = APIManager.getInstance(context).request("/" + skillShortId + "/skills", APIManager.Method.POST, params, null, SettingsManager.getInstance(context).getMeTokenId());



        try {
            if (response.isNetworkError()) {
                throw new ApiException(response.getResponse());
            }
            if (response.getResponseCode() == 401) {
                throw new UnauthorizedException();
            }
            if (response.getResponseCode() == 201 || response.getResponseCode() == 200) {
                JSONObject jsonObject = new JSONObject(response.getResponse());
                parseCounter(jsonObject);
                // The event is logged before the CONFLICT check, so a conflicting skill is still
                // counted as confirmed, edited or suggested.
                if (confirm) {
                    EventLogger.onActionEvent(context, "confirmed_skill", analyticsContext);
                } else {
                    if (postOnMeProfile) {
                        EventLogger.onActionEvent(context, "edited_profile_skill", analyticsContext);
                    } else {
                        EventLogger.onActionEvent(context, "suggested_skill", analyticsContext);
                    }
                }
                // The server reports a conflict inside a 200 or 201 body via type == "CONFLICT",
                // not via the HTTP status. Callers must catch ConflictException.
                if(jsonObject.optString("type").equals("CONFLICT"))
                {
                    throw new ConflictException(jsonObject.getString("type"));
                }

                // just returning the graphid of the new skill
                return jsonObject.optString("created_graph_id");
            } else {
                throw new ApiException(response.getResponse());
            }
        } catch (JSONException e) {
            if (e.getMessage().contains(APIManager.UNTERMINATED_ERROR)) {
                Log.e("ELRELIO", "JSONException ", e, context);
                throw new NoInternetConnectionException();
            }
            throw new ApiException(e.getMessage());
        }
    }

	/**
	 * Accepts a suggested skill with a bodiless PUT on its id. As in postSkill, the acceptance
	 * event is sent before the CONFLICT check.
	 */
	public boolean putSuggestedSkill(String skillShortId, String analyticsContext) throws ApiException, UnauthorizedException, NoInternetConnectionException, ConflictException {
        SessionManager.getInstance(context).checkSession();

        APIResponseBean response = APIManager.getInstance(context).request("/" + skillShortId, APIManager.Method.PUT, null, null, SettingsManager.getInstance(context).getMeTokenId());

        try {
            if (response.isNetworkError()) {
                throw new ApiException(response.getResponse());
            }
            if (response.getResponseCode() == 401) {
                throw new UnauthorizedException();
            }
            if (response.getResponseCode() == 201 || response.getResponseCode() == 200) {
                JSONObject jsonObject = new JSONObject(response.getResponse());
                parseCounter(jsonObject);
                Log.d("ELRELIO", "ContentManger.putSuggestedSkill analyticsContext = " + analyticsContext, this.context);
                EventLogger.onActionEvent(context, "accepted_skill_suggestion", analyticsContext);
                if(jsonObject.optString("type").equals("CONFLICT"))
                {
                    throw new ConflictException(jsonObject.getString("type"));
                }
                return true;
            } else {
                throw new ApiException(response.getResponse());
            }
        } catch (JSONException e) {
            if (e.getMessage().contains(APIManager.UNTERMINATED_ERROR)) {
                Log.e("ELRELIO", "JSONException ", e, context);
                throw new NoInternetConnectionException();
            }
            throw new ApiException(e.getMessage());
        }
    }

    public String postSpokenLanguage(Bundle params) throws ApiException, UnauthorizedException, NoInternetConnectionException, ConflictException {
        SessionManager.getInstance(context).checkSession();

        APIResponseBean response = APIManager.getInstance(context).request("/me/spoken_languages", APIManager.Method.POST, params, null, SettingsManager.getInstance(context).getMeTokenId());

        try {
            if (response.isNetworkError()) {
                throw new ApiException(response.getResponse());
            }
            if (response.getResponseCode() == 401) {
                throw new UnauthorizedException();
            }
            if (response.getResponseCode() == 201 || response.getResponseCode() == 200) {
                JSONObject jsonObject = new JSONObject(response.getResponse());
                parseCounter(jsonObject);

                // Here the CONFLICT check comes before the event, so a conflicting language is not
                // logged as an edit. Keep this order if the analytics matter.
                if(jsonObject.optString("type").equals("CONFLICT"))
                {
                    throw new ConflictException(jsonObject.getString("type"));
                }
                EventLogger.onActionEvent(context, "edited_profile_language");
                // just returning the graphid of the new spoken language
                return jsonObject.optString("created_graph_id");
            } else {
                throw new ApiException(response.getResponse());
            }
        } catch (JSONException e) {
            if (e.getMessage().contains(APIManager.UNTERMINATED_ERROR)) {
                Log.e("ELRELIO", "JSONException ", e, context);
                throw new NoInternetConnectionException();
            }
            throw new ApiException(e.getMessage());
        }
    }

    /**
     * Adds an education entry to the current user's profile.
     */
    public boolean postEducation(Bundle params) throws ApiException, UnauthorizedException, NoInternetConnectionException
    {
        SessionManager.getInstance(context).checkSession();

        APIResponseBean response = APIManager.getInstance(context).request("/me/education", APIManager.Method.POST, params, null, SettingsManager.getInstance(context).getMeTokenId());

        try {
            if (response.isNetworkError())
            {
                throw new ApiException(response.getResponse());
            }
            if (response.getResponseCode() == 401)
            {
                throw new UnauthorizedException();
            }
            if (response.getResponseCode() == 201 || response.getResponseCode() == 200)
            {

                JSONObject jsonObject = new JSONObject(response.getResponse());

                parseCounter(jsonObject);
                EventLogger.onActionEvent(context, "edited_profile_education");
                return true;
            }
            else
            {
                throw new ApiException(response.getResponse());
            }
        }
        catch (JSONException e)
        {
            if (e.getMessage().contains(APIManager.UNTERMINATED_ERROR)) {
                Log.e("ELRELIO", "JSONException ", e, context);
                throw new NoInternetConnectionException();
            }
            throw new ApiException(e.getMessage());
        }
    }

    /**
     * Updates an existing career entry, addressed by its graph id, with a PUT.
     */
    public boolean putCareer(String careerGraphId, Bundle params) throws ApiException, UnauthorizedException, NoInternetConnectionException
    {
        SessionManager.getInstance(context).checkSession();

        APIResponseBean response = APIManager.getInstance(context).request("/" + careerGraphId, APIManager.Method.PUT, params, null, SettingsManager.getInstance(context).getMeTokenId());

        try {
            if (response.isNetworkError())
            {
                throw new ApiException(response.getResponse());
            }
            if (response.getResponseCode() == 401) {
                throw new UnauthorizedException();
            }
            if (response.getResponseCode() == 201 || response.getResponseCode() == 200)
            {

                JSONObject jsonObject = new JSONObject(response.getResponse());

                parseCounter(jsonObject);
                EventLogger.onActionEvent(context, "edited_profile_career");
                return true;
            }
            else
            {
                throw new ApiException(response.getResponse());
            }
        }
        catch (JSONException e)
        {
            if (e.getMessage().contains(APIManager.UNTERMINATED_ERROR)) {
                Log.e("ELRELIO", "JSONException ", e, context);
                throw new NoInternetConnectionException();
            }
            throw new ApiException(e.getMessage());
        }
    }

    /**
     * Updates an existing education entry by its graph id. It logs the same event as
     * postEducation.
     */
    public boolean putEducation(String educationGraphId, Bundle params) throws ApiException, UnauthorizedException, NoInternetConnectionException
    {
        SessionManager.getInstance(context).checkSession();

        APIResponseBean response = APIManager.getInstance(context).request("/" + educationGraphId, APIManager.Method.PUT, params, null, SettingsManager.getInstance(context).getMeTokenId());

        try {

            if (response.isNetworkError()) {
                throw new ApiException(response.getResponse());
            }
            if (response.getResponseCode() == 401) {
                throw new UnauthorizedException();
            }
            if (response.getResponseCode() == 201 || response.getResponseCode() == 200) {

                JSONObject jsonObject = new JSONObject(response.getResponse());

                parseCounter(jsonObject);
                EventLogger.onActionEvent(context, "edited_profile_education");
                return true;
            } else {
                throw new ApiException(response.getResponse());
            }
        } catch (JSONException e) {
            if (e.getMessage().contains(APIManager.UNTERMINATED_ERROR)) {
                Log.e("ELRELIO", "JSONException ", e, context);
                throw new NoInternetConnectionException();
            }
            throw new ApiException(e.getMessage());
        }
    }

    /**
     * Sends the given params to the "/suggestion" endpoint. No analytics event is logged.
     */
    public boolean postReport(Bundle params) throws ApiException, UnauthorizedException, NoInternetConnectionException
    {
        SessionManager sessionManager = SessionManager.getInstance(context);
        sessionManager.checkSession();

        APIResponseBean response = APIManager.getInstance(context).request("/suggestion", APIManager.Method.POST, params, null, SettingsManager.getInstance(context).getMeTokenId());

        try {
            if (response.isNetworkError()) {
                throw new ApiException(response.getResponse());
            }
            if (response.getResponseCode() == 401) {
                throw new UnauthorizedException();
            }
            if (response.getResponseCode() == 201 || response.getResponseCode() == 200) {

                JSONObject jsonObject = new JSONObject(response.getResponse());

                parseCounter(jsonObject);
                return true;
            } else {
                throw new ApiException(response.getResponse());
            }
        } catch (JSONException e) {
            if (e.getMessage().contains(APIManager.UNTERMINATED_ERROR)) {
                Log.e("ELRELIO", "JSONException ", e, context);
                throw new NoInternetConnectionException();
            }
            throw new ApiException(e.getMessage());
        }
    }

    /**
     * Requests premium information by mail. The body is empty; only the token identifies the user.
     */
    public boolean postPremiumMail() throws ApiException, UnauthorizedException, NoInternetConnectionException
    {
        SessionManager sessionManager = SessionManager.getInstance(context);
        sessionManager.checkSession();

        APIResponseBean response = APIManager.getInstance(context).request("/rs/10/premium", APIManager.Method.POST, null, null, SettingsManager.getInstance(context).getMeTokenId());

        try {

            if (response.isNetworkError()) {
                throw new ApiException(response.getResponse());
            }
            if (response.getResponseCode() == 401) {
                throw new UnauthorizedException();
            }
            if (response.getResponseCode() == 201 ||
                    response.getResponseCode() == 200) {

                JSONObject jsonObject = new JSONObject(response.getResponse());

                parseCounter(jsonObject);
                EventLogger.onActionEvent(context, "asked_premium_info");
                return true;
            } else {
                throw new ApiException(response.getResponse());
            }
        } catch (JSONException e) {
            if (e.getMessage().contains(APIManager.UNTERMINATED_ERROR)) {
                Log.e("ELRELIO", "JSONException ", e, context);
                throw new NoInternetConnectionException();
            }
            throw new ApiException(e.getMessage());
        }
    }

    /**
     * Sends an inbox message and logs "sent_msg" on success.
     */
    public boolean postMessage(Bundle params) throws ApiException, UnauthorizedException, NoInternetConnectionException
    {
        SessionManager sessionManager = SessionManager.getInstance(context);
        sessionManager.checkSession();

        APIResponseBean response = APIManager.getInstance(context).request("/inboxmessage", APIManager.Method.POST, params, null, SettingsManager.getInstance(context).getMeTokenId());


        try {
            if (response.isNetworkError()) {
                throw new ApiException(response.getResponse());
            }
            if (response.getResponseCode() == 401) {
                throw new UnauthorizedException();
            }
            if (response.getResponseCode() == 201 || response.getResponseCode() == 200) {

                JSONObject jsonObject = new JSONObject(response.getResponse());

                parseCounter(jsonObject);
                EventLogger.onActionEvent(context, "sent_msg");
                return true;
            } else {
                throw new ApiException(response.getResponse());
            }
        } catch (JSONException e) {
            if (e.getMessage().contains(APIManager.UNTERMINATED_ERROR)) {
                Log.e("ELRELIO", "JSONException ", e, context);
                throw new NoInternetConnectionException();
            }
            throw new ApiException(e.getMessage());
        }
    }

    /**
     * Applies the current user to the job offer offerId. The user's graph id comes from
     * SettingsManager and is placed in the path.
     */
    public boolean postJobOffer(final String offerId, final Bundle params, final boolean defaultJobMessage) throws ApiException, UnauthorizedException, NoInternetConnectionException
    {
        final SessionManager sessionManager = SessionManager.getInstance(this.context);
        sessionManager.checkSession();
        APIResponseBean response = APIManager.getInstance(this.context).request("/user/" + SettingsManager.getInstance(this.context).getMeGraphId() + "/apply/job/" + offerId, APIManager.Method.POST, params, null, SettingsManager.getInstance(this.context).getMeTokenId());
        try {
            // This method checks neither isNetworkError nor 401. Both end in the generic
            // ApiException below, so callers never get UnauthorizedException from it.
            if (response.getResponseCode() == 201 || response.getResponseCode() == 200) {
                final JSONObject jsonObject = new JSONObject(response.getResponse());
                this.parseCounter(jsonObject);
                final Bundle bundle = new Bundle();
                // defaultJobMessage is inverted into message_edited: true becomes "false", meaning
                // the user kept the default text.
                if (defaultJobMessage) {
                    bundle.putString("message_edited", "false");
                } else {
                    bundle.putString("message_edited", "true");
                }
                EventLogger.onActionEvent(this.context, "applied_internal_job_offer_succeeded", bundle);
                return true;
            }
            // Reached for every status other than 200 or 201.
            throw new ApiException(response.getResponse());
        } catch (JSONException e) {
            if (e.getMessage().contains(APIManager.UNTERMINATED_ERROR)) {
                Log.e("ELRELIO", "JSONException ", e, this.context);
                throw new NoInternetConnectionException();
            }
            throw new ApiException(e.getMessage());
        }
    }
}
