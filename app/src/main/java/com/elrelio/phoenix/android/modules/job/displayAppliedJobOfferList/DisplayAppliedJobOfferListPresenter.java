/*
 * Loads the applied job offers page by page through an internet use case and forwards each page or
 * error to the attached view. mPage is the shared cursor: fetchAppliedJobOfferList resets it on a
 * first load and sends it with the request, and the observer advances it when a page arrives.
 * Errors pass mPage == 1 to the view, which is true while no page has loaded since the last reset.
 * Company taps go straight to the router with the current view.
 */
package com.elrelio.phoenix.android.modules.job.displayAppliedJobOfferList;

import com.elrelio.phoenix.android.domain.bean.JobOfferBean;
import com.elrelio.phoenix.android.domain.bean.ListBean;
import com.elrelio.phoenix.android.domain.usecase.InternetResourceObserver;
import com.elrelio.phoenix.android.domain.usecase.job.GetAppliedJobOfferUseCase;
import com.elrelio.phoenix.android.modules.core.BaseContract;
import com.elrelio.phoenix.android.modules.core.BasePresenter;
import com.elrelio.phoenix.android.utils.Logger;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager;
import com.elrelio.phoenix.android.utils.analytics.CurrentScreen;

/**
 * Presenter for the applied job offer list: loads the job offers the user applied to, page by
 * page, and opens their companies.
 */
public class DisplayAppliedJobOfferListPresenter extends BasePresenter implements DisplayAppliedJobOfferListContract.Presenter {

    public static final String TAG = "DisplayAppliedJobOfferListPresenter";

    public final DisplayAppliedJobOfferListContract.Router mRouter;
    public final GetAppliedJobOfferUseCase mGetAppliedJobOfferUseCase;
    public final AnalyticsManager mAnalyticsManager;
    public final Logger mLogger;

    public DisplayAppliedJobOfferListContract.View mView;

    /**
     * Next page to request, starting at 1. It is advanced only after a page arrives, so a failed
     * request retries the same page.
     */
    public int mPage;

    public DisplayAppliedJobOfferListPresenter(final DisplayAppliedJobOfferListContract.Router router,
                                               final GetAppliedJobOfferUseCase getAppliedJobOfferUseCase,
                                               final AnalyticsManager analyticsManager,
                                               final Logger logger) {
        mRouter = router;
        mGetAppliedJobOfferUseCase = getAppliedJobOfferUseCase;
        mAnalyticsManager = analyticsManager;
        mLogger = logger;

        mPage = 1;
    }

    @Override
    public void subscribe(final BaseContract.View view) {
        // The cast throws ClassCastException if a view of another contract subscribes.
        mView = (DisplayAppliedJobOfferListContract.View) view;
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
    }

    @Override
    public void fetchAppliedJobOfferList(final boolean firstLoad) {
        // A first load restarts from page 1. For example, after pages 1 and 2 have loaded mPage is
        // 3, and firstLoad sets it back to 1.
        if (firstLoad) {
            mPage = 1;
        }
        // The page number is read at call time and only moves when onNext runs.
        mGetAppliedJobOfferUseCase.executeInternet(new GetAppliedJobOfferSubscriber(), mPage);
    }

    @Override
    public void goToCompanyPage(final String companyId) {
        mRouter.goToCompanyPage(mView, companyId);
    }

    /**
     * Tracks one page request; each error says whether the first page failed, so the view can
     * choose between the full-screen error and a short message.
     */
    public class GetAppliedJobOfferSubscriber extends InternetResourceObserver<ListBean<JobOfferBean>> {

        @Override
        public void onNext(final ListBean<JobOfferBean> jobOfferListBean) {
            // mPage advances before the view check, so a page that arrives while no view is
            // attached still counts as loaded, and the next request asks for the following page.
            ++mPage;
            if (mView != null) {
                mView.showJobOfferList(jobOfferListBean);
            }
        }

        @Override
        public void onError(final Throwable e) {
            mLogger.error(TAG, "Error getting applied job offer list", new Exception("Error getting applied job offer list", e));
            if (mView != null) {
                // Here mPage == 1 means the first page failed. For example, after one page has
                // loaded mPage is 2, so a later failure passes false.
                mView.showGenericError(mPage == 1);
            }
        }

        @Override
        public void onComplete() {
            // Ignore
        }

        /**
         * The no-connection and not-existing cases are shown to the view without being logged.
         */
        @Override
        public void onNoConnectionError() {
            if (mView != null) {
                mView.showNoConnectionError(mPage == 1);
            }
        }

        @Override
        public void onServerError(final Throwable throwable) {
            mLogger.error(TAG, "Error getting applied job offer list", new Exception("Error getting applied job offer list", throwable));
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
        public void onRequestError(final Throwable throwable) {
            mLogger.error(TAG, "Error getting applied job offer list", new Exception("Error getting applied job offer list", throwable));
            if (mView != null) {
                mView.showGenericError(mPage == 1);
            }
        }

        /**
         * A timeout shows the same generic error as an unknown failure, but writes no log entry.
         */
        @Override
        public void onTimeoutError() {
            if (mView != null) {
                mView.showGenericError(mPage == 1);
            }
        }
    }
}
