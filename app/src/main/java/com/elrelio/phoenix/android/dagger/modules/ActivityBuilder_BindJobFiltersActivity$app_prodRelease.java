/*
 * Sets up injection of JobFiltersActivity: its class keys a factory in the injector map, and that
 * factory builds a subcomponent from JobFiltersModule to fill the activity's fields.
 */
package com.elrelio.phoenix.android.dagger.modules;

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView;
import com.elrelio.phoenix.android.modules.search.multisearch.jobFilters.JobFiltersActivity;

import com.elrelio.phoenix.android.modules.search.multisearch.jobFilters.JobFiltersModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * Installing the subcomponent here ties it to the parent component that includes this module.
 */
@Module(subcomponents = ActivityBuilder_BindJobFiltersActivity$app_prodRelease.JobFiltersActivitySubcomponent.class)
public abstract class ActivityBuilder_BindJobFiltersActivity$app_prodRelease {

    @Binds
    @IntoMap
    @ActivityKey(JobFiltersActivity.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(JobFiltersActivitySubcomponent.Factory builder);

    /**
     * JobFiltersModule bindings live once per activity instance.
     */
    @PerElrelioView
    @Subcomponent(modules = JobFiltersModule.class)
    public interface JobFiltersActivitySubcomponent extends AndroidInjector<JobFiltersActivity> {
        /**
         * Each create yields a separate subcomponent, so scoped objects are not shared between two
         * JobFiltersActivity instances.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<JobFiltersActivity> {}
    }
}
