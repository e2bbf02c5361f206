/*
 * Supplies the job-offer router for Dagger by calling the module's
 * provideJobOfferRouter$app_prodRelease on each get. The constructor and create only store the
 * module.
 */
package com.elrelio.phoenix.android.modules.job.displayJobOfferInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DisplayJobOfferInfoActivityModule_ProvideJobOfferRouter$app_prodReleaseFactory
    implements Factory<DisplayJobOfferInfoContract.Router> {
  public final DisplayJobOfferInfoActivityModule module;

  public DisplayJobOfferInfoActivityModule_ProvideJobOfferRouter$app_prodReleaseFactory(
      DisplayJobOfferInfoActivityModule module) {
    this.module = module;
  }

  @Override
  public DisplayJobOfferInfoContract.Router get() {
    return provideJobOfferRouter$app_prodRelease(module);
  }

  public static DisplayJobOfferInfoActivityModule_ProvideJobOfferRouter$app_prodReleaseFactory create(
      DisplayJobOfferInfoActivityModule module) {
    return new DisplayJobOfferInfoActivityModule_ProvideJobOfferRouter$app_prodReleaseFactory(module);
  }

  public static DisplayJobOfferInfoContract.Router provideJobOfferRouter$app_prodRelease(
      DisplayJobOfferInfoActivityModule instance) {
    DisplayJobOfferInfoContract.Router router = instance.provideJobOfferRouter$app_prodRelease();
    // A null router from the module throws NullPointerException here, so get never returns null.
    return Preconditions.checkNotNull(router, "Cannot return null from a non-@Nullable @Provides method");
  }
}
