/*
 * Supplies CompaniesContract.Router by delegating to HomeCompanyModule. Each get() calls the
 * module's provides method, with nothing cached here, and a null result is rejected with a
 * NullPointerException.
 */
package com.elrelio.phoenix.android.modules.company.homeCompany;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeCompanyModule_ProvideCompaniesRouter$app_prodReleaseFactory implements Factory<CompaniesContract.Router> {
  public final HomeCompanyModule module;

  public HomeCompanyModule_ProvideCompaniesRouter$app_prodReleaseFactory(HomeCompanyModule module) {
    this.module = module;
  }

  @Override
  public CompaniesContract.Router get() {
    // Calls the module on every get(); any reuse of one router instance must come from the module
    // or from a scoped binding.
    return provideCompaniesRouter$app_prodRelease(module);
  }

  public static HomeCompanyModule_ProvideCompaniesRouter$app_prodReleaseFactory create(
      HomeCompanyModule module) {
    return new HomeCompanyModule_ProvideCompaniesRouter$app_prodReleaseFactory(module);
  }

  public static CompaniesContract.Router provideCompaniesRouter$app_prodRelease(
      HomeCompanyModule instance) {
    // checkNotNull turns a null router into an immediate NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(instance.provideCompaniesRouter$app_prodRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
