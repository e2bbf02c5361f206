/*
 * Provides injection for LastRecruitmentsActivity: its class keys an injector-map factory that
 * creates a subcomponent from LastRecruitmentsModule, and that subcomponent fills the activity's
 * injected fields.
 */
package com.elrelio.phoenix.android.dagger.modules;

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView;
import com.elrelio.phoenix.android.modules.company.companyPage.lastRecruitments.LastRecruitmentsActivity;

import com.elrelio.phoenix.android.modules.company.companyPage.lastRecruitments.LastRecruitmentsModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * Lists the subcomponent so that any component including this module becomes its parent and shares
 * its bindings.
 */
@Module(subcomponents = ActivityBuilder_BindLastRecruitmentsActivity$app_prodRelease.LastRecruitmentsActivitySubcomponent.class)
public abstract class ActivityBuilder_BindLastRecruitmentsActivity$app_prodRelease {

    @Binds
    @IntoMap
    @ActivityKey(LastRecruitmentsActivity.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LastRecruitmentsActivitySubcomponent.Factory builder);

    /**
     * LastRecruitmentsModule bindings live once per activity instance.
     */
    @PerElrelioView
    @Subcomponent(modules = LastRecruitmentsModule.class)
    public interface LastRecruitmentsActivitySubcomponent extends AndroidInjector<LastRecruitmentsActivity> {
        /**
         * Generated by Dagger; create takes the activity as a bound instance, available to
         * LastRecruitmentsModule, and returns a fresh subcomponent.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<LastRecruitmentsActivity> {}
    }
}
