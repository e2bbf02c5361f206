/*
 * Dagger factory that supplies the logged-in onboarding presenter. It builds it through the
 * module's provider method from four dependencies: the use case that marks onboarding as shown,
 * the router, the analytics manager and a logger. get() resolves all four providers on each call,
 * in a fixed order, and delegates to the static method. The static method calls the module and
 * throws a NullPointerException with the given message if the module returns null. create only
 * wraps the constructor, taking the same module and providers in the same order.
 */
package com.elrelio.phoenix.android.modules.onboarding.firstLoggedIn;

import com.elrelio.phoenix.android.domain.usecase.onboarding.SetOnboardingHasBeenDisplayedUseCase;
import com.elrelio.phoenix.android.utils.Logger;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FirstLoggedInActivityModule_ProvideOnboardingPresenter$app_prodReleaseFactory
    implements Factory<FirstLoggedInContract.Presenter> {
  /**
   * Module instance whose provider method builds the presenter.
   */
  public final FirstLoggedInActivityModule module;

  /**
   * Source of the use case; it is passed to the module as the first dependency.
   */
  public final Provider<SetOnboardingHasBeenDisplayedUseCase>
      setOnboardingHasBeenDisplayedUseCaseProvider;

  /**
   * Source of the router; it is passed as the second dependency.
   */
  public final Provider<FirstLoggedInContract.Router> routerProvider;

  /**
   * Source of the analytics manager; it is passed as the third dependency.
   */
  public final Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * Source of the logger; it is passed as the last dependency.
   */
  public final Provider<Logger> loggerProvider;

  public FirstLoggedInActivityModule_ProvideOnboardingPresenter$app_prodReleaseFactory(
      FirstLoggedInActivityModule module,
      Provider<SetOnboardingHasBeenDisplayedUseCase> setOnboardingHasBeenDisplayedUseCaseProvider,
      Provider<FirstLoggedInContract.Router> routerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<Logger> loggerProvider) {
    this.module = module;
    this.setOnboardingHasBeenDisplayedUseCaseProvider =
        setOnboardingHasBeenDisplayedUseCaseProvider;
    this.routerProvider = routerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public FirstLoggedInContract.Presenter get() {
    // Providers are resolved in argument order: use case, router, analytics manager, logger.
    return provideOnboardingPresenter$app_prodRelease(
        module,
        setOnboardingHasBeenDisplayedUseCaseProvider.get(),
        routerProvider.get(),
        analyticsManagerProvider.get(),
        loggerProvider.get());
  }

  /**
   * Argument order matches the constructor exactly; swapping two providers of different types
   * would not compile.
   */
  public static FirstLoggedInActivityModule_ProvideOnboardingPresenter$app_prodReleaseFactory create(
      FirstLoggedInActivityModule module,
      Provider<SetOnboardingHasBeenDisplayedUseCase>
          setOnboardingHasBeenDisplayedUseCaseProvider,
      Provider<FirstLoggedInContract.Router> routerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<Logger> loggerProvider) {
    return new FirstLoggedInActivityModule_ProvideOnboardingPresenter$app_prodReleaseFactory(
        module,
        setOnboardingHasBeenDisplayedUseCaseProvider,
        routerProvider,
        analyticsManagerProvider,
        loggerProvider);
  }

  /**
   * Usable without a factory instance, with every dependency passed in already resolved.
   */
  public static FirstLoggedInContract.Presenter provideOnboardingPresenter$app_prodRelease(
      FirstLoggedInActivityModule instance,
      SetOnboardingHasBeenDisplayedUseCase setOnboardingHasBeenDisplayedUseCase,
      FirstLoggedInContract.Router router,
      AnalyticsManager analyticsManager,
      Logger logger) {
    // A null presenter from the module fails here with a NullPointerException instead of being
    // injected.
    return Preconditions.checkNotNull(
        instance.provideOnboardingPresenter$app_prodRelease(
            setOnboardingHasBeenDisplayedUseCase, router, analyticsManager, logger),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
