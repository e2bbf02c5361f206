/*
 * Hosts the contact suggestions screen: a short list of received requests and a paged list of
 * suggestions inside one scroll view, with pull to refresh and an error panel. A load starts with
 * retrieveSentDcrs, and the presenter answers through the View callbacks; notifyEndOfLoading
 * decides what is shown. mIsLoading blocks a second load while one runs, mIsTheEnd stops paging
 * after an empty page, and mError keeps the first error code of a load. The setup in onCreateView
 * must run after injection and binding, because it uses the injected presenter and the bound
 * views.
 */
package com.elrelio.phoenix.android.modules.network.suggestions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.modules.core.BaseFragment;
import com.elrelio.phoenix.android.utils.analytics.CurrentScreen;
import com.elrelio.phoenix.android.widget.ElrelioErrorView;
import com.elrelio.phoenix.android.widget.ElrelioSnackbar;

import dagger.android.support.AndroidSupportInjection;

public class SuggestionsFragment extends BaseFragment implements SuggestionsContract.View {

    public ElrelioErrorView mErrorFallback;
    public Group mFallbackGroup;
    public NestedScrollView mContent;
    public TextView mDcrTitle;
    public RecyclerView mDcrRv;
    public TextView mSuggestionsTitle;
    public RecyclerView mSuggestionsRv;
    public TextView mMoreDcrButton;
    public SwipeRefreshLayout mSwipeRefresh;
    public android.view.View mMainView;
    public SuggestionsContract.Presenter mPresenter;
    @Nullable public CurrentScreen mCurrentScreen;

    /**
     * -1 means no error. Values 0 to 3 stand for generic, no connection, server and not existing,
     * and are set by the notify error methods.
     */
    public int mError;
    /**
     * True from the start of any load or page request until notifyEndOfLoading or
     * notifySuggestionsReceived clears it.
     */
    public boolean mIsLoading = false;
    /**
     * Set when a page of suggestions comes back empty. It stops further paging until a pull to
     * refresh clears it.
     */
    public boolean mIsTheEnd = false;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with subscribe in onCreateView, so a recreated view subscribes again.
        mPresenter.unsubscribe(this);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        mPresenter.onRestore(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        mPresenter.onSave(outState);
    }

