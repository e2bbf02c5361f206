/*
 * Side navigation drawer that shows the local user's name, pictures and profile completion, plus
 * menu entries with selection indicators and counter badges. A click is posted on the event bus,
 * handed to the registered OnMenuDrawerClickListener and saved as a menu state in
 * DashBoardMenuStateManager. initState then redraws every indicator and badge from that shared
 * state and DashBoardCounterManager. Fragment switching is a separate two-step protocol:
 * addPendingFragment stores a tag, and switchFragment later replaces the content_frame container
 * unless that tag is already shown.
 */
package com.elrelio.android.ui.view;

import android.app.Activity;
import android.content.Context;
import android.support.design.widget.NavigationView;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrelio.android.R;
import com.elrelio.android.data.DashBoardMenuStateManager;
import com.elrelio.android.data.TaplyticsManager;
import com.elrelio.android.event.NavigationDrawerMenuClickEvent;
import com.elrelio.android.ui.fragment.AddFragment;
import com.elrelio.android.ui.fragment.CareerSpaceFragment;
import com.elrelio.android.ui.fragment.MessagesFragment;
import com.elrelio.android.ui.fragment.MyContactsListFragment;
import com.elrelio.android.ui.fragment.NewsFeedFragment;
import com.elrelio.android.ui.fragment.ProfileEditFragment;
import com.elrelio.android.ui.fragment.ProfileFragment;
import com.elrelio.android.ui.fragment.QuickSearchFragment;
import com.elrelio.android.ui.fragment.SettingsFragment;
import com.elrelio.android.ui.fragment.SettingsSubscribeFragment;
import com.elrelio.android.ui.fragment.VisitsNewListPremiumFragment;
import com.elrelio.android.ui.fragment.VisitsNewNoPremiumFragment;
import com.elrelio.android.ui.fragment.VisitsOldListNoPremiumFragment;
import com.elrelio.android.ui.phone.HomeFragment;
import com.elrelio.core.bean.UserBean;
import com.elrelio.core.data.ContentManager;
import com.elrelio.core.data.DashBoardCounterManager;
import com.elrelio.core.data.SettingsManager;
import com.elrelio.core.image.ImageManager;
import com.elrelio.core.util.BusProvider;
import com.elrelio.core.util.common.VLog;

import java.util.Map;

/**
 * Implements IExperiment so that switchFragment can pass the drawer itself to TaplyticsManager as
 * the callback for the non-premium visits screen.
 */
public class ElrelioMenuDrawer extends NavigationView implements View.OnClickListener, TaplyticsManager.IExperiment {

    /**
     * Tags for addPendingFragment, setCurrentFragment and switchFragment. They are a numbering
     * separate from the DashBoardMenuStateManager menu states and are not interchangeable with
     * them. The value -1 matches no case in switchFragment.
     */
    public static final int FRAGMENT_NOT_MAIN_TAG = -1;

    public static final int FRAGMENT_DASHBORAD_TAG = 0;

    public static final int FRAGMENT_JOB_SPACE_TAG = 1;

    public static final int FRAGMENT_CONTACTS_TAG = 2;

    public static final int FRAGMENT_NEWSFEED_TAG = 3;

    public static final int FRAGMENT_SEARCH_TAG = 4;

    public static final int FRAGMENT_SETTINGS_TAG = 5;

    public static final int FRAGMENT_MESSAGES_TAG = 6;

    public static final int FRAGMENT_VISITS_TAG = 7;

    public static final int FRAGMENT_ADD_CONTACT_TAG = 8;

    public static final int FRAGMENT_PROFILE_TAG = 9;

    public static final int FRAGMENT_PROFILE_EDIT_TAG = 10;

    public static final int FRAGMENT_PREMIUM_TAG = 11;

    private TextView nameTextView;

    private TextView completionScoreTextView;
    private ProgressBar completionScoreProgressBar;

    private ImageView profilePictureImageView;
    private ImageView profilePictureBackgroundImageView;

