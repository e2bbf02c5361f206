/*
 * Drives a paged list of a company's recent recruitments. retrieveLastRecruitments asks the use
 * case for page mPage of mCompanyUuid, and the inner subscriber appends each answered page to
 * mRecruitments, advances the page counter and tells the attached view how many rows arrived and
 * whether the total is reached. setCompanyUuid must be called before the first retrieval, since
 * the request reads the uuid at call time. Errors are reported to the view and flagged as
 * first-page errors while mPage is still 1, and every callback checks mView because it is null
 * after unsubscribe.
 */
package com.elrelio.phoenix.android.modules.company.companyPage.lastRecruitments;

import com.elrelio.phoenix.android.domain.bean.ListBean;
import com.elrelio.phoenix.android.domain.bean.RecruitmentBean;
import com.elrelio.phoenix.android.domain.usecase.InternetResourceObserver;
import com.elrelio.phoenix.android.domain.usecase.company.GetCompanyLastRecruitmentsUseCase;
import com.elrelio.phoenix.android.modules.core.BaseContract;
import com.elrelio.phoenix.android.modules.core.BasePresenter;
import com.elrelio.phoenix.android.utils.Logger;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsEventManager;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager;
import com.elrelio.phoenix.android.utils.analytics.CurrentScreen;

import java.util.ArrayList;
import java.util.List;

public class LastRecruitmentsPresenter extends BasePresenter implements
        LastRecruitmentsContract.Presenter {

    public static final String TAG = "LastRecruitmentsPresenter";

    public final Logger mLogger;
    public final AnalyticsManager mAnalyticsManager;
    public final LastRecruitmentsContract.Router mRouter;
    public final GetCompanyLastRecruitmentsUseCase mGetCompanyLastRecruitmentsUseCase;

    public LastRecruitmentsContract.View mView;
    public String mScreenName;

    public String mCompanyUuid;

    /**
     * Next page to request, starting at 1; it grows only on a successful page, so a failed request
     * retries the same page and error callbacks see 1 until the first page has loaded.
     */
    public int mPage;
    /**
     * All recruitments loaded so far across pages; getLastRecruitments returns this same list, so
     * the view reads what onNext appends.
     */
    public List<RecruitmentBean> mRecruitments;

    public LastRecruitmentsPresenter(Logger logger, AnalyticsManager analyticsManager,
                                     LastRecruitmentsContract.Router router,
                                     GetCompanyLastRecruitmentsUseCase getCompanyLastRecruitmentsUseCase) {

        mLogger = logger;
        mAnalyticsManager = analyticsManager;
        mRouter = router;
        mGetCompanyLastRecruitmentsUseCase = getCompanyLastRecruitmentsUseCase;

        mPage = 1;
        mRecruitments = new ArrayList<>();
    }

    @Override
    public void subscribe(BaseContract.View view) {
        mView = (LastRecruitmentsContract.View) view;
    }

    @Override
    public void unsubscribe(BaseContract.View view) {
        // subscribe must run before unsubscribe, since mView is dereferenced here; only the view
        // that is attached gets detached.
        if (mView.equals(view)) {
            mView = null;
        }
    }

    @Override
    public void onViewAppeared(CurrentScreen currentScreen) {
        mAnalyticsManager.setCurrentScreen(currentScreen);
        // Kept so onProfileClicked can tag the profile visit event with the current screen.
        mScreenName = currentScreen.getScreenName();
    }

    @Override
    public void setCompanyUuid(String companyUuid) {
        mCompanyUuid = companyUuid;
    }

    @Override
    public void onProfileClicked(String profileId) {
        mRouter.goToProfile(mView, profileId);
        mAnalyticsManager.trackEvent(AnalyticsEventManager.visitProfileEvent(mScreenName));
    }

    @Override
    public void retrieveLastRecruitments() {
        // mPage is unchanged until an answer arrives, so a second call before then requests the
        // same page again.
        mGetCompanyLastRecruitmentsUseCase.executeInternet(
                new GetLastRecruitmentsSubscriber(),
                new GetCompanyLastRecruitmentsUseCase.Params(mCompanyUuid, mPage));
    }

    @Override
    public List<RecruitmentBean> getLastRecruitments() {
        return mRecruitments;
    }

    public class GetLastRecruitmentsSubscriber extends InternetResourceObserver<ListBean<RecruitmentBean>> {

        @Override

        public void onNext(ListBean<RecruitmentBean> lastRecruitmentsBean) {
            // The page advances before appending, so the next retrieveLastRecruitments asks for
            // the following page.
            mPage++;
            mRecruitments.addAll(lastRecruitmentsBean.getList());

            if (mView != null) {
                // newPosition is this page's row count, not an index; e.g. total 25 in pages of
                // 10, the third page brings 5, mRecruitments reaches 25, so hasFinished is true.
                int newPosition = lastRecruitmentsBean.getList().size();
                boolean hasFinished = lastRecruitmentsBean.getTotal() == mRecruitments.size();

                mView.showRecruitments(newPosition, hasFinished);
            }
        }

        @Override
        public void onError(Throwable exception) {
            mLogger.error(TAG, "Error to get company recruitments",
                    new Exception("Error to get company recruitments", exception));
            if (mView != null) {
                // mPage == 1 tells the view the failure came before any page loaded.
                mView.showGenericError(mPage == 1);
            }
        }

        @Override
        public void onComplete() {

        }

        /**
         * Connection and not-existing errors reach the view without being logged.
         */
        @Override
        public void onNoConnectionError() {
            if (mView != null) {
                mView.showNoConnectionError(mPage == 1);
            }
        }

        @Override
        public void onServerError(Throwable exception) {
            mLogger.error(TAG, "Error to get company recruitments",
                    new Exception("Error to get company recruitments", exception));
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
        public void onRequestError(Throwable exception) {
            mLogger.error(TAG, "Error to get company recruitments",
                    new Exception("Error to get company recruitments", exception));
            if (mView != null) {
                mView.showGenericError(mPage == 1);
            }
        }

        /**
         * A timeout is shown as a generic error and is not logged.
         */
        @Override
        public void onTimeoutError() {
            if (mView != null) {
                mView.showGenericError(mPage == 1);
            }
        }
    }
}
