/*
 * Ties a benefit row's view holder to its label and icon views. ButterKnife.bind in
 * BenefitViewHolder's constructor reaches this class. The constructor looks up the TextView with
 * id tv and the ImageView with id iv under source and stores them in the holder. unbind clears
 * both fields and drops the holder reference.
 */
package com.elrelio.phoenix.android.modules.job.displayJobOfferInfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrelio.phoenix.android.R;

public class BenefitsAdapter$BenefitViewHolder_ViewBinding implements Unbinder {
  public BenefitsAdapter.BenefitViewHolder target;

  public BenefitsAdapter$BenefitViewHolder_ViewBinding(BenefitsAdapter.BenefitViewHolder target, View source) {
    this.target = target;

    // Throws IllegalStateException if item_benefit has no view with this id or the view has
    // another type.
    target.mName = Utils.findRequiredViewAsType(source, R.id.tv, "field 'mName'", TextView.class);
    target.mImage = Utils.findRequiredViewAsType(source, R.id.iv, "field 'mImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    BenefitsAdapter.BenefitViewHolder target = this.target;
    // A second unbind call fails here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
    target.mImage = null;
  }
}
