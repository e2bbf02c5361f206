/*
 * Registers LanguageCreationActivity for dagger-android injection through a subcomponent that uses
 * LanguageCreationActivityModule and is reached by activity class in the dispatching injector's
 * map.
 */
package com.elrelio.phoenix.android.dagger.modules;

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView;
import com.elrelio.phoenix.android.modules.languages.languageCreation.LanguageCreationActivity;

import com.elrelio.phoenix.android.modules.languages.languageCreation.LanguageCreationActivityModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * The subcomponent becomes a child of any component that includes this module and can use that
 * component's bindings.
 */
@Module(subcomponents = ActivityBuilder_BindLanguageCreationActivity$app_prodRelease.LanguageCreationActivitySubcomponent.class)
public abstract class ActivityBuilder_BindLanguageCreationActivity$app_prodRelease {

    /**
     * A duplicate LanguageCreationActivity key in another module makes the Dagger build fail
     * rather than pick one.
     */
    @Binds
    @IntoMap
    @ActivityKey(LanguageCreationActivity.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LanguageCreationActivitySubcomponent.Factory builder);

    /**
     * LanguageCreationActivityModule bindings live once per activity instance.
     */
    @PerElrelioView
    @Subcomponent(modules = LanguageCreationActivityModule.class)
    public interface LanguageCreationActivitySubcomponent extends AndroidInjector<LanguageCreationActivity> {
        /**
         * create receives the activity and binds it, so the module's providers can take it as a
         * parameter.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<LanguageCreationActivity> {}
    }
}