    private RelativeLayout profileHeaderView;
    private TextView editButton;

    private TextView dashboardTextView;
    private View dashboardIndicator;

    private TextView jobsTextView;
    private View jobsIndicator;

    private TextView newsfeedTextView;
    private View newsfeedIndicator;

    private TextView contactsTextView;
    private View contactsIndicator;

    private TextView searchTextView;
    private View searchIndicator;

    private TextView settingsTextView;
    private View settingsIndicator;

    /**
     * Compound entries that hold their own selection indicator and counter badge, unlike the text
     * entries, whose indicator is a separate sibling view.
     */
    private ElrelioMenuDrawerItem messageElrelioMenuDrawerItem;
    private ElrelioMenuDrawerItem visitsElrelioMenuDrawerItem;
    private ElrelioMenuDrawerItem addElrelioMenuDrawerItem;

    private TextView premiumTextView;
    private View premiumIndicator;

    //Skill
    private TextView notifSkillTextView;

    /**
     * Captured by initView and used for every manager lookup and string resource in this class.
     */
    private Context context;

    /**
     * Must be set before the first click, because every matched branch in onClick calls it without
     * a null check.
     */
    private OnMenuDrawerClickListener menuDrawerClickListener;

    /**
     * Both start at -1, so switchFragment returns false until a tag other than -1 has been added.
     */
    private int currentFragment = FRAGMENT_NOT_MAIN_TAG;
    private int pendingFragment = FRAGMENT_NOT_MAIN_TAG;

    public ElrelioMenuDrawer(final Context context) {
        super(context);
        this.initView(context);
    }

    public ElrelioMenuDrawer(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        this.initView(context);
    }

    public ElrelioMenuDrawer(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        this.initView(context);
    }

    /**
     * Each constructor runs this after the NavigationView super call, so all child views exist
     * before updateData reads them.
     */
    protected void initView(final Context context) {
        this.context = context;

        // Inflating with this drawer as root attaches the layout's children to the drawer, and the
        // returned view is the drawer itself.
        final View v = View.inflate(context, R.layout.elrelio_menu_drawer, this);

        nameTextView = (TextView) v.findViewById(R.id.name_textView);

        profilePictureImageView = (ImageView) v.findViewById(R.id.profilePicture_imageView);
        profilePictureBackgroundImageView = (ImageView) v.findViewById(R.id.profilePictureBackground_imageView);

        completionScoreTextView = (TextView) v.findViewById(R.id.completion_score_textView);
        completionScoreProgressBar = (ProgressBar) v.findViewById(R.id.completion_score_progressBar);

        profileHeaderView = (RelativeLayout) v.findViewById(R.id.profileHeader_view);
        // Twelve views register this drawer as their click listener, and onClick tells them apart
        // by view id.
        profileHeaderView.setOnClickListener(this);
        editButton = (TextView) v.findViewById(R.id.profileEdit_Button);
        editButton.setOnClickListener(this);

        dashboardTextView = (TextView) v.findViewById(R.id.dashboard_menu);
        dashboardTextView.setOnClickListener(this);
        dashboardIndicator = v.findViewById(R.id.dashboard_menu_indicator);

        jobsTextView = (TextView) v.findViewById(R.id.jobs_menu);
        jobsTextView.setOnClickListener(this);
        jobsIndicator = v.findViewById(R.id.jobs_menu_indicator);

        contactsTextView = (TextView) v.findViewById(R.id.contacts_menu);
        contactsTextView.setOnClickListener(this);
        contactsIndicator = v.findViewById(R.id.contacts_menu_indicator);


        searchTextView = (TextView) v.findViewById(R.id.search_menu);
        searchTextView.setOnClickListener(this);
        searchIndicator = v.findViewById(R.id.search_menu_indicator);

        settingsTextView = (TextView) v.findViewById(R.id.settings_menu);
        settingsTextView.setOnClickListener(this);
        settingsIndicator = v.findViewById(R.id.settings_menu_indicator);

        newsfeedTextView   = (TextView) v.findViewById(R.id.newsfeed_menu);
        newsfeedTextView.setOnClickListener(this);
        newsfeedIndicator = v.findViewById(R.id.newsfeed_menu_indicator);

        premiumTextView = (TextView) v.findViewById(R.id.premium_menu);
        premiumTextView.setOnClickListener(this);
        premiumIndicator = v.findViewById(R.id.premium_menu_indicator);

        messageElrelioMenuDrawerItem = (ElrelioMenuDrawerItem) v.findViewById(R.id.messages_btn);
        messageElrelioMenuDrawerItem.setOnClickListener(this);
        visitsElrelioMenuDrawerItem = (ElrelioMenuDrawerItem) v.findViewById(R.id.visits_btn);
        visitsElrelioMenuDrawerItem.setOnClickListener(this);
        addElrelioMenuDrawerItem = (ElrelioMenuDrawerItem) v.findViewById(R.id.add_btn);
        addElrelioMenuDrawerItem.setOnClickListener(this);

        // The skill badge gets no click listener; only initState sets its text and visibility.
        notifSkillTextView = (TextView) v.findViewById(R.id.notif_skill);

        // Runs during construction, so the local user and premium flag are read as soon as the
        // drawer is inflated.
        updateData();
    }

