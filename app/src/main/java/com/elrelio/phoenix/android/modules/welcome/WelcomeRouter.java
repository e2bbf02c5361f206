/*
 * Navigates away from the welcome screen. It resolves the view's activity through the base router
 * and starts the login or registration activity from it with a plain explicit intent.
 */
package com.elrelio.phoenix.android.modules.welcome;

import android.content.Intent;

import com.elrelio.phoenix.android.modules.core.BaseRouter;
import com.elrelio.phoenix.android.modules.login.LoginActivity;
import com.elrelio.phoenix.android.modules.register.RegisterActivity;

public class WelcomeRouter
        extends BaseRouter
            implements
                WelcomeContract.Router {

    @Override
    public void goToSignIn(WelcomeContract.View view) {
        Intent intent = new Intent(getActivity(view), LoginActivity.class);
        getActivity(view).startActivity(intent);
    }

    @Override
    public void goToSignUp(WelcomeContract.View view) {
        Intent intent = new Intent(getActivity(view), RegisterActivity.class);
        getActivity(view).startActivity(intent);
    }
}
