/*
 * Wraps each server call the app needs in one synchronous method: it sends the request through
 * APIManager with the token from SettingsManager, checks the status, and turns the JSON answer
 * into beans or stored settings. Most methods first run SessionManager.checkSession, then map a
 * network error to ApiException and 401 to UnauthorizedException, and hand the root object to
 * parseCounter before reading their own keys. Paged reads report an empty first page as
 * NoDataException and the last page by throwing NoMoreDataException with the parsed items, so
 * callers must read results either from the return value or from that exception. Login and
 * startSession fill SettingsManager, which every later call reads back for the token and graph id.
 * The face-to-face, feature and autocomplete calls at the end go through requestBody and read the
 * JSON with Gson, while single items elsewhere are parsed by ElrelioParser.
 */
package com.elrelio.core.data;

import com.elrelio.core.bean.request.f2f.ApplicantsRecruitersList;
import com.elrelio.core.bean.request.f2f.F2FList;
import com.elrelio.core.bean.request.f2f.FaceToFaceBean;
import com.elrelio.core.bean.request.f2f.WelcomeScreenBean;
import com.elrelio.core.bean.request.feature.FeaturesBean;
import com.elrelio.core.bean.request.onboarding.Company;
import com.elrelio.core.bean.request.search.SearchUserResponse;
import com.elrelio.core.deserializer.CalendarDeserializer;
import com.elrelio.core.deserializer.DateDeserializer;
import com.elrelio.core.deserializer.LocationBeanDeserializer;
import com.elrelio.core.deserializer.UserBeanDeserializer;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import android.content.Context;
import android.os.Bundle;
import com.elrelio.core.bean.APIResponseBean;
import com.elrelio.core.bean.SearchBean;
import com.elrelio.core.bean.SessionBean;
import com.elrelio.core.bean.SmartAdsBean;
import com.elrelio.core.bean.UserBean;
import com.elrelio.core.bean.VersionBean;
import com.elrelio.core.event.ShowInterstitialAdsEvent;
import com.elrelio.core.exception.ApiException;
import com.elrelio.core.exception.BadRequestException;
import com.elrelio.core.exception.ConflictException;
import com.elrelio.core.exception.MailAlreadyUsedException;
import com.elrelio.core.exception.NewVersionException;
import com.elrelio.core.exception.NoDataException;
import com.elrelio.core.exception.NoInternetConnectionException;
import com.elrelio.core.exception.NoMoreDataException;
import com.elrelio.core.exception.UnauthorizedException;
import com.elrelio.core.util.BusProvider;
import com.elrelio.core.util.InAppBillingUtils;
import com.elrelio.core.util.analytics.EventLogger;
import com.elrelio.core.util.common.VLog;
import com.elrelio.orange.OrangeUtils;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.ContactsContract;
import com.elrelio.core.R;
import com.elrelio.core.bean.AddContactState;
import com.elrelio.core.bean.CompanyBean;
import com.elrelio.core.bean.InviteResponse;
import com.elrelio.core.bean.LocationBean;
import com.elrelio.core.exception.ContactsListHiddenException;
import com.elrelio.core.util.common.StringUtils;
import com.elrelio.core.bean.CareerBean;
import com.elrelio.core.bean.CheckedKeyValueBean;
import com.elrelio.core.bean.CompanyDepartmentBean;
import com.elrelio.core.bean.DashBoardBean;
import com.elrelio.core.bean.EducationBean;
import com.elrelio.core.bean.NewsBean;
import com.elrelio.core.bean.NewsfeedBean;
import com.elrelio.core.bean.SchoolBean;
import com.elrelio.core.bean.VisitBean;
import com.elrelio.core.bean.VisitsBean;
import com.elrelio.core.bean.ContactCardBean;
import com.elrelio.core.bean.FunFactBean;
import com.elrelio.core.bean.RequestBean;
import com.elrelio.core.bean.RequestsBean;
import com.elrelio.core.bean.StatsBean;
import com.elrelio.core.exception.ContactNewsFeedHiddenException;
import com.elrelio.core.exception.DataNotReadyException;
import com.elrelio.core.exception.NotEnoughDataException;
import com.elrelio.core.util.common.DateUtils;
import com.elrelio.core.util.common.LocaleUtils;
import java.util.Random;
import com.elrelio.core.bean.CommentBean;
import com.elrelio.core.bean.JobOfferBean;
import com.elrelio.core.bean.JobOfferBeans;
import com.elrelio.core.bean.JobSavedSearchBean;
import com.elrelio.core.bean.JobSavedSearchBeans;
import com.elrelio.core.bean.SkillActionState;
import com.elrelio.core.bean.SkillBean;
import java.util.Collections;
import com.elrelio.core.bean.HiringCompanyBean;
import com.elrelio.core.bean.MessageBean;
import com.elrelio.core.util.common.AccountUtils;
import com.elrelio.core.util.billing.Purchase;
import com.elrelio.core.util.billing.SkuDetails;
import com.elrelio.core.bean.ArticleBean;
import com.elrelio.core.bean.KeyValueBean;
import com.elrelio.core.bean.PhoneBean;
import com.elrelio.core.bean.RecommendationBean;
import android.location.Address;
import android.location.Geocoder;
import com.elrelio.core.bean.SpokenLanguageBean;
import java.io.IOException;
import java.util.List;
import java.util.Locale;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import com.elrelio.core.bean.CareerUpdateBean;
import com.elrelio.core.bean.CountTypeBean;
import com.elrelio.core.bean.OtherUpdateBean;
import com.elrelio.core.bean.SkillUpdateBean;
import com.elrelio.core.bean.StatsDataBean;
import com.elrelio.core.bean.StatsSerieBean;
import com.elrelio.core.event.UpdateCounterEvent;


/**
 *  Singleton which calls the API and turns its JSON responses into beans and settings.
 */
public class ContentManager {

	/**
	 * A public instance constant holding the dashboard path. getDashBoard and getDashBoardCache
	 * write the same literal themselves instead of reading this field, so the request path and the
	 * cache key agree only while all three texts stay identical; changing the path means changing
	 * each of them.
	 */
	public final String URL_DASHBOARD = "/user/dashboard";

	// Attribute to create the class singleton
	private static ContentManager instance = null;

	// Context
	private Context context;

	/**
	 * @summary       Default constructor to have a singleton
	 */
	private ContentManager(Context context) {
		// Only getInstance calls this constructor, and it always passes an application context, so
		// every method of the class works with a context that lives as long as the process rather
		// than one tied to a screen.
		this.context = context;
	}

