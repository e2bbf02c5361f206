package com.elrelio.shared.data;
import android.content.Context;
import android.os.Bundle;
import com.elrelio.shared.bean.APIResponseBean;
import com.elrelio.shared.bean.CommentBean;
import com.elrelio.shared.bean.JobOfferBean;
import com.elrelio.shared.bean.JobOfferBeans;
import com.elrelio.shared.bean.JobSavedSearchBean;
import com.elrelio.shared.bean.JobSavedSearchBeans;
import com.elrelio.shared.bean.SkillActionState;
import com.elrelio.shared.bean.SkillBean;
import com.elrelio.shared.bean.UserBean;
import com.elrelio.shared.exception.ApiException;
import com.elrelio.shared.exception.NoDataException;
import com.elrelio.shared.exception.NoInternetConnectionException;
import com.elrelio.shared.exception.NoMoreDataException;
import com.elrelio.shared.exception.UnauthorizedException;
import com.elrelio.shared.util.EventLogger;
import com.elrelio.shared.util.Log;
import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Wraps the API calls for comments, skills, recommenders and jobs. Each call follows the same
 * order: check the session, send the request, reject network errors and then 401 before any
 * parsing, update the counters, then read the list. An empty final page is not returned normally.
 * It arrives inside a NoMoreDataException, so callers must take the items from that exception as
 * well.
 */
public class ContentManager {

    private Context context;

    /**
     * Fetches one page of older comments on a feed item. Throws NoDataException when "data" is
     * null or empty, and NoMoreDataException (holding this page) when "paging.next" is the empty
     * string.
     */
    public ArrayList<CommentBean> getComments(String feedId, Bundle queryParams) throws NoMoreDataException,
            ApiException, UnauthorizedException, NoInternetConnectionException, NoDataException {
        SessionManager session = SessionManager.getInstance(this.context);
        session.checkSession();
        APIManager api = APIManager.getInstance(this.context);
        APIResponseBean resultResponse = api.request("/" + feedId + "/oldcomments", APIManager.Method.GET, queryParams,
                null, SettingsManager.getInstance(this.context).getMeTokenId());

        ArrayList<CommentBean> listComment = new ArrayList<>();

        try {
            // The network error check comes first because the response body is then an error text,
            // not JSON. Parsing it would only produce a JSONException.
            if (resultResponse.isNetworkError()) {
                throw new ApiException(resultResponse.getResponse());
            }
            if (resultResponse.getResponseCode() == 401) {
                throw new UnauthorizedException();
            }
           
            JSONObject responseJsonObject = new JSONObject(resultResponse.getResponse());

            // Counters are parsed before the empty check, so they are still updated when the page
            // then throws NoDataException.
            parseCounter(responseJsonObject);

            if (responseJsonObject.isNull("data") || responseJsonObject.getJSONArray("data").length() == 0) {
                throw new NoDataException();
            }
            
            JSONArray jsonArray = responseJsonObject.getJSONArray("data");
           
            for (int i = 0; i < jsonArray.length(); i++) {
            	CommentBean commentBean = new CommentBean();
                commentBean.setType(jsonArray.getJSONObject(i).optString("type"));
                commentBean.setMessage(jsonArray.getJSONObject(i).optString("message"));
                commentBean.setPrivacy(jsonArray.getJSONObject(i).optString("privacy"));
                commentBean.setLastUpdate(jsonArray.getJSONObject(i).optString("created_time"));
                // "from" is read with getJSONObject, so a comment without an author fails the
                // whole page as a JSONException instead of being skipped.
                commentBean.setFromUserBean(parseUser(jsonArray.getJSONObject(i).getJSONObject("from")));
                // The comment id and picture flag are copied from the author's user bean, not read
                // from the comment object.
                commentBean.setId(commentBean.getFromUserBean().getId());
                commentBean.setHasPicture(commentBean.getFromUserBean().isHasPicture());
                listComment.add(commentBean);

            }

            // A missing "paging" object or "next" key throws JSONException and ends up as
            // ApiException. Only an empty string, not absence, marks the last page.
            boolean noMoreElements = "".equals(responseJsonObject.getJSONObject("paging").getString("next")) ? true : false;

            if (noMoreElements) {
                // The last page travels inside the exception. Returning normally here would make
                // callers keep paging.
                throw new NoMoreDataException(listComment);
            }
            
            return listComment;
        } catch (JSONException e) {
            // A JSON error whose message contains APIManager.UNTERMINATED_ERROR is read as a
            // cut-off body and reported as a lost connection. Any other parse error becomes
            // ApiException.
            if (e.getMessage().contains(APIManager.UNTERMINATED_ERROR)) {
                Log.e("ELRELIO", "JSONException ", e, context);
                throw new NoInternetConnectionException();
            } else {
                throw new ApiException(e.getMessage());
            }
        }

    }

