/*
 * Registers NotificationSettingsActivity with dagger-android: a per-activity subcomponent using
 * NotificationSettingsActivityModule performs injection, and its factory is stored under the
 * activity's class in the dispatching injector's map.
 */
package com.elrelio.phoenix.android.dagger.modules;

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView;
import com.elrelio.phoenix.android.modules.options.notificationSettings.NotificationSettingsActivity;

import com.elrelio.phoenix.android.modules.options.notificationSettings.NotificationSettingsActivityModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * Any component that includes this module becomes the subcomponent's parent, so its bindings are
 * visible inside.
 */
@Module(subcomponents = ActivityBuilder_BindNotificationSettingsActivity$app_prodRelease.NotificationSettingsActivitySubcomponent.class)
public abstract class ActivityBuilder_BindNotificationSettingsActivity$app_prodRelease {

    /**
     * Dagger supplies the generated factory here; no implementation is written by hand.
     */
    @Binds
    @IntoMap
    @ActivityKey(NotificationSettingsActivity.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(NotificationSettingsActivitySubcomponent.Factory builder);

    /**
     * NotificationSettingsActivityModule bindings live once per activity instance.
     */
    @PerElrelioView
    @Subcomponent(modules = NotificationSettingsActivityModule.class)
    public interface NotificationSettingsActivitySubcomponent extends AndroidInjector<NotificationSettingsActivity> {
        /**
         * create binds the activity, so NotificationSettingsActivityModule may depend on it.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<NotificationSettingsActivity> {}
    }
}
