/*
 * Builds the phone dashboard screen: a scrolling page of child fragments (sliders, blocks,
 * counters, news sections and a suggested-app slot) that are filled from dashboard data supplied
 * by the shared DashBoardRequestManager. The manager calls back into onGetCacheFinished,
 * onRequestStarted, onRequestEnded and onRetry, and the resulting DashBoardBean is pushed into
 * each child through the set...Fragment methods, which also decide whether each container is
 * shown. Persistent children are added under fixed tags on first creation and found again by those
 * tags after a restore, while the three news blocks are placed later into order slots by date.
 * View fields, context and dashBoardBean are shared by all methods, so onCreateView must run
 * before onActivityCreated, and orderNewsBlock or a restore must set the news containers before
 * manageNewsVisibility or reSetNewsHeight use them. An event bus delivers feature-push close and
 * interstitial-ad events once the fragment has registered in onResume.
 */
package com.elrelio.shared.ui.phone;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.SwipeRefreshLayout;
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
import android.widget.ScrollView;
import android.widget.TextView;

import com.smartadserver.android.library.SASInterstitialView;
import com.smartadserver.android.library.ui.SASAdView;
import com.squareup.otto.Subscribe;
import com.elrelio.shared.R;
import com.elrelio.shared.bean.DashBoardBean;
import com.elrelio.shared.bean.FeaturePushBean;
import com.elrelio.shared.bean.SuggestedAppBean;
import com.elrelio.shared.data.ActionBarManager;
import com.elrelio.shared.data.NorviNexAdsManager;
import com.elrelio.shared.data.ContentManager;
import com.elrelio.shared.data.DBManager;
import com.elrelio.shared.data.DashBoardRequestManager;
import com.elrelio.shared.data.NativeAdsManager;
import com.elrelio.shared.data.SettingsManager;
import com.elrelio.shared.event.FeaturePushCloseEvent;
import com.elrelio.shared.event.ShowInterstitialAdsEvent;
import com.elrelio.shared.ui.BaseActivity;
import com.elrelio.shared.ui.fragment.BaseLocationFragment;
import com.elrelio.shared.ui.fragment.block.phone.BlockCounterMsgFragment;
import com.elrelio.shared.ui.fragment.block.phone.BlockCounterPendingFragment;
import com.elrelio.shared.ui.fragment.block.phone.BlockCounterVisitsFragment;
import com.elrelio.shared.ui.fragment.block.phone.BlockFeaturePushFragment;
import com.elrelio.shared.ui.fragment.block.phone.BlockFormerContactsFragment;
import com.elrelio.shared.ui.fragment.block.phone.BlockFunFactFragment;
import com.elrelio.shared.ui.fragment.block.phone.BlockJobSearchFragment;
import com.elrelio.shared.ui.fragment.block.phone.BlockPremiumFragment;
import com.elrelio.shared.ui.fragment.block.phone.BlockRecentContactsFragment;
import com.elrelio.shared.ui.fragment.block.phone.BlockSkillSuggestionFragment;
import com.elrelio.shared.ui.fragment.block.phone.BlockSmartNewsUnLimitedFragment;
import com.elrelio.shared.ui.fragment.block.phone.BlockSuggestedAppFragment;
import com.elrelio.shared.ui.fragment.block.phone.CYMWSliderFragment;
import com.elrelio.shared.ui.fragment.block.phone.CareerUpdateSliderFragment;
import com.elrelio.shared.ui.fragment.block.phone.JYMWSliderFragment;
import com.elrelio.shared.ui.fragment.block.phone.NewConnectionsSliderFragment;
import com.elrelio.shared.ui.fragment.block.phone.OtherUpdateSliderFragment;
import com.elrelio.shared.ui.fragment.block.phone.PYMKSliderFragment;
import com.elrelio.shared.ui.view.LoadingHeaderBar;
import com.elrelio.shared.util.BusProvider;
import com.elrelio.shared.util.Constants;
import com.elrelio.shared.util.DateUtils;
import com.elrelio.shared.util.EventLogger;
import com.elrelio.shared.util.FontLoader;
import com.elrelio.android.util.GeneralDataUtils;
import com.elrelio.shared.util.LocaleUtils;
import com.elrelio.shared.util.Log;
import com.elrelio.shared.util.StartInternalActivity;
import com.elrelio.shared.util.StringUtils;

import java.util.Date;
import java.util.Random;

/**
 * Serves as the click listener for the profile header and loading header bar and as the single
 * receiver of dashboard request callbacks; location updates from the base class are forwarded to
 * the native ads manager.
 */
public class HomeFragment extends BaseLocationFragment implements View.OnClickListener, DashBoardRequestManager.DashBoardRequestCallback {

    /**
     * Page name logged when the dashboard opens and passed as "extra_context" to the activities
     * started from the options menu.
     */
    private static String ANALYTICS_CONTEXT = "dashboard";
    /**
     * Hosting activity, captured in onActivityCreated; it is null before that, which
     * onCreateOptionsMenu checks for.
     */
    private Context context;

    /**
     * Current dashboard data, either restored from saved state or read from the request manager in
     * onGetCacheFinished; while it is null most set...Fragment methods change nothing.
     */
    private DashBoardBean dashBoardBean;

    // Views
    private View root;
    private TextView nameTextView;
    private TextView welcomeTextView;

    /**
     * careerUpdateView, otherNetworkUpdateView and smartView are not fixed containers:
     * orderNewsBlock points each one at one of three order slots, and their ids are saved so
     * onCreateView can find the same slots after a restore.
     */
    private FrameLayout careerUpdateView;
    private FrameLayout hiringCompanyView;
    private FrameLayout formerContactsView;
    private FrameLayout funfactsView;
    private FrameLayout otherNetworkUpdateView;
    private FrameLayout smartView;
    private FrameLayout jymwView;
    private FrameLayout cymwView;
    private FrameLayout featurePushView;
    /**
     * Two alternative positions for the suggested-app block; setSuggestedAppSliderFragment shows
     * at most one of them, chosen at random.
     */
    private FrameLayout suggestedAppView1;
    private FrameLayout suggestedAppView2;
    private FrameLayout newConnectionsView;

    private View tutorialDashboardView;
    /**
     * Shows request progress and errors; its state is saved and restored, and taps on it are
     * handled by state in onClick.
     */
    private LoadingHeaderBar loadingHeaderBar;
    /**
     * Scroll container whose vertical offset is saved in onSaveInstanceState.
     */
    private ScrollView scrollView;
    private View profileLayout;
    /**
     * Both fades are built in createTutorialAnimation and used only for the tutorial overlay.
     */
    private AlphaAnimation fadeInAnimation;
    private AlphaAnimation fadeOutAnimation;
    /**
     * Offset read from saved state and applied by a posted scrollTo once the content has been laid
     * out.
     */
    private int scrolledPosition;
    private TextView welcomeTutorialTextView;
    /**
     * Full loading view for the very first dashboard load and a grey one for later loads;
     * onGetCacheFinished hides both.
     */
    private View loadingView;
    private View loadingViewGrey;
    /**
     * Pull-to-refresh container; it may be null, so every use checks it, and it is enabled only
     * while the loading header bar is hidden.
     */
    private SwipeRefreshLayout swipeLayout;

