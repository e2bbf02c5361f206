/*
 * Wires CompanyReviewActivity into dagger-android: a subcomponent built from CompanyReviewModule
 * injects it, and its factory is mapped under CompanyReviewActivity.class.
 */
package com.elrelio.phoenix.android.dagger.modules;

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView;
import com.elrelio.phoenix.android.modules.ryc2.review.CompanyReviewActivity;

import com.elrelio.phoenix.android.modules.ryc2.review.CompanyReviewModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * Listing the subcomponent attaches it to the parent component that includes this module.
 */
@Module(subcomponents = ActivityBuilder_BindNewCompanyReviewActivity$app_prodRelease.CompanyReviewActivitySubcomponent.class)
public abstract class ActivityBuilder_BindNewCompanyReviewActivity$app_prodRelease {

    /**
     * The activity class is the lookup key used when a CompanyReviewActivity is injected; a
     * duplicate key elsewhere fails the build.
     */
    @Binds
    @IntoMap
    @ActivityKey(CompanyReviewActivity.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CompanyReviewActivitySubcomponent.Factory builder);

    /**
     * CompanyReviewModule bindings live once per activity instance.
     */
    @PerElrelioView
    @Subcomponent(modules = CompanyReviewModule.class)
    public interface CompanyReviewActivitySubcomponent extends AndroidInjector<CompanyReviewActivity> {
        /**
         * create binds the activity instance and returns a new subcomponent.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CompanyReviewActivity> {}
    }
}
