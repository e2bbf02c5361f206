/*
 * Gives DisplayLikersActivity its own Dagger subcomponent, built from DisplayLikersActivityModule,
 * and registers that subcomponent's factory under the activity's class so dagger-android can
 * inject it.
 */
package com.elrelio.phoenix.android.dagger.modules;

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView;
import com.elrelio.phoenix.android.modules.newsfeed.displayLikers.DisplayLikersActivity;

import com.elrelio.phoenix.android.modules.newsfeed.displayLikers.DisplayLikersActivityModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * The subcomponent only becomes reachable once a component includes this module, which makes it
 * that component's child.
 */
@Module(subcomponents = ActivityBuilder_BindDisplayLikersActivity$app_prodRelease.DisplayLikersActivitySubcomponent.class)
public abstract class ActivityBuilder_BindDisplayLikersActivity$app_prodRelease {

    @Binds
    @IntoMap
    @ActivityKey(DisplayLikersActivity.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DisplayLikersActivitySubcomponent.Factory builder);

    /**
     * DisplayLikersActivityModule bindings live once per activity instance.
     */
    @PerElrelioView
    @Subcomponent(modules = DisplayLikersActivityModule.class)
    public interface DisplayLikersActivitySubcomponent extends AndroidInjector<DisplayLikersActivity> {
        /**
         * Each create call on this generated factory yields a new subcomponent, so every activity
         * instance gets its own scoped objects.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DisplayLikersActivity> {}
    }
}
