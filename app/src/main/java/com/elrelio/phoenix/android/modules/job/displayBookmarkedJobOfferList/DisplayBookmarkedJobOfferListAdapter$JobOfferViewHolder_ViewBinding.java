/*
 * Fills the public view fields of a JobOfferViewHolder from one inflated job offer row, and clears
 * them again on unbind. The constructor takes the row view as its search root and runs one
 * required lookup per field. Together these cover every view the adapter writes while binding a
 * row. There are no listeners, so unbind only has to null the fields. The lookups throw when an id
 * is missing from the row or has an unexpected class, which ties the row layout to these fields. A
 * layout change must therefore keep every id and type.
 */
package com.elrelio.phoenix.android.modules.job.displayBookmarkedJobOfferList;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elrelio.phoenix.android.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class DisplayBookmarkedJobOfferListAdapter$JobOfferViewHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind, which treats null as already unbound.
   */
  public DisplayBookmarkedJobOfferListAdapter.JobOfferViewHolder target;

  /**
   * Has no single-argument form: a holder has no window, so the caller must pass the row view.
   */
  @UiThread
  public DisplayBookmarkedJobOfferListAdapter$JobOfferViewHolder_ViewBinding(
    DisplayBookmarkedJobOfferListAdapter.JobOfferViewHolder target, View source) {
    this.target = target;

    // Throws IllegalStateException naming the field if the id is missing from the row or the view
    // has a different class; every later lookup follows the same rule.
    target.mJobImage = Utils.findRequiredViewAsType(source,
      R.id.job_offer_image, "field 'mJobImage'", SimpleDraweeView.class);
    target.mJobBookmark = Utils.findRequiredViewAsType(source,
      R.id.job_offer_bookmark_button, "field 'mJobBookmark'",
      ImageButton.class);
    target.mJobTitle = Utils.findRequiredViewAsType(source,
      R.id.job_offer_title, "field 'mJobTitle'", TextView.class);
    target.mJobCompany = Utils.findRequiredViewAsType(source,
      R.id.job_offer_company, "field 'mJobCompany'", TextView.class);
    target.mJobRatingBar = Utils.findRequiredViewAsType(source,
      R.id.job_offer_rating, "field 'mJobRatingBar'",
      MaterialRatingBar.class);
    // A plain View lookup with no type check, since the separator is only shown or hidden.
    target.mFlexSeparator = Utils.findRequiredView(source,
      R.id.flex_separator, "field 'mFlexSeparator'");
    target.mJobLocation = Utils.findRequiredViewAsType(source,
      R.id.job_offer_location, "field 'mJobLocation'", TextView.class);
    target.mJobFreshness = Utils.findRequiredViewAsType(source,
      R.id.job_offer_freshness, "field 'mJobFreshness'", TextView.class);
    target.mRecommendationLayout = Utils.findRequiredViewAsType(source,
      R.id.job_offer_recommendations, "field 'mRecommendationLayout'",
      LinearLayout.class);
    // The four avatar slots are bound separately, because the adapter shows or hides each one on
    // its own.
    target.mRecommendation1 = Utils.findRequiredViewAsType(source,
      R.id.job_offer_rec_1, "field 'mRecommendation1'",
      SimpleDraweeView.class);
    target.mRecommendation2 = Utils.findRequiredViewAsType(source,
      R.id.job_offer_rec_2, "field 'mRecommendation2'",
      SimpleDraweeView.class);
    target.mRecommendation3 = Utils.findRequiredViewAsType(source,
      R.id.job_offer_rec_3, "field 'mRecommendation3'",
      SimpleDraweeView.class);
    target.mRecommendation4 = Utils.findRequiredViewAsType(source,
      R.id.job_offer_rec_4, "field 'mRecommendation4'",
      SimpleDraweeView.class);
    target.mJobOfferRec = Utils.findRequiredViewAsType(source,
      R.id.job_offer_rec_more, "field 'mJobOfferRec'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DisplayBookmarkedJobOfferListAdapter.JobOfferViewHolder target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the holder from keeping the row's views reachable after unbind.
    target.mJobImage = null;
    target.mJobBookmark = null;
    target.mJobTitle = null;
    target.mJobCompany = null;
    target.mJobRatingBar = null;
    target.mFlexSeparator = null;
    target.mJobLocation = null;
    target.mJobFreshness = null;
    target.mRecommendationLayout = null;
    target.mRecommendation1 = null;
    target.mRecommendation2 = null;
    target.mRecommendation3 = null;
    target.mRecommendation4 = null;
    target.mJobOfferRec = null;
  }
}
