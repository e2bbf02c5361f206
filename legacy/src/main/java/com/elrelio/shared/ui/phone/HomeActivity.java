/*
 * Entry screen for a stored session. onCreate and onNewIntent both check for a stored token.
 * Without one, they forward the intent's data URI to LandingActivity and finish; with one, on
 * phones only, they route URL-scheme links and notifications from the intent. onCreate then builds
 * the screen, adding a NavigationFragment on tablets or a HomeFragment on phones under tags that
 * onBackPressed later looks up. Activity results are reposted to the event bus, and onStart runs
 * the account association check on every start.
 */
package com.elrelio.shared.ui.phone;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.WindowManager;

import com.elrelio.shared.R;
import com.elrelio.shared.data.DashBoardMenuStateManager;
import com.elrelio.shared.data.SettingsManager;
import com.elrelio.shared.event.OnActivityResultEvent;
import com.elrelio.shared.ui.BaseActivity;
import com.elrelio.shared.ui.tablet.NavigationFragment;
import com.elrelio.shared.util.AppRateUtils;
import com.elrelio.shared.util.BusProvider;
import com.elrelio.shared.util.Constants;
import com.elrelio.shared.util.EventLogger;
import com.elrelio.shared.util.InAppBillingUtils;
import com.elrelio.shared.util.Log;
import com.elrelio.shared.util.NotificationsFactory;
import com.elrelio.shared.util.StringUtils;
import com.elrelio.shared.util.UrlSchemeHandler;
import com.elrelio.shared.util.Utils;
import com.elrelio.shared.util.orange.OrangeUtils;

public class HomeActivity extends BaseActivity {

    /**
     * These tags are used when adding the root fragment; the tablet tag is how onBackPressed finds
     * the navigation fragment again.
     */
    public final static String TABLET_FRAGMENT_TRANSACTION = "tablet_fragment_transaction";
    public final static String PHONE_FRAGMENT_TRANSACTION = "phone_fragment_transaction";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventLogger.onCreateMainActivity(this);
        if (SettingsManager.getInstance(this).getMeTokenId() != null) {
            if (!Utils.isTablet(this)) {
                UrlSchemeHandler.root(this, getIntent());
                Log.d("ELRELIO", getClass() + ".onCreate", this);
                NotificationsFactory.rootNotifications(this, getIntent());
            }
            build(savedInstanceState);
        } else {
            // The data URI is carried over, so the landing screen receives the same link data this
            // activity was started with.
            startActivity(new Intent(this, LandingActivity.class).setData(getIntent().getData()));
            this.finish();
        }
    }

    @Override
    protected void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        Log.d("ELRELIO", "HomeActivity.onNewIntent() intent " + ((intent != null) ? StringUtils.bundleToString(intent.getExtras()) : ""), this);
        // setIntent makes later getIntent calls return this new intent instead of the one that
        // first started the activity.
        setIntent(intent);
        if (SettingsManager.getInstance(this).getMeTokenId() != null) {
            if (!Utils.isTablet(this)) {
                UrlSchemeHandler.root(this, intent);
                Log.d("ELRELIO", getClass() + ".onResume.onNewIntent", this);
                NotificationsFactory.rootNotifications(HomeActivity.this, intent);
            }
        } else {
            startActivity(new Intent(HomeActivity.this, LandingActivity.class).setData(intent.getData()));
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d("ELRELIO", getClass() + ".onActivityResult requestCode = " + requestCode, this);
        // Posts an OnActivityResultEvent for bus subscribers, then lets the default handling run.
        BusProvider.getInstance().post(new OnActivityResultEvent(requestCode, requestCode, data));
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void build(Bundle savedInstanceState) {
        setContentView(R.layout.activity_singlepane_empty);

        // The root fragment is added only on a fresh start. After recreation the fragment manager
        // restores the previous fragment, and adding another would put a second root fragment in
        // content_frame.
        if (savedInstanceState == null) {

            Fragment homeFragment;
            String transactionTag;

            if (Utils.isTablet(this)) {
                homeFragment = new NavigationFragment();
                transactionTag = TABLET_FRAGMENT_TRANSACTION;
            } else {
                // Phone-only setup: the window resizes for the soft keyboard, the dashboard menu
                // state is cleared, and the inherited homeFragmentLoaded flag is set.
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                DashBoardMenuStateManager.getInstance().clear();
                homeFragment = new HomeFragment();
                transactionTag = PHONE_FRAGMENT_TRANSACTION;
                homeFragmentLoaded = true;
            }

            getSupportFragmentManager().beginTransaction().add(R.id.content_frame, homeFragment, transactionTag).commit();
        }
        // These run on every build, including recreation, so the thumbnail sizes in Constants are
        // always taken from the current resources.
        initParameter();
        checkAppirater();
    }


    @Override
    protected void onStart() {
        super.onStart();
        OrangeUtils.showAccountAssociation(this);
    }

    @Override
    public void onBackPressed() {
        // Phones use the default back behaviour. On tablets the navigation fragment gets the press
        // first. Only if it returns false does the activity call exitAPP, or fall back to the
        // default when the never-show-exit setting is on. If the tagged fragment is not found,
        // back does nothing.
        if (!Utils.isTablet(this)) {
            super.onBackPressed();
        } else {
            Fragment navigationFragment = getSupportFragmentManager().findFragmentByTag(TABLET_FRAGMENT_TRANSACTION);
            if (navigationFragment != null) {
                boolean closeSlidingLayer = ((NavigationFragment) navigationFragment).onBackPressed();
                if (!closeSlidingLayer) {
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
        Log.d("Day", "getDifferentDays:"+SettingsManager.getInstance(this).getDifferentDays(), this);
        // The rating dialog appears only when AppRateUtils.shouldAppRater allows it; the log line
        // just records the day difference from settings.
        if (AppRateUtils.shouldAppRater(this)) {
            AppRateUtils.appRaterDialog(this);
        }

    }

    private void checkPremiumExpired() {
        if (InAppBillingUtils.shouldExpiredPopup(this)) {
            InAppBillingUtils.expiredPopup(this);
        }
    }
    
    private void initParameter() {
        // These are static, process-wide values, so every later reader of Constants sees the pixel
        // sizes resolved here.
        Constants.CONTACT_IMAGE_WIDTH = getResources().getDimensionPixelSize(R.dimen.contact_image_thumbnail_width);
        Constants.CONTACT_IMAGE_HEIGHT = getResources().getDimensionPixelSize(R.dimen.contact_image_thumbnail_height);
    }
}
