package com.elrelio.phoenix.android.modules.onboarding.firstLoggedIn;

import android.content.Intent;

import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.modules.core.BaseRouter;
import com.elrelio.phoenix.android.modules.home.HomeActivity;

/**
 * Leaves the onboarding for home with a fade; the onboarding is finished so back does not return
 * to it.
 */
public class FirstLoggedInRouter extends BaseRouter implements FirstLoggedInContract.Router {

    @Override
    public void goToHome(final FirstLoggedInContract.View view) {
        final Intent intent = new Intent(getActivity(view), HomeActivity.class);
        getActivity(view).startActivity(intent);
        getActivity(view).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        getActivity(view).finish();
    }
}
