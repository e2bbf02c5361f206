/*
 * Shows the first-launch screen with a single start button and leaves every decision to an
 * injected presenter. onCreate inflates the layout, injects the presenter, binds the click
 * handler, subscribes itself and passes on the logged-in flag read from the launching intent. The
 * other lifecycle callbacks forward saved-state handling, the resume analytics screen and
 * unsubscription to that same presenter.
 */
package com.elrelio.phoenix.android.modules.onboarding.firstLaunch;

import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.modules.core.BaseActivity;
import com.elrelio.phoenix.android.utils.analytics.CurrentScreen;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

public class FirstLaunchActivity extends BaseActivity implements FirstLaunchContract.View {

    /**
     * Intent extra key for the logged-in flag; when the extra is absent the flag reads as false.
     */
    public static final String EXTRA_IS_LOGGED_IN = "isLoggedIn";
    @Inject
    public FirstLaunchContract.Presenter mPresenter;

    public CurrentScreen mCurrentScreen;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_time);

        AndroidInjection.inject(this);
        ButterKnife.bind(this);
        mPresenter.subscribe(this);
        // A launch without the extra counts as not logged in, so the start button later routes to
        // the log-in screen.
        mPresenter.setLoggedIn(getIntent().getBooleanExtra(EXTRA_IS_LOGGED_IN, false));

        // Built here so it exists before onResume, which hands it to the presenter on every
        // resume.
        mCurrentScreen = new CurrentScreen(this, getString(R.string.analytics_onboarding_launch), null);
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
    public void onDestroy() {
        super.onDestroy();
        mPresenter.unsubscribe(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.onViewAppeared(mCurrentScreen);
    }

    @OnClick(R.id.start_button)
    public void onStartButtonClicked() {
        // The presenter picks the destination from the flag set in onCreate.
        mPresenter.goToHome();
    }
}
