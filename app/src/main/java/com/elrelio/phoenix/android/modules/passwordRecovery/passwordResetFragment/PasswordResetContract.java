package com.elrelio.phoenix.android.modules.passwordRecovery.passwordResetFragment;

import com.elrelio.phoenix.android.modules.core.BaseContract;

/**
 * Contract of the form that sets a new password with the token of the reset mail.
 */
public interface PasswordResetContract {

    interface View extends BaseContract.View {

        void showPasswordNotValid();

        void showPasswordsDoNotMatch();

        void showPasswordHasBeenReset();

        void disableSendButton();

        void enableSendButton();

        void showGenericError();

        void showNoConnectionError();

        void showServerError();

    }

    interface Presenter extends BaseContract.Presenter {

        void resetPassword(String password, String confirmation, String token);

        void redirectToLogin();

    }

    interface Router extends BaseContract.Router {

        void goToLogin(View view);

        /**
         * Back to the reset mail form, telling it that the link no longer works.
         */
        void goToPasswordForgotten(View view);

    }

}
