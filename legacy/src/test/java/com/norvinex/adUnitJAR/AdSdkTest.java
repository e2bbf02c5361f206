/*
 * Runs the ad SDK inside the app's ElrelioApplication against an AdServer started for each test,
 * whose base URL reaches the SDK through a system property. setUp creates the SDK, sets its API
 * key, prepares and starts it and waits until its ad unit is loaded, so every test begins with ads
 * loaded. waitFor drives all asynchronous steps: it idles the main looper in a polling loop until
 * a condition holds. The tests cover showing modal, native and HTML ads, the timed impression of a
 * native ad, and batching of tracked events, including a resend after a failed send.
 */
package com.norvinex.adUnitJAR;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.elrelio.android.ui.ElrelioApplication;
import com.elrelio.backend.AdServer;
import com.norvinex.adUnitJAR.adUnit.Ad;
import com.norvinex.adUnitJAR.adUnit.AdUnit;
import com.norvinex.adUnitJAR.display.AFAdWebViewActivity;
import com.norvinex.adUnitJAR.display.AFSushiView;
import com.norvinex.adUnitJAR.sdk.AFAdSDK;
import com.norvinex.adUnitJAR.sdk.AFAdSDKEventsDelegate;
import com.norvinex.adUnitJAR.sdk.AFAdSDKSashimiView;
import com.norvinex.adUnitJAR.sdkimpl.AFAdSDKPrivateAdDisplayEvents;
import com.norvinex.adUnitJAR.sdkimpl.AFSDKFactory;
import com.norvinex.adUnitJAR.sdkimpl.DefaultAFAdSDK;
import com.norvinex.adUnitJAR.sdkimpl.DefaultAFAdSDKDelegate;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The ad SDK inside the earlier version's application (the manifest's ElrelioApplication): it
 * loads its ad unit from the ad stand-in server, shows a modal and a native ad of it, and sends
 * its tracked events to the server in a batch.
 */
@RunWith(RobolectricTestRunner.class)
public class AdSdkTest {

    /**
     * Replaced in the failed-send test by a new server on the same port.
     */
    private AdServer server;
    private Activity activity;
    private AFAdSDK sdk;

