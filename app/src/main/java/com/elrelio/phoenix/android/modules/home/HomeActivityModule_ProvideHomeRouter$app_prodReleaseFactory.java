/*
 * Supplies the home router for Dagger from the module's router method; get() and create both lead
 * to the static provide method.
 */
package com.elrelio.phoenix.android.modules.home;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeActivityModule_ProvideHomeRouter$app_prodReleaseFactory implements Factory<HomeContract.Router> {
  /**
   * The module is the only input, since the router method takes no arguments.
   */
  public final HomeActivityModule module;

  public HomeActivityModule_ProvideHomeRouter$app_prodReleaseFactory(HomeActivityModule module) {
    this.module = module;
  }

  @Override
  public HomeContract.Router get() {
    return provideHomeRouter$app_prodRelease(module);
  }

  public static HomeActivityModule_ProvideHomeRouter$app_prodReleaseFactory create(
      HomeActivityModule module) {
    return new HomeActivityModule_ProvideHomeRouter$app_prodReleaseFactory(module);
  }

  public static HomeContract.Router provideHomeRouter$app_prodRelease(HomeActivityModule instance) {
    // A null router throws NullPointerException here rather than reaching the presenter factory
    // that consumes it.
    return Preconditions.checkNotNull(instance.provideHomeRouter$app_prodRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
