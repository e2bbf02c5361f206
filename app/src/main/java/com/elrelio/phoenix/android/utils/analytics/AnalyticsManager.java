/*
 * Fans analytics out to trackers: events, user properties and current screens are pushed into
 * three RxJava PublishSubjects, and the FirebaseTracker built in the constructor subscribes to all
 * of them and forwards them to Firebase Analytics. When a campaign is set and the event has a
 * parameter map, trackEvent adds the campaign as a push parameter before emitting the event.
 * Separately, trackEventWithGA sends a screen view straight to the application's Google Analytics
 * tracker with UTM campaign data.
 */
package com.elrelio.phoenix.android.utils.analytics;

import android.content.Context;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.elrelio.phoenix.android.ElrelioApplication;
import com.elrelio.phoenix.android.utils.Logger;
import com.elrelio.phoenix.android.utils.StringUtils;
import com.elrelio.phoenix.android.utils.analytics.userProperties.UserProperty;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class AnalyticsManager {

    public static final String KEY_PUSH = "push";

    public final PublishSubject<AnalyticsEvent> mEventPubSub;
    public final PublishSubject<UserProperty> mPropertyPubSub;

    public final PublishSubject<CurrentScreen> mScreenPubSub;

    public final Tracker mTracker;

    public AnalyticsManager(Context context, final Logger logger) {
        mTracker = ((ElrelioApplication) context.getApplicationContext()).getDefaultTracker();

        // The subjects must exist before the FirebaseTracker is built, because its constructor
        // subscribes to them at once; a PublishSubject drops anything emitted before someone
        // subscribes.
        mEventPubSub = PublishSubject.create();
        mPropertyPubSub = PublishSubject.create();
        mScreenPubSub = PublishSubject.create();

        new FirebaseTracker(context, this, logger);
    }

    public Observable<AnalyticsEvent> eventsStream() {
        return mEventPubSub;
    }

    public Observable<UserProperty> propertiesStream() {
        return mPropertyPubSub;
    }

    public Observable<CurrentScreen> screensStream() {
        return mScreenPubSub;
    }

    public void trackEvent(final AnalyticsEvent event) {
        // The campaign is added only when the event has a map; the put lands in the caller's own
        // map and overwrites any earlier push value.
        if (!StringUtils.isBlank(ElrelioApplication.getCampaign()) && event.getParams() != null) {
            event.getParams().put(KEY_PUSH, ElrelioApplication.getCampaign());
        }

        mEventPubSub.onNext(event);
    }

    public void updateUserProperty(final UserProperty property) {
        mPropertyPubSub.onNext(property);
    }

    public void setCurrentScreen(final CurrentScreen screen){
        mScreenPubSub.onNext(screen);
    }

    public void setCampaign(final String campaign) {
        ElrelioApplication.setCampaign(campaign);
    }

    public void trackEventWithGA(final String action, final String label, final String source, final String medium, final String term, final String content) {
        String campaignUrl = "https://play.google.com/store/apps/details?id=com.elrelio.android&referrer=";

        if (!StringUtils.isBlank(source)) {
            campaignUrl = campaignUrl + "utm_source%3D" + source + "%26";
        }
        if (!StringUtils.isBlank(medium)) {
            campaignUrl = campaignUrl + "utm_medium%3D" + medium + "%26";
        }
        if (!StringUtils.isBlank(term)) {
            campaignUrl = campaignUrl + "utm_term%3D" + term + "%26";
        }
        if (!StringUtils.isBlank(content)) {
            campaignUrl = campaignUrl + "utm_content%3D" + content + "%26";
        }
        // Example: source news and label spring with the other values blank give the base URL plus
        // utm_source%3Dnews%26utm_campaign%3Dspring%26, where %3D and %26 are the encoded equals
        // sign and ampersand.
        campaignUrl+= "utm_campaign%3D" + label + "%26";

        mTracker.setScreenName(action);
        mTracker.send(new HitBuilders.ScreenViewBuilder()
                .setCampaignParamsFromUrl(campaignUrl)
                .build());
    }

}
