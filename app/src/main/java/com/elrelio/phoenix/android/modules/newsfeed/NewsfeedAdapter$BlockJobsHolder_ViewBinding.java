/*
 * Binds a jobs-block holder to a title TextView and three job-offer slot views found in the item
 * view, then nulls all four on unbind. The slots are kept as plain Views with no type check, so
 * any view type in the layout is accepted for them.
 */
package com.elrelio.phoenix.android.modules.newsfeed;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrelio.phoenix.android.R;

public class NewsfeedAdapter$BlockJobsHolder_ViewBinding implements Unbinder {
  public NewsfeedAdapter.BlockJobsHolder target;

  public NewsfeedAdapter$BlockJobsHolder_ViewBinding(NewsfeedAdapter.BlockJobsHolder target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.job_title, "field 'mTitle'", TextView.class);
    // findRequiredView skips the cast that findRequiredViewAsType does, so these fields hold
    // whatever view sits at each id.
    target.mJobOffer0 = Utils.findRequiredView(source, R.id.job_offer_0, "field 'mJobOffer0'");
    target.mJobOffer1 = Utils.findRequiredView(source, R.id.job_offer_1, "field 'mJobOffer1'");
    target.mJobOffer2 = Utils.findRequiredView(source, R.id.job_offer_2, "field 'mJobOffer2'");
  }

  @Override
  public void unbind() {
    NewsfeedAdapter.BlockJobsHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mJobOffer0 = null;
    target.mJobOffer1 = null;
    target.mJobOffer2 = null;
  }
}
