/*
 * Connects MultiSearchActivity to dagger-android: the activity's class keys a factory for a
 * subcomponent configured with MultiSearchModule, which then injects the activity.
 */
package com.elrelio.phoenix.android.dagger.modules;

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView;
import com.elrelio.phoenix.android.modules.search.multisearch.MultiSearchActivity;

import com.elrelio.phoenix.android.modules.search.multisearch.MultiSearchModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * Any scoped binding in MultiSearchModule must use the subcomponent's scope or none, else Dagger
 * rejects the graph.
 */
@Module(subcomponents = ActivityBuilder_BindMultiSearchActivity$app_prodRelease.MultiSearchActivitySubcomponent.class)
public abstract class ActivityBuilder_BindMultiSearchActivity$app_prodRelease {

    @Binds
    @IntoMap
    @ActivityKey(MultiSearchActivity.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MultiSearchActivitySubcomponent.Factory builder);

    /**
     * MultiSearchModule bindings live once per activity instance.
     */
    @PerElrelioView
    @Subcomponent(modules = MultiSearchModule.class)
    public interface MultiSearchActivitySubcomponent extends AndroidInjector<MultiSearchActivity> {
        /**
         * Dagger generates this factory; create binds the activity and returns a new subcomponent.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MultiSearchActivity> {}
    }
}
