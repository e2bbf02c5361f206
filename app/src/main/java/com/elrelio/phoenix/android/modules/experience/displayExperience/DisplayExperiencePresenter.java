/*
 * Loads one experience for the display screen and holds its fields for the adapter and view to
 * read. setIds supplies the member and experience ids, and getExperienceInformation starts the
 * request. GetExperienceSubscriber copies the result into the presenter's fields, then starts an
 * account request whose GetAccountSubscriber sets mIsMe and asks the view to refresh. The view is
 * therefore refreshed only after both requests succeed, and the getters return defaults until
 * then. Navigation methods delegate to the router with the current view, and goBack reports
 * through a result code whether setModified was called.
 */
package com.elrelio.phoenix.android.modules.experience.displayExperience;

import com.elrelio.phoenix.android.domain.bean.AccountBean;
import com.elrelio.phoenix.android.domain.bean.ExperienceBean;
import com.elrelio.phoenix.android.domain.bean.RecommendationBean;
import com.elrelio.phoenix.android.domain.bean.SkillBean;
import com.elrelio.phoenix.android.domain.usecase.InternetResourceObserver;
import com.elrelio.phoenix.android.domain.usecase.account.GetAccountUseCase;
import com.elrelio.phoenix.android.domain.usecase.profile.GetExperienceUseCase;
import com.elrelio.phoenix.android.modules.core.BaseActivity;
import com.elrelio.phoenix.android.modules.core.BaseContract;
import com.elrelio.phoenix.android.modules.core.BasePresenter;
import com.elrelio.phoenix.android.utils.Logger;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsEventManager;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager;
import com.elrelio.phoenix.android.utils.analytics.CurrentScreen;

import icepick.State;

import io.reactivex.observers.ResourceObserver;

import java.util.List;

public class DisplayExperiencePresenter extends BasePresenter implements DisplayExperienceContract.Presenter {

    /**
     * Tag passed to the logger with every logged error from either request.
     */
    public static final String TAG = "DisplayExperiencePresenter";

    // View instance
    public DisplayExperienceContract.View mView;
    /**
     * Set by onViewAppeared and attached to profile-visit analytics events; it is null until the
     * screen has appeared.
     */
    public String mScreenName;

    // Local vars
    public String mMemberId;
    public String mExpId;
    public String mCompanyName;
    public String mCompanyUuid;
    public String mLogoUrl;
    public String mTitle;
    public int mBeginMonth;
    public int mBeginYear;
    public int mEndMonth;
    public int mEndYear;
    public int mRecommendationsCount;
    public float mOverallRating;
    public List<RecommendationBean> mRecommendations;
    public String mDescription;
    public List<SkillBean> mSkills;
    public boolean mIsMe;
    public boolean mIsManager;
    /**
     * The only field saved and restored across recreation, through the Icepick state helper; the
     * loaded experience fields are not saved.
     */
    @State
    public boolean mModified;

    // Use cases
    public final GetExperienceUseCase mGetExperienceUseCase;
    public final GetAccountUseCase mGetAccountUseCase;

    // Injected instances
    public final DisplayExperienceContract.Router mRouter;
    public final AnalyticsManager mAnalyticsManager;
    public final Logger mLogger;

    /**
     * Default constructor
     *
     * @param router               the router instance
     * @param getExperienceUseCase the use case instance
     */
    public DisplayExperiencePresenter(final DisplayExperienceContract.Router router,
                               final GetExperienceUseCase getExperienceUseCase,
                               final GetAccountUseCase getAccountUseCase,
                               final AnalyticsManager analyticsManager,
                               final Logger logger) {
        super();
        mRouter = router;
        mGetExperienceUseCase = getExperienceUseCase;
        mGetAccountUseCase = getAccountUseCase;
        mAnalyticsManager = analyticsManager;
        mLogger = logger;
    }

    @Override
    public void subscribe(final BaseContract.View view) {
        // The cast assumes only DisplayExperienceContract.View instances subscribe; any other view
        // type throws ClassCastException.
        mView = (DisplayExperienceContract.View) view;
    }

    @Override
    public void unsubscribe(final BaseContract.View view) {
        // Clears the view only if it is the one subscribed, so an older view unsubscribing late
        // does not detach a newer one.
        if (mView.equals(view)) {
            mView = null;
        }
    }

    @Override
    public void onViewAppeared(final CurrentScreen currentScreen) {
        // Keeps the screen name so later analytics events can name the screen they came from.
        mAnalyticsManager.setCurrentScreen(currentScreen);
        mScreenName = currentScreen.getScreenName();
    }

    @Override
    public void setIds(final String userId, final String experienceId) {
        mMemberId = userId;
        mExpId = experienceId;
    }

    @Override
    public void getExperienceInformation() {
        // Runs asynchronously and delivers its results to GetExperienceSubscriber, so the getters
        // below keep their previous or default values until onNext.
        mGetExperienceUseCase.executeInternet(
                new GetExperienceSubscriber(),
                new GetExperienceUseCase.Params(mMemberId, mExpId));
    }

    @Override
    public int getRecommendationsCount() {
        return mRecommendationsCount;
    }

    @Override
    public String getCompanyName() {
        return mCompanyName;
    }

    @Override
    public String getLogoUrl() {
        return mLogoUrl;
    }

    @Override
    public String getTitle() {
        return mTitle;
    }

    @Override
    public int getBeginMonth() {
        return mBeginMonth;
    }

    @Override
    public int getBeginYear() {
        return mBeginYear;
    }

    @Override
    public int getEndMonth() {
        return mEndMonth;
    }

    @Override
    public int getEndYear() {
        return mEndYear;
    }

    @Override
    public float getOverallRating() {
        return mOverallRating;
    }

