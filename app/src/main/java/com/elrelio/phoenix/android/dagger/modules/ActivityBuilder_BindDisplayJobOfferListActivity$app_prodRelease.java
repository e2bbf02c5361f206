/*
 * Sets up injection for DisplayJobOfferListActivity: Dagger builds one subcomponent per activity
 * from DisplayJobOfferListActivityModule and publishes its factory in the activity-keyed injector
 * map.
 */
package com.elrelio.phoenix.android.dagger.modules;

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView;
import com.elrelio.phoenix.android.modules.job.displayJobOfferList.DisplayJobOfferListActivity;

import com.elrelio.phoenix.android.modules.job.displayJobOfferList.DisplayJobOfferListActivityModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindDisplayJobOfferListActivity$app_prodRelease.DisplayJobOfferListActivitySubcomponent.class)
public abstract class ActivityBuilder_BindDisplayJobOfferListActivity$app_prodRelease {

    /**
     * When a DisplayJobOfferListActivity is injected through the dispatching injector, its class
     * is looked up in this map; with no entry the injection call throws instead of injecting.
     */
    @Binds
    @IntoMap
    @ActivityKey(DisplayJobOfferListActivity.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DisplayJobOfferListActivitySubcomponent.Factory builder);

    /**
     * DisplayJobOfferListActivityModule bindings live once per activity instance.
     */
    @PerElrelioView
    @Subcomponent(modules = DisplayJobOfferListActivityModule.class)
    public interface DisplayJobOfferListActivitySubcomponent extends AndroidInjector<DisplayJobOfferListActivity> {
        /**
         * Dagger implements this factory; create takes the activity instance and binds it, so
         * module bindings may depend on it.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DisplayJobOfferListActivity> {}
    }
}
