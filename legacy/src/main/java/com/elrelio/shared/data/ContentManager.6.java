package com.elrelio.shared.data;
import android.content.Context;
import android.os.Bundle;
import com.elrelio.shared.bean.APIResponseBean;
import com.elrelio.shared.bean.CheckedKeyValueBean;
import com.elrelio.shared.bean.CompanyBean;
import com.elrelio.shared.bean.HiringCompanyBean;
import com.elrelio.shared.bean.JobOfferBean;
import com.elrelio.shared.bean.JobOfferBeans;
import com.elrelio.shared.bean.MessageBean;
import com.elrelio.shared.exception.ApiException;
import com.elrelio.shared.exception.NoDataException;
import com.elrelio.shared.exception.NoInternetConnectionException;
import com.elrelio.shared.exception.NoMoreDataException;
import com.elrelio.shared.exception.UnauthorizedException;
import com.elrelio.shared.util.EventLogger;
import com.elrelio.shared.util.Log;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Wraps REST calls for jobs, companies, messages and profile edits. Every public method first
 * checks the session, then sends the request with the stored token. Each turns network errors, 401
 * codes and unparsable bodies into the checked exceptions it declares.
 */
public class ContentManager {
    private Context context;

    /**
     * Get ( "/company/#id_of_the_company/jobs") Jobs of a specific company
     *
     * @param params parameters to add to the request
     * @param companyId employer id
     *
     * @return JobOfferBeans holding the job offers of the company
     *
     * @throws NoInternetConnectionException
     * @throws UnauthorizedException
     * @throws ApiException
     * @throws NoMoreDataException
     * @throws NoDataException
     */
    public JobOfferBeans getCompanyJob(Bundle params, String companyId)
        throws NoInternetConnectionException, UnauthorizedException, ApiException, NoMoreDataException,
        NoDataException {

        //Checking session
        SessionManager.getInstance(context).checkSession();

        //Getting API response
        APIResponseBean response = APIManager.getInstance(context).request(
            "/company/" + companyId + "/jobs",
            APIManager.Method.GET,
            params,
            null,
            SettingsManager.getInstance(context).getMeTokenId(),
            false
        );

        //init the resulting bean
        final JobOfferBeans jobOffersBean = new JobOfferBeans();
        final ArrayList<JobOfferBean> jobOffers = new ArrayList<>();
        jobOffersBean.setJobOffers(jobOffers);

        try {
            //Checking http error
            if (response.isNetworkError()) {
                throw new ApiException(response.getResponse());
            }
            // Only 401 is handled here. Any other status, including non-2xx, goes on to be parsed
            // as JSON. A non-JSON body then fails in the JSONObject constructor.
            switch (response.getResponseCode()) {
                case 401: //unauthorized
                    throw new UnauthorizedException();
            }


            final JSONObject responseJsonObject = new JSONObject(response.getResponse());
            // Counters are read before the data check, so they are still updated when the page
            // turns out empty and NoDataException is thrown.
            parseCounter(responseJsonObject);

            //Checking Data
            if (responseJsonObject.isNull("jobs") || responseJsonObject.getJSONArray("jobs").length() == 0) {
                throw new NoDataException();
            }

            // pagging infos
            jobOffersBean.setTotalCount(responseJsonObject.optInt("count"));

            final JSONArray jobs = responseJsonObject.getJSONArray("jobs");
            JSONObject jobJsonObject;


            // The length is captured once. The bound cannot change, because the array is only read
            // in the loop.
            for (int l = 0, maxl = jobs.length(); l < maxl; l++) {
                jobJsonObject = jobs.getJSONObject(l);

                jobOffers.add(parseJobOffer(jobJsonObject));

            }

            // End of pagging
            if ("".equals(responseJsonObject.getJSONObject("paging").getString("next"))) {
                // The total count is passed alongside the list so the last page still knows the
                // overall size.
                throw new NoMoreDataException(jobOffersBean.getJobOffers(), responseJsonObject.optInt("count"));
            }
            return jobOffersBean;

        } catch (JSONException e) {
            Log.e("ELRELIO", "JSONException ", e, context);
            // A JSONException whose message contains UNTERMINATED_ERROR means the body was cut off
            // mid-parse. This is reported as NoInternetConnectionException; every other parse
            // failure becomes ApiException with the parser's message.
            if (e.getMessage().contains(APIManager.UNTERMINATED_ERROR)) {
                throw new NoInternetConnectionException();
            }
            throw new ApiException(e.getMessage());
        }
    }

