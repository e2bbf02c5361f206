/*
 * Shows the company home screen: a horizontal sector list, a list of companies to follow, last
 * news, companies to rate and a six-page top companies pager, all read from one injected
 * presenter. onCreateView injects, binds the views, subscribes this view to the presenter and
 * sends the first getSectorActivity request. onActivityCreated then builds the pager pages and
 * creates the list adapters. The presenter calls back through the view interface methods, and each
 * one redraws one adapter and shows or hides its section from a presenter count. The loader,
 * scroll view, error view and refresh layout are switched as a set by refresh, notifyRefreshed and
 * showError.
 */
package com.elrelio.phoenix.android.modules.company.homeCompany;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.domain.bean.SectorBean;
import com.elrelio.phoenix.android.domain.bean.TopBean;
import com.elrelio.phoenix.android.modules.company.homeCompany.companySectors.CompanySectorContract;
import com.elrelio.phoenix.android.modules.home.HomeFragment;
import com.elrelio.phoenix.android.utils.VerticalDividerItemDecorator;
import com.elrelio.phoenix.android.utils.analytics.CurrentScreen;
import com.elrelio.phoenix.android.widget.ElrelioErrorView;
import com.elrelio.phoenix.android.widget.ElrelioSnackbar;

import dagger.android.support.AndroidSupportInjection;

import java.util.Locale;

import javax.inject.Inject;

public class CompaniesFragment extends HomeFragment implements CompaniesContract.View {

    /**
     * Set by the members injector when AndroidSupportInjection.inject runs in onCreateView. Every
     * adapter and page wrapper is also given this same instance, so list contents and counts all
     * come from it.
     */
    @Inject
    public CompaniesContract.Presenter mPresenter;

