/*
 * Runs the welcome screen's logic. It keeps the subscribed view and reports the screen to
 * analytics when the view appears. For each button it logs an event, then asks the router to
 * navigate using that view. mScreenName comes from the last onViewAppeared call and is reused by
 * the sign-up event.
 */
package com.elrelio.phoenix.android.modules.welcome;

import com.elrelio.phoenix.android.modules.core.BaseContract;
import com.elrelio.phoenix.android.modules.core.BasePresenter;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsEventManager;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager;
import com.elrelio.phoenix.android.utils.analytics.CurrentScreen;

public class WelcomePresenter
        extends BasePresenter
            implements
                WelcomeContract.Presenter {

    final public WelcomeContract.Router mRouter;
    final public AnalyticsManager mAnalyticsManager;
    public WelcomeContract.View mView;
    public String mScreenName;

    public WelcomePresenter(WelcomeContract.Router router,
                            AnalyticsManager analyticsManager) {
        mRouter = router;
        mAnalyticsManager = analyticsManager;
    }

    @Override
    public void subscribe(BaseContract.View view) {
        // The cast throws ClassCastException if the view does not implement WelcomeContract.View.
        mView = (WelcomeContract.View) view;
    }

    @Override
    public void unsubscribe(BaseContract.View view) {
        // Only the view currently held is cleared, so an unsubscribe from another view leaves
        // mView in place.
        if (mView.equals(view)) {
            mView = null;
        }
    }

    @Override
    public void onViewAppeared(CurrentScreen currentScreen) {
        mAnalyticsManager.setCurrentScreen(currentScreen);

        this.mScreenName = currentScreen.getScreenName();

        mAnalyticsManager.trackEvent(
                AnalyticsEventManager.setWelcomeScreen(this.mScreenName));
    }

    @Override
    public void goToSignIn() {
        mAnalyticsManager.trackEvent(
                AnalyticsEventManager.selectSignInEvent());
        mRouter.goToSignIn(mView);
    }

    @Override
    public void goToSignUp() {
        mAnalyticsManager.trackEvent(
                AnalyticsEventManager.clickCreateAccountButtonEvent(this.mScreenName));
        mRouter.goToSignUp(mView);
    }
}
