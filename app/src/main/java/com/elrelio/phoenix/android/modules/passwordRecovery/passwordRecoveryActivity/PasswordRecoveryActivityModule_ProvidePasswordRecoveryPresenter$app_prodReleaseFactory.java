/*
 * Builds the password recovery presenter for injection. get asks each provider for one router,
 * redirect-URL use case, analytics manager and logger, then passes them with the module to the
 * static provide method. That method calls the module's own provider method and rejects a null
 * result. create wraps a module and its providers in a new factory, and the static method lets a
 * caller build a presenter from instances it already holds.
 */
package com.elrelio.phoenix.android.modules.passwordRecovery.passwordRecoveryActivity;

import com.elrelio.phoenix.android.domain.usecase.GetRedirectUrlUseCase;
import com.elrelio.phoenix.android.utils.Logger;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for the PasswordRecoveryContract.Presenter binding of
 * PasswordRecoveryActivityModule.
 */
public final class PasswordRecoveryActivityModule_ProvidePasswordRecoveryPresenter$app_prodReleaseFactory implements Factory<PasswordRecoveryContract.Presenter> {
  /**
   * The module whose provider method actually constructs the presenter; the factory only forwards
   * arguments to it.
   */
  public final PasswordRecoveryActivityModule module;

  /**
   * Each provider is asked on every get call, so whether the presenter gets a shared or a new
   * dependency depends on that provider's binding, not on this factory.
   */
  public final Provider<PasswordRecoveryContract.Router> routerProvider;

  public final Provider<GetRedirectUrlUseCase> useCaseProvider;

  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public final Provider<Logger> loggerProvider;

  public PasswordRecoveryActivityModule_ProvidePasswordRecoveryPresenter$app_prodReleaseFactory(
      PasswordRecoveryActivityModule module,
      Provider<PasswordRecoveryContract.Router> routerProvider,
      Provider<GetRedirectUrlUseCase> useCaseProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<Logger> loggerProvider) {
    this.module = module;
    this.routerProvider = routerProvider;
    this.useCaseProvider = useCaseProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public PasswordRecoveryContract.Presenter get() {
    // Nothing is cached here: each get call asks the module for a presenter again.
    return providePasswordRecoveryPresenter$app_prodRelease(
        module,
        routerProvider.get(),
        useCaseProvider.get(),
        analyticsManagerProvider.get(),
        loggerProvider.get());
  }

  public static PasswordRecoveryActivityModule_ProvidePasswordRecoveryPresenter$app_prodReleaseFactory create(
      PasswordRecoveryActivityModule module,
      Provider<PasswordRecoveryContract.Router> routerProvider,
      Provider<GetRedirectUrlUseCase> useCaseProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<Logger> loggerProvider) {
    return new PasswordRecoveryActivityModule_ProvidePasswordRecoveryPresenter$app_prodReleaseFactory(
        module,
        routerProvider,
        useCaseProvider,
        analyticsManagerProvider,
        loggerProvider);
  }

  public static PasswordRecoveryContract.Presenter providePasswordRecoveryPresenter$app_prodRelease(
      PasswordRecoveryActivityModule instance,
      PasswordRecoveryContract.Router router,
      GetRedirectUrlUseCase useCase,
      AnalyticsManager analyticsManager,
      Logger logger) {
    // A null from the module's method throws here with this message, so a missing presenter fails
    // during injection instead of at the activity's first mPresenter call.
    return Preconditions.checkNotNull(
        instance.providePasswordRecoveryPresenter$app_prodRelease(
            router,
            useCase,
            analyticsManager,
            logger),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
