package com.elrelio.shared.data;
import android.content.Context;
import android.os.Bundle;
import com.elrelio.shared.bean.APIResponseBean;
import com.elrelio.shared.bean.SearchBean;
import com.elrelio.shared.bean.SessionBean;
import com.elrelio.shared.bean.SmartAdsBean;
import com.elrelio.shared.bean.UserBean;
import com.elrelio.shared.bean.VersionBean;
import com.elrelio.shared.event.ShowInterstitialAdsEvent;
import com.elrelio.shared.exception.ApiException;
import com.elrelio.shared.exception.BadRequestException;
import com.elrelio.shared.exception.ConflictException;
import com.elrelio.shared.exception.MailAlreadyUsedException;
import com.elrelio.shared.exception.NewVersionException;
import com.elrelio.shared.exception.NoDataException;
import com.elrelio.shared.exception.NoInternetConnectionException;
import com.elrelio.shared.exception.NoMoreDataException;
import com.elrelio.shared.exception.UnauthorizedException;
import com.elrelio.shared.util.BusProvider;
import com.elrelio.shared.util.EventLogger;
import com.elrelio.shared.util.Log;
import com.elrelio.shared.util.orange.OrangeUtils;
import java.net.HttpURLConnection;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 *  Singleton which calls the API and turns its JSON responses into beans and settings.
 */
public class ContentManager {

	public final String URL_DASHBOARD = "/user/dashboard";

	// Attribute to create the class singleton
	private static ContentManager instance = null;

	// Context
	private Context context;

	/**
	 * @summary       Default constructor to have a singleton
	 */
	private ContentManager(Context context) {
		this.context = context;
	}

	/**
	 * @summary       Method which permits to have the singleton
	 *                instance of the class ContentManager
	 *
	 * @return        the singleton instance
	 */
	public static ContentManager getInstance(Context context) {
        // Creation is not synchronized, so concurrent first calls may each build an instance; the
        // last assignment wins.
        if (ContentManager.instance == null) {
            // The application context is kept so the singleton does not hold on to an activity.
            ContentManager.instance = new ContentManager(context.getApplicationContext());
        }

        return ContentManager.instance;
    }
	
	/**
	 *
	 * @param params
	 * @return
	 * @throws ApiException
	 * @throws BadRequestException
	 * @throws NoInternetConnectionException
	 */
	public boolean passwordRecovery(Bundle params) throws ApiException, BadRequestException, NoInternetConnectionException {
		APIResponseBean response = APIManager.getInstance(this.context).request("/password", APIManager.Method.PUT, params, null, SettingsManager.getInstance(this.context).getMeTokenId(), false, false, null);
		try {
			if (response.isNetworkError()) {
				throw new ApiException(response.getResponse());
			}
			if (response.getResponseCode() == 400) {
				throw new BadRequestException();
			}
			// Only 200 and 201 count as success; any other code, including 401, becomes an
			// ApiException.
			if (response.getResponseCode() != HttpURLConnection.HTTP_CREATED && response.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new ApiException(response.getResponse());
			} else {
				JSONObject responseJsonObject = new JSONObject(response.getResponse());
				this.parseCounter(responseJsonObject);
				
				EventLogger.onActionEvent(this.context, "asked_password");
				
				return true;
			}
		} catch (JSONException e) {
			// A truncated JSON body is taken as a dropped connection and reported as
			// NoInternetConnectionException; any other parse error becomes an ApiException. The
			// same mapping is used by every method here.
			if (e.getMessage().contains(APIManager.UNTERMINATED_ERROR)) {
				Log.e("ELRELIO", "JSONException ", e, this.context);
				throw new NoInternetConnectionException();
			} else {
				throw new ApiException(e.getMessage());
			}
		}
	}

