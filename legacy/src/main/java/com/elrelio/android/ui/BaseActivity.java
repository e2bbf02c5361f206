/*
 * Base screen for the app's activities. After the first layout pass it wires up the side
 * navigation drawer, its action-bar toggle and the tooltip, hides the action items while the
 * drawer is open, and swaps in the chosen screen once the drawer closes. A drawer click goes
 * through onMenuDrawerClick, which queues a fragment tag on the drawer view; onDrawerClosed then
 * calls switchFragment to apply it. The lifecycle callbacks register with the two Otto buses,
 * start the session, offer version updates through managed dialogs and log analytics. It also
 * clears local account data on logout, decides what Back does on phones, and sets the enter and
 * exit animations for every activity start and finish.
 */
package com.elrelio.android.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;

import com.squareup.otto.Subscribe;
import com.ubikod.capptain.CapptainConfiguration;
import com.ubikod.capptain.android.sdk.CapptainAgent;
import com.elrelio.android.R;
import com.elrelio.android.data.DashBoardMenuStateManager;
import com.elrelio.android.data.DashBoardRequestManager;
import com.elrelio.android.event.NavigationDrawerMenuClickEvent;
import com.elrelio.android.event.OnSignupSuccessEvent;
import com.elrelio.android.ui.phone.HomeActivity;
import com.elrelio.android.ui.phone.QuickSearchActivity;
import com.elrelio.android.ui.view.ElrelioMenuDrawer;
import com.elrelio.android.ui.view.ToolTipView;
import com.elrelio.android.util.NotificationsFactory;
import com.elrelio.android.util.analytics.EventLoggerElrelio;
import com.elrelio.core.bean.VersionBean;
import com.elrelio.core.data.ActionBarManager;
import com.elrelio.core.data.ContactsSyncManager;
import com.elrelio.core.data.ContentManager;
import com.elrelio.core.data.DBManager;
import com.elrelio.core.data.DashBoardCounterManager;
import com.elrelio.core.data.SessionManager;
import com.elrelio.core.data.SettingsManager;
import com.elrelio.core.event.ProfileUpdatedEvent;
import com.elrelio.core.event.UpdateCounterEvent;
import com.elrelio.core.exception.ApiException;
import com.elrelio.core.exception.NoInternetConnectionException;
import com.elrelio.core.exception.UnauthorizedException;
import com.elrelio.core.util.BusProvider;
import com.elrelio.core.util.analytics.EventLogger;
import com.elrelio.core.util.common.Utils;
import com.elrelio.orange.OrangeSettingsManager;

