/*
 * Screen that lists job offers page by page and acts as the View half of a presenter contract.
 * onCreate binds views, injects mPresenter, subscribes to it and asks for the first page. The
 * presenter answers through showJobOfferList or one of the show...Error methods. Pages are
 * appended to the adapter: pull-to-refresh and the error view's click clear it and request the
 * first page again, while scrolling to the bottom requests the next page. The scroll listener and
 * the callbacks share mIsLoading and mIsTheEnd, which stop duplicate or pointless requests, and
 * lifecycle events and saved state are forwarded to the presenter.
 */
package com.elrelio.phoenix.android.modules.job.displayAppliedJobOfferList;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.domain.bean.JobOfferBean;
import com.elrelio.phoenix.android.domain.bean.ListBean;
import com.elrelio.phoenix.android.modules.core.BaseActivity;
import com.elrelio.phoenix.android.utils.analytics.CurrentScreen;
import com.elrelio.phoenix.android.widget.ElrelioErrorView;
import com.elrelio.phoenix.android.widget.ElrelioSnackbar;

import javax.inject.Inject;

import dagger.android.AndroidInjection;

public class DisplayAppliedJobOfferListActivity extends BaseActivity implements DisplayAppliedJobOfferListContract.View {


    @Inject
    public DisplayAppliedJobOfferListContract.Presenter mPresenter;

    @BindView(R.id.applied_job_offer_refresh)
    public SwipeRefreshLayout mRefreshLayout;

    @BindView(R.id.applied_job_offer_scrollview)
    public NestedScrollView mScrollView;

    @BindView(R.id.fallback_group)
    public Group mFallbackGroup;

    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;

    @BindView(R.id.job_offer_loader)
    public Group mLoader;

    @BindView(R.id.connection_error)
    public ElrelioErrorView mErrorFallback;

