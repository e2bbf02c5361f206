/*
 * Plugs HomeActivity into dagger-android injection by pairing a per-activity subcomponent with an
 * injector-map entry keyed by HomeActivity.class; any scoped binding in HomeActivityModule must
 * use the subcomponent's scope or none, or Dagger fails the build.
 */
package com.elrelio.phoenix.android.dagger.modules;

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView;
import com.elrelio.phoenix.android.modules.home.HomeActivity;

import com.elrelio.phoenix.android.modules.home.HomeActivityModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * Subcomponent for HomeActivity, with HomeActivityModule bindings.
 */
@Module(subcomponents = ActivityBuilder_BindHomeActivity$app_prodRelease.HomeActivitySubcomponent.class)
public abstract class ActivityBuilder_BindHomeActivity$app_prodRelease {

    /**
     * When a HomeActivity is injected through the dispatching injector, this entry supplies the
     * factory; without it the injection call throws.
     */
    @Binds
    @IntoMap
    @ActivityKey(HomeActivity.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(HomeActivitySubcomponent.Factory builder);

    /**
     * HomeActivityModule bindings live once per activity instance.
     */
    @PerElrelioView
    @Subcomponent(modules = HomeActivityModule.class)
    public interface HomeActivitySubcomponent extends AndroidInjector<HomeActivity> {
        /**
         * create binds the activity instance and returns a new subcomponent.
         */
        @Subcomponent.Factory
        interface Factory extends  AndroidInjector.Factory<HomeActivity> {}
    }
}
