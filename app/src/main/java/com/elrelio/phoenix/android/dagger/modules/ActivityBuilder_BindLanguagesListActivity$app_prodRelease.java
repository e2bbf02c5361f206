/*
 * Wires LanguagesListActivity into dagger-android: a subcomponent built from
 * LanguagesListActivityModule injects it, and its factory is stored under
 * LanguagesListActivity.class in the map the dispatching injector reads.
 */
package com.elrelio.phoenix.android.dagger.modules;

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView;
import com.elrelio.phoenix.android.modules.languages.languageList.LanguagesListActivity;

import com.elrelio.phoenix.android.modules.languages.languageList.LanguagesListActivityModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindLanguagesListActivity$app_prodRelease.LanguagesListActivitySubcomponent.class)
public abstract class ActivityBuilder_BindLanguagesListActivity$app_prodRelease {

    /**
     * No factory is written by hand: Dagger maps its generated implementation under this activity
     * key, and a duplicate key fails the build.
     */
    @Binds
    @IntoMap
    @ActivityKey(LanguagesListActivity.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LanguagesListActivitySubcomponent.Factory builder);

    /**
     * LanguagesListActivityModule bindings live once per activity instance.
     */
    @PerElrelioView
    @Subcomponent(modules = LanguagesListActivityModule.class)
    public interface LanguagesListActivitySubcomponent extends AndroidInjector<LanguagesListActivity> {
        /**
         * Each create call returns a new subcomponent dedicated to one LanguagesListActivity
         * instance.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<LanguagesListActivity> {}
    }
}
