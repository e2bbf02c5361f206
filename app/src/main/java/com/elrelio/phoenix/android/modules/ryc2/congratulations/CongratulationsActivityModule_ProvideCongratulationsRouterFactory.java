/*
 * Supplies the congratulations screen's router to Dagger. Each get call invokes the module's
 * provider method again, and nothing is cached in this class. create builds the factory, and the
 * static provideCongratulationsRouter calls the module directly; both paths end in the same null
 * check.
 */
package com.elrelio.phoenix.android.modules.ryc2.congratulations;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for the CongratulationsContract.Router binding of CongratulationsActivityModule.
 */
public final class CongratulationsActivityModule_ProvideCongratulationsRouterFactory implements Factory<CongratulationsContract.Router> {
  public final CongratulationsActivityModule module;

  public CongratulationsActivityModule_ProvideCongratulationsRouterFactory(
      CongratulationsActivityModule module) {
    this.module = module;
  }

  @Override
  public CongratulationsContract.Router get() {
    return provideCongratulationsRouter(module);
  }

  public static CongratulationsActivityModule_ProvideCongratulationsRouterFactory create(
      CongratulationsActivityModule module) {
    return new CongratulationsActivityModule_ProvideCongratulationsRouterFactory(module);
  }

  public static CongratulationsContract.Router provideCongratulationsRouter(
      CongratulationsActivityModule instance) {
    // If the module returns a null router, this throws NullPointerException here rather than
    // letting the null reach the presenter or activity later.
    return Preconditions.checkNotNull(
        instance.provideCongratulationsRouter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
