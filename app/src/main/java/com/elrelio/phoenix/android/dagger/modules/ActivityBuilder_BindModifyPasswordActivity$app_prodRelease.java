/*
 * Sets up per-activity injection for ModifyPasswordActivity through a subcomponent using
 * ModifyPasswordActivityModule, whose factory the dispatching injector finds by activity class.
 */
package com.elrelio.phoenix.android.dagger.modules;

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView;
import com.elrelio.phoenix.android.modules.myAccount.modifyPassword.ModifyPasswordActivity;

import com.elrelio.phoenix.android.modules.myAccount.modifyPassword.ModifyPasswordActivityModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * Naming the subcomponent here makes it a child of the including component, so
 * ModifyPasswordActivityModule can depend on that component's bindings.
 */
@Module(subcomponents = ActivityBuilder_BindModifyPasswordActivity$app_prodRelease.ModifyPasswordActivitySubcomponent.class)
public abstract class ActivityBuilder_BindModifyPasswordActivity$app_prodRelease {

    /**
     * When a ModifyPasswordActivity is injected, its class selects this factory from the map.
     */
    @Binds
    @IntoMap
    @ActivityKey(ModifyPasswordActivity.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ModifyPasswordActivitySubcomponent.Factory builder);

    /**
     * ModifyPasswordActivityModule bindings live once per activity instance.
     */
    @PerElrelioView
    @Subcomponent(modules = ModifyPasswordActivityModule.class)
    public interface ModifyPasswordActivitySubcomponent extends AndroidInjector<ModifyPasswordActivity> {
        /**
         * A new subcomponent is returned per create call, keeping scoped instances separate for
         * each activity.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ModifyPasswordActivity> {}
    }
}
