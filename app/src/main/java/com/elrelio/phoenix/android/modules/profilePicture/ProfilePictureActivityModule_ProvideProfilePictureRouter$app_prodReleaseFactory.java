/*
 * Supplies the profile picture router by calling the module's no-argument provide method each time
 * get() runs. If that method returns null, it fails with a NullPointerException.
 */
package com.elrelio.phoenix.android.modules.profilePicture;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for the ProfilePictureContract.Router binding of ProfilePictureActivityModule.
 */
public final class ProfilePictureActivityModule_ProvideProfilePictureRouter$app_prodReleaseFactory implements Factory<ProfilePictureContract.Router> {
  public final ProfilePictureActivityModule module;

  public ProfilePictureActivityModule_ProvideProfilePictureRouter$app_prodReleaseFactory(
      ProfilePictureActivityModule module) {
    this.module = module;
  }

  @Override
  public ProfilePictureContract.Router get() {
    // Nothing is cached here, so every get() call invokes the module method again.
    return provideProfilePictureRouter$app_prodRelease(module);
  }

  public static ProfilePictureActivityModule_ProvideProfilePictureRouter$app_prodReleaseFactory create(
      ProfilePictureActivityModule module) {
    return new ProfilePictureActivityModule_ProvideProfilePictureRouter$app_prodReleaseFactory(
        module);
  }

  public static ProfilePictureContract.Router provideProfilePictureRouter$app_prodRelease(
      ProfilePictureActivityModule instance) {
    // A null router stops injection at this point, with the message below, instead of being handed
    // on to whatever depends on it.
    return Preconditions.checkNotNull(
        instance.provideProfilePictureRouter$app_prodRelease(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
