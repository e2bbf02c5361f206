/*
 * Drives the apply-for-a-job flow. It keeps the offer, contact details, loaded user, new
 * application id and screen name as mutable fields, sends user actions to use cases or the router,
 * and reports results through the subscribed view. Each network call starts with executeInternet
 * and a new inner subscriber, whose callbacks update presenter state and then touch mView only if
 * a view is still subscribed. setJobOffer must come before any call that reads mJobOfferBean, and
 * saveContact before applyJobOffer so the contact values are sent. A successful application stores
 * its id, shows the applied state, fetches company details and posts an event on the default
 * EventBus.
 */
package com.elrelio.phoenix.android.modules.job.applyJob;

import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.TextWatcher;

import com.elrelio.phoenix.android.domain.bean.CompanyBean;
import com.elrelio.phoenix.android.domain.bean.JobApplicationDetailBean;
import com.elrelio.phoenix.android.domain.bean.JobOfferBean;
import com.elrelio.phoenix.android.domain.bean.UserDetailsBean;
import com.elrelio.phoenix.android.domain.event.CompanyFollowedEvent;
import com.elrelio.phoenix.android.domain.event.JobOfferAppliedEvent;
import com.elrelio.phoenix.android.domain.usecase.InternetResourceObserver;
import com.elrelio.phoenix.android.domain.usecase.company.FollowCompanyUseCase;
import com.elrelio.phoenix.android.domain.usecase.company.GetCompanyInformationUseCase;
import com.elrelio.phoenix.android.domain.usecase.job.PostApplyJobOfferUseCase;
import com.elrelio.phoenix.android.domain.usecase.profile.GetUserDetailsUseCase;
import com.elrelio.phoenix.android.modules.core.BaseContract;
import com.elrelio.phoenix.android.modules.core.BasePresenter;
import com.elrelio.phoenix.android.utils.Logger;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsEventManager;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager;
import com.elrelio.phoenix.android.utils.analytics.CurrentScreen;

import org.greenrobot.eventbus.EventBus;

/**
 * Constructed with all its collaborators. No network work starts until getUserInfo, applyJobOffer
 * or followCompany is called.
 */
