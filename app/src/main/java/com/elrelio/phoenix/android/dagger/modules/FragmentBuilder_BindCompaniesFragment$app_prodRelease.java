/*
 * Ties CompaniesFragment to its own injector: the abstract method accepts the nested
 * subcomponent's Factory and exposes it as a wildcard AndroidInjector.Factory, and the
 * subcomponent, scoped PerElrelioView, performs the injection.
 */
package com.elrelio.phoenix.android.dagger.modules;

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView;
import com.elrelio.phoenix.android.modules.company.homeCompany.CompaniesFragment;

import dagger.android.AndroidInjector;

/**
 * Reference to the subcomponent {@link CompaniesFragmentSubcomponent} and its factory {@link
 *     CompaniesFragmentSubcomponent.Factory}.
 */
public abstract class FragmentBuilder_BindCompaniesFragment$app_prodRelease {
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CompaniesFragmentSubcomponent.Factory builder);

  @PerElrelioView
  public interface CompaniesFragmentSubcomponent extends AndroidInjector<CompaniesFragment> {
    interface Factory extends AndroidInjector.Factory<CompaniesFragment> {}
  }
}
