/*
 * Registers MainInformationActivity with dagger-android: a subcomponent built from
 * MainInformationActivityModule injects it, reached through a factory mapped under the activity's
 * class.
 */
package com.elrelio.phoenix.android.dagger.modules;

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView;
import com.elrelio.phoenix.android.modules.mainInformation.MainInformationActivity;

import com.elrelio.phoenix.android.modules.mainInformation.MainInformationActivityModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * The subcomponent only exists in the graph once a component includes this module, which then acts
 * as its parent.
 */
@Module(subcomponents = ActivityBuilder_BindMainInformationActivity$app_prodRelease.MainInformationActivitySubcomponent.class)
public abstract class ActivityBuilder_BindMainInformationActivity$app_prodRelease {

    /**
     * Mapping a second factory under MainInformationActivity.class anywhere in the graph fails the
     * Dagger build.
     */
    @Binds
    @IntoMap
    @ActivityKey(MainInformationActivity.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MainInformationActivitySubcomponent.Factory builder);

    /**
     * MainInformationActivityModule bindings live once per activity instance.
     */
    @PerElrelioView
    @Subcomponent(modules = MainInformationActivityModule.class)
    public interface MainInformationActivitySubcomponent extends AndroidInjector<MainInformationActivity> {
        /**
         * create binds the activity instance into the new subcomponent.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MainInformationActivity> {}
    }
}
