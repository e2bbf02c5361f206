/*
 * Shows a company page: a header filled from the presenter's company bean, and a pager whose tabs
 * (presentation, reviews, news) follow the bean's tab list. onCreate injects dependencies, binds
 * views and subscribes to the presenter, which fetches data only on a fresh start. The presenter
 * then calls back into the view methods, which fill the header, rebuild the tabs or pass updates
 * and errors to one tab fragment. Fragments are found by the pager tag "android:switcher:<pager
 * id>:<position>", with each position looked up by tab title. The presenter saves the company
 * data, and a @State field keeps the selected tab.
 */
package com.elrelio.phoenix.android.modules.company.companyPage;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.domain.bean.news.PublicationBean;
import com.elrelio.phoenix.android.modules.company.companyPage.fragments.about.AboutFragment;
import com.elrelio.phoenix.android.modules.company.companyPage.fragments.newsfeed.NewsfeedFragment;
import com.elrelio.phoenix.android.modules.company.companyPage.fragments.reviews.ReviewsFragment;
import com.elrelio.phoenix.android.modules.core.BaseActivity;
import com.elrelio.phoenix.android.utils.Logger;
import com.elrelio.phoenix.android.utils.analytics.CurrentScreen;
import com.elrelio.phoenix.android.widget.NoSlidePager;
import com.elrelio.phoenix.android.widget.ElrelioErrorView;
import com.elrelio.phoenix.android.widget.ElrelioSnackbar;
import com.elrelio.phoenix.android.widget.ElrelioToast;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import icepick.State;

import java.util.List;