	/**
	 *
	 * @param params
	 * @return
	 * @throws ApiException
	 * @throws NoInternetConnectionException
	 */
	public String getSecurityToken(Bundle params) throws ApiException, NoInternetConnectionException {

		SessionManager.getInstance(this.context).checkSession();

		APIResponseBean response = APIManager.getInstance(context).request("/me/securityToken", APIManager.Method.GET, params, null, SettingsManager.getInstance(context).getMeTokenId(), false, false, null);

		try {
			// No network or status check is made; an error body that is not JSON surfaces as an
			// ApiException, and a missing token yields an empty string.
			JSONObject responseJsonObject = new JSONObject(response.getResponse());
			return responseJsonObject.optString("securityToken");
		} catch (JSONException e) {
			throw new ApiException(e.getMessage());
		}
	}

	/**
	 *
	 * @param params
	 * @return
	 * @throws ApiException
	 * @throws BadRequestException
	 * @throws NoInternetConnectionException
	 */
	public boolean register(Bundle params) throws ApiException, BadRequestException, NoInternetConnectionException, MailAlreadyUsedException {

		APIResponseBean response = APIManager.getInstance(context).request("/user", APIManager.Method.POST, params, null, SettingsManager.getInstance(context).getMeTokenId(), false, false, null);
		try {
			if (response.isNetworkError()){
				throw new ApiException(response.getResponse());
			}
			// A 400 whose body equals the known mail-already-used message is reported separately;
			// other 400 bodies become BadRequestException.
			if (response.getResponseCode() == HttpURLConnection.HTTP_BAD_REQUEST) {
				if(APIManager.MAIL_ALREADY_USED_MESSAGE.equals(response.getResponse())) {
					throw new MailAlreadyUsedException();
				} else {
					throw new BadRequestException();
				}
			} else {
				// Any code other than 400, including 401 or 500, is parsed as a success; a
				// non-JSON body then fails with an ApiException.
				JSONObject responseJsonObject = new JSONObject(response.getResponse());
				this.parseCounter(responseJsonObject);
				
				// Logs that the user gave a phone number at signup
				if(params.containsKey("phone_perso")) {
					EventLogger.onActionEvent(this.context, "added_phone_signup");
				}
				
				return true;
			}

		} catch (JSONException e) {
			if (e.getMessage().contains(APIManager.UNTERMINATED_ERROR)) {
				Log.e("ELRELIO", "JSONException ", e, this.context);
				throw new NoInternetConnectionException();
			} else {
				throw new ApiException(e.getMessage());
			}
		}
	}

	/**
	 * Logs the user in and stores the returned identifiers in the settings.
	 *
	 * @param params
	 * @throws ApiException
	 * @throws UnauthorizedException
	 * @throws NoInternetConnectionException
	 */
	public void login(Bundle params) throws ApiException, UnauthorizedException, NoInternetConnectionException {
		
		// Request the login method on the APIManager
		APIResponseBean response = APIManager.getInstance(this.context).request("/login", APIManager.Method.GET, params, null, null, false, false, null);

		try {
			// Check if no network error is raised by the APIManager
			if (response.isNetworkError()) {
				EventLogger.onActionEvent(this.context, "login_failed");
				throw new ApiException(response.getResponse());
			}

			// Case the login is refused
			if (response.getResponseCode() == HttpURLConnection.HTTP_UNAUTHORIZED) {
				EventLogger.onActionEvent(context, "login_failed");
				throw new UnauthorizedException();
			}

			// Else sets the value retrieve in the JSON in the SettingsManager
			JSONObject responseJsonObject = new JSONObject(response.getResponse());
			parseCounter(responseJsonObject);

			// Stores the token ID, the user multiple identifiers and email address
			SettingsManager.getInstance(this.context).setMeTokenId(responseJsonObject.getString("tokenID"));
			SettingsManager.getInstance(this.context).setMeMemberId(responseJsonObject.optString("memberID"));
			SettingsManager.getInstance(this.context).setMeGraphId(responseJsonObject.optString("graphID"));
			// The stored mail comes from the request parameters, not from the response.
			SettingsManager.getInstance(this.context).setMeMail(params.getString("username"));
			String gender = responseJsonObject.optString("gender");
			// Any gender value other than M or F, including an absent one, is stored as U.
			if ("M".equals(gender)) {
				SettingsManager.getInstance(this.context).setMeGender("M");
			} else if ("F".equals(gender)) {
				SettingsManager.getInstance(this.context).setMeGender("F");
			} else {
				SettingsManager.getInstance(this.context).setMeGender("U");
			}
			SettingsManager.getInstance(this.context).setMeAge(responseJsonObject.optInt("age"));

			// Checks the session
			SessionManager.getInstance(this.context).checkSession();

			// Sets the initNotification flag to true
			SettingsManager.getInstance(this.context).setInitNotification(true);
			
			// If is first login success of the current user
			if (SettingsManager.getInstance(this.context).isFirstLoginSuccess()) {
				EventLogger.onActionEvent(this.context, "first_login_success");
				SettingsManager.getInstance(this.context).setFirstLoginSuccess(false);
			}
			
			// Event: user has logged in
			EventLogger.onActionEvent(this.context, "login_success");
			
			
		} catch (JSONException e) {
			if (e.getMessage().contains(APIManager.UNTERMINATED_ERROR)) {
				Log.e("ELRELIO", "JSONException ", e, this.context);
				EventLogger.onActionEvent(this.context, "login_failed");
				throw new NoInternetConnectionException();
			}
			EventLogger.onActionEvent(this.context, "login_failed");
			throw new ApiException(e.getMessage());
		}
	}

