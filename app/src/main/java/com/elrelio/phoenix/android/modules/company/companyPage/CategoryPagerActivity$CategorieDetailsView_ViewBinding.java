/*
 * ButterKnife binding for one category details page: the constructor finds the category label,
 * score, score total, company caption and question list in the inflated page view and stores them
 * in the target, and unbind clears all five fields and the target reference.
 */
package com.elrelio.phoenix.android.modules.company.companyPage;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrelio.phoenix.android.R;

public class CategoryPagerActivity$CategorieDetailsView_ViewBinding implements Unbinder {
  public CategoryPagerActivity.CategorieDetailsView target;

  @UiThread
  public CategoryPagerActivity$CategorieDetailsView_ViewBinding(
      CategoryPagerActivity.CategorieDetailsView target, View source) {
    this.target = target;

    // Missing ids or wrong view types throw right away, naming the field.
    target.mLabel = Utils.findRequiredViewAsType(source, R.id.dialog_category_label, "field 'mLabel'", TextView.class);
    target.mScore = Utils.findRequiredViewAsType(source, R.id.dialog_category_score, "field 'mScore'", TextView.class);
    target.mScoreTotal = Utils.findRequiredViewAsType(source, R.id.dialog_category_score_total, "field 'mScoreTotal'", TextView.class);
    target.mCompanyNameCaption = Utils.findRequiredViewAsType(source, R.id.dialog_company_name_caption, "field 'mCompanyNameCaption'", TextView.class);
    target.mQuestionRecyclerView = Utils.findRequiredViewAsType(source, R.id.questions_rv, "field 'mQuestionRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryPagerActivity.CategorieDetailsView target = this.target;
    // Unbinding twice throws because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLabel = null;
    target.mScore = null;
    target.mScoreTotal = null;
    target.mCompanyNameCaption = null;
    target.mQuestionRecyclerView = null;
  }
}