    @Nullable
    @Override
    public android.view.View onCreateView(
            final LayoutInflater layoutInflater,
            final @Nullable ViewGroup parent,
            final @Nullable Bundle savedInstanceState
    ) {
        // Injection must come first because mPresenter is used below.
        AndroidSupportInjection.inject(this);

        final android.view.View view = layoutInflater.inflate(R.layout.fragment_suggestions_network, parent, false);
        mUnbinder = ButterKnife.bind(this, view);
        mPresenter.subscribe(this);

        final DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(getContext().getDrawable(R.drawable.rv_divider));

        mDcrRv.setLayoutManager(new LinearLayoutManager(getContext(), DividerItemDecoration.VERTICAL, false));
        mDcrRv.setAdapter(new DcrAdapter(getActivity().getApplicationContext(), mPresenter));
        mDcrRv.addItemDecoration(dividerItemDecoration);

        mSuggestionsRv.setLayoutManager(new LinearLayoutManager(getContext(), DividerItemDecoration.VERTICAL, false));
        mSuggestionsRv.setAdapter(new SuggestionsAdapter(getActivity().getApplicationContext(), mPresenter));
        mSuggestionsRv.addItemDecoration(dividerItemDecoration);

        // Paging is driven by the outer scroll view. It fires only when scrolling down once the
        // bottom of its last child is reached; for example, a 2000 px child in a 600 px view
        // triggers from scrollY 1400 on.
        mContent.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // if we're on the bottom on the scrollView
            if (v.getChildAt(v.getChildCount() - 1) != null
                    && scrollY >= v.getChildAt(v.getChildCount() - 1).getMeasuredHeight() - v.getMeasuredHeight()
                    && scrollY > oldScrollY) {
                final int visibleItemCount = mSuggestionsRv.getLayoutManager().getChildCount();
                final int totalItemCount = mSuggestionsRv.getLayoutManager().getItemCount();
                final int pastVisiblesItems = ((LinearLayoutManager) mSuggestionsRv.getLayoutManager()).findFirstVisibleItemPosition();
                if (!mIsLoading && !mIsTheEnd) {
                    // With 5 rows laid out starting at position 15 out of 20, 5 + 15 >= 20, so the
                    // next page is requested.
                    if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                        loadMoreSuggestion();
                    }
                }
            }
        });

        initRefreshBehavior();

        // Marked busy before the first request, so neither the scroll listener nor pull to refresh
        // can start a second one.
        mIsLoading = true;
        mPresenter.retrieveSentDcrs();
        mSwipeRefresh.setColorSchemeColors(getResources().getColor(R.color.saiyen_god));
        mErrorFallback.setOnClickListener(v -> refresh());
        mError = -1;

        return view;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Created here, once the activity exists. Until then setUserVisibleHint sends no screen
        // event.
        mCurrentScreen = new CurrentScreen(getActivity(), getString(R.string.analytics_suggested_contacts), null);
    }

    private void initRefreshBehavior() {
        mSwipeRefresh.setOnRefreshListener(() -> {
            // A pull during a running load is ignored, and only the spinner is stopped.
            if (!mIsLoading) {
                mIsLoading = true;
                mIsTheEnd = false;
                // The main view and the more button stay hidden until notifyEndOfLoading and the
                // request callbacks show them again.
                mMainView.setVisibility(android.view.View.GONE);
                mMoreDcrButton.setVisibility(android.view.View.GONE);
                mPresenter.retrieveSentDcrs();
            } else {
                mSwipeRefresh.setRefreshing(false);
            }
        });
    }

    /**
     * Called from the error panel. It restores the content area, clears the error code and puts
     * both adapters back into their loading rows before reloading.
     */
    private void refresh() {
        mErrorFallback.setVisibility(android.view.View.GONE);
        mContent.setVisibility(android.view.View.VISIBLE);
        mMoreDcrButton.setVisibility(android.view.View.GONE);
        mFallbackGroup.setVisibility(android.view.View.GONE);
        mError = -1;
        mIsLoading = true;
        ((DcrAdapter) mDcrRv.getAdapter()).setIsLoading(true);
        ((SuggestionsAdapter) mSuggestionsRv.getAdapter()).setIsLoading(true);
        mPresenter.retrieveSentDcrs();
    }

    private void loadMoreSuggestion() {
        // Marks a load as running so the scroll listener does not ask for the same page twice;
        // notifySuggestionsReceived clears it.
        mIsLoading = true;
        mPresenter.retrieveSuggestedContacts(false);
    }

    @Override
    public void onDcrAccepted(final int position) {
        // With exactly one request, only that row is animated out. Any other size triggers a full
        // rebind, which also covers DcrAdapter switching to its placeholder row or refilling its
        // two-row window.
        if (mPresenter.getDcrs().size() != 1) {
            mDcrRv.getAdapter().notifyDataSetChanged();
        } else {
            mDcrRv.getAdapter().notifyItemRemoved(position);
        }
        ElrelioSnackbar.make(mMainView, R.string.network_suggestions_dcr_accepted_message, ElrelioSnackbar.LENGTH_SHORT).show();
    }

    @Override
    public void onDcrIgnored(final int position) {
        if (mPresenter.getDcrs().size() != 1) {
            mDcrRv.getAdapter().notifyDataSetChanged();
        } else {
            mDcrRv.getAdapter().notifyItemRemoved(position);
        }
    }

    @Override
    public void onSuggestionAccepted(final int position) {
        // Only the given position is removed, so the adapter's count must already be one lower
        // when this is called, or RecyclerView's counts disagree.
        mSuggestionsRv.getAdapter().notifyItemRemoved(position);
        ElrelioSnackbar.make(mMainView, getString(R.string.network_suggestions_dcr_sent_message), ElrelioSnackbar.LENGTH_SHORT).show();
    }

    @Override
    public void onSuggestionRemoved(final int position) {
        mSuggestionsRv.getAdapter().notifyItemRemoved(position);
        ElrelioSnackbar.make(mMainView, getString(R.string.network_suggestions_dcr_ignored_message), ElrelioSnackbar.LENGTH_SHORT).show();
    }

    @Override
    public void notifySentDcrExist(boolean DcrExists) {
        // This only ever shows the button; refresh and pull to refresh hide it again.
        if (DcrExists) {
            mMoreDcrButton.setVisibility(android.view.View.VISIBLE);
        }
    }

    @Override
    public void notifyEndOfLoading() {
        // Ends the busy state and stops the spinner before choosing between the lists, the empty
        // fallback and the error panel.
        mIsLoading = false;
        mSwipeRefresh.setRefreshing(false);
        mMainView.setVisibility(android.view.View.VISIBLE);
        if (mError < 0) {
            mErrorFallback.setVisibility(android.view.View.GONE);
            if (mPresenter.getSuggestions().isEmpty()) {
                mSuggestionsTitle.setVisibility(android.view.View.GONE);
                mSuggestionsRv.setVisibility(android.view.View.GONE);
            } else {
                mSuggestionsTitle.setVisibility(android.view.View.VISIBLE);
                mSuggestionsRv.setVisibility(android.view.View.VISIBLE);
            }
            // The request section stays visible when the user has sent requests, even with none
            // received.
            if (mPresenter.getDcrs().isEmpty() && !mPresenter.hasSentDcr()) {
                mDcrTitle.setVisibility(android.view.View.GONE);
                mDcrRv.setVisibility(android.view.View.GONE);
            } else {
                mDcrTitle.setVisibility(android.view.View.VISIBLE);
                mDcrRv.setVisibility(android.view.View.VISIBLE);
            }
            // With both lists hidden, the empty fallback group replaces the scroll content.
            if (mDcrRv.getVisibility() == android.view.View.GONE && mSuggestionsRv.getVisibility() == android.view.View.GONE) {
                mContent.setVisibility(android.view.View.GONE);
                mFallbackGroup.setVisibility(android.view.View.VISIBLE);
            } else {
                mSwipeRefresh.setEnabled(true);
                mContent.setVisibility(android.view.View.VISIBLE);
                mFallbackGroup.setVisibility(android.view.View.GONE);
            }
        } else {
            // With an error, pull to refresh is disabled. The error panel, whose click calls
            // refresh(), is then the only way to retry.
            mMainView.setVisibility(android.view.View.VISIBLE);
            mSwipeRefresh.setEnabled(false);
            mErrorFallback.setVisibility(android.view.View.VISIBLE);
            mContent.setVisibility(android.view.View.GONE);
            mFallbackGroup.setVisibility(android.view.View.GONE);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Hints that arrive before onActivityCreated or while the fragment is not resumed are
        // dropped, not queued.
        if(isResumed() && isVisibleToUser && mCurrentScreen!= null) {
            // Send open screen event
            mPresenter.onViewAppeared(mCurrentScreen);
        }
    }

    public void goToGlobalSearch() {
        mPresenter.goToGlobalSearch();
    }

    public void onMoreButtonClicked() {
        mPresenter.showMoreDcr();
    }

    @Override
    public void showGenericError() {
        ElrelioSnackbar.make(mMainView, R.string.generic_error_message, ElrelioSnackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showNoConnectionError() {
        ElrelioSnackbar.make(mMainView, R.string.no_connection_error_message, ElrelioSnackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showServerError() {
        ElrelioSnackbar.make(mMainView, R.string.server_error_message, ElrelioSnackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showNotExistingError() {
        ElrelioSnackbar.make(mMainView, R.string.not_existing_error_message, ElrelioSnackbar.LENGTH_SHORT).show();
    }

    @Override
    public void notifyGenericError() {
        // Only the first error of a load is kept: once mError is 0 or more, later calls leave it
        // unchanged.
        if (mError < 0) {
            mError = 0;
        }
    }

    @Override
    public void notifyNoConnectionError() {
        if (mError < 0) {
            mError = 1;
        }
    }

    @Override
    public void notifyServerError() {
        if (mError < 0) {
            mError = 2;
        }
    }

    @Override
    public void notifyNotExistingError() {
        if (mError < 0) {
            mError = 3;
        }
    }

    @Override
    public void notifyDcrReceived() {
        // The more button is shown when any request was received. Setting loading to false rebinds
        // the request list with real rows.
        if (!mPresenter.getDcrs().isEmpty()) {
            mMoreDcrButton.setVisibility(android.view.View.VISIBLE);
        }
        ((ContactsAdapter) mDcrRv.getAdapter()).setIsLoading(false);
    }

    @Override
    public void notifySuggestionsReceived(final int count, final int startPosition) {
        // The first page replaces the four loading rows with a full rebind. Later pages are
        // inserted at startPosition; for example, 10 items at 20 animate rows 20 to 29.
        if (((ContactsAdapter) mSuggestionsRv.getAdapter()).isLoading()) {
            ((ContactsAdapter) mSuggestionsRv.getAdapter()).setIsLoading(false);
        } else {
            mSuggestionsRv.getAdapter().notifyItemRangeInserted(startPosition, count);
        }
        mIsLoading = false;
        // An empty page marks the end, so the scroll listener stops asking for more.
        if (count == 0) {
            mIsTheEnd = true;
        }
    }
}
