/*
 * Supplies the occupation-type-selection presenter by delegating its construction to
 * OccupationTypeSelectionModule. The factory stores the module and four providers. get() resolves
 * every provider when it is called and passes the results to the static
 * provideOccupationTypeSelectionPresenter, which calls the module and rejects a null result.
 * create is a static equivalent of the constructor.
 */
package com.elrelio.phoenix.android.modules.experience.occupationTypeSelection;

import com.elrelio.phoenix.android.domain.usecase.GetOccupationTypesUseCase;
import com.elrelio.phoenix.android.utils.Logger;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OccupationTypeSelectionModule_ProvideOccupationTypeSelectionPresenterFactory implements Factory<OccupationTypeSelectionContract.Presenter> {
  /**
   * The module instance whose provide method actually builds the presenter.
   */
  public final OccupationTypeSelectionModule module;
  /**
   * Providers are stored unresolved and are read only inside get(), so the dependencies are
   * fetched each time a presenter is requested.
   */
  public final Provider<GetOccupationTypesUseCase> getOccupationTypesUseCaseProvider;
  public final Provider<OccupationTypeSelectionContract.Router> routerProvider;
  public final Provider<AnalyticsManager> analyticsManagerProvider;
  public final Provider<Logger> loggerProvider;

  public OccupationTypeSelectionModule_ProvideOccupationTypeSelectionPresenterFactory(OccupationTypeSelectionModule module, Provider<GetOccupationTypesUseCase> getOccupationTypesUseCaseProvider, Provider<OccupationTypeSelectionContract.Router> routerProvider, Provider<AnalyticsManager> analyticsManagerProvider, Provider<Logger> loggerProvider) {
    this.module = module;
    this.getOccupationTypesUseCaseProvider = getOccupationTypesUseCaseProvider;
    this.routerProvider = routerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public OccupationTypeSelectionContract.Presenter get() {
    // The dependencies are resolved in order: use case, router, analytics manager, logger. The
    // module method runs again on every get(), so any reuse of presenters happens inside the
    // module or the provider scoping.
    return provideOccupationTypeSelectionPresenter(module, getOccupationTypesUseCaseProvider.get(), routerProvider.get(), analyticsManagerProvider.get(), loggerProvider.get());
  }

  public static OccupationTypeSelectionModule_ProvideOccupationTypeSelectionPresenterFactory create(OccupationTypeSelectionModule module, Provider<GetOccupationTypesUseCase> getOccupationTypesUseCaseProvider, Provider<OccupationTypeSelectionContract.Router> routerProvider, Provider<AnalyticsManager> analyticsManagerProvider, Provider<Logger> loggerProvider) {
    return new OccupationTypeSelectionModule_ProvideOccupationTypeSelectionPresenterFactory(module, getOccupationTypesUseCaseProvider, routerProvider, analyticsManagerProvider, loggerProvider);
  }

  /**
   * Static so a caller that already holds the resolved dependencies can build a presenter without
   * the providers.
   */
  public static OccupationTypeSelectionContract.Presenter provideOccupationTypeSelectionPresenter(OccupationTypeSelectionModule module, GetOccupationTypesUseCase getOccupationTypesUseCase, OccupationTypeSelectionContract.Router router, AnalyticsManager analyticsManager, Logger logger) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message
    // instead of handing null to the caller.
    return Preconditions.checkNotNull(
        module.provideOccupationTypeSelectionPresenter(getOccupationTypesUseCase, router, analyticsManager, logger),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
