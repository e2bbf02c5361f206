package com.elrelio.phoenix.android.dagger.modules;

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView;
import com.elrelio.phoenix.android.modules.experience.displayOtherMemberExperience.DisplayOtherMemberExperienceActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * The module name repeats "Activity" twice while the key is DisplayOtherMemberExperienceActivity;
 * the binding goes by the key, not by the name.
 */
@Module(subcomponents = ActivityBuilder_BindDisplayOtherMemberExperienceActivityActivity$app_prodRelease.DisplayOtherMemberExperienceActivitySubcomponent.class)
public abstract class ActivityBuilder_BindDisplayOtherMemberExperienceActivityActivity$app_prodRelease {

    /**
     * Map entry under DisplayOtherMemberExperienceActivity; removing it makes injection of that
     * screen throw at runtime.
     */
    @Binds
    @IntoMap
    @ActivityKey(DisplayOtherMemberExperienceActivity.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DisplayOtherMemberExperienceActivitySubcomponent.Factory builder);

    /**
     * Only ElrelioViewModule is installed here, so a screen-specific module has to be added to this
     * list before it is used.
     */
    @PerElrelioView
    @Subcomponent(modules = ElrelioViewModule.class)
    public interface DisplayOtherMemberExperienceActivitySubcomponent extends AndroidInjector<DisplayOtherMemberExperienceActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DisplayOtherMemberExperienceActivity> {}
    }
}
