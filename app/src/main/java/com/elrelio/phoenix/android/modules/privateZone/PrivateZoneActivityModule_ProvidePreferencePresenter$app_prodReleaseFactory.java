/*
 * Builds the private zone presenter for dependency injection. The factory holds the module and six
 * providers: a router, use cases to fetch information, get position suggestions and save
 * information, an analytics manager and a logger. get() reads every provider again on each call
 * and passes the values, in constructor order, to the static provide method. That method calls the
 * module and turns a null result into a NullPointerException. The static create method builds the
 * factory from the module and the providers.
 */
package com.elrelio.phoenix.android.modules.privateZone;

import com.elrelio.phoenix.android.domain.usecase.profile.GetPositionsSuggestionsUseCase;
import com.elrelio.phoenix.android.domain.usecase.profile.GetPrivateZoneInformationUseCase;
import com.elrelio.phoenix.android.domain.usecase.profile.SetPrivateZoneInformationUseCase;
import com.elrelio.phoenix.android.utils.Logger;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({"unchecked"})
public final class PrivateZoneActivityModule_ProvidePreferencePresenter$app_prodReleaseFactory implements Factory<PrivateZoneContract.Presenter> {
  public final PrivateZoneActivityModule module;

  // Router handed to the presenter; its provider is read on each get(), like the others.
  public final Provider<PrivateZoneContract.Router> routerProvider;

  public final Provider<GetPrivateZoneInformationUseCase> getPrivateZoneInformationUseCaseProvider;

  public final Provider<GetPositionsSuggestionsUseCase> getPositionsSuggestionsUseCaseProvider;

  public final Provider<SetPrivateZoneInformationUseCase> setPrivateZoneInformationUseCaseProvider;

  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public final Provider<Logger> loggerProvider;

  public PrivateZoneActivityModule_ProvidePreferencePresenter$app_prodReleaseFactory(
      PrivateZoneActivityModule module,
      Provider<PrivateZoneContract.Router> routerProvider,
      Provider<GetPrivateZoneInformationUseCase> getPrivateZoneInformationUseCaseProvider,
      Provider<GetPositionsSuggestionsUseCase> getPositionsSuggestionsUseCaseProvider,
      Provider<SetPrivateZoneInformationUseCase> setPrivateZoneInformationUseCaseProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<Logger> loggerProvider) {
    this.module = module;
    this.routerProvider = routerProvider;
    this.getPrivateZoneInformationUseCaseProvider = getPrivateZoneInformationUseCaseProvider;
    this.getPositionsSuggestionsUseCaseProvider = getPositionsSuggestionsUseCaseProvider;
    this.setPrivateZoneInformationUseCaseProvider = setPrivateZoneInformationUseCaseProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public PrivateZoneContract.Presenter get() {
    // The argument order must match the static method's parameters, because the three use cases
    // are passed by position.
    return providePreferencePresenter$app_prodRelease(module, routerProvider.get(), getPrivateZoneInformationUseCaseProvider.get(), getPositionsSuggestionsUseCaseProvider.get(), setPrivateZoneInformationUseCaseProvider.get(), analyticsManagerProvider.get(), loggerProvider.get());
  }

  public static PrivateZoneActivityModule_ProvidePreferencePresenter$app_prodReleaseFactory create(
      PrivateZoneActivityModule module,
      Provider<PrivateZoneContract.Router> routerProvider,
      Provider<GetPrivateZoneInformationUseCase> getPrivateZoneInformationUseCaseProvider,
      Provider<GetPositionsSuggestionsUseCase> getPositionsSuggestionsUseCaseProvider,
      Provider<SetPrivateZoneInformationUseCase> setPrivateZoneInformationUseCaseProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<Logger> loggerProvider) {
    return new PrivateZoneActivityModule_ProvidePreferencePresenter$app_prodReleaseFactory(module, routerProvider, getPrivateZoneInformationUseCaseProvider, getPositionsSuggestionsUseCaseProvider, setPrivateZoneInformationUseCaseProvider, analyticsManagerProvider, loggerProvider);
  }

  // gpziuc, gpsuc and spziuc take the fetch, suggestions and save use cases in that order,
  // matching the field order above.
  public static PrivateZoneContract.Presenter providePreferencePresenter$app_prodRelease(
      PrivateZoneActivityModule instance,
      PrivateZoneContract.Router router,
      GetPrivateZoneInformationUseCase gpziuc,
      GetPositionsSuggestionsUseCase gpsuc,
      SetPrivateZoneInformationUseCase spziuc,
      AnalyticsManager analyticsManager,
      Logger logger) {
    // The module's method must not return null; if it does, checkNotNull throws a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providePreferencePresenter$app_prodRelease(router, gpziuc, gpsuc, spziuc, analyticsManager, logger), "Cannot return null from a non-@Nullable @Provides method");
  }
}
