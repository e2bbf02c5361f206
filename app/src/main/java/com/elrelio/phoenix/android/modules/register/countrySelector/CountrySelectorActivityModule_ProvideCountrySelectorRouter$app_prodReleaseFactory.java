/*
 * Supplies the country selector router for dependency injection by asking the module for it. get
 * goes through the static helper, which refuses a null router. The router needs nothing but the
 * module.
 */
package com.elrelio.phoenix.android.modules.register.countrySelector;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CountrySelectorActivityModule_ProvideCountrySelectorRouter$app_prodReleaseFactory implements Factory<CountrySelectorContract.Router> {
  private final CountrySelectorActivityModule module;

  public CountrySelectorActivityModule_ProvideCountrySelectorRouter$app_prodReleaseFactory(
      CountrySelectorActivityModule module) {
    this.module = module;
  }

  @Override
  public CountrySelectorContract.Router get() {
    return provideCountrySelectorRouter$app_prodRelease(module);
  }

  public static CountrySelectorActivityModule_ProvideCountrySelectorRouter$app_prodReleaseFactory create(
      CountrySelectorActivityModule module) {
    return new CountrySelectorActivityModule_ProvideCountrySelectorRouter$app_prodReleaseFactory(module);
  }

  public static CountrySelectorContract.Router provideCountrySelectorRouter$app_prodRelease(
      CountrySelectorActivityModule instance) {
    // If the module returns null, this throws a NullPointerException with the given message, at
    // injection time.
    return Preconditions.checkNotNull(instance.provideCountrySelectorRouter$app_prodRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
