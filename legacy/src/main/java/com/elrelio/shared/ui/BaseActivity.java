package com.elrelio.shared.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;

import com.squareup.otto.Subscribe;
import com.ubikod.capptain.CapptainConfiguration;
import com.ubikod.capptain.android.sdk.CapptainAgent;
import com.elrelio.shared.R;
import com.elrelio.shared.bean.VersionBean;
import com.elrelio.shared.data.ActionBarManager;
import com.elrelio.shared.data.ContactsSyncManager;
import com.elrelio.shared.data.ContentManager;
import com.elrelio.shared.data.DBManager;
import com.elrelio.shared.data.DashBoardCounterManager;
import com.elrelio.shared.data.DashBoardMenuStateManager;
import com.elrelio.shared.data.SessionManager;
import com.elrelio.shared.data.SettingsManager;
import com.elrelio.shared.event.NavigationDrawerMenuClickEvent;
import com.elrelio.shared.event.OnOnboardSuccessEvent;
import com.elrelio.shared.event.OnSignupSuccessEvent;
import com.elrelio.shared.event.ProfileUpdatedEvent;
import com.elrelio.shared.event.UpdateCounterEvent;
import com.elrelio.shared.exception.ApiException;
import com.elrelio.shared.exception.NoInternetConnectionException;
import com.elrelio.shared.exception.UnauthorizedException;
import com.elrelio.shared.ui.fragment.AddFragment;
import com.elrelio.shared.ui.fragment.JobSpaceFragment;
import com.elrelio.shared.ui.fragment.MessagesFragment;
import com.elrelio.shared.ui.fragment.MyContactsListFragment;
import com.elrelio.shared.ui.fragment.NewsFeedFragment;
import com.elrelio.shared.ui.fragment.ProfileEditFragment;
import com.elrelio.shared.ui.fragment.ProfileFragment;
import com.elrelio.shared.ui.fragment.QuickSearchFragment;
import com.elrelio.shared.ui.fragment.SettingsFragment;
import com.elrelio.shared.ui.fragment.VisitsListFragment;
import com.elrelio.shared.ui.phone.HomeActivity;
import com.elrelio.shared.ui.phone.HomeFragment;
import com.elrelio.shared.ui.phone.QuickSearchActivity;
import com.elrelio.shared.ui.view.HackyDrawerLayout;
import com.elrelio.shared.ui.view.ToolTipView;
import com.elrelio.shared.ui.view.ElrelioMenuDrawer;
import com.elrelio.shared.util.BusProvider;
import com.elrelio.shared.util.Constants;
import com.elrelio.shared.util.EventLogger;
import com.elrelio.shared.util.NotificationsFactory;
import com.elrelio.shared.util.Utils;
import com.elrelio.shared.util.UtilsUI;
import com.elrelio.shared.util.orange.OrangeSettingsManager;

import net.hockeyapp.android.CrashManager;
import net.hockeyapp.android.CrashManagerListener;
import net.hockeyapp.android.UpdateManager;

