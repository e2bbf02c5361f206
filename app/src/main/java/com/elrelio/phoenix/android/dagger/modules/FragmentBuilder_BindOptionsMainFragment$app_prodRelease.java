/*
 * Connects OptionsMainFragment to its injector: the abstract method accepts the nested
 * subcomponent's Factory and returns it typed as AndroidInjector.Factory<?>, while the
 * PerElrelioView-scoped subcomponent injects OptionsMainFragment.
 */
package com.elrelio.phoenix.android.dagger.modules;

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView;
import com.elrelio.phoenix.android.modules.options.optionsMain.OptionsMainFragment;

import dagger.android.AndroidInjector;

/**
 * Reference to the subcomponent {@link OptionsMainFragmentSubcomponent} and its factory {@link
 *     OptionsMainFragmentSubcomponent.Factory}.
 */
public abstract class FragmentBuilder_BindOptionsMainFragment$app_prodRelease {
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(OptionsMainFragmentSubcomponent.Factory builder);

  @PerElrelioView
  public interface OptionsMainFragmentSubcomponent extends AndroidInjector<OptionsMainFragment> {
    interface Factory extends AndroidInjector.Factory<OptionsMainFragment> {}
  }
}
