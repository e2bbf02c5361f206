/*
 * Connects the address text view of a row to a CompanyAddressViewHolder. The constructor looks the
 * view up by id in the row and stores it on the holder. Unbind clears that field and the binding's
 * own target, so a second unbind throws.
 */
package com.elrelio.phoenix.android.modules.company.companyPage.fragments.about;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrelio.phoenix.android.R;

public class CompanyAddressAdapter$CompanyAddressViewHolder_ViewBinding implements Unbinder {
  public CompanyAddressAdapter.CompanyAddressViewHolder target;

  @UiThread
  public CompanyAddressAdapter$CompanyAddressViewHolder_ViewBinding(CompanyAddressAdapter.CompanyAddressViewHolder target, View source) {
    this.target = target;

    // The string names the field in the error that is raised when the row has no company_address
    // view.
    target.mCompanyAddress = Utils.findRequiredViewAsType(source, R.id.company_address, "field 'mCompanyAddress'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    CompanyAddressAdapter.CompanyAddressViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCompanyAddress = null;
  }
}
