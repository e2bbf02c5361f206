/*
 * Opens the next screen from the first-launch view's activity, obtained through
 * BaseRouter.getActivity. The home route opens FirstLoggedInActivity and the log-in route opens
 * WelcomeActivity, both with a fade transition.
 */
package com.elrelio.phoenix.android.modules.onboarding.firstLaunch;

import android.content.Intent;

import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.modules.core.BaseRouter;
import com.elrelio.phoenix.android.modules.onboarding.firstLoggedIn.FirstLoggedInActivity;
import com.elrelio.phoenix.android.modules.welcome.WelcomeActivity;

public class FirstLaunchRouter extends BaseRouter implements FirstLaunchContract.Router {

    @Override
    public void goToHome(final FirstLaunchContract.View view) {
        final Intent intent = new Intent(getActivity(view), FirstLoggedInActivity.class);
        getActivity(view).startActivity(intent);
        // Called right after startActivity so the fade animations apply to that transition.
        getActivity(view).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void goToLogIn(final FirstLaunchContract.View view) {
        final Intent intent = new Intent(getActivity(view), WelcomeActivity.class);
        getActivity(view).startActivity(intent);
        // The current activity is not finished here, so it stays on the back stack.
        getActivity(view).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