    /**
     * Fetches the skills of the viewed profile and tags each one with the viewing user's action
     * state. When viewedUserBean is given, its name is overwritten from the response's "name",
     * which is the empty string if that key is absent.
     */
    public ArrayList<SkillBean> getSkills(String viewedGraphId, Bundle queryParams, UserBean viewedUserBean) throws ApiException,
            UnauthorizedException, NoInternetConnectionException, NoDataException, NoMoreDataException {
        SessionManager session = SessionManager.getInstance(this.context);
        session.checkSession();
        APIManager api = APIManager.getInstance(this.context);
        APIResponseBean resultResponse = api.request("/" + viewedGraphId + "/skills", APIManager.Method.GET,
                queryParams, null, SettingsManager.getInstance(this.context).getMeTokenId());

        ArrayList<SkillBean> mListSkillBeans = new ArrayList<>();

        try {
            if (resultResponse.isNetworkError()) {
                throw new ApiException(resultResponse.getResponse());
            }
            if (resultResponse.getResponseCode() == 401) {
                throw new UnauthorizedException();
            }

            JSONObject responseJsonObject = new JSONObject(resultResponse.getResponse());

            parseCounter(responseJsonObject);

            if (responseJsonObject.isNull("data") || responseJsonObject.getJSONArray("data").length() == 0) {
                throw new NoDataException();
            }

            JSONArray mJsonArraySkills = responseJsonObject.getJSONArray("data");

            for (int i = 0; i < mJsonArraySkills.length(); i++) {
                JSONObject mJSONObjectSkill = mJsonArraySkills.getJSONObject(i);

                SkillBean mSkillBean = parseSkill(mJSONObjectSkill);

                // A skill the current user already recommended is shown as done. Every other skill
                // is offered for confirmation.
                mSkillBean.setSkillActionState(mSkillBean.isRecommendedByMe() ? SkillActionState.DONE_CONFIRM : SkillActionState.TO_CONFIRM);
                // The owner is the graph id used in the request path, not a value from the JSON.
                mSkillBean.setOwnerUserId(viewedGraphId);
                mListSkillBeans.add(mSkillBean);
            }
            
            if(viewedUserBean != null) {
        		viewedUserBean.setName(responseJsonObject.optString("name"));
            }
           
            // The sort runs before the paging check so that the list carried by
            // NoMoreDataException is in the same order as a normal return. SkillBean must stay
            // Comparable for this call.
            Collections.sort(mListSkillBeans);
            boolean noMoreElements = "".equals(responseJsonObject.getJSONObject("paging").getString("next")) ? true : false;

            if (noMoreElements) {
                throw new NoMoreDataException(mListSkillBeans);
            }
            
            return mListSkillBeans;
        } catch (JSONException e) {
            if (e.getMessage().contains(APIManager.UNTERMINATED_ERROR)) {
                Log.e("ELRELIO", "JSONException ", e, context);
                throw new NoInternetConnectionException();
            } else {
                throw new ApiException(e.getMessage());
            }
        }

    }

