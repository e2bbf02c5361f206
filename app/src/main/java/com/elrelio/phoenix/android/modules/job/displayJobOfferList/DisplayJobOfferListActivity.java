/*
 * Screen that lists job offers and lets the user refresh or retry. onCreate binds views, injects
 * and subscribes the presenter, sets up the list and pull-to-refresh, and then asks the presenter
 * to fetch. The presenter answers through showJobOfferList or one of the show*Error methods. A
 * true isError flag swaps the content for a full error view; a false one keeps the content and
 * shows a snackbar. Saving and restoring state is handed to the presenter.
 */
package com.elrelio.phoenix.android.modules.job.displayJobOfferList;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.domain.bean.JobOfferBean;
import com.elrelio.phoenix.android.domain.bean.ListBean;
import com.elrelio.phoenix.android.modules.core.BaseActivity;
import com.elrelio.phoenix.android.utils.analytics.CurrentScreen;
import com.elrelio.phoenix.android.widget.ElrelioErrorView;
import com.elrelio.phoenix.android.widget.ElrelioSnackbar;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

public class DisplayJobOfferListActivity extends BaseActivity
        implements DisplayJobOfferListContract.View {

    @Inject
    public DisplayJobOfferListContract.Presenter mPresenter;

    @BindView(R.id.recyclerview)
    public RecyclerView mRecyclerView;

    @BindView(R.id.display_job_offer_error_fallback)
    public ElrelioErrorView mErrorFallback;

    @BindView(R.id.display_job_offer_loader)
    public Group mLoader;

    @BindView(R.id.fallback)
    public View mScrollView;

    @BindView(R.id.pull_to_refresh)
    public SwipeRefreshLayout mRefreshLayout;

    public DisplayJobOfferListAdapter mAdapter;

    /**
     * Created once in onCreate and passed to the presenter on every resume.
     */
    public CurrentScreen mCurrentScreen;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_display_job_offer);
        ButterKnife.bind(this);
        // Injection has to happen before the first use of mPresenter. Without it, subscribe below
        // would throw NullPointerException.
        AndroidInjection.inject(this);

        mCurrentScreen = new CurrentScreen(this,
                getString(R.string.analytics_job_offer_list), null);

        // Subscribing before any fetch gives the presenter a view to call back when results or
        // errors arrive.
        mPresenter.subscribe(this);

        // The adapter receives the presenter, so row actions such as bookmarking can go straight
        // to it.
        mAdapter = new DisplayJobOfferListAdapter(this, mPresenter);

        // Tells RecyclerView that adapter changes never change its own size, so it skips relayout
        // of the list container.
        mRecyclerView.setHasFixedSize(true);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);

        mRecyclerView.setAdapter(mAdapter);

        DividerItemDecoration itemDecorator = new DividerItemDecoration(mRecyclerView.getContext(), DividerItemDecoration.VERTICAL);

        mRecyclerView.addItemDecoration(itemDecorator);

        // A pull starts a new fetch and empties the adapter. The spinner keeps turning until
        // showJobOfferList or showErrorFallback sets refreshing to false.
        mRefreshLayout.setOnRefreshListener(() -> {
            mPresenter.fetchJobOfferList();
            mAdapter.clear();
        });

        mPresenter.fetchJobOfferList();

        mRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.saiyen_god));

        // A retry tap shows the loader and hides both the error view and the list until the
        // presenter calls back.
        mErrorFallback.setOnClickListener(v -> {
            mLoader.setVisibility(View.VISIBLE);
            mErrorFallback.setVisibility(View.GONE);
            mScrollView.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
            mPresenter.fetchJobOfferList();
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reported on every resume, not only the first, so returning to the screen counts again.
        mPresenter.onViewAppeared(mCurrentScreen);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unsubscribing here stops the presenter from calling back into a destroyed activity.
        mPresenter.unsubscribe(this);
    }

    @Override
    public void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // onRestoreInstanceState runs after onStart, so the presenter restores its state after the
        // fetch started in onCreate.
        mPresenter.onRestore(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mPresenter.onSave(outState);
    }

    /**
     * Simply goes back, the same as the system back action.
     */
    public void backToProfile() {
        onBackPressed();
    }

    @Override
    public void showJobOfferList(final ListBean<JobOfferBean> beanList) {
        mRecyclerView.setVisibility(View.VISIBLE);
        mRefreshLayout.setEnabled(true);
        mRefreshLayout.setRefreshing(false);
        mAdapter.setList(beanList.getList());
        mErrorFallback.setVisibility(View.GONE);
        mLoader.setVisibility(View.GONE);
        mScrollView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showBookmarkSuccess() {
        ElrelioSnackbar.make(mRecyclerView, R.string.company_job_offer_list_bookmarked_message
                , ElrelioSnackbar.LENGTH_SHORT)
                .show();
    }

    @Override
    public void showDeleteBookmarkSuccess() {
        ElrelioSnackbar.make(mRecyclerView, R.string.company_job_offer_list_unbookmarked_message
                , ElrelioSnackbar.LENGTH_SHORT)
                .show();
    }

    @Override
    public void showGenericError(boolean isError) {
        if (isError) {
            showErrorFallback(ElrelioErrorView.GENERIC);
        } else {
            ElrelioSnackbar.make(mRecyclerView, R.string.generic_error_message, ElrelioSnackbar.LENGTH_SHORT)
                    .show();
        }
    }

    @Override
    public void showNotExistingError(boolean isError) {
        if (isError) {
            showErrorFallback(ElrelioErrorView.NOT_EXISTING);
        } else {
            ElrelioSnackbar.make(mRecyclerView,
                    R.string.not_existing_error_message, ElrelioSnackbar.LENGTH_SHORT)
                    .show();
        }
    }

    @Override
    public void showNoConnectionError(boolean isError) {
        if (isError) {
            showErrorFallback(ElrelioErrorView.NO_CONNECTION);
        } else {
            // Passes a numeric duration of 2000 instead of the LENGTH_SHORT constant that the
            // sibling methods use.
            ElrelioSnackbar
                    .make(mRecyclerView, R.string.no_connection_error_message, 2000)
                    .show();
        }
    }

    @Override
    public void showServerError(boolean isError) {
        if (isError) {
            showErrorFallback(ElrelioErrorView.SERVER);
        } else {
            ElrelioSnackbar.make(mRecyclerView, R.string.server_error_message, ElrelioSnackbar.LENGTH_SHORT)
                    .show();
        }
    }

    /**
     * Disables pull-to-refresh, so the only way to retry from the error state is tapping the error
     * view.
     */
    private void showErrorFallback(int errorType) {
        mRefreshLayout.setEnabled(false);
        mRefreshLayout.setRefreshing(false);
        mLoader.setVisibility(View.GONE);
        mScrollView.setVisibility(View.GONE);
        mErrorFallback.setVisibility(View.VISIBLE);
        mErrorFallback.setError(errorType);
    }


    @Override
    public void setBookmark(final JobOfferBean bean) {
        // The bookmark state is updated in the adapter. The presenter reports success separately
        // through showBookmarkSuccess or showDeleteBookmarkSuccess.
        mAdapter.setBookmark(bean);
    }
}