    /**
     * Bundle keys for the state written in onSaveInstanceState and read back in onActivityCreated.
     */
    public static final String SCROLLED_POSITION = "scroll_position";
    public static final String LOADING_STATE = "loading_state";
    public static final String HEADER_VISIBILITY = "header_visibility";
    /**
     * Tags under which child fragments are added, so findFragmentByTag can recover the same
     * instances after the fragment is recreated.
     */
    public static final String TAG_JYMW = "tag_jymw";
    public static final String TAG_CYMK = "tag_cymk";
    public static final String TAG_PYMK = "tag_pymk";
    public static final String TAG_FEATURE_PUSH = "tag_feature_push";
    public static final String TAG_SUGGESTED_APP = "tag_blockSuggestedApp";
    public static final String TAG_OTHER_UPDATE = "tag_other_update";
    public static final String TAG_BLOCK_SMARTNEWS = "tag_blockSmartNews";
    public static final String TAG_CAREER_UPDATE = "tag_careerUpdateSlider";
    public static final String TAG_NEW_CONNECTIONS = "tag_newConnectionsSlider";
    public static final String TAG_HIRING_COMPANY = "tag_hiringCompanySlider";
    /**
     * Bundle keys holding the view id of the order slot each news block was placed in.
     */
    public static final String ID_CAREER_UPDATE_VIEW = "id_career_update_view";
    public static final String ID_NEWSFEED_VIEW = "id_newsfeed_view";
    public static final String ID_SMARTNEWS_VIEW = "id_smartnews_view";

    public static final String TAG_BLOCK_FORMER_CONTACTS = "tag_blockFormerContacts";
    public static final String TAG_BLOCK_RECENT_CONTACTS = "tag_blockRecentContacts";
    public static final String TAG_BLOCK_FUNFACT = "tag_blockFunFact";
    public static final String TAG_BLOCK_SKILL_SUGGESTION = "tag_blockSkillSuggestion";
    public static final String TAG_BLOCK_PREMIUM = "tag_blockPremium";
    public static final String TAG_JOB_SEARCH = "tag_blockJobSearch";

    public static final String TAG_COUNTER_VISITS = "tag_counter_visits";
    public static final String TAG_COUNTER_PENDING = "tag_counter_pending";
    public static final String TAG_COUNTER_MSG = "tag_counter_msg";

    /**
     * The persistent children are created and added in onActivityCreated or found again by tag;
     * the news and suggested-app fragments are created anew each time data is applied.
     */
    private CYMWSliderFragment cymwSliderFragment;
    private JYMWSliderFragment jymwSliderFragment;
    private NewConnectionsSliderFragment newConnectionsSliderFragment;
    /**
     * A second CYMWSliderFragment instance, created with its own newInstance argument and given
     * the hiring-company data, title and icon in setJYMWSliderFragment.
     */
    private CYMWSliderFragment hiringCompanySliderFragment;
    private BlockFormerContactsFragment blockFormerContactsFragment;
    private BlockFeaturePushFragment blockFeaturePushFragment;
    private BlockRecentContactsFragment blockRecentContactsFragment;
    private BlockSkillSuggestionFragment blockSkillSuggestionFragment;
    private BlockJobSearchFragment blockJobSearchFragment;
    private BlockPremiumFragment blockPremiumFragment;
    private BlockFunFactFragment blockFunFactFragment;
    private BlockSuggestedAppFragment blockSuggestedAppFragment;
    private BlockSmartNewsUnLimitedFragment blockSmartNewsUnLimitedFragment;
    private PYMKSliderFragment pymkSliderFragment;
    private OtherUpdateSliderFragment otherUpdateSliderFragment;
    private CareerUpdateSliderFragment careerUpdateSliderFragment;
    private BlockCounterVisitsFragment blockCounterVistsFragment;
    private BlockCounterPendingFragment blockCounterPendingFragment;
    private BlockCounterMsgFragment blockCounterMsgFragment;

    /**
     * Value of "extra_context" on the hosting activity's intent; interstitial ad events are acted
     * on only when it is null.
     */
    private String analyticsPrevContext;

    /**
     * Created only when an interstitial event is handled, and destroyed in onDestroy.
     */
    private SASInterstitialView mInterstitialView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Requests options-menu callbacks so onCreateOptionsMenu can add the home menu; the ads
        // manager is then prepared once per fragment creation.
        setHasOptionsMenu(true);
        super.onCreate(savedInstanceState);

