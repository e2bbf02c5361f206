/*
 * Supplies the sector screen's router by calling the module's provider method on each get(), using
 * the module held since construction. A null router from the module triggers a
 * NullPointerException with the given message and is never injected.
 */
package com.elrelio.phoenix.android.modules.company.homeCompany.companySectors;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CompanySectorModule_ProvideCompanySectorRouter$app_prodReleaseFactory
    implements Factory<CompanySectorContract.Router> {
  public final CompanySectorModule module;

  public CompanySectorModule_ProvideCompanySectorRouter$app_prodReleaseFactory(
      CompanySectorModule module) {
    this.module = module;
  }

  @Override
  public CompanySectorContract.Router get() {
    return provideCompanySectorRouter$app_prodRelease(module);
  }

  public static CompanySectorModule_ProvideCompanySectorRouter$app_prodReleaseFactory create(
      CompanySectorModule module) {
    return new CompanySectorModule_ProvideCompanySectorRouter$app_prodReleaseFactory(module);
  }

  public static CompanySectorContract.Router provideCompanySectorRouter$app_prodRelease(
      CompanySectorModule instance) {
    return Preconditions.checkNotNull(instance.provideCompanySectorRouter$app_prodRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
