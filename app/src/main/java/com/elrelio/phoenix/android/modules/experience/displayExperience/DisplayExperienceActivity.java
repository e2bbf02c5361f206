/*
 * Shows one experience as a list and switches between the loader, the list and the error panel.
 * load shows the loader, then the presenter calls back refresh or one of the show-error methods to
 * set the final state. onCreate must inject, bind and subscribe before it passes the ids and
 * starts loading, and onDestroy unsubscribes. A result from the edit screen either marks the
 * screen modified and reloads it, or ends it through the presenter's delete path. Back, from the
 * hardware key or the toolbar, always goes through the presenter.
 */
package com.elrelio.phoenix.android.modules.experience.displayExperience;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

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

/**
 * One experience of one's own profile, with its recommendations; it can be edited from here, and
 * the result tells the profile whether it changed or was deleted.
 */
public class DisplayExperienceActivity extends BaseActivity implements DisplayExperienceContract.View {

    /**
     * Intent extra keys; the member and experience ids are read on create, and the company id may
     * be absent.
     */
    public static final String EXTRA_MEMBER_ID = "memberId";
    public static final String EXTRA_EXP_ID = "expId";
    public static final String EXTRA_COMPANY_ID = "companyId";

    @Inject
    public DisplayExperienceContract.Presenter mPresenter;

    @BindView(R.id.display_experience_recycler)
    public RecyclerView mRecyclerView;
    @BindView(R.id.display_experience_loader)
    public View mLoader;
    @BindView(R.id.display_experience_error)
    public ElrelioErrorView mErrorFallback;
    @BindView(R.id.display_experience_edit)
    public View mEditButton;
    @BindView(R.id.display_experience_rate)
    public View mRateButton;

    public DisplayExperienceAdapter mAdapter;
    public CurrentScreen mCurrentScreen;
    /**
     * Null when the intent has no company id; the rate button then stays hidden.
     */
    public String mCompanyId;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_display_experience);
        // Injection comes after setContentView and before subscribe, so mPresenter is set before
        // its first use.
        AndroidInjection.inject(this);
        ButterKnife.bind(this);
        mPresenter.subscribe(this);

        mCurrentScreen = new CurrentScreen(this, getString(R.string.analytics_experience_detail), null);

        mCompanyId = getIntent().getStringExtra(EXTRA_COMPANY_ID);
        // The ids must reach the presenter before load, because load asks the presenter for the
        // experience.
        mPresenter.setIds(getIntent().getStringExtra(EXTRA_MEMBER_ID), getIntent().getStringExtra(EXTRA_EXP_ID));

        mAdapter = new DisplayExperienceAdapter(this, mPresenter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mRecyclerView.setAdapter(mAdapter);

        // Tapping the error panel retries the same load.
        mErrorFallback.setOnClickListener(v -> load());

        load();
    }

    public void load() {
        // Everything but the loader is hidden, including the edit and rate buttons, until refresh
        // or showError sets the final state.
        mLoader.setVisibility(View.VISIBLE);
        mErrorFallback.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.GONE);
        mEditButton.setVisibility(View.GONE);
        mRateButton.setVisibility(View.GONE);
        mPresenter.getExperienceInformation();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only on creation, so coming back from the edit screen reports
        // the screen again.
        mPresenter.onViewAppeared(mCurrentScreen);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.unsubscribe(this);
    }

    @Override
    public void onRestoreInstanceState(final Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The presenter restores its own state from the bundle that onSaveInstanceState filled.
        mPresenter.onRestore(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        mPresenter.onSave(outState);
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Only results for the edit request code are handled here; other requests go to the base
        // class. Any result besides delete or OK, for example a cancel, changes nothing.
        if (requestCode == DisplayExperienceContract.EXPERIENCE_REQUEST_CODE) {
            if (resultCode == RESULT_DELETE) {
                // The experience is gone: the profile is told so and this screen closes.
                mPresenter.goBackDeleting();
            } else if (resultCode == Activity.RESULT_OK) {
                // The presenter is told of the change, then the screen reloads to show the edited
                // data.
                mPresenter.setModified();
                load();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // The presenter hands the profile whether the experience changed.
        mPresenter.goBack();
    }

    @OnClick(R.id.display_experience_back)
    public void goBack() {
        // The toolbar back button takes the same path as the hardware back key.
        onBackPressed();
    }

    @OnClick(R.id.display_experience_edit)
    public void editExperience() {
        mPresenter.editExperience();
    }

    @OnClick(R.id.display_experience_rate)
    public void rateCompany() {
        mPresenter.goToRateCompany(mCompanyId);
    }

    @Override
    public void refresh() {
        mLoader.setVisibility(View.GONE);
        mErrorFallback.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
        // Edit shows only on one's own profile, and rate also needs a company id. For example,
        // isMe true with mCompanyId null shows edit and hides rate.
        mEditButton.setVisibility(mPresenter.isMe() ? View.VISIBLE : View.GONE);
        mRateButton.setVisibility(mPresenter.isMe() && mCompanyId != null ? View.VISIBLE : View.GONE);
        mAdapter.notifyDataSetChanged();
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
     * Error codes: 0 generic, 1 no connection, 2 server, 3 not existing.
     */
    public void showError(final int errorType) {
        // The error panel takes the place of the loader and the list; setError picks the message
        // for the given type.
        mLoader.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.GONE);
        mErrorFallback.setVisibility(View.VISIBLE);
        mErrorFallback.setError(errorType);
    }
}
