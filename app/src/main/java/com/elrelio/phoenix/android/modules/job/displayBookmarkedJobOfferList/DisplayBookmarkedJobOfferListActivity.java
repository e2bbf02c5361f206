package com.elrelio.phoenix.android.modules.job.displayBookmarkedJobOfferList;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.ItemTouchHelper;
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
import com.elrelio.phoenix.android.utils.itemTouchHelper.SimpleItemTouchHelperCallback;
import com.elrelio.phoenix.android.widget.ElrelioErrorView;
import com.elrelio.phoenix.android.widget.ElrelioSnackbar;

import java.util.HashSet;

import javax.inject.Inject;

import dagger.android.AndroidInjection;

/**
 * Screen listing the job offers the user has bookmarked, page by page, in a swipe-to-refresh
 * scroll view. Swiping a row away removes its bookmark.
 */
public class DisplayBookmarkedJobOfferListActivity extends BaseActivity implements DisplayBookmarkedJobOfferListContract.View {

    @Inject
    public DisplayBookmarkedJobOfferListContract.Presenter mPresenter;

    @BindView(R.id.bookmarked_job_offer_refresh)
    public SwipeRefreshLayout mRefreshLayout;

    @BindView(R.id.bookmarked_job_offer_scrollview)
    public NestedScrollView mScrollView;

    @BindView(R.id.fallback_group)
    public Group mFallbackGroup;

    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;

    @BindView(R.id.parent_layout)
    public View mParentLayout;

    @BindView(R.id.job_offer_loader)
    public Group mLoader;

    @BindView(R.id.connection_error)
    public ElrelioErrorView mErrorFallback;

