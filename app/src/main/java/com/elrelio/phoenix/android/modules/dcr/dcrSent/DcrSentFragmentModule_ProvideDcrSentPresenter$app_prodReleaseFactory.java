/*
 * Supplies the DcrSentContract.Presenter for injection by calling the module's presenter method
 * with a router, an analytics manager, the sent-request use case and a logger. The four
 * dependencies are held as Providers and resolved only inside get(). Each get() call therefore
 * asks every provider again and then asks the module for a presenter. The static methods let
 * callers build the factory or run the module call directly without an instance.
 */
package com.elrelio.phoenix.android.modules.dcr.dcrSent;

import com.elrelio.phoenix.android.domain.usecase.network.RetrieveSentDCRUseCase;
import com.elrelio.phoenix.android.utils.Logger;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DcrSentFragmentModule_ProvideDcrSentPresenter$app_prodReleaseFactory implements Factory<DcrSentContract.Presenter> {
  public final DcrSentFragmentModule module;

  /**
   * Providers rather than instances, so building the factory resolves no dependency.
   */
  public final Provider<DcrSentContract.Router> routerProvider;

  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public final Provider<RetrieveSentDCRUseCase> retrieveSentDCRUseCaseProvider;

  public final Provider<Logger> loggerProvider;

  public DcrSentFragmentModule_ProvideDcrSentPresenter$app_prodReleaseFactory(
      DcrSentFragmentModule module,
      Provider<DcrSentContract.Router> routerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<RetrieveSentDCRUseCase> retrieveSentDCRUseCaseProvider,
      Provider<Logger> loggerProvider) {
    this.module = module;
    this.routerProvider = routerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.retrieveSentDCRUseCaseProvider = retrieveSentDCRUseCaseProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public DcrSentContract.Presenter get() {
    // Each call resolves all four providers and calls the module anew; whether repeated calls
    // yield the same presenter depends on those providers and the module method.
    return provideDcrSentPresenter$app_prodRelease(module, routerProvider.get(), analyticsManagerProvider.get(), retrieveSentDCRUseCaseProvider.get(), loggerProvider.get());
  }

  public static DcrSentFragmentModule_ProvideDcrSentPresenter$app_prodReleaseFactory create(
      DcrSentFragmentModule module,
      Provider<DcrSentContract.Router> routerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<RetrieveSentDCRUseCase> retrieveSentDCRUseCaseProvider,
      Provider<Logger> loggerProvider) {
    return new DcrSentFragmentModule_ProvideDcrSentPresenter$app_prodReleaseFactory(module, routerProvider, analyticsManagerProvider, retrieveSentDCRUseCaseProvider, loggerProvider);
  }

  public static DcrSentContract.Presenter provideDcrSentPresenter$app_prodRelease(
      DcrSentFragmentModule instance, DcrSentContract.Router router,
      AnalyticsManager analyticsManager, RetrieveSentDCRUseCase retrieveSentDCRUseCase,
      Logger logger) {
    // A null from the module fails here with this message rather than reaching the fragment's
    // @Inject field.
    return Preconditions.checkNotNull(instance.provideDcrSentPresenter$app_prodRelease(router, analyticsManager, retrieveSentDCRUseCase, logger), "Cannot return null from a non-@Nullable @Provides method");
  }
}
