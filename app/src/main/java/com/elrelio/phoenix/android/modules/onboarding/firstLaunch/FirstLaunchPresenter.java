/*
 * Stores the logged-in flag and turns a start action into a router call: the home route when the
 * flag is set, otherwise the log-in route. The subscribed view is kept so it can be passed to the
 * router. Analytics gets the current screen whenever the view appears.
 */
package com.elrelio.phoenix.android.modules.onboarding.firstLaunch;

import com.elrelio.phoenix.android.modules.core.BaseContract;
import com.elrelio.phoenix.android.modules.core.BasePresenter;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager;
import com.elrelio.phoenix.android.utils.analytics.CurrentScreen;

public class FirstLaunchPresenter extends BasePresenter implements FirstLaunchContract.Presenter {

    /**
     * Set by subscribe and cleared by unsubscribe; goToHome passes it to the router.
     */
    public FirstLaunchContract.View mView;
    public final FirstLaunchContract.Router mRouter;
    public final AnalyticsManager mAnalyticsManager;
    /**
     * Defaults to false until setLoggedIn runs, so the log-in route is chosen by default.
     */
    public boolean mIsLoggedIn;

    public FirstLaunchPresenter(final FirstLaunchContract.Router router,
                                final AnalyticsManager analyticsManager) {
        mRouter = router;
        mAnalyticsManager = analyticsManager;
    }

    @Override
    public void subscribe(final BaseContract.View view) {
        // Casts the view, so a view that does not implement FirstLaunchContract.View fails here
        // with a ClassCastException.
        mView = (FirstLaunchContract.View) view;
    }

    @Override
    public void unsubscribe(final BaseContract.View view) {
        // Clears the view only for the same view, so an older view's unsubscribe does not drop a
        // newer one. It calls equals on mView, so subscribe must come first.
        if (mView.equals(view)) {
            mView = null;
        }
    }

    @Override
    public void onViewAppeared(final CurrentScreen currentScreen) {
        mAnalyticsManager.setCurrentScreen(currentScreen);
    }

    @Override
    public void goToHome() {
        // For example, an intent with isLoggedIn=true leads to goToHome; a missing extra leads to
        // goToLogIn.
        if(mIsLoggedIn){
            mRouter.goToHome(mView);
        } else {
            mRouter.goToLogIn(mView);
        }
    }

    @Override
    public void setLoggedIn(final boolean isLoggedIn) {
        mIsLoggedIn = isLoggedIn;
    }
}
