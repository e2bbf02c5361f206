/*
 * Fills a category row holder's label, score and score-total text views from the row layout, and
 * clears them again on unbind. Each lookup throws if its id is absent or is not a TextView, so the
 * item layout must contain all three.
 */
package com.elrelio.phoenix.android.modules.company.companyPage.fragments.reviews;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrelio.phoenix.android.R;

public class ReviewsCategoryAdapter$CategoryViewHolder_ViewBinding implements Unbinder {
  public ReviewsCategoryAdapter.CategoryViewHolder target;

  public ReviewsCategoryAdapter$CategoryViewHolder_ViewBinding(
      ReviewsCategoryAdapter.CategoryViewHolder target, View source) {
    this.target = target;

    target.mLabel = Utils.findRequiredViewAsType(source, R.id.company_category_label, "field 'mLabel'", TextView.class);
    target.mScore = Utils.findRequiredViewAsType(source, R.id.company_category_score, "field 'mScore'", TextView.class);
    target.mScoreTotal = Utils.findRequiredViewAsType(source, R.id.company_category_score_total, "field 'mScoreTotal'", TextView.class);
  }

  @Override
  public void unbind() {
    ReviewsCategoryAdapter.CategoryViewHolder target = this.target;
    // Calling unbind twice fails here instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLabel = null;
    target.mScore = null;
    target.mScoreTotal = null;
  }
}
