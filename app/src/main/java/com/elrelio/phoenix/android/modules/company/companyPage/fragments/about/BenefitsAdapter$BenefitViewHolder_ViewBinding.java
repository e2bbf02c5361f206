/*
 * Binds a benefit row's holder to its layout: the constructor finds the views with ids tv and iv,
 * checks that they are a TextView and an ImageView, and stores them as mName and mImage. unbind
 * clears both fields and throws IllegalStateException if it is called a second time.
 */
package com.elrelio.phoenix.android.modules.company.companyPage.fragments.about;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrelio.phoenix.android.R;

public class BenefitsAdapter$BenefitViewHolder_ViewBinding implements Unbinder {
  public BenefitsAdapter.BenefitViewHolder target;

  public BenefitsAdapter$BenefitViewHolder_ViewBinding(BenefitsAdapter.BenefitViewHolder target,
      View source) {
    this.target = target;

    target.mName = Utils.findRequiredViewAsType(source, R.id.tv, "field 'mName'", TextView.class);
    target.mImage = Utils.findRequiredViewAsType(source, R.id.iv, "field 'mImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    BenefitsAdapter.BenefitViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
    target.mImage = null;
  }
}