    /** Get ("/job/references/{language}/{country}")
     *
     * @param params country and languages parameters
     * @throws NoInternetConnectionException
     * @throws UnauthorizedException
     * @throws ApiException
     * @throws NoMoreDataException
     * @throws NoDataException
     */
    public HashMap<String, ArrayList<CheckedKeyValueBean>> getJobReferenceData(Bundle params)
        throws NoInternetConnectionException, UnauthorizedException, ApiException, NoMoreDataException,
        NoDataException {

        //Checking session
        SessionManager.getInstance(context).checkSession();

        //Getting API response
        APIResponseBean response = APIManager.getInstance(context).request(
            "/job/references/" + params.getString("language") + "/" + params.getString("country"),
            APIManager.Method.GET,
            null,
            null,
            SettingsManager.getInstance(context).getMeTokenId(),
            false
        );

        // Keys are filled one at a time. If a JSONException interrupts the sequence, the map keeps
        // the entries put before it and lacks the later ones. It may also be empty.
        final HashMap<String, ArrayList<CheckedKeyValueBean>> result = new HashMap<>();

        // On the network-error, 401 and no-data paths an exception is thrown and the partial map
        // is not returned. Only JSON parse errors fall through to the return below.
        try {
            //Checking http error
            if (response.isNetworkError()) {
                throw new ApiException(response.getResponse());
            }
            switch (response.getResponseCode()) {
                case 401: //unauthorized
                    throw new UnauthorizedException();
            }
            final JSONObject responseJsonObject = new JSONObject(response.getResponse());

            //Checking Data
            if (responseJsonObject.isNull("references") || responseJsonObject.getJSONArray("references").length() == 0) {
                throw new NoDataException();
            }

            //If we have at least one item, take the first one.
            final JSONObject references = responseJsonObject.getJSONArray("references").getJSONObject(0);

            JSONObject jsonObject;

            // Each category is read in this order: contract types, experience levels, categories,
            // counties. A missing key stops the sequence at that point, and later categories are
            // left out of the map.
            jsonObject = references.getJSONObject("contracttypes");
            // Callers look these lists up by the map keys given here. Renaming a key breaks those
            // lookups.
            result.put("contractTypeIDs", parseJobRefrenceData(jsonObject));

            jsonObject = references.getJSONObject("experiencelevels");
            result.put("experienceLevelIDs", parseJobRefrenceData(jsonObject));

            jsonObject = references.getJSONObject("categories");
            result.put("categoryIDs", parseJobRefrenceData(jsonObject));

            jsonObject = references.getJSONObject("counties");
            result.put("countyIDs", parseJobRefrenceData(jsonObject));

        } catch (JSONException e) {
            // parsing errors are swallowed; whatever was read so far is returned
            e.printStackTrace();
        }
        // Returns an empty map when the first getJSONObject fails.
        return result;
    }

