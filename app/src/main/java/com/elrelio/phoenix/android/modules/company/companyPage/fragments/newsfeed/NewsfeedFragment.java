/*
 * Shows a company's news feed as a paged list and swaps the list for an inline error screen when
 * needed. onCreateView binds the views and adds a scroll listener that asks the presenter for more
 * news once the last item is in view. onActivityCreated builds the adapter, then either shows the
 * error screen again or loads or redisplays the news. mIsLoading blocks duplicate page requests
 * and is cleared by the presenter's callbacks. mIsTheEnd stops paging, and it and
 * mIsErrorDisplayed are @State fields.
 */
package com.elrelio.phoenix.android.modules.company.companyPage.fragments.newsfeed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.domain.bean.news.PublicationBean;
import com.elrelio.phoenix.android.modules.company.companyPage.CompanyFragment;
import com.elrelio.phoenix.android.widget.ElrelioErrorView;
import com.elrelio.phoenix.android.widget.ElrelioSnackbar;

import icepick.State;

public class NewsfeedFragment extends CompanyFragment {

    @BindView(R.id.rv)
    public RecyclerView mRecyclerView;
    @BindView(R.id.main_layout)
    public View mMainView;
    @BindView(R.id.error_fallback)
    public ElrelioErrorView mErrorFallback;
    @BindView(R.id.error_scroll)
    public NestedScrollView mErrorScroll;

    public NewsfeedAdapter mAdapter;
    public boolean mIsLoading;

    @State
    public boolean mIsTheEnd;
    @State
    public boolean mIsErrorDisplayed;


    @Nullable @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View fragmentView = inflater.inflate(R.layout.fragment_company_news_feed, container, false);
        mUnbinder = ButterKnife.bind(this, fragmentView);

        // The RecyclerView's own size does not depend on its content, so item changes do not force
        // a layout of the parent.
        mRecyclerView.setHasFixedSize(true);

        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // With 5 visible children, first visible position 15 and 20 items in total, 5 + 15
                // >= 20, so the next page is requested. The check pastVisibleItems >= 0 rules out
                // NO_POSITION (-1), which is returned when no item is shown.
                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                int pastVisibleItems = layoutManager.findFirstVisibleItemPosition();

                if (!mIsLoading && !mIsTheEnd) {
                    if (visibleItemCount + pastVisibleItems >= totalItemCount && pastVisibleItems >= 0) {
                        // The flag is set before the request so that later scroll events do not
                        // start a second request while this one is pending.
                        mIsLoading = true;
                        mPresenter.getMoreNews();
                    }
                }
            }
        });

        // Both flags are reset on every view creation, which replaces any value restored into
        // mIsTheEnd.
        mIsTheEnd = false;
        mIsLoading = false;

        // Retry action: hides the error screen, shows the list again and reloads the news from the
        // start.
        mErrorFallback.setOnClickListener(view -> {
            mErrorScroll.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            mIsErrorDisplayed = false;
            mPresenter.refreshNews();
        });

        return fragmentView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        mAdapter = new NewsfeedAdapter(this, mPresenter, mLogger);
        mRecyclerView.setAdapter(mAdapter);

        // The error screen is restored only when there is saved state with the error flag set.
        // Otherwise news is loaded if the presenter's list is empty, or the cached list is
        // displayed again.
        if (savedInstanceState != null && mIsErrorDisplayed) {
            showError(ElrelioErrorView.GENERIC);
        }
        else {
            mIsErrorDisplayed = false;
            if (mPresenter.getNews().isEmpty()) {
                update();
            }
            else {
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void update() {
        // Does nothing until the presenter and the company UUID are available. mIsLoading stops
        // the scroll listener from asking for a page while the refresh is running.
        if (mPresenter != null && mPresenter.getCompanyUuid() != null) {
            mIsLoading = true;
            mPresenter.refreshNews();
        }
    }

    @Override
    public void showGenericError(boolean inline) {
        // inline true replaces the list with the error view. false keeps the list and shows a
        // short snackbar. The three methods that follow use the same pattern.
        if (inline) {
            showError(ElrelioErrorView.GENERIC);
        }
        else {
            ElrelioSnackbar.make(mMainView, R.string.generic_error_message, ElrelioSnackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showNoConnectionError(boolean inline) {
        if (inline) {
            showError(ElrelioErrorView.NO_CONNECTION);
        }
        else {
            ElrelioSnackbar.make(mMainView, R.string.no_connection_error_message, ElrelioSnackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showServerError(boolean inline) {
        if (inline) {
            showError(ElrelioErrorView.SERVER);
        }
        else {
            ElrelioSnackbar.make(mMainView, R.string.server_error_message, ElrelioSnackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showNotExistingError(boolean inline) {
        if (inline) {
            showError(ElrelioErrorView.NOT_EXISTING);
        }
        else {
            ElrelioSnackbar.make(mMainView, R.string.not_existing_error_message, ElrelioSnackbar.LENGTH_SHORT).show();
        }
    }

    /**
     * type is passed to ElrelioErrorView.setError; 0 to 3 are used for generic, no connection,
     * server and not-existing errors.
     */
    private void showError(int type) {
        mErrorFallback.setError(type);
        mErrorScroll.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);
        // This flag lets onActivityCreated show the error screen again after a state restore.
        mIsErrorDisplayed = true;
    }

    public void scrollTo(int position) {
        mRecyclerView.scrollToPosition(position);
    }

    public void showMoreNews(int nbItemFetched, boolean isEnd) {
        // -1 means a full reload: every row is redrawn, and mIsLoading and mIsTheEnd are left
        // unchanged. Otherwise nbItemFetched inserted rows are notified, loading ends, and whether
        // the last page was reached is recorded.
        if (nbItemFetched == -1) {
            mAdapter.notifyDataSetChanged();
        }
        else {
            mAdapter.notifyItemRangeInserted(mPresenter.getNews().size(), nbItemFetched);
            mIsLoading = false;
            mIsTheEnd = isEnd;
        }
    }

    public void notifyErrorGettingNews() {
        // Clears the flag so that the next scroll can try again.
        mIsLoading = false;
    }

    public void notifyErrorLikingNews(PublicationBean publication) {
        mAdapter.notifyLikeError(publication);
    }

    @Override
    public void notifyEndLoading() {
        mIsLoading = false;
    }
}
