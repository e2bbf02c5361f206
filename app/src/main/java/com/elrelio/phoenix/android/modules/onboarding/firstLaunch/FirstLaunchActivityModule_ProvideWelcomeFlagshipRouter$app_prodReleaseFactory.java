/*
 * Dagger factory that supplies the first-launch router from the module's no-argument provider
 * method. get() delegates to a static method that rejects a null result with a
 * NullPointerException. create only wraps the constructor.
 */
package com.elrelio.phoenix.android.modules.onboarding.firstLaunch;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FirstLaunchActivityModule_ProvideWelcomeFlagshipRouter$app_prodReleaseFactory
    implements Factory<FirstLaunchContract.Router> {
  public final FirstLaunchActivityModule module;

  public FirstLaunchActivityModule_ProvideWelcomeFlagshipRouter$app_prodReleaseFactory(
      FirstLaunchActivityModule module) {
    this.module = module;
  }

  @Override
  public FirstLaunchContract.Router get() {
    return provideWelcomeFlagshipRouter$app_prodRelease(module);
  }

  public static FirstLaunchActivityModule_ProvideWelcomeFlagshipRouter$app_prodReleaseFactory
      create(FirstLaunchActivityModule module) {
    return new FirstLaunchActivityModule_ProvideWelcomeFlagshipRouter$app_prodReleaseFactory(
        module);
  }

  public static FirstLaunchContract.Router provideWelcomeFlagshipRouter$app_prodRelease(
      FirstLaunchActivityModule instance) {
    // Throws a NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(
        instance.provideWelcomeFlagshipRouter$app_prodRelease(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
