/*
 * Opens the profile screen for a user by starting ProfileActivity from the view's activity,
 * passing the user id under the "id" extra.
 */
package com.elrelio.phoenix.android.modules.newsfeed.displayLikers;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.elrelio.phoenix.android.modules.core.BaseRouter;
import com.elrelio.phoenix.android.modules.profile.ProfileActivity;

public class DisplayLikersRouter extends BaseRouter implements DisplayLikersContract.Router {

    public final static String EXTRA_ID = "id";

    @Override
    public void goToProfile(@NonNull final DisplayLikersContract.View view, @NonNull String userId) {
        final Intent intent = new Intent(getActivity(view), ProfileActivity.class);
        intent.putExtra(EXTRA_ID, userId);
        // The activity is looked up from the view a second time to start the intent.
        getActivity(view).startActivity(intent);
    }
}
