/*
 * Shows the list of departments that the presenter fetches. The activity subscribes itself to the
 * injected presenter and starts the fetch. The RecyclerView adapter reads the presenter's list
 * directly, so showDepartmentList only needs to reveal the list and refresh the adapter. Every
 * error callback hides the list and shows the error view, and tapping that view fetches again.
 * Back presses from the system or from the sector_back button are handed to the presenter.
 * Lifecycle hooks forward subscribe and unsubscribe, state save and restore, and screen-appearance
 * events to the presenter.
 */
package com.elrelio.phoenix.android.modules.register.activityArea;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.modules.core.BaseActivity;
import com.elrelio.phoenix.android.utils.analytics.CurrentScreen;
import com.elrelio.phoenix.android.widget.ElrelioErrorView;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

public class ActivityDepartmentActivity
        extends BaseActivity
        implements ActivityDepartmentContract.View {

    @BindView(R.id.sector_rv)
    public RecyclerView mRv;
    @BindView(R.id.sector_list_scroll_back) public View mScrollView;
    @BindView(R.id.connection_error) public ElrelioErrorView mErrorFallback;

    @Inject public ActivityDepartmentContract.Presenter mPresenter;

    public ActivityDepartmentAdapter mDepartmentAdapter;

    public CurrentScreen mCurrentScreen;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_activity_department);
        AndroidInjection.inject(this);
        ButterKnife.bind(this);

        mCurrentScreen = new CurrentScreen(this, getString(R.string.analytics_activity_department), null);
        // The view is attached before the fetch starts, so the presenter has a view to report the
        // list or an error to.
        mPresenter.subscribe(this);
        mPresenter.fetchActivityDepartmentList();


        mRv.setHasFixedSize(true);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRv.setLayoutManager(layoutManager);

        mDepartmentAdapter = new ActivityDepartmentAdapter(mPresenter);
        mRv.setAdapter(mDepartmentAdapter);
        DividerItemDecoration itemDecorator = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        final Drawable divider = ContextCompat.getDrawable(this, R.drawable.rv_divider);
        // getDrawable can return null. When it does, the decoration keeps its default divider.
        if(null != divider) {
            itemDecorator.setDrawable(divider);
        }
        mRv.addItemDecoration(itemDecorator);

        // Tapping the error view starts the same fetch again, which acts as a retry.
        mErrorFallback.setOnClickListener(view -> mPresenter.fetchActivityDepartmentList());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the subscribe call in onCreate.
        mPresenter.unsubscribe(this);
    }

    @Override
    public void onRestoreInstanceState(final Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // onRestoreInstanceState runs after onCreate, so the presenter restores its state after
        // the fetch started there has been requested.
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

    /**
     * super is not called, so the system does not finish the activity here; leaving the screen is
     * up to the presenter.
     */
    @Override
    public void onBackPressed() {
        mPresenter.onBackClicked();
    }

    /**
     * The on-screen back button takes the same path as the system back key.
     */
    @OnClick(R.id.sector_back)
    public void onBackClicked() {
        onBackPressed();
    }

    /**
     * Hides the error view and shows the list. notifyDataSetChanged then makes the adapter reread
     * the presenter's current list.
     */
    @Override
    public void showDepartmentList() {
        mErrorFallback.setVisibility(View.GONE);
        mScrollView.setVisibility(View.VISIBLE);
        mDepartmentAdapter.notifyDataSetChanged();
    }

    @Override
    public void showNoConnectionError() {
        // All error kinds show the same generic error view.
        showError(ElrelioErrorView.GENERIC);
    }

    @Override
    public void showServerError() {
        showError(ElrelioErrorView.GENERIC);
    }

    @Override
    public void showNotExistingError() {
        showError(ElrelioErrorView.GENERIC);
    }

    @Override
    public void showGenericError() {
        showError(ElrelioErrorView.GENERIC);
    }

    /**
     * Hides the list, shows the error view and passes it the error code. Every caller passes
     * ElrelioErrorView.GENERIC.
     */
    private void showError(final int errorCode) {
        mScrollView.setVisibility(View.GONE);
        mErrorFallback.setVisibility(View.VISIBLE);
        mErrorFallback.setError(errorCode);
    }
}
