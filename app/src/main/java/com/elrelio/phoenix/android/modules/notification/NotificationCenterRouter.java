/*
 * Opens the screens reached from a notification by starting explicit intents from the activity
 * behind the given view. A profile is opened with its id under the key "id" and a custom enter and
 * leave animation, while a publication gets its id under "mNews" and the default transition.
 */
package com.elrelio.phoenix.android.modules.notification;

import android.content.Intent;

import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.modules.core.BaseRouter;
import com.elrelio.phoenix.android.modules.newsfeed.publication.PublicationDetailsActivity;
import com.elrelio.phoenix.android.modules.profile.ProfileActivity;

public class NotificationCenterRouter extends BaseRouter implements NotificationCenterContract.Router {

    @Override
    public void goToProfile(NotificationCenterContract.View view, String id) {
        final Intent intent = new Intent(getActivity(view), ProfileActivity.class);
        intent.putExtra("id", id);
        getActivity(view).startActivity(intent);
        // Must follow startActivity to apply to the transition it just started.
        getActivity(view).overridePendingTransition(R.anim.animation_enter_left, R.anim.animation_leave_right);
    }

    @Override
    public void goToNews(NotificationCenterContract.View view, String id) {
        final Intent intent = new Intent(getActivity(view), PublicationDetailsActivity.class);
        intent.putExtra("mNews", id);
        getActivity(view).startActivity(intent);
    }
}
