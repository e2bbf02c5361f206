/*
 * Copies three pieces of ProfileActivity's loading state, two flags and an error code, into a
 * Bundle when state is saved and back onto the activity when it is restored, so they survive the
 * activity being recreated. Both directions use the same keys, so renaming a key in one method
 * means renaming it in the other.
 */
package com.elrelio.phoenix.android.modules.profile;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class ProfileActivity$$Icepick<T extends ProfileActivity> extends Injector.Object<T> {
  /**
   * Holds custom bundlers for field types that need one; nothing here adds any, because all three
   * fields go through the helper's primitive getters and putters.
   */
  public static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  public static final Injector.Helper H = new Injector.Helper("com.elrelio.phoenix.android.modules.profile.ProfileActivity$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // A null bundle means there is no saved state, as on a first launch, so the fields keep
    // whatever values they already had.
    if (state == null) return;
    target.mResumeRetrieved = H.getBoolean(state, "mResumeRetrieved");
    target.mProfileRetrieved = H.getBoolean(state, "mProfileRetrieved");
    target.mProfileError = H.getInt(state, "mProfileError");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putBoolean(state, "mResumeRetrieved", target.mResumeRetrieved);
    H.putBoolean(state, "mProfileRetrieved", target.mProfileRetrieved);
    H.putInt(state, "mProfileError", target.mProfileError);
  }
}
