/*
 * Connects the network screen to the account and authentication use cases. retrieveContactsCount
 * loads the stored account, then authenticates with its login token. On success the user's
 * contacts count and profile completion possibilities are written to application state. Every
 * authenticate callback except onComplete asks the attached view to refresh, so the view rereads
 * that count. The view reference is set by subscribe and cleared by unsubscribe, and each refresh
 * call checks it for null first.
 */
package com.elrelio.phoenix.android.modules.network.main;

import com.elrelio.phoenix.android.ElrelioApplication;
import com.elrelio.phoenix.android.domain.bean.AccountBean;
import com.elrelio.phoenix.android.domain.bean.AuthenticateResponseBean;
import com.elrelio.phoenix.android.domain.usecase.AuthenticateUseCase;
import com.elrelio.phoenix.android.domain.usecase.InternetResourceObserver;
import com.elrelio.phoenix.android.domain.usecase.account.GetAccountUseCase;
import com.elrelio.phoenix.android.modules.core.BaseContract;
import com.elrelio.phoenix.android.modules.core.BasePresenter;
import com.elrelio.phoenix.android.utils.Logger;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsEventManager;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager;
import com.elrelio.phoenix.android.utils.analytics.CurrentScreen;

import io.reactivex.observers.ResourceObserver;

public class NetworkPresenter extends BasePresenter implements NetworkContract.Presenter {

    public static final String TAG = "NetworkPresenter";

    public final GetAccountUseCase mGetAccountUseCase;
    public final AuthenticateUseCase mAuthenticateUseCase;
    public final AnalyticsManager mAnalyticsManager;
    public final Logger mLogger;

    /**
     * Holds the current view, or null after unsubscribe until the next subscribe.
     */
    public NetworkContract.View mView;

    public NetworkPresenter(GetAccountUseCase getAccountUseCase, AuthenticateUseCase authenticateUseCase,
                            AnalyticsManager analyticsManager, Logger logger) {
        this.mGetAccountUseCase = getAccountUseCase;
        this.mAuthenticateUseCase = authenticateUseCase;
        this.mAnalyticsManager = analyticsManager;
        this.mLogger = logger;
    }

    @Override
    public void subscribe(BaseContract.View view) {
        // Replaces any earlier view, and the cast requires a NetworkContract.View to be passed.
        mView = (NetworkContract.View) view;
    }

    @Override
    public void unsubscribe(BaseContract.View view) {
        // Clears the reference only when the same view unsubscribes, so a newer view that
        // subscribed in between keeps getting refresh calls.
        if (mView.equals(view)) {
            mView = null;
        }
    }

    @Override
    public void onViewAppeared(CurrentScreen currentScreen) {
        mAnalyticsManager.setCurrentScreen(currentScreen);

        mAnalyticsManager.trackEvent(AnalyticsEventManager.setNetworkScreen(currentScreen.getScreenName(), ""));
    }

    @Override
    public void retrieveContactsCount() {
        // Starts the two-step chain: the account comes first, and authentication follows in
        // GetAccountSubscriber.onNext.
        mGetAccountUseCase.execute(new GetAccountSubscriber());
    }

    public class GetAccountSubscriber extends ResourceObserver<AccountBean> {

        @Override
        public void onNext(AccountBean accountBean) {
            // Each account emitted starts its own authentication call, using that account's login
            // token.
            mAuthenticateUseCase.executeInternet(new AuthenticateSubscriber(), accountBean.getLoginToken());
        }

        @Override
        public void onError(Throwable e) {
            // On this path the error is only logged, and the view gets no refresh call.
            mLogger.error(TAG, "Error getting account", new Exception("Error getting account", e));
        }

        @Override
        public void onComplete() {

        }
    }

    public class AuthenticateSubscriber extends InternetResourceObserver<AuthenticateResponseBean> {

        /**
         * Failure callbacks leave the stored contacts count as it was, so refresh shows the
         * previous state, including the error view if the count is still negative.
         */
        @Override
        public void onNoConnectionError() {
            if (mView != null) {
                mView.refresh();
            }
        }

        @Override
        public void onServerError(Throwable e) {
            mLogger.error(TAG, "Error authenticating", new Exception("Error authenticating", e));

            if (mView != null) {
                mView.refresh();
            }
        }

        @Override
        public void onNotExistingError() {
            if (mView != null) {
                mView.refresh();
            }
        }

        @Override
        public void onRequestError(Throwable e) {
            mLogger.error(TAG, "Error authenticating", new Exception("Error authenticating", e));

            if (mView != null) {
                mView.refresh();
            }
        }

        @Override
        public void onTimeoutError() {
            if (mView != null) {
                mView.refresh();
            }
        }

        @Override
        public void onNext(AuthenticateResponseBean authenticateResponseBean) {
            // Written before refresh so the fragment and adapter read the new value; for example,
            // 2500 makes the rebuilt contacts page a ManyContactsFragment.
            ElrelioApplication.setContactsCount(authenticateResponseBean.getUser().getContactsCount());
            ElrelioApplication.setProfileCompletePossibilities(authenticateResponseBean.getProfileCompletePossibilities());

            if (mView != null) {
                mView.refresh();
            }
        }

        @Override
        public void onError(Throwable e) {
            mLogger.error(TAG, "Error authenticating", new Exception("Error authenticating", e));

            if (mView != null) {
                mView.refresh();
            }
        }

        @Override
        public void onComplete() {

        }
    }
}
