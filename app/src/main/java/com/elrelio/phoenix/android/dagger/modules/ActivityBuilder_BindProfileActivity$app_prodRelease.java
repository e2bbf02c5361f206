/*
 * Wires ProfileActivity into dagger-android: a per-activity subcomponent using
 * ProfileActivityModule injects it, reached via a factory keyed by ProfileActivity.class.
 */
package com.elrelio.phoenix.android.dagger.modules;

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView;
import com.elrelio.phoenix.android.modules.profile.ProfileActivity;

import com.elrelio.phoenix.android.modules.profile.ProfileActivityModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * Any scoped binding in ProfileActivityModule must carry the subcomponent's scope or none, else
 * Dagger fails the build.
 */
@Module(subcomponents = ActivityBuilder_BindProfileActivity$app_prodRelease.ProfileActivitySubcomponent.class)
public abstract class ActivityBuilder_BindProfileActivity$app_prodRelease {

    /**
     * The activity class is the lookup key used when a ProfileActivity is injected.
     */
    @Binds
    @IntoMap
    @ActivityKey(ProfileActivity.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ProfileActivitySubcomponent.Factory builder);

    /**
     * ProfileActivityModule bindings live once per activity instance.
     */
    @PerElrelioView
    @Subcomponent(modules = ProfileActivityModule.class)
    public interface ProfileActivitySubcomponent extends AndroidInjector<ProfileActivity> {
        /**
         * Each create yields a fresh subcomponent for one ProfileActivity.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ProfileActivity> {}
    }
}
