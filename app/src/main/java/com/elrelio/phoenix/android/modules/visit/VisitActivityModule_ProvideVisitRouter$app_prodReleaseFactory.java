/*
 * Supplies the visit screen's router by calling the module's provider method on each get(), with a
 * NullPointerException if that method returns null.
 */
package com.elrelio.phoenix.android.modules.visit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VisitActivityModule_ProvideVisitRouter$app_prodReleaseFactory
    implements Factory<VisitContract.Router> {
  public final VisitActivityModule module;

  public VisitActivityModule_ProvideVisitRouter$app_prodReleaseFactory(
      VisitActivityModule module) {
    this.module = module;
  }

  /**
   * No dependencies are needed; each call goes straight to the module.
   */
  @Override
  public VisitContract.Router get() {
    return provideVisitRouter$app_prodRelease(module);
  }

  public static VisitActivityModule_ProvideVisitRouter$app_prodReleaseFactory create(VisitActivityModule module) {
    return new VisitActivityModule_ProvideVisitRouter$app_prodReleaseFactory(module);
  }

  /** Proxies {@link VisitActivityModule#provideVisitRouter$app_prodRelease}, rejecting a null result. */
  public static VisitContract.Router provideVisitRouter$app_prodRelease(VisitActivityModule instance) {
    return Preconditions.checkNotNull(
        instance.provideVisitRouter$app_prodRelease(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
