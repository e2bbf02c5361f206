package com.elrelio.phoenix.android.modules.newsfeed;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.widget.ElrelioErrorView;

/**
 * Binds the fragment's list, refresh layout, loader, fallbacks and new publications button.
 */
public class NewsfeedFragment_ViewBinding implements Unbinder {
  public NewsfeedFragment target;

  @UiThread
  public NewsfeedFragment_ViewBinding(NewsfeedFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.newsfeed_recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.newsfeed_refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mLoader = Utils.findRequiredViewAsType(source, R.id.fragment_newsfeed_loader, "field 'mLoader'", LottieAnimationView.class);
    target.mErrorFallBack = Utils.findRequiredViewAsType(source, R.id.newsfeed_error_fallback, "field 'mErrorFallBack'", ElrelioErrorView.class);
    target.mNoNewsFallBack = Utils.findRequiredView(source, R.id.newsfeed_no_news_fallback, "field 'mNoNewsFallBack'");
    target.mNewPublicationsButton = Utils.findRequiredViewAsType(source, R.id.newsfeed_refresh_button, "field 'mNewPublicationsButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsfeedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mLoader = null;
    target.mErrorFallBack = null;
    target.mNoNewsFallBack = null;
    target.mNewPublicationsButton = null;
  }
}
