/*
 * Supplies the sector-selection router. get() hands the stored module to the static
 * provideSectorSelectionRouter, which calls the module's method and throws if it returns null.
 */
package com.elrelio.phoenix.android.modules.experience.sectorSelection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SectorSelectionModule_ProvideSectorSelectionRouterFactory implements Factory<SectorSelectionContract.Router> {
  public final SectorSelectionModule module;

  public SectorSelectionModule_ProvideSectorSelectionRouterFactory(SectorSelectionModule module) {
    this.module = module;
  }

  @Override
  public SectorSelectionContract.Router get() {
    // Each request calls the module again, because this factory holds no other state.
    return provideSectorSelectionRouter(module);
  }

  public static SectorSelectionModule_ProvideSectorSelectionRouterFactory create(SectorSelectionModule module) {
    return new SectorSelectionModule_ProvideSectorSelectionRouterFactory(module);
  }

  public static SectorSelectionContract.Router provideSectorSelectionRouter(SectorSelectionModule module) {
    // A null router from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideSectorSelectionRouter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
