/*
 * Builds the welcome presenter for Dagger. The factory holds the module and two providers, and
 * each get() pulls a router and an analytics manager from them and passes both to the module's
 * provider method. The static helper rejects a null result, so callers never receive a null
 * presenter.
 */
package com.elrelio.phoenix.android.modules.welcome;

import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WelcomeActivityModule_ProvideWelcomePresenter$app_prodReleaseFactory implements Factory<WelcomeContract.Presenter> {
  public final WelcomeActivityModule module;

  public final Provider<WelcomeContract.Router> routerProvider;

  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public WelcomeActivityModule_ProvideWelcomePresenter$app_prodReleaseFactory(
      WelcomeActivityModule module,
      Provider<WelcomeContract.Router> routerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.module = module;
    this.routerProvider = routerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public WelcomeContract.Presenter get() {
    // Both providers are resolved on every call, so whether the router and analytics manager are
    // shared depends on how their bindings are scoped.
    return provideWelcomePresenter$app_prodRelease(module, routerProvider.get(), analyticsManagerProvider.get());
  }

  public static WelcomeActivityModule_ProvideWelcomePresenter$app_prodReleaseFactory create(WelcomeActivityModule module, Provider<WelcomeContract.Router> routerProvider, Provider<AnalyticsManager> analyticsManagerProvider) {
    return new WelcomeActivityModule_ProvideWelcomePresenter$app_prodReleaseFactory(module, routerProvider, analyticsManagerProvider);
  }

  /**
   * Preconditions.checkNotNull throws with the given message if the module method returns null.
   */
  public static WelcomeContract.Presenter provideWelcomePresenter$app_prodRelease(WelcomeActivityModule instance, WelcomeContract.Router router, AnalyticsManager analyticsManager) {
    return Preconditions.checkNotNull(instance.provideWelcomePresenter$app_prodRelease(router, analyticsManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
