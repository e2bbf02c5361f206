/*
 * Enables field injection for DisplayTestimonialsActivity by pairing a per-activity subcomponent,
 * built from DisplayTestimonialsModule, with an injector-map entry keyed by the activity class.
 */
package com.elrelio.phoenix.android.dagger.modules;

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView;
import com.elrelio.phoenix.android.modules.company.companyPage.displayTestimonials.DisplayTestimonialsActivity;

import com.elrelio.phoenix.android.modules.company.companyPage.displayTestimonials.DisplayTestimonialsModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindDisplayTestimonialsActivity$app_prodRelease.DisplayTestimonialsActivitySubcomponent.class)
public abstract class ActivityBuilder_BindDisplayTestimonialsActivity$app_prodRelease {

    /**
     * Widens the factory to AndroidInjector.Factory<?> so it fits the map value type; the activity
     * key selects it when a DisplayTestimonialsActivity is injected.
     */
    @Binds
    @IntoMap
    @ActivityKey(DisplayTestimonialsActivity.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DisplayTestimonialsActivitySubcomponent.Factory builder);

    /**
     * DisplayTestimonialsModule bindings live once per activity instance.
     */
    @PerElrelioView
    @Subcomponent(modules = DisplayTestimonialsModule.class)
    public interface DisplayTestimonialsActivitySubcomponent extends AndroidInjector<DisplayTestimonialsActivity> {
        /**
         * Generated by Dagger; create receives the activity as a bound instance and returns the
         * subcomponent that injects it.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DisplayTestimonialsActivity> {}
    }
}
