/*
 * Checks an entered email, submits it through the use case, and turns the use case's callbacks
 * into messages on the attached view. The view is held in mView between subscribe and unsubscribe,
 * and each callback checks it for null, so responses arriving after the fragment's view is gone
 * only log or track analytics. The entered email is kept in mEmail so the success message can name
 * it. Navigation goes through the router.
 */
package com.elrelio.phoenix.android.modules.passwordRecovery.passwordForgottenFragment;

import com.elrelio.phoenix.android.domain.exception.NetworkException;
import com.elrelio.phoenix.android.domain.usecase.InternetResourceObserver;
import com.elrelio.phoenix.android.domain.usecase.PasswordForgottenUseCase;
import com.elrelio.phoenix.android.modules.core.BaseContract;
import com.elrelio.phoenix.android.modules.core.BasePresenter;
import com.elrelio.phoenix.android.utils.Logger;
import com.elrelio.phoenix.android.utils.StringUtils;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsEventManager;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager;
import com.elrelio.phoenix.android.utils.analytics.CurrentScreen;

import io.reactivex.annotations.NonNull;

import java.net.HttpURLConnection;

public class PasswordForgottenPresenter extends BasePresenter implements PasswordForgottenContract.Presenter {

    public static final String TAG = "PasswordForgottenPresenter";

    public final PasswordForgottenContract.Router mRouter;

    public final PasswordForgottenUseCase mUseCase;

    public final Logger mLogger;

    public final AnalyticsManager mAnalyticsManager;

    public PasswordForgottenContract.View mView;

    /**
     * Last submitted address, read by onComplete; each attempt overwrites it.
     */
    public String mEmail;

    public PasswordForgottenPresenter(final PasswordForgottenContract.Router router, final PasswordForgottenUseCase useCase, final AnalyticsManager analyticsManager, final Logger logger) {
        mRouter = router;
        mUseCase = useCase;
        mAnalyticsManager = analyticsManager;
        mLogger = logger;
    }

    @Override
    public void retrievePasswordWithEmail(final String email) {
        mEmail = email;
        // Invalid addresses never reach the network; the view shows its inline error instead.
        if (StringUtils.isEmailValid(email)) {
            mUseCase.executeInternet(new PasswordForgottenSubscriber(), email);
        } else {
            mView.showEmailNotValid();
        }
        // Runs in both branches, so the button stops being clickable after each submit; it becomes
        // clickable again through redirectToLogin or through the view's delayed task after an
        // invalid email.
        mView.disableSendButton();
    }

    @Override
    public void redirectToLogin(final boolean fromResume) {
        // Made clickable before routing, since the router may defer navigation.
        mView.enableSendButton();
        mRouter.tryReplaceByLogin(mView, fromResume);
    }

    @Override
    public void subscribe(final BaseContract.View view) {
        // The cast requires that only PasswordForgottenContract.View instances subscribe.
        mView = (PasswordForgottenContract.View) view;
    }

    @Override
    public void unsubscribe(final BaseContract.View view) {
        // Clears only when the same view detaches, so a stale view unsubscribing cannot drop a
        // newer one.
        if (mView.equals(view)) {
            mView = null;
        }
    }

    @Override
    public void onViewAppeared(final CurrentScreen currentScreen) {
        mAnalyticsManager.setCurrentScreen(currentScreen);
        mAnalyticsManager.trackEvent(AnalyticsEventManager.setSignInScreen(currentScreen.getScreenName()));
    }

    public class PasswordForgottenSubscriber extends InternetResourceObserver<Void> {

        @Override
        public void onServerError(@NonNull final Throwable e) {
            mLogger.error(TAG, "Error retrieve password", new Exception("Error retrieve password", e));
            if (mView != null) {
                mView.showServerError();
            }
        }

        @Override
        public void onComplete() {
            if (mView != null) {
                mView.showEmailHasBeenSent(mEmail);
            }
            // Tracked even with no view attached, so a completed request is counted either way.
            mAnalyticsManager.trackEvent(AnalyticsEventManager.recoverPasswordEvent());
        }

        @Override
        public void onNotExistingError() {
            if (mView != null) {
                mView.showNotExistingError();
            }
        }

        @Override
        public void onNext(final Void aVoid) {

        }

        @Override
        public void onError(@NonNull final Throwable e) {
            if (mView != null) {
                // A NetworkException with HTTP 400 is shown as the inline invalid-email error,
                // which also re-enables the button after the delay; any other failure gets the
                // generic message.
                if (e instanceof NetworkException && ((NetworkException) e).getCode() == HttpURLConnection.HTTP_BAD_REQUEST) {
                    mView.showEmailNotValid();
                } else {
                    mView.showGenericError();
                }
            }
            mLogger.error(TAG, "Error retrieve password", new Exception("Error retrieve password", e));
        }

        @Override
        public void onRequestError(@NonNull final Throwable e) {
            mLogger.error(TAG, "Error retrieve password", new Exception("Error retrieve password", e));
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

        @Override
        public void onNoConnectionError() {
            if (mView != null) {
                mView.showNoConnectionError();
            }
        }

    }
}
