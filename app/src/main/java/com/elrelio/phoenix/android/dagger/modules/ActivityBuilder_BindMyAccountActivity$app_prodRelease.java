package com.elrelio.phoenix.android.dagger.modules;

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView;
import com.elrelio.phoenix.android.modules.myAccount.MyAccountActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * Subcomponent for MyAccountActivity, built for each activity instance.
 */
@Module(subcomponents = ActivityBuilder_BindMyAccountActivity$app_prodRelease.MyAccountActivitySubcomponent.class)
public abstract class ActivityBuilder_BindMyAccountActivity$app_prodRelease {

    /**
     * Without this map entry MyAccountActivity cannot be injected.
     */
    @Binds
    @IntoMap
    @ActivityKey(MyAccountActivity.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MyAccountActivitySubcomponent.Factory builder);

    /**
     * MyAccountModule bindings live once per activity.
     */
    @PerElrelioView
    @Subcomponent(modules = {
            ElrelioViewModule.class,
            MyAccountModule.class
    })
    public interface MyAccountActivitySubcomponent extends AndroidInjector<MyAccountActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MyAccountActivity> {}
    }
}
