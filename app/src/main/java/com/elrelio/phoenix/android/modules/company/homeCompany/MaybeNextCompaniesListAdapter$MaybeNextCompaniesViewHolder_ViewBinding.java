/*
 * Binds the five views of a MaybeNextCompaniesViewHolder row: logo, name, rating bar, rating count
 * text and follow button. Each id is looked up in the row view, type-checked and stored on the
 * holder. unbind() nulls each field and the target. It can run only once; a repeat throws
 * IllegalStateException.
 */
package com.elrelio.phoenix.android.modules.company.homeCompany;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elrelio.phoenix.android.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class MaybeNextCompaniesListAdapter$MaybeNextCompaniesViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared to null by unbind(); later calls use that null to detect a repeated unbind.
   */
  public MaybeNextCompaniesListAdapter.MaybeNextCompaniesViewHolder target;

  @UiThread
  public MaybeNextCompaniesListAdapter$MaybeNextCompaniesViewHolder_ViewBinding(
      MaybeNextCompaniesListAdapter.MaybeNextCompaniesViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, with the quoted field name, if the id is absent or the view is not of
    // the requested class.
    target.mLogo = Utils.findRequiredViewAsType(source, R.id.companies_home_maybe_next_logo, "field 'mLogo'", SimpleDraweeView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.companies_home_maybe_next_name, "field 'mName'", TextView.class);
    // The rating view must be a MaterialRatingBar, because the adapter calls setRating on it.
    target.mRating = Utils.findRequiredViewAsType(source, R.id.companies_home_maybe_next_rating, "field 'mRating'", MaterialRatingBar.class);
    target.mRatingCount = Utils.findRequiredViewAsType(source, R.id.companies_home_maybe_next_rating_count, "field 'mRatingCount'", TextView.class);
    target.mFollow = Utils.findRequiredViewAsType(source, R.id.companies_home_maybe_next_follow, "field 'mFollow'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MaybeNextCompaniesListAdapter.MaybeNextCompaniesViewHolder target = this.target;
    // Guards against a second unbind() after target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLogo = null;
    target.mName = null;
    target.mRating = null;
    target.mRatingCount = null;
    target.mFollow = null;
  }
}
