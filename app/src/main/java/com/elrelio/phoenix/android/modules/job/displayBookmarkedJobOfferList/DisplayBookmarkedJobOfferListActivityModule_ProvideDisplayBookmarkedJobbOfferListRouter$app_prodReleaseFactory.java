/*
 * Supplies the router of the bookmarked job offer list screen by calling the module's router
 * method. Each get calls that method again, and a null result is rejected by
 * Preconditions.checkNotNull.
 */
package com.elrelio.phoenix.android.modules.job.displayBookmarkedJobOfferList;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for the DisplayBookmarkedJobOfferListContract.Router binding of
 * DisplayBookmarkedJobOfferListActivityModule.
 */
public final class DisplayBookmarkedJobOfferListActivityModule_ProvideDisplayBookmarkedJobbOfferListRouter$app_prodReleaseFactory implements Factory<DisplayBookmarkedJobOfferListContract.Router> {
  /**
   * The only input: the router method takes no arguments, so no providers are held.
   */
  public final DisplayBookmarkedJobOfferListActivityModule module;

  public DisplayBookmarkedJobOfferListActivityModule_ProvideDisplayBookmarkedJobbOfferListRouter$app_prodReleaseFactory(
      DisplayBookmarkedJobOfferListActivityModule module) {
    this.module = module;
  }

  @Override
  public DisplayBookmarkedJobOfferListContract.Router get() {
    // Delegates to the static method so that both entry points share the single null check.
    return provideDisplayBookmarkedJobbOfferListRouter$app_prodRelease(module);
  }

  public static DisplayBookmarkedJobOfferListActivityModule_ProvideDisplayBookmarkedJobbOfferListRouter$app_prodReleaseFactory create(
      DisplayBookmarkedJobOfferListActivityModule module) {
    return new DisplayBookmarkedJobOfferListActivityModule_ProvideDisplayBookmarkedJobbOfferListRouter$app_prodReleaseFactory(
        module);
  }

  public static DisplayBookmarkedJobOfferListContract.Router provideDisplayBookmarkedJobbOfferListRouter$app_prodRelease(
      DisplayBookmarkedJobOfferListActivityModule instance) {
    // A null router from the module throws a NullPointerException with this message here rather
    // than being handed on.
    return Preconditions.checkNotNull(
        instance.provideDisplayBookmarkedJobbOfferListRouter$app_prodRelease(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
