/*
 * Connects the options container view to its router and analytics. It holds the subscribed view,
 * passes it to the router to show the main page, and reports the current screen when the view
 * appears.
 */
package com.elrelio.phoenix.android.modules.options.optionsContainer;

import com.elrelio.phoenix.android.modules.core.BaseContract;
import com.elrelio.phoenix.android.modules.core.BasePresenter;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager;
import com.elrelio.phoenix.android.utils.analytics.CurrentScreen;

public class OptionsContainerPresenter extends BasePresenter implements OptionsContainerContract.Presenter {

    public OptionsContainerContract.View mView;

    public final OptionsContainerContract.Router mRouter;
    public final AnalyticsManager mAnalyticsManager;

    public OptionsContainerPresenter(final OptionsContainerContract.Router pRouter,
                                     final AnalyticsManager pAnalyticsManager) {
        mRouter = pRouter;
        mAnalyticsManager = pAnalyticsManager;
    }

    @Override
    public void subscribe(final BaseContract.View view) {
        mView = (OptionsContainerContract.View) view;
    }

    @Override
    public void unsubscribe(BaseContract.View view) {
        if (mView.equals(view)) {
            // The reference is cleared only when the same view unsubscribes, so an older view
            // leaving cannot drop a newer one.
            mView = null;
        }
    }

    @Override
    public void onViewAppeared(CurrentScreen currentScreen) {
        mAnalyticsManager.setCurrentScreen(currentScreen);
    }

    @Override
    public void showMain() {
        // mView is whatever subscribe last stored; the activity subscribes before calling this.
        mRouter.showMain(mView);
    }

}
