/*
 * Supplies the global search router to Dagger's object graph: get delegates to the static provide
 * method, which asks the held module for the router and passes the result through
 * Preconditions.checkNotNull, so a null router becomes a NullPointerException carrying the message
 * shown instead of being injected.
 */
package com.elrelio.phoenix.android.modules.search.globalSearch;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GlobalSearchModule_ProvideGlobalSearchRouter$app_prodReleaseFactory implements Factory<GlobalSearchContract.Router> {
  // Module whose provide method is called on every get; this factory caches nothing.
  public final GlobalSearchModule module;

  public GlobalSearchModule_ProvideGlobalSearchRouter$app_prodReleaseFactory(GlobalSearchModule module) {
    this.module = module;
  }

  @Override
  public GlobalSearchContract.Router get() {
    return provideGlobalSearchRouter$app_prodRelease(module);
  }

  public static GlobalSearchModule_ProvideGlobalSearchRouter$app_prodReleaseFactory create(
      GlobalSearchModule module) {
    return new GlobalSearchModule_ProvideGlobalSearchRouter$app_prodReleaseFactory(module);
  }

  public static GlobalSearchContract.Router provideGlobalSearchRouter$app_prodRelease(
      GlobalSearchModule instance) {
    return Preconditions.checkNotNull(
        instance.provideGlobalSearchRouter$app_prodRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
