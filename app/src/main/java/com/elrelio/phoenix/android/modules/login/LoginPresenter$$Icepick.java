/*
 * Saves LoginPresenter's five @State fields into an Android Bundle and restores them through
 * Icepick's Injector. Helper H is built from this class's qualified name and the shared BUNDLERS
 * map, and each value is keyed by its field name.
 */
package com.elrelio.phoenix.android.modules.login;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class LoginPresenter$$Icepick<T extends LoginPresenter> extends Injector.Object<T> {
    public static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
    public static final Injector.Helper H = new Injector.Helper("com.elrelio.phoenix.android.modules.login.LoginPresenter$$Icepick.", BUNDLERS);

    @Override
    public void restore(T target, Bundle state) {
        // A null bundle means nothing was saved, so the fields keep their constructor values, such
        // as mRetryCounter 0.
        if (state == null) return;
        target.mEmail = (java.lang.String) H.getString(state, "mEmail");
        target.mPassword = (java.lang.String) H.getString(state, "mPassword");
        target.mType = (int) H.getInt(state, "mType");
        target.mLoginToken = (java.lang.String) H.getString(state, "mLoginToken");
        target.mRetryCounter = (int) H.getInt(state, "mRetryCounter");
        super.restore(target, state);
    }

    @Override
    public void save(T target, Bundle state) {
        // Superclass state is written first here, and restore reads it last.
        super.save(target, state);
        H.putString(state, "mEmail", target.mEmail);
        H.putString(state, "mPassword", target.mPassword);
        H.putInt(state, "mType", target.mType);
        H.putString(state, "mLoginToken", target.mLoginToken);
        H.putInt(state, "mRetryCounter", target.mRetryCounter);
    }
}
