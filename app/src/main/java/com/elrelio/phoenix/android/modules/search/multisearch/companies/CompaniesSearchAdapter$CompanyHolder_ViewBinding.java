/*
 * Connects a company search row holder to the views of its inflated row, then later detaches them.
 * The constructor looks up each of the five views by id and assigns it to the matching holder
 * field. Butter Knife's required lookups throw if an id is absent or the view has another type.
 * unbind() nulls the same fields and clears the target, so a second unbind throws.
 */
package com.elrelio.phoenix.android.modules.search.multisearch.companies;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elrelio.phoenix.android.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class CompaniesSearchAdapter$CompanyHolder_ViewBinding implements Unbinder {
  public CompaniesSearchAdapter.CompanyHolder target;

  public CompaniesSearchAdapter$CompanyHolder_ViewBinding(CompaniesSearchAdapter.CompanyHolder target,
      View source) {
    this.target = target;

    // The quoted field name only feeds the exception message when a lookup fails; it has no effect
    // on binding.
    target.mCompanyImage = Utils.findRequiredViewAsType(source, R.id.company_image, "field 'mCompanyImage'", SimpleDraweeView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'mName'", TextView.class);
    target.mLocation = Utils.findRequiredViewAsType(source, R.id.company_location, "field 'mLocation'", TextView.class);
    target.mFollowCompany = Utils.findRequiredViewAsType(source, R.id.follow_company, "field 'mFollowCompany'", Button.class);
    target.mRating = Utils.findRequiredViewAsType(source, R.id.job_offer_rating, "field 'mRating'", MaterialRatingBar.class);
  }

  @Override
  public void unbind() {
    CompaniesSearchAdapter.CompanyHolder target = this.target;
    // Clearing target first makes unbind single-use: any later call takes this branch.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCompanyImage = null;
    target.mName = null;
    target.mLocation = null;
    target.mFollowCompany = null;
    target.mRating = null;
  }
}
