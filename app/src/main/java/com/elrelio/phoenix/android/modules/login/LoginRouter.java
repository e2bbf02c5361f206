/*
 * Moves the user off the login screen by starting another activity from the activity that
 * BaseRouter's getActivity resolves for the given view. The password recovery route keeps the
 * login screen on the back stack. The register, first-login, home and welcome routes finish the
 * login screen right after starting their target.
 */
package com.elrelio.phoenix.android.modules.login;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrelio.phoenix.android.modules.core.BaseRouter;
import com.elrelio.phoenix.android.modules.home.HomeActivity;
import com.elrelio.phoenix.android.modules.onboarding.firstLoggedIn.FirstLoggedInActivity;
import com.elrelio.phoenix.android.modules.passwordRecovery.passwordRecoveryActivity.PasswordRecoveryActivity;
import com.elrelio.phoenix.android.modules.register.RegisterActivity;
import com.elrelio.phoenix.android.modules.welcome.WelcomeActivity;

public class LoginRouter extends BaseRouter implements LoginContract.Router {

    @Override
    public void goToPasswordRecovery(@NonNull final LoginContract.View view, @Nullable final String email) {
        final Intent intent = new Intent(getActivity(view), PasswordRecoveryActivity.class);
        // The nullable email is attached under the "email" key so the recovery screen can read it
        // from there; a null value is put as is.
        intent.putExtra("email", email);
        // There is no finish here, so pressing back on the recovery screen returns to login.
        getActivity(view).startActivity(intent);
    }
    @Override
    public void signup(@NonNull final LoginContract.View view) {
        final Intent intent = new Intent(getActivity(view), RegisterActivity.class);

        getActivity(view).startActivity(intent);
        // Finishing after startActivity removes login from the back stack, so back from the
        // register screen does not land on it. The routes below use the same start-then-finish
        // order.
        getActivity(view).finish();
    }

    @Override
    public void showFirstLoggedIn(@NonNull final LoginContract.View view) {
        final Intent firstLogin = new Intent(getActivity(view), FirstLoggedInActivity.class);

        getActivity(view).startActivity(firstLogin);
        getActivity(view).finish();
    }

    @Override
    public void showHome(@NonNull final LoginContract.View view) {
        final Intent home = new Intent(getActivity(view), HomeActivity.class);

        getActivity(view).startActivity(home);
        getActivity(view).finish();
    }

    @Override
    public void goToWelcome(@NonNull final LoginContract.View view) {
        final Intent intent = new Intent(getActivity(view), WelcomeActivity.class);

        getActivity(view).startActivity(intent);
        getActivity(view).finish();
    }

}