    /**
     * Get ("/search/companies",)
     *
     * @param params parameters to add to the request
     *
     * @return Companies beans of the request
     *
     * @throws NoInternetConnectionException
     * @throws UnauthorizedException
     * @throws ApiException
     * @throws NoMoreDataException
     * @throws NoDataException
     */
    public HiringCompanyBean getJobHiringCompany(Bundle params)
        throws NoInternetConnectionException, UnauthorizedException, ApiException, NoMoreDataException,
        NoDataException {

        //Checking session
        SessionManager.getInstance(context).checkSession();

        //Getting API response
        APIResponseBean response = APIManager.getInstance(context).request(
            "/search/companies",
            APIManager.Method.GET,
            params,
            null,
            SettingsManager.getInstance(context).getMeTokenId(),
            false
        );

        //init the resulting bean
        final HiringCompanyBean hiringCompanyBean = new HiringCompanyBean();

        try {
            //Checking http error
            if (response.isNetworkError()) {
                throw new ApiException(response.getResponse());
            }
            switch (response.getResponseCode()) {
                case 401: //unauthorized
                    throw new UnauthorizedException();
            }

            // Unlike the job and outbox reads, this call accepts only 200 and 201. Any other
            // status is logged as an error event before the exception is thrown.
            if (response.getResponseCode() != 201 && response.getResponseCode() != 200) {
                EventLogger.onErrorEvent(context, "get_hiring_companies", response.getResponse(), response.getResponseCode());
                throw new ApiException(response.getResponse());
            }

            final JSONObject responseJsonObject = new JSONObject(response.getResponse());
            // Counters are updated before the data check, as in the other list calls.
            parseCounter(responseJsonObject);

            //Checking Data
            if (responseJsonObject.isNull("data") || responseJsonObject.getJSONArray("data").length() == 0) {
                throw new NoDataException();
            }

            final JSONArray data = responseJsonObject.getJSONArray("data");
            JSONObject companyJsonObject;

            for (int l = 0, maxl = data.length(); l < maxl; l++) {
                companyJsonObject = data.getJSONObject(l);

                // Each company is parsed with a null first argument. Items are added in response
                // order.
                hiringCompanyBean.addCompanyBean(parseCompany(null, companyJsonObject));
            }


            //Paging
            if ("".equals(responseJsonObject.getJSONObject("paging").getString("next"))) {
                // Here only the parsed companies travel with the exception; no total count is
                // passed.
                throw new NoMoreDataException(hiringCompanyBean.getCompanyBeans());
            }
            return hiringCompanyBean;

        } catch (JSONException e) {
            Log.e("ELRELIO", "JSONException ", e, context);
            if (e.getMessage().contains(APIManager.UNTERMINATED_ERROR)) {
                throw new NoInternetConnectionException();
            }
            throw new ApiException(e.getMessage());
        }
    }

    /**
     * Get ("/me/suggested_companies")
     *
     * @param params parameters to add to the request
     *
     * @return Array of company beans
     *
     * @throws NoInternetConnectionException
     * @throws UnauthorizedException
     * @throws ApiException
     * @throws NoMoreDataException
     * @throws NoDataException
     */
    public ArrayList<CompanyBean> getSuggestedCompanies(Bundle params)
        throws ApiException, UnauthorizedException, NoInternetConnectionException, NoDataException, NoMoreDataException {

        //Checking session
        SessionManager.getInstance(context).checkSession();

        //Getting API response
        APIResponseBean response = APIManager.getInstance(context).request(
            "/me/suggested_companies",
            APIManager.Method.GET,
            params,
            null,
            SettingsManager.getInstance(context).getMeTokenId()
        );

        // Filled in response order and handed either to the return or to NoMoreDataException.
        final ArrayList<CompanyBean> companyBeans = new ArrayList<>();

        try {
            //Checking http error
            if (response.isNetworkError()) {
                throw new ApiException(response.getResponse());
            }
            // No 2xx check follows, so any non-401 status whose body parses as JSON is processed
            // as data.
            switch (response.getResponseCode()) {
                case 401: //unauthorized
                    throw new UnauthorizedException();
            }

            final JSONObject responseJsonObject = new JSONObject(response.getResponse());

            parseCounter(responseJsonObject);

            //Checking Data
            if (responseJsonObject.isNull("data") || responseJsonObject.getJSONArray("data").length() == 0) {
                throw new NoDataException();
            }

            final JSONArray data = responseJsonObject.getJSONArray("data");

            for (int l = 0, maxl = data.length(); l < maxl; l++) {
                final JSONObject msgJsonObject = data.getJSONObject(l);
                final CompanyBean companyBean = parseCompany(null, msgJsonObject);
                companyBeans.add(companyBean);
            }

            // End of pagging
            if ("".equals(responseJsonObject.getJSONObject("paging").getString("next"))) {
                throw new NoMoreDataException(companyBeans);
            }
            return companyBeans;

        } catch (JSONException e) {
            // Logging happens only on the truncated-body path; other parse errors are rethrown
            // without a log entry.
            if (e.getMessage().contains(APIManager.UNTERMINATED_ERROR)) {
                Log.e("ELRELIO", "JSONException ", e, context);
                throw new NoInternetConnectionException();
            }
            throw new ApiException(e.getMessage());
        }
    }

