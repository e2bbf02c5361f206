/*
 * Screen that lists sectors, marks the one passed in, and hands the user's pick or back press to
 * the presenter. onCreate builds the layout, injects the presenter, binds views, subscribes and
 * starts the fetch, then shows placeholder rows. The presenter answers through showDepartmentList
 * or one of the error methods, which swap between the list's scroll view and the error view.
 * Resume, save, restore and destroy are forwarded to the presenter.
 */
package com.elrelio.phoenix.android.modules.company.homeCompany.companySectors;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.domain.bean.SectorBean;
import com.elrelio.phoenix.android.modules.core.BaseActivity;
import com.elrelio.phoenix.android.utils.analytics.CurrentScreen;
import com.elrelio.phoenix.android.widget.ElrelioErrorView;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

public class CompanySectorActivity extends BaseActivity implements CompanySectorContract.View {

  @Inject
  public CompanySectorContract.Presenter mPresenter;
  @BindView(R.id.sector_rv)
  public RecyclerView mRv;
  @BindView(R.id.error_fallback)
  public ElrelioErrorView mErrorFallback;
  @BindView(R.id.scroll_view)
  public NestedScrollView mScrollView;

  public CurrentScreen mCurrentScreen;
  public CompanySectorAdapter mSectorAdapter;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The layout must be set before ButterKnife.bind, which looks the views up in it, and
    // injection must come before subscribe, which uses the injected presenter.
    setContentView(R.layout.activity_company_sector);
    AndroidInjection.inject(this);
    ButterKnife.bind(this);
    // Kept so onResume can report this screen each time it appears.
    mCurrentScreen = new CurrentScreen(this, getString(R.string.analytics_activity_department), null);
    mPresenter.subscribe(this);
    mPresenter.fetchSectorList();
    // The currently chosen sector, read from the intent under the key sectorBean; the adapter
    // compares each row's id with its id to decide where the check mark goes.
    final SectorBean sectorBean = getIntent().getParcelableExtra("sectorBean");
    // Use this setting to improve performance if you know that changes
    // in content do not change the layout size of the RecyclerView
    mRv.setHasFixedSize(true);
    // use a linear layout manager
    final LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
    mRv.setLayoutManager(layoutManager);
    // specify an adapter
    mSectorAdapter = new CompanySectorAdapter(mPresenter, sectorBean);
    mRv.setAdapter(mSectorAdapter);
    // Decorations
    final DividerItemDecoration itemDecor = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
    final Drawable divider = ContextCompat.getDrawable(this, R.drawable.rv_divider);
    if (divider != null) {
      itemDecor.setDrawable(divider);
    }
    mRv.addItemDecoration(itemDecor);

    // Tapping the error view retries the fetch.
    mErrorFallback.setOnClickListener(view -> refresh());
    // Puts the adapter in loading mode, so five blank placeholder rows show until
    // showDepartmentList turns it off.
    mSectorAdapter.setLoading(true);
  }

  /**
   * Retry path: brings back the placeholder rows and the list container, hides the error, and
   * fetches again.
   */
  private void refresh() {
    mSectorAdapter.setLoading(true);
    mScrollView.setVisibility(View.VISIBLE);
    mErrorFallback.setVisibility(View.GONE);
    mPresenter.fetchSectorList();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Pairs with the subscribe call in onCreate.
    mPresenter.unsubscribe(this);
  }

  @Override
  public void onRestoreInstanceState(@androidx.annotation.NonNull Bundle savedInstanceState) {
    super.onRestoreInstanceState(savedInstanceState);
    mPresenter.onRestore(savedInstanceState);
  }

  @Override
  public void onSaveInstanceState(@androidx.annotation.NonNull Bundle outState) {
    super.onSaveInstanceState(outState);
    mPresenter.onSave(outState);
  }

  @Override
  public void onResume() {
    super.onResume();
    mPresenter.onViewAppeared(mCurrentScreen);
  }

  @Override
  public void onBackPressed() {
    // super is not called, so the system does not close the screen by itself; leaving is left to
    // the presenter.
    mPresenter.onBackClicked();
  }

  @OnClick(R.id.sector_back)
  public void onBackClicked() {
    // The on-screen back control takes the same presenter path as the system back key.
    onBackPressed();
  }

  @Override
  public void showDepartmentList() {
    // Turning loading off makes getItemCount use the presenter's list, and notifyDataSetChanged
    // redraws every row from it.
    mSectorAdapter.setLoading(false);
    mErrorFallback.setVisibility(View.GONE);
    mScrollView.setVisibility(View.VISIBLE);
    mSectorAdapter.notifyDataSetChanged();
  }

  @Override
  public void showGenericError() {
    showError(ElrelioErrorView.GENERIC);
  }

  @Override
  public void showNoConnectionError() {
    showError(ElrelioErrorView.NO_CONNECTION);
  }

  @Override
  public void showServerError() {
    showError(ElrelioErrorView.SERVER);
  }

  @Override
  public void showNotExistingError() {
    showError(ElrelioErrorView.NOT_EXISTING);
  }

  /**
   * The code is passed as is to ElrelioErrorView.setError: 0 generic, 1 no connection, 2 server, 3
   * not existing.
   */
  private void showError(int errorType) {
    // The list container is hidden while the error shows; refresh reverses this.
    mErrorFallback.setError(errorType);
    mErrorFallback.setVisibility(View.VISIBLE);
    mScrollView.setVisibility(View.GONE);
  }
}
