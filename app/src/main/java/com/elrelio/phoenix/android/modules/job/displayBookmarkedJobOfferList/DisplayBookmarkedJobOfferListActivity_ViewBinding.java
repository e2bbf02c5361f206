/*
 * Wires a DisplayBookmarkedJobOfferListActivity to its layout. The constructor looks up each
 * required view under a root view and stores it in the activity's fields. It then attaches a click
 * listener on the back control that calls backToProfile. The binding keeps the target and the back
 * view so that unbind can reverse every step later. Lookups must run after the activity's content
 * view is set, because a missing or wrongly typed view makes the lookup throw. unbind may be
 * called only once.
 */
package com.elrelio.phoenix.android.modules.job.displayBookmarkedJobOfferList;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.widget.ElrelioErrorView;

public class DisplayBookmarkedJobOfferListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here as its already-cleared marker.
   */
  public DisplayBookmarkedJobOfferListActivity target;

  /**
   * Kept only so that unbind can detach the back listener again.
   */
  public View view7f09008c;

  @UiThread
  public DisplayBookmarkedJobOfferListActivity_ViewBinding(
    DisplayBookmarkedJobOfferListActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DisplayBookmarkedJobOfferListActivity_ViewBinding(
    final DisplayBookmarkedJobOfferListActivity target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException naming the quoted field when the id is
    // absent or the view is not of the given class.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source,
      R.id.bookmarked_job_offer_refresh, "field 'mRefreshLayout'", 
      SwipeRefreshLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source,
      R.id.bookmarked_job_offer_scrollview, "field 'mScrollView'",
      NestedScrollView.class);
    target.mFallbackGroup = Utils.findRequiredViewAsType(source,
      R.id.fallback_group, "field 'mFallbackGroup'", Group.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source,
      R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mParentLayout = Utils.findRequiredView(source, R.id.parent_layout,
      "field 'mParentLayout'");
    target.mLoader = Utils.findRequiredViewAsType(source,
      R.id.job_offer_loader, "field 'mLoader'", Group.class);
    target.mErrorFallback = Utils.findRequiredViewAsType(source,
      R.id.connection_error, "field 'mErrorFallback'", 
      ElrelioErrorView.class);
    View view = Utils.findRequiredView(source, R.id.bookmarked_job_offer_list_back,
      "method 'backToProfile'");
    view7f09008c = view;
    // The debouncing listener ignores a repeat click that arrives before the previous one has been
    // dispatched, so a quick double tap calls backToProfile once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backToProfile();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DisplayBookmarkedJobOfferListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a second unbind fails at the check above.
    this.target = null;

    target.mRefreshLayout = null;
    target.mScrollView = null;
    target.mFallbackGroup = null;
    target.mRecyclerView = null;
    target.mParentLayout = null;
    target.mLoader = null;
    target.mErrorFallback = null;

    // Removing the listener drops the reference to the activity that the view held through the
    // anonymous listener.
    view7f09008c.setOnClickListener(null);
    view7f09008c = null;
  }
}
