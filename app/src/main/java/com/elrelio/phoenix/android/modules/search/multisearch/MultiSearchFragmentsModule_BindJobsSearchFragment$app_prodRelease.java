/*
 * Dagger module that lets JobsSearchFragment be injected. It declares a subcomponent that uses
 * MultiSearchModule and puts the subcomponent's factory into the injector map under the fragment's
 * class, which is where AndroidSupportInjection.inject looks it up.
 */
package com.elrelio.phoenix.android.modules.search.multisearch;

import com.elrelio.phoenix.android.modules.search.multisearch.jobs.JobsSearchFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Module for the jobs search fragment.
 */
@Module(subcomponents = MultiSearchFragmentsModule_BindJobsSearchFragment$app_prodRelease.JobsSearchFragmentSubcomponent.class)
public abstract class MultiSearchFragmentsModule_BindJobsSearchFragment$app_prodRelease {

  /**
   * A new subcomponent is built for every JobsSearchFragment injected, so its MultiSearchModule
   * bindings belong to that fragment.
   */
  @Subcomponent(modules = MultiSearchModule.class)
  public interface JobsSearchFragmentSubcomponent extends AndroidInjector<JobsSearchFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<JobsSearchFragment> {}
  }

  /**
   * Adds a single entry keyed by JobsSearchFragment.class; binding the same key twice fails at
   * graph build time.
   */
  @Binds
  @IntoMap
  @ClassKey(JobsSearchFragment.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(JobsSearchFragmentSubcomponent.Factory builder);
}
