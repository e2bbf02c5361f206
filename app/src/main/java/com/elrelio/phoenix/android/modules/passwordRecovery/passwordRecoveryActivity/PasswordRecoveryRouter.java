/*
 * Turns the presenter's choice into a fragment inside the recovery screen. Both routes build their
 * fragment and pass it to show, which finds the host activity for the view and replaces whatever
 * sits in R.id.password_recovery_container, so only one form is present at a time.
 */
package com.elrelio.phoenix.android.modules.passwordRecovery.passwordRecoveryActivity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.modules.core.BaseActivity;
import com.elrelio.phoenix.android.modules.core.BaseRouter;
import com.elrelio.phoenix.android.modules.passwordRecovery.passwordForgottenFragment.PasswordForgottenFragment;
import com.elrelio.phoenix.android.modules.passwordRecovery.passwordResetFragment.PasswordResetFragment;

/**
 * Puts the chosen form in the recovery screen. The link may resolve after the state was saved, so
 * the change is committed allowing state loss.
 */
public class PasswordRecoveryRouter extends BaseRouter implements PasswordRecoveryContract.Router {

    /**
     * The arguments that PasswordForgottenFragment reads.
     */
    public static final String ARGUMENT_EMAIL = "email";
    /**
     * Set true when the reset link gave no usable token, so the mail form can say the link no
     * longer works.
     */
    public static final String ARGUMENT_EXPIRED_TOKEN = "expired_token";

    @Override
    public void showPasswordForgotten(final PasswordRecoveryContract.View view, final String email, final boolean expiredToken) {
        final Bundle arguments = new Bundle();
        // The email may be null; the expired-token route always passes null here.
        arguments.putString(ARGUMENT_EMAIL, email);
        arguments.putBoolean(ARGUMENT_EXPIRED_TOKEN, expiredToken);
        final PasswordForgottenFragment fragment = new PasswordForgottenFragment();
        fragment.setArguments(arguments);
        show(view, fragment);
    }

    @Override
    public void showPasswordReset(final PasswordRecoveryContract.View view, final String token) {
        show(view, PasswordResetFragment.newInstance(token));
    }

    private void show(final PasswordRecoveryContract.View view, final Fragment fragment) {
        // Nothing is shown when no activity is found for the view or it is finishing, for example
        // when the link resolves after the user has left.
        final BaseActivity activity = getActivity(view);
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // The transaction is not added to the back stack, so pressing back leaves the activity
        // rather than returning to the previous form.
        activity.getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.password_recovery_container, fragment)
                .commitAllowingStateLoss();
    }
}
