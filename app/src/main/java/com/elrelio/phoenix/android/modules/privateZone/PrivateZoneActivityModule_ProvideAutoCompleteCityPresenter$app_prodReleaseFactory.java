/*
 * Builds the city autocomplete presenter for dependency injection. It takes a router, a
 * place-fetching use case, an analytics manager and a logger from their providers and passes them
 * to the module's provide method. get() reads every provider again on each call and delegates to
 * the static provide method, which turns a null result into a NullPointerException. The static
 * create method builds the factory from the module and the providers.
 */
package com.elrelio.phoenix.android.modules.privateZone;

import com.elrelio.phoenix.android.domain.usecase.FetchGooglePlacesUseCase;
import com.elrelio.phoenix.android.modules.privateZone.autoCompleteCity.AutoCompleteCityContract;
import com.elrelio.phoenix.android.utils.Logger;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({"unchecked"})
public final class PrivateZoneActivityModule_ProvideAutoCompleteCityPresenter$app_prodReleaseFactory implements Factory<AutoCompleteCityContract.Presenter> {
  // Module whose method actually constructs the presenter; the factory only gathers the arguments.
  public final PrivateZoneActivityModule module;

  public final Provider<AutoCompleteCityContract.Router> routerProvider;

  public final Provider<FetchGooglePlacesUseCase> fetchGooglePlacesUseCaseProvider;

  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public final Provider<Logger> loggerProvider;

  public PrivateZoneActivityModule_ProvideAutoCompleteCityPresenter$app_prodReleaseFactory(
      PrivateZoneActivityModule module,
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
    // Providers are read in parameter order, and whether each yields a new or shared instance
    // depends on its own binding.
    return provideAutoCompleteCityPresenter$app_prodRelease(module, routerProvider.get(), fetchGooglePlacesUseCaseProvider.get(), analyticsManagerProvider.get(), loggerProvider.get());
  }

  public static PrivateZoneActivityModule_ProvideAutoCompleteCityPresenter$app_prodReleaseFactory create(
      PrivateZoneActivityModule module,
      Provider<AutoCompleteCityContract.Router> routerProvider,
      Provider<FetchGooglePlacesUseCase> fetchGooglePlacesUseCaseProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<Logger> loggerProvider) {
    return new PrivateZoneActivityModule_ProvideAutoCompleteCityPresenter$app_prodReleaseFactory(module, routerProvider, fetchGooglePlacesUseCaseProvider, analyticsManagerProvider, loggerProvider);
  }

  public static AutoCompleteCityContract.Presenter provideAutoCompleteCityPresenter$app_prodRelease(
      PrivateZoneActivityModule instance,
      AutoCompleteCityContract.Router router,
      FetchGooglePlacesUseCase fgpuc,
      AnalyticsManager analyticsManager,
      Logger logger) {
    // The module's method must not return null; if it does, checkNotNull throws a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideAutoCompleteCityPresenter$app_prodRelease(router, fgpuc, analyticsManager, logger), "Cannot return null from a non-@Nullable @Provides method");
  }
}