    /**
     * Fetches the users who recommended a skill. The current user, if among them, is always placed
     * first.
     */
    public ArrayList<UserBean> getSkillRecommenders(String skillId, Bundle queryParams) throws ApiException,
            UnauthorizedException, NoInternetConnectionException, NoDataException, NoMoreDataException {
        SessionManager session = SessionManager.getInstance(this.context);
        session.checkSession();
        APIManager api = APIManager.getInstance(this.context);
        APIResponseBean resultResponse = api.request("/" + skillId + "/recommenders", APIManager.Method.GET, queryParams,
                null, SettingsManager.getInstance(this.context).getMeTokenId());

        ArrayList<UserBean> mListFriendBeans = new ArrayList<>();

        try {
            if (resultResponse.isNetworkError()) {
                throw new ApiException(resultResponse.getResponse());
            }
            if (resultResponse.getResponseCode() == 401) {
                throw new UnauthorizedException();
            }
            
            JSONObject responseJsonObject = new JSONObject(resultResponse.getResponse());

            parseCounter(responseJsonObject);

            if (responseJsonObject.isNull("data") || responseJsonObject.getJSONArray("data").length() == 0) {
                throw new NoDataException();
            }
            
            JSONArray mJsonArrayFriends = responseJsonObject.getJSONArray("data");

            for (int i = 0; i < mJsonArrayFriends.length(); i++) {
                JSONObject mJSONObjectFriend = mJsonArrayFriends.getJSONObject(i);
                UserBean tmpBean = parseUser(mJSONObjectFriend);
                // Moving the current user to index 0 keeps the order of the others. If the current
                // user appears twice, the later copy ends up first. A null id on a parsed user
                // would throw a NullPointerException here, which the JSONException handler does
                // not catch.
                if (tmpBean.getId().equals(SettingsManager.getInstance(this.context).getMeGraphId())) {
                    mListFriendBeans.add(0, tmpBean);
                } else {
                    mListFriendBeans.add(tmpBean);
                }                
            }
            
            boolean noMoreElements = "".equals(responseJsonObject.getJSONObject("paging").getString("next")) ? true : false;

            if (noMoreElements) {
                throw new NoMoreDataException(mListFriendBeans);
            }
            
            return mListFriendBeans;
        } catch (JSONException e) {
            if (e.getMessage().contains(APIManager.UNTERMINATED_ERROR)) {
                Log.e("ELRELIO", "JSONException ", e, context);
                throw new NoInternetConnectionException();
            } else {
                throw new ApiException(e.getMessage());
            }
        }

    }

