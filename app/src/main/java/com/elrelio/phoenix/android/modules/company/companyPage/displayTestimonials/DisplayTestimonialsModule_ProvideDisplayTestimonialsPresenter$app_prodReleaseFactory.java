/*
 * Builds the testimonials presenter for injection. get reads a router and an analytics manager
 * from their providers and passes them, through the static helper, to the module's provide method;
 * the helper rejects a null result. The static create and helper let callers build the factory, or
 * a presenter, without calling get.
 */
package com.elrelio.phoenix.android.modules.company.companyPage.displayTestimonials;

import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for the DisplayTestimonialsContract.Presenter binding of
 * DisplayTestimonialsModule.
 */
public final class DisplayTestimonialsModule_ProvideDisplayTestimonialsPresenter$app_prodReleaseFactory implements Factory<DisplayTestimonialsContract.Presenter> {
  /**
   * Its provide method is what actually builds the presenter from the router and analytics
   * manager.
   */
  public final DisplayTestimonialsModule module;

  public final Provider<DisplayTestimonialsContract.Router> routerProvider;

  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public DisplayTestimonialsModule_ProvideDisplayTestimonialsPresenter$app_prodReleaseFactory(
      DisplayTestimonialsModule module,
      Provider<DisplayTestimonialsContract.Router> routerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.module = module;
    this.routerProvider = routerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public DisplayTestimonialsContract.Presenter get() {
    // Both providers are read at each get call, before the module's method runs.
    return provideDisplayTestimonialsPresenter$app_prodRelease(
        module,
        routerProvider.get(),
        analyticsManagerProvider.get());
  }

  public static DisplayTestimonialsModule_ProvideDisplayTestimonialsPresenter$app_prodReleaseFactory create(
      DisplayTestimonialsModule module,
      Provider<DisplayTestimonialsContract.Router> routerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new DisplayTestimonialsModule_ProvideDisplayTestimonialsPresenter$app_prodReleaseFactory(
        module,
        routerProvider,
        analyticsManagerProvider);
  }

  public static DisplayTestimonialsContract.Presenter provideDisplayTestimonialsPresenter$app_prodRelease(
      DisplayTestimonialsModule instance,
      DisplayTestimonialsContract.Router router,
      AnalyticsManager analyticsManager) {
    // A null from the module throws NullPointerException with this message instead of being
    // injected.
    return Preconditions.checkNotNull(
        instance.provideDisplayTestimonialsPresenter$app_prodRelease(router, analyticsManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
