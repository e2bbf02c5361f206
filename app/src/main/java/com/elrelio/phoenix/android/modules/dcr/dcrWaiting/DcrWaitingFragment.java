/*
 * Hosts the waiting DCR list. It injects and subscribes to the presenter, wires a RecyclerView
 * inside a NestedScrollView to a DcrWaitingAdapter that reads the presenter's list, and requests
 * the first page. Later pages load when scrolling reaches the bottom; pull to refresh and a tap on
 * the error view reload from scratch. mIsLoading blocks new requests until the presenter answers
 * through notifyDcrsRecieved or notifyErrorRecievingDcrs, and mIsFinished stops paging once the
 * presenter reports the end. The presenter's callbacks switch visibility among the main list, the
 * empty fallback, the error view and the loading group.
 */
package com.elrelio.phoenix.android.modules.dcr.dcrWaiting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.modules.core.BaseFragment;
import com.elrelio.phoenix.android.utils.analytics.CurrentScreen;
import com.elrelio.phoenix.android.widget.ElrelioErrorView;
import com.elrelio.phoenix.android.widget.ElrelioSnackbar;

import javax.inject.Inject;

import dagger.android.support.AndroidSupportInjection;

public class DcrWaitingFragment extends BaseFragment
        implements DcrWaitingContract.View {

    @Inject public DcrWaitingContract.Presenter mPresenter;

    @BindView(R.id.main_view)
    public NestedScrollView mMainView;
    @BindView(R.id.layout_fallback)
    public android.view.View mLayoutFallback;
    @BindView(R.id.loading)
    public Group mLoadingGroup;
    @BindView(R.id.error_fallback)
    public ElrelioErrorView mErrorFallback;

    @BindView(R.id.rv_network_suggestions_dcr)
    public RecyclerView mRecyclerView;

    @BindView(R.id.swipeRefresh)
    public SwipeRefreshLayout mSwipeRefresh;

    public DcrWaitingAdapter mDcrAdapter;

    /**
     * True while a request is outstanding; it is set before each presenter fetch made from the
     * initial load, pull to refresh or scroll, and cleared only by notifyDcrsRecieved or
     * notifyErrorRecievingDcrs.
     */
    public boolean mIsLoading = false;
    /**
     * Copied from the presenter's isFinished flag; while true, the scroll listener requests no
     * more pages.
     */
    public boolean mIsFinished = false;

    @Nullable
    @Override
    public android.view.View onCreateView(LayoutInflater inflater,
                                          @Nullable ViewGroup container,
                                          @Nullable Bundle savedInstanceState) {
        // Injection must run before mPresenter is used below.
        AndroidSupportInjection.inject(this);
        android.view.View view = inflater.inflate(R.layout.fragment_dcr_waiting, container, false);
        mUnbinder = ButterKnife.bind(this, view);

        // Subscribing before the first retrieveDcr gives the presenter a view to report back to.
        mPresenter.subscribe(this);

        mRecyclerView.setHasFixedSize(false);

        //Creates a vertical Layout Manager
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        // The adapter shares the presenter, so it renders whatever list the presenter holds.
        mDcrAdapter = new DcrWaitingAdapter(getContext(), mPresenter);
        mRecyclerView.setAdapter(mDcrAdapter);

        if (getContext() != null) {
            final DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
            itemDecoration.setDrawable(getContext().getDrawable(R.drawable.rv_divider));
            mRecyclerView.addItemDecoration(itemDecoration);
        }

        // Set before the first request so a swipe or scroll during the initial load does not start
        // a second one.
        mIsLoading = true;
        mPresenter.retrieveDcr();

        mSwipeRefresh.setColorSchemeColors(getResources().getColor(R.color.saiyen_god));
        mSwipeRefresh.setOnRefreshListener(() -> {
            // While a load is running, the pull only stops the spinner and starts no other
            // request.
            if (!mIsLoading) {
                mIsLoading = true;
                // The list is hidden during refresh; notifyDcrsRecieved shows it again or swaps in
                // the empty fallback.
                mMainView.setVisibility(android.view.View.GONE);
                mPresenter.refresh();
            } else {
                mSwipeRefresh.setRefreshing(false);
            }
        });

        mErrorFallback.setOnClickListener(v -> {
            mErrorFallback.setVisibility(android.view.View.GONE);
            mMainView.setVisibility(android.view.View.GONE);
            mLayoutFallback.setVisibility(android.view.View.GONE);
            // The loading group replaces the error view, list and fallback until the presenter
            // answers.
            mLoadingGroup.setVisibility(android.view.View.VISIBLE);

            mPresenter.refresh();
        });

        mMainView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // Load the next page when scrolling down reaches the end of the content
            if (v.getChildAt(v.getChildCount() - 1) != null) {
                // Bottom test: the scroll offset has reached the content height minus the viewport
                // height, and the user is moving down. For a 2000 px child in an 800 px viewport,
                // this fires once scrollY reaches 1200.
                if ((scrollY >= (v.getChildAt(v.getChildCount() - 1).getMeasuredHeight() - v
                        .getMeasuredHeight())) &&
                        scrollY > oldScrollY) {
                    int visibleItemCount = layoutManager.getChildCount();
                    int totalItemCount = layoutManager.getItemCount();
                    int pastVisiblesItems = layoutManager.findFirstVisibleItemPosition();

                    if (!mIsLoading && !mIsFinished) {
                        // With 10 rows laid out, the first visible at 15 and 25 items in total, 10
                        // + 15 >= 25, so the next page is requested.
                        if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                            mIsLoading = true;
                            mPresenter.retrieveDcr();
                        }
                    }
                }
            }
        });

        return view;
    }

    @Override
    public void notifyDcrAccepted(int position) {
        mDcrAdapter.notifyItemRemoved(position);
        ElrelioSnackbar.make(mMainView, R.string.network_suggestions_dcr_accepted_message, ElrelioSnackbar.LENGTH_SHORT).show();
    }

    @Override
    public void notifyDcrIgnored(int position) {
        mDcrAdapter.notifyItemRemoved(position);
        ElrelioSnackbar.make(mMainView, R.string.network_suggestions_dcr_ignored_message, ElrelioSnackbar.LENGTH_SHORT).show();
    }

    @Override
    public void notifyDcrsRecieved(int start,
                                   int end,
                                   boolean isFinished) {
        mMainView.setVisibility(android.view.View.VISIBLE);
        // Re-enables pull to refresh, which showErrorFallback turns off.
        mSwipeRefresh.setEnabled(true);
        mSwipeRefresh.setRefreshing(false);
        mIsFinished = isFinished;
        mIsLoading = false;

        mErrorFallback.setVisibility(android.view.View.GONE);
        mLoadingGroup.setVisibility(android.view.View.GONE);

        // Both zero means the loaded list is empty, so the empty-state layout takes the list's
        // place.
        if (start == 0 && end == 0) {
            mMainView.setVisibility(android.view.View.GONE);
            mLayoutFallback.setVisibility(android.view.View.VISIBLE);
        } else {
            mMainView.setVisibility(android.view.View.VISIBLE);
            mLayoutFallback.setVisibility(android.view.View.GONE);

            // start 0 means a first page or a reload after refresh, so the whole list is rebound;
            // later pages are announced as an insertion at start.
            if (start == 0) {
                mDcrAdapter.notifyDataSetChanged();
            } else {
                mDcrAdapter.notifyItemRangeInserted(start, end);
            }
        }
    }

    @Override
    public void notifyErrorRecievingDcrs() {
        // Only the loading state is reset; mIsFinished keeps its value, so paging stays stopped if
        // the end was already reached.
        mSwipeRefresh.setRefreshing(false);
        mIsLoading = false;
    }

    @Override
    public void showGenericError(boolean isInFallback) {
        // isInFallback picks the full-screen error view over a snackbar shown above the current
        // list.
        if (isInFallback) {
            showErrorFallback(ElrelioErrorView.GENERIC);
        } else {
            ElrelioSnackbar.make(mMainView, R.string.generic_error_message, ElrelioSnackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showNoConnectionError(boolean isInFallback) {
        if (isInFallback) {
            showErrorFallback(ElrelioErrorView.NO_CONNECTION);
        } else {
            ElrelioSnackbar.make(mMainView, R.string.no_connection_error_message, ElrelioSnackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showServerError(boolean isInFallback) {
        if (isInFallback) {
            showErrorFallback(ElrelioErrorView.SERVER);
        } else {
            ElrelioSnackbar.make(mMainView, R.string.server_error_message, ElrelioSnackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showNotExistingError(boolean isInFallback) {
        if (isInFallback) {
            showErrorFallback(ElrelioErrorView.NOT_EXISTING);
        } else {
            ElrelioSnackbar.make(mMainView, R.string.not_existing_error_message, ElrelioSnackbar.LENGTH_SHORT).show();
        }
    }

    private void showErrorFallback(int type) {
        // Pull to refresh is turned off here, leaving a tap on the error view as the way to retry.
        mSwipeRefresh.setEnabled(false);
        mErrorFallback.setError(type);
        mErrorFallback.setVisibility(android.view.View.VISIBLE);

        mMainView.setVisibility(android.view.View.GONE);
        mLayoutFallback.setVisibility(android.view.View.GONE);
        mLoadingGroup.setVisibility(android.view.View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches from the presenter when the view hierarchy goes away; onCreateView subscribes
        // again if a new view is created.
        mPresenter.unsubscribe(this);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Presenter state is restored from, and saved into, the same bundle as the fragment's own
        // state.
        mPresenter.onRestore(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mPresenter.onSave(outState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The screen is reported to analytics only when it becomes visible while resumed and
        // attached to an activity, so a hint that arrives before resume sends nothing.
        if (isResumed() && isVisibleToUser && getActivity() != null) {
            final CurrentScreen currentScreen = new CurrentScreen(getActivity(), getString(R.string.analytics_dcr_waiting), null);
            mPresenter.onViewAppeared(currentScreen);
        }
    }

    public void goToSearch() {
        mPresenter.goToSearch();
    }
}
