/*
 * ButterKnife binding that fills ManyContactsFragment's view fields from an inflated layout and
 * clears them again. The constructor looks up five views by ID in the given root and assigns them
 * to the fragment. unbind nulls those same fields and may be called only once per binding.
 */
package com.elrelio.phoenix.android.modules.contact.manyContactsFragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.widget.ElrelioErrorView;

public class ManyContactsFragment_ViewBinding implements Unbinder {
  public ManyContactsFragment target;

  @UiThread
  public ManyContactsFragment_ViewBinding(ManyContactsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field, given in the description
    // string, if the ID is missing or the view has another type.
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.many_contact_refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    // mMainLayout is bound as a plain View, so no type check is made.
    target.mMainLayout = Utils.findRequiredView(source, R.id.main_layout, "field 'mMainLayout'");
    target.mErrorFallback = Utils.findRequiredViewAsType(source, R.id.error_fallback, "field 'mErrorFallback'", ElrelioErrorView.class);
    target.mLoadingGroup = Utils.findRequiredViewAsType(source, R.id.loading_group, "field 'mLoadingGroup'", Group.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManyContactsFragment target = this.target;
    // A second unbind throws here, because the first one sets target to null before clearing the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
    target.mRefreshLayout = null;
    target.mMainLayout = null;
    target.mErrorFallback = null;
    target.mLoadingGroup = null;
  }
}
