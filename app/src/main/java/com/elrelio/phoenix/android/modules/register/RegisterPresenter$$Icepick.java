/*
 * Saves RegisterPresenter's registration state into a Bundle and reads it back, so the entries
 * survive the state being recreated. save writes each field under a key formed from its field
 * name. restore reads the same keys back into the same fields. Each step defers to the
 * superclass's state: save calls it first, restore calls it last.
 */
package com.elrelio.phoenix.android.modules.register;

import android.os.Bundle;

import com.elrelio.phoenix.android.domain.bean.CompanyBean;
import com.elrelio.phoenix.android.domain.bean.EducationBean;
import com.elrelio.phoenix.android.domain.bean.ExperienceBean;
import com.elrelio.phoenix.android.domain.bean.RegisterBean;
import com.elrelio.phoenix.android.domain.bean.SchoolBean;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class RegisterPresenter$$Icepick<T extends RegisterPresenter> extends Injector.Object<T> {
  public static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  /**
   * The helper joins this class-name prefix to each field name to form the Bundle key. This keeps
   * the entries from colliding with other values stored in the same Bundle.
   */
  public static final Injector.Helper H = new Injector.Helper("com.elrelio.phoenix.android.modules.register.RegisterPresenter$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // With no saved state, as on a first start, every field keeps its current value.
    if (state == null) return;
    // The casts rely on save having stored these exact types under these keys. A field added to
    // one method must be added to the other under the identical key.
    target.mRegisterBean = (RegisterBean) H.getParcelable(state, "mRegisterBean");
    // If this key is missing, the boolean comes back as false.
    target.mCredentialsValid = H.getBoolean(state, "mCredentialsValid");
    target.mRealTime = H.getBoolean(state, "mRealTime");
    target.mBypass = H.getBoolean(state, "mBypass");
    target.mEducation = (EducationBean) H.getParcelable(state, "mEducation");
    target.mExperience = (ExperienceBean) H.getParcelable(state, "mExperience");
    target.mSchool = (SchoolBean) H.getParcelable(state, "mSchool");
    target.mCompany = (CompanyBean) H.getParcelable(state, "mCompany");
    target.mLanguage = H.getString(state, "mLanguage");
    target.mAddress = H.getString(state, "mAddress");
    target.mDepartment = H.getString(state, "mDepartment");
    target.mSchoolAddress = H.getString(state, "mSchoolAddress");
    // The superclass restores its own state only after this class's fields are set.
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    // The superclass writes its state first, before this class adds its fields.
    super.save(target, state);
    H.putParcelable(state, "mRegisterBean", target.mRegisterBean);
    H.putBoolean(state, "mCredentialsValid", target.mCredentialsValid);
    H.putBoolean(state, "mRealTime", target.mRealTime);
    H.putBoolean(state, "mBypass", target.mBypass);
    H.putParcelable(state, "mEducation", target.mEducation);
    H.putParcelable(state, "mExperience", target.mExperience);
    H.putParcelable(state, "mSchool", target.mSchool);
    H.putParcelable(state, "mCompany", target.mCompany);
    H.putString(state, "mLanguage", target.mLanguage);
    H.putString(state, "mAddress", target.mAddress);
    H.putString(state, "mDepartment", target.mDepartment);
    H.putString(state, "mSchoolAddress", target.mSchoolAddress);
  }
}
