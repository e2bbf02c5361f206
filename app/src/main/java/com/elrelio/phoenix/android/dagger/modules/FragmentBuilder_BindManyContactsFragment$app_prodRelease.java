/*
 * Gives ManyContactsFragment a dedicated injector: the abstract method accepts the nested
 * subcomponent's Factory and exposes it as AndroidInjector.Factory<?>, and the subcomponent, under
 * the PerElrelioView scope, injects ManyContactsFragment.
 */
package com.elrelio.phoenix.android.dagger.modules;

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView;
import com.elrelio.phoenix.android.modules.contact.manyContactsFragment.ManyContactsFragment;

import dagger.android.AndroidInjector;

/**
 * Reference to the subcomponent {@link ManyContactsFragmentSubcomponent} and its factory {@link
 *     ManyContactsFragmentSubcomponent.Factory}.
 */
public abstract class FragmentBuilder_BindManyContactsFragment$app_prodRelease {
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ManyContactsFragmentSubcomponent.Factory builder);

  @PerElrelioView
  public interface ManyContactsFragmentSubcomponent extends AndroidInjector<ManyContactsFragment> {
    interface Factory extends AndroidInjector.Factory<ManyContactsFragment> {}
  }
}
