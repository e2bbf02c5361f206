/*
 * Builds the country selector presenter for dependency injection by asking the module for it,
 * passing a router and an analytics manager taken from their providers. get reads both providers
 * on each call and passes the results to the static helper, which refuses a null presenter. create
 * is a static shortcut that builds the factory from the module and the two providers.
 */
package com.elrelio.phoenix.android.modules.register.countrySelector;

import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CountrySelectorActivityModule_ProvideCountrySelectorPresenter$app_prodReleaseFactory implements Factory<CountrySelectorContract.Presenter> {
  private final CountrySelectorActivityModule module;

  private final Provider<CountrySelectorContract.Router> routerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public CountrySelectorActivityModule_ProvideCountrySelectorPresenter$app_prodReleaseFactory(
      CountrySelectorActivityModule module,
      Provider<CountrySelectorContract.Router> routerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.module = module;
    this.routerProvider = routerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public CountrySelectorContract.Presenter get() {
    // Each get calls both providers again. Whether that gives new instances depends on the
    // providers and the module.
    return provideCountrySelectorPresenter$app_prodRelease(
        module, routerProvider.get(), analyticsManagerProvider.get());
  }

  public static CountrySelectorActivityModule_ProvideCountrySelectorPresenter$app_prodReleaseFactory create(
      CountrySelectorActivityModule module,
      Provider<CountrySelectorContract.Router> routerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new CountrySelectorActivityModule_ProvideCountrySelectorPresenter$app_prodReleaseFactory(module, routerProvider, analyticsManagerProvider);
  }

  public static CountrySelectorContract.Presenter provideCountrySelectorPresenter$app_prodRelease(
      CountrySelectorActivityModule instance, CountrySelectorContract.Router router, AnalyticsManager analyticsManager) {
    // checkNotNull throws a NullPointerException with this message if the module returns null, so
    // a missing presenter fails at injection time instead of at first use.
    return Preconditions.checkNotNull(instance.provideCountrySelectorPresenter$app_prodRelease(router, analyticsManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
