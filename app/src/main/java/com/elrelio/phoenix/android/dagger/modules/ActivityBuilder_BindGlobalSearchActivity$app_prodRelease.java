/*
 * Declares how GlobalSearchActivity is injected: a subcomponent configured with
 * GlobalSearchModule, reached through a factory stored in the dispatching injector's map under the
 * activity class.
 */
package com.elrelio.phoenix.android.dagger.modules;

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView;
import com.elrelio.phoenix.android.modules.search.globalSearch.GlobalSearchActivity;

import com.elrelio.phoenix.android.modules.search.globalSearch.GlobalSearchModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindGlobalSearchActivity$app_prodRelease.GlobalSearchActivitySubcomponent.class)
public abstract class ActivityBuilder_BindGlobalSearchActivity$app_prodRelease {

    /**
     * Binds rather than provides, so no factory object is written by hand; Dagger supplies the
     * generated one as the map value.
     */
    @Binds
    @IntoMap
    @ActivityKey(GlobalSearchActivity.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GlobalSearchActivitySubcomponent.Factory builder);

    /**
     * GlobalSearchModule bindings live once per activity instance.
     */
    @PerElrelioView
    @Subcomponent(modules = GlobalSearchModule.class)
    public interface GlobalSearchActivitySubcomponent extends AndroidInjector<GlobalSearchActivity> {
        /**
         * One create call per activity instance returns a fresh subcomponent, the boundary for its
         * scoped objects.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<GlobalSearchActivity> {}
    }
}
