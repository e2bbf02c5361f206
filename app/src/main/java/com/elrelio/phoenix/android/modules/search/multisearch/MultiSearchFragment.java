/*
 * Abstract base fragment that gets its presenter injected once the host activity exists, resets
 * two flags that callers later set through setIsTotal and showError, and calls the subclass's
 * update() on every resume so the subclass can refresh its content.
 */
package com.elrelio.phoenix.android.modules.search.multisearch;

import android.content.Intent;
import android.os.Bundle;

import com.elrelio.phoenix.android.modules.core.BaseFragment;

import javax.inject.Inject;

import dagger.android.support.AndroidSupportInjection;

public abstract class MultiSearchFragment extends BaseFragment{

    @Inject
    public MultiSearchContract.Presenter mPresenter;

    public boolean mIsTheEnd;

    public boolean mShowError;

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // mPresenter is filled here, so code that runs before onActivityCreated must not rely on
        // it.
        AndroidSupportInjection.inject(this);

        mIsTheEnd = false;
        mShowError = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume comes after onActivityCreated in the fragment lifecycle, so update() runs with
        // mPresenter already injected.
        update();
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void setIsTotal(final boolean isTheEnd) {
        mIsTheEnd = isTheEnd;
    }

    public void showError(final boolean showError){
        mShowError = showError;
    }

    public abstract void update();
}
