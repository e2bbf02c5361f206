/*
 * Supplies the sector-selection presenter by delegating to SectorSelectionModule. The factory
 * holds the module and four providers. get() resolves them and passes the values to the static
 * provideSectorSelectionPresenter, which calls the module and throws if the result is null. create
 * is a static equivalent of the constructor.
 */
package com.elrelio.phoenix.android.modules.experience.sectorSelection;

import com.elrelio.phoenix.android.domain.usecase.GetSectorsUseCase;
import com.elrelio.phoenix.android.utils.Logger;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SectorSelectionModule_ProvideSectorSelectionPresenterFactory implements Factory<SectorSelectionContract.Presenter> {
  public final SectorSelectionModule module;
  /**
   * Like the other providers, this is read only inside get(), so the sectors use case is fetched
   * anew for each presenter request.
   */
  public final Provider<GetSectorsUseCase> getSectorsUseCaseProvider;
  public final Provider<SectorSelectionContract.Router> routerProvider;
  public final Provider<AnalyticsManager> analyticsManagerProvider;
  public final Provider<Logger> loggerProvider;

  public SectorSelectionModule_ProvideSectorSelectionPresenterFactory(SectorSelectionModule module, Provider<GetSectorsUseCase> getSectorsUseCaseProvider, Provider<SectorSelectionContract.Router> routerProvider, Provider<AnalyticsManager> analyticsManagerProvider, Provider<Logger> loggerProvider) {
    this.module = module;
    this.getSectorsUseCaseProvider = getSectorsUseCaseProvider;
    this.routerProvider = routerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public SectorSelectionContract.Presenter get() {
    // The dependencies are resolved in order: use case, router, analytics manager, logger. Each
    // get() calls the module's provide method again.
    return provideSectorSelectionPresenter(module, getSectorsUseCaseProvider.get(), routerProvider.get(), analyticsManagerProvider.get(), loggerProvider.get());
  }

  public static SectorSelectionModule_ProvideSectorSelectionPresenterFactory create(SectorSelectionModule module, Provider<GetSectorsUseCase> getSectorsUseCaseProvider, Provider<SectorSelectionContract.Router> routerProvider, Provider<AnalyticsManager> analyticsManagerProvider, Provider<Logger> loggerProvider) {
    return new SectorSelectionModule_ProvideSectorSelectionPresenterFactory(module, getSectorsUseCaseProvider, routerProvider, analyticsManagerProvider, loggerProvider);
  }

  /**
   * Static so already-resolved dependencies can be passed without going through the providers.
   */
  public static SectorSelectionContract.Presenter provideSectorSelectionPresenter(SectorSelectionModule module, GetSectorsUseCase getSectorsUseCase, SectorSelectionContract.Router router, AnalyticsManager analyticsManager, Logger logger) {
    // A null return from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideSectorSelectionPresenter(getSectorsUseCase, router, analyticsManager, logger),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
