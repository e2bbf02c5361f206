/*
 * Hosts a screen listing notification settings as a vertical list of switches, driven by a
 * presenter behind NotificationSettingsContract. onCreate binds the views, receives the presenter
 * by injection, subscribes to it, gives the list adapter the same presenter and asks it to fetch
 * the settings. The presenter answers through the View callbacks. notifyRequestFinished turns the
 * adapter's placeholder rows into real ones. The show*Error methods report a failure either as a
 * full-screen error or as a snackbar, and refreshItemAt redraws one row. Saved state and the
 * presenter subscription follow the activity lifecycle.
 */
package com.elrelio.phoenix.android.modules.options.notificationSettings;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.modules.core.BaseActivity;
import com.elrelio.phoenix.android.widget.ElrelioErrorView;
import com.elrelio.phoenix.android.widget.ElrelioSnackbar;

import dagger.android.AndroidInjection;

public class NotificationSettingsActivity extends BaseActivity implements NotificationSettingsContract.View {

    public NotificationSettingsContract.Presenter mPresenter;

    public RecyclerView mContent;

    public View mMainView;

    public ElrelioErrorView mError;

    public NotificationSettingsAdapter mNotificationsAdapter;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_notification_settings);

        // Binding fills mContent, mMainView and mError, and injection fills mPresenter; both must
        // happen before subscribe, because it and everything below dereference those fields.
        ButterKnife.bind(this);
        AndroidInjection.inject(this);
        mPresenter.subscribe(this);

        mNotificationsAdapter = new NotificationSettingsAdapter(mPresenter);
        mContent.setHasFixedSize(true);
        final LinearLayoutManager llm = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        mContent.setLayoutManager(llm);
        final DividerItemDecoration dividerItemDecoration =
                new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(getDrawable(R.drawable.rv_divider));
        mContent.addItemDecoration(dividerItemDecoration);
        mContent.setAdapter(mNotificationsAdapter);

        // The adapter starts in loading mode, so the list shows placeholder rows until the
        // presenter calls notifyRequestFinished.
        mPresenter.fetchNotificationsList();

        // Tapping the full-screen error retries: it puts the adapter back into loading mode, swaps
        // the error view for the list and fetches again, undoing what showError did.
        mError.setOnClickListener(v -> {
            mNotificationsAdapter.setIsLoading(true);
            mError.setVisibility(View.GONE);
            mContent.setVisibility(View.VISIBLE);
            mPresenter.fetchNotificationsList();
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.unsubscribe(this);
    }

    @Override
    public void onRestoreInstanceState(final Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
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

    }

    public void onBackButtonClicked() {
        onBackPressed();
    }

    @Override
    public void notifyRequestFinished() {
        mNotificationsAdapter.setIsLoading(false);
    }

    @Override
    public void showNoConnectionError(final boolean inErrorView) {
        // True replaces the list with the full-screen error view, which offers a retry on tap;
        // false keeps the list and shows a short snackbar on mMainView.
        if (inErrorView) {
            showError(ElrelioErrorView.NO_CONNECTION);
        } else {
            ElrelioSnackbar.make(mMainView, R.string.no_connection_error_message,
                    ElrelioSnackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showServerError(final boolean inErrorView) {
        if (inErrorView) {
            showError(ElrelioErrorView.SERVER);
        } else {
            ElrelioSnackbar.make(mMainView, R.string.server_error_message,
                    ElrelioSnackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showNotExistingError(final boolean inErrorView) {
        if (inErrorView) {
            showError(ElrelioErrorView.NOT_EXISTING);
        } else {
            ElrelioSnackbar.make(mMainView, R.string.not_existing_error_message,
                    ElrelioSnackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showGenericError(final boolean inErrorView) {
        if (inErrorView) {
            showError(ElrelioErrorView.GENERIC);
        } else {
            ElrelioSnackbar.make(mMainView, R.string.generic_error_message,
                    ElrelioSnackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public void refreshItemAt(final int index) {
        mNotificationsAdapter.notifyItemChanged(index);
    }

    /**
     * Hides the list and shows the error view in the given mode; the click listener set in
     * onCreate reverses this.
     */
    private void showError(final int errorType) {
        mContent.setVisibility(View.GONE);
        mError.setError(errorType);
        mError.setVisibility(View.VISIBLE);
    }
}
