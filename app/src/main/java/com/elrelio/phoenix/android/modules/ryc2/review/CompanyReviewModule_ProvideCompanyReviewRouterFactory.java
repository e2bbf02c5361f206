/*
 * Supplies CompanyReviewContract.Router by calling provideCompanyReviewRouter on the stored
 * CompanyReviewModule. get() and the static provideCompanyReviewRouter share one path. Each get()
 * therefore asks the module again, and any caching is left to the module or an outer scope.
 */
package com.elrelio.phoenix.android.modules.ryc2.review;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for the CompanyReviewContract.Router binding of CompanyReviewModule.
 */
public final class CompanyReviewModule_ProvideCompanyReviewRouterFactory implements Factory<CompanyReviewContract.Router> {
  public final CompanyReviewModule module;

  public CompanyReviewModule_ProvideCompanyReviewRouterFactory(CompanyReviewModule module) {
    this.module = module;
  }

  @Override
  public CompanyReviewContract.Router get() {
    return provideCompanyReviewRouter(module);
  }

  public static CompanyReviewModule_ProvideCompanyReviewRouterFactory create(
      CompanyReviewModule module) {
    return new CompanyReviewModule_ProvideCompanyReviewRouterFactory(module);
  }

  public static CompanyReviewContract.Router provideCompanyReviewRouter(
      CompanyReviewModule instance) {
    // A null from the module fails here with a NullPointerException carrying the message below,
    // instead of being passed on.
    return Preconditions.checkNotNull(
        instance.provideCompanyReviewRouter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
