/*
 * Dagger factory that supplies the city search router by calling the module's provide method on
 * each get call. It holds only the module, because that method takes no arguments.
 */
package com.elrelio.phoenix.android.modules.privateZone.autoCompleteCity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AutoCompleteCityActivityModule_ProvideAutoCompleteCityRouter$app_prodReleaseFactory implements Factory<AutoCompleteCityContract.Router> {
  public final AutoCompleteCityActivityModule module;

  public AutoCompleteCityActivityModule_ProvideAutoCompleteCityRouter$app_prodReleaseFactory(
      AutoCompleteCityActivityModule module) {
    this.module = module;
  }

  @Override
  public AutoCompleteCityContract.Router get() {
    return provideAutoCompleteCityRouter$app_prodRelease(module);
  }

  public static AutoCompleteCityActivityModule_ProvideAutoCompleteCityRouter$app_prodReleaseFactory create(
      AutoCompleteCityActivityModule module) {
    return new AutoCompleteCityActivityModule_ProvideAutoCompleteCityRouter$app_prodReleaseFactory(module);
  }

  public static AutoCompleteCityContract.Router provideAutoCompleteCityRouter$app_prodRelease(
      AutoCompleteCityActivityModule instance) {
    // A null router from the module throws NullPointerException with this message instead of being
    // injected.
    return Preconditions.checkNotNull(instance.provideAutoCompleteCityRouter$app_prodRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
