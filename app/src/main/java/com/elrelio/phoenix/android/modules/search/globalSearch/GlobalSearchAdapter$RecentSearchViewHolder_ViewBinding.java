/*
 * Binds the recent-search row's text view to the view holder's mRecentSearch field and clears it
 * on unbind. The lookup fails if the view is missing, and a second unbind throws because target is
 * nulled the first time.
 */
package com.elrelio.phoenix.android.modules.search.globalSearch;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrelio.phoenix.android.R;

public class GlobalSearchAdapter$RecentSearchViewHolder_ViewBinding implements Unbinder {
  public GlobalSearchAdapter.RecentSearchViewHolder target;

  @UiThread
  public GlobalSearchAdapter$RecentSearchViewHolder_ViewBinding(
      GlobalSearchAdapter.RecentSearchViewHolder target, View source) {
    this.target = target;

    target.mRecentSearch = Utils.findRequiredViewAsType(source, R.id.recent_search, "field 'mRecentSearch'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GlobalSearchAdapter.RecentSearchViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecentSearch = null;
  }
}
