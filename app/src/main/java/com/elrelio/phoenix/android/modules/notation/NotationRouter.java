package com.elrelio.phoenix.android.modules.notation;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.modules.core.BaseActivity;
import com.elrelio.phoenix.android.modules.core.BaseRouter;

/**
 * Opens the store page of the app to rate it, or the feedback page to leave a comment, from the
 * activity behind the dialog.
 */
public class NotationRouter extends BaseRouter implements NotationContract.Router {

    public static final String STORE_URL = "market://details?id=";
    public static final String STORE_WEB_URL = "https://play.google.com/store/apps/details?id=";

    @Override
    public void rateApplication(final NotationContract.View view) {
        final BaseActivity activity = getActivity(view);
        if (activity == null) {
            return;
        }
        final String packageName = activity.getPackageName();
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_URL + packageName)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_WEB_URL + packageName)));
        }
    }

    @Override
    public void leaveComment(final NotationContract.View view) {
        final BaseActivity activity = getActivity(view);
        if (activity == null) {
            return;
        }
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.options_survey_url))));
        } catch (ActivityNotFoundException e) {
            // No browser: nothing to open the page with
        }
    }
}
