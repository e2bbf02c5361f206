/*
 * ButterKnife binding for the activity. The constructor looks up each @BindView view by id under
 * the given root, casts it to the field's type, and routes the back button's click to
 * backToHomeJob. unbind reverses this once, nulling the fields and detaching the listener, and
 * throws if called a second time.
 */
package com.elrelio.phoenix.android.modules.job.displayAppliedJobOfferList;

import android.view.View;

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

public class DisplayAppliedJobOfferListActivity_ViewBinding implements Unbinder {
  public DisplayAppliedJobOfferListActivity target;

  public View view7f09005b;

  @UiThread
  public DisplayAppliedJobOfferListActivity_ViewBinding(DisplayAppliedJobOfferListActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set; the activity
    // calls setContentView before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DisplayAppliedJobOfferListActivity_ViewBinding(final DisplayAppliedJobOfferListActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field if the id is missing from the
    // layout or the view has another type.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.applied_job_offer_refresh, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.applied_job_offer_scrollview, "field 'mScrollView'", NestedScrollView.class);
    target.mFallbackGroup = Utils.findRequiredViewAsType(source, R.id.fallback_group, "field 'mFallbackGroup'", Group.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mLoader = Utils.findRequiredViewAsType(source, R.id.job_offer_loader, "field 'mLoader'", Group.class);
    target.mErrorFallback = Utils.findRequiredViewAsType(source, R.id.connection_error, "field 'mErrorFallback'", ElrelioErrorView.class);
    view = Utils.findRequiredView(source, R.id.applied_job_offer_list_back, "method 'backToHomeJob'");
    // Kept so unbind can remove the click listener.
    view7f09005b = view;
    // The debouncing listener drops a click that follows another too quickly, so a double tap does
    // not run backToHomeJob twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backToHomeJob();
      }
    });
  }

  @Override
  public void unbind() {
    DisplayAppliedJobOfferListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mScrollView = null;
    target.mFallbackGroup = null;
    target.mRecyclerView = null;
    target.mLoader = null;
    target.mErrorFallback = null;

    view7f09005b.setOnClickListener(null);
    view7f09005b = null;
  }
}
