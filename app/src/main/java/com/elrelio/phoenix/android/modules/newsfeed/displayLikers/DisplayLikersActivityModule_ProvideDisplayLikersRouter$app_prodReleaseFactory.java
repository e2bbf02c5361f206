/*
 * Supplies the likers screen's router from DisplayLikersActivityModule for Dagger. get() delegates
 * to the static helper, which calls the module and throws a NullPointerException if the module
 * returns null.
 */
package com.elrelio.phoenix.android.modules.newsfeed.displayLikers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for the DisplayLikersContract.Router binding of DisplayLikersActivityModule.
 */
public final class DisplayLikersActivityModule_ProvideDisplayLikersRouter$app_prodReleaseFactory implements Factory<DisplayLikersContract.Router> {
  public final DisplayLikersActivityModule module;

  public DisplayLikersActivityModule_ProvideDisplayLikersRouter$app_prodReleaseFactory(
      DisplayLikersActivityModule module) {
    this.module = module;
  }

  @Override
  public DisplayLikersContract.Router get() {
    // No providers are involved, so whether each call gets a new router or a shared one is up to
    // the module's method.
    return provideDisplayLikersRouter$app_prodRelease(module);
  }

  public static DisplayLikersActivityModule_ProvideDisplayLikersRouter$app_prodReleaseFactory create(
      DisplayLikersActivityModule module) {
    return new DisplayLikersActivityModule_ProvideDisplayLikersRouter$app_prodReleaseFactory(
        module);
  }

  public static DisplayLikersContract.Router provideDisplayLikersRouter$app_prodRelease(
      DisplayLikersActivityModule instance) {
    return Preconditions.checkNotNull(
        instance.provideDisplayLikersRouter$app_prodRelease(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
