/*
 * Shows one company's page: a collapsing header with name and logo, two tabs that swap between an
 * information child fragment and a reviews child fragment, and a sticky footer that offers either
 * following or rating. onActivityCreated fills the header from the CompanyBean argument, queues
 * the full description request when none is saved, builds the tabs and restores the saved tab.
 * Every asynchronous callback goes through a static nested listener that holds the fragment only
 * weakly, so a response arriving after the fragment is collected does nothing. Follow changes
 * travel from a menu or footer click through startFollowRequest and FollowCompanyListener, which
 * posts a CompanyFollowChangeEvent on the bus. onFollowCompanyEvent then updates the flag, the
 * header and the footer. The footer's content always follows from three values together:
 * mIsFollowing, mCanRate and the selected tab position.
 */
package com.elrelio.android.ui.fragment.company;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.squareup.otto.Subscribe;
import com.elrelio.android.R;
import com.elrelio.android.bean.CompanyDescriptionBean;
import com.elrelio.android.event.CompanyFollowChangeEvent;
import com.elrelio.android.event.CompanyRateEvent;
import com.elrelio.android.event.RetryEvent;
import com.elrelio.android.network.company.FollowCompanyRequest;
import com.elrelio.android.network.company.GetCompanyRequest;
import com.elrelio.android.ui.BaseActivity;
import com.elrelio.android.ui.view.CompanyHeaderView;
import com.elrelio.android.util.LaunchScreens;
import com.elrelio.android.util.analytics.EventLoggerElrelio;
import com.elrelio.core.bean.CompanyBean;
import com.elrelio.core.data.ActionBarManager;
import com.elrelio.core.exception.ResultType;
import com.elrelio.core.network.base.ElrelioErrorListener;
import com.elrelio.core.network.base.ElrelioGeneralErrorListener;
import com.elrelio.core.network.base.VolleyManager;
import com.elrelio.core.ui.view.RevealBackgroundView;
import com.elrelio.core.ui.view.StickyFooterBuilder;
import com.elrelio.core.util.BusProvider;
import com.elrelio.core.util.ColorUtils;
import com.elrelio.core.util.FontLoader;
import com.elrelio.core.util.common.LocaleUtils;
import com.elrelio.core.util.common.StartExternalActivity;
import com.elrelio.core.util.common.StringUtils;
import com.elrelio.core.util.common.Utils;

import java.lang.ref.WeakReference;

import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_company_main)
public class CompanyPageFragment extends Fragment {

    @ViewById(R.id.root)
    RelativeLayout mRoot;

    @ViewById(R.id.content)
    CoordinatorLayout mCoordinatorLayout;

    @ViewById(R.id.appBarLayout)
    AppBarLayout mAppBarLayout;

    @ViewById(R.id.collapsing_toolbar)
    CollapsingToolbarLayout mCollapsingToolbarLayout;

    @ViewById(R.id.company_header_view)
    CompanyHeaderView mCompanyHeaderView;

    @ViewById(R.id.toolbar_actionbar_1)
    Toolbar mToolbar;

    @ViewById(R.id.framelayout)
    FrameLayout mFrameLayout;

    @ViewById(R.id.company_tabs)
    TabLayout mCompanyTabs;

    @FragmentArg("extra_new_company_bean")
    @InstanceState
    CompanyBean mCompanyBean;

    /**
     * Stays null until the company request succeeds. onActivityCreated, onPause and
     * onPrepareOptionsMenu test it for null to know whether loading has finished.
     */
    @InstanceState
    CompanyDescriptionBean mCompanyDescriptionBean;

    /**
     * Mirror of the follow state; it picks the menu title and the footer content, and each follow
     * request asks for its opposite.
     */
    @InstanceState
    boolean mIsFollowing;

    /**
     * Set to true by a CompanyRateEvent and never reset in this class; on the reviews tab it makes
     * the footer offer rating ahead of following.
     */
    @InstanceState
    boolean mCanRate;

    /**
     * Used as both the duration and the start delay of the tab slide, so the tabs settle 600 ms
     * after the reveal finishes.
     */
    private static final int USER_OPTIONS_ANIMATION_DELAY = 300;
    private static final Interpolator INTERPOLATOR = new DecelerateInterpolator();

    /**
     * Footer types accepted by updateStickyFooter; any other value hides the footer.
     */
    private final static int STICKY_FOOTER_FOLLOW = 0;
    private final static int STICKY_FOOTER_RATE = 1;

