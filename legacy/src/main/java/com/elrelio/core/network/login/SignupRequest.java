/*
 * Sends a signup as an uncached POST to "/signup". The body is built from the constructor
 * arguments plus the current language and two app string resources. The response goes straight to
 * the caller's listener, and no state is stored here.
 */
package com.elrelio.core.network.login;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.elrelio.core.R;
import com.elrelio.core.bean.request.login.SignupBean;
import com.elrelio.core.bean.request.social.SocialIdentity;
import com.elrelio.core.network.base.ElrelioErrorListener;
import com.elrelio.core.network.base.ElrelioRequest;
import com.elrelio.core.util.common.LocaleUtils;

import java.util.HashMap;
import java.util.Map;

public class SignupRequest extends ElrelioRequest<SignupBean> {

    private static final String GRAPH_PATH = "/signup";

    private static final String COUNTRY = "country";
    private static final String LANGUAGE = "language";
    private static final String EMAIL = "email";
    private static final String PASSWORD = "password";
    private static final String LASTNAME = "lastName";
    private static final String FIRSTNAME = "firstName";
    private static final String PLATFORM = "platform";
    private static final String SOCIAL_IDENTITY = "socialIdentity";
    private static final String APPNAME = "appName";

    private String mEmail;
    private String mPassword;
    private String mFirstName;
    private String mLastName;
    private String mCountry;
    private SocialIdentity mSocialIdentity;


    public SignupRequest(Context context, String email, String password, String firstName, String lastName,
                         String country, SocialIdentity socialIdentity,
                         Response.Listener<SignupBean> listener, ElrelioErrorListener errorListener) {
        // Unlike LoginRequest, the caller's listener is passed through unwrapped, so nothing is
        // saved on success.
        super(SignupBean.class, context, Method.POST, GRAPH_PATH, listener, errorListener);
        mEmail = email;
        mPassword = password;
        mFirstName = firstName;
        mLastName = lastName;
        mCountry = country;
        mSocialIdentity = socialIdentity;
        // Caching is off, so each signup reaches the server.
        setShouldCache(false);
    }

    @Override
    public Map<String, ?> getComplexParams() throws AuthFailureError {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put(COUNTRY, mCountry);
        // The language is read when the body is built, not at construction.
        params.put(LANGUAGE, LocaleUtils.getLanguageCode(getContext()));
        params.put(EMAIL,mEmail);
        // The password is put in as given; no hashing happens in this class.
        params.put(PASSWORD, mPassword);
        params.put(LASTNAME, mLastName);
        params.put(FIRSTNAME, mFirstName);
        params.put(PLATFORM, getContext().getResources().getString(R.string.version_manager_plateform));
        params.put(APPNAME, getContext().getString(R.string.version_manager_app_name));
        // The social identity key is present only when an identity was given. Without one, the
        // body holds just the other eight fields.
        if(null != mSocialIdentity){
            params.put(SOCIAL_IDENTITY,mSocialIdentity);
        }
        return params;
    }
}
