/*
 * Dagger factory that builds the tutorial presenter. It passes a SetRycTutoDisplayedUseCase, an
 * AnalyticsManager and a Logger to TutorialModule.provideTutorialPresenter. The instance method
 * get reads each value from its provider on every call. The static provideTutorialPresenter takes
 * values that are already resolved. Both paths throw a NullPointerException with the given message
 * if the module returns null.
 */
package com.elrelio.phoenix.android.modules.ryc2.tutorial;

import com.elrelio.phoenix.android.domain.usecase.company.SetRycTutoDisplayedUseCase;
import com.elrelio.phoenix.android.utils.Logger;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TutorialModule_ProvideTutorialPresenterFactory implements Factory<TutorialContract.Presenter> {
  /**
   * The module instance does the actual construction; this factory only gathers its arguments.
   */
  public final TutorialModule module;

  public final Provider<SetRycTutoDisplayedUseCase> setRycTutoDisplayedUseCaseProvider;

  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public final Provider<Logger> loggerProvider;

  public TutorialModule_ProvideTutorialPresenterFactory(TutorialModule module,
      Provider<SetRycTutoDisplayedUseCase> setRycTutoDisplayedUseCaseProvider,
      Provider<AnalyticsManager> analyticsManagerProvider, Provider<Logger> loggerProvider) {
    this.module = module;
    this.setRycTutoDisplayedUseCaseProvider = setRycTutoDisplayedUseCaseProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public TutorialContract.Presenter get() {
    // All three providers are read again on every get, and the module method is called again, so
    // the module alone decides whether each call yields a new presenter.
    return Preconditions.checkNotNull(
        module.provideTutorialPresenter(setRycTutoDisplayedUseCaseProvider.get(), analyticsManagerProvider.get(), loggerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TutorialModule_ProvideTutorialPresenterFactory create(TutorialModule module,
      Provider<SetRycTutoDisplayedUseCase> setRycTutoDisplayedUseCaseProvider,
      Provider<AnalyticsManager> analyticsManagerProvider, Provider<Logger> loggerProvider) {
    return new TutorialModule_ProvideTutorialPresenterFactory(module, setRycTutoDisplayedUseCaseProvider, analyticsManagerProvider, loggerProvider);
  }

  public static TutorialContract.Presenter provideTutorialPresenter(TutorialModule instance,
      SetRycTutoDisplayedUseCase setRycTutoDisplayedUseCase, AnalyticsManager analyticsManager,
      Logger logger) {
    // Same null check as get, but the caller supplies the arguments, so no providers are read.
    return Preconditions.checkNotNull(instance.provideTutorialPresenter(setRycTutoDisplayedUseCase, analyticsManager, logger), "Cannot return null from a non-@Nullable @Provides method");
  }
}