    /**
     * These tags name both the child fragments in the child fragment manager and the tabs
     * themselves (via setTag), so onTabSelected compares a tab's tag to decide which fragment to
     * show.
     */
    private final String TAG_COMPANY_INFORMATION_FRAGMENT = "tag_company_information_fragment";
    private final String TAG_COMPANY_REVIEWS_FRAGMENT = "tag_company_reviews_fragment";
    /**
     * Bundle key for the selected tab position written in onSaveInstanceState and read back in
     * onActivityCreated.
     */
    private final String TAG_SELECTED_TAB_POSITION = "tag_selected_tab_position";

    private Context mContext;
    private StickyFooterBuilder mStickyFooter;
    /**
     * Set by onPause when the description had not arrived before the request was cancelled, so
     * onResume knows to queue it again.
     */
    private boolean mCompanyRequestCancelled;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept for resource lookups and toasts from the nested listeners, which have only the
        // fragment reference to reach a context.
        mContext = getActivity();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The footer is built first because the reveal state callbacks set up next change its
        // visibility.
        super.onActivityCreated(savedInstanceState);

        // Sticky Footer
        mStickyFooter = StickyFooterBuilder.build(mContext, mRoot, mCoordinatorLayout);
        mStickyFooter.setAction(new StickyFooterClickListener(this));

        setUpRevealBackground(savedInstanceState, new OnRevealStateChangeListener(this));

        // New Company Fragment values (Name / Logo)
        mCompanyHeaderView.fillValues(mCompanyBean.getName(), mCompanyBean.getLogo());

        // Update values when the fragment is recreated
        if (savedInstanceState != null) {
            // After recreation the restored bean may already be the full one from the description
            // response, so the header is refreshed with all of its values, not only name and logo.
            mCompanyHeaderView.updateValues(mCompanyBean);
        }

        // Load the company description if not already available
        if (mCompanyDescriptionBean == null) {
            startCompanyRequest();
        }

        // Tabs must exist before the saved position is selected below. On a first launch no child
        // fragment is added here; the information fragment appears only when the company request
        // answers, through GetCompanyListener or GetCompanyErrorListener.
        setUpTabs();

        setHasOptionsMenu(true);

        if (savedInstanceState != null) {
            // TabLayout selects the first tab automatically when it is added, before the selection
            // listener is set. Re-selecting position 0 therefore only reaches the empty
            // onTabReselected, which is why the explicit transaction below re-shows the right
            // child fragment.
            int selectedTabPosition = savedInstanceState.getInt(TAG_SELECTED_TAB_POSITION);
            mCompanyTabs.getTabAt(selectedTabPosition).select();

            // Child fragments survive recreation in the child fragment manager, so the helpers
            // find them by tag and show or hide them instead of adding copies.
            FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
            if (selectedTabPosition == 0) {
                setFragmentCompanyInformation(fragmentTransaction, true);
                setFragmentCompanyReviews(fragmentTransaction, false);
            } else {
                setFragmentCompanyInformation(fragmentTransaction, false);
                setFragmentCompanyReviews(fragmentTransaction, true);
            }
            // commitAllowingStateLoss lets the commit go through even if state has already been
            // saved; every transaction in this class, including those from asynchronous callbacks,
            // commits this way.
            fragmentTransaction.commitAllowingStateLoss();
        }

        // The collapsing layout's own title is turned off so the toolbar title is used;
        // OffsetChangedListener fades that title's color as the bar collapses.
        mCollapsingToolbarLayout.setTitleEnabled(false);
        mAppBarLayout.addOnOffsetChangedListener(new OffsetChangedListener(this));

        ((BaseActivity) getActivity()).setSupportActionBar(mToolbar);
        ActionBarManager.getInstance(getActivity()).setToolbar(mToolbar);
        ActionBarManager.getInstance(getActivity()).setActionBar(((BaseActivity) getActivity()).getSupportActionBar());

        // Landscape gets no status bar scrim and an empty title, while portrait gets dark
        // translucent scrims (alpha 0.6 and 0.3) and the company name as title.
        if (Utils.isLandscape(mContext)){
            mCollapsingToolbarLayout.setStatusBarScrimColor(0);
            ActionBarManager.getInstance(getActivity()).setTitle("");
        } else {
            mCollapsingToolbarLayout.setContentScrimColor(ColorUtils.getColorWithAlpha(0.6f, Color.BLACK));
            mCollapsingToolbarLayout.setStatusBarScrimColor(ColorUtils.getColorWithAlpha(0.30f, Color.BLACK));
            ActionBarManager.getInstance(getActivity()).setTitle(mCompanyBean.getName());
        }

