/*
 * Supplies the presenter for the password-forgotten screen by taking a router, use case, analytics
 * manager and logger from their providers and passing them to the module's provider method. Each
 * get() requests a fresh set of dependencies, and no result is cached here. A null result from the
 * module is rejected.
 */
package com.elrelio.phoenix.android.modules.passwordRecovery.passwordForgottenFragment;

import com.elrelio.phoenix.android.domain.usecase.PasswordForgottenUseCase;
import com.elrelio.phoenix.android.utils.Logger;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PasswordForgottenFragmentModule_ProvideForgotPasswordPresenter$app_prodReleaseFactory implements Factory<PasswordForgottenContract.Presenter> {
  public final PasswordForgottenFragmentModule module;

  public final Provider<PasswordForgottenContract.Router> routerProvider;

  public final Provider<PasswordForgottenUseCase> useCaseProvider;

  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public final Provider<Logger> loggerProvider;

  public PasswordForgottenFragmentModule_ProvideForgotPasswordPresenter$app_prodReleaseFactory(
      PasswordForgottenFragmentModule module,
      Provider<PasswordForgottenContract.Router> routerProvider,
      Provider<PasswordForgottenUseCase> useCaseProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<Logger> loggerProvider) {
    this.module = module;
    this.routerProvider = routerProvider;
    this.useCaseProvider = useCaseProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public PasswordForgottenContract.Presenter get() {
    // Each provider's get() is called here in argument order, so their scoping decides whether
    // instances are shared between presenters.
    return provideForgotPasswordPresenter$app_prodRelease(module, routerProvider.get(), useCaseProvider.get(), analyticsManagerProvider.get(), loggerProvider.get());
  }

  public static PasswordForgottenFragmentModule_ProvideForgotPasswordPresenter$app_prodReleaseFactory create(
      PasswordForgottenFragmentModule module,
      Provider<PasswordForgottenContract.Router> routerProvider,
      Provider<PasswordForgottenUseCase> useCaseProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<Logger> loggerProvider) {
    // Static counterpart of the constructor; it stores the providers without resolving any of
    // them.
    return new PasswordForgottenFragmentModule_ProvideForgotPasswordPresenter$app_prodReleaseFactory(module, routerProvider, useCaseProvider, analyticsManagerProvider, loggerProvider);
  }

  public static PasswordForgottenContract.Presenter provideForgotPasswordPresenter$app_prodRelease(
      PasswordForgottenFragmentModule instance,
      PasswordForgottenContract.Router router,
      PasswordForgottenUseCase useCase,
      AnalyticsManager analyticsManager,
      Logger logger) {
    // checkNotNull throws a NullPointerException with this message if the module returns null, so
    // callers never receive a null presenter.
    return Preconditions.checkNotNull(instance.provideForgotPasswordPresenter$app_prodRelease(router, useCase, analyticsManager, logger), "Cannot return null from a non-@Nullable @Provides method");
  }
}