    /**
     * Refreshes the header from the locally stored user and then relabels the premium entry. Call
     * it again after the user or the premium flag changes, because nothing here listens for such
     * changes.
     */
    public void updateData() {
        final UserBean userBean = ContentManager.getInstance(context).getLocalMe();

        nameTextView.setText(userBean.getName());

        // The same user feeds two loads: a rounded picture in the foreground and a blurred copy
        // behind it.
        ImageManager.getInstance(context).loadRounded(userBean, profilePictureImageView);
        ImageManager.getInstance(context).loadBlur(userBean, profilePictureBackgroundImageView);

        // The score is appended with a percent sign and placed into the menu_profile_completion
        // format string. For example, a score of 75 yields the argument "75%", and the progress
        // bar is set to 75.
        completionScoreTextView.setText(String.format(context.getString(R.string.menu_profile_completion), userBean.getProfileCompletionScore() + "%"));
        completionScoreProgressBar.setProgress(userBean.getProfileCompletionScore());

        checkPremium();
    }

    /**
     * The premium label is chosen from the same SettingsManager flag that switchFragment uses to
     * pick a visits screen.
     */
    private void checkPremium() {
        if (SettingsManager.getInstance(context).getMeIsPremium()) {
            premiumTextView.setText(R.string.menu_drawer_premium_member);
        } else {
            premiumTextView.setText(R.string.menu_drawer_premium);
        }
    }

    /**
     * Package-private. It is false until the first click, becomes true only after a click on the
     * dashboard entry, and is reset by every other click.
     */
    boolean isDashboard;

    public boolean isDashboard() {
        return isDashboard;
    }

