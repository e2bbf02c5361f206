/*
 * Copies the presenter's mModified flag into and out of an Android Bundle through Icepick's
 * Injector, so the flag survives the presenter being saved and recreated; both directions use one
 * key, which H builds from its prefix string and "mModified".
 */
package com.elrelio.phoenix.android.modules.education.displayEducationInfo;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class DisplayEducationInfoPresenter$$Icepick<T extends DisplayEducationInfoPresenter> extends Injector.Object<T> {
    public static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
    public static final Injector.Helper H = new Injector.Helper("com.elrelio.phoenix.android.modules.education.displayEducationInfo.DisplayEducationInfoPresenter$$Icepick.", BUNDLERS);

    @Override public void restore(T target, Bundle state) {
        // A null bundle means nothing was saved, so the field keeps its current value.
        if (state == null) return;
        target.mModified = H.getBoolean(state, "mModified");
        super.restore(target, state);
    }

    @Override public void save(T target, Bundle state) {
        super.save(target, state);
        H.putBoolean(state, "mModified", target.mModified);
    }

}
