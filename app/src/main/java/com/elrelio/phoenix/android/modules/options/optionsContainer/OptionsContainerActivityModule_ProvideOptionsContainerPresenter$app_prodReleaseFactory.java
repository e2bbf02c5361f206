/*
 * Builds options container presenters for injection. Each get call takes a router and an analytics
 * manager from its providers and hands them to the module's provide method. The static create and
 * provide methods let other wiring build the factory or call the module directly. A null result
 * from the module is never returned.
 */
package com.elrelio.phoenix.android.modules.options.optionsContainer;

import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OptionsContainerActivityModule_ProvideOptionsContainerPresenter$app_prodReleaseFactory
    implements Factory<OptionsContainerContract.Presenter> {
  public final OptionsContainerActivityModule module;

  public final Provider<OptionsContainerContract.Router> routerProvider;

  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public OptionsContainerActivityModule_ProvideOptionsContainerPresenter$app_prodReleaseFactory(
      OptionsContainerActivityModule module,
      Provider<OptionsContainerContract.Router> routerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.module = module;
    this.routerProvider = routerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public OptionsContainerContract.Presenter get() {
    // The providers are read on every call, so whether the presenter or its inputs are shared
    // depends on those providers and the module, not on this factory.
    return provideOptionsContainerPresenter$app_prodRelease(
        module, routerProvider.get(), analyticsManagerProvider.get());
  }

  public static OptionsContainerActivityModule_ProvideOptionsContainerPresenter$app_prodReleaseFactory
      create(
          OptionsContainerActivityModule module,
          Provider<OptionsContainerContract.Router> routerProvider,
          Provider<AnalyticsManager> analyticsManagerProvider) {
    return new OptionsContainerActivityModule_ProvideOptionsContainerPresenter$app_prodReleaseFactory(
        module, routerProvider, analyticsManagerProvider);
  }

  public static OptionsContainerContract.Presenter provideOptionsContainerPresenter$app_prodRelease(
      OptionsContainerActivityModule instance,
      OptionsContainerContract.Router router,
      AnalyticsManager analyticsManager) {
    // checkNotNull throws a NullPointerException with this message if the module method returns
    // null.
    return Preconditions.checkNotNull(
        instance.provideOptionsContainerPresenter$app_prodRelease(router, analyticsManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