        // Read from the bean on every activity creation, replacing the restored @InstanceState
        // value; onFollowCompanyEvent writes each change back into the bean, so the two agree.
        mIsFollowing = mCompanyBean.isFollowed();

        // Analytics
        EventLoggerElrelio.onPageEvent(mContext, "company_activity_tab");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so onActivityCreated can select the same tab and show its fragment after
        // recreation.
        outState.putInt(TAG_SELECTED_TAB_POSITION, mCompanyTabs.getSelectedTabPosition());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration happens on each resume but unregistration only in onDestroy, so bus events
        // still reach the fragment while it is paused.
        BusProvider.getInstance().register(this);
        // Re-queues the company request that onPause cancelled before it could answer.
        if (mCompanyRequestCancelled) {
            mCompanyRequestCancelled = false;
            startCompanyRequest();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The flag is set only while nothing has loaded; once the description is present, nothing
        // needs restarting.
        if (mCompanyDescriptionBean == null) {
            mCompanyRequestCancelled = true;
        }
        // The fragment is passed as the same object that startCompanyRequest gave to
        // addRequestToQueue.
        VolleyManager.cancelRequest(mContext, this);
    }

    @Override
    public void onDestroy() {
        // Unregistering throws IllegalArgumentException when the fragment was destroyed before
        // onResume ever registered it.
        try {
            BusProvider.getInstance().unregister(this);
        } catch (IllegalArgumentException exception) {
            // Not registered on the bus
        }

        super.onDestroy();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.company, menu);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        // The title names the action a tap will perform: "unfollow" while following, "follow"
        // otherwise.
        MenuItem menuFollow = menu.findItem(R.id.menu_follow);
        if (mIsFollowing) {
            menuFollow.setTitle(mContext.getString(R.string.company_button_unfollow));
        } else {
            menuFollow.setTitle(mContext.getString(R.string.company_button_follow));
        }

        MenuItem menuShareCompany = menu.findItem(R.id.menu_share_company);

