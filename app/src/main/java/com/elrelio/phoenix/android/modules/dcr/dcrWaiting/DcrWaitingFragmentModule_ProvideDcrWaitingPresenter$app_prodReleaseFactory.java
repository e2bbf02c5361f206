/*
 * Supplies the DCR waiting presenter on demand. The factory holds the module and one provider for
 * each presenter dependency. Each get() pulls a fresh value from every provider and hands them to
 * the module's presenter method. The static create method wraps the constructor, and the static
 * provide method can be called directly with values that are already resolved. Nothing is cached
 * here, so whether callers share one presenter depends on how the module method and the providers
 * behave.
 */
package com.elrelio.phoenix.android.modules.dcr.dcrWaiting;

import com.elrelio.phoenix.android.domain.usecase.network.AcceptDcrUseCase;
import com.elrelio.phoenix.android.domain.usecase.network.IgnoreDcrUseCase;
import com.elrelio.phoenix.android.domain.usecase.network.RetrieveDCRUseCase;
import com.elrelio.phoenix.android.utils.Logger;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DcrWaitingFragmentModule_ProvideDcrWaitingPresenter$app_prodReleaseFactory implements Factory<DcrWaitingContract.Presenter> {
  /**
   * Module whose presenter method does the actual construction; the constructor stores it as given
   * without any null check.
   */
  public final DcrWaitingFragmentModule module;

  public final Provider<DcrWaitingContract.Router> routerProvider;

  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public final Provider<RetrieveDCRUseCase> retrieveDCRUseCaseProvider;

  public final Provider<AcceptDcrUseCase> acceptDcrUseCaseProvider;

  public final Provider<IgnoreDcrUseCase> ignoreDcrUseCaseProvider;

  public final Provider<Logger> loggerProvider;

  public DcrWaitingFragmentModule_ProvideDcrWaitingPresenter$app_prodReleaseFactory(
      DcrWaitingFragmentModule module,
      Provider<DcrWaitingContract.Router> routerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<RetrieveDCRUseCase> retrieveDCRUseCaseProvider,
      Provider<AcceptDcrUseCase> acceptDcrUseCaseProvider,
      Provider<IgnoreDcrUseCase> ignoreDcrUseCaseProvider,
      Provider<Logger> loggerProvider) {
    this.module = module;
    this.routerProvider = routerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.retrieveDCRUseCaseProvider = retrieveDCRUseCaseProvider;
    this.acceptDcrUseCaseProvider = acceptDcrUseCaseProvider;
    this.ignoreDcrUseCaseProvider = ignoreDcrUseCaseProvider;
    this.loggerProvider = loggerProvider;
  }

  /**
   * Calls get() on all six providers in the order of the module method's parameters. Any creation
   * work inside those providers therefore runs on every call, before the presenter is built.
   */
  @Override
  public DcrWaitingContract.Presenter get() {
    return provideDcrWaitingPresenter$app_prodRelease(
        module,
        routerProvider.get(),
        analyticsManagerProvider.get(),
        retrieveDCRUseCaseProvider.get(),
        acceptDcrUseCaseProvider.get(),
        ignoreDcrUseCaseProvider.get(),
        loggerProvider.get());
  }

  /**
   * Returns a new factory on each call and performs no checks on the arguments.
   */
  public static DcrWaitingFragmentModule_ProvideDcrWaitingPresenter$app_prodReleaseFactory create(
      DcrWaitingFragmentModule module,
      Provider<DcrWaitingContract.Router> routerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<RetrieveDCRUseCase> retrieveDCRUseCaseProvider,
      Provider<AcceptDcrUseCase> acceptDcrUseCaseProvider,
      Provider<IgnoreDcrUseCase> ignoreDcrUseCaseProvider,
      Provider<Logger> loggerProvider) {
    return new DcrWaitingFragmentModule_ProvideDcrWaitingPresenter$app_prodReleaseFactory(module, routerProvider, analyticsManagerProvider, retrieveDCRUseCaseProvider, acceptDcrUseCaseProvider, ignoreDcrUseCaseProvider, loggerProvider);
  }

  /**
   * Preconditions.checkNotNull throws a NullPointerException with the given message if the module
   * method returns null, so a null presenter never reaches the injection site.
   */
  public static DcrWaitingContract.Presenter provideDcrWaitingPresenter$app_prodRelease(
      DcrWaitingFragmentModule instance,
      DcrWaitingContract.Router router,
      AnalyticsManager analyticsManager,
      RetrieveDCRUseCase retrieveDcrUseCase,
      AcceptDcrUseCase acceptDcrUseCase,
      IgnoreDcrUseCase ignoreDcrUseCase,
      Logger logger) {
    return Preconditions.checkNotNull(
        instance.provideDcrWaitingPresenter$app_prodRelease(router, analyticsManager, retrieveDcrUseCase, acceptDcrUseCase, ignoreDcrUseCase, logger),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