	/**
	 * @summary       Starts a new session and stores the user's data
	 *                returned with it.
	 *
	 * @return        SessionBean
	 *
	 * @param 		  Bundle params
	 *
	 * @throws NewVersionException
	 * @throws ApiException
	 * @throws UnauthorizedException
	 * @throws NoInternetConnectionException
	 */
	public SessionBean startSession(final Bundle params, Bundle headers) throws ApiException, UnauthorizedException, NoInternetConnectionException, NewVersionException {
		
		APIResponseBean response = APIManager.getInstance(this.context).request("/session", APIManager.Method.POST, params, headers, SettingsManager.getInstance(context).getMeTokenId());
		try {
			if (response.isNetworkError()) {
				throw new ApiException(response.getResponse());
			}
			if (response.getResponseCode() == HttpURLConnection.HTTP_UNAUTHORIZED) {
				throw new UnauthorizedException();
			}
			JSONObject responseJsonObject = new JSONObject(response.getResponse());
			this.parseCounter(responseJsonObject);


			SettingsManager.getInstance(this.context).setMeMemberId(responseJsonObject.optString("webID"));
			SettingsManager.getInstance(this.context).setMeGraphId(responseJsonObject.optString("graphID"));
			// first_name, last_name, is_premium and sessionID use getters that throw when missing,
			// so their absence fails the whole start with an ApiException after earlier settings
			// were already written.
			SettingsManager.getInstance(this.context).setMeName(responseJsonObject.getString("first_name") + " " + responseJsonObject.getString("last_name"));
			SettingsManager.getInstance(this.context).setMeFirstName(responseJsonObject.getString("first_name"));
			SettingsManager.getInstance(this.context).setMeLastName(responseJsonObject.getString("last_name"));
			SettingsManager.getInstance(this.context).setMeHeadline(responseJsonObject.optString("headline"));
			SettingsManager.getInstance(this.context).setMeIsPremium(responseJsonObject.getBoolean("is_premium"));
			SettingsManager.getInstance(this.context).setMeHasPicture(responseJsonObject.optBoolean("has_picture"));
			SettingsManager.getInstance(this.context).setMeContactCount(responseJsonObject.optInt("contact_count"));
			SettingsManager.getInstance(this.context).setMeProfileCompletionScore(responseJsonObject.optInt("profile_completion_score"));
			SettingsManager.getInstance(this.context).setMePictureLarge(responseJsonObject.optString("picture_large"));
			SettingsManager.getInstance(this.context).setMeSkillsCount(responseJsonObject.optInt("skills_count"));
			SettingsManager.getInstance(this.context).setMeCountryCode(responseJsonObject.optString("country_code"));
			SettingsManager.getInstance(this.context).setMeHasEducation(responseJsonObject.optBoolean("has_education"));
			SettingsManager.getInstance(this.context).setMeHasExperience(responseJsonObject.optBoolean("has_experience"));
			
			String gender = responseJsonObject.optString("gender");
			if ("M".equals(gender)) {
				SettingsManager.getInstance(this.context).setMeGender("M");
			} else if ("F".equals(gender)) {
				SettingsManager.getInstance(this.context).setMeGender("F");
			} else {
				SettingsManager.getInstance(this.context).setMeGender("U");
			}
			
			SettingsManager.getInstance(this.context).setMeAge(responseJsonObject.optInt("age"));
			
			// Analyse the list of features activated for the current user (interstitial and NorviNex ads)
		    JSONArray activatedFeaturesJsonArrray = responseJsonObject.optJSONArray("activated_features");
		    boolean showInterstitialAds = false;
		    if (activatedFeaturesJsonArrray != null) {
	            for (int i = 0; i < activatedFeaturesJsonArrray.length(); i ++) {
	                if ("interstitial_ads".equals(activatedFeaturesJsonArrray.getString(i))) {
	                	showInterstitialAds = true;
	                }
	                if ("norvinex_ads".equals(activatedFeaturesJsonArrray.getString(i))) {
	                	// The NorviNex flag is only ever turned on here; a session without the
	                	// feature does not reset it.
	                	NorviNexAdsManager.getInstance(this.context).setShowNorviNexAds(true);
	                }
	            }
		    }
		    Log.d("ELRELIO", "startSession > showInterstitialAds > " + showInterstitialAds, context);
		    if (showInterstitialAds) {
		    	// The event is posted through the thread-enforcing bus, so this call is subject to
		    	// the thread rule that bus applies.
		    	BusProvider.getInstanceThreadEnforcer().post(new ShowInterstitialAdsEvent());
		    }
			
			// Stores the 'premium' values into the Settings if present in the JSON
			JSONObject premiumJson = responseJsonObject.optJSONObject("premium");
			if (premiumJson != null) {
				SettingsManager.getInstance(this.context).setMePremiumPaymentProvider(premiumJson.optString("payment_provider"));
				SettingsManager.getInstance(this.context).setMePremiumHasActiveRecurrence(premiumJson.optBoolean("has_active_recurrence"));
				SettingsManager.getInstance(this.context).setMePremiumExpirationDate(premiumJson.optString("premium_expiration_date"));
				SettingsManager.getInstance(this.context).setMePremiumProduct(premiumJson.optString("product"));
			}
			
			// Stores the 'latest_premium_transaction' values into the Settings if present in the JSON
			JSONObject latestPremiumTransactionJson = responseJsonObject.optJSONObject("latest_premium_transaction");
			if (latestPremiumTransactionJson != null) {
				SettingsManager.getInstance(this.context).setLatestPremiumTransactionProductName(latestPremiumTransactionJson.optString("productName"));
				SettingsManager.getInstance(this.context).setLatestPremiumTransactionProductEndDate(latestPremiumTransactionJson.optString("endDate"));
			}
			
			
			
			
			SessionBean session = new SessionBean();
			session.setSessionId(responseJsonObject.getString("sessionID"));

			
			// Stores the first available premium product, if any
			JSONArray availableProductsArray = responseJsonObject.optJSONArray("available_products");
			if(availableProductsArray != null) {
				// Only the first available product is stored; an empty array or a non-object first
				// entry leaves the stored product unchanged.
				JSONObject productJson = availableProductsArray.optJSONObject(0);
				if(productJson != null) {
					SettingsManager.getInstance(this.context).setAvailablePremiumProduct(productJson.getString("id"));
					SettingsManager.getInstance(this.context).setAvailablePremiumProductProvider(productJson.getString("provider"));
				}
			}

			if (!responseJsonObject.isNull("newVersion")) {

				JSONObject versionJsonObject = responseJsonObject
						.getJSONObject("newVersion");
				
				VersionBean newVersion = new VersionBean();
				newVersion.setAppVersionID(versionJsonObject.getInt("appVersionID"));
				newVersion.setAppName(versionJsonObject.getString("appName"));
				newVersion.setVersion(versionJsonObject.getString("version"));
				newVersion.setStatus(versionJsonObject.getInt("status"));
				newVersion.setShowNotif(versionJsonObject.getInt("showNotif"));
				newVersion.setPlatformName(versionJsonObject.getString("platformName"));
				newVersion.setUrl(versionJsonObject.getString("url"));
				

				// The session is built before this check so callers can still use it from the
				// exception; the ad and mobile auth steps below are skipped when a new version is
				// offered.
				throw new NewVersionException(session, newVersion);

			}
			
			//Read orange account type and token info. 
			OrangeUtils.readOrangeAccountInfoInSession(this.context, responseJsonObject);
			
			// A ConflictException from mobile authentication is swallowed so the session still
			// starts.
			try {
				OrangeUtils.mobileAuth(context);
			} catch(ConflictException e) {
			}
			
			//Read active ads
			if (! responseJsonObject.isNull("advertising")) {
	            JSONArray adsArray = responseJsonObject.getJSONArray("advertising");
	            
	            // Previous ad URLs are cleared only when the response holds an "advertising"
	            // entry; otherwise the earlier list stays in place.
	            NativeAdsManager.getInstance().clearAllAdsURLs();
	            
	            for (int i = 0; i < adsArray.length(); i++) {
	                JSONObject adsObject = adsArray.getJSONObject(i);
	                NativeAdsManager.getInstance().addAdsBean(
	                		new SmartAdsBean(adsObject.getString("name"), NativeAdsManager.replaceAndroidId(this.context, adsObject.getString("url"), "%25uuid%25")));
	            }
	        }
			
			return session;
		} catch (JSONException e) {
			if (e.getMessage().contains(APIManager.UNTERMINATED_ERROR)) {
				Log.e("ELRELIO", "JSONException ", e, this.context);
				throw new NoInternetConnectionException();
			} else {
				throw new ApiException(e.getMessage());
			}
		}

	}
	
	
	/**
	 * @summary       Method to logout of the user of the session
	 *
	 * @param 		  String tokenId
	 *
	 * @throws ApiException
	 * @throws UnauthorizedException
	 * @throws NoInternetConnectionException
	 */
	public void logout(final String tokenId) throws ApiException, UnauthorizedException, NoInternetConnectionException {
		APIResponseBean response = APIManager.getInstance(this.context).request("/logout", APIManager.Method.GET, null, null, tokenId);
		try{
			if (response.isNetworkError()){
				// Logout failures are logged under the login_failed event name.
				EventLogger.onActionEvent(this.context, "login_failed");
				throw new ApiException(response.getResponse());
			}
			if (response.getResponseCode() == HttpURLConnection.HTTP_UNAUTHORIZED) {
				EventLogger.onActionEvent(this.context, "login_failed");
				throw new UnauthorizedException();
			} else {
				// Only checks that the response is valid JSON
				new JSONObject(response.getResponse());
			}
		}catch(JSONException e){
			if (e.getMessage().contains(APIManager.UNTERMINATED_ERROR)) {
				Log.e("ELRELIO", "JSONException ", e, this.context);
				throw new NoInternetConnectionException();
			} else {
				throw new ApiException(e.getMessage());
			}
		}
	}

