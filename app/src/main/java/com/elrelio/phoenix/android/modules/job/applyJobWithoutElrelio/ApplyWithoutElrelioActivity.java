/*
 * Shows an external job offer page inside a WebView, under a title bar that can share the offer or
 * bookmark it. onCreate reads jobId, jobUrl and jobTitle from the launching Intent, binds the
 * views and has the presenter injected. It then hands the job id to the presenter, asks it for the
 * offer and loads the URL. The presenter answers through the View callbacks below, which switch
 * the bookmark icon, hide it, or show a short snackbar anchored on the bookmark button. Clicks on
 * back, share and bookmark reach this class through ButterKnife's @OnClick bindings.
 */
package com.elrelio.phoenix.android.modules.job.applyJobWithoutElrelio;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.domain.bean.JobOfferBean;
import com.elrelio.phoenix.android.modules.core.BaseActivity;
import com.elrelio.phoenix.android.utils.analytics.CurrentScreen;
import com.elrelio.phoenix.android.widget.ElrelioSnackbar;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

public class ApplyWithoutElrelioActivity extends BaseActivity implements ApplyWithoutElrelioContract.View {

    @BindView(R.id.job_add_bookmark)
    public ImageButton mBookmarkButton;
    @BindView(R.id.job_title)
    public TextView mTitle;
    // android.view.View is written out because the contract's View interface shadows it here
    @BindView(R.id.leaf)
    public android.view.View mLeaf;
    @BindView(R.id.webview)
    public WebView mWebView;

    @Inject
    public ApplyWithoutElrelioContract.Presenter mPresenter;

    /**
     * Built in onCreate and passed to the presenter on every onResume, so it is null until
     * onCreate runs.
     */
    public CurrentScreen mCurrentScreen;

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void onCreate(@Nullable final Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_apply_without_elrelio);

        // Views must be bound before mLeaf and mTitle are used below, and binding fails if the
        // layout lacks a required id.
        ButterKnife.bind(this);

        // Injection sets mPresenter, so it has to happen before any presenter call further down.
        AndroidInjection.inject(this);

        mCurrentScreen = new CurrentScreen(this, getString(R.string.analytics_apply_job_without_elrelio), null);

        // Each extra is null when the Intent did not carry it.
        final String jobId = getIntent().getStringExtra("jobId");
        final String jobUrl = getIntent().getStringExtra("jobUrl");
        final String jobTitle = getIntent().getStringExtra("jobTitle");

        final CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A negative top margin lifts the leaf above its normal spot by the status bar height plus
        // two pixels. With a 63-pixel status bar, for example, the top margin becomes -65.
        params.setMargins(0, -getStatusBarHeight() - 2, 0, 0);
        params.gravity = Gravity.END;
        mLeaf.setLayoutParams(params);

        mTitle.setText(jobTitle);

        // Subscribing comes first and the id is set before the request, so the presenter has both
        // the view and the job id when getJobOfferInformation runs.
        mPresenter.subscribe(this);
        mPresenter.setJobId(jobId);
        mPresenter.getJobOfferInformation();

        // A plain WebViewClient keeps links opened from the page inside this WebView instead of
        // handing them to another app.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.setFocusable(true);
        mWebView.setFocusableInTouchMode(true);
        mWebView.getSettings().setJavaScriptEnabled(true);
        // The page is fetched from the network rather than the cache. All settings are applied
        // before loadUrl, so the first load uses them.
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setDatabaseEnabled(true);
        mWebView.getSettings().setAppCacheEnabled(true);
        mWebView.setScrollBarStyle(android.view.View.SCROLLBARS_INSIDE_OVERLAY);
        mWebView.loadUrl(jobUrl);
    }

    @Override
    public void showBookmarkedJobOffer() {
        mBookmarkButton.setImageResource(R.drawable.ic_bookmark_full_white);
    }

    @Override
    public void onJobOfferRetrieved(final JobOfferBean jobOfferBean) {
        // A null offer leaves the bookmark icon as it is; otherwise the icon follows the offer's
        // saved flag.
        if (jobOfferBean != null) {
            if (jobOfferBean.isSaved()) {
                showBookmarkedJobOffer();
            } else {
                showUnbookmarkedJobOffer();
            }
        }
    }

    @Override
    public void showUnbookmarkedJobOffer() {
        mBookmarkButton.setImageResource(R.drawable.ic_bookmark_empty_white);
    }

    @Override
    public void showBookmarkSuccess() {
        ElrelioSnackbar.make(mBookmarkButton, R.string.job_offer_details_job_bookmarked_message, ElrelioSnackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showDeleteBookmarkSuccess() {
        ElrelioSnackbar.make(mBookmarkButton, R.string.job_offer_details_job_unbookmarked_message, ElrelioSnackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showGenericError() {
        ElrelioSnackbar.make(mBookmarkButton, R.string.generic_error_message, ElrelioSnackbar.LENGTH_SHORT).show();
    }

    @Override
    public void hideBookmarkButton() {
        mBookmarkButton.setVisibility(android.view.View.GONE);
    }

    @Override
    public void showNotExistingError() {
        ElrelioSnackbar.make(mBookmarkButton, R.string.not_existing_error_message, ElrelioSnackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showNoConnectionError() {
        ElrelioSnackbar.make(mBookmarkButton, R.string.no_connection_error_message, ElrelioSnackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showServerError() {
        ElrelioSnackbar.make(mBookmarkButton, R.string.server_error_message, ElrelioSnackbar.LENGTH_SHORT).show();
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.onViewAppeared(mCurrentScreen);
    }

    @Override
    public void onDestroy() {
        // The view is detached from the presenter before the activity is torn down.
        mPresenter.unsubscribe(this);
        super.onDestroy();
    }

    @OnClick(R.id.back)
    public void backToJobOffer() {
        onBackPressed();
    }

    @OnClick(R.id.job_offer_share)
    public void onShareClicked() {
        mPresenter.shareJobOffer();
    }

    @OnClick(R.id.job_add_bookmark)
    public void onBookmarkClicked() {
        mPresenter.toggleBookmarkJobOffer();
    }

}
