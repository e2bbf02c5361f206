/*
 * Supplies the search router for injection: get() delegates to the static
 * provideMultiSearchRouter$app_prodRelease, which calls the stored module's provide method, and
 * create() is a static alternative to the constructor.
 */
package com.elrelio.phoenix.android.modules.search.multisearch;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MultiSearchModule_ProvideMultiSearchRouter$app_prodReleaseFactory implements Factory<MultiSearchContract.Router> {
  public final MultiSearchModule module;

  public MultiSearchModule_ProvideMultiSearchRouter$app_prodReleaseFactory(MultiSearchModule module) {
    this.module = module;
  }

  @Override
  public MultiSearchContract.Router get() {
    return provideMultiSearchRouter$app_prodRelease(module);
  }

  public static MultiSearchModule_ProvideMultiSearchRouter$app_prodReleaseFactory create(MultiSearchModule module) {
      return new MultiSearchModule_ProvideMultiSearchRouter$app_prodReleaseFactory(module);
  }

  public static MultiSearchContract.Router provideMultiSearchRouter$app_prodRelease(MultiSearchModule instance) {
    // A null router from the module becomes a NullPointerException with this message, raised at
    // injection time rather than at the first navigation call.
    return Preconditions.checkNotNull(instance.provideMultiSearchRouter$app_prodRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
