/*
 * Shows the presenter's profile results in a list inside a nested scroll view, with loading,
 * no-result and connection-error states. onActivityCreated wires the adapter and a scroll listener
 * that asks the presenter for the next page at the bottom of the content. update clears the
 * loading flag and chooses which state view is visible. mIsLoading is shared by the scroll
 * listener, launchRefresh and update so only one page request is made at a time.
 */
package com.elrelio.phoenix.android.modules.search.multisearch.profiles;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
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

public class ProfilesSearchFragment extends MultiSearchFragment {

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

    public ProfilesSearchAdapter mAdapter;
    public CurrentScreen mCurrentScreen;
    /**
     * True from a page request until the next update; further requests are blocked meanwhile.
     */
    public boolean mIsLoading;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_search_profiles, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        mRecyclerView.setHasFixedSize(true);

        mConnectionError.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                launchRefresh();
            }
        });

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        mCurrentScreen = new CurrentScreen(getActivity(), getString(R.string.analytics_search_profile), null);
        // mIsTheEnd is read from the presenter here, and the listener below makes no request while
        // it is true.
        mIsTheEnd = mPresenter.areAllProfilesLoaded();

        // The adapter reads the presenter directly, so it can be created before any results exist.
        mAdapter = new ProfilesSearchAdapter(mPresenter);
        mRecyclerView.setAdapter(mAdapter);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(getContext().getDrawable(R.drawable.rv_divider));
        mRecyclerView.addItemDecoration(dividerItemDecoration);

        // Load the next page when scrolling down past the bottom of the content
        mScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView pView, int pScrollX, int pScrollY, int pOldScrollX, int pOldScrollY) {
                // The content child's height minus the scroll view's height is the largest scroll
                // offset, so this fires only at the bottom and only on a downward scroll. For
                // example, a 3000 px child in a 1000 px view fires once pScrollY reaches 2000
                // while moving down.
                if ((pView.getChildAt(pView.getChildCount() - 1) != null) &&
                        (pScrollY >= (pView.getChildAt(pView.getChildCount() - 1).getMeasuredHeight() - pView.getMeasuredHeight())) &&
                        pScrollY > pOldScrollY) {

                    int visibleItemCount = linearLayoutManager
                            .getChildCount();
                    int totalItemCount = linearLayoutManager.getItemCount();
                    int pastVisiblesItems = linearLayoutManager.findFirstVisibleItemPosition();

                    if (!mIsLoading && !mIsTheEnd) {
                        // Requests more when the last row is on screen: with 5 rows visible
                        // starting at position 15 of 20, 5 + 15 >= 20 triggers a page load.
                        if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                            mIsLoading = true;
                            mPresenter.searchMoreProfiles();
                        }
                    }
                }
            }
        });
    }

    @Override
    public void update() {
        // Any pending request is treated as finished, so scrolling can ask for the next page
        // again.
        mIsLoading = false;

        if (mShowError) {
            mLoadingLayout.setVisibility(View.GONE);
            mScrollView.setVisibility(View.GONE);
            mNoResultView.setVisibility(View.GONE);
            mConnectionError.setVisibility(View.VISIBLE);
        } else {
            mConnectionError.setVisibility(View.GONE);
            // A negative available count changes neither the list nor the no-result view, which
            // keep their previous visibility.
            mLoadingLayout.setVisibility(mPresenter.isProfileReady() ? View.GONE : View.VISIBLE);
            if (mPresenter.getProfilesAvailable() > 0) {
                mScrollView.setVisibility(View.VISIBLE);
                mAdapter.notifyDataSetChanged();
                mNoResultView.setVisibility(View.GONE);
            } else if (mPresenter.getProfilesAvailable() == 0) {
                mScrollView.setVisibility(View.GONE);
                mNoResultView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Redraws only the row at the given position, rebinding it from the presenter's list.
     */
    public void notifyProfileUpdated(int position) {
        mAdapter.notifyItemChanged(position);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume and setUserVisibleHint both report the screen, so it is counted whichever
        // happens last, resuming or becoming visible; mCurrentScreen stays null until
        // onActivityCreated, which skips earlier calls.
        if (getUserVisibleHint() && mCurrentScreen != null){
            mPresenter.profileSearchAppeared(getString(R.string.analytics_search_profile));
            mPresenter.onViewAppeared(mCurrentScreen);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isResumed() && isVisibleToUser && mCurrentScreen != null) {
            mPresenter.profileSearchAppeared(getString(R.string.analytics_search_profile));
            mPresenter.onViewAppeared(mCurrentScreen);
        }
    }

    /**
     * Hides the error and the list behind the loading view and asks for more profiles; mIsLoading
     * stays true until update runs.
     */
    private void launchRefresh() {
        mIsLoading = true;
        mConnectionError.setVisibility(View.GONE);
        mScrollView.setVisibility(View.GONE);
        mLoadingLayout.setVisibility(View.VISIBLE);
        mPresenter.searchMoreProfiles();
    }
}
