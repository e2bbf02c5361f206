/*
 * Connects the profile search fragment's fields to the views of its inflated layout and clears
 * them on unbind. ButterKnife.bind in onCreateView creates this binding and returns it as the
 * fragment's mUnbinder.
 */
package com.elrelio.phoenix.android.modules.search.multisearch.profiles;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.widget.ElrelioErrorView;

public class ProfilesSearchFragment_ViewBinding implements Unbinder {
  public ProfilesSearchFragment target;

  @UiThread
  public ProfilesSearchFragment_ViewBinding(ProfilesSearchFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view has another type, so the layout must
    // contain all five.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", NestedScrollView.class);
    target.mNoResultView = Utils.findRequiredView(source, R.id.no_result, "field 'mNoResultView'");
    target.mLoadingLayout = Utils.findRequiredView(source, R.id.loading_layout, "field 'mLoadingLayout'");
    target.mConnectionError = Utils.findRequiredViewAsType(source, R.id.connection_error, "field 'mConnectionError'", ElrelioErrorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfilesSearchFragment target = this.target;
    // unbind may run only once; a second call throws because the target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mScrollView = null;
    target.mNoResultView = null;
    target.mLoadingLayout = null;
    target.mConnectionError = null;
  }
}
