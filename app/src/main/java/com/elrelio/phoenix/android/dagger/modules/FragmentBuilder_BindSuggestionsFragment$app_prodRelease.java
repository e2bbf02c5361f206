/*
 * Ties SuggestionsFragment to its injector: the abstract method takes the nested subcomponent's
 * Factory and returns it as a wildcard AndroidInjector.Factory, and the subcomponent, under the
 * PerElrelioView scope, injects SuggestionsFragment.
 */
package com.elrelio.phoenix.android.dagger.modules;

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView;
import com.elrelio.phoenix.android.modules.network.suggestions.SuggestionsFragment;

import dagger.android.AndroidInjector;

/**
 * Reference to the subcomponent {@link SuggestionsFragmentSubcomponent} and its factory {@link
 *     SuggestionsFragmentSubcomponent.Factory}.
 */
public abstract class FragmentBuilder_BindSuggestionsFragment$app_prodRelease {
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SuggestionsFragmentSubcomponent.Factory builder);

  @PerElrelioView
  public interface SuggestionsFragmentSubcomponent extends AndroidInjector<SuggestionsFragment> {
    interface Factory extends AndroidInjector.Factory<SuggestionsFragment> {}
  }
}
