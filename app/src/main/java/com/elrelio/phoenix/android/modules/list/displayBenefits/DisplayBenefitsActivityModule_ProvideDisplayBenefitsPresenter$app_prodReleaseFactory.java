/*
 * Builds the benefits screen's presenter for injection. get() takes an AnalyticsManager from its
 * provider on each call and hands it, with the module, to the static provide method, which calls
 * the module and rejects a null result. create() is the static way to build the factory from the
 * module and the provider. Nothing is cached here, so each get() asks the module again.
 */
package com.elrelio.phoenix.android.modules.list.displayBenefits;

import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for the DisplayBenefitsContract.Presenter binding of
 * DisplayBenefitsActivityModule.
 */
public final class DisplayBenefitsActivityModule_ProvideDisplayBenefitsPresenter$app_prodReleaseFactory implements Factory<DisplayBenefitsContract.Presenter> {
  public final DisplayBenefitsActivityModule module;

  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public DisplayBenefitsActivityModule_ProvideDisplayBenefitsPresenter$app_prodReleaseFactory(
      DisplayBenefitsActivityModule module,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.module = module;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public DisplayBenefitsContract.Presenter get() {
    return provideDisplayBenefitsPresenter$app_prodRelease(module, analyticsManagerProvider.get());
  }

  public static DisplayBenefitsActivityModule_ProvideDisplayBenefitsPresenter$app_prodReleaseFactory create(
      DisplayBenefitsActivityModule module,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new DisplayBenefitsActivityModule_ProvideDisplayBenefitsPresenter$app_prodReleaseFactory(
        module,
        analyticsManagerProvider);
  }

  public static DisplayBenefitsContract.Presenter provideDisplayBenefitsPresenter$app_prodRelease(
      DisplayBenefitsActivityModule instance,
      AnalyticsManager analyticsManager) {
    // Throws a NullPointerException with this message when the module returns null, so callers of
    // get() never receive null.
    return Preconditions.checkNotNull(
        instance.provideDisplayBenefitsPresenter$app_prodRelease(analyticsManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
