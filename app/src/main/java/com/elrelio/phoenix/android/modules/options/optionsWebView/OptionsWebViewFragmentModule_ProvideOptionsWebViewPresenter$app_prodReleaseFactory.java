/*
 * Supplies the OptionsWebViewContract.Presenter for OptionsWebViewFragment by calling the module's
 * provide method with an AnalyticsManager taken from its provider. get keeps nothing between
 * calls, so each call asks the module again. A null from the module becomes a NullPointerException
 * with a message, so an injected presenter is never null.
 */
package com.elrelio.phoenix.android.modules.options.optionsWebView;

import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for the OptionsWebViewContract.Presenter binding of OptionsWebViewFragmentModule.
 */
public final class OptionsWebViewFragmentModule_ProvideOptionsWebViewPresenter$app_prodReleaseFactory implements Factory<OptionsWebViewContract.Presenter> {
  public final OptionsWebViewFragmentModule module;

  /**
   * A provider rather than an instance, so the analytics manager is resolved at each get.
   */
  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public OptionsWebViewFragmentModule_ProvideOptionsWebViewPresenter$app_prodReleaseFactory(
      OptionsWebViewFragmentModule module,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.module = module;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public OptionsWebViewContract.Presenter get() {
    return provideOptionsWebViewPresenter$app_prodRelease(module, analyticsManagerProvider.get());
  }

  public static OptionsWebViewFragmentModule_ProvideOptionsWebViewPresenter$app_prodReleaseFactory create(
      OptionsWebViewFragmentModule module,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new OptionsWebViewFragmentModule_ProvideOptionsWebViewPresenter$app_prodReleaseFactory(
        module,
        analyticsManagerProvider);
  }

  /**
   * Static, so the same checked call works without an instance of this factory; checkNotNull
   * throws NullPointerException with the given message when the module returns null.
   */
  public static OptionsWebViewContract.Presenter provideOptionsWebViewPresenter$app_prodRelease(
      OptionsWebViewFragmentModule instance,
      AnalyticsManager analyticsManager) {
    return Preconditions.checkNotNull(
        instance.provideOptionsWebViewPresenter$app_prodRelease(analyticsManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
