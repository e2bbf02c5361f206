/*
 * Wires the DCR waiting fragment to its layout. The constructor finds six views inside the source
 * view and stores them on the fragment. It also attaches a click handler to the suggestion view
 * that calls goToSearch on the fragment. unbind reverses this by clearing the fields and the
 * listener, and it can succeed only once per binding.
 */
package com.elrelio.phoenix.android.modules.dcr.dcrWaiting;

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

public class DcrWaitingFragment_ViewBinding implements Unbinder {
  public DcrWaitingFragment target;

  /**
   * Kept so that unbind can detach the click listener from the same view it was set on.
   */
  public View view7f090190;

  @UiThread
  public DcrWaitingFragment_ViewBinding(final DcrWaitingFragment target, View source) {
    this.target = target;

    View view;
    // Every lookup is required: a missing id or a view of another type throws here at bind time
    // rather than leaving a null field on the fragment.
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.dcr_waiting_swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    target.mLayoutFallback = Utils.findRequiredView(source, R.id.dcr_fallback, "field 'mLayoutFallback'");
    target.mMainView = Utils.findRequiredViewAsType(source, R.id.dcr_main_view, "field 'mMainView'", NestedScrollView.class);
    target.mErrorFallback = Utils.findRequiredViewAsType(source, R.id.error_fallback, "field 'mErrorFallback'", ElrelioErrorView.class);
    target.mLoadingGroup = Utils.findRequiredViewAsType(source, R.id.loading_group, "field 'mLoadingGroup'", Group.class);
    view = Utils.findRequiredView(source, R.id.dcr_fallback_suggestion, "method 'goToSearch'");
    view7f090190 = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a fast double tap
    // calls goToSearch only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.goToSearch();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DcrWaitingFragment target = this.target;
    // A second call to unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefresh = null;
    target.mRecyclerView = null;
    target.mLayoutFallback = null;
    target.mMainView = null;
    target.mErrorFallback = null;
    target.mLoadingGroup = null;

    view7f090190.setOnClickListener(null);
    view7f090190 = null;
  }
}
