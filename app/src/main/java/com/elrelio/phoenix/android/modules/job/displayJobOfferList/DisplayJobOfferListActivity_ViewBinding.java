/*
 * Fills the five view fields of DisplayJobOfferListActivity by resource id from a root view, and
 * sets them back to null in unbind. The one-argument constructor uses the window's decor view as
 * that root. A second unbind throws instead of running twice.
 */
package com.elrelio.phoenix.android.modules.job.displayJobOfferList;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.widget.ElrelioErrorView;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Looks up the views of DisplayJobOfferListActivity and clears them again in unbind.
 */
public class DisplayJobOfferListActivity_ViewBinding implements Unbinder {
  public DisplayJobOfferListActivity target;

  @UiThread
  public DisplayJobOfferListActivity_ViewBinding(DisplayJobOfferListActivity target) {
    // Using the decor view means the ids are searched across the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DisplayJobOfferListActivity_ViewBinding(final DisplayJobOfferListActivity target, View source) {
    this.target = target;

    // Fails with an exception if the id is missing or the view has another type, so a layout
    // change shows up at bind time.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mErrorFallback = Utils.findRequiredViewAsType(source, R.id.display_job_offer_error_fallback, "field 'mErrorFallback'", ElrelioErrorView.class);
    target.mLoader = Utils.findRequiredViewAsType(source, R.id.display_job_offer_loader, "field 'mLoader'", Group.class);
    // Untyped lookup, because the field is a plain View.
    target.mScrollView = Utils.findRequiredView(source, R.id.fallback, "field 'mScrollView'");
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DisplayJobOfferListActivity target = this.target;
    // Clearing target before the fields makes any later unbind hit this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mErrorFallback = null;
    target.mLoader = null;
    target.mScrollView = null;
    target.mRefreshLayout = null;
  }
}