	/**
	 *
	 * @param profileId
	 * @param params
	 * @return UserBean
	 * @throws ApiException
	 * @throws UnauthorizedException
	 * @throws NoInternetConnectionException
	 * @throws JSONException
	 */
	public UserBean getProfile(final String profileId, final Bundle params, final Bundle headers) throws ApiException, UnauthorizedException, NoInternetConnectionException, JSONException {
		SessionManager.getInstance(this.context).checkSession();

		// The profile id is concatenated into the path unchanged; a null id yields "/user/null".
		APIResponseBean response = APIManager.getInstance(this.context).request("/user/" + profileId, APIManager.Method.GET, params, headers, SettingsManager.getInstance(context).getMeTokenId());

		if (response.isNetworkError()){
			throw new ApiException(response.getResponse());
		}
		
		if (response.getResponseCode() == HttpURLConnection.HTTP_UNAUTHORIZED) {
			throw new UnauthorizedException();
		}
		
		// JSON errors here are not mapped to other exceptions and reach the caller as
		// JSONException.
		JSONObject jsonObject = new JSONObject(response.getResponse());
		return this.parseUser(jsonObject);
	}

	/**
	 * @summary                        this method valorize a userBean with local data
	 *
	 * @return userBean
	 */
	public UserBean getLocalMe() {

		UserBean bean = new UserBean();
		bean.setId(SettingsManager.getInstance(context).getMeGraphId());
		bean.setName(SettingsManager.getInstance(context).getMeName());
		bean.setFirstName(SettingsManager.getInstance(context).getMeFirstName());
		bean.setLastName(SettingsManager.getInstance(context).getMeLastName());
	
		bean.setHeadline(SettingsManager.getInstance(context).getMeHeadline());
		bean.setPremium(SettingsManager.getInstance(context).getMeIsPremium());
		bean.setHasPicture(SettingsManager.getInstance(context).getMeHasPicture());
		bean.setGender(SettingsManager.getInstance(context).getMeGender());
		bean.setPictureLarge(SettingsManager.getInstance(context).getMePictureLarge());
		bean.setContactCount(SettingsManager.getInstance(context).getMeContactCount());
		bean.setMail1(SettingsManager.getInstance(context).getMeMail());
		bean.setProfileCompletionScore(SettingsManager.getInstance(context).getMeProfileCompletionScore());
		// Distance 0 marks this bean as the current user, matching the value excluded in
		// getUserSearch.
		bean.setDistance(0);

		return bean;
	}


