/*
 * Builds the phone dashboard: it inflates a layout of container slots and fills them with child
 * block and slider fragments built from the DashBoardBean held by the DashBoardRequestManager
 * singleton. Data arrives through the DashBoardRequestCallback methods, which are registered in
 * onResume and removed in onStop. onGetCacheFinished reloads the bean and runs
 * setAllDashboardData, which commits the counters and feature push at once, the three news blocks
 * after 310 ms and every other block after 400 ms. The news blocks are ordered into three slots by
 * their latest update dates, so careerUpdateView, otherNetworkUpdateView and smartView point at
 * whichever slot each block landed in, and those ids and the container visibilities are saved and
 * restored across recreation. Several layout choices are redrawn with Random on each build, and
 * Otto bus events close the feature push, toggle pull-to-refresh and load an interstitial ad.
 */
package com.elrelio.android.ui.phone;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.smartadserver.android.library.SASInterstitialView;
import com.smartadserver.android.library.ui.SASAdView;
import com.squareup.otto.Subscribe;
import com.elrelio.android.R;
import com.elrelio.android.data.DashBoardRequestManager;
import com.elrelio.android.data.TaplyticsManager;
import com.elrelio.android.event.FeaturePushCloseEvent;
import com.elrelio.android.event.ViewPagerActiveEvent;
import com.elrelio.android.service.AddressbookService;
import com.elrelio.android.ui.BaseActivity;
import com.elrelio.android.ui.fragment.block.phone.BlockCounterMsgFragment;
import com.elrelio.android.ui.fragment.block.phone.BlockCounterPendingFragment;
import com.elrelio.android.ui.fragment.block.phone.BlockCounterVisitsFragment;
import com.elrelio.android.ui.fragment.block.phone.BlockF2FDiscoveryFragment;
import com.elrelio.android.ui.fragment.block.phone.BlockF2FRegisteredFragment;
import com.elrelio.android.ui.fragment.block.phone.BlockF2FSuggestionFragment;
import com.elrelio.android.ui.fragment.block.phone.BlockFeaturePushFragment;
import com.elrelio.android.ui.fragment.block.phone.BlockFormerContactsFragment;
import com.elrelio.android.ui.fragment.block.phone.BlockJobSearchFragment;
import com.elrelio.android.ui.fragment.block.phone.BlockPremiumFragment;
import com.elrelio.android.ui.fragment.block.phone.BlockRecentContactsFragment;
import com.elrelio.android.ui.fragment.block.phone.BlockSkillSuggestionFragment;
import com.elrelio.android.ui.fragment.block.phone.BlockSmartNewsLimitedFragment;
import com.elrelio.android.ui.fragment.block.phone.BlockSuggestedAppFragment;
import com.elrelio.android.ui.fragment.block.phone.BlockSuggestedVideoFragment;
import com.elrelio.android.ui.fragment.block.phone.CYMWSliderFragment;
import com.elrelio.android.ui.fragment.block.phone.CareerUpdateSliderFragment;
import com.elrelio.android.ui.fragment.block.phone.HiringCompanySliderFragment;
import com.elrelio.android.ui.fragment.block.phone.JYMWSliderFragment;
import com.elrelio.android.ui.fragment.block.phone.NewConnectionsSliderFragment;
import com.elrelio.android.ui.fragment.block.phone.OtherUpdateSliderFragment;
import com.elrelio.android.ui.fragment.block.phone.PYMKSliderFragment;
import com.elrelio.android.ui.view.LoadingHeaderBar;
import com.elrelio.android.util.GeneralDataUtils;
import com.elrelio.android.util.LaunchScreens;
import com.elrelio.android.util.analytics.EventLoggerElrelio;
import com.elrelio.core.bean.CountTypeBean;
import com.elrelio.core.bean.DashBoardBean;
import com.elrelio.core.bean.FeaturePushBean;
import com.elrelio.core.bean.request.f2f.DashboardFaceToFaceBean;
import com.elrelio.core.bean.request.f2f.FaceToFaceBean;
import com.elrelio.core.data.ActionBarManager;
import com.elrelio.core.data.ContentManager;
import com.elrelio.core.data.DBManager;
import com.elrelio.core.data.LocationManager;
import com.elrelio.core.data.SettingsManager;
import com.elrelio.core.event.ChangeItemSliderEvent;
import com.elrelio.core.event.ShowInterstitialAdsEvent;
import com.elrelio.core.util.BusProvider;
import com.elrelio.core.util.Constants;
import com.elrelio.core.util.FontLoader;
import com.elrelio.core.util.common.DateUtils;
import com.elrelio.core.util.common.LocaleUtils;
import com.elrelio.core.util.common.StringUtils;
import com.elrelio.core.util.common.VLog;

import java.util.Date;
import java.util.Random;

/**
 * Handles clicks on the profile header and on the loading header bar, and receives dashboard load
 * progress from DashBoardRequestManager through the callback interface.
 */