    /**
     * post ("/{feed_id}/likes")
     *
     * @return Boolean is the like executed or not
     *
     * @throws ApiException
     * @throws UnauthorizedException
     * @throws NoInternetConnectionException
     */
    public boolean likeNewsFeed(String feedId, Bundle params)
        throws ApiException, UnauthorizedException, NoInternetConnectionException {

        //Checking session
        SessionManager.getInstance(context).checkSession();

        //Getting API response
        final APIResponseBean response = APIManager.getInstance(context).request(
            "/" + feedId + "/likes",
            APIManager.Method.POST,
            params,
            null,
            SettingsManager.getInstance(context).getMeTokenId()
        );

        try {
            //Checking http error
            if (response.isNetworkError()) {
                throw new ApiException(response.getResponse());
            }
            switch (response.getResponseCode()) {
                case 401: //unauthorized
                    throw new UnauthorizedException();
            }

            // The body is parsed only to feed parseCounter. Any non-401 status with a JSON body
            // returns true.
            final JSONObject responseJsonObject = new JSONObject(response.getResponse());
            parseCounter(responseJsonObject);


            // Reaching here means the body parsed; no status other than 401 is rejected.
            return true;

        } catch (JSONException e) {
            if (e.getMessage().contains(APIManager.UNTERMINATED_ERROR)) {
                Log.e("ELRELIO", "JSONException ", e, context);
                throw new NoInternetConnectionException();
            }
            throw new ApiException(e.getMessage());
        }
    }


    /**
     * Get ("me/outbox")
     *
     * @return Beans of the request
     *
     * @throws NoInternetConnectionException
     * @throws UnauthorizedException
     * @throws ApiException
     * @throws NoMoreDataException
     * @throws NoDataException
     */
    public ArrayList<MessageBean> getOutbox(Bundle params)
        throws NoMoreDataException, ApiException, UnauthorizedException, NoInternetConnectionException,
        NoDataException {

        //Checking session
        SessionManager.getInstance(context).checkSession();

        //Getting API response
        APIResponseBean response = APIManager.getInstance(context).request(
            "/me/outbox",
            APIManager.Method.GET,
            params,
            null,
            SettingsManager.getInstance(context).getMeTokenId()
        );

        // Returned as-is, or carried by NoMoreDataException on the last page.
        final ArrayList<MessageBean> messagesBeans = new ArrayList<>();

        try {
            //Checking http error
            if (response.isNetworkError()) {
                throw new ApiException(response.getResponse());
            }
            // No 2xx check follows, unlike getInbox; a non-401 error body that parses as JSON is
            // treated as data.
            switch (response.getResponseCode()) {
                case 401: //unauthorized
                    throw new UnauthorizedException();
            }

            final JSONObject responseJsonObject = new JSONObject(response.getResponse());

            parseCounter(responseJsonObject);

            //Checking Data
            if (responseJsonObject.isNull("data") || responseJsonObject.getJSONArray("data").length() == 0) {
                throw new NoDataException();
            }

            final JSONArray data = responseJsonObject.getJSONArray("data");

            for (int l = 0, maxl = data.length(); l < maxl; l++) {
                final JSONObject msgJsonObject = data.getJSONObject(l);
                // Messages keep the order of the "data" array.
                final MessageBean messageBean = parseMessage(msgJsonObject);
                messagesBeans.add(messageBean);
            }

            // End of pagging
            if ("".equals(responseJsonObject.getJSONObject("paging").getString("next"))) {
                throw new NoMoreDataException(messagesBeans);
            }

            return messagesBeans;

        } catch (JSONException e) {
            if (e.getMessage().contains(APIManager.UNTERMINATED_ERROR)) {
                Log.e("ELRELIO", "JSONException ", e, context);
                throw new NoInternetConnectionException();
            }
            throw new ApiException(e.getMessage());
        }
    }

    /**
     * delete ( "/{object_id}")
     *
     * @return Boolean has the item been purged ?
     *
     * @throws NoInternetConnectionException
     * @throws UnauthorizedException
     * @throws ApiException
     */
    public boolean delete(String objectId, Bundle params)
        throws ApiException, UnauthorizedException, NoInternetConnectionException {

        //Checking session
        SessionManager.getInstance(context).checkSession();

        //Getting API response
        APIResponseBean response = APIManager.getInstance(context).request(
            "/" + objectId,
            APIManager.Method.DELETE,
            params,
            null,
            SettingsManager.getInstance(context).getMeTokenId()
        );

        // The same flow is shared by delete, putInbox, putSkill, putSpokenLanguage and putProfile.
        try {
            //Checking http error
            if (response.isNetworkError()) {
                throw new ApiException(response.getResponse());
            }
            switch (response.getResponseCode()) {
                case 401: //unauthorized
                    throw new UnauthorizedException();
            }

            //Checking Data
            if (response.getResponseCode() == 201 || response.getResponseCode() == 200) {
                // On success the body must still be valid JSON. An empty or plain-text body throws
                // JSONException and turns the success into ApiException.
                final JSONObject responseJsonObject = new JSONObject(response.getResponse());
                parseCounter(responseJsonObject);
            } else {
                throw new ApiException(response.getResponse());
            }
            return true;

        } catch (JSONException e) {
            if (e.getMessage().contains(APIManager.UNTERMINATED_ERROR)) {
                Log.e("ELRELIO", "JSONException ", e, context);
                throw new NoInternetConnectionException();
            }
            throw new ApiException(e.getMessage());
        }

    }

