/*
 * Loads a member's experiences, passes the outcome to the attached view, and turns navigation
 * requests from the view into router calls. subscribe attaches the view and unsubscribe detaches
 * it. The request started by getExperienceInformations reports back through
 * GetAllExperiencesSubscriber, whose callbacks skip the view if it was detached in the meantime.
 * The member uuid from the last load is kept and reused when opening all recommendations, and the
 * screen name from onViewAppeared labels the profile-visit analytics event.
 */
package com.elrelio.phoenix.android.modules.experience.displayOtherMemberExperience;

import com.elrelio.phoenix.android.domain.bean.ExperienceBean;
import com.elrelio.phoenix.android.domain.bean.ListBean;
import com.elrelio.phoenix.android.domain.usecase.InternetResourceObserver;
import com.elrelio.phoenix.android.domain.usecase.profileEdition.GetAllExperiencesUseCase;
import com.elrelio.phoenix.android.modules.core.BaseContract;
import com.elrelio.phoenix.android.modules.core.BasePresenter;
import com.elrelio.phoenix.android.utils.Logger;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsEventManager;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager;
import com.elrelio.phoenix.android.utils.analytics.CurrentScreen;

public class DisplayOtherMemberExperiencePresenter extends BasePresenter implements DisplayOtherMemberExperienceContract.Presenter {

    private static final String TAG = DisplayOtherMemberExperiencePresenter.class.getSimpleName();

    private final AnalyticsManager mAnalyticsManager;

    private DisplayOtherMemberExperienceContract.View mView;
    private final DisplayOtherMemberExperienceContract.Router mRouter;
    private final GetAllExperiencesUseCase mGetAllExperiencesUseCase;
    private String mScreenName;
    /**
     * Member whose experiences were last requested; it is "" until getExperienceInformations runs.
     */
    private String memberUuid;
    private final Logger mLogger;


    public DisplayOtherMemberExperiencePresenter(DisplayOtherMemberExperienceContract.Router router,
                                                 GetAllExperiencesUseCase getAllExperiencesUseCase,
                                                 AnalyticsManager analyticsManager,
                                                 Logger logger) {
        mRouter = router;
        mGetAllExperiencesUseCase = getAllExperiencesUseCase;
        mAnalyticsManager = analyticsManager;
        mLogger = logger;
        memberUuid = "";
    }

    /* ----------------------------------------------------------------------------------------- */

    @Override
    public void subscribe(BaseContract.View view) {
        // The cast throws ClassCastException if a view from another contract is subscribed.
        this.mView = (DisplayOtherMemberExperienceContract.View) view;
    }

    @Override
    public void unsubscribe(BaseContract.View view) {
        // Only the currently attached view can detach itself, so an old view that unsubscribes
        // late does not clear a newer one.
        if (this.mView.equals(view)) {
            this.mView = null;
        }
    }

    @Override   // This code is called when the view has completely appeared : we can send some screentracking for Analytics
    public void onViewAppeared(CurrentScreen currentScreen) {
        mAnalyticsManager.setCurrentScreen(currentScreen);
        // Kept for goToProfile's analytics event; it is null until the view has appeared.
        mScreenName = currentScreen.getScreenName();
    }

    /* ----------------------------------------------------------------------------------------- */

    @Override
    public void getExperienceInformations(String memberUuid) {
        // Stored before the request so goToAllRecommendations can pass it on even while the
        // request is still running.
        this.memberUuid = memberUuid;
        mGetAllExperiencesUseCase.executeInternet(new GetAllExperiencesSubscriber(), this.memberUuid);
    }

    @Override
    public void goToCompany(String companyUuid) {
        // Null or empty uuids are ignored, so tapping a company without a uuid does nothing.
        if (companyUuid != null && !companyUuid.isEmpty()) {
            mRouter.goToCompany(mView, companyUuid);
        }
    }

    @Override
    public void goToCompanyReviewsTab(String companyUuid) {
        if (companyUuid != null && !companyUuid.isEmpty()) {
            mRouter.goToCompanyReviewsTab(mView, companyUuid);
        }
    }

    @Override
    public void goToProfile(String memberUuid) {
        // The visit is tracked before navigating. Unlike the company methods, the member uuid is
        // passed on without a check.
        mAnalyticsManager.trackEvent(AnalyticsEventManager.visitProfileEvent(mScreenName));
        mRouter.goToProfile(mView, memberUuid);
    }

    @Override
    public void goToAllRecommendations(String experienceUuid, String companyUuid) {
        // Uses the stored member uuid, so it refers to the member from the latest
        // getExperienceInformations call.
        mRouter.goToAllRecommendations(mView, memberUuid, experienceUuid, companyUuid);
    }

    /* ----------------------------------------------------------------------------------------- */

    private class GetAllExperiencesSubscriber extends InternetResourceObserver<ListBean<ExperienceBean>> {

        @Override
        public void onNext(ListBean<ExperienceBean> experienceBeanListBean) {
            // Results can arrive after unsubscribe, which is why each callback that touches the
            // view checks it for null first.
            if (mView != null) {
                mView.retrieveExperienceList(experienceBeanListBean);
            }
        }

        @Override
        public void onError(Throwable e) {
            // Unexpected errors show the generic message and are logged wrapped in a new Exception
            // that carries the cause.
            if (mView != null)
                mView.showGenericError();
            mLogger.error(TAG, "Error retrieve experience", new Exception("Error retrieve experience", e));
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
        public void onRequestError(Throwable throwable) {
            mLogger.error(TAG, "Error retrieve experience", new Exception("Error retrieve experience", throwable));
            if (mView != null) {
                mView.showGenericError();
            }
        }

        @Override
        public void onServerError(Throwable throwable) {
            // Server errors get their own message. No-connection, not-existing and timeout errors
            // are shown without logging.
            mLogger.error(TAG, "Error retrieve experience", new Exception("Error retrieve experience", throwable));
            if (mView != null) {
                mView.showServerError();
            }
        }

        @Override
        public void onTimeoutError() {
            if (mView != null)
                mView.showGenericError();
        }

        @Override
        public void onComplete() {
            // Nothing
        }
    }
}
