/*
 * Builds the password reset presenter for Dagger. The constructor and create just store the module
 * and four providers, so nothing is resolved until get runs. Each get call then pulls a router, a
 * use case, an analytics manager and a logger from their providers and passes them, with the
 * module, to the module's provides method. The static helper wraps that method in a null check.
 */
package com.elrelio.phoenix.android.modules.passwordRecovery.passwordResetFragment;

import com.elrelio.phoenix.android.domain.usecase.PasswordResetUseCase;
import com.elrelio.phoenix.android.utils.Logger;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for the PasswordResetContract.Presenter binding of PasswordResetFragmentModule.
 */
public final class PasswordResetFragmentModule_ProvideResetPasswordPresenter$app_prodReleaseFactory implements Factory<PasswordResetContract.Presenter> {
  /**
   * Module whose provides method builds the presenter; it is kept so that every get call can call
   * it again.
   */
  public final PasswordResetFragmentModule module;

  public final Provider<PasswordResetContract.Router> routerProvider;

  public final Provider<PasswordResetUseCase> useCaseProvider;

  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public final Provider<Logger> loggerProvider;

  public PasswordResetFragmentModule_ProvideResetPasswordPresenter$app_prodReleaseFactory(
      PasswordResetFragmentModule module,
      Provider<PasswordResetContract.Router> routerProvider,
      Provider<PasswordResetUseCase> useCaseProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<Logger> loggerProvider) {
    this.module = module;
    this.routerProvider = routerProvider;
    this.useCaseProvider = useCaseProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public PasswordResetContract.Presenter get() {
    // The providers are read in parameter order (router, use case, analytics manager, logger) on
    // every call; whether each returns a new object depends on how those providers are scoped.
    return provideResetPasswordPresenter$app_prodRelease(
        module,
        routerProvider.get(),
        useCaseProvider.get(),
        analyticsManagerProvider.get(),
        loggerProvider.get());
  }

  public static PasswordResetFragmentModule_ProvideResetPasswordPresenter$app_prodReleaseFactory create(
      PasswordResetFragmentModule module,
      Provider<PasswordResetContract.Router> routerProvider,
      Provider<PasswordResetUseCase> useCaseProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<Logger> loggerProvider) {
    return new PasswordResetFragmentModule_ProvideResetPasswordPresenter$app_prodReleaseFactory(
        module,
        routerProvider,
        useCaseProvider,
        analyticsManagerProvider,
        loggerProvider);
  }

  /**
   * Being static, this lets a caller that already holds the four dependencies build the presenter
   * without a factory instance.
   */
  public static PasswordResetContract.Presenter provideResetPasswordPresenter$app_prodRelease(
      PasswordResetFragmentModule instance,
      PasswordResetContract.Router router,
      PasswordResetUseCase useCase,
      AnalyticsManager analyticsManager,
      Logger logger) {
    // If the module's method returns null, this fails at once with the message below instead of
    // handing the null back to the caller.
    return Preconditions.checkNotNull(
        instance.provideResetPasswordPresenter$app_prodRelease(
            router,
            useCase,
            analyticsManager,
            logger),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
