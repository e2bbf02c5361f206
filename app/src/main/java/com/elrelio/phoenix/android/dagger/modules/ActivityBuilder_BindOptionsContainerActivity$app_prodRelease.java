/*
 * Connects OptionsContainerActivity to dagger-android: the activity's class keys a factory that
 * builds a subcomponent from OptionsContainerActivityModule, which injects the activity.
 */
package com.elrelio.phoenix.android.dagger.modules;

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView;
import com.elrelio.phoenix.android.modules.options.optionsContainer.OptionsContainerActivity;

import com.elrelio.phoenix.android.modules.options.optionsContainer.OptionsContainerActivityModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * Declared here so the subcomponent becomes a child of any component including this module and
 * shares its bindings.
 */
@Module(subcomponents = ActivityBuilder_BindOptionsContainerActivity$app_prodRelease.OptionsContainerActivitySubcomponent.class)
public abstract class ActivityBuilder_BindOptionsContainerActivity$app_prodRelease {

    /**
     * A duplicate OptionsContainerActivity key in another module fails the Dagger build.
     */
    @Binds
    @IntoMap
    @ActivityKey(OptionsContainerActivity.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(OptionsContainerActivitySubcomponent.Factory builder);

    /**
     * OptionsContainerActivityModule bindings live once per activity instance.
     */
    @PerElrelioView
    @Subcomponent(modules = OptionsContainerActivityModule.class)
    public interface OptionsContainerActivitySubcomponent extends AndroidInjector<OptionsContainerActivity> {
        /**
         * create receives the activity as a bound instance and returns a fresh subcomponent.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<OptionsContainerActivity> {}
    }
}