public class BaseActivity extends AppCompatActivity implements
        ElrelioMenuDrawer.OnMenuDrawerClickListener {

    /**
     * These ids are passed to showDialog, and onCreateDialog picks a builder by them. The
     * managed-dialog API builds a dialog once per id and reuses it, so the values only need to
     * differ from each other.
     */
    private static final int DIALOG_EXIT = 3215;
    private static final int DIALOG_VERSION_UPDATE_MANDATORY = 2156;
    private static final int DIALOG_VERSION_UPDATE_AVAILABLE = 5489;
    private static final int DIALOG_EXIT_ONBOARDING = 3278;
    private static final int MENU_DEBUG = 48963;
    /**
     * Milliseconds the drawer stays open in menuDrawerbounce before it closes again.
     */
    private static final long MENU_BOUNCE_DELAY = 800;
    /**
     * Set to true on the intent that logout sends to HomeActivity.
     */
    public static final String EXTRA_LOGOUT_FLAG = "extra_logout_flag";

    /**
     * Created in the global-layout callback, so it stays null until the first layout pass has
     * found a drawer_layout, and for the whole life of a screen without one. Every use below
     * checks for null.
     */
    private ActionBarDrawerToggle actionBarDrawerToggle;
    private ElrelioMenuDrawer elrelioMenuDrawer;
    private DrawerLayout drawerLayout;
    private VersionBean newVersion;
    private ToolTipView toolTipView;

    /**
     * The slide offset from the previous onDrawerSlide call. Comparing against it tells whether
     * the drawer is opening or closing.
     */
    private float mPreviousOffset;
    /**
     * True while the action items are hidden for the drawer. It keeps onDrawerSlide from
     * invalidating the menu on every frame, only on the frame where the state flips.
     */
    private boolean shouldGoInvisible = false;
    /**
     * True while the dashboard is the screen shown. onBackPressed reads it to choose between going
     * back to the dashboard and offering to exit.
     */
    protected boolean homeFragmentLoaded = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Capptain
        if (getResources().getBoolean(R.bool.gcm_notifications)) {
            // Capptain is configured only when the gcm_notifications resource flag is true.
            CapptainConfiguration config = new CapptainConfiguration();
            config.setAppId(getString(R.string.capptain_app_id));
            CapptainAgent.getInstance(this).configure(config);

        }

        // Trick to take measure at the correct time

        getWindow().getDecorView().findViewById(android.R.id.content).getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                // The views are looked up here, not in onCreate, because a subclass calls
                // setContentView after this super.onCreate. By the first layout pass its layout is
                // in place.
                drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
                toolTipView = (ToolTipView) findViewById(R.id.tool_tip_view);

                // When the layout has no drawer_layout, none of the setup runs and the listener is
                // not removed, so this callback runs again on later layout passes.
                if (drawerLayout != null) {

                    drawerLayout.setDrawerShadow(R.drawable.drawer_shadow,
                            GravityCompat.START);

                    // Lock Drawer ?
                    drawerLayout.setDrawerLockMode(getDrawerLockMode());

                    actionBarDrawerToggle = new ActionBarDrawerToggle(
                            BaseActivity.this, drawerLayout,
                            R.string.app_name, R.string.app_name) {

                        @Override
                        public void onDrawerClosed(View view) {
                            super.onDrawerClosed(view);

                            // Closing always shows the action items again, whatever the slide
                            // callbacks last decided.
                            shouldGoInvisible = false;

                            ActionBarManager.getInstance(BaseActivity.this).setHideActionItem(false);
                            supportInvalidateOptionsMenu();

                            // The fragment chosen in the menu is swapped in once the drawer has
                            // closed, so the swap does not stutter the closing animation.
                            switchFragment();
                        }

                        @Override
                        public void onDrawerOpened(View drawerView) {
                            super.onDrawerOpened(drawerView);

                            // Switches the toggle back to the hamburger indicator whenever the
                            // drawer opens, in case a screen had turned it off.
                            actionBarDrawerToggle.setDrawerIndicatorEnabled(true);

                            shouldGoInvisible = true;
                            ActionBarManager.getInstance(BaseActivity.this).setHideActionItem(true);
                            supportInvalidateOptionsMenu();

                            // Log open nav page
                            EventLoggerElrelio.onPageEvent(BaseActivity.this, "side_menu");

                            Utils.hideKeyboard(BaseActivity.this);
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

                            mPreviousOffset = slideOffset;
                        }
                    };

                    // From here on the toggle receives the drawer's open, close and slide events.
                    drawerLayout.addDrawerListener(actionBarDrawerToggle);

                    // The home button and tooltip are set up only when the drawer can be opened by
                    // the user.
                    if (getDrawerLockMode() == DrawerLayout.LOCK_MODE_UNLOCKED) {
                        try {
                            if (getSupportActionBar() != null) {
                                getSupportActionBar().setDisplayHomeAsUpEnabled(true);

                                getSupportActionBar().setHomeButtonEnabled(true);

                                // The tooltip is enabled for every screen with an unlocked drawer
                                // except HomeActivity. There it is turned off again, and the
                                // toggle is synced at once because this callback runs after
                                // onPostCreate.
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

                    // Shown after the tooltip setting has been chosen above, so the view can act
                    // on that setting.
                    if (toolTipView != null) {
                        toolTipView.show();
                    }

                    elrelioMenuDrawer = ((ElrelioMenuDrawer) findViewById(R.id.left_drawer));

                    if (elrelioMenuDrawer != null) {
                        elrelioMenuDrawer
                                .setOnMenuDrawerClickListener(BaseActivity.this);
                        // The drawer gets its click listener and its initial state only once the
                        // layout holds it.
                        elrelioMenuDrawer.initState();
                    }

                    // Kill the ViewTreeObserver on android.R.id.content
                    getWindow().getDecorView().findViewById(android.R.id.content).getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
            }
        });
    }

    /**
     * Read when the drawer is set up and again in onResume. A subclass that returns
     * LOCK_MODE_LOCKED_CLOSED gets no home button and no drawer title.
     */
    public int getDrawerLockMode() {
        return DrawerLayout.LOCK_MODE_UNLOCKED;
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        // Syncs the toggle icon with the drawer state. This does nothing until the layout callback
        // has created the toggle.
        super.onPostCreate(savedInstanceState);

        if (actionBarDrawerToggle != null) {
            actionBarDrawerToggle.syncState();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Forwarded so the toggle can reload its resources after a rotation or other configuration
        // change.
        if (actionBarDrawerToggle != null) {
            actionBarDrawerToggle.onConfigurationChanged(newConfig);
        }
    }

    @Override
    public void onDashboardMenuDrawerClick(boolean isDashboard) {
        // The isDashboard argument is ignored; any dashboard click queues the dashboard tag.
        onMenuDrawerClick(ElrelioMenuDrawer.FRAGMENT_DASHBORAD_TAG);
    }

    @Override
    public void onJobsMenuDrawerClick() {
        onMenuDrawerClick(ElrelioMenuDrawer.FRAGMENT_JOB_SPACE_TAG);
    }

    @Override
    public void onContactsMenuDrawerClick() {
        onMenuDrawerClick(ElrelioMenuDrawer.FRAGMENT_CONTACTS_TAG);
    }

    @Override
    public void onSearchMenuDrawerClick() {
        onMenuDrawerClick(ElrelioMenuDrawer.FRAGMENT_SEARCH_TAG);
    }

    @Override
    public void onSettingsMenuDrawerClick() {
        onMenuDrawerClick(ElrelioMenuDrawer.FRAGMENT_SETTINGS_TAG);
    }

    @Override
    public void onNewsfeedMenuDrawerClick() {
        onMenuDrawerClick(ElrelioMenuDrawer.FRAGMENT_NEWSFEED_TAG);
    }

    @Override
    public void onMessagesMenuDrawerClick() {
        onMenuDrawerClick(ElrelioMenuDrawer.FRAGMENT_MESSAGES_TAG);
    }

    @Override
    public void onVisitsMenuDrawerClick() {
        onMenuDrawerClick(ElrelioMenuDrawer.FRAGMENT_VISITS_TAG);
    }

    @Override
    public void onAddMenuDrawerClick() {
        onMenuDrawerClick(ElrelioMenuDrawer.FRAGMENT_ADD_CONTACT_TAG);
    }

    @Override
    public void onProfileMenuDrawerClick() {
        onMenuDrawerClick(ElrelioMenuDrawer.FRAGMENT_PROFILE_TAG);
    }

    @Override
    public void onEditProfileMenuDrawerClick() {
        onMenuDrawerClick(ElrelioMenuDrawer.FRAGMENT_PROFILE_EDIT_TAG);
    }

    @Override
    public void onPremiumMenuDrawerClick() {
        onMenuDrawerClick(ElrelioMenuDrawer.FRAGMENT_PREMIUM_TAG);
    }

    /**
     * The drawer only records the chosen screen here; switchFragment swaps it in once the drawer
     * has closed. Only the dashboard sets homeFragmentLoaded to true; onBackPressed uses it to
     * decide between returning to the dashboard and offering to exit.
     */
    private void onMenuDrawerClick(final int tag) {
        // This expects both elrelioMenuDrawer and drawerLayout to be set, as they are once the
        // drawer has called back through the listener set during layout setup.
        elrelioMenuDrawer.addPendingFragment(tag);
        drawerLayout.closeDrawer(elrelioMenuDrawer);
        homeFragmentLoaded = tag == ElrelioMenuDrawer.FRAGMENT_DASHBORAD_TAG;

        // Any screen other than the dashboard turns the tooltip on again and shows it right away.
        if (!homeFragmentLoaded) {
            SettingsManager.getInstance(this).setEnableToolTip(true);

            if (toolTipView != null) {
                toolTipView.show();
            }
        }
    }

    /**
     * Swaps in the screen last chosen in the drawer. Returns false when there is no drawer, or
     * when the chosen screen is already shown.
     */
    protected boolean switchFragment() {
        if (elrelioMenuDrawer == null) {
            return false;
        }
        // The drawer view does the swap with this activity's support fragment manager and reports
        // whether it changed anything.
        return elrelioMenuDrawer.switchFragment(this, getSupportFragmentManager());
    }

    /**
     * Brings the dashboard back into content_frame, with the drawer's state set to it.
     */
    public void applyDashboard() {
        // The shared menu state is set first, so that initState below rebuilds the drawer with the
        // dashboard selected.
        DashBoardMenuStateManager.getInstance().setState(DashBoardMenuStateManager.MENU_DASHBOARD);
        homeFragmentLoaded = true;

        if (elrelioMenuDrawer != null) {
            elrelioMenuDrawer.initState();
            elrelioMenuDrawer.addPendingFragment(ElrelioMenuDrawer.FRAGMENT_DASHBORAD_TAG);
            // Called directly rather than through onDrawerClosed, because here the drawer may not
            // be open at all.
            switchFragment();
        }
    }

    /**
     * Opens the drawer for a moment and closes it again, to show the user that it is there. It is
     * shown once: the flag is cleared right away.
     */
    public void menuDrawerbounce() {
        // The flag is cleared before the null check, so the bounce is used up even when no drawer
        // exists to show it.
        SettingsManager.getInstance(this).setShowMenuBounce(false);

        if (drawerLayout != null && elrelioMenuDrawer != null) {
            drawerLayout.openDrawer(elrelioMenuDrawer);
            // The close is posted on the drawer view, so it runs on the UI thread after
            // MENU_BOUNCE_DELAY (800 ms).
            drawerLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (drawerLayout != null && elrelioMenuDrawer != null) {
                        drawerLayout.closeDrawer(elrelioMenuDrawer);
                    }
                }
            }, MENU_BOUNCE_DELAY);
        }
    }

    /**
     * The toolbar of the layout, if it has one (R.id.toolbar_actionbar); null otherwise.
     */
    protected Toolbar getActionBarToolbar() {
        return (Toolbar) findViewById(R.id.toolbar_actionbar);
    }

    protected void hideActionBarToolbar() {
        // A layout with its own toolbar has that view hidden. Otherwise the support action bar is
        // hidden, if there is one.
        final Toolbar toolbar = getActionBarToolbar();
        if (toolbar != null) {
            toolbar.setVisibility(View.GONE);
        } else if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
    }

    protected void showActionBarToolbar() {
        // Mirror of hideActionBarToolbar, with the same fallback to the support action bar.
        final Toolbar toolbar = getActionBarToolbar();
        if (toolbar != null) {
            toolbar.setVisibility(View.VISIBLE);
        } else if (getSupportActionBar() != null) {
            getSupportActionBar().show();
        }
    }

    // /////////////////////////////////////////////////////////////
    // // LIFECYCLE MANAGEMENT (Session and events)
    // /////////////////////////////////////////////////////////////

    @Override
    protected void onStart() {
        super.onStart();

        // Runs on every start, so the pending-version check below also runs each time the activity
        // comes back to the front.
        SessionManager.getInstance(this).onStart();

        // Check if a new version is available
        if (SessionManager.getInstance(this).getNewVersion() != null) {
            // The version found by the session is handed to manageNewVersion, which stores it and
            // may show an update dialog.
            manageNewVersion(SessionManager.getInstance(this).getNewVersion());
        }
        
        // Registration with NotificationsFactory is repeated on each start; flushAccount undoes it
        // on logout.
        NotificationsFactory.register(this);
    }

    @Override
    protected void onResume() {

        // Set before super.onResume, so this activity's bar is in place before the action-item and
        // title calls below and in the drawer callbacks use the manager.
        ActionBarManager.getInstance(this).setActionBar(getSupportActionBar());

        super.onResume();

        // Registered each time the activity resumes (a second registration is ignored) and
        // unregistered only in onDestroy. The screens that listen on the main bus register
        // themselves there; this class's handlers are reached through eventListener on both buses.
        BusProvider.getInstanceThreadEnforcer().register(this);
        BusProvider.getInstanceThreadEnforcer().register(eventListener);
        BusProvider.getInstance().register(eventListener);

        // Log resume
        EventLogger.onResumeSession(this);

        // The first-launch event is logged on every resume for as long as isFirstLaunch reports
        // true.
        if (SettingsManager.getInstance(this).isFirstLaunch()) {
        	// Log first launch
        	EventLogger.onFirstLaunchEvent(this);
        }

        // The title is shown only once a drawer exists and is not locked closed.
        if (drawerLayout != null && getDrawerLockMode() != DrawerLayout.LOCK_MODE_LOCKED_CLOSED) {
            ActionBarManager.getInstance(this).setShowTitle();
        }
    }

    public void onPause() {
        super.onPause();

        // Log pause
        EventLogger.onPauseSession(this);
    }

    /**
     * Every registered activity receives this event. Each one except the listener that raised it
     * finishes, so only the activity whose drawer was used stays open.
     */
    public void onNavigationDrawerMenuClicked(final NavigationDrawerMenuClickEvent navigationDrawerMenuClickEvent) {

        // The toggle is null before the first layout pass and on a screen without a drawer
        // (CompanyPageActivity's full-screen layout).
        if (actionBarDrawerToggle != null) {
            actionBarDrawerToggle.syncState();
        }

        if (!BaseActivity.this.equals(navigationDrawerMenuClickEvent.getMenuDrawerClickListener())) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        // Each bus is released in its own try, so an IllegalArgumentException on the first does
        // not skip the second. eventListener goes first in each pair, so a throw for this does not
        // leave the listener registered.
        try {
            BusProvider.getInstanceThreadEnforcer().unregister(eventListener);
            BusProvider.getInstanceThreadEnforcer().unregister(this);
        } catch (IllegalArgumentException e) {
            // No op ...
        }
        try {
            BusProvider.getInstance().unregister(eventListener);
            BusProvider.getInstance().unregister(this);
        } catch (IllegalArgumentException e) {
            // No op ...
        }

        super.onDestroy();
    }

    /** Otto finds only the methods that the registered object's own class declares: every screen, a subclass, listens through this. */
    private final Object eventListener = new Object() {
        // Each handler only forwards to a public or protected method of the activity, so
        // subclasses change the behaviour by overriding those methods, not the subscription.
        @Subscribe
        public void onNavigationDrawerMenuClicked(final NavigationDrawerMenuClickEvent event) {
            BaseActivity.this.onNavigationDrawerMenuClicked(event);
        }

        @Subscribe
        public void onUpdateCounter(final UpdateCounterEvent event) {
            onAddContactButtonChange(event);
        }

        @Subscribe
        public void onProfileUpdated(final ProfileUpdatedEvent event) {
            BaseActivity.this.onProfileUpdated(event);
        }
    };

    // /////////////////////////////////////////////////////////////
    // // EVENTS PUSH FROM APP
    // /////////////////////////////////////////////////////////////

    public void onAddContactButtonChange(final UpdateCounterEvent updateCounterEvent) {
        // Counter updates arrive before the drawer exists on a fresh screen. In that case they are
        // dropped and the drawer gets its counts when it is set up.
        if (elrelioMenuDrawer != null) {
            elrelioMenuDrawer.updateCounters(this);
        }
    }

    public void onProfileUpdated(final ProfileUpdatedEvent profileUpdatedEvent) {
        if (elrelioMenuDrawer != null) {
            elrelioMenuDrawer.updateData();
        }
    }

    // /////////////////////////////////////////////////////////////
    // // Configuration change
    // /////////////////////////////////////////////////////////////

    public Object onRetainCustomNonConfigurationInstance() {
        // A recreated instance can read this through getLastCustomNonConfigurationInstance. A
        // non-null bundle with isJustAConfigurationChanged tells it that it was rebuilt for a
        // configuration change, not started fresh.
        Bundle b = new Bundle();
        b.putBoolean("isJustAConfigurationChanged", true);
        return b;
    }

    // /////////////////////////////////////////////////////////////
    // // UTILS / HACK
    // /////////////////////////////////////////////////////////////

    public static Bundle intentToFragmentArguments(Intent intent) {
        // A null intent yields an empty bundle, never null.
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
            // Extras are copied flat, so an extra named _uri would overwrite the stored data URI.
            arguments.putAll(intent.getExtras());
        }

        return arguments;
    }

    public static Intent fragmentArgumentsToIntent(Bundle arguments) {
        // Reverses intentToFragmentArguments. A null bundle yields an empty intent.
        Intent intent = new Intent();
        if (arguments == null) {
            return intent;
        }

        final Uri data = arguments.getParcelable("_uri");
        if (data != null) {
            intent.setData(data);
        }

        intent.putExtras(arguments);
        // All arguments are copied as extras first, and then the _uri entry is removed, because it
        // already went back into the intent's data. Example: _uri and id=5 give an intent with
        // that data and only the id extra.
        intent.removeExtra("_uri");
        return intent;
    }

    public void logout() {
        // Local data is cleared before HomeActivity starts, so the home screen sees no session.
        flushAccount();

        // Go to HomeActivity
        Intent intent = new Intent(this.getApplicationContext(), HomeActivity.class);
        intent.putExtra("extra_context", "logout");
        // FLAG_ACTIVITY_CLEAR_TOP finishes any activities above an existing HomeActivity in the
        // task, so screens from the old account are not left on the back stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(EXTRA_LOGOUT_FLAG, true);
        startActivity(intent);

    }

    public void exitAPP() {
        // Shows the exit confirmation. Only its yes button finishes this activity.
        showDialog(DIALOG_EXIT);
    }

    public void exitOnboarding() {
        // Shows the confirmation for leaving onboarding. Yes reports signup success and opens
        // HomeActivity.
        showDialog(DIALOG_EXIT_ONBOARDING);
    }

    private void flushAccount() {

        // The token is read into a final local before the settings are deleted further down, so
        // the background thread never reads settings after deleteAll.
        final String tokenId = SettingsManager.getInstance(this).getMeTokenId();

        // The server logout runs on its own thread so the network call does not block the UI
        // thread. API, authorization and connectivity errors are ignored, so a failed call does
        // not stop logout.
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

        // Local cleanup does not wait for the server call: sync tasks are stopped, then
        // notifications, counters, cached requests, settings and database tables are cleared, and
        // the session is destroyed last.
        ContactsSyncManager.getInstance(this).stopAllTasks();
        NotificationsFactory.unsubscribe(this);
        DashBoardCounterManager.getInstance().cleanAll();
        DashBoardRequestManager.getInstance(this).cleanAll();
        SettingsManager.getInstance(this).deleteAll();
        OrangeSettingsManager.getInstance(this).deleteAll();
        DBManager.getInstance(this).deleteAllContacts();
        DBManager.getInstance(this).deleteAllInvitationSent();
        DBManager.getInstance(this).deleteAllProfileCareer();
        DBManager.getInstance(this).deleteAllProfileEducation();
        DBManager.getInstance(this).deleteAllQueryCache();
        DBManager.getInstance(this).deleteAllFeaturePush();
        SessionManager.getInstance(this).destroySession();
    }

    // /////////////////////////////////////////////////////////////
    // // Menu and Search
    // /////////////////////////////////////////////////////////////

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true lets the menu be shown; any items come from subclasses or fragments.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean consumed = true;

        // On the task root the home button belongs to the drawer toggle, which opens or closes the
        // drawer. On any other screen it acts as Up and finishes the activity.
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

        // Items the toggle does not handle, and every item other than home on a screen that is not
        // the root, go to the default handling.
        consumed = super.onOptionsItemSelected(item);

        return consumed;
    }

    // /////////////////////////////////////////////////////////////
    // // Dialogs
    // /////////////////////////////////////////////////////////////

    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog = null;

        // A dialog is built only for the four known ids; any other id returns null.
        AlertDialog.Builder adb = new AlertDialog.Builder(BaseActivity.this);
        switch (id) {

            case DIALOG_EXIT_ONBOARDING:
                adb.setMessage(getString(R.string.onboard_exit_confirm))
                        .setCancelable(true)
                        .setPositiveButton(getString(android.R.string.yes),
                                new DialogInterface.OnClickListener() {
                                    public void onClick(final DialogInterface dialog, int id) {
                                        // The success event goes out on the main bus before
                                        // HomeActivity starts and this onboarding screen finishes.
                                        BusProvider.getInstance().post(new OnSignupSuccessEvent());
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
            // This dialog is reached through exitAPP, which onBackPressed calls on the dashboard
            // at the task root. Yes finishes this activity; no or cancel leaves it open.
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
                                        // newVersion is read when the button is clicked, not when
                                        // the dialog is built. The cached dialog therefore opens
                                        // the URL of the version stored most recently by
                                        // manageNewVersion.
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
        // Stored so that the dialog's yes button can read the update URL later.
        newVersion = versionBean;

        // A dialog appears only when showNotif is 1. Status 1 picks the optional dialog and status
        // 2 the mandatory one; any other value shows nothing.
        if (versionBean.getShowNotif() == 1) {
            if (versionBean.getStatus() == 1) {
                showDialog(DIALOG_VERSION_UPDATE_AVAILABLE);
            } else if (versionBean.getStatus() == 2) {
                showDialog(DIALOG_VERSION_UPDATE_MANDATORY);
            }
        }
    }

    @Override
    public boolean onSearchRequested() {
        // The search key opens QuickSearchActivity marked with the dashboard context.
        final Intent i = new Intent(this, QuickSearchActivity.class);
        i.putExtra("extra_context", "dashboard");
        startActivity(i);
        // Called after startActivity, whose override has just set the slide animation. This later
        // call replaces it, so search opens with no animation.
        overridePendingTransition(0, 0);
        return true;
    }

    @Override
    public void onBackPressed() {

        // Back has special handling only on phones and only at the task root; tablets and deeper
        // screens always get the default behaviour.
        if (!Utils.isTablet(this)) {

            boolean taskRoot = false;

            // If isTaskRoot throws StackOverflowError, taskRoot stays false and Back falls through
            // to the default handling.
            try {
                taskRoot = isTaskRoot();
            } catch (StackOverflowError e) {
                // Shit happens ...
            }

            if (taskRoot) {
                // Example at the root: on a drawer screen such as contacts, Back returns to the
                // dashboard. On the dashboard it shows the exit dialog, unless getNeverShowExit is
                // true, in which case it leaves directly.
                if (!homeFragmentLoaded) {
                    applyDashboard();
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

        // The tooltip is hidden after every Back press, whichever branch ran above.
        if (toolTipView != null) {
            toolTipView.hide();
        }
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        // Set right after the start, so this animation applies to every activity this class
        // starts, unless the caller overrides it afterwards as onSearchRequested does.
        overridePendingTransition(R.anim.nav_top_enter_right, R.anim.nav_bottom_exit);
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        // Same transition as startActivityForResult, so starts look the same whether or not a
        // result is wanted.
        overridePendingTransition(R.anim.nav_top_enter_right, R.anim.nav_bottom_exit);
    }

    @Override
    public void finish() {
        super.finish();
        // The reverse transition for closing. It runs on every finish, including those from the
        // dialogs and from onNavigationDrawerMenuClicked.
        overridePendingTransition(R.anim.nav_bottom_zoom_enter, R.anim.nav_top_exit_right);
    }
}
