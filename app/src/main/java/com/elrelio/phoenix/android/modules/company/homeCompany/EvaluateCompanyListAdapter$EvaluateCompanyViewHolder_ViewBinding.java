/*
 * Binds the five views of an EvaluateCompanyViewHolder row by looking each id up in the row view
 * and checking its widget type, then storing it in the holder's matching field. The constructor
 * fills the fields, and unbind() clears them. unbind() works only once, because it nulls the
 * stored target and any second call throws IllegalStateException.
 */
package com.elrelio.phoenix.android.modules.company.homeCompany;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elrelio.phoenix.android.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class EvaluateCompanyListAdapter$EvaluateCompanyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here; it is set to null by unbind(), and that null marks the
   * bindings as cleared.
   */
  public EvaluateCompanyListAdapter.EvaluateCompanyViewHolder target;

  @UiThread
  public EvaluateCompanyListAdapter$EvaluateCompanyViewHolder_ViewBinding(
      EvaluateCompanyListAdapter.EvaluateCompanyViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception if the id is missing from source or the view
    // has another class; the quoted field name appears in that error message.
    target.mLogo = Utils.findRequiredViewAsType(source, R.id.companies_evaluation_logo, "field 'mLogo'", SimpleDraweeView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.companies_evaluation_name, "field 'mName'", TextView.class);
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.companies_evaluation_rating, "field 'mRatingBar'", MaterialRatingBar.class);
    target.mNumberView = Utils.findRequiredViewAsType(source, R.id.companies_evaluation_number_review, "field 'mNumberView'", TextView.class);
    target.mGiveReview = Utils.findRequiredViewAsType(source, R.id.companies_evaluation_give_review, "field 'mGiveReview'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local before nulling the field, so the holder's views can still be
    // cleared after this object lets go of it.
    EvaluateCompanyListAdapter.EvaluateCompanyViewHolder target = this.target;
    // A second unbind() lands here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLogo = null;
    target.mName = null;
    target.mRatingBar = null;
    target.mNumberView = null;
    target.mGiveReview = null;
  }
}
