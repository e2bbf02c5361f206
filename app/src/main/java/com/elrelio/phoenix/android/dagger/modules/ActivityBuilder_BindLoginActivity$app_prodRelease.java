/*
 * Lets dagger-android inject LoginActivity by storing, under LoginActivity.class, the factory of a
 * per-activity subcomponent; scoped bindings in LoginActivityModule must carry the same scope as
 * the subcomponent or none.
 */
package com.elrelio.phoenix.android.dagger.modules;

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView;
import com.elrelio.phoenix.android.modules.login.LoginActivity;

import com.elrelio.phoenix.android.modules.login.LoginActivityModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * Subcomponent for LoginActivity with LoginActivityModule bindings.
 */
@Module(subcomponents = ActivityBuilder_BindLoginActivity$app_prodRelease.LoginActivitySubcomponent.class)
public abstract class ActivityBuilder_BindLoginActivity$app_prodRelease {

    /**
     * The dispatching injector looks up LoginActivity.class here; with no entry its injection call
     * throws instead.
     */
    @Binds
    @IntoMap
    @ActivityKey(LoginActivity.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LoginActivitySubcomponent.Factory builder);

    /**
     * LoginActivityModule bindings live once per activity instance.
     */
    @PerElrelioView
    @Subcomponent(modules = LoginActivityModule.class)
    public interface LoginActivitySubcomponent extends AndroidInjector<LoginActivity> {
        /**
         * Each create yields a fresh subcomponent for one LoginActivity.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<LoginActivity> {}
    }
}
