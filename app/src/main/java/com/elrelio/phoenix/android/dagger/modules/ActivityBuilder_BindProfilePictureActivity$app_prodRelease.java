/*
 * Sets up injection for ProfilePictureActivity: its class keys a factory in the injector map, and
 * that factory builds a subcomponent from ProfilePictureActivityModule to inject the activity.
 */
package com.elrelio.phoenix.android.dagger.modules;

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView;
import com.elrelio.phoenix.android.modules.profilePicture.ProfilePictureActivity;

import com.elrelio.phoenix.android.modules.profilePicture.ProfilePictureActivityModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * Listing the subcomponent here attaches it to the parent component that includes this module,
 * sharing that component's bindings.
 */
@Module(subcomponents = ActivityBuilder_BindProfilePictureActivity$app_prodRelease.ProfilePictureActivitySubcomponent.class)
public abstract class ActivityBuilder_BindProfilePictureActivity$app_prodRelease {

    /**
     * A second factory mapped under ProfilePictureActivity.class anywhere in the graph fails the
     * Dagger build.
     */
    @Binds
    @IntoMap
    @ActivityKey(ProfilePictureActivity.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ProfilePictureActivitySubcomponent.Factory builder);

    /**
     * ProfilePictureActivityModule bindings live once per activity instance.
     */
    @PerElrelioView
    @Subcomponent(modules = ProfilePictureActivityModule.class)
    public interface ProfilePictureActivitySubcomponent extends AndroidInjector<ProfilePictureActivity> {
        /**
         * Generated by Dagger; create binds the activity and returns a new subcomponent.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ProfilePictureActivity> {}
    }
}