    @Before
    public void setUp() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof ElrelioApplication);
        server = new AdServer().start();
        // Set before the SDK is created and prepared, and cleared in tearDown so the address does
        // not outlive the server.
        System.setProperty("norvinex.ads.baseURL", server.getBaseURL());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        sdk = AFSDKFactory.getAFAdSDK();
        sdk.setAPIKey("ADKEY");
        sdk.prepare(activity);
        sdk.onStart(activity);
        // From here on each test can assume the ad unit is loaded.
        waitFor(() -> sdk.areAdsLoaded());
    }

    @After
    public void tearDown() {
        sdk.onStop();
        server.stop();
        System.clearProperty("norvinex.ads.baseURL");
    }

    /**
     * Polls every 50 ms for up to 15 s, idling the main looper each round so callbacks posted to
     * it run. After the deadline the condition is asserted once more, so one that never holds
     * fails the test.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void loadsTheAdUnitAndShowsAModalAndANativeAd() throws Exception {
        // Exactly one ad-unit request reached the server, the one made while setUp prepared and
        // started the SDK.
        assertEquals(1, server.getAdUnitRequests().size());
        assertTrue(sdk.isAModalAdOfTypeAvailable(AFAdSDK.AFAdSDKModalType.AFAdSDKModalTypeSushi));

        sdk.requestModalAd(AFAdSDK.AFAdSDKModalType.AFAdSDKModalTypeSushi, activity);
        waitFor(() -> sdk.isModalAdDisplayingNow());
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The modal is added on top of the activity's content, as its last child.
        assertTrue(content.getChildAt(content.getChildCount() - 1) instanceof AFSushiView);

        AFAdSDKSashimiView view = sdk.sashimiViewForFormat(AFAdSDK.AFAdSDKSashimiFormat.AFAdSDKSashimiFormatCompact,
                () -> new AFAdSDK.AFAdSize(600, 300), activity);
        assertNotNull(view);
        // The icon arrives asynchronously after the view is created, so the test waits for it
        // before taking the screenshot.
        waitFor(() -> view.getAdIconBitmap() != null);
        assertNotNull(view.getExtScreenshotAsBitmap(30, 600, 300));
    }

    /** Native code registers its activity, then calls the external prepare: the ad unit loads with that context. */
    @Test
    public void theNativePrepareLoadsAnAdUnitWithARegisteredContext() throws Exception {
        // A separate DefaultAFAdSDK, not the one from the factory, so only registerContext
        // supplies its context.
        DefaultAFAdSDK ext = new DefaultAFAdSDK();
        ext.setAPIKey("ADKEY");
        ext.registerContext(activity);
        ext.extPrepare();
        waitFor(() -> ext.areAdsLoaded());
    }

    @Test
    public void noModalAdIsAvailableInAnAdUnitOfNativeAdsAlone() {
        // One ad whose only supported format code is ssm_c; the asserts show that this makes a
        // compact sashimi ad available and no sushi modal.
        AdUnit unit = AdUnit.parseFromJSon("{\"ads\":[{\"supportedformats\":[\"ssm_c\"]}]}");
        assertFalse(unit.isAdOfTypeAvailable(Ad.AFFlatAdType.AFFlatAdTypeSushi));
        assertTrue(unit.isAdOfTypeAvailable(Ad.AFFlatAdType.AFFlatAdTypeSashimi_c));
    }

    @Test
    public void recordsANativeAdImpressionOnlyWhenStillVisible800msLater() {
        List<Integer> events = new ArrayList<>();
        AFAdSDKSashimiView view = new AFAdSDKSashimiView(activity, () -> new AFAdSDK.AFAdSize(300, 200));
        view.setAppDetails(1001, 1, "", Ad.AFFlatAdType.AFFlatAdTypeSashimi_c, new AFAdSDKPrivateAdDisplayEvents() {
            @Override public void trackEvent(int nEventType, Map<String, String> parameters) { events.add(nEventType); }
            @Override public void onModalAdFinished(long nAppId) { }
        });
        // One bitmap serves as both assets.
        Bitmap bitmap = Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888);
        view.onAssetsReceived(bitmap, bitmap);
        activity.addContentView(view, new ViewGroup.LayoutParams(300, 200));
        // Runs what adding the view posted before the test measures it by hand.
        shadowOf(Looper.getMainLooper()).idle();
        // a layout pass that measures the shown view twice
        view.measure(0, 0);
        view.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), 0);
        // Event 100 is not recorded straight after the view is measured.
        assertFalse(events.contains(100));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        // It is recorded once 800 ms of looper time have passed with the view still shown.
        assertTrue(events.contains(100));
    }

    /**
     * Tracks an event with parameters that the batch check in publishUntilSent looks for under
     * renamed keys. For example, track(101) must reach the server as an events string containing
     * {"e":101,"t": and "ta":"1001","campaignid":"1","fmt":"8"}.
     */
    private void track(int eventType) {
        HashMap<String, String> params = new HashMap<>();
        params.put("target_app_id", "1001");
        params.put("campaign_id", "1");
        params.put("ad_format", "8");
        ((DefaultAFAdSDK) sdk).trackEvent(eventType, params);
    }

    /** Publishes as the SDK's timer does (once the batch being sent, if any, is through) until the event reaches the server. */
    private void publishUntilSent(int eventType) throws InterruptedException {
        // publishEvents is called again on every poll, so a send that has not reached the server
        // is tried again until it arrives or the 15 s pass.
        waitFor(() -> {
            ((DefaultAFAdSDK) sdk).publishEvents();
            return server.getEventBatches().stream().anyMatch(batch -> batch.get("events").contains("{\"e\":" + eventType + ",\"t\":")
                    && batch.get("events").contains("\"ta\":\"1001\",\"campaignid\":\"1\",\"fmt\":\"8\"}"));
        });
    }

    @Test
    public void sendsItsTrackedEventsInABatch() throws Exception {
        track(101);
        publishUntilSent(101);
        for (Map<String, String> batch : server.getEventBatches()) {
            // Every batch carries the API key set in setUp and the platform name, not just the
            // batch holding event 101.
            assertEquals("ADKEY", batch.get("sdktoken"));
            assertEquals("android", batch.get("platform"));
        }
    }

    @Test
    public void keepsTheEventsOfAFailedSendAndSendsThemOnceTheServerAnswers() throws Exception {
        track(101);
        publishUntilSent(101); // the events tracked so far go first, so that the next batch is ours alone
        // The port is kept so that the restarted server answers at the base URL the SDK already
        // uses.
        int port = java.net.URI.create(server.getBaseURL()).getPort();
        server.stop();
        track(102);
        ((DefaultAFAdSDK) sdk).publishEvents();
        // About 1 s of 50 ms rounds of looper idling, giving the send made while the server is
        // down time to fail.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        server = new AdServer().start(port);
        publishUntilSent(102);
        // The new server received only event 102, and only once. Event 101 had been delivered to
        // the old server, and the failed send neither lost 102 nor repeated it.
        assertEquals(1, server.getEventCount());
    }

    @Test
    public void showsAnHtmlAdUntilItsPageDismissesIt() throws Exception {
        List<String> heard = new ArrayList<>();
        // The delegate in place is kept and set back at the end of the test.
        AFAdSDKEventsDelegate appDelegate = sdk.getEventsDelegate();
        sdk.setEventsDelegate(new DefaultAFAdSDKDelegate() {
            @Override public void onModalAdPreDisplay() { heard.add("preDisplay"); }
            @Override public void onModalAdDisplayed() { heard.add("displayed"); }
            @Override public void onModalAdDismissed() { heard.add("dismissed"); }
        });
        String html = "<html><body><div id=\"description\">Sample App</div></body></html>";
        Intent intent = new Intent(activity, AFAdWebViewActivity.class).putExtra("htmlStr", html);
        ActivityController<AFAdWebViewActivity> controller = Robolectric.buildActivity(AFAdWebViewActivity.class, intent).setup();
        AFAdWebViewActivity ad = controller.get();

        // The ad's page is the only child of its content view.
        WebView page = (WebView) ((ViewGroup) ad.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(html, shadowOf(page).getLastLoadDataWithBaseURL().data);
        // The pre-display callback comes first, before anything else the delegate hears.
        assertEquals("preDisplay", heard.get(0));

        // the page's close button calls the bridge
        Object bridge = shadowOf(page).getJavascriptInterface("JS2AndroidCallHandler");
        // The bridge object's class is not known here, so its adDismissed method is called by name
        // through reflection.
        bridge.getClass().getMethod("adDismissed").invoke(bridge);
        // Runs the dismissal posted to the main looper before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("dismissed", heard.get(heard.size() - 1));
        assertTrue(ad.isFinishing());
        sdk.setEventsDelegate(appDelegate);
    }
}
