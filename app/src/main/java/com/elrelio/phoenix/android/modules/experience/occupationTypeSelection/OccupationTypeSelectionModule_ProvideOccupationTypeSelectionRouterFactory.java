/*
 * Supplies the occupation-type-selection router. get() passes the stored module to the static
 * provideOccupationTypeSelectionRouter, which calls the module and throws if the result is null.
 */
package com.elrelio.phoenix.android.modules.experience.occupationTypeSelection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OccupationTypeSelectionModule_ProvideOccupationTypeSelectionRouterFactory implements Factory<OccupationTypeSelectionContract.Router> {
  public final OccupationTypeSelectionModule module;

  public OccupationTypeSelectionModule_ProvideOccupationTypeSelectionRouterFactory(OccupationTypeSelectionModule module) {
    this.module = module;
  }

  @Override
  public OccupationTypeSelectionContract.Router get() {
    // No dependencies are needed, so each call only asks the module again.
    return provideOccupationTypeSelectionRouter(module);
  }

  public static OccupationTypeSelectionModule_ProvideOccupationTypeSelectionRouterFactory create(OccupationTypeSelectionModule module) {
    return new OccupationTypeSelectionModule_ProvideOccupationTypeSelectionRouterFactory(module);
  }

  public static OccupationTypeSelectionContract.Router provideOccupationTypeSelectionRouter(OccupationTypeSelectionModule module) {
    // A null router from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideOccupationTypeSelectionRouter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
