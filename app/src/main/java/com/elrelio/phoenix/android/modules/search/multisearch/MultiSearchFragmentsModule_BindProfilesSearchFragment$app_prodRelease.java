/*
 * Dagger module that wires ProfilesSearchFragment into injection. It declares a subcomponent using
 * MultiSearchModule and maps the fragment class to that subcomponent's factory, so
 * AndroidSupportInjection.inject can pick the right factory from the fragment's runtime class.
 */
package com.elrelio.phoenix.android.modules.search.multisearch;

import com.elrelio.phoenix.android.modules.search.multisearch.profiles.ProfilesSearchFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Module for the profiles search fragment.
 */
@Module(subcomponents = MultiSearchFragmentsModule_BindProfilesSearchFragment$app_prodRelease.ProfilesSearchFragmentSubcomponent.class)
public abstract class MultiSearchFragmentsModule_BindProfilesSearchFragment$app_prodRelease {

  /**
   * Each ProfilesSearchFragment injection creates its own instance of this subcomponent, so
   * MultiSearchModule bindings are resolved per fragment.
   */
  @Subcomponent(modules = MultiSearchModule.class)
  public interface ProfilesSearchFragmentSubcomponent extends AndroidInjector<ProfilesSearchFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ProfilesSearchFragment> {}
  }

  /**
   * One map entry keyed by ProfilesSearchFragment.class; a second binding with that key is
   * rejected as a duplicate when the graph is built.
   */
  @Binds
  @IntoMap
  @ClassKey(ProfilesSearchFragment.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ProfilesSearchFragmentSubcomponent.Factory builder);
}
