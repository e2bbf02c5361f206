/*
 * Shows a company's job offers in a refreshable list and switches between loading, list and error
 * states as the presenter reports back. onCreate binds the views, injects and subscribes the
 * presenter, and passes it the company id and list type from the launching intent before the first
 * fetch. The adapter works through the presenter, so showJobOfferList only signals a data change.
 * Each error method takes a flag that picks the full-screen error view when true or a short
 * snackbar over the list when false.
 */
package com.elrelio.phoenix.android.modules.company.companyPage.displayJobOfferList;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.domain.bean.JobOfferBean;
import com.elrelio.phoenix.android.modules.core.BaseActivity;
import com.elrelio.phoenix.android.utils.analytics.CurrentScreen;
import com.elrelio.phoenix.android.widget.ElrelioErrorView;
import com.elrelio.phoenix.android.widget.ElrelioSnackbar;

import dagger.android.AndroidInjection;

import java.util.Locale;

public class DisplayJobOfferListActivity extends BaseActivity implements DisplayJobOfferListContract.View {

    public SwipeRefreshLayout mRefreshLayout;

    public TextView mTitle;

    public RecyclerView mRecyclerView;

    public ElrelioErrorView mErrorFallback;

    public Group mLoadingGroup;

    public NestedScrollView mScrollView;

    public DisplayJobOfferListContract.Presenter mPresenter;

    public CurrentScreen mCurrentScreen;
    public DisplayJobOfferListAdapter mAdapter;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_job_offer);
        // Binding comes first so the view fields are set; injection then fills mPresenter, which
        // every later step in this method uses.
        ButterKnife.bind(this);
        AndroidInjection.inject(this);

        mCurrentScreen = new CurrentScreen(this, getString(R.string.analytics_company_page_job_offer), null);

        mPresenter.subscribe(this);
        mTitle.setText(String.format(
                Locale.FRANCE,
                getString(R.string.company_job_offer_title_label),
                getIntent().getStringExtra("extra_company_name")));
        mPresenter.setCompanyUuid(getIntent().getStringExtra("extra_company_id"));
        // When the extra is missing, the list type defaults to all offers.
        mPresenter.setListType(getIntent().getIntExtra("extra_job_offers_list", DisplayJobOfferListContract.EXTRA_ALL));

        // The adapter receives both this activity and the presenter.
        mAdapter = new DisplayJobOfferListAdapter(this, mPresenter);

        final LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, LinearLayoutManager.VERTICAL);
        mRecyclerView.addItemDecoration(dividerItemDecoration);

        // Pulling to refresh and the initial load call the same fetch; notifyRefreshFinished is
        // what stops the spinner.
        mRefreshLayout.setOnRefreshListener(() -> mPresenter.fetchJobOfferList());
        mPresenter.fetchJobOfferList();
        mRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.saiyen_god));
        // Tapping the error view retries through refresh, which hides the error and the list and
        // shows the loading group before fetching.
        mErrorFallback.setOnClickListener(view -> refresh());
    }

    /**
     * This path shows the loading group instead of the swipe spinner, since the list is hidden
     * while an error is shown.
     */
    private void refresh() {
        mErrorFallback.setVisibility(View.GONE);
        mScrollView.setVisibility(View.GONE);
        mLoadingGroup.setVisibility(View.VISIBLE);
        mPresenter.fetchJobOfferList();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reported on every resume, not only at creation, so each return to this screen is
        // tracked.
        mPresenter.onViewAppeared(mCurrentScreen);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Lets the presenter release this activity as its view once the activity is destroyed.
        mPresenter.unsubscribe(this);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Presenter state is read from the same bundle the framework passes, after the activity
        // restores its own.
        mPresenter.onRestore(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // Presenter state is written into the same bundle, after the activity's own state.
        mPresenter.onSave(savedInstanceState);
    }

    /**
     * Bound as the back button's click handler in the view binding; it acts like the system back
     * press.
     */
    public void backToProfile() {
        onBackPressed();
    }

    @Override
    public void showJobOfferList() {
        mErrorFallback.setVisibility(View.GONE);
        mScrollView.setVisibility(View.VISIBLE);
        mLoadingGroup.setVisibility(View.GONE);
        // The whole list is rebound, because no changed positions are known here.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showBookmarkSuccess() {
        ElrelioSnackbar.make(mRefreshLayout, R.string.company_job_offer_list_bookmarked_message, ElrelioSnackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showDeleteBookmarkSuccess() {
        ElrelioSnackbar.make(mRefreshLayout, R.string.company_job_offer_list_unbookmarked_message, ElrelioSnackbar.LENGTH_SHORT).show();
    }

    @Override
    public void setBookmark(final JobOfferBean jobOffer) {
        // Updates one offer's bookmark state in the adapter.
        mAdapter.setBookmark(jobOffer);
    }

    @Override
    public void showGenericError(boolean isError) {
        // True replaces the list with the full-screen error view; false leaves the current content
        // and shows a short snackbar.
        if (isError) {
            showError(ElrelioErrorView.GENERIC);
        }
        else {
            ElrelioSnackbar.make(mRefreshLayout, R.string.generic_error_message, ElrelioSnackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showNoConnectionError(boolean isError) {
        if (isError) {
            showError(ElrelioErrorView.NO_CONNECTION);
        }
        else {
            ElrelioSnackbar.make(mRefreshLayout, R.string.no_connection_error_message, ElrelioSnackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showServerError(boolean isError) {
        if (isError) {
            showError(ElrelioErrorView.SERVER);
        }
        else {
            ElrelioSnackbar.make(mRefreshLayout, R.string.server_error_message, ElrelioSnackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showNotExistingError(boolean isError) {
        if (isError) {
            showError(ElrelioErrorView.NOT_EXISTING);
        }
        else {
            ElrelioSnackbar.make(mRefreshLayout, R.string.not_existing_error_message, ElrelioSnackbar.LENGTH_SHORT).show();
        }
    }

    /**
     * Shared by the four error methods: it sets the error kind, then shows only the error view and
     * hides the list and the loading group.
     */
    private void showError(int errorType) {
        mErrorFallback.setError(errorType);
        mErrorFallback.setVisibility(View.VISIBLE);
        mScrollView.setVisibility(View.GONE);
        mLoadingGroup.setVisibility(View.GONE);
    }

    @Override
    public void notifyRefreshFinished() {
        // Stops the swipe spinner only; it does not change which of the list, loading or error
        // views is visible.
        mRefreshLayout.setRefreshing(false);
    }
}
