/*
 * Main screen for a signed-in user, chosen by whether a token id is stored. onCreate and
 * onNewIntent both check the token. Without a token, they forward to LandingActivity with the
 * intent's data URI and finish. With a token on phones, they first route URL schemes and
 * notifications, and onCreate then builds the layout. build adds a NavigationFragment on tablets
 * or a HomeFragment on phones, each under its own tag. onBackPressed on tablets finds the
 * navigation fragment by that tag.
 */
package com.elrelio.android.ui.phone;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.WindowManager;

import com.elrelio.android.R;
import com.elrelio.android.data.DashBoardMenuStateManager;
import com.elrelio.android.ui.BaseActivity;
import com.elrelio.android.ui.tablet.NavigationFragment;
import com.elrelio.android.util.AppRateUtils;
import com.elrelio.android.util.NotificationsFactory;
import com.elrelio.android.util.UrlSchemeHandler;
import com.elrelio.android.util.analytics.EventLoggerElrelio;
import com.elrelio.core.data.SettingsManager;
import com.elrelio.core.util.Constants;
import com.elrelio.core.util.common.StringUtils;
import com.elrelio.core.util.common.Utils;
import com.elrelio.core.util.common.VLog;

public class HomeActivity extends BaseActivity {

    /**
     * Tag of the phone HomeFragment transaction.
     */
    public static final String PHONE_FRAGMENT_TRANSACTION = "phone_fragment_transaction";
    /**
     * Tag that onBackPressed uses to find the tablet NavigationFragment, so the add in build and
     * the lookup must use the same constant.
     */
    public static final String TABLET_FRAGMENT_TRANSACTION = "tablet_fragment_transaction";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        EventLoggerElrelio.onCreateMainActivity(this);

        if (SettingsManager.getInstance(this).getMeTokenId() != null) {
            if (!Utils.isTablet(this)) {
                // Deep links and notifications are routed only on phones, and before build adds
                // the home fragment.
                UrlSchemeHandler.root(this, getIntent());
                VLog.d("ELRELIO", getClass() + ".onCreate");
                NotificationsFactory.rootNotifications(this, getIntent());
            }

            this.build(savedInstanceState);
        } else {
            // The launch data URI is passed along so that the landing screen can still act on it.
            // finish removes this screen from the back stack.
            startActivity(new Intent(this, LandingActivity.class).setData(getIntent().getData()));
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        VLog.d("ELRELIO", "HomeActivity.onNewIntent() intent " + (intent != null ? StringUtils.bundleToString(intent.getExtras()) : ""));

        // Stored so that later getIntent calls return this intent instead of the one that first
        // created the activity.
        this.setIntent(intent);

        if (SettingsManager.getInstance(this).getMeTokenId() != null) {
            if (!Utils.isTablet(this)) {
                UrlSchemeHandler.root(this, intent);
                VLog.d("ELRELIO", getClass() + ".onResume.onNewIntent");
                NotificationsFactory.rootNotifications(this, intent);
            }
        } else {
            // Same redirect as in onCreate, for a new intent that arrives after the token has
            // gone.
            startActivity(new Intent(this, LandingActivity.class).setData(intent.getData()));
            finish();
        }
    }

    private void build(Bundle savedInstanceState) {
        // The layout is set on every build, including after a restore.
        setContentView(R.layout.activity_singlepane_empty);

        // On a restore the fragment manager brings back the fragment under its tag, so adding here
        // again would place a second copy in content_frame.
        if (savedInstanceState == null) {
            String transactionTag;
            Fragment fragment;

            if (Utils.isTablet(this)) {
                fragment = new NavigationFragment();
                transactionTag = TABLET_FRAGMENT_TRANSACTION;
            } else {
                // Phone-only setup: the window resizes for the soft keyboard, and the dashboard
                // menu state is cleared before a new HomeFragment is shown.
                this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                DashBoardMenuStateManager.getInstance().clear();
                fragment = new HomeFragment();
                transactionTag = PHONE_FRAGMENT_TRANSACTION;
                // Inherited flag, set only on the phone path and only on a fresh start.
                homeFragmentLoaded = true;
            }

            getSupportFragmentManager().beginTransaction()
                    .add(R.id.content_frame, fragment, transactionTag)
                    .commit();
        }

        // Runs whether or not state was restored, so the shared image size constants are always
        // filled before the screen is used.
        initParameter();
        checkAppirater();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void onBackPressed() {
        // Phones use the default back behaviour, and only tablets go through the navigation
        // fragment.
        if (!Utils.isTablet(this)) {
            super.onBackPressed();
        } else {
            // When no fragment is registered under the tablet tag, the press does nothing.
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(TABLET_FRAGMENT_TRANSACTION);

            if (fragment != null) {
                // true means the navigation fragment handled the press itself, for example by
                // closing its sliding layer. Only false moves on to exiting.
                boolean closeSlidingLayer = ((NavigationFragment) fragment).onBackPressed();

                if (!closeSlidingLayer) {
                    // Unless the user chose never to show the exit prompt, exitAPP runs instead of
                    // the default back.
                    if (!SettingsManager.getInstance(this).getNeverShowExit()) {
                        exitAPP();
                    } else {
                        super.onBackPressed();
                    }
                }
            }
        }
    }

    private void checkAppirater() {
        VLog.d("Day", "getDifferentDays:" + SettingsManager.getInstance(this).getDifferentDays());

        // The rating dialog opens only when AppRateUtils decides it is due.
        if (AppRateUtils.shouldAppRater(this)) {
            AppRateUtils.appRaterDialog(this);
        }
    }

    private void initParameter() {
        // Width and height are read from the same dimension, so contact pictures are square.
        Constants.CONTACT_IMAGE_WIDTH = getResources().getDimensionPixelSize(R.dimen.contact_list_picture_width_height);
        Constants.CONTACT_IMAGE_HEIGHT = getResources().getDimensionPixelSize(R.dimen.contact_list_picture_width_height);
    }
}
