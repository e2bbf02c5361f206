/*
 * ButterKnife binding for a category row holder: it fills the holder's label, score and
 * score-total text views from the row view, and unbind sets all three back to null, throwing if
 * called a second time.
 */
package com.elrelio.phoenix.android.modules.company.companyPage;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrelio.phoenix.android.R;

public class CategoryPagerActivity$CategoryViewHolder_ViewBinding implements Unbinder {
  public CategoryPagerActivity.CategoryViewHolder target;

  @UiThread
  public CategoryPagerActivity$CategoryViewHolder_ViewBinding(
      CategoryPagerActivity.CategoryViewHolder target, View source) {
    this.target = target;

    target.mLabel = Utils.findRequiredViewAsType(source, R.id.company_category_label, "field 'mLabel'", TextView.class);
    target.mScore = Utils.findRequiredViewAsType(source, R.id.company_category_score, "field 'mScore'", TextView.class);
    target.mScoreTotal = Utils.findRequiredViewAsType(source, R.id.company_category_score_total, "field 'mScoreTotal'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryPagerActivity.CategoryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLabel = null;
    target.mScore = null;
    target.mScoreTotal = null;
  }
}
