/*
 * Binds a subsidiary row's logo and name views into a SubsidiaryAdapter.SubsidiaryHolder when the
 * holder is created. On unbind it clears both fields and the reference to the holder.
 */
package com.elrelio.phoenix.android.modules.company.companyPage.fragments.about;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elrelio.phoenix.android.R;

public class SubsidiaryAdapter$SubsidiaryHolder_ViewBinding implements Unbinder {
  public SubsidiaryAdapter.SubsidiaryHolder target;

  @UiThread
  public SubsidiaryAdapter$SubsidiaryHolder_ViewBinding(SubsidiaryAdapter.SubsidiaryHolder target, View source) {
    this.target = target;

    // Both ids are looked up inside the row view passed as source, so they resolve to that row's
    // own views.
    target.mCompanyLogo = Utils.findRequiredViewAsType(source, R.id.company_subsidiary_logo, "field 'mCompanyLogo'", SimpleDraweeView.class);
    target.mCompanyName = Utils.findRequiredViewAsType(source, R.id.company_subsidiary_name, "field 'mCompanyName'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    SubsidiaryAdapter.SubsidiaryHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once target is null, any later unbind throws from the check above.
    this.target = null;

    target.mCompanyLogo = null;
    target.mCompanyName = null;
  }
}
