/*
 * Connects a JobsSearchAdapter.JobHolder to the views of one inflated job row and later
 * disconnects them. The constructor looks up each of the fifteen views by its resource id in the
 * given root view and writes it into the matching public field of the holder, so the holder's
 * fields are usable only after it runs. unbind then sets every one of those fields back to null
 * and drops its own reference to the holder.
 */
package com.elrelio.phoenix.android.modules.search.multisearch.jobs;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elrelio.phoenix.android.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

@UiThread
public class JobsSearchAdapter$JobHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; it becomes null once unbind has run, which is how a second unbind is
   * detected.
   */
  public JobsSearchAdapter.JobHolder target;

  @UiThread
  public JobsSearchAdapter$JobHolder_ViewBinding(JobsSearchAdapter.JobHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing from source or the view is not of
    // the expected class, so the row layout must keep every one of these ids with these widget
    // types.
    target.mItemView = Utils.findRequiredViewAsType(source, R.id.item_view, "field 'mItemView'", ConstraintLayout.class);
    target.mJobImage = Utils.findRequiredViewAsType(source, R.id.job_offer_image, "field 'mJobImage'", SimpleDraweeView.class);
    target.mJobBookmark = Utils.findRequiredViewAsType(source, R.id.job_offer_bookmark_button, "field 'mJobBookmark'", ImageButton.class);
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.job_offer_rating, "field 'mRatingBar'", MaterialRatingBar.class);
    target.mJobTitle = Utils.findRequiredViewAsType(source, R.id.job_offer_title, "field 'mJobTitle'", TextView.class);
    target.mJobCompany = Utils.findRequiredViewAsType(source, R.id.job_offer_company, "field 'mJobCompany'", TextView.class);
    target.mJobLocation = Utils.findRequiredViewAsType(source, R.id.job_offer_location, "field 'mJobLocation'", TextView.class);
    target.mJobFreshness = Utils.findRequiredViewAsType(source, R.id.job_offer_freshness, "field 'mJobFreshness'", TextView.class);
    target.mJobVisited = Utils.findRequiredViewAsType(source, R.id.job_offer_already_seen, "field 'mJobVisited'", TextView.class);
    target.mRecommendationLayout = Utils.findRequiredViewAsType(source, R.id.job_offer_recommendations, "field 'mRecommendationLayout'", LinearLayout.class);
    target.mRecommendation1 = Utils.findRequiredViewAsType(source, R.id.job_offer_rec_1, "field 'mRecommendation1'", SimpleDraweeView.class);
    target.mRecommendation2 = Utils.findRequiredViewAsType(source, R.id.job_offer_rec_2, "field 'mRecommendation2'", SimpleDraweeView.class);
    target.mRecommendation3 = Utils.findRequiredViewAsType(source, R.id.job_offer_rec_3, "field 'mRecommendation3'", SimpleDraweeView.class);
    target.mRecommendation4 = Utils.findRequiredViewAsType(source, R.id.job_offer_rec_4, "field 'mRecommendation4'", SimpleDraweeView.class);
    target.mJobOfferRec = Utils.findRequiredViewAsType(source, R.id.job_offer_rec_more, "field 'mJobOfferRec'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JobsSearchAdapter.JobHolder target = this.target;
    // Calling unbind a second time fails loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the row's views be released even while the holder object is still
    // referenced.
    target.mItemView = null;
    target.mJobImage = null;
    target.mJobBookmark = null;
    target.mRatingBar = null;
    target.mJobTitle = null;
    target.mJobCompany = null;
    target.mJobLocation = null;
    target.mJobFreshness = null;
    target.mJobVisited = null;
    target.mRecommendationLayout = null;
    target.mRecommendation1 = null;
    target.mRecommendation2 = null;
    target.mRecommendation3 = null;
    target.mRecommendation4 = null;
    target.mJobOfferRec = null;
  }
}