    public DisplayBookmarkedJobOfferListAdapter mAdapter;
    public boolean mIsLoading = false;
    public boolean mIsTheEnd = false;
    public CurrentScreen mCurrentScreen;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_display_bookmarked_job_offer_list);
        ButterKnife.bind(this);
        // mPresenter is null until this line.
        AndroidInjection.inject(this);
        mCurrentScreen = new CurrentScreen(this, getString(R.string.analytics_bookmarked_job_list), null);
        // Subscribed before initRecyclerView, which already asks for the first page.
        mPresenter.subscribe(this);
        initRecyclerView();

        // A pull to refresh asks for the first page and empties the adapter, which appends.
        mRefreshLayout.setOnRefreshListener(() -> {
            mIsTheEnd = false;
            mPresenter.fetchBookmarkedJobOfferList(true);
            mAdapter.clear();
        });

        mRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.saiyen_god));
        mErrorFallback.setOnClickListener(view -> refresh());
    }

    private void initRecyclerView() {
        mAdapter = new DisplayBookmarkedJobOfferListAdapter(this, mPresenter);
        mRecyclerView.setHasFixedSize(true);
        final LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mAdapter);

        // Rows can be swiped away (the adapter then deletes the bookmark), never dragged.
        final ItemTouchHelper touchHelper = new ItemTouchHelper(
                new SimpleItemTouchHelperCallback(mAdapter, new HashSet<>(), false, true));
        touchHelper.attachToRecyclerView(mRecyclerView);

        mPresenter.fetchBookmarkedJobOfferList(true);

        // Loads the next page when the scroll view reaches its bottom while scrolling down.
        mScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            final View content = v.getChildAt(v.getChildCount() - 1);
            if (content != null
                    && scrollY >= (content.getMeasuredHeight() - v.getMeasuredHeight())
                    && scrollY > oldScrollY) {
                final int visibleItemCount = manager.getChildCount();
                final int totalItemCount = manager.getItemCount();
                final int pastVisiblesItems = manager.findFirstVisibleItemPosition();
                if (!mIsLoading && !mIsTheEnd
                        && (visibleItemCount + pastVisiblesItems) >= totalItemCount && pastVisiblesItems >= 0) {
                    mIsLoading = true;
                    mPresenter.fetchBookmarkedJobOfferList(false);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.onViewAppeared(mCurrentScreen);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.unsubscribe(this);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        mPresenter.onRestore(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mPresenter.onSave(outState);
    }

    @OnClick(R.id.bookmarked_job_offer_list_back)
    public void backToProfile() {
        onBackPressed();
    }

    @Override
    public void showJobOfferList(@NonNull final ListBean<JobOfferBean> jobOfferList) {
        mRecyclerView.setVisibility(View.VISIBLE);
        mRefreshLayout.setEnabled(true);
        mIsLoading = false;
        mRefreshLayout.setRefreshing(false);
        mErrorFallback.setVisibility(View.GONE);
        mLoader.setVisibility(View.GONE);
        mAdapter.setList(jobOfferList.getList());
        // Every bookmark is loaded once the rows reach the total, or when a page comes back empty.
        if (jobOfferList.getList().isEmpty() || mAdapter.getItemCount() >= jobOfferList.getTotal()) {
            mIsTheEnd = true;
        }
        if (mAdapter.getItemCount() == 0) {
            showFallback();
        } else {
            mFallbackGroup.setVisibility(View.GONE);
            mScrollView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the empty state: no bookmarked job offer (left). Also called by the adapter once the
     * last row has been swiped away.
     */
    public void showFallback() {
        mLoader.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.GONE);
        mFallbackGroup.setVisibility(View.VISIBLE);
    }

    @Override
    public void showDeleteBookmarkSuccess() {
        ElrelioSnackbar.make(mRecyclerView, R.string.company_job_offer_list_unbookmarked_message, ElrelioSnackbar.LENGTH_SHORT).show();
    }

    @Override
    public void removeJobOffer(final JobOfferBean deletedJobOffer) {
        // An offer unbookmarked elsewhere (its detail screen) leaves this list too.
        mAdapter.removeJobOffer(deletedJobOffer);
        if (mAdapter.getItemCount() == 0) {
            showFallback();
        }
    }

    @Override
    public void revertBookmark(final JobOfferBean jobOffer) {
        // The row was already swiped out of the adapter when the deletion failed: the list is
        // loaded again from the first page so that the offer shows again.
        mIsTheEnd = false;
        mAdapter.clear();
        mPresenter.fetchBookmarkedJobOfferList(true);
    }

    /**
     * Called from the error view: shows the loader and asks for the first page again.
     */
    private void refresh() {
        mIsTheEnd = false;
        mAdapter.clear();
        mLoader.setVisibility(View.VISIBLE);
        mFallbackGroup.setVisibility(View.GONE);
        mErrorFallback.setVisibility(View.GONE);
        mScrollView.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);
        mPresenter.fetchBookmarkedJobOfferList(true);
    }

    @Override
    public void showGenericError(boolean fallback) {
        if (fallback) {
            showErrorFallback(ElrelioErrorView.GENERIC);
        } else {
            mIsLoading = false;
            ElrelioSnackbar.make(mRecyclerView, R.string.generic_error_message, ElrelioSnackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showNotExistingError(boolean fallback) {
        if (fallback) {
            showErrorFallback(ElrelioErrorView.NOT_EXISTING);
        } else {
            mIsLoading = false;
            ElrelioSnackbar.make(mRecyclerView, R.string.not_existing_error_message, ElrelioSnackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showNoConnectionError(boolean fallback) {
        if (fallback) {
            showErrorFallback(ElrelioErrorView.NO_CONNECTION);
        } else {
            mIsLoading = false;
            ElrelioSnackbar.make(mRecyclerView, R.string.no_connection_error_message, ElrelioSnackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showServerError(boolean fallback) {
        if (fallback) {
            showErrorFallback(ElrelioErrorView.SERVER);
        } else {
            mIsLoading = false;
            ElrelioSnackbar.make(mRecyclerView, R.string.server_error_message, ElrelioSnackbar.LENGTH_SHORT).show();
        }
    }

    /**
     * errorType goes to ElrelioErrorView.setError; the error view's click calls refresh.
     */
    private void showErrorFallback(int errorType) {
        mRefreshLayout.setEnabled(false);
        mIsLoading = false;
        mRefreshLayout.setRefreshing(false);
        mFallbackGroup.setVisibility(View.GONE);
        mLoader.setVisibility(View.GONE);
        mScrollView.setVisibility(View.GONE);
        mErrorFallback.setVisibility(View.VISIBLE);
        mErrorFallback.setError(errorType);
    }
}
