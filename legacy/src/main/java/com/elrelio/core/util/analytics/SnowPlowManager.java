/*
 * Sends analytics events to a Snowplow collector through one lazily created instance. The
 * constructor builds a GET emitter, a subject carrying device context and screen size, and the
 * tracker, and stores the app id, release flag and per-event schema prefix in static fields.
 * trackEvent builds a self-describing mobile event from screen, locale, app and member fields and
 * attaches two contexts: the caller's map under a schema named after the event, and a user context
 * describing login, premium and picture state. Both the mobile event and the user context get
 * member id and UUID only when those are non-empty.
 */
package com.elrelio.core.util.analytics;

import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.WindowManager;

import com.google.common.collect.Lists;
import com.snowplowanalytics.snowplow.tracker.DevicePlatforms;
import com.snowplowanalytics.snowplow.tracker.Emitter;
import com.snowplowanalytics.snowplow.tracker.HttpMethod;
import com.snowplowanalytics.snowplow.tracker.LogLevel;
import com.snowplowanalytics.snowplow.tracker.Subject;
import com.snowplowanalytics.snowplow.tracker.Tracker;
import com.snowplowanalytics.snowplow.tracker.utils.payload.SelfDescribingJson;
import com.elrelio.core.R;
import com.elrelio.core.data.SessionManager;
import com.elrelio.core.data.SettingsManager;
import com.elrelio.core.util.Constants;
import com.elrelio.core.util.common.LocaleUtils;
import com.elrelio.core.util.common.StringUtils;
import com.elrelio.core.util.common.VLog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SnowPlowManager {
    /**
     * Fixed schemas for the user context and the mobile event; the per-event context schema is
     * instead assembled from sEventScheme in buildEvent.
     */
    public static final String ELRELIO_USER_CONTEXT_JSONSCHEMA = "iglu:com.elrelio/user_context/jsonschema/1-0-0";
    public static final String ELRELIO_MOBILE_EVENT_JSONSCHEMA = "iglu:com.elrelio.mobile/event/jsonschema/1-0-0";

    public static final String IS_PREMIUM = "is_premium";
    public static final String HAS_PICTURE = "has_picture";
    public static final String IS_LOGGED = "is_logged";

    /**
     * Keys added to both the mobile event and the user context, each only when its stored value is
     * non-empty.
     */
    public static final String MEMBER_WEBID = "memberWebid";
    public static final String MEMBER_UUID = "memberUuid";

    public static final String ELRELIO_ENV = "elrelioEnv";

    public static final String EVENT_NAME = "eventName";
    public static final String APP_ID_NAME = "appId";
    public static final String ON_SCREEN = "onScreen";
    public static final String FROM_SCREEN = "fromScreen";
    public static final String USER_LANGUAGE = "userLanguage";
    public static final String USER_COUNTRY = "userCountry";
    public static final String FUNNEL_NAME = "funnelName";
    public static final String IS_RELEASE = "isRelease";
    public static final String APP_VERSION = "appVersion";
    /**
     * Collector endpoint handed to the EmitterBuilder in the constructor.
     */
    private static final String SNOWPLOW_COLLECTOR_RELEASE = "c.analytics.example";
    private static final String LOG_TAG = "SnowPlowManager";
    /**
     * Static and assigned once in the constructor, so every instance call sends through the same
     * tracker.
     */
    private static Tracker tracker;
    private static SnowPlowManager sInstance;
    /**
     * Derived once in the constructor and sent with each event as 1 or 0.
     */
    private static boolean sIsRelease;
    private static String sAppId;
    private static String sEventScheme;
    private static final String NAME_SPACE = "android_tracker";

    private Context mContext;

    private SnowPlowManager(Context context) {
        mContext = context;
        /*****************************************
         *Initialize SnowPlow and create tracker
         ****************************************/
        Emitter emitter = new Emitter.EmitterBuilder(SNOWPLOW_COLLECTOR_RELEASE, context.getApplicationContext())
                .method(HttpMethod.GET).build();

        /*****************************************
         * Set the SnowPlowSubject, which includes custom info about the device, and the display
         *****************************************/
        Subject.SubjectBuilder subjectBuilder = new Subject.SubjectBuilder();
        // The subject takes device details from the context before the screen size is added below.
        subjectBuilder.context(mContext);
        Subject subject = subjectBuilder.build();
        // getSize fills the Point with the default display's width and height in pixels, which
        // become the subject's screen resolution.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);

        subject.setScreenResolution(size.x, size.y);

        // One resource value serves as the tracker's app id, the appId field of each event and the
        // tail of the per-event schema prefix.
        sAppId = context.getString(R.string.snowplow_app_id);
        // Release means Constants.VERSION is 0, the same test TrackingManager uses to turn MAT
        // debug mode off.
        sIsRelease = Constants.VERSION == 0;
        // With an app id of "android", per-event schemas become
        // "iglu:com.elrelio.mobile.android/<eventName>/jsonschema/1-0-0".
        sEventScheme = "iglu:com.elrelio.mobile." + sAppId;

        // Tracker logging is off, so problems inside the library do not reach the log.
        tracker = new Tracker.TrackerBuilder(emitter, NAME_SPACE, sAppId)
                .platform(DevicePlatforms.Mobile).level(LogLevel.OFF).subject(subject)
                .build();
    }

    /**
     * Only the first call builds the instance, from the application context; later calls ignore
     * their argument and return the same object.
     */
    public static SnowPlowManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new SnowPlowManager(context.getApplicationContext());
        }

        return sInstance;
    }

    /**
     * Analytics send event To Snowplow
     *
     * @param eventName    Event name
     * @param onScreenName ScreenName
     * @param userLocation Info about where the event occurred
     */
    public void trackEvent(String eventName, String onScreenName, String userLocation, String funnelName, Map<String, String> map) {
        // When no tracker exists, the call returns quietly without sending or logging.
        if (tracker != null) {
            SelfDescribingJson mobileEvent = buildMobileEvent(eventName, onScreenName, userLocation, funnelName);
            // Context order is fixed: the event-specific context built from the caller's map comes
            // first, then the user context.
            List<SelfDescribingJson> contexts = Lists.newArrayList(buildEvent(eventName, map), buildUserContextEvent());

            tracker.trackUnstructuredEvent(mobileEvent, contexts);
            VLog.d(LOG_TAG, "Event snowplow sended =>" + mobileEvent);
        }
    }

    /**
     * The userLocation argument of trackEvent arrives here as fromScreen and is sent under the
     * fromScreen key.
     */
    private SelfDescribingJson buildMobileEvent(String eventName, String onScreenName, String fromScreen, String funnelName) {
        Map<String, Object> mobileEventMap = new HashMap<>();
        mobileEventMap.put(EVENT_NAME, eventName);
        mobileEventMap.put(APP_ID_NAME, sAppId);
        mobileEventMap.put(APP_VERSION, SessionManager.getInstance(mContext).getAppVersionName());
        mobileEventMap.put(ON_SCREEN, onScreenName);
        mobileEventMap.put(FROM_SCREEN, fromScreen);
        // Sent as an integer, not a boolean: 1 for release builds, 0 otherwise.
        mobileEventMap.put(IS_RELEASE, (sIsRelease ? 1 : 0));

        mobileEventMap.put(USER_LANGUAGE, LocaleUtils.getLanguageCode(mContext));
        // Locale.getCountry gives an empty string when the locale has no region, and that empty
        // value is sent as is.
        mobileEventMap.put(USER_COUNTRY, mContext.getResources().getConfiguration().locale.getCountry());
        // Member keys do not overlap the other keys, so the order of these puts does not change
        // the result.
        addUserInfoToMap(mobileEventMap);
        mobileEventMap.put(FUNNEL_NAME, funnelName);
        mobileEventMap.put(ELRELIO_ENV, Constants.getEnvironment(mContext).NAME);

        return new SelfDescribingJson(ELRELIO_MOBILE_EVENT_JSONSCHEMA, mobileEventMap);
    }

    /**
     * Keys are left out, rather than set to null or empty, when the stored id is missing, so a
     * logged-out user's maps usually lack both.
     */
    private void addUserInfoToMap(Map<String, Object> map) {
        SettingsManager settingsManager = SettingsManager.getInstance(mContext);
        String memberId = settingsManager.getMeMemberId();
        if (StringUtils.isNotEmpty(memberId)) {
            map.put(MEMBER_WEBID, memberId);
        }

        String meUid = settingsManager.getMeUuid();
        if (StringUtils.isNotEmpty(meUid)) {
            map.put(MEMBER_UUID, meUid);
        }
    }

    private SelfDescribingJson buildUserContextEvent() {
        SettingsManager settingsManager = SettingsManager.getInstance(mContext);

        String meTokenId = settingsManager.getMeTokenId();
        // A non-empty token is the only test for being logged in.
        boolean isLogged = StringUtils.isNotEmpty(meTokenId);
        // Premium and picture stay null when logged out, so the user context still holds both
        // keys, with null values.
        Boolean meIsPremium = null;
        Boolean meHasPicture = null;
        if (isLogged) {
            meIsPremium = settingsManager.getMeIsPremium();
            meHasPicture = settingsManager.getMeHasPicture();
        }

        Map<String, Object> mobileEventMap = new HashMap<>();
        mobileEventMap.put(IS_PREMIUM, meIsPremium);
        mobileEventMap.put(HAS_PICTURE, meHasPicture);
        mobileEventMap.put(IS_LOGGED, isLogged);
        addUserInfoToMap(mobileEventMap);

        return new SelfDescribingJson(ELRELIO_USER_CONTEXT_JSONSCHEMA, mobileEventMap);
    }

    /**
     * The event name becomes a path segment of the schema, and the caller's map is the data
     * unchanged; for eventName "signup" the schema ends in "/signup/jsonschema/1-0-0".
     */
    private SelfDescribingJson buildEvent(String eventName, Map<String, String> mobileEventMap) {
        return new SelfDescribingJson(sEventScheme + "/" + eventName + "/jsonschema/1-0-0", mobileEventMap);
    }

}
