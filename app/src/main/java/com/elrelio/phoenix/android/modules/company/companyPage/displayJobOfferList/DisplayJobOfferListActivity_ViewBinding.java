/*
 * Finds the activity's views under a given root, stores them in the activity's fields and wires
 * the back button to backToProfile; unbind reverses this. The one-argument constructor uses the
 * window's decor view as the root. Each lookup is required, so a missing id fails when binding
 * rather than later. unbind may run only once: it clears the target first, and a second call
 * throws.
 */
package com.elrelio.phoenix.android.modules.company.companyPage.displayJobOfferList;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.widget.ElrelioErrorView;

public class DisplayJobOfferListActivity_ViewBinding implements Unbinder {
  public DisplayJobOfferListActivity target;

  /**
   * Kept so that unbind can remove the click listener from the back button.
   */
  public View view7f090300;

  public DisplayJobOfferListActivity_ViewBinding(DisplayJobOfferListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DisplayJobOfferListActivity_ViewBinding(final DisplayJobOfferListActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'mTitle'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.job_offer_refresh, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mErrorFallback = Utils.findRequiredViewAsType(source, R.id.error_fallback, "field 'mErrorFallback'", ElrelioErrorView.class);
    target.mLoadingGroup = Utils.findRequiredViewAsType(source, R.id.loading_group, "field 'mLoadingGroup'", Group.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.job_offer_list_back, "method 'backToProfile'");
    view7f090300 = view;
    // The debouncing listener collapses rapid repeat taps, so one burst of clicks triggers
    // backToProfile once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backToProfile();
      }
    });
  }

  @Override
  public void unbind() {
    DisplayJobOfferListActivity target = this.target;
    // Guards against a second unbind; the target is detached before its fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.mErrorFallback = null;
    target.mLoadingGroup = null;
    target.mScrollView = null;

    // The listener refers to the target, so removing it drops that reference from the view.
    view7f090300.setOnClickListener(null);
    view7f090300 = null;
  }
}
