/*
 * Dagger factory that builds the screen's presenter. It holds the module plus one provider for
 * each dependency, and get pulls a value from every provider and passes them to the module's
 * provide method. The static create wraps the constructor. The static provide helper rejects a
 * null result from the module, so callers receive a non-null presenter or an exception.
 */
package com.elrelio.phoenix.android.modules.job.displayAppliedJobOfferList;

import com.elrelio.phoenix.android.domain.usecase.job.GetAppliedJobOfferUseCase;
import com.elrelio.phoenix.android.utils.Logger;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DisplayAppliedJobOfferListActivityModule_ProvideDisplayAppliedJobOfferListPresenter$app_prodReleaseFactory
    implements Factory<DisplayAppliedJobOfferListContract.Presenter> {
  /**
   * Module whose provide method decides which presenter implementation is returned.
   */
  public final DisplayAppliedJobOfferListActivityModule module;

  public final Provider<DisplayAppliedJobOfferListContract.Router> routerProvider;

  public final Provider<GetAppliedJobOfferUseCase> getAppliedJobOfferUseCaseProvider;

  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public final Provider<Logger> loggerProvider;

  public DisplayAppliedJobOfferListActivityModule_ProvideDisplayAppliedJobOfferListPresenter$app_prodReleaseFactory(
      DisplayAppliedJobOfferListActivityModule module,
      Provider<DisplayAppliedJobOfferListContract.Router> routerProvider,
      Provider<GetAppliedJobOfferUseCase> getAppliedJobOfferUseCaseProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<Logger> loggerProvider) {
    this.module = module;
    this.routerProvider = routerProvider;
    this.getAppliedJobOfferUseCaseProvider = getAppliedJobOfferUseCaseProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public DisplayAppliedJobOfferListContract.Presenter get() {
    // Each call resolves all four providers anew, so whether the arguments are shared or new
    // depends on how those providers are scoped, not on this factory.
    return provideDisplayAppliedJobOfferListPresenter$app_prodRelease(
        module,
        routerProvider.get(),
        getAppliedJobOfferUseCaseProvider.get(),
        analyticsManagerProvider.get(),
        loggerProvider.get());
  }

  public static DisplayAppliedJobOfferListActivityModule_ProvideDisplayAppliedJobOfferListPresenter$app_prodReleaseFactory create(
      DisplayAppliedJobOfferListActivityModule module,
      Provider<DisplayAppliedJobOfferListContract.Router> routerProvider,
      Provider<GetAppliedJobOfferUseCase> getAppliedJobOfferUseCaseProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<Logger> loggerProvider) {
    return new DisplayAppliedJobOfferListActivityModule_ProvideDisplayAppliedJobOfferListPresenter$app_prodReleaseFactory(
        module,
        routerProvider,
        getAppliedJobOfferUseCaseProvider,
        analyticsManagerProvider,
        loggerProvider);
  }

  public static DisplayAppliedJobOfferListContract.Presenter provideDisplayAppliedJobOfferListPresenter$app_prodRelease(
      DisplayAppliedJobOfferListActivityModule instance,
      DisplayAppliedJobOfferListContract.Router router,
      GetAppliedJobOfferUseCase getAppliedJobOfferUseCase,
      AnalyticsManager analyticsManager,
      Logger logger) {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // returns null.
    return Preconditions.checkNotNull(
        instance.provideDisplayAppliedJobOfferListPresenter$app_prodRelease(
            router, getAppliedJobOfferUseCase, analyticsManager, logger),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