	/**
	 * @summary       Method which permits to have the singleton
	 *                instance of the class ContentManager
	 *
	 * @return        the singleton instance
	 */
	public static ContentManager getInstance(Context context) {
        // The instance is created on the first call only. Every later call returns that same
        // object and ignores the context it passes, so the context that matters is the first
        // caller's, turned into its application context below.
        if (ContentManager.instance == null) {
            // The application context is stored rather than the given one, so an Activity handed
            // to the first call is not kept alive by the singleton after that screen closes.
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
		// Sends PUT /password with the caller's params and the stored token through the
		// eight-argument request overload; no session check is made first, so this call also works
		// before any session exists.
		APIResponseBean response = APIManager.getInstance(this.context).request("/password", APIManager.Method.PUT, params, null, SettingsManager.getInstance(this.context).getMeTokenId(), false, false, null);
		try {
			// A transport failure reaches the caller as ApiException carrying the response text.
			// It is tested before any status code, so the codes below are only examined for
			// answers that actually arrived.
			if (response.isNetworkError()) {
				throw new ApiException(response.getResponse());
			}
			// 400 gets its own exception so the screen can tell rejected input apart from other
			// failures. It must be tested before the 200/201 test below, which would otherwise
			// fold it into a plain ApiException.
			if (response.getResponseCode() == HttpURLConnection.HTTP_BAD_REQUEST) {
				throw new BadRequestException();
			}
			// Only 200 and 201 count as success; every other status, including 401, ends as
			// ApiException carrying the body text.
			if (response.getResponseCode() != HttpURLConnection.HTTP_CREATED && response.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new ApiException(response.getResponse());
			} else {
				// The body must still parse as a JSON object even though only parseCounter reads
				// it; a success answer with an empty or non-JSON body therefore fails through the
				// JSONException branch.
				JSONObject responseJsonObject = new JSONObject(response.getResponse());
				this.parseCounter(responseJsonObject);
				
				// The event is logged only after the body parsed, so a failed or malformed answer
				// never records asked_password in analytics.
				EventLogger.onActionEvent(this.context, "asked_password");
				
				return true;
			}
		} catch (JSONException e) {
			// A JSONException whose message contains APIManager.UNTERMINATED_ERROR is taken as a
			// body cut short by the connection and reported as NoInternetConnectionException; any
			// other parse failure becomes ApiException with the parser's message. The same split
			// is repeated by most methods below.
			if (e.getMessage().contains(APIManager.UNTERMINATED_ERROR)) {
				VLog.e("ELRELIO", "JSONException ", e, this.context);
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

		// The session is checked before the request, unlike passwordRecovery and register, which
		// run without one.
		SessionManager.getInstance(this.context).checkSession();

		// GET /me/securityToken. Neither the network-error flag nor the status is examined, so any
		// failure shows up only when its body is parsed below.
		APIResponseBean response = APIManager.getInstance(context).request("/me/securityToken", APIManager.Method.GET, params, null, SettingsManager.getInstance(context).getMeTokenId(), false, false, null);

		try {
			JSONObject responseJsonObject = new JSONObject(response.getResponse());
			// optString yields an empty string when securityToken is absent, so a well-formed JSON
			// answer without the key returns "" rather than throwing; callers must treat an empty
			// token as no token.
			return responseJsonObject.optString("securityToken");
		} catch (JSONException e) {
			// Every parse failure here becomes ApiException; the unterminated-body case is not
			// singled out as a connectivity problem as it is in the other methods.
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

		// POST /user with the caller's params and the stored token, through the eight-argument
		// overload; no session check is made.
		APIResponseBean response = APIManager.getInstance(context).request("/user", APIManager.Method.POST, params, null, SettingsManager.getInstance(context).getMeTokenId(), false, false, null);
		try {
			if (response.isNetworkError()){
				throw new ApiException(response.getResponse());
			}
			// On 400 the raw body is compared as a whole string with
			// APIManager.MAIL_ALREADY_USED_MESSAGE, so only an exact match becomes
			// MailAlreadyUsedException; any other 400 text, even one containing that message, is
			// BadRequestException.
			if (response.getResponseCode() == HttpURLConnection.HTTP_BAD_REQUEST) {
				if(APIManager.MAIL_ALREADY_USED_MESSAGE.equals(response.getResponse())) {
					throw new MailAlreadyUsedException();
				} else {
					throw new BadRequestException();
				}
			} else {
				// No 200/201 test is made: every status other than 400 reaches this branch, and a
				// body that parses as a JSON object returns true. A body that does not parse goes
				// to the JSONException split below.
				JSONObject responseJsonObject = new JSONObject(response.getResponse());
				this.parseCounter(responseJsonObject);
				
				// Logs that the user gave a phone number at signup
				if(params.containsKey("phone_perso")) {
					EventLogger.onActionEvent(this.context, "added_phone_signup");
				}
				
				// Returning true is the only success signal; the created account's data is not
				// read or stored here, so the caller must log in afterwards to fill the settings.
				return true;
			}

		} catch (JSONException e) {
			// Same JSONException split as passwordRecovery: an unterminated body is
			// NoInternetConnectionException, anything else ApiException.
			if (e.getMessage().contains(APIManager.UNTERMINATED_ERROR)) {
				VLog.e("ELRELIO", "JSONException ", e, this.context);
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
		APIResponseBean response = APIManager.getInstance(this.context).request("/login", APIManager.Method.POST, params, null, null, false, false, null);

		// Everything that can fail after the request sits in this try, so each failure path below
		// can log login_failed before throwing.
		try {
			// Check if no network error is raised by the APIManager
			if (response.isNetworkError()) {
				// Each failure path logs login_failed before throwing, so analytics records one
				// failure event per attempt whatever the cause, network, refusal or bad body.
				EventLogger.onActionEvent(this.context, "login_failed");
				throw new ApiException(response.getResponse());
			}

			// Case the login is refused
			if (response.getResponseCode() == HttpURLConnection.HTTP_UNAUTHORIZED) {
				// 401 means the credentials were refused; it is tested before parsing so a refusal
				// never reaches the JSON code.
				EventLogger.onActionEvent(context, "login_failed");
				throw new UnauthorizedException();
			}

			// Else sets the value retrieve in the JSON in the SettingsManager
			JSONObject responseJsonObject = new JSONObject(response.getResponse());
			// parseCounter runs before any identifier is stored, so it sees the answer even when
			// tokenID later turns out to be missing and the login fails.
			parseCounter(responseJsonObject);

			// Stores the token ID, the user multiple identifiers and email address
			SettingsManager.getInstance(this.context).setMeTokenId(responseJsonObject.getString("tokenID"));
			// memberID and graphID use optString, so an answer lacking them stores empty strings;
			// only tokenID, read just above with getString, is required and aborts the login when
			// absent, leaving nothing else written.
			SettingsManager.getInstance(this.context).setMeMemberId(responseJsonObject.optString("memberID"));
			SettingsManager.getInstance(this.context).setMeGraphId(responseJsonObject.optString("graphID"));
			// The stored mail is the username the caller sent, not a value from the answer; a
			// Bundle without username stores null, because Bundle.getString returns null for a
			// missing key.
			SettingsManager.getInstance(this.context).setMeMail(params.getString("username"));
			// Gender is normalized to one of three codes: exact "M" or "F" is kept, and anything
			// else, including a missing key, an empty string or lowercase "m", is stored as "U".
			String gender = responseJsonObject.optString("gender");
			if ("M".equals(gender)) {
				SettingsManager.getInstance(this.context).setMeGender("M");
			} else if ("F".equals(gender)) {
				SettingsManager.getInstance(this.context).setMeGender("F");
			} else {
				SettingsManager.getInstance(this.context).setMeGender("U");
			}
			// optInt stores 0 when age is missing or not numeric, so 0 cannot be told apart from
			// an unknown age.
			SettingsManager.getInstance(this.context).setMeAge(responseJsonObject.optInt("age"));

			// Checks the session
			SessionManager.getInstance(this.context).checkSession();

			// Sets the initNotification flag to true
			SettingsManager.getInstance(this.context).setInitNotification(true);
			
			// If is first login success of the current user
			if (SettingsManager.getInstance(this.context).isFirstLoginSuccess()) {
				// The first-login flag is cleared right after its event, so first_login_success is
				// logged once for as long as the stored flag stays false, and every later login
				// logs only login_success.
				EventLogger.onActionEvent(this.context, "first_login_success");
				SettingsManager.getInstance(this.context).setFirstLoginSuccess(false);
			}
			
			// Event: user has logged in
			EventLogger.onActionEvent(this.context, "login_success");
			
			
		} catch (JSONException e) {
			// An unterminated body becomes NoInternetConnectionException and any other parse error
			// ApiException, both after logging login_failed. Settings written before the failing
			// read, such as the token, are not rolled back.
			if (e.getMessage().contains(APIManager.UNTERMINATED_ERROR)) {
				VLog.e("ELRELIO", "JSONException ", e, this.context);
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
		
		// POST /session with the caller's params and headers and the stored token, through the
		// five-argument request overload; a login must have stored the token first.
		APIResponseBean response = APIManager.getInstance(this.context).request("/session", APIManager.Method.POST, params, headers, SettingsManager.getInstance(context).getMeTokenId());
		try {
			if (response.isNetworkError()) {
				throw new ApiException(response.getResponse());
			}
			// 401 is tested before parsing so a rejected token surfaces as UnauthorizedException
			// rather than as a parse error; other non-2xx statuses still go on to be parsed.
			if (response.getResponseCode() == HttpURLConnection.HTTP_UNAUTHORIZED) {
				throw new UnauthorizedException();
			}
			JSONObject responseJsonObject = new JSONObject(response.getResponse());
			this.parseCounter(responseJsonObject);


			// The member id comes from webID here, while login reads it from memberID; both write
			// the same setting, so whichever call ran last wins.
			SettingsManager.getInstance(this.context).setMeMemberId(responseJsonObject.optString("webID"));
			SettingsManager.getInstance(this.context).setMeGraphId(responseJsonObject.optString("graphID"));
			// first_name, last_name and is_premium are read with getString and getBoolean, so any
			// of them missing aborts the session with ApiException after the ids above were
			// already written. The full name joins both parts with one space: "Ana" and "Ruiz"
			// give "Ana Ruiz".
			SettingsManager.getInstance(this.context).setMeName(responseJsonObject.getString("first_name") + " " + responseJsonObject.getString("last_name"));
			SettingsManager.getInstance(this.context).setMeFirstName(responseJsonObject.getString("first_name"));
			SettingsManager.getInstance(this.context).setMeLastName(responseJsonObject.getString("last_name"));
			// The remaining profile fields use opt getters, so absent keys store empty strings,
			// false or 0 instead of failing the session.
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
			
			// Same three-way gender normalization as login: only exact "M" or "F" survive,
			// anything else stores "U".
			String gender = responseJsonObject.optString("gender");
			if ("M".equals(gender)) {
				SettingsManager.getInstance(this.context).setMeGender("M");
			} else if ("F".equals(gender)) {
				SettingsManager.getInstance(this.context).setMeGender("F");
			} else {
				SettingsManager.getInstance(this.context).setMeGender("U");
			}
			
			SettingsManager.getInstance(this.context).setMeAge(responseJsonObject.optInt("age"));
			
			// Analyse the list of features activated for the current user (interstitial ads)
		    JSONArray activatedFeaturesJsonArrray = responseJsonObject.optJSONArray("activated_features");
		    // The flag becomes true if any entry equals interstitial_ads; a missing array or one
		    // without that entry leaves it false, and then nothing is posted. A non-string entry
		    // is read as text by getString and simply does not match.
		    boolean showInterstitialAds = false;
		    if (activatedFeaturesJsonArrray != null) {
	            for (int i = 0; i < activatedFeaturesJsonArrray.length(); i ++) {
	                if ("interstitial_ads".equals(activatedFeaturesJsonArrray.getString(i))) {
	                	showInterstitialAds = true;
	                }
	            }
		    }
		    VLog.d("ELRELIO", "startSession > showInterstitialAds > " + showInterstitialAds, context);
		    if (showInterstitialAds) {
		    	// The event goes out on the bus returned by getInstanceThreadEnforcer and is
		    	// posted at most once per session start, however many matching entries the array
		    	// holds.
		    	BusProvider.getInstanceThreadEnforcer().post(new ShowInterstitialAdsEvent());
		    }
			
			// Stores the 'premium' values into the Settings if present in the JSON
			JSONObject premiumJson = responseJsonObject.optJSONObject("premium");
			// The premium block is optional; when it is absent, premium values stored by an
			// earlier session are left as they were rather than cleared.
			if (premiumJson != null) {
				SettingsManager.getInstance(this.context).setMePremiumPaymentProvider(premiumJson.optString("payment_provider"));
				SettingsManager.getInstance(this.context).setMePremiumHasActiveRecurrence(premiumJson.optBoolean("has_active_recurrence"));
				SettingsManager.getInstance(this.context).setMePremiumExpirationDate(premiumJson.optString("premium_expiration_date"));
				SettingsManager.getInstance(this.context).setMePremiumProduct(premiumJson.optString("product"));
			}
			
			// Stores the 'latest_premium_transaction' values into the Settings if present in the JSON
			JSONObject latestPremiumTransactionJson = responseJsonObject.optJSONObject("latest_premium_transaction");
			// The same rule holds for the latest transaction: its two settings are overwritten
			// only when the object is present.
			if (latestPremiumTransactionJson != null) {
				SettingsManager.getInstance(this.context).setLatestPremiumTransactionProductName(latestPremiumTransactionJson.optString("productName"));
				SettingsManager.getInstance(this.context).setLatestPremiumTransactionProductEndDate(latestPremiumTransactionJson.optString("endDate"));
			}
			
			
			
			
			// The session bean is built before the optional sections below so it can travel inside
			// NewVersionException. sessionID is required, and missing it fails the whole call
			// after all the settings above were already stored.
			SessionBean session = new SessionBean();
			session.setSessionId(responseJsonObject.getString("sessionID"));

			
			// Stores the first available premium product, if any
			JSONArray availableProductsArray = responseJsonObject.optJSONArray("available_products");
			// Only the first product of available_products is stored. Its id and provider are
			// required, so an entry missing either aborts the session, while an empty array or a
			// non-object first entry stores nothing.
			if(availableProductsArray != null) {
				JSONObject productJson = availableProductsArray.optJSONObject(0);
				if(productJson != null) {
					SettingsManager.getInstance(this.context).setAvailablePremiumProduct(productJson.getString("id"));
					SettingsManager.getInstance(this.context).setAvailablePremiumProductProvider(productJson.getString("provider"));
				}
			}

			// isNull is true both for a missing key and for an explicit JSON null, so only a
			// present, non-null newVersion triggers the version step.
			if (!responseJsonObject.isNull("newVersion")) {

				JSONObject versionJsonObject = responseJsonObject
						.getJSONObject("newVersion");
				
				VersionBean newVersion = new VersionBean();
				// All seven version fields are required; a partial newVersion object fails with
				// ApiException instead of reaching the caller as a version prompt.
				newVersion.setAppVersionID(versionJsonObject.getInt("appVersionID"));
				newVersion.setAppName(versionJsonObject.getString("appName"));
				newVersion.setVersion(versionJsonObject.getString("version"));
				newVersion.setStatus(versionJsonObject.getInt("status"));
				newVersion.setShowNotif(versionJsonObject.getInt("showNotif"));
				newVersion.setPlatformName(versionJsonObject.getString("platformName"));
				newVersion.setUrl(versionJsonObject.getString("url"));
				

				// Throwing here ends the method early: the OrangeUtils calls and the ad list below
				// are skipped, and the caller gets the session only through the exception,
				// together with the version data.
				throw new NewVersionException(session, newVersion);

			}
			
			//Read orange account type and token info. 
			OrangeUtils.readOrangeAccountInfoInSession(this.context, responseJsonObject);
			
			// Only ConflictException from mobileAuth is caught and ignored, so that outcome never
			// stops a session from starting; the session is returned normally after it.
			try {
				OrangeUtils.mobileAuth(context);
			} catch(ConflictException e) {
			}
			
			//Read active ads
			if (! responseJsonObject.isNull("advertising")) {
	            // The stored ad list is cleared only when advertising is present and non-null, so
	            // an answer without it keeps the previous session's ads.
	            JSONArray adsArray = responseJsonObject.getJSONArray("advertising");
	            
	            NativeAdsManager.getInstance(this.context).clearAllAdsURLs();
	            
	            for (int i = 0; i < adsArray.length(); i++) {
	                JSONObject adsObject = adsArray.getJSONObject(i);
	                // Each ad needs name and url, read with getString; the url's %25uuid%25
	                // placeholder goes through NativeAdsManager.replaceAndroidId before the bean
	                // is added, and one incomplete entry fails the session after the list was
	                // already cleared.
	                NativeAdsManager.getInstance(this.context).addAdsBean(
	                		new SmartAdsBean(adsObject.getString("name"), NativeAdsManager.replaceAndroidId(this.context, adsObject.getString("url"), "%25uuid%25")));
	            }
	        }
			
			// Reached only when no new version was announced; the ads, premium data and profile
			// settings are all stored by this point.
			return session;
		} catch (JSONException e) {
			// Same JSONException split as the other methods: an unterminated body is
			// NoInternetConnectionException, any other missing or mistyped required key
			// ApiException.
			if (e.getMessage().contains(APIManager.UNTERMINATED_ERROR)) {
				VLog.e("ELRELIO", "JSONException ", e, this.context);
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
		// GET /logout with the token passed in rather than the stored one, so the caller chooses
		// which session ends. Nothing in SettingsManager is cleared here, and no session check is
		// made.
		APIResponseBean response = APIManager.getInstance(this.context).request("/logout", APIManager.Method.GET, null, null, tokenId);
		try{
			if (response.isNetworkError()){
				// The failure paths log login_failed, the same event name login uses for its own
				// failures.
				EventLogger.onActionEvent(this.context, "login_failed");
				throw new ApiException(response.getResponse());
			}
			// Any status other than 401 goes on to the JSON check below, so a 500 with a JSON body
			// passes as a successful logout.
			if (response.getResponseCode() == HttpURLConnection.HTTP_UNAUTHORIZED) {
				EventLogger.onActionEvent(this.context, "login_failed");
				throw new UnauthorizedException();
			} else {
				// Only checks that the response is valid JSON
				new JSONObject(response.getResponse());
			}
		}catch(JSONException e){
			// A body that is not JSON is NoInternetConnectionException when unterminated and
			// ApiException otherwise.
			if (e.getMessage().contains(APIManager.UNTERMINATED_ERROR)) {
				VLog.e("ELRELIO", "JSONException ", e, this.context);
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
		// The session is checked first, so the profile is read with a valid session.
		SessionManager.getInstance(this.context).checkSession();

		// GET /user/{profileId} with the caller's params and headers, for example profile id abc
		// gives /user/abc.
		APIResponseBean response = APIManager.getInstance(this.context).request("/user/" + profileId, APIManager.Method.GET, params, headers, SettingsManager.getInstance(context).getMeTokenId());

		if (response.isNetworkError()){
			throw new ApiException(response.getResponse());
		}
		
		if (response.getResponseCode() == HttpURLConnection.HTTP_UNAUTHORIZED) {
			throw new UnauthorizedException();
		}
		
		// JSONException is not caught in this method: a malformed body reaches the caller as
		// JSONException rather than ApiException, and the unterminated-body case is not turned
		// into NoInternetConnectionException. Statuses other than 401 are not tested either.
		JSONObject jsonObject = new JSONObject(response.getResponse());
		// parseCounter is not called here; the whole root object is the user handed to parseUser.
		return this.parseUser(jsonObject);
	}

	/**
	 * @summary                        this method valorize a userBean with local data
	 *
	 * @return userBean
	 */
	public UserBean getLocalMe() {

		// Built only from SettingsManager, with no request, so it reflects what login and
		// startSession last stored; fields they never wrote come back as whatever SettingsManager
		// returns for them.
		UserBean bean = new UserBean();
		// The id is the stored graph id, the same value search and recommender results are
		// compared with to recognize the current member.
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
		// The mail is the stored login username; getAddressBookContacts passes this bean to
		// compareByMailAndName to drop the member's own address-book entry.
		bean.setMail1(SettingsManager.getInstance(context).getMeMail());
		bean.setProfileCompletionScore(SettingsManager.getInstance(context).getMeProfileCompletionScore());
		// Distance 0 is used for the member; getUserSearch drops distance 0 together with distance
		// 1 when contacts and self are excluded.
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

		// The session is checked before the search request.
		SessionManager.getInstance(this.context).checkSession();

		// POST /search_users with params and headers; getUserSearch and getQuickSearchUsers use
		// GET /search/users instead.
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
			// A missing or null data and an empty array both become NoDataException before any
			// paging is read.
			if (rootJsonObject.isNull("data") || rootJsonObject.getJSONArray("data").length() == 0) {
				throw new NoDataException();
			}

			JSONArray jsonArray = rootJsonObject.getJSONArray("data");
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject jsonObject = jsonArray.getJSONObject(i);
				UserBean user = this.parseUser(jsonObject);
				// The member's own entry is kept only for an unfiltered search: when params carry
				// a company or a school, it is dropped. For example, with company set, results
				// [me, A] return [A]. params must be non-null, since it is read here.
				if (user.getId().equals(SettingsManager.getInstance(context).getMeGraphId())) {
					if (params.getString("company") == null && params.getString("school") == null) {
						arrayList.add(user);
					}
				} else {
					arrayList.add(user);
				}
			}

			// paging is required. The last page is detected by a missing next key, unlike the
			// other lists here, which test for an empty next string; an empty next here still
			// counts as more data.
			JSONObject pagingJsonObject = rootJsonObject.getJSONObject("paging");
			if (!pagingJsonObject.has("next")) {
				// NoMoreDataException carries the filtered page, and it is the only way the caller
				// receives the last page's results.
				throw new NoMoreDataException(arrayList);
			}

			return arrayList;

		} catch (JSONException e) {
			if (e.getMessage().contains(APIManager.UNTERMINATED_ERROR)) {
				VLog.e("ELRELIO", "JSONException ", e, this.context);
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
		// The session is checked before the search request.
		SessionManager.getInstance(this.context).checkSession();

		// GET /search/users with params and headers. The SearchBean is filled in place and
		// returned, or its results reach the caller inside NoMoreDataException.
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
			// The count arrives as a string; a non-numeric value is reported as an ApiException.
			int count;
			try {
				count = Integer.parseInt(responseJsonObject.getString("count"));
			} catch (NumberFormatException e) {
				throw new ApiException(e.getMessage());
			}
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
			// Results are set before the paging check, so the bean is complete, although on the
			// last page only the list and the count travel on.
			searchBean.setResults(arrayList);

			JSONObject pagingJsonOject = responseJsonObject.getJSONObject("paging");

			// An empty "next" cursor means there are no more results
			if ("".equals(pagingJsonOject.getString("next"))) {
				// The last page carries the filtered list and the server's count; a paging object
				// without next fails with JSONException and ends as ApiException.
				throw new NoMoreDataException(arrayList, count);
			}

		} catch (JSONException e) {
			if (e.getMessage().contains(APIManager.UNTERMINATED_ERROR)) {
				VLog.e("ELRELIO", "JSONException ", e, this.context);
				throw new NoInternetConnectionException();
			} else {
				throw new ApiException(e.getMessage());
			}
		}
		// Reached only when another page exists.
		return searchBean;
	}
	
	
	
	public ArrayList<UserBean> getQuickSearchUsers(Bundle params,Bundle headers)
			throws NoMoreDataException, ApiException,
			UnauthorizedException, NoInternetConnectionException, NoDataException {


		// The session is checked before the search request.
		SessionManager.getInstance(context).checkSession();

        // The same GET /search/users as getUserSearch, but the answer becomes a plain list with no
        // total count.
        APIResponseBean response = APIManager.getInstance(context).request("/search/users", APIManager.Method.GET, params, headers, SettingsManager.getInstance(context).getMeTokenId()); 
		ArrayList<UserBean> list = new ArrayList<UserBean>();

		try {
            if(response.isNetworkError()){
                throw new ApiException(response.getResponse());
            }else if(response.getResponseCode() == HttpURLConnection.HTTP_UNAUTHORIZED){
				throw new UnauthorizedException();
			}

            // Statuses other than 401 are not tested, so any body that parses is read as results.
            JSONObject jsonObject = new JSONObject(response.getResponse());
            parseCounter(jsonObject);
            if(jsonObject.isNull("data")||jsonObject.getJSONArray("data").length()==0){
                throw new NoDataException();
            }
			JSONArray jsonArray = jsonObject.getJSONArray("data");
			for (int i = 0; i < jsonArray.length(); i++) {			
				JSONObject json = jsonArray.getJSONObject(i);				
				UserBean userBean = parseUser(json);				
				// Only distance 1 is dropped here, so distance 0 entries stay, unlike
				// getUserSearch's exclusive mode, which drops both.
				if(userBean.getDistance()!=1)
					list.add(userBean);
			}
			// An empty next string marks the last page, which then travels inside
			// NoMoreDataException; a missing next key is a JSONException and becomes ApiException.
			if("".equals(jsonObject.getJSONObject("paging").getString("next"))){
				throw new NoMoreDataException(list);
			}						
		} catch (JSONException e) {
			if(e.getMessage().contains(APIManager.UNTERMINATED_ERROR)){
				VLog.e("ELRELIO", "JSONException ",e,context);
				throw new NoInternetConnectionException();
			}else
				throw new ApiException(e.getMessage());			
		}
		// Returned only when another page exists; the list may be shorter than the page the server
		// sent because of the distance filter.
		return list;
		
	}
	
	public ArrayList<CompanyBean> getQuickSearchCompanies(Bundle params,Bundle headers)
			throws NoMoreDataException, ApiException,
			UnauthorizedException, NoInternetConnectionException, NoDataException {

        // The session is checked before the company search.
        SessionManager.getInstance(context).checkSession();
        // GET /search/companies. getJobHiringCompany calls the same path but also rejects statuses
        // other than 200/201 and returns a HiringCompanyBean.
        APIResponseBean response = APIManager.getInstance(context).request("/search/companies", APIManager.Method.GET, params, headers, SettingsManager.getInstance(context).getMeTokenId());
		ArrayList<CompanyBean> list = new ArrayList<CompanyBean>();
		try {
            if(response.isNetworkError()){
                throw new ApiException(response.getResponse());
            }else if(response.getResponseCode() == HttpURLConnection.HTTP_UNAUTHORIZED){
				throw new UnauthorizedException();
			}
			JSONObject jsonObject = new JSONObject(response.getResponse());
            parseCounter(jsonObject);
            if(jsonObject.isNull("data")||jsonObject.getJSONArray("data").length()==0){
                throw new NoDataException();
            }
			JSONArray jsonArray = jsonObject.getJSONArray("data");
			for (int i = 0; i < jsonArray.length(); i++) {
				// parseCompany ignores its first argument, so null is passed and each entry gets a
				// new bean from ElrelioParser.
				list.add(parseCompany(null,jsonArray.getJSONObject(i)));
			}
			// Same paging rule as the user lists: an empty next sends the page inside
			// NoMoreDataException.
			if("".equals(jsonObject.getJSONObject("paging").getString("next"))){
				throw new NoMoreDataException(list);
			}				
			
		} catch (JSONException e) {
			if(e.getMessage().contains(APIManager.UNTERMINATED_ERROR)){
				VLog.e("ELRELIO", "JSONException ",e,context);
				throw new NoInternetConnectionException();
			}else
				throw new ApiException(e.getMessage());			
		}
		return list;
		
	}
	
	public ArrayList<UserBean> getContacts(String id,Bundle params,Bundle headers,AsyncTask<Void, Integer, String> asyncTask)
			throws ApiException, UnauthorizedException,
			NoInternetConnectionException, NoMoreDataException, NoDataException, ContactsListHiddenException{

		// The list is returned as is, still empty, when no token is stored.
		ArrayList<UserBean> list = new ArrayList<UserBean>();

		// With no stored token the method returns an empty list at once, with no request and no
		// exception.
		if(SettingsManager.getInstance(context).getMeTokenId() != null){
			// The session is checked only for another member's contacts; the member's own list, id
			// null, is fetched without it.
			if(id!=null)
				SessionManager.getInstance(context).checkSession();		
			// id null selects /contacts, otherwise /{id}/contacts; for example id abc gives
			// /abc/contacts.
			APIResponseBean response = APIManager.getInstance(context).request(id!=null?"/"+id+"/contacts":"/contacts", APIManager.Method.GET, params, headers, SettingsManager.getInstance(context).getMeTokenId());
			try {

				if(response.isNetworkError()){
					throw new ApiException(response.getResponse());
				}else if(response.getResponseCode() == HttpURLConnection.HTTP_UNAUTHORIZED){
					throw new UnauthorizedException();
				}else if(response.getResponseCode() == HttpURLConnection.HTTP_FORBIDDEN){
					throw new ContactsListHiddenException();
				}else{
					JSONObject jsonObject = new JSONObject(response.getResponse());
					parseCounter(jsonObject);
					
					// Sync bookkeeping is written only for the member's own list and only while
					// the given task is alive, so a cancelled or absent task leaves the stored
					// sync time and file data untouched.
					if(id==null && asyncTask !=null && !asyncTask.isCancelled()){
						if(!jsonObject.isNull("updated_time")){
							SettingsManager.getInstance(context).setLastContactsSyncTime(jsonObject.getString("updated_time"));
							VLog.d("ELRELIO", "updated_time:"+jsonObject.getString("updated_time"),context);
						}
						if(!jsonObject.isNull("contacts_lists_file")){
							// contacts_lists_file must be an int; its value replaces the stored
							// file count, which the missing-index array below is sized from on the
							// very next line.
							SettingsManager.getInstance(context).setContactListFile(jsonObject.getInt("contacts_lists_file"));
							if(SettingsManager.getInstance(context).getContactsMissingIndex()==null){
								// The array length comes from the stored contacts_lists_file
								// count; with a count of 0 the array stays empty and nothing is
								// seeded. Index 0 is seeded with 2 only when no
								// missing-index array is stored yet, so an existing array is never
								// reset by a later page.
								int[] arr = new int[SettingsManager.getInstance(context).getContactListFile()];
								if(arr.length > 0)
									arr[0]=2;
								SettingsManager.getInstance(context).setContactsMissingIndex(arr);
							}	 											
						}else{
							// When the answer names no file count and none is stored yet, the
							// count becomes 1, so after a sync the stored count is never 0; a
							// stored nonzero count is kept.
							if(SettingsManager.getInstance(context).getContactListFile()==0){
								SettingsManager.getInstance(context).setContactListFile(1);
		 					}
						}
						// The file name is stored only when present and non-null, so a page
						// without it keeps the name from an earlier page.
						if(!jsonObject.isNull("contacts_lists_filename")){
							SettingsManager.getInstance(context).setContactListFileName(jsonObject.getString("contacts_lists_filename"));
							VLog.d("ELRELIO", "contacts_lists_filename:"+jsonObject.getString("contacts_lists_filename"),context);
 						}
					}
					
					// data is read before the emptiness test below: a missing data key fails as
					// ApiException here, while an empty array passes the loop and then becomes
					// NoDataException.
					JSONArray jsonArray = jsonObject.getJSONArray("data");
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject json = jsonArray.getJSONObject(i);
						list.add(parseUser(json));
					}
					if(jsonObject.isNull("data")||jsonObject.getJSONArray("data").length()==0){
						throw new NoDataException();
					}
					// Last page: an empty next string sends the parsed list inside
					// NoMoreDataException.
					if("".equals(jsonObject.getJSONObject("paging").getString("next"))){
						throw new NoMoreDataException(list);
					}
				}
			

			} catch (JSONException e) {
				if(e.getMessage().contains(APIManager.UNTERMINATED_ERROR)){
					VLog.e("ELRELIO", "JSONException ",e,context);
					throw new NoInternetConnectionException();
				}else
					throw new ApiException(e.getMessage());			
			}
		}
		// Also reached with an empty list when no token is stored.
		return list;
	}
	
	public ArrayList<LocationBean> getCountriesRef() throws JSONException{
		
		// Reads the bundled raw resource planet through APIManager's stream reader; nothing goes
		// over the network, no session is needed, and JSONException is thrown to the caller
		// unwrapped.
		String responseString = APIManager.getInstance(context).convertStreamToString(context.getResources().openRawResource(R.raw.planet));
		ArrayList<LocationBean> countries = new ArrayList<LocationBean>();
		JSONObject jsonObject = new JSONObject(responseString);
		
		LocationBean locationBean;
		
		JSONObject locationJSONObject;
		// The file nests two levels of area arrays: each top-level entry holds a code, a center
		// and its own area array of inner entries.
		JSONArray continentJSONArray = jsonObject.optJSONArray("area");
		JSONArray contryJSONArray;

		
		
		if(continentJSONArray!=null){
			for(int i=0;i<continentJSONArray.length();i++){			
				// Top-level entries need code, center.lat and center.lng, read with get methods,
				// so one incomplete entry makes the whole call throw; the bean built from them is
				// not added to the result.
				locationJSONObject = continentJSONArray.getJSONObject(i);			
				locationBean = new LocationBean();
				locationBean.setCountryCode(locationJSONObject.getString("code"));
				locationBean.setLatitude(locationJSONObject.getJSONObject("center").getString("lat"));
				locationBean.setLongitude(locationJSONObject.getJSONObject("center").getString("lng"));				
				contryJSONArray = locationJSONObject.optJSONArray("area");	

				// A top-level entry without an area array adds nothing to the result.
				if(contryJSONArray !=null){
					for(int j=0;j<contryJSONArray.length();j++){	
						locationJSONObject = contryJSONArray.getJSONObject(j);
						// Inner entries lacking center or code are skipped rather than failing;
						// only these inner entries are collected, with latitude and longitude kept
						// as strings.
						if(!locationJSONObject.isNull("center") && !locationJSONObject.isNull("code")){
							locationBean = new LocationBean();
							locationBean.setCountryCode(locationJSONObject.getString("code"));
							locationBean.setLatitude(locationJSONObject.getJSONObject("center").getString("lat"));
							locationBean.setLongitude(locationJSONObject.getJSONObject("center").getString("lng"));
							countries.add(locationBean);
						}
					}
				}
			}
		}
		
		// An empty list comes back when the root has no area array.
		return countries;
		
	}
	
	public ArrayList<UserBean> getUpdatedContacts(Bundle params,Bundle headers,AsyncTask<Void, Void, String> asyncTask)
			throws ApiException, UnauthorizedException,
			NoInternetConnectionException, NoMoreDataException, NoDataException{

		// Stays empty and is returned as is when no token is stored.
		ArrayList<UserBean> list = new ArrayList<UserBean>();
		
		// Like getContacts, no stored token means an empty list with no request.
		if(SettingsManager.getInstance(context).getMeTokenId() != null){
			// GET /updated_contacts, with no session check, for the member's own contacts.
			APIResponseBean response = APIManager.getInstance(context).request("/updated_contacts", APIManager.Method.GET, params, headers, SettingsManager.getInstance(context).getMeTokenId());
			try {
				if(response.isNetworkError()){
					throw new ApiException(response.getResponse());
				}else if(response.getResponseCode() == HttpURLConnection.HTTP_UNAUTHORIZED){
					throw new UnauthorizedException();
				}else{			
					JSONObject jsonObject = new JSONObject(response.getResponse());
					parseCounter(jsonObject);
					// updated_time is stored only while the task is alive and before the CONFLICT
					// check, so a conflicting answer still advances the stored sync time.
					if(!jsonObject.isNull("updated_time")){						
						if (asyncTask!= null && !asyncTask.isCancelled()){
							SettingsManager.getInstance(context).setLastContactsSyncTime(jsonObject.getString("updated_time"));
							VLog.d("ELRELIO", "updated_time:"+jsonObject.getString("updated_time"),context);
 						}
					}
					
					// type is required and read with getString: a body without it fails as
					// ApiException. The value CONFLICT is thrown as an ApiException whose message
					// is CONFLICT, which callers can match on.
					if(jsonObject.getString("type").equals("CONFLICT"))
						throw new ApiException(jsonObject.getString("type"));
					// Checked after the sync time was stored, so an empty answer still records
					// updated_time.
					if(jsonObject.isNull("data")||jsonObject.getJSONArray("data").length()==0)
						throw new NoDataException();
					
					JSONArray jsonArray = jsonObject.getJSONArray("data");
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject json = jsonArray.getJSONObject(i);
						list.add(parseUser(json));
					}
					// Last page: an empty next sends the list inside NoMoreDataException.
					if("".equals(jsonObject.getJSONObject("paging").getString("next"))){
						throw new NoMoreDataException(list);
					}						
				}

			} catch (JSONException e) {
				if(e.getMessage().contains(APIManager.UNTERMINATED_ERROR)){
					VLog.e("ELRELIO", "JSONException ",e,context);
					throw new NoInternetConnectionException();
				}else
					throw new ApiException(e.getMessage());			
			}
		}
		return list;
	}
	
	public ArrayList<UserBean> getMutualContacts(String id,Bundle params) throws ApiException, UnauthorizedException, NoInternetConnectionException, NoMoreDataException, NoDataException, ContactsListHiddenException{
		
		// The session is checked before the request.
		SessionManager.getInstance(context).checkSession();
		
		// GET /{id}/mutual_contacts with params and no headers.
		APIResponseBean response = APIManager.getInstance(context).request("/"+id+"/mutual_contacts", APIManager.Method.GET, params, null, SettingsManager.getInstance(context).getMeTokenId());
        ArrayList<UserBean> list = new  ArrayList<UserBean>();
		try {
	
            if(response.isNetworkError()){
                throw new ApiException(response.getResponse());
            }else if(response.getResponseCode() == HttpURLConnection.HTTP_UNAUTHORIZED){
				throw new UnauthorizedException();
			}else if(response.getResponseCode() == HttpURLConnection.HTTP_FORBIDDEN){
				// 403 becomes ContactsListHiddenException, the same mapping getContacts uses.
				throw new ContactsListHiddenException();
			}
			
			JSONObject jsonObject = new JSONObject(response.getResponse());
            parseCounter(jsonObject);
            if(jsonObject.isNull("data")||jsonObject.getJSONArray("data").length()==0){
                throw new NoDataException();
            }
			JSONArray jsonArray = jsonObject.getJSONArray("data");
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject json = jsonArray.getJSONObject(i);
				UserBean userBean = parseUser(json);
				// Every entry is forced to distance 1, overriding the parsed value, so the filters
				// elsewhere that key on distance 1 treat them as contacts.
				userBean.setDistance(1);
				list.add(userBean);
			}
			if("".equals(jsonObject.getJSONObject("paging").getString("next"))){
				throw new NoMoreDataException(list);
			}
            // Returned only when another page exists.
            return list;
		} catch (JSONException e) {
			if(e.getMessage().contains(APIManager.UNTERMINATED_ERROR)){
				VLog.e("ELRELIO", "JSONException ",e,context);
				throw new NoInternetConnectionException();
			}else
				throw new ApiException(e.getMessage());			
		}
	}
	
	public ArrayList<UserBean> getAddressBookContacts()
	{
		
		// Queries the device's email data rows, so a contact appears once per stored address and
		// contacts without any address are not returned. Reading them needs the contacts
		// permission; without it the query throws SecurityException.
		Uri uri = ContactsContract.CommonDataKinds.Email.CONTENT_URI;
		// The projection names the columns by their ContactsContract strings: contact_id,
		// display_name, data1, which holds the address for email rows, and photo_id. They are read
		// back by index 0 to 3 below, so the order must not change.
		String[] projection = new String[]
				{
		        	"contact_id",
		            "display_name",		               
		            "data1",
		            "photo_id",                
		        };
		
		
		// Sorted by display name in the device locale's collation, so the list comes back in
		// alphabetical order.
		String sortOrder = "display_name COLLATE LOCALIZED ASC";
		Cursor cursor = context.getContentResolver().query(uri, projection,null, null, sortOrder);
		

		ArrayList<UserBean> addressBook;
		UserBean addressBookBean;
		
		// An empty cursor gives an empty list and skips the invitation lookup.
		if(cursor.getCount() == 0){
			addressBook = new ArrayList<UserBean>();
		}else{
			addressBook = new ArrayList<UserBean>();
			if (cursor.moveToFirst()) {
	            do {
	            	// A row is kept only with a non-empty address, a non-empty name, and a name
	            	// that differs from the address; for example a contact whose display name is
	            	// its own address is skipped.
	            	if(!StringUtils.isEmpty(cursor.getString(2))){ // check valid mail
		            	if(!StringUtils.isEmpty(cursor.getString(1))){   // check valid name
		            		if(!cursor.getString(1).equals(cursor.getString(2))){	            			//avoid name = mail	            			
			            		addressBookBean = new UserBean();
			            		// The id is the contact id as text; it is parsed back below to
			            		// build the photo URI by appending it to Contacts.CONTENT_URI.
			            		addressBookBean.setId(String.valueOf(cursor.getInt(0)));
			            		addressBookBean.setName(cursor.getString(1));
			            		addressBookBean.setMail1(cursor.getString(2));
			            		// hasPicture is true whenever photo_id is non-null; the picture
			            		// field then holds a contact URI string rather than a web address.
			            		addressBookBean.setHasPicture(cursor.getString(3)!=null);
				            	addressBookBean.setAddressBookBean(true);	
				            	addressBookBean.setPictureLarge(String.valueOf(ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, Long.parseLong(addressBookBean.getId()))));
				            	// Distance 5 is set on every address-book entry, the same value
				            	// getPendingRequests gives request senders.
				            	addressBookBean.setDistance(5);

				            	// The member's own entry is dropped by comparing with getLocalMe
				            	// through compareByMailAndName; getLocalMe is rebuilt from
				            	// settings for every kept row.
				            	if(!addressBookBean.compareByMailAndName(ContentManager.getInstance(context).getLocalMe())){
				            		addressBook.add(addressBookBean);
				            	}   
		            		}
		            	}
	            	}
	            } while (cursor.moveToNext());
	        }			
			
			// The invitations already sent come from DBManager and are copied into a new list
			// before matching.
			ArrayList<String> mailList = new ArrayList<String>(DBManager.getInstance(context).getInvitationsSent());
						
			for(int i=0;i<addressBook.size();i++){
				for(int j=0;j<mailList.size();j++){
					if(addressBook.get(i).getMail1().equals(mailList.get(j))){
						addressBook.get(i).setAddContactState(AddContactState.ALREADY_SEND);
					}
				}
			}
			
		}
		// The cursor is closed once, after either the empty or the filled branch.
		cursor.close();
		return addressBook;
		
	}
	
	public boolean confirmContactRequest(String requestId,Bundle params,Bundle headers,String onPageEvent)
			throws ApiException, UnauthorizedException,
			NoInternetConnectionException {
		
		// PUT /{requestId}, with no session check; the request id alone names the pending request.
		APIResponseBean response = APIManager.getInstance(context).request("/"+requestId, APIManager.Method.PUT, params, headers, SettingsManager.getInstance(context).getMeTokenId());
		try { 
            if(response.isNetworkError()){
                throw new ApiException(response.getResponse());
            }else if(response.getResponseCode() == HttpURLConnection.HTTP_UNAUTHORIZED){
				throw new UnauthorizedException();
			}else if(response.getResponseCode() == HttpURLConnection.HTTP_CREATED ||response.getResponseCode() == HttpURLConnection.HTTP_OK){
				JSONObject jsonObject = new JSONObject(response.getResponse());
				parseCounter(jsonObject);
				EventLogger.onActionEvent(context,"accepted_dcr",onPageEvent);
				return true;
			}else
            throw new ApiException(response.getResponse());

		} catch (JSONException e) {					
			if(e.getMessage().contains(APIManager.UNTERMINATED_ERROR)){
				VLog.e("ELRELIO", "JSONException ",e,context);
				throw new NoInternetConnectionException();
			}else
				throw new ApiException(e.getMessage());			
		}
				
	}
	
	public boolean deleteContactRequest(String requestId,Bundle params,Bundle headers,String onPageEvent)
			throws ApiException, UnauthorizedException,
			NoInternetConnectionException {
		
		// DELETE on the same /{requestId} path that confirmContactRequest answers with PUT; no
		// session check is made.
		APIResponseBean response = APIManager.getInstance(context).request("/"+requestId, APIManager.Method.DELETE, params, headers, SettingsManager.getInstance(context).getMeTokenId());
		try {
            if(response.isNetworkError()){
                throw new ApiException(response.getResponse());
            }else if(response.getResponseCode() == HttpURLConnection.HTTP_UNAUTHORIZED){
				throw new UnauthorizedException();
			}else if(response.getResponseCode() == HttpURLConnection.HTTP_CREATED ||response.getResponseCode() == HttpURLConnection.HTTP_OK){
				JSONObject jsonObject = new JSONObject(response.getResponse());
				parseCounter(jsonObject);
				// ignored_dcr is logged only after the body parsed on 200/201, so failures never
				// record it.
				EventLogger.onActionEvent(context,"ignored_dcr",onPageEvent);
				return true;
			}else
                throw new ApiException(response.getResponse());


		} catch (JSONException e) {			
			if(e.getMessage().contains(APIManager.UNTERMINATED_ERROR)){
				VLog.e("ELRELIO", "JSONException ",e,context);
				throw new NoInternetConnectionException();
			}else
				throw new ApiException(e.getMessage());
							
		}		
	}
	
	public ArrayList<InviteResponse> addContact(Bundle params,Bundle headers,String onPageEvent,int nbInvit, boolean isMail)
			throws ApiException, UnauthorizedException,
			NoInternetConnectionException {
		// The session is checked before the request is built.
		SessionManager.getInstance(context).checkSession();
        // auto_resolution is written into the caller's Bundle as the text true, so the caller's
        // params object is changed and must not be null.
        params.putString("auto_resolution",""+true);
		// POST /me/contacts serves both contact requests and mail invitations; isMail only changes
		// which event is logged below.
		APIResponseBean response = APIManager.getInstance(context).request("/me/contacts", APIManager.Method.POST, params, headers, SettingsManager.getInstance(context).getMeTokenId());
        ArrayList<InviteResponse> list = new ArrayList<InviteResponse>();
        InviteResponse bean;
		try {
			if(response.isNetworkError()){
                throw new ApiException(response.getResponse());
            }else if(response.getResponseCode() == HttpURLConnection.HTTP_UNAUTHORIZED){
				throw new UnauthorizedException();
			}
			
			// Statuses other than 401 are not tested, so any JSON body with a beans array is read
			// as a result.
			JSONObject jsonObject = new JSONObject(response.getResponse());
            parseCounter(jsonObject);
			// nbInvit events are logged, one per invitation the caller says it sent, whatever the
			// answer lists; for example nbInvit 3 with isMail false logs sent_dcr three times, and
			// nbInvit 0 logs nothing.
			for(int i=0;i<nbInvit;i++){
				if(!isMail)
					EventLogger.onActionEvent(context,"sent_dcr",onPageEvent);
				else 
					EventLogger.onActionEvent(context,"sent_invitation",onPageEvent);
			}
									
			// beans is required; each entry gives an InviteResponse whose type, key and id fall
			// back to empty strings when absent.
			JSONArray jsonArray = jsonObject.getJSONArray("beans");
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject json = jsonArray.getJSONObject(i);
				bean = new InviteResponse();
				bean.setType(json.optString("type"));
				bean.setKey(json.optString("key"));
				bean.setId(json.optString("id"));
				// optJSONArray returns null when "message" is missing; such a bean gets an empty
				// message.
				JSONArray messageArray = json.optJSONArray("message");
				// Only the first element of message is kept, and optString gives "" for an empty
				// array.
				bean.setMessage(messageArray != null ? messageArray.optString(0) : "");
				list.add(bean);
			}
								

		} catch (JSONException e) {
			if(e.getMessage().contains(APIManager.UNTERMINATED_ERROR)){
				VLog.e("ELRELIO", "JSONException ",e,context);
				throw new NoInternetConnectionException();
			}else
				throw new ApiException(e.getMessage());			
		}
		return list;
	}
	
	public boolean deleteContact(Bundle params)
			throws ApiException, UnauthorizedException,
			NoInternetConnectionException {

		// The session is checked before the delete.
		SessionManager.getInstance(context).checkSession();
		// DELETE /me/contacts, with the contact to remove named in params.
		APIResponseBean response = APIManager.getInstance(context).request("/me/contacts", APIManager.Method.DELETE, params, null, SettingsManager.getInstance(context).getMeTokenId());
		try {
            if(response.isNetworkError()){
                throw new ApiException(response.getResponse());
            }else if(response.getResponseCode() == HttpURLConnection.HTTP_UNAUTHORIZED){
				throw new UnauthorizedException();
			}else if(response.getResponseCode() == HttpURLConnection.HTTP_BAD_REQUEST){
				return true;
			}else if(response.getResponseCode() == HttpURLConnection.HTTP_CREATED ||response.getResponseCode() == HttpURLConnection.HTTP_OK){
				JSONObject jsonObject = new JSONObject(response.getResponse());
				parseCounter(jsonObject);
				EventLogger.onActionEvent(context,"deleted_contact");
				return true;
			}else
                throw new ApiException(response.getResponse());

		} catch (JSONException e) {
			if(e.getMessage().contains(APIManager.UNTERMINATED_ERROR)){
				VLog.e("ELRELIO", "JSONException ",e,context);
				throw new NoInternetConnectionException();
			}else
				throw new ApiException(e.getMessage());
										
		}
	}


    /**
     * *******************************************
     * VISITS
     * ********************************************
     */

    public VisitsBean getVisits(Bundle params)
            throws NoMoreDataException, ApiException, UnauthorizedException,
            NoInternetConnectionException, NoDataException {
        // The session is checked before the visits request.
        SessionManager.getInstance(this.context).checkSession();
        // GET /visits with params and no headers.
        APIResponseBean response = APIManager.getInstance(this.context).request(
                "/visits", APIManager.Method.GET, params, null,
                SettingsManager.getInstance(this.context).getMeTokenId());

        VisitsBean visitsBean = new VisitsBean();

        try {
            // throwing an exception if any problem occurred during the request
            // with Elrelio API
            if (response.isNetworkError()) {
                throw new ApiException(response.getResponse());
            } else if (response.getResponseCode() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                throw new UnauthorizedException();
            } else if (!(response.getResponseCode() == HttpURLConnection.HTTP_CREATED || response
                    .getResponseCode() == HttpURLConnection.HTTP_OK)) {
                // Statuses other than 200/201 and 401 are reported to EventLogger.onErrorEvent
                // with the body and code before ApiException.
                EventLogger.onErrorEvent(this.context, "get_visits",
                        response.getResponse(), response.getResponseCode());
                throw new ApiException(response.getResponse());
            }

            // building Json Object with result of the request
            JSONObject jsonObject = new JSONObject(response.getResponse());

            // parseCounter runs before the emptiness test, so it sees even an answer with no
            // visits.
            parseCounter(jsonObject);

            // throwing an exception if no data
            if (jsonObject.isNull("data")
                    || jsonObject.getJSONArray("data").length() == 0) {
                throw new NoDataException();
            }

            // count_string must hold a number: unlike getUserSearch, a NumberFormatException from
            // parseInt is not caught here and leaves the method as that exception.
            int totalCount = Integer.parseInt(jsonObject
                    .getString("count_string"));
            visitsBean.setTotalCount(totalCount);

            // count_since_last_call is optional and becomes 0 when absent.
            int countSinceLastCall = jsonObject.optInt("count_since_last_call");
            visitsBean.setCountSinceLastCall(countSinceLastCall);

            // The evolution of the visits, in percent, from its own call.
            int evolution = getStatsVisitsEvolution(null);
            // The evolution read just above is a second request made on every page, returning 0
            // when its body cannot be read; it is only made after data proved non-empty.
            visitsBean.setEvolution(evolution);

            // building data
            JSONArray jsonArray = jsonObject.getJSONArray("data");

            ArrayList<VisitBean> list = new ArrayList<>();

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject json = jsonArray.getJSONObject(i);

                // VisitBean === each visit ======> array named "data"
                VisitBean bean = new VisitBean();
                // last_visit_date and view_count are required on each visit; a visit missing
                // either fails the whole page as ApiException.
                bean.setLastUpdate(json.getString("last_visit_date"));
                bean.setViewCount(json.getInt("view_count"));
                bean.setHeadline(json.optString("headline"));

                // visitor object of each visit, named "visitor"
                JSONObject jsonVisitor = json.getJSONObject("visitor");
                // The visitor object and its name are required; the other visitor fields fall back
                // to empty strings, 0 or false.
                bean.setId(jsonVisitor.optString("id"));
                bean.setDistance(jsonVisitor.optInt("distance"));
                bean.setName(jsonVisitor.getString("name"));
                bean.setFirstName(jsonVisitor.optString("first_name"));
                bean.setLastName(jsonVisitor.optString("last_name"));
                bean.setPictureLarge(jsonVisitor.optString("picture_large"));
                bean.setGender(jsonVisitor.optString("gender"));
                bean.setHasPicture(jsonVisitor.optBoolean("has_picture"));
                bean.setRecruiter(jsonVisitor.optBoolean("is_recruiter"));
                bean.setCompany(jsonVisitor.optString("company"));
                // adding to list
                list.add(bean);
            }

            // creating List<VisitBean> and embedding in VisitsBean
            visitsBean.setVisits(list);

            // checking next
            JSONObject jsonObjectPaging = jsonObject.getJSONObject("paging");
            // An empty "next" means the last page: the page just parsed travels inside
            // NoMoreDataException with the three counts, so callers must read the data from the
            // exception rather than from a return value. A missing "next" key throws JSONException
            // instead and ends as ApiException.
            if ("".equals(jsonObjectPaging.getString("next"))) {
                throw new NoMoreDataException(list, totalCount,
                        countSinceLastCall, evolution);
            }

            // Returned only when another page exists; the bean then carries the three counts and
            // the list.
            return visitsBean;
        } catch (JSONException e) {
            if (e.getMessage().contains(APIManager.UNTERMINATED_ERROR)) {
                VLog.e("ELRELIO", "JSONException ", e, this.context);
                throw new NoInternetConnectionException();
            }
            throw new ApiException(e.getMessage());
        }
    }

    /**
     * *******************************************
     * HOMEPAGE (DASHBOARD)
     * ********************************************
     */

    public DashBoardBean getDashBoardCache(Bundle params)
            throws NoInternetConnectionException,
            UnauthorizedException, ApiException {
        // Reads the last body getDashBoard stored under the dashboard path; params play no part in
        // the lookup, and no request is made.
        String response = DBManager.getInstance(this.context)
                .getQueryCache("/user/dashboard");
        DashBoardBean beans = null;
        // With nothing cached the method returns null rather than an empty bean, so callers must
        // handle null before the first successful getDashBoard.
        if (response != null) {
            // The cached text is parsed again on every call; a parse failure throws ApiException,
            // as for a live answer.
            beans = parseDashBoard(response);
        }
        return beans;
    }

    public void getDashBoard(Bundle params)
            throws NoInternetConnectionException,
            UnauthorizedException, ApiException {
        // The session is checked before the dashboard request.
        SessionManager.getInstance(this.context).checkSession();
        // POST /user/dashboard. The method returns nothing, so callers read the result through
        // getDashBoardCache afterwards.
        APIResponseBean response = APIManager.getInstance(this.context).request(
                "/user/dashboard", APIManager.Method.POST, params, null,
                SettingsManager.getInstance(this.context).getMeTokenId());
        // Only network errors, 401, 400 and 404 are rejected; any other status with a parseable
        // body is cached like a success.
        if (response.isNetworkError()) {
            VLog.e("ELRELIO", "getDashBoard isNetworkError", this.context);
            throw new ApiException(response.getResponse());
        } else if (response.getResponseCode() == HttpURLConnection.HTTP_UNAUTHORIZED) {
            VLog.e("ELRELIO", "getDashBoard HttpURLConnection.HTTP_UNAUTHORIZED",
                    this.context);
            throw new UnauthorizedException();
        } else if (response.getResponseCode() == HttpURLConnection.HTTP_BAD_REQUEST) {
            VLog.e("ELRELIO", "getDashBoard HttpURLConnection.HTTP_BAD_REQUEST",
                    this.context);
            throw new ApiException(response.getResponse());
        } else if (response.getResponseCode() == HttpURLConnection.HTTP_NOT_FOUND) {
            VLog.e("ELRELIO", "getDashBoard HttpURLConnection.HTTP_NOT_FOUND",
                    this.context);
            throw new ApiException(response.getResponse());
        }

        // The body is parsed and the bean dropped: a body that fails parseDashBoard throws before
        // insertQueryCache, so the cache only ever receives bodies that parse.
        parseDashBoard(response.getResponse());
        // The raw text is cached rather than the bean, which is why getDashBoardCache parses it
        // again each time.
        DBManager.getInstance(this.context).insertQueryCache("/user/dashboard",
                response.getResponse());
    }

    public DashBoardBean parseDashBoard(String response)
            throws NoInternetConnectionException,
            UnauthorizedException, ApiException {
        // Every section is optional: has() guards each one, so a body with none of them gives an
        // empty bean, and keys not listed here are ignored.
        DashBoardBean dashBoardBean = new DashBoardBean();
        try {
            JSONObject jsonObject = new JSONObject(response);
            // A present key whose value is not an object throws JSONException, logged and rethrown
            // below as ApiException, which discards the sections parsed so far.
            if (jsonObject.has("counts")) {
                JSONObject jsonObjectCount = jsonObject.getJSONObject("counts");
                parseDashboardCounts(jsonObjectCount, dashBoardBean);
            }

            if (jsonObject.has("potentialContacts")) {
                JSONObject jsonObjectPortentialContacts = jsonObject
                        .getJSONObject("potentialContacts");
                dashBoardBean
                        .setPotentialContacts(parseDashboardUserList(jsonObjectPortentialContacts));

                // The has-more flag is set only when paging exists, true when next is a non-empty
                // string; without paging it keeps the bean's default.
                if (jsonObject.getJSONObject("potentialContacts").has("paging"))
                    dashBoardBean
                            .setPotentialContactsHasMoreData(!StringUtils
                                    .isEmpty(jsonObject
                                            .getJSONObject("potentialContacts")
                                            .getJSONObject("paging")
                                            .optString("next")));
            }

            if (jsonObject.has("recentContacts")) {
                JSONObject jsonObjectRecentContacts = jsonObject
                        .getJSONObject("recentContacts");
                dashBoardBean
                        .setRecentContacts(parseDashboardUserList(jsonObjectRecentContacts));
            }

            if (jsonObject.has("recentVisits")) {
                JSONObject jsonObjectRecentContacts = jsonObject
                        .getJSONObject("recentVisits");
                dashBoardBean
                        .setRecentVisits(parseDashboardUserList(jsonObjectRecentContacts));
            }

            if (jsonObject.has("jobsYouMayWant")) {
                JSONObject jsonObjectJYMW = jsonObject
                        .getJSONObject("jobsYouMayWant");
                dashBoardBean.setJobsYouMayWant(parseDashboardJYMW(jsonObjectJYMW));
            }

            // Companies to follow and hiring companies share parseDashboardCYMW and differ only in
            // the setter that receives them.
            if (jsonObject.has("companiesYouMayWantToFollow")) {
                JSONObject jsonObjectCYMWFollow = jsonObject
                        .getJSONObject("companiesYouMayWantToFollow");
                dashBoardBean
                        .setCompanyYouMayWant(parseDashboardCYMW(jsonObjectCYMWFollow));
            }

            if (jsonObject.has("suggestedSkills")) {
                JSONObject jsonObjectSuggestedSkill = jsonObject
                        .getJSONObject("suggestedSkills");
                dashBoardBean
                        .setSuggestedSkills(parseDashboardSuggestedSkill(jsonObjectSuggestedSkill));
            }

            if (jsonObject.has("smartNews")) {
                JSONObject jsonObjectSmartNews = jsonObject
                        .getJSONObject("smartNews");
                dashBoardBean.setSmartnews(parseDashboardSmartNews(jsonObjectSmartNews));
            }

            if (jsonObject.has("formerColleagues")) {
                JSONObject jsonObjectformerColleagues = jsonObject
                        .getJSONObject("formerColleagues");
                dashBoardBean
                        .setFormerColleagues(parseformerColleagues(jsonObjectformerColleagues));
            }

            if (jsonObject.has("formerSchoolmates")) {
                JSONObject jsonObjectformerSchoolmates = jsonObject
                        .getJSONObject("formerSchoolmates");
                dashBoardBean
                        .setFormerSchoolMates(parseformerSchoolmates(jsonObjectformerSchoolmates));
            }

            if (jsonObject.has("funFacts")) {
                JSONObject jsonObjectFunFacts = jsonObject
                        .getJSONObject("funFacts");
                dashBoardBean
                        .setFunFacts(parseDashboardFunFact(jsonObjectFunFacts));
            }

            if (jsonObject.has("careerUpdates")) {
                JSONObject jsonObjectCareerUpdates = jsonObject
                        .getJSONObject("careerUpdates");
                dashBoardBean
                        .setCareerUpdates(parseDashboardCareerUpdate(jsonObjectCareerUpdates));
            }

            if (jsonObject.has("hiringCompanies")) {
                JSONObject jsonObjectCYMW = jsonObject
                        .getJSONObject("hiringCompanies");
                dashBoardBean
                        .setHiringCompany(parseDashboardCYMW(jsonObjectCYMW));
            }

            // homeNewsfeed and newConnections both go through parseDashboardOtherNetworkUpdate
            // into separate fields of the bean.
            if (jsonObject.has("homeNewsfeed")) {
                JSONObject jsonObjectOtherNetworkUpdate = jsonObject
                        .getJSONObject("homeNewsfeed");
                dashBoardBean
                        .setOtherNetworkUpdate(parseDashboardOtherNetworkUpdate(jsonObjectOtherNetworkUpdate));
            }

            if (jsonObject.has("newConnections")) {
                JSONObject jsonObjectOtherNetworkUpdate = jsonObject
                        .getJSONObject("newConnections");
                dashBoardBean.setNewConnections(parseDashboardOtherNetworkUpdate(jsonObjectOtherNetworkUpdate));
            }

        } catch (JSONException e) {
            // The error is logged before it is wrapped, so the cause stays in the logs even though
            // the caller only gets the message.
            VLog.e("ELRELIO", "parseDashBoard", e, this.context);
            throw new ApiException(e.getMessage());
        }
        return dashBoardBean;
    }

    /**
     * *******************************************
     * ME CAREER
     * ********************************************
     */
    public ArrayList<CareerBean> getCareer(Bundle params, boolean isMine)
            throws ApiException, UnauthorizedException,
            NoInternetConnectionException {
        // The session is checked before the career request.
        SessionManager.getInstance(this.context).checkSession();
        // GET /me/career; isMine only chooses whether entries with the same company name are
        // collapsed.
        APIResponseBean response = APIManager.getInstance(this.context).request(
                "/me/career", APIManager.Method.GET, params, null,
                SettingsManager.getInstance(this.context).getMeTokenId());

        ArrayList<CareerBean> list = new ArrayList<>();
        try {
            // throwing an exception if any problem occurred during the request
            // with Elrelio API
            if (response.isNetworkError()) {
                throw new ApiException(response.getResponse());
            } else if (response.getResponseCode() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                throw new UnauthorizedException();
            }

            // building Json Object with result of the request
            JSONObject jsonObject = new JSONObject(response.getResponse());

            parseCounter(jsonObject);

            // building Json array with content of data in the JSO
            JSONArray jsonArray = jsonObject.getJSONArray("data");

            // data is required and may be empty, which returns an empty list rather than
            // NoDataException.
            HashMap<String, CareerBean> deduplicator = null;
            if (isMine) {
                deduplicator = new HashMap<>();
            }

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject json = jsonArray.getJSONObject(i);
                // CareerBean === each career ====> object of array
                // encapsulated under "data"
                CareerBean bean = parseCareer(json);
                if (isMine) {
                    // HashMap.put returns the previous value for the name, so the first career per
                    // company enters the list and later ones only replace the map entry; for
                    // example [A 2015, B, A 2012] returns [A 2015, B]. Careers whose company names
                    // are all null also collapse into one.
                    if (deduplicator.put(bean.getCompanyName(), bean) == null) {
                        // we put it in the list only if it was not already
                        list.add(bean);
                    }
                } else {
                    list.add(bean);
                }
            }

            // No paging is read, so the whole career list comes in one answer.
            return list;
        } catch (JSONException e) {
            if (e.getMessage().contains(APIManager.UNTERMINATED_ERROR)) {
                VLog.e("ELRELIO", "JSONException ", e, this.context);
                throw new NoInternetConnectionException();
            }
            throw new ApiException(e.getMessage());
        }
    }

    /**
     * *******************************************
     * COMPANY DEPARTMENTS LIST
     * ********************************************
     */
    public ArrayList<CompanyDepartmentBean> getCompanyDepartments(
            Bundle params) throws ApiException, UnauthorizedException,
            NoInternetConnectionException {
        SessionManager.getInstance(this.context).checkSession();
        // GET /companydepartment/list with the caller's params.
        APIResponseBean response = APIManager.getInstance(this.context).request(
                "/companydepartment/list", APIManager.Method.GET, params, null,
                SettingsManager.getInstance(this.context).getMeTokenId());

        ArrayList<CompanyDepartmentBean> list = new ArrayList<>();

        try {
            // throwing an exception if any problem occurred during the request
            // with Elrelio API
            if (response.isNetworkError()) {
                throw new ApiException(response.getResponse());
            } else if (response.getResponseCode() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                throw new UnauthorizedException();
            }

            // building Json Object with result of the request
            JSONObject jsonObject = new JSONObject(response.getResponse());

            parseCounter(jsonObject);

            // building Json array with content of data in the JSO
            JSONArray jsonArray = jsonObject.getJSONArray("data");

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject json = jsonArray.getJSONObject(i);
                // id and name are both required on each entry; one incomplete entry fails the
                // whole list as ApiException.
                CompanyDepartmentBean bean = new CompanyDepartmentBean(
                        json.getString("id"), json.getString("name"));
                // adding to list
                list.add(bean);
            }

            // An empty data array returns an empty list; a missing one is ApiException.
            return list;
        } catch (JSONException e) {
            if (e.getMessage().contains(APIManager.UNTERMINATED_ERROR)) {
                VLog.e("ELRELIO", "JSONException ", e, this.context);
                throw new NoInternetConnectionException();
            }
            throw new ApiException(e.getMessage());
        }
    }

    /**
     * *******************************************
     * COMPANY INDUSTRIES LIST
     * ********************************************
     */
    public ArrayList<CheckedKeyValueBean> getCompanyIndustries(Bundle params)
            throws ApiException, UnauthorizedException,
            NoInternetConnectionException {
        SessionManager.getInstance(this.context).checkSession();
        // GET /companyindustry/list with the caller's params.
        APIResponseBean response = APIManager.getInstance(this.context).request(
                "/companyindustry/list", APIManager.Method.GET, params, null,
                SettingsManager.getInstance(this.context).getMeTokenId());

        ArrayList<CheckedKeyValueBean> list = new ArrayList<>();

        try {
            // throwing an exception if any problem occurred during the request
            // with Elrelio API
            if (response.isNetworkError()) {
                throw new ApiException(response.getResponse());
            } else if (response.getResponseCode() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                throw new UnauthorizedException();
            }

            // building Json Object with result of the request
            JSONObject jsonObject = new JSONObject(response.getResponse());

            parseCounter(jsonObject);

            // building Json array with content of data in the JSO
            JSONArray jsonArray = jsonObject.getJSONArray("data");

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject json = jsonArray.getJSONObject(i);
                // Each industry becomes a CheckedKeyValueBean built from its required id and name.
                CheckedKeyValueBean bean = new CheckedKeyValueBean(
                        json.getString("id"), json.getString("name"));
                // adding to list
                list.add(bean);
            }

            return list;
        } catch (JSONException e) {
            if (e.getMessage().contains(APIManager.UNTERMINATED_ERROR)) {
                VLog.e("ELRELIO", "JSONException ", e, this.context);
                throw new NoInternetConnectionException();
            }
            throw new ApiException(e.getMessage());
        }
    }


    /**
     * *******************************************
     * ME EDUCATION
     * ********************************************
     */
    public ArrayList<EducationBean> getEducation(Bundle params, boolean isMine)
            throws ApiException, UnauthorizedException,
            NoInternetConnectionException {
        SessionManager.getInstance(this.context).checkSession();
        // GET /me/education; isMine only chooses whether entries with the same school name are
        // collapsed.
        APIResponseBean response = APIManager.getInstance(this.context).request(
                "/me/education", APIManager.Method.GET, params, null,
                SettingsManager.getInstance(this.context).getMeTokenId());

        ArrayList<EducationBean> list = new ArrayList<>();
        try {
            // throwing an exception if any problem occurred during the request
            // with Elrelio API
            if (response.isNetworkError()) {
                throw new ApiException(response.getResponse());
            } else if (response.getResponseCode() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                throw new UnauthorizedException();
            }

            // building Json Object with result of the request
            JSONObject jsonObject = new JSONObject(response.getResponse());

            parseCounter(jsonObject);

            // building Json array with content of data in the JSO
            JSONArray jsonArray = jsonObject.getJSONArray("data");
            HashMap<String, EducationBean> deduplicator = null;

            if (isMine) {
                deduplicator = new HashMap<>();
            }

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject json = jsonArray.getJSONObject(i);
                // EducationBean === each education ====> object of array
                // encapsulated under "data"
                EducationBean bean = parseEducation(json);

                if (isMine) {
                    // Duplicates are collapsed by school name exactly as getCareer collapses by
                    // company name: the first entry stays in the list and the map keeps the last.
                    if (deduplicator.put(bean.getSchoolName(), bean) == null) {
                        // we put it in the list only if it was not already
                        list.add(bean);
                    }
                } else {
                    list.add(bean);
                }

            }

            return list;
        } catch (JSONException e) {

            if (e.getMessage().contains(APIManager.UNTERMINATED_ERROR)) {
                VLog.e("ELRELIO", "JSONException ", e, this.context);
                throw new NoInternetConnectionException();
            }
            throw new ApiException(e.getMessage());
        }
    }

    /**
     * *******************************************
     * SCHOOL ORGANIZATION
     * ********************************************
     */

    public ArrayList<SchoolBean> getSchoolOrganizations(Bundle params)
            throws ApiException, UnauthorizedException,
            NoInternetConnectionException {
        SessionManager.getInstance(this.context).checkSession();
        // GET /search/schoolorganization. The whole data array is parsed with no paging, and an
        // empty one returns an empty list.
        APIResponseBean response = APIManager.getInstance(this.context).request(
                "/search/schoolorganization", APIManager.Method.GET, params,
                null,
                SettingsManager.getInstance(this.context).getMeTokenId());

        ArrayList<SchoolBean> list = new ArrayList<>();
        try {
            // throwing an exception if any problem occurred during the request
            // with Elrelio API
            if (response.isNetworkError()) {
                throw new ApiException(response.getResponse());
            } else if (response.getResponseCode() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                throw new UnauthorizedException();
            }

            // building Json Object with result of the request
            JSONObject jsonObject = new JSONObject(response.getResponse());

            parseCounter(jsonObject);

            // building Json array with content of data in the JSO
            JSONArray jsonArray = jsonObject.getJSONArray("data");

            for (int i = 0; i < jsonArray.length(); i++) {
                list.add(parseSchool(jsonArray.getJSONObject(i)));
            }

            return list;
        } catch (JSONException e) {
            if (e.getMessage().contains(APIManager.UNTERMINATED_ERROR)) {
                VLog.e("ELRELIO", "JSONException ", e, this.context);
                throw new NoInternetConnectionException();
            }
            throw new ApiException(e.getMessage());
        }
    }

    /**
     * *******************************************
     * SCHOOLS
     * ********************************************
     */

    public ArrayList<SchoolBean> getSchools(String schoolOrganizationId,
                                            Bundle params) throws ApiException, UnauthorizedException,
            NoInternetConnectionException {
        SessionManager.getInstance(this.context).checkSession();
        // GET /{schoolOrganizationId}/schools; for example org42 gives /org42/schools.
        APIResponseBean response = APIManager.getInstance(this.context).request(
                "/" + schoolOrganizationId + "/schools",
                APIManager.Method.GET, params, null,
                SettingsManager.getInstance(this.context).getMeTokenId());

        ArrayList<SchoolBean> list = new ArrayList<>();

        try {
            // throwing an exception if any problem occurred during the request
            // with Elrelio API
            if (response.isNetworkError()) {
                throw new ApiException(response.getResponse());
            } else if (response.getResponseCode() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                throw new UnauthorizedException();
            }

            // building Json Object with result of the request
            JSONObject jsonObject = new JSONObject(response.getResponse());

            parseCounter(jsonObject);

            // building Json array with content of data in the JSO
            JSONArray jsonArray = jsonObject.getJSONArray("data");

            for (int i = 0; i < jsonArray.length(); i++) {
                // Each school goes through parseSchool; an empty array returns an empty list with
                // no paging.
                list.add(parseSchool(jsonArray.getJSONObject(i)));
            }

            return list;
        } catch (JSONException e) {
            if (e.getMessage().contains(APIManager.UNTERMINATED_ERROR)) {
                VLog.e("ELRELIO", "JSONException ", e, this.context);
                throw new NoInternetConnectionException();
            }
            throw new ApiException(e.getMessage());
        }
    }

    /**
     * *******************************************
     * COMPANY EMPLOYEES LIST
     * ********************************************
     */
    public ArrayList<UserBean> getCompanyContacts(String companyId,
                                                  Bundle params) throws NoMoreDataException, ApiException,
            UnauthorizedException, NoInternetConnectionException,
            NoDataException {
        SessionManager.getInstance(this.context).checkSession();
        // GET /{companyId}/employees with params, paged like the other member lists.
        APIResponseBean response = APIManager.getInstance(this.context).request(
                "/" + companyId + "/employees", APIManager.Method.GET, params,
                null,
                SettingsManager.getInstance(this.context).getMeTokenId());
        ArrayList<UserBean> list = new ArrayList<>();

        try {
            // throwing an exception if any problem occurred during the request
            // with Elrelio API
            if (response.isNetworkError()) {
                throw new ApiException(response.getResponse());
            } else if (response.getResponseCode() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                throw new UnauthorizedException();
            }

            // building Json Object with result of the request
            JSONObject jsonObject = new JSONObject(response.getResponse());
            parseCounter(jsonObject);
            // throwing an exception if no data
            if (jsonObject.isNull("data")
                    || jsonObject.getJSONArray("data").length() == 0) {
                throw new NoDataException();
            }

            // building data
            JSONArray jsonArray = jsonObject.getJSONArray("data");

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject json = jsonArray.getJSONObject(i);
                UserBean userBean = parseUser(json);
                // adding to list
                list.add(userBean);
            }

            // checking next data if any
            JSONObject jsonObjectPaging = jsonObject.getJSONObject("paging");
            // An empty next sends the page inside NoMoreDataException.
            if ("".equals(jsonObjectPaging.getString("next"))) {
                throw new NoMoreDataException(list);
            }

            return list;
        } catch (JSONException e) {
            // Every JSONException here becomes ApiException; an unterminated body is not turned
            // into NoInternetConnectionException as in most other methods.
            throw new ApiException(e.getMessage());
        }
    }


