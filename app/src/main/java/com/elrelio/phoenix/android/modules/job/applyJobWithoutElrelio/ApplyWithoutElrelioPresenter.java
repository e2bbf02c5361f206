/*
 * Loads one job offer by id, lets the user share it, and switches its bookmark on or off, passing
 * each result to whatever view is attached. Callers set the job id first, and usually also
 * `setJobOffer` or a successful load, before `getJobOfferInformation` or `toggleBookmarkJobOffer`;
 * `subscribe` attaches the view and `onViewAppeared` records the screen name used in analytics.
 * Each request gets a fresh inner observer whose callbacks update `mJobOfferBean` and the view,
 * checking first that a view is still attached. Finished bookmark changes are also posted on the
 * default `EventBus` so other listeners can update.
 */
package com.elrelio.phoenix.android.modules.job.applyJobWithoutElrelio;

import com.elrelio.phoenix.android.domain.bean.JobOfferBean;
import com.elrelio.phoenix.android.domain.event.JobOfferRemovedEvent;
import com.elrelio.phoenix.android.domain.event.JobOfferSavedEvent;
import com.elrelio.phoenix.android.domain.usecase.InternetResourceObserver;
import com.elrelio.phoenix.android.domain.usecase.job.BookmarkJobOfferUseCase;
import com.elrelio.phoenix.android.domain.usecase.job.DeleteBookmarkJobOfferUseCase;
import com.elrelio.phoenix.android.domain.usecase.job.GetJobOfferUseCase;
import com.elrelio.phoenix.android.modules.core.BaseContract;
import com.elrelio.phoenix.android.modules.core.BasePresenter;
import com.elrelio.phoenix.android.utils.Logger;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsEventManager;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager;
import com.elrelio.phoenix.android.utils.analytics.CurrentScreen;

import org.greenrobot.eventbus.EventBus;

public class ApplyWithoutElrelioPresenter extends BasePresenter implements ApplyWithoutElrelioContract.Presenter {

    public static final String TAG = ApplyWithoutElrelioPresenter.class.getSimpleName();

    public final ApplyWithoutElrelioContract.Router mRouter;
    public final BookmarkJobOfferUseCase mBookmarkJobOfferUseCase;
    public final DeleteBookmarkJobOfferUseCase mDeleteBookmarkJobOfferUseCase;
    public final GetJobOfferUseCase mGetJobOfferUseCase;
    public final AnalyticsManager mAnalyticsManager;
    public final Logger mLogger;

    /**
     * Null until `subscribe` and again after a matching `unsubscribe`; every observer callback
     * checks it because responses can arrive after the view is gone.
     */
    public ApplyWithoutElrelioContract.View mView;
    /**
     * Sent as-is with every load, share and bookmark request, so it must be set before any of
     * them.
     */
    public String mJobId;
    /**
     * Set either directly through `setJobOffer` or by a successful load; `toggleBookmarkJobOffer`
     * and the bookmark observers dereference it, so it must be non-null by then.
     */
    public JobOfferBean mJobOfferBean;
    /**
     * Null until `onViewAppeared` runs; both analytics events read it.
     */
    public String mScreenName;

    public ApplyWithoutElrelioPresenter(final ApplyWithoutElrelioContract.Router router,
                                       final GetJobOfferUseCase getJobOfferUseCase,
                                       final BookmarkJobOfferUseCase bookmarkJobOfferUseCase,
                                       final DeleteBookmarkJobOfferUseCase deleteBookmarkJobOfferUseCase,
                                       final Logger logger, final AnalyticsManager analyticsManager) {
        mRouter = router;
        mLogger = logger;
        mAnalyticsManager = analyticsManager;
        mBookmarkJobOfferUseCase = bookmarkJobOfferUseCase;
        mDeleteBookmarkJobOfferUseCase = deleteBookmarkJobOfferUseCase;
        mGetJobOfferUseCase = getJobOfferUseCase;
    }

    // ------------------------------------------------------
    // Presenter contract implementation
    // ------------------------------------------------------

    @Override
    public void getJobOfferInformation() {
        // Returns at once; the offer arrives later in `GetJobOfferSubscriber.onNext`, or one of
        // its error callbacks fires.
        mGetJobOfferUseCase.executeInternet(new GetJobOfferSubscriber(), mJobId);
    }

