/*
 * Sends a login as an uncached POST to "/login" and, on success, stores the returned session and
 * profile fields before passing the response to the caller. The caller's listener is wrapped in
 * LoginBeanListener, so the stored values are already in SettingsManager when the caller's
 * onResponse runs. The body holds the mail, the password (hashed except in the demo environment)
 * and the platform string.
 */
package com.elrelio.core.network.login;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.elrelio.core.R;
import com.elrelio.core.bean.request.login.LoginBean;
import com.elrelio.core.data.SettingsManager;
import com.elrelio.core.network.base.ElrelioErrorListener;
import com.elrelio.core.network.base.ElrelioRequest;
import com.elrelio.core.util.Constants;
import com.elrelio.core.util.analytics.EventLogger;
import com.elrelio.core.util.common.CryptoUtils;

import java.util.HashMap;
import java.util.Map;

public class LoginRequest extends ElrelioRequest<LoginBean> {

    private static final String GRAPH_PATH = "/login";

    private static final String USERNAME = "username";
    private static final String PASSWORD = "password";
    private static final String PLATFORM = "platform";

    private String mMail;
    private String mPassword;

    public LoginRequest(Context context,
                        String mail,
                        String password,
                        String location,
                        Response.Listener<LoginBean> listener,
                        ElrelioErrorListener errorListener) {
        // The location argument reaches the wrapper as its page name and is used only for the
        // analytics events.
        super(LoginBean.class, context, Method.POST, GRAPH_PATH, new LoginBeanListener(context, mail, location, listener), errorListener);
        mMail = mail;
        mPassword = password;
        // Caching is off, so a login result is never replayed from the response cache.
        setShouldCache(false);
    }

    /**
     * Wraps the caller's listener. It records the session in SettingsManager, logs analytics
     * events, then delegates.
     */
    private static class LoginBeanListener implements Response.Listener<LoginBean> {

        private Response.Listener<LoginBean> mListener;
        private Context mContext;
        private String mMail;
        private String mOnPage;

        public LoginBeanListener(Context context, String mail, String page, Response.Listener<LoginBean> listener) {
            mListener = listener;
            mContext = context;
            mMail = mail;
            mOnPage = page;
        }

        @Override
        public void onResponse(LoginBean response) {

            // Each field is written before the caller is notified. The graph id stored here is the
            // value BaseNotificationsFactory compares with a push's recipient extra.
            SettingsManager.getInstance(mContext).setMeTokenId(response.getTokenID());
            SettingsManager.getInstance(mContext).setMeMemberId(response.getMemberID());
            SettingsManager.getInstance(mContext).setMeGraphId(response.getGraphID());
            SettingsManager.getInstance(mContext).setMeMail(mMail);
            SettingsManager.getInstance(mContext).setMeNickname(response.getNickname());
            SettingsManager.getInstance(mContext).setMeLanguage(response.getLanguage());

            // Gender is reduced to three codes. "M" and "F" pass through, and anything else,
            // including null or a lowercase "m", is stored as "U".
            String gender = response.getGender();
            if ("M".equals(gender)) {
                SettingsManager.getInstance(mContext).setMeGender("M");
            }
            else if ("F".equals(gender)) {
                SettingsManager.getInstance(mContext).setMeGender("F");
            }
            else {
                SettingsManager.getInstance(mContext).setMeGender("U");
            }

            SettingsManager.getInstance(mContext).setMeAge(response.getAge());

            SettingsManager.getInstance(mContext).setInitNotification(true);

            // The first-login flag is cleared right after its event, so "first_login_success" is
            // logged once while the flag stays false. "login_success" is logged on every success.
            if (SettingsManager.getInstance(mContext).isFirstLoginSuccess()) {
                EventLogger.onActionEvent(mContext, "first_login_success", mOnPage);
                SettingsManager.getInstance(mContext).setFirstLoginSuccess(false);
            }
            EventLogger.onActionEvent(mContext, "login_success", mOnPage);
            // The caller's listener runs last, after every setting is stored.
            mListener.onResponse(response);
        }
    }

    @Override
    public Map<String, ?> getComplexParams() throws AuthFailureError {
        HashMap<String, Object> params = new HashMap<String, Object>();
        // The mail given at construction is sent under the "username" key.
        params.put(USERNAME, mMail);
        // Demo sends the plain password, the others its SHA-256 hash
        if (SettingsManager.getInstance(getContext()).getEnvironment() == Constants.ENVIRONMENT_DEMO) {
            params.put(PASSWORD, mPassword);
        } else {
            params.put(PASSWORD, CryptoUtils.getSHA256Hash(mPassword));
        }
        // The platform value comes from a string resource, not from the request arguments.
        params.put(PLATFORM, getContext().getResources().getString(R.string.version_manager_plateform));

        return params;
    }
}
