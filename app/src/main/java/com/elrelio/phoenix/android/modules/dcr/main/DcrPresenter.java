/*
 * Presenter whose only work is analytics. onViewAppeared forwards the screen record to the
 * AnalyticsManager. subscribe and unsubscribe do nothing, so the presenter keeps no reference to
 * the view.
 */
package com.elrelio.phoenix.android.modules.dcr.main;

import com.elrelio.phoenix.android.modules.core.BaseContract;
import com.elrelio.phoenix.android.modules.core.BasePresenter;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager;
import com.elrelio.phoenix.android.utils.analytics.CurrentScreen;

public class DcrPresenter extends BasePresenter implements DcrContract.Presenter {

    public final AnalyticsManager mAnalyticsManager;

    public DcrPresenter(final AnalyticsManager analyticsManager) {
        mAnalyticsManager = analyticsManager;
    }

    @Override
    public void onViewAppeared(final CurrentScreen currentScreen) {
        // The activity calls this on every resume, which keeps the analytics current screen up to
        // date after the user returns.
        mAnalyticsManager.setCurrentScreen(currentScreen);
    }

    @Override
    public void subscribe(BaseContract.View view) {

    }

    @Override
    public void unsubscribe(BaseContract.View view) {

    }
}