    @Override
    public List<RecommendationBean> getRecommendations() {
        return mRecommendations;
    }

    @Override
    public String getDescription() {
        return mDescription;
    }

    @Override
    public List<SkillBean> getSkills() {
        return mSkills;
    }

    @Override
    public void goToCompany() {
        // Without a company uuid the click does nothing, and an empty string counts as missing.
        if (mCompanyUuid != null && !mCompanyUuid.isEmpty()) {
            mRouter.goToCompany(mView, mCompanyUuid);
        }
    }

    @Override
    public void goToCompanyReviewsTab() {
        if (mCompanyUuid != null && !mCompanyUuid.isEmpty()) {
            mRouter.goToCompanyReviewsTab(mView, mCompanyUuid);
        }
    }

    @Override
    public void goToProfile(final String uuid) {
        mRouter.goToProfile(mView, uuid);
        // Navigation happens before the event is tracked, and the event uses the name from the
        // last onViewAppeared.
        mAnalyticsManager.trackEvent(AnalyticsEventManager.visitProfileEvent(mScreenName));
    }

    @Override
    public void editExperience() {
        mRouter.goToEditExperience(mView, mMemberId, mExpId);
    }

    @Override
    public boolean isManager() {
        return mIsManager;
    }

    @Override
    public void goToRateCompany(final String currentCompanyUuid) {
        mRouter.goToRateCompany(mView, currentCompanyUuid);
    }

    @Override
    public boolean isMe() {
        return mIsMe;
    }

    @Override
    public void setModified() {
        mModified = true;
    }

    @Override
    public void goBackDeleting() {
        // Deleting uses its own result code instead of the modified flag.
        mRouter.goBack(mView, BaseActivity.RESULT_DELETE);
    }

    @Override
    public void goBack() {
        // -1 tells the caller the experience was modified, 0 that nothing changed
        if (mModified) {
            mRouter.goBack(mView, -1);
        } else {
            mRouter.goBack(mView, 0);
        }
    }

    /**
     * Receives the experience result for the presenter and writes straight into its fields.
     */
    public class GetExperienceSubscriber extends InternetResourceObserver<ExperienceBean> {

        @Override
        public void onNext(final ExperienceBean experienceBean) {
            mCompanyName = experienceBean.getCompany().getName();
            mLogoUrl = experienceBean.getCompany().getLogoUrl();
            mCompanyUuid = experienceBean.getCompany().getUuid();
            mTitle = experienceBean.getTitle();
            mBeginMonth = experienceBean.getBeginMonth();
            mBeginYear = experienceBean.getBeginYear();
            // An experience with no end date ends up with end month 0 and end year 0, the same
            // values the adapter passes on to its date helpers.
            if (experienceBean.getEndMonth() != null) {
                mEndMonth = experienceBean.getEndMonth();
            } else {
                mEndMonth = 0;
            }
            if (experienceBean.getEndYear() != null) {
                mEndYear = experienceBean.getEndYear();
            } else {
                mEndYear = 0;
            }
            // Total and list come from the same recommendations object but are kept separately;
            // the adapter's row count uses the total.
            mRecommendationsCount = experienceBean.getRecommendations().getTotal();
            mRecommendations = experienceBean.getRecommendations().getList();
            mDescription = experienceBean.getDescription();
            mSkills = experienceBean.getSkills().getList();

            // When the manager flag is null, the previous mIsManager value stays, which is false
            // on the first load.
            if (experienceBean.isManager() != null) {
                mIsManager = experienceBean.isManager();
            }

            mOverallRating = experienceBean.getCompany().getOverallRating();

            // The account request is chained here so the refresh waits for the account; this use
            // case gets null params.
            mGetAccountUseCase.execute(new GetAccountSubscriber(), null);

        }

        @Override
        public void onError(final Throwable exception) {
            // Each error handler checks that the view is still subscribed before showing anything.
            if (mView != null) {
                mView.showGenericError();
            }
            // Wraps the cause in a new Exception, so the logged trace also shows where the error
            // was reported.
            mLogger.error(TAG, "Error getting experience", new Exception("Error getting experience", exception));
        }

        @Override
        public void onNoConnectionError() {
            if (mView != null) {
                mView.showNoConnectionError();
            }
        }

        @Override
        public void onServerError(final Throwable exception) {
            mLogger.error(TAG, "Error getting experience", new Exception("Error getting experience", exception));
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
        public void onRequestError(final Throwable exception) {
            mLogger.error(TAG, "Error getting experience", new Exception("Error getting experience", exception));
            if (mView != null) {
                mView.showGenericError();
            }
        }

        /**
         * Timeouts show the generic error and are not logged.
         */
        @Override
        public void onTimeoutError() {
            if (mView != null) {
                mView.showGenericError();
            }
        }

        @Override
        public void onComplete() {

        }
    }

    /**
     * Finishes the chain started in GetExperienceSubscriber.onNext.
     */
    public class GetAccountSubscriber extends ResourceObserver<AccountBean> {

        @Override
        public void onNext(final AccountBean accountBean) {
            // Compares the signed-in account's uuid with the member id from setIds; this is the
            // value isMe returns.
            mIsMe = accountBean.getUuid().equals(mMemberId);

            if (mView != null) {
                // The only place refresh is called, so the screen redraws once both the experience
                // and the account are known.
                mView.refresh();
            }
        }

        @Override
        public void onError(final Throwable exception) {
            // An account failure shows the generic error even though the experience itself loaded,
            // and no refresh follows.
            if (mView != null) {
                mView.showGenericError();
            }
            mLogger.error(TAG, "Error getting user account", new Exception("Error getting user account", exception));
        }

        @Override
        public void onComplete() {

        }
    }
}
