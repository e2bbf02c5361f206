/*
 * Dagger factory for the screen's router: get delegates to the static helper, which calls the
 * module's provide method with no arguments and throws if it returns null; create is a static
 * shorthand for the constructor.
 */
package com.elrelio.phoenix.android.modules.job.displayAppliedJobOfferList;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DisplayAppliedJobOfferListActivityModule_ProvideDisplayAppliedJobOfferListRouter$app_prodReleaseFactory
    implements Factory<DisplayAppliedJobOfferListContract.Router> {
  public final DisplayAppliedJobOfferListActivityModule module;

  public DisplayAppliedJobOfferListActivityModule_ProvideDisplayAppliedJobOfferListRouter$app_prodReleaseFactory(
      DisplayAppliedJobOfferListActivityModule module) {
    this.module = module;
  }

  @Override
  public DisplayAppliedJobOfferListContract.Router get() {
    return provideDisplayAppliedJobOfferListRouter$app_prodRelease(module);
  }

  public static DisplayAppliedJobOfferListActivityModule_ProvideDisplayAppliedJobOfferListRouter$app_prodReleaseFactory create(
      DisplayAppliedJobOfferListActivityModule module) {
    return new DisplayAppliedJobOfferListActivityModule_ProvideDisplayAppliedJobOfferListRouter$app_prodReleaseFactory(
        module);
  }

  public static DisplayAppliedJobOfferListContract.Router provideDisplayAppliedJobOfferListRouter$app_prodRelease(
      DisplayAppliedJobOfferListActivityModule instance) {
    // Null is rejected here because the router binding is not marked @Nullable.
    return Preconditions.checkNotNull(
        instance.provideDisplayAppliedJobOfferListRouter$app_prodRelease(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
