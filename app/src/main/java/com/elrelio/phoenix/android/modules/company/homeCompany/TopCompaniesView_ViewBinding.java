/*
 * Copies the views of a top-companies layout into the fields of a TopCompaniesView, and later
 * clears them. The constructor looks up each id under the given source view, checks the view's
 * type and assigns it, so the target's fields are ready once it returns. unbind reverses this by
 * nulling every field the constructor set. The object holds the target between the two calls, and
 * unbind may run only once.
 */
package com.elrelio.phoenix.android.modules.company.homeCompany;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elrelio.phoenix.android.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class TopCompaniesView_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value here marks the bindings as
   * released.
   */
  public TopCompaniesView target;

  /**
   * There is no single-argument form, so the caller must pass the root view under which all thirty
   * ids are searched. Each lookup throws IllegalStateException naming the field if the id is
   * absent or the view has another type, so a layout that lacks any one of these ids fails here
   * and not at first use.
   */
  @UiThread
  public TopCompaniesView_ViewBinding(TopCompaniesView target, View source) {
    this.target = target;

    // Three image views for the top three companies, each paired with one of the labels bound just
    // below.
    target.mCompanyImageTop1 = Utils.findRequiredViewAsType(source, R.id.companies_top_1, "field 'mCompanyImageTop1'", SimpleDraweeView.class);
    target.mCompanyImageTop2 = Utils.findRequiredViewAsType(source, R.id.companies_top_2, "field 'mCompanyImageTop2'", SimpleDraweeView.class);
    target.mCompanyImageTop3 = Utils.findRequiredViewAsType(source, R.id.companies_top_3, "field 'mCompanyImageTop3'", SimpleDraweeView.class);
    target.mLabel1 = Utils.findRequiredViewAsType(source, R.id.companies_label_top_1, "field 'mLabel1'", TextView.class);
    target.mLabel2 = Utils.findRequiredViewAsType(source, R.id.companies_label_top_2, "field 'mLabel2'", TextView.class);
    target.mLabel3 = Utils.findRequiredViewAsType(source, R.id.companies_label_top_3, "field 'mLabel3'", TextView.class);
    // Name, rating bar, review count and review title of the featured company block.
    target.mCompaniesName = Utils.findRequiredViewAsType(source, R.id.companies_name, "field 'mCompaniesName'", TextView.class);
    target.mCompaniesRating = Utils.findRequiredViewAsType(source, R.id.companies_rating, "field 'mCompaniesRating'", MaterialRatingBar.class);
    target.mCompaniesNumberReview = Utils.findRequiredViewAsType(source, R.id.companies_number_review, "field 'mCompaniesNumberReview'", TextView.class);
    target.mCompaniesReviewTitle = Utils.findRequiredViewAsType(source, R.id.companies_review_title, "field 'mCompaniesReviewTitle'", TextView.class);
    // Author part of the shown review; the name and rating fields are taken from the ids
    // anonym_label and anonym_companies_rating.
    target.mUserAvatar = Utils.findRequiredViewAsType(source, R.id.user_avatar, "field 'mUserAvatar'", SimpleDraweeView.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.anonym_label, "field 'mUserName'", TextView.class);
    target.mUserRating = Utils.findRequiredViewAsType(source, R.id.anonym_companies_rating, "field 'mUserRating'", MaterialRatingBar.class);
    target.mReviewFreshness = Utils.findRequiredViewAsType(source, R.id.review_freshness, "field 'mReviewFreshness'", TextView.class);
    target.mUserInCompany = Utils.findRequiredViewAsType(source, R.id.user_in_companies, "field 'mUserInCompany'", TextView.class);
    target.mReviewLabel = Utils.findRequiredViewAsType(source, R.id.companies_review_description_label, "field 'mReviewLabel'", TextView.class);
    target.mDisplayCompany = Utils.findRequiredViewAsType(source, R.id.companies_display_company, "field 'mDisplayCompany'", TextView.class);
    target.mSeeMoreCompany = Utils.findRequiredViewAsType(source, R.id.companies_see_more_review, "field 'mSeeMoreCompany'", TextView.class);
    // Two containers, one holding a review and one for the case with no review.
    target.mReviewLayout = Utils.findRequiredViewAsType(source, R.id.companies_home_review_cl, "field 'mReviewLayout'", ConstraintLayout.class);
    target.mNoReviewLayout = Utils.findRequiredViewAsType(source, R.id.companies_no_review_cl, "field 'mNoReviewLayout'", ConstraintLayout.class);
    // One progress bar per star level from five down to one, each matched below by a text view for
    // that level's percentage.
    target.mProgressBar5Stars = Utils.findRequiredViewAsType(source, R.id.companies_rating_bar_5, "field 'mProgressBar5Stars'", ProgressBar.class);
    target.mProgressBar4Stars = Utils.findRequiredViewAsType(source, R.id.companies_rating_bar_4, "field 'mProgressBar4Stars'", ProgressBar.class);
    target.mProgressBar3Stars = Utils.findRequiredViewAsType(source, R.id.companies_rating_bar_3, "field 'mProgressBar3Stars'", ProgressBar.class);
    target.mProgressBar2Stars = Utils.findRequiredViewAsType(source, R.id.companies_rating_bar_2, "field 'mProgressBar2Stars'", ProgressBar.class);
    target.mProgressBar1Stars = Utils.findRequiredViewAsType(source, R.id.companies_rating_bar_1, "field 'mProgressBar1Stars'", ProgressBar.class);
    target.mPourcent5Stars = Utils.findRequiredViewAsType(source, R.id.companies_rating_bar_5_pourcent, "field 'mPourcent5Stars'", TextView.class);
    target.mPourcent4Stars = Utils.findRequiredViewAsType(source, R.id.companies_rating_bar_4_pourcent, "field 'mPourcent4Stars'", TextView.class);
    target.mPourcent3Stars = Utils.findRequiredViewAsType(source, R.id.companies_rating_bar_3_pourcent, "field 'mPourcent3Stars'", TextView.class);
    target.mPourcent2Stars = Utils.findRequiredViewAsType(source, R.id.companies_rating_bar_2_pourcent, "field 'mPourcent2Stars'", TextView.class);
    target.mPourcent1Stars = Utils.findRequiredViewAsType(source, R.id.companies_rating_bar_1_pourcent, "field 'mPourcent1Stars'", TextView.class);
  }

  /**
   * Call at most once per binding object; a second call finds target null and throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    TopCompaniesView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that any later unbind fails at the check above instead of nulling the
    // fields again.
    this.target = null;

    // Nulling every field lets the views be collected once the layout is gone; the target must not
    // use them again until a new binding is made.
    target.mCompanyImageTop1 = null;
    target.mCompanyImageTop2 = null;
    target.mCompanyImageTop3 = null;
    target.mLabel1 = null;
    target.mLabel2 = null;
    target.mLabel3 = null;
    target.mCompaniesName = null;
    target.mCompaniesRating = null;
    target.mCompaniesNumberReview = null;
    target.mCompaniesReviewTitle = null;
    target.mUserAvatar = null;
    target.mUserName = null;
    target.mUserRating = null;
    target.mReviewFreshness = null;
    target.mUserInCompany = null;
    target.mReviewLabel = null;
    target.mDisplayCompany = null;
    target.mSeeMoreCompany = null;
    target.mReviewLayout = null;
    target.mNoReviewLayout = null;
    target.mProgressBar5Stars = null;
    target.mProgressBar4Stars = null;
    target.mProgressBar3Stars = null;
    target.mProgressBar2Stars = null;
    target.mProgressBar1Stars = null;
    target.mPourcent5Stars = null;
    target.mPourcent4Stars = null;
    target.mPourcent3Stars = null;
    target.mPourcent2Stars = null;
    target.mPourcent1Stars = null;
  }
}