import javax.inject.Inject;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class CompanyActivity extends BaseActivity implements
        CompanyContract.View, HasSupportFragmentInjector, AppBarLayout.OnOffsetChangedListener {

    /**
     * Extra keys read here: EXTRA_ID holds the company uuid. EXTRA_REVIEW_TAB is read as a boolean
     * flag and is also compared with the EXTRA_CONTEXT string, so either one can open the page on
     * the reviews tab.
     */
    public static final String EXTRA_ID = "id";
    public static final String EXTRA_COMPANY_NAME = "companyName";
    public static final String EXTRA_CATEGORY_ID = "categoryId";
    public static final String EXTRA_CATEGORIES = "categories";
    public static final String EXTRA_CONTEXT = "context";
    public static final String EXTRA_REVIEW_TAB = "reviews";
    public static final String TAG = CompanyActivity.class.getSimpleName();

    /**
     * Updated by TabSelectedListener on each selection and applied to the pager again in
     * onRestoreInstanceState after recreation.
     */
    @State
    public int mLastSelectedTab;
    public TabLayout mTabs;
    public TabSelectedListener mTabSelectedListener;
    public Toolbar mToolbar;
    public ConstraintLayout mToolbarTop;
    public ConstraintLayout mCollapsingBar;
    public ImageView mCover;
    public CompanyAdapter mCompanyAdapter;
    public SimpleDraweeView mCompanyPicture;
    public TextView mCompanyName;
    public View mReviewLayout;
    public MaterialRatingBar mCompanyRating;
    public TextView mCompanyReview;
    public TextView mSector;
    public TextView mPinLocation;
    public View mButtonLayout;
    public Button mRateCompany;
    public Button mCompanyJobOfferNumber;
    public TextView mCompanyNumberPeopleFollow;
    public Button mFollowCompany;
    public View mSectorFollowerLayout;
    public SwipeRefreshLayout mSwipeRefresh;
    public NoSlidePager mPager;
    /**
     * Both flags are set from intent extras in onCreate, and onCompanyInformationRetrieved uses
     * them to jump to the reviews or news tab when that tab exists. The news flag is read with the
     * literal key "newsTab", not a constant.
     */
    public boolean mSwitchToReview;
    public boolean mNewsTab;
    public ElrelioErrorView mErrorFallback;
    public AppBarLayout mAppBar;

    @Inject
    public Logger mLogger;
    @Inject
    public CompanyContract.Presenter mPresenter;
    /**
     * Built once in onCreate and handed to the presenter on every onResume.
     */
    public CurrentScreen mCurrentScreen;
    /**
     * Returned by supportFragmentInjector, so the tab fragments are injected through this
     * activity.
     */
    @Inject
    public DispatchingAndroidInjector<Fragment> mSupportFragmentInjector;

    public void backToHomeJob() {
        onBackPressed();
    }


    public void shareCompany() {
        mPresenter.shareCompany();
    }

    /**
     * The presenter is subscribed before any fetch. Data is requested only when there is no saved
     * state; after recreation, onRestoreInstanceState either rebuilds from the presenter's
     * restored bean or fetches again.
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // Injection runs before super.onCreate, which restores the tabs after a recreation: they
        // inject themselves on attach through this activity's fragment injector.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company);
        ButterKnife.bind(this);
        mCurrentScreen = new CurrentScreen(this, getString(R.string.analytics_company_page), null);

        // Read on every start, but passed to the presenter here only on a fresh start; the restore
        // path reads the same extra again.
        final String companyUuid = getIntent().getStringExtra(EXTRA_ID);

        mPresenter.subscribe(this);

        if (savedInstanceState == null) {
            mPresenter.setCompanyUuid(companyUuid);
            mPresenter.getCompanyInformation();
        }

        // Moves the cover up by the status bar height plus 2 px so it reaches under the status
        // bar; for example, a 24 px status bar gives a top margin of -26.
        final ViewGroup.MarginLayoutParams lp = new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(0, -getStatusBarHeight() - 2, 0, 0);
        mCover.setLayoutParams(lp);

        mSwipeRefresh.setColorSchemeColors(getResources().getColor(R.color.saiyen_god));
        // Pull-to-refresh fetches the whole company again. The spinner is stopped by
        // onCompanyInformationRetrieved or notifyEndLoading().
        mSwipeRefresh.setOnRefreshListener(() -> mPresenter.getCompanyInformation());

        mSwitchToReview = getIntent().getBooleanExtra(EXTRA_REVIEW_TAB, false);
        mNewsTab = getIntent().getBooleanExtra("newsTab", false);

        // Tapping the full-page error view hides it and retries the company fetch.
        mErrorFallback.setOnClickListener(v -> {
            mErrorFallback.setVisibility(View.GONE);
            mPresenter.getCompanyInformation();
        });

        // On a fresh start, the adapter is set on the pager only when the company arrives, in
        // onCompanyInformationRetrieved. After recreation it is set now while still empty, and
        // onRestoreInstanceState fills it.
        mCompanyAdapter = new CompanyAdapter(getSupportFragmentManager());
        if (savedInstanceState != null) {
            mPager.setAdapter(mCompanyAdapter);
        }
        mTabs.setupWithViewPager(mPager);
        mTabSelectedListener = new TabSelectedListener();
        mTabs.addOnTabSelectedListener(mTabSelectedListener);

        // Each of these views is pushed below the status bar, and all but the top toolbar row also
        // below the action bar height. The layout params are changed in place.
        ViewGroup.MarginLayoutParams dim = (ViewGroup.MarginLayoutParams) mToolbarTop.getLayoutParams();
        dim.topMargin = getStatusBarHeight();

        dim = (ViewGroup.MarginLayoutParams) mToolbar.getLayoutParams();
        dim.height = getStatusBarHeight() + getActionBarHeight();

        dim = (ViewGroup.MarginLayoutParams) mErrorFallback.getLayoutParams();
        dim.topMargin = getStatusBarHeight() + getActionBarHeight();

        dim = (ViewGroup.MarginLayoutParams) mCollapsingBar.getLayoutParams();
        dim.topMargin = getStatusBarHeight() + getActionBarHeight();
    }

    @Override
    public void onDestroy() {
        // Undoes the presenter subscription and the tab listener that onCreate registered.
        super.onDestroy();
        mPresenter.unsubscribe(this);
        mTabs.removeOnTabSelectedListener(mTabSelectedListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.onViewAppeared(mCurrentScreen);
        // The offset listener is added only while the activity is resumed and removed again in
        // onPause.
        mAppBar.addOnOffsetChangedListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        mAppBar.removeOnOffsetChangedListener(this);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        mPresenter.onRestore(savedInstanceState);
        if (mPresenter.getCompanyBean() == null) {
            mPresenter.setCompanyUuid(getIntent().getStringExtra(EXTRA_ID));
            mPresenter.getCompanyInformation();
            return;
        }
        fillHeader();
        final List<String> tabs = mPresenter.getCompanyBean().getTabs();
        // Copied before the rebuild because changing the adapter can fire TabSelectedListener,
        // which overwrites mLastSelectedTab.
        int lastSelectedTabTemp = mLastSelectedTab;
        if (null != tabs) {
            mCompanyAdapter.clear();
            // i counts the tabs added so far, so each lookup uses the position that tab will get.
            // For example, with only reviews and news, reviews is looked up at 0 and news at 1.
            int i = 0;
            if (tabs.contains("presentation")) {
                Fragment fragment = getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.company_view_pager + ":" + 0);
                // A tab missing from the FragmentManager gets a new fragment. Either way the
                // fragment is cast to CompanyFragment and told to update.
                if (fragment == null) {
                    fragment = new AboutFragment();
                }
                mCompanyAdapter.addFragment(fragment, getString(R.string.company_presentation_tab_title_label));
                ((CompanyFragment) fragment).update();
                i++;
            }
            if (tabs.contains("reviews")) {
                Fragment fragment = getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.company_view_pager + ":" + i);
                if (fragment == null) {
                    fragment = new ReviewsFragment();
                }
                mCompanyAdapter.addFragment(fragment, getString(R.string.company_reviews_tab_title_label));
                ((CompanyFragment) fragment).update();
                i++;
            }
            if (tabs.contains("news")) {
                Fragment fragment = getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.company_view_pager + ":" + i);
                if (fragment == null) {
                    fragment = new NewsfeedFragment();
                }
                mCompanyAdapter.addFragment(fragment, getString(R.string.company_newsfeed_tab_title_label));
                ((CompanyFragment) fragment).update();
            }

            mCompanyAdapter.notifyDataSetChanged();
            // Applies the saved position again after the adapter has reported its new tab set.
            mPager.setCurrentItem(lastSelectedTabTemp);
        }
    }

    /**
     * Fills every header view from the presenter's company bean and shows the sections that start
     * hidden. Callers reach it only when the bean is not null: after a fetch, or in a restore that
     * found a bean.
     */
    private void fillHeader() {
        mCompanyPicture.setImageURI(mPresenter.getCompanyBean().getLogoUrl());
        mCompanyName.setText(mPresenter.getCompanyBean().getName());
        mReviewLayout.setVisibility(View.VISIBLE);

        mCompanyRating.setRating(mPresenter.getCompanyBean().getOverallRating());
        mCompanyReview.setText(getResources().getString(R.string.company_review, mPresenter.getCompanyBean().getRatingCount()));
        mSector.setText(mPresenter.getCompanyBean().getSector());

        mPinLocation.setVisibility(View.VISIBLE);
        boolean canAccessSurvey;
        // A null canAccessSurvey is logged together with the company uuid and treated as false,
        // which hides the rate button.
        if (mPresenter.getCompanyBean().canAccessSurvey() != null) {
            canAccessSurvey = mPresenter.getCompanyBean().canAccessSurvey();
        } else {
            mLogger.info(TAG, "Company id = " + mPresenter.getCompanyBean().getUuid());
            mLogger.error(TAG, "Bad boolean received from back", new Exception("Bad boolean received from back"));
            canAccessSurvey = false;
        }
        if (canAccessSurvey) {
            mRateCompany.setVisibility(View.VISIBLE);
        } else {
            mRateCompany.setVisibility(View.GONE);
        }
        // Shows the city when it is not empty, otherwise the country. getCompanyCity() must not
        // return null here.
        if (!mPresenter.getCompanyBean().getCompanyCity().isEmpty()) {
            mPinLocation.setText(mPresenter.getCompanyBean().getCompanyCity());
        } else {
            mPinLocation.setText(mPresenter.getCompanyBean().getCompanyCountry());
        }
        // With zero or negative jobs the button is hidden. It is shown again when a later refresh
        // returns jobs.
        if (mPresenter.getCompanyBean().getJobs() > 0) {
            mCompanyJobOfferNumber.setVisibility(View.VISIBLE);
            mCompanyJobOfferNumber.setText(getResources().getQuantityString(R.plurals.company_number_job_offer, mPresenter.getCompanyBean().getJobs(), formatThousandToK(mPresenter.getCompanyBean().getJobs())));
        } else {
            mCompanyJobOfferNumber.setVisibility(View.GONE);
        }
        mCompanyNumberPeopleFollow.setText(getResources().getString(R.string.company_number_people_follow, formatThousandToK(mPresenter.getCompanyBean().getFollowers())));
        mSectorFollowerLayout.setVisibility(View.VISIBLE);


        // The follow button's label and tick show the current follow state; the follow and
        // unfollow completion callbacks set the same two states later.
        if (mPresenter.getCompanyBean().isFollowed()) {
            mFollowCompany.setText(getResources().getString(R.string.company_followed_no_tick));
            mFollowCompany.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_tick_saiyen_blue, 0);
        } else {
            mFollowCompany.setText(getResources().getString(R.string.company_follow));
            mFollowCompany.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
        }
        mButtonLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The presenter writes its own state into the same bundle, and onRestoreInstanceState
        // hands the bundle back to it through onRestore.
        mPresenter.onSave(outState);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onCompanyInformationRetrieved() {
        mErrorFallback.setVisibility(View.GONE);

        fillHeader();

        final List<String> tabs = mPresenter.getCompanyBean().getTabs();
        if (null != tabs) {
            // Tabs are added in the fixed order presentation, reviews, news, so a tab's position
            // depends on which earlier tabs exist. If the tab list is null, the adapter keeps its
            // old content but is still set on the pager again.
            mCompanyAdapter.clear();
            if (tabs.contains("presentation")) {
                mCompanyAdapter.addFragment(new AboutFragment(), getString(R.string.company_presentation_tab_title_label));
            }
            if (tabs.contains("reviews")) {
                mCompanyAdapter.addFragment(new ReviewsFragment(), getString(R.string.company_reviews_tab_title_label));
            }
            if (tabs.contains("news")) {
                mCompanyAdapter.addFragment(new NewsfeedFragment(), getString(R.string.company_newsfeed_tab_title_label));
            }
        }
        mCompanyAdapter.notifyDataSetChanged();
        mPager.setAdapter(mCompanyAdapter);

        // Posted, so it runs on a later pass of the UI thread, after setAdapter has filled the
        // TabLayout. It colors the selected tab and records its position, because the listener is
        // not called for the tab selected at setup.
        mTabs.post(() -> {
            mTabSelectedListener.onTabSelected(mTabs.getTabAt(mTabs.getSelectedTabPosition()));
        });

        // The reviews tab is picked when the context extra equals "reviews" or the reviews flag is
        // set. The news flag is checked afterwards, so if both apply, the news tab ends up
        // selected.
        if ((EXTRA_REVIEW_TAB.equals(getIntent().getStringExtra(EXTRA_CONTEXT))) || (mSwitchToReview)) {
            int reviewIndex = getReviewIndex();
            if (reviewIndex != -1) {
                mPager.setCurrentItem(reviewIndex);
            }
        }

        if (mNewsTab) {
            int newsfeedIndex = getNewsfeedIndex();
            if (newsfeedIndex != -1) {
                mPager.setCurrentItem(newsfeedIndex);
            }
        }

        mSwipeRefresh.setRefreshing(false);
    }

    /**
     * Values above 9999 are shown in whole thousands, rounded down: 12345 gives "12k", 10999 gives
     * "10k" and 9999 stays "9999". Negative values are printed as they are.
     */
    private String formatThousandToK(int i) {
        if (i > 9999) {
            return String.valueOf(i / 1000).concat("k");
        } else {
            return String.valueOf(i);
        }
    }

    @Override
    public void onFollowCompanyComplete() {
        mCompanyNumberPeopleFollow.setText(getResources().getString(R.string.company_number_people_follow, formatThousandToK(mPresenter.getCompanyBean().getFollowers())));
        mFollowCompany.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_tick_saiyen_blue, 0);
        mFollowCompany.setText(getResources().getString(R.string.company_followed_no_tick));
    }

    @Override
    public void onUnfollowCompanyComplete() {
        mCompanyNumberPeopleFollow.setText(getResources().getString(R.string.company_number_people_follow, formatThousandToK(mPresenter.getCompanyBean().getFollowers())));
        mFollowCompany.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
        mFollowCompany.setText(getResources().getString(R.string.company_follow));
    }

    @Override
    public void notifyAboutAvailable() {
        AboutFragment fragment = (AboutFragment) getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.company_view_pager + ":" + getAboutIndex());
        if (fragment != null && fragment.isResumed()) {
            fragment.update();
        }
        ReviewsFragment reviews = (ReviewsFragment) getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.company_view_pager + ":" + getReviewIndex());
        if (reviews != null && reviews.isResumed()) {
            reviews.update();
        }
    }

    @Override
    public void notifyReviewAvailable() {
        ReviewsFragment fragment = (ReviewsFragment) getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.company_view_pager + ":" + getReviewIndex());
        if (fragment != null && fragment.isResumed()) {
            fragment.notifyReviewAvailable();
        }
    }

    @Override
    public void refreshJobs() {
        AboutFragment fragment = (AboutFragment) getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.company_view_pager + ":" + getAboutIndex());
        if (null != fragment) {
            fragment.notifyJobUpdated();
        }
    }

    @Override
    public void notifyUserReviewsAvailable() {
        ReviewsFragment fragment = (ReviewsFragment) getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.company_view_pager + ":" + getReviewIndex());
        if (fragment != null && fragment.isResumed()) {
            fragment.notifyUserReviewReady();
        }
    }

    @Override
    public void notifyErrorGettingNews() {
        NewsfeedFragment fragment = (NewsfeedFragment) getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.company_view_pager + ":" + getNewsfeedIndex());
        if (fragment != null && fragment.isResumed()) {
            fragment.notifyErrorGettingNews();
        }
    }

    @Override
    public void notifyNewsAvailable(int timeStampUpdated, boolean endOfFeed) {
        NewsfeedFragment fragment = (NewsfeedFragment) getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.company_view_pager + ":" + getNewsfeedIndex());
        if (fragment != null && fragment.isResumed()) {
            fragment.showMoreNews(timeStampUpdated, endOfFeed);
        }
    }

    @Override
    public void notifyErrorLikingNews(final PublicationBean publicationBean) {
        NewsfeedFragment fragment = (NewsfeedFragment) getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.company_view_pager + ":" + getNewsfeedIndex());
        if (fragment != null && fragment.isResumed()) {
            fragment.notifyErrorLikingNews(publicationBean);
        }
    }

    @Override
    public void showGenericError(int tab, boolean fullPage) {
        if (tab == 0) {
            if (fullPage) {
                mErrorFallback.setVisibility(View.VISIBLE);
                mErrorFallback.setError(ElrelioErrorView.GENERIC);
            } else {
                ElrelioSnackbar.make(mSwipeRefresh, R.string.generic_error_message, ElrelioSnackbar.LENGTH_SHORT).show();
            }
        } else {
            showError(ElrelioErrorView.GENERIC, tab, fullPage);
        }
    }

    @Override
    public void showNotExistingError(int tab, boolean fullPage) {
        if (tab == 0) {
            if (fullPage) {
                mErrorFallback.setVisibility(View.VISIBLE);
                mErrorFallback.setError(ElrelioErrorView.NOT_EXISTING);
            } else {
                ElrelioSnackbar.make(mSwipeRefresh, R.string.not_existing_error_message, ElrelioSnackbar.LENGTH_SHORT).show();
            }
        } else {
            showError(ElrelioErrorView.NOT_EXISTING, tab, fullPage);
        }
    }

    @Override
    public void showNoConnectionError(int tab, boolean fullPage) {
        if (tab == 0) {
            if (fullPage) {
                mErrorFallback.setVisibility(View.VISIBLE);
                mErrorFallback.setError(ElrelioErrorView.NO_CONNECTION);
            } else {
                ElrelioSnackbar.make(mSwipeRefresh, R.string.no_connection_error_message, ElrelioSnackbar.LENGTH_SHORT).show();
            }
        } else {
            showError(ElrelioErrorView.NO_CONNECTION, tab, fullPage);
        }
    }

    @Override
    public void showServerError(int tab, boolean fullPage) {
        if (tab == 0) {
            if (fullPage) {
                mErrorFallback.setVisibility(View.VISIBLE);
                mErrorFallback.setError(ElrelioErrorView.SERVER);
            } else {
                ElrelioSnackbar.make(mSwipeRefresh, R.string.server_error_message, ElrelioSnackbar.LENGTH_SHORT).show();
            }
        } else {
            showError(ElrelioErrorView.SERVER, tab, fullPage);
        }
    }

    // errorViewType: 0 generic, 1 no connection, 2 server, 3 not existing; tab: 1 about, 2 reviews, 3 newsfeed
    private void showError(int errorViewType, int tab, boolean fullPage) {
        // Tab numbers are turned into positions through tab titles. An unknown tab number leaves
        // position at -1, and nothing is shown. The error is also dropped when the fragment is
        // missing or not resumed, or when errorViewType matches none of the four cases.
        int position = -1;
        switch (tab) {
            case 2:
                position = getReviewIndex();
                break;
            case 1:
                position = getAboutIndex();
                break;
            case 3:
                position = getNewsfeedIndex();
                break;
        }
        if (position >= 0) {
            CompanyFragment fragment = (CompanyFragment) getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.company_view_pager + ":" + position);
            if (fragment != null && fragment.isResumed()) {
                switch (errorViewType) {
                    case ElrelioErrorView.NOT_EXISTING:
                        fragment.showNotExistingError(fullPage);
                        break;
                    case ElrelioErrorView.GENERIC:
                        fragment.showGenericError(fullPage);
                        break;
                    case ElrelioErrorView.NO_CONNECTION:
                        fragment.showNoConnectionError(fullPage);
                        break;
                    case ElrelioErrorView.SERVER:
                        fragment.showServerError(fullPage);
                        break;
                }
            }
        }

    }

    @Override
    public void notifyEndLoading() {
        mSwipeRefresh.setRefreshing(false);
    }

    @Override
    public void notifyEndLoading(int tab) {
        CompanyFragment fragment = null;
        if (tab == 1) {
            fragment = (CompanyFragment) getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.company_view_pager + ":" + getAboutIndex());
        } else if (tab == 2) {
            fragment = (CompanyFragment) getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.company_view_pager + ":" + getReviewIndex());
        } else if (tab == 3) {
            fragment = (CompanyFragment) getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.company_view_pager + ":" + getNewsfeedIndex());
        }

        if (fragment != null && fragment.isResumed()) {
            fragment.notifyEndLoading();
        }
    }

    @Override
    public void displayShareSuccess() {
        ElrelioToast.show(this, R.string.share_success, Toast.LENGTH_LONG);
    }

    @Override
    public void notifyReviewReported(int id) {
        ReviewsFragment fragment = (ReviewsFragment) getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.company_view_pager + ":" + getReviewIndex());
        if (null != fragment) {
            fragment.notifyReviewReported(id);
        }
    }

    @Override
    public void refreshInternships() {
        AboutFragment fragment = (AboutFragment) getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.company_view_pager + ":" + getAboutIndex());
        if (null != fragment) {
            fragment.notifyInternshipsUpdated();
        }
    }

    @Override
    public void seeReviews() {
        // Switches only when the reviews tab exists, that is, when its index is not -1.
        int reviewIndex = getReviewIndex();
        if (reviewIndex != -1) {
            mPager.setCurrentItem(reviewIndex);
        }
    }

    @Override
    public void notifyContactAdded(int id) {
        AboutFragment fragment = (AboutFragment) getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.company_view_pager + ":" + getAboutIndex());
        if (null != fragment) {
            fragment.notifyContactAdded(id);
        }
    }

    /**
     * Does nothing until a company is loaded; after that it toggles between unfollow and follow,
     * based on the bean's current state.
     */
    public void changeFollowStatus() {
        if (mPresenter.getCompanyBean() != null) {
            if (mPresenter.getCompanyBean().isFollowed()) {
                mPresenter.unfollowCompany();
            } else {
                mPresenter.followCompany();
            }
        }
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        mSwipeRefresh.setEnabled(verticalOffset == 0);
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return mSupportFragmentInjector;
    }

    public void goToAllJobOffers() {
        mPresenter.goToAllJobOffers();
    }

    /**
     * Positions are found by tab title, so they stay correct for whatever set of tabs the company
     * has. The titles must be the same strings passed to addFragment.
     */
    private int getAboutIndex() {
        return mCompanyAdapter.getFragmentPositionByName(getString(R.string.company_presentation_tab_title_label));
    }

    private int getReviewIndex() {
        return mCompanyAdapter.getFragmentPositionByName(getString(R.string.company_reviews_tab_title_label));
    }

    private int getNewsfeedIndex() {
        return mCompanyAdapter.getFragmentPositionByName(getString(R.string.company_newsfeed_tab_title_label));
    }

    public void onRateCompanyClicked() {
        mPresenter.goToRateCompany();
    }

    /**
     * Colors the custom TextView of the selected and unselected tabs, and records the selected
     * position in mLastSelectedTab, which is saved across recreation. Tabs without a custom view
     * are not colored, but their position is still recorded.
     */
    public class TabSelectedListener implements TabLayout.OnTabSelectedListener {
        private TabSelectedListener() {
        }

        @Override
        public void onTabSelected(final TabLayout.Tab tab) {
            final TextView textView = (TextView) tab.getCustomView();
            if (null != textView) {
                textView.setTextColor(getResources().getColor(R.color.vision));
            }

            // The position is read from the TabLayout rather than from the tab argument, so the
            // posted call in onCompanyInformationRetrieved records the same value.
            mLastSelectedTab = mTabs.getSelectedTabPosition();

        }

        @Override
        public void onTabUnselected(final TabLayout.Tab tab) {
            final TextView textView = (TextView) tab.getCustomView();
            if (null != textView) {
                textView.setTextColor(getResources().getColor(R.color.jiren));
            }
        }

        @Override
        public void onTabReselected(final TabLayout.Tab tab) {
            // Nothing to do
        }
    }
}
