/*
 * Dagger factory that supplies the first-launch presenter by calling the module's provider method
 * with a router and an analytics manager. get() pulls both dependencies from their providers on
 * every call and delegates to the static method. The static method passes them to the module and
 * throws a NullPointerException carrying the given message if the module returns null. create only
 * wraps the constructor, so callers can build the factory from the module and the two providers.
 */
package com.elrelio.phoenix.android.modules.onboarding.firstLaunch;

import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FirstLaunchActivityModule_ProvideWelcomeFlagshipPresenter$app_prodReleaseFactory
    implements Factory<FirstLaunchContract.Presenter> {
  /**
   * Module instance whose provider method builds the presenter.
   */
  public final FirstLaunchActivityModule module;

  public final Provider<FirstLaunchContract.Router> routerProvider;

  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public FirstLaunchActivityModule_ProvideWelcomeFlagshipPresenter$app_prodReleaseFactory(
      FirstLaunchActivityModule module,
      Provider<FirstLaunchContract.Router> routerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.module = module;
    this.routerProvider = routerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public FirstLaunchContract.Presenter get() {
    // Each call resolves the router first, then the analytics manager, and passes both on in that
    // order.
    return provideWelcomeFlagshipPresenter$app_prodRelease(
        module, routerProvider.get(), analyticsManagerProvider.get());
  }

  public static FirstLaunchActivityModule_ProvideWelcomeFlagshipPresenter$app_prodReleaseFactory
      create(
          FirstLaunchActivityModule module,
          Provider<FirstLaunchContract.Router> routerProvider,
          Provider<AnalyticsManager> analyticsManagerProvider) {
    return new FirstLaunchActivityModule_ProvideWelcomeFlagshipPresenter$app_prodReleaseFactory(
        module, routerProvider, analyticsManagerProvider);
  }

  /**
   * Usable without a factory instance: the module and both dependencies are passed in directly.
   */
  public static FirstLaunchContract.Presenter provideWelcomeFlagshipPresenter$app_prodRelease(
      FirstLaunchActivityModule instance,
      FirstLaunchContract.Router router,
      AnalyticsManager analyticsManager) {
    // A null presenter from the module fails here with a NullPointerException instead of reaching
    // the activity.
    return Preconditions.checkNotNull(
        instance.provideWelcomeFlagshipPresenter$app_prodRelease(router, analyticsManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
