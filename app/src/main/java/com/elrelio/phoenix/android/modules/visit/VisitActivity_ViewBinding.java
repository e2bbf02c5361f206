/*
 * Connects the visit activity's fields and click handlers to views in its layout through
 * ButterKnife. The constructor looks up each required view, stores it in the activity's public
 * fields and registers debouncing click listeners on the back and add-visits views. unbind
 * reverses this: it nulls those fields, removes the two listeners and refuses a second call.
 */
package com.elrelio.phoenix.android.modules.visit;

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

public class VisitActivity_ViewBinding implements Unbinder {
  public VisitActivity target;

  public View visitBackView;

  public View addVisitsView;

  public VisitActivity_ViewBinding(VisitActivity target) {
    // The window's decor view is used as the lookup root so any view in the content layout is
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public VisitActivity_ViewBinding(final VisitActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or wrong view type throws an exception naming the field, so the layout must
    // contain each of these ids.
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    target.mVisitTitle = Utils.findRequiredViewAsType(source, R.id.visit_title, "field 'mVisitTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    target.mFallbackGroup = Utils.findRequiredViewAsType(source, R.id.fallback_group, "field 'mFallbackGroup'", Group.class);
    target.mLoadingGroup = Utils.findRequiredViewAsType(source, R.id.loading_group, "field 'mLoadingGroup'", Group.class);
    target.mNonPremiumFallbackGroup = Utils.findRequiredViewAsType(source, R.id.fallback_non_premium_group, "field 'mNonPremiumFallbackGroup'", Group.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view_layout, "field 'mScrollView'", NestedScrollView.class);
    target.mErrorFallback = Utils.findRequiredViewAsType(source, R.id.elrelio_error, "field 'mErrorFallback'", ElrelioErrorView.class);
    target.mSeparator = Utils.findRequiredView(source, R.id.recycler_view_separator_top, "field 'mSeparator'");
    view = Utils.findRequiredView(source, R.id.visit_back, "method 'goToProfile'");
    visitBackView = view;
    // The debouncing listener drops rapid repeat clicks before calling the activity method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goToProfile();
      }
    });
    view = Utils.findRequiredView(source, R.id.visits_fallback_add_visits, "method 'goToEditProfile'");
    addVisitsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goToEditProfile();
      }
    });
  }

  @Override
  public void unbind() {
    VisitActivity target = this.target;
    // A second unbind throws because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefresh = null;
    target.mVisitTitle = null;
    target.mRecyclerView = null;
    target.mFallbackGroup = null;
    target.mLoadingGroup = null;
    target.mNonPremiumFallbackGroup = null;
    target.mScrollView = null;
    target.mErrorFallback = null;
    target.mSeparator = null;

    // Clearing the listeners drops the anonymous listeners, which capture the activity, from the
    // views.
    visitBackView.setOnClickListener(null);
    visitBackView = null;
    addVisitsView.setOnClickListener(null);
    addVisitsView = null;
  }
}