	public ArrayList<ContactCardBean> getContactCards(String profileID, Bundle params) throws ApiException, UnauthorizedException, NoInternetConnectionException {
		SessionManager.getInstance(context).checkSession();
		// GET /{profileID}/contact_cards. data is required, and an empty array gives an empty
		// list.
		APIResponseBean response = APIManager.getInstance(context).request("/" + profileID + "/contact_cards", APIManager.Method.GET, params, null, SettingsManager.getInstance(context).getMeTokenId());

		ArrayList<ContactCardBean> contactCards = new ArrayList<ContactCardBean>();
		try {
			if (response.isNetworkError()) {
				throw new ApiException(response.getResponse());
			} else if (response.getResponseCode() == HttpURLConnection.HTTP_UNAUTHORIZED) {
				throw new UnauthorizedException();
			}
			JSONObject jsonObject = new JSONObject(response.getResponse());

			parseCounter(jsonObject);
			JSONArray jsonArray = jsonObject.getJSONArray("data");
			for (int j = 0; j < jsonArray.length(); j++) {
				contactCards.add(parseContactCardItem(jsonArray.getJSONObject(j)));
			}
		} catch (JSONException e) {
			if (e.getMessage().contains(APIManager.UNTERMINATED_ERROR)) {
				VLog.e("ELRELIO", "JSONException ", e, context);
				throw new NoInternetConnectionException();
			} else {
				throw new ApiException(e.getMessage());
			}
		}

		// Old contact images are removed only after the cards parsed, because any exception above
		// leaves the method before this call.
		FileManager.deleteDeprecatedContactImages();

		return contactCards;
	}

