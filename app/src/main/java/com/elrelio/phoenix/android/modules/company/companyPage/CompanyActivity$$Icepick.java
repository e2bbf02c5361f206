/*
 * Keeps CompanyActivity's selected tab position across recreation through a Bundle. save lets the
 * parent injector write first and then stores the int; restore reads the int first and then hands
 * on to the parent.
 */
package com.elrelio.phoenix.android.modules.company.companyPage;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class CompanyActivity$$Icepick<T extends CompanyActivity> extends Injector.Object<T> {
  public static final Map<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();
  public static final Injector.Helper H = new Injector.Helper("com.elrelio.phoenix.android.modules.company.companyPage.CompanyActivity$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // With no saved bundle, restore returns at once and mLastSelectedTab keeps its current value.
    if (state == null) {
      return;
    }
    target.mLastSelectedTab = H.getInt(state, "mLastSelectedTab");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putInt(state, "mLastSelectedTab", target.mLastSelectedTab);
  }
}
