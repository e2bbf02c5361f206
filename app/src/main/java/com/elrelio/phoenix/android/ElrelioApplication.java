package com.elrelio.phoenix.android;

import android.app.Activity;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import androidx.fragment.app.Fragment;

import com.elrelio.phoenix.android.dagger.components.ApplicationComponent;
import com.elrelio.phoenix.android.domain.bean.ConnectionBean;
import com.elrelio.phoenix.android.domain.bus.InternetRxBus;
import com.elrelio.phoenix.android.utils.InternetUtils;
import com.elrelio.phoenix.android.utils.notifications.Foreground;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import java.util.List;

import javax.inject.Inject;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerApplication;

/**
 * The app's process: builds the Dagger graph, listens to connectivity for the whole app and
 * holds the session values that screens share.
 */
public class ElrelioApplication extends DaggerApplication {

    @Inject
    DispatchingAndroidInjector<Activity> mActivityDispatchingAndroidInjector;
    @Inject
    DispatchingAndroidInjector<Fragment> mFragmentDispatchingAndroidInjector;

    private static ConnectionBean sConnection;
    private static int sContactsCount = -1;
    private static List<String> sCompleteProfilePossibilities;
    private static Long sTokenExpiration;
    private static String sCampaign;

    private ApplicationComponent mApplicationComponent;
    private Tracker mTracker;

    @Override
    public void onCreate() {
        super.onCreate();
        mApplicationComponent.inject(this);
        Fresco.initialize(this);
        registerActivityLifecycleCallbacks(Foreground.get());
        // Nothing else listens to connectivity: the splash screen waits for the first event.
        registerReceiver(new InternetUtils(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        InternetRxBus.getInstance().getObservable().subscribe(event -> sConnection = event.getConnection());
    }

    @Override
    protected AndroidInjector<? extends DaggerApplication> applicationInjector() {
        if (mApplicationComponent == null) {
            mApplicationComponent = ApplicationComponent.Initializer.init(this);
        }
        return mApplicationComponent;
    }

    public ApplicationComponent getApplicationComponent() {
        return mApplicationComponent;
    }

    public synchronized Tracker getDefaultTracker() {
        if (mTracker == null) {
            // No tracking id ships with the sources: the tracker is made without one.
            mTracker = GoogleAnalytics.getInstance(this).newTracker("");
        }
        return mTracker;
    }

    public static ConnectionBean getConnection() {
        return sConnection;
    }

    /** -1 while the count is unknown. */
    public static int getContactsCount() {
        return sContactsCount;
    }

    public static void setContactsCount(int contactsCount) {
        sContactsCount = contactsCount;
    }

    public static List<String> getCompleteProfilePossibilities() {
        return sCompleteProfilePossibilities;
    }

    public static void setProfileCompletePossibilities(List<String> possibilities) {
        sCompleteProfilePossibilities = possibilities;
    }

    /** The time in milliseconds at which the auth token expires, or null when unknown. */
    public static void setTokenExpiration(Long tokenExpiration) {
        sTokenExpiration = tokenExpiration;
    }

    public static boolean isTokenExpired() {
        return sTokenExpiration == null || System.currentTimeMillis() >= sTokenExpiration;
    }

    public static String getCampaign() {
        return sCampaign;
    }

    public static void setCampaign(String campaign) {
        sCampaign = campaign;
    }
}
