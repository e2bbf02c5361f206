/*
 * Keeps the attached player view between subscribe and unsubscribe and forwards the screen to
 * AnalyticsManager each time the view appears.
 */
package com.elrelio.phoenix.android.modules.videoPlayer;

import com.elrelio.phoenix.android.modules.core.BaseContract;
import com.elrelio.phoenix.android.modules.core.BasePresenter;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager;
import com.elrelio.phoenix.android.utils.analytics.CurrentScreen;

/**
 * Presenter of the video player: it reports the screen to analytics.
 */
public class VideoPlayerPresenter extends BasePresenter implements VideoPlayerContract.Presenter {

    public final AnalyticsManager mAnalyticsManager;

    /**
     * Null before subscribe and after the same view unsubscribes.
     */
    public VideoPlayerContract.View mView;

    public VideoPlayerPresenter(final AnalyticsManager analyticsManager) {
        mAnalyticsManager = analyticsManager;
    }

    @Override
    public void subscribe(final BaseContract.View view) {
        // The cast throws ClassCastException if a view of a different contract subscribes.
        mView = (VideoPlayerContract.View) view;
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
        // Called from the activity's onResume, so the screen is reported again after every return
        // to the foreground.
        mAnalyticsManager.setCurrentScreen(currentScreen);
    }
}
