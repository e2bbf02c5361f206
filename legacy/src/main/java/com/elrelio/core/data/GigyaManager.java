/*
 * Wraps the Gigya SDK to sign a user in through the facebook or googleplus provider and report the
 * result through ISocialLoginUpdated. A single instance initialises the SDK with the key and
 * domain from resources; a login that comes back not connected is retried a bounded number of
 * times. On success the first identity is turned into a SocialUser, stored via SettingsManager,
 * and passed to the callback as a UserBean plus SocialIdentity. A follow-up user-info request for
 * education and work is then parsed again only to overwrite the stored profile, with no callback.
 */
package com.elrelio.core.data;

import android.content.Context;
import android.util.Log;

import com.gigya.socialize.GSArray;
import com.gigya.socialize.GSKeyNotFoundException;
import com.gigya.socialize.GSObject;
import com.gigya.socialize.GSResponse;
import com.gigya.socialize.GSResponseListener;
import com.gigya.socialize.android.GSAPI;
import com.google.gson.Gson;
import com.elrelio.core.R;
import com.elrelio.core.bean.UserBean;
import com.elrelio.core.bean.request.social.SocialIdentity;
import com.elrelio.core.bean.request.social.SocialUser;
import com.elrelio.core.util.common.GsonUtils;

public class GigyaManager {

    /**
     * Number of retries after the first attempt, so one login can make up to four requests.
     */
    private static final int NB_RETRY_LOGIN = 3;

    public static final String SOCIAL_PICTURE_TMP = "social_picture_tmp";
    public static final String FACEBOOK_PROVIDER = "facebook";
    public static final String GOOGLEPLUS_PROVIDER = "googleplus";
    private static GigyaManager instance;
    /**
     * Application context set by getInstance after construction; parseGigyaResponse needs it for
     * SettingsManager.
     */
    private Context context;

    private GigyaManager(Context context) {
        init(context);
    }

    /**
     * Lazy singleton with no synchronization. The application Context of the one given on first
     * call is kept for the process lifetime; later calls ignore their argument.
     */
    public static GigyaManager getInstance(Context context) {
        if (instance == null) {
            instance = new GigyaManager(context);
            instance.setContext(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Uses the context passed to the constructor, not the application context stored afterwards.
     */
    public void init(Context context) {
        // Gigya initialization.
        GSAPI.getInstance().initialize(context, context.getString(R.string.gigya_key), context.getString(R.string.gigya_domain));
    }

    public void facebookLogin(ISocialLoginUpdated socialLoginUpdated) {
        socialLogin(FACEBOOK_PROVIDER, socialLoginUpdated, NB_RETRY_LOGIN);
    }

    public void googlePlusLogin(ISocialLoginUpdated socialLoginUpdated) {
        socialLogin(GOOGLEPLUS_PROVIDER, socialLoginUpdated, NB_RETRY_LOGIN);
    }

    public void logout() {
        GSAPI.getInstance().logout();
    }

    // @formatter:off
    private void socialLogin(final String provider, final ISocialLoginUpdated socialLoginUpdated, final int nbTry) {
        GSObject params = new GSObject();
        params.put("provider", provider);

		try {
			GSAPI.getInstance().login(params, new GSResponseListener() {
				@Override
				public void onGSResponse(String method, GSResponse response, Object context) {
					// These two error codes end the flow through onSocialLoginStopped rather than
					// as an error.
					if (response != null && (response.getErrorCode() == 200001 || response.getErrorCode() == 500023)) {
						socialLoginUpdated.onSocialLoginStopped();
					} else if (response != null && !response.getBool("isConnected", false) && nbTry > 0) {
						int remaining = nbTry - 1;
						Log.d("ELRELIO", "Retry social login " + provider);
						socialLogin(provider, socialLoginUpdated, remaining);
					} else {
						parseGigyaResponse(response, socialLoginUpdated, provider);
						// Requested even when parsing reported an error.
						getSocialUserEducationAndWork();
					}
				}
			}, false, null);
		} catch (Exception e) {
			Log.e("ELRELIO", "Unable to connect with facebook", e);
			socialLoginUpdated.onSocialLoginError(provider);
		}
    }

	private void getSocialUserEducationAndWork() {
	// @formatter:on
        GSObject param = new GSObject();
        param.put("extraFields", "education,work");
        GSAPI.getInstance().sendRequest("socialize.getUserInfo", param, new GSResponseListener() {
            @Override
            public void onGSResponse(String s, GSResponse gsResponse, Object o) {
                // Null listener and provider mean only the stored profile is updated and any error
                // here is silent.
                parseGigyaResponse(gsResponse, null, null);
            }
        }, null);
    }

    private void parseGigyaResponse(GSResponse response, ISocialLoginUpdated socialLoginUpdated, String provider) {
        int errorCode = 0;
        // Counts failure reasons so a single error callback is sent, whichever check failed.
        if (response == null || !response.hasData() || !response.getData().containsKey("identities")) {
            ++errorCode;
        } else {
            try {
                GSArray identities = response.getData().getArray("identities");
                Gson gson = GsonUtils.getDateAdapter().create();
                // Only the first identity is used when several are linked.
                SocialUser socialUser = gson.fromJson(identities.getString(0), SocialUser.class);
                SettingsManager.getInstance(getContext()).setMeSocialProfile(socialUser);
                if (socialLoginUpdated != null) {
                    socialLoginUpdated.onSocialLoginUpdated(parseSocialUser(socialUser), fillSocialIdentity(response.getData()));
                }
            } catch (GSKeyNotFoundException e) {
                ++errorCode;
            }

        }
        if (errorCode > 0 && socialLoginUpdated != null) {
            socialLoginUpdated.onSocialLoginError(provider);
        }
    }

    private SocialIdentity fillSocialIdentity(GSObject gsObject) throws GSKeyNotFoundException {
        // Throws GSKeyNotFoundException if either key is absent, which parseGigyaResponse turns
        // into an error callback.
        String uid = gsObject.getString("UID");
        String socialMedia = gsObject.getString("loginProvider");

        SocialIdentity socialIdentity = new SocialIdentity();
        socialIdentity.setProvider("GIGYA");
        socialIdentity.setSocialMedia(socialMedia);
        socialIdentity.setUid(uid);
        // Keeps the full response JSON so the server can read fields not mapped here.
        socialIdentity.setProviderResponse(gsObject.toJsonString());
        return socialIdentity;
    }

    private UserBean parseSocialUser(SocialUser socialUser) {
        UserBean userBean = new UserBean();
        // The id is the social network's user id, not an app user id.
        userBean.setId(socialUser.getProviderUID());
        userBean.setPictureLarge(socialUser.getPhotoURL());
        userBean.setFirstName(socialUser.getFirstName());
        userBean.setLastName(socialUser.getLastName());
        userBean.setMail1(socialUser.getEmail());
        return userBean;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    /**
     * Exactly one of these is called per login flow, on the SDK's listener thread.
     */
    public interface ISocialLoginUpdated {
        public void onSocialLoginUpdated(UserBean userBean, SocialIdentity socialIdentity);

        public void onSocialLoginError(String provider);

        public void onSocialLoginStopped();
    }

}
