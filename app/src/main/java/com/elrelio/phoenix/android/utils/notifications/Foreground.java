/*
 * Counts started activities across the app and posts an event on ApplicationEventBus when the
 * count goes from zero to one (foreground) and back to zero (background). It acts only once
 * registered as activity lifecycle callbacks, and get() hands out one shared instance.
 */
package com.elrelio.phoenix.android.utils.notifications;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.elrelio.phoenix.android.domain.bus.ApplicationEventBus;

/**
 * Tells whether one of the app's screens is shown, and posts OnForegroundEvent and
 * OnBackgroundEvent on ApplicationEventBus when that changes.
 */
public class Foreground implements Application.ActivityLifecycleCallbacks {

    private static Foreground sInstance;

    private int mStarted;

    public static Foreground get() {
        if (sInstance == null) {
            sInstance = new Foreground();
        }
        return sInstance;
    }

    public boolean isForeground() {
        return mStarted > 0;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // The post-increment tests the old count, so only the first start fires; moving between
        // two screens starts the new one before stopping the old, which keeps the count above
        // zero.
        if (mStarted++ == 0) {
            ApplicationEventBus.getInstance().post(new ApplicationEventBus.OnForegroundEvent());
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (--mStarted == 0) {
            ApplicationEventBus.getInstance().post(new ApplicationEventBus.OnBackgroundEvent());
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
