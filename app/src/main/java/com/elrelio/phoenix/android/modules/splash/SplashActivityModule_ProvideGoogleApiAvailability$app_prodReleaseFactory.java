/*
 * Supplies GoogleApiAvailability to the injector from SplashActivityModule. get() and the static
 * method both call the module's provider method, and the module is held from construction. Each
 * get() asks the module again, since nothing is cached here.
 */
package com.elrelio.phoenix.android.modules.splash;

import com.google.android.gms.common.GoogleApiAvailability;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SplashActivityModule_ProvideGoogleApiAvailability$app_prodReleaseFactory implements Factory<GoogleApiAvailability> {
  public final SplashActivityModule module;

  public SplashActivityModule_ProvideGoogleApiAvailability$app_prodReleaseFactory(SplashActivityModule module) {
    this.module = module;
  }

  @Override
  public GoogleApiAvailability get() {
    return provideGoogleApiAvailability$app_prodRelease(module);
  }

  public static SplashActivityModule_ProvideGoogleApiAvailability$app_prodReleaseFactory create(SplashActivityModule module) {
    return new SplashActivityModule_ProvideGoogleApiAvailability$app_prodReleaseFactory(module);
  }

  public static GoogleApiAvailability provideGoogleApiAvailability$app_prodRelease(SplashActivityModule module) {
    // A null from the module throws a NullPointerException with this message instead of being
    // injected.
    return Preconditions.checkNotNull(module.provideGoogleApiAvailability$app_prodRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
