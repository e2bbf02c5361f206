/*
 * Supplies the profile screen's router by calling the module's router method on every get() and
 * refusing a null result; no router is cached between calls.
 */
package com.elrelio.phoenix.android.modules.profile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfileActivityModule_ProvideProfileRouter$app_prodReleaseFactory
    implements Factory<ProfileContract.Router> {
  public final ProfileActivityModule module;

  public ProfileActivityModule_ProvideProfileRouter$app_prodReleaseFactory(
      ProfileActivityModule module) {
    this.module = module;
  }

  @Override
  public ProfileContract.Router get() {
    return provideProfileRouter$app_prodRelease(module);
  }

  public static ProfileActivityModule_ProvideProfileRouter$app_prodReleaseFactory create(
      ProfileActivityModule module) {
    return new ProfileActivityModule_ProvideProfileRouter$app_prodReleaseFactory(module);
  }

  public static ProfileContract.Router provideProfileRouter$app_prodRelease(
      ProfileActivityModule module) {
    // A null result from the module becomes a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.provideProfileRouter$app_prodRelease(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
