/*
 * Carries what Firebase Analytics needs to set the current screen: the activity, a screen name and
 * an optional screen class override.
 */
package com.elrelio.phoenix.android.utils.analytics;

import android.app.Activity;

public class CurrentScreen {

    public String mScreenName;
    public String mScreenClassOverride;
    public Activity mActivity;

    public CurrentScreen(final Activity activity, final String screenName, final String screenClassOverride) {
        mActivity = activity;
        mScreenName = screenName;
        mScreenClassOverride = screenClassOverride;
    }

    public Activity getActivity() {
        return mActivity;
    }

    public String getScreenName() {
        return mScreenName;
    }

    public String getScreenClassOverride() {
        return mScreenClassOverride;
    }

    /**
     * Only the name has a setter; the other fields are public but otherwise set once in the
     * constructor.
     */
    public void setScreenName(String screenName){
        mScreenName = screenName;
    }
}