public class ApplyJobPresenter extends BasePresenter
        implements ApplyJobContract.Presenter {

    //region VARIABLES

    public static final String TAG = ApplyJobPresenter.class.getSimpleName();

    public final GetUserDetailsUseCase mGetUserDetailsUseCase;
    public final PostApplyJobOfferUseCase mPostApplyJobOfferUseCase;
    public final FollowCompanyUseCase mFollowCompanyUseCase;
    public final GetCompanyInformationUseCase mGetCompanyInformationUseCase;
    public final ApplyJobContract.Router mRouter;
    public final AnalyticsManager mAnalyticsManager;
    public final Logger mLogger;

    /**
     * Null between unsubscribe and the next subscribe; every subscriber callback checks it before
     * use.
     */
    public ApplyJobContract.View mView;

    /**
     * Contact values captured by saveContact. They stay null until then and are sent as they are
     * in the apply request.
     */
    public String mEmail;
    public String mPhone;
    /**
     * Set by GetUserDetailsSubscriber.onNext or setUserId; goToProfile reads its uuid.
     */
    public UserDetailsBean mUserBean;
    public JobOfferBean mJobOfferBean;
    /**
     * Set from a successful application response or by setApplicationId, and passed to the
     * applied-list route.
     */
    public String mJobApplicationId;
    /**
     * Taken from the last CurrentScreen shown; followCompany uses it as the screen label in its
     * analytics event.
     */
    public String mScreenName;

    //endregion

    public ApplyJobPresenter(GetUserDetailsUseCase getUserDetailsUseCase,
                             PostApplyJobOfferUseCase postApplyJobOfferUseCase,
                             FollowCompanyUseCase followCompanyUseCase,
                             GetCompanyInformationUseCase getCompanyInformationUseCase,
                             ApplyJobContract.Router router,
                             AnalyticsManager analyticsManager,
                             Logger logger) {
        mGetUserDetailsUseCase = getUserDetailsUseCase;
        mPostApplyJobOfferUseCase = postApplyJobOfferUseCase;
        mFollowCompanyUseCase = followCompanyUseCase;
        mGetCompanyInformationUseCase = getCompanyInformationUseCase;
        mRouter = router;
        mAnalyticsManager = analyticsManager;
        mLogger = logger;
    }

    //region SUBSCRIBE

    @Override
    public void subscribe(BaseContract.View view) {
        // The cast is unconditional, so only ApplyJobContract.View implementations may subscribe.
        // A later subscribe replaces the earlier view.
        mView = (ApplyJobContract.View) view;
    }

    @Override
    public void unsubscribe(BaseContract.View view) {
        // Clears mView only when the same view unsubscribes, so a stale view detaching after a
        // newer one subscribed leaves the newer one in place. It calls equals on mView, so a view
        // must be subscribed when this runs.
        if (mView.equals(view)) {
            mView = null;
        }
    }

    @Override
    public void onViewAppeared(CurrentScreen currentScreen) {
        mAnalyticsManager.setCurrentScreen(currentScreen);
        // The screen name is stored before tracking so followCompany can label its event with the
        // screen shown most recently. mJobOfferBean is read as it is, meaning whatever setJobOffer
        // last stored, possibly null.
        mScreenName = currentScreen.getScreenName();
        mAnalyticsManager.trackEvent(AnalyticsEventManager.displayJobOfferScreen(mScreenName, mJobOfferBean));
    }

    //endregion

    //region ON USER CLICK

    @Override
    public void setJobOffer(JobOfferBean jobOfferBean) {
        mJobOfferBean = jobOfferBean;
    }

    @Override
    public void getUserInfo() {
        // Takes no params; the result arrives in GetUserDetailsSubscriber, which stores mUserBean
        // and then shows it.
        mGetUserDetailsUseCase.executeInternet(new GetUserDetailsSubscriber(), null);
    }

    @Override
    public void goToProfile(String context) {
        // Needs mUserBean to be set first, by a successful getUserInfo or by setUserId. The
        // context argument only labels the analytics event.
        mRouter.goToProfile(mView, mUserBean.getUuid());

        mAnalyticsManager.trackEvent(AnalyticsEventManager.visitProfileEvent(context));
    }

    @Override
    public void saveContact(String email, String phone) {
        // Only stores the values; nothing is sent until applyJobOffer builds its request from
        // them.
        mEmail = email;
        mPhone = phone;
    }

    @Override
    public void applyJobOffer(String subject, String message) {
        // The request uses the current offer's job id, the given subject and message, and the
        // contact saved last by saveContact. The click event is tracked right after the call
        // starts, whatever its outcome.
        mPostApplyJobOfferUseCase.executeInternet(new PostApplyJobOfferSubscriber(),
                new PostApplyJobOfferUseCase.Params(mJobOfferBean.getJobId(), subject, message, mEmail, mPhone));
        mAnalyticsManager.trackEvent(AnalyticsEventManager.clickFinalApplyJobOfferEvent());
    }


    /**
     * Returns a new watcher on each call, so each text field gets its own formatting state.
     */
    @Override
    public TextWatcher getOnTypePhoneFormatter() {
        // country code for french numbers
        return new PhoneNumberFormattingTextWatcher("FR");
    }

    @Override
    public void seeAppliedJobList() {
        // mJobApplicationId is null until an application succeeds or setApplicationId runs.
        mRouter.goToAppliedJobList(mView, mJobApplicationId);
    }

    @Override
    public void goToWriteMessageSection() {
        // Only records analytics; no navigation or state change happens here.
        mAnalyticsManager.trackEvent(AnalyticsEventManager.clickContinueFirstStepEvent());
    }

    @Override
    public void goToCompany() {
        // Both company routes read the company id from the current offer, so setJobOffer must have
        // run first.
        mRouter.goToCompany(mView, mJobOfferBean.getCompanyId());
    }

    @Override
    public void goToCompanyReviewsTab() {
        mRouter.goToCompanyReviewsTab(mView, mJobOfferBean.getCompanyId());
    }

    @Override
    public void followCompany() {
        // On completion, FollowCompanySubscriber notifies the view and posts CompanyFollowedEvent.
        // The analytics event uses mScreenName from the last onViewAppeared, which is null if that
        // has not run yet.
        mFollowCompanyUseCase.executeInternet(new FollowCompanySubscriber(), mJobOfferBean.getCompanyId());
        mAnalyticsManager.trackEvent(AnalyticsEventManager.followCompanyEvent("emploi", mScreenName));
    }

    //endregion

    //region INTERNET SUBSCRIBERS

    public class GetUserDetailsSubscriber extends InternetResourceObserver<UserDetailsBean> {

        /**
         * Caches the user before the view check, so goToProfile works even when no view is
         * attached to receive the details.
         */
        @Override
        public void onNext(UserDetailsBean userDetailsBean) {
            mUserBean = userDetailsBean;
            if (mView != null) {
                mView.showUserDetails(userDetailsBean);
            }
        }

        @Override
        public void onComplete() {
            // no op
        }

        @Override
        public void onError(Throwable throwable) {
            if (mView != null) {
                mView.showGenericError();
            }
            // onError, onServerError and onRequestError log the throwable wrapped in a new
            // Exception carrying this message. The connection, not-found and timeout callbacks
            // only update the view.
            mLogger.error(TAG, "Error on getting user detailed infos", new Exception("Error on getting user detailed infos", throwable));

        }

        @Override
        public void onNoConnectionError() {
            if (mView != null) {
                mView.showNoConnectionError();
            }
        }

        @Override
        public void onServerError(Throwable throwable) {
            mLogger.error(TAG, "Error on getting user detailed infos", new Exception("Error on getting user detailed infos", throwable));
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
        public void onRequestError(Throwable throwable) {
            mLogger.error(TAG, "Error on getting user detailed infos", new Exception("Error on getting user detailed infos", throwable));
            if (mView != null) {
                mView.showGenericError();
            }
        }

        /**
         * A timeout shows the generic error, not a dedicated message.
         */
        @Override
        public void onTimeoutError() {
            if (mView != null) {
                mView.showGenericError();
            }
        }
    }

    /**
     * Handles the apply response. Its error callbacks follow the same pattern as
     * GetUserDetailsSubscriber: three of them log, and each shows the matching view error.
     */
    public class PostApplyJobOfferSubscriber extends InternetResourceObserver<JobApplicationDetailBean> {

        @Override
        public void onNext(JobApplicationDetailBean jobApplicationDetailBean) {
            // Company details are requested only when the offer has a company id, and before the
            // view switches to the applied state. GetCompanyInformationSubscriber shows the
            // response.
            if (mJobOfferBean.getCompanyId() != null) {
                mGetCompanyInformationUseCase.executeInternet(new GetCompanyInformationSubscriber(), mJobOfferBean.getCompanyId());
            }
            // Stored before showApplied, so the id is already set if the view calls
            // seeAppliedJobList during that call.
            mJobApplicationId = jobApplicationDetailBean.getJobApplicationId();
            if (mView != null) {
                mView.showApplied();
            }
            // Posted even when no view is attached, so other EventBus subscribers learn of the
            // application by its job id.
            EventBus.getDefault().post(new JobOfferAppliedEvent(mJobOfferBean.getJobId()));
        }

        @Override
        public void onComplete() {
            // no op
        }

        @Override
        public void onError(Throwable throwable) {
            mLogger.error(TAG, "Error on applying job offer", new Exception("Error on applying job offer", throwable));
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
        public void onServerError(Throwable throwable) {
            mLogger.error(TAG, "Error on applying job offer", new Exception("Error on applying job offer", throwable));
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
        public void onRequestError(Throwable throwable) {
            mLogger.error(TAG, "Error on applying job offer", new Exception("Error on applying job offer", throwable));
            if (mView != null) {
                mView.showGenericError();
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
     * Following returns no body, so onNext does nothing and success is handled in onComplete.
     */
    public class FollowCompanySubscriber extends InternetResourceObserver<Void> {

        @Override
        public void onNext(Void aVoid) {
            // no op
        }

        @Override
        public void onComplete() {
            if (mView != null) {
                mView.onFollowCompanyComplete();
            }
            // Posted after the view is told, whether or not one is attached. The company id is
            // read from mJobOfferBean at completion time, so if the offer changes first, the new
            // offer's company is reported.
            EventBus.getDefault().post(new CompanyFollowedEvent(mJobOfferBean.getCompanyId()));
        }

        @Override
        public void onError(Throwable throwable) {
            mLogger.error(TAG, "Error to follow company", new Exception("Error to follow company", throwable));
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
        public void onServerError(Throwable throwable) {
            mLogger.error(TAG, "Error to follow company", new Exception("Error to follow company", throwable));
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
        public void onRequestError(Throwable throwable) {
            mLogger.error(TAG, "Error to follow company", new Exception("Error to follow company", throwable));
            if (mView != null) {
                mView.showGenericError();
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
     * Only displays the company; nothing is cached, so a view attached later does not receive it.
     */
    public class GetCompanyInformationSubscriber extends InternetResourceObserver<CompanyBean> {

        @Override
        public void onNext(CompanyBean companyBean) {
            if (mView != null) {
                mView.showCompanyDetails(companyBean);
            }
        }

        @Override
        public void onComplete() {
            // no op
        }

        @Override
        public void onError(Throwable throwable) {
            // Errors here are logged the same way as in the other subscribers. A failed company
            // fetch after a successful application still shows an error on the view.
            mLogger.error(TAG, "Error to get company information", new Exception("Error to get company information", throwable));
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
        public void onServerError(Throwable throwable) {
            mLogger.error(TAG, "Error to get company information", new Exception("Error to get company information", throwable));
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
        public void onRequestError(Throwable throwable) {
            mLogger.error(TAG, "Error to get company information", new Exception("Error to get company information", throwable));
            if (mView != null) {
                mView.showGenericError();
            }
        }

        @Override
        public void onTimeoutError() {
            if (mView != null) {
                mView.showGenericError();
            }
        }
    }

    //endregion

    //region SETTERS

    public void setApplicationId() {
        // Overwrites any id from an application response with a fixed string.
        mJobApplicationId = "someApplicationId";
    }

    public void setUserId() {
        // Replaces any loaded user with a new bean given a fixed uuid, the only field goToProfile
        // reads.
        mUserBean = new UserDetailsBean();
        mUserBean.setUuid("someUserId");
    }

    //endregion

}
