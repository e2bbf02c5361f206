/*
 * Registers PrivateZoneActivity for dagger-android injection by mapping, under
 * PrivateZoneActivity.class, the factory of a subcomponent built from PrivateZoneActivityModule.
 */
package com.elrelio.phoenix.android.dagger.modules;

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView;
import com.elrelio.phoenix.android.modules.privateZone.PrivateZoneActivity;

import com.elrelio.phoenix.android.modules.privateZone.PrivateZoneActivityModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * Makes the subcomponent a child of whichever component includes this module, with access to that
 * component's bindings.
 */
@Module(subcomponents = ActivityBuilder_BindPrivateZoneActivity$app_prodRelease.PrivateZoneActivitySubcomponent.class)
public abstract class ActivityBuilder_BindPrivateZoneActivity$app_prodRelease {

    /**
     * No entry under this key means injecting a PrivateZoneActivity through the dispatching
     * injector throws.
     */
    @Binds
    @IntoMap
    @ActivityKey(PrivateZoneActivity.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PrivateZoneActivitySubcomponent.Factory builder);

    /**
     * PrivateZoneActivityModule bindings live once per activity instance.
     */
    @PerElrelioView
    @Subcomponent(modules = PrivateZoneActivityModule.class)
    public interface PrivateZoneActivitySubcomponent extends AndroidInjector<PrivateZoneActivity> {
        /**
         * create binds the activity instance and returns a new subcomponent.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PrivateZoneActivity> {}
    }
}
