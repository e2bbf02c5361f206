/*
 * Connects GlobalSearchActivity's views to its fields and its back button to onBackClicked, the
 * binding ButterKnife.bind uses for this activity. The constructor looks up every required view
 * under a root and fails if one is missing or of the wrong type; unbind clears those fields and
 * the click listener. The back button view is kept in view7f090277 only so unbind can detach its
 * listener.
 */
package com.elrelio.phoenix.android.modules.search.globalSearch;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrelio.phoenix.android.R;

public class GlobalSearchActivity_ViewBinding implements Unbinder {
  public GlobalSearchActivity target;

  public View view7f090277;

  @UiThread
  public GlobalSearchActivity_ViewBinding(GlobalSearchActivity target) {
    // With only the activity given, the window's decor view is the root searched for views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GlobalSearchActivity_ViewBinding(final GlobalSearchActivity target, View source) {
    this.target = target;

    View view;
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.global_search, "field 'mSearchView'", SearchView.class);
    target.mPlaceHolder = Utils.findRequiredViewAsType(source, R.id.search_suggestion_placeholder, "field 'mPlaceHolder'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.search_suggestion_rv, "field 'mRecyclerView'", RecyclerView.class);
    target.mRecentSearch = Utils.findRequiredViewAsType(source, R.id.search_recent, "field 'mRecentSearch'", TextView.class);
    view = Utils.findRequiredView(source, R.id.global_search_back, "method 'onBackClicked'");
    view7f090277 = view;
    // ButterKnife's debouncing listener filters rapid repeated clicks before calling
    // onBackClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBackClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GlobalSearchActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchView = null;
    target.mPlaceHolder = null;
    target.mRecyclerView = null;
    target.mRecentSearch = null;

    view7f090277.setOnClickListener(null);
    view7f090277 = null;
  }
}