    public DisplayAppliedJobOfferListAdapter mAdapter;
    /**
     * Set when a next-page request is sent and cleared by showJobOfferList,
     * showGenericError(false) and showErrorFallback; while it is true the scroll listener sends no
     * further request.
     */
    public boolean mIsLoading = false;
    /**
     * Set once the list holds as many items as the reported total, and reset on every full reload
     * so paging can resume.
     */
    public boolean mIsTheEnd = false;
    public CurrentScreen mCurrentScreen;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_display_applied_job_offer);
        // Views are bound before injection, and the presenter is subscribed before
        // initRecyclerView, because initRecyclerView already calls fetchAppliedJobOfferList and
        // the adapter needs mPresenter.
        ButterKnife.bind(this);
        AndroidInjection.inject(this);
        mCurrentScreen = new CurrentScreen(this, getString(R.string.analytics_applied_job_list), null);
        mPresenter.subscribe(this);
        initRecyclerView();

        // Pull-to-refresh reloads from the first page; the adapter is cleared because setList
        // appends, so the old rows would otherwise stay above the new ones.
        mRefreshLayout.setOnRefreshListener(() -> {
            mIsTheEnd = false;
            mPresenter.fetchAppliedJobOfferList(true);
            mAdapter.clear();
        });

        mRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.saiyen_god));
        // The error view's click is the way out of the error state, since showErrorFallback
        // disables pull-to-refresh.
        mErrorFallback.setOnClickListener(view -> refresh());
    }

    /**
     * Creates the adapter, attaches a vertical layout manager and requests the first page; paging
     * is driven by the outer NestedScrollView's scroll position rather than by the RecyclerView's
     * own scroll events.
     */
    private void initRecyclerView() {
        mAdapter = new DisplayAppliedJobOfferListAdapter(this, mPresenter);
        mRecyclerView.setHasFixedSize(true);
        final LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mAdapter);
        mPresenter.fetchAppliedJobOfferList(true);

        // Loads the next page when the scroll view reaches its bottom
        mScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (v.getChildAt(v.getChildCount() - 1) != null) {
                    // The bottom is reached when scrollY is at least content height minus viewport
                    // height, e.g. content 2000 px and viewport 800 px gives 1200; scrollY >
                    // oldScrollY limits this to downward scrolling.
                    if (scrollY >= (v.getChildAt(v.getChildCount() - 1).getMeasuredHeight() - v.getMeasuredHeight()) &&
                            scrollY > oldScrollY) {
                        final int visibleItemCount = manager.getChildCount();
                        final int totalItemCount = manager.getItemCount();
                        final int pastVisiblesItems = manager.findFirstVisibleItemPosition();

                        if (!mIsLoading && !mIsTheEnd) {
                            // Requests the next page when the laid-out items reach the end of the
                            // adapter, e.g. first visible 0 plus 10 laid out against 10 items;
                            // findFirstVisibleItemPosition gives RecyclerView.NO_POSITION (-1)
                            // when nothing is shown, which the second check excludes.
                            if ((visibleItemCount + pastVisiblesItems) >= totalItemCount && pastVisiblesItems >= 0) {
                                mIsLoading = true;
                                mPresenter.fetchAppliedJobOfferList(false);
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports the analytics screen on every resume, not only on creation.
        mPresenter.onViewAppeared(mCurrentScreen);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the subscribe call in onCreate.
        mPresenter.unsubscribe(this);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Saved state is handled by the presenter, which receives the same bundle.
        mPresenter.onRestore(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mPresenter.onSave(outState);
    }

    @OnClick(R.id.applied_job_offer_list_back)
    public void backToHomeJob() {
        onBackPressed();
    }

    @Override
    public void showJobOfferList(@NonNull ListBean<JobOfferBean> jobOfferBeanListBean) {
        mRecyclerView.setVisibility(View.VISIBLE);
        // Re-enables pull-to-refresh, which showErrorFallback disables, and ends both the spinner
        // and the paging lock.
        mRefreshLayout.setEnabled(true);
        mIsLoading = false;
        mRefreshLayout.setRefreshing(false);
        // Compares the total with the adapter count before this page is appended, e.g. a total of
        // 25 with 25 rows already shown marks the end.
        if (jobOfferBeanListBean.getTotal() == mAdapter.getItemCount()) {
            mIsTheEnd = true;
        }
        mErrorFallback.setVisibility(View.GONE);
        mLoader.setVisibility(View.GONE);
        // A total of 0 swaps the scroll view for the empty-state group.
        if (jobOfferBeanListBean.getTotal() == 0) {
            mScrollView.setVisibility(View.GONE);
            mFallbackGroup.setVisibility(View.VISIBLE);
        } else {
            mFallbackGroup.setVisibility(View.GONE);
            mScrollView.setVisibility(View.VISIBLE);
        }
        // Appends rather than replaces, so a full reload relies on the adapter having been cleared
        // beforehand.
        mAdapter.setList(jobOfferBeanListBean.getList());
    }

    /**
     * Full reload from the error view: it shows the loader and keeps the list hidden until
     * showJobOfferList makes it visible again, and pull-to-refresh stays disabled until then.
     */
    private void refresh() {
        mIsTheEnd = false;
        mAdapter.clear();
        mLoader.setVisibility(View.VISIBLE);
        mFallbackGroup.setVisibility(View.GONE);
        mErrorFallback.setVisibility(View.GONE);
        mScrollView.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);
        mPresenter.fetchAppliedJobOfferList(true);
    }

    @Override
    public void showGenericError(boolean fallback) {
        // With fallback true the content is replaced by the error view. With false the list stays
        // and only a snackbar appears, and the paging lock and spinner are released so scrolling
        // can retry the next page.
        if (fallback) {
            showErrorFallback(ElrelioErrorView.GENERIC);
        } else {
            mIsLoading = false;
            mRefreshLayout.setRefreshing(false);
            ElrelioSnackbar.make(mRecyclerView, R.string.generic_error_message, ElrelioSnackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showNotExistingError(boolean fallback) {
        // Same split as showGenericError: the error view when fallback is true, otherwise a
        // snackbar over the list.
        if (fallback) {
            showErrorFallback(ElrelioErrorView.NOT_EXISTING);
        } else {
            ElrelioSnackbar.make(mRecyclerView, R.string.not_existing_error_message, ElrelioSnackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showNoConnectionError(boolean fallback) {
        if (fallback) {
            showErrorFallback(ElrelioErrorView.NO_CONNECTION);
        } else {
            ElrelioSnackbar.make(mRecyclerView, R.string.no_connection_error_message, ElrelioSnackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showServerError(boolean fallback) {
        if (fallback) {
            showErrorFallback(ElrelioErrorView.SERVER);
        } else {
            ElrelioSnackbar.make(mRecyclerView, R.string.server_error_message, ElrelioSnackbar.LENGTH_SHORT).show();
        }
    }

    /**
     * errorType is passed straight to ElrelioErrorView.setError. Pull to refresh is disabled here,
     * so the only way out is the error view's click, which calls refresh.
     */
    private void showErrorFallback(int errorType) {
        mRefreshLayout.setEnabled(false);
        mIsLoading = false;
        mRefreshLayout.setRefreshing(false);
        // Hides the loader, the empty state and the list so the error view is the only content
        // shown; its type picks the message.
        mFallbackGroup.setVisibility(View.GONE);
        mLoader.setVisibility(View.GONE);
        mScrollView.setVisibility(View.GONE);
        mErrorFallback.setVisibility(View.VISIBLE);
        mErrorFallback.setError(errorType);
    }
}
