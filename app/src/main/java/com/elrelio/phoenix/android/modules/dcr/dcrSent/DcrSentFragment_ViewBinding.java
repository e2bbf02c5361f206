/*
 * Connects DcrSentFragment to its layout. The constructor finds six views by resource id, stores
 * them in the fragment's public fields, and attaches a click listener that calls goToSearch() to
 * the fallback suggestion view. unbind() undoes both steps once: it nulls the fields, removes the
 * listener and drops the fragment reference.
 */
package com.elrelio.phoenix.android.modules.dcr.dcrSent;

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

public class DcrSentFragment_ViewBinding implements Unbinder {
  public DcrSentFragment target;

  /**
   * Kept only so that unbind() can remove the listener it set.
   */
  public View view7f090190;

  @UiThread
  public DcrSentFragment_ViewBinding(final DcrSentFragment target, View source) {
    this.target = target;

    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.dcr_sent_swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", NestedScrollView.class);
    target.mDCRFallback = Utils.findRequiredViewAsType(source, R.id.empty_fallback, "field 'mDCRFallback'", Group.class);
    target.mErrorFallback = Utils.findRequiredViewAsType(source, R.id.error_fallback, "field 'mErrorFallback'", ElrelioErrorView.class);
    target.mLoadingGroup = Utils.findRequiredViewAsType(source, R.id.loading_group, "field 'mLoadingGroup'", Group.class);
    View view;
    // findRequiredView throws when the id is absent under source, and the message names the
    // goToSearch method that needed it.
    view = Utils.findRequiredView(source, R.id.dcr_fallback_suggestion, "method 'goToSearch'");
    view7f090190 = view;
    // DebouncingOnClickListener ignores rapid repeated taps, so a quick double tap does not call
    // goToSearch twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goToSearch();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DcrSentFragment target = this.target;
    // A second unbind() fails here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefresh = null;
    target.mRecyclerView = null;
    target.mScrollView = null;
    target.mDCRFallback = null;
    target.mErrorFallback = null;
    target.mLoadingGroup = null;

    view7f090190.setOnClickListener(null);
    view7f090190 = null;
  }
}
