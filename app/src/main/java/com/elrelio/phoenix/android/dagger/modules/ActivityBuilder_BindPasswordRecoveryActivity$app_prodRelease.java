/*
 * Provides injection for PasswordRecoveryActivity: a subcomponent built from
 * PasswordRecoveryActivityModule fills the activity's fields, and its factory is mapped under
 * PasswordRecoveryActivity.class.
 */
package com.elrelio.phoenix.android.dagger.modules;

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView;
import com.elrelio.phoenix.android.modules.passwordRecovery.passwordRecoveryActivity.PasswordRecoveryActivity;

import com.elrelio.phoenix.android.modules.passwordRecovery.passwordRecoveryActivity.PasswordRecoveryActivityModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * The subcomponent only joins the graph once a component includes this module, which then serves
 * as its parent.
 */
@Module(subcomponents = ActivityBuilder_BindPasswordRecoveryActivity$app_prodRelease.PasswordRecoveryActivitySubcomponent.class)
public abstract class ActivityBuilder_BindPasswordRecoveryActivity$app_prodRelease {

    /**
     * When a PasswordRecoveryActivity is injected, its class selects this factory from the
     * injector map.
     */
    @Binds
    @IntoMap
    @ActivityKey(PasswordRecoveryActivity.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PasswordRecoveryActivitySubcomponent.Factory builder);

    /**
     * PasswordRecoveryActivityModule bindings live once per activity instance.
     */
    @PerElrelioView
    @Subcomponent(modules = PasswordRecoveryActivityModule.class)
    public interface PasswordRecoveryActivitySubcomponent extends AndroidInjector<PasswordRecoveryActivity> {
        /**
         * Dagger generates this factory; each create gives one activity its own subcomponent.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PasswordRecoveryActivity> {}
    }
}
