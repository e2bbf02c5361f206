package com.elrelio.shared.data;

import android.content.Context;
import android.os.Bundle;
import com.elrelio.shared.bean.APIResponseBean;
import com.elrelio.shared.bean.AddContactState;
import com.elrelio.shared.bean.CompanyBean;
import com.elrelio.shared.bean.ContactCardBean;
import com.elrelio.shared.bean.FunFactBean;
import com.elrelio.shared.bean.NewsBean;
import com.elrelio.shared.bean.NewsfeedBean;
import com.elrelio.shared.bean.RequestBean;
import com.elrelio.shared.bean.RequestsBean;
import com.elrelio.shared.bean.StatsBean;
import com.elrelio.shared.bean.UserBean;
import com.elrelio.shared.exception.ApiException;
import com.elrelio.shared.exception.ContactNewsFeedHiddenException;
import com.elrelio.shared.exception.DataNotReadyException;
import com.elrelio.shared.exception.NoDataException;
import com.elrelio.shared.exception.NoInternetConnectionException;
import com.elrelio.shared.exception.NoMoreDataException;
import com.elrelio.shared.exception.NotEnoughDataException;
import com.elrelio.shared.exception.UnauthorizedException;
import com.elrelio.shared.util.DateUtils;
import com.elrelio.shared.util.EventLogger;
import com.elrelio.shared.util.LocaleUtils;
import com.elrelio.shared.util.Log;
import com.elrelio.shared.util.StringUtils;
import java.util.ArrayList;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches API resources for the signed-in user and turns the JSON into beans. Each method checks
 * the session first, then maps HTTP status codes and parse failures to typed exceptions the UI can
 * tell apart.
 */
public class ContentManager {
	private Context context;

	/**
	 * Returns every contact card on the page. Any status other than a network error or 401 is
	 * parsed as-is, so an error body surfaces as an ApiException from the JSON parser.
	 */
	public ArrayList<ContactCardBean> getContactCards(String profileID, Bundle params) throws ApiException, UnauthorizedException, NoInternetConnectionException {
		SessionManager.getInstance(context).checkSession();
		APIResponseBean response = APIManager.getInstance(context).request("/" + profileID + "/contact_cards", APIManager.Method.GET, params, null, SettingsManager.getInstance(context).getMeTokenId());

		ArrayList<ContactCardBean> contactCards = new ArrayList<ContactCardBean>();
		try {
			if (response.isNetworkError()) {
				throw new ApiException(response.getResponse());
			} else if (response.getResponseCode() == 401) {
				throw new UnauthorizedException();
			}
			JSONObject jsonObject = new JSONObject(response.getResponse());

			parseCounter(jsonObject);
			JSONArray jsonArray = jsonObject.getJSONArray("data");
			for (int j = 0; j < jsonArray.length(); j++) {
				contactCards.add(parseContactCardItem(jsonArray.getJSONObject(j)));
			}
		} catch (JSONException e) {
			// A body cut off mid-stream makes org.json report an unterminated value; that case is
			// treated as a dropped connection rather than a server fault, so callers can offer a
			// retry instead of an error.
			if (e.getMessage().contains(APIManager.UNTERMINATED_ERROR)) {
				Log.e("ELRELIO", "JSONException ", e, context);
				throw new NoInternetConnectionException();
			} else {
				throw new ApiException(e.getMessage());
			}
		}

		// Clean-up of stale contact images only happens after a fully parsed response; any
		// exception above skips it.
		FileManager.deleteDeprecatedContactImages();

		return contactCards;
	}

