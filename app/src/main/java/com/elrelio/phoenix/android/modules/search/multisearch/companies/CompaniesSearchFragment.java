/*
 * Shows the companies tab of a multi-search, with the list held by the shared presenter and
 * rendered through CompaniesSearchAdapter. Scrolling the outer NestedScrollView to its bottom asks
 * the presenter for the next page. The presenter later calls update(), which picks one of four
 * panels: loading, results, no results or connection error. mIsLoading stays true between a
 * request and the next update() so that paging does not fire twice. mPresenter, mUnbinder,
 * mIsTheEnd and mShowError come from MultiSearchFragment. Analytics are reported only when the
 * fragment is both resumed and visible to the user.
 */
package com.elrelio.phoenix.android.modules.search.multisearch.companies;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.modules.search.multisearch.MultiSearchFragment;
import com.elrelio.phoenix.android.utils.analytics.CurrentScreen;
import com.elrelio.phoenix.android.widget.ElrelioErrorView;

public class CompaniesSearchFragment extends MultiSearchFragment {

    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;

    @BindView(R.id.scroll_view)
    public NestedScrollView mScrollView;

    @BindView(R.id.no_result)
    public View mNoResultView;

    @BindView(R.id.loading_layout)
    public View mLoadingLayout;

    @BindView(R.id.connection_error)
    public ElrelioErrorView mConnectionError;

    public CompaniesSearchAdapter mAdapter;
    /**
     * Set when a request starts and cleared in update(). While it is true the scroll listener
     * requests nothing.
     */
    public boolean mIsLoading;
    public CurrentScreen mCurrentScreen;

    public CompaniesSearchFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_companies, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        mRecyclerView.setHasFixedSize(true);
        // Tapping the error view retries through launchRefresh().
        mConnectionError.setOnClickListener(v -> launchRefresh());
        return view;
    }

    /**
     * Marks loading before the request so that further scroll events during the fetch are ignored.
     */
    private void getMoreCompanies() {
        mIsLoading = true;
        mPresenter.searchMoreCompanies();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // mCurrentScreen is created here, so any earlier onResume or setUserVisibleHint call skips
        // analytics through its null check.
        mCurrentScreen = new CurrentScreen(getActivity(), getString(R.string.analytics_search_company), null);
        // This end-of-results flag is read once here and then stops the scroll listener from
        // paging.
        mIsTheEnd = mPresenter.areAllCompaniesLoaded();

        mAdapter = new CompaniesSearchAdapter(getContext(), mPresenter);
        mRecyclerView.setAdapter(mAdapter);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);

        final DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(getContext().getDrawable(R.drawable.rv_divider));
        mRecyclerView.addItemDecoration(dividerItemDecoration);

        // Paging is driven by the outer scroll view's scroll events rather than the RecyclerView's
        // own.
        mScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener)
                (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                    boolean isDown = scrollY > oldScrollY;
                    View lastChildView = v.getChildAt(v.getChildCount() - 1);

                    if (lastChildView != null) {
                        // The bottom is where the scroll offset reaches child height minus
                        // viewport height. For example, a 2400 px child in a 1600 px view gives
                        // 800, so a downward scroll to 800 or more counts as the bottom.
                        int maxScrollY = lastChildView.getMeasuredHeight() - v.getMeasuredHeight();

                        if (scrollY >= maxScrollY && isDown) {
                            int visibleItemCount = layoutManager.getChildCount();
                            int totalItemCount = layoutManager.getItemCount();
                            int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

                            if (!mIsLoading && !mIsTheEnd) {
                                // The last item must be on screen. For example, 5 visible items
                                // from position 15 out of 20 gives 20 >= 20. A first position of
                                // -1, meaning nothing is laid out, blocks the request.
                                if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount) {
                                    if (firstVisibleItemPosition >= 0) {
                                        getMoreCompanies();
                                    }
                                }
                            }
                        }
                    }
                });
    }

    @Override
    public void update() {
        mIsLoading = false;

        // An error overrides every other panel, leaving only the error view visible.
        if (mShowError) {
            mLoadingLayout.setVisibility(View.GONE);
            mScrollView.setVisibility(View.GONE);
            mNoResultView.setVisibility(View.GONE);
            mConnectionError.setVisibility(View.VISIBLE);
        } else {
            mConnectionError.setVisibility(View.GONE);
            // The spinner stays up until the presenter is ready. The zero-results branch below
            // hides it anyway.
            mLoadingLayout.setVisibility(mPresenter.isCompanyReady() ? View.GONE : View.VISIBLE);
            // A negative count, such as -1 before any fetch, leaves the scroll and no-result views
            // as they were.
            if (mPresenter.getCompaniesAvailable() > 0) {
                mScrollView.setVisibility(View.VISIBLE);
                mNoResultView.setVisibility(View.GONE);
                mAdapter.notifyDataSetChanged();
                mIsLoading = false;
            } else if (mPresenter.getCompaniesAvailable() == 0) {
                mScrollView.setVisibility(View.GONE);
                mLoadingLayout.setVisibility(View.GONE);
                mNoResultView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * A negative position is ignored, so callers can pass a failed lookup index through unchanged.
     */
    public void notifyCompanyUpdated(final int pos) {
        if (pos >= 0) {
            mAdapter.notifyItemChanged(pos);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Covers resuming while the tab is already visible; setUserVisibleHint covers the tab
        // becoming visible while resumed.
        if (getUserVisibleHint() && null != mCurrentScreen) {
            mPresenter.companySearchAppeared(getString(R.string.analytics_search_company));
            mPresenter.onViewAppeared(mCurrentScreen);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isResumed() && isVisibleToUser && null != mCurrentScreen) {
            mPresenter.companySearchAppeared(getString(R.string.analytics_search_company));
            mPresenter.onViewAppeared(mCurrentScreen);
        }
    }

    /**
     * Hides every panel except loading, then fetches again; the outcome is shown when the
     * presenter calls update().
     */
    private void launchRefresh() {
        mIsLoading = true;
        mScrollView.setVisibility(View.GONE);
        mNoResultView.setVisibility(View.GONE);
        mConnectionError.setVisibility(View.GONE);
        mLoadingLayout.setVisibility(View.VISIBLE);
        mPresenter.searchMoreCompanies();
    }

}
