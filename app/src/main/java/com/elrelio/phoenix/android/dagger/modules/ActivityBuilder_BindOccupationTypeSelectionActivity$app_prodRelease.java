/*
 * Enables dagger-android injection of OccupationTypeSelectionActivity through a subcomponent
 * configured with OccupationTypeSelectionModule, whose factory is mapped under the activity class
 * for the dispatching injector.
 */
package com.elrelio.phoenix.android.dagger.modules;

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView;
import com.elrelio.phoenix.android.modules.experience.occupationTypeSelection.OccupationTypeSelectionActivity;

import com.elrelio.phoenix.android.modules.experience.occupationTypeSelection.OccupationTypeSelectionModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * Scoped bindings in OccupationTypeSelectionModule must use the subcomponent's scope or stay
 * unscoped, or Dagger rejects the graph.
 */
@Module(subcomponents = ActivityBuilder_BindOccupationTypeSelectionActivity$app_prodRelease.OccupationTypeSelectionActivitySubcomponent.class)
public abstract class ActivityBuilder_BindOccupationTypeSelectionActivity$app_prodRelease {

    /**
     * Injecting an OccupationTypeSelectionActivity looks up this entry; if it is absent the
     * injection call throws.
     */
    @Binds
    @IntoMap
    @ActivityKey(OccupationTypeSelectionActivity.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(OccupationTypeSelectionActivitySubcomponent.Factory builder);

    /**
     * OccupationTypeSelectionModule bindings live once per activity instance.
     */
    @PerElrelioView
    @Subcomponent(modules = OccupationTypeSelectionModule.class)
    public interface OccupationTypeSelectionActivitySubcomponent extends AndroidInjector<OccupationTypeSelectionActivity> {
        /**
         * Each create returns a new subcomponent bound to one activity instance.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<OccupationTypeSelectionActivity> {}
    }
}
