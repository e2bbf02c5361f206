/*
 * Icepick state saver for ProfilePresenter. save writes mIsMe, mUuid, mProfile and mResume into a
 * Bundle under keys that carry the helper's class-name prefix, and restore reads the same four
 * keys back into the target. Key names must match between the two methods. restore returns at once
 * on a null bundle and leaves the fields as they were.
 */
package com.elrelio.phoenix.android.modules.profile;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class ProfilePresenter$$Icepick<T extends com.elrelio.phoenix.android.modules.profile.ProfilePresenter> extends Injector.Object<T> {
  public static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  public static final Injector.Helper H = new Injector.Helper("com.elrelio.phoenix.android.modules.profile.ProfilePresenter$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    if (state == null) {
      return;
    }
    target.mIsMe = H.getBoolean(state, "mIsMe");
    target.mUuid = H.getString(state, "mUuid");
    target.mProfile = H.getParcelable(state, "mProfile");
    target.mResume = H.getParcelable(state, "mResume");
    // Parent state is restored after this class's fields, while save writes the parent's state
    // first.
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putBoolean(state, "mIsMe", target.mIsMe);
    H.putString(state, "mUuid", target.mUuid);
    H.putParcelable(state, "mProfile", target.mProfile);
    H.putParcelable(state, "mResume", target.mResume);
  }
}
