/*
 * Dagger factory that supplies the city search presenter. It keeps the module and four providers,
 * and each get call pulls a router, a places use case, an analytics manager and a logger from
 * them. It then asks the module to build the presenter from these four. The static provide method
 * rejects a null result from the module with a NullPointerException carrying the given message.
 * create builds the same factory as the constructor, as a static entry point.
 */
package com.elrelio.phoenix.android.modules.privateZone.autoCompleteCity;

import com.elrelio.phoenix.android.domain.usecase.FetchGooglePlacesUseCase;
import com.elrelio.phoenix.android.utils.Logger;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AutoCompleteCityActivityModule_ProvideAutoCompleteCityPresenter$app_prodReleaseFactory implements Factory<AutoCompleteCityContract.Presenter> {
  public final AutoCompleteCityActivityModule module;

  public final Provider<AutoCompleteCityContract.Router> routerProvider;

  public final Provider<FetchGooglePlacesUseCase> fetchGooglePlacesUseCaseProvider;

  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public final Provider<Logger> loggerProvider;

  public AutoCompleteCityActivityModule_ProvideAutoCompleteCityPresenter$app_prodReleaseFactory(
      AutoCompleteCityActivityModule module,
      Provider<AutoCompleteCityContract.Router> routerProvider,
      Provider<FetchGooglePlacesUseCase> fetchGooglePlacesUseCaseProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<Logger> loggerProvider) {
    this.module = module;
    this.routerProvider = routerProvider;
    this.fetchGooglePlacesUseCaseProvider = fetchGooglePlacesUseCaseProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public AutoCompleteCityContract.Presenter get() {
    // Nothing is cached here: each get call reads all four providers and calls the module again.
    return provideAutoCompleteCityPresenter$app_prodRelease(module, routerProvider.get(), fetchGooglePlacesUseCaseProvider.get(), analyticsManagerProvider.get(), loggerProvider.get());
  }

  public static AutoCompleteCityActivityModule_ProvideAutoCompleteCityPresenter$app_prodReleaseFactory create(
      AutoCompleteCityActivityModule module,
      Provider<AutoCompleteCityContract.Router> routerProvider,
      Provider<FetchGooglePlacesUseCase> fetchGooglePlacesUseCaseProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<Logger> loggerProvider) {
    return new AutoCompleteCityActivityModule_ProvideAutoCompleteCityPresenter$app_prodReleaseFactory(module, routerProvider, fetchGooglePlacesUseCaseProvider, analyticsManagerProvider, loggerProvider);
  }

  /**
   * Can be called without a factory instance when the dependencies are already at hand.
   */
  public static AutoCompleteCityContract.Presenter provideAutoCompleteCityPresenter$app_prodRelease(
      AutoCompleteCityActivityModule instance,
      AutoCompleteCityContract.Router router,
      FetchGooglePlacesUseCase fetchGooglePlacesUseCase,
      AnalyticsManager analyticsManager,
      Logger logger) {
    // Preconditions.checkNotNull throws NullPointerException with this message if the module
    // returns null, because the provide method is not marked @Nullable.
    return Preconditions.checkNotNull(instance.provideAutoCompleteCityPresenter$app_prodRelease(router, fetchGooglePlacesUseCase, analyticsManager, logger), "Cannot return null from a non-@Nullable @Provides method");
  }
}
