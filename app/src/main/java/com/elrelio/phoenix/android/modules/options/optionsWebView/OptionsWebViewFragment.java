/*
 * Shows one web page chosen by its arguments. newInstance packs the address and title into the
 * arguments; onCreateView injects the fragment, binds the views, subscribes the presenter, then
 * restores a saved page or loads the address. The WebView client shows the progress bar when a
 * page starts and hides it when it finishes. The presenter is subscribed in onCreateView and
 * unsubscribed in onDestroyView, and saved state goes to both the web view and the presenter.
 */
package com.elrelio.phoenix.android.modules.options.optionsWebView;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.modules.core.BaseFragment;
import com.elrelio.phoenix.android.utils.analytics.CurrentScreen;

import dagger.android.support.AndroidSupportInjection;

import javax.inject.Inject;

/**
 * A settings page that shows a web page in the app, under its title: the arguments give the
 * address and the title, which is also the analytics screen name. Links open in the same view.
 */
public class OptionsWebViewFragment extends BaseFragment implements OptionsWebViewContract.View {

    /**
     * Argument keys shared by newInstance and the reads in this class.
     */
    public static final String ARGUMENT_URL = "url";
    public static final String ARGUMENT_TITLE = "title";

    @Inject
    public OptionsWebViewContract.Presenter mPresenter;

    @BindView(R.id.options_web_view_title)
    public TextView mTitle;
    @BindView(R.id.options_web_view)
    public WebView mWebView;
    @BindView(R.id.options_web_view_progress)
    public ProgressBar mProgress;

    /**
     * The values go into fragment arguments, which survive re-creation of the fragment, so the
     * address and title are still there after a configuration change.
     */
    public static OptionsWebViewFragment newInstance(final String url, final String title) {
        final Bundle arguments = new Bundle();
        arguments.putString(ARGUMENT_URL, url);
        arguments.putString(ARGUMENT_TITLE, title);
        final OptionsWebViewFragment fragment = new OptionsWebViewFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_options_web_view, container, false);
        // Injection has to run before subscribe below.
        AndroidSupportInjection.inject(this);
        mUnbinder = ButterKnife.bind(this, view);
        mPresenter.subscribe(this);

        // Needs the binding above, or mTitle would still be null; a missing title leaves the text
        // empty.
        mTitle.setText(getTitle());
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(final WebView webView, final String url, final Bitmap favicon) {
                super.onPageStarted(webView, url, favicon);
                // mProgress is null once the binding has been cleared, so a callback arriving
                // after that does nothing.
                if (mProgress != null) {
                    mProgress.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageFinished(final WebView webView, final String url) {
                super.onPageFinished(webView, url);
                if (mProgress != null) {
                    mProgress.setVisibility(View.GONE);
                }
            }
        });
        // On re-creation the saved page history is restored instead of reloading the address, so
        // the user stays on the page they had reached; with no state and no address nothing loads.
        if (savedInstanceState != null) {
            mWebView.restoreState(savedInstanceState);
        } else if (getArguments() != null && getArguments().getString(ARGUMENT_URL) != null) {
            mWebView.loadUrl(getArguments().getString(ARGUMENT_URL));
        }
        return view;
    }

    private String getTitle() {
        // Null when the fragment has no arguments or no title in them.
        return getArguments() != null ? getArguments().getString(ARGUMENT_TITLE) : null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reported on each resume, and only when there is a title, since the title is the screen
        // name.
        if (getActivity() != null && getTitle() != null) {
            mPresenter.onViewAppeared(new CurrentScreen(getActivity(), getTitle(), null));
        }
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mWebView != null) {
            // Writes the web view's history into the same bundle that restoreState reads in
            // onCreateView.
            mWebView.saveState(outState);
        }
        mPresenter.onSave(outState);
    }

    @Override
    public void onViewStateRestored(final Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        mPresenter.onRestore(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Released together with the views; a fragment kept in the back stack gets a new view
        // later and subscribes again in onCreateView.
        mPresenter.unsubscribe(this);
    }

    /**
     * Back goes back in the page's own history first.
     */
    @Override
    public boolean onBackPressed() {
        // Returns false after stepping back in the page history and true once there is no history
        // left.
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
            return false;
        }
        return true;
    }
}