    @Override
    public void shareJobOffer() {
        // Passes the view attached at call time, so calling this before `subscribe` hands the
        // router a null view.
        mRouter.shareJobOffer(mView, mJobId);
    }

    @Override
    public void toggleBookmarkJobOffer() {
        // The branch follows the locally cached saved flag, which only changes when a request
        // completes. For example, saved=true sends a delete request, and the flag stays true until
        // `DeleteBookmarkJobOfferSubscriber.onComplete` clears it.
        if (mJobOfferBean.isSaved()) {
            mDeleteBookmarkJobOfferUseCase.executeInternet(new DeleteBookmarkJobOfferSubscriber(), mJobId);
        } else {
            mBookmarkJobOfferUseCase.executeInternet(new BookmarkJobOfferSubscriber(), mJobId);
            // Only adding a bookmark is tracked, and the event is sent when the request starts,
            // before the server confirms it.
            mAnalyticsManager.trackEvent(AnalyticsEventManager.bookmarkJobOfferEvent("emploi",
                    mScreenName, String.valueOf(mJobOfferBean.getDepartmentCategory())));
        }
    }

    @Override
    public void setJobId(String jobId) {
        mJobId = jobId;
    }

    /**
     * Not part of the contract; lets a caller supply an offer already in hand so a toggle works
     * without a load first.
     */
    public void setJobOffer(final JobOfferBean offerBean) {
        mJobOfferBean = offerBean;
    }

    // ------------------------------------------------------
    // BasePresenter contract implementation
    // ------------------------------------------------------

    @Override
    public void subscribe(final BaseContract.View view) {
        // Throws `ClassCastException` if the view does not implement this screen's view contract.
        mView = (ApplyWithoutElrelioContract.View) view;
    }

    @Override
    public void unsubscribe(final BaseContract.View view) {
        // Detaches only when the caller is the attached view, so a late unsubscribe from an older
        // view does not drop a newer one.
        if (mView.equals(view)) {
            mView = null;
        }
    }

    @Override
    public void onViewAppeared(final CurrentScreen screen) {
        mAnalyticsManager.setCurrentScreen(screen);
        // Kept for later analytics calls, so this must run before a load result or a bookmark tap
        // for the events to carry a screen name.
        mScreenName = screen.getScreenName();
    }

    // ------------------------------------------------------
    // Subscribers
    // ------------------------------------------------------

    public class GetJobOfferSubscriber extends InternetResourceObserver<JobOfferBean> {
        @Override
        public void onComplete() {
            // Nothing to do here
        }

        @Override
        public void onNext(final JobOfferBean jobOfferBean) {
            // With no view attached the result is dropped entirely, and `mJobOfferBean` keeps its
            // previous value.
            if (mView != null) {
                mJobOfferBean = jobOfferBean;

                // Runs after the field is assigned because the event is built from the stored
                // bean.
                mAnalyticsManager.trackEvent(AnalyticsEventManager.displayJobOfferScreen(mScreenName, mJobOfferBean));
                mView.onJobOfferRetrieved(jobOfferBean);
            }
        }

        @Override
        public void onError(final Throwable e) {
            // Each load failure hides the bookmark button, since a toggle reads `mJobOfferBean`,
            // which a failed load has not set.
            mLogger.error(TAG, "Error getting education info", new Exception("Error getting education info", e));
            if (mView != null) {
                mView.showGenericError();
                mView.hideBookmarkButton();
            }
        }

        @Override
        public void onServerError(final Throwable e) {
            mLogger.error(TAG, "Error getting education info", new Exception("Error getting education info", e));
            if (mView != null) {
                mView.showServerError();
                mView.hideBookmarkButton();
            }
        }

        @Override
        public void onRequestError(final Throwable e) {
            mLogger.error(TAG, "Error getting education info", new Exception("Error getting education info", e));
            if (mView != null) {
                mView.showGenericError();
                mView.hideBookmarkButton();
            }
        }

        /**
         * Unlike the three throwable callbacks, this and the next two failures are not logged.
         */
        @Override
        public void onNoConnectionError() {
            if (mView != null) {
                mView.showNoConnectionError();
                mView.hideBookmarkButton();
            }
        }