        // Sharing is offered only after the description has loaded and carries a non-empty short
        // URL, because the shared link is built from it.
        if(mCompanyDescriptionBean != null && !StringUtils.isEmpty(mCompanyDescriptionBean.getCompanyBean().getShortUrl())){
            menuShareCompany.setVisible(true);
        } else {
            menuShareCompany.setVisible(false);
        }
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {

        if (item.getItemId() == R.id.menu_follow) {
            // Position 0 (information tab) and any other position (reviews tab) send different
            // page names with the request; the requested state is always the opposite of
            // mIsFollowing.
            if (mCompanyTabs.getSelectedTabPosition() == 0 ) {
                startFollowRequest(!mIsFollowing ? true : false, "company_activity_tab");
            } else {
                startFollowRequest(!mIsFollowing ? true : false, "ryc_tab");
            }
        }else if (item.getItemId() == R.id.menu_share_company){
            // The link combines the current language code with the company's short URL; the item
            // is visible only when that short URL exists.
            StartExternalActivity.shareViaOtherApp(getActivity(),
                    getActivity().getString(R.string.app_name),
                    getActivity().getString(R.string.app_name),
                    getActivity().getString(R.string.app_name),
                    "https://www.elrelio.com/" + LocaleUtils.getLanguageCode(getActivity()) + "/company/" + mCompanyDescriptionBean.getCompanyBean().getShortUrl());

        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Call get company request
     */
    private void startCompanyRequest() {
        // The header shows a spinner until GetCompanyListener or the general error path in
        // GetCompanyErrorListener turns it off.
        mCompanyHeaderView.setLoading(true);

        GetCompanyListener getCompanyListener = new GetCompanyListener(this);
        GetCompanyErrorListener errorListener = new GetCompanyErrorListener(this);

        GetCompanyRequest getCompanyRequest = new GetCompanyRequest(getActivity(), mCompanyBean.getId(), getCompanyListener, errorListener);
        // Queued with the fragment as tag so onPause can cancel it via
        // VolleyManager.cancelRequest.
        VolleyManager.addRequestToQueue(mContext, getCompanyRequest, this);
    }

    /**
     * Follow Company
     *
     * @param setFollowed True to follow the company, false to unfollow it
     * @param onPage      The page the request is sent from
     */
    private void startFollowRequest(boolean setFollowed, String onPage) {
        // The footer spinner appears only if the footer currently shows the follow text. A follow
        // started from the menu while the footer offers rating leaves the footer untouched.
        if (isStickyFooterFollowState()) {
            mStickyFooter.setLoading(true);
        }

        FollowCompanyListener followCompanyListener = new FollowCompanyListener(this);
        FollowCompanyErrorListener followCompanyErrorListener = new FollowCompanyErrorListener(this);

        FollowCompanyRequest followCompanyRequest = new FollowCompanyRequest(mContext, mCompanyBean.getId(), onPage, setFollowed, followCompanyListener, followCompanyErrorListener);
        VolleyManager.getRequestQueue(mContext).add(followCompanyRequest);
    }

    /**
     * Rate Company
     */
    private void startRateMenu() {
        // Opens the rating screen with the company's id, name and logo taken from the current
        // bean.
        LaunchScreens.companyRatingMenu(mContext, "", mCompanyBean.getId(), mCompanyBean.getName(), mCompanyBean.getLogo());
    }

    /**
     * Create the customView for tabs
     *
     * @param titleResId The title res id
     * @return The created TextView
     */
    private TextView createTabTextView(int titleResId) {
        AppCompatTextView textView = new AppCompatTextView(mContext);
        textView.setText(titleResId);
        // Reusing the TabLayout's color state list makes the custom view's text change color with
        // its selected flag, which OnTabSelectedListener sets.
        textView.setTextColor(mCompanyTabs.getTabTextColors());
        textView.setAllCaps(true);
        textView.setTypeface(FontLoader.getInstance(mContext).getOpenSansSemibold());
        return textView;
    }

    /**
     * Set up Tab Layout
     **/
    private void setUpTabs() {
        // Insertion order fixes position 0 as the information tab and position 1 as the reviews
        // tab; several methods compare selected positions against exactly these numbers.
        mCompanyTabs.addTab(mCompanyTabs.newTab()
                        .setCustomView(createTabTextView(R.string.company_tab_name_activity))
                        .setTag(TAG_COMPANY_INFORMATION_FRAGMENT)
        );

        mCompanyTabs.addTab(mCompanyTabs.newTab()
                        .setCustomView(createTabTextView(R.string.company_tab_name_ryc))
                        .setTag(TAG_COMPANY_REVIEWS_FRAGMENT)
        );

        // Set after both tabs are added, so the automatic selection of the first tab does not
        // trigger a transaction.
        mCompanyTabs.setOnTabSelectedListener(new OnTabSelectedListener(this));
    }

    /**
     * Add the Company information fragment
     *
     * @param fragmentTransaction The FragmentTransaction
     * @param show                Boolean to know if the fragment need to be shown or hidden
     */
    private void setFragmentCompanyInformation(FragmentTransaction fragmentTransaction, boolean show) {
        setFragmentCompanyInformation(fragmentTransaction, show, null);
    }

    /**
     * Add the Company information fragment
     *
     * @param fragmentTransaction The FragmentTransaction
     * @param show                Boolean to know if the fragment need to be shown or hidden
     * @param resultType          The error result to display, or null
     */
    private void setFragmentCompanyInformation(FragmentTransaction fragmentTransaction, boolean show, ResultType resultType) {
        // Fade-in applies to fragments being shown; 0 means no animation for ones being hidden.
        fragmentTransaction.setCustomAnimations(R.anim.fade_in, 0);

        // A lookup by tag finds the instance restored after recreation or added earlier, so each
        // tab has at most one fragment.
        CompanyInformationFragment companyInformationFragment = (CompanyInformationFragment)
                getChildFragmentManager().findFragmentByTag(TAG_COMPANY_INFORMATION_FRAGMENT);

        if (show) {
            // A new instance receives its data as arguments, while an existing one is updated
            // through setters, since its arguments were fixed when it was added.
            if (companyInformationFragment == null) {
                companyInformationFragment = new CompanyInformationFragment_();

                Bundle bundle = new Bundle();
                // A null resultType means normal content; GetCompanyErrorListener passes an error
                // type such as NO_INTERNET for the fragment to display.
                bundle.putSerializable("result_type", resultType);
                bundle.putParcelable("extra_new_company_description_bean", mCompanyDescriptionBean);
                companyInformationFragment.setArguments(bundle);

                fragmentTransaction.add(R.id.framelayout, companyInformationFragment, TAG_COMPANY_INFORMATION_FRAGMENT);
            } else {
                fragmentTransaction.show(companyInformationFragment);
                companyInformationFragment.setCompanyDescriptionBean(mCompanyDescriptionBean);
                companyInformationFragment.setResultType(resultType);
            }
        } else if (companyInformationFragment != null) {
            fragmentTransaction.hide(companyInformationFragment);
        }

    }

    /**
     * Add the Company reviews fragment
     *
     * @param fragmentTransaction The FragmentTransaction
     * @param show                Boolean to know if the fragment need to be shown or hidden
     */
    private void setFragmentCompanyReviews(FragmentTransaction fragmentTransaction, boolean show) {
        fragmentTransaction.setCustomAnimations(R.anim.fade_in, 0);

        CompanyReviewsFragment companyReviewsFragment = (CompanyReviewsFragment)
                getChildFragmentManager().findFragmentByTag(TAG_COMPANY_REVIEWS_FRAGMENT);

        if (show) {
            if (companyReviewsFragment == null) {
                companyReviewsFragment = new CompanyReviewsFragment_();

                Bundle bundle = new Bundle();
                // The reviews fragment needs only the id, name and logo from the basic bean, so it
                // can be created before the description loads.
                bundle.putString("extra_company_id", mCompanyBean.getId());
                bundle.putString("extra_company_name", mCompanyBean.getName());
                bundle.putString("extra_company_logo", mCompanyBean.getLogo());
                companyReviewsFragment.setArguments(bundle);

                fragmentTransaction.add(R.id.framelayout, companyReviewsFragment, TAG_COMPANY_REVIEWS_FRAGMENT);
            } else {
                fragmentTransaction.show(companyReviewsFragment);
            }
        } else if (companyReviewsFragment != null) {
            fragmentTransaction.hide(companyReviewsFragment);
        }

    }

    /**
     * The reveal background for Header View
     *
     * @param savedInstanceState    The bundle
     * @param onStateChangeListener The listener notified of reveal state changes
     */
    private void setUpRevealBackground(Bundle savedInstanceState, RevealBackgroundView.OnStateChangeListener onStateChangeListener) {
        mCompanyHeaderView.setupRevealBackground(savedInstanceState, onStateChangeListener);
    }

    /**
     * This method will be the view setup before the reveal animation starts
     */
    private void setUpViewBeforeReveal() {
        // Content and tabs keep their layout space while invisible; the footer is GONE until the
        // reveal ends.
        mFrameLayout.setVisibility(View.INVISIBLE);
        mCompanyTabs.setVisibility(View.INVISIBLE);
        mStickyFooter.setVisibility(View.GONE);
    }

    /**
     * This method will be the view setup after the reveal animation
     */
    private void setUpViewAfterReveal() {
        mFrameLayout.setVisibility(View.VISIBLE);
        mCompanyTabs.setVisibility(View.VISIBLE);

        // Tabs and footer appear only once the reveal has finished.
        animateCompanyTabs();
        animateStickyFooter();
    }

    /**
     * Slide the company tabs down into place after a delay
     */
    private void animateCompanyTabs() {
        // The tabs start one tab height above their resting place and slide down to 0. If the tabs
        // have not been laid out yet, getHeight is 0 and there is no visible slide.
        mCompanyTabs.setTranslationY(-mCompanyTabs.getHeight());

        mCompanyTabs.animate()
                .translationY(0)
                .setDuration(USER_OPTIONS_ANIMATION_DELAY)
                .setStartDelay(USER_OPTIONS_ANIMATION_DELAY)
                .setInterpolator(INTERPOLATOR);
    }

    /**
     * Display the sticky footer
     */
    private void animateStickyFooter() {
        // The footer appears only when the user is not following; otherwise it stays GONE from the
        // before-reveal setup.
        if (!mIsFollowing) {
            mStickyFooter.setText(mContext.getString(R.string.company_button_follow));
            mStickyFooter.setIcon(R.drawable.ic_follow);
            mStickyFooter.show();
        }
    }

    /**
     * Receive 'rate company' event
     *
     * @param event The CompanyRateEvent
     */
    @Subscribe
    public void onRateCompanyEvent(CompanyRateEvent event) {
        // On the information tab the flag is only stored; OnTabSelectedListener applies it when
        // the reviews tab is chosen.
        mCanRate = true;
        if (mCompanyTabs.getSelectedTabPosition() == 1) {
            updateStickyFooter(STICKY_FOOTER_RATE);
        }
    }

    /**
     * Receive 'follow company'event
     *
     * @param event The CompanyFollowChangeEvent
     */
    @Subscribe
    public void onFollowCompanyEvent(CompanyFollowChangeEvent event) {
        // The new state comes from the event's bean and is copied into mCompanyBean, so a later
        // onActivityCreated reads the same value.
        mIsFollowing = event.getCompanyBean().isFollowed();
        mCompanyBean.setIsFollowed(mIsFollowing);

        mCompanyHeaderView.updateFollowStatus(mIsFollowing);

        // The spinner is cleared whatever started the request, menu or footer.
        mStickyFooter.setLoading(false);

        // When following, the footer hides except on the reviews tab with mCanRate, where it keeps
        // offering rating. When not following, it shows follow except in that same case. Example:
        // tab 1, mCanRate true, unfollow gives the rate footer unchanged.
        if (mIsFollowing) {
            if (mCompanyTabs.getSelectedTabPosition() == 0) {
                mStickyFooter.setVisibility(View.GONE);
            } else if (!mCanRate) {
                mStickyFooter.setVisibility(View.GONE);
            }
        } else {
            if (mCompanyTabs.getSelectedTabPosition() == 0) {
                updateStickyFooter(STICKY_FOOTER_FOLLOW);
            } else if (!mCanRate) {
                updateStickyFooter(STICKY_FOOTER_FOLLOW);
            }
        }
    }

    /**
     * Receive 'retry' action from a Fragment Error
     *
     * @param event Value of the Retry Event
     */
    @Subscribe
    public void onRetry(RetryEvent event) {
        // Sent by a child fragment's error view; it re-runs the company request, including the
        // header spinner.
        startCompanyRequest();
    }

    /**
     * Update look of sticky footer
     *
     * @param footerType The type of footer to display
     */
    public void updateStickyFooter(final int footerType) {
        // The footer is made visible first, so the default branch has to hide it again.
        mStickyFooter.setVisibility(View.VISIBLE);
        switch (footerType) {
            case STICKY_FOOTER_FOLLOW:
                mStickyFooter.setText(mContext.getString(R.string.company_button_follow));
                mStickyFooter.setIcon(R.drawable.ic_follow);
                break;
            case STICKY_FOOTER_RATE:
                mStickyFooter.setText(mContext.getString(R.string.ryc_ratings_footer));
                mStickyFooter.setIcon(R.drawable.ic_evaluate);
                break;
            default:
                mStickyFooter.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Let know if sticky footer is in follow state
     *
     * @return True if in follow state, false otherwise
     */
    private boolean isStickyFooterFollowState() {
        // The footer's mode is read from its displayed text rather than a separate flag. Every
        // place that sets follow mode must use exactly the company_button_follow string for this
        // check and the footer click to work.
        return mStickyFooter.getText().equals(mContext.getString(R.string.company_button_follow));
    }

    /************************************** PRIVATE STATIC CLASSES ************************************/

    private static class FollowCompanyErrorListener extends ElrelioGeneralErrorListener {

        /**
         * Volley keeps its listeners until the request finishes, so each nested listener holds the
         * fragment weakly; get() then returns null once the fragment is collected, and the
         * callback does nothing.
         */
        private WeakReference<CompanyPageFragment> mFragmentWeakReference;

        public FollowCompanyErrorListener(CompanyPageFragment fragment) {
            mFragmentWeakReference = new WeakReference<>(fragment);
        }

        @Override
        public void onGeneralError() {
            CompanyPageFragment fragment = mFragmentWeakReference.get();

            if(fragment != null){
                // Clears the follow spinner and shows a short server error toast; follow state
                // stays as it was.
                fragment.mStickyFooter.setLoading(false);
                Toast.makeText(fragment.mContext, fragment.mContext.getString(R.string.error_server), Toast.LENGTH_SHORT).show();
            }
        }
    }

    private static class FollowCompanyListener implements Response.Listener<Object> {

        private WeakReference<CompanyPageFragment> mFragmentWeakReference;

        public FollowCompanyListener(CompanyPageFragment fragment) {
            mFragmentWeakReference = new WeakReference<>(fragment);
        }

        @Override
        public void onResponse(final Object response) {
            CompanyPageFragment fragment = mFragmentWeakReference.get();
            if (fragment != null) {
                // The fragment's own state changes only when this event comes back through
                // onFollowCompanyEvent, which needs the fragment to be registered on the bus.
                BusProvider.getInstance().post(
                        new CompanyFollowChangeEvent(fragment.mCompanyBean.getId(), !fragment.mIsFollowing));
            }
        }
    }

    private static class GetCompanyErrorListener implements ElrelioErrorListener {

        private WeakReference<CompanyPageFragment> mFragmentWeakReference;

        public GetCompanyErrorListener(CompanyPageFragment fragment) {
            mFragmentWeakReference = new WeakReference<>(fragment);
        }

        /**
         * Errors that have a result type are shown inside the information fragment, which is
         * created or updated with that type and made visible.
         */
        private void manageError(ResultType resultType) {
            CompanyPageFragment fragment = mFragmentWeakReference.get();

            if (fragment != null) {
                FragmentTransaction fragmentTransaction = fragment.getChildFragmentManager().beginTransaction();

                fragment.setFragmentCompanyInformation(fragmentTransaction, true, resultType);

                fragmentTransaction.commitAllowingStateLoss();
            }
        }

        @Override
        public void onGeneralError() {
            // A general error only stops the header spinner; no child fragment is shown or
            // changed.
            CompanyPageFragment fragment = mFragmentWeakReference.get();

            if (fragment != null) {
                fragment.mCompanyHeaderView.setLoading(false);
            }
        }

        @Override
        public void onNoConnectionError() {
            manageError(ResultType.NO_INTERNET);
        }

        @Override
        public void onAPIError() {
            manageError(ResultType.API_ERROR);
        }

        @Override
        public void onUnauthorizedError() {
            manageError(ResultType.UNAUTHORIZED);
        }

        @Override
        public void onNoDataError() {
            manageError(ResultType.NO_DATA);
        }

        /**
         * Ignored for this request.
         */
        @Override
        public void onNoMoreData() {
        }
    }

    private static class GetCompanyListener implements Response.Listener<CompanyDescriptionBean> {

        private WeakReference<CompanyPageFragment> mFragmentWeakReference;

        public GetCompanyListener(CompanyPageFragment fragment) {
            mFragmentWeakReference = new WeakReference<>(fragment);
        }

        @Override
        public void onResponse(final CompanyDescriptionBean response) {
            CompanyPageFragment fragment = mFragmentWeakReference.get();

            if (fragment != null) {
                // The fuller bean from the response replaces the argument bean, so header, follow
                // state and the share link use it from now on.
                fragment.mCompanyDescriptionBean = response;
                fragment.mCompanyBean = response.getCompanyBean();

                // The information fragment is added only when its tab is selected; on the reviews
                // tab it is created later by onTabSelected, which passes the description now
                // stored.
                if (fragment.mCompanyTabs.getSelectedTabPosition() == 0) {
                    FragmentTransaction fragmentTransaction = fragment.getChildFragmentManager().beginTransaction();

                    fragment.setFragmentCompanyInformation(fragmentTransaction, true);
                    fragment.setFragmentCompanyReviews(fragmentTransaction, false);

                    fragmentTransaction.commitAllowingStateLoss();
                }

                // The header is refreshed with the new bean whichever tab is selected.
                fragment.mCompanyHeaderView.updateValues(fragment.mCompanyBean);
                fragment.mCompanyHeaderView.setLoading(false);
            }
        }
    }

    private static class OffsetChangedListener implements AppBarLayout.OnOffsetChangedListener {

        private WeakReference<CompanyPageFragment> mFragmentWeakReference;

        public OffsetChangedListener(CompanyPageFragment fragment) {
            mFragmentWeakReference = new WeakReference<>(fragment);
        }

        @Override
        public void onOffsetChanged(final AppBarLayout appBarLayout, final int verticalOffset) {
            CompanyPageFragment fragment = mFragmentWeakReference.get();

            if (fragment != null) {
                // offsetAlpha grows with how far the bar has scrolled relative to the header's
                // maximum offset. The header content gets the complement, 1 - offsetAlpha, so the
                // toolbar title gains opacity as the header loses it.
                float offsetAlpha = ColorUtils.getFloat(Math.abs(verticalOffset) / fragment.mCompanyHeaderView.getMaxVerticalOffset(), 0f, 1f);
                float contentsAlpha = ColorUtils.getFloat(offsetAlpha, 0f, 1f);
                int titleColor = ColorUtils.getColorWithAlpha(contentsAlpha, Color.WHITE);

                fragment.mToolbar.setTitleTextColor(titleColor);
                fragment.mCompanyHeaderView.setContentAlpha(1f - offsetAlpha);
            }
        }
    }

    private static class OnRevealStateChangeListener implements RevealBackgroundView.OnStateChangeListener {

        private WeakReference<CompanyPageFragment> mFragmentWeakReference;

        public OnRevealStateChangeListener(CompanyPageFragment fragment) {
            mFragmentWeakReference = new WeakReference<>(fragment);
        }

        @Override
        public void onStateChange(final int state) {
            CompanyPageFragment fragment = mFragmentWeakReference.get();

            if (fragment != null) {
                // State value 2 runs the after-reveal setup on both fragment and header; any other
                // state value restores the before-reveal layout.
                if (2 == state) {
                    fragment.setUpViewAfterReveal();
                    fragment.mCompanyHeaderView.setViewAfterReveal();

                } else {
                    fragment.setUpViewBeforeReveal();
                    fragment.mCompanyHeaderView.setViewBeforeReveal();
                }
            }
        }
    }

    /** TAB LAYOUT **/

    private static class OnTabSelectedListener implements TabLayout.OnTabSelectedListener {

        private WeakReference<CompanyPageFragment> mFragmentWeakReference;

        public OnTabSelectedListener(CompanyPageFragment fragment) {
            mFragmentWeakReference = new WeakReference<>(fragment);
        }

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // Set TabView as selected
            if (tab.getCustomView() != null) {
                // The selected flag drives the custom view's color state list set in
                // createTabTextView.
                tab.getCustomView().setSelected(true);
            }

            CompanyPageFragment fragment = mFragmentWeakReference.get();
            Context mContext = fragment.mContext;

            if (fragment != null) {
                FragmentTransaction fragmentTransaction = fragment.getChildFragmentManager().beginTransaction();

                // Tabs are told apart by tag. The information tab shows follow or nothing; the
                // reviews tab shows rate if mCanRate, else follow if not following, else nothing.
                if (tab.getTag().equals(fragment.TAG_COMPANY_INFORMATION_FRAGMENT)) {
                    fragment.setFragmentCompanyInformation(fragmentTransaction, true);
                    fragment.setFragmentCompanyReviews(fragmentTransaction, false);
                    if (!fragment.mIsFollowing) {
                        fragment.updateStickyFooter(STICKY_FOOTER_FOLLOW);
                    } else {
                        fragment.mStickyFooter.setVisibility(View.GONE);
                    }
                    // Analytics
                    EventLoggerElrelio.onPageEvent(mContext, "company_activity_tab");
                } else {
                    fragment.setFragmentCompanyInformation(fragmentTransaction, false);
                    fragment.setFragmentCompanyReviews(fragmentTransaction, true);
                    if (fragment.mCanRate) {
                        fragment.updateStickyFooter(STICKY_FOOTER_RATE);
                    } else if (!fragment.mIsFollowing) {
                        fragment.updateStickyFooter(STICKY_FOOTER_FOLLOW);
                    } else {
                        fragment.mStickyFooter.setVisibility(View.GONE);
                    }

                    // Analytics
                    EventLoggerElrelio.onPageEvent(mContext, "ryc_tab");
                }

                // Both fragment changes go out in one commit, so showing one fragment and hiding
                // the other happen together.
                fragmentTransaction.commitAllowingStateLoss();
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            // Set TabView as unselected
            if (tab.getCustomView() != null) {
                // Resets the custom view's color to the unselected state.
                tab.getCustomView().setSelected(false);
            }
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }
    }

    private static class StickyFooterClickListener implements View.OnClickListener {

        private WeakReference<CompanyPageFragment> mFragmentWeakReference;

        public StickyFooterClickListener(CompanyPageFragment fragment) {
            mFragmentWeakReference = new WeakReference<>(fragment);
        }

        @Override
        public void onClick(final View view) {
            CompanyPageFragment fragment = mFragmentWeakReference.get();

            if (fragment != null) {
                // The footer's displayed text picks the action: the follow text starts a follow
                // request for the opposite state, tagged with the current tab's page name, and any
                // other text opens the rating screen.
                if (fragment.isStickyFooterFollowState()) {
                    if (fragment.mCompanyTabs.getSelectedTabPosition() == 0 ) {
                        fragment.startFollowRequest(!fragment.mIsFollowing ? true : false, "company_activity_tab");
                    } else {
                        fragment.startFollowRequest(!fragment.mIsFollowing ? true : false, "ryc_tab");
                    }
                } else {
                    fragment.startRateMenu();
                }
            }
        }
    }
}
