/*
 * Binds the three views of a similar-company row (logo, name and employee count) from a source
 * View into a CompanySimilarView's fields, and unbind clears them again.
 */
package com.elrelio.phoenix.android.modules.company.companyPage.fragments.about;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elrelio.phoenix.android.R;

public class AboutFragment$CompanySimilarView_ViewBinding implements Unbinder {
  public AboutFragment.CompanySimilarView target;

  public AboutFragment$CompanySimilarView_ViewBinding(AboutFragment.CompanySimilarView target, View source) {
    this.target = target;

    // Each lookup by id must find a view of the stated type, or it fails with an exception naming
    // the quoted field, so the source layout has to contain all three ids.
    target.mCompanyLogo = Utils.findRequiredViewAsType(source, R.id.company_similar_logo, "field 'mCompanyLogo'", SimpleDraweeView.class);
    target.mCompanyName = Utils.findRequiredViewAsType(source, R.id.company_similar_name, "field 'mCompanyName'", TextView.class);
    target.mCompanyEmployees = Utils.findRequiredViewAsType(source, R.id.company_similar_employees, "field 'mCompanyEmployees'", TextView.class);
  }

  @Override
  public void unbind() {
    AboutFragment.CompanySimilarView target = this.target;
    // A second unbind throws, because the first one nulls target before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCompanyLogo = null;
    target.mCompanyName = null;
    target.mCompanyEmployees = null;
  }
}
