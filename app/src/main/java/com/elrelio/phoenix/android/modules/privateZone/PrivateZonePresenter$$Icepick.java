/*
 * Copies the presenter's six @State fields into a Bundle on save and back out on restore, each
 * under a key equal to the field name, through the shared helper H. This lets the loaded profile,
 * its option lists and the modified flag survive when the presenter is recreated.
 */
package com.elrelio.phoenix.android.modules.privateZone;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class PrivateZonePresenter$$Icepick<T extends com.elrelio.phoenix.android.modules.privateZone.PrivateZonePresenter> extends Injector.Object<T> {
  public static final Map<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();
  public static final Injector.Helper H = new Injector.Helper("com.elrelio.phoenix.android.modules.privateZone.PrivateZonePresenter$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // A null bundle means nothing was saved, so every field keeps its constructor value and
    // mHasBeenModified stays false.
    if (state == null) return;
    target.mPrivateZoneInformation = H.getParcelable(state,"mPrivateZoneInformation");
    target.mHasBeenModified = H.getBoolean(state,"mHasBeenModified");
    target.mEmails = H.getParcelableArrayList(state,"mEmails");
    target.mTypesOfContract = H.getParcelableArrayList(state,"mTypesOfContract");
    target.mPriorNoticeDurations = H.getStringArrayList(state,"mPriorNoticeDurations");
    target.mSalaryExpectations = H.getStringArrayList(state,"mSalaryExpectations");
    // The superclass restores last here, while save calls it first.
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putParcelable(state,"mPrivateZoneInformation", target.mPrivateZoneInformation);
    H.putBoolean(state,"mHasBeenModified", target.mHasBeenModified);
    H.putParcelableArrayList(state,"mEmails", target.mEmails);
    H.putParcelableArrayList(state,"mTypesOfContract", target.mTypesOfContract);
    H.putStringArrayList(state,"mPriorNoticeDurations", target.mPriorNoticeDurations);
    H.putStringArrayList(state,"mSalaryExpectations", target.mSalaryExpectations);
  }
}
