/*
 * Dagger module that registers how CompaniesSearchFragment gets injected. It declares a
 * subcomponent built with MultiSearchModule and binds that subcomponent's factory into a map keyed
 * by the fragment class, so AndroidSupportInjection.inject can find the factory from the
 * fragment's runtime class.
 */
package com.elrelio.phoenix.android.modules.search.multisearch;

import com.elrelio.phoenix.android.modules.search.multisearch.companies.CompaniesSearchFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Module for the companies search fragment.
 */
@Module(subcomponents = MultiSearchFragmentsModule_BindCompaniesSearchFragment$app_prodRelease.CompaniesSearchFragmentSubcomponent.class)
public abstract class MultiSearchFragmentsModule_BindCompaniesSearchFragment$app_prodRelease {

  /**
   * Each injection of a CompaniesSearchFragment creates one instance of this subcomponent, so
   * MultiSearchModule bindings are resolved per fragment.
   */
  @Subcomponent(modules = MultiSearchModule.class)
  public interface CompaniesSearchFragmentSubcomponent extends AndroidInjector<CompaniesSearchFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CompaniesSearchFragment> {}
  }

  @Binds
  @IntoMap
  @ClassKey(CompaniesSearchFragment.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CompaniesSearchFragmentSubcomponent.Factory builder);
}
