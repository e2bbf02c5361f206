/*
 * Screen listing sent requests, driven by its presenter through the DcrSentContract.View
 * callbacks. onCreateView injects the presenter, binds the views, subscribes, attaches an adapter
 * that reads the presenter's list and asks for the first page. Scrolling to the bottom, pulling to
 * refresh and tapping the error view each start another load. The scroll and refresh listeners set
 * mIsLoading before asking, and only showDcrContactSent or notifyErrorRecievingDcrs clear it, so
 * each such load must end in one of those calls. Most callbacks switch which of the list, the
 * empty fallback, the error view and the loading group is visible.
 */
package com.elrelio.phoenix.android.modules.dcr.dcrSent;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import com.elrelio.phoenix.android.modules.core.BaseFragment;
import com.elrelio.phoenix.android.utils.analytics.CurrentScreen;
import com.elrelio.phoenix.android.widget.ElrelioErrorView;
import com.elrelio.phoenix.android.widget.ElrelioSnackbar;

import dagger.android.support.AndroidSupportInjection;

import javax.inject.Inject;

public class DcrSentFragment extends BaseFragment implements DcrSentContract.View {
    @Inject public DcrSentContract.Presenter mPresenter;

    @BindView(R.id.dcr_sent_swipe_refresh) public SwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.rv)                     public RecyclerView       mRecyclerView;
    @BindView(R.id.scroll_view)            public NestedScrollView   mScrollView;

    @BindView(R.id.empty_fallback)         public Group              mDCRFallback;
    @BindView(R.id.error_fallback)         public ElrelioErrorView    mErrorFallback;
    @BindView(R.id.loading_group)          public Group              mLoadingGroup;

    public DcrSentAdapter mAdapter;

    /**
     * True while a page or refresh request started by a listener here is still unanswered.
     */
    public boolean mIsLoading = false;
    /**
     * Copied from the last showDcrContactSent; once true, reaching the bottom no longer asks for
     * more pages.
     */
    public boolean mIsComplete = false;

    @Override
    public View onCreateView(
            final LayoutInflater inflater,
            final ViewGroup container,
            final Bundle savedInstanceState) {
        // mPresenter is null until injection, so this must run before any use of it below.
        AndroidSupportInjection.inject(this);

        final View view = inflater.inflate(R.layout.fragment_dcr_sent, container, false);
        // Binding must come before every use of the @BindView fields in this method.
        mUnbinder = ButterKnife.bind(this, view);

        // The presenter receives this view before the first retrieveSentDcr call below;
        // onDestroyView removes it again.
        mPresenter.subscribe(this);

        mRecyclerView.setHasFixedSize(false);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);

        // The adapter is given the presenter itself rather than a list, so it always shows the
        // presenter's current data.
        mAdapter = new DcrSentAdapter(getContext(), mPresenter);
        mRecyclerView.setAdapter(mAdapter);

        mPresenter.retrieveSentDcr();

        // The end of the list is detected from mScrollView's scroll offset, not from the
        // RecyclerView.
        mScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (final NestedScrollView v, final int scrollX, final int scrollY, final int oldScrollX, final int oldScrollY) -> {
            // The last child is the content whose height is measured; getChildAt returns null for
            // an empty scroll view, where the index is -1.
            if (v.getChildAt(v.getChildCount() - 1) != null) {
                // Fires only on a downward scroll that has reached content height minus viewport
                // height; with 2000 px of content and an 800 px viewport, it triggers at scrollY
                // 1200 or more.
                if (scrollY >= v.getChildAt(v.getChildCount() - 1).getMeasuredHeight() - v.getMeasuredHeight() &&
                        scrollY > oldScrollY) {
                    //code to fetch more data for endless scrolling
                    final int visibleItemCount = layoutManager.getChildCount();
                    final int totalItemCount = layoutManager.getItemCount();
                    final int pastVisiblesItems = layoutManager.findFirstVisibleItemPosition();

                    // Example: 10 rows laid out, the first visible at position 0, 10 items in
                    // total gives 10 >= 10, so the next page is asked for unless a load is pending
                    // or the list is complete.
                    if (!mIsLoading &&
                        (!mIsComplete) &&
                        (visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                        mIsLoading = true;
                        mPresenter.retrieveSentDcr();
                    }
                }
            }
        });

        mSwipeRefresh.setColorSchemeColors(getResources().getColor(R.color.saiyen_god));
        // A pull while a load is pending is refused by stopping the spinner at once; otherwise the
        // list stays hidden until showDcrContactSent makes it visible again.
        mSwipeRefresh.setOnRefreshListener(() -> {
            if (!mIsLoading) {
                mIsLoading = true;
                mScrollView.setVisibility(View.GONE);
                mPresenter.refresh();
            } else {
                mSwipeRefresh.setRefreshing(false);
            }
        });

        // Retry from the error view hides the list and both fallbacks and shows only the loading
        // group until the presenter answers.
        mErrorFallback.setOnClickListener(v -> {
            mErrorFallback.setVisibility(View.GONE);
            mScrollView.setVisibility(View.GONE);
            mDCRFallback.setVisibility(View.GONE);
            mLoadingGroup.setVisibility(View.VISIBLE);
            mPresenter.refresh();
        });

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the subscribe in onCreateView, so each view creation and destruction
        // subscribes and unsubscribes exactly once.
        mPresenter.unsubscribe(this);
    }

    @Override
    public void onViewStateRestored(@Nullable final Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // The presenter keeps its own state in the fragment's bundle, restoring it here and
        // writing it in onSaveInstanceState.
        mPresenter.onRestore(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        mPresenter.onSave(outState);
    }

    @Override
    public void showDcrContactSent(final boolean complete, final int start, final int size) {
        mScrollView.setVisibility(View.VISIBLE);
        mSwipeRefresh.setEnabled(true);
        mSwipeRefresh.setRefreshing(false);
        mIsLoading = false;
        mIsComplete = complete;
        mErrorFallback.setVisibility(View.GONE);
        mLoadingGroup.setVisibility(View.GONE);

        // start 0 with size 0 means a first page with no items, so the empty fallback replaces the
        // list.
        if (start == 0 && size == 0) {
            //No element in the API's answer: show the empty fallback
            mScrollView.setVisibility(View.GONE);
            mDCRFallback.setVisibility(View.VISIBLE);
        } else {
            mScrollView.setVisibility(View.VISIBLE);
            mDCRFallback.setVisibility(View.GONE);
            // start 0 with items, as after a refresh, redraws the whole list; a later page such as
            // start 20, size 10 inserts only positions 20 to 29.
            if (start == 0) {
                mAdapter.notifyDataSetChanged();
            } else {
                mAdapter.notifyItemRangeInserted(start, size);
            }
        }
    }

    @Override
    public void showGenericError(final boolean fallback) {
        if (fallback) {
            // The numbers passed are the codes ElrelioErrorView receives for each error kind.
            showErrorFallback(ElrelioErrorView.GENERIC);
        } else {
            // Without a fallback the current content stays and a short snackbar attached to the
            // scroll view reports the error.
            ElrelioSnackbar.make(mScrollView, R.string.generic_error_message, ElrelioSnackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showNoConnectionError(final boolean fallback) {
        if (fallback) {
            showErrorFallback(ElrelioErrorView.NO_CONNECTION);
        } else {
            ElrelioSnackbar.make(mScrollView, R.string.no_connection_error_message, ElrelioSnackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showServerError(final boolean fallback) {
        if (fallback) {
            showErrorFallback(ElrelioErrorView.SERVER);
        } else {
            ElrelioSnackbar.make(mScrollView, R.string.server_error_message, ElrelioSnackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showNotExistingError(final boolean fallback) {
        if (fallback) {
            showErrorFallback(ElrelioErrorView.NOT_EXISTING);
        } else {
            ElrelioSnackbar.make(mScrollView, R.string.not_existing_error_message, ElrelioSnackbar.LENGTH_SHORT).show();
        }
    }

    /**
     * Used by all four error callbacks: it turns off pull-to-refresh, so the error view's own
     * click is the only retry, and hides the list, empty and loading states.
     */
    private void showErrorFallback(final int errorCode) {
        mSwipeRefresh.setEnabled(false);
        mErrorFallback.setError(errorCode);
        mErrorFallback.setVisibility(View.VISIBLE);
        mScrollView.setVisibility(View.GONE);
        mDCRFallback.setVisibility(View.GONE);
        mLoadingGroup.setVisibility(View.GONE);
    }

    @Override
    public void notifyItemsRemoved(final int position, final int size) {
        // Notified as removed, so the presenter list must already be shortened before this call.
        mAdapter.notifyItemRangeRemoved(position, size);
    }

    @Override
    public void notifyErrorRecievingDcrs() {
        // Only stops the spinner and releases the loading guard; every view's visibility is left
        // as it is.
        mSwipeRefresh.setRefreshing(false);
        mIsLoading = false;
    }

    @Override
    public void setUserVisibleHint(final boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Visibility hints can arrive while the fragment is not resumed; those are ignored, so the
        // screen is reported only for a resumed, visible fragment with an activity.
        if (isResumed()) {
            if (isVisibleToUser && getActivity() != null) {
                final CurrentScreen currentScreen =
                        new CurrentScreen(
                                getActivity(),
                                getString(R.string.analytics_dcr_sent),
                                null
                        );
                mPresenter.onViewAppeared(currentScreen);
            }
        }
    }

    /**
     * The click listener for this method is set up in DcrSentFragment_ViewBinding.
     */
    @OnClick(R.id.dcr_fallback_suggestion)
    public void goToSearch() {
        mPresenter.goToSearch();
    }
}
