/*
 * Builds the intents for leaving the home shell. Each one starts from the activity that
 * getActivity resolves from the view: the member's profile, the profile search, the notification
 * center, the global search and the store listing. Only the profile route sets a custom
 * transition, and only the search route adds extras based on its input.
 */
package com.elrelio.phoenix.android.modules.home;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.modules.conversation.profileSearch.ProfileSearchActivity;
import com.elrelio.phoenix.android.modules.core.BaseActivity;
import com.elrelio.phoenix.android.modules.core.BaseRouter;
import com.elrelio.phoenix.android.modules.notification.NotificationCenterActivity;
import com.elrelio.phoenix.android.modules.profile.ProfileActivity;
import com.elrelio.phoenix.android.modules.search.globalSearch.GlobalSearchActivity;
import com.elrelio.phoenix.android.modules.search.globalSearch.GlobalSearchContract;

/**
 * Routes out of the home shell. The home screen stays in the back stack under each of them.
 */
public class HomeRouter extends BaseRouter implements HomeContract.Router {

    /**
     * Both prefixes are completed with the app's package name. The market scheme opens the store
     * app, and the https form opens the store's web page.
     */
    public static final String STORE_URL = "market://details?id=";
    public static final String STORE_WEB_URL = "https://play.google.com/store/apps/details?id=";

    @Override
    public void navigateToProfile(final HomeContract.View view, final String uuid) {
        final Intent intent = new Intent(getActivity(view), ProfileActivity.class);
        intent.putExtra(ProfileActivity.EXTRA_ID, uuid);
        getActivity(view).startActivity(intent);
        // This has to follow startActivity directly for the animation to apply to this transition.
        getActivity(view).overridePendingTransition(R.anim.animation_enter_left, R.anim.animation_leave_right);
    }

    @Override
    public void navigateToChatSearch(final HomeContract.View view) {
        final Intent intent = new Intent(getActivity(view), ProfileSearchActivity.class);
        getActivity(view).startActivity(intent);
    }

    @Override
    public void navigateToNotificationCenter(final HomeContract.View view) {
        final Intent intent = new Intent(getActivity(view), NotificationCenterActivity.class);
        getActivity(view).startActivity(intent);
    }

    /**
     * The search opens on the kind of result of the tab: jobs, companies or members; from the
     * newsfeed it searches everything.
     */
    @Override
    public void navigateToSearch(final HomeContract.View view, final int page) {
        final Intent intent = new Intent(getActivity(view), GlobalSearchActivity.class);
        // For example, page 1 (jobs) adds CONTEXT_JOBS. Page 0 (newsfeed) and page 4
        // (conversations) fall to the default case and add no context extra.
        switch (page) {
            case NavigationAdapter.PAGE_JOBS:
                intent.putExtra(GlobalSearchActivity.EXTRA_CONTEXT, GlobalSearchContract.CONTEXT_JOBS);
                break;
            case NavigationAdapter.PAGE_COMPANIES:
                intent.putExtra(GlobalSearchActivity.EXTRA_CONTEXT, GlobalSearchContract.CONTEXT_COMPANY);
                break;
            case NavigationAdapter.PAGE_NETWORK:
                intent.putExtra(GlobalSearchActivity.EXTRA_CONTEXT, GlobalSearchContract.CONTEXT_NETWORK);
                break;
            default:
                break;
        }
        getActivity(view).startActivity(intent);
    }

    /**
     * The store app if there is one, else its web page.
     */
    @Override
    public void navigateToStore(final HomeContract.View view) {
        final BaseActivity activity = getActivity(view);
        final String packageName = activity.getPackageName();
        // ActivityNotFoundException means no installed app handles the market scheme, and only
        // then is the web address started.
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_URL + packageName)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_WEB_URL + packageName)));
        }
    }
}
