/*
 * Drives the onboarding screen. Subscribing a view starts a save of the displayed flag through a
 * use case, and goToHome hands navigation to the router together with the current view. The save
 * starts on every subscribe, with no check of whether it ran before, and its failure is only
 * logged, so the onboarding carries on either way. The view is held from subscribe until that same
 * view unsubscribes, and each screen appearance is passed to analytics.
 */
package com.elrelio.phoenix.android.modules.onboarding.firstLoggedIn;

import com.elrelio.phoenix.android.domain.usecase.onboarding.SetOnboardingHasBeenDisplayedUseCase;
import com.elrelio.phoenix.android.modules.core.BaseContract;
import com.elrelio.phoenix.android.modules.core.BasePresenter;
import com.elrelio.phoenix.android.utils.Logger;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager;
import com.elrelio.phoenix.android.utils.analytics.CurrentScreen;

import io.reactivex.observers.ResourceObserver;

/**
 * Records that the onboarding has been displayed once its screen is shown, so the splash and
 * login screens go straight home next time, and leaves for home on the last page.
 */
public class FirstLoggedInPresenter extends BasePresenter implements FirstLoggedInContract.Presenter {

    /**
     * Tag under which a failed save is logged.
     */
    public static final String TAG = "FirstLoggedInPresenter";

    /**
     * The subscribed view; null before subscribe and after that view unsubscribes.
     */
    public FirstLoggedInContract.View mView;
    public final SetOnboardingHasBeenDisplayedUseCase mSetOnboardingHasBeenDisplayedUseCase;
    public final FirstLoggedInContract.Router mRouter;
    public final AnalyticsManager mAnalyticsManager;
    public final Logger mLogger;

    public FirstLoggedInPresenter(final SetOnboardingHasBeenDisplayedUseCase setOnboardingHasBeenDisplayedUseCase,
                                  final FirstLoggedInContract.Router router,
                                  final AnalyticsManager analyticsManager,
                                  final Logger logger) {
        mSetOnboardingHasBeenDisplayedUseCase = setOnboardingHasBeenDisplayedUseCase;
        mRouter = router;
        mAnalyticsManager = analyticsManager;
        mLogger = logger;
    }

    @Override
    public void subscribe(final BaseContract.View view) {
        // Throws ClassCastException if the view is not a FirstLoggedInContract.View.
        mView = (FirstLoggedInContract.View) view;
        // A new observer each time, so every subscribe starts its own save.
        mSetOnboardingHasBeenDisplayedUseCase.execute(new SetOnboardingHasBeenDisplayedSubscriber());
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
    }

    @Override
    public void goToHome() {
        mRouter.goToHome(mView);
    }

    public class SetOnboardingHasBeenDisplayedSubscriber extends ResourceObserver<Void> {

        @Override
        public void onNext(final Void aVoid) {
            // Nothing to do, the stream carries no item
        }

        @Override
        public void onError(final Throwable e) {
            // The cause is wrapped so that the log carries this message with the underlying error
            // attached.
            mLogger.error(TAG, "Error saving onboarding displayed", new Exception("Error saving onboarding displayed", e));
        }

        @Override
        public void onComplete() {
            // Nothing to do
        }
    }
}
