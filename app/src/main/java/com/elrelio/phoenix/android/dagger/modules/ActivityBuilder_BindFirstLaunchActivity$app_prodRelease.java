/*
 * Registers FirstLaunchActivity with dagger-android: a subcomponent using
 * FirstLaunchActivityModule injects it, and its factory is stored in the activity-keyed map read
 * by the dispatching injector.
 */
package com.elrelio.phoenix.android.dagger.modules;

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView;
import com.elrelio.phoenix.android.modules.onboarding.firstLaunch.FirstLaunchActivity;

import com.elrelio.phoenix.android.modules.onboarding.firstLaunch.FirstLaunchActivityModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * Makes the subcomponent a child of any component that installs this module, giving it access to
 * that component's bindings.
 */
@Module(subcomponents = ActivityBuilder_BindFirstLaunchActivity$app_prodRelease.FirstLaunchActivitySubcomponent.class)
public abstract class ActivityBuilder_BindFirstLaunchActivity$app_prodRelease {

    @Binds
    @IntoMap
    @ActivityKey(FirstLaunchActivity.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FirstLaunchActivitySubcomponent.Factory builder);

    /**
     * FirstLaunchActivityModule bindings live once per activity instance.
     */
    @PerElrelioView
    @Subcomponent(modules = FirstLaunchActivityModule.class)
    public interface FirstLaunchActivitySubcomponent extends AndroidInjector<FirstLaunchActivity> {
        /**
         * A new subcomponent comes from each create call, holding that activity's scoped
         * instances.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<FirstLaunchActivity> {}
    }
}