public class BaseActivity extends ActionBarActivity implements
        ElrelioMenuDrawer.OnMenuDrawerClickListener {

    private static final int DIALOG_EXIT = 3215;
    private static final int DIALOG_VERSION_UPDATE_MANDATORY = 2156;
    private static final int DIALOG_VERSION_UPDATE_AVAILABLE = 5489;
    private static final int DIALOG_EXIT_ONBOARDING = 3278;
    private static final int MENU_DEBUG = 48963;
    public static final String EXTRA_LOGOUT_FLAG = "extra_logout_flag";

    private ActionBarDrawerToggle actionBarDrawerToggle;
    private ElrelioMenuDrawer elrelioMenuDrawer;
    private HackyDrawerLayout drawerLayout;
    private VersionBean newVersion;
    private ToolTipView toolTipView;

    private float mPreviousOffset;
    private boolean shouldGoInvisible = false;
    protected boolean homeFragmentLoaded = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Capptain
        if (getResources().getBoolean(R.bool.gcm_notifications)) {
            CapptainConfiguration config = new CapptainConfiguration();
            config.setAppId(getString(R.string.capptain_app_id));
            CapptainAgent.getInstance(this).configure(config);

        }

        // Trick to take measure at the correct time

        getWindow().getDecorView().findViewById(android.R.id.content).getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            // Runs after every layout pass until the drawer is found; findViewById before the
            // subclass sets its content view would return null, so the lookup waits for the first
            // layout that contains R.id.drawer_layout.
            @Override
            public void onGlobalLayout() {
                drawerLayout = (HackyDrawerLayout) findViewById(R.id.drawer_layout);
                toolTipView = (ToolTipView) findViewById(R.id.tool_tip_view);

                if (drawerLayout != null) {

                    drawerLayout.setDrawerShadow(R.drawable.drawer_shadow,
                            GravityCompat.START);

                    // Lock Drawer ?
                    drawerLayout.setDrawerLockMode(getDrawerLockMode());

                    actionBarDrawerToggle = new ActionBarDrawerToggle(
                            BaseActivity.this, drawerLayout,
                            R.drawable.ic_drawer, 0, 0) {

                        @Override
                        public void onDrawerClosed(View view) {
                            super.onDrawerClosed(view);

                            // Resets the flag so the next drag from a closed drawer hides the
                            // action items again in onDrawerSlide.
                            shouldGoInvisible = false;

                            ActionBarManager.getInstance(BaseActivity.this).setHideActionItem(false);
                            supportInvalidateOptionsMenu();
                        }

                        @Override
                        public void onDrawerOpened(View drawerView) {
                            super.onDrawerOpened(drawerView);

                            actionBarDrawerToggle.setDrawerIndicatorEnabled(true);

                            // Set here as well as in onDrawerSlide, so an open done without slide
                            // events still leaves the flag consistent and the next close or
                            // backward slide restores the items.
                            shouldGoInvisible = true;
                            ActionBarManager.getInstance(BaseActivity.this).setHideActionItem(true);
                            supportInvalidateOptionsMenu();

                            // Log open nav page
                            EventLogger.onPageEvent(BaseActivity.this, "side_menu");

                            UtilsUI.hideKeyboard(drawerView, BaseActivity.this);
                        }

                        @Override
                        public void onDrawerSlide(View drawerView, float slideOffset) {
                            super.onDrawerSlide(drawerView, slideOffset);

                            // Hide the action items while the drawer opens, show them again once it closes past half way
                            if (slideOffset > mPreviousOffset && !shouldGoInvisible) {
                                shouldGoInvisible = true;
                                ActionBarManager.getInstance(BaseActivity.this).setHideActionItem(true);
                                supportInvalidateOptionsMenu();
                            } else if (mPreviousOffset > slideOffset && slideOffset < 0.5f && shouldGoInvisible) {
                                shouldGoInvisible = false;
                                ActionBarManager.getInstance(BaseActivity.this).setHideActionItem(false);
                                supportInvalidateOptionsMenu();
                            }

                            // Must be stored after the comparison above, because the next slide
                            // event reads it as the previous position.
                            mPreviousOffset = slideOffset;
                        }
                    };

                    drawerLayout.setDrawerListener(actionBarDrawerToggle);

                    // Only an unlocked drawer gets the toggle icon and home button; a locked
                    // drawer turns the tool tip off instead.
                    if (getDrawerLockMode() == DrawerLayout.LOCK_MODE_UNLOCKED) {
                        try {
                            // The action bar may be absent; the NullPointerException catch below
                            // also swallows failures from the ActionBarManager calls, leaving the
                            // drawer set up without the icon changes.
                            if (getSupportActionBar() != null) {
                                ActionBarManager.getInstance(BaseActivity.this).setSmallIcon();
                                ActionBarManager.getInstance(BaseActivity.this).changeTitleColor(BaseActivity.this);
                                getSupportActionBar().setDisplayHomeAsUpEnabled(true);

                                getSupportActionBar().setHomeButtonEnabled(true);

                                // The tool tip is enabled for every screen except HomeActivity,
                                // which turns it back off right away and syncs the toggle icon.
                                SettingsManager.getInstance(BaseActivity.this).setEnableToolTip(true);

                                if (BaseActivity.this instanceof HomeActivity) {
                                    SettingsManager.getInstance(BaseActivity.this).setEnableToolTip(false);
                                    actionBarDrawerToggle.syncState();
                                }
                            }
                        } catch (NullPointerException e) {
                            // No op ...
                        }
                    } else {
                        // Drawer locked
                        SettingsManager.getInstance(BaseActivity.this).setEnableToolTip(false);
                    }

                    if (toolTipView != null) {
                        toolTipView.show();
                    }

                    // Wired only after the toggle exists, because initState and the click
                    // callbacks may reach the drawer layout.
                    elrelioMenuDrawer = ((ElrelioMenuDrawer) findViewById(R.id.left_drawer));

                    if (elrelioMenuDrawer != null) {
                        elrelioMenuDrawer
                                .setOnMenuDrawerClickListener(BaseActivity.this);
                        elrelioMenuDrawer.initState();
                    }

                    // Kill the ViewTreeObserver on android.R.id.content
                    getWindow().getDecorView().findViewById(android.R.id.content).getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
            }
        });
    }

    /**
     * Subclasses override this to lock the drawer; it is read both while the drawer is set up and
     * in onResume, so the value should not change during the activity's life.
     */
    public int getDrawerLockMode() {
        return DrawerLayout.LOCK_MODE_UNLOCKED;
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // Null until the first global layout has run, so on a first start the sync here is skipped
        // and the toggle is synced later only for HomeActivity.
        if (actionBarDrawerToggle != null) {
            actionBarDrawerToggle.syncState();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        if (actionBarDrawerToggle != null) {
            actionBarDrawerToggle.onConfigurationChanged(newConfig);
        }
    }

    @Override
    public void onDashboardMenuDrawerClick() {
        // Reuses the fragment already tagged with its class name so its state is kept; replace
        // then swaps it into content_frame.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(HomeFragment.class.getName());

        if (fragment == null) {
            fragment = new HomeFragment();
        }

        getSupportFragmentManager()
            .beginTransaction()
            .replace(R.id.content_frame, fragment, HomeFragment.class.getName())
            .commit();

        // drawerLayout and elrelioMenuDrawer are set only by the layout listener, so these click
        // handlers assume the drawer has already been found.
        drawerLayout.closeDrawer(elrelioMenuDrawer);
        // Only the dashboard sets this to true; onBackPressed uses it to decide between returning
        // to the dashboard and offering to exit.
        homeFragmentLoaded = true;
    }

    @Override
    public void onJobsMenuDrawerClick() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(JobSpaceFragment.class.getName());

        if (fragment == null) {
        		fragment = JobSpaceFragment.newInstance("side_menu");
        }

        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.content_frame, fragment, JobSpaceFragment.class.getName())
                .commit();

        drawerLayout.closeDrawer(elrelioMenuDrawer);
        homeFragmentLoaded = false;
        
        // Every non-dashboard screen enables the tool tip and shows it again if the view exists.
        SettingsManager.getInstance(this).setEnableToolTip(true);

        if (toolTipView != null) {
            toolTipView.show();
        }
    }

    @Override
    public void onContactsMenuDrawerClick() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(
            MyContactsListFragment.class.getName());

        if (fragment == null) {
            fragment = MyContactsListFragment.newInstance("side_menu");
        }

        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.content_frame, fragment, MyContactsListFragment.class.getName())
                .commit();

        drawerLayout.closeDrawer(elrelioMenuDrawer);
        homeFragmentLoaded = false;

        SettingsManager.getInstance(this).setEnableToolTip(true);

        if (toolTipView != null) {
            toolTipView.show();
        }
    }

    @Override
    public void onSearchMenuDrawerClick() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(
            QuickSearchFragment.class.getName());

        if (fragment == null) {
            fragment = QuickSearchFragment.newInstance("side_menu");
        }

        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.content_frame, fragment, QuickSearchFragment.class.getName())
                .commit();

        drawerLayout.closeDrawer(elrelioMenuDrawer);
        homeFragmentLoaded = false;

        SettingsManager.getInstance(this).setEnableToolTip(true);

        if (toolTipView != null) {
            toolTipView.show();
        }
    }

    @Override
    public void onSettingsMenuDrawerClick() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(SettingsFragment.class.getName());

        if (fragment == null) {
            fragment = SettingsFragment.newInstance("side_menu");
        }

        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.content_frame, fragment, SettingsFragment.class.getName())
                .commit();

        drawerLayout.closeDrawer(elrelioMenuDrawer);
        homeFragmentLoaded = false;

        SettingsManager.getInstance(this).setEnableToolTip(true);

        if (toolTipView != null) {
            toolTipView.show();
        }
    }

    @Override
    public void onNewsfeedMenuDrawerClick() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(NewsFeedFragment.class.getName());

        if (fragment == null) {
            fragment = NewsFeedFragment.newInstance(null, true, "side_menu");
        }

        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.content_frame, fragment, NewsFeedFragment.class.getName())
                .commit();

        drawerLayout.closeDrawer(elrelioMenuDrawer);
        homeFragmentLoaded = false;

        SettingsManager.getInstance(this).setEnableToolTip(true);

        if (toolTipView != null) {
            toolTipView.show();
        }
    }

    @Override
    public void onMessagesMenuDrawerClick() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(MessagesFragment.class.getName());

        if (fragment == null) {
            fragment = MessagesFragment.newInstance("side_menu", 1);
        }

        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.content_frame, fragment, MessagesFragment.class.getName())
                .commit();

        drawerLayout.closeDrawer(elrelioMenuDrawer);
        homeFragmentLoaded = false;

        SettingsManager.getInstance(this).setEnableToolTip(true);

        if (toolTipView != null) {
            toolTipView.show();
        }
    }

    @Override
    public void onVisitsMenuDrawerClick() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(VisitsListFragment.class.getName());

        if (fragment == null) {
            fragment = VisitsListFragment.newInstance("side_menu");
        }

        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.content_frame, fragment, VisitsListFragment.class.getName())
                .commit();

        drawerLayout.closeDrawer(elrelioMenuDrawer);
        homeFragmentLoaded = false;

        SettingsManager.getInstance(this).setEnableToolTip(true);

        if (toolTipView != null) {
            toolTipView.show();
        }
    }

    @Override
    public void onAddMenuDrawerClick() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(AddFragment.class.getName());

        if (fragment == null) {
            fragment = AddFragment.newInstance(1, "side_menu");
        }

        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.content_frame, fragment, AddFragment.class.getName())
                .commit();

        drawerLayout.closeDrawer(elrelioMenuDrawer);
        homeFragmentLoaded = false;

        SettingsManager.getInstance(this).setEnableToolTip(true);

        if (toolTipView != null) {
            toolTipView.show();
        }
    }

    @Override
    public void onProfileMenuDrawerClick() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(ProfileFragment.class.getName());

        if (fragment == null) {
            fragment = ProfileFragment.newInstance(
                    ContentManager.getInstance(this).getLocalMe(), "side_menu");
        }

        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.content_frame, fragment, ProfileFragment.class.getName())
                .commit();

        drawerLayout.closeDrawer(elrelioMenuDrawer);
        homeFragmentLoaded = false;

        SettingsManager.getInstance(this).setEnableToolTip(true);

        if (toolTipView != null) {
            toolTipView.show();
        }
    }

    @Override
    public void onEditProfileMenuDrawerClick() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(ProfileEditFragment.class.getName());

        if (fragment == null) {
            fragment = ProfileEditFragment.newInstance(
                    ContentManager.getInstance(this).getLocalMe(), "side_menu");
        }

        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.content_frame, fragment, ProfileEditFragment.class.getName())
                .commit();

        drawerLayout.closeDrawer(elrelioMenuDrawer);
        homeFragmentLoaded = false;

        SettingsManager.getInstance(this).setEnableToolTip(true);

        if (toolTipView != null) {
            toolTipView.show();
        }
    }

    // /////////////////////////////////////////////////////////////
    // // LIFECYCLE MANAGEMENT (Session and events)
    // /////////////////////////////////////////////////////////////

    @Override
    protected void onStart() {
        super.onStart();

        SessionManager.getInstance(this).onStart();

        // Check if a new version is available
        if (SessionManager.getInstance(this).getNewVersion() != null) {
            manageNewVersion(SessionManager.getInstance(this).getNewVersion());
        }
        
        NotificationsFactory.register(this);
        
        // Log start session
        EventLogger.onStartSession(this);

    }

    @Override
    protected void onStop() {
        super.onStop();

        EventLogger.onStopSession(this);
    }

    @Override
    protected void onResume() {

        // Hands the current action bar to the shared manager before super.onResume, so code run
        // during resume talks to this activity's bar.
        ActionBarManager.getInstance(this).setActionBar(getSupportActionBar());
        checkForCrashes();
        checkForUpdates();

        super.onResume();

        // Registered on both buses each time the activity resumes and unregistered only in
        // onDestroy.
        BusProvider.getInstanceThreadEnforcer().register(this);
        BusProvider.getInstance().register(this);

        // Log resume
        EventLogger.onResumeSession(this);

        if (SettingsManager.getInstance(this).isFirstLaunch()) {
        	// Log first launch
        	EventLogger.onFirstLaunchEvent(this);
        }

        // Restores the small icon and title colour on return, unless the drawer is locked closed.
        if (drawerLayout != null && getDrawerLockMode() != DrawerLayout.LOCK_MODE_LOCKED_CLOSED) {
            ActionBarManager.getInstance(this).setSmallIcon();
            ActionBarManager.getInstance(this).changeTitleColor(this);
        }
    }

    public void onPause() {
        super.onPause();

        // Log pause
        EventLogger.onPauseSession(this);
    }

    @Subscribe
    public void onNavigationDrawerMenuClicked(final NavigationDrawerMenuClickEvent navigationDrawerMenuClickEvent) {

        // Assumes the toggle has been created; an event posted before the first layout pass would
        // find it null.
        actionBarDrawerToggle.syncState();

        // Any other listener that handled the drawer click closes this activity, so only the one
        // that owns the click stays on screen.
        if (!BaseActivity.this.equals(navigationDrawerMenuClickEvent.getMenuDrawerClickListener())) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        // Otto throws IllegalArgumentException when the object is not registered, e.g. when the
        // activity is destroyed before it ever resumed; that case is ignored.
        try {
            BusProvider.getInstanceThreadEnforcer().unregister(this);
        } catch (IllegalArgumentException e) {
            // No op ...
        }
        try {
            BusProvider.getInstance().unregister(this);
        } catch (IllegalArgumentException e) {
            // No op ...
        }

        super.onDestroy();
    }

    // /////////////////////////////////////////////////////////////
    // // EVENTS PUSH FROM APP
    // /////////////////////////////////////////////////////////////

    @Subscribe
    public void onAddContactButtonChange(final UpdateCounterEvent updateCounterEvent) {
        if (elrelioMenuDrawer != null) {
            elrelioMenuDrawer.updateCounters(this);
        }
    }

    @Subscribe
    public void onProfileUpdated(final ProfileUpdatedEvent profileUpdatedEvent) {
        if (elrelioMenuDrawer != null) {
            elrelioMenuDrawer.updateData();
        }
    }

    // /////////////////////////////////////////////////////////////
    // // Configuration change
    // /////////////////////////////////////////////////////////////

    public Object onRetainCustomNonConfigurationInstance() {
        // The marker lets a recreated activity tell a configuration change from a fresh launch
        // through getLastCustomNonConfigurationInstance.
        Bundle b = new Bundle();
        b.putBoolean("isJustAConfigurationChanged", true);
        return b;
    }

    // /////////////////////////////////////////////////////////////
    // // HOCKEY APP
    // /////////////////////////////////////////////////////////////

    /**
     * Check for updates.
     */
    private void checkForUpdates() {
        // VersionCode BETA
        if (Constants.getEnvironment(this).VERSION_CODE == 1) {
            UpdateManager.register(this, getString(R.string.hockeyapp_api_key_beta));
        }
    }

    /**
     * Registers the crash reporter.
     */
    private void checkForCrashes() {
        // VersionCode BETA or RELEASE
        if (Constants.getEnvironment(this).VERSION_CODE != 2) {

            final CrashManagerListener crashManagerListener = new CrashManagerListener() {

                @Override
                public String getUserID() {
                    // The user's mail and full name from settings are attached to each crash
                    // report.
                    return SettingsManager.getInstance(BaseActivity.this).getMeMail();
                }

                @Override
                public String getContact() {
                    return SettingsManager.getInstance(BaseActivity.this).getMeFirstName() + " "
                            + SettingsManager.getInstance(BaseActivity.this).getMeLastName();
                }

            };

            CrashManager.register(this,
                    Constants.getEnvironment(this).VERSION_CODE == 1 ? getString(R.string.hockeyapp_api_key_beta) : getString(R.string.hockeyapp_api_key_release), crashManagerListener);
        }
    }

    // /////////////////////////////////////////////////////////////
    // // UTILS / HACK
    // /////////////////////////////////////////////////////////////

    public static Bundle intentToFragmentArguments(Intent intent) {
        Bundle arguments = new Bundle();
        if (intent == null) {
            return arguments;
        }

        final Uri data = intent.getData();
        if (data != null) {
            arguments.putParcelable("_uri", data);
        }

        final Bundle extras = intent.getExtras();
        if (extras != null) {
            arguments.putAll(intent.getExtras());
        }

        return arguments;
    }

    /**
     * Reverses intentToFragmentArguments: "_uri" becomes the intent data and is then removed from
     * the copied extras so it is not sent twice. A null bundle gives an empty intent.
     */
    public static Intent fragmentArgumentsToIntent(Bundle arguments) {
        Intent intent = new Intent();
        if (arguments == null) {
            return intent;
        }

        final Uri data = arguments.getParcelable("_uri");
        if (data != null) {
            intent.setData(data);
        }

        // Extras are copied before the removal below, so the "_uri" entry must be dropped
        // afterwards.
        intent.putExtras(arguments);
        intent.removeExtra("_uri");
        return intent;
    }

    public void logout() {
        // Local data is wiped before HomeActivity starts, so the new screen sees no session.
        flushAccount();

        // Go to HomeActivity
        Intent intent = new Intent(this.getApplicationContext(), HomeActivity.class);
        intent.putExtra("extra_context", "logout");
        // CLEAR_TOP removes the activities above an existing HomeActivity in the task, so back
        // cannot return to logged-in screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(EXTRA_LOGOUT_FLAG, true);
        startActivity(intent);

    }

    public void exitAPP() {
        showDialog(DIALOG_EXIT);
    }

    public void exitOnboarding() {
        showDialog(DIALOG_EXIT_ONBOARDING);
    }

    private void flushAccount() {

        // The token is read before deleteAll below clears settings; the background thread uses
        // this copy.
        final String tokenId = SettingsManager.getInstance(this).getMeTokenId();

        // The server logout runs off the main thread and is not awaited; its API, auth and network
        // failures are ignored so local cleanup always proceeds.
        final Thread t = new Thread() {
            @Override
            public void run() {
                try {
                    ContentManager.getInstance(BaseActivity.this).logout(tokenId);
                } catch (ApiException | UnauthorizedException | NoInternetConnectionException e) {
                    // Non Bloquant
                }
            }
        };

        t.start();

        // Sync tasks stop first so they cannot write contacts back while the tables below are
        // emptied.
        ContactsSyncManager.getInstance(this).stopAllTasks();
        NotificationsFactory.unsubscribe(this);
        DashBoardCounterManager.getInstance().cleanAll();
        SettingsManager.getInstance(this).deleteAll();
        OrangeSettingsManager.getInstance(this).deleteAll();
        DBManager.getInstance(this).deleteAllContacts();
        DBManager.getInstance(this).deleteAllInvitationSent();
        DBManager.getInstance(this).deleteAllProfileCareer();
        DBManager.getInstance(this).deleteAllProfileEducation();
        DBManager.getInstance(this).deleteAllQueryCache();
        DBManager.getInstance(this).deleteAllFeaturePush();
        // The session is destroyed last, after every store that depends on it has been cleared.
        SessionManager.getInstance(this).destroySession();
    }

    // /////////////////////////////////////////////////////////////
    // // Menu and Search
    // /////////////////////////////////////////////////////////////

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (Constants.getEnvironment(this).PRINT_LOG_IN_FILE) {
            menu.add(0, MENU_DEBUG, 0, "DEBUG");
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean consumed = true;

        // At the task root the home button opens or closes the drawer; otherwise it acts as Up and
        // just finishes this activity.
        if (isTaskRoot()) {
            if (actionBarDrawerToggle != null
                    && actionBarDrawerToggle.onOptionsItemSelected(item)) {
                return consumed;
            }
        } else {
            switch (item.getItemId()) {
                case android.R.id.home:
                    // Up navigation
                    finish();
                    return consumed;

                default:
                    break;
            }
        }

        consumed = super.onOptionsItemSelected(item);

        return consumed;
    }

    // /////////////////////////////////////////////////////////////
    // // Dialogs
    // /////////////////////////////////////////////////////////////

    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog = null;

        AlertDialog.Builder adb = new AlertDialog.Builder(BaseActivity.this);
        switch (id) {

            case DIALOG_EXIT_ONBOARDING:
                adb.setMessage(getString(R.string.onboard_exit_confirm))
                        .setCancelable(true)
                        .setPositiveButton(getString(android.R.string.yes),
                                new DialogInterface.OnClickListener() {
                                    // Posts both success events before starting HomeActivity, then
                                    // closes this activity.
                                    public void onClick(final DialogInterface dialog, int id) {
                                        BusProvider.getInstance().post(new OnSignupSuccessEvent());
                                        BusProvider.getInstance().post(new OnOnboardSuccessEvent());
                                        startActivity(new Intent(BaseActivity.this, HomeActivity.class));
                                        dialog.cancel();
                                        finish();
                                    }
                                })
                        .setNegativeButton(getString(android.R.string.no),
                                new DialogInterface.OnClickListener() {
                                    public void onClick(final DialogInterface dialog, int id) {
                                        dialog.cancel();
                                    }
                                })
                        .setOnCancelListener(new DialogInterface.OnCancelListener() {

                            @Override
                            public void onCancel(final DialogInterface dialog) {
                            }
                        });

                dialog = adb.create();
                break;
            case DIALOG_EXIT:
                adb.setMessage(getString(R.string.exit_application_with_disable_message))
                        .setCancelable(true)
                        .setPositiveButton(getString(android.R.string.yes),
                                new DialogInterface.OnClickListener() {
                                    public void onClick(final DialogInterface dialog, int id) {
                                        dialog.cancel();
                                        finish();
                                    }
                                })
                        .setNegativeButton(getString(android.R.string.no),
                                new DialogInterface.OnClickListener() {
                                    public void onClick(final DialogInterface dialog, int id) {
                                        dialog.cancel();
                                    }
                                })
                        .setOnCancelListener(new DialogInterface.OnCancelListener() {

                            @Override
                            public void onCancel(final DialogInterface dialog) {
                            }
                        });

                dialog = adb.create();
                break;

            case DIALOG_VERSION_UPDATE_MANDATORY:
                adb.setMessage(getString(R.string.version_update_mandatory))
                        .setCancelable(false)
                        .setPositiveButton(getString(android.R.string.yes),
                                new DialogInterface.OnClickListener() {
                                    public void onClick(final DialogInterface dialog, int id) {
                                        dialog.cancel();
                                        // newVersion is set by manageNewVersion before this dialog
                                        // is shown, so its URL is available here.
                                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(newVersion.getUrl()));
                                        startActivity(browserIntent);
                                        SessionManager.getInstance(BaseActivity.this).destroyNewVersion();
                                        BaseActivity.this.finish();
                                    }
                                })
                        .setNegativeButton(getString(android.R.string.no),
                                new DialogInterface.OnClickListener() {
                                    public void onClick(final DialogInterface dialog, int id) {
                                        dialog.cancel();
                                        SessionManager.getInstance(BaseActivity.this).destroyNewVersion();
                                        BaseActivity.this.finish();
                                    }
                                });
                dialog = adb.create();
                break;

            case DIALOG_VERSION_UPDATE_AVAILABLE:
                adb.setMessage(getString(R.string.version_update_available))
                        .setCancelable(false)
                        .setPositiveButton(getString(android.R.string.yes),
                                new DialogInterface.OnClickListener() {
                                    public void onClick(final DialogInterface dialog, int id) {
                                        dialog.cancel();
                                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(newVersion.getUrl()));
                                        startActivity(browserIntent);
                                        SessionManager.getInstance(BaseActivity.this).destroyNewVersion();
                                    }
                                })
                        .setNegativeButton(getString(android.R.string.no),
                                new DialogInterface.OnClickListener() {
                                    public void onClick(final DialogInterface dialog, int id) {
                                        dialog.cancel();
                                        SessionManager.getInstance(BaseActivity.this).destroyNewVersion();
                                    }
                                });
                dialog = adb.create();
                break;
        }

        return dialog;
    }

    // /////////////////////////////////////////////////////////////
    // // UTILS / ACTIVITY UTILITY
    // /////////////////////////////////////////////////////////////

    /**
     * Display a dialog if is a new version available
     */
    public void manageNewVersion(final VersionBean versionBean) {
        // Stored before showing so the dialog buttons can read the download URL.
        newVersion = versionBean;

        if (versionBean.isShowNotif() == 1) {
            if (versionBean.getStatus() == 1) {
                showDialog(DIALOG_VERSION_UPDATE_AVAILABLE);
            } else if (versionBean.getStatus() == 2) {
                showDialog(DIALOG_VERSION_UPDATE_MANDATORY);
            }
        }
    }

    @Override
    public boolean onSearchRequested() {
        final Intent i = new Intent(this, QuickSearchActivity.class);
        i.putExtra("extra_context", "dashboard");
        startActivity(i);
        overridePendingTransition(0, 0);
        return true;
    }

    @Override
    public void onBackPressed() {

        // Tablets always use the default back behaviour.
        if (!Utils.isTablet(this)) {

            boolean taskRoot = false;

            // A StackOverflowError from isTaskRoot is caught and treated as not being the task
            // root.
            try {
                taskRoot = isTaskRoot();
            } catch (StackOverflowError e) {
                // Shit happens ...
            }

            if (taskRoot) {
                // At the root, back first returns to the dashboard; only from the dashboard does
                // it offer to exit, unless the user chose never to see that prompt.
                if (!homeFragmentLoaded) {
                    // Menu state 0 is set and the drawer reset before the dashboard is loaded, so
                    // the drawer selection matches the new screen.
                    DashBoardMenuStateManager.getInstance().setState(0);
                    elrelioMenuDrawer.initState();
                    onDashboardMenuDrawerClick();
                } else {
                    if (!SettingsManager.getInstance(this).getNeverShowExit()) {
                        exitAPP();
                    } else {
                        super.onBackPressed();
                    }
                }
            } else {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }

        // The tool tip is hidden on every back press, whichever branch ran.
        if (toolTipView != null) {
            toolTipView.hide();
        }
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        // Every start from this activity gets the same transition animation, applied right after
        // the call.
        overridePendingTransition(R.anim.nav_top_enter_right, R.anim.nav_bottom_exit);
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        overridePendingTransition(R.anim.nav_top_enter_right, R.anim.nav_bottom_exit);
    }

    @Override
    public void finish() {
        super.finish();
        // The exit transition is set after super.finish, which is the point where Android applies
        // it.
        overridePendingTransition(R.anim.nav_bottom_zoom_enter, R.anim.nav_top_exit_right);
    }
}