    /**
     * Put ("{inbox_message_id}")
     *
     * @return Boolean has the item been updated ?
     *
     * @throws NoInternetConnectionException
     * @throws UnauthorizedException
     * @throws ApiException
     */
    public boolean putInbox(String messageId, Bundle params)
        throws ApiException, UnauthorizedException, NoInternetConnectionException {

        //Checking session
        SessionManager.getInstance(context).checkSession();

        //Getting API response
        APIResponseBean response = APIManager.getInstance(context).request(
            "/" + messageId,
            APIManager.Method.PUT,
            params,
            null,
            SettingsManager.getInstance(context).getMeTokenId()
        );

        try {
            //Checking http error
            if (response.isNetworkError()) {
                throw new ApiException(response.getResponse());
            }
            switch (response.getResponseCode()) {
                case 401: //unauthorized
                    throw new UnauthorizedException();
            }

            //Checking Data
            if (response.getResponseCode() == 201 || response.getResponseCode() == 200) {
                final JSONObject responseJsonObject = new JSONObject(response.getResponse());
                parseCounter(responseJsonObject);
            } else {
                throw new ApiException(response.getResponse());
            }
            return true;

        } catch (JSONException e) {
            if (e.getMessage().contains(APIManager.UNTERMINATED_ERROR)) {
                Log.e("ELRELIO", "JSONException ", e, context);
                throw new NoInternetConnectionException();
            }
            throw new ApiException(e.getMessage());
        }
    }

    /**
     * PUT to "/{id}" with the given fields. Returns true on 200 or 201, throws
     * UnauthorizedException on 401 and ApiException on other statuses.
     */
    public boolean putSkill(String id, Bundle params)
        throws ApiException, UnauthorizedException, NoInternetConnectionException {

        //Checking session
        SessionManager.getInstance(context).checkSession();

        //Getting API response
        APIResponseBean response = APIManager.getInstance(context).request(
            "/" + id,
            APIManager.Method.PUT,
            params,
            null,
            SettingsManager.getInstance(context).getMeTokenId()
        );

        try {
            //Checking http error
            if (response.isNetworkError()) {
                throw new ApiException(response.getResponse());
            }
            switch (response.getResponseCode()) {
                case 401: //unauthorized
                    throw new UnauthorizedException();
            }

            //Checking Data
            if (response.getResponseCode() == 201 || response.getResponseCode() == 200) {
                final JSONObject responseJsonObject = new JSONObject(response.getResponse());
                parseCounter(responseJsonObject);
            } else {
                throw new ApiException(response.getResponse());
            }
            return true;

        } catch (JSONException e) {
            if (e.getMessage().contains(APIManager.UNTERMINATED_ERROR)) {
                Log.e("ELRELIO", "JSONException ", e, context);
                throw new NoInternetConnectionException();
            }
            throw new ApiException(e.getMessage());
        }
    }

    /**
     * PUT to "/{id}" for a spoken language. Same status rules as putSkill, and also logs an
     * "edited_profile_language" event on success.
     */
    public boolean putSpokenLanguage(String id, Bundle params)
        throws ApiException, UnauthorizedException, NoInternetConnectionException {

        //Checking session
        SessionManager.getInstance(context).checkSession();

        //Getting API response
        APIResponseBean response = APIManager.getInstance(context).request(
            "/" + id,
            APIManager.Method.PUT,
            params,
            null,
            SettingsManager.getInstance(context).getMeTokenId()
        );

        try {
            //Checking http error
            if (response.isNetworkError()) {
                throw new ApiException(response.getResponse());
            }
            switch (response.getResponseCode()) {
                case 401: //unauthorized
                    throw new UnauthorizedException();
            }

            //Checking Data
            if (response.getResponseCode() == 201 || response.getResponseCode() == 200) {
                final JSONObject responseJsonObject = new JSONObject(response.getResponse());
                parseCounter(responseJsonObject);
                // The event is logged only after the response parsed, so a failed update never
                // records it.
                EventLogger.onActionEvent(context, "edited_profile_language");
            } else {
                throw new ApiException(response.getResponse());
            }
            return true;

        } catch (JSONException e) {
            if (e.getMessage().contains(APIManager.UNTERMINATED_ERROR)) {
                Log.e("ELRELIO", "JSONException ", e, context);
                throw new NoInternetConnectionException();
            }
            throw new ApiException(e.getMessage());
        }
    }

