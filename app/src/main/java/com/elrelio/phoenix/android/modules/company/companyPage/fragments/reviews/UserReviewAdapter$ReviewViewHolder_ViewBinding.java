/*
 * Connects a UserReviewAdapter.ReviewViewHolder to the views of one review row. The constructor
 * finds each view by id inside source, checks it against the field's type and stores it on the
 * holder. ButterKnife.bind(this, itemView) in the holder's constructor creates this binding, so
 * every field is filled before onBindViewHolder uses the holder. Every lookup is required: a row
 * layout that lacks one of these ids, or holds a different view class under one, throws when the
 * holder is created. No listeners are attached, so unbind only nulls the fields, and it fails if
 * called a second time.
 */
package com.elrelio.phoenix.android.modules.company.companyPage.fragments.reviews;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elrelio.phoenix.android.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class UserReviewAdapter$ReviewViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is what marks the binding as already cleared.
   */
  public UserReviewAdapter.ReviewViewHolder target;

  public UserReviewAdapter$ReviewViewHolder_ViewBinding(UserReviewAdapter.ReviewViewHolder target,
      View source) {
    this.target = target;

    target.mTopReviewLayout = Utils.findRequiredViewAsType(source, R.id.top_review_ll, "field 'mTopReviewLayout'", LinearLayout.class);
    target.mReviewTitle = Utils.findRequiredViewAsType(source, R.id.review_title, "field 'mReviewTitle'", TextView.class);
    // The avatar is a SimpleDraweeView, which lets the adapter load it either from a URI or from
    // an image resource.
    target.mUserPicture = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'mUserPicture'", SimpleDraweeView.class);
    target.mUserFullname = Utils.findRequiredViewAsType(source, R.id.name, "field 'mUserFullname'", TextView.class);
    target.mUserInCompany = Utils.findRequiredViewAsType(source, R.id.user_in_company, "field 'mUserInCompany'", TextView.class);
    target.mCompanyRating = Utils.findRequiredViewAsType(source, R.id.company_rating, "field 'mCompanyRating'", MaterialRatingBar.class);
    target.mReviewFreshness = Utils.findRequiredViewAsType(source, R.id.review_freshness, "field 'mReviewFreshness'", TextView.class);
    // This field and mAdviceLayout are fetched as plain View, so the layout may use any view class
    // for them.
    target.mDetailedReview = Utils.findRequiredView(source, R.id.detail_review, "field 'mDetailedReview'");
    target.mTrustCompany = Utils.findRequiredViewAsType(source, R.id.trust_company, "field 'mTrustCompany'", TextView.class);
    target.mRecommendCompany = Utils.findRequiredViewAsType(source, R.id.recommend_company, "field 'mRecommendCompany'", TextView.class);
    target.mPositiveReview = Utils.findRequiredViewAsType(source, R.id.positive_review, "field 'mPositiveReview'", TextView.class);
    target.mNegativeArrow = Utils.findRequiredViewAsType(source, R.id.negative_arrow, "field 'mNegativeArrow'", ImageView.class);
    target.mNegativeReview = Utils.findRequiredViewAsType(source, R.id.negative_review, "field 'mNegativeReview'", TextView.class);
    target.mAdviceTitle = Utils.findRequiredViewAsType(source, R.id.advice_title, "field 'mAdviceTitle'", TextView.class);
    target.mAdvice = Utils.findRequiredViewAsType(source, R.id.advice, "field 'mAdvice'", TextView.class);
    target.mReport = Utils.findRequiredViewAsType(source, R.id.report_review, "field 'mReport'", TextView.class);
    // The type check means the company response container in the row layout must be a
    // ConstraintLayout, matching the holder's field.
    target.mResponseLayout = Utils.findRequiredViewAsType(source, R.id.company_response_cl, "field 'mResponseLayout'", ConstraintLayout.class);
    target.mCompanyLogo = Utils.findRequiredViewAsType(source, R.id.company_logo, "field 'mCompanyLogo'", SimpleDraweeView.class);
    target.mResponseTitle = Utils.findRequiredViewAsType(source, R.id.company_response_title, "field 'mResponseTitle'", TextView.class);
    target.mResponse = Utils.findRequiredViewAsType(source, R.id.company_response, "field 'mResponse'", TextView.class);
    target.mAdviceLayout = Utils.findRequiredView(source, R.id.advice_cl, "field 'mAdviceLayout'");
  }

  @Override
  public void unbind() {
    UserReviewAdapter.ReviewViewHolder target = this.target;
    // Throws on a second call, since the first call has already released the holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the holder's references are cleared; the views themselves stay in the row's view
    // hierarchy.
    target.mTopReviewLayout = null;
    target.mReviewTitle = null;
    target.mUserPicture = null;
    target.mUserFullname = null;
    target.mUserInCompany = null;
    target.mCompanyRating = null;
    target.mReviewFreshness = null;
    target.mDetailedReview = null;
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
