/*
 * Hands Dagger the main RYC screen's router by calling the module's provideRycRouter on every get,
 * with no caching in this class, and rejects a null result with NullPointerException. create and
 * the static method give the same result, with or without a factory instance.
 */
package com.elrelio.phoenix.android.modules.ryc2.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for the RycContract.Router binding of RycActivityModule.
 */
public final class RycActivityModule_ProvideRycRouterFactory implements Factory<RycContract.Router> {
  public final RycActivityModule module;

  public RycActivityModule_ProvideRycRouterFactory(RycActivityModule module) {
    this.module = module;
  }

  @Override
  public RycContract.Router get() {
    return provideRycRouter(module);
  }

  public static RycActivityModule_ProvideRycRouterFactory create(RycActivityModule module) {
    return new RycActivityModule_ProvideRycRouterFactory(module);
  }

  public static RycContract.Router provideRycRouter(RycActivityModule instance) {
    return Preconditions.checkNotNull(
        instance.provideRycRouter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
