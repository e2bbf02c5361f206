/*
 * Sets up injection for NotificationCenterActivity: its class keys an injector-map factory that
 * builds a subcomponent from NotificationCenterActivityModule to fill the activity's fields.
 */
package com.elrelio.phoenix.android.dagger.modules;

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView;
import com.elrelio.phoenix.android.modules.notification.NotificationCenterActivity;

import com.elrelio.phoenix.android.modules.notification.NotificationCenterActivityModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * The subcomponent is reachable only through a component that includes this module, and inherits
 * that component's bindings.
 */
@Module(subcomponents = ActivityBuilder_BindNotifcationActivity$app_prodRelease.NotificationCenterActivitySubcomponent.class)
public abstract class ActivityBuilder_BindNotifcationActivity$app_prodRelease {

    /**
     * A second factory under NotificationCenterActivity.class elsewhere would make the Dagger
     * build fail.
     */
    @Binds
    @IntoMap
    @ActivityKey(NotificationCenterActivity.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(NotificationCenterActivitySubcomponent.Factory builder);

    /**
     * NotificationCenterActivityModule bindings live once per activity instance.
     */
    @PerElrelioView
    @Subcomponent(modules = NotificationCenterActivityModule.class)
    public interface NotificationCenterActivitySubcomponent extends AndroidInjector<NotificationCenterActivity> {
        /**
         * Generated by Dagger; each create returns a separate subcomponent for one activity
         * instance.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<NotificationCenterActivity> {}
    }
}