    @Override
    public void onClick(final View v) {
        // Posted for every click before any branch runs, including clicks whose view matches no
        // branch.
        BusProvider.getInstance().post(new NavigationDrawerMenuClickEvent(menuDrawerClickListener));

        isDashboard = false;
        // Ids are compared in this order, so if two of these views shared an id, only the first
        // branch would run.
        if (dashboardTextView.getId() == v.getId()) {
            isDashboard = true;
            menuDrawerClickListener.onDashboardMenuDrawerClick(true);
            DashBoardMenuStateManager.getInstance().setState(DashBoardMenuStateManager.MENU_DASHBOARD);
        } else if (jobsTextView.getId() == v.getId()) {
            menuDrawerClickListener.onJobsMenuDrawerClick();
            DashBoardMenuStateManager.getInstance().setState(DashBoardMenuStateManager.MENU_JOBS);
        } else if (contactsTextView.getId() == v.getId()) {
            menuDrawerClickListener.onContactsMenuDrawerClick();
            DashBoardMenuStateManager.getInstance().setState(DashBoardMenuStateManager.MENU_CONTACTS);
        } else if (searchTextView.getId() == v.getId()) {
            menuDrawerClickListener.onSearchMenuDrawerClick();
            DashBoardMenuStateManager.getInstance().setState(DashBoardMenuStateManager.MENU_SEARCH);
        } else if (settingsTextView.getId() == v.getId()) {
            menuDrawerClickListener.onSettingsMenuDrawerClick();
            DashBoardMenuStateManager.getInstance().setState(DashBoardMenuStateManager.MENU_SETTINGS);
        } else if (messageElrelioMenuDrawerItem.getId() == v.getId()) {
            menuDrawerClickListener.onMessagesMenuDrawerClick();
            DashBoardMenuStateManager.getInstance().setState(DashBoardMenuStateManager.MENU_MESSAGE);
        } else if (visitsElrelioMenuDrawerItem.getId() == v.getId()) {
            menuDrawerClickListener.onVisitsMenuDrawerClick();
            DashBoardMenuStateManager.getInstance().setState(DashBoardMenuStateManager.MENU_VISITS);
        } else if (addElrelioMenuDrawerItem.getId() == v.getId()) {
            menuDrawerClickListener.onAddMenuDrawerClick();
            DashBoardMenuStateManager.getInstance().setState(DashBoardMenuStateManager.MENU_ADD);
        } else if (profileHeaderView.getId() == v.getId()) {
            menuDrawerClickListener.onProfileMenuDrawerClick();
            DashBoardMenuStateManager.getInstance().setState(DashBoardMenuStateManager.MENU_PROFILE);
        } else if (editButton.getId() == v.getId()) {
            menuDrawerClickListener.onEditProfileMenuDrawerClick();
            DashBoardMenuStateManager.getInstance().setState(DashBoardMenuStateManager.MENU_PROFILE);
        } else if (newsfeedTextView.getId() == v.getId()) {
            menuDrawerClickListener.onNewsfeedMenuDrawerClick();
            DashBoardMenuStateManager.getInstance().setState(DashBoardMenuStateManager.MENU_NEWSFEED);
        } else if (premiumTextView.getId() == v.getId()) {
            menuDrawerClickListener.onPremiumMenuDrawerClick();
            // The literal 10 here must stay equal to the case 10 in initState, which shows the
            // premium indicator.
            DashBoardMenuStateManager.getInstance().setState(10);
        }

        // Redraws indicators and badges from the state just stored, so the drawer shows the new
        // selection right away.
        initState();
    }

    public void setOnMenuDrawerClickListener(OnMenuDrawerClickListener menuDrawerClickListener) {
        this.menuDrawerClickListener = menuDrawerClickListener;
    }

    public OnMenuDrawerClickListener getMenuDrawerClickListener() {
        return menuDrawerClickListener;
    }

    /**
     * Callbacks invoked from onClick, one per clickable entry. Only the dashboard callback
     * receives a flag, and onClick always passes true.
     */
    public interface OnMenuDrawerClickListener {
        void onDashboardMenuDrawerClick(boolean isDashboard);

        void onJobsMenuDrawerClick();

        void onContactsMenuDrawerClick();

        void onSearchMenuDrawerClick();

        void onProfileMenuDrawerClick();

        void onEditProfileMenuDrawerClick();

        void onSettingsMenuDrawerClick();

        void onMessagesMenuDrawerClick();

        void onVisitsMenuDrawerClick();

        void onAddMenuDrawerClick();

        void onNewsfeedMenuDrawerClick();

        void onPremiumMenuDrawerClick();
    }