    /**
     * Each bound field is filled by ButterKnife.bind in onCreateView and set back to null by the
     * binding's unbind, so the fields can only be used between those two points.
     */
    @BindView(R.id.home_company_refresh_layout)
    public SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.home_company_sector_rv)
    public RecyclerView mSectorRecyclerView;
    @BindView(R.id.home_company_maybe_next_rv)
    public RecyclerView mMaybeNextRecyclerView;
    @BindView(R.id.home_company_last_news_rv)
    public RecyclerView mLastNewsRecyclerView;
    @BindView(R.id.home_company_evaluate_company_rv)
    public RecyclerView mEvaluateCompanyRecyclerView;
    @BindView(R.id.home_company_top_companies_pager)
    public ChildWrappingAdjustableViewPager mTopCompaniesViewPager;
    @BindView(R.id.home_company_top_companies_label)
    public TextView mTopCompaniesLabel;
    @BindView(R.id.home_company_constraint_group)
    public Group mConstraintGroup;
    @BindView(R.id.home_company_last_news)
    public TextView mLastNewsTitle;
    @BindView(R.id.home_company_evaluate_company)
    public TextView mEvaluateCompanyTitle;
    @BindView(R.id.scroll_view)
    public NestedScrollView mScrollView;
    @BindView(R.id.main_layout)
    public View mMainView;
    @BindView(R.id.error_fallback)
    public ElrelioErrorView mErrorFallback;
    @BindView(R.id.loader)
    public LottieAnimationView mLoader;

    /**
     * Each wrapper holds one inflated pager page and the index, 0 to 5, it was created with in
     * initLayout. updateInformations picks a wrapper by that index.
     */
    public TopCompaniesView mFirstTopView;
    public TopCompaniesView mSecondTopView;
    public TopCompaniesView mThirdTopView;
    public TopCompaniesView mFourthTopView;
    public TopCompaniesView mFifthTopView;
    public TopCompaniesView mSixthTopView;

    public SectorListAdapter mSectorListAdapter;
    public MaybeNextCompaniesListAdapter mMaybeNextCompaniesListAdapter;
    public LastNewsListAdapter mLastNewsListAdapter;
    public EvaluateCompanyListAdapter mEvaluationCompanyListAdapter;

    /**
     * The last page reported by onPageSelected, used as the index into the presenter's top company
     * list.
     */
    public int mViewPagerPosition;

    /**
     * Stays null until onActivityCreated builds it, which is why both analytics paths below check
     * it before use.
     */
    public CurrentScreen mCurrentScreen;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.mPresenter.unsubscribe(this);
    }

    @Override
    public void onViewStateRestored(@Nullable final Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        mPresenter.onRestore(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(@Nullable final Bundle outState) {
        super.onSaveInstanceState(outState);

        mPresenter.onSave(outState);
    }

    @Override
    public View onCreateView(final LayoutInflater pInflater, final ViewGroup pContainer, final Bundle pBundle) {
        // Must come first: mPresenter stays null until this call fills it, and it is used a few
        // lines below.
        AndroidSupportInjection.inject(this);

        final View view = pInflater.inflate(R.layout.fragment_home_company, pContainer, false);
        // The unbinder is kept in the inherited field so the bound views can be released later.
        mUnbinder = ButterKnife.bind(this, view);

        // The view is subscribed before the first request so that results have somewhere to go.
        // The same request is sent again on pull to refresh, on retry from the error view and
        // after a sector is picked.
        mPresenter.subscribe(this);

        mPresenter.getSectorActivity();

        // The three horizontal lists are set up the same way. The sector list passes 0 as the last
        // dimension to the divider decorator, while the news and rating lists pass half padding.
        final LinearLayoutManager managerSector = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        mSectorRecyclerView.setLayoutManager(managerSector);
        mSectorRecyclerView.addItemDecoration(new VerticalDividerItemDecorator(getContext(), getResources().getDimension(R.dimen.general_padding), 0));

        final LinearLayoutManager managerLastNew = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        mLastNewsRecyclerView.setLayoutManager(managerLastNew);
        mLastNewsRecyclerView.addItemDecoration(new VerticalDividerItemDecorator(getContext(), getResources().getDimension(R.dimen.general_padding), getResources().getDimension(R.dimen.half_padding)));

        final LinearLayoutManager managerEvaluateCompany = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        mEvaluateCompanyRecyclerView.setLayoutManager(managerEvaluateCompany);
        mEvaluateCompanyRecyclerView.addItemDecoration(new VerticalDividerItemDecorator(getContext(), getResources().getDimension(R.dimen.general_padding), getResources().getDimension(R.dimen.half_padding)));

        // A pull hides the whole main layout before re-requesting. notifyRefreshed shows it again
        // and stops the spinner.
        mRefreshLayout.setOnRefreshListener(() -> {
            mMainView.setVisibility(View.GONE);
            mPresenter.getSectorActivity();
        });
        mRefreshLayout.setColorSchemeResources(R.color.saiyen_god);

        // Retry goes through refresh, which also shows the loader and hides both the error view
        // and the content.
        mErrorFallback.setOnClickListener(view1 -> {
            refresh();
        });

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        mCurrentScreen = new CurrentScreen(getActivity(), getString(R.string.analytics_home_company), null);

        // The listener is added first, then initLayout sets the pager adapter and creates the page
        // wrappers, then the list adapters are created. All of this runs after the first
        // getSectorActivity request was sent in onCreateView.
        initViewPagerSlide();

        initLayout();

        initAdapter();
    }

    /**
     * Every adapter receives the presenter and reads its items from it, so each callback below
     * only has to call notifyDataSetChanged. The maybe-next list is the only vertical one and gets
     * its layout manager here rather than in onCreateView.
     */
    private void initAdapter() {
        mSectorListAdapter = new SectorListAdapter(getContext(), mPresenter);
        mSectorRecyclerView.setAdapter(mSectorListAdapter);

        mMaybeNextCompaniesListAdapter = new MaybeNextCompaniesListAdapter(getContext(), mPresenter);
        LinearLayoutManager maybeNextManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mMaybeNextRecyclerView.setLayoutManager(maybeNextManager);
        mMaybeNextRecyclerView.setAdapter(mMaybeNextCompaniesListAdapter);

        mLastNewsListAdapter = new LastNewsListAdapter(getContext(), mPresenter);
        mLastNewsRecyclerView.setAdapter(mLastNewsListAdapter);

        mEvaluationCompanyListAdapter = new EvaluateCompanyListAdapter(getContext(), mPresenter);
        mEvaluateCompanyRecyclerView.setAdapter(mEvaluationCompanyListAdapter);
    }

    /**
     * Inflates six copies of the same page layout, using the pager as parent for layout params
     * without attaching them. It hands the six views to the pager adapter, then wraps each one in
     * a TopCompaniesView carrying its page index.
     */
    private void initLayout() {
        final View view1 = getLayoutInflater().inflate(R.layout.item_home_companies_top, mTopCompaniesViewPager, false);
        final View view2 = getLayoutInflater().inflate(R.layout.item_home_companies_top, mTopCompaniesViewPager, false);
        final View view3 = getLayoutInflater().inflate(R.layout.item_home_companies_top, mTopCompaniesViewPager, false);
        final View view4 = getLayoutInflater().inflate(R.layout.item_home_companies_top, mTopCompaniesViewPager, false);
        final View view5 = getLayoutInflater().inflate(R.layout.item_home_companies_top, mTopCompaniesViewPager, false);
        final View view6 = getLayoutInflater().inflate(R.layout.item_home_companies_top, mTopCompaniesViewPager, false);

        TopCompaniesAdapter adapter = new TopCompaniesAdapter(view1, view2, view3, view4, view5, view6);
        if (mTopCompaniesViewPager != null) {
            mTopCompaniesViewPager.setAdapter(adapter);
            // Padding together with clipToPadding false lets the edges of neighbouring pages show,
            // with half padding as the gap between pages.
            mTopCompaniesViewPager.setClipToPadding(false);
            mTopCompaniesViewPager.setPadding(getContext().getResources().getDimensionPixelOffset(R.dimen.general_padding),
                    getContext().getResources().getDimensionPixelOffset(R.dimen.general_padding),
                    getContext().getResources().getDimensionPixelOffset(R.dimen.general_padding),
                    getContext().getResources().getDimensionPixelOffset(R.dimen.general_padding));
            mTopCompaniesViewPager.setPageMargin(
                    getContext().getResources().getDimensionPixelOffset(R.dimen.half_padding));
        }

        mFirstTopView = new TopCompaniesView(view1, mPresenter, 0);
        mSecondTopView = new TopCompaniesView(view2, mPresenter, 1);
        mThirdTopView = new TopCompaniesView(view3, mPresenter, 2);
        mFourthTopView = new TopCompaniesView(view4, mPresenter, 3);
        mFifthTopView = new TopCompaniesView(view5, mPresenter, 4);
        mSixthTopView = new TopCompaniesView(view6, mPresenter, 5);
    }

    @Override
    public void onSectorListRetrieve() {
        // A sector result hides any earlier error and shows the content. addLastItem runs before
        // notifyDataSetChanged so that its change appears in the same redraw.
        mErrorFallback.setVisibility(View.GONE);
        mScrollView.setVisibility(View.VISIBLE);
        mSectorListAdapter.addLastItem();
        mSectorListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onMaybeNextCompaniesListRetrieve() {
        mMaybeNextCompaniesListAdapter.notifyDataSetChanged();
        // A count of 0 hides the whole constraint group and any other count shows it, so a later
        // non-empty result brings the section back.
        if (mPresenter.getCompanyToFollowTotal() == 0) {
            mConstraintGroup.setVisibility(View.GONE);
        } else {
            mConstraintGroup.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFollowUpdate(final boolean isFollow) {
        // The presenter is updated first so the redraw reads the new follow state. In the reverse
        // order the list would draw the old state.
        mPresenter.updateFollowCompany(isFollow);
        mMaybeNextCompaniesListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onNewsRetrieve() {
        mLastNewsListAdapter.notifyDataSetChanged();
        // The title and the list are hidden together when the count is 0 and shown together
        // otherwise.
        if (mPresenter.getNewsCount() == 0) {
            mLastNewsRecyclerView.setVisibility(View.GONE);
            mLastNewsTitle.setVisibility(View.GONE);
        } else {
            mLastNewsRecyclerView.setVisibility(View.VISIBLE);
            mLastNewsTitle.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onFollowUpdateByLastNews(final boolean isFollow) {
        // The same update-then-redraw order as onFollowUpdate, applied to the last news list.
        mPresenter.updateFollowCompanyFromlastNews(isFollow);
        mLastNewsListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCompanyToRateRetrieved() {
        mEvaluationCompanyListAdapter.notifyDataSetChanged();
        if (mPresenter.getCompanyToRateCount() == 0) {
            mEvaluateCompanyTitle.setVisibility(View.GONE);
            mEvaluateCompanyRecyclerView.setVisibility(View.GONE);
        } else {
            // With a count of 3, the title is the resource string with 3 substituted. Formatting
            // uses Locale.FRANCE rather than the device locale.
            mEvaluateCompanyTitle.setText(String.format(Locale.FRANCE, getContext().getString(R.string.companies_home_evaluate_company_title), mPresenter.getCompanyToRateCount()));
            mEvaluateCompanyTitle.setVisibility(View.VISIBLE);
            mEvaluateCompanyRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The sector request code with RESULT_OK means a sector was picked; the extra is read
        // without a null check, so a result with that code must carry a "activity_sector" extra.
        if (requestCode == CompanySectorContract.ACTIVITY_SECTOR_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            final SectorBean sector = ((SectorBean) data.getParcelableExtra("activity_sector"));
            mPresenter.setSectorId(sector.getId());
            mPresenter.getSectorActivity();
        }
    }

    @Override
    public void notifyRefreshed() {
        mMainView.setVisibility(View.VISIBLE);
        mScrollView.setVisibility(View.VISIBLE);
        mLoader.pauseAnimation();
        mLoader.setVisibility(View.GONE);
        mRefreshLayout.setEnabled(true);
        mRefreshLayout.setRefreshing(false);
    }

    @Override
    public void updateInformations(int position, int companyPosition) {
        // position selects one of the six page wrappers and companyPosition is passed on
        // unchanged. For example, (2, 1) calls displayInformation(1) on the third page, and any
        // position outside 0 to 5 is ignored.
        switch (position) {
            case 0:
                mFirstTopView.displayInformation(companyPosition);
                break;
            case 1:
                mSecondTopView.displayInformation(companyPosition);
                break;
            case 2:
                mThirdTopView.displayInformation(companyPosition);
                break;
            case 3:
                mFourthTopView.displayInformation(companyPosition);
                break;
            case 4:
                mFifthTopView.displayInformation(companyPosition);
                break;
            case 5:
                mSixthTopView.displayInformation(companyPosition);
                break;
            default:
                break;
        }
    }

    @Override
    public void showGenericError(boolean isPageError) {
        // In this method and the three below, true replaces the content with the full-page error
        // view. False keeps the content and shows a short snackbar on the main layout.
        if (isPageError) {
            showError(ElrelioErrorView.GENERIC);
        } else {
            ElrelioSnackbar.make(mMainView, R.string.generic_error_message, ElrelioSnackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showNoConnectionError(boolean isPageError) {
        if (isPageError) {
            showError(ElrelioErrorView.NO_CONNECTION);
        } else {
            ElrelioSnackbar.make(mMainView, R.string.no_connection_error_message, ElrelioSnackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showServerError(boolean isPageError) {
        if (isPageError) {
            showError(ElrelioErrorView.SERVER);
        } else {
            ElrelioSnackbar.make(mMainView, R.string.server_error_message, ElrelioSnackbar.LENGTH_SHORT).show();
        }
    }

    @Override public void showNotExistingError(final boolean isPageError) {
        if (isPageError) {
            showError(ElrelioErrorView.NOT_EXISTING);
        } else {
            ElrelioSnackbar.make(mMainView, R.string.not_existing_error_message, ElrelioSnackbar.LENGTH_SHORT).show();
        }
    }

    /**
     * The main layout is shown but the scroll view is hidden, so only the error view is visible.
     * Pull to refresh stays off until notifyRefreshed, so tapping the error view is the only way
     * to retry.
     */
    private void showError(final int errorType) {
        mMainView.setVisibility(View.VISIBLE);
        mRefreshLayout.setEnabled(false);
        mLoader.pauseAnimation();
        mLoader.setVisibility(View.GONE);
        mErrorFallback.setError(errorType);
        mErrorFallback.setVisibility(View.VISIBLE);
        mScrollView.setVisibility(View.GONE);
    }

    @Override
    public void onTopCompaniesListRetrieve() {
        // The label and the pager are revealed together, and only when the label is GONE. Element
        // 0 is read without an empty check, so the top company list must hold at least one entry
        // when this is called.
        if (mTopCompaniesLabel.getVisibility() == View.GONE) {
            mTopCompaniesLabel.setVisibility(View.VISIBLE);
            mTopCompaniesViewPager.setVisibility(View.VISIBLE);
        }
        mTopCompaniesLabel.setText(mPresenter.getTopCompany().get(0).getLabel());
        // Returning to page 0 matches the label just taken from element 0. Then all six pages
        // rebind their content.
        mTopCompaniesViewPager.setCurrentItem(0);

        mFirstTopView.bindTopCompaniesView();
        mSecondTopView.bindTopCompaniesView();
        mThirdTopView.bindTopCompaniesView();
        mFourthTopView.bindTopCompaniesView();
        mFifthTopView.bindTopCompaniesView();
        mSixthTopView.bindTopCompaniesView();
    }

    @Override
    public void refresh() {
        mLoader.playAnimation();
        mLoader.setVisibility(View.VISIBLE);
        mErrorFallback.setVisibility(View.GONE);
        mScrollView.setVisibility(View.GONE);

        mPresenter.getSectorActivity();
    }

    /**
     * Init displaying content of Viewpager and call new infromation
     */
    private void initViewPagerSlide() {
        // A limit of 6 keeps every page of the six-page pager alive, so the views the wrappers
        // hold are never dropped while the user swipes.
        mTopCompaniesViewPager.setOffscreenPageLimit(6);
        mTopCompaniesViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Nothing
            }

            @Override
            public void onPageSelected(int position) {
                mViewPagerPosition = position;
                if (!mPresenter.getTopCompany().isEmpty()) {
                    final TopBean topChoice = mPresenter.getTopCompany().get(mViewPagerPosition);
                    mTopCompaniesLabel.setText(topChoice.getLabel());
                    mPresenter.getMoreInfoFromTopCompany(topChoice.getCompanyTopBean().get(0).getUuid(), 0, mViewPagerPosition);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Nothing
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint() && mCurrentScreen != null) {
            mPresenter.onViewAppeared(mCurrentScreen);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isResumed() && isVisibleToUser && mCurrentScreen != null) {
            mPresenter.onViewAppeared(mCurrentScreen);
        }
    }
}
