/*
 * Saves and restores ReviewsFragment's two @State flags, mIsTheEnd and mIsErrorDisplayed, in the
 * instance-state Bundle. save writes the superclass state first and then both booleans; restore
 * reads them back before delegating upward.
 */
package com.elrelio.phoenix.android.modules.company.companyPage.fragments.reviews;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class ReviewsFragment$$Icepick<T extends ReviewsFragment> extends Injector.Object<T> {
  public static final Map<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();

  public static final Injector.Helper H = new Injector.Helper("com.elrelio.phoenix.android.modules.company.companyPage.fragments.reviews.ReviewsFragment$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // With no saved Bundle, both flags keep their field initial values and the superclass restore
    // is skipped as well.
    if (state == null) {
      return;
    }
    target.mIsTheEnd = H.getBoolean(state, "mIsTheEnd");
    target.mIsErrorDisplayed = H.getBoolean(state, "mIsErrorDisplayed");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putBoolean(state, "mIsTheEnd", target.mIsTheEnd);
    H.putBoolean(state, "mIsErrorDisplayed", target.mIsErrorDisplayed);
  }
}
