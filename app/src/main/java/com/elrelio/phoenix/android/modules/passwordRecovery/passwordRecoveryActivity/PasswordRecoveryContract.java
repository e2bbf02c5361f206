package com.elrelio.phoenix.android.modules.passwordRecovery.passwordRecoveryActivity;

import com.elrelio.phoenix.android.modules.core.BaseContract;

/**
 * Contract of the password recovery host: it shows the form that asks for the reset mail, or,
 * when opened from the link of that mail, the form that sets the new password.
 */
public interface PasswordRecoveryContract {

    interface View extends BaseContract.View {

    }

    interface Presenter extends BaseContract.Presenter {

        /**
         * Starts the recovery: with no link, the reset mail form for the email given (may be
         * null); with the mail's link, the new password form once the link has given its token.
         */
        void start(String email, String link);

    }

    interface Router extends BaseContract.Router {

        /**
         * expiredToken tells the form that the link it came from no longer works.
         */
        void showPasswordForgotten(View view, String email, boolean expiredToken);

        void showPasswordReset(View view, String token);

    }

}
