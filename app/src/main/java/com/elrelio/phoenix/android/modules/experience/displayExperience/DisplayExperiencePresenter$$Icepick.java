/*
 * Saves and restores the presenter's mModified flag in a Bundle, so the modified result survives
 * state recreation. Keys are prefixed by the helper H.
 */
package com.elrelio.phoenix.android.modules.experience.displayExperience;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class DisplayExperiencePresenter$$Icepick<T extends DisplayExperiencePresenter> extends Injector.Object<T> {
  public static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  public static final Injector.Helper H = new Injector.Helper("com.elrelio.phoenix.android.modules.experience.displayExperience.DisplayExperiencePresenter$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // A null bundle means nothing was saved, so the field keeps its current value and the parent
    // restore is skipped as well.
    if (state == null) return;
    target.mModified = H.getBoolean(state, "mModified");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putBoolean(state, "mModified", target.mModified);
  }
}
