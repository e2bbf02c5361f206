/*
 * Saves and restores the presenter's mEducationBean and mHasBeenModified in a Bundle through the
 * Icepick helper. The helper's class-name key prefix keeps these entries apart from other classes'
 * saved state.
 */
package com.elrelio.phoenix.android.modules.education.createEditEducation;

import android.os.Bundle;

import com.elrelio.phoenix.android.domain.bean.EducationBean;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class CreateEditEducationPresenter$$Icepick<T extends CreateEditEducationPresenter> extends Injector.Object<T> {
  public static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  public static final Injector.Helper H = new Injector.Helper("com.elrelio.phoenix.android.modules.education.createEditEducation.CreateEditEducationPresenter$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // A null Bundle means nothing was saved, so the presenter keeps its constructor defaults.
    if (state == null) return;
    target.mEducationBean = H.getParcelable(state, "mEducationBean");
    target.mHasBeenModified = H.getBoolean(state, "mHasBeenModified");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    // Parent state is written first here and restored last in restore.
    super.save(target, state);
    H.putParcelable(state, "mEducationBean", target.mEducationBean);
    H.putBoolean(state, "mHasBeenModified", target.mHasBeenModified);
  }
}
