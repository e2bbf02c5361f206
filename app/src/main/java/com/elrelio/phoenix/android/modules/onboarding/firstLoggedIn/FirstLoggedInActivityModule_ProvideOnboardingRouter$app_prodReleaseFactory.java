/*
 * Dagger factory that supplies the logged-in onboarding router from the module's no-argument
 * provider method. get() delegates to a static method that rejects a null result with a
 * NullPointerException. create only wraps the constructor.
 */
package com.elrelio.phoenix.android.modules.onboarding.firstLoggedIn;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FirstLoggedInActivityModule_ProvideOnboardingRouter$app_prodReleaseFactory
    implements Factory<FirstLoggedInContract.Router> {
  public final FirstLoggedInActivityModule module;

  public FirstLoggedInActivityModule_ProvideOnboardingRouter$app_prodReleaseFactory(
      FirstLoggedInActivityModule module) {
    this.module = module;
  }

  @Override
  public FirstLoggedInContract.Router get() {
    return provideOnboardingRouter$app_prodRelease(module);
  }

  public static FirstLoggedInActivityModule_ProvideOnboardingRouter$app_prodReleaseFactory create(
      FirstLoggedInActivityModule module) {
    return new FirstLoggedInActivityModule_ProvideOnboardingRouter$app_prodReleaseFactory(module);
  }

  public static FirstLoggedInContract.Router provideOnboardingRouter$app_prodRelease(
      FirstLoggedInActivityModule instance) {
    // Throws a NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(
        instance.provideOnboardingRouter$app_prodRelease(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
