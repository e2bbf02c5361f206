/*
 * Saves and restores the fragment's two @State flags, mIsTheEnd and mIsErrorDisplayed, as booleans
 * in a Bundle keyed by their field names. save writes the superclass state before these flags.
 */
package com.elrelio.phoenix.android.modules.company.companyPage.fragments.newsfeed;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class NewsfeedFragment$$Icepick<T extends NewsfeedFragment> extends Injector.Object<T> {
  public static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  public static final Injector.Helper H = new Injector.Helper("com.elrelio.phoenix.android.modules.company.companyPage.fragments.newsfeed.NewsfeedFragment$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // A null Bundle means there is no saved state, so both fields keep their current values and
    // the superclass restore is skipped.
    if (state == null) return;
    target.mIsTheEnd = (boolean)H.getBoolean(state, "mIsTheEnd");
    target.mIsErrorDisplayed = (boolean)H.getBoolean(state, "mIsErrorDisplayed");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putBoolean(state, "mIsTheEnd", target.mIsTheEnd);
    H.putBoolean(state, "mIsErrorDisplayed", target.mIsErrorDisplayed);
  }

}
