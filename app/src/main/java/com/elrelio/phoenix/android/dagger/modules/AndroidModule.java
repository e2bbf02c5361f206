/*
 * Keeps the application context taken from the Application at construction and returns that same
 * instance on every provideContext call.
 */
package com.elrelio.phoenix.android.dagger.modules;

import android.app.Application;
import android.content.Context;

public class AndroidModule {

    public final Context mContext;

    public AndroidModule(Application application) {
        mContext = application.getApplicationContext();
    }

    public Context provideContext() {
        return mContext;
    }
}
