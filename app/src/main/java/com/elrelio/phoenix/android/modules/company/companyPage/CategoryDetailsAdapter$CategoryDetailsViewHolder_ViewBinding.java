/*
 * ButterKnife binding for a question row holder in the category details list: the constructor
 * looks up the label and the two progress bars in the row view and stores them in the holder, and
 * unbind nulls them again so the holder no longer references the views.
 */
package com.elrelio.phoenix.android.modules.company.companyPage;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrelio.phoenix.android.R;

public class CategoryDetailsAdapter$CategoryDetailsViewHolder_ViewBinding implements Unbinder {
  public CategoryDetailsAdapter.CategoryDetailsViewHolder target;

  @UiThread
  public CategoryDetailsAdapter$CategoryDetailsViewHolder_ViewBinding(
      CategoryDetailsAdapter.CategoryDetailsViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing from the row or
    // the view has another type.
    target.mLabel = Utils.findRequiredViewAsType(source, R.id.company_question_label, "field 'mLabel'", TextView.class);
    target.mScoreBar = Utils.findRequiredViewAsType(source, R.id.question_score_bar, "field 'mScoreBar'", ProgressBar.class);
    target.mSectorBar = Utils.findRequiredViewAsType(source, R.id.question_sector_bar, "field 'mSectorBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryDetailsAdapter.CategoryDetailsViewHolder target = this.target;
    // A second unbind finds target already null and throws, so unbind is valid once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLabel = null;
    target.mScoreBar = null;
    target.mSectorBar = null;
  }
}
