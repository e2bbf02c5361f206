/*
 * Supplies the screen's presenter. Each get() takes an AnalyticsManager from its provider and
 * passes it to the module's provide method. The static helper throws a NullPointerException with
 * the given message if the module returns null. The constructor and create only store the module
 * and the provider.
 */
package com.elrelio.phoenix.android.modules.dcr.main;

import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DcrActivityModule_ProvideDcrPresenter$app_prodReleaseFactory implements Factory<DcrContract.Presenter> {
  public final DcrActivityModule module;

  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public DcrActivityModule_ProvideDcrPresenter$app_prodReleaseFactory(
      DcrActivityModule module, Provider<AnalyticsManager> analyticsManagerProvider) {
    this.module = module;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public DcrContract.Presenter get() {
    // Nothing is cached here, so every get() calls the module again and may produce a new
    // presenter.
    return provideDcrPresenter$app_prodRelease(module, analyticsManagerProvider.get());
  }

  public static DcrActivityModule_ProvideDcrPresenter$app_prodReleaseFactory create(
      DcrActivityModule module, Provider<AnalyticsManager> analyticsManagerProvider) {
    return new DcrActivityModule_ProvideDcrPresenter$app_prodReleaseFactory(module, analyticsManagerProvider);
  }

  public static DcrContract.Presenter provideDcrPresenter$app_prodRelease(
      DcrActivityModule instance, AnalyticsManager analyticsManager) {
    return Preconditions.checkNotNull(
        instance.provideDcrPresenter$app_prodRelease(analyticsManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
