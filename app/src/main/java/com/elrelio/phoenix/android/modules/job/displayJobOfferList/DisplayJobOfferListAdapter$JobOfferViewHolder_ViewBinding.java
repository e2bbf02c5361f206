package com.elrelio.phoenix.android.modules.job.displayJobOfferList;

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

/**
 * Binding for the view holder: each field is looked up by id in the row view and checked against
 * its expected view type.
 */
public class DisplayJobOfferListAdapter$JobOfferViewHolder_ViewBinding implements Unbinder {
  public DisplayJobOfferListAdapter.JobOfferViewHolder target;

  @UiThread
  public DisplayJobOfferListAdapter$JobOfferViewHolder_ViewBinding(
      DisplayJobOfferListAdapter.JobOfferViewHolder target, View source) {
    this.target = target;

    // A required lookup fails at bind time if the id is missing from the inflated layout or has
    // another type, so layout and field declarations must stay in step.
    target.mJobImage = Utils.findRequiredViewAsType(source, R.id.job_offer_image, "field 'mJobImage'", SimpleDraweeView.class);
    target.mJobBookmark = Utils.findRequiredViewAsType(source, R.id.job_offer_bookmark_button, "field 'mJobBookmark'", ImageButton.class);
    target.mJobTitle = Utils.findRequiredViewAsType(source, R.id.job_offer_title, "field 'mJobTitle'", TextView.class);
    target.mJobCompany = Utils.findRequiredViewAsType(source, R.id.job_offer_company, "field 'mJobCompany'", TextView.class);
    target.mJobRatingBar = Utils.findRequiredViewAsType(source, R.id.job_offer_rating, "field 'mJobRatingBar'", MaterialRatingBar.class);
    target.mJobLocation = Utils.findRequiredViewAsType(source, R.id.job_offer_location, "field 'mJobLocation'", TextView.class);
    // The separator is only looked up as a plain View, so any view type with this id is accepted.
    target.mLocationSeparator = Utils.findRequiredView(source, R.id.flex_separator, "field 'mLocationSeparator'");
    target.mJobFreshness = Utils.findRequiredViewAsType(source, R.id.job_offer_freshness, "field 'mJobFreshness'", TextView.class);
    target.mRecommendationLayout = Utils.findRequiredViewAsType(source, R.id.job_offer_recommendations, "field 'mRecommendationLayout'", LinearLayout.class);
    target.mRecommendation1 = Utils.findRequiredViewAsType(source, R.id.job_offer_rec_1, "field 'mRecommendation1'", SimpleDraweeView.class);
    target.mRecommendation2 = Utils.findRequiredViewAsType(source, R.id.job_offer_rec_2, "field 'mRecommendation2'", SimpleDraweeView.class);
    target.mRecommendation3 = Utils.findRequiredViewAsType(source, R.id.job_offer_rec_3, "field 'mRecommendation3'", SimpleDraweeView.class);
    target.mRecommendation4 = Utils.findRequiredViewAsType(source, R.id.job_offer_rec_4, "field 'mRecommendation4'", SimpleDraweeView.class);
    target.mJobOfferRec = Utils.findRequiredViewAsType(source, R.id.job_offer_rec_more, "field 'mJobOfferRec'", TextView.class);
  }

  /**
   * Unbind may run only once; a second call throws because the target was already cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    DisplayJobOfferListAdapter.JobOfferViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so a failure midway still marks this binding as
    // used.
    this.target = null;

    target.mJobImage = null;
    target.mJobBookmark = null;
    target.mJobTitle = null;
    target.mJobCompany = null;
    target.mJobRatingBar = null;
    target.mJobLocation = null;
    target.mLocationSeparator = null;
    target.mJobFreshness = null;
    target.mRecommendationLayout = null;
    target.mRecommendation1 = null;
    target.mRecommendation2 = null;
    target.mRecommendation3 = null;
    target.mRecommendation4 = null;
    target.mJobOfferRec = null;
  }
}