	public ArrayList<UserBean> getPotentialContacts(Bundle params, Bundle headers) throws NoMoreDataException, ApiException, UnauthorizedException, NoInternetConnectionException, NoDataException {
		SessionManager.getInstance(context).checkSession();
		// GET /me/potential_contacts with params and headers.
		APIResponseBean response = APIManager.getInstance(context).request("/me/potential_contacts", APIManager.Method.GET, params, headers, SettingsManager.getInstance(context).getMeTokenId());

		ArrayList<UserBean> potentialContacts = new ArrayList<UserBean>();
		try {
			if (response.isNetworkError()) {
				throw new ApiException(response.getResponse());
			} else if (response.getResponseCode() == HttpURLConnection.HTTP_UNAUTHORIZED) {
				throw new UnauthorizedException();
			} else if (response.getResponseCode() == HttpURLConnection.HTTP_CREATED || response.getResponseCode() == HttpURLConnection.HTTP_OK) {
				//Continue
			} else {
				// Unexpected statuses go to onErrorEvent under get_potential_contacts before
				// ApiException.
				EventLogger.onErrorEvent(context, "get_potential_contacts", response.getResponse(), response.getResponseCode());
				throw new ApiException(response.getResponse());
			}

			JSONObject jsonObject = new JSONObject(response.getResponse());
			parseCounter(jsonObject);
			if (jsonObject.isNull("data") || jsonObject.getJSONArray("data").length() == 0) {
				throw new NoDataException();
			}
			JSONArray jsonArray = jsonObject.getJSONArray("data");
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject jsonUser = jsonArray.getJSONObject(i);
				UserBean user = parseUser(jsonUser);
				potentialContacts.add(user);
			}

			if ("".equals(jsonObject.getJSONObject("paging").getString("next"))) { // There is no more contacts
				throw new NoMoreDataException(potentialContacts);
			} else {
				// Returned only when another page exists.
				return potentialContacts;
			}
		} catch (JSONException e) {
			if (e.getMessage().contains(APIManager.UNTERMINATED_ERROR)) {
				VLog.e("ELRELIO", "JSONException ", e, context);
				throw new NoInternetConnectionException();
			} else {
				throw new ApiException(e.getMessage());
			}
 		}
	}

	public String getDirectionTime(Bundle params) throws ApiException {
		SessionManager.getInstance(context).checkSession();
		// The directions address is absolute, so connect is used instead of request and the token
		// argument is null; the query fields come from params.
		String DIRECTION_API = "http://maps.googleapis.com/maps/api/directions/json?";
		APIResponseBean response = APIManager.getInstance(context).connect(DIRECTION_API, APIManager.Method.GET, null, params, null);

		try {
			JSONObject jsonObject = new JSONObject(response.getResponse());
			// Takes the first route's first leg and returns its duration text as given. An empty
			// routes or legs array throws JSONException, which becomes ApiException; the
			// network-error flag is not checked.
			return jsonObject.getJSONArray("routes").getJSONObject(0).getJSONArray("legs").getJSONObject(0).getJSONObject("duration").getString("text");
		} catch (JSONException e) {
			throw new ApiException(e.getMessage());
		}
 	}

	public StatsBean getStatsNetwork(Bundle params) throws ApiException, NoInternetConnectionException, NoDataException, UnauthorizedException, NotEnoughDataException, DataNotReadyException {
		SessionManager.getInstance(context).checkSession();
		// GET /stats/home/dashboard. Besides 401, two statuses have their own exceptions: 412 is
		// NotEnoughDataException and 404 DataNotReadyException; other non-2xx statuses are logged
		// and then ApiException.
		APIResponseBean response = APIManager.getInstance(context).request("/stats/home/dashboard", APIManager.Method.GET, params, null, SettingsManager.getInstance(context).getMeTokenId());

		if (response.isNetworkError()) {
			throw new ApiException(response.getResponse());
		} else if (response.getResponseCode() == HttpURLConnection.HTTP_UNAUTHORIZED) {
			throw new UnauthorizedException();
		} else if (response.getResponseCode() == HttpURLConnection.HTTP_PRECON_FAILED) {
			throw new NotEnoughDataException();
		} else if (response.getResponseCode() == HttpURLConnection.HTTP_NOT_FOUND) {
			throw new DataNotReadyException();
		} else if (response.getResponseCode() == HttpURLConnection.HTTP_CREATED || response.getResponseCode() == HttpURLConnection.HTTP_OK) {
			//Continue
		} else {
			EventLogger.onErrorEvent(context, "get_stats_network_evolution", response.getResponse(), response.getResponseCode());
			throw new ApiException(response.getResponse());
		}

		// parseStats receives the whole response bean, not a parsed object, and parseCounter is
		// not called for this answer.
		return parseStats(response);
	}

	public StatsBean getStatsVisits(Bundle params) throws ApiException, NoInternetConnectionException, NoDataException, UnauthorizedException, NotEnoughDataException, DataNotReadyException {
		SessionManager.getInstance(context).checkSession();
		// GET /stats/me/visits/history, with the same status mapping as getStatsNetwork but logged
		// under its own event name.
		APIResponseBean response = APIManager.getInstance(context).request("/stats/me/visits/history", APIManager.Method.GET, params, null, SettingsManager.getInstance(context).getMeTokenId());

		if (response.isNetworkError()) {
			throw new ApiException(response.getResponse());
		} else if (response.getResponseCode() == HttpURLConnection.HTTP_UNAUTHORIZED) {
			throw new UnauthorizedException();
		} else if (response.getResponseCode() == HttpURLConnection.HTTP_PRECON_FAILED) {
			throw new NotEnoughDataException();
		} else if (response.getResponseCode() == HttpURLConnection.HTTP_NOT_FOUND) {
			throw new DataNotReadyException();
		} else if (response.getResponseCode() == HttpURLConnection.HTTP_CREATED || response.getResponseCode() == HttpURLConnection.HTTP_OK) {
			//Continue
		} else {
			EventLogger.onErrorEvent(context, "get_stats_visits_history", response.getResponse(), response.getResponseCode());
			throw new ApiException(response.getResponse());
		}

		return parseStats(response);
	}

	public Integer getStatsVisitsEvolution(Bundle params) throws ApiException, NoInternetConnectionException {
		SessionManager.getInstance(context).checkSession();
		// GET /stats/me/visits/evolution. Neither the network flag nor the status is examined; the
		// body is read directly.
		APIResponseBean response = APIManager.getInstance(context).request("/stats/me/visits/evolution", APIManager.Method.GET, params, null, SettingsManager.getInstance(context).getMeTokenId());
		Integer percent = 0;

		try {
			// percent must be an int in the root object; getVisits calls this with null params on
			// every page.
			percent = new JSONObject(response.getResponse()).getInt("percent");
		} catch (JSONException e) {
			// Falls back to 0 when the response can't be read
		}

		return percent;
	}

	public FunFactBean getFunFact() throws ApiException, NoInternetConnectionException {
		if (SettingsManager.getInstance(this.context).getMeTokenId() != null) { // Getting fact only if the user is authenticated
			SessionManager.getInstance(this.context).checkSession();

			// No query params are sent; only the language header is set.
			Bundle params = null;

			Bundle headers = new Bundle();
			// Accept-Language comes from LocaleUtils, so the request states the device's language
			// code.
			headers.putString("Accept-Language", LocaleUtils.getLanguageCode(context));

			APIResponseBean response = APIManager.getInstance(this.context).request("/fun_facts", APIManager.Method.GET, params, headers, SettingsManager.getInstance(this.context).getMeTokenId());

			try {
				JSONObject jsonObject = new JSONObject(response.getResponse());

				JSONArray jsonArray = jsonObject.getJSONArray("data");

				// An empty data array, like a missing token, ends with null, so callers must check
				// for null.
				if (jsonArray.length() != 0) {
					// One fact is chosen at random with equal weight: with three facts, nextInt(3)
					// returns 0, 1 or 2.
					int i = new Random().nextInt(jsonArray.length());

					String funFactHtml = jsonArray.getString(i);
					// Each fact is an HTML string: the text between <H1> and </H1> and the text
					// between <H2> and </H2> give the bean's two parts, found by StringUtils with
					// those exact uppercase tags.
					return new FunFactBean(StringUtils.getStringFromHTMLTag(funFactHtml, "<H1>", "</H1>"), StringUtils.getStringFromHTMLTag(funFactHtml, "<H2>", "</H2>"));
				}
			} catch (JSONException e) {
				throw new ApiException(e.getMessage());
			}
		}
		return null;
	}

	public RequestsBean getPendingRequests(Bundle params) throws NoMoreDataException, ApiException, UnauthorizedException, NoInternetConnectionException, NoDataException {
		SessionManager.getInstance(context).checkSession();
		// GET /me/pending_requests with params.
		APIResponseBean response = APIManager.getInstance(context).request("/me/pending_requests", APIManager.Method.GET, params, null, SettingsManager.getInstance(context).getMeTokenId());

		RequestsBean requestsBean = new RequestsBean();
		try {
			if (response.isNetworkError()) {
				throw new ApiException(response.getResponse());
			} else if (response.getResponseCode() == HttpURLConnection.HTTP_UNAUTHORIZED) {
				throw new UnauthorizedException();
			}

			JSONObject jsonObject = new JSONObject(response.getResponse());
			parseCounter(jsonObject);
			if (jsonObject.isNull("data") || jsonObject.getJSONArray("data").length() == 0) {
				throw new NoDataException();
			}
			// total_count is required as an int and becomes the bean's total.
			int totalCount = jsonObject.getInt("total_count");
			requestsBean.setTotalCount(totalCount);
			JSONArray jsonArray = jsonObject.getJSONArray("data");
			ArrayList<UserBean> users = new ArrayList<UserBean>();
			for (int i = 0; i < jsonArray.length(); i++) {
				RequestBean request = new RequestBean();
				// On each entry, id and updated_time are required, message is optional, and from
				// is the sender, parsed as a user.
				request.setId(jsonArray.getJSONObject(i).getString("id"));
				request.setMessage(jsonArray.getJSONObject(i).optString("message"));
				request.setLastUpdate(jsonArray.getJSONObject(i).getString("updated_time"));
				JSONObject jsonUser = jsonArray.getJSONObject(i).getJSONObject("from");
				UserBean user = parseUser(jsonUser);
				// The request bean rides on the sender's UserBean, with state TO_CONFIRM and
				// distance 5.
				user.setRequestBean(request);
				user.setAddContactState(AddContactState.TO_CONFIRM);
				user.setDistance(5);
				users.add(user);
			}
			requestsBean.setRequests(users);
			if ("".equals(jsonObject.getJSONObject("paging").getString("next"))) { // There is no more pending requests
				// The last page passes the senders and the boxed total inside NoMoreDataException.
				throw new NoMoreDataException(users, Integer.valueOf(totalCount));
			} else {
				return requestsBean;
			}
		} catch (JSONException e) {
			if (e.getMessage().contains(APIManager.UNTERMINATED_ERROR)) {
				VLog.e("ELRELIO", "JSONException ", e, context);
				throw new NoInternetConnectionException();
			} else {
				throw new ApiException(e.getMessage());
			}
		}
	}

	public ArrayList<NewsBean> getSmartNews(Bundle params) throws NoMoreDataException, ApiException, UnauthorizedException, NoInternetConnectionException, NoDataException {
		SessionManager.getInstance(context).checkSession();
		// GET /article with params.
		APIResponseBean response = APIManager.getInstance(context).request("/article", APIManager.Method.GET, params, null, SettingsManager.getInstance(context).getMeTokenId());

		ArrayList<NewsBean> listNews = new ArrayList<NewsBean>();
		try {
			if (response.isNetworkError()) {
				throw new ApiException(response.getResponse());
			} else if (response.getResponseCode() == HttpURLConnection.HTTP_UNAUTHORIZED) {
				throw new UnauthorizedException();
			} else if (response.getResponseCode() == HttpURLConnection.HTTP_CREATED || response.getResponseCode() == HttpURLConnection.HTTP_OK) {
				//Continue
			} else {
				// Unexpected statuses go to onErrorEvent under get_smartnews before ApiException.
				EventLogger.onErrorEvent(context, "get_smartnews", response.getResponse(), response.getResponseCode());
				throw new ApiException(response.getResponse());
			}

			JSONObject jsonObject = new JSONObject(response.getResponse());
			parseCounter(jsonObject);
			// An empty "data" is NoDataException, and a missing one fails as an ApiException.
			JSONArray jsonArray = jsonObject.getJSONArray("data");
			if (jsonArray.length() == 0) {
				throw new NoDataException();
			}
			for (int i = 0; i < jsonArray.length(); i++) {
				// Each article goes through parseSmartNews. No paging is read, so this method
				// returns the whole list and never throws NoMoreDataException.
				NewsBean news = parseSmartNews(jsonArray.getJSONObject(i));
				listNews.add(news);
			}
		} catch (JSONException e) {
			if (e.getMessage().contains(APIManager.UNTERMINATED_ERROR)) {
				VLog.e("ELRELIO", "JSONException ", e, context);
				throw new NoInternetConnectionException();
			} else {
				throw new ApiException(e.getMessage());
			}
		}
		return listNews;
	}

	public NewsfeedBean getCompanyLiveNewsfeed(Bundle params) throws NoMoreDataException, ApiException, UnauthorizedException, NoInternetConnectionException, NoDataException, ContactNewsFeedHiddenException {
		SessionManager.getInstance(context).checkSession();
		// GET /company_live_newsfeed; no 403 test is made here.
		APIResponseBean response = APIManager.getInstance(context).request("/company_live_newsfeed", APIManager.Method.GET, params, null, SettingsManager.getInstance(context).getMeTokenId());

		NewsfeedBean newsfeedsBean = new NewsfeedBean();
		try {
			if (response.isNetworkError()) {
				throw new ApiException(response.getResponse());
			} else if (response.getResponseCode() == HttpURLConnection.HTTP_UNAUTHORIZED) {
				throw new UnauthorizedException();
			}

			JSONObject jsonObject = new JSONObject(response.getResponse());
			parseCounter(jsonObject);

			if (jsonObject.isNull("data") || jsonObject.getJSONArray("data").length() == 0) {
				throw new NoDataException();
			}
			JSONArray jsonArray = jsonObject.getJSONArray("data");

			for (int i = 0; i < jsonArray.length(); i++) {
				// parseLiveNewsItem adds into the shared bean, and the last-update step below
				// reads index i from that bean's list, so it expects one feed entry per parsed
				// item.
				parseLiveNewsItem(jsonArray.getJSONObject(i), newsfeedsBean);

				if (i == jsonArray.length() -1) {
					// Last update is one second before the last item's date
					newsfeedsBean.setLastUpdate(DateUtils.getInstance().addSecondsAPIDate(newsfeedsBean.getNewsfeed().get(i).getLastUpdate(), -1));
				}
			}
			if ("".equals(jsonObject.getJSONObject("paging").getString("next"))) { // There is no Xth page
				// The last page also carries updated_time, which is required there; a body without
				// it fails as ApiException.
				throw new NoMoreDataException(newsfeedsBean.getNewsfeed(), jsonObject.getString("updated_time"));
			} else {
				return newsfeedsBean;
			}
		} catch (JSONException e) {
			if (e.getMessage().contains(APIManager.UNTERMINATED_ERROR)) {
				VLog.e("ELRELIO", "JSONException ", e, context);
				throw new NoInternetConnectionException();
			} else {
				throw new ApiException(e.getMessage());
			}
		}
	}

	public NewsfeedBean getCompanyNewsfeed(Bundle params, CompanyBean fromCompany) throws NoMoreDataException, ApiException, UnauthorizedException, NoInternetConnectionException, NoDataException, ContactNewsFeedHiddenException {
		SessionManager.getInstance(context).checkSession();
		// GET /company_statuses; fromCompany is passed to every item's parser.
		APIResponseBean response = APIManager.getInstance(context).request("/company_statuses", APIManager.Method.GET, params, null, SettingsManager.getInstance(context).getMeTokenId());

		NewsfeedBean newsfeedsBean = new NewsfeedBean();
		try {
			if (response.isNetworkError()) {
				throw new ApiException(response.getResponse());
			} else if (response.getResponseCode() == HttpURLConnection.HTTP_UNAUTHORIZED) {
				throw new UnauthorizedException();
			} else if (response.getResponseCode() == HttpURLConnection.HTTP_FORBIDDEN) {
				// 403 becomes ContactNewsFeedHiddenException before parsing.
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
				// Items are added one by one, and on the last one its date, read back at index i,
				// sets the bean's last update.
				newsfeedsBean.addNewsBean(item);
				if (i == jsonArray.length() -1) {
					// Last update is one second before the last item's date
					newsfeedsBean.setLastUpdate(DateUtils.getInstance().addSecondsAPIDate(newsfeedsBean.getNewsfeed().get(i).getLastUpdate(), -1));
				}
			}
			if ("".equals(jsonObject.getJSONObject("paging").getString("next"))) { // There is no Xth page
				// The last page carries the feed and the required updated_time.
				throw new NoMoreDataException(newsfeedsBean.getNewsfeed(), jsonObject.getString("updated_time"));
			} else {
				return newsfeedsBean;
			}
		} catch (JSONException e) {
			if (e.getMessage().contains(APIManager.UNTERMINATED_ERROR)) {
				VLog.e("ELRELIO", "JSONException ", e, context);
				throw new NoInternetConnectionException();
			} else {
				throw new ApiException(e.getMessage());
			}
		}
	}

	public NewsfeedBean getProfileNewsfeed(String profileId, Bundle params) throws NoMoreDataException, ApiException, UnauthorizedException, NoInternetConnectionException, NoDataException, ContactNewsFeedHiddenException {
		SessionManager.getInstance(context).checkSession();
		// profileID is put into the caller's Bundle, so params must be non-null and keeps that key
		// afterwards; the request then goes to /home_newsfeed like getHomeNewsfeed.
		params.putString("profileID", profileId);
		APIResponseBean response = APIManager.getInstance(context).request("/home_newsfeed", APIManager.Method.GET, params, null, SettingsManager.getInstance(context).getMeTokenId());
		NewsfeedBean newsfeedsBean = new NewsfeedBean();
		try {
			if (response.isNetworkError()) {
				throw new ApiException(response.getResponse());
			} else if (response.getResponseCode() == HttpURLConnection.HTTP_UNAUTHORIZED) {
				throw new UnauthorizedException();
			} else if (response.getResponseCode() == HttpURLConnection.HTTP_FORBIDDEN) {
				// 403 becomes ContactNewsFeedHiddenException before parsing.
				throw new ContactNewsFeedHiddenException();
			}
			JSONObject jsonObject = new JSONObject(response.getResponse());

			parseCounter(jsonObject);

			if (jsonObject.isNull("data") || jsonObject.getJSONArray("data").length() == 0) {
				throw new NoDataException();
			}
			JSONArray jsonArray = jsonObject.getJSONArray("data");
			// updated_time is required here even before the loop; it becomes the last update only
			// when non-empty.
			if (!StringUtils.isEmpty(jsonObject.getString("updated_time"))) {
				newsfeedsBean.setLastUpdate(jsonObject.getString("updated_time"));
			}
			for (int i = 0; i < jsonArray.length(); i++) {
				// parseNewsItem adds each item into the bean itself.
				parseNewsItem(jsonArray.getJSONObject(i), newsfeedsBean);
			}
			if ("".equals(jsonObject.getJSONObject("paging").getString("next"))) { // There is no more newsfeeds
				throw new NoMoreDataException(newsfeedsBean.getNewsfeed(), jsonObject.getString("updated_time"));
			} else {
				return newsfeedsBean;
			}
		} catch (JSONException e) {
			if (e.getMessage().contains(APIManager.UNTERMINATED_ERROR)) {
				VLog.e("ELRELIO", "JSONException ", e, context);
				throw new NoInternetConnectionException();
			} else {
				throw new ApiException(e.getMessage());
			}
		}
	}

	public NewsfeedBean getHomeNewsfeed(Bundle params) throws NoMoreDataException, ApiException, UnauthorizedException, NoInternetConnectionException, NoDataException {
		SessionManager.getInstance(context).checkSession();
		// GET /home_newsfeed with params, without any profile filter.
		APIResponseBean response = APIManager.getInstance(context).request("/home_newsfeed", APIManager.Method.GET, params, null, SettingsManager.getInstance(context).getMeTokenId());
		NewsfeedBean newsfeedsBean = new NewsfeedBean();
		try {
			if (response.isNetworkError()) {
				throw new ApiException(response.getResponse());
			} else if (response.getResponseCode() == HttpURLConnection.HTTP_UNAUTHORIZED) {
				throw new UnauthorizedException();
			} else if (response.getResponseCode() == HttpURLConnection.HTTP_CREATED || response.getResponseCode() == HttpURLConnection.HTTP_OK) {
				//Continue
			} else {
				// Unexpected statuses go to onErrorEvent under get_home_newsfeed before
				// ApiException.
				EventLogger.onErrorEvent(context, "get_home_newsfeed", response.getResponse(), response.getResponseCode());
				throw new ApiException(response.getResponse());
			}

			JSONObject jsonObject = new JSONObject(response.getResponse());
			parseCounter(jsonObject);

			if (jsonObject.isNull("data") || jsonObject.getJSONArray("data").length() == 0) {
				throw new NoDataException();
			}
			JSONArray jsonArray = jsonObject.getJSONArray("data");
			// updated_time is required before any item is parsed and sets the last update only
			// when non-empty.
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
				VLog.e("ELRELIO", "JSONException ", e, context);
				throw new NoInternetConnectionException();
			} else {
				throw new ApiException(e.getMessage());
			}
		}
	}



    public ArrayList<CommentBean> getComments(String feedId, Bundle queryParams) throws NoMoreDataException,
            ApiException, UnauthorizedException, NoInternetConnectionException, NoDataException {
        SessionManager session = SessionManager.getInstance(this.context);
        session.checkSession();
        APIManager api = APIManager.getInstance(this.context);
        // GET /{feedId}/oldcomments with the query params for paging.
        APIResponseBean resultResponse = api.request("/" + feedId + "/oldcomments", APIManager.Method.GET, queryParams,
                null, SettingsManager.getInstance(this.context).getMeTokenId());

        ArrayList<CommentBean> listComment = new ArrayList<>();

        try {
            if (resultResponse.isNetworkError()) {
                throw new ApiException(resultResponse.getResponse());
            }
            if (resultResponse.getResponseCode() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                throw new UnauthorizedException();
            }
           
            JSONObject responseJsonObject = new JSONObject(resultResponse.getResponse());

            parseCounter(responseJsonObject);

            if (responseJsonObject.isNull("data") || responseJsonObject.getJSONArray("data").length() == 0) {
                throw new NoDataException();
            }
            
            JSONArray jsonArray = responseJsonObject.getJSONArray("data");
           
            for (int i = 0; i < jsonArray.length(); i++) {
            	CommentBean commentBean = new CommentBean();
                // All comment fields are optional except from, which is required and parsed as the
                // author.
                commentBean.setType(jsonArray.getJSONObject(i).optString("type"));
                commentBean.setMessage(jsonArray.getJSONObject(i).optString("message"));
                commentBean.setPrivacy(jsonArray.getJSONObject(i).optString("privacy"));
                commentBean.setLastUpdate(jsonArray.getJSONObject(i).optString("created_time"));
                commentBean.setFromUserBean(parseUser(jsonArray.getJSONObject(i).getJSONObject("from")));
                // The comment's id and picture flag are copied from its author, so the id is the
                // author's graph id rather than a comment id.
                commentBean.setId(commentBean.getFromUserBean().getId());
                commentBean.setHasPicture(commentBean.getFromUserBean().isHasPicture());
                listComment.add(commentBean);

            }

            // An empty next marks the last page, sent inside NoMoreDataException.
            boolean noMoreElements = "".equals(responseJsonObject.getJSONObject("paging").getString("next")) ? true : false;

            if (noMoreElements) {
                throw new NoMoreDataException(listComment);
            }
            
            return listComment;
        } catch (JSONException e) {
            if (e.getMessage().contains(APIManager.UNTERMINATED_ERROR)) {
                VLog.e("ELRELIO", "JSONException ", e, context);
                throw new NoInternetConnectionException();
            } else {
                throw new ApiException(e.getMessage());
            }
        }

    }

    public ArrayList<SkillBean> getSkills(String viewedGraphId, Bundle queryParams, UserBean viewedUserBean) throws ApiException,
            UnauthorizedException, NoInternetConnectionException, NoDataException, NoMoreDataException {
        SessionManager session = SessionManager.getInstance(this.context);
        session.checkSession();
        APIManager api = APIManager.getInstance(this.context);
        // GET /{viewedGraphId}/skills with the query params.
        APIResponseBean resultResponse = api.request("/" + viewedGraphId + "/skills", APIManager.Method.GET,
                queryParams, null, SettingsManager.getInstance(this.context).getMeTokenId());

        ArrayList<SkillBean> mListSkillBeans = new ArrayList<>();

        try {
            if (resultResponse.isNetworkError()) {
                throw new ApiException(resultResponse.getResponse());
            }
            if (resultResponse.getResponseCode() == HttpURLConnection.HTTP_UNAUTHORIZED) {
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

                // A skill the member already recommended is DONE_CONFIRM and any other TO_CONFIRM;
                // each skill also records whose profile it was read from.
                mSkillBean.setSkillActionState(mSkillBean.isRecommendedByMe() ? SkillActionState.DONE_CONFIRM : SkillActionState.TO_CONFIRM);
                mSkillBean.setOwnerUserId(viewedGraphId);
                mListSkillBeans.add(mSkillBean);
            }
            
            if(viewedUserBean != null) {
        		// The viewed user's name is overwritten from the answer's root name, with an empty
        		// string when absent; a null bean skips this.
        		viewedUserBean.setName(responseJsonObject.optString("name"));
            }
           
            // The page is sorted by SkillBean's own ordering before either exit, so the last page
            // inside NoMoreDataException is sorted too.
            Collections.sort(mListSkillBeans);
            boolean noMoreElements = "".equals(responseJsonObject.getJSONObject("paging").getString("next")) ? true : false;

            if (noMoreElements) {
                throw new NoMoreDataException(mListSkillBeans);
            }
            
            return mListSkillBeans;
        } catch (JSONException e) {
            if (e.getMessage().contains(APIManager.UNTERMINATED_ERROR)) {
                VLog.e("ELRELIO", "JSONException ", e, context);
                throw new NoInternetConnectionException();
            } else {
                throw new ApiException(e.getMessage());
            }
        }

    }

    public ArrayList<UserBean> getSkillRecommenders(String skillId, Bundle queryParams) throws ApiException,
            UnauthorizedException, NoInternetConnectionException, NoDataException, NoMoreDataException {
        SessionManager session = SessionManager.getInstance(this.context);
        session.checkSession();
        APIManager api = APIManager.getInstance(this.context);
        // GET /{skillId}/recommenders with the query params.
        APIResponseBean resultResponse = api.request("/" + skillId + "/recommenders", APIManager.Method.GET, queryParams,
                null, SettingsManager.getInstance(this.context).getMeTokenId());

        ArrayList<UserBean> mListFriendBeans = new ArrayList<>();

        try {
            if (resultResponse.isNetworkError()) {
                throw new ApiException(resultResponse.getResponse());
            }
            if (resultResponse.getResponseCode() == HttpURLConnection.HTTP_UNAUTHORIZED) {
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
                UserBean friendBean = parseUser(mJSONObjectFriend);
                // The member's own entry is moved to the front: [A, me, B] becomes [me, A, B].
                // Several matching entries would each be inserted at index 0, the last one first.
                if (friendBean.getId().equals(SettingsManager.getInstance(this.context).getMeGraphId())) {
                    mListFriendBeans.add(0, friendBean);
                } else {
                    mListFriendBeans.add(friendBean);
                }                
            }
            
            boolean noMoreElements = "".equals(responseJsonObject.getJSONObject("paging").getString("next")) ? true : false;

            if (noMoreElements) {
                throw new NoMoreDataException(mListFriendBeans);
            }
            
            return mListFriendBeans;
        } catch (JSONException e) {
            if (e.getMessage().contains(APIManager.UNTERMINATED_ERROR)) {
                VLog.e("ELRELIO", "JSONException ", e, context);
                throw new NoInternetConnectionException();
            } else {
                throw new ApiException(e.getMessage());
            }
        }

    }

    public ArrayList<SkillBean> getSuggestedSkills(String userId, Bundle queryParams, boolean isMe) throws ApiException,
            UnauthorizedException, NoInternetConnectionException, NoDataException, NoMoreDataException {
        SessionManager session = SessionManager.getInstance(this.context);
        session.checkSession();
        APIManager api = APIManager.getInstance(this.context);
        // isMe picks /me/suggested_skills and ignores userId; otherwise
        // /{userId}/suggested_skills.
        APIResponseBean resultResponse = api.request(isMe ? "/me/suggested_skills" : ("/" + userId + "/suggested_skills") , APIManager.Method.GET,
                queryParams, null, SettingsManager.getInstance(this.context).getMeTokenId());

        ArrayList<SkillBean> mListSkillBeans = new ArrayList<>();

        try {
            if (resultResponse.isNetworkError()) {
                throw new ApiException(resultResponse.getResponse());
            }
            if (resultResponse.getResponseCode() == HttpURLConnection.HTTP_UNAUTHORIZED) {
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

                // Every suggestion gets TO_ACCEPT, overriding whatever state parseSuggestedSkill
                // set.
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
                VLog.e("ELRELIO", "JSONException ", e, context);
                throw new NoInternetConnectionException();
            } else {
                throw new ApiException(e.getMessage());
            }
        }

    }
    public ArrayList<JobOfferBean> getJobSuggestion(Bundle queryParams) throws NoInternetConnectionException,
    		UnauthorizedException, ApiException, NoMoreDataException, NoDataException {
    	SessionManager session = SessionManager.getInstance(this.context);
        session.checkSession();
        APIManager api = APIManager.getInstance(this.context);
        // GET /user/{graphId}/jobs/suggested for the stored graph id, through the six-argument
        // request overload.
        APIResponseBean resultResponse = api.request("/user/" + SettingsManager.getInstance(this.context).getMeGraphId() + "/jobs/suggested", APIManager.Method.GET,
                queryParams, null, SettingsManager.getInstance(this.context).getMeTokenId(), false);

    	ArrayList<JobOfferBean> jobOffersBeans = new ArrayList<>();

    	try {
    		if (resultResponse.isNetworkError()) {
    			throw new ApiException(resultResponse.getResponse());
    		}
    		int responseCode = resultResponse.getResponseCode();
    		if (responseCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
    			throw new UnauthorizedException();
    		}
    		// Non-2xx statuses other than 401 are logged to onErrorEvent before ApiException.
    		if (responseCode != HttpURLConnection.HTTP_CREATED && responseCode != HttpURLConnection.HTTP_OK) {
                EventLogger.onErrorEvent(this.context, "get_job_suggestions", resultResponse.getResponse(), resultResponse.getResponseCode());
    			throw new ApiException(resultResponse.getResponse());
    		}
    		JSONObject responseJsonObject = new JSONObject(resultResponse.getResponse());

    		parseCounter(responseJsonObject);

    		// The list key here is suggestedJobs, not data.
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
    		// Only the parse failures that are not unterminated are logged; the unterminated case
    		// is thrown without a log line.
    		if (e.getMessage().contains(APIManager.UNTERMINATED_ERROR)) {
                throw new NoInternetConnectionException();
    		} else {
                VLog.e("ELRELIO", "JSONException ", e, context);
    			throw new ApiException(e.getMessage());
    		}
    	}
    }

    public JobOfferBeans getJobSaved(Bundle queryParams) throws NoInternetConnectionException,
            UnauthorizedException, ApiException, NoMoreDataException, NoDataException {
        SessionManager session = SessionManager.getInstance(this.context);
        session.checkSession();
        APIManager api = APIManager.getInstance(this.context);
        // GET /user/{graphId}/jobs/saved for the stored graph id.
        APIResponseBean resultResponse = api.request("/user/" + SettingsManager.getInstance(this.context).getMeGraphId() + "/jobs/saved", APIManager.Method.GET,
                queryParams, null, SettingsManager.getInstance(this.context).getMeTokenId(), false);
                
        JobOfferBeans jobSavedOffersBean = new JobOfferBeans();
        ArrayList<JobOfferBean> jobOffersBeans = new ArrayList<>();
        // The list is set on the bean before it is filled, so the items added below appear in the
        // bean without a second set.
        jobSavedOffersBean.setJobOffers(jobOffersBeans);
        
        try {
            if (resultResponse.isNetworkError()) {
            	
                throw new ApiException(resultResponse.getResponse());
            }
            if (resultResponse.getResponseCode() == HttpURLConnection.HTTP_UNAUTHORIZED) {
            	
                throw new UnauthorizedException();
            }

            JSONObject responseJsonObject = new JSONObject(resultResponse.getResponse());

            parseCounter(responseJsonObject);

            if (responseJsonObject.isNull("savedJobs") || responseJsonObject.getJSONArray("savedJobs").length() == 0) {
            	
                throw new NoDataException();
            }
           
            // count is required as an int; getJobSearch reads the same key with optInt instead.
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
            // Every parse failure is logged before it is classified.
            VLog.e("ELRELIO", "JSONException ", e, context);
            if (e.getMessage().contains(APIManager.UNTERMINATED_ERROR)) {
            	
                throw new NoInternetConnectionException();
            } else {
            	
                throw new ApiException(e.getMessage());
            }
        }
    }
    
    public JobOfferBean getJobOffer(String jobOfferId) throws NoInternetConnectionException,
            UnauthorizedException, ApiException {
        SessionManager session = SessionManager.getInstance(this.context);
        session.checkSession();
        APIManager api = APIManager.getInstance(this.context);
        // GET /job/{jobOfferId} with no query params.
        APIResponseBean resultResponse = api.request("/job/" + jobOfferId, APIManager.Method.GET, null,
                null, SettingsManager.getInstance(this.context).getMeTokenId(), false);

        try {
            if (resultResponse.isNetworkError()) {
                throw new ApiException(resultResponse.getResponse());
            }
            if (resultResponse.getResponseCode() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                throw new UnauthorizedException();
            }

            JSONObject responseJsonObject = new JSONObject(resultResponse.getResponse());

            parseCounter(responseJsonObject);
            
            // The offer sits under job and is parsed with geocoding on, unlike list entries, which
            // use parseJobOffer's false default.
            return parseJobOffer(responseJsonObject.getJSONObject("job"), true);
        } catch (JSONException e) {
            VLog.e("ELRELIO", "Job Offer JSONException ", e, context);
            if (e.getMessage().contains(APIManager.UNTERMINATED_ERROR)) {
                throw new NoInternetConnectionException();
            } else {
                throw new ApiException(e.getMessage());
            }
        }
    }
    
    public ArrayList<UserBean> getJobPeopleMayHelp(Bundle queryParams, String jobId) throws NoMoreDataException,
            ApiException, UnauthorizedException, NoInternetConnectionException, NoDataException {
        SessionManager session = SessionManager.getInstance(this.context);
        session.checkSession();
        APIManager api = APIManager.getInstance(this.context);
        // GET /job/{jobId}/contacts; the list key here is contacts.
        APIResponseBean resultResponse = api.request("/job/" + jobId + "/contacts", APIManager.Method.GET, queryParams,
                null, SettingsManager.getInstance(this.context).getMeTokenId());

        ArrayList<UserBean> mListFriendBeans = new ArrayList<>();

        try {
            if (resultResponse.isNetworkError()) {
                throw new ApiException(resultResponse.getResponse());
            }
            if (resultResponse.getResponseCode() == HttpURLConnection.HTTP_UNAUTHORIZED) {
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
                mListFriendBeans.add(parseUser(mJSONObjectFriend));
            }
            
            boolean noMoreElements = "".equals(responseJsonObject.getJSONObject("paging").getString("next")) ? true : false;

            if (noMoreElements) {
                throw new NoMoreDataException(mListFriendBeans);
            }
            
            return mListFriendBeans;
        } catch (JSONException e) {
            if (e.getMessage().contains(APIManager.UNTERMINATED_ERROR)) {
                VLog.e("ELRELIO", "JSONException ", e, context);
                throw new NoInternetConnectionException();
            } else {
                throw new ApiException(e.getMessage());
            }
        }

    }
    public JobOfferBeans getJobSearch(Bundle queryParams, String jsonNode) throws NoInternetConnectionException,
            UnauthorizedException, ApiException, NoMoreDataException, NoDataException {
        SessionManager session = SessionManager.getInstance(this.context);
        session.checkSession();
        APIManager api = APIManager.getInstance(this.context);
        // POST /search/jobs, sending jsonNode as the request body with the query params, through
        // the eight-argument overload.
        APIResponseBean resultResponse = api.request("/search/jobs", APIManager.Method.POST, queryParams,
                null, SettingsManager.getInstance(this.context).getMeTokenId(), false, false, jsonNode);
                
        JobOfferBeans jobSavedOffersBean = new JobOfferBeans();
        ArrayList<JobOfferBean> jobOffersBeans = new ArrayList<>();
        jobSavedOffersBean.setJobOffers(jobOffersBeans);
        
        try {
            if (resultResponse.isNetworkError()) {
                throw new ApiException(resultResponse.getResponse());
            }
            if (resultResponse.getResponseCode() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                throw new UnauthorizedException();
            }

            JSONObject responseJsonObject = new JSONObject(resultResponse.getResponse());

            parseCounter(responseJsonObject);

            if (responseJsonObject.isNull("jobs") || responseJsonObject.getJSONArray("jobs").length() == 0) {
                throw new NoDataException();
            }
           
            // count is optional here and becomes 0 when absent, which is also the total passed in
            // NoMoreDataException on the last page.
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
            VLog.e("ELRELIO", "getJobSearch JSONException ", e, context);
            if (e.getMessage().contains(APIManager.UNTERMINATED_ERROR)) {
                throw new NoInternetConnectionException();
            } else {
            	
                throw new ApiException(e.getMessage());
            }
        }
    }
    public JobSavedSearchBeans getJobSavedSearch(Bundle queryParams) throws NoInternetConnectionException,
            UnauthorizedException, ApiException, NoMoreDataException, NoDataException {
        SessionManager session = SessionManager.getInstance(this.context);
        session.checkSession();
        APIManager api = APIManager.getInstance(this.context);
        // GET /user/{graphId}/jobs/savedSearches for the stored graph id.
        APIResponseBean resultResponse = api.request("/user/" + SettingsManager.getInstance(this.context).getMeGraphId() + "/jobs/savedSearches", APIManager.Method.GET,
                queryParams, null, SettingsManager.getInstance(this.context).getMeTokenId(), false);
                
        JobSavedSearchBeans jobSavedSearchBeans = new JobSavedSearchBeans();
        ArrayList<JobSavedSearchBean> jobSearcheBeans = new ArrayList<>();
        jobSavedSearchBeans.setJobSavedSearchBeans(jobSearcheBeans);
        
        try {
            if (resultResponse.isNetworkError()) {
                throw new ApiException(resultResponse.getResponse());
            }
            if (resultResponse.getResponseCode() == HttpURLConnection.HTTP_UNAUTHORIZED) {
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
                // Each entry goes through parseJobSavedSearch; count is required as an int.
                jobSearcheBeans.add(parseJobSavedSearch(jsonArray.getJSONObject(i)) );
            }
            boolean noMoreElements = "".equals(responseJsonObject.getJSONObject("paging").getString("next")) ? true : false;

            if (noMoreElements) {
                throw new NoMoreDataException(jobSearcheBeans, totalCount);               
            }
            return jobSavedSearchBeans;
        } catch (JSONException e) {
            VLog.e("ELRELIO", "JSONException ", e, context);
            if (e.getMessage().contains(APIManager.UNTERMINATED_ERROR)) {
                throw new NoInternetConnectionException();
            } else {
            	
                throw new ApiException(e.getMessage());
            }
        }
    }
   

    public boolean deleteJobSavedSearch(String idJobSavedSearch) throws NoInternetConnectionException,
    UnauthorizedException, ApiException {
		SessionManager session = SessionManager.getInstance(this.context);
		session.checkSession();
		APIManager api = APIManager.getInstance(this.context);
		// DELETE /user/{graphId}/jobs/savedSearch/{id} for the stored graph id.
		APIResponseBean resultResponse = api.request("/user/" + SettingsManager.getInstance(this.context).getMeGraphId() + "/jobs/savedSearch/" + idJobSavedSearch,
					APIManager.Method.DELETE, null, null, SettingsManager.getInstance(this.context).getMeTokenId(), false);
		try {
			// No network-error or 401 test is made: every status other than 200/201 is
			// ApiException with the body.
			int responseCode = resultResponse.getResponseCode();

			if (responseCode != HttpURLConnection.HTTP_CREATED && responseCode != HttpURLConnection.HTTP_OK) {
				throw new ApiException(resultResponse.getResponse());
			}
			JSONObject responseJsonObject = new JSONObject(resultResponse.getResponse());
			parseCounter(responseJsonObject);
			return true;
		} catch (JSONException e) {
			if (e.getMessage().contains(APIManager.UNTERMINATED_ERROR)) {
				VLog.e("ELRELIO", "JSONException ", e, context);
				throw new NoInternetConnectionException();
			} else {
				throw new ApiException(e.getMessage());
			}
		}
    }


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
        // The list is shared with the bean, so the jobs added below appear in the bean directly.
        final ArrayList<JobOfferBean> jobOffers = new ArrayList<>();
        jobOffersBean.setJobOffers(jobOffers);

        try {
            //Checking http error
            if (response.isNetworkError()) {
                throw new ApiException(response.getResponse());
            }
            // The switch has one case, so it acts as a plain 401 test; every other status goes on
            // to parsing.
            switch (response.getResponseCode()) {
                case HttpURLConnection.HTTP_UNAUTHORIZED: //unauthorized
                    throw new UnauthorizedException();
            }


            final JSONObject responseJsonObject = new JSONObject(response.getResponse());
            parseCounter(responseJsonObject);

            //Checking Data
            if (responseJsonObject.isNull("jobs") || responseJsonObject.getJSONArray("jobs").length() == 0) {
                throw new NoDataException();
            }

            // pagging infos
            jobOffersBean.setTotalCount(responseJsonObject.optInt("count"));

            final JSONArray jobs = responseJsonObject.getJSONArray("jobs");
            JSONObject jobJsonObject;


            // maxl holds the length read once; each job is parsed without geocoding.
            for (int l = 0, maxl = jobs.length(); l < maxl; l++) {
                jobJsonObject = jobs.getJSONObject(l);

                jobOffers.add(parseJobOffer(jobJsonObject));

            }

            // End of pagging
            if ("".equals(responseJsonObject.getJSONObject("paging").getString("next"))) {
                // The count is read again with optInt for the exception; it equals the total set
                // above.
                throw new NoMoreDataException(jobOffersBean.getJobOffers(), responseJsonObject.optInt("count"));
            }
            return jobOffersBean;

        } catch (JSONException e) {
            VLog.e("ELRELIO", "JSONException ", e, context);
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

        // Keys are filled one at a time. If a JSONException interrupts the sequence, the partial
        // map is discarded and an exception is thrown.
        final HashMap<String, ArrayList<CheckedKeyValueBean>> result = new HashMap<>();

        // On the network-error, 401 and no-data paths an exception is thrown and the partial map
        // is not returned. JSON parse errors are thrown as well.
        try {
            //Checking http error
            if (response.isNetworkError()) {
                // The path was built from params' language and country, so fr and FR give
                // /job/references/fr/FR, and params themselves were not sent; a missing entry puts
                // the text null into the path.
                throw new ApiException(response.getResponse());
            }
            switch (response.getResponseCode()) {
                case HttpURLConnection.HTTP_UNAUTHORIZED: //unauthorized
                    throw new UnauthorizedException();
            }
            // parseCounter is not called for this answer.
            final JSONObject responseJsonObject = new JSONObject(response.getResponse());

            //Checking Data
            if (responseJsonObject.isNull("references") || responseJsonObject.getJSONArray("references").length() == 0) {
                throw new NoDataException();
            }

            //If we have at least one item, take the first one.
            final JSONObject references = responseJsonObject.getJSONArray("references").getJSONObject(0);

            JSONObject jsonObject;

            // Each category is read in this order: contract types, experience levels, categories,
            // counties. A missing key stops the sequence at that point and fails the call.
            jsonObject = references.getJSONObject("contracttypes");
            // Each category goes through parseJobRefrenceData into a list of CheckedKeyValueBean,
            // stored under a key named after a request field, for example contract types under
            // contractTypeIDs.
            result.put("contractTypeIDs", parseJobRefrenceData(jsonObject));

            jsonObject = references.getJSONObject("experiencelevels");
            result.put("experienceLevelIDs", parseJobRefrenceData(jsonObject));

            jsonObject = references.getJSONObject("categories");
            result.put("categoryIDs", parseJobRefrenceData(jsonObject));

            jsonObject = references.getJSONObject("counties");
            result.put("countyIDs", parseJobRefrenceData(jsonObject));

        } catch (JSONException e) {
            VLog.e("ELRELIO", "JSONException ", e, context);
            if (e.getMessage().contains(APIManager.UNTERMINATED_ERROR)) {
                throw new NoInternetConnectionException();
            }
            throw new ApiException(e.getMessage());
        }
        // Returned only when every category was read.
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
            // 401 is handled by the switch; the next test then rejects every other non-2xx status
            // with an error event.
            switch (response.getResponseCode()) {
                case HttpURLConnection.HTTP_UNAUTHORIZED: //unauthorized
                    throw new UnauthorizedException();
            }

            if (response.getResponseCode() != HttpURLConnection.HTTP_CREATED && response.getResponseCode() != HttpURLConnection.HTTP_OK) {
                EventLogger.onErrorEvent(context, "get_hiring_companies", response.getResponse(), response.getResponseCode());
                throw new ApiException(response.getResponse());
            }

            final JSONObject responseJsonObject = new JSONObject(response.getResponse());
            parseCounter(responseJsonObject);

            //Checking Data
            if (responseJsonObject.isNull("data") || responseJsonObject.getJSONArray("data").length() == 0) {
                throw new NoDataException();
            }

            final JSONArray data = responseJsonObject.getJSONArray("data");
            JSONObject companyJsonObject;

            for (int l = 0, maxl = data.length(); l < maxl; l++) {
                companyJsonObject = data.getJSONObject(l);

                // Companies go into the bean through addCompanyBean, and the last page hands over
                // its getCompanyBeans list.
                hiringCompanyBean.addCompanyBean(parseCompany(null, companyJsonObject));
            }


            //Paging
            if ("".equals(responseJsonObject.getJSONObject("paging").getString("next"))) {
                throw new NoMoreDataException(hiringCompanyBean.getCompanyBeans());
            }
            return hiringCompanyBean;

        } catch (JSONException e) {
            VLog.e("ELRELIO", "JSONException ", e, context);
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

        // Stays empty until the data array is parsed.
        final ArrayList<CompanyBean> companyBeans = new ArrayList<>();

        try {
            //Checking http error
            if (response.isNetworkError()) {
                throw new ApiException(response.getResponse());
            }
            switch (response.getResponseCode()) {
                case HttpURLConnection.HTTP_UNAUTHORIZED: //unauthorized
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
                // parseCompany ignores its first argument, so each entry gets a new bean.
                final CompanyBean companyBean = parseCompany(null, msgJsonObject);
                companyBeans.add(companyBean);
            }

            // End of pagging
            if ("".equals(responseJsonObject.getJSONObject("paging").getString("next"))) {
                throw new NoMoreDataException(companyBeans);
            }
            return companyBeans;

        } catch (JSONException e) {
            if (e.getMessage().contains(APIManager.UNTERMINATED_ERROR)) {
                VLog.e("ELRELIO", "JSONException ", e, context);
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
                case HttpURLConnection.HTTP_UNAUTHORIZED: //unauthorized
                    throw new UnauthorizedException();
            }

            // No 200/201 test is made: any non-401 status with a JSON body counts as a like.
            final JSONObject responseJsonObject = new JSONObject(response.getResponse());
            parseCounter(responseJsonObject);


            // The like is reported as done; the answer is only used by parseCounter.
            return true;

        } catch (JSONException e) {
            if (e.getMessage().contains(APIManager.UNTERMINATED_ERROR)) {
                VLog.e("ELRELIO", "JSONException ", e, context);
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

        final ArrayList<MessageBean> messagesBeans = new ArrayList<>();

        try {
            //Checking http error
            if (response.isNetworkError()) {
                throw new ApiException(response.getResponse());
            }
            switch (response.getResponseCode()) {
                case HttpURLConnection.HTTP_UNAUTHORIZED: //unauthorized
                    throw new UnauthorizedException();
            }

            // Statuses other than 401 are not tested here, unlike getInbox, so any JSON body is
            // read as messages.
            final JSONObject responseJsonObject = new JSONObject(response.getResponse());

            parseCounter(responseJsonObject);

            //Checking Data
            if (responseJsonObject.isNull("data") || responseJsonObject.getJSONArray("data").length() == 0) {
                throw new NoDataException();
            }

            final JSONArray data = responseJsonObject.getJSONArray("data");

            for (int l = 0, maxl = data.length(); l < maxl; l++) {
                final JSONObject msgJsonObject = data.getJSONObject(l);
                // Each message goes through parseMessage, which passes the context to
                // ElrelioParser.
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
                VLog.e("ELRELIO", "JSONException ", e, context);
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

        // DELETE /{objectId} for any object; the caller's id alone decides what is removed.
        try {
            //Checking http error
            if (response.isNetworkError()) {
                throw new ApiException(response.getResponse());
            }
            switch (response.getResponseCode()) {
                case HttpURLConnection.HTTP_UNAUTHORIZED: //unauthorized
                    throw new UnauthorizedException();
            }

            //Checking Data
            if (response.getResponseCode() == HttpURLConnection.HTTP_CREATED || response.getResponseCode() == HttpURLConnection.HTTP_OK) {
                // Only 200/201 count as success, and the body must then parse even though only
                // parseCounter reads it.
                final JSONObject responseJsonObject = new JSONObject(response.getResponse());
                parseCounter(responseJsonObject);
            } else {
                throw new ApiException(response.getResponse());
            }
            return true;

        } catch (JSONException e) {
            if (e.getMessage().contains(APIManager.UNTERMINATED_ERROR)) {
                VLog.e("ELRELIO", "JSONException ", e, context);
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

        // PUT /{messageId} with the fields to change in params, under the same 200/201 rule as
        // delete.
        try {
            //Checking http error
            if (response.isNetworkError()) {
                throw new ApiException(response.getResponse());
            }
            switch (response.getResponseCode()) {
                case HttpURLConnection.HTTP_UNAUTHORIZED: //unauthorized
                    throw new UnauthorizedException();
            }

            //Checking Data
            if (response.getResponseCode() == HttpURLConnection.HTTP_CREATED || response.getResponseCode() == HttpURLConnection.HTTP_OK) {
                final JSONObject responseJsonObject = new JSONObject(response.getResponse());
                parseCounter(responseJsonObject);
            } else {
                throw new ApiException(response.getResponse());
            }
            return true;

        } catch (JSONException e) {
            if (e.getMessage().contains(APIManager.UNTERMINATED_ERROR)) {
                VLog.e("ELRELIO", "JSONException ", e, context);
                throw new NoInternetConnectionException();
            }
            throw new ApiException(e.getMessage());
        }
    }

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

        // PUT /{id} for a skill, with the same 200/201 rule and no event logged.
        try {
            //Checking http error
            if (response.isNetworkError()) {
                throw new ApiException(response.getResponse());
            }
            switch (response.getResponseCode()) {
                case HttpURLConnection.HTTP_UNAUTHORIZED: //unauthorized
                    throw new UnauthorizedException();
            }

            //Checking Data
            if (response.getResponseCode() == HttpURLConnection.HTTP_CREATED || response.getResponseCode() == HttpURLConnection.HTTP_OK) {
                final JSONObject responseJsonObject = new JSONObject(response.getResponse());
                parseCounter(responseJsonObject);
            } else {
                throw new ApiException(response.getResponse());
            }
            return true;

        } catch (JSONException e) {
            if (e.getMessage().contains(APIManager.UNTERMINATED_ERROR)) {
                VLog.e("ELRELIO", "JSONException ", e, context);
                throw new NoInternetConnectionException();
            }
            throw new ApiException(e.getMessage());
        }
    }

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
                case HttpURLConnection.HTTP_UNAUTHORIZED: //unauthorized
                    throw new UnauthorizedException();
            }

            //Checking Data
            if (response.getResponseCode() == HttpURLConnection.HTTP_CREATED || response.getResponseCode() == HttpURLConnection.HTTP_OK) {
                final JSONObject responseJsonObject = new JSONObject(response.getResponse());
                parseCounter(responseJsonObject);
                // edited_profile_language is logged, the same event postSpokenLanguage uses.
                EventLogger.onActionEvent(context, "edited_profile_language");
            } else {
                throw new ApiException(response.getResponse());
            }
            return true;

        } catch (JSONException e) {
            if (e.getMessage().contains(APIManager.UNTERMINATED_ERROR)) {
                VLog.e("ELRELIO", "JSONException ", e, context);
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
                case HttpURLConnection.HTTP_UNAUTHORIZED: //unauthorized
                    throw new UnauthorizedException();
            }

            //Checking Data
            if (response.getResponseCode() == HttpURLConnection.HTTP_CREATED || response.getResponseCode() == HttpURLConnection.HTTP_OK) {
                final JSONObject responseJsonObject = new JSONObject(response.getResponse());
                parseCounter(responseJsonObject);
                // The event name comes from the caller, so each screen logs its own action; a null
                // name is passed on as is.
                EventLogger.onActionEvent(context, eventName);
            } else {
                throw new ApiException(response.getResponse());
            }
            return true;

        } catch (JSONException e) {
            if (e.getMessage().contains(APIManager.UNTERMINATED_ERROR)) {
                VLog.e("ELRELIO", "JSONException ", e, context);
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
                case HttpURLConnection.HTTP_UNAUTHORIZED: //unauthorized
                    throw new UnauthorizedException();
            }

            // Unlike getOutbox, non-2xx statuses other than 401 are logged and rejected before
            // parsing.
            if (response.getResponseCode() != HttpURLConnection.HTTP_CREATED && response.getResponseCode() != HttpURLConnection.HTTP_OK) {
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

            for (int l = 0, maxl = data.length(); l < maxl; l++) {
                final JSONObject msgJsonObject = data.getJSONObject(l);
                final MessageBean messageBean = parseMessage(msgJsonObject);
                messagesBeans.add(messageBean);
            }


            //Paging
            if ("".equals(responseJsonObject.getJSONObject("paging").getString("next"))) {
                throw new NoMoreDataException(messagesBeans);
            }
            return messagesBeans;

        } catch (JSONException e) {
            if (e.getMessage().contains(APIManager.UNTERMINATED_ERROR)) {
                VLog.e("ELRELIO", "JSONException ", e, context);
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
                case HttpURLConnection.HTTP_UNAUTHORIZED: //unauthorized
                    throw new UnauthorizedException();
            }

            //Checking Data
            if (response.getResponseCode() == HttpURLConnection.HTTP_CREATED || response.getResponseCode() == HttpURLConnection.HTTP_OK) {
                // A 200/201 answer must still parse before true is returned.
                final JSONObject responseJsonObject = new JSONObject(response.getResponse());
                parseCounter(responseJsonObject);
                return true;
            }
            // Any status other than 200/201 and 401 falls through to this ApiException.
            throw new ApiException(response.getResponse());

        } catch (JSONException e) {
            if (e.getMessage().contains(APIManager.UNTERMINATED_ERROR)) {
                VLog.e("ELRELIO", "JSONException ", e, context);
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

            switch (response.getResponseCode()) {
                case HttpURLConnection.HTTP_BAD_REQUEST: // bad request is still reported as success
                    return true;
                case HttpURLConnection.HTTP_UNAUTHORIZED: //unauthorized
                    throw new UnauthorizedException();
            }

            //Checking Data
            if (response.getResponseCode() == HttpURLConnection.HTTP_CREATED || response.getResponseCode() == HttpURLConnection.HTTP_OK) {
                final JSONObject responseJsonObject = new JSONObject(response.getResponse());
                parseCounter(responseJsonObject);

                // followed_company carries the page name passed as onPage.
                EventLogger.onActionEvent(context, "followed_company", onPage);

            } else {
                throw new ApiException(response.getResponse());
            }
            return true;

        } catch (JSONException e) {
            if (e.getMessage().contains(APIManager.UNTERMINATED_ERROR)) {
                VLog.e("ELRELIO", "JSONException ", e, context);
                throw new NoInternetConnectionException();
            }
            throw new ApiException(e.getMessage());
        }
    }


    public boolean deleteFollowCompany(String graphid, String user_Id) throws ApiException, UnauthorizedException, NoInternetConnectionException {

        SessionManager.getInstance(context).checkSession();

        // DELETE /{graphid}/followers/{user_Id}; for example c1 and u9 give /c1/followers/u9.
        APIResponseBean response = APIManager.getInstance(context).request("/" + graphid + "/followers/" + user_Id, APIManager.Method.DELETE, null, null, SettingsManager.getInstance(context).getMeTokenId());
        try {
            if (response.isNetworkError()) {
                throw new ApiException(response.getResponse());
            }
            if (response.getResponseCode() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                throw new UnauthorizedException();
            }
            // 400 skips both parsing and the event and still returns true; other non-2xx statuses
            // are ApiException.
            if (response.getResponseCode() != HttpURLConnection.HTTP_BAD_REQUEST) {
                if (response.getResponseCode() == HttpURLConnection.HTTP_CREATED || response.getResponseCode() == HttpURLConnection.HTTP_OK) {

                    JSONObject jsonObject = new JSONObject(response.getResponse());

                    parseCounter(jsonObject);
                    EventLogger.onActionEvent(context, "unfollowed_company");
                } else {
                    throw new ApiException(response.getResponse());
                }
            }
            return true;
        } catch (JSONException e) {
            if (e.getMessage().contains(APIManager.UNTERMINATED_ERROR)) {
                VLog.e("ELRELIO", "JSONException ", e, context);
                throw new NoInternetConnectionException();
            }
            throw new ApiException(e.getMessage());
        }

    }

    public boolean postPurchaseCompleted(final Purchase purchased, final SkuDetails skuDetails) throws ApiException, UnauthorizedException, NoInternetConnectionException
    {
        // The request fields come from the store purchase: product id, this app's package name,
        // order id, token and the raw purchase JSON, with the channel fixed to GOOGLE_PLAY.
        Bundle params = new Bundle();
        params.putString("productId", purchased.getSku());
        params.putString("packageName", context.getPackageName());
        params.putString("partnerTransactionId", purchased.getOrderId());
        params.putString("partnerRecurrenceToken", purchased.getToken());
        params.putString("rawPaymentData", purchased.getOriginalJson());
        params.putString("purchaseChannel", "GOOGLE_PLAY");
        // The purchase time, a timestamp, is formatted by DateUtils into the API's date text.
        params.putString("paymentDate", DateUtils.getInstance().formatDateFromTimestamp(purchased.getPurchaseTime()));

        // partnerCustomerId is sent only when AccountUtils finds a primary mail.
        final String primaryMail = AccountUtils.getPrimaryMail(context);
        if(null!=primaryMail){
            params.putString("partnerCustomerId", primaryMail);
        }

        // The store gives the price in micro-units of its currency (4990000 for 4.99).
        if (skuDetails != null) {
            // The division is done in double, so the amount text keeps its decimals; without
            // skuDetails neither amount nor currency is sent.
            params.putString("amount", String.valueOf((double) skuDetails.getPriceAmountMicros() / InAppBillingUtils.AMOUNT_MICROS_UNITS));
            params.putString("currency", skuDetails.getPriceCurrencyCode());
        }


        // No session check is made before POST /purchaseCompleted.
        APIResponseBean response = APIManager.getInstance(context).request("/purchaseCompleted", APIManager.Method.POST, params , null, SettingsManager.getInstance(context).getMeTokenId());

        try {
            if (response.isNetworkError()) {
                throw new ApiException(response.getResponse());
            }
            // The numeric literals are the same 401, 201 and 200 values the other methods name
            // through HttpURLConnection.
            if (response.getResponseCode() == 401) {
                throw new UnauthorizedException();
            }
            if (response.getResponseCode() == 201 || response.getResponseCode() == 200) {

                JSONObject jsonObject = new JSONObject(response.getResponse());

                parseCounter(jsonObject);

                // check if the purchase is validated.
                if(null!=jsonObject.optJSONObject("purchaseValidation"))
                {
                    // resultCode is required inside purchaseValidation; only 0 counts as validated
                    // and stores the four premium settings.
                    JSONObject purchaseValidationJson = jsonObject.getJSONObject("purchaseValidation");
                    if(purchaseValidationJson.getInt("resultCode")==0)
                    {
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
            // A 2xx answer without purchaseValidation, or with a non-zero resultCode, returns
            // false and leaves the premium settings unchanged.
            return false;
        } catch (JSONException e) {
            if (e.getMessage().contains(APIManager.UNTERMINATED_ERROR)) {
                VLog.e("ELRELIO", "JSONException ", e, context);
                throw new NoInternetConnectionException();
            }
            throw new ApiException(e.getMessage());
        }
    }

    public boolean postStatus(Bundle params) throws ApiException, UnauthorizedException, NoInternetConnectionException
    {
        SessionManager sessionManager = SessionManager.getInstance(context);
        sessionManager.checkSession();

        // POST /status with the caller's params.
        APIResponseBean response = APIManager.getInstance(context).request("/status", APIManager.Method.POST, params, null, SettingsManager.getInstance(context).getMeTokenId());
        try
        {
            if (response.isNetworkError()) {
                throw new ApiException(response.getResponse());
            }
            if (response.getResponseCode() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                throw new UnauthorizedException();
            }
            if (response.getResponseCode() == HttpURLConnection.HTTP_CREATED || response.getResponseCode() == HttpURLConnection.HTTP_OK) {

                JSONObject jsonObject = new JSONObject(response.getResponse());

                parseCounter(jsonObject);

                // put event tracking here
                EventLogger.onActionEvent(context, "posted_status");
                // posted_status is logged just before this return, only on 200/201.
                return true;
            } else {
                throw new ApiException(response.getResponse());
            }
        } catch (JSONException e) {
            if (e.getMessage().contains(APIManager.UNTERMINATED_ERROR)) {
                VLog.e("ELRELIO", "JSONException ", e, context);
                throw new NoInternetConnectionException();
            }
            throw new ApiException(e.getMessage());
        }
    }

    public String postCareer(Bundle params) throws ApiException, UnauthorizedException, NoInternetConnectionException
    {
        SessionManager.getInstance(context).checkSession();

        // POST /me/career with the caller's params.
        APIResponseBean response = APIManager.getInstance(context).request("/me/career", APIManager.Method.POST, params, null, SettingsManager.getInstance(context).getMeTokenId());

        try {

            if (response.isNetworkError())
            {
                throw new ApiException(response.getResponse());
            }

            if (response.getResponseCode() == HttpURLConnection.HTTP_UNAUTHORIZED)
            {
                throw new UnauthorizedException();
            }
            if (response.getResponseCode() == HttpURLConnection.HTTP_CREATED || response.getResponseCode() == HttpURLConnection.HTTP_OK)
            {

                JSONObject jsonObject = new JSONObject(response.getResponse());

                parseCounter(jsonObject);
                // edited_profile_career is logged before the new id is returned; an answer without
                // created_graph_id returns an empty string.
                EventLogger.onActionEvent(context, "edited_profile_career");
                // The id of the new entry, like postSchool's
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
                VLog.e("ELRELIO", "JSONException ", e, context);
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

        // POST /school; no event is logged for it.
        APIResponseBean response = APIManager.getInstance(context).request("/school", APIManager.Method.POST, params, null, SettingsManager.getInstance(context).getMeTokenId());

        try {

            if (response.isNetworkError())
            {
                throw new ApiException(response.getResponse());
            }
            if (response.getResponseCode() == HttpURLConnection.HTTP_UNAUTHORIZED)
            {
                throw new UnauthorizedException();
            }
            if (response.getResponseCode() == HttpURLConnection.HTTP_CREATED || response.getResponseCode() == HttpURLConnection.HTTP_OK)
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
                VLog.e("ELRELIO", "JSONException ", e, context);
                throw new NoInternetConnectionException();
            }
            throw new ApiException(e.getMessage());
        }
    }

    public String postSkill(String skillShortId, Bundle params, String analyticsContext, boolean confirm, boolean postOnMeProfile) throws ApiException, UnauthorizedException, NoInternetConnectionException, ConflictException
    {
        SessionManager.getInstance(context).checkSession();

        // POST /{skillShortId}/skills with the caller's params.
        APIResponseBean response = APIManager.getInstance(context).request("/" + skillShortId + "/skills", APIManager.Method.POST, params, null, SettingsManager.getInstance(context).getMeTokenId());



        try {
            if (response.isNetworkError()) {
                throw new ApiException(response.getResponse());
            }
            if (response.getResponseCode() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                throw new UnauthorizedException();
            }
            if (response.getResponseCode() == HttpURLConnection.HTTP_CREATED || response.getResponseCode() == HttpURLConnection.HTTP_OK) {
                JSONObject jsonObject = new JSONObject(response.getResponse());
                parseCounter(jsonObject);
                // The event depends on the flags: confirm wins, then postOnMeProfile chooses
                // edited_profile_skill over suggested_skill; for example confirm false with
                // postOnMeProfile true logs edited_profile_skill.
                if (confirm) {
                    EventLogger.onActionEvent(context, "confirmed_skill", analyticsContext);
                } else {
                    if (postOnMeProfile) {
                        EventLogger.onActionEvent(context, "edited_profile_skill", analyticsContext);
                    } else {
                        EventLogger.onActionEvent(context, "suggested_skill", analyticsContext);
                    }
                }
                // The CONFLICT test comes after the event, so a conflicting answer is still logged
                // before ConflictException is thrown.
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
                VLog.e("ELRELIO", "JSONException ", e, context);
                throw new NoInternetConnectionException();
            }
            throw new ApiException(e.getMessage());
        }
    }

	public boolean putSuggestedSkill(String skillShortId, String analyticsContext) throws ApiException, UnauthorizedException, NoInternetConnectionException, ConflictException {
        SessionManager.getInstance(context).checkSession();

        // PUT /{skillShortId} with no params.
        APIResponseBean response = APIManager.getInstance(context).request("/" + skillShortId, APIManager.Method.PUT, null, null, SettingsManager.getInstance(context).getMeTokenId());

        try {
            if (response.isNetworkError()) {
                throw new ApiException(response.getResponse());
            }
            if (response.getResponseCode() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                throw new UnauthorizedException();
            }
            if (response.getResponseCode() == HttpURLConnection.HTTP_CREATED || response.getResponseCode() == HttpURLConnection.HTTP_OK) {
                JSONObject jsonObject = new JSONObject(response.getResponse());
                parseCounter(jsonObject);
                VLog.d("ELRELIO", "ContentManger.putSuggestedSkill analyticsContext = " + analyticsContext, this.context);
                EventLogger.onActionEvent(context, "accepted_skill_suggestion", analyticsContext);
                // As in postSkill, accepted_skill_suggestion is logged before a CONFLICT body
                // turns into ConflictException.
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
                VLog.e("ELRELIO", "JSONException ", e, context);
                throw new NoInternetConnectionException();
            }
            throw new ApiException(e.getMessage());
        }
    }

    public String postSpokenLanguage(Bundle params) throws ApiException, UnauthorizedException, NoInternetConnectionException, ConflictException {
        SessionManager.getInstance(context).checkSession();

        // POST /me/spoken_languages with the caller's params.
        APIResponseBean response = APIManager.getInstance(context).request("/me/spoken_languages", APIManager.Method.POST, params, null, SettingsManager.getInstance(context).getMeTokenId());

        try {
            if (response.isNetworkError()) {
                throw new ApiException(response.getResponse());
            }
            if (response.getResponseCode() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                throw new UnauthorizedException();
            }
            if (response.getResponseCode() == HttpURLConnection.HTTP_CREATED || response.getResponseCode() == HttpURLConnection.HTTP_OK) {
                JSONObject jsonObject = new JSONObject(response.getResponse());
                parseCounter(jsonObject);

                // Here the CONFLICT test precedes the event, so a conflicting language is not
                // logged, unlike postSkill.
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
                VLog.e("ELRELIO", "JSONException ", e, context);
                throw new NoInternetConnectionException();
            }
            throw new ApiException(e.getMessage());
        }
    }

    public String postEducation(Bundle params) throws ApiException, UnauthorizedException, NoInternetConnectionException
    {
        SessionManager.getInstance(context).checkSession();

        // POST /me/education with the caller's params.
        APIResponseBean response = APIManager.getInstance(context).request("/me/education", APIManager.Method.POST, params, null, SettingsManager.getInstance(context).getMeTokenId());

        try {
            if (response.isNetworkError())
            {
                throw new ApiException(response.getResponse());
            }
            if (response.getResponseCode() == HttpURLConnection.HTTP_UNAUTHORIZED)
            {
                throw new UnauthorizedException();
            }
            if (response.getResponseCode() == HttpURLConnection.HTTP_CREATED || response.getResponseCode() == HttpURLConnection.HTTP_OK)
            {

                JSONObject jsonObject = new JSONObject(response.getResponse());

                parseCounter(jsonObject);
                // edited_profile_education is logged before the new id is returned; it is "" when
                // created_graph_id is absent.
                EventLogger.onActionEvent(context, "edited_profile_education");
                // The id of the new entry, like postSchool's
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
                VLog.e("ELRELIO", "JSONException ", e, context);
                throw new NoInternetConnectionException();
            }
            throw new ApiException(e.getMessage());
        }
    }

    public boolean putCareer(String careerGraphId, Bundle params) throws ApiException, UnauthorizedException, NoInternetConnectionException
    {
        SessionManager.getInstance(context).checkSession();

        // PUT /{careerGraphId}; success logs the same edited_profile_career event as postCareer.
        APIResponseBean response = APIManager.getInstance(context).request("/" + careerGraphId, APIManager.Method.PUT, params, null, SettingsManager.getInstance(context).getMeTokenId());

        try {
            if (response.isNetworkError())
            {
                throw new ApiException(response.getResponse());
            }
            if (response.getResponseCode() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                throw new UnauthorizedException();
            }
            if (response.getResponseCode() == HttpURLConnection.HTTP_CREATED || response.getResponseCode() == HttpURLConnection.HTTP_OK)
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
                VLog.e("ELRELIO", "JSONException ", e, context);
                throw new NoInternetConnectionException();
            }
            throw new ApiException(e.getMessage());
        }
    }

    public boolean putEducation(String educationGraphId, Bundle params) throws ApiException, UnauthorizedException, NoInternetConnectionException
    {
        SessionManager.getInstance(context).checkSession();

        // PUT /{educationGraphId}; success logs the same edited_profile_education event as
        // postEducation.
        APIResponseBean response = APIManager.getInstance(context).request("/" + educationGraphId, APIManager.Method.PUT, params, null, SettingsManager.getInstance(context).getMeTokenId());

        try {

            if (response.isNetworkError()) {
                throw new ApiException(response.getResponse());
            }
            if (response.getResponseCode() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                throw new UnauthorizedException();
            }
            if (response.getResponseCode() == HttpURLConnection.HTTP_CREATED || response.getResponseCode() == HttpURLConnection.HTTP_OK) {

                JSONObject jsonObject = new JSONObject(response.getResponse());

                parseCounter(jsonObject);
                EventLogger.onActionEvent(context, "edited_profile_education");
                return true;
            } else {
                throw new ApiException(response.getResponse());
            }
        } catch (JSONException e) {
            if (e.getMessage().contains(APIManager.UNTERMINATED_ERROR)) {
                VLog.e("ELRELIO", "JSONException ", e, context);
                throw new NoInternetConnectionException();
            }
            throw new ApiException(e.getMessage());
        }
    }

    public boolean postReport(Bundle params) throws ApiException, UnauthorizedException, NoInternetConnectionException
    {
        SessionManager sessionManager = SessionManager.getInstance(context);
        sessionManager.checkSession();

        // POST /suggestion with the caller's params; no event is logged.
        APIResponseBean response = APIManager.getInstance(context).request("/suggestion", APIManager.Method.POST, params, null, SettingsManager.getInstance(context).getMeTokenId());

        try {
            if (response.isNetworkError()) {
                throw new ApiException(response.getResponse());
            }
            if (response.getResponseCode() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                throw new UnauthorizedException();
            }
            if (response.getResponseCode() == HttpURLConnection.HTTP_CREATED || response.getResponseCode() == HttpURLConnection.HTTP_OK) {

                JSONObject jsonObject = new JSONObject(response.getResponse());

                parseCounter(jsonObject);
                return true;
            } else {
                throw new ApiException(response.getResponse());
            }
        } catch (JSONException e) {
            if (e.getMessage().contains(APIManager.UNTERMINATED_ERROR)) {
                VLog.e("ELRELIO", "JSONException ", e, context);
                throw new NoInternetConnectionException();
            }
            throw new ApiException(e.getMessage());
        }
    }

    public boolean postPremiumMail() throws ApiException, UnauthorizedException, NoInternetConnectionException
    {
        SessionManager sessionManager = SessionManager.getInstance(context);
        sessionManager.checkSession();

        // POST /rs/10/premium with no params.
        APIResponseBean response = APIManager.getInstance(context).request("/rs/10/premium", APIManager.Method.POST, null, null, SettingsManager.getInstance(context).getMeTokenId());

        try {

            if (response.isNetworkError()) {
                throw new ApiException(response.getResponse());
            }
            if (response.getResponseCode() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                throw new UnauthorizedException();
            }
            if (response.getResponseCode() == HttpURLConnection.HTTP_CREATED ||
                    response.getResponseCode() == HttpURLConnection.HTTP_OK) {

                JSONObject jsonObject = new JSONObject(response.getResponse());

                parseCounter(jsonObject);
                // asked_premium_info is logged only after the body parsed.
                EventLogger.onActionEvent(context, "asked_premium_info");
                return true;
            } else {
                throw new ApiException(response.getResponse());
            }
        } catch (JSONException e) {
            if (e.getMessage().contains(APIManager.UNTERMINATED_ERROR)) {
                VLog.e("ELRELIO", "JSONException ", e, context);
                throw new NoInternetConnectionException();
            }
            throw new ApiException(e.getMessage());
        }
    }

    public boolean postMessage(Bundle params) throws ApiException, UnauthorizedException, NoInternetConnectionException
    {
        SessionManager sessionManager = SessionManager.getInstance(context);
        sessionManager.checkSession();

        // POST /inboxmessage with the caller's params.
        APIResponseBean response = APIManager.getInstance(context).request("/inboxmessage", APIManager.Method.POST, params, null, SettingsManager.getInstance(context).getMeTokenId());


        try {
            if (response.isNetworkError()) {
                throw new ApiException(response.getResponse());
            }
            if (response.getResponseCode() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                throw new UnauthorizedException();
            }
            if (response.getResponseCode() == HttpURLConnection.HTTP_CREATED || response.getResponseCode() == HttpURLConnection.HTTP_OK) {

                JSONObject jsonObject = new JSONObject(response.getResponse());

                parseCounter(jsonObject);
                // sent_msg is logged only after a 200/201 answer parsed.
                EventLogger.onActionEvent(context, "sent_msg");
                return true;
            } else {
                throw new ApiException(response.getResponse());
            }
        } catch (JSONException e) {
            if (e.getMessage().contains(APIManager.UNTERMINATED_ERROR)) {
                VLog.e("ELRELIO", "JSONException ", e, context);
                throw new NoInternetConnectionException();
            }
            throw new ApiException(e.getMessage());
        }
    }

    public boolean postJobOffer(final String offerId, final Bundle params, final boolean defaultJobMessage) throws ApiException, UnauthorizedException, NoInternetConnectionException
    {
        final SessionManager sessionManager = SessionManager.getInstance(this.context);
        sessionManager.checkSession();
        // POST /user/{graphId}/apply/job/{offerId} for the stored graph id.
        APIResponseBean response = APIManager.getInstance(this.context).request("/user/" + SettingsManager.getInstance(this.context).getMeGraphId() + "/apply/job/" + offerId, APIManager.Method.POST, params, null, SettingsManager.getInstance(this.context).getMeTokenId());
        try {
            // No network-error or 401 test is made: only 200/201 succeed, and everything else is
            // ApiException with the body.
            if (response.getResponseCode() == HttpURLConnection.HTTP_CREATED || response.getResponseCode() == HttpURLConnection.HTTP_OK) {
                final JSONObject jsonObject = new JSONObject(response.getResponse());
                this.parseCounter(jsonObject);
                final Bundle bundle = new Bundle();
                // message_edited is sent as text with the success event: false when the default
                // message was kept, true otherwise.
                if (defaultJobMessage) {
                    bundle.putString("message_edited", "false");
                } else {
                    bundle.putString("message_edited", "true");
                }
                EventLogger.onActionEvent(this.context, "applied_internal_job_offer_succeeded", bundle);
                return true;
            }
            throw new ApiException(response.getResponse());
        } catch (JSONException e) {
            if (e.getMessage().contains(APIManager.UNTERMINATED_ERROR)) {
                VLog.e("ELRELIO", "JSONException ", e, this.context);
                throw new NoInternetConnectionException();
            }
            throw new ApiException(e.getMessage());
        }
    }
	
	public boolean forwardProfile(final String profileId, Bundle params) throws ApiException, UnauthorizedException, NoInternetConnectionException {
		SessionManager.getInstance(context).checkSession();
		// POST /{profileId}/forward with the caller's params.
		final String url = "/"+profileId+"/forward";
		final APIResponseBean response = APIManager.getInstance(context).request(url, APIManager.Method.POST, params, null, (SettingsManager.getInstance(context).getMeTokenId()));
		try {
			if (response.isNetworkError()){
				throw new ApiException(response.getResponse());
			} else {
				if (response.getResponseCode()==HttpURLConnection.HTTP_UNAUTHORIZED) {
					throw new UnauthorizedException(); 
				} else if (response.getResponseCode()==HttpURLConnection.HTTP_CREATED || response.getResponseCode()==HttpURLConnection.HTTP_OK) {
					final JSONObject jsonObject = new JSONObject(response.getResponse());
					parseCounter(jsonObject);
					return true;
				} else {
					throw new ApiException(response.getResponse());
				}
			}
		} catch (final JSONException e) {
			if (e.getMessage().contains(APIManager.UNTERMINATED_ERROR)) {
				VLog.e("ELRELIO", "JSONException ", e, context);
				throw new NoInternetConnectionException();
			} else {
				throw new ApiException(e.getMessage());
			}
		}
	}
	
	public boolean saveJobOffer(final String jobId) throws ApiException, UnauthorizedException, NoInternetConnectionException{
		SessionManager.getInstance(context).checkSession();
		// POST /user/{graphId}/jobs/saved/{jobId} with no params, and no network or 401 test.
		final String url = "/user/"+(SettingsManager.getInstance(context).getMeGraphId())+"/jobs/saved/"+jobId;
		final APIResponseBean response = APIManager.getInstance(context).request(url, APIManager.Method.POST, null, null, (SettingsManager.getInstance(context).getMeTokenId()));
		try {
			if (response.getResponseCode()==HttpURLConnection.HTTP_CREATED || response.getResponseCode()==HttpURLConnection.HTTP_OK) {
				final JSONObject jsonObject = new JSONObject(response.getResponse());
				parseCounter(jsonObject);
				return true;
			} else {
				throw new ApiException(response.getResponse());
			}
		} catch (final JSONException e) {
			if (e.getMessage().contains(APIManager.UNTERMINATED_ERROR)) {
				VLog.e("ELRELIO", "JSONException ", e, context);
				throw new NoInternetConnectionException();
			} else {
				throw new ApiException(e.getMessage());
			}
		}
	}
	
	public boolean postJobSearch(String jobSearch) throws ApiException, UnauthorizedException, NoInternetConnectionException, ConflictException{
		SessionManager.getInstance(context).checkSession();
		final String url = "/user/"+(SettingsManager.getInstance(context).getMeGraphId())+"/jobs/savedSearch/";
		// POST with jobSearch as the body through the eight-argument overload, whose first flag is
		// true here where getJobSearch passes false.
		final APIResponseBean response = APIManager.getInstance(context).request(url, APIManager.Method.POST, null, null, (SettingsManager.getInstance(context).getMeTokenId()), true, false, jobSearch);
		try {
			if(response.isNetworkError()){
				throw new ApiException(response.getResponse());
			} else if(response.getResponseCode()==HttpURLConnection.HTTP_UNAUTHORIZED){
				throw new UnauthorizedException();
			} else if(response.getResponseCode()==HttpURLConnection.HTTP_FORBIDDEN){
				// 403 becomes ConflictException carrying the body as its message.
				throw new ConflictException(response.getResponse());
			} else {
				// Any other status reaches this branch and counts as success when its body is a
				// JSON object.
				final JSONObject jsonObject = new JSONObject(response.getResponse());
				parseCounter(jsonObject);
				EventLogger.onActionEvent(context, "saved_job_search");
				return true;
			}
		} catch (final JSONException e) {
			if (e.getMessage().contains(APIManager.UNTERMINATED_ERROR)) {
				VLog.e("ELRELIO", "JSONException ", e, context);
				throw new NoInternetConnectionException();
			} else {
				throw new ApiException(e.getMessage());
			}
		}
	}
	
	public boolean deleteSavedJobOffer(final String jobId) throws ApiException, UnauthorizedException, NoInternetConnectionException {
		SessionManager.getInstance(context).checkSession();
		// DELETE /user/{graphId}/jobs/saved/{jobId} for the stored graph id.
		final String url = "/user/"+(SettingsManager.getInstance(context).getMeGraphId())+"/jobs/saved/"+jobId;
		final APIResponseBean response = APIManager.getInstance(context).request(url, APIManager.Method.DELETE, null, null, (SettingsManager.getInstance(context).getMeTokenId()));
		try {
			if(response.isNetworkError()){
				throw new ApiException(response.getResponse());
			} else if(response.getResponseCode()==HttpURLConnection.HTTP_UNAUTHORIZED){
				throw new UnauthorizedException();
			} else if (response.getResponseCode()==HttpURLConnection.HTTP_BAD_REQUEST) {
				// a 400 response is treated as success
			} else if (response.getResponseCode()==HttpURLConnection.HTTP_CREATED || response.getResponseCode()==HttpURLConnection.HTTP_OK) {
				final JSONObject jsonObject = new JSONObject(response.getResponse());
				parseCounter(jsonObject);
			} else {
				throw new ApiException(response.getResponse());
			}
			// Reached after 400 as well as 200/201.
			return true;
		} catch (final JSONException e) {
			if (e.getMessage().contains(APIManager.UNTERMINATED_ERROR)) {
				VLog.e("ELRELIO", "JSONException ", e, context);
				throw new NoInternetConnectionException();
			} else {
				throw new ApiException(e.getMessage());
			}
		}
	}
	
	public MessageBean parseMessage(JSONObject json) throws ApiException, NoInternetConnectionException{
	    // The parse methods are thin delegates to ElrelioParser, passing the context only where
	    // that parser takes one.
	    return ElrelioParser.parseMessage(context, json);
	}

	public ArticleBean parseArticle(JSONObject json) {
	    return ElrelioParser.parseArticle(json);
	}

	public NewsBean parseSmartNews(final JSONObject json) throws ApiException {
	    return ElrelioParser.parseSmartNews(json);
	}

	public NewsBean parseCompanyStatusesItem(final JSONObject json) throws ApiException {
	    // This overload has no source company; the one below hands fromBean on to the parser.
	    return ElrelioParser.parseCompanyStatusesItem(context, json);
	}
	
	public NewsBean parseCompanyStatusesItem(final JSONObject json, final CompanyBean fromBean) throws ApiException, NoInternetConnectionException {
	    return ElrelioParser.parseCompanyStatusesItem(context, json, fromBean);
	}
	
	/**
	 * Adds into the given bean rather than returning an item.
	 */
	public void parseLiveNewsItem(JSONObject json, NewsfeedBean newsfeedsBean) throws ApiException {
	    ElrelioParser.parseLiveNewsItem(json, newsfeedsBean);
	}

	public NewsBean parseNewsfeedItem(JSONObject json, NewsfeedBean newsfeedsBean) throws ApiException,
			NoInternetConnectionException {
	    // Returns the item; parseNewsItem below only feeds the bean.
	    return ElrelioParser.parseNewsfeedItem(context, json, newsfeedsBean);
	}

	public void parseNewsItem(JSONObject json, NewsfeedBean newsfeedsBean) throws ApiException,
			NoInternetConnectionException {
	    // Adds the parsed item into the given bean; the newsfeed methods call it once per data
	    // entry.
	    ElrelioParser.parseNewsItem(context, json, newsfeedsBean);
	}
	
	public ContactCardBean parseContactCardItem(JSONObject json) throws ApiException, NoInternetConnectionException{
	    return ElrelioParser.parseContactCardItem(context, json);
	}
	
	public CareerBean parseCareer(JSONObject json) throws ApiException, NoInternetConnectionException{
	    return ElrelioParser.parseCareer(context, json);
	}

    /**
     * Parses an Education object (of user)
     *
     * Result contains :
     * <ul>
     *  <li>id</li>
     *  <li>begin date</li>
     *  <li>end date</li>
     *  <li>degree (e.g. "Engineer")</li>
     *  <li>subject (e.g. "Computer Sciences")</li>
     *  <li>school name</li>
     *  <li>school department</li>
     *  <li>comment</li>
     * </ul>
     * @param jsonObject Education object
     * @return EducationBean object
     */
    public EducationBean parseEducation(JSONObject jsonObject) throws ApiException, NoInternetConnectionException {
        // Used by getEducation, whose duplicate check reads the school name from the returned
        // bean.
        return ElrelioParser.parseEducation(context, jsonObject);
    }

    /**
     * Parses a business company as the company fields of A's ElrelioParser (id, name, website,
     * industry, location, employee count, logo, description, twitter account, followed).
     * @param pCompany not used: every caller builds a new bean
     * @param jsonObject Business company object
     * @return CompanyBean object
     */
    public CompanyBean parseCompany(CompanyBean pCompany, JSONObject jsonObject) throws ApiException, NoInternetConnectionException, JSONException {
        // pCompany is not forwarded; only the JSON reaches ElrelioParser.
        return ElrelioParser.parseCompany(context, jsonObject);
    }

    /**
     * Parses an user
     * @param jsonObject The representation of the user as JSON data given by the API
     * @return A UserBean object
     */
    public UserBean parseUser(JSONObject jsonObject) throws ApiException, NoInternetConnectionException {
        // Called by most list methods for each entry, with the same context.
        return ElrelioParser.parseUser(context, jsonObject);
    }

    /**
     * Parses a business school (of user)
     *
     * Result contains :
     * <ul>
     *  <li>id</li>
     *  <li>name (e.g. HEC)</li>
     *  <li>field of expertise (e.g. "Business")</li>
     *  <li>location</li>
     *  <li>member_count (number of Elrelio members in this school)</li>
     * </ul>
     *
     * @param jsonObject Business school object
     * @return SchoolBean object
     */
    public SchoolBean parseSchool(JSONObject jsonObject) throws ApiException, NoInternetConnectionException {
        return ElrelioParser.parseSchool(context, jsonObject);
    }

    /**
     * Parses a skill (of user), with its recommenders.
     * @param jsonObject Skill object
     * @return A SkillBean object
     */
    public SkillBean parseSkill(JSONObject jsonObject) throws NoInternetConnectionException, ApiException {
        return ElrelioParser.parseSkill(context, jsonObject);
    }

    /**
     * Parses a suggested skill of an user
     *
     * For another user the skill is marked as waiting with no recommendation;
     * for me its skill action state is TO_ACCEPT.
     * @param jsonObject Suggested skill object
     * @param isMe true if the skill belongs to the current user
     * @return A SkillBean object
     */
    public SkillBean parseSuggestedSkill(JSONObject jsonObject, boolean isMe) throws NoInternetConnectionException, ApiException {
        return ElrelioParser.parseSuggestedSkill(context, jsonObject, isMe);
    }

    /**
     * Parses a spoken language (of user)
     *
     * @param jsonObject Spoken language object
     * @return SpokenLanguageBean object
     */
    public SpokenLanguageBean parseSpokenLanguage(JSONObject jsonObject) {
        return ElrelioParser.parseSpokenLanguage(jsonObject);
    }

    /**
     * Parses a locationBean
     *
     * @param jsonObject LocationBean object
     * @return LocationBean object
     */
    public LocationBean parseLocation(JSONObject jsonObject) {
        return ElrelioParser.parseLocation(context, jsonObject);
    }

    /**
     * @param jsonObject JSONOBject used
     * @param geocodingNeeded boolean
     * @return LocationBean
     */
    public LocationBean parseLocation(JSONObject jsonObject, boolean geocodingNeeded) {
        // geocodingNeeded is forwarded unchanged; the one-argument overload uses ElrelioParser's
        // own default.
        return ElrelioParser.parseLocation(context, jsonObject, geocodingNeeded);
    }

    /**
     * Parses a JobOfferBean
     *
     * @param jsonObject JobOfferBean object
     * @return JobOfferBean object
     */
    public JobOfferBean parseJobOffer(JSONObject jsonObject) throws ApiException, NoInternetConnectionException, JSONException {

        // List entries default to no geocoding; getJobOffer passes true for a single offer.
        return parseJobOffer(jsonObject, false);
    }


    public JobOfferBean parseJobOffer(JSONObject jsonObject, boolean geocodingNeeded) throws ApiException, NoInternetConnectionException, JSONException {
        return ElrelioParser.parseJobOffer(context, jsonObject, geocodingNeeded);
    }

    public JobSavedSearchBean parseJobSavedSearch(JSONObject jsonObject) throws ApiException, NoInternetConnectionException, JSONException {
        return ElrelioParser.parseJobSavedSearch(jsonObject);
    }

    /**
     * Parse json response to StatsBean
     *
     * @param response : API response holding the stats json ("series" and "data" arrays)
     * @return StatsBean
     */
    public StatsBean parseStats(APIResponseBean response) throws ApiException, NoInternetConnectionException, NoDataException {
        // Takes the whole response bean, as getStatsNetwork and getStatsVisits pass it.
        return ElrelioParser.parseStats(response);
    }

    /**
     * Parse json response for user label used for JobreferenceData
     * The json expected : {"id":"","label":""}
     *
     * @param jsonObject
     * @return the user label
     */
    public CheckedKeyValueBean parseCheckedKeyValueBean(JSONObject jsonObject) throws ApiException, NoInternetConnectionException, JSONException {
        return ElrelioParser.parseCheckedKeyValueBean(jsonObject);
    }

    /**
     * Each string becomes the first argument of a new KeyValueBean whose second is empty; for
     * example ["a", "b"] gives ("a", "") and ("b", "").
     */
    private ArrayList<KeyValueBean> parseJobSearchParam(JSONArray jsonArray) throws ApiException, NoInternetConnectionException, JSONException {
        ArrayList<KeyValueBean> beans = new ArrayList<KeyValueBean>();
        for (int i = 0; i < jsonArray.length(); i++) {
            beans.add(new KeyValueBean(jsonArray.getString(i), ""));
        }
        return beans;
    }

    /**
     * Parse json response for JobreferenceData
     * The json expected : {"labels": [
     * {"id":"","label":""},
     * {"id":"","label":""},
     * ]}
     *
     * @param jsonObject
     * @return the user labels
     */
    public ArrayList<CheckedKeyValueBean> parseJobRefrenceData(JSONObject jsonObject) throws ApiException, NoInternetConnectionException, JSONException {
        // Called once per category by getJobReferenceData.
        return ElrelioParser.parseJobRefrenceData(jsonObject);
    }

    public void parseDashboardCounts(JSONObject jsonObject, DashBoardBean bean) throws ApiException, NoInternetConnectionException, JSONException {
        // Fills the given bean in place rather than returning one.
        ElrelioParser.parseDashboardCounts(context, jsonObject, bean);
    }

    public ArrayList<UserBean> parseDashboardUserList(JSONObject jsonObject) throws ApiException, NoInternetConnectionException, JSONException {
        return ElrelioParser.parseDashboardUserList(context, jsonObject);
    }

    public ArrayList<JobOfferBean> parseDashboardJYMW(JSONObject jsonObject) throws ApiException, NoInternetConnectionException, JSONException {
        return ElrelioParser.parseDashboardJYMW(context, jsonObject);
    }

    public ArrayList<NewsBean> parseDashboardOtherNetworkUpdate(JSONObject jsonObject) throws ApiException, NoInternetConnectionException, JSONException {
        return ElrelioParser.parseDashboardOtherNetworkUpdate(context, jsonObject);
    }

    public ArrayList<CompanyBean> parseDashboardCYMW(JSONObject jsonObject) throws ApiException, NoInternetConnectionException, JSONException {
        return ElrelioParser.parseDashboardCYMW(context, jsonObject);
    }

    public ArrayList<SkillBean> parseDashboardSuggestedSkill(JSONObject jsonObject) throws ApiException, NoInternetConnectionException, JSONException {
        return ElrelioParser.parseDashboardSuggestedSkill(context, jsonObject);
    }

    public ArrayList<NewsBean> parseDashboardSmartNews(JSONObject jsonObject) throws ApiException, NoInternetConnectionException, JSONException {
        return ElrelioParser.parseDashboardSmartNews(jsonObject);
    }

    public ArrayList<FunFactBean> parseDashboardFunFact(JSONObject jsonObject) throws ApiException, NoInternetConnectionException, JSONException {
        return ElrelioParser.parseDashboardFunFact(jsonObject);
    }

    public ArrayList<CareerUpdateBean> parseDashboardCareerUpdate(JSONObject jsonObject) throws ApiException, NoInternetConnectionException, JSONException {
        return ElrelioParser.parseDashboardCareerUpdate(context, jsonObject);
    }

    public ArrayList<SkillUpdateBean> parseDashboardSkillsUpdate(JSONObject jsonObject) throws ApiException, NoInternetConnectionException, JSONException {
        return ElrelioParser.parseDashboardSkillsUpdate(context, jsonObject);
    }

    public ArrayList<OtherUpdateBean> parseDashboardOtherUpdate(JSONObject jsonObject) throws ApiException, NoInternetConnectionException, JSONException {
        return ElrelioParser.parseDashboardOtherUpdate(context, jsonObject);
    }

    public CountTypeBean parseformerColleagues(JSONObject jsonObject) {
        // Takes no context, unlike most dashboard parsers.
        return ElrelioParser.parseformerColleagues(jsonObject);
    }

    public CountTypeBean parseformerSchoolmates(JSONObject jsonObject) {
        return ElrelioParser.parseformerSchoolmates(jsonObject);
    }

    public String getAppVersionName() {
        return ElrelioParser.getAppVersionName(context);
    }


    public void parseCounter(JSONObject responseJsonObject) {
        // Called with the root object of most answers before the method reads its own keys; what
        // it takes from the object is defined in ElrelioParser.
        ElrelioParser.parseCounter(responseJsonObject);
    }

    public UserBean getElrelioAsUser() {
        return ElrelioParser.getElrelioAsUser();
    }

    /**
     * *******************************************
     * FEATURES, AUTOCOMPLETE, ADDRESS BOOK SEARCH AND FACE-TO-FACE
     * (calls of the later screens, answered as JSON read with Gson)
     * ********************************************
     */

    /**
     * Gson set up like the Volley requests' (API dates, users and locations).
     */
    private Gson getGson() {
        // A new Gson is built on every call with four adapters, for dates, users, locations and
        // calendars; the user and location adapters get the context.
        return new GsonBuilder()
                .registerTypeAdapter(Date.class, new DateDeserializer())
                .registerTypeAdapter(UserBean.class, new UserBeanDeserializer(context))
                .registerTypeAdapter(LocationBean.class, new LocationBeanDeserializer(context))
                .registerTypeAdapter(Calendar.class, new CalendarDeserializer())
                .create();
    }

    /**
     * Sends the request with the stored token and returns the body of a 200 or 201 answer. A
     * network error or any other status is an ApiException, 401 an UnauthorizedException.
     */
    private String requestBody(String graphPath, APIManager.Method method, Bundle params, String body)
            throws ApiException, UnauthorizedException, NoInternetConnectionException {
        // Every call through this helper is preceded by a session check.
        SessionManager.getInstance(context).checkSession();
        // The body, when non-null, goes through a six-argument request overload; headers are
        // always null.
        final APIResponseBean response = APIManager.getInstance(context).request(graphPath, method, params, null,
                SettingsManager.getInstance(context).getMeTokenId(), body);
        if (response.isNetworkError()) {
            throw new ApiException(response.getResponse());
        }
        if (response.getResponseCode() == HttpURLConnection.HTTP_UNAUTHORIZED) {
            throw new UnauthorizedException();
        }
        // Unlike several methods above, every status other than 200 and 201 is rejected here, so
        // callers only ever see a success body.
        if (response.getResponseCode() != HttpURLConnection.HTTP_OK && response.getResponseCode() != HttpURLConnection.HTTP_CREATED) {
            throw new ApiException(response.getResponse());
        }
        return response.getResponse();
    }

    /**
     * Reads the features switched on for the member ("/features") and stores whether the A/B
     * testing library may run. Failures leave the stored value as it was.
     */
    public void initFeatures() {
        try {
            // fromJson returns null for an empty body, which leaves the stored setting unchanged.
            final FeaturesBean features = getGson().fromJson(
                    requestBody("/features", APIManager.Method.GET, null, null), FeaturesBean.class);
            if (features != null) {
                SettingsManager.getInstance(context).setMeTaplyticsEnabled(features.isEnableTaplyticsAndroid());
            }
        } catch (ApiException | UnauthorizedException | NoInternetConnectionException | JsonParseException e) {
            // The catch covers JsonParseException, the superclass of Gson's syntax errors, so a
            // malformed body is only logged, like a network failure.
            VLog.w("ELRELIO", "initFeatures: " + e.getMessage());
        }
    }

    /**
     * Companies whose name starts with the text typed ("/autocomplete/companies?name=").
     */
    public ArrayList<Company> autocompleteCompagnies(CharSequence constraint) throws ApiException, NoInternetConnectionException {
        final Bundle params = new Bundle();
        // A null constraint is sent as an empty name.
        params.putString("name", constraint == null ? "" : constraint.toString());
        try {
            final JSONObject json = new JSONObject(requestBody("/autocomplete/companies", APIManager.Method.GET, params, null));
            // String.valueOf of a missing data array gives the text null, which Gson reads as a
            // null list; that case and an empty array both return an empty list.
            final ArrayList<Company> companies = getGson().fromJson(String.valueOf(json.optJSONArray("data")),
                    new TypeToken<ArrayList<Company>>() { }.getType());
            return companies != null ? companies : new ArrayList<Company>();
        } catch (UnauthorizedException e) {
            // 401 is folded into ApiException with the message unauthorized, because this method
            // does not declare UnauthorizedException.
            throw new ApiException("unauthorized");
        } catch (JSONException | JsonParseException e) {
            throw new ApiException(e.getMessage());
        }
    }

    /**
     * Places (city, country) whose name starts with the text typed ("/autocomplete/places?name=");
     * an empty list when the lookup fails.
     */
    public ArrayList<String> autocompletePlaces(String search) {
        final ArrayList<String> places = new ArrayList<String>();
        final Bundle params = new Bundle();
        params.putString("name", search);
        try {
            // A missing data array, any failure and an empty answer all return an empty list;
            // failures are only logged.
            final JSONArray jsonArray = new JSONObject(requestBody("/autocomplete/places", APIManager.Method.GET, params, null)).optJSONArray("data");
            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    // Each entry is taken as text; getString turns a non-string entry into text,
                    // for example the number 75 into "75".
                    places.add(jsonArray.getString(i));
                }
            }
        } catch (ApiException | UnauthorizedException | NoInternetConnectionException | JSONException e) {
            VLog.w("ELRELIO", "autocompletePlaces: " + e.getMessage());
        }
        return places;
    }

    /**
     * Looks the address-book contacts up ("/search/address_book", body from
     * UserBeanUtils.getRequestBodyFromContactList): the members that can be added and the contacts
     * that can be invited.
     */
    public SearchUserResponse<UserBean> postUserSearchFromAddressBook(String body)
            throws ApiException, UnauthorizedException, NoInternetConnectionException {
        // The generic type goes through a TypeToken, so the items are UserBean objects built by
        // the registered user adapter.
        final SearchUserResponse<UserBean> response = getGson().fromJson(
                requestBody("/search/address_book", APIManager.Method.POST, null, body),
                new TypeToken<SearchUserResponse<UserBean>>() { }.getType());
        // An empty body makes fromJson return null, reported as ApiException with the message
        // empty answer.
        if (response == null) {
            throw new ApiException("empty answer");
        }
        return response;
    }

    /**
     * A page of face-to-face events ("/f2f"): of a department, or matching a query; params carry
     * the paging and filters. Throws NoDataException for an empty first answer, and
     * NoMoreDataException holding the list when it is the last page.
     */
    public F2FList getListOfF2F(String department, String query, Bundle params)
            throws ApiException, UnauthorizedException, NoInternetConnectionException, NoDataException, NoMoreDataException {
        // The caller's params are copied into a new Bundle, so adding department and query never
        // changes the caller's object; null params start from an empty Bundle.
        final Bundle request = params != null ? new Bundle(params) : new Bundle();
        if (department != null) {
            request.putString("department", department);
        }
        if (query != null) {
            request.putString("query", query);
        }
        final F2FList list = getGson().fromJson(requestBody("/f2f", APIManager.Method.GET, request, null), F2FList.class);
        // An empty page splits in two: with paging present the empty list is sent inside
        // NoMoreDataException; with no paging or no answer it is NoDataException.
        if (list == null || list.getData() == null || list.getData().isEmpty()) {
            if (list != null && list.getPaging() != null) {
                throw new NoMoreDataException(list);
            }
            throw new NoDataException();
        }
        // hasMoreData decides the last page, which is sent inside NoMoreDataException rather than
        // returned.
        if (!list.hasMoreData()) {
            throw new NoMoreDataException(list);
        }
        return list;
    }

    /**
     * The face-to-face welcome screen ("/f2f/welcome"): the member's own events, the suggested ones
     * and the categories, for the department (null for the member's own).
     */
    public WelcomeScreenBean getF2FWelcomeScreen(String department, Bundle params)
            throws ApiException, UnauthorizedException, NoInternetConnectionException, NoDataException {
        // Same copy rule as getListOfF2F: the caller's Bundle is never changed.
        final Bundle request = params != null ? new Bundle(params) : new Bundle();
        if (department != null) {
            request.putString("department", department);
        }
        final WelcomeScreenBean welcomeScreen = getGson().fromJson(
                requestBody("/f2f/welcome", APIManager.Method.GET, request, null), WelcomeScreenBean.class);
        if (welcomeScreen == null) {
            throw new NoDataException();
        }
        if (welcomeScreen.getCategories() != null) {
            // The category the server selected is stored as the member's latest department id
            // whenever categories are present.
            SettingsManager.getInstance(context).setMeLatestDepartmentId(welcomeScreen.getCategories().getSelectedCategoryId());
        }
        return welcomeScreen;
    }

    /**
     * One face-to-face event ("/f2f/{id}") with the first page of its candidates and recruiters.
     */
    public FaceToFaceBean getF2F(String faceToFaceId, Bundle params)
            throws ApiException, UnauthorizedException, NoInternetConnectionException {
        final FaceToFaceBean faceToFaceBean = getGson().fromJson(
                requestBody("/f2f/" + faceToFaceId, APIManager.Method.GET, params, null), FaceToFaceBean.class);
        if (faceToFaceBean == null) {
            throw new ApiException("empty answer");
        }
        // Missing applicant or recruiter lists are replaced by empty ones, so callers can read
        // both without null checks.
        if (faceToFaceBean.getApplicants() == null) {
            faceToFaceBean.setApplicants(new ApplicantsRecruitersList());
        }
        if (faceToFaceBean.getRecruiters() == null) {
            faceToFaceBean.setRecruiters(new ApplicantsRecruitersList());
        }
        return faceToFaceBean;
    }

    /**
     * A page of the candidates registered to a face-to-face ("/f2f/{id}/applicants").
     */
    public ApplicantsRecruitersList getF2FCandidates(String faceToFaceId, Bundle params)
            throws ApiException, UnauthorizedException, NoInternetConnectionException, NoMoreDataException, NoDataException {
        // Shares getF2FMembers with getF2FRecruiters; only the path suffix differs.
        return getF2FMembers("/f2f/" + faceToFaceId + "/applicants", params);
    }

    /**
     * A page of the recruiters registered to a face-to-face ("/f2f/{id}/recruiters").
     */
    public ApplicantsRecruitersList getF2FRecruiters(String faceToFaceId, Bundle params)
            throws ApiException, UnauthorizedException, NoInternetConnectionException, NoMoreDataException, NoDataException {
        return getF2FMembers("/f2f/" + faceToFaceId + "/recruiters", params);
    }

    /**
     * An empty first page is NoDataException; the last page comes inside a NoMoreDataException.
     */
    private ApplicantsRecruitersList getF2FMembers(String graphPath, Bundle params)
            throws ApiException, UnauthorizedException, NoInternetConnectionException, NoMoreDataException, NoDataException {
        final ApplicantsRecruitersList list = getGson().fromJson(requestBody(graphPath, APIManager.Method.GET, params, null),
                ApplicantsRecruitersList.class);
        // Unlike getListOfF2F, an empty list is always NoDataException, with no paging
        // distinction.
        if (list == null || list.getData() == null || list.getData().isEmpty()) {
            throw new NoDataException();
        }
        if (!list.hasMoreData()) {
            throw new NoMoreDataException(list);
        }
        return list;
    }

    /**
     * The lists that a face-to-face registration form offers ("/f2f/reference_data"): contract
     * types, counties, distances and experience levels, under F2FRefrenceManager's keys.
     */
    public HashMap<String, ArrayList<CheckedKeyValueBean>> getF2FReferenceData()
            throws ApiException, UnauthorizedException, NoInternetConnectionException {
        try {
            final JSONObject json = new JSONObject(requestBody("/f2f/reference_data", APIManager.Method.GET, null, null));
            final HashMap<String, ArrayList<CheckedKeyValueBean>> referenceData = new HashMap<String, ArrayList<CheckedKeyValueBean>>();
            // The four keys are both the JSON keys read and the map keys returned; each must be an
            // object in the answer, or the whole call fails as ApiException.
            for (String key : new String[] {F2FRefrenceManager.F2F_REFERENCE_CONTRACT_TYPE_KEY, F2FRefrenceManager.F2F_REFERENCE_COUNTY_KEY,
                    F2FRefrenceManager.F2F_REFERENCE_DISTANCE_KEY, F2FRefrenceManager.F2F_REFERENCE_EXPERIENCE_LEVEL_KEY}) {
                referenceData.put(key, ElrelioParser.parseF2FRefrenceData(json.getJSONObject(key)));
            }
            return referenceData;
        } catch (JSONException e) {
            throw new ApiException(e.getMessage());
        }
    }

    /**
     * Registers the member as a candidate of a face-to-face; body is the registration form's JSON.
     */
    public void postF2FCandidate(String faceToFaceId, String body)
            throws ApiException, UnauthorizedException, NoInternetConnectionException {
        // The event is logged only after requestBody returned, so a failed registration logs
        // nothing.
        requestBody("/f2f/" + faceToFaceId + "/applicants", APIManager.Method.POST, null, body);
        EventLogger.onActionEvent(context, "f2f_registered_candidate");
    }

    /**
     * Registers the member as a recruiter of a face-to-face; body is the registration form's JSON.
     */
    public void postF2FRecuiter(String faceToFaceId, String body)
            throws ApiException, UnauthorizedException, NoInternetConnectionException {
        // Same as postF2FCandidate for the recruiters list, with its own event.
        requestBody("/f2f/" + faceToFaceId + "/recruiters", APIManager.Method.POST, null, body);
        EventLogger.onActionEvent(context, "f2f_registered_recruiter");
    }

    /**
     * Updates the member's registration (as a candidate when isApplicant, else as a recruiter).
     */
    public void putF2FSubscription(String faceToFaceId, String body, boolean isApplicant)
            throws ApiException, UnauthorizedException, NoInternetConnectionException {
        // isApplicant picks /applicants or /recruiters; the new form goes as the body, and no
        // event is logged.
        requestBody("/f2f/" + faceToFaceId + (isApplicant ? "/applicants" : "/recruiters"), APIManager.Method.PUT, null, body);
    }

    /**
     * Removes the member's registration to a face-to-face.
     */
    public void deleteF2FSubscription(String faceToFaceId)
            throws ApiException, UnauthorizedException, NoInternetConnectionException {
        // DELETE on /subscription with no body; no event is logged.
        requestBody("/f2f/" + faceToFaceId + "/subscription", APIManager.Method.DELETE, null, null);
    }

    /**
     * Moves the member's registration to the top of the list ("boost" in params says how).
     */
    public void putGetOnTop(String faceToFaceId, Bundle params)
            throws ApiException, UnauthorizedException, NoInternetConnectionException {
        // PUT /f2f/{id}/top carries params and no body.
        requestBody("/f2f/" + faceToFaceId + "/top", APIManager.Method.PUT, params, null);
    }
}
