/*
 * Ties a JobOfferNetworkLayout to four views under source: a SimpleDraweeView for the profile
 * picture, TextViews for the name and headline, and an ImageView for sending a message. The
 * constructor looks each view up by id and stores it in the layout's field. unbind clears all four
 * and the layout reference, after which a further unbind throws IllegalStateException.
 */
package com.elrelio.phoenix.android.modules.job.displayJobOfferInfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elrelio.phoenix.android.R;

public class DisplayJobOfferInfoActivity$JobOfferNetworkLayout_ViewBinding implements Unbinder {
  public DisplayJobOfferInfoActivity.JobOfferNetworkLayout target;

  public DisplayJobOfferInfoActivity$JobOfferNetworkLayout_ViewBinding(
      DisplayJobOfferInfoActivity.JobOfferNetworkLayout target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if its id is missing or the view has another type,
    // so the layout must contain all four views.
    target.mJobNetworkImage = Utils.findRequiredViewAsType(source, R.id.job_network_profile_picture, "field 'mJobNetworkImage'", SimpleDraweeView.class);
    target.mNetworkName = Utils.findRequiredViewAsType(source, R.id.job_network_name, "field 'mNetworkName'", TextView.class);
    target.mNetworkHeadline = Utils.findRequiredViewAsType(source, R.id.job_network_headline, "field 'mNetworkHeadline'", TextView.class);
    target.mSendMessage = Utils.findRequiredViewAsType(source, R.id.job_network_send_message, "field 'mSendMessage'", ImageView.class);
  }

  @Override
  public void unbind() {
    DisplayJobOfferInfoActivity.JobOfferNetworkLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mJobNetworkImage = null;
    target.mNetworkName = null;
    target.mNetworkHeadline = null;
    target.mSendMessage = null;
  }
}
