/*
 * Graph contract for the application component. Its provision methods expose app-wide objects such
 * as two Retrofit instances, a scheduler, preferences, the account manager and logging helpers.
 * Its inject methods fill the fields of a BaseActivity, an InternetModule or an Application. As an
 * AndroidInjector<DaggerApplication>, it can also inject the DaggerApplication itself.
 */
package com.elrelio.phoenix.android.dagger.components;

import android.accounts.AccountManager;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.location.Geocoder;
import android.provider.SearchRecentSuggestions;

import com.elrelio.phoenix.android.dagger.modules.InternetModule;
import com.elrelio.phoenix.android.modules.core.BaseActivity;
import com.elrelio.phoenix.android.utils.HostSelectionInterceptor;
import com.elrelio.phoenix.android.utils.Logger;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager;
import com.elrelio.phoenix.android.utils.remoteConfig.IConfig;

import dagger.android.AndroidInjector;
import dagger.android.support.DaggerApplication;

import io.reactivex.Scheduler;

import retrofit2.Retrofit;

public interface ElrelioComponent extends AndroidInjector<DaggerApplication>{

    Retrofit retrofit();

    /**
     * A second Retrofit binding, separate from retrofit(); callers pick one by method name, since
     * both share a type.
     */
    Retrofit notLoggedRetrofit();

    void inject(BaseActivity baseActivity);

    Geocoder geocoder();

    Scheduler scheduler();

    Context context();

    SearchRecentSuggestions searchRecentSuggestions();

    IConfig remoteConfig();

    AnalyticsManager analyticsManager();

    SharedPreferences sharedPreferences();

    void inject(InternetModule internetModule);

    AccountManager accountManager();

    String accountType();

    Logger logger();

    HostSelectionInterceptor hostSelectionInterceptor();

    void inject(Application app);
}
