/*
 * Hosts the options screen: it lays out its content, receives its presenter by injection, asks
 * that presenter to show the main options page, and forwards lifecycle and saved-state events to
 * it.
 */
package com.elrelio.phoenix.android.modules.options.optionsContainer;

import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.modules.core.BaseActivity;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

public class OptionsContainerActivity extends BaseActivity implements OptionsContainerContract.View {

    @Inject
    public OptionsContainerContract.Presenter mPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_options);
        ButterKnife.bind(this);
        // Injection must come before the presenter is used below, since mPresenter is empty until
        // then.
        AndroidInjection.inject(this);

        // Subscribing first gives the presenter this view, which showMain passes on to reach the
        // activity.
        mPresenter.subscribe(this);
        mPresenter.showMain();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.unsubscribe(this);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        mPresenter.onRestore(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mPresenter.onSave(outState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick(R.id.option_back)
    public void goBack(){
        onBackPressed();
    }
}
