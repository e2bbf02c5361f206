/*
 * Sends each appearance of a web page settings screen to analytics twice: once as the current
 * screen and once as a settings-screen event named after that screen. The view is held only
 * between subscribe and unsubscribe, and nothing in this presenter calls it.
 */
package com.elrelio.phoenix.android.modules.options.optionsWebView;

import com.elrelio.phoenix.android.modules.core.BaseContract;
import com.elrelio.phoenix.android.modules.core.BasePresenter;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsEventManager;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager;
import com.elrelio.phoenix.android.utils.analytics.CurrentScreen;

/**
 * Reports the web page shown as a settings screen.
 */
public class OptionsWebViewPresenter extends BasePresenter implements OptionsWebViewContract.Presenter {

    public final AnalyticsManager mAnalyticsManager;
    public OptionsWebViewContract.View mView;

    public OptionsWebViewPresenter(final AnalyticsManager analyticsManager) {
        mAnalyticsManager = analyticsManager;
    }

    @Override
    public void subscribe(final BaseContract.View view) {
        // Throws ClassCastException if the view is not an OptionsWebViewContract.View.
        mView = (OptionsWebViewContract.View) view;
    }

    @Override
    public void unsubscribe(final BaseContract.View view) {
        // Only the view that subscribed is cleared; an unsubscribe from another view leaves the
        // current one in place.
        if (mView != null && mView.equals(view)) {
            mView = null;
        }
    }

    @Override
    public void onViewAppeared(final CurrentScreen currentScreen) {
        mAnalyticsManager.setCurrentScreen(currentScreen);
        // The screen name here is the page title the fragment put into CurrentScreen.
        mAnalyticsManager.trackEvent(AnalyticsEventManager.setSettingsScreen(currentScreen.getScreenName()));
    }
}
