/*
 * Builds the sector screen's presenter for injection. Each get() pulls a value from each of the
 * four providers and passes them, with the module, to the module's provider method, whose result
 * must not be null. The static create and provide methods let the injection graph build this
 * factory and call the module without holding an instance of this class.
 */
package com.elrelio.phoenix.android.modules.company.homeCompany.companySectors;

import com.elrelio.phoenix.android.domain.usecase.company.GetCompaniesSectorUseCase;
import com.elrelio.phoenix.android.utils.Logger;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CompanySectorModule_ProvideCompanySectorPresenter$app_prodReleaseFactory
    implements Factory<CompanySectorContract.Presenter> {
  public final CompanySectorModule module;

  public final Provider<GetCompaniesSectorUseCase> getCompanySectorUseCaseProvider;

  public final Provider<CompanySectorContract.Router> routerProvider;

  public final Provider<Logger> loggerProvider;

  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public CompanySectorModule_ProvideCompanySectorPresenter$app_prodReleaseFactory(
      CompanySectorModule module,
      Provider<GetCompaniesSectorUseCase> getCompanySectorUseCaseProvider,
      Provider<CompanySectorContract.Router> routerProvider, Provider<Logger> loggerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.module = module;
    this.getCompanySectorUseCaseProvider = getCompanySectorUseCaseProvider;
    this.routerProvider = routerProvider;
    this.loggerProvider = loggerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public CompanySectorContract.Presenter get() {
    // The providers are read only here, on each get(), so whether new objects are made each time
    // depends on their own scoping.
    return provideCompanySectorPresenter$app_prodRelease(module, getCompanySectorUseCaseProvider.get(), routerProvider.get(), loggerProvider.get(), analyticsManagerProvider.get());
  }

  public static CompanySectorModule_ProvideCompanySectorPresenter$app_prodReleaseFactory create(CompanySectorModule module,
      Provider<GetCompaniesSectorUseCase> getCompanySectorUseCaseProvider,
      Provider<CompanySectorContract.Router> routerProvider, Provider<Logger> loggerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new CompanySectorModule_ProvideCompanySectorPresenter$app_prodReleaseFactory(module, getCompanySectorUseCaseProvider, routerProvider, loggerProvider, analyticsManagerProvider);
  }

  public static CompanySectorContract.Presenter provideCompanySectorPresenter$app_prodRelease(
      CompanySectorModule instance, GetCompaniesSectorUseCase getCompanySectorUseCase,
      CompanySectorContract.Router router, Logger logger, AnalyticsManager analyticsManager) {
    // A null from the module makes checkNotNull throw a NullPointerException with this message, so
    // a missing presenter fails at injection time.
    return Preconditions.checkNotNull(instance.provideCompanySectorPresenter$app_prodRelease(getCompanySectorUseCase, router, logger, analyticsManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
