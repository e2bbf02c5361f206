/*
 * Connects DisplayOtherMemberExperienceActivity to dagger-android: the activity's class keys a
 * factory that builds a subcomponent from DisplayOtherMemberExperienceActivityModule, and that
 * subcomponent injects the activity's fields.
 */
package com.elrelio.phoenix.android.dagger.modules;

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView;
import com.elrelio.phoenix.android.modules.experience.displayOtherMemberExperience.DisplayOtherMemberExperienceActivity;

import com.elrelio.phoenix.android.modules.experience.displayOtherMemberExperience.DisplayOtherMemberExperienceActivityModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * Naming the subcomponent in the module annotation is what installs it under whichever component
 * pulls in this module.
 */
@Module(subcomponents = ActivityBuilder_BindDisplayOtherMemberExperienceActivityActivity$app_prodRelease.DisplayOtherMemberExperienceActivitySubcomponent.class)
public abstract class ActivityBuilder_BindDisplayOtherMemberExperienceActivityActivity$app_prodRelease {

    /**
     * The binding only changes the factory's declared type; Dagger adds it to the map under
     * DisplayOtherMemberExperienceActivity.class, and a duplicate key elsewhere fails the build.
     */
    @Binds
    @IntoMap
    @ActivityKey(DisplayOtherMemberExperienceActivity.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DisplayOtherMemberExperienceActivitySubcomponent.Factory builder);

    /**
     * DisplayOtherMemberExperienceActivityModule bindings live once per activity instance.
     */
    @PerElrelioView
    @Subcomponent(modules = DisplayOtherMemberExperienceActivityModule.class)
    public interface DisplayOtherMemberExperienceActivitySubcomponent extends AndroidInjector<DisplayOtherMemberExperienceActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DisplayOtherMemberExperienceActivity> {}
    }
}
