/*
 * Registers MyAccountActivity for injection: a subcomponent carrying MyAccountActivityModule
 * injects each instance, and its factory is mapped under MyAccountActivity.class for the
 * dispatching injector.
 */
package com.elrelio.phoenix.android.dagger.modules;

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView;
import com.elrelio.phoenix.android.modules.myAccount.MyAccountActivity;

import com.elrelio.phoenix.android.modules.myAccount.MyAccountActivityModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * Becomes a child subcomponent of whichever component includes this module.
 */
@Module(subcomponents = ActivityBuilder_BindMyAccountActivity$app_prodRelease.MyAccountActivitySubcomponent.class)
public abstract class ActivityBuilder_BindMyAccountActivity$app_prodRelease {

    /**
     * With no such entry, injecting a MyAccountActivity through the dispatching injector throws.
     */
    @Binds
    @IntoMap
    @ActivityKey(MyAccountActivity.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MyAccountActivitySubcomponent.Factory builder);

    /**
     * MyAccountActivityModule bindings live once per activity instance.
     */
    @PerElrelioView
    @Subcomponent(modules = MyAccountActivityModule.class)
    public interface MyAccountActivitySubcomponent extends AndroidInjector<MyAccountActivity> {
        /**
         * Each create yields a fresh subcomponent bound to that activity.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MyAccountActivity> {}
    }
}