	public ArrayList<UserBean> getPotentialContacts(Bundle params, Bundle headers) throws NoMoreDataException, ApiException, UnauthorizedException, NoInternetConnectionException, NoDataException {
		SessionManager.getInstance(context).checkSession();
		APIResponseBean response = APIManager.getInstance(context).request("/me/potential_contacts", APIManager.Method.GET, params, headers, SettingsManager.getInstance(context).getMeTokenId());

		ArrayList<UserBean> potentialContacts = new ArrayList<UserBean>();
		try {
			if (response.isNetworkError()) {
				throw new ApiException(response.getResponse());
			} else if (response.getResponseCode() == 401) {
				throw new UnauthorizedException();
			} else if (response.getResponseCode() == 201 || response.getResponseCode() == 200) {
				//Continue
			} else {
				EventLogger.onErrorEvent(context, "get_potential_contacts", response.getResponse(), response.getResponseCode());
				throw new ApiException(response.getResponse());
			}

			JSONObject jsonObject = new JSONObject(response.getResponse());
			parseCounter(jsonObject);
			// An absent, null or empty "data" is reported as NoDataException, separate from an
			// exhausted page, so an empty first page can show its own message.
			if (jsonObject.isNull("data") || jsonObject.getJSONArray("data").length() == 0) {
				throw new NoDataException();
			}
			JSONArray jsonArray = jsonObject.getJSONArray("data");
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject jsonUser = jsonArray.getJSONObject(i);
				UserBean user = parseUser(jsonUser);
				potentialContacts.add(user);
			}

			// An empty "next" link marks the last page. The parsed users still travel inside
			// NoMoreDataException, so callers must read the list from the exception, not only from
			// the return value.
			if ("".equals(jsonObject.getJSONObject("paging").getString("next"))) { // There is no more contacts
				throw new NoMoreDataException(potentialContacts);
			} else {
				return potentialContacts;
			}
		} catch (JSONException e) {
			if (e.getMessage().contains(APIManager.UNTERMINATED_ERROR)) {
				Log.e("ELRELIO", "JSONException ", e, context);
				throw new NoInternetConnectionException();
			} else {
				throw new ApiException(e.getMessage());
			}
 		}
	}

	public String getDirectionTime(Bundle params) throws ApiException {
		SessionManager.getInstance(context).checkSession();
		// Plain HTTP call to the public Google Directions service; no session token is sent.
		String DIRECTION_API = "http://maps.googleapis.com/maps/api/directions/json?";
		APIResponseBean response = APIManager.getInstance(context).connect(DIRECTION_API, APIManager.Method.GET, null, params, null);

		try {
			JSONObject jsonObject = new JSONObject(response.getResponse());
			// Takes the first route's first leg only, already formatted by the service. No routes
			// makes getJSONObject(0) throw, and that becomes an ApiException.
			return jsonObject.getJSONArray("routes").getJSONObject(0).getJSONArray("legs").getJSONObject(0).getJSONObject("duration").getString("text");
		} catch (JSONException e) {
			throw new ApiException(e.getMessage());
		}
 	}

	public StatsBean getStatsNetwork(Bundle params) throws ApiException, NoInternetConnectionException, NoDataException, UnauthorizedException, NotEnoughDataException, DataNotReadyException {
		SessionManager.getInstance(context).checkSession();
		APIResponseBean response = APIManager.getInstance(context).request("/stats/home/dashboard", APIManager.Method.GET, params, null, SettingsManager.getInstance(context).getMeTokenId());

		if (response.isNetworkError()) {
			throw new ApiException(response.getResponse());
		} else if (response.getResponseCode() == 401) {
			throw new UnauthorizedException();
		} else if (response.getResponseCode() == 412) {
			throw new NotEnoughDataException();
		} else if (response.getResponseCode() == 404) {
			throw new DataNotReadyException();
		} else if (response.getResponseCode() == 201 || response.getResponseCode() == 200) {
			//Continue
		} else {
			EventLogger.onErrorEvent(context, "get_stats_network_evolution", response.getResponse(), response.getResponseCode());
			throw new ApiException(response.getResponse());
		}

		// Both stats calls share parseStats and differ only by endpoint and the event name logged
		// on failure.
		return parseStats(response);
	}

	public StatsBean getStatsVisits(Bundle params) throws ApiException, NoInternetConnectionException, NoDataException, UnauthorizedException, NotEnoughDataException, DataNotReadyException {
		SessionManager.getInstance(context).checkSession();
		APIResponseBean response = APIManager.getInstance(context).request("/stats/me/visits/history", APIManager.Method.GET, params, null, SettingsManager.getInstance(context).getMeTokenId());

		if (response.isNetworkError()) {
			throw new ApiException(response.getResponse());
		} else if (response.getResponseCode() == 401) {
			throw new UnauthorizedException();
		} else if (response.getResponseCode() == 412) {
			throw new NotEnoughDataException();
		} else if (response.getResponseCode() == 404) {
			throw new DataNotReadyException();
		} else if (response.getResponseCode() == 201 || response.getResponseCode() == 200) {
			//Continue
		} else {
			EventLogger.onErrorEvent(context, "get_stats_visits_history", response.getResponse(), response.getResponseCode());
			throw new ApiException(response.getResponse());
		}

		return parseStats(response);
	}

	public Integer getStatsVisitsEvolution(Bundle params) throws ApiException, NoInternetConnectionException {
		SessionManager.getInstance(context).checkSession();
		APIResponseBean response = APIManager.getInstance(context).request("/stats/me/visits/evolution", APIManager.Method.GET, params, null, SettingsManager.getInstance(context).getMeTokenId());
		// Unlike the other calls, this one never reports failure: a network error, error body or
		// missing "percent" all come back as 0.
		Integer percent = 0;

		try {
			percent = new JSONObject(response.getResponse()).getInt("percent");
		} catch (JSONException e) {
			// Falls back to 0 when the response can't be read
		}

		return percent;
	}

	public FunFactBean getFunFact() throws ApiException, NoInternetConnectionException {
		// Without a stored token no request is made and null is returned; callers must handle
		// null.
		if (SettingsManager.getInstance(this.context).getMeTokenId() != null) { // Getting fact only if the user is authenticated
			SessionManager.getInstance(this.context).checkSession();

			Bundle params = null;

			Bundle headers = new Bundle();
			headers.putString("Accept-Language", LocaleUtils.getLanguageCode(context));

			APIResponseBean response = APIManager.getInstance(this.context).request("/fun_facts", APIManager.Method.GET, params, headers, SettingsManager.getInstance(this.context).getMeTokenId());

			try {
				JSONObject jsonObject = new JSONObject(response.getResponse());

				JSONArray jsonArray = jsonObject.getJSONArray("data");

				// An empty list also yields null, not an exception.
				if (jsonArray.length() != 0) {
					// Picks one fact at random on each call; nextInt needs a positive bound, which
					// the length check guarantees.
					int i = new Random().nextInt(jsonArray.length());

					String tmpString = jsonArray.getString(i);
					// The fact is stored as an HTML string; the H1 text becomes the title and the
					// H2 text the body.
					return new FunFactBean(StringUtils.getStringFromHTMLTag(tmpString, "<H1>", "</H1>"), StringUtils.getStringFromHTMLTag(tmpString, "<H2>", "</H2>"));
				}
			} catch (JSONException e) {
				throw new ApiException(e.getMessage());
			}
		}
		return null;
	}

	public RequestsBean getPendingRequests(Bundle params) throws NoMoreDataException, ApiException, UnauthorizedException, NoInternetConnectionException, NoDataException {
		SessionManager.getInstance(context).checkSession();
		APIResponseBean response = APIManager.getInstance(context).request("/me/pending_requests", APIManager.Method.GET, params, null, SettingsManager.getInstance(context).getMeTokenId());

		RequestsBean requestsBean = new RequestsBean();
		try {
			if (response.isNetworkError()) {
				throw new ApiException(response.getResponse());
			} else if (response.getResponseCode() == 401) {
				throw new UnauthorizedException();
			}

			JSONObject jsonObject = new JSONObject(response.getResponse());
			parseCounter(jsonObject);
			if (jsonObject.isNull("data") || jsonObject.getJSONArray("data").length() == 0) {
				throw new NoDataException();
			}
			// "total_count" is required; when it is missing, getInt throws and the whole page
			// fails as an ApiException.
			int totalCount = jsonObject.getInt("total_count");
			requestsBean.setTotalCount(totalCount);
			JSONArray jsonArray = jsonObject.getJSONArray("data");
			ArrayList<UserBean> users = new ArrayList<UserBean>();
			for (int i = 0; i < jsonArray.length(); i++) {
				RequestBean request = new RequestBean();
				request.setId(jsonArray.getJSONObject(i).getString("id"));
				request.setMessage(jsonArray.getJSONObject(i).optString("message"));
				request.setLastUpdate(jsonArray.getJSONObject(i).getString("updated_time"));
				JSONObject jsonUser = jsonArray.getJSONObject(i).getJSONObject("from");
				UserBean user = parseUser(jsonUser);
				user.setRequestBean(request);
				// Each sender is marked as waiting for confirmation and given a fixed distance of
				// 5, so the list shows them as incoming requests.
				user.setAddContactState(AddContactState.TO_CONFIRM);
				user.setDistance(5);
				users.add(user);
			}
			requestsBean.setRequests(users);
			// On the last page the users and the total count are both carried by
			// NoMoreDataException; the RequestsBean built above is not returned in that case.
			if ("".equals(jsonObject.getJSONObject("paging").getString("next"))) { // There is no more pending requests
				throw new NoMoreDataException(users, Integer.valueOf(totalCount));
			} else {
				return requestsBean;
			}
		} catch (JSONException e) {
			if (e.getMessage().contains(APIManager.UNTERMINATED_ERROR)) {
				Log.e("ELRELIO", "JSONException ", e, context);
				throw new NoInternetConnectionException();
			} else {
				throw new ApiException(e.getMessage());
			}
		}
	}

	public ArrayList<NewsBean> getSmartNews(Bundle params) throws NoMoreDataException, ApiException, UnauthorizedException, NoInternetConnectionException {
		SessionManager.getInstance(context).checkSession();
		APIResponseBean response = APIManager.getInstance(context).request("/article", APIManager.Method.GET, params, null, SettingsManager.getInstance(context).getMeTokenId());

		ArrayList<NewsBean> listNews = new ArrayList<NewsBean>();
		try {
			if (response.isNetworkError()) {
				throw new ApiException(response.getResponse());
			} else if (response.getResponseCode() == 401) {
				throw new UnauthorizedException();
			} else if (response.getResponseCode() == 201 || response.getResponseCode() == 200) {
				//Continue
			} else {
				EventLogger.onErrorEvent(context, "get_smartnews", response.getResponse(), response.getResponseCode());
				throw new ApiException(response.getResponse());
			}

			JSONObject jsonObject = new JSONObject(response.getResponse());
			parseCounter(jsonObject);
			// No empty-data check here: an empty "data" simply returns an empty list, and a
			// missing one fails as an ApiException.
			JSONArray jsonArray = jsonObject.getJSONArray("data");
			for (int i = 0; i < jsonArray.length(); i++) {
				NewsBean news = parseSmartNews(jsonArray.getJSONObject(i));
				listNews.add(news);
			}
		} catch (JSONException e) {
			if (e.getMessage().contains(APIManager.UNTERMINATED_ERROR)) {
				Log.e("ELRELIO", "JSONException ", e, context);
				throw new NoInternetConnectionException();
			} else {
				throw new ApiException(e.getMessage());
			}
		}
		return listNews;
	}

	public NewsfeedBean getCompanyLiveNewsfeed(Bundle params) throws NoMoreDataException, ApiException, UnauthorizedException, NoInternetConnectionException, NoDataException, ContactNewsFeedHiddenException {
		SessionManager.getInstance(context).checkSession();
		APIResponseBean response = APIManager.getInstance(context).request("/company_live_newsfeed", APIManager.Method.GET, params, null, SettingsManager.getInstance(context).getMeTokenId());

		NewsfeedBean newsfeedsBean = new NewsfeedBean();
		try {
			if (response.isNetworkError()) {
				throw new ApiException(response.getResponse());
			} else if (response.getResponseCode() == 401) {
				throw new UnauthorizedException();
			}

			JSONObject jsonObject = new JSONObject(response.getResponse());
			parseCounter(jsonObject);

			if (jsonObject.isNull("data") || jsonObject.getJSONArray("data").length() == 0) {
				throw new NoDataException();
			}
			JSONArray jsonArray = jsonObject.getJSONArray("data");

			for (int i = 0; i < jsonArray.length(); i++) {
				parseLiveNewsItem(jsonArray.getJSONObject(i), newsfeedsBean);

				// Runs once, on the last item. Taking one second off its date gives the cursor for
				// the next page, so a page boundary falls just before that item's time.
				if (i == jsonArray.length() -1) {
					// Last update is one second before the last item's date
					newsfeedsBean.setLastUpdate(DateUtils.getInstance().addSecondsAPIDate(((NewsBean) newsfeedsBean.getNewsfeed().get(i)).getLastUpdate(), -1));
				}
			}
			if ("".equals(jsonObject.getJSONObject("paging").getString("next"))) { // There is no Xth page
				// The last page returns nothing directly: the feed and the server's "updated_time"
				// ride on the exception, and the cursor set above is not passed along.
				throw new NoMoreDataException(newsfeedsBean.getNewsfeed(), jsonObject.getString("updated_time"));
			} else {
				return newsfeedsBean;
			}
		} catch (JSONException e) {
			if (e.getMessage().contains(APIManager.UNTERMINATED_ERROR)) {
				Log.e("ELRELIO", "JSONException ", e, context);
				throw new NoInternetConnectionException();
			} else {
				throw new ApiException(e.getMessage());
			}
		}
	}

	public NewsfeedBean getCompanyNewsfeed(Bundle params, CompanyBean fromCompany) throws NoMoreDataException, ApiException, UnauthorizedException, NoInternetConnectionException, NoDataException, ContactNewsFeedHiddenException {
		SessionManager.getInstance(context).checkSession();
		APIResponseBean response = APIManager.getInstance(context).request("/company_statuses", APIManager.Method.GET, params, null, SettingsManager.getInstance(context).getMeTokenId());

		NewsfeedBean newsfeedsBean = new NewsfeedBean();
		try {
			if (response.isNetworkError()) {
				throw new ApiException(response.getResponse());
			} else if (response.getResponseCode() == 401) {
				throw new UnauthorizedException();
			} else if (response.getResponseCode() == 403) {
				throw new ContactNewsFeedHiddenException();
			}

			JSONObject jsonObject = new JSONObject(response.getResponse());
			parseCounter(jsonObject);

			if (jsonObject.isNull("data") || jsonObject.getJSONArray("data").length() == 0) {
				throw new NoDataException();
			}
			JSONArray jsonArray = jsonObject.getJSONArray("data");

			for (int i = 0; i < jsonArray.length(); i++) {
				NewsBean item = parseCompanyStatusesItem(jsonArray.getJSONObject(i), fromCompany);
				newsfeedsBean.addNewsBean(item);
				if (i == jsonArray.length() -1) {
					// Last update is one second before the last item's date
					newsfeedsBean.setLastUpdate(DateUtils.getInstance().addSecondsAPIDate(((NewsBean) newsfeedsBean.getNewsfeed().get(i)).getLastUpdate(), -1));
				}
			}
			if ("".equals(jsonObject.getJSONObject("paging").getString("next"))) { // There is no Xth page
				throw new NoMoreDataException(newsfeedsBean.getNewsfeed(), jsonObject.getString("updated_time"));
			} else {
				return newsfeedsBean;
			}
		} catch (JSONException e) {
			if (e.getMessage().contains(APIManager.UNTERMINATED_ERROR)) {
				Log.e("ELRELIO", "JSONException ", e, context);
				throw new NoInternetConnectionException();
			} else {
				throw new ApiException(e.getMessage());
			}
		}
	}

	public NewsfeedBean getProfileNewsfeed(String profileId, Bundle params) throws NoMoreDataException, ApiException, UnauthorizedException, NoInternetConnectionException, NoDataException, ContactNewsFeedHiddenException {
		SessionManager.getInstance(context).checkSession();
		// Writes into the caller's Bundle, so "profileID" stays in params after the call; a null
		// params throws NullPointerException before any request is made.
		params.putString("profileID", profileId);
		APIResponseBean response = APIManager.getInstance(context).request("/home_newsfeed", APIManager.Method.GET, params, null, SettingsManager.getInstance(context).getMeTokenId());
		NewsfeedBean newsfeedsBean = new NewsfeedBean();
		try {
			if (response.isNetworkError()) {
				throw new ApiException(response.getResponse());
			} else if (response.getResponseCode() == 401) {
				throw new UnauthorizedException();
			} else if (response.getResponseCode() == 403) {
				throw new ContactNewsFeedHiddenException();
			}
			JSONObject jsonObject = new JSONObject(response.getResponse());

			parseCounter(jsonObject);

			if (jsonObject.isNull("data") || jsonObject.getJSONArray("data").length() == 0) {
				throw new NoDataException();
			}
			JSONArray jsonArray = jsonObject.getJSONArray("data");
			// The server's "updated_time" becomes the cursor only when it is not empty; otherwise
			// the bean keeps its default last update.
			if (!StringUtils.isEmpty(jsonObject.getString("updated_time"))) {
				newsfeedsBean.setLastUpdate(jsonObject.getString("updated_time"));
			}
			for (int i = 0; i < jsonArray.length(); i++) {
				parseNewsItem(jsonArray.getJSONObject(i), newsfeedsBean);
			}
			if ("".equals(jsonObject.getJSONObject("paging").getString("next"))) { // There is no more newsfeeds
				// Unlike the company feeds, the last page here carries "updated_time" again, which
				// was already stored in the bean above.
				throw new NoMoreDataException(newsfeedsBean.getNewsfeed(), jsonObject.getString("updated_time"));
			} else {
				return newsfeedsBean;
			}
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
	 * Same endpoint as the profile feed but without "profileID" added, and unlike it every non-2xx
	 * status is logged and raised as ApiException.
	 */
	public NewsfeedBean getHomeNewsfeed(Bundle params) throws NoMoreDataException, ApiException, UnauthorizedException, NoInternetConnectionException, NoDataException {
		SessionManager.getInstance(context).checkSession();
		APIResponseBean response = APIManager.getInstance(context).request("/home_newsfeed", APIManager.Method.GET, params, null, SettingsManager.getInstance(context).getMeTokenId());
		NewsfeedBean newsfeedsBean = new NewsfeedBean();
		try {
			if (response.isNetworkError()) {
				throw new ApiException(response.getResponse());
			} else if (response.getResponseCode() == 401) {
				throw new UnauthorizedException();
			} else if (response.getResponseCode() == 201 || response.getResponseCode() == 200) {
				//Continue
			} else {
				EventLogger.onErrorEvent(context, "get_home_newsfeed", response.getResponse(), response.getResponseCode());
				throw new ApiException(response.getResponse());
			}

			JSONObject jsonObject = new JSONObject(response.getResponse());
			parseCounter(jsonObject);

			if (jsonObject.isNull("data") || jsonObject.getJSONArray("data").length() == 0) {
				throw new NoDataException();
			}
			JSONArray jsonArray = jsonObject.getJSONArray("data");
			if (!StringUtils.isEmpty(jsonObject.getString("updated_time"))) {
				newsfeedsBean.setLastUpdate(jsonObject.getString("updated_time"));
			}
			for (int i = 0; i < jsonArray.length(); i++) {
				parseNewsItem(jsonArray.getJSONObject(i), newsfeedsBean);
			}
			if ("".equals(jsonObject.getJSONObject("paging").getString("next"))) { // There is no more newsfeeds
				throw new NoMoreDataException(newsfeedsBean.getNewsfeed(), jsonObject.getString("updated_time"));
			} else {
				return newsfeedsBean;
			}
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
