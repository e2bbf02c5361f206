/*
 * Opens the next screen after the splash. Each route builds an Intent for one target activity,
 * adds the extras that target needs and hands it to show. The three home-tab routes share
 * showHomeTab, which puts the tab index in HomeActivity.EXTRA_CONTEXT. Every route gets the
 * activity from the given view through getActivity.
 */
package com.elrelio.phoenix.android.modules.splash;

import android.content.Intent;
import android.os.Parcelable;

import com.elrelio.phoenix.android.modules.core.BaseRouter;
import com.elrelio.phoenix.android.modules.home.HomeActivity;
import com.elrelio.phoenix.android.modules.login.LoginActivity;
import com.elrelio.phoenix.android.modules.newsfeed.publish.PublishActivity;
import com.elrelio.phoenix.android.modules.onboarding.firstLaunch.FirstLaunchActivity;
import com.elrelio.phoenix.android.modules.profile.ProfileActivity;
import com.elrelio.phoenix.android.modules.visit.VisitActivity;

/**
 * Leaves the splash screen for the screen that the start decided; the splash screen is finished
 * so that back does not return to it.
 */
public class SplashRouter
        extends BaseRouter
            implements
                SplashContract.Router {

    /** HomeActivity's tabs: 0 newsfeed, 1 jobs, 2 companies, 3 network, 4 conversations. */
    private static final int TAB_JOBS = 1;
    /**
     * The values follow the tab order listed above, so a change to that order must be mirrored in
     * these constants.
     */
    private static final int TAB_COMPANIES = 2;
    private static final int TAB_NETWORK = 3;

    @Override
    public void showLogIn(SplashContract.View view) {
        show(view, new Intent(getActivity(view), LoginActivity.class));
    }

    @Override
    public void showWelcomePhoenix(SplashContract.View view, boolean isLoggedIn) {
        // The login state is passed along as FirstLaunchActivity.EXTRA_IS_LOGGED_IN.
        show(view, new Intent(getActivity(view), FirstLaunchActivity.class)
                .putExtra(FirstLaunchActivity.EXTRA_IS_LOGGED_IN, isLoggedIn));
    }

    @Override
    public void showHome(SplashContract.View view) {
        show(view, new Intent(getActivity(view), HomeActivity.class));
    }

    @Override
    public void showProfile(SplashContract.View view, String memberId) {
        show(view, new Intent(getActivity(view), ProfileActivity.class)
                .putExtra(ProfileActivity.EXTRA_ID, memberId));
    }

    /** Hands the shared text or stream on to the publish screen as the share intent held it. */
    @Override
    public void showPublish(SplashContract.View view, Object extraText, Object type, Object action) {
        // action and type are cast to String, so any other type throws ClassCastException, while
        // null sets no action or type.
        Intent intent = new Intent(getActivity(view), PublishActivity.class)
                .setAction((String) action)
                .setType((String) type);
        // Only a String goes in as EXTRA_TEXT. Anything else, null included, is cast to Parcelable
        // and sent as EXTRA_STREAM, and an object that is not Parcelable throws at the cast.
        if (extraText instanceof String) {
            intent.putExtra(Intent.EXTRA_TEXT, (String) extraText);
        } else {
            intent.putExtra(Intent.EXTRA_STREAM, (Parcelable) extraText);
        }
        show(view, intent);
    }

    @Override
    public void showVisits(SplashContract.View view) {
        show(view, new Intent(getActivity(view), VisitActivity.class));
    }

    @Override
    public void showHomeJobs(SplashContract.View view) {
        // Example: showHomeJobs passes tab 1, so the Intent to HomeActivity carries EXTRA_CONTEXT
        // = 1.
        showHomeTab(view, TAB_JOBS);
    }

    @Override
    public void showHomeNetwork(SplashContract.View view) {
        showHomeTab(view, TAB_NETWORK);
    }

    @Override
    public void showHomeCompanies(SplashContract.View view) {
        showHomeTab(view, TAB_COMPANIES);
    }

    private void showHomeTab(SplashContract.View view, int tab) {
        show(view, new Intent(getActivity(view), HomeActivity.class)
                .putExtra(HomeActivity.EXTRA_CONTEXT, tab));
    }

    private void show(SplashContract.View view, Intent intent) {
        // The new screen is started before finish, and both calls read the activity from the same
        // view.
        getActivity(view).startActivity(intent);
        getActivity(view).finish();
    }
}
