/*
 * Connects OptionsWebViewFragment to its injector: the abstract method takes the nested
 * subcomponent's Factory and exposes it as a wildcard AndroidInjector.Factory, and the
 * subcomponent, under the PerElrelioView scope, injects OptionsWebViewFragment.
 */
package com.elrelio.phoenix.android.dagger.modules;

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView;
import com.elrelio.phoenix.android.modules.options.optionsWebView.OptionsWebViewFragment;

import dagger.android.AndroidInjector;

/**
 * Reference to the subcomponent {@link OptionsWebViewFragmentSubcomponent} and its factory {@link
 *     OptionsWebViewFragmentSubcomponent.Factory}.
 */
public abstract class FragmentBuilder_BindOptionsWebViewFragment$app_prodRelease {
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(OptionsWebViewFragmentSubcomponent.Factory builder);

  @PerElrelioView
  public interface OptionsWebViewFragmentSubcomponent extends AndroidInjector<OptionsWebViewFragment> {
    interface Factory extends AndroidInjector.Factory<OptionsWebViewFragment> {}
  }
}
