/*
 * Builds the home presenter for Dagger by taking one instance from each of eight providers and
 * handing them, with the module, to the module's presenter method. create wires the providers
 * once, get() is the per-request path, and the static provide method holds the call and the null
 * check, so it also works without a factory instance.
 */
package com.elrelio.phoenix.android.modules.home;

import com.elrelio.phoenix.android.domain.usecase.GetTimeStampUpdateAppUseCase;
import com.elrelio.phoenix.android.domain.usecase.SetTimeStampUpdateAppUseCase;
import com.elrelio.phoenix.android.domain.usecase.account.GetAccountUseCase;
import com.elrelio.phoenix.android.domain.usecase.notification.GetNotificationsCountsUseCase;
import com.elrelio.phoenix.android.utils.Logger;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager;
import com.elrelio.phoenix.android.utils.remoteConfig.IConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements Factory, so Dagger can use it wherever a Provider of the presenter is needed.
 */
public final class HomeActivityModule_ProvideHomePresenter$app_prodReleaseFactory implements Factory<HomeContract.Presenter> {
  /**
   * Module whose method constructs the presenter; this class only gathers the arguments for it.
   */
  public final HomeActivityModule module;

  /**
   * Providers are held instead of values so each get() asks them again; whether that gives a new
   * or a shared instance depends on each binding's scope.
   */
  public final Provider<IConfig> remoteConfigProvider;

  public final Provider<HomeContract.Router> routerProvider;

  public final Provider<SetTimeStampUpdateAppUseCase> setTimeStampUpdateAppUseCaseProvider;

  public final Provider<GetTimeStampUpdateAppUseCase> getTimeStampUpdateAppUseCaseProvider;

  public final Provider<GetAccountUseCase> getAccountUseCaseProvider;

  public final Provider<GetNotificationsCountsUseCase> getNotificationsCountsUseCaseProvider;

  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public final Provider<Logger> loggerProvider;

  /**
   * Only stores references; no provider is queried until get() runs.
   */
  public HomeActivityModule_ProvideHomePresenter$app_prodReleaseFactory(HomeActivityModule module,
      Provider<IConfig> remoteConfigProvider, Provider<HomeContract.Router> routerProvider,
      Provider<SetTimeStampUpdateAppUseCase> setTimeStampUpdateAppUseCaseProvider,
      Provider<GetTimeStampUpdateAppUseCase> getTimeStampUpdateAppUseCaseProvider,
      Provider<GetAccountUseCase> getAccountUseCaseProvider,
      Provider<GetNotificationsCountsUseCase> getNotificationsCountsUseCaseProvider,
      Provider<AnalyticsManager> analyticsManagerProvider, Provider<Logger> loggerProvider) {
    this.module = module;
    this.remoteConfigProvider = remoteConfigProvider;
    this.routerProvider = routerProvider;
    this.setTimeStampUpdateAppUseCaseProvider = setTimeStampUpdateAppUseCaseProvider;
    this.getTimeStampUpdateAppUseCaseProvider = getTimeStampUpdateAppUseCaseProvider;
    this.getAccountUseCaseProvider = getAccountUseCaseProvider;
    this.getNotificationsCountsUseCaseProvider = getNotificationsCountsUseCaseProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public HomeContract.Presenter get() {
    // Arguments go in parameter order: config, router, the two timestamp use cases, account,
    // notification counts, analytics, logger. Whether each call returns a new presenter is decided
    // by the module method, not here.
    return provideHomePresenter$app_prodRelease(module, remoteConfigProvider.get(), routerProvider.get(), setTimeStampUpdateAppUseCaseProvider.get(), getTimeStampUpdateAppUseCaseProvider.get(), getAccountUseCaseProvider.get(), getNotificationsCountsUseCaseProvider.get(), analyticsManagerProvider.get(), loggerProvider.get());
  }

  /**
   * Static entry for wiring, equivalent to the constructor with arguments in the same order.
   */
  public static HomeActivityModule_ProvideHomePresenter$app_prodReleaseFactory create(
      HomeActivityModule module, Provider<IConfig> remoteConfigProvider,
      Provider<HomeContract.Router> routerProvider,
      Provider<SetTimeStampUpdateAppUseCase> setTimeStampUpdateAppUseCaseProvider,
      Provider<GetTimeStampUpdateAppUseCase> getTimeStampUpdateAppUseCaseProvider,
      Provider<GetAccountUseCase> getAccountUseCaseProvider,
      Provider<GetNotificationsCountsUseCase> getNotificationsCountsUseCaseProvider,
      Provider<AnalyticsManager> analyticsManagerProvider, Provider<Logger> loggerProvider) {
    return new HomeActivityModule_ProvideHomePresenter$app_prodReleaseFactory(module, remoteConfigProvider, routerProvider, setTimeStampUpdateAppUseCaseProvider, getTimeStampUpdateAppUseCaseProvider, getAccountUseCaseProvider, getNotificationsCountsUseCaseProvider, analyticsManagerProvider, loggerProvider);
  }

  /**
   * Calls the module method directly with ready values, bypassing any providers.
   */
  public static HomeContract.Presenter provideHomePresenter$app_prodRelease(
      HomeActivityModule instance, IConfig remoteConfig, HomeContract.Router router,
      SetTimeStampUpdateAppUseCase setTimeStampUpdateAppUseCase,
      GetTimeStampUpdateAppUseCase getTimeStampUpdateAppUseCase,
      GetAccountUseCase getAccountUseCase,
      GetNotificationsCountsUseCase getNotificationsCountsUseCase,
      AnalyticsManager analyticsManager, Logger logger) {
    // A null result throws NullPointerException with this message instead of being injected,
    // because the provides method is not marked @Nullable.
    return Preconditions.checkNotNull(instance.provideHomePresenter$app_prodRelease(remoteConfig, router, setTimeStampUpdateAppUseCase, getTimeStampUpdateAppUseCase, getAccountUseCase, getNotificationsCountsUseCase, analyticsManager, logger), "Cannot return null from a non-@Nullable @Provides method");
  }
}