    /**
     * Fetches skill suggestions. When isMe is true the "/me" path is used and userId is ignored.
     * Every result is set to TO_ACCEPT whatever the JSON says.
     */
    public ArrayList<SkillBean> getSuggestedSkills(String userId, Bundle queryParams, boolean isMe) throws ApiException,
            UnauthorizedException, NoInternetConnectionException, NoDataException, NoMoreDataException {
        SessionManager session = SessionManager.getInstance(this.context);
        session.checkSession();
        APIManager api = APIManager.getInstance(this.context);
        APIResponseBean resultResponse = api.request(isMe ? "/me/suggested_skills" : ("/" + userId + "/suggested_skills") , APIManager.Method.GET,
                queryParams, null, SettingsManager.getInstance(this.context).getMeTokenId());

        ArrayList<SkillBean> mListSkillBeans = new ArrayList<>();

        try {
            if (resultResponse.isNetworkError()) {
                throw new ApiException(resultResponse.getResponse());
            }
            if (resultResponse.getResponseCode() == 401) {
                throw new UnauthorizedException();
            }

            JSONObject responseJsonObject = new JSONObject(resultResponse.getResponse());

            parseCounter(responseJsonObject);

            if (responseJsonObject.isNull("data") || responseJsonObject.getJSONArray("data").length() == 0) {
                throw new NoDataException();
            }

            JSONArray mJsonArraySkills = responseJsonObject.getJSONArray("data");

            for (int i = 0; i < mJsonArraySkills.length(); i++) {
                JSONObject mJSONObjectSkill = mJsonArraySkills.getJSONObject(i);

                SkillBean mSkillBean = parseSuggestedSkill(mJSONObjectSkill, isMe);

                mSkillBean.setSkillActionState(SkillActionState.TO_ACCEPT);
                mListSkillBeans.add(mSkillBean);
            }
            
            boolean noMoreElements = "".equals(responseJsonObject.getJSONObject("paging").getString("next")) ? true : false;

            if (noMoreElements) {
                throw new NoMoreDataException(mListSkillBeans);
            }
            return mListSkillBeans;
        } catch (JSONException e) {
            if (e.getMessage().contains(APIManager.UNTERMINATED_ERROR)) {
                Log.e("ELRELIO", "JSONException ", e, context);
                throw new NoInternetConnectionException();
            } else {
                throw new ApiException(e.getMessage());
            }
        }

    }
    /**
     * Fetches job suggestions for the current user's graph id. Unlike most calls here, only 200
     * and 201 are accepted. Any other status is logged as an error event and thrown as
     * ApiException before the body is parsed.
     */
    public ArrayList<JobOfferBean> getJobSuggestion(Bundle queryParams) throws NoInternetConnectionException,
    		UnauthorizedException, ApiException, NoMoreDataException, NoDataException {
    	SessionManager session = SessionManager.getInstance(this.context);
        session.checkSession();
        APIManager api = APIManager.getInstance(this.context);
        APIResponseBean resultResponse = api.request("/user/" + SettingsManager.getInstance(this.context).getMeGraphId() + "/jobs/suggested", APIManager.Method.GET,
                queryParams, null, SettingsManager.getInstance(this.context).getMeTokenId(), false);

    	ArrayList<JobOfferBean> jobOffersBeans = new ArrayList<>();

    	try {
    		if (resultResponse.isNetworkError()) {
    			throw new ApiException(resultResponse.getResponse());
    		}
    		int responseCode = resultResponse.getResponseCode();
    		if (responseCode == 401) {
    			throw new UnauthorizedException();
    		}
    		// This check follows the 401 check, so an unauthorized reply raises
    		// UnauthorizedException rather than being logged as a generic error.
    		if (responseCode != 201 && responseCode != 200) {
                EventLogger.onErrorEvent(this.context, "get_job_suggestions", resultResponse.getResponse(), resultResponse.getResponseCode());
    			throw new ApiException(resultResponse.getResponse());
    		}
    		JSONObject responseJsonObject = new JSONObject(resultResponse.getResponse());

    		parseCounter(responseJsonObject);

    		// The list key is "suggestedJobs", not "data" as in the social endpoints.
    		if (responseJsonObject.isNull("suggestedJobs") || responseJsonObject.getJSONArray("suggestedJobs").length() == 0) {
    			throw new NoDataException();
    		}

    		JSONArray jsonArray = responseJsonObject.getJSONArray("suggestedJobs");
    		for (int i = 0; i < jsonArray.length(); i++) {
    			jobOffersBeans.add(parseJobOffer(jsonArray.getJSONObject(i)) );
    		}

    		boolean noMoreElements = "".equals(responseJsonObject.getJSONObject("paging").getString("next")) ? true : false;

    		if (noMoreElements) {
    			throw new NoMoreDataException(jobOffersBeans);
    		}
    		return jobOffersBeans;
    	} catch (JSONException e) {
    		if (e.getMessage().contains(APIManager.UNTERMINATED_ERROR)) {
                throw new NoInternetConnectionException();
    		} else {
                Log.e("ELRELIO", "JSONException ", e, context);
    			throw new ApiException(e.getMessage());
    		}
    	}
    }