        NorviNexAdsManager.getInstance(getActivity()).prepare();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The ads manager is started and stopped in step with the fragment's start and stop; stop
        // runs before super.onStop.
        NorviNexAdsManager.getInstance(getActivity()).start();
    }

    @Override
    public void onStop() {
        NorviNexAdsManager.getInstance(getActivity()).stop();
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Releases the ads manager's views and drops this fragment as the request manager's
        // callback, pairing with the registration in onActivityCreated; both use the context
        // captured there.
        NorviNexAdsManager.getInstance(context).releaseSashimiViews();
        DashBoardRequestManager.getInstance(context).setDashBoardRequestCallback(null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        root = inflater.inflate(R.layout.fragment_dashboard_home, null, false);

        loadingHeaderBar = (LoadingHeaderBar) root.findViewById(R.id.loadingHeaderBar);
        // The loading bar and profile header both route to onClick, which tells them apart by view
        // id.
        loadingHeaderBar.setOnClickListener(this);

        scrollView = (ScrollView) root.findViewById(R.id.dashboard_scroll_view);
        loadingView = root.findViewById(R.id.loading_dashboard);

        // Tapping the profile header opens the user's own profile through onClick.
        profileLayout = root.findViewById(R.id.profile_layout);
        profileLayout.setOnClickListener(this);
        nameTextView = (TextView) root.findViewById(R.id.name_textView);
        welcomeTextView = (TextView) root.findViewById(R.id.welcome_textView);
        welcomeTutorialTextView = (TextView) root.findViewById(R.id.tuto_welcome);

        cymwView = (FrameLayout) root.findViewById(R.id.fragment_cymw);
        jymwView = (FrameLayout) root.findViewById(R.id.fragment_jymw);
        hiringCompanyView = (FrameLayout) root.findViewById(R.id.fragment_hiring_company);
        formerContactsView = (FrameLayout) root.findViewById(R.id.fragment_former_contacts);
        funfactsView = (FrameLayout) root.findViewById(R.id.fragment_fun_fact);
        newConnectionsView = (FrameLayout) root.findViewById(R.id.fragment_new_connections);
        featurePushView = (FrameLayout) root.findViewById(R.id.fragment_feature_push);

        loadingViewGrey = root.findViewById(R.id.loading_dashboard_grey);
        tutorialDashboardView = root.findViewById(R.id.tutorial_dashboard_view);

        newConnectionsView = (FrameLayout) root.findViewById(R.id.fragment_new_connections);

        // findViewById returns null when the layout holds no swipe_container, which is why every
        // later use of swipeLayout is null-checked.
        swipeLayout = (SwipeRefreshLayout) root.findViewById(R.id.swipe_container);

        // The news containers are chosen at run time by orderNewsBlock, so after a restore their
        // saved ids point the fields back at the same order slots; on a first start they stay null
        // until data arrives.
        if (savedInstanceState != null) {
            careerUpdateView = (FrameLayout) root.findViewById(savedInstanceState.getInt(ID_CAREER_UPDATE_VIEW));
            smartView = (FrameLayout) root.findViewById(savedInstanceState.getInt(ID_SMARTNEWS_VIEW));
            otherNetworkUpdateView = (FrameLayout) root.findViewById(savedInstanceState.getInt(ID_NEWSFEED_VIEW));
        }

        suggestedAppView1 = (FrameLayout) root.findViewById(R.id.fragment_suggested_app_position_1);
        suggestedAppView2 = (FrameLayout) root.findViewById(R.id.fragment_suggested_app_position_2);

        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Context and menu are set here rather than earlier; invalidating the menu makes
        // onCreateOptionsMenu run again now that context is non-null.
        context = getActivity();
        getActivity().supportInvalidateOptionsMenu();

        // Read once here and used only to decide whether interstitial ad events are handled.
        analyticsPrevContext = getActivity().getIntent().getStringExtra("extra_context");

        EventLogger.onPageEvent(context, ANALYTICS_CONTEXT);

        SettingsManager.getInstance(context).setEnableToolTip(false);

        // Restore path: reuse the saved bean, scroll offset and header-bar state, and recover the
        // child fragments the fragment manager re-created, looking each one up by the tag it was
        // added under.
        if (savedInstanceState != null) {
            dashBoardBean = savedInstanceState.getParcelable("extra_dashboard_bean");
            scrolledPosition = savedInstanceState.getInt(SCROLLED_POSITION);
            // The value is the LoadingState that onSaveInstanceState stored with putSerializable.
            loadingHeaderBar.setLoadingState((LoadingHeaderBar.LoadingState) savedInstanceState.getSerializable(LOADING_STATE));

            // findFragmentByTag returns null when no fragment was added under a tag; each cast
            // expects the class that the else branch adds under that tag.
            jymwSliderFragment = (JYMWSliderFragment) getChildFragmentManager().findFragmentByTag(TAG_JYMW);
            pymkSliderFragment = (PYMKSliderFragment) getChildFragmentManager().findFragmentByTag(TAG_PYMK);
            cymwSliderFragment = (CYMWSliderFragment) getChildFragmentManager().findFragmentByTag(TAG_CYMK);
            blockFormerContactsFragment = (BlockFormerContactsFragment) getChildFragmentManager().findFragmentByTag(TAG_BLOCK_FORMER_CONTACTS);
            blockRecentContactsFragment = (BlockRecentContactsFragment) getChildFragmentManager().findFragmentByTag(TAG_BLOCK_RECENT_CONTACTS);
            blockFunFactFragment = (BlockFunFactFragment) getChildFragmentManager().findFragmentByTag(TAG_BLOCK_FUNFACT);
            blockSkillSuggestionFragment = (BlockSkillSuggestionFragment) getChildFragmentManager().findFragmentByTag(TAG_BLOCK_SKILL_SUGGESTION);
            blockJobSearchFragment = (BlockJobSearchFragment) getChildFragmentManager().findFragmentByTag(TAG_JOB_SEARCH);
            // The hiring-company slider is a CYMWSliderFragment too, told apart from the CYMW
            // slider only by its tag.
            hiringCompanySliderFragment = (CYMWSliderFragment) getChildFragmentManager().findFragmentByTag(TAG_HIRING_COMPANY);
            blockPremiumFragment = (BlockPremiumFragment) getChildFragmentManager().findFragmentByTag(TAG_BLOCK_PREMIUM);
            blockCounterVistsFragment = (BlockCounterVisitsFragment) getChildFragmentManager().findFragmentByTag(TAG_COUNTER_VISITS);
            blockCounterPendingFragment = (BlockCounterPendingFragment) getChildFragmentManager().findFragmentByTag(TAG_COUNTER_PENDING);
            blockCounterMsgFragment = (BlockCounterMsgFragment) getChildFragmentManager().findFragmentByTag(TAG_COUNTER_MSG);

            newConnectionsSliderFragment = (NewConnectionsSliderFragment) getChildFragmentManager().findFragmentByTag(TAG_NEW_CONNECTIONS);
            blockFeaturePushFragment = (BlockFeaturePushFragment) getChildFragmentManager().findFragmentByTag(TAG_FEATURE_PUSH);

            // Posting defers the scroll so the restored offset is applied to laid-out content.
            scrollView.post(new Runnable() {
                @Override
                public void run() {
                    scrollView.scrollTo(0, scrolledPosition);
                }
            });
        } else {
            // First creation: build every persistent child and add them all in one transaction,
            // each under the tag used above to find it again.
            jymwSliderFragment = new JYMWSliderFragment();
            pymkSliderFragment = new PYMKSliderFragment();
            cymwSliderFragment = CYMWSliderFragment.newInstance("dashboard_ciyn_slider");
            blockFormerContactsFragment = new BlockFormerContactsFragment();
            blockRecentContactsFragment = new BlockRecentContactsFragment();
            blockFunFactFragment = new BlockFunFactFragment();
            blockSkillSuggestionFragment = new BlockSkillSuggestionFragment();
            blockPremiumFragment = new BlockPremiumFragment();
            blockJobSearchFragment = new BlockJobSearchFragment();
            // Same class as the CYMW slider, distinguished by its newInstance argument and its
            // tag.
            hiringCompanySliderFragment = CYMWSliderFragment.newInstance("dashboard_hiring_companies_slider");
            blockCounterVistsFragment = new BlockCounterVisitsFragment();
            blockCounterPendingFragment = new BlockCounterPendingFragment();
            blockCounterMsgFragment = new BlockCounterMsgFragment();

            newConnectionsSliderFragment = new NewConnectionsSliderFragment();
            blockFeaturePushFragment = new BlockFeaturePushFragment();


            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.add(R.id.fragment_jymw, jymwSliderFragment, TAG_JYMW);
            transaction.add(R.id.fragment_pymk, pymkSliderFragment, TAG_PYMK);
            transaction.add(R.id.fragment_cymw, cymwSliderFragment, TAG_CYMK);
            transaction.add(R.id.fragment_former_contacts, blockFormerContactsFragment, TAG_BLOCK_FORMER_CONTACTS);
            transaction.add(R.id.fragment_recent_contact, blockRecentContactsFragment, TAG_BLOCK_RECENT_CONTACTS);
            transaction.add(R.id.fragment_fun_fact, blockFunFactFragment, TAG_BLOCK_FUNFACT);
            transaction.add(R.id.fragment_skill_suggestion, blockSkillSuggestionFragment, TAG_BLOCK_SKILL_SUGGESTION);
            transaction.add(R.id.fragment_job_search, blockJobSearchFragment, TAG_JOB_SEARCH);
            transaction.add(R.id.fragment_premium, blockPremiumFragment, TAG_BLOCK_PREMIUM);
            transaction.add(R.id.fragment_hiring_company, hiringCompanySliderFragment, TAG_HIRING_COMPANY);
            transaction.add(R.id.fragment_counter_visits, blockCounterVistsFragment, TAG_COUNTER_VISITS);
            transaction.add(R.id.fragment_counter_pending, blockCounterPendingFragment, TAG_COUNTER_PENDING);
            transaction.add(R.id.fragment_counter_recruiter_msg, blockCounterMsgFragment, TAG_COUNTER_MSG);

            transaction.add(R.id.fragment_new_connections, newConnectionsSliderFragment, TAG_NEW_CONNECTIONS);
            transaction.add(R.id.fragment_feature_push, blockFeaturePushFragment, TAG_FEATURE_PUSH);

            // Once committed, the fragment manager restores these children when the fragment is
            // recreated, which the tag lookups in the restore branch rely on.
            transaction.commit();
        }

        // The request manager is a shared instance holding a single callback. Registering here
        // makes this fragment the receiver of the cache and request events until its view is
        // destroyed.
        DashBoardRequestManager.getInstance(context).setDashBoardRequestCallback(this);

        // Must run before the tutorial check below, which starts fadeInAnimation.
        createTutorialAnimation();

        // The overlay shows only while the tutorial setting is on; the first touch fades it out
        // and turns the setting off, and returning true means the overlay consumes that touch.
        if (SettingsManager.getInstance(context).isShowTutorial()) {
            tutorialDashboardView.startAnimation(fadeInAnimation);
            tutorialDashboardView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    tutorialDashboardView.startAnimation(fadeOutAnimation);
                    SettingsManager.getInstance(context).setShowTutorial(false);
                    return true;
                }
            });
        }

        // Pulling shows the spinner and asks the request manager to retry; onGetCacheFinished and
        // onRequestEnded turn the spinner off again.
        if (swipeLayout != null) {
            swipeLayout.setColorSchemeResources(R.color.dashboard_loading_1, R.color.dashboard_loading_2, R.color.dashboard_loading_3, R.color.dashboard_loading_4);
            swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    swipeLayout.setRefreshing(true);
                    DashBoardRequestManager.getInstance(context).retryDashBoard();
                }
            });
        }
        // No data yet: show the full loader on the very first dashboard load and the grey one on
        // later loads. When the refresh interval has not passed, ask for the cached dashboard now
        // and keep the header bar hidden; otherwise onResume starts a new request.
        if (dashBoardBean == null) {
            if (SettingsManager.getInstance(context).isFirstLoadingDashboard()) {
                loadingView.setVisibility(View.VISIBLE);
                loadingViewGrey.setVisibility(View.GONE);
            } else {
                loadingViewGrey.setVisibility(View.VISIBLE);
                loadingView.setVisibility(View.GONE);
            }

            if (!DashBoardRequestManager.getInstance(context).isOverInterval()) {
                DashBoardRequestManager.getInstance(context).getCachedDashboard(true);
                loadingHeaderBar.setVisibility(View.GONE);
            }
        } else {
            // Restored data: each setter gets false, so the children's data setters are not called
            // and only container visibility is recomputed from the saved bean.
            setProfileHeader();
            setJYMWSliderFragment(false);
            setCYMWSliderFragment(false);
            setFormerContactsFragment(false);
            setFunFactFragment(false);
            setFeaturePushFragment(false);
            setSuggestedAppSliderFragment(false);
            setNewConnectionsSliderFragment(false);

            // Works on the news containers that onCreateView found from the saved slot ids.
            manageNewsVisibility();
            loadingView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Subscribes the @Subscribe methods below to bus events.
        BusProvider.getInstanceThreadEnforcer().register(this);

        ActionBarManager.getInstance(context).setTitle(context.getString(R.string.titlebar_dashboard));


        // Once the refresh interval has passed, show the header bar and start a dashboard request
        // plus a profile-details request; dashboard results come back through the callback methods
        // below.
        if (DashBoardRequestManager.getInstance(context).isOverInterval()) {
            loadingHeaderBar.setVisibility(View.VISIBLE);
            DashBoardRequestManager.getInstance(context).startDashBoard();
            GeneralDataUtils.requestProfileDetails(context);
        }
    }

    @Subscribe
    public void onCloseFeaturePushEvent(FeaturePushCloseEvent event) {
        // Logs "exited_" followed by the push id, so an id of 7 gives "exited_7", then deletes
        // that push from the database before animating the block away.
        EventLogger.onActionEvent(context, "exited_" + event.getFeaturePushBean().getId());

        DBManager.getInstance(context).deleteFeaturePush(event.getFeaturePushBean().getId());

        // The container is hidden only when the scale-fade animation ends, so the block stays in
        // place while it animates out.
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
        // Handled only when the hosting activity was opened without an "extra_context" extra;
        // library logging is turned on only when the environment's VERSION_CODE is non-zero.
        if (analyticsPrevContext == null) {
            if (Constants.getEnvironment(getActivity()).VERSION_CODE != 0) {
                SASAdView.enableLogging();
            }
            // The ad view is created on the UI thread, and getActivity is checked again inside the
            // runnable because the fragment can detach before it runs; the last load argument is
            // "lang=" followed by the code from LocaleUtils.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (getActivity() != null) {
                        mInterstitialView = new SASInterstitialView(getActivity());
                        mInterstitialView.loadAd(0, "YOUR_PAGE_ID", 22991, true, "lang=" + LocaleUtils.getLanguageCode(getActivity()));
                    }
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // An IllegalArgumentException thrown by unregister is swallowed, for example when this
        // fragment is not registered at that point.
        try {
            BusProvider.getInstanceThreadEnforcer().unregister(this);
        } catch (IllegalArgumentException e) {
        }

        // Set only if an interstitial event was handled.
        if (mInterstitialView != null) {
            mInterstitialView.onDestroy();
        }
    }

    /**
     * Gives each news container the height of the block it now holds; since orderNewsBlock moves
     * blocks between slots, the slot holding career updates gets the career-update height, and so
     * on. All three fields must be non-null when this runs.
     */
    private void reSetNewsHeight() {
        smartView.getLayoutParams().height = context.getResources().getDimensionPixelSize(R.dimen.dashboard_height_smartnews);
        otherNetworkUpdateView.getLayoutParams().height = context.getResources().getDimensionPixelSize(R.dimen.dashboard_height_newsfeed);
        careerUpdateView.getLayoutParams().height = context.getResources().getDimensionPixelSize(R.dimen.dashboard_height_career_update);
    }

    /**
     * Decides the top-to-bottom order of the three news blocks from a date taken from each list,
     * fills the order slots with new fragments, and points careerUpdateView,
     * otherNetworkUpdateView and smartView at the slots they use.
     */
    private void orderNewsBlock() {
        Date date;

        // Each date stays 0 when its list is empty or its date does not parse, which puts that
        // block after any block with a later date in the date-ordered branches below.
        long dateCareerUpdate = 0;
        if (!dashBoardBean.getCareerUpdates().isEmpty()) {
            // Only the first item of each list is consulted for the career and newsfeed dates.
            date = DateUtils.getInstance().parseAPIDate(dashBoardBean.getCareerUpdates().get(0).getLastUpdate());
            if (date != null) {
                dateCareerUpdate = date.getTime();
            }
        }

        long dateNewsFeed = 0;
        if (!dashBoardBean.getOtherNetworkUpdate().isEmpty()) {
            date = DateUtils.getInstance().parseAPIDate(dashBoardBean.getOtherNetworkUpdate().get(0).getLastUpdate());
            if (date != null) {
                dateNewsFeed = date.getTime();
            }
        }

        // Smart news uses the first article's updated time; the second article's time is used only
        // when the first has an empty time string. If the first time is present but does not
        // parse, the date stays 0 and the second article is not tried.
        long dateSmartNews = 0;
        if (dashBoardBean.getSmartnews().isEmpty() == false && !StringUtils.isEmpty(dashBoardBean.getSmartnews().get(0).getArticleBean().getUpdatedTime())) {
            date = DateUtils.getInstance().parseAPIDate(dashBoardBean.getSmartnews().get(0).getArticleBean().getUpdatedTime());
            if (date != null) {
                dateSmartNews = date.getTime();
            }
        } else if (dashBoardBean.getSmartnews().size() > 1 && !StringUtils.isEmpty(dashBoardBean.getSmartnews().get(1).getArticleBean().getUpdatedTime())) {
            date = DateUtils.getInstance().parseAPIDate(dashBoardBean.getSmartnews().get(1).getArticleBean().getUpdatedTime());
            if (date != null) {
                dateSmartNews = date.getTime();
            }
        }

        // The six date branches below cover every descending order of the three dates, and since
        // they compare with >=, ties go to the first branch that matches, so one always assigns
        // all three fields. Example with a career date that is not expired: career 300, newsfeed
        // 100, smart 200 fails the first test (100 >= 200 is false) and matches the second, giving
        // career in slot 1, smart news in slot 2 and newsfeed in slot 3. With all three at 0 the
        // first branch matches.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();

        // New instances every time; replace then drops whatever fragment held each slot before.
        careerUpdateSliderFragment = CareerUpdateSliderFragment.newInstance(dashBoardBean.getCareerUpdates());
        blockSmartNewsUnLimitedFragment = BlockSmartNewsUnLimitedFragment.newInstance(dashBoardBean.getSmartnews());
        otherUpdateSliderFragment = OtherUpdateSliderFragment.newInstance(dashBoardBean.getOtherNetworkUpdate());

        // If career older than 5 days
        if (DateUtils.getInstance().isExpiredInFiveDays(dateCareerUpdate)) {
            // When isExpiredInFiveDays returns true for the career date, career updates take slot
            // 1 whatever the other dates are; newsfeed then takes slot 2 only when its date is
            // strictly later than smart news, so a tie puts smart news in slot 2.
            careerUpdateView = (FrameLayout) root.findViewById(R.id.fragment_order_1);
            transaction.replace(R.id.fragment_order_1, careerUpdateSliderFragment, TAG_CAREER_UPDATE);

            if (dateNewsFeed > dateSmartNews) {
                otherNetworkUpdateView = (FrameLayout) root.findViewById(R.id.fragment_order_2);

                smartView = (FrameLayout) root.findViewById(R.id.fragment_order_3);
                transaction.replace(R.id.fragment_order_3, blockSmartNewsUnLimitedFragment, TAG_BLOCK_SMARTNEWS);
                transaction.replace(R.id.fragment_order_2, otherUpdateSliderFragment, TAG_OTHER_UPDATE);
            } else {
                otherNetworkUpdateView = (FrameLayout) root.findViewById(R.id.fragment_order_3);

                smartView = (FrameLayout) root.findViewById(R.id.fragment_order_2);
                transaction.replace(R.id.fragment_order_2, blockSmartNewsUnLimitedFragment, TAG_BLOCK_SMARTNEWS);
                transaction.replace(R.id.fragment_order_3, otherUpdateSliderFragment, TAG_OTHER_UPDATE);
            }

        } else {
            // Ordre : Career Update, Other Network News, Smart News
            if (dateCareerUpdate >= dateNewsFeed && dateNewsFeed >= dateSmartNews) {
                careerUpdateView = (FrameLayout) root.findViewById(R.id.fragment_order_1);
                transaction.replace(R.id.fragment_order_1, careerUpdateSliderFragment, TAG_CAREER_UPDATE);

                otherNetworkUpdateView = (FrameLayout) root.findViewById(R.id.fragment_order_2);
                transaction.replace(R.id.fragment_order_2, otherUpdateSliderFragment, TAG_OTHER_UPDATE);

                smartView = (FrameLayout) root.findViewById(R.id.fragment_order_3);
                transaction.replace(R.id.fragment_order_3, blockSmartNewsUnLimitedFragment, TAG_BLOCK_SMARTNEWS);

                // Ordre : Career Update, Smart News, Other Network News
            } else if (dateCareerUpdate >= dateSmartNews && dateSmartNews >= dateNewsFeed) {
                careerUpdateView = (FrameLayout) root.findViewById(R.id.fragment_order_1);
                transaction.replace(R.id.fragment_order_1, careerUpdateSliderFragment, TAG_CAREER_UPDATE);

                otherNetworkUpdateView = (FrameLayout) root.findViewById(R.id.fragment_order_3);
                transaction.replace(R.id.fragment_order_3, otherUpdateSliderFragment, TAG_OTHER_UPDATE);

                smartView = (FrameLayout) root.findViewById(R.id.fragment_order_2);
                transaction.replace(R.id.fragment_order_2, blockSmartNewsUnLimitedFragment, TAG_BLOCK_SMARTNEWS);

                // Ordre : Other Network News, Career Update, Smart News
            } else if (dateNewsFeed >= dateCareerUpdate && dateCareerUpdate >= dateSmartNews) {
                careerUpdateView = (FrameLayout) root.findViewById(R.id.fragment_order_2);
                transaction.replace(R.id.fragment_order_2, careerUpdateSliderFragment, TAG_CAREER_UPDATE);

                otherNetworkUpdateView = (FrameLayout) root.findViewById(R.id.fragment_order_1);
                transaction.replace(R.id.fragment_order_1, otherUpdateSliderFragment, TAG_OTHER_UPDATE);

                smartView = (FrameLayout) root.findViewById(R.id.fragment_order_3);
                transaction.replace(R.id.fragment_order_3, blockSmartNewsUnLimitedFragment, TAG_BLOCK_SMARTNEWS);

                // Ordre : Other Network News, Smart News, Career Update
            } else if (dateNewsFeed >= dateSmartNews && dateSmartNews >= dateCareerUpdate) {
                careerUpdateView = (FrameLayout) root.findViewById(R.id.fragment_order_3);
                transaction.replace(R.id.fragment_order_3, careerUpdateSliderFragment, TAG_CAREER_UPDATE);

                otherNetworkUpdateView = (FrameLayout) root.findViewById(R.id.fragment_order_1);
                transaction.replace(R.id.fragment_order_1, otherUpdateSliderFragment, TAG_OTHER_UPDATE);

                smartView = (FrameLayout) root.findViewById(R.id.fragment_order_2);
                transaction.replace(R.id.fragment_order_2, blockSmartNewsUnLimitedFragment, TAG_BLOCK_SMARTNEWS);

                // Ordre : Smart News, Other Network News, Career Update
            } else if (dateSmartNews >= dateNewsFeed && dateNewsFeed >= dateCareerUpdate) {
                careerUpdateView = (FrameLayout) root.findViewById(R.id.fragment_order_3);
                transaction.replace(R.id.fragment_order_3, careerUpdateSliderFragment, TAG_CAREER_UPDATE);

                otherNetworkUpdateView = (FrameLayout) root.findViewById(R.id.fragment_order_2);
                transaction.replace(R.id.fragment_order_2, otherUpdateSliderFragment, TAG_OTHER_UPDATE);

                smartView = (FrameLayout) root.findViewById(R.id.fragment_order_1);
                transaction.replace(R.id.fragment_order_1, blockSmartNewsUnLimitedFragment, TAG_BLOCK_SMARTNEWS);

                // Ordre : Smart News, Career Update, Other Network News
            } else if (dateSmartNews >= dateCareerUpdate && dateCareerUpdate >= dateNewsFeed) {
                careerUpdateView = (FrameLayout) root.findViewById(R.id.fragment_order_2);
                transaction.replace(R.id.fragment_order_2, careerUpdateSliderFragment, TAG_CAREER_UPDATE);

                otherNetworkUpdateView = (FrameLayout) root.findViewById(R.id.fragment_order_3);
                transaction.replace(R.id.fragment_order_3, otherUpdateSliderFragment, TAG_OTHER_UPDATE);

                smartView = (FrameLayout) root.findViewById(R.id.fragment_order_1);
                transaction.replace(R.id.fragment_order_1, blockSmartNewsUnLimitedFragment, TAG_BLOCK_SMARTNEWS);
            }
        }

        // Committed while allowing state loss because this runs from a request-manager callback,
        // possibly after state has been saved; any exception from the commit is swallowed.
        try {
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {
        }

        // Visibility and heights are applied only after the fields point at their new slots.
        manageNewsVisibility();
        reSetNewsHeight();
    }

    /**
     * Hides each news container whose list is empty and shows the rest; it uses whatever slots the
     * fields currently point at, so it must follow orderNewsBlock or the restore in onCreateView.
     */
    private void manageNewsVisibility() {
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

    /**
     * Applies a freshly loaded bean to the whole page with setData true for every block.
     * orderNewsBlock runs first because it assigns the news containers, and animate chooses
     * staggered counter animations over a plain update.
     */
    private void setAllDashboardData(boolean animate) {
        orderNewsBlock();
        setProfileHeader();
        if (animate) {
            animateCounterModules();
        } else {
            updateCounterModules();
        }

        setFormerContactsFragment(true);
        setJYMWSliderFragment(true);
        setPYMKSliderFragment();
        setCYMWSliderFragment(true);
        setRecentContactsFragment();
        setSkillSuggestionFragment();
        setPremiumFragment();
        setJobSearchFragment();
        setFeaturePushFragment(true);
        setFunFactFragment(true);
        setSuggestedAppSliderFragment(true);
        setNewConnectionsSliderFragment(true);
    }

    /**
     * Sets the fonts and the first name of the locally stored profile each time the header is
     * applied.
     */
    private void setProfileHeader() {
        welcomeTextView.setTypeface(FontLoader.getInstance(context).getMuseoSans500());
        nameTextView.setTypeface(FontLoader.getInstance(context).getMuseoSans500());
        nameTextView.setText(ContentManager.getInstance(context).getLocalMe().getFirstName());
        welcomeTutorialTextView.setTypeface(FontLoader.getInstance(context).getMuseoSans500());
    }

    /**
     * Hidden when there are no new connections; with setData false only the visibility changes.
     */
    private void setNewConnectionsSliderFragment(boolean setData) {
        if (dashBoardBean != null) {
            if (dashBoardBean.getNewConnections().isEmpty()) {
                newConnectionsView.setVisibility(View.GONE);
            } else {
                newConnectionsView.setVisibility(View.VISIBLE);

                if (setData) {
                    newConnectionsSliderFragment.setData(dashBoardBean.getNewConnections());
                }
            }
        }
    }

    /**
     * Places the suggested-app block at one of two random positions and fills it from
     * NativeAdsManager's bean list, topping that list up from NorviNexAdsManager when setData is
     * true. Both positions are hidden when no beans are stored and NorviNexAdsManager reports no
     * ads ready.
     */
    private void setSuggestedAppSliderFragment(boolean setData) {

        // Runs before any check, even when dashBoardBean is null.
        NativeAdsManager.getInstance().clearAllNorviNexAds();

        if (dashBoardBean != null) {
            if (NativeAdsManager.getInstance().getSuggestedAppBeans().isEmpty() && !NorviNexAdsManager.getInstance(getActivity()).adsReady()) {
                suggestedAppView1.setVisibility(View.GONE);
                suggestedAppView2.setVisibility(View.GONE);
            } else {
                int positionViewId;

                // Show the block at one of the two positions, chosen at random
                Random rand = new Random();
                // nextInt(2) returns 0 or 1 with equal chance, choosing position 1 or position 2.
                int randomNum = rand.nextInt(2);
                if (randomNum == 0) {
                    positionViewId = R.id.fragment_suggested_app_position_1;
                    suggestedAppView1.setVisibility(View.VISIBLE);
                    suggestedAppView2.setVisibility(View.GONE);
                } else {
                    positionViewId = R.id.fragment_suggested_app_position_2;
                    suggestedAppView1.setVisibility(View.GONE);
                    suggestedAppView2.setVisibility(View.VISIBLE);
                }

                FragmentTransaction transaction = getChildFragmentManager().beginTransaction();

                if (setData) {
                    // Tops the list up to 5 entries: from the current size upward, each index asks
                    // for one bean and gives it that index as its position. A null reply is
                    // skipped but the index still advances, so a size of 2 with one null reply
                    // adds two beans with positions drawn from 2, 3 and 4; with 5 or more already
                    // stored nothing is added.
                    int currentSize = NativeAdsManager.getInstance().getSuggestedAppBeans().size();

                    for (int i = currentSize; i < 5; i++) {
                        SuggestedAppBean suggestedAppBean = NorviNexAdsManager.getInstance(getActivity()).getSuggestedAppBean();
                        if (suggestedAppBean != null) {
                            suggestedAppBean.setPosition(i);
                            NativeAdsManager.getInstance().getSuggestedAppBeans().add(suggestedAppBean);
                        }
                    }
                }

                // Checked again after topping up, because the list can still be empty.
                if (NativeAdsManager.getInstance().getSuggestedAppBeans().isEmpty()) {
                    suggestedAppView1.setVisibility(View.GONE);
                    suggestedAppView2.setVisibility(View.GONE);
                } else {
                    if (blockSuggestedAppFragment != null) {
                        // The previous block is removed explicitly because replace only clears the
                        // chosen container, and the old block may sit in the other position.
                        transaction.remove(blockSuggestedAppFragment);
                    }

                    blockSuggestedAppFragment = BlockSuggestedAppFragment.newInstance(NativeAdsManager.getInstance().getSuggestedAppBeans());
                    transaction.replace(positionViewId, blockSuggestedAppFragment, TAG_SUGGESTED_APP);
                    try {
                        transaction.commitAllowingStateLoss();
                    } catch (Exception e) {
                    }
                }


            }
        }
    }

    /**
     * Shows either the JYMW slider or the hiring-company slider, never both; with setData false
     * only visibility changes.
     */
    private void setJYMWSliderFragment(boolean setData) {
        if (dashBoardBean != null) {
            // The hiring-companies slider stands in for the jobs slider only when there are no job
            // suggestions. If the hiring list is empty too, both blocks are hidden by this method.
            if (dashBoardBean.getJobsYouMayWant().isEmpty()) {

                if (!dashBoardBean.getHiringCompany().isEmpty()) {
                    hiringCompanyView.setVisibility(View.VISIBLE);
                    if (setData) {
                        hiringCompanySliderFragment.setData(dashBoardBean.getHiringCompany());
                        hiringCompanySliderFragment.setTitle(context.getString(R.string.dashboard_hiring_companies_title));
                        hiringCompanySliderFragment.setIcon(R.drawable.ic_dashboard_company);
                    }
                } else {
                    hiringCompanyView.setVisibility(View.GONE);
                }

                jymwView.setVisibility(View.GONE);
            } else {
                hiringCompanyView.setVisibility(View.GONE);

                jymwView.setVisibility(View.VISIBLE);

                if (setData) {
                    jymwSliderFragment.setData(dashBoardBean.getJobsYouMayWant());
                }
            }
        }
    }

    /**
     * The premium and job-search blocks take no bean data; they are only triggered once a bean
     * exists.
     */
    private void setPremiumFragment() {
        if (dashBoardBean != null) {
            blockPremiumFragment.setData();
        }
    }

    private void setJobSearchFragment() {
        if (dashBoardBean != null) {
            blockJobSearchFragment.requestData();
        }
    }

    /**
     * Shown only when the feature-push setting is on and the database returns a push, which
     * getFeaturePushRandom picks. With the setting on but dashBoardBean null, visibility is left
     * as it was.
     */
    private void setFeaturePushFragment(boolean setData) {
        if (SettingsManager.getInstance(context).isShowFeaturePush()) {
            if (dashBoardBean != null) {
                FeaturePushBean featurePushBean = DBManager.getInstance(context).getFeaturePushRandom();
                if (featurePushBean == null) {
                    featurePushView.setVisibility(View.GONE);
                } else {
                    featurePushView.setVisibility(View.VISIBLE);

                    if (setData) {
                        blockFeaturePushFragment.setData(featurePushBean);
                    }
                }
            }
        } else {
            featurePushView.setVisibility(View.GONE);
        }
    }

    /**
     * Empty fun facts use INVISIBLE rather than GONE, so the container keeps its layout space.
     */
    private void setFunFactFragment(boolean setData) {
        if (dashBoardBean != null) {
            if (dashBoardBean.getFunFacts().isEmpty()) {
                funfactsView.setVisibility(View.INVISIBLE);
            } else {
                funfactsView.setVisibility(View.VISIBLE);

                if (setData) {
                    blockFunFactFragment.setData(dashBoardBean.getFunFacts());
                }
            }
        }
    }

    /**
     * No visibility handling: the PYMK slider always receives the list, empty or not, together
     * with the bean's has-more flag.
     */
    private void setPYMKSliderFragment() {
        if (dashBoardBean != null) {
            pymkSliderFragment.setHasMoreData(dashBoardBean.isPotentialContactsHasMoreData());
            pymkSliderFragment.setData(dashBoardBean.getPotentialContacts());
        }
    }

    /**
     * The CYMW slider is always told it has more data, unlike PYMK, which takes the flag from the
     * bean.
     */
    private void setCYMWSliderFragment(boolean setData) {
        if (dashBoardBean != null) {
            if (dashBoardBean.getCompanyYouMayWant().isEmpty()) {
                cymwView.setVisibility(View.GONE);
            } else {
                cymwView.setVisibility(View.VISIBLE);

                if (setData) {
                    cymwSliderFragment.setHasMoreData(true);
                    cymwSliderFragment.setData(dashBoardBean.getCompanyYouMayWant());
                }
            }
        }
    }

    /**
     * Passes the suggested skills as they are, including an empty list.
     */
    private void setSkillSuggestionFragment() {
        if (dashBoardBean != null) {
            blockSkillSuggestionFragment.setData(dashBoardBean.getSuggestedSkills());
        }
    }

    /**
     * Shown only when the find-coworkers setting is on. With both former colleagues and
     * schoolmates present (non-null, count not 0), one is picked at random; with one present, that
     * one is used; with neither, the container is hidden. For example, colleagues with count 3 and
     * schoolmates with count 0 reach the second branch and show colleagues.
     */
    private void setFormerContactsFragment(boolean setData) {
        if (SettingsManager.getInstance(context).isShowFindCoworkers()) {
            if (dashBoardBean != null) {
                formerContactsView.setVisibility(View.VISIBLE);

                if (dashBoardBean.getFormerColleagues() != null && dashBoardBean.getFormerSchoolMates() != null && dashBoardBean.getFormerColleagues().getCount() != 0 && dashBoardBean.getFormerSchoolMates().getCount() != 0) {
                    Random rand = new Random();
                    int randomNum = rand.nextInt(2);
                    if (randomNum == 0) {
                        if (setData) {
                            blockFormerContactsFragment.setData(dashBoardBean.getFormerColleagues());
                        }
                    } else {
                        if (setData) {
                            blockFormerContactsFragment.setData(dashBoardBean.getFormerSchoolMates());
                        }
                    }
                } else if (dashBoardBean.getFormerColleagues() != null && dashBoardBean.getFormerColleagues().getCount() != 0) {
                    if (setData) {
                        blockFormerContactsFragment.setData(dashBoardBean.getFormerColleagues());
                    }
                } else if (dashBoardBean.getFormerSchoolMates() != null && dashBoardBean.getFormerSchoolMates().getCount() != 0) {
                    if (setData) {
                        blockFormerContactsFragment.setData(dashBoardBean.getFormerSchoolMates());
                    }
                } else {
                    formerContactsView.setVisibility(View.GONE);
                }
            }
        } else {
            formerContactsView.setVisibility(View.GONE);
        }
    }

    /**
     * Same choice as for former contacts, but between recent visits and recent contacts, and the
     * block always receives data: when both lists are empty it gets the empty recent-visits list.
     * Visibility is not changed here.
     */
    private void setRecentContactsFragment() {
        if (dashBoardBean != null) {
            if (!dashBoardBean.getRecentVisits().isEmpty() && !dashBoardBean.getRecentContacts().isEmpty()) {
                Random rand = new Random();
                int randomNum = rand.nextInt(2);
                if (randomNum == 0) {
                    blockRecentContactsFragment.setData(dashBoardBean.getRecentVisits(), BlockRecentContactsFragment.TYPE_RECENT_VISITS);
                } else {
                    blockRecentContactsFragment.setData(dashBoardBean.getRecentContacts(), BlockRecentContactsFragment.TYPE_RECENT_CONTACTS);
                }

            } else if (!dashBoardBean.getRecentVisits().isEmpty()) {
                blockRecentContactsFragment.setData(dashBoardBean.getRecentVisits(), BlockRecentContactsFragment.TYPE_RECENT_VISITS);
            } else if (!dashBoardBean.getRecentContacts().isEmpty()) {
                blockRecentContactsFragment.setData(dashBoardBean.getRecentContacts(), BlockRecentContactsFragment.TYPE_RECENT_CONTACTS);
            } else {
                blockRecentContactsFragment.setData(dashBoardBean.getRecentVisits(), BlockRecentContactsFragment.TYPE_RECENT_VISITS);
            }
        }
    }

    /**
     * Updates all three counters at once without animation.
     */
    private void updateCounterModules() {
        setCounterVisits(false);
        setCounterPending(false);
        setCounterMsg(false);
    }

    /**
     * Starts the counter animations 100 ms apart: visits at once, pending at 100 ms and messages
     * at 200 ms; the Handler posts to the looper of the thread that calls this.
     */
    private void animateCounterModules() {
        Handler handler = new Handler();

        setCounterVisits(true);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                setCounterPending(true);
            }
        }, 100);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                setCounterMsg(true);
            }
        }, 200);

    }

    /**
     * Each counter block receives the whole bean rather than a single value, plus the animate
     * flag.
     */
    private void setCounterVisits(boolean animate) {
        blockCounterVistsFragment.setDashboard(dashBoardBean, animate);
    }

    private void setCounterPending(boolean animate) {
        blockCounterPendingFragment.setDashboard(dashBoardBean, animate);
    }

    private void setCounterMsg(boolean animate) {
        blockCounterMsgFragment.setDashboard(dashBoardBean, animate);
    }

    /**
     * Items are added only once context is set and the action bar manager is not hiding action
     * items; the invalidate call in onActivityCreated brings a second call here after context is
     * set.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        if (context != null && !ActionBarManager.getInstance(context).isHideActionItem()) {
            inflater.inflate(R.menu.home, menu);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Search, post-status and settings open their screens with this page's analytics context as
     * "extra_context"; refresh retries the dashboard request. super's result is returned in every
     * case.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_search) {
            getActivity().onSearchRequested();
        } else if (item.getItemId() == R.id.menu_post_status) {
            Intent ite = new Intent(getActivity(), PostStatusActivity.class);
            ite.putExtra("extra_context", ANALYTICS_CONTEXT);
            startActivity(ite);
        } else if (item.getItemId() == R.id.menu_settings) {
            Intent ite = new Intent(getActivity(), SettingsActivity.class);
            ite.putExtra("extra_context", ANALYTICS_CONTEXT);
            startActivity(ite);
        } else if (item.getItemId() == R.id.menu_refresh) {
            DashBoardRequestManager.getInstance(context).retryDashBoard();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The profile header opens the user's own profile with "dashboard_welcome_banner" as the last
     * argument. A header-bar tap acts on its current state: DONE hides the bar, loads the cached
     * dashboard and stores the current time with setDashboardTimer; connection and API errors
     * retry; an unauthorized error logs out, which requires the host activity to be a
     * BaseActivity.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == profileLayout.getId()) {
            StartInternalActivity.profile(context, ContentManager.getInstance(getActivity()).getLocalMe(),
                    "dashboard_welcome_banner");
        } else if (v.getId() == loadingHeaderBar.getId()) {
            switch (loadingHeaderBar.getLoadingState()) {
                case DONE:
                    setLoadingBarGone();
                    DashBoardRequestManager.getInstance(context).getCachedDashboard(true);
                    SettingsManager.getInstance(context).setDashboardTimer(System.currentTimeMillis());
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

    /**
     * Saves what onActivityCreated and onCreateView read back: scroll offset, header-bar state and
     * visibility, the bean when present, and the view id of the slot each news block occupies.
     * Each news id is written only when its field is set.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putInt(SCROLLED_POSITION, scrollView.getScrollY());
        outState.putSerializable(LOADING_STATE, loadingHeaderBar.getLoadingState());
        outState.putInt(HEADER_VISIBILITY, loadingHeaderBar.getVisibility());
        if (dashBoardBean != null) {
            outState.putParcelable("extra_dashboard_bean", dashBoardBean);
        }
        if (careerUpdateView != null) {
            outState.putInt(ID_CAREER_UPDATE_VIEW, careerUpdateView.getId());
        }
        if (otherNetworkUpdateView != null) {
            outState.putInt(ID_NEWSFEED_VIEW, otherNetworkUpdateView.getId());
        }
        if (smartView != null) {
            outState.putInt(ID_SMARTNEWS_VIEW, smartView.getId());
        }
    }

    /**
     * Called by the request manager when dashboard data is ready. Hides both loaders and clears
     * the first-load flag, so later loads use the grey loader. The argument decides between
     * showing the header bar, which disables swipe, and hiding it, which also logs
     * "dashboard_refreshed".
     */
    @Override
    public void onGetCacheFinished(boolean showLoadingHeaderBar) {
        Log.d(DashBoardRequestManager.TAG, "onGetCacheFinished", context);

        loadingView.setVisibility(View.GONE);
        loadingViewGrey.setVisibility(View.GONE);

        SettingsManager.getInstance(context).setFirstLoadingDashboard(false);

        if (showLoadingHeaderBar) {
            setLoadingBarVisiable();
        } else {
            setLoadingBarGone();
            EventLogger.onActionEvent(context, "dashboard_refreshed");
        }

        // The bean is read from the manager, not passed in; when it is null the page keeps its old
        // content, and only the loaders, header bar and spinner change.
        dashBoardBean = DashBoardRequestManager.getInstance(context).getDashBoardBean();

        if (dashBoardBean != null) {
            setAllDashboardData(true);
        }

        if (swipeLayout != null) {
            swipeLayout.setRefreshing(false);
        }
    }

    /**
     * Only the header bar's state changes here; its visibility is left as it is.
     */
    @Override
    public void onRequestStarted() {
        Log.d(DashBoardRequestManager.TAG, "onRequestStarted", context);

        loadingHeaderBar.setLoadingState(LoadingHeaderBar.LoadingState.IN_PROGRESS);
    }

    /**
     * The spinner stops on every outcome, and any state other than DONE shows the header bar so a
     * tap can retry or log out through onClick. A DONE result leaves the bar's visibility as it
     * was.
     */
    @Override
    public void onRequestEnded(LoadingHeaderBar.LoadingState loadingState) {
        Log.d(DashBoardRequestManager.TAG, "onRequestEnded", context);

        loadingHeaderBar.setLoadingState(loadingState);

        if (swipeLayout != null) {
            swipeLayout.setRefreshing(false);
        }

        if (loadingState != LoadingHeaderBar.LoadingState.DONE) {
            setLoadingBarVisiable();
        }
    }

    /**
     * With a swipe container, its spinner is shown only while swiping is enabled, which is only
     * while the header bar is hidden; without one, the header bar is shown instead.
     */
    @Override
    public void onRetry() {
        if (swipeLayout != null) {
            if (swipeLayout.isEnabled()) {
                swipeLayout.setRefreshing(true);
            }
        } else {
            loadingHeaderBar.animateVisibility(View.VISIBLE);
        }
    }

    /**
     * This and setLoadingBarGone keep one rule: pull-to-refresh is disabled whenever the header
     * bar is visible and enabled when it is hidden.
     */
    private void setLoadingBarVisiable() {
        loadingHeaderBar.animateVisibility(View.VISIBLE);
        if (swipeLayout != null) {
            swipeLayout.setEnabled(false);
        }
    }

    private void setLoadingBarGone() {
        loadingHeaderBar.animateVisibility(View.GONE);
        if (swipeLayout != null) {
            swipeLayout.setEnabled(true);
        }
    }

    /**
     * The base class handles the update first, then it is passed on to the native ads manager.
     */
    @Override
    public void onLocationChanged(Location location) {
        super.onLocationChanged(location);

        NativeAdsManager.getInstance().onLocationChanged(location);
    }

    /**
     * Creates the 500 ms tutorial fades. AlphaAnimation changes only the drawn alpha, so the
     * listeners set visibility: the fade-in makes the overlay VISIBLE from its start, and the
     * fade-out keeps it VISIBLE until it ends, then sets GONE so the overlay no longer takes space
     * or touches.
     */
    private void createTutorialAnimation() {
        fadeInAnimation = new AlphaAnimation(0.0f, 1.0f);
        fadeInAnimation.setDuration(500);
        fadeInAnimation.setAnimationListener(new Animation.AnimationListener() {

            public void onAnimationStart(Animation animation) {
                tutorialDashboardView.setVisibility(View.VISIBLE);
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationEnd(Animation animation) {
                tutorialDashboardView.setVisibility(View.VISIBLE);
            }
        });

        fadeOutAnimation = new AlphaAnimation(1.0f, 0.0f);
        fadeOutAnimation.setDuration(500);
        fadeOutAnimation.setAnimationListener(new Animation.AnimationListener() {

            public void onAnimationStart(Animation animation) {
                tutorialDashboardView.setVisibility(View.VISIBLE);
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationEnd(Animation animation) {
                tutorialDashboardView.setVisibility(View.GONE);
            }
        });
    }
}
