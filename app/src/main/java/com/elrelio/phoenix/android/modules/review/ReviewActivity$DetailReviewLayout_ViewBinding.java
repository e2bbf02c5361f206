/*
 * Looks up each view of the detailed-review section inside a given root view and stores it in the
 * matching public field of a ReviewActivity.DetailReviewLayout, then nulls those fields again on
 * unbind. The constructor does every lookup at once through ButterKnife's Utils, which throws when
 * a required id is missing or its view has another type, so a layout lacking any of these ids
 * fails at bind time rather than on first use. A binding can be unbound only once.
 */
package com.elrelio.phoenix.android.modules.review;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elrelio.phoenix.android.R;

public class ReviewActivity$DetailReviewLayout_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound flag: unbind sets it to null, and a null value means the bindings were
   * already cleared.
   */
  public ReviewActivity.DetailReviewLayout target;

  public ReviewActivity$DetailReviewLayout_ViewBinding(ReviewActivity.DetailReviewLayout target,
      View source) {
    this.target = target;

    target.mTrustCompany = Utils.findRequiredViewAsType(source, R.id.trust_company, "field 'mTrustCompany'", TextView.class);
    target.mRecommendCompany = Utils.findRequiredViewAsType(source, R.id.recommend_company, "field 'mRecommendCompany'", TextView.class);
    target.mPositiveReview = Utils.findRequiredViewAsType(source, R.id.positive_review, "field 'mPositiveReview'", TextView.class);
    target.mNegativeArrow = Utils.findRequiredViewAsType(source, R.id.negative_arrow, "field 'mNegativeArrow'", ImageView.class);
    target.mNegativeReview = Utils.findRequiredViewAsType(source, R.id.negative_review, "field 'mNegativeReview'", TextView.class);
    target.mAdviceTitle = Utils.findRequiredViewAsType(source, R.id.advice_title, "field 'mAdviceTitle'", TextView.class);
    target.mAdvice = Utils.findRequiredViewAsType(source, R.id.advice, "field 'mAdvice'", TextView.class);
    target.mReport = Utils.findRequiredViewAsType(source, R.id.report_review, "field 'mReport'", TextView.class);
    target.mResponseLayout = Utils.findRequiredViewAsType(source, R.id.company_response_cl, "field 'mResponseLayout'", ConstraintLayout.class);
    target.mCompanyLogo = Utils.findRequiredViewAsType(source, R.id.company_logo, "field 'mCompanyLogo'", SimpleDraweeView.class);
    target.mResponseTitle = Utils.findRequiredViewAsType(source, R.id.company_response_title, "field 'mResponseTitle'", TextView.class);
    target.mResponse = Utils.findRequiredViewAsType(source, R.id.company_response, "field 'mResponse'", TextView.class);
    // The plain findRequiredView is used with no type check because mAdviceLayout is declared as a
    // bare View.
    target.mAdviceLayout = Utils.findRequiredView(source, R.id.advice_cl, "field 'mAdviceLayout'");
  }

  @Override
  public void unbind() {
    ReviewActivity.DetailReviewLayout target = this.target;
    // A second unbind on the same binding throws here instead of clearing fields on an object it
    // no longer holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTrustCompany = null;
    target.mRecommendCompany = null;
    target.mPositiveReview = null;
    target.mNegativeArrow = null;
    target.mNegativeReview = null;
    target.mAdviceTitle = null;
    target.mAdvice = null;
    target.mReport = null;
    target.mResponseLayout = null;
    target.mCompanyLogo = null;
    target.mResponseTitle = null;
    target.mResponse = null;
    target.mAdviceLayout = null;
  }
}
