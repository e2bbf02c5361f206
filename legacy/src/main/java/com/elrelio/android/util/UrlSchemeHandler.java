package com.elrelio.android.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.elrelio.android.ui.phone.NewsActivity;
import com.elrelio.core.data.ContentManager;
import com.elrelio.core.util.common.StringUtils;
import com.elrelio.core.util.common.VLog;

/**
 * Routes a link of the form elrelio://Title?action=actionValue&key=value, received in the
 * launching intent's data (from a notification, a web page or LaunchScreens.urlSchemeElrelio), to
 * the screen that its action names. Links of another scheme, or with no known action, are left
 * alone.
 */
public class UrlSchemeHandler {

    public static final String SCHEME = "elrelio";
    public static final String PARAM_ACTION = "action";
    private static final String ANALYTICS_CONTEXT = "url_scheme_handler";

    private UrlSchemeHandler() {
    }

    /**
     * For a signed-in member: opens the screen that the link's action names. Returns true when
     * one was opened.
     */
    public static boolean root(final Activity activity, final Intent intent) {
        final String action = getAction(intent);
        if (action == null) {
            return false;
        }
        VLog.d("ELRELIO", "UrlSchemeHandler.root " + intent.getData());

        if ("newsfeed".equals(action)) {
            activity.startActivity(new Intent(activity, NewsActivity.class));
        } else if ("profile".equals(action)) {
            LaunchScreens.profile(activity, ContentManager.getInstance(activity).getLocalMe(), ANALYTICS_CONTEXT);
        } else if ("profile_edit".equals(action)) {
            LaunchScreens.profileEdit(activity, ContentManager.getInstance(activity).getLocalMe(), ANALYTICS_CONTEXT);
        } else if ("jobs".equals(action)) {
            LaunchScreens.jobSpace(activity, 0, ANALYTICS_CONTEXT);
        } else if ("add_contacts".equals(action)) {
            LaunchScreens.addContacts(activity, ANALYTICS_CONTEXT);
        } else if ("visits".equals(action)) {
            LaunchScreens.visitsListActivity(activity, ANALYTICS_CONTEXT);
        } else if ("premium".equals(action)) {
            LaunchScreens.settingsSubscribe(activity, ANALYTICS_CONTEXT);
        } else if ("skills".equals(action)) {
            LaunchScreens.skillSuggestionList(activity, ANALYTICS_CONTEXT);
        } else if ("my_f2f".equals(action)) {
            LaunchScreens.myF2FList(activity);
        } else {
            return false;
        }
        return true;
    }

    /**
     * For a visitor with no session: only the sign-in link leads anywhere. Returns true when the
     * link opened the sign-in screen, in which case the caller closes itself.
     */
    public static boolean rootAnonymous(final Activity activity, final Intent intent) {
        final String action = getAction(intent);
        if ("login".equals(action)) {
            LaunchScreens.login(activity, ANALYTICS_CONTEXT);
            return true;
        }
        return false;
    }

    private static String getAction(final Intent intent) {
        if (intent == null || intent.getData() == null) {
            return null;
        }
        final Uri uri = intent.getData();
        if (!SCHEME.equals(uri.getScheme()) || uri.isOpaque()) {
            return null;
        }
        final String action = uri.getQueryParameter(PARAM_ACTION);
        return StringUtils.isNotEmpty(action) ? action.toLowerCase() : null;
    }
}
