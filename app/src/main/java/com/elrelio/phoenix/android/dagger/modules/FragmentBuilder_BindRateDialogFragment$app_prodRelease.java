/*
 * Gives RateDialogFragment its injector: the abstract method accepts the nested subcomponent's
 * Factory and exposes it as AndroidInjector.Factory<?>, and the subcomponent, scoped
 * PerElrelioView, injects the rating dialog fragment.
 */
package com.elrelio.phoenix.android.dagger.modules;

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView;
import com.elrelio.phoenix.android.modules.notation.RateDialogFragment;

import dagger.android.AndroidInjector;

/**
 * Reference to the subcomponent {@link RateDialogFragmentSubcomponent} and its factory {@link
 *     RateDialogFragmentSubcomponent.Factory}.
 */
public abstract class FragmentBuilder_BindRateDialogFragment$app_prodRelease {
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RateDialogFragmentSubcomponent.Factory builder);

  @PerElrelioView
  public interface RateDialogFragmentSubcomponent extends AndroidInjector<RateDialogFragment> {
    interface Factory extends AndroidInjector.Factory<RateDialogFragment> {}
  }
}
