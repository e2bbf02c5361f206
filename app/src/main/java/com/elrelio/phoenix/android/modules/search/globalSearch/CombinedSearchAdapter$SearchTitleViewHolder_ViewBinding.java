/*
 * Butter Knife binding for the section title row holder: it assigns the row's single TextView to
 * the holder's mTitle, and unbind clears that field once.
 */
package com.elrelio.phoenix.android.modules.search.globalSearch;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CombinedSearchAdapter$SearchTitleViewHolder_ViewBinding implements Unbinder {
  public CombinedSearchAdapter.SearchTitleViewHolder target;

  @UiThread
  public CombinedSearchAdapter$SearchTitleViewHolder_ViewBinding(
      CombinedSearchAdapter.SearchTitleViewHolder target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CombinedSearchAdapter.SearchTitleViewHolder target = this.target;
    // A second unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
  }
}
