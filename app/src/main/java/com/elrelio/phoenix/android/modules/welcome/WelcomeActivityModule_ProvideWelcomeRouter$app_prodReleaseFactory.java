/*
 * Supplies the welcome router by calling the module's provider method on each get(), failing with
 * the message below if that method returns null.
 */
package com.elrelio.phoenix.android.modules.welcome;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WelcomeActivityModule_ProvideWelcomeRouter$app_prodReleaseFactory implements Factory<WelcomeContract.Router> {
  public final WelcomeActivityModule module;

  public WelcomeActivityModule_ProvideWelcomeRouter$app_prodReleaseFactory(
      WelcomeActivityModule module) {
    this.module = module;
  }

  @Override
  public WelcomeContract.Router get() {
    return provideWelcomeRouter$app_prodRelease(module);
  }

  public static WelcomeActivityModule_ProvideWelcomeRouter$app_prodReleaseFactory create(WelcomeActivityModule module) {
    return new WelcomeActivityModule_ProvideWelcomeRouter$app_prodReleaseFactory(module);
  }

  /**
   * Takes the module as an argument, so it can be called without a factory instance.
   */
  public static WelcomeContract.Router provideWelcomeRouter$app_prodRelease(WelcomeActivityModule instance) {
    return Preconditions.checkNotNull(instance.provideWelcomeRouter$app_prodRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
