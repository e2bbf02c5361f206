/*
 * Keeps the fragment's mIsErrorDisplayed flag across Android state saving via Icepick: save has
 * the parent write its entries, then stores the flag under "mIsErrorDisplayed"; restore reads that
 * key back, then hands the Bundle to the parent.
 */
package com.elrelio.phoenix.android.modules.company.companyPage.fragments.about;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class AboutFragment$$Icepick<T extends AboutFragment> extends Injector.Object<T> {
  public static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  public static final Injector.Helper H
      = new Injector.Helper("com.elrelio.phoenix.android.modules.company.companyPage.fragments.about.AboutFragment$$Icepick.",
      BUNDLERS);

  @Override
  public void restore(T target, Bundle state) {
    // A null Bundle returns at once, so neither the flag nor any parent state is restored.
    if (state == null) {
      return;
    }
    target.mIsErrorDisplayed = H.getBoolean(state, "mIsErrorDisplayed");
    super.restore(target, state);
  }

  @Override
  public void save(T target, Bundle state) {
    super.save(target, state);
    H.putBoolean(state, "mIsErrorDisplayed", target.mIsErrorDisplayed);
  }
}
