/*
 * Supplies the city autocomplete router for dependency injection by calling the module's provide
 * method on each get(). A null result is turned into a NullPointerException.
 */
package com.elrelio.phoenix.android.modules.privateZone;

import com.elrelio.phoenix.android.modules.privateZone.autoCompleteCity.AutoCompleteCityContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({"unchecked"})
public final class PrivateZoneActivityModule_ProvideAutoCompleteCityRouter$app_prodReleaseFactory implements Factory<AutoCompleteCityContract.Router> {
  public final PrivateZoneActivityModule module;

  public PrivateZoneActivityModule_ProvideAutoCompleteCityRouter$app_prodReleaseFactory(PrivateZoneActivityModule module) {
    this.module = module;
  }

  @Override
  public AutoCompleteCityContract.Router get() {
    return provideAutoCompleteCityRouter$app_prodRelease(module);
  }

  public static PrivateZoneActivityModule_ProvideAutoCompleteCityRouter$app_prodReleaseFactory create(
      PrivateZoneActivityModule module) {
    return new PrivateZoneActivityModule_ProvideAutoCompleteCityRouter$app_prodReleaseFactory(module);
  }

  public static AutoCompleteCityContract.Router provideAutoCompleteCityRouter$app_prodRelease(
      PrivateZoneActivityModule instance) {
    // The router has no dependencies of its own, so only the module instance is passed in.
    return Preconditions.checkNotNull(instance.provideAutoCompleteCityRouter$app_prodRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