    /**
     * Hides every indicator and clears every item selection first, so at most one is shown after
     * the switch below. It also refreshes all counter badges.
     */
    public void initState() {
        dashboardIndicator.setVisibility(View.GONE);
        jobsIndicator.setVisibility(View.GONE);
        contactsIndicator.setVisibility(View.GONE);
        newsfeedIndicator.setVisibility(View.GONE);
        searchIndicator.setVisibility(View.GONE);
        settingsIndicator.setVisibility(View.GONE);
        premiumIndicator.setVisibility(View.GONE);
        messageElrelioMenuDrawerItem.setSelection(false);
        visitsElrelioMenuDrawerItem.setSelection(false);
        addElrelioMenuDrawerItem.setSelection(false);

        // Refreshes the pending-request, message and visit badges here as well, so a click also
        // updates the counts.
        updateNotificationInternal();

        // A skills count of zero hides the badge. Any other value, for example 3, shows it with
        // the text "3".
        if (DashBoardCounterManager.getInstance().getSkillsCount() == 0) {
            notifSkillTextView.setVisibility(View.GONE);
        } else {
            notifSkillTextView.setVisibility(View.VISIBLE);
            notifSkillTextView.setText(String.valueOf(DashBoardCounterManager.getInstance().getSkillsCount()));
        }

        // Menu states: 0 dashboard, 1 jobs, 2 contacts, 3 search, 4 settings, 5 newsfeed,
        // 6 messages, 7 visits, 8 add, 9 profile, 10 premium
        switch (DashBoardMenuStateManager.getInstance().getState()) {
            case DashBoardMenuStateManager.MENU_DASHBOARD:
                dashboardIndicator.setVisibility(View.VISIBLE);
                break;
            case DashBoardMenuStateManager.MENU_JOBS:
                jobsIndicator.setVisibility(View.VISIBLE);
                break;
            case DashBoardMenuStateManager.MENU_CONTACTS:
                contactsIndicator.setVisibility(View.VISIBLE);
                break;
            case DashBoardMenuStateManager.MENU_NEWSFEED:
                newsfeedIndicator.setVisibility(View.VISIBLE);
                break;
            case DashBoardMenuStateManager.MENU_SEARCH:
                searchIndicator.setVisibility(View.VISIBLE);
                break;
            case DashBoardMenuStateManager.MENU_SETTINGS:
                settingsIndicator.setVisibility(View.VISIBLE);
                break;
            case DashBoardMenuStateManager.MENU_MESSAGE:
                messageElrelioMenuDrawerItem.setSelection(true);
                break;
            case DashBoardMenuStateManager.MENU_VISITS:
                visitsElrelioMenuDrawerItem.setSelection(true);
                break;
            case DashBoardMenuStateManager.MENU_ADD:
                addElrelioMenuDrawerItem.setSelection(true);
                break;
            // Pairs with the setState(10) call made by the premium click in onClick.
            case 10:
                premiumIndicator.setVisibility(View.VISIBLE);
                break;
            // A state with no case leaves every indicator hidden. An example is MENU_PROFILE,
            // which the profile header and the edit button set.
            default:
                break;
        }
    }

    /**
     * Lets code off the UI thread refresh the three item badges. A null activity makes this a
     * no-op apart from the log line.
     */
    public void updateCounters(Activity activity) {
        VLog.d("ELRELIO", ">>> updateCounters from " + activity);
        if (activity != null) {
            // The Thread object serves only as the Runnable for runOnUiThread. Its run method
            // executes on the UI thread, and no new thread is started.
            activity.runOnUiThread(new Thread() {
                @Override
                public void run() {
                    updateNotificationInternal();
                }
            });
        }
    }

    /**
     * Each item hides its badge for zero and shows "+99" for counts above 99.
     */
    private void updateNotificationInternal() {
        addElrelioMenuDrawerItem.updateNotif(DashBoardCounterManager.getInstance().getPendingRequestsCount());
        messageElrelioMenuDrawerItem.updateNotif(DashBoardCounterManager.getInstance().getMessagesCount());
        visitsElrelioMenuDrawerItem.updateNotif(DashBoardCounterManager.getInstance().getVisitsCount());
    }

