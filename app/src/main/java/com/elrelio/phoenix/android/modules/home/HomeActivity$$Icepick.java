/*
 * Saves and restores HomeActivity's selected page index through a Bundle under the key
 * mSelectedPage, so the shown page survives recreation; save writes the superclass entries before
 * its own.
 */
package com.elrelio.phoenix.android.modules.home;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class HomeActivity$$Icepick<T extends HomeActivity> extends Injector.Object<T> {
  public static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  public static final Injector.Helper H = new Injector.Helper("com.elrelio.phoenix.android.modules.home.HomeActivity$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // Without a bundle nothing is read and the field keeps its current value.
    if (state == null) {
      return;
    }
    target.mSelectedPage = H.getInt(state, "mSelectedPage");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putInt(state, "mSelectedPage", target.mSelectedPage);
  }
}
