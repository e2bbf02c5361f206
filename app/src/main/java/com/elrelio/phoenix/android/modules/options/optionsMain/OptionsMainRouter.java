/*
 * Turns each settings-list action into navigation from the activity that hosts the given view.
 * Every route first resolves that activity and does nothing when there is none. Routes that use
 * the fragment manager also do nothing once its state has been saved, because a commit or dialog
 * show at that point would throw. Some routes start a new activity and keep the settings behind
 * it, others finish the settings screen, and the survey hands an address to whatever app views it.
 */
package com.elrelio.phoenix.android.modules.options.optionsMain;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.StringRes;

import com.elrelio.android.R;
import com.elrelio.phoenix.android.modules.core.BaseActivity;
import com.elrelio.phoenix.android.modules.core.BaseRouter;
import com.elrelio.phoenix.android.modules.myAccount.MyAccountActivity;
import com.elrelio.phoenix.android.modules.notation.RateDialogFragment;
import com.elrelio.phoenix.android.modules.options.notificationSettings.NotificationSettingsActivity;
import com.elrelio.phoenix.android.modules.options.optionsWebView.OptionsWebViewFragment;
import com.elrelio.phoenix.android.modules.welcome.WelcomeActivity;

/**
 * Routes of the settings list. The web pages (help, about, terms, privacy, personal data) open in
 * the settings screen's content container, back returning to the list; the presenter may pass a
 * null view, which routes nowhere.
 */
public class OptionsMainRouter extends BaseRouter implements OptionsMainContract.Router {

    /**
     * The settings screen is not finished, so back from notification settings returns to it.
     */
    @Override
    public void showNotifications(final OptionsMainContract.View view) {
        final BaseActivity activity = getActivity(view);
        if (activity == null) {
            return;
        }
        activity.startActivity(new Intent(activity, NotificationSettingsActivity.class));
    }

    @Override
    public void showHelp(final OptionsMainContract.View view) {
        showWebPage(view, R.string.options_help_url, R.string.options_help_title);
    }

    @Override
    public void showRate(final OptionsMainContract.View view) {
        final BaseActivity activity = getActivity(view);
        // isStateSaved is true after the activity has saved its state; showing the dialog then
        // would throw IllegalStateException, so the tap is dropped.
        if (activity == null || activity.getSupportFragmentManager().isStateSaved()) {
            return;
        }
        final RateDialogFragment dialog = new RateDialogFragment();
        // The dialog's simple class name is its fragment tag.
        dialog.show(activity.getSupportFragmentManager(), RateDialogFragment.class.getSimpleName());
    }

    @Override
    public void showAbout(final OptionsMainContract.View view) {
        showWebPage(view, R.string.options_about_url, R.string.options_about_title);
    }

    @Override
    public void showCGU(final OptionsMainContract.View view) {
        showWebPage(view, R.string.options_cgu_url, R.string.options_cgu_title);
    }

    @Override
    public void showPrivacy(final OptionsMainContract.View view) {
        showWebPage(view, R.string.options_privacy_url, R.string.options_privacy_title);
    }

    @Override
    public void showCPU(final OptionsMainContract.View view) {
        showWebPage(view, R.string.options_cpu_url, R.string.options_cpu_title);
    }

    /**
     * After the sign-out: the welcome screen, with nothing of the signed-in screens behind it.
     */
    @Override
    public void showFirstScreen(final OptionsMainContract.View view) {
        final BaseActivity activity = getActivity(view);
        if (activity == null) {
            return;
        }
        final Intent intent = new Intent(activity, WelcomeActivity.class);
        // NEW_TASK with CLEAR_TASK makes the welcome screen the root of a fresh task and removes
        // every activity of the old one, not only this one.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * My account replaces the settings screen; its back button opens the settings again.
     */
    @Override
    public void goToMyAccount(final OptionsMainContract.View view) {
        final BaseActivity activity = getActivity(view);
        if (activity == null) {
            return;
        }
        activity.startActivity(new Intent(activity, MyAccountActivity.class));
        activity.finish();
        // Called after startActivity and finish so the slide animation applies: the new screen
        // enters from the right, this one leaves to the left.
        activity.overridePendingTransition(R.anim.animation_enter_right, R.anim.animation_leave_left);
    }

    @Override
    public void goToSurvey(final OptionsMainContract.View view) {
        final BaseActivity activity = getActivity(view);
        if (activity == null) {
            return;
        }
        try {
            // An implicit view intent whose address comes from a string resource; any installed
            // app that handles it may open it.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.options_survey_url))));
        } catch (ActivityNotFoundException e) {
            // No browser: nothing to open the page with
        }
    }

    /**
     * Both resources are resolved to text here, before the fragment is created, so the fragment
     * receives plain strings as its arguments.
     */
    private void showWebPage(final OptionsMainContract.View view, @StringRes final int url, @StringRes final int title) {
        final BaseActivity activity = getActivity(view);
        // Same saved-state guard as showRate: committing the transaction after state is saved
        // would throw.
        if (activity == null || activity.getSupportFragmentManager().isStateSaved()) {
            return;
        }
        activity.getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.content, OptionsWebViewFragment.newInstance(activity.getString(url), activity.getString(title)))
                .addToBackStack(null)
                .commit();
    }
}
