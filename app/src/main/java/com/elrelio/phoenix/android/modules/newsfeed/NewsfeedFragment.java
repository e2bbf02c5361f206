/*
 * Fragment that shows the newsfeed list and acts as the presenter's view. It sets up injection,
 * view binding, a bound NewsfeedService and the RecyclerView, then asks the presenter for the
 * first load. The presenter answers through the View callbacks below, such as refresh(int, int),
 * the error methods and the deletion methods. Two flags, mIsLoading and mIsTheEnd, are shared
 * between those callbacks and the scroll listener and decide when another page may be requested.
 * Setup in onCreateView is undone in onDestroyView, where the service is unbound and the presenter
 * unsubscribed.
 */
package com.elrelio.phoenix.android.modules.newsfeed;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.snackbar.Snackbar;
import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.domain.bean.news.NewsBean;
import com.elrelio.phoenix.android.domain.bean.news.PublicationBean;
import com.elrelio.phoenix.android.domain.bean.news.QuestionBean;
import com.elrelio.phoenix.android.domain.bean.news.StandardNewsBean;
import com.elrelio.phoenix.android.modules.home.HomeFragment;
import com.elrelio.phoenix.android.modules.newsfeed.refreshService.NewsfeedService;
import com.elrelio.phoenix.android.utils.Logger;
import com.elrelio.phoenix.android.utils.analytics.CurrentScreen;
import com.elrelio.phoenix.android.widget.ElrelioErrorView;
import com.elrelio.phoenix.android.widget.ElrelioSnackbar;
import com.elrelio.phoenix.android.widget.ElrelioToast;

import org.jetbrains.annotations.NotNull;

import javax.inject.Inject;

import dagger.android.support.AndroidSupportInjection;

public class NewsfeedFragment extends HomeFragment implements NewsfeedContract.View {

    public static final String TAG = NewsfeedFragment.class.getSimpleName();
    @Inject public NewsfeedContract.Presenter mPresenter;
    @Inject public Logger mLogger;

