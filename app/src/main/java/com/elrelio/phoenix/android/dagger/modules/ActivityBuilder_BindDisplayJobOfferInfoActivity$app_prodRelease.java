/*
 * Wires DisplayJobOfferInfoActivity into dagger-android injection: a subcomponent carrying
 * DisplayJobOfferInfoActivityModule injects each activity instance, and a map entry lets the
 * dispatching injector reach its factory by activity class.
 */
package com.elrelio.phoenix.android.dagger.modules;

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView;
import com.elrelio.phoenix.android.modules.job.displayJobOfferInfo.DisplayJobOfferInfoActivity;

import com.elrelio.phoenix.android.modules.job.displayJobOfferInfo.DisplayJobOfferInfoActivityModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * Listing the subcomponent here makes it a child of any component that includes this module, so it
 * also sees that component's bindings.
 */
@Module(subcomponents = ActivityBuilder_BindDisplayJobOfferInfoActivity$app_prodRelease.DisplayJobOfferInfoActivitySubcomponent.class)
public abstract class ActivityBuilder_BindDisplayJobOfferInfoActivity$app_prodRelease {

    /**
     * A second map entry under the same activity key anywhere in the graph fails the Dagger build.
     */
    @Binds
    @IntoMap
    @ActivityKey(DisplayJobOfferInfoActivity.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DisplayJobOfferInfoActivitySubcomponent.Factory builder);

    /**
     * DisplayJobOfferInfoActivityModule bindings live once per activity instance.
     */
    @PerElrelioView
    @Subcomponent(modules = DisplayJobOfferInfoActivityModule.class)
    public interface DisplayJobOfferInfoActivitySubcomponent extends AndroidInjector<DisplayJobOfferInfoActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DisplayJobOfferInfoActivity> {}
    }
}
