/*
 * ButterKnife binding for one row: the constructor assigns the row's image, title, company, rating
 * bar and date views to the holder's fields, and unbind nulls them once, throwing if the bindings
 * were already cleared.
 */
package com.elrelio.phoenix.android.modules.job.displayAppliedJobOfferList;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elrelio.phoenix.android.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class DisplayAppliedJobOfferListAdapter$JobOfferViewHolder_ViewBinding implements Unbinder {
  public DisplayAppliedJobOfferListAdapter.JobOfferViewHolder target;

  @UiThread
  public DisplayAppliedJobOfferListAdapter$JobOfferViewHolder_ViewBinding(DisplayAppliedJobOfferListAdapter.JobOfferViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is scoped to the row view passed in, so every holder gets its own views.
    target.mJobImage = Utils.findRequiredViewAsType(source, R.id.job_offer_image, "field 'mJobImage'", SimpleDraweeView.class);
    target.mJobTitle = Utils.findRequiredViewAsType(source, R.id.job_offer_title, "field 'mJobTitle'", TextView.class);
    target.mJobCompany = Utils.findRequiredViewAsType(source, R.id.job_offer_company, "field 'mJobCompany'", TextView.class);
    target.mJobRatingBar = Utils.findRequiredViewAsType(source, R.id.job_offer_rating, "field 'mJobRatingBar'", MaterialRatingBar.class);
    target.mApplyDate = Utils.findRequiredViewAsType(source, R.id.job_offer_apply_date, "field 'mApplyDate'", TextView.class);
  }

  @Override
  public void unbind() {
    DisplayAppliedJobOfferListAdapter.JobOfferViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mJobImage = null;
    target.mJobTitle = null;
    target.mJobCompany = null;
    target.mJobRatingBar = null;
    target.mApplyDate = null;
  }
}
