/*
 * Checks and submits the new password for the reset form. resetPassword tests the password rules
 * first and then the confirmation. Only when both pass does it disable send and run
 * PasswordResetUseCase with the password and token, and PasswordResetSubscriber turns the outcome
 * into view calls. Success shows the done message, and a 400 answer sends the user back to the
 * mail form. Every failure re-enables send, and those other than a 400 show an error suited to
 * their kind.
 */
package com.elrelio.phoenix.android.modules.passwordRecovery.passwordResetFragment;

import com.elrelio.phoenix.android.domain.exception.NetworkException;
import com.elrelio.phoenix.android.domain.usecase.InternetResourceObserver;
import com.elrelio.phoenix.android.domain.usecase.PasswordResetUseCase;
import com.elrelio.phoenix.android.modules.core.BaseContract;
import com.elrelio.phoenix.android.modules.core.BasePresenter;
import com.elrelio.phoenix.android.utils.Logger;
import com.elrelio.phoenix.android.utils.StringUtils;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager;
import com.elrelio.phoenix.android.utils.analytics.CurrentScreen;

import io.reactivex.annotations.NonNull;

import java.net.HttpURLConnection;

/**
 * Checks the new password against the password rules and its confirmation, then sends it with the
 * token. The server answers 400 to a token that is unknown or already used.
 */
public class PasswordResetPresenter extends BasePresenter implements PasswordResetContract.Presenter {

    public static final String TAG = "PasswordResetPresenter";

    public final PasswordResetContract.Router mRouter;
    public final PasswordResetUseCase mUseCase;
    public final AnalyticsManager mAnalyticsManager;
    public final Logger mLogger;

    /**
     * Null outside subscribe and unsubscribe; while null, resetPassword does nothing, so a tap
     * after unsubscribe is dropped.
     */
    public PasswordResetContract.View mView;

    public PasswordResetPresenter(final PasswordResetContract.Router router,
                                  final PasswordResetUseCase useCase,
                                  final AnalyticsManager analyticsManager,
                                  final Logger logger) {
        mRouter = router;
        mUseCase = useCase;
        mAnalyticsManager = analyticsManager;
        mLogger = logger;
    }

    @Override
    public void resetPassword(final String password, final String confirmation, final String token) {
        if (mView == null) {
            return;
        }
        // Rules come before matching: a password that fails the rules shows only the invalid
        // message, even when the confirmation differs too.
        if (!StringUtils.isPasswordValid(password, null)) {
            mView.showPasswordNotValid();
        } else if (!password.equals(confirmation)) {
            mView.showPasswordsDoNotMatch();
        } else {
            // Disabled before the request starts so a second tap cannot send it again while it
            // runs.
            mView.disableSendButton();
            mUseCase.executeInternet(new PasswordResetSubscriber(), new PasswordResetUseCase.Params(password, token));
        }
    }

    @Override
    public void redirectToLogin() {
        // The fragment removes its delayed call in the same onDestroyView that unsubscribes, so
        // this runs only while mView is set.
        mRouter.goToLogin(mView);
    }

    @Override
    public void subscribe(final BaseContract.View view) {
        mView = (PasswordResetContract.View) view;
    }

    @Override
    public void unsubscribe(final BaseContract.View view) {
        // Only the subscribed view clears the field, so an unsubscribe from an older fragment
        // leaves a newer one attached.
        if (mView != null && mView.equals(view)) {
            mView = null;
        }
    }

    @Override
    public void onViewAppeared(final CurrentScreen currentScreen) {
        mAnalyticsManager.setCurrentScreen(currentScreen);
    }

    /**
     * Each callback checks mView, because the fragment may be gone when the answer arrives.
     */
    public class PasswordResetSubscriber extends InternetResourceObserver<Void> {

        @Override
        public void onNext(final Void aVoid) {
            // Nothing to do, the stream carries no item
        }

        @Override
        public void onComplete() {
            if (mView != null) {
                // Send stays disabled here; the fragment opens login once its message delay ends.
                mView.showPasswordHasBeenReset();
            }
        }

        @Override
        public void onError(@NonNull final Throwable e) {
            mLogger.error(TAG, "Error resetting password", new Exception("Error resetting password", e));
            if (mView != null) {
                mView.enableSendButton();
                // Only a NetworkException with code 400 means the token is unknown or already
                // used. The user is sent back to the mail form marked expired, and any other error
                // in this callback shows the generic message.
                if (e instanceof NetworkException && ((NetworkException) e).getCode() == HttpURLConnection.HTTP_BAD_REQUEST) {
                    mRouter.goToPasswordForgotten(mView);
                } else {
                    mView.showGenericError();
                }
            }
        }

        @Override
        public void onRequestError(@NonNull final Throwable e) {
            // Logged like onError, but a request error never goes back to the mail form; the user
            // can retry.
            mLogger.error(TAG, "Error resetting password", new Exception("Error resetting password", e));
            if (mView != null) {
                mView.enableSendButton();
                mView.showGenericError();
            }
        }

        @Override
        public void onNotExistingError() {
            // Unlike the logged failures, this and the timeout case write nothing to the logger.
            if (mView != null) {
                mView.enableSendButton();
                mView.showGenericError();
            }
        }

        @Override
        public void onServerError(@NonNull final Throwable e) {
            // The only failure that shows the server error message.
            mLogger.error(TAG, "Error resetting password", new Exception("Error resetting password", e));
            if (mView != null) {
                mView.enableSendButton();
                mView.showServerError();
            }
        }

        @Override
        public void onTimeoutError() {
            // Timeouts get the generic message, not the connection one.
            if (mView != null) {
                mView.enableSendButton();
                mView.showGenericError();
            }
        }

        @Override
        public void onNoConnectionError() {
            // The only failure that shows the no connection message.
            if (mView != null) {
                mView.enableSendButton();
                mView.showNoConnectionError();
            }
        }
    }
}
