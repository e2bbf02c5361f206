package com.elrelio.phoenix.android.modules.passwordRecovery.passwordRecoveryActivity;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.modules.core.BaseActivity;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

/**
 * Hosts the password recovery forms. Opened from login with the "email" extra, it asks for the
 * reset mail; opened from the mail's link (the intent's data), it sets the new password. Each
 * form reports its own screen to analytics.
 */
public class PasswordRecoveryActivity extends BaseActivity implements PasswordRecoveryContract.View {

    public static final String EXTRA_EMAIL = "email";

    @Inject
    public PasswordRecoveryContract.Presenter mPresenter;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password_recovery);

        // Injection must run before the presenter is used below.
        AndroidInjection.inject(this);
        ButterKnife.bind(this);
        mPresenter.subscribe(this);

        // After a restore the fragment manager brings the shown form back by itself.
        if (savedInstanceState == null) {
            mPresenter.start(getIntent().getStringExtra(EXTRA_EMAIL), getIntent().getDataString());
        }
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
}