	/**
	 *
	 * @param params
	 * @return
	 * @throws NoMoreDataException
	 * @throws ApiException
	 * @throws UnauthorizedException
	 * @throws NoInternetConnectionException
	 * @throws NoDataException
	 */
	public ArrayList<UserBean> postUserSearch(final Bundle params, Bundle headers) throws NoMoreDataException, ApiException, UnauthorizedException, NoInternetConnectionException, NoDataException {

		SessionManager.getInstance(this.context).checkSession();

		APIResponseBean response = APIManager.getInstance(this.context).request("/search_users", APIManager.Method.POST, params, headers, SettingsManager.getInstance(context).getMeTokenId());

		ArrayList<UserBean> arrayList = new ArrayList<UserBean>();

		try {
			if (response.isNetworkError()){
				throw new ApiException(response.getResponse());
			}
			
			if (response.getResponseCode() == HttpURLConnection.HTTP_UNAUTHORIZED) {
				throw new UnauthorizedException();
			}

			JSONObject rootJsonObject = new JSONObject(response.getResponse());
			this.parseCounter(rootJsonObject);
			// An empty or null data array raises NoDataException before paging is read, so an
			// empty page never yields NoMoreDataException.
			if (rootJsonObject.isNull("data") || rootJsonObject.getJSONArray("data").length() == 0) {
				throw new NoDataException();
			}

			JSONArray jsonArray = rootJsonObject.getJSONArray("data");
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject jsonObject = jsonArray.getJSONObject(i);
				UserBean user = this.parseUser(jsonObject);
				// The current user appears in results only for searches without a company or
				// school filter; any other user is always kept.
				if (user.getId().equals(SettingsManager.getInstance(context).getMeGraphId())) {
					if (params.getString("company") == null && params.getString("school") == null) {
						arrayList.add(user);
					}
				} else {
					arrayList.add(user);
				}
			}

			JSONObject pagingJsonObject = rootJsonObject.getJSONObject("paging");
			// Here the end of results is signalled by the absence of "next", unlike getUserSearch,
			// which checks for an empty value.
			if (!pagingJsonObject.has("next")) {
				// The last page is delivered inside the exception, so callers must read the list
				// from it rather than from a return value.
				throw new NoMoreDataException(arrayList);
			}

			return arrayList;

		} catch (JSONException e) {
			if (e.getMessage().contains(APIManager.UNTERMINATED_ERROR)) {
				Log.e("ELRELIO", "JSONException ", e, this.context);
				throw new NoInternetConnectionException();
			} else {
				throw new ApiException(e.getMessage());
			}
		}
	}


	/**
	 *
	 * @param params
	 * @param headers
	 * @param isIncludeContactAndMe   Include or not contacts (= 1st circle) and the user in results
	 * @return SearchBean
	 * @throws NoMoreDataException
	 * @throws ApiException
	 * @throws UnauthorizedException
	 * @throws NoInternetConnectionException
	 * @throws NoDataException
	 */
	public SearchBean getUserSearch(final Bundle params, Bundle headers, boolean isIncludeContactAndMe) throws NoMoreDataException, ApiException, UnauthorizedException, NoInternetConnectionException, NoDataException {
		SessionManager.getInstance(this.context).checkSession();

		APIResponseBean response = APIManager.getInstance(this.context).request("/search/users", APIManager.Method.GET, params, headers, SettingsManager.getInstance(context).getMeTokenId());
		SearchBean searchBean = new SearchBean();
		ArrayList<UserBean> arrayList = new ArrayList<UserBean>();
		try {
			if (response.isNetworkError()) {
				throw new ApiException(response.getResponse());
			}
			
			if (response.getResponseCode() == HttpURLConnection.HTTP_UNAUTHORIZED) {
				throw new UnauthorizedException();
			}

			JSONObject responseJsonObject = new JSONObject(response.getResponse());

			this.parseCounter(responseJsonObject);

			if (responseJsonObject.isNull("data") || responseJsonObject.getJSONArray("data").length() == 0) {
				throw new NoDataException();
			}
			// The count arrives as a string; a non-numeric value throws NumberFormatException,
			// which the JSONException handler does not catch.
			int count = Integer.parseInt(responseJsonObject.getString("count"));
			searchBean.setTotalCount(count);

			JSONArray jsonArray = responseJsonObject.getJSONArray("data");
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject jsonObject = jsonArray.getJSONObject(i);
				UserBean user = this.parseUser(jsonObject);
				// If isIncludeContactAndMe is true, all users are added to user list
				// or, if it is false, only users in 2nd+ circle are added to user list
				if(isIncludeContactAndMe || (!isIncludeContactAndMe && user.getDistance() != 1 && user.getDistance() != 0)){
					arrayList.add(user);
				}
			}
			searchBean.setResults(arrayList);

			JSONObject pagingJsonOject = responseJsonObject.getJSONObject("paging");

			// An empty "next" cursor means there are no more results
			if ("".equals(pagingJsonOject.getString("next"))) {
				// The exception carries the filtered list and the total count, so callers read the
				// last page from it rather than from the return value.
				throw new NoMoreDataException(arrayList, count);
			}

		} catch (JSONException e) {
			if (e.getMessage().contains(APIManager.UNTERMINATED_ERROR)) {
				Log.e("ELRELIO", "JSONException ", e, this.context);
				throw new NoInternetConnectionException();
			} else {
				throw new ApiException(e.getMessage());
			}
		}
		return searchBean;
	}
	
}