    @BindView(R.id.newsfeed_recycler) public RecyclerView mRecyclerView;
    @BindView(R.id.newsfeed_refresh_layout) public SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.fragment_newsfeed_loader) public LottieAnimationView mLoader;
    @BindView(R.id.newsfeed_error_fallback) public ElrelioErrorView mErrorFallBack;
    @BindView(R.id.newsfeed_no_news_fallback) public View mNoNewsFallBack;
    @BindView(R.id.newsfeed_refresh_button) public Button mNewPublicationsButton;

    /**
     * Created in onCreateView after injection, because it needs the presenter and logger.
     */
    public NewsfeedAdapter mAdapter;
    /**
     * True from the moment a load or page request is sent until its answer arrives. While it is
     * true the scroll listener sends no further page request.
     */
    public boolean mIsLoading = false;
    /**
     * Set by notifyEndOfNews once the presenter has no more pages. Cleared by each full reload so
     * that pagination can start again.
     */
    public boolean mIsTheEnd = false;
    public CurrentScreen mCurrentScreen;
    /**
     * Kept so enablePagination can detach the previous listener before it attaches a new one.
     */
    private RecyclerView.OnScrollListener mScrollListener;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Must run first, since mPresenter and mLogger are used further down in this method.
        AndroidSupportInjection.inject(this);
        final View layout = inflater.inflate(R.layout.fragment_newsfeed, container, false);
        mUnbinder = ButterKnife.bind(this, layout);
        // The connection reaches the presenter later, asynchronously, through mServiceConnection.
        // The matching unbindService is in onDestroyView.
        getContext().bindService(new Intent(getContext(), NewsfeedService.class), mServiceConnection, Context.BIND_AUTO_CREATE);
        // Subscribing before refreshNews lets the presenter's callbacks reach this view.
        mPresenter.subscribe(this);
        mAdapter = new NewsfeedAdapter(this, getChildFragmentManager(), getContext(), mPresenter, mLogger);
        mRecyclerView.setHasFixedSize(true);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);
        mRefreshLayout.setOnRefreshListener(this::refresh);
        mRefreshLayout.setColorSchemeResources(R.color.saiyen_god);
        // The first load counts as in progress until refresh(1, status) reports a status of 0 or
        // more.
        mIsLoading = true;
        mPresenter.refreshNews();
        // Tapping the error fallback retries with a full reload.
        mErrorFallBack.setOnClickListener((View v) -> refresh());
        return layout;
    }

    @Override
    public void onActivityCreated(@Nullable final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Built here rather than in onCreateView; onResume and setUserVisibleHint skip analytics
        // while it is still null.
        mCurrentScreen = new CurrentScreen(getActivity(), getString(R.string.analytics_newsfeed), null);
    }

    @Override
    public void refresh() {
        // Passing 0 hides the new-publications button, because the reload fetches those
        // publications anyway.
        manageNewNews(0);
        mIsTheEnd = false;
        mIsLoading = true;
        mRecyclerView.setVisibility(View.VISIBLE);
        mNoNewsFallBack.setVisibility(View.GONE);
        mErrorFallBack.setVisibility(View.GONE);
        mLoader.playAnimation();
        mLoader.setVisibility(View.VISIBLE);
        mPresenter.refreshNews();
    }

    @Override
    public void onViewStateRestored(@Nullable final Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        mPresenter.onRestore(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports the screen only when it is resumed and marked visible. setUserVisibleHint covers
        // the case where it becomes visible after resuming.
        if(getUserVisibleHint() && mCurrentScreen != null) {
            mPresenter.onViewAppeared(mCurrentScreen);
        }
        // Syncs the button with the count the presenter collected while the fragment was paused.
        manageNewNews(mPresenter.getNewNewsCount());
    }

    @Override
    public void refresh(final int refreshType, final int status) {
        // refresh type 1: the whole list was reloaded; otherwise a page was appended
        if(refreshType == 1) {
            // The adapter is refreshed and the spinner stopped for any status. A negative status
            // leaves the loader and mIsLoading as they are.
            mAdapter.refresh();
            mRefreshLayout.setRefreshing(false);
            if(status >= 0) {
                mIsLoading = false;
                mLoader.pauseAnimation();
                mLoader.setVisibility(View.GONE);
                // Example: status 0 shows the no-news fallback and attaches no listener. Status 12
                // with mIsTheEnd false attaches pagination.
                if(status == 0) {
                    mNoNewsFallBack.setVisibility(View.VISIBLE);
                } else if(!mIsTheEnd) {
                    // Each successful full reload replaces the previous scroll listener, so
                    // only one is attached after repeated refreshes.
                    enablePagination();
                }
            }
        } else {
            // A page was appended, so the adapter gets status, and clearing mIsLoading lets the
            // next scroll request another page.
            mAdapter.notifyItemRangeInserted(status);
            mIsLoading = false;
        }
    }

    private void enablePagination() {
        if (mScrollListener != null) {
            mRecyclerView.removeOnScrollListener(mScrollListener);
        }
        mScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NotNull final RecyclerView recyclerView, final int dx, final int dy) {
                super.onScrolled(recyclerView, dx, dy);
                final int visibleItemCount = mRecyclerView.getLayoutManager().getChildCount();
                final int totalItemCount = mRecyclerView.getLayoutManager().getItemCount();
                final int firstVisibleItemPosition = ((LinearLayoutManager) mRecyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                // Fires near the bottom. For example, 5 visible children starting at position 15
                // out of 20 items gives 5 + 15 >= 20. A first position of -1, meaning no visible
                // item, is excluded.
                if (!mIsLoading && !mIsTheEnd && visibleItemCount + firstVisibleItemPosition >= totalItemCount && firstVisibleItemPosition >= 0) {
                    // Set before the request so the many onScrolled events that follow do not send
                    // duplicates.
                    mIsLoading = true;
                    mPresenter.getMoreNews();
                }
            }
        };
        mRecyclerView.addOnScrollListener(mScrollListener);
    }

    /**
     * errorType, one of ElrelioErrorView's error types, selects the fallback's message.
     */
    private void notifyErrorGettingNews(final int errorType) {
        // Clearing the flag lets a later refresh or scroll start a new request.
        mIsLoading = false;
        mLoader.pauseAnimation();
        mLoader.setVisibility(View.GONE);
        mRefreshLayout.setRefreshing(false);
        mErrorFallBack.setVisibility(View.VISIBLE);
        mErrorFallBack.setError(errorType);
        // The list is hidden, so the fallback replaces it; refresh() makes the list visible again.
        mRecyclerView.setVisibility(View.GONE);
    }

    @Override
    public void notifyLikeError(final StandardNewsBean standardNews) {
        mAdapter.notifyLikeError(standardNews);
        ElrelioSnackbar.make(mRecyclerView, R.string.generic_error_message, ElrelioSnackbar.LENGTH_SHORT).show();
    }

    @Override
    public void notifyProfileReported() {
        ElrelioToast.show(getContext(), R.string.newsfeed_profile_reported_label, Toast.LENGTH_LONG);
    }

    @Override
    public void notifyProfileAlreadyReported() {
        ElrelioSnackbar.make(mRecyclerView, R.string.newsfeed_profile_already_reported_label, ElrelioSnackbar.LENGTH_SHORT).show();
    }

    @Override
    public void notifyEndOfNews() {
        mIsTheEnd = true;
    }

    @Override
    public void notifyItemUpdated(final int position) {
        mAdapter.notifyItemUpdated(position);
    }

    @Override
    public void notifyCompanyFollowed(final int position) {
        mAdapter.notifyCompanyFollowed(position);
    }

    @Override
    public void confirmDeletionPreparation(final int position) {
        // The row disappears at once, but the presenter deletes the publication only when the
        // snackbar is dismissed.
        mAdapter.notifyItemRemoved(position);

        final Snackbar snackbar = ElrelioSnackbar.make(mRecyclerView, R.string.newsfeed_publication_deleted, ElrelioSnackbar.LENGTH_LONG);
        snackbar.addCallback(new Snackbar.Callback() {
            @Override
            public void onDismissed(final Snackbar snackbar, final int event) {
                // The event is not checked, so this also runs after Cancel. In that case
                // cancelDeletion has already been called on the presenter.
                mPresenter.deletePublication();
            }
        });
        snackbar.setAction(R.string.button_cancel, (View v) -> {
            mPresenter.cancelDeletion();
            // Puts the row back at the same position it was removed from.
            mAdapter.notifyItemInserted(position);
        });
        snackbar.show();
    }

    @Override
    public void notifyErrorDeleting(final int position) {
        // A failed delete restores the row that confirmDeletionPreparation removed.
        mAdapter.notifyItemInserted(position);
    }

    @Override
    public void showGenericError(final boolean showFallback) {
        // Each of the four error methods follows this pattern: showFallback selects the
        // full-screen fallback (used for list loads) over a short snackbar.
        if(showFallback) {
            notifyErrorGettingNews(ElrelioErrorView.GENERIC);
        } else {
            ElrelioSnackbar.make(mRecyclerView, R.string.generic_error_message, ElrelioSnackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showNotExistingError(final boolean showFallback) {
        if(showFallback) {
            notifyErrorGettingNews(ElrelioErrorView.NOT_EXISTING);
        } else {
            ElrelioSnackbar.make(mRecyclerView, R.string.not_existing_error_message, ElrelioSnackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showNoConnectionError(final boolean showFallback) {
        if(showFallback) {
            notifyErrorGettingNews(ElrelioErrorView.NO_CONNECTION);
        } else {
            ElrelioSnackbar.make(mRecyclerView, R.string.no_connection_error_message, ElrelioSnackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showServerError(final boolean showFallback) {
        if(showFallback) {
            notifyErrorGettingNews(ElrelioErrorView.SERVER);
        } else {
            ElrelioSnackbar.make(mRecyclerView, R.string.server_error_message, ElrelioSnackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public void displayShareSuccessAndRefresh() {
        // Only a toast is shown here; this method starts no refresh.
        ElrelioToast.show(getContext(), getString(R.string.share_success), Toast.LENGTH_LONG);
    }

    @Override
    public void notifyNewNewsAvailable(final int count) {
        manageNewNews(count);
    }

    private void manageNewNews(final int count) {
        // Any positive count shows the button, and 0 or a negative count hides it.
        if(count > 0) {
            mNewPublicationsButton.setVisibility(View.VISIBLE);
        } else {
            mNewPublicationsButton.setVisibility(View.GONE);
        }
    }
    @Override
    public void refreshNewsFooter(final int position) {
        // Notifies the adapter row right after the given position.
        mAdapter.notifyItemChanged(position + 1);
    }

    @Override
    public void refreshNews(final NewsBean newsBean) {
        mAdapter.notifyItemChanged(newsBean);
    }

    @Override
    public void notifyErrorConfirmingSkill(final PublicationBean publication) {
        ElrelioSnackbar.make(mRecyclerView, R.string.generic_error_message, ElrelioSnackbar.LENGTH_SHORT).show();
        // After the snackbar, the item is redrawn from the bean so that the row matches its data.
        refreshNews(publication);
    }

    @Override
    public void notifyErrorAnsweringQuestion(final QuestionBean question) {
        ElrelioSnackbar.make(mRecyclerView, R.string.generic_error_message, ElrelioSnackbar.LENGTH_SHORT).show();
        refreshNews(question);
    }

    @Override
    public void setUserVisibleHint(final boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Mirrors the check in onResume, for the case where visibility changes while the fragment
        // is already resumed.
        if (isResumed() && isVisibleToUser && mCurrentScreen != null) {
            mPresenter.onViewAppeared(mCurrentScreen);
        }
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Only this request code is handled here; any other code goes to the superclass.
        if(requestCode == NewsfeedRouter.PUBLISH_REQUEST) {
            if(resultCode == Activity.RESULT_OK) {
                // After a successful publish, the flags are reset and the list is reloaded. Unlike
                // refresh(), this leaves the loader and fallbacks untouched.
                mIsTheEnd = false;
                mIsLoading = true;
                mPresenter.refreshNews();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with bindService in onCreateView. Unsubscribing stops presenter callbacks into
        // views that no longer exist.
        getContext().unbindService(mServiceConnection);
        mPresenter.unsubscribe(this);
    }

    public void scrollTo(final int position) {
        mRecyclerView.scrollToPosition(position);
    }

    public void goToTop() {
        mRecyclerView.scrollToPosition(0);
    }

    public ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(final ComponentName componentName, final IBinder iBinder) {
            mLogger.debug(TAG, "Service connected");
            // The cast requires NewsfeedService to return its LocalBinder, which means the service
            // runs in this process.
            NewsfeedService.LocalBinder binder = (NewsfeedService.LocalBinder) iBinder;
            mPresenter.setService(binder.getService());

        }

        @Override
        public void onServiceDisconnected(final ComponentName componentName) {
            mLogger.debug(TAG, "Service disconnected");
            // The presenter drops its service reference until the next connection.
            mPresenter.removeService();
        }
    };

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        // Presenter state goes into the bundle here and is read back in onViewStateRestored.
        mPresenter.onSave(outState);
    }

    public void onCompleteProfileClicked() {
        mPresenter.goToMyProfile();
    }

}