        @Override
        public void onNotExistingError() {
            if (mView != null) {
                mView.showNotExistingError();
                mView.hideBookmarkButton();
            }
        }

        /**
         * A timeout is shown to the user as a generic error, the same as `onError` and
         * `onRequestError`.
         */
        @Override
        public void onTimeoutError() {
            if (mView != null) {
                mView.showGenericError();
                mView.hideBookmarkButton();
            }
        }
    }

    /**
     * Handles the add-bookmark request; it produces no value, so all the work happens in
     * `onComplete`.
     */
    public class BookmarkJobOfferSubscriber extends InternetResourceObserver<Void> {
        @Override
        public void onComplete() {
            // Updated even when no view is attached, so the cached state and the next toggle
            // branch follow the server. It is set before posting so listeners receive a bean
            // already marked saved.
            mJobOfferBean.setSaved(true);
            if (mView != null) {
                mView.showBookmarkedJobOffer();
                mView.showBookmarkSuccess();
            }
            // Posted whether or not a view is attached.
            EventBus.getDefault().post(new JobOfferSavedEvent(mJobOfferBean));
        }

        @Override
        public void onNext(final Void aVoid) {
            // Nothing to do here
        }

        @Override
        public void onError(final Throwable e) {
            // On any failure the saved flag stays false, so the next toggle tries the bookmark
            // again.
            mLogger.error(TAG, "Error on bookmarking job offer", new Exception("Error on bookmarking job offer", e));
            if (mView != null) {
                mView.showGenericError();
            }
        }

        @Override
        public void onServerError(final Throwable e) {
            mLogger.error(TAG, "Error on bookmarking job offer", new Exception("Error on bookmarking job offer", e));
            if (mView != null) {
                mView.showServerError();
            }
        }

        @Override
        public void onRequestError(final Throwable e) {
            mLogger.error(TAG, "Error on bookmarking job offer", new Exception("Error on bookmarking job offer", e));
            if (mView != null) {
                mView.showGenericError();
            }
        }

        @Override
        public void onNoConnectionError() {
            if (mView != null) {
                mView.showNoConnectionError();
            }
        }

        @Override
        public void onNotExistingError() {
            if (mView != null) {
                mView.showNotExistingError();
            }
        }

        @Override
        public void onTimeoutError() {
            if (mView != null) {
                mView.showGenericError();
            }
        }
    }

    /**
     * Mirror of the bookmark observer for removal: only `onComplete` changes state.
     */
    public class DeleteBookmarkJobOfferSubscriber extends InternetResourceObserver<Void> {
        @Override
        public void onComplete() {
            // Cleared before posting, so listeners see the offer as unsaved and the next toggle
            // adds the bookmark again.
            mJobOfferBean.setSaved(false);
            if (mView != null) {
                mView.showUnbookmarkedJobOffer();
                mView.showDeleteBookmarkSuccess();
            }
            // Posted even when the view has already detached.
            EventBus.getDefault().post(new JobOfferRemovedEvent(mJobOfferBean));
        }

        @Override
        public void onNext(final Void aVoid) {
            // Nothing to do here
        }

        @Override
        public void onError(final Throwable e) {
            // The saved flag stays true after a failure, so the next toggle repeats the delete.
            mLogger.error(TAG, "Error on delete bookmark job offer", new Exception("Error on delete bookmark job offer", e));
            if (mView != null) {
                mView.showGenericError();
            }
        }

        @Override
        public void onServerError(final Throwable e) {
            mLogger.error(TAG, "Error on delete bookmark job offer", new Exception("Error on delete bookmark job offer", e));
            if (mView != null) {
                mView.showServerError();
            }
        }

        @Override
        public void onRequestError(final Throwable e) {
            mLogger.error(TAG, "Error on delete bookmark job offer", new Exception("Error on delete bookmark job offer", e));
            if (mView != null) {
                mView.showGenericError();
            }
        }

        @Override
        public void onNoConnectionError() {
            if (mView != null) {
                mView.showNoConnectionError();
            }
        }

        @Override
        public void onNotExistingError() {
            if (mView != null) {
                mView.showNotExistingError();
            }
        }

        @Override
        public void onTimeoutError() {
            if (mView != null) {
                mView.showGenericError();
            }
        }
    }
}