    /**
     * Fetches the current user's saved jobs, wrapped with the server's total count. On the last
     * page the wrapper is not returned. NoMoreDataException carries the list and the total count
     * instead.
     */
    public JobOfferBeans getJobSaved(Bundle queryParams) throws NoInternetConnectionException,
            UnauthorizedException, ApiException, NoMoreDataException, NoDataException {
        SessionManager session = SessionManager.getInstance(this.context);
        session.checkSession();
        APIManager api = APIManager.getInstance(this.context);
        APIResponseBean resultResponse = api.request("/user/" + SettingsManager.getInstance(this.context).getMeGraphId() + "/jobs/saved", APIManager.Method.GET,
                queryParams, null, SettingsManager.getInstance(this.context).getMeTokenId(), false);
                
        JobOfferBeans jobSavedOffersBean = new JobOfferBeans();
        ArrayList<JobOfferBean> jobOffersBeans = new ArrayList<>();
        // The wrapper holds the same list instance that the loop fills, so adding items also fills
        // the returned bean.
        jobSavedOffersBean.setJobOffers(jobOffersBeans);
        
        try {
            if (resultResponse.isNetworkError()) {
            	
                throw new ApiException(resultResponse.getResponse());
            }
            if (resultResponse.getResponseCode() == 401) {
            	
                throw new UnauthorizedException();
            }

            JSONObject responseJsonObject = new JSONObject(resultResponse.getResponse());

            parseCounter(responseJsonObject);

            if (responseJsonObject.isNull("savedJobs") || responseJsonObject.getJSONArray("savedJobs").length() == 0) {
            	
                throw new NoDataException();
            }
           
            // getInt makes "count" mandatory here. A reply without it fails as ApiException even
            // when jobs are present. getJobSearch uses optInt and falls back to 0.
            int totalCount = responseJsonObject.getInt("count");
            jobSavedOffersBean.setTotalCount(totalCount);
            JSONArray jsonArray = responseJsonObject.getJSONArray("savedJobs");
            
            for (int i = 0; i < jsonArray.length(); i++) {
                jobOffersBeans.add(parseJobOffer(jsonArray.getJSONObject(i)) );
            }
            boolean noMoreElements = "".equals(responseJsonObject.getJSONObject("paging").getString("next")) ? true : false;

            if (noMoreElements) {
            	
                throw new NoMoreDataException(jobOffersBeans, totalCount);               
            }
            return jobSavedOffersBean;
        } catch (JSONException e) {
            Log.e("ELRELIO", "JSONException ", e, context);
            if (e.getMessage().contains(APIManager.UNTERMINATED_ERROR)) {
            	
                throw new NoInternetConnectionException();
            } else {
            	
                throw new ApiException(e.getMessage());
            }
        }
    }
    
    /**
     * Loads a single job offer with its full details, through the two-argument parseJobOffer with
     * true. No status other than 401 is checked, so an error body without a "job" object surfaces
     * as ApiException through the JSONException path.
     */
    public JobOfferBean getJobOffer(String jobOfferId) throws NoInternetConnectionException,
            UnauthorizedException, ApiException {
        SessionManager session = SessionManager.getInstance(this.context);
        session.checkSession();
        APIManager api = APIManager.getInstance(this.context);
        APIResponseBean resultResponse = api.request("/job/" + jobOfferId, APIManager.Method.GET, null,
                null, SettingsManager.getInstance(this.context).getMeTokenId(), false);

        try {
            if (resultResponse.isNetworkError()) {
                throw new ApiException(resultResponse.getResponse());
            }
            if (resultResponse.getResponseCode() == 401) {
                throw new UnauthorizedException();
            }

            JSONObject responseJsonObject = new JSONObject(resultResponse.getResponse());

            parseCounter(responseJsonObject);
            
            return parseJobOffer(responseJsonObject.getJSONObject("job"), true);
        } catch (JSONException e) {
            Log.e("ELRELIO", "Job Offer JSONException ", e, context);
            if (e.getMessage().contains(APIManager.UNTERMINATED_ERROR)) {
                throw new NoInternetConnectionException();
            } else {
                throw new ApiException(e.getMessage());
            }
        }
    }
    
