/*
 * Maps NetworkFragment to its injector: the abstract method takes the nested subcomponent's
 * Factory and returns it as a wildcard AndroidInjector.Factory; the PerElrelioView-scoped
 * subcomponent injects NetworkFragment.
 */
package com.elrelio.phoenix.android.dagger.modules;

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView;
import com.elrelio.phoenix.android.modules.network.main.NetworkFragment;

import dagger.android.AndroidInjector;

/**
 * Reference to the subcomponent {@link NetworkFragmentSubcomponent} and its factory {@link
 *     NetworkFragmentSubcomponent.Factory}.
 */
public abstract class FragmentBuilder_BindNetworkFragment$app_prodRelease {
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(NetworkFragmentSubcomponent.Factory builder);

  @PerElrelioView
  public interface NetworkFragmentSubcomponent extends AndroidInjector<NetworkFragment> {
    interface Factory extends AndroidInjector.Factory<NetworkFragment> {}
  }
}
