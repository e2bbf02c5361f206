/*
 * Presenter for the screen that shows one education entry of a member. setIds must run first to
 * store the member and education ids. getEducationInformation then loads the signed-in account,
 * and GetAccountSubscriber works out mIsMe from it and calls refresh. refresh loads the education
 * entry, and GetEducationSubscriber passes it with mIsMe to the view. The view can be detached
 * through unsubscribe, so every callback checks mView for null. mModified, set by setModified and
 * kept across state saves, decides which result code goBack returns to the caller.
 */
package com.elrelio.phoenix.android.modules.education.displayEducationInfo;

import android.app.Activity;

import com.elrelio.phoenix.android.domain.bean.AccountBean;
import com.elrelio.phoenix.android.domain.bean.EducationBean;
import com.elrelio.phoenix.android.domain.usecase.InternetResourceObserver;
import com.elrelio.phoenix.android.domain.usecase.account.GetAccountUseCase;
import com.elrelio.phoenix.android.domain.usecase.profile.GetEducationUseCase;
import com.elrelio.phoenix.android.modules.core.BaseActivity;
import com.elrelio.phoenix.android.modules.core.BaseContract;
import com.elrelio.phoenix.android.modules.core.BasePresenter;
import com.elrelio.phoenix.android.utils.Logger;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager;
import com.elrelio.phoenix.android.utils.analytics.CurrentScreen;

import icepick.State;

import io.reactivex.observers.ResourceObserver;

public class DisplayEducationInfoPresenter extends BasePresenter implements DisplayEducationInfoContract.Presenter {

    public static final String TAG = "DisplayEducationInfoPresenter";

    public DisplayEducationInfoContract.View mView;
    public final DisplayEducationInfoContract.Router mRouter;
    public final GetEducationUseCase mGetEducationUseCase;
    public final GetAccountUseCase mGetAccountUseCase;
    public final AnalyticsManager mAnalyticsManager;
    /**
     * Icepick keeps this flag through the companion Injector class. Only setModified sets it to
     * true, and goBack reads it to pick the result code.
     */
    @State public boolean mModified;
    public final Logger mLogger;
    public String mEducationId;
    public String mMemberId;
    /**
     * Set only in GetAccountSubscriber.onNext and false until then. Because refresh runs from that
     * callback, the flag is already known when the education is shown.
     */
    public boolean mIsMe;

    public DisplayEducationInfoPresenter(final DisplayEducationInfoContract.Router router,
                                         final GetEducationUseCase getEducationUseCase,
                                         final GetAccountUseCase getAccountUseCase,
                                         final AnalyticsManager analyticsManager,
                                         final Logger logger) {
        mRouter = router;
        mGetEducationUseCase = getEducationUseCase;
        mGetAccountUseCase = getAccountUseCase;
        mAnalyticsManager = analyticsManager;
        mLogger = logger;
    }

    @Override
    public void subscribe(final BaseContract.View view) {
        this.mView = (DisplayEducationInfoContract.View) view;
    }

    @Override
    public void unsubscribe(final BaseContract.View view) {
        // The view is cleared only when the same view unsubscribes, so an older view detaching
        // cannot drop a newer one that has already subscribed.
        if (mView.equals(view)) {
            this.mView = null;
        }
    }

    @Override
    public void onViewAppeared(final CurrentScreen currentScreen){
        mAnalyticsManager.setCurrentScreen(currentScreen);
    }

    @Override
    public void setIds(String memberId, String educationId) {
        this.mMemberId = memberId;
        this.mEducationId = educationId;
    }

    @Override
    public void refresh() {
        // mEducationId must already have been given by setIds. With an empty id the error is
        // logged, no request is made and the view gets no callback.
        if (!mEducationId.isEmpty()) {
            mGetEducationUseCase.executeInternet(new GetEducationSubscriber(), new GetEducationUseCase.Params(mMemberId, mEducationId));
        } else {
            mLogger.error(TAG, "educationId is empty", new Throwable("educationId is empty"));
        }
    }

    @Override
    public void editEducation() {
        mRouter.goToEditEducation(mView, mEducationId, mMemberId);
    }

    @Override
    public void getEducationInformation() {
        // The account request takes null params. The education is not fetched here but from
        // GetAccountSubscriber.onNext, so the ownership check always comes before the education
        // load in this path.
        mGetAccountUseCase.execute(new GetAccountSubscriber(), null);
    }

    @Override
    public void setModified() {
        this.mModified = true;
    }

    @Override
    public void goBackDeleting() {
        // Result code telling the caller that the education was deleted
        mRouter.goBack(mView, BaseActivity.RESULT_DELETE);
    }

    @Override
    public void goBack() {
        // For example, if the edit screen reported a change and setModified ran, the caller gets
        // RESULT_OK; otherwise it gets RESULT_CANCELED.
        if (mModified) {
            mRouter.goBack(mView, Activity.RESULT_OK);
        } else {
            mRouter.goBack(mView, Activity.RESULT_CANCELED);
        }
    }

    /**
     * Receives the current account and links the two loads: its onNext starts refresh. Its onError
     * shows a generic error and logs, and after that refresh is not called from this path.
     */
    public class GetAccountSubscriber extends ResourceObserver<AccountBean> {

        @Override
        public void onComplete() {
        }

        @Override
        public void onError(Throwable e) {
            if (mView != null) {
                mView.showGenericError();
            }
            mLogger.error(TAG,"Error getting user account",  new Exception("Error getting user account", e));
        }

        @Override
        public void onNext(AccountBean accountBean) {
            // The entry counts as the user's own when the member id equals the account uuid. For
            // example, member "x1" with account uuid "x1" gives true, and any other uuid gives
            // false.
            mIsMe = mMemberId.equals(accountBean.getUuid());
            refresh();
        }
    }


    /**
     * Turns the error categories of InternetResourceObserver into view messages. Server and
     * request errors, and plain onError, are logged as well as shown; no-connection, not-existing
     * and timeout only update the view.
     */
    public class GetEducationSubscriber extends InternetResourceObserver<EducationBean> {

        @Override
        public void onComplete() {
        }

        @Override
        public void onError(Throwable e) {
            if (mView != null) {
                mView.showGenericError();
            }
            mLogger.error(TAG,"Error getting education info",  new Exception("Error getting education info", e));
        }

        @Override
        public void onNext(EducationBean educationBean) {
            if (mView != null) {
                mView.showEducationInfo(educationBean, mIsMe);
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
            mLogger.error(TAG,"Error getting education info",  new Exception("Error getting education info", throwable));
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
            mLogger.error(TAG,"Error getting education info",  new Exception("Error getting education info", throwable));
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
}
