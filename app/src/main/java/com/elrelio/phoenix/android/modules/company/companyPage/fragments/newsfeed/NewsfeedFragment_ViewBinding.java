/*
 * Finds the fragment's four views by id in the inflated layout and assigns them to its fields.
 * ButterKnife.bind in onCreateView returns an Unbinder for this binding. findRequiredView and
 * findRequiredViewAsType throw if a view is missing or has the wrong type.
 */
package com.elrelio.phoenix.android.modules.company.companyPage.fragments.newsfeed;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.widget.ElrelioErrorView;

public class NewsfeedFragment_ViewBinding implements Unbinder {
  public NewsfeedFragment target;

  @UiThread
  public NewsfeedFragment_ViewBinding(NewsfeedFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    target.mMainView = Utils.findRequiredView(source, R.id.main_layout, "field 'mMainView'");
    target.mErrorFallback = Utils.findRequiredViewAsType(source, R.id.error_fallback, "field 'mErrorFallback'", ElrelioErrorView.class);
    target.mErrorScroll = Utils.findRequiredViewAsType(source, R.id.error_scroll, "field 'mErrorScroll'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsfeedFragment target = this.target;
    // Unbinding works once only. The target is cleared at the start, so a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The view fields are set to null so the fragment no longer holds references to the destroyed
    // view hierarchy.
    target.mRecyclerView = null;
    target.mMainView = null;
    target.mErrorFallback = null;
    target.mErrorScroll = null;
  }
}
