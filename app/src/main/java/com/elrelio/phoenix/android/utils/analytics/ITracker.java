/*
 * Abstract contract for a tracker that consumes the analytics streams, where T is the tracker's
 * own event type and U its user property type. A subclass reports which streams it wants through
 * the isInterested methods, subscribes to them, filters with the accept methods, logs, converts
 * events through transformEvent or buildMobileEvent, and finally sends them with postEvent,
 * setUserProperty and setCurrentScreen.
 */
package com.elrelio.phoenix.android.utils.analytics;

import com.elrelio.phoenix.android.utils.analytics.userProperties.UserProperty;

public abstract class ITracker<T, U>{

    /**
     * Parameter key names held as public non-final instance fields, so any code can reassign them
     * on a given tracker instance.
     */
    public String APP_ID_NAME = "appId";
    public String APP_VERSION = "appVersion";
    public String USER_LANGUAGE = "userLanguage";
    public String USER_COUNTRY = "userCountry";
    public String MEMBER_WEBID = "memberWebid";
    public String ELRELIO_ENV = "elrelioEnv";
    public String IS_RELEASE = "isRelease";
    public String IS_PREMIUM = "is_premium";
    public String HAS_PICTURE = "has_picture";
    public String IS_LOGGED = "is_logged";
    public String MEMBER_UUID = "memberUuid";

    /**
     * Static final keys, unlike the fields above, so they can be read without a tracker instance.
     */
    public static final String EVENT_NAME = "eventName";

    public static final String EVENT_CATEGORY = "event_category";
    public static final String EVENT_ACTION = "event_action";
    public static final String EVENT_LABEL = "event_label";

    /* subscriptions of a tracker */
    public abstract void subscribeToEvents();
    public abstract void subscribeToCurrentScreen();
    public abstract void subscribeToUserProperties();

    /* filters */
    public abstract boolean acceptEvent(AnalyticsEvent analyticsEvent);
    public abstract boolean acceptCurrentScreen(CurrentScreen currentScreen);
    public abstract boolean acceptUserProperty(UserProperty userProperty);
    /**
     * Returns T for the event pipeline; FirebaseTracker implements it by delegating to
     * buildMobileEvent.
     */
    public abstract T transformEvent(AnalyticsEvent analyticsEvent);
    public abstract U transformUserProperty(UserProperty userProperty);

    /* logging */
    public abstract void logEvent(AnalyticsEvent analyticsEvent);
    public abstract void logUserProperty(UserProperty userProperty);
    public abstract void logCurrentScreen(CurrentScreen currentScreen);

    /* Posting ot particular entity of a tracker */
    public abstract void postEvent(T mobileEvent);
    public abstract void setUserProperty(U userProperty);
    public abstract void setCurrentScreen(CurrentScreen currentScreen);

    /* converter */
    public abstract T buildMobileEvent(AnalyticsEvent analyticsEvent);

    /* trackers behavior */
    public abstract boolean isInterestedInCurrentScreen();
    public abstract boolean isInterestedInEvents();
    public abstract boolean isInterestedInUserProperties();

}
