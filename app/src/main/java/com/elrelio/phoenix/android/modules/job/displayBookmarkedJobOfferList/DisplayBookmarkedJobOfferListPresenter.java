/*
 * Presents a paged list of bookmarked job offers and lets the user remove bookmarks. Fetches go
 * through the get use case with the current page number, and their subscriber advances mPage on
 * each delivered page and routes errors to the view, flagging whether the failure hit the first
 * page. A deletion sets the bean's saved flag from its outcome. On completion it clears the flag
 * and posts a JobOfferRemovedEvent on the default EventBus, which this presenter receives while
 * subscribed and forwards to the view. On any failure it restores the flag and asks the view to
 * revert. Navigation calls pass through to the router with the attached view.
 */
package com.elrelio.phoenix.android.modules.job.displayBookmarkedJobOfferList;

import com.elrelio.phoenix.android.domain.bean.JobOfferBean;
import com.elrelio.phoenix.android.domain.bean.ListBean;
import com.elrelio.phoenix.android.domain.event.JobOfferRemovedEvent;
import com.elrelio.phoenix.android.domain.usecase.InternetResourceObserver;
import com.elrelio.phoenix.android.domain.usecase.job.DeleteBookmarkJobOfferUseCase;
import com.elrelio.phoenix.android.domain.usecase.job.GetBookmarkedJobOfferUseCase;
import com.elrelio.phoenix.android.modules.core.BaseContract;
import com.elrelio.phoenix.android.modules.core.BasePresenter;
import com.elrelio.phoenix.android.utils.Logger;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsEventManager;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager;
import com.elrelio.phoenix.android.utils.analytics.CurrentScreen;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DisplayBookmarkedJobOfferListPresenter extends BasePresenter implements DisplayBookmarkedJobOfferListContract.Presenter {

    public static final String TAG = "DisplayBookmarkedJobOfferListPresenter";

    public final DisplayBookmarkedJobOfferListContract.Router mRouter;
    public final GetBookmarkedJobOfferUseCase mGetBookmarkedJobOfferUseCase;
    public final DeleteBookmarkJobOfferUseCase mDeleteBookmarkJobOfferUseCase;
    public final AnalyticsManager mAnalyticsManager;
    public final Logger mLogger;

    public DisplayBookmarkedJobOfferListContract.View mView;

    /**
     * Next page to request, starting at 1; it is incremented only in
     * GetBookmarkedJobOfferSubscriber.onNext, so it stays 1 until a page arrives, which the fetch
     * error handlers use to tell an initial load from loading more.
     */
    public Integer mPage;

    public DisplayBookmarkedJobOfferListPresenter(final DisplayBookmarkedJobOfferListContract.Router router,
                                                  final GetBookmarkedJobOfferUseCase getBookmarkedJobOfferUseCase,
                                                  final DeleteBookmarkJobOfferUseCase deleteBookmarkJobOfferUseCase,
                                                  final AnalyticsManager analyticsManager,
                                                  final Logger logger) {
        mRouter = router;
        mGetBookmarkedJobOfferUseCase = getBookmarkedJobOfferUseCase;
        mDeleteBookmarkJobOfferUseCase = deleteBookmarkJobOfferUseCase;
        mAnalyticsManager = analyticsManager;
        mLogger = logger;

        mPage = 1;
    }

    @Override
    public void subscribe(BaseContract.View view) {
        // The cast throws ClassCastException if a view of another contract is passed in.
        mView = (DisplayBookmarkedJobOfferListContract.View) view;

        // Registration is what lets onJobOfferRemoved receive events, including those posted by
        // this presenter's own delete subscriber; greenrobot EventBus throws if the same object
        // registers twice without unregistering.
        EventBus.getDefault().register(this);
    }

    @Override
    public void unsubscribe(BaseContract.View view) {
        // Only the view that subscribed can detach; a call with a different view is ignored and
        // leaves the bus registration in place.
        if (mView.equals(view)) {
            mView = null;

            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onViewAppeared(CurrentScreen currentScreen) {
        mAnalyticsManager.setCurrentScreen(currentScreen);
        mAnalyticsManager.trackEvent(AnalyticsEventManager.displayJobOfferScreen(currentScreen.getScreenName(), null));
    }

    @Override
    public void fetchBookmarkedJobOfferList(boolean refresh) {
        // Example: after two pages have loaded, mPage is 3; a refresh requests page 1 again, and
        // its success sets mPage to 2.
        if (refresh) { mPage = 1; }
        // Each call gets a fresh subscriber, and its results go to whichever view is attached when
        // they arrive.
        mGetBookmarkedJobOfferUseCase.executeInternet(new GetBookmarkedJobOfferSubscriber(), mPage);
    }

    @Override
    public void goToCompanyPage(String id) {
        mRouter.goToCompanyPage(mView, id);
    }

    @Override
    public void goToJobOfferInfos(String jobOfferId) {
        mRouter.goToJobOfferInfos(mView, jobOfferId);
    }

    @Override
    public void deleteBookmarkJobOffer(JobOfferBean jobOffer) {
        // The bean is kept in the subscriber so each outcome can set its saved flag; the server
        // request is identified only by the job id.
        mDeleteBookmarkJobOfferUseCase.executeInternet(new DeleteBookmarkJobOfferSubscriber(jobOffer), jobOffer.getJobId());
    }

    @Subscribe
    public void onJobOfferRemoved(JobOfferRemovedEvent event) {
        // Hands the removed offer to the view so it drops it from the displayed list.
        if (mView != null) {
            mView.removeJobOffer(event.getJobOffer());
        }
    }

    /**
     * Observer for one bookmark deletion: every error path sets saved back to true and, if a view
     * is attached, reverts the bookmark and shows an error with false, while only onError,
     * onServerError and onRequestError also log.
     */
    public class DeleteBookmarkJobOfferSubscriber extends InternetResourceObserver<Void> {

        public final JobOfferBean mJobOfferBean;

        public DeleteBookmarkJobOfferSubscriber(final JobOfferBean jobOfferBean) {
            mJobOfferBean = jobOfferBean;
        }

        /**
         * Void carries no data; success is acted on in onComplete.
         */
        @Override
        public void onNext(Void result) {
            // Ignore
        }

        @Override
        public void onError(Throwable e) {
            // The flag is restored before the bean is handed to revertBookmark.
            mJobOfferBean.setSaved(true);

            if (mView != null) {
                mView.showGenericError(false);
                mView.revertBookmark(mJobOfferBean);
            }

            mLogger.error(TAG, "Error on delete bookmark job offer", new Exception("Error on delete bookmark job offer", e));
        }

        @Override
        public void onComplete() {
            mJobOfferBean.setSaved(false);
            // Posting instead of calling the view lets every registered subscriber, this presenter
            // included, drop the offer.
            EventBus.getDefault().post(new JobOfferRemovedEvent(mJobOfferBean));
        }

        @Override
        public void onNoConnectionError() {
            mJobOfferBean.setSaved(true);

            if (mView != null) {
                mView.revertBookmark(mJobOfferBean);
                mView.showNoConnectionError(false);
            }
        }

        @Override
        public void onServerError(Throwable throwable) {
            mLogger.error(TAG, "Error on delete bookmark job offer", new Exception("Error on delete bookmark job offer", throwable));

            mJobOfferBean.setSaved(true);

            if (mView != null) {
                mView.revertBookmark(mJobOfferBean);
                mView.showServerError(false);
            }
        }

        @Override
        public void onNotExistingError() {
            mJobOfferBean.setSaved(true);

            if (mView != null) {
                mView.revertBookmark(mJobOfferBean);
                mView.showNotExistingError(false);
            }
        }

        @Override
        public void onRequestError(Throwable throwable) {
            mLogger.error(TAG, "Error on delete bookmark job offer", new Exception("Error on delete bookmark job offer", throwable));

            mJobOfferBean.setSaved(true);

            if (mView != null) {
                mView.revertBookmark(mJobOfferBean);
                mView.showGenericError(false);
            }
        }

        @Override
        public void onTimeoutError() {
            mJobOfferBean.setSaved(true);

            if (mView != null) {
                mView.revertBookmark(mJobOfferBean);
                mView.showGenericError(false);
            }
        }
    }

    /**
     * Observer for one page fetch; every error path passes mPage == 1 to the view, and only
     * onError, onServerError and onRequestError log.
     */
    public class GetBookmarkedJobOfferSubscriber extends InternetResourceObserver<ListBean<JobOfferBean>> {
        @Override
        public void onNext(ListBean<JobOfferBean> jobOfferListBean) {
            // The counter advances even if no view is attached, so the next fetch asks for the
            // following page; example: a fetch with mPage 1 succeeds, mPage becomes 2, and
            // fetchBookmarkedJobOfferList(false) then requests page 2.
            ++mPage;

            if (mView != null) {
                mView.showJobOfferList(jobOfferListBean);
            }
        }

        @Override
        public void onError(Throwable e) {
            mLogger.error(TAG, "Error getting bookmarked job offer list", new Exception("Error getting bookmarked job offer list", e));

            if (mView != null) {
                // True only when no page has arrived since construction or the last refresh: a
                // failed initial load passes true, a failure loading page 3 passes false.
                mView.showGenericError(mPage == 1);
            }
        }

        @Override
        public void onComplete() {
            // Ignore
        }

        @Override
        public void onNoConnectionError() {
            if (mView != null) {
                mView.showNoConnectionError(mPage == 1);
            }
        }

        @Override
        public void onServerError(Throwable throwable) {
            mLogger.error(TAG, "Error getting bookmarked job offer list", new Exception("Error getting bookmarked job offer list", throwable));

            if (mView != null) {
                mView.showServerError(mPage == 1);
            }
        }

        @Override
        public void onNotExistingError() {
            if (mView != null) {
                mView.showNotExistingError(mPage == 1);
            }
        }

        @Override
        public void onRequestError(Throwable throwable) {
            mLogger.error(TAG, "Error getting bookmarked job offer list", new Exception("Error getting bookmarked job offer list", throwable));

            if (mView != null) {
                mView.showGenericError(mPage == 1);
            }
        }

        @Override
        public void onTimeoutError() {
            if (mView != null) {
                mView.showGenericError(mPage == 1);
            }
        }
    }

}
