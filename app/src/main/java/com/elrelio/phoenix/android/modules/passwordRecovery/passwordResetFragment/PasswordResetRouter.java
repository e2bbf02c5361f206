/*
 * Hands control from the password reset screen to the next screen. Both routes first get the
 * hosting activity from the view and do nothing when there is none.
 */
package com.elrelio.phoenix.android.modules.passwordRecovery.passwordResetFragment;

import android.content.Intent;
import android.os.Bundle;

import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.modules.core.BaseActivity;
import com.elrelio.phoenix.android.modules.core.BaseRouter;
import com.elrelio.phoenix.android.modules.login.LoginActivity;
import com.elrelio.phoenix.android.modules.passwordRecovery.passwordForgottenFragment.PasswordForgottenFragment;
import com.elrelio.phoenix.android.modules.passwordRecovery.passwordRecoveryActivity.PasswordRecoveryRouter;

/**
 * Leaves the new password form: for login once the password is set (the recovery screen is
 * finished), or for the reset mail form when the token no longer works.
 */
public class PasswordResetRouter extends BaseRouter implements PasswordResetContract.Router {

    @Override
    public void goToLogin(final PasswordResetContract.View view) {
        final BaseActivity activity = getActivity(view);
        if (activity == null) {
            return;
        }
        final Intent intent = new Intent(activity, LoginActivity.class);
        // CLEAR_TOP reuses a LoginActivity already in the task and removes the activities above
        // it, rather than stacking a second login screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    public void goToPasswordForgotten(final PasswordResetContract.View view) {
        final BaseActivity activity = getActivity(view);
        // A finishing activity is also skipped, since swapping its fragment would be wasted work.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        final Bundle arguments = new Bundle();
        // Setting this flag to true tells the mail form it was opened because the token expired.
        arguments.putBoolean(PasswordRecoveryRouter.ARGUMENT_EXPIRED_TOKEN, true);
        final PasswordForgottenFragment fragment = new PasswordForgottenFragment();
        fragment.setArguments(arguments);
        // commitAllowingStateLoss does not throw if state was already saved, but the swap may be
        // lost if the activity is then recreated.
        activity.getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.password_recovery_container, fragment)
                .commitAllowingStateLoss();
    }
}