    /**
     * Only records the tag; nothing is shown until switchFragment is called.
     */
    public void addPendingFragment(final int tag) {
        pendingFragment = tag;
    }

    /**
     * Use this when a screen was opened by other means, so that a later switchFragment with the
     * same tag does nothing.
     */
    public void setCurrentFragment(final int tag) {
        currentFragment = tag;
    }

    /**
     * Replaces the fragment in content_frame with the screen for pendingFragment and returns true,
     * or returns false when nothing is replaced. The pending tag is not cleared, so a second call
     * with no new addPendingFragment returns false. The context parameter shadows the field of the
     * same name.
     */
    public boolean switchFragment(final Context context, final FragmentManager fragmentManager) {
        // currentFragment is updated before the tag is checked, so an unknown tag still becomes
        // current. For example, pending 42 with current 2 sets current to 42 and returns false.
        if (pendingFragment != currentFragment) {
            currentFragment = pendingFragment;
        } else {
            return false;
        }

        switch (pendingFragment) {

            case FRAGMENT_DASHBORAD_TAG:
                final HomeFragment homeFragment = new HomeFragment();
                // Every case replaces the whole content of content_frame and tags the fragment
                // with its class name, so one screen at a time occupies the container.
                fragmentManager.beginTransaction().setCustomAnimations(R.anim.nav_bottom_zoom_enter, R.anim.nav_fade_out).replace(
                        R.id.content_frame,
                        homeFragment,
                        HomeFragment.class.getName()).commit();
                break;

            case FRAGMENT_JOB_SPACE_TAG:
                fragmentManager.beginTransaction().setCustomAnimations(R.anim.fade_in, R.anim.nav_fade_out).replace(
                        R.id.content_frame,
                        CareerSpaceFragment.newInstance("side_menu"),
                        CareerSpaceFragment.class.getName()).commit();
                break;

            case FRAGMENT_CONTACTS_TAG:
                fragmentManager.beginTransaction().setCustomAnimations(R.anim.nav_bottom_zoom_enter, R.anim.nav_fade_out).replace(
                        R.id.content_frame,
                        MyContactsListFragment.newInstance("side_menu"),
                        MyContactsListFragment.class.getName()).commit();
                break;

            case FRAGMENT_NEWSFEED_TAG:
                fragmentManager.beginTransaction().setCustomAnimations(R.anim.nav_bottom_zoom_enter, R.anim.nav_fade_out).replace(
                        R.id.content_frame,
                        NewsFeedFragment.newInstance(null, true, "side_menu"),
                        NewsFeedFragment.class.getName()).commit();
                break;

            case FRAGMENT_SEARCH_TAG:
                fragmentManager.beginTransaction().setCustomAnimations(R.anim.nav_bottom_zoom_enter, R.anim.nav_fade_out).replace(
                        R.id.content_frame,
                        QuickSearchFragment.newInstance("side_menu"),
                        QuickSearchFragment.class.getName()).commit();
                break;

            case FRAGMENT_SETTINGS_TAG:
                fragmentManager.beginTransaction().setCustomAnimations(R.anim.nav_bottom_zoom_enter, R.anim.nav_fade_out).replace(
                        R.id.content_frame,
                        SettingsFragment.newInstance("side_menu"),
                        SettingsFragment.class.getName()).commit();
                break;

            case FRAGMENT_MESSAGES_TAG:
                fragmentManager.beginTransaction().setCustomAnimations(R.anim.fade_in, R.anim.nav_fade_out).replace(
                        R.id.content_frame,
                        MessagesFragment.newInstance("side_menu", 1),
                        MessagesFragment.class.getName()).commit();
                break;

            case FRAGMENT_VISITS_TAG:
                // Premium users get the premium visits list directly. Other users get a screen
                // that TaplyticsManager picks, which it shows by calling back into one of the two
                // variation methods of this drawer.
                if (SettingsManager.getInstance(context).getMeIsPremium()) {
                    fragmentManager.beginTransaction().setCustomAnimations(R.anim.nav_bottom_zoom_enter, R.anim.nav_fade_out).replace(
                            R.id.content_frame,
                            VisitsNewListPremiumFragment.newInstance("side_menu"),
                            VisitsNewListPremiumFragment.class.getName()).commit();
                } else {
                    // The replacement may happen inside TaplyticsManager's callback rather than
                    // here, yet this case still returns true.
                    TaplyticsManager.getVisitsScreen(this, context, "side_menu");
                }
                break;

            case FRAGMENT_ADD_CONTACT_TAG:
                fragmentManager.beginTransaction().setCustomAnimations(R.anim.fade_in, R.anim.nav_fade_out).replace(
                        R.id.content_frame,
                        AddFragment.newInstance(1, "side_menu"),
                        AddFragment.class.getName()).commit();
                break;

            case FRAGMENT_PROFILE_TAG:
                fragmentManager.beginTransaction().setCustomAnimations(R.anim.nav_bottom_zoom_enter, R.anim.nav_fade_out).replace(
                        R.id.content_frame,
                        ProfileFragment.newInstance(ContentManager.getInstance(context).getLocalMe(), "side_menu"),
                        ProfileFragment.class.getName()).commit();
                break;

            case FRAGMENT_PROFILE_EDIT_TAG:
                fragmentManager.beginTransaction().setCustomAnimations(R.anim.nav_bottom_zoom_enter, R.anim.nav_fade_out).replace(
                        R.id.content_frame,
                        ProfileEditFragment.newInstance(ContentManager.getInstance(context).getLocalMe(), "side_menu"),
                        ProfileEditFragment.class.getName()).commit();
                break;

            case FRAGMENT_PREMIUM_TAG:
                fragmentManager.beginTransaction().setCustomAnimations(R.anim.nav_bottom_zoom_enter, R.anim.nav_fade_out).replace(
                        R.id.content_frame,
                        SettingsSubscribeFragment.newInstance("side_menu"),
                        SettingsSubscribeFragment.class.getName()).commit();
                break;

            default:
                // Tags such as -1 land here and report that nothing was switched.
                return false;
        }
        return true;
    }

