/*
 * Supplies the company page router through CompanyModule. get() calls the static helper, which
 * asks the module for a router and throws if the module returned null. Nothing is cached, so each
 * get() asks the module again.
 */
package com.elrelio.phoenix.android.modules.company.companyPage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CompanyModule_ProvideCompanyRouter$app_prodReleaseFactory implements Factory<CompanyContract.Router> {
  public final CompanyModule module;

  public CompanyModule_ProvideCompanyRouter$app_prodReleaseFactory(CompanyModule module) {
    this.module = module;
  }

  @Override
  public CompanyContract.Router get() {
    return provideCompanyRouter$app_prodRelease(module);
  }

  public static CompanyModule_ProvideCompanyRouter$app_prodReleaseFactory create(
      CompanyModule module) {
    return new CompanyModule_ProvideCompanyRouter$app_prodReleaseFactory(module);
  }

  public static CompanyContract.Router provideCompanyRouter$app_prodRelease(
      CompanyModule instance) {
    CompanyContract.Router provided = instance.provideCompanyRouter$app_prodRelease();
    // A null router throws a NullPointerException here instead of being passed on to code that
    // depends on it.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
