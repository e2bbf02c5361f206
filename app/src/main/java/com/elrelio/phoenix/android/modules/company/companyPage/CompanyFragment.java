package com.elrelio.phoenix.android.modules.company.companyPage;

import android.content.Context;

import com.elrelio.phoenix.android.modules.core.BaseFragment;
import com.elrelio.phoenix.android.utils.Logger;

import dagger.android.support.AndroidSupportInjection;

import javax.inject.Inject;

/**
 * Base of the company page's tabs (about, reviews, newsfeed). Every tab shares the activity's
 * presenter; the activity hands each tab its own errors and the end of loading, and asks it to
 * redraw with update() once the presenter's data for that tab are ready.
 */
public abstract class CompanyFragment extends BaseFragment {

    @Inject
    public CompanyContract.Presenter mPresenter;

    @Inject
    public Logger mLogger;

    @Override
    public void onAttach(final Context context) {
        // Injected before the tab creates its view, which already uses mPresenter.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    /**
     * Redraws the tab from the presenter's data. Called before the tab is attached too, when the
     * presenter is still null: implementations then do nothing.
     */
    public abstract void update();

    /**
     * @param fallback true to replace the tab's content with the error view, false for a short
     *                 message over the current content
     */
    public abstract void showGenericError(boolean fallback);

    public abstract void showNoConnectionError(boolean fallback);

    public abstract void showServerError(boolean fallback);

    public abstract void showNotExistingError(boolean fallback);

    /**
     * Stops the tab's own loading indicators.
     */
    public abstract void notifyEndLoading();
}
