/*
 * Registers, in the map of injector factories keyed by class, a factory that builds a subcomponent
 * for FirstLoggedInSecondScreenFragment; AndroidSupportInjection.inject in that fragment finds
 * this entry through the fragment's class. The subcomponent lists no modules of its own, so it
 * fills members only from bindings visible to the enclosing component.
 */
package com.elrelio.phoenix.android.modules.onboarding.firstLoggedIn;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Gives FirstLoggedInSecondScreenFragment its own subcomponent so that it can be injected by class.
 */
@Module(subcomponents = FirstLoggedInFragmentModule_BindFirstLoggedInSecondScreenFragment$app_prodRelease.FirstLoggedInSecondScreenFragmentSubcomponent.class)
public abstract class FirstLoggedInFragmentModule_BindFirstLoggedInSecondScreenFragment$app_prodRelease {
  /**
   * The key is the exact fragment class; injecting a subclass or another fragment finds no entry
   * here.
   */
  @Binds
  @IntoMap
  @ClassKey(FirstLoggedInSecondScreenFragment.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      FirstLoggedInSecondScreenFragmentSubcomponent.Factory builder);

  /**
   * An injector for a single fragment instance, created through its Factory each time that
   * fragment is injected.
   */
  @Subcomponent
  public interface FirstLoggedInSecondScreenFragmentSubcomponent extends AndroidInjector<FirstLoggedInSecondScreenFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FirstLoggedInSecondScreenFragment> {}
  }
}
