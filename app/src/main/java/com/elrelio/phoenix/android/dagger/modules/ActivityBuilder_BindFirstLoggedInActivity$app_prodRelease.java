/*
 * Provides per-activity injection for FirstLoggedInActivity through a subcomponent built from
 * FirstLoggedInActivityModule, whose factory is published in the injector map under the activity's
 * class.
 */
package com.elrelio.phoenix.android.dagger.modules;

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView;
import com.elrelio.phoenix.android.modules.onboarding.firstLoggedIn.FirstLoggedInActivity;

import com.elrelio.phoenix.android.modules.onboarding.firstLoggedIn.FirstLoggedInActivityModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindFirstLoggedInActivity$app_prodRelease.FirstLoggedInActivitySubcomponent.class)
public abstract class ActivityBuilder_BindFirstLoggedInActivity$app_prodRelease {

    /**
     * Dagger rejects the graph if another module also maps a factory under
     * FirstLoggedInActivity.class.
     */
    @Binds
    @IntoMap
    @ActivityKey(FirstLoggedInActivity.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FirstLoggedInActivitySubcomponent.Factory builder);

    /**
     * FirstLoggedInActivityModule bindings live once per activity instance.
     */
    @PerElrelioView
    @Subcomponent(modules = FirstLoggedInActivityModule.class)
    public interface FirstLoggedInActivitySubcomponent extends AndroidInjector<FirstLoggedInActivity> {
        /**
         * create takes the FirstLoggedInActivity instance and binds it into the new subcomponent,
         * so FirstLoggedInActivityModule can depend on the activity itself.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<FirstLoggedInActivity> {}
    }
}
