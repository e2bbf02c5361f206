/*
 * Builds the display-experience presenter for the dependency graph. get pulls a router, an
 * experience use case, an account use case, an analytics manager and a logger from their
 * providers, then hands them with the module to the static provide method. That method calls the
 * module's provide method and turns a null result into an error. The providers are read again on
 * every get, so how long dependencies live depends on the providers given, not on this class.
 * create does nothing but call the constructor.
 */
package com.elrelio.phoenix.android.modules.experience.displayExperience;

import com.elrelio.phoenix.android.domain.usecase.account.GetAccountUseCase;
import com.elrelio.phoenix.android.domain.usecase.profile.GetExperienceUseCase;
import com.elrelio.phoenix.android.utils.Logger;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for the DisplayExperienceContract.Presenter binding of
 * DisplayExperienceActivityModule.
 */
public final class DisplayExperienceActivityModule_ProvideDisplayExperiencePresenter$app_prodReleaseFactory implements Factory<DisplayExperienceContract.Presenter> {
  /**
   * The module that actually builds the presenter; it is passed in once and used on every get
   * call.
   */
  public final DisplayExperienceActivityModule module;

  /**
   * Read on every get, so the presenter gets whatever scope the router binding has.
   */
  public final Provider<DisplayExperienceContract.Router> routerProvider;

  public final Provider<GetExperienceUseCase> getExperienceUseCaseProvider;

  public final Provider<GetAccountUseCase> getAccountUseCaseProvider;

  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public final Provider<Logger> loggerProvider;

  public DisplayExperienceActivityModule_ProvideDisplayExperiencePresenter$app_prodReleaseFactory(
      DisplayExperienceActivityModule module,
      Provider<DisplayExperienceContract.Router> routerProvider,
      Provider<GetExperienceUseCase> getExperienceUseCaseProvider,
      Provider<GetAccountUseCase> getAccountUseCaseProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<Logger> loggerProvider) {
    this.module = module;
    this.routerProvider = routerProvider;
    this.getExperienceUseCaseProvider = getExperienceUseCaseProvider;
    this.getAccountUseCaseProvider = getAccountUseCaseProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public DisplayExperienceContract.Presenter get() {
    // Providers are read in the order of the static method's parameters. Each argument has a
    // distinct type, so a wrong order would not compile.
    return provideDisplayExperiencePresenter$app_prodRelease(
        module,
        routerProvider.get(),
        getExperienceUseCaseProvider.get(),
        getAccountUseCaseProvider.get(),
        analyticsManagerProvider.get(),
        loggerProvider.get());
  }

  public static DisplayExperienceActivityModule_ProvideDisplayExperiencePresenter$app_prodReleaseFactory create(
      DisplayExperienceActivityModule module,
      Provider<DisplayExperienceContract.Router> routerProvider,
      Provider<GetExperienceUseCase> getExperienceUseCaseProvider,
      Provider<GetAccountUseCase> getAccountUseCaseProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<Logger> loggerProvider) {
    return new DisplayExperienceActivityModule_ProvideDisplayExperiencePresenter$app_prodReleaseFactory(
        module,
        routerProvider,
        getExperienceUseCaseProvider,
        getAccountUseCaseProvider,
        analyticsManagerProvider,
        loggerProvider);
  }

  /**
   * Static, so code that already holds the dependencies can build the presenter without a factory.
   */
  public static DisplayExperienceContract.Presenter provideDisplayExperiencePresenter$app_prodRelease(
      DisplayExperienceActivityModule instance,
      DisplayExperienceContract.Router router,
      GetExperienceUseCase getExperienceUseCase,
      GetAccountUseCase getAccountUseCase,
      AnalyticsManager analyticsManager,
      Logger logger) {
    // A null result from the module makes checkNotNull throw a NullPointerException with the
    // message below.
    return Preconditions.checkNotNull(
        instance.provideDisplayExperiencePresenter$app_prodRelease(
            router,
            getExperienceUseCase,
            getAccountUseCase,
            analyticsManager,
            logger),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
