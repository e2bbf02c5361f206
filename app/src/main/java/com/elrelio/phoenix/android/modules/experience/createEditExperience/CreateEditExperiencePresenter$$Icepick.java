/*
 * Copies the presenter's experience bean and its modified flag into an Android Bundle and back,
 * with each value stored under its field name through the shared helper H. save writes the
 * superclass state first and then both fields. restore does nothing when the bundle is null;
 * otherwise it reads both fields back before it hands the bundle to the superclass.
 */
package com.elrelio.phoenix.android.modules.experience.createEditExperience;

import android.os.Bundle;

import com.elrelio.phoenix.android.domain.bean.ExperienceBean;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class CreateEditExperiencePresenter$$Icepick<T extends CreateEditExperiencePresenter> extends Injector.Object<T> {
  public static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  public static final Injector.Helper H = new Injector.Helper("com.elrelio.phoenix.android.modules.experience.createEditExperience.CreateEditExperiencePresenter$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    if (state == null) {
      return;
    }
    target.mExperienceBean = (ExperienceBean) H.getParcelable(state, "mExperienceBean");
    target.mHasBeenModified = H.getBoolean(state, "mHasBeenModified");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putParcelable(state, "mExperienceBean", target.mExperienceBean);
    H.putBoolean(state, "mHasBeenModified", target.mHasBeenModified);
  }
}
