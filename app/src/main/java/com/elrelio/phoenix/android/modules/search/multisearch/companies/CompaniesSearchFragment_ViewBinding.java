/*
 * Fills the companies fragment's view fields from its inflated layout and later clears them. The
 * constructor assigns the recycler, scroll view, no-result view, loading layout and error view
 * through required lookups that throw when an id is absent. unbind() nulls the fields and drops
 * the target, so it works only once.
 */
package com.elrelio.phoenix.android.modules.search.multisearch.companies;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.widget.ElrelioErrorView;

public class CompaniesSearchFragment_ViewBinding implements Unbinder {
  public CompaniesSearchFragment target;

  public CompaniesSearchFragment_ViewBinding(CompaniesSearchFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", NestedScrollView.class);
    // This field is a plain View, so the lookup checks only that the id exists, not the view's
    // type.
    target.mNoResultView = Utils.findRequiredView(source, R.id.no_result, "field 'mNoResultView'");
    target.mLoadingLayout = Utils.findRequiredView(source, R.id.loading_layout, "field 'mLoadingLayout'");
    target.mConnectionError = Utils.findRequiredViewAsType(source, R.id.connection_error, "field 'mConnectionError'", ElrelioErrorView.class);
  }

  @Override
  public void unbind() {
    CompaniesSearchFragment target = this.target;
    // After a first unbind the target is null and this throws, so callers must unbind exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mScrollView = null;
    target.mNoResultView = null;
    target.mLoadingLayout = null;
    target.mConnectionError = null;
  }
}
