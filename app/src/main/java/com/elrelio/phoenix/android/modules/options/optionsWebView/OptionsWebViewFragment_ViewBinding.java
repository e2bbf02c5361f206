/*
 * Looks up the title, web view and progress bar of the web page screen under the given root and
 * stores them in the fragment's fields; unbind sets them back to null. Only a constructor with an
 * explicit root exists, as a fragment binds the view it has just inflated.
 */
package com.elrelio.phoenix.android.modules.options.optionsWebView;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrelio.phoenix.android.R;

/**
 * ButterKnife binding of the web page settings screen.
 */
public class OptionsWebViewFragment_ViewBinding implements Unbinder {
  public OptionsWebViewFragment target;

  @UiThread
  public OptionsWebViewFragment_ViewBinding(OptionsWebViewFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another class.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.options_web_view_title, "field 'mTitle'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.options_web_view, "field 'mWebView'", WebView.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.options_web_view_progress, "field 'mProgress'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OptionsWebViewFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mWebView = null;
    target.mProgress = null;
  }
}