    /**
     * Put ("{profile_id}")
     *
     * @param profileId id of the profile item to update
     * @param params fields to update
     * @param eventName name of the action event logged on success
     * @return true when the update succeeded
     * @throws ApiException
     * @throws UnauthorizedException
     * @throws NoInternetConnectionException
     */
    public boolean putProfile(String profileId, Bundle params, String eventName)
        throws ApiException, UnauthorizedException, NoInternetConnectionException {

        //Checking session
        SessionManager.getInstance(context).checkSession();

        //Getting API response
        APIResponseBean response = APIManager.getInstance(context).request(
            "/" + profileId,
            APIManager.Method.PUT,
            params,
            null,
            SettingsManager.getInstance(context).getMeTokenId()
        );

        try {
            //Checking http error
            if (response.isNetworkError()) {
                throw new ApiException(response.getResponse());
            }
            switch (response.getResponseCode()) {
                case 401: //unauthorized
                    throw new UnauthorizedException();
            }

            //Checking Data
            if (response.getResponseCode() == 201 || response.getResponseCode() == 200) {
                final JSONObject responseJsonObject = new JSONObject(response.getResponse());
                parseCounter(responseJsonObject);
                // eventName is passed through unchecked; the logged event happens only on a
                // successful, parsable response.
                EventLogger.onActionEvent(context, eventName);
            } else {
                throw new ApiException(response.getResponse());
            }
            return true;

        } catch (JSONException e) {
            if (e.getMessage().contains(APIManager.UNTERMINATED_ERROR)) {
                Log.e("ELRELIO", "JSONException ", e, context);
                throw new NoInternetConnectionException();
            }
            throw new ApiException(e.getMessage());
        }
    }

    /**
     * Get ("me/inbox")
     *
     * @return Beans from the request
     *
     * @throws NoInternetConnectionException
     * @throws UnauthorizedException
     * @throws ApiException
     * @throws NoMoreDataException
     * @throws NoDataException
     */
    public ArrayList<MessageBean> getInbox(Bundle params)
        throws NoMoreDataException, ApiException, UnauthorizedException, NoInternetConnectionException,
        NoDataException {

        //Checking session
        SessionManager.getInstance(context).checkSession();

        //Getting API response
        APIResponseBean response = APIManager.getInstance(context).request(
            "/me/inbox",
            APIManager.Method.GET,
            params,
            null,
            SettingsManager.getInstance(context).getMeTokenId()
        );

        final ArrayList<MessageBean> messagesBeans = new ArrayList<>();

        try {
            //Checking http error
            if (response.isNetworkError()) {
                throw new ApiException(response.getResponse());
            }
            switch (response.getResponseCode()) {
                case 401: //unauthorized
                    throw new UnauthorizedException();
            }

            // Inbox, unlike outbox, rejects every status other than 200 and 201. It logs an error
            // event "get_inbox" with the body and code before throwing.
            if (response.getResponseCode() != 201 && response.getResponseCode() != 200) {
                EventLogger.onErrorEvent(context, "get_inbox", response.getResponse(), response.getResponseCode());
                throw new ApiException(response.getResponse());
            }

            final JSONObject responseJsonObject = new JSONObject(response.getResponse());
            parseCounter(responseJsonObject);

            //Checking Data
            if (responseJsonObject.isNull("data") || responseJsonObject.getJSONArray("data").length() == 0) {
                throw new NoDataException();
            }

            final JSONArray data = responseJsonObject.getJSONArray("data");

            // Messages are parsed in array order. A malformed item aborts the whole page with
            // ApiException.
            for (int l = 0, maxl = data.length(); l < maxl; l++) {
                final JSONObject msgJsonObject = data.getJSONObject(l);
                final MessageBean messageBean = parseMessage(msgJsonObject);
                messagesBeans.add(messageBean);
            }


            //Paging
            if ("".equals(responseJsonObject.getJSONObject("paging").getString("next"))) {
                // The parsed messages travel with the exception so the caller keeps the final
                // page.
                throw new NoMoreDataException(messagesBeans);
            }
            return messagesBeans;

        } catch (JSONException e) {
            if (e.getMessage().contains(APIManager.UNTERMINATED_ERROR)) {
                Log.e("ELRELIO", "JSONException ", e, context);
                throw new NoInternetConnectionException();
            }
            throw new ApiException(e.getMessage());
        }
    }

