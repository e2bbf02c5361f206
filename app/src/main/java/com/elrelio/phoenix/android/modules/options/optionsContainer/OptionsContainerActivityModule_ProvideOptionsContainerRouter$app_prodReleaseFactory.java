/*
 * Supplies the options container router for injection by calling the module's provide method on
 * each get. A static create builds the factory, and a static provide method can be called
 * directly.
 */
package com.elrelio.phoenix.android.modules.options.optionsContainer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OptionsContainerActivityModule_ProvideOptionsContainerRouter$app_prodReleaseFactory
    implements Factory<OptionsContainerContract.Router> {
  public final OptionsContainerActivityModule module;

  public OptionsContainerActivityModule_ProvideOptionsContainerRouter$app_prodReleaseFactory(
      OptionsContainerActivityModule module) {
    this.module = module;
  }

  @Override
  public OptionsContainerContract.Router get() {
    return provideOptionsContainerRouter$app_prodRelease(module);
  }

  public static OptionsContainerActivityModule_ProvideOptionsContainerRouter$app_prodReleaseFactory
      create(OptionsContainerActivityModule module) {
    return new OptionsContainerActivityModule_ProvideOptionsContainerRouter$app_prodReleaseFactory(
        module);
  }

  public static OptionsContainerContract.Router provideOptionsContainerRouter$app_prodRelease(
      OptionsContainerActivityModule instance) {
    // A null router from the module fails here with a NullPointerException carrying this message
    // rather than being handed on.
    return Preconditions.checkNotNull(
        instance.provideOptionsContainerRouter$app_prodRelease(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
