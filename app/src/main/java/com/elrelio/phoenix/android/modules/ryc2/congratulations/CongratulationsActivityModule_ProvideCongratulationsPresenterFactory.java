/*
 * Supplies the congratulations presenter. On each get() call it resolves a router, an analytics
 * manager and a logger from their providers and passes them to the module's provide method.
 * Construction only stores the providers, so nothing is resolved until get() runs. The static
 * provide method can also be called with values that are already resolved, and it rejects a null
 * presenter.
 */
package com.elrelio.phoenix.android.modules.ryc2.congratulations;

import com.elrelio.phoenix.android.utils.Logger;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for the CongratulationsContract.Presenter binding of
 * CongratulationsActivityModule.
 */
public final class CongratulationsActivityModule_ProvideCongratulationsPresenterFactory implements Factory<CongratulationsContract.Presenter> {
  /**
   * The module instance is fixed for this factory's life, and it is the only field here that is
   * not a provider.
   */
  public final CongratulationsActivityModule module;

  public final Provider<CongratulationsContract.Router> routerProvider;

  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public final Provider<Logger> loggerProvider;

  public CongratulationsActivityModule_ProvideCongratulationsPresenterFactory(
      CongratulationsActivityModule module,
      Provider<CongratulationsContract.Router> routerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<Logger> loggerProvider) {
    this.module = module;
    this.routerProvider = routerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public CongratulationsContract.Presenter get() {
    // Resolves the router, the analytics manager and the logger in that order, with a fresh
    // provider request on every call.
    return provideCongratulationsPresenter(
        module,
        routerProvider.get(),
        analyticsManagerProvider.get(),
        loggerProvider.get());
  }

  /**
   * Takes the same argument order as the constructor, which it simply calls.
   */
  public static CongratulationsActivityModule_ProvideCongratulationsPresenterFactory create(
      CongratulationsActivityModule module,
      Provider<CongratulationsContract.Router> routerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<Logger> loggerProvider) {
    return new CongratulationsActivityModule_ProvideCongratulationsPresenterFactory(
        module,
        routerProvider,
        analyticsManagerProvider,
        loggerProvider);
  }

  public static CongratulationsContract.Presenter provideCongratulationsPresenter(
      CongratulationsActivityModule instance,
      CongratulationsContract.Router router,
      AnalyticsManager analyticsManager,
      Logger logger) {
    // If the module returns null, injection fails here with a NullPointerException carrying the
    // message below.
    return Preconditions.checkNotNull(
        instance.provideCongratulationsPresenter(router, analyticsManager, logger),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
