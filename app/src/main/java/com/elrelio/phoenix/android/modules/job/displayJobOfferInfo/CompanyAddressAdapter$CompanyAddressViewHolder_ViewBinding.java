/*
 * Ties an address row's view holder to the TextView with id company_address under source, stored
 * in mCompanyAddress. unbind clears that field and the holder reference, and a second unbind
 * throws IllegalStateException.
 */
package com.elrelio.phoenix.android.modules.job.displayJobOfferInfo;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrelio.phoenix.android.R;

public class CompanyAddressAdapter$CompanyAddressViewHolder_ViewBinding implements Unbinder {
  public CompanyAddressAdapter.CompanyAddressViewHolder target;

  public CompanyAddressAdapter$CompanyAddressViewHolder_ViewBinding(
      CompanyAddressAdapter.CompanyAddressViewHolder target, View source) {
    this.target = target;

    // Throws IllegalStateException if item_company_address lacks this id or the view is not a
    // TextView.
    target.mCompanyAddress = Utils.findRequiredViewAsType(source, R.id.company_address, "field 'mCompanyAddress'", TextView.class);
  }

  @Override
  public void unbind() {
    CompanyAddressAdapter.CompanyAddressViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCompanyAddress = null;
  }
}
