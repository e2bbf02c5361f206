/*
 * Supplies ReportThirdLaunchToAppsFlyerUseCase instances to the injection graph. The get method
 * resolves the scheduler, SharedPreferencesImpl and Context providers on each call and passes
 * them, in that order, to the constructor. The create method stores the three providers, and
 * newInstance builds directly from values that are already resolved.
 */
package com.elrelio.phoenix.android.domain.usecase;

import android.content.Context;

import com.elrelio.phoenix.android.domain.content.SharedPreferencesImpl;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class ReportThirdLaunchToAppsFlyerUseCase_Factory implements Factory<ReportThirdLaunchToAppsFlyerUseCase> {
  public final Provider<Scheduler> schedulerProvider;

  public final Provider<SharedPreferencesImpl> preferencesProvider;

  public final Provider<Context> contextProvider;

  public ReportThirdLaunchToAppsFlyerUseCase_Factory(Provider<Scheduler> schedulerProvider,
      Provider<SharedPreferencesImpl> preferencesProvider, Provider<Context> contextProvider) {
    this.schedulerProvider = schedulerProvider;
    this.preferencesProvider = preferencesProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ReportThirdLaunchToAppsFlyerUseCase get() {
    // A fresh use case is built on every call; this factory keeps no instance, so each result has
    // its own preferences and context references.
    return new ReportThirdLaunchToAppsFlyerUseCase(schedulerProvider.get(), preferencesProvider.get(), contextProvider.get());
  }

  public static ReportThirdLaunchToAppsFlyerUseCase_Factory create(
      Provider<Scheduler> schedulerProvider,
      Provider<SharedPreferencesImpl> preferencesProvider, Provider<Context> contextProvider) {
    return new ReportThirdLaunchToAppsFlyerUseCase_Factory(schedulerProvider, preferencesProvider, contextProvider);
  }

  /**
   * Used when all three values are already in hand, bypassing the providers entirely.
   */
  public static ReportThirdLaunchToAppsFlyerUseCase newInstance(
      Scheduler scheduler, SharedPreferencesImpl preferences, Context context) {
    return new ReportThirdLaunchToAppsFlyerUseCase(scheduler, preferences, context);
  }
}
