/*
 * Drives the contacts list from a presenter that owns the loaded contacts. The activity tracks
 * only two things: whether a request is in flight (mIsLoading) and whether the last page has
 * arrived (mIsTheEnd). The adapter reads its rows straight from the presenter. onCreate wires the
 * views, the injection and the scroll listener, then asks for the first page with reset, and
 * reaching the last row asks for the next one. The presenter answers with notifyContactsAvailable
 * for data, notifyContactRefreshed when a request ends, or a show*Error call whose flag chooses
 * the full-screen fallback or a snackbar.
 */
package com.elrelio.phoenix.android.modules.company.companyPage.contacts;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.modules.core.BaseActivity;
import com.elrelio.phoenix.android.utils.analytics.CurrentScreen;
import com.elrelio.phoenix.android.widget.ElrelioErrorView;
import com.elrelio.phoenix.android.widget.ElrelioSnackbar;

import javax.inject.Inject;

import dagger.android.AndroidInjection;

/**
 * Screen listing, page by page, the members of the user's network who work at a company (the
 * "company_id" extra). A row opens the member's profile; its message button opens a conversation.
 */
public class ContactsActivity extends BaseActivity implements ContactsContract.View {

    /**
     * Key of the intent extra that holds the company id; if the extra is missing, setCompanyId
     * receives null.
     */
    public static final String EXTRA_COMPANY_ID = "company_id";

    @Inject
    public ContactsContract.Presenter mPresenter;

    @BindView(R.id.company_contacts_refresh)
    public SwipeRefreshLayout mRefreshLayout;

    @BindView(R.id.company_contacts_list)
    public RecyclerView mRecyclerView;

    @BindView(R.id.company_contacts_loader)
    public ProgressBar mLoader;

    @BindView(R.id.company_contacts_empty)
    public View mEmptyView;

    @BindView(R.id.company_contacts_error)
    public ElrelioErrorView mErrorFallback;

    /**
     * Created in onCreate with the presenter and holds no list of its own, so notifyDataSetChanged
     * is enough to show new pages.
     */
    public ContactsAdapter mAdapter;
    /**
     * Stops the scroll listener from asking for a page while one is loading. It is set before
     * every getContactList call and cleared only by notifyContactRefreshed.
     */
    public boolean mIsLoading = false;
    /**
     * Taken from each page's isTheEnd and reset by reload; while it is true, scrolling asks for
     * nothing more.
     */
    public boolean mIsTheEnd = false;
    public CurrentScreen mCurrentScreen;

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_contacts);
        ButterKnife.bind(this);
        // mPresenter is null until this line.
        AndroidInjection.inject(this);
        // Built once here and reported to the presenter on every resume.
        mCurrentScreen = new CurrentScreen(this, getString(R.string.analytics_company_contacts), null);
        // Subscribing before setCompanyId and the first getContactList lets the presenter reach
        // this view when results come back.
        mPresenter.subscribe(this);
        mPresenter.setCompanyId(getIntent().getStringExtra(EXTRA_COMPANY_ID));

        mAdapter = new ContactsAdapter(mPresenter);
        final LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mAdapter);
        // The next page is asked for when the last row shows.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull final RecyclerView recyclerView, final int dx, final int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward scrolls count (dy > 0), so a layout pass that reports dy 0 asks
                // for nothing. Example: with 20 rows loaded, the next page is asked for once
                // position 19 is the last visible one, since 19 >= 20 - 1.
                if (dy > 0 && !mIsLoading && !mIsTheEnd
                        && manager.findLastVisibleItemPosition() >= mAdapter.getItemCount() - 1) {
                    // Set before the call, so a second scroll event that arrives before the answer
                    // cannot ask for the same page twice.
                    mIsLoading = true;
                    // false keeps the loaded rows and appends the next page.
                    mPresenter.getContactList(false);
                }
            }
        });

        mRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.saiyen_god));
        // Pull-to-refresh goes through reload, which also clears mIsTheEnd so that paging works
        // again after a list that had ended.
        mRefreshLayout.setOnRefreshListener(this::reload);
        // Retrying from the error view hides it and shows the central loader, which
        // notifyContactRefreshed hides again.
        mErrorFallback.setOnClickListener(v -> {
            mErrorFallback.setVisibility(View.GONE);
            mLoader.setVisibility(View.VISIBLE);
            reload();
        });

        mIsLoading = true;
        // The first request uses reset, so loading starts from the first page.
        mPresenter.getContactList(true);
    }

    /**
     * Loads the contacts again from the first page.
     */
    private void reload() {
        mIsLoading = true;
        // Without this, a refresh after the last page would leave scrolling unable to fetch the
        // second page.
        mIsTheEnd = false;
        mPresenter.getContactList(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only on creation, so returning to the screen reports it again.
        mPresenter.onViewAppeared(mCurrentScreen);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the subscribe in onCreate.
        mPresenter.unsubscribe(this);
    }

    @Override
    public void onRestoreInstanceState(final Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Only the presenter's state passes through the bundle; mIsLoading and mIsTheEnd are not
        // saved, so a recreated activity starts with their defaults.
        mPresenter.onRestore(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        mPresenter.onSave(outState);
    }

    @OnClick(R.id.company_contacts_back)
    public void onBackClicked() {
        onBackPressed();
    }

    @Override
    public void notifyContactsAvailable(final boolean isTheEnd) {
        // Stored for the scroll listener. The whole list is redrawn because the adapter reads the
        // presenter's list, which may have grown or been reset.
        mIsTheEnd = isTheEnd;
        mErrorFallback.setVisibility(View.GONE);
        mAdapter.notifyDataSetChanged();
        // Emptiness is judged on the whole loaded list, not on the page, so an empty later page
        // leaves the earlier rows on screen.
        final boolean empty = mPresenter.getContacts().isEmpty();
        mEmptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        mRecyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    @Override
    public void notifyContactRefreshed() {
        // The only place mIsLoading is cleared, which lets the scroll listener ask for the next
        // page again.
        mIsLoading = false;
        mLoader.setVisibility(View.GONE);
        mRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showGenericError(final boolean fallback) {
        showError(fallback, ElrelioErrorView.GENERIC, R.string.generic_error_message);
    }

    @Override
    public void showNoConnectionError(final boolean fallback) {
        showError(fallback, ElrelioErrorView.NO_CONNECTION, R.string.no_connection_error_message);
    }

    @Override
    public void showServerError(final boolean fallback) {
        showError(fallback, ElrelioErrorView.SERVER, R.string.server_error_message);
    }

    @Override
    public void showNotExistingError(final boolean fallback) {
        showError(fallback, ElrelioErrorView.NOT_EXISTING, R.string.not_existing_error_message);
    }

    /**
     * A failed first page replaces the list with the error view; a failed later page keeps the
     * loaded rows and shows a short message.
     */
    private void showError(final boolean fallback, final int errorType, final int messageId) {
        // fallback also hides the empty view, leaving the error view as the only content. The
        // loader is not touched here, so notifyContactRefreshed is what hides it.
        if (fallback) {
            mRecyclerView.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.GONE);
            mErrorFallback.setError(errorType);
            mErrorFallback.setVisibility(View.VISIBLE);
        } else {
            // Anchored on the list, which stays visible, so the message shows over the current
            // rows.
            ElrelioSnackbar.make(mRecyclerView, messageId, ElrelioSnackbar.LENGTH_SHORT).show();
        }
    }
}
