/*
 * Supplies the screen's Router to Dagger. Each get() call runs DisplayJobOfferListModule's provide
 * method and refuses a null result. The factory needs nothing beyond the module instance it holds.
 */
package com.elrelio.phoenix.android.modules.company.companyPage.displayJobOfferList;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DisplayJobOfferListModule_ProvideDisplayJobOfferListRouter$app_prodReleaseFactory implements Factory<DisplayJobOfferListContract.Router> {
  public final DisplayJobOfferListModule module;

  public DisplayJobOfferListModule_ProvideDisplayJobOfferListRouter$app_prodReleaseFactory(
      DisplayJobOfferListModule module) {
    this.module = module;
  }

  @Override
  public DisplayJobOfferListContract.Router get() {
    return provideDisplayJobOfferListRouter$app_prodRelease(module);
  }

  public static DisplayJobOfferListModule_ProvideDisplayJobOfferListRouter$app_prodReleaseFactory create(
      DisplayJobOfferListModule module) {
    return new DisplayJobOfferListModule_ProvideDisplayJobOfferListRouter$app_prodReleaseFactory(module);
  }

  public static DisplayJobOfferListContract.Router provideDisplayJobOfferListRouter$app_prodRelease(
      DisplayJobOfferListModule instance) {
    DisplayJobOfferListContract.Router router = instance.provideDisplayJobOfferListRouter$app_prodRelease();
    // A null router from the module throws a NullPointerException with this message rather than
    // being injected.
    Preconditions.checkNotNull(router, "Cannot return null from a non-@Nullable @Provides method");
    return router;
  }
}
