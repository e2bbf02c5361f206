/*
 * Forwards the AnalyticsManager's three streams to Firebase Analytics. The constructor stores the
 * manager and logger, fetches the Firebase instance into a static field, then subscribes to each
 * stream its isInterested methods enable, which here is all three. Events pass through
 * acceptEvent, logEvent and transformEvent, which copies their parameters into a Bundle, before
 * postEvent logs them to Firebase; screens and user properties are filtered and logged, then
 * applied directly. Each subscription reports failures to the logger.
 */
package com.elrelio.phoenix.android.utils.analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.elrelio.phoenix.android.utils.Logger;
import com.elrelio.phoenix.android.utils.analytics.userProperties.FirebaseUserProperty;
import com.elrelio.phoenix.android.utils.analytics.userProperties.GlobalUserProperty;
import com.elrelio.phoenix.android.utils.analytics.userProperties.UserProperty;

import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableObserver;

public class FirebaseTracker extends ITracker<FirebaseTracker.FirebaseEvent, UserProperty> {
    public static final String TAG = FirebaseTracker.class.getCanonicalName();

    /**
     * Static and shared by every instance; each new tracker overwrites it with the instance for
     * its context, and every post and set method reads it.
     */
    public static FirebaseAnalytics sFirebaseAnalytics;

    public final AnalyticsManager mAnalyticsManager;
    public final Logger mLogger;

    /**
     * Each holds the live subscription created by its subscribeTo method and stays null if that
     * stream was not subscribed.
     */
    public DisposableObserver<FirebaseEvent> mEventsDisposable;
    public DisposableObserver<UserProperty> mUserPropertyDisposable;
    public DisposableObserver<CurrentScreen> mCurrentScreenDisposable;

    /**
     * Firebase form of an event: the event name and a Bundle of string parameters, as built by
     * buildMobileEvent.
     */
    public class FirebaseEvent{
        public final String mEventName;
        public final Bundle mBundle;

        public FirebaseEvent(String eventName, Bundle bundle) {
            super();
            mEventName = eventName;
            mBundle = bundle;
        }
    }

    public FirebaseTracker(final Context context,
                           final AnalyticsManager analyticsManager,
                           final Logger logger) {
        super();
        mAnalyticsManager = analyticsManager;
        mLogger = logger;

        // Fetched before subscribing, since the subscriptions call postEvent and the setters,
        // which all use this field.
        sFirebaseAnalytics = FirebaseAnalytics.getInstance(context);

        if (isInterestedInEvents())
            subscribeToEvents();
        if (isInterestedInUserProperties())
            subscribeToUserProperties();
        if (isInterestedInCurrentScreen())
            subscribeToCurrentScreen();

    }

    @Override
    public void subscribeToEvents() {
        // Order matters: the filter drops rejected events before they are logged, and the map
        // turns each survivor into a FirebaseEvent for onNext.
        mEventsDisposable = mAnalyticsManager.eventsStream()
                .filter(this::acceptEvent)
                .doOnNext(this::logEvent)
                .map(this::transformEvent)
                .subscribeWith(new DisposableObserver<FirebaseEvent>() {
                    @Override
                    public void onNext(@NonNull FirebaseEvent event) {
                        postEvent(event);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        mLogger.error(
                                TAG,
                                "Error subscribing to events",
                                new Exception("Error subscribing to events", e));
                    }

                    @Override
                    public void onComplete() { /*empty*/ }
                });
    }

    @Override
    public void subscribeToCurrentScreen() {
        // Screens have no transform step: after the filter and log they go straight to
        // setCurrentScreen.
        mCurrentScreenDisposable = mAnalyticsManager.screensStream()
                .filter(this::acceptCurrentScreen)
                .doOnNext(this::logCurrentScreen)
                .subscribeWith(new DisposableObserver<CurrentScreen>() {
                    @Override
                    public void onNext(@NonNull CurrentScreen screen) {
                        setCurrentScreen(screen);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        mLogger.error(
                                TAG,
                                "Error subscribing to current screen",
                                new Exception("Error subscribing to current screen", e));
                    }

                    @Override
                    public void onComplete() { /*empty*/ }
                });
    }

    @Override
    public void subscribeToUserProperties() {
        mUserPropertyDisposable = mAnalyticsManager.propertiesStream()
                .filter(this::acceptUserProperty)
                .doOnNext(this::logUserProperty)
                .subscribeWith(new DisposableObserver<UserProperty>() {
                    @Override
                    public void onNext(@NonNull UserProperty userProperty) {
                        setUserProperty(userProperty);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        mLogger.error(
                                TAG,
                                "Error subscribing to user properties",
                                new Exception("Error subscribing to user properties", e));
                    }

                    @Override
                    public void onComplete() { /*empty*/ }
                });
    }

    @Override
    public boolean acceptUserProperty(UserProperty userProperty) {
        // Only Firebase-specific and global properties are applied; any other UserProperty subtype
        // is dropped before logging.
        return userProperty instanceof FirebaseUserProperty || userProperty instanceof GlobalUserProperty;
    }

    @Override
    public UserProperty transformUserProperty(UserProperty userProperty) {
        return null;
    }

    @Override
    public FirebaseEvent transformEvent(AnalyticsEvent event) {
        return buildMobileEvent(event);
    }

    @Override
    public void logEvent(AnalyticsEvent event) {
        mLogger.info(TAG, "Event tracker : " + event.getName());
    }

    @Override
    public void logUserProperty(UserProperty userProperty) {
        mLogger.info(TAG, "User property tracker : " + userProperty.getKey());
    }

    @Override
    public void logCurrentScreen(CurrentScreen currentScreen) {
        mLogger.info(TAG, "Setting current screen : " + currentScreen.getScreenName());
    }

    @Override
    public void postEvent(FirebaseEvent mobileEvent) {
        sFirebaseAnalytics.logEvent(mobileEvent.mEventName, mobileEvent.mBundle);
    }

    @Override
    public void setUserProperty(UserProperty userProperty) {
        // The value is cast to String, so a property whose value is another type throws
        // ClassCastException here.
        sFirebaseAnalytics.setUserProperty(userProperty.getKey(), (String) userProperty.getValue());
    }

    @Override
    public void setCurrentScreen(CurrentScreen currentScreen) {
        // The activity, name and class override from the CurrentScreen are passed to Firebase
        // unchanged, including a null override.
        sFirebaseAnalytics.setCurrentScreen(
                currentScreen.getActivity(),
                currentScreen.getScreenName(),
                currentScreen.getScreenClassOverride());
    }

    @Override
    public FirebaseEvent buildMobileEvent(AnalyticsEvent event) {
        // Example: event login with params {method=email} gives FirebaseEvent(login,
        // Bundle{method=email}); null params give an empty Bundle, never a null one.
        Bundle bundle = new Bundle();

        if (event.getParams() != null) {
            for (String key : event.getParams().keySet()) {
                bundle.putString(key, event.getParams().get(key));
            }
        }

        return new FirebaseEvent(event.getName(), bundle);
    }

    @Override
    public boolean acceptCurrentScreen(CurrentScreen currentScreen) {
        // Every screen and every event is accepted, so those filter steps pass everything through.
        return true;
    }

    @Override
    public boolean acceptEvent(AnalyticsEvent event) {
        return true;
    }

    @Override
    public boolean isInterestedInCurrentScreen() {
        return true;
    }

    @Override
    public boolean isInterestedInEvents() {
        return true;
    }

    @Override
    public boolean isInterestedInUserProperties() {
        return true;
    }

}