    /**
     * Fetches contacts who may help with a job, read from "contacts", in server order.
     */
    public ArrayList<UserBean> getJobPeopleMayHelp(Bundle queryParams, String jobId) throws NoMoreDataException,
            ApiException, UnauthorizedException, NoInternetConnectionException, NoDataException {
        SessionManager session = SessionManager.getInstance(this.context);
        session.checkSession();
        APIManager api = APIManager.getInstance(this.context);
        APIResponseBean resultResponse = api.request("/job/" + jobId + "/contacts", APIManager.Method.GET, queryParams,
                null, SettingsManager.getInstance(this.context).getMeTokenId());

        ArrayList<UserBean> mListFriendBeans = new ArrayList<>();

        try {
            if (resultResponse.isNetworkError()) {
                throw new ApiException(resultResponse.getResponse());
            }
            if (resultResponse.getResponseCode() == 401) {
                throw new UnauthorizedException();
            }
            
            JSONObject responseJsonObject = new JSONObject(resultResponse.getResponse());

            parseCounter(responseJsonObject);

            if (responseJsonObject.isNull("contacts") || responseJsonObject.getJSONArray("contacts").length() == 0) {
                throw new NoDataException();
            }
            
            JSONArray mJsonArrayFriends = responseJsonObject.getJSONArray("contacts");

            for (int i = 0; i < mJsonArrayFriends.length(); i++) {
                JSONObject mJSONObjectFriend = mJsonArrayFriends.getJSONObject(i);
                UserBean tmpBean = parseUser(mJSONObjectFriend);
                mListFriendBeans.add(tmpBean);
            }
            
            boolean noMoreElements = "".equals(responseJsonObject.getJSONObject("paging").getString("next")) ? true : false;

            if (noMoreElements) {
                throw new NoMoreDataException(mListFriendBeans);
            }
            
            return mListFriendBeans;
        } catch (JSONException e) {
            if (e.getMessage().contains(APIManager.UNTERMINATED_ERROR)) {
                Log.e("ELRELIO", "JSONException ", e, context);
                throw new NoInternetConnectionException();
            } else {
                throw new ApiException(e.getMessage());
            }
        }

    }
    /**
     * Runs a job search as a POST, with jsonNode passed as the request body alongside queryParams.
     * It returns the same wrapper shape as getJobSaved, under the key "jobs".
     */
    public JobOfferBeans getJobSearch(Bundle queryParams, String jsonNode) throws NoInternetConnectionException,
            UnauthorizedException, ApiException, NoMoreDataException, NoDataException {
        SessionManager session = SessionManager.getInstance(this.context);
        session.checkSession();
        APIManager api = APIManager.getInstance(this.context);
        APIResponseBean resultResponse = api.request("/search/jobs", APIManager.Method.POST, queryParams,
                null, SettingsManager.getInstance(this.context).getMeTokenId(), false, false, jsonNode);
                
        JobOfferBeans jobSavedOffersBean = new JobOfferBeans();
        ArrayList<JobOfferBean> jobOffersBeans = new ArrayList<>();
        jobSavedOffersBean.setJobOffers(jobOffersBeans);
        
        try {
            if (resultResponse.isNetworkError()) {
                throw new ApiException(resultResponse.getResponse());
            }
            if (resultResponse.getResponseCode() == 401) {
                throw new UnauthorizedException();
            }

            JSONObject responseJsonObject = new JSONObject(resultResponse.getResponse());

            parseCounter(responseJsonObject);

            if (responseJsonObject.isNull("jobs") || responseJsonObject.getJSONArray("jobs").length() == 0) {
                throw new NoDataException();
            }
           
            // Here "count" is optional. A missing count gives a total of 0 while the list may
            // still hold jobs.
            int totalCount = responseJsonObject.optInt("count");
            jobSavedOffersBean.setTotalCount(totalCount);
            JSONArray jsonArray = responseJsonObject.getJSONArray("jobs");
            
            for (int i = 0; i < jsonArray.length(); i++) {
                jobOffersBeans.add(parseJobOffer(jsonArray.getJSONObject(i)));
            }
            boolean noMoreElements = "".equals(responseJsonObject.getJSONObject("paging").getString("next")) ? true : false;

            if (noMoreElements) {
                throw new NoMoreDataException(jobOffersBeans, totalCount);               
            }
            return jobSavedOffersBean;
        } catch (JSONException e) {
            Log.e("ELRELIO", "getJobSearch JSONException ", e, context);
            if (e.getMessage().contains(APIManager.UNTERMINATED_ERROR)) {
                throw new NoInternetConnectionException();
            } else {
            	
                throw new ApiException(e.getMessage());
            }
        }
    }
    /**
     * Fetches the current user's saved job searches with their total. "count" is mandatory, as in
     * getJobSaved.
     */
    public JobSavedSearchBeans getJobSavedSearch(Bundle queryParams) throws NoInternetConnectionException,
            UnauthorizedException, ApiException, NoMoreDataException, NoDataException {
        SessionManager session = SessionManager.getInstance(this.context);
        session.checkSession();
        APIManager api = APIManager.getInstance(this.context);
        APIResponseBean resultResponse = api.request("/user/" + SettingsManager.getInstance(this.context).getMeGraphId() + "/jobs/savedSearches", APIManager.Method.GET,
                queryParams, null, SettingsManager.getInstance(this.context).getMeTokenId(), false);
                
        JobSavedSearchBeans jobSavedSearchBeans = new JobSavedSearchBeans();
        ArrayList<JobSavedSearchBean> jobSearcheBeans = new ArrayList<>();
        jobSavedSearchBeans.setJobSavedSearchBeans(jobSearcheBeans);
        
        try {
            if (resultResponse.isNetworkError()) {
                throw new ApiException(resultResponse.getResponse());
            }
            if (resultResponse.getResponseCode() == 401) {
                throw new UnauthorizedException();
            }

            JSONObject responseJsonObject = new JSONObject(resultResponse.getResponse());

            parseCounter(responseJsonObject);

            if (responseJsonObject.isNull("savedSearches") || responseJsonObject.getJSONArray("savedSearches").length() == 0) {
                throw new NoDataException();
            }
           
            int totalCount = responseJsonObject.getInt("count");
            jobSavedSearchBeans.setTotalCount(totalCount);
            JSONArray jsonArray = responseJsonObject.getJSONArray("savedSearches");
            
            for (int i = 0; i < jsonArray.length(); i++) {
                jobSearcheBeans.add(parseJobSavedSearch(jsonArray.getJSONObject(i)) );
            }
            boolean noMoreElements = "".equals(responseJsonObject.getJSONObject("paging").getString("next")) ? true : false;

            if (noMoreElements) {
                throw new NoMoreDataException(jobSearcheBeans, totalCount);               
            }
            return jobSavedSearchBeans;
        } catch (JSONException e) {
            Log.e("ELRELIO", "JSONException ", e, context);
            if (e.getMessage().contains(APIManager.UNTERMINATED_ERROR)) {
                throw new NoInternetConnectionException();
            } else {
            	
                throw new ApiException(e.getMessage());
            }
        }
    }
   

