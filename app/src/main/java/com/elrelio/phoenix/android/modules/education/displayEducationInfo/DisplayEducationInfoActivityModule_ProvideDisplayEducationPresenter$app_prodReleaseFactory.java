/*
 * Builds the display-education presenter for the dependency graph. get pulls a router, an
 * education use case, an account use case, an analytics manager and a logger from their providers,
 * then hands them with the module to the static provide method. That method calls the module's own
 * provide method and turns a null result into an error. The providers are read again on every get,
 * so whether the presenter's dependencies are shared is set by the providers passed in, not by
 * this class. create does nothing but call the constructor.
 */
package com.elrelio.phoenix.android.modules.education.displayEducationInfo;

import com.elrelio.phoenix.android.domain.usecase.account.GetAccountUseCase;
import com.elrelio.phoenix.android.domain.usecase.profile.GetEducationUseCase;
import com.elrelio.phoenix.android.utils.Logger;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for the DisplayEducationInfoContract.Presenter binding of
 * DisplayEducationInfoActivityModule.
 */
public final class DisplayEducationInfoActivityModule_ProvideDisplayEducationPresenter$app_prodReleaseFactory implements Factory<DisplayEducationInfoContract.Presenter> {
  /**
   * The module whose provide method builds the presenter; it is passed in once and reused on every
   * get call.
   */
  public final DisplayEducationInfoActivityModule module;

  /**
   * Asked for a router on every get, so the presenter gets whatever scope the router binding has.
   */
  public final Provider<DisplayEducationInfoContract.Router> routerProvider;

  public final Provider<GetEducationUseCase> getEducationUseCaseProvider;

  public final Provider<GetAccountUseCase> getAccountUseCaseProvider;

  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public final Provider<Logger> loggerProvider;

  public DisplayEducationInfoActivityModule_ProvideDisplayEducationPresenter$app_prodReleaseFactory(
      DisplayEducationInfoActivityModule module,
      Provider<DisplayEducationInfoContract.Router> routerProvider,
      Provider<GetEducationUseCase> getEducationUseCaseProvider,
      Provider<GetAccountUseCase> getAccountUseCaseProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<Logger> loggerProvider) {
    this.module = module;
    this.routerProvider = routerProvider;
    this.getEducationUseCaseProvider = getEducationUseCaseProvider;
    this.getAccountUseCaseProvider = getAccountUseCaseProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public DisplayEducationInfoContract.Presenter get() {
    // Each provider is read in the same order as the static method's parameters. Every argument
    // has a different type, so a mix-up would fail to compile rather than pass the wrong object.
    return provideDisplayEducationPresenter$app_prodRelease(
        module,
        routerProvider.get(),
        getEducationUseCaseProvider.get(),
        getAccountUseCaseProvider.get(),
        analyticsManagerProvider.get(),
        loggerProvider.get());
  }

  public static DisplayEducationInfoActivityModule_ProvideDisplayEducationPresenter$app_prodReleaseFactory create(
      DisplayEducationInfoActivityModule module,
      Provider<DisplayEducationInfoContract.Router> routerProvider,
      Provider<GetEducationUseCase> getEducationUseCaseProvider,
      Provider<GetAccountUseCase> getAccountUseCaseProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<Logger> loggerProvider) {
    return new DisplayEducationInfoActivityModule_ProvideDisplayEducationPresenter$app_prodReleaseFactory(
        module,
        routerProvider,
        getEducationUseCaseProvider,
        getAccountUseCaseProvider,
        analyticsManagerProvider,
        loggerProvider);
  }

  /**
   * Static, so code that already holds the five dependencies can build a presenter without a
   * factory instance.
   */
  public static DisplayEducationInfoContract.Presenter provideDisplayEducationPresenter$app_prodRelease(
      DisplayEducationInfoActivityModule instance,
      DisplayEducationInfoContract.Router router,
      GetEducationUseCase getEducationUseCase,
      GetAccountUseCase getAccountUseCase,
      AnalyticsManager analyticsManager,
      Logger logger) {
    // If the module returns null, checkNotNull throws a NullPointerException with the message
    // below, so a null presenter never reaches an injection site.
    return Preconditions.checkNotNull(
        instance.provideDisplayEducationPresenter$app_prodRelease(
            router,
            getEducationUseCase,
            getAccountUseCase,
            analyticsManager,
            logger),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
