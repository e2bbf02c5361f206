/*
 * Keeps the attached view and the last reported screen name, and turns a profile request into
 * router navigation followed by an analytics event. subscribe sets the view and a matching
 * unsubscribe clears it. onViewAppeared must run before goToProfile for the event to carry a
 * screen name.
 */
package com.elrelio.phoenix.android.modules.company.companyPage.displayTestimonials;

import com.elrelio.phoenix.android.modules.core.BaseContract;
import com.elrelio.phoenix.android.modules.core.BasePresenter;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsEventManager;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager;
import com.elrelio.phoenix.android.utils.analytics.CurrentScreen;

/**
 * Presenter of the testimonials screen: reports the screen to analytics and opens the authors'
 * profiles.
 */
public class DisplayTestimonialsPresenter extends BasePresenter implements DisplayTestimonialsContract.Presenter {

    public final DisplayTestimonialsContract.Router mRouter;
    public final AnalyticsManager mAnalyticsManager;

    public DisplayTestimonialsContract.View mView;
    /**
     * Null until onViewAppeared runs; goToProfile passes it into the visit event.
     */
    public String mScreenName;

    public DisplayTestimonialsPresenter(final DisplayTestimonialsContract.Router router,
                                        final AnalyticsManager analyticsManager) {
        mRouter = router;
        mAnalyticsManager = analyticsManager;
    }

    @Override
    public void subscribe(final BaseContract.View view) {
        // The cast throws ClassCastException for a view that is not this contract's View.
        mView = (DisplayTestimonialsContract.View) view;
    }

    @Override
    public void unsubscribe(final BaseContract.View view) {
        // Only the attached view may detach itself.
        if (mView != null && mView.equals(view)) {
            mView = null;
        }
    }

    @Override
    public void onViewAppeared(final CurrentScreen currentScreen) {
        mAnalyticsManager.setCurrentScreen(currentScreen);
        mScreenName = currentScreen.getScreenName();
    }

    @Override
    public void goToProfile(final String profileId) {
        // Navigation runs first, with whatever view is attached at that moment, and the visit is
        // tracked after it.
        mRouter.goToProfile(mView, profileId);
        mAnalyticsManager.trackEvent(AnalyticsEventManager.visitProfileEvent(mScreenName));
    }
}