    /**
     * Deletes one saved search of the current user. The call only ever returns true. Every failure
     * is thrown.
     */
    public boolean deleteJobSavedSearch(String idJobSavedSearch) throws NoInternetConnectionException,
    UnauthorizedException, ApiException {
		SessionManager session = SessionManager.getInstance(this.context);
		session.checkSession();
		APIManager api = APIManager.getInstance(this.context);
		APIResponseBean resultResponse = api.request("/user/" + SettingsManager.getInstance(this.context).getMeGraphId() + "/jobs/savedSearch/" + idJobSavedSearch,
					APIManager.Method.DELETE, null, null, SettingsManager.getInstance(this.context).getMeTokenId(), false);
		try {
			int responseCode = resultResponse.getResponseCode();

			// The status code is checked before parsing. Even a 200 reply must carry a JSON object
			// body, or the delete is reported as ApiException although the server accepted it.
			if (responseCode != 201 && responseCode != 200) {
				throw new ApiException(resultResponse.getResponse());
			}
			JSONObject responseJsonObject = new JSONObject(resultResponse.getResponse());
			parseCounter(responseJsonObject);
			return true;
		} catch (JSONException e) {
			if (e.getMessage().contains(APIManager.UNTERMINATED_ERROR)) {
				Log.e("ELRELIO", "JSONException ", e, context);
				throw new NoInternetConnectionException();
			} else {
				throw new ApiException(e.getMessage());
			}
		}
    }
}