public class HomeFragment extends Fragment implements View.OnClickListener,
        DashBoardRequestManager.DashBoardRequestCallback {

    /**
     * Tags for the child fragments. onActivityCreated finds fragments again by these tags after
     * recreation, so the set* methods call setData on them instead of adding a second copy.
     */
    public static final String TAG_PYMK = "tag_pymk";
    public static final String TAG_CAREER_UPDATE= "tag_careerUpdateSlider";
    public static final String TAG_NEW_CONNECTIONS = "tag_newConnectionsSlider";
    public static final String TAG_HIRING_COMPANY = "tag_hiringCompanySlider";
    public static final String TAG_JYMW = "tag_jymw";
    public static final String TAG_BLOCK_PREMIUM = "tag_blockPremium";
    public static final String TAG_SUGGESTED_APP = "tag_blockSuggestedApp";
    public static final String TAG_SUGGESTED_VIDEO = "tag_blockSuggestedVideo";
    public static final String TAG_CYMK = "tag_cymk";
    public static final String TAG_BLOCK_SKILL_SUGGESTION = "tag_blockSkillSuggestion";
    public static final String TAG_BLOCK_F2F_REGISTERED = "tag_blockf2fregistered";
    public static final String TAG_BLOCK_F2F_SUGGESTION = "tag_blockf2fsuggestion";
    public static final String TAG_BLOCK_F2F_DISCOVERY = "tag_blockf2fdiscovery";
    public static final String TAG_JOB_SEARCH = "tag_blockJobSearch";
    public static final String TAG_COUNTER_VISITS = "tag_counter_visits";
    public static final String TAG_COUNTER_PENDING = "tag_counter_pending";
    public static final String TAG_COUNTER_MSG = "tag_counter_msg";
    public static final String TAG_BLOCK_FORMER_CONTACTS = "tag_blockFormerContacts";
    public static final String TAG_BLOCK_RECENT_CONTACTS = "tag_blockRecentContacts";
    public static final String TAG_BLOCK_FUNFACT = "tag_blockFunFact";
    public static final String TAG_FEATURE_PUSH = "tag_feature_push";
    public static final String TAG_BLOCK_SMARTNEWS = "tag_blockSmartNews";
    public static final String TAG_OTHER_UPDATE = "tag_other_update";
    /**
     * Page name logged in onActivityCreated and passed as "extra_context" to the activities opened
     * from the menu.
     */
    private static String ANALYTICS_CONTEXT = "dashboard";
    /**
     * Bundle keys for the getVisibility() value of each container, written in onSaveInstanceState
     * and read back in onCreateView with VISIBLE as the default when a key is absent.
     */
    public static final String TAG_CAREER_UPDATE_VISIBLE = "tag_careerUpdateSlider_visible";
    public static final String TAG_CYMK_VISIBLE = "tag_cymk_visible";
    public static final String TAG_SUGGESTED_APP_VISIBLE = "tag_blockSuggestedApp_visible";
    public static final String TAG_SUGGESTED_VIDEO_VISIBLE = "tag_blockSuggestedVIdeo_visible";
    public static final String TAG_JYMW_VISIBLE = "tag_jymw_visible";
    public static final String TAG_HIRING_COMPANY_VISIBLE = "tag_hiringCompanySlider_visible";
    public static final String TAG_FEATURE_PUSH_VISIBLE = "tag_feature_push_visible";
    public static final String TAG_NEW_CONNECTIONS_VISIBLE = "tag_newConnectionsSlider_visible";
    public static final String TAG_BLOCK_SMARTNEWS_VISIBLE = "tag_blockSmartNews_visible";
    public static final String TAG_BLOCK_FORMER_CONTACTS_VISIBLE = "tag_blockFormerContacts_visible";
    public static final String TAG_OTHER_UPDATE_VISIBLE = "tag_other_update_visible";
    /**
     * Bundle keys for the view ids of the slots that the news blocks occupy; they are needed
     * because orderNewsBlock can put each block into a different fragment_order slot on every
     * build.
     */
    public static final String ID_NEWSFEED_VIEW = "id_newsfeed_view";
    public static final String ID_CAREER_UPDATE_VIEW = "id_career_update_view";
    public static final String ID_SMARTNEWS_VIEW = "id_smartnews_view";
    /**
     * Bundle keys for the LoadingHeaderBar state, its visibility and the ScrollView offset.
     */
    public static final String LOADING_STATE = "loading_state";
    public static final String HEADER_VISIBILITY = "header_visibility";
    public static final String SCROLLED_POSITION = "scroll_position";

    /**
     * The host activity, assigned in onActivityCreated. Code that can run earlier, such as
     * onCreateOptionsMenu, checks it for null before use.
     */
    private Context context;

    private View root;
    private ScrollView scrollView;
    private LoadingHeaderBar loadingHeaderBar;

    /**
     * loadingView covers the very first dashboard load, loadingViewGrey covers later fresh
     * creations, and onGetCacheFinished hides both; loadingFragmentCommit is hidden once the news
     * blocks are committed.
     */
    private View loadingView;
    private View loadingViewGrey;
    private View loadingFragmentCommit;
    private View profileLayout;
    private TextView nameTextView;
    private TextView welcomeTextView;
    private TextView welcomeTutorialTextView;

    private FrameLayout cymwView;
    private FrameLayout jymwView;
    private FrameLayout hiringCompanyView;
    private FrameLayout formerContactsView;
    /**
     * smartView, careerUpdateView and otherNetworkUpdateView are not looked up from fixed ids.
     * Each points at one of the fragment_order_1..3 slots, assigned in orderNewsBlock or restored
     * from a saved id, and stays null until then.
     */
    private FrameLayout smartView;
    private FrameLayout careerUpdateView;
    private FrameLayout otherNetworkUpdateView;
    private FrameLayout newConnectionsView;
    private FrameLayout featurePushView;
    private FrameLayout suggestedAppView1;
    private FrameLayout suggestVideoView1;

    /**
     * The "extra_context" extra of the launching intent; onShowInterstitialAdsEvent loads an ad
     * only while it is null.
     */
    private String analyticsPrevContext;

    private View tutorialDashboardView;

    private SwipeRefreshLayout swipeLayout;

    /**
     * Latest bean read from DashBoardRequestManager. The set* and order methods dereference it
     * without checks, and they are reached only after a non-null test in onGetCacheFinished or
     * onActivityCreated.
     */
    private DashBoardBean dashBoardBean;
    /**
     * Kept in a field so the Runnable posted in onActivityCreated can read the restored offset.
     */
    private int scrolledPosition;

    /**
     * Built by createTutorialAnimation, which must run before the tutorial overlay starts either
     * of them.
     */
    private AlphaAnimation fadeInAnimation;
    private AlphaAnimation fadeOutAnimation;

    // fragments for slider
    private PYMKSliderFragment pymkSliderFragment;
    /**
     * For every child fragment field, null means "not added yet". The set* methods add a new
     * fragment when the field is null and push fresh data into the existing one otherwise.
     */
    private JYMWSliderFragment jymwSliderFragment;
    private CYMWSliderFragment cymwSliderFragment;
    private NewConnectionsSliderFragment newConnectionsSliderFragment;
    private HiringCompanySliderFragment hiringCompanySliderFragment;
    private BlockSuggestedAppFragment blockSuggestedAppFragment;
    private BlockSuggestedVideoFragment blockSuggestedVideoFragment;

    // fragments for blocks
    private BlockPremiumFragment blockPremiumFragment;
    private BlockSkillSuggestionFragment blockSkillSuggestionFragment;

    private BlockF2FRegisteredFragment blockF2FRegisteredFragment;
    private BlockF2FSuggestionFragment blockF2FSuggestionFragment;
    private BlockF2FDiscoveryFragment blockF2FDiscoveryFragment;

    private BlockJobSearchFragment blockJobSearchFragment;
    private BlockCounterVisitsFragment blockCounterVisitsFragment;
    private BlockCounterPendingFragment blockCounterPendingFragment;
    private BlockCounterMsgFragment blockCounterMsgFragment;
    private BlockFormerContactsFragment blockFormerContactsFragment;
    private BlockRecentContactsFragment blockRecentContactsFragment;
    private BlockFeaturePushFragment blockFeaturePushFragment;

    /**
     * Created on the UI thread in onShowInterstitialAdsEvent and released in onDestroy.
     */
    private SASInterstitialView mInterstitialView;

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Each value is written only if its view exists. All of them are null before onCreateView,
        // and the three news slot fields stay null until orderNewsBlock has run.
        if (scrollView != null) {
            outState.putInt(SCROLLED_POSITION, scrollView.getScrollY());
        }

        if (loadingHeaderBar != null) {
            outState.putSerializable(LOADING_STATE, loadingHeaderBar.getLoadingState());
            outState.putInt(HEADER_VISIBILITY, loadingHeaderBar.getVisibility());
        }

        // The slot id is saved so onCreateView can point each news field back at the same slot
        // after recreation. For example, if career updates sat in fragment_order_2, that id is
        // what gets restored.
        if (careerUpdateView != null) {
            outState.putInt(ID_CAREER_UPDATE_VIEW, careerUpdateView.getId());
        }
        if (otherNetworkUpdateView != null) {
            outState.putInt(ID_NEWSFEED_VIEW, otherNetworkUpdateView.getId());
        }
        if (smartView != null) {
            outState.putInt(ID_SMARTNEWS_VIEW, smartView.getId());
        }

        if (careerUpdateView != null) {
            outState.putInt(TAG_CAREER_UPDATE_VISIBLE, careerUpdateView.getVisibility());
        }
        if (cymwView != null) {
            outState.putInt(TAG_CYMK_VISIBLE, cymwView.getVisibility());
        }
        if (smartView != null) {
            outState.putInt(TAG_BLOCK_SMARTNEWS_VISIBLE, smartView.getVisibility());
        }
        if (jymwView != null) {
            outState.putInt(TAG_JYMW_VISIBLE, jymwView.getVisibility());
        }
        if (hiringCompanyView != null) {
            outState.putInt(TAG_HIRING_COMPANY_VISIBLE, hiringCompanyView.getVisibility());
        }
        if (formerContactsView != null) {
            outState.putInt(TAG_BLOCK_FORMER_CONTACTS_VISIBLE, formerContactsView.getVisibility());
        }
        if (otherNetworkUpdateView != null) {
            outState.putInt(TAG_OTHER_UPDATE_VISIBLE, otherNetworkUpdateView.getVisibility());
        }
        if (newConnectionsView != null) {
            outState.putInt(TAG_NEW_CONNECTIONS_VISIBLE, newConnectionsView.getVisibility());
        }
        if (featurePushView != null) {
            outState.putInt(TAG_FEATURE_PUSH_VISIBLE, featurePushView.getVisibility());
        }
        if (suggestedAppView1 != null) {
            outState.putInt(TAG_SUGGESTED_APP_VISIBLE, suggestedAppView1.getVisibility());
        }
        if (suggestVideoView1 != null) {
            outState.putInt(TAG_SUGGESTED_VIDEO_VISIBLE, suggestVideoView1.getVisibility());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Without this flag the framework would not call onCreateOptionsMenu or
        // onOptionsItemSelected for this fragment.
        setHasOptionsMenu(true);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Location updates are started here and stopped in onStop, so they run only while the
        // fragment is visible. context is already set, because onActivityCreated precedes onStart.
        LocationManager.getInstance(context).onStartImmediate();
    }

    @Override
    public void onStop() {
        super.onStop();
        LocationManager.getInstance(context).onStop();
        // Detaching the callback stops the request manager from calling into a stopped fragment;
        // onResume attaches it again.
        DashBoardRequestManager.getInstance(context).removeDashBoardRequestCallback();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The slot containers below have fixed ids in this layout; the news slots are resolved
        // later by orderNewsBlock.
        root = inflater.inflate(R.layout.fragment_dashboard_home, null, false);

        loadingHeaderBar = (LoadingHeaderBar)root.findViewById(R.id.loadingHeaderBar);
        // onClick dispatches taps on this bar according to its current LoadingState.
        loadingHeaderBar.setOnClickListener(this);

        scrollView = (ScrollView) root.findViewById(R.id.dashboard_scroll_view);
        loadingView = root.findViewById(R.id.loading_dashboard);
        loadingFragmentCommit = root.findViewById(R.id.loading_fragment_commit);

        profileLayout = root.findViewById(R.id.profile_layout);
        profileLayout.setOnClickListener(this);
        nameTextView = (TextView)root.findViewById(R.id.name_textView);
        welcomeTextView = (TextView)root.findViewById(R.id.welcome_textView);
        welcomeTutorialTextView = (TextView)root.findViewById(R.id.tuto_welcome);
        cymwView = (FrameLayout) root.findViewById(R.id.fragment_cymw);
        jymwView = (FrameLayout) root.findViewById(R.id.fragment_jymw);
        hiringCompanyView = (FrameLayout) root.findViewById(R.id.fragment_hiring_company);
        formerContactsView = (FrameLayout) root.findViewById(R.id.fragment_former_contacts);
        newConnectionsView = (FrameLayout) root.findViewById(R.id.fragment_new_connections);
        featurePushView = (FrameLayout) root.findViewById(R.id.fragment_feature_push);

        loadingViewGrey = root.findViewById(R.id.loading_dashboard_grey);
        tutorialDashboardView = root.findViewById(R.id.tutorial_dashboard_view);
        newConnectionsView = (FrameLayout) root.findViewById(R.id.fragment_new_connections);
        swipeLayout = (SwipeRefreshLayout) root.findViewById(R.id.swipe_container);

        suggestedAppView1 = (FrameLayout) root.findViewById(R.id.fragment_suggested_app_position_1);
        suggestVideoView1 = (FrameLayout) root.findViewById(R.id.fragment_suggested_video_position_1);

        // Restore the saved view state after recreation
        if(savedInstanceState != null) {
            careerUpdateView = (FrameLayout) root.findViewById(savedInstanceState.getInt(ID_CAREER_UPDATE_VIEW));
            smartView = (FrameLayout) root.findViewById(savedInstanceState.getInt(ID_SMARTNEWS_VIEW));
            otherNetworkUpdateView = (FrameLayout) root.findViewById(savedInstanceState.getInt(ID_NEWSFEED_VIEW));

            if (careerUpdateView != null) {
                careerUpdateView.setVisibility(savedInstanceState.getInt(TAG_CAREER_UPDATE_VISIBLE, View.VISIBLE));
            }
            cymwView.setVisibility(savedInstanceState.getInt(TAG_CYMK_VISIBLE, View.VISIBLE));
            if (smartView != null) {
                smartView.setVisibility(savedInstanceState.getInt(TAG_BLOCK_SMARTNEWS_VISIBLE, View.VISIBLE));
            }
            jymwView.setVisibility(savedInstanceState.getInt(TAG_JYMW_VISIBLE, View.VISIBLE));
            hiringCompanyView.setVisibility(savedInstanceState.getInt(TAG_HIRING_COMPANY_VISIBLE, View.VISIBLE));
            formerContactsView.setVisibility(savedInstanceState.getInt(TAG_BLOCK_FORMER_CONTACTS_VISIBLE, View.VISIBLE));
            if (otherNetworkUpdateView != null) {
                otherNetworkUpdateView.setVisibility(savedInstanceState.getInt(TAG_OTHER_UPDATE_VISIBLE, View.VISIBLE));
            }
            newConnectionsView.setVisibility(savedInstanceState.getInt(TAG_NEW_CONNECTIONS_VISIBLE, View.VISIBLE));
            featurePushView.setVisibility(savedInstanceState.getInt(TAG_FEATURE_PUSH_VISIBLE, View.VISIBLE));
            suggestedAppView1.setVisibility(savedInstanceState.getInt(TAG_SUGGESTED_APP_VISIBLE, View.VISIBLE));
            suggestVideoView1.setVisibility(savedInstanceState.getInt(TAG_SUGGESTED_VIDEO_VISIBLE, View.VISIBLE));
        }

        return root;
    }

    /**
     * Picks one of two vertical orders with a coin flip. On true: PYMK below feature push, then
     * fragment_order_1 below PYMK. On false: fragment_order_1 below feature push, then PYMK below
     * it. addRule overwrites the existing BELOW rule of each params object, so repeated calls do
     * not pile up rules. A NullPointerException from a missing container is caught and the layout
     * is left as it was.
     */
    private void orderPYMKBlock(View root) {
        try {
            boolean orderBool = new Random().nextBoolean();
            if (orderBool) {
                // PYMK under feature push
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) root
                        .findViewById(R.id.fragment_pymk).getLayoutParams();
                params.addRule(RelativeLayout.BELOW, R.id.fragment_feature_push);
                RelativeLayout.LayoutParams paramsPYMK = (RelativeLayout.LayoutParams) root
                        .findViewById(R.id.fragment_order_1).getLayoutParams();
                paramsPYMK.addRule(RelativeLayout.BELOW, R.id.fragment_pymk);
            } else {
                // PYMK under the first news block
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) root
                        .findViewById(R.id.fragment_order_1).getLayoutParams();
                params.addRule(RelativeLayout.BELOW, R.id.fragment_feature_push);
                RelativeLayout.LayoutParams paramsFunBox = (RelativeLayout.LayoutParams) root
                        .findViewById(R.id.fragment_pymk).getLayoutParams();
                paramsFunBox.addRule(RelativeLayout.BELOW, R.id.fragment_order_1);
            }
        } catch (NullPointerException e) {

        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must be assigned first, since every manager lookup below uses it.
        context = getActivity();
        // Rebuilds the menu now that context is set; onCreateOptionsMenu skips inflating while it
        // is null.
        getActivity().supportInvalidateOptionsMenu();
        analyticsPrevContext = getActivity().getIntent().getStringExtra("extra_context");
        EventLoggerElrelio.onPageEvent(context, ANALYTICS_CONTEXT);

        SettingsManager.getInstance(context).setEnableToolTip(false);
        // On recreation the child fragments survive inside the child fragment manager. Reattaching
        // the fields by tag makes later set* calls update those fragments instead of adding
        // duplicates into the same containers.
        if (savedInstanceState != null) {
            scrolledPosition = savedInstanceState.getInt(SCROLLED_POSITION);
            loadingHeaderBar.setLoadingState((LoadingHeaderBar.LoadingState) savedInstanceState.getSerializable(LOADING_STATE));

            jymwSliderFragment = (JYMWSliderFragment) getChildFragmentManager().findFragmentByTag(TAG_JYMW);
            pymkSliderFragment = (PYMKSliderFragment) getChildFragmentManager().findFragmentByTag(TAG_PYMK);
            cymwSliderFragment = (CYMWSliderFragment) getChildFragmentManager().findFragmentByTag(TAG_CYMK);
            blockFormerContactsFragment = (BlockFormerContactsFragment) getChildFragmentManager().findFragmentByTag(TAG_BLOCK_FORMER_CONTACTS);
            blockF2FDiscoveryFragment = (BlockF2FDiscoveryFragment) getChildFragmentManager().findFragmentByTag(TAG_BLOCK_F2F_DISCOVERY);
            blockF2FSuggestionFragment = (BlockF2FSuggestionFragment) getChildFragmentManager().findFragmentByTag(TAG_BLOCK_F2F_SUGGESTION);
            blockF2FRegisteredFragment = (BlockF2FRegisteredFragment) getChildFragmentManager().findFragmentByTag(TAG_BLOCK_F2F_REGISTERED);
            blockRecentContactsFragment = (BlockRecentContactsFragment) getChildFragmentManager().findFragmentByTag(TAG_BLOCK_RECENT_CONTACTS);
            blockSkillSuggestionFragment = (BlockSkillSuggestionFragment) getChildFragmentManager().findFragmentByTag(TAG_BLOCK_SKILL_SUGGESTION);
            blockJobSearchFragment = (BlockJobSearchFragment) getChildFragmentManager().findFragmentByTag(TAG_JOB_SEARCH);
            hiringCompanySliderFragment = (HiringCompanySliderFragment) getChildFragmentManager().findFragmentByTag(TAG_HIRING_COMPANY);
            blockPremiumFragment = (BlockPremiumFragment) getChildFragmentManager().findFragmentByTag(TAG_BLOCK_PREMIUM);
            blockSuggestedAppFragment = (BlockSuggestedAppFragment) getChildFragmentManager().findFragmentByTag(TAG_SUGGESTED_APP);
            blockCounterVisitsFragment = (BlockCounterVisitsFragment) getChildFragmentManager().findFragmentByTag(TAG_COUNTER_VISITS);
            blockCounterPendingFragment = (BlockCounterPendingFragment) getChildFragmentManager().findFragmentByTag(TAG_COUNTER_PENDING);
            blockCounterMsgFragment = (BlockCounterMsgFragment) getChildFragmentManager().findFragmentByTag(TAG_COUNTER_MSG);
            newConnectionsSliderFragment = (NewConnectionsSliderFragment) getChildFragmentManager().findFragmentByTag(TAG_NEW_CONNECTIONS);
            blockFeaturePushFragment = (BlockFeaturePushFragment) getChildFragmentManager().findFragmentByTag(TAG_FEATURE_PUSH);

            // Restores the header bar visibility that onSaveInstanceState stored from
            // getVisibility().
            loadingHeaderBar.animateVisibility(savedInstanceState.getInt(HEADER_VISIBILITY));
            // Posting defers the scroll until the view has been laid out and the content height is
            // known. The Runnable reads scrolledPosition set just above.
            scrollView.post(new Runnable() {
                @Override
                public void run() {
                    scrollView.scrollTo(0, scrolledPosition);
                }
            });
        }
        // Must precede the tutorial block, which starts fadeInAnimation and fadeOutAnimation.
        createTutorialAnimation();

        setProfileHeader();

        // The overlay consumes every touch. The first touch fades it out and clears the setting so
        // it is not shown again, and it bounces the menu drawer when that setting is on and the
        // fragment is still attached.
        if(SettingsManager.getInstance(context).isShowTutorial()) {
            tutorialDashboardView.startAnimation(fadeInAnimation);
            tutorialDashboardView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    tutorialDashboardView.startAnimation(fadeOutAnimation);
                    SettingsManager.getInstance(context).setShowTutorial(false);

                    if (getActivity() != null) {
                        if (SettingsManager.getInstance(context).isShowMenuBounce()) {
                            ((BaseActivity)getActivity()).menuDrawerbounce();
                        }
                    }
                    return true;
                }
            });



        }

        // A pull starts retryDashBoard. The spinner is stopped by onRequestEnded or
        // onGetCacheFinished, which both call setRefreshing(false).
        if (swipeLayout != null) {
            swipeLayout.setColorSchemeResources(R.color.dashboard_loading_1, R.color.dashboard_loading_2,
                    R.color.caribbean, R.color.dashboard_loading_4);
            swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    swipeLayout.setRefreshing(true);
                    DashBoardRequestManager.getInstance(context).retryDashBoard();
                }
            });
        }

        // This can be null before any dashboard has been loaded in this process.
        dashBoardBean = DashBoardRequestManager.getInstance(context).getDashBoardBean();

        // The full loading view is shown only on the first dashboard load ever. Otherwise the grey
        // variant is shown on a fresh creation, and neither is shown on recreation, where the
        // content is restored.
        if (SettingsManager.getInstance(context).isFirstLoadingDashboard()) {
            loadingView.setVisibility(View.VISIBLE);
            loadingViewGrey.setVisibility(View.GONE);
        } else {
            if (savedInstanceState == null) {
                loadingViewGrey.setVisibility(View.VISIBLE);
            } else {
                loadingViewGrey.setVisibility(View.GONE);
            }
            loadingView.setVisibility(View.GONE);
        }

        // On a fresh creation, an in-memory bean is rendered at once through
        // onGetCacheFinished(false). Otherwise the cached dashboard is requested, and the result
        // is expected back through the callback methods. Either way the header bar starts hidden.
        if (savedInstanceState == null) {
            if (dashBoardBean != null) {
                onGetCacheFinished(false);
            } else {
                DashBoardRequestManager.getInstance(context).getCachedDashboard(true);
            }
            loadingHeaderBar.setVisibility(View.GONE);
        } else {
            // After recreation only the missing groups are rebuilt. The news blocks are rebuilt
            // when no fragment carries TAG_OTHER_UPDATE, and the remaining blocks when no PYMK
            // fragment was found. The 310 and 400 ms delays are the same as in
            // createDashboardBlockFragments.
            if (dashBoardBean != null && getChildFragmentManager().findFragmentByTag(TAG_OTHER_UPDATE) == null) {
                createNewsBlockWithDalay(310);
            }
            if (dashBoardBean != null && pymkSliderFragment == null) {
                createOtherBlockWithDalay(400);
            }
        }

        // The address book service is started on every onActivityCreated.
        context.startService(new Intent(context, AddressbookService.class));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both buses are registered here and unregistered in onDestroy, so the @Subscribe methods
        // receive events while resumed and afterwards until destruction.
        BusProvider.getInstanceThreadEnforcer().register(this);
        BusProvider.getInstance().register(this);
        ActionBarManager.getInstance(context).setTitle(context.getString(R.string.titlebar_dashboard));

        // The callback is attached before startDashBoard, so the onRequestStarted and
        // onRequestEnded calls from this request reach this fragment.
        DashBoardRequestManager.getInstance(context).setDashBoardRequestCallback(this);
        // A network refresh runs only when the request manager reports that its interval has
        // elapsed. The header bar is shown to display its progress, and profile details are
        // requested at the same time.
        if (DashBoardRequestManager.getInstance(context).isOverInterval()) {
            loadingHeaderBar.setVisibility(View.VISIBLE);
            DashBoardRequestManager.getInstance(context).startDashBoard();
            GeneralDataUtils.requestProfileDetails(context);
        }
        ActionBarManager.getInstance(context).updateMenuNotification(getActivity());
    }

    @Subscribe
    public void onCloseFeaturePushEvent(FeaturePushCloseEvent event) {
        // The push is logged with its id and deleted from the database before the container is
        // animated away.
        EventLoggerElrelio.onActionEvent(context, "exited_" + event.getFeaturePushBean().getId());
        DBManager.getInstance(context).deleteFeaturePush(event.getFeaturePushBean().getId());
        Animation disappearAnim = AnimationUtils.loadAnimation(context, R.anim.scale_fade_out);
        disappearAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                featurePushView.setVisibility(View.GONE);
            }
        });
        featurePushView.startAnimation(disappearAnim);
    }

    @Subscribe
    public void onShowInterstitialAdsEvent(ShowInterstitialAdsEvent event) {
        // Ads are loaded only when the activity was opened without an "extra_context" extra.
        if (analyticsPrevContext == null) {
            if (Constants.VERSION != 0) {
                // Active debug mode
                SASAdView.enableLogging();
            }

            // The ad view is created on the UI thread. getActivity is checked again inside because
            // the fragment may have detached before the Runnable runs.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (getActivity() != null) {
                        mInterstitialView = new SASInterstitialView(getActivity());
                        mInterstitialView.loadAd(0, "YOUR_PAGE_ID", 0, true,
                                "lang=" + LocaleUtils.getLanguageCode(getActivity()));
                    }
                }
            });


        }
    }

    @Subscribe
    public void onChangeSwipeRefresh(ViewPagerActiveEvent event) {
        if (swipeLayout != null) {
            swipeLayout.setEnabled(event.isActive());
            scrollView.requestDisallowInterceptTouchEvent(!event.isActive());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Otto throws IllegalArgumentException when unregistering an object that was never
        // registered, for example when the fragment is destroyed without having reached onResume;
        // the exception is caught and ignored.
        try {
            BusProvider.getInstanceThreadEnforcer().unregister(this);
            BusProvider.getInstance().unregister(this);
        } catch (IllegalArgumentException e) {

        }


        if (mInterstitialView != null) {
            mInterstitialView.onDestroy();
        }

    }

    /**
     * Each height follows the block, not the slot. If career updates landed in fragment_order_3,
     * that slot gets dashboard_height_career_update. It must run after orderNewsBlock assigns the
     * three fields, or it dereferences null.
     */
    private void reSetNewsHeight() {
        smartView.getLayoutParams().height = context.getResources()
                .getDimensionPixelSize(R.dimen.dashboard_height_smartnews);
        otherNetworkUpdateView.getLayoutParams().height = context.getResources()
                .getDimensionPixelSize(R.dimen.dashboard_height_newsfeed);
        careerUpdateView.getLayoutParams().height = context.getResources()
                .getDimensionPixelSize(R.dimen.dashboard_height_career_update);
    }

    private void orderNewsBlock() {

        // Each date is in epoch milliseconds and stays 0 when its list is empty or the first
        // item's date does not parse, so a block without data sorts as oldest.
        long dateCareerUpdate = 0;
        if (!dashBoardBean.getCareerUpdates().isEmpty()) {
            Date lastCareerUpdate = DateUtils.getInstance().parseAPIDate(dashBoardBean.getCareerUpdates().get(0).getLastUpdate());
            if (lastCareerUpdate != null) {
                dateCareerUpdate = lastCareerUpdate.getTime();
            }
        }

        long dateNewsFeed = 0;
        if (!dashBoardBean.getOtherNetworkUpdate().isEmpty()) {
            Date lastNewsFeedUpdate = DateUtils.getInstance().parseAPIDate(dashBoardBean.getOtherNetworkUpdate().get(0).getLastUpdate());
            if (lastNewsFeedUpdate != null) {
                dateNewsFeed = lastNewsFeedUpdate.getTime();
            }
        }


        long dateSmartNews = 0;
        // If the first article has an empty updated time, the second one is tried when the list
        // has more than one item. When neither gives a date, dateSmartNews stays 0.
        if (!dashBoardBean.getSmartnews().isEmpty()
                && (!StringUtils.isEmpty(dashBoardBean.getSmartnews().get(0).getArticleBean().getUpdatedTime()))) {
            // As with the career and feed dates, an updated time that is present but does not
            // parse leaves the date at 0.
            Date lastSmartNewsUpdate = DateUtils.getInstance()
                    .parseAPIDate(dashBoardBean.getSmartnews().get(0).getArticleBean().getUpdatedTime());
            if (lastSmartNewsUpdate != null) {
                dateSmartNews = lastSmartNewsUpdate.getTime();
            }
        } else if (dashBoardBean.getSmartnews().size() > 1
                && !StringUtils.isEmpty(dashBoardBean.getSmartnews().get(1).getArticleBean().getUpdatedTime())) {
            Date lastSmartNewsUpdate = DateUtils.getInstance()
                    .parseAPIDate(dashBoardBean.getSmartnews().get(1).getArticleBean().getUpdatedTime());
            if (lastSmartNewsUpdate != null) {
                dateSmartNews = lastSmartNewsUpdate.getTime();
            }
        }

        // All three news fragments go into one transaction. replace swaps out whatever fragment
        // occupied each slot in an earlier build.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();

        CareerUpdateSliderFragment careerUpdateSliderFragment = CareerUpdateSliderFragment.newInstance(dashBoardBean.getCareerUpdates());
        BlockSmartNewsLimitedFragment blockSmartNewsLimitedFragment = BlockSmartNewsLimitedFragment.newInstance(dashBoardBean.getSmartnews());
        OtherUpdateSliderFragment otherUpdateSliderFragment = OtherUpdateSliderFragment.newInstance(dashBoardBean.getOtherNetworkUpdate());

        // Career updates take the first slot when their date passes the five-day check
        if (DateUtils.getInstance().isExpiredInFiveDays(dateCareerUpdate)) {
            careerUpdateView = (FrameLayout) root.findViewById(R.id.fragment_order_1);
            transaction.replace(R.id.fragment_order_1, careerUpdateSliderFragment, TAG_CAREER_UPDATE);
            // Strict comparison: when the feed and smart news dates are equal, smart news takes
            // slot 2 and the feed takes slot 3.
            if (dateNewsFeed > dateSmartNews) {
                otherNetworkUpdateView = (FrameLayout) root.findViewById(R.id.fragment_order_2);
                smartView = (FrameLayout) root.findViewById(R.id.fragment_order_3);
                transaction.replace(R.id.fragment_order_3, blockSmartNewsLimitedFragment, TAG_BLOCK_SMARTNEWS);
                transaction.replace(R.id.fragment_order_2, otherUpdateSliderFragment, TAG_OTHER_UPDATE);
            } else {
                otherNetworkUpdateView = (FrameLayout) root.findViewById(R.id.fragment_order_3);
                smartView = (FrameLayout) root.findViewById(R.id.fragment_order_2);
                transaction.replace(R.id.fragment_order_2, blockSmartNewsLimitedFragment, TAG_BLOCK_SMARTNEWS);
                transaction.replace(R.id.fragment_order_3, otherUpdateSliderFragment, TAG_OTHER_UPDATE);
            }
        } else {
            // The six branches cover every ordering of the three dates, and ties go to the first
            // matching branch. With all three at 0 the order is CU, NF, SN. With CU=100, NF=300
            // and SN=200, the first four tests fail and NF >= SN >= CU puts NF in slot 1, SN in
            // slot 2 and CU in slot 3.
            if (dateCareerUpdate >= dateNewsFeed && dateNewsFeed >= dateSmartNews) {
                // CU -> NF -> SN
                careerUpdateView = (FrameLayout) root.findViewById(R.id.fragment_order_1);
                transaction.replace(R.id.fragment_order_1, careerUpdateSliderFragment, TAG_CAREER_UPDATE);
                otherNetworkUpdateView = (FrameLayout) root.findViewById(R.id.fragment_order_2);
                transaction.replace(R.id.fragment_order_2, otherUpdateSliderFragment, TAG_OTHER_UPDATE);
                smartView = (FrameLayout) root.findViewById(R.id.fragment_order_3);
                transaction.replace(R.id.fragment_order_3, blockSmartNewsLimitedFragment, TAG_BLOCK_SMARTNEWS);
            } else if (dateCareerUpdate >= dateSmartNews && dateSmartNews >= dateNewsFeed) {
                // CU -> SN -> NF
                careerUpdateView = (FrameLayout) root.findViewById(R.id.fragment_order_1);
                transaction.replace(R.id.fragment_order_1, careerUpdateSliderFragment, TAG_CAREER_UPDATE);
                otherNetworkUpdateView = (FrameLayout) root.findViewById(R.id.fragment_order_3);
                transaction.replace(R.id.fragment_order_3, otherUpdateSliderFragment, TAG_OTHER_UPDATE);
                smartView = (FrameLayout) root.findViewById(R.id.fragment_order_2);
                transaction.replace(R.id.fragment_order_2, blockSmartNewsLimitedFragment, TAG_BLOCK_SMARTNEWS);
            } else if (dateNewsFeed >= dateCareerUpdate && dateCareerUpdate >= dateSmartNews) {
                // NF -> CU -> SN
                careerUpdateView = (FrameLayout) root.findViewById(R.id.fragment_order_2);
                transaction.replace(R.id.fragment_order_2, careerUpdateSliderFragment, TAG_CAREER_UPDATE);
                otherNetworkUpdateView = (FrameLayout) root.findViewById(R.id.fragment_order_1);
                transaction.replace(R.id.fragment_order_1, otherUpdateSliderFragment, TAG_OTHER_UPDATE);
                smartView = (FrameLayout) root.findViewById(R.id.fragment_order_3);
                transaction.replace(R.id.fragment_order_3, blockSmartNewsLimitedFragment, TAG_BLOCK_SMARTNEWS);
            } else if (dateNewsFeed >= dateSmartNews && dateSmartNews >= dateCareerUpdate) {
                // NF -> SN -> CU
                careerUpdateView = (FrameLayout) root.findViewById(R.id.fragment_order_3);
                transaction.replace(R.id.fragment_order_3, careerUpdateSliderFragment, TAG_CAREER_UPDATE);
                otherNetworkUpdateView = (FrameLayout) root.findViewById(R.id.fragment_order_1);
                transaction.replace(R.id.fragment_order_1, otherUpdateSliderFragment, TAG_OTHER_UPDATE);
                smartView = (FrameLayout) root.findViewById(R.id.fragment_order_2);
                transaction.replace(R.id.fragment_order_2, blockSmartNewsLimitedFragment, TAG_BLOCK_SMARTNEWS);
            } else if (dateSmartNews >= dateNewsFeed && dateNewsFeed >= dateCareerUpdate) {
                // SN -> NF -> CU
                careerUpdateView = (FrameLayout) root.findViewById(R.id.fragment_order_3);
                transaction.replace(R.id.fragment_order_3, careerUpdateSliderFragment, TAG_CAREER_UPDATE);
                otherNetworkUpdateView = (FrameLayout) root.findViewById(R.id.fragment_order_2);
                transaction.replace(R.id.fragment_order_2, otherUpdateSliderFragment, TAG_OTHER_UPDATE);
                smartView = (FrameLayout) root.findViewById(R.id.fragment_order_1);
                transaction.replace(R.id.fragment_order_1, blockSmartNewsLimitedFragment, TAG_BLOCK_SMARTNEWS);
            } else if (dateSmartNews >= dateCareerUpdate && dateCareerUpdate >= dateNewsFeed) {
                // SN -> CU -> NF
                careerUpdateView = (FrameLayout) root.findViewById(R.id.fragment_order_2);
                transaction.replace(R.id.fragment_order_2, careerUpdateSliderFragment, TAG_CAREER_UPDATE);
                otherNetworkUpdateView = (FrameLayout) root.findViewById(R.id.fragment_order_3);
                transaction.replace(R.id.fragment_order_3, otherUpdateSliderFragment, TAG_OTHER_UPDATE);
                smartView = (FrameLayout) root.findViewById(R.id.fragment_order_1);
                transaction.replace(R.id.fragment_order_1, blockSmartNewsLimitedFragment, TAG_BLOCK_SMARTNEWS);
            }
        }

        try {
            // commitAllowingStateLoss lets this run from the delayed Runnable even after
            // onSaveInstanceState. The cost is that this transaction may be missing from the saved
            // state. Any exception from the commit is caught and dropped.
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {

        }

        // Visibility and heights are applied after the fields are reassigned, so each rule hits
        // the slot that now holds that block.
        manageNewsVisibility();

        reSetNewsHeight();
    }

    private void manageNewsVisibility() {
        // An empty list hides the slot holding that block. A non-empty list shows it again,
        // undoing a GONE from an earlier build or from restored state.
        if (dashBoardBean.getOtherNetworkUpdate().isEmpty()) {
            otherNetworkUpdateView.setVisibility(View.GONE);
        } else {
            otherNetworkUpdateView.setVisibility(View.VISIBLE);
        }

        if (dashBoardBean.getCareerUpdates().isEmpty()) {
            careerUpdateView.setVisibility(View.GONE);
        } else {
            careerUpdateView.setVisibility(View.VISIBLE);
        }

        if (dashBoardBean.getSmartnews().isEmpty()) {
            smartView.setVisibility(View.GONE);
        } else {
            smartView.setVisibility(View.VISIBLE);
        }
    }

    private void setAllDashboardData() {
        // Nothing is built while the activity is finishing or detached.
        if (getActivity() != null && !getActivity().isFinishing()) {
            // Order the PYMK slider
            orderPYMKBlock(root);
            createDashboardBlockFragments();

        }
    }

    /**
     * Counters and feature push are committed immediately in one transaction. The news blocks
     * follow 310 ms later and the other blocks 90 ms after that, all measured from this call.
     */
    private void createDashboardBlockFragments() {

        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // commit counter
        updateCounterModules(transaction);
        // Feature push
        setFeaturePushFragment(transaction);
        try {
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {

        }

        // commit order news
        createNewsBlockWithDalay(310);

        // commit others
        createOtherBlockWithDalay(400);
    }

    /**
     * The Runnable runs later and does nothing once the fragment has been detached, as root and
     * the child fragment manager are stale by then.
     */
    private void createNewsBlockWithDalay(int delay) {
        // The Handler binds to the looper of the calling thread, which is the main thread for the
        // lifecycle and callback paths that reach here.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isAdded()) {
                    return;
                }
                // dashBoardBean is read when the Runnable runs, so a newer bean assigned during
                // the delay is the one that gets laid out.
                orderNewsBlock();
                // The commit overlay is cleared only after the news blocks are placed.
                loadingFragmentCommit.setVisibility(View.GONE);
            }
        }, delay);
    }

    /**
     * It is guarded by isAdded like the news Runnable. Every other block is staged into one
     * transaction and committed together, with exceptions from the commit dropped.
     */
    private void createOtherBlockWithDalay(int delay) {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isAdded()) {
                    return;
                }
                FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                // Former colleagues / school mates / Facetoface blocks
                setFormerContactsF2FFragment(transaction);
                setPYMKSliderFragment(transaction);
                setJYMWSliderFragment(transaction);
                setCYMWSliderFragment(transaction);
                setRecentContactsFragment(transaction);
                setSkillSuggestionFragment(transaction);
                // The premium block is always present; only its isPremium flag changes with the
                // stored setting.
                setPremiumFragment(transaction, SettingsManager.getInstance(context).getMeIsPremium());
                setJobSearchFragment(transaction);
                setSuggestedAppSliderFragment(transaction);
                setSuggestedVideoSliderFragment(transaction);
                setNewConnectionsSliderFragment(transaction);
                try {
                    transaction.commitAllowingStateLoss();
                } catch (Exception e) {

                }
            }
        }, delay);
    }

    private void setProfileHeader() {
        // The fonts and the local profile's first name are applied here. onActivityCreated calls
        // this after context is set.
        welcomeTextView.setTypeface(FontLoader.getInstance(context).getMuseoSans500());
        nameTextView.setTypeface(FontLoader.getInstance(context).getMuseoSans500());
        nameTextView.setText(ContentManager.getInstance(context).getLocalMe().getFirstName());
        welcomeTutorialTextView.setTypeface(FontLoader.getInstance(context).getMuseoSans500());
    }

    /**
     * An empty list hides the container and leaves any existing fragment as is. Otherwise the
     * container is shown, and the fragment is added on the first call or given the new list on
     * later calls.
     */
    private void setNewConnectionsSliderFragment(FragmentTransaction transaction) {
        if (dashBoardBean.getNewConnections().isEmpty()) {
            newConnectionsView.setVisibility(View.GONE);
        } else {
            newConnectionsView.setVisibility(View.VISIBLE);
            if (newConnectionsSliderFragment == null) {
                newConnectionsSliderFragment = NewConnectionsSliderFragment.newInstance(dashBoardBean.getNewConnections());
                transaction.add(R.id.fragment_new_connections, newConnectionsSliderFragment, TAG_NEW_CONNECTIONS);
            } else {
                newConnectionsSliderFragment.setData(dashBoardBean.getNewConnections());
            }
        }
    }

    /**
     * Unlike most blocks this uses replace, so any fragment already in the slot is swapped out
     * when the field is null, for example after recreation, where this fragment is not looked up
     * by tag.
     */
    private void setSuggestedAppSliderFragment(FragmentTransaction transaction) {
        if (dashBoardBean.getSuggestedAppBeans().isEmpty()) {
            suggestedAppView1.setVisibility(View.GONE);
        } else {
            suggestedAppView1.setVisibility(View.VISIBLE);
            if (blockSuggestedAppFragment == null) {
                blockSuggestedAppFragment = BlockSuggestedAppFragment.newInstance(dashBoardBean.getSuggestedAppBeans());
                transaction.replace(R.id.fragment_suggested_app_position_1, blockSuggestedAppFragment, TAG_SUGGESTED_APP);
            } else {
                blockSuggestedAppFragment.setData(dashBoardBean.getSuggestedAppBeans());
            }
        }
    }

    private void setSuggestedVideoSliderFragment(FragmentTransaction transaction) {
        if (dashBoardBean.getSuggestedVideoBeans().isEmpty()) {
            suggestVideoView1.setVisibility(View.GONE);
        } else {
            suggestVideoView1.setVisibility(View.VISIBLE);
            if (blockSuggestedVideoFragment == null) {
                blockSuggestedVideoFragment = BlockSuggestedVideoFragment.newInstance(dashBoardBean.getSuggestedVideoBeans());
                transaction.replace(R.id.fragment_suggested_video_position_1, blockSuggestedVideoFragment, TAG_SUGGESTED_VIDEO);
            } else {
                blockSuggestedVideoFragment.setData(dashBoardBean.getSuggestedVideoBeans());
            }
        }
    }
    private void setJYMWSliderFragment(FragmentTransaction transaction) {
        // Job suggestions win over hiring companies. With no jobs, the hiring companies slider is
        // shown if that list is non-empty and both are hidden otherwise. With jobs, the hiring
        // slider is always hidden.
        if (dashBoardBean.getJobsYouMayWant().isEmpty()) {
            if (!dashBoardBean.getHiringCompany().isEmpty()) {
                // No jobs you may want: show the hiring companies slider instead
                hiringCompanyView.setVisibility(View.VISIBLE);
                if (hiringCompanySliderFragment == null) {
                    // The title, icon and analytics name are passed only on creation; later builds
                    // replace the list alone.
                    hiringCompanySliderFragment = HiringCompanySliderFragment.newInstance(dashBoardBean.getHiringCompany(),
                            context.getString(R.string.dashboard_hiring_companies_title), R.drawable.ic_dashboard_company, "dashboard_hiring_companies_slider");
                    transaction.add(R.id.fragment_hiring_company, hiringCompanySliderFragment, TAG_HIRING_COMPANY);
                } else {
                    hiringCompanySliderFragment.setData(dashBoardBean.getHiringCompany());
                }
            } else {
                hiringCompanyView.setVisibility(View.GONE);
            }
            jymwView.setVisibility(View.GONE);
        } else {
            hiringCompanyView.setVisibility(View.GONE);
            jymwView.setVisibility(View.VISIBLE);
            if (jymwSliderFragment == null) {
                jymwSliderFragment = JYMWSliderFragment.newInstance(dashBoardBean.getJobsYouMayWant());
                transaction.add(R.id.fragment_jymw, jymwSliderFragment, TAG_JYMW);
            } else {
                jymwSliderFragment.setData(dashBoardBean.getJobsYouMayWant());
            }
        }
    }


    private void setPremiumFragment(FragmentTransaction transaction, boolean isPremium) {
        // The block is created once with the current flag; later calls update that flag through
        // setData.
        if (blockPremiumFragment == null) {
            blockPremiumFragment = BlockPremiumFragment.newInstance(isPremium);
            transaction.add(R.id.fragment_premium, blockPremiumFragment, TAG_BLOCK_PREMIUM);
        } else {
            blockPremiumFragment.setData(isPremium);
        }
    }

    private void setJobSearchFragment(FragmentTransaction transaction) {
        // The block is added once and never receives dashboard data here.
        if (blockJobSearchFragment == null) {
            blockJobSearchFragment = new BlockJobSearchFragment();
            transaction.add(R.id.fragment_job_search, blockJobSearchFragment, TAG_JOB_SEARCH);
        }
    }

    private void setFeaturePushFragment(FragmentTransaction transaction) {
        // The container is shown only when the setting allows feature pushes and the database
        // returns one. getFeaturePushRandom can return a different push on each build, and it is
        // handed to the existing fragment.
        if (SettingsManager.getInstance(context).isShowFeaturePush()) {
            FeaturePushBean featurePushBean = DBManager.getInstance(context).getFeaturePushRandom();
            if (featurePushBean == null) {
                featurePushView.setVisibility(View.GONE);
            } else {
                featurePushView.setVisibility(View.VISIBLE);
                if (blockFeaturePushFragment == null) {
                    blockFeaturePushFragment = BlockFeaturePushFragment.newInstance(featurePushBean);
                    transaction.add(R.id.fragment_feature_push, blockFeaturePushFragment, TAG_FEATURE_PUSH);
                } else {
                    blockFeaturePushFragment.setData(featurePushBean);
                }
            }
        } else {
            featurePushView.setVisibility(View.GONE);
        }
    }

    private void setPYMKSliderFragment(FragmentTransaction transaction) {
        // It is added even when the potential contacts list is empty. The has-more flag is given
        // only at creation; later calls pass just the list.
        if (pymkSliderFragment == null) {
            pymkSliderFragment = PYMKSliderFragment.newInstance(dashBoardBean.getPotentialContacts(),
                    dashBoardBean.isPotentialContactsHasMoreData());
            transaction.add(R.id.fragment_pymk, pymkSliderFragment, TAG_PYMK);
        } else {
            pymkSliderFragment.setData(dashBoardBean.getPotentialContacts());
        }
    }

    private void setCYMWSliderFragment(FragmentTransaction transaction) {
        // An empty list hides the container; otherwise the slider is added once and updated with
        // the new list afterwards.
        if (dashBoardBean.getCompanyYouMayWant().isEmpty()) {
            cymwView.setVisibility(View.GONE);
        } else {
            cymwView.setVisibility(View.VISIBLE);
            if (cymwSliderFragment == null) {
                cymwSliderFragment = CYMWSliderFragment.newInstance(dashBoardBean.getCompanyYouMayWant(), true);
                transaction.add(R.id.fragment_cymw, cymwSliderFragment, TAG_CYMK);
            } else {
                cymwSliderFragment.setData(dashBoardBean.getCompanyYouMayWant());
            }
        }
    }

    private void setSkillSuggestionFragment(FragmentTransaction transaction) {
        // Created once with the current suggestions; later builds do not push new suggestions into
        // it.
        if (blockSkillSuggestionFragment == null) {
            blockSkillSuggestionFragment = BlockSkillSuggestionFragment.newInstance(dashBoardBean.getSuggestedSkills());
            transaction.add(R.id.fragment_skill_suggestion, blockSkillSuggestionFragment, TAG_BLOCK_SKILL_SUGGESTION);
        }
    }


    private void setFormerContactsF2FFragment(FragmentTransaction transaction) {
        // About half the time, and only if canShowF2FModule allows it, an F2F block takes the
        // slot. Otherwise former colleagues or former schoolmates are used, whichever has a
        // non-zero count. When both qualify one is picked at random, and when neither does the
        // slot falls back to an F2F block.
        if (!new Random().nextBoolean() && canShowF2FModule()) {
            setF2FFragment(transaction);
        } else {
            CountTypeBean bean = null;

            if (dashBoardBean.getFormerColleagues() != null && dashBoardBean.getFormerSchoolMates() != null
                    && dashBoardBean.getFormerColleagues().getCount() != 0 && dashBoardBean.getFormerSchoolMates().getCount() != 0) {
                if (new Random().nextInt(2) == 0) {
                    bean = dashBoardBean.getFormerColleagues();
                } else {
                    bean = dashBoardBean.getFormerSchoolMates();
                }
            } else if (dashBoardBean.getFormerColleagues() != null && dashBoardBean.getFormerColleagues().getCount() != 0) {
                bean = dashBoardBean.getFormerColleagues();
            } else if (dashBoardBean.getFormerSchoolMates() != null && dashBoardBean.getFormerSchoolMates().getCount() != 0) {
                bean = dashBoardBean.getFormerSchoolMates();
            } else {
                // bean stays null on this path, so the former contacts block below is skipped and
                // only the F2F fragment is staged.
                setF2FFragment(transaction);
            }

            if (bean != null) {
                // The lookup is repeated by tag on each build, because an earlier build may have
                // replaced this fragment with an F2F block in the same container. replace then
                // swaps that block out.
                blockFormerContactsFragment = (BlockFormerContactsFragment) getChildFragmentManager().findFragmentByTag(TAG_BLOCK_FORMER_CONTACTS);
                if (blockFormerContactsFragment == null) {
                    blockFormerContactsFragment = BlockFormerContactsFragment.newInstance(bean);
                    transaction.replace(R.id.fragment_former_contacts, blockFormerContactsFragment, TAG_BLOCK_FORMER_CONTACTS);
                } else {
                    blockFormerContactsFragment.setData(bean);
                }
            }
        }
    }

    /**
     * True when there is no F2F data at all, when neither profession is set, or when any
     * profession that is set still has its one-time boost unused. It is false only when every
     * profession present has used its boost.
     */
    private boolean canShowF2FModule() {
        DashboardFaceToFaceBean dashboardFaceToFaceBean = dashBoardBean.getDashboardFaceToFaceBean();
        return (dashboardFaceToFaceBean == null || (dashboardFaceToFaceBean.getOfferedProfession() == null && dashboardFaceToFaceBean.getApplicatedProfession() ==null))
                || (dashboardFaceToFaceBean.getOfferedProfession() != null && !dashboardFaceToFaceBean.getOfferedProfession().getSubscriptionDetails().isOneTimeBoostUsed())
                || (dashboardFaceToFaceBean.getApplicatedProfession() != null && !dashboardFaceToFaceBean.getApplicatedProfession().getSubscriptionDetails().isOneTimeBoostUsed());
    }

    private void setF2FFragment(FragmentTransaction transaction) {
        DashboardFaceToFaceBean dashboardFaceToFaceBean = dashBoardBean.getDashboardFaceToFaceBean();
        // With at least one profession, a coin flip decides which one to prefer, and the other is
        // used if the preferred one is null. For example, on true with only an applied profession,
        // that profession is used.
        if (dashboardFaceToFaceBean != null && (dashboardFaceToFaceBean.getApplicatedProfession() != null || dashboardFaceToFaceBean.getOfferedProfession() != null)) {
            FaceToFaceBean faceToFaceBean;
            if (new Random().nextBoolean()) {
                if (dashboardFaceToFaceBean.getOfferedProfession() != null) {
                    faceToFaceBean = dashboardFaceToFaceBean.getOfferedProfession();
                } else {
                    faceToFaceBean = dashboardFaceToFaceBean.getApplicatedProfession();
                }
            } else {
                if (dashboardFaceToFaceBean.getApplicatedProfession() != null) {
                    faceToFaceBean = dashboardFaceToFaceBean.getApplicatedProfession();
                } else {
                    faceToFaceBean = dashboardFaceToFaceBean.getOfferedProfession();
                }
            }

            // Fetched by tag so a registered block already in the container is updated with the
            // chosen profession instead of being recreated.
            blockF2FRegisteredFragment = (BlockF2FRegisteredFragment) getChildFragmentManager().findFragmentByTag(TAG_BLOCK_F2F_REGISTERED);
            if (blockF2FRegisteredFragment == null) {
                blockF2FRegisteredFragment = BlockF2FRegisteredFragment.newInstance(faceToFaceBean);
                transaction.replace(R.id.fragment_former_contacts, blockF2FRegisteredFragment, TAG_BLOCK_F2F_REGISTERED);
            } else {
                blockF2FRegisteredFragment.setData(faceToFaceBean);
            }
        } else {
            String meLatestPosition = SettingsManager.getInstance(context).getMeLatestPosition();
            // Without any profession, a non-empty latest position gives a 50% chance of the
            // suggestion block; otherwise the discovery block is shown, which takes no data.
            if (!TextUtils.isEmpty(meLatestPosition) && new Random().nextBoolean()) {
                blockF2FSuggestionFragment = (BlockF2FSuggestionFragment) getChildFragmentManager().findFragmentByTag(TAG_BLOCK_F2F_SUGGESTION);
                if (blockF2FSuggestionFragment == null) {
                    blockF2FSuggestionFragment = BlockF2FSuggestionFragment.newInstance(meLatestPosition);
                    transaction.replace(R.id.fragment_former_contacts, blockF2FSuggestionFragment, TAG_BLOCK_F2F_SUGGESTION);
                } else {
                    blockF2FSuggestionFragment.setData(meLatestPosition);
                }

            } else {
                blockF2FDiscoveryFragment = (BlockF2FDiscoveryFragment) getChildFragmentManager().findFragmentByTag(TAG_BLOCK_F2F_DISCOVERY);
                // An existing discovery block is left untouched, since it has no data to refresh.
                if (blockF2FDiscoveryFragment == null) {
                    blockF2FDiscoveryFragment = BlockF2FDiscoveryFragment.newInstance();
                    transaction.replace(R.id.fragment_former_contacts, blockF2FDiscoveryFragment, TAG_BLOCK_F2F_DISCOVERY);
                }
            }
        }

    }

    private void setRecentContactsFragment(FragmentTransaction transaction) {
        // When both lists have items, one is chosen with a coin flip; when only one has items,
        // that one is used. The block always receives a list together with the matching TYPE
        // constant, and the same fragment can switch type between builds through setData.
        if (!dashBoardBean.getRecentVisits().isEmpty() && !dashBoardBean.getRecentContacts().isEmpty()) {
            if (new Random().nextInt(2) == 0) {
                if (blockRecentContactsFragment == null) {
                    blockRecentContactsFragment = BlockRecentContactsFragment.newInstance(dashBoardBean.getRecentVisits(), BlockRecentContactsFragment.TYPE_RECENT_VISITS);
                    transaction.add(R.id.fragment_recent_contact, blockRecentContactsFragment, TAG_BLOCK_RECENT_CONTACTS);
                } else {
                    blockRecentContactsFragment.setData(dashBoardBean.getRecentVisits(), BlockRecentContactsFragment.TYPE_RECENT_VISITS);
                }
            } else {
                if (blockRecentContactsFragment == null) {
                    blockRecentContactsFragment = BlockRecentContactsFragment.newInstance(dashBoardBean.getRecentContacts(), BlockRecentContactsFragment.TYPE_RECENT_CONTACTS);
                    transaction.add(R.id.fragment_recent_contact, blockRecentContactsFragment, TAG_BLOCK_RECENT_CONTACTS);
                } else {
                    blockRecentContactsFragment.setData(dashBoardBean.getRecentContacts(), BlockRecentContactsFragment.TYPE_RECENT_CONTACTS);
                }
            }
        } else if (!dashBoardBean.getRecentVisits().isEmpty()) {
            if (blockRecentContactsFragment == null) {
                blockRecentContactsFragment = BlockRecentContactsFragment.newInstance(dashBoardBean.getRecentVisits(), BlockRecentContactsFragment.TYPE_RECENT_VISITS);
                transaction.add(R.id.fragment_recent_contact, blockRecentContactsFragment, TAG_BLOCK_RECENT_CONTACTS);
            } else {
                blockRecentContactsFragment.setData(dashBoardBean.getRecentVisits(), BlockRecentContactsFragment.TYPE_RECENT_VISITS);
            }
        } else if (!dashBoardBean.getRecentContacts().isEmpty()) {
            if (blockRecentContactsFragment == null) {
                blockRecentContactsFragment = BlockRecentContactsFragment.newInstance(dashBoardBean.getRecentContacts(), BlockRecentContactsFragment.TYPE_RECENT_CONTACTS);
                transaction.add(R.id.fragment_recent_contact, blockRecentContactsFragment, TAG_BLOCK_RECENT_CONTACTS);
            } else {
                blockRecentContactsFragment.setData(dashBoardBean.getRecentContacts(), BlockRecentContactsFragment.TYPE_RECENT_CONTACTS);
            }
        } else {
            // Neither list has items: the empty recent visits list is passed with the visits type,
            // so the container still holds a fragment.
            if (blockRecentContactsFragment == null) {
                blockRecentContactsFragment = BlockRecentContactsFragment.newInstance(dashBoardBean.getRecentVisits(), BlockRecentContactsFragment.TYPE_RECENT_VISITS);
                transaction.add(R.id.fragment_recent_contact, blockRecentContactsFragment, TAG_BLOCK_RECENT_CONTACTS);
            } else {
                blockRecentContactsFragment.setData(dashBoardBean.getRecentVisits(), BlockRecentContactsFragment.TYPE_RECENT_VISITS);
            }
        }
    }

    private void updateCounterModules(FragmentTransaction transaction) {
        // The three counters are staged into the caller's transaction, which
        // createDashboardBlockFragments commits immediately.
        setCounterVisits(transaction);
        setCounterPending(transaction);
        setCounterMsg(transaction);
    }

    private void setCounterVisits(FragmentTransaction transaction) {
        // The first call adds a fragment without passing it the bean; only later calls push
        // dashBoardBean into it through setDashboard.
        if (blockCounterVisitsFragment == null) {
            blockCounterVisitsFragment = new BlockCounterVisitsFragment();
            transaction.add(R.id.fragment_counter_visits, blockCounterVisitsFragment, TAG_COUNTER_VISITS);
        } else {
            blockCounterVisitsFragment.setDashboard(dashBoardBean, false);
        }
    }

    private void setCounterPending(FragmentTransaction transaction) {
        if (blockCounterPendingFragment == null) {
            blockCounterPendingFragment = new BlockCounterPendingFragment();
            transaction.add(R.id.fragment_counter_pending, blockCounterPendingFragment, TAG_COUNTER_PENDING);
        } else {
            blockCounterPendingFragment.setDashboard(dashBoardBean, false);
        }
    }

    private void setCounterMsg(FragmentTransaction transaction) {
        if (blockCounterMsgFragment == null) {
            blockCounterMsgFragment = new BlockCounterMsgFragment();
            transaction.add(R.id.fragment_counter_recruiter_msg, blockCounterMsgFragment, TAG_COUNTER_MSG);
        } else {
            blockCounterMsgFragment.setDashboard(dashBoardBean, false);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The menu is inflated only once context is set and the action bar manager is not hiding
        // action items; otherwise the menu stays empty.
        if (context != null && !ActionBarManager.getInstance(context).isHideActionItem()) {
            inflater.inflate(R.menu.home, menu);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Post status and settings receive ANALYTICS_CONTEXT as "extra_context", and refresh runs
        // retryDashBoard. The superclass result is returned even after an item was handled here.
        if (item.getItemId() == R.id.menu_search) {
            getActivity().onSearchRequested();
        } else if (item.getItemId() == R.id.menu_post_status) {
            Intent ite = new Intent(context, PostStatusActivity.class);
            ite.putExtra("extra_context", ANALYTICS_CONTEXT);
            context.startActivity(ite);
        } else if (item.getItemId() == R.id.menu_settings) {
            Intent ite = new Intent(context, SettingsActivity.class);
            ite.putExtra("extra_context", ANALYTICS_CONTEXT);
            context.startActivity(ite);
        } else if (item.getItemId() == R.id.menu_refresh) {
            DashBoardRequestManager.getInstance(context).retryDashBoard();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        // The profile header opens the local profile. A tap on the header bar acts on its state:
        // DONE hides the bar and reloads the cached dashboard, both error states retry, an
        // unauthorized state logs out, and IN_PROGRESS is ignored.
        if (v.getId() == profileLayout.getId()){
            LaunchScreens.profile(context,
                    ContentManager.getInstance(getActivity()).getLocalMe(), "dashboard_welcome_banner");
        } else if (v.getId() == loadingHeaderBar.getId()){
            switch (loadingHeaderBar.getLoadingState()) {
                case DONE:
                    setLoadingBarGone();
                    DashBoardRequestManager.getInstance(context).getCachedDashboard(true);
                    break;
                case IN_PROGRESS:
                    break;
                case CONNECTION_ERROR:
                    DashBoardRequestManager.getInstance(context).retryDashBoard();
                    break;
                case UNAUTHORIZED_ERROR:
                    ((BaseActivity) getActivity()).logout();
                    break;
                case API_ERROR:
                    DashBoardRequestManager.getInstance(context).retryDashBoard();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onGetCacheFinished(boolean showLoadingHeaderBar) {
        VLog.d(DashBoardRequestManager.TAG, "onGetCacheFinished");
        // Both loading views are cleared and the first-load flag is reset, so later creations of
        // this screen show the grey loader at most.
        loadingView.setVisibility(View.GONE);
        loadingViewGrey.setVisibility(View.GONE);

        SettingsManager.getInstance(context).setFirstLoadingDashboard(false);
        // true keeps the header bar visible and disables pull-to-refresh through
        // setLoadingBarVisiable. false hides the bar, re-enables pull-to-refresh and logs a
        // refresh.
        if (showLoadingHeaderBar) {
            setLoadingBarVisiable();
        } else {
            setLoadingBarGone();
            EventLoggerElrelio.onActionEvent(context, "dashboard_refreshed");
        }
        // The bean is re-read from the manager rather than passed in, and the UI is rebuilt only
        // when it is non-null.
        dashBoardBean = DashBoardRequestManager.getInstance(context).getDashBoardBean();
        if (dashBoardBean != null) {
            setAllDashboardData();
        }

        if (swipeLayout != null) {
            swipeLayout.setRefreshing(false);
        }

        // Posted on every load, whether or not a bean was present.
        BusProvider.getInstance().post(new ChangeItemSliderEvent(true));
        // Taplytics is initialised at most once per process, gated by the user's setting.
        if (SettingsManager.getInstance(context).getMeTaplyticsEnabled()
                && !TaplyticsManager.isTaplyticsLoaded()) {
            TaplyticsManager.init(context.getApplicationContext());
        }
    }

    @Override
    public void onRequestStarted() {
        VLog.d(DashBoardRequestManager.TAG, "onRequestStarted");
        // The bar shows progress; taps on it are ignored while it is IN_PROGRESS.
        loadingHeaderBar.setLoadingState(LoadingHeaderBar.LoadingState.IN_PROGRESS);
    }

    @Override
    public void onRequestEnded(LoadingHeaderBar.LoadingState loadingState) {
        VLog.d(DashBoardRequestManager.TAG, "onRequestEnded");
        // The state set here decides what a later tap on the bar does in onClick.
        loadingHeaderBar.setLoadingState(loadingState);

        if (swipeLayout != null) {
            swipeLayout.setRefreshing(false);
        }

        // On any non-DONE result the bar is forced visible and pull-to-refresh disabled, so the
        // user retries by tapping the bar. On DONE the bar keeps its current visibility.
        if (loadingState != LoadingHeaderBar.LoadingState.DONE) {
            setLoadingBarVisiable();
        }

        BusProvider.getInstance().post(new ChangeItemSliderEvent(true));
        if (SettingsManager.getInstance(context).getMeTaplyticsEnabled()
                && !TaplyticsManager.isTaplyticsLoaded()) {
            TaplyticsManager.init(context.getApplicationContext());
        }
    }

    @Override
    public void onRetry() {
        if (swipeLayout != null) {
            // The spinner is shown only while pull-to-refresh is enabled, which it is not while
            // the header bar is showing. Without a swipe layout, the header bar is shown instead.
            if (swipeLayout.isEnabled()) {
                swipeLayout.setRefreshing(true);
            }
        } else {
            loadingHeaderBar.animateVisibility(View.VISIBLE);
        }
    }

    private void setLoadingBarVisiable() {
        // The header bar and pull-to-refresh are mutually exclusive: showing the bar disables the
        // swipe gesture.
        loadingHeaderBar.animateVisibility(View.VISIBLE);
        if (swipeLayout != null) {
            swipeLayout.setEnabled(false);
        }
    }

    private void setLoadingBarGone() {
        // Hiding the bar re-enables pull-to-refresh. ViewPagerActiveEvent can disable it again
        // independently.
        loadingHeaderBar.animateVisibility(View.GONE);
        if (swipeLayout != null) {
            swipeLayout.setEnabled(true);
        }
    }

    private void createTutorialAnimation(){
        // Both fades last 500 ms. Fade-in makes the overlay visible at start and keeps it visible
        // at the end. Fade-out keeps it visible while it animates and sets it GONE at the end, so
        // the overlay stops catching touches only after it has faded.
        fadeInAnimation = new AlphaAnimation(0.0f, 1.0f);
        fadeInAnimation.setDuration(500);
        fadeInAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                tutorialDashboardView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                tutorialDashboardView.setVisibility(View.VISIBLE);
            }
        });

        fadeOutAnimation = new AlphaAnimation(1.0f, 0.0f);
        fadeOutAnimation.setDuration(500);
        fadeOutAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                tutorialDashboardView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                tutorialDashboardView.setVisibility(View.GONE);
            }
        });
    }


}
