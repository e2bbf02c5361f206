/*
 * Opens the login screen, but holds off when the activity's fragment manager has already saved
 * state. mShouldRetry carries a deferred request until the next call made from a resume.
 */
package com.elrelio.phoenix.android.modules.passwordRecovery.passwordForgottenFragment;

import android.content.Intent;

import com.elrelio.phoenix.android.modules.core.BaseRouter;
import com.elrelio.phoenix.android.modules.login.LoginActivity;

public class PasswordForgottenRouter extends BaseRouter implements PasswordForgottenContract.Router {

    public boolean mShouldRetry = false;

    @Override
    public void tryReplaceByLogin(final PasswordForgottenContract.View view, final boolean fromResume) {
        // Cases: a resume with a pending retry navigates; saved state marks a retry; a non-resume
        // call with unsaved state navigates; a resume with nothing pending does nothing.
        if (fromResume && mShouldRetry) {
            mShouldRetry = false;
            replaceByLogin(view);
        } else if (getActivity(view).getSupportFragmentManager().isStateSaved()) {
            mShouldRetry = true;
        } else if (!fromResume && !getActivity(view).getSupportFragmentManager().isStateSaved()) {
            mShouldRetry = false;
            replaceByLogin(view);
        }
    }

    private void replaceByLogin(final PasswordForgottenContract.View view) {
        final Intent intent = new Intent(getActivity(view), LoginActivity.class);
        getActivity(view).startActivity(intent);
    }

}
