/*
 * Supplies MainInformationContract.Router to the Dagger graph from the module, with no further
 * dependencies: get() calls the module's router method through the static helper, and a null
 * result is rejected.
 */
package com.elrelio.phoenix.android.modules.mainInformation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainInformationActivityModule_ProvideMainInformationRouter$app_prodReleaseFactory implements Factory<MainInformationContract.Router> {
  public final MainInformationActivityModule module;

  public MainInformationActivityModule_ProvideMainInformationRouter$app_prodReleaseFactory(
      MainInformationActivityModule module) {
    this.module = module;
  }

  @Override
  public MainInformationContract.Router get() {
    return provideMainInformationRouter$app_prodRelease(module);
  }

  public static MainInformationActivityModule_ProvideMainInformationRouter$app_prodReleaseFactory create(
      MainInformationActivityModule module) {
    return new MainInformationActivityModule_ProvideMainInformationRouter$app_prodReleaseFactory(module);
  }

  public static MainInformationContract.Router provideMainInformationRouter$app_prodRelease(
      MainInformationActivityModule instance) {
    // A null router from the module causes a NullPointerException with this message instead of
    // being injected.
    return Preconditions.checkNotNull(instance.provideMainInformationRouter$app_prodRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
