/*
 * Saves four presenter fields into an Android Bundle under fixed keys and reads them back. save
 * lets the parent injector write its state first, then adds these fields. restore reads these
 * fields first, then lets the parent restore its own.
 */
package com.elrelio.phoenix.android.modules.company.companyPage;

import android.os.Bundle;

import com.elrelio.phoenix.android.domain.bean.CompanyAboutBean;
import com.elrelio.phoenix.android.domain.bean.CompanyBean;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class CompanyPresenter$$Icepick<T extends CompanyPresenter> extends Injector.Object<T> {
  public static final Map<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();

  public static final Injector.Helper H = new Injector.Helper("com.elrelio.phoenix.android.modules.company.companyPage.CompanyPresenter$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // A null bundle means there is no saved state, so the target keeps its current field values
    // and the parent restore is skipped as well.
    if (state == null) return;
    target.mCompanyBean = (CompanyBean) H.getParcelable(state, "mCompanyBean");
    target.mCompanyAboutBean = (CompanyAboutBean) H.getParcelable(state, "mCompanyAboutBean");
    target.mReviewSort = H.getString(state, "mReviewSort");
    target.mCompanyUuid = H.getString(state, "mCompanyUuid");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putParcelable(state, "mCompanyBean", target.mCompanyBean);
    H.putParcelable(state, "mCompanyAboutBean", target.mCompanyAboutBean);
    H.putString(state, "mReviewSort", target.mReviewSort);
    H.putString(state, "mCompanyUuid", target.mCompanyUuid);
  }
}
