/*
 * Shows a paged list of contacts and turns presenter callbacks into what is on screen: the list, a
 * loading group, a full-screen error view, or a snackbar. User actions go to the injected
 * presenter: scrolling near the end, pull-to-refresh, tapping the error view to retry, and
 * confirming a delete. The presenter answers through the View contract methods, such as refresh,
 * loadMoreContacts and notifyEndLoading. Two flags gate paging: mIsLoading blocks new requests
 * while one is running, and mIsTheEnd stops paging after an empty page. The presenter is
 * subscribed in onCreateView, after injection and binding, and unsubscribed in onDestroyView.
 */
package com.elrelio.phoenix.android.modules.contact.manyContactsFragment;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.domain.bean.ContactBean;
import com.elrelio.phoenix.android.modules.core.BaseFragment;
import com.elrelio.phoenix.android.utils.analytics.CurrentScreen;
import com.elrelio.phoenix.android.widget.ElrelioErrorView;
import com.elrelio.phoenix.android.widget.ElrelioSnackbar;

import dagger.android.support.AndroidSupportInjection;

import java.util.List;

import javax.inject.Inject;

public class ManyContactsFragment extends BaseFragment
    implements ManyContactsFragmentContract.View {

  /**
   * Built in onCreateView and holds the rows on screen; every View callback below writes into it.
   */
  public ManyContactsFragmentAdapter mAdapter;
  /**
   * Set by getMoreContacts, refresh() and the pull-to-refresh listener, and cleared by
   * refresh(List), loadMoreContacts and notifyEndLoading; while it is true, scrolling and pulling
   * start no new request.
   */
  public boolean mIsLoading = false;
  /**
   * Set when a page comes back empty and cleared when refresh(List) reloads the first page, so
   * paging starts again after a pull-to-refresh or an error retry.
   */
  public boolean mIsTheEnd = false;

  /**
   * Assigned by AndroidSupportInjection.inject in onCreateView, so it cannot be used before that
   * call.
   */
  @Inject
  public ManyContactsFragmentContract.Presenter mPresenter;
  /**
   * These views are filled by ButterKnife.bind in onCreateView and cannot be used before it.
   */
  @BindView(R.id.rv_user_connections) public RecyclerView mRv;
  @BindView(R.id.fragment_network_snd_layout) public View mMainLayout;
  @BindView(R.id.loading) public Group mLoadingGroup;
  @BindView(R.id.fragment_search_error_fallback) public ElrelioErrorView mErrorFallback;
  @BindView(R.id.swipe_refresh) public SwipeRefreshLayout mRefreshLayout;

  @Override public void onDestroyView() {
    super.onDestroyView();
    // Pairs with the subscribe call in onCreateView.
    mPresenter.unsubscribe(this);
  }

  @Override public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
    super.onViewStateRestored(savedInstanceState);
    // Lets the presenter restore its own state alongside the fragment's; onSave writes the
    // matching data.
    mPresenter.onRestore(savedInstanceState);
  }

  @Override public void onSaveInstanceState(@NonNull Bundle outState) {
    super.onSaveInstanceState(outState);
    mPresenter.onSave(outState);
  }

  @Nullable @Override public View onCreateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

    // Must run first, because mPresenter is used a few lines below.
    AndroidSupportInjection.inject(this);

    final View view = inflater.inflate(R.layout.fragment_many_contacts_network, container, false);
    mUnbinder = ButterKnife.bind(this, view);

    // Attaches this fragment as the presenter's view; the same presenter is then handed to the
    // adapter for row actions.
    mPresenter.subscribe(this);
    mAdapter = new ManyContactsFragmentAdapter(this, mPresenter);
    // Tells RecyclerView that content changes do not resize the list itself, so item inserts and
    // removals need no full relayout.
    mRv.setHasFixedSize(true);
    final LinearLayoutManager layoutManager =
        new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
    mRv.setLayoutManager(layoutManager);
    mRv.setAdapter(mAdapter);
    // Asks for the next page once the last item is on screen. For example, 20 items with first
    // visible position 12 and 8 children on screen give 12 + 8 = 20 >= 20, so a load starts. The
    // position is -1 when nothing is laid out, and the >= 0 check excludes that case.
    mRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int visibleItemCount = layoutManager.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

        // The flag check stops repeated onScrolled events from sending duplicate requests while
        // one is running.
        if (!mIsLoading && !mIsTheEnd) {
          if ((visibleItemCount + firstVisibleItemPosition >= totalItemCount)
              && firstVisibleItemPosition >= 0) {
            getMoreContacts();
          }
        }
      }
    });

    mRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.saiyen_god));
    // Hides the whole main layout during a pull-to-refresh; refresh(List) and showErrorFallback
    // make it visible again.
    mRefreshLayout.setOnRefreshListener(() -> {
      if (!mIsLoading) {
        mIsLoading = true;
        mMainLayout.setVisibility(View.GONE);
        mPresenter.refresh();
      } else {
        // a load is already running: just stop the refresh indicator
        mRefreshLayout.setRefreshing(false);
      }
    });

    // The error view also works as a retry button that runs the full-screen refresh below.
    mErrorFallback.setOnClickListener(v -> refresh());

    return view;
  }

  /**
   * Full-screen reload used for an error retry: shows the loading group in place of the list and
   * the error view, then asks for the first page, which arrives in refresh(List).
   */
  private void refresh() {
    mIsLoading = true;
    mLoadingGroup.setVisibility(View.VISIBLE);
    mErrorFallback.setVisibility(View.GONE);
    mRv.setVisibility(View.GONE);
    mPresenter.refresh();
  }

  @Override public void onResume() {
    super.onResume();
    // Asks for contacts each time the fragment resumes; unlike getMoreContacts, it does not set
    // mIsLoading.
    mPresenter.loadMoreContacts();
  }

  @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    DividerItemDecoration dividerItemDecoration =
        new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
    dividerItemDecoration.setDrawable(getContext().getDrawable(R.drawable.rv_divider));
    mRv.addItemDecoration(dividerItemDecoration);
  }

  /**
   * Sends the analytics screen event only when the fragment is resumed, visible to the user and
   * attached to an activity, because CurrentScreen is built from that activity.
   */
  @Override public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    if (isResumed() && isVisibleToUser && getActivity() != null) {
      CurrentScreen currentScreen = new CurrentScreen(getActivity(),
          getString(R.string.analytics_my_contacts_paginated), null);

      mPresenter.onViewAppeared(currentScreen);
    }
  }

  /**
   * Called from a row's popup menu; the presenter is asked to delete only when Yes is pressed, and
   * the row is removed later, in notifyContactDeleted.
   */
  public void askForDeleteContact(String contactUuid) {
    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
    builder.setTitle(R.string.contacts_dialog_confirm_delete_label);

    builder.setPositiveButton(R.string.button_yes,
        (dialogInterface, i) -> mPresenter.delete(contactUuid));

    builder.setNegativeButton(R.string.button_no, null);

    builder.show();
  }

  private void getMoreContacts() {
    // Set before the request so that further scroll events are ignored until loadMoreContacts or
    // notifyEndLoading clears it.
    mIsLoading = true;

    mPresenter.loadMoreContacts();
  }

  @Override public void refresh(List<ContactBean> contactBeans) {
    // Turns pull-to-refresh back on, since showErrorFallback turns it off, then replaces all rows
    // with the first page.
    mRefreshLayout.setEnabled(true);
    mMainLayout.setVisibility(View.VISIBLE);
    mIsLoading = false;
    mIsTheEnd = false;
    mLoadingGroup.setVisibility(View.GONE);
    mErrorFallback.setVisibility(View.GONE);
    mRv.setVisibility(View.VISIBLE);
    mRefreshLayout.setRefreshing(false);
    mAdapter.refresh(contactBeans);
  }

  @Override public void loadMoreContacts(List<ContactBean> contactBeans) {
    mIsLoading = false;

    // An empty page ends paging, so the scroll listener stops asking; any other page is appended
    // after the current rows.
    if (contactBeans.size() == 0) {
      mIsTheEnd = true;
    }

    mAdapter.loadMoreContact(contactBeans);
  }

  @Override public void notifyContactDeleted(String contactUuid) {
    // Removes the row locally, then confirms with a short snackbar.
    mAdapter.notifyContactDeleted(contactUuid);

    // show snackbar
    ElrelioSnackbar.make(mMainLayout, R.string.contacts_snackbar_message_delete,
        ElrelioSnackbar.LENGTH_SHORT).show();
  }

  @Override public void notifyEndLoading() {
    // Ends the running request state and stops the pull-to-refresh spinner without changing the
    // list.
    mIsLoading = false;
    mRefreshLayout.setRefreshing(false);
  }

  // ****************************
  //        ERROR HANDLING
  // ****************************
  @Override public void showGenericError() {
    // The snackbar variants leave the current list on screen and only report the error.
    ElrelioSnackbar.make(mMainLayout, R.string.generic_error_message, ElrelioSnackbar.LENGTH_SHORT)
        .show();
  }

  @Override public void showNoConnectionError() {
    ElrelioSnackbar.make(mMainLayout, R.string.no_connection_error_message,
        ElrelioSnackbar.LENGTH_SHORT).show();
  }

  @Override public void showServerError() {
    ElrelioSnackbar.make(mMainLayout, R.string.server_error_message, ElrelioSnackbar.LENGTH_SHORT)
        .show();
  }

  @Override public void showNotExistingError() {
    ElrelioSnackbar.make(mMainLayout, R.string.not_existing_error_message,
        ElrelioSnackbar.LENGTH_SHORT).show();
  }

  /**
   * The boolean overloads choose between the full-screen error view, which replaces the list, and
   * a snackbar, which keeps it.
   */
  @Override public void showGenericError(boolean showErrorFallback) {
    if (showErrorFallback) {
      showErrorFallback(ElrelioErrorView.GENERIC);
    } else {
      showGenericError();
    }
  }

  @Override public void showNotExistingError(boolean showErrorFallback) {
    if (showErrorFallback) {
      showErrorFallback(ElrelioErrorView.NOT_EXISTING);
    } else {
      showNotExistingError();
    }
  }

  @Override public void showNoConnectionError(boolean showErrorFallback) {
    if (showErrorFallback) {
      showErrorFallback(ElrelioErrorView.NO_CONNECTION);
    } else {
      showNoConnectionError();
    }
  }

  @Override public void showServerError(boolean showErrorFallback) {
    if (showErrorFallback) {
      showErrorFallback(ElrelioErrorView.SERVER);
    } else {
      showServerError();
    }
  }

  /**
   * Replaces the list with the error view and turns off pull-to-refresh, so the way back is
   * tapping the error view, which calls refresh(). The main layout is made visible because a
   * pull-to-refresh hides it.
   */
  private void showErrorFallback(int errorType) {
    mRefreshLayout.setEnabled(false);
    mMainLayout.setVisibility(View.VISIBLE);
    mLoadingGroup.setVisibility(View.GONE);
    mRv.setVisibility(View.GONE);
    mErrorFallback.setError(errorType);
    mErrorFallback.setVisibility(View.VISIBLE);
  }
}