    /**
     * POST("Post a new comment on a NewsFeedItem.")
     *
     * @param feedId the id of the feed item
     * @param params message contains a "message" key
     *               with the comment as String
     *
     * @return true success of the comment post
     *
     * @throws ApiException
     * @throws UnauthorizedException
     * @throws NoInternetConnectionException
     */
    public boolean postNewsComments(String feedId, Bundle params)
        throws ApiException, UnauthorizedException, NoInternetConnectionException {

        //Checking session
        SessionManager.getInstance(context).checkSession();

        //Getting API response
        APIResponseBean response = APIManager.getInstance(context).request(
            "/" + feedId + "/comments",
            APIManager.Method.POST,
            params,
            null,
            SettingsManager.getInstance(context).getMeTokenId()
        );

        try {
            //Checking http error
            if (response.isNetworkError()) {
                throw new ApiException(response.getResponse());
            }
            switch (response.getResponseCode()) {
                case 401: //unauthorized
                    throw new UnauthorizedException();
            }

            //Checking Data
            if (response.getResponseCode() == 201 || response.getResponseCode() == 200) {
                final JSONObject responseJsonObject = new JSONObject(response.getResponse());
                parseCounter(responseJsonObject);
                // Success returns from inside the branch; every other non-401 status falls through
                // to the ApiException below.
                return true;
            }
            throw new ApiException(response.getResponse());

        } catch (JSONException e) {
            if (e.getMessage().contains(APIManager.UNTERMINATED_ERROR)) {
                Log.e("ELRELIO", "JSONException ", e, context);
                throw new NoInternetConnectionException();
            }
            throw new ApiException(e.getMessage());
        }
    }

    /**
     * POST ("/{company_id}/followers")
     *
     * @param companyId company id
     * @param onPage the page the follow comes from, sent with the logged event
     *
     * @return Boolean has the item been followed ?
     * @throws ApiException
     * @throws UnauthorizedException
     * @throws NoInternetConnectionException
     */
    public boolean postFollowCompany(String companyId, String onPage)
        throws ApiException, UnauthorizedException, NoInternetConnectionException {

        //Checking session
        SessionManager.getInstance(context).checkSession();

        //Getting API response
        APIResponseBean response = APIManager.getInstance(context).request(
            "/" + companyId + "/followers",
            APIManager.Method.POST,
            null,
            null,
            SettingsManager.getInstance(context).getMeTokenId()
        );

        try {
            //Checking http error
            if (response.isNetworkError()) {
                throw new ApiException(response.getResponse());
            }

            // Status checks come before parsing, so a 400 returns without reading the body.
            switch (response.getResponseCode()) {
                // A 400 returns true but skips parseCounter and logs no follow event.
                case 400: // bad request is still reported as success
                    return true;
                case 401: //unauthorized
                    throw new UnauthorizedException();
            }

            //Checking Data
            if (response.getResponseCode() == 201 || response.getResponseCode() == 200) {
                // No request body is sent; the server's reply is parsed only for counters.
                final JSONObject responseJsonObject = new JSONObject(response.getResponse());
                parseCounter(responseJsonObject);

                // The follow event carries onPage, and is logged only for 200 or 201 responses
                // that parse as JSON.
                EventLogger.onActionEvent(context, "followed_company", onPage);

            } else {
                // Statuses other than 200, 201, 400 and 401 end here with the raw body as the
                // message.
                throw new ApiException(response.getResponse());
            }
            return true;

        } catch (JSONException e) {
            if (e.getMessage().contains(APIManager.UNTERMINATED_ERROR)) {
                Log.e("ELRELIO", "JSONException ", e, context);
                throw new NoInternetConnectionException();
            }
            throw new ApiException(e.getMessage());
        }
    }
}
