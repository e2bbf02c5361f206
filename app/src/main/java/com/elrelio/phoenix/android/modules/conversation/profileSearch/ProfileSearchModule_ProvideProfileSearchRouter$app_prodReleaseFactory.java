/*
 * Supplies the ProfileSearchContract.Router by calling the module's router method on each get().
 * Unlike the presenter factory, it needs no other dependencies.
 */
package com.elrelio.phoenix.android.modules.conversation.profileSearch;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfileSearchModule_ProvideProfileSearchRouter$app_prodReleaseFactory implements Factory<ProfileSearchContract.Router> {
  public final ProfileSearchModule module;

  public ProfileSearchModule_ProvideProfileSearchRouter$app_prodReleaseFactory(
      ProfileSearchModule module) {
    this.module = module;
  }

  @Override
  public ProfileSearchContract.Router get() {
    return provideProfileSearchRouter$app_prodRelease(module);
  }

  public static ProfileSearchModule_ProvideProfileSearchRouter$app_prodReleaseFactory create(
      ProfileSearchModule module) {
    return new ProfileSearchModule_ProvideProfileSearchRouter$app_prodReleaseFactory(module);
  }

  public static ProfileSearchContract.Router provideProfileSearchRouter$app_prodRelease(
      ProfileSearchModule instance) {
    // A null router from the module is turned into an exception with this message instead of being
    // returned.
    return Preconditions.checkNotNull(instance.provideProfileSearchRouter$app_prodRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
