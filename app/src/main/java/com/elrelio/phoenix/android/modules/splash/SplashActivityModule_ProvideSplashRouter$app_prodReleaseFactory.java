/*
 * Supplies the splash router to the injector by calling SplashActivityModule's provider method on
 * each get(). The module is held from construction and the result is never cached.
 */
package com.elrelio.phoenix.android.modules.splash;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SplashActivityModule_ProvideSplashRouter$app_prodReleaseFactory implements Factory<SplashContract.Router> {
  public final SplashActivityModule module;

  public SplashActivityModule_ProvideSplashRouter$app_prodReleaseFactory(SplashActivityModule module) {
    this.module = module;
  }

  @Override
  public SplashContract.Router get() {
    return provideSplashRouter$app_prodRelease(module);
  }

  public static SplashActivityModule_ProvideSplashRouter$app_prodReleaseFactory create(
      SplashActivityModule module) {
    return new SplashActivityModule_ProvideSplashRouter$app_prodReleaseFactory(module);
  }

  public static SplashContract.Router provideSplashRouter$app_prodRelease(
      SplashActivityModule module) {
    // A null router from the module throws a NullPointerException with this message instead of
    // reaching the presenter.
    return Preconditions.checkNotNull(module.provideSplashRouter$app_prodRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