    /**
     * Callback for the baseline variation of the non-premium visits screen: shows the old visits
     * list.
     */
    @Override
    public void baselineVariation(Context context, final String pageName, Map<String, Object> map) {
        // Replaces the fragment only when the given context is a FragmentActivity, because its
        // support fragment manager is required. Any other context does nothing.
        if (context != null && context instanceof FragmentActivity) {
            final FragmentActivity activity = (FragmentActivity) context;
            final FragmentManager fragmentManager = activity.getSupportFragmentManager();
            fragmentManager.beginTransaction().setCustomAnimations(R.anim.nav_bottom_zoom_enter, R.anim.nav_fade_out).replace(
                    R.id.content_frame,
                    VisitsOldListNoPremiumFragment.newInstance(pageName),
                    VisitsOldListNoPremiumFragment.class.getName()).commit();
        }
    }

    /**
     * Callback for the experiment variation: shows the new non-premium visits screen, under the
     * same FragmentActivity requirement as baselineVariation.
     */
    @Override
    public void experimentVariation(Context context, final String pageName, Map<String, Object> map) {
        if (context != null && context instanceof FragmentActivity) {
            final FragmentActivity activity = (FragmentActivity) context;
            final FragmentManager fragmentManager = activity.getSupportFragmentManager();
            fragmentManager.beginTransaction().setCustomAnimations(R.anim.nav_bottom_zoom_enter, R.anim.nav_fade_out).replace(
                    R.id.content_frame,
                    VisitsNewNoPremiumFragment.newInstance(pageName),
                    VisitsNewNoPremiumFragment.class.getName()).commit();
        }
    }
}
