/*
 * Backs the rating popup: each user action runs a use case with its own observer, and that
 * observer's onComplete routes through the router and asks the held view to close itself.
 * Analytics events are sent at the time of the action, without waiting for any use case to finish.
 * The only shared state is mView, which subscribe sets and unsubscribe clears. A completion that
 * arrives while no view is held does nothing. Every onError body is empty, so a use case that
 * fails leaves the view open.
 */
package com.elrelio.phoenix.android.modules.notation;

import com.elrelio.phoenix.android.domain.usecase.notation.DontShowNotationPopupUseCase;
import com.elrelio.phoenix.android.domain.usecase.notation.SaveNotationPopupDisplayedUseCase;
import com.elrelio.phoenix.android.domain.usecase.notation.ShowNotationPopupLaterUseCase;
import com.elrelio.phoenix.android.modules.core.BaseContract;
import com.elrelio.phoenix.android.modules.core.BasePresenter;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsEventManager;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager;
import com.elrelio.phoenix.android.utils.analytics.CurrentScreen;

import io.reactivex.observers.ResourceObserver;

public class NotationPresenter extends BasePresenter implements NotationContract.Presenter {

    public final SaveNotationPopupDisplayedUseCase mSaveNotationPopupDisplayedUseCase;
    public final DontShowNotationPopupUseCase mDontShowNotationPopupUseCase;
    public final ShowNotationPopupLaterUseCase mShowNotationPopupLaterUseCase;
    public final AnalyticsManager mAnalyticsManager;
    public final NotationContract.Router mRouter;

    /**
     * Set by subscribe and cleared by unsubscribe, so it is null whenever no view is attached;
     * every observer checks it before using it.
     */
    public NotationContract.View mView;

    public NotationPresenter(SaveNotationPopupDisplayedUseCase saveNotationPopupDisplayedUseCase,
                      DontShowNotationPopupUseCase dontShowNotationPopupUseCase,
                      ShowNotationPopupLaterUseCase showNotationPopupLaterUseCase,
                      NotationContract.Router router,
                      AnalyticsManager analyticsManager) {
        mSaveNotationPopupDisplayedUseCase = saveNotationPopupDisplayedUseCase;
        mDontShowNotationPopupUseCase = dontShowNotationPopupUseCase;
        mShowNotationPopupLaterUseCase = showNotationPopupLaterUseCase;
        mAnalyticsManager = analyticsManager;
        mRouter = router;
    }

    @Override
    public void subscribe(final BaseContract.View view) {
        // The view must implement NotationContract.View, or this cast throws ClassCastException.
        // It replaces any view held before without checking it.
        mView = (NotationContract.View) view;
    }

    @Override
    public void unsubscribe(final BaseContract.View view) {
        // Only the view that is currently held may release it, so a stale view being destroyed
        // after a newer one subscribed leaves the newer one in place. Does nothing if called when
        // no view is held.
        if (mView != null && mView.equals(view)) {
            mView = null;
        }
    }

    //------------------------------------------------------------------------------------------
    // Presenter methods
    //------------------------------------------------------------------------------------------

    @Override
    public void rateApplication() {
        // On completion, DontShowNotationPopupSubscriber opens the rating route and then closes
        // the view.
        mDontShowNotationPopupUseCase.execute(new DontShowNotationPopupSubscriber());
    }

    @Override
    public void notifyPopupDisplayed() {
        // The save runs through a subscriber whose callbacks are all empty, so its outcome never
        // reaches the view.
        mSaveNotationPopupDisplayedUseCase.execute(new SaveDisplayedSubscriber());
        // Tracked at once, in parallel with the save, so the event is logged even if the save
        // fails.
        mAnalyticsManager.trackEvent(AnalyticsEventManager.displayPopinNotationEvent());
    }

    @Override
    public void showLater() {
        // comment() runs this same use case with false instead, so only this flag and the observer
        // differ between the two paths.
        mShowNotationPopupLaterUseCase.execute(new ShowLaterSubscriber(), true);
    }

    @Override
    public void comment() {
        mShowNotationPopupLaterUseCase.execute(new LeaveCommentSubscriber(), false);
        // Tracked right away, before the use case completes.
        mAnalyticsManager.trackEvent(AnalyticsEventManager.commentNotationEvent());
    }

    @Override
    public void notifyRateDialogDisplay() {
        // Only logs an event; the view calls it from its onResume, so it can fire more than once
        // for one dialog.
        mAnalyticsManager.trackEvent(AnalyticsEventManager.clickOnYesPopinNotationEvent());
    }

    @Override
    public void notifyHelpDialogDisplay() {
        mAnalyticsManager.trackEvent(AnalyticsEventManager.clickOnNoPopinNotationEvent());
    }

    @Override
    public void onViewAppeared(CurrentScreen currentScreen) {
        // Unused
    }

    /**
     * Only onComplete acts; a failure leaves the dialog on screen.
     */
    public class DontShowNotationPopupSubscriber extends ResourceObserver<Void> {

        @Override
        public void onNext(Void aVoid) {
            // Unused
        }

        @Override
        public void onError(Throwable e) {
            // Unused
        }

        @Override
        public void onComplete() {
            // The use case may finish after the fragment released itself, so the view is touched
            // only while one is still held.
            if (mView != null) {
                // Routing comes before notifyEnded so the router still gets a view that has not
                // been dismissed.
                mRouter.rateApplication(mView);
                mView.notifyEnded();
            }
        }
    }

    /**
     * Ignores every callback; it exists only so the save use case has an observer.
     */
    public class SaveDisplayedSubscriber extends ResourceObserver<Void> {

        @Override
        public void onNext(Void aVoid) {
            // Unused
        }

        @Override
        public void onError(Throwable e) {
            // Unused
        }

        @Override
        public void onComplete() {
            // Unused
        }
    }

    public class ShowLaterSubscriber extends ResourceObserver<Void> {

        @Override
        public void onNext(Void aVoid) {
            // Unused
        }

        @Override
        public void onError(Throwable e) {
            // Unused
        }

        @Override
        public void onComplete() {
            // Only closes the view, with no routing, unlike the other two acting observers.
            if (mView != null) {
                mView.notifyEnded();
            }
        }
    }

    public class LeaveCommentSubscriber extends ResourceObserver<Void> {

        @Override
        public void onNext(Void aVoid) {
            // Unused
        }

        @Override
        public void onError(Throwable e) {
            // Unused
        }

        @Override
        public void onComplete() {
            if (mView != null) {
                // Same order as the rate path: route first with the live view, then dismiss.
                mRouter.leaveComment(mView);
                mView.notifyEnded();
            }
        }
    }
}
