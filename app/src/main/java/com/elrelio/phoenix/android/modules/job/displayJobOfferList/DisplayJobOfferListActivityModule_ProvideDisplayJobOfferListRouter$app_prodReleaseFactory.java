/*
 * Dagger factory for the job offer list router. get hands the stored module to the static provide
 * method, which calls the module and rejects a null result.
 */
package com.elrelio.phoenix.android.modules.job.displayJobOfferList;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DisplayJobOfferListActivityModule_ProvideDisplayJobOfferListRouter$app_prodReleaseFactory implements Factory<DisplayJobOfferListContract.Router> {
  public final DisplayJobOfferListActivityModule module;

  public DisplayJobOfferListActivityModule_ProvideDisplayJobOfferListRouter$app_prodReleaseFactory(
      DisplayJobOfferListActivityModule module) {
    this.module = module;
  }

  @Override
  public DisplayJobOfferListContract.Router get() {
    return provideDisplayJobOfferListRouter$app_prodRelease(module);
  }

  /**
   * Static entry point that wraps the module in a new factory.
   */
  public static DisplayJobOfferListActivityModule_ProvideDisplayJobOfferListRouter$app_prodReleaseFactory create(
      DisplayJobOfferListActivityModule module) {
    return new DisplayJobOfferListActivityModule_ProvideDisplayJobOfferListRouter$app_prodReleaseFactory(module);
  }

  public static DisplayJobOfferListContract.Router provideDisplayJobOfferListRouter$app_prodRelease(
      DisplayJobOfferListActivityModule instance) {
    // A null router from the module causes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideDisplayJobOfferListRouter$app_prodRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
