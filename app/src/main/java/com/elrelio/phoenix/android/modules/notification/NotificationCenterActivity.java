/*
 * Screen that lists the member's notifications and pages through them as the user scrolls. refresh
 * empties the adapter and requests the page starting from 0. Each later page is requested with the
 * date of the last row, and showNotifications appends the result, spots the last page by its size
 * and, on the first page with new items, asks once for them to be marked read. mIsLoading keeps
 * one request in flight at a time and is cleared by the result or by any error callback. The
 * presenter is subscribed in onCreate, unsubscribed in onDestroy, and saves and restores its own
 * state along with the activity.
 */
package com.elrelio.phoenix.android.modules.notification;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.domain.bean.NotificationBean;
import com.elrelio.phoenix.android.domain.usecase.notification.GetNotificationsUseCase;
import com.elrelio.phoenix.android.modules.core.BaseActivity;
import com.elrelio.phoenix.android.utils.analytics.CurrentScreen;
import com.elrelio.phoenix.android.widget.ElrelioSnackbar;

import dagger.android.AndroidInjection;

import java.util.List;

import javax.inject.Inject;

/**
 * The notification center: the member's notifications, newest first and unread ones on top of
 * each page, with pull to refresh and the next page loaded near the end of the list. Once the
 * first page has shown, the notifications are marked read.
 */
public class NotificationCenterActivity extends BaseActivity implements NotificationCenterContract.View {

    @Inject
    public NotificationCenterContract.Presenter mPresenter;

    @BindView(R.id.notification_center_cl)
    public CoordinatorLayout mCoordinatorLayout;
    @BindView(R.id.notification_center_title)
    public TextView mTitle;
    @BindView(R.id.notification_center_refresh)
    public SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.notification_center_list)
    public RecyclerView mRecyclerView;
    @BindView(R.id.notification_center_empty)
    public TextView mEmptyView;

    /**
     * Analytics screen descriptor, created in onCreate and handed to the presenter on each resume.
     */
    public CurrentScreen mCurrentScreen;
    public NotificationCenterAdapter mAdapter;
    public LinearLayoutManager mLayoutManager;

    /**
     * True while a page request is out; it blocks the scroll listener until showNotifications or
     * an error callback clears it.
     */
    public boolean mIsLoading;
    /**
     * Set once a page comes back short, which stops further paging until refresh clears it.
     */
    public boolean mIsTheEnd;
    /**
     * True only between refresh and the next showNotifications, so the mark-as-read step looks
     * only at the first page.
     */
    public boolean mIsFirstPage;
    /**
     * Never reset, not even by refresh, so mark-as-read is requested at most once per activity
     * instance.
     */
    public boolean mMarkedAsRead;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_center);

        // Injection must run before the presenter is used below.
        AndroidInjection.inject(this);
        ButterKnife.bind(this);
        mPresenter.subscribe(this);

        mCurrentScreen = new CurrentScreen(this, getString(R.string.analytics_notification_center), null);

        mAdapter = new NotificationCenterAdapter(mPresenter);
        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull final RecyclerView recyclerView, final int dx, final int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The next page is asked for when the last two rows come into view.
                if (!mIsLoading && !mIsTheEnd
                        && mLayoutManager.findLastVisibleItemPosition() >= mAdapter.getItemCount() - 2) {
                    // The flag is set before the request so that scroll events during the call
                    // send no duplicates. For example, with 20 rows the request fires when
                    // position 18 is visible, since 18 >= 20 - 2.
                    mIsLoading = true;
                    // The last row's date marks where the next page begins. It is 0 when the list
                    // is empty, the same value refresh uses.
                    mPresenter.fetchNotifications(mAdapter.getLastDate());
                }
            }
        });

        mRefreshLayout.setOnRefreshListener(this::refresh);
        // setRefreshing does not call the refresh listener, so the spinner is turned on by hand
        // for the first load; resetRefresh turns it off again.
        mRefreshLayout.setRefreshing(true);
        refresh();
    }

    /**
     * Reloads from the first page.
     */
    public void refresh() {
        mIsLoading = true;
        mIsTheEnd = false;
        mIsFirstPage = true;
        // The list is cleared before the request so that getLastDate and the scroll check start
        // from empty; 0L is the start used for the first page.
        mAdapter.clear();
        mPresenter.fetchNotifications(0L);
    }

    @Override
    public void onRestoreInstanceState(final Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        mPresenter.onRestore(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        mPresenter.onSave(outState);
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

    @OnClick(R.id.notification_center_back)
    public void onBackClicked() {
        onBackPressed();
    }

    @Override
    public void showList(final boolean show) {
        mRecyclerView.setVisibility(show ? View.VISIBLE : View.GONE);
        mEmptyView.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showNewNotificationTitle(final int count) {
        // count is passed twice, once to pick the plural form and once as the format argument; in
        // English, 3 picks the "other" form with 3 in the text.
        mTitle.setText(getResources().getQuantityString(R.plurals.notification_center_new_title, count, count));
    }

    @Override
    public void showNoNewNotificationTitle() {
        mTitle.setText(R.string.notification_center_no_new_title);
    }

    @Override
    public void showNoNotificationTitle() {
        mTitle.setText(R.string.notification_center_empty_title);
    }

    @Override
    public void showNotifications(final List<NotificationBean> newList, final List<NotificationBean> lastList) {
        mIsLoading = false;
        // A page shorter than the page size is the last one.
        if (newList.size() + lastList.size() < GetNotificationsUseCase.COUNT_DEFAULT_VALUE) {
            // New and older items together make up one page. For example, if the page size were
            // 20, 12 new plus 5 older would count as short and end paging.
            mIsTheEnd = true;
        }
        mAdapter.addNotifications(newList);
        mAdapter.addNotifications(lastList);

        // Only the first page after a refresh counts, and only when it has new items. An empty
        // newList leaves the marking to a later refresh.
        if (mIsFirstPage && !newList.isEmpty() && !mMarkedAsRead) {
            mMarkedAsRead = true;
            mPresenter.markNotificationAsRead();
        }
        mIsFirstPage = false;
    }

    @Override
    public void resetRefresh() {
        mRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showNotificationInProgress() {
        final NotificationInProgressDialogFragment dialog = new NotificationInProgressDialogFragment();
        try {
            dialog.show(getSupportFragmentManager(), NotificationInProgressDialogFragment.TAG);
        } catch (IllegalStateException e) {
            // Skipped once the state is saved
        }
    }

    @Override
    public void showGenericError() {
        // Every error callback clears mIsLoading so that scrolling can retry, but the refresh
        // spinner stays on until resetRefresh is called.
        mIsLoading = false;
        ElrelioSnackbar.make(mCoordinatorLayout, R.string.generic_error_message, ElrelioSnackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showServerError() {
        mIsLoading = false;
        ElrelioSnackbar.make(mCoordinatorLayout, R.string.server_error_message, ElrelioSnackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showNotExistingError() {
        mIsLoading = false;
        ElrelioSnackbar.make(mCoordinatorLayout, R.string.not_existing_error_message, ElrelioSnackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showNoConnectionError() {
        mIsLoading = false;
        ElrelioSnackbar.make(mCoordinatorLayout, R.string.no_connection_error_message, ElrelioSnackbar.LENGTH_SHORT).show();
    }
}
