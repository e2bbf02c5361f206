/*
 * A Dagger Android module that puts a factory for a HomeDialogFragment subcomponent into the
 * injector map, keyed by the fragment's class. This map is where AndroidSupportInjection.inject
 * finds how to inject the fragment.
 */
package com.elrelio.phoenix.android.modules.home;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Gives HomeDialogFragment its own subcomponent so that it can be injected by class.
 */
@Module(subcomponents = HomeFragmentsModule_BindHomeDialogFragment$app_prodRelease.HomeDialogFragmentSubcomponent.class)
public abstract class HomeFragmentsModule_BindHomeDialogFragment$app_prodRelease {
  @Binds
  @IntoMap
  @ClassKey(HomeDialogFragment.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      HomeDialogFragmentSubcomponent.Factory builder);

  /**
   * The subcomponent lists no modules of its own, so its bindings come from its parent.
   */
  @Subcomponent
  public interface HomeDialogFragmentSubcomponent extends AndroidInjector<HomeDialogFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<HomeDialogFragment> {}
  }
}
