/*
 * Loads the list of company sectors and lets the user pick one or leave. fetchSectorList starts
 * the use case with a GetSectorSubscriber. When the list arrives it is stored in mSectorBean and
 * the view is told to show it; the view then reads it back through getSectorList. The view
 * attached by subscribe is shared with the subscriber, so each callback checks it for null before
 * using it. Picking a sector or pressing back hands the current view to the router, which ends the
 * screen with or without a result.
 */
package com.elrelio.phoenix.android.modules.company.homeCompany.companySectors;

import com.elrelio.phoenix.android.domain.bean.ListBean;
import com.elrelio.phoenix.android.domain.bean.SectorBean;
import com.elrelio.phoenix.android.domain.usecase.InternetResourceObserver;
import com.elrelio.phoenix.android.domain.usecase.company.GetCompaniesSectorUseCase;
import com.elrelio.phoenix.android.modules.core.BaseContract;
import com.elrelio.phoenix.android.modules.core.BasePresenter;
import com.elrelio.phoenix.android.utils.Logger;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager;
import com.elrelio.phoenix.android.utils.analytics.CurrentScreen;

import java.util.ArrayList;
import java.util.List;

public class CompanySectorPresenter extends BasePresenter implements CompanySectorContract.Presenter {

    public static final String TAG = CompanySectorPresenter.class.getSimpleName();

    public final AnalyticsManager mAnalyticsManager;
    public CompanySectorContract.View mView;
    public final GetCompaniesSectorUseCase mGetCompaniesSectorUseCase;
    public final CompanySectorContract.Router mRouter;
    /**
     * Starts empty, so getSectorList returns an empty list rather than null before the first fetch
     * completes.
     */
    public ArrayList<SectorBean> mSectorBean;
    public final Logger mLogger;

    public CompanySectorPresenter(GetCompaniesSectorUseCase getCompaniesSectorUseCase, CompanySectorContract.Router router, Logger logger, AnalyticsManager analyticsManager) {

        mGetCompaniesSectorUseCase = getCompaniesSectorUseCase;
        mRouter = router;
        mAnalyticsManager = analyticsManager;
        mLogger = logger;
        mSectorBean = new ArrayList<>();
    }

    @Override
    public void subscribe(BaseContract.View view) {
        mView = (CompanySectorContract.View) view;
    }

    @Override
    public void unsubscribe(BaseContract.View view) {
        if (mView.equals(view)) {
            mView = null;
        }
    }

    @Override
    public void onViewAppeared(CurrentScreen currentScreen) {
        mAnalyticsManager.setCurrentScreen(currentScreen);
    }

    @Override
    public List<SectorBean> getSectorList() {
        // Returns the live reference. A later onNext swaps in a different list object, so callers
        // should read again after showDepartmentList rather than keep an older reference.
        return mSectorBean;
    }

    @Override
    public void sendDepartment(SectorBean sector) {
        mRouter.exitWithDepartment(mView, sector);
    }

    @Override
    public void fetchSectorList() {
        // A fresh subscriber is passed on each call, and results arrive later through its
        // callbacks rather than from this method.
        mGetCompaniesSectorUseCase.executeInternet(new GetSectorSubscriber());
    }

    @Override
    public void onBackClicked() {
        mRouter.exitWithoutResult(mView);
    }

    public class GetSectorSubscriber extends InternetResourceObserver<ListBean<SectorBean>> {

        @Override
        public void onComplete() {

        }

        @Override
        public void onNext(ListBean<SectorBean> listBean) {
            // Replaces the whole list rather than appending to it, so a second fetch does not
            // duplicate sectors.
            mSectorBean = listBean.getList();
            // The view may have unsubscribed before the response arrives. The stored list is still
            // updated, so a later getSectorList call sees it.
            if (mView != null) {
                mView.showDepartmentList();
            }
        }

        @Override
        public void onError(Throwable e) {
            // Wrapping the cause in a new Exception keeps the original error while adding a trace
            // that starts in this subscriber.
            mLogger.error(TAG, "error getting sector", new Exception("error getting sector", e));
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
        public void onServerError(Throwable e) {
            mLogger.error(TAG, "error getting sector", new Exception("error getting sector", e));
            if (mView != null) {
                mView.showServerError();
            }
        }

        @Override
        public void onNotExistingError() {
            if (mView != null) {
                mView.showNotExistingError();
            }
        }

        @Override
        public void onRequestError(Throwable e) {
            mLogger.error(TAG, "error getting sector", new Exception("error getting sector", e));
            if (mView != null) {
                mView.showGenericError();
            }
        }

        /**
         * Timeouts get the same generic error as onError and onRequestError but, unlike those two,
         * are not logged.
         */
        @Override
        public void onTimeoutError() {
            if (mView != null) {
                mView.showGenericError();
            }
        }
    }
}
