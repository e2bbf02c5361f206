/*
 * Saves and restores the presenter's edited profile bean and its modified flag through an Android
 * Bundle, keyed by field name through the shared helper H. save writes the parent's fields first,
 * and restore reads them back before it calls the parent.
 */
package com.elrelio.phoenix.android.modules.mainInformation;

import android.os.Bundle;

import com.elrelio.phoenix.android.domain.bean.MyInfoBean;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class MainInformationPresenter$$Icepick<T extends MainInformationPresenter> extends Injector.Object<T> {
  public static final Map<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();
  public static final Injector.Helper H = new Injector.Helper("com.elrelio.phoenix.android.modules.mainInformation.MainInformationPresenter$$Icepick.", BUNDLERS);

  /**
   * A null Bundle means there is no saved state, so the target keeps the values its constructor
   * set.
   */
  @Override public void restore(T target, Bundle state) {
    if (state == null) {
      return;
    }
    target.mMyInfoBean = (MyInfoBean) H.getParcelable(state, "mMyInfoBean");
    target.mHasBeenModified = H.getBoolean(state, "mHasBeenModified");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putParcelable(state, "mMyInfoBean", target.mMyInfoBean);
    H.putBoolean(state, "mHasBeenModified", target.mHasBeenModified);
  }
}
