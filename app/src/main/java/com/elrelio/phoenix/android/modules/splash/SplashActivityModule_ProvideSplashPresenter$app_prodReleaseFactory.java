/*
 * Builds the splash presenter for the injector from SplashActivityModule and seventeen dependency
 * providers. The constructor only stores the providers. Each get() call asks every provider for a
 * value once, then passes the values with the module to the static provide method. That method
 * forwards them to the module's own provider method and rejects a null result. create is a static
 * alias for the constructor, and the static provide method lets a caller that already holds
 * resolved dependencies build a presenter without providers.
 */
package com.elrelio.phoenix.android.modules.splash;

import com.elrelio.phoenix.android.domain.usecase.AuthenticateUseCase;
import com.elrelio.phoenix.android.domain.usecase.GetAdvertisingIdUseCase;
import com.elrelio.phoenix.android.domain.usecase.GetUserPropertiesUseCase;
import com.elrelio.phoenix.android.domain.usecase.ReportThirdLaunchToAppsFlyerUseCase;
import com.elrelio.phoenix.android.domain.usecase.account.CreateAccountUseCase;
import com.elrelio.phoenix.android.domain.usecase.account.GetAccountUseCase;
import com.elrelio.phoenix.android.domain.usecase.account.SetAccountLoginTokenUseCase;
import com.elrelio.phoenix.android.domain.usecase.migration.ClearFlagshipTokenUseCase;
import com.elrelio.phoenix.android.domain.usecase.migration.GetFlagshipTokenUseCase;
import com.elrelio.phoenix.android.domain.usecase.notation.ManageNotationPopupUseCase;
import com.elrelio.phoenix.android.domain.usecase.onboarding.CheckHasOnboardingBeenDisplayedUseCase;
import com.elrelio.phoenix.android.domain.usecase.register.LoginWithFlagshipUseCase;
import com.elrelio.phoenix.android.utils.Logger;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager;
import com.elrelio.phoenix.android.utils.remoteConfig.IConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class SplashActivityModule_ProvideSplashPresenter$app_prodReleaseFactory implements Factory<SplashContract.Presenter> {
  /**
   * Fixed at construction; its provider method does the actual building of the presenter.
   */
  public final SplashActivityModule module;

  /**
   * Resolved first in get(). Its position in the argument list must match the module method's
   * parameter order, as must every provider after it.
   */
  public final Provider<SplashContract.Router> routerProvider;

  /**
   * This and the next eleven fields are use-case providers. None is read in the constructor, so a
   * use case is only obtained when a presenter is requested.
   */
  public final Provider<GetAccountUseCase> getAccountUseCaseProvider;

  public final Provider<AuthenticateUseCase> authenticateUseCaseProvider;

  public final Provider<SetAccountLoginTokenUseCase> setAccountLoginTokenUseCaseProvider;

  /**
   * The get and clear flagship token providers are resolved one after another in get(), and both
   * go to the module.
   */
  public final Provider<GetFlagshipTokenUseCase> getFlagshipTokenUseCaseProvider;

  public final Provider<ClearFlagshipTokenUseCase> clearFlagshipTokenUseCaseProvider;

  public final Provider<LoginWithFlagshipUseCase> loginWithFlagshipUseCaseProvider;

  public final Provider<CreateAccountUseCase> createAccountUseCaseProvider;

  /**
   * Read in the same single pass as the other providers; get() keeps no value between calls.
   */
  public final Provider<GetUserPropertiesUseCase> getUserPropertiesUseCaseProvider;

  public final Provider<GetAdvertisingIdUseCase> getAdvertisingIdUseCaseProvider;

  public final Provider<CheckHasOnboardingBeenDisplayedUseCase> checkHasOnboardingBeenDisplayedUseCaseProvider;

  /**
   * Passed through unchanged like every other dependency; this factory adds no logic of its own.
   */
  public final Provider<ReportThirdLaunchToAppsFlyerUseCase> reportThirdLaunchToAppsFlyerUseCaseProvider;

  public final Provider<ManageNotationPopupUseCase> manageNotationPopupUseCaseProvider;

  /**
   * Analytics, remote config, bus disposable and logger providers come after the use cases in
   * every argument list here.
   */
  public final Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * Typed by the IConfig interface, so whichever binding the graph gives for IConfig reaches the
   * presenter.
   */
  public final Provider<IConfig> remoteConfigProvider;

  /**
   * Each get() passes whatever CompositeDisposable this provider returns. Whether presenters share
   * one depends on how the binding is scoped, not on this factory.
   */
  public final Provider<CompositeDisposable> busDisposableProvider;

  public final Provider<Logger> loggerProvider;

  /**
   * Takes the module plus seventeen providers in the same order as the fields and only stores
   * them, so building the factory creates no dependency.
   */
  public SplashActivityModule_ProvideSplashPresenter$app_prodReleaseFactory(SplashActivityModule module,
      Provider<SplashContract.Router> routerProvider,
      Provider<GetAccountUseCase> getAccountUseCaseProvider,
      Provider<AuthenticateUseCase> authenticateUseCaseProvider,
      Provider<SetAccountLoginTokenUseCase> setAccountLoginTokenUseCaseProvider,
      Provider<GetFlagshipTokenUseCase> getFlagshipTokenUseCaseProvider,
      Provider<ClearFlagshipTokenUseCase> clearFlagshipTokenUseCaseProvider,
      Provider<LoginWithFlagshipUseCase> loginWithFlagshipUseCaseProvider,
      Provider<CreateAccountUseCase> createAccountUseCaseProvider,
      Provider<GetUserPropertiesUseCase> getUserPropertiesUseCaseProvider,
      Provider<GetAdvertisingIdUseCase> getAdvertisingIdUseCaseProvider,
      Provider<CheckHasOnboardingBeenDisplayedUseCase> checkHasOnboardingBeenDisplayedUseCaseProvider,
      Provider<ReportThirdLaunchToAppsFlyerUseCase> reportThirdLaunchToAppsFlyerUseCaseProvider,
      Provider<ManageNotationPopupUseCase> manageNotationPopupUseCaseProvider,
      Provider<AnalyticsManager> analyticsManagerProvider, Provider<IConfig> remoteConfigProvider,
      Provider<CompositeDisposable> busDisposableProvider, Provider<Logger> loggerProvider) {
    this.module = module;
    this.routerProvider = routerProvider;
    this.getAccountUseCaseProvider = getAccountUseCaseProvider;
    this.authenticateUseCaseProvider = authenticateUseCaseProvider;
    this.setAccountLoginTokenUseCaseProvider = setAccountLoginTokenUseCaseProvider;
    this.getFlagshipTokenUseCaseProvider = getFlagshipTokenUseCaseProvider;
    this.clearFlagshipTokenUseCaseProvider = clearFlagshipTokenUseCaseProvider;
    this.loginWithFlagshipUseCaseProvider = loginWithFlagshipUseCaseProvider;
    this.createAccountUseCaseProvider = createAccountUseCaseProvider;
    this.getUserPropertiesUseCaseProvider = getUserPropertiesUseCaseProvider;
    this.getAdvertisingIdUseCaseProvider = getAdvertisingIdUseCaseProvider;
    this.checkHasOnboardingBeenDisplayedUseCaseProvider = checkHasOnboardingBeenDisplayedUseCaseProvider;
    this.reportThirdLaunchToAppsFlyerUseCaseProvider = reportThirdLaunchToAppsFlyerUseCaseProvider;
    this.manageNotationPopupUseCaseProvider = manageNotationPopupUseCaseProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.busDisposableProvider = busDisposableProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public SplashContract.Presenter get() {
    // Java evaluates arguments left to right, so the providers are called in field order. That
    // order matters if any of them has side effects when it creates a value.
    return provideSplashPresenter$app_prodRelease(module, routerProvider.get(), getAccountUseCaseProvider.get(), authenticateUseCaseProvider.get(), setAccountLoginTokenUseCaseProvider.get(), getFlagshipTokenUseCaseProvider.get(), clearFlagshipTokenUseCaseProvider.get(), loginWithFlagshipUseCaseProvider.get(), createAccountUseCaseProvider.get(), getUserPropertiesUseCaseProvider.get(), getAdvertisingIdUseCaseProvider.get(), checkHasOnboardingBeenDisplayedUseCaseProvider.get(), reportThirdLaunchToAppsFlyerUseCaseProvider.get(), manageNotationPopupUseCaseProvider.get(), analyticsManagerProvider.get(), remoteConfigProvider.get(), busDisposableProvider.get(), loggerProvider.get());
  }

  /**
   * Same as calling the constructor, with an identical parameter order.
   */
  public static SplashActivityModule_ProvideSplashPresenter$app_prodReleaseFactory create(SplashActivityModule module,
      Provider<SplashContract.Router> routerProvider,
      Provider<GetAccountUseCase> getAccountUseCaseProvider,
      Provider<AuthenticateUseCase> authenticateUseCaseProvider,
      Provider<SetAccountLoginTokenUseCase> setAccountLoginTokenUseCaseProvider,
      Provider<GetFlagshipTokenUseCase> getFlagshipTokenUseCaseProvider,
      Provider<ClearFlagshipTokenUseCase> clearFlagshipTokenUseCaseProvider,
      Provider<LoginWithFlagshipUseCase> loginWithFlagshipUseCaseProvider,
      Provider<CreateAccountUseCase> createAccountUseCaseProvider,
      Provider<GetUserPropertiesUseCase> getUserPropertiesUseCaseProvider,
      Provider<GetAdvertisingIdUseCase> getAdvertisingIdUseCaseProvider,
      Provider<CheckHasOnboardingBeenDisplayedUseCase> checkHasOnboardingBeenDisplayedUseCaseProvider,
      Provider<ReportThirdLaunchToAppsFlyerUseCase> reportThirdLaunchToAppsFlyerUseCaseProvider,
      Provider<ManageNotationPopupUseCase> manageNotationPopupUseCaseProvider,
      Provider<AnalyticsManager> analyticsManagerProvider, Provider<IConfig> remoteConfigProvider,
      Provider<CompositeDisposable> busDisposableProvider, Provider<Logger> loggerProvider) {
    return new SplashActivityModule_ProvideSplashPresenter$app_prodReleaseFactory(module, routerProvider, getAccountUseCaseProvider, authenticateUseCaseProvider, setAccountLoginTokenUseCaseProvider, getFlagshipTokenUseCaseProvider, clearFlagshipTokenUseCaseProvider, loginWithFlagshipUseCaseProvider, createAccountUseCaseProvider, getUserPropertiesUseCaseProvider, getAdvertisingIdUseCaseProvider, checkHasOnboardingBeenDisplayedUseCaseProvider, reportThirdLaunchToAppsFlyerUseCaseProvider, manageNotationPopupUseCaseProvider, analyticsManagerProvider, remoteConfigProvider, busDisposableProvider, loggerProvider);
  }

  /**
   * Takes already-resolved dependencies, so tests or other code can build a presenter without
   * providers.
   */
  public static SplashContract.Presenter provideSplashPresenter$app_prodRelease(
      SplashActivityModule module, SplashContract.Router router,
      GetAccountUseCase getAccountUseCase, AuthenticateUseCase authenticateUseCase,
      SetAccountLoginTokenUseCase setAccountLoginTokenUseCase,
      GetFlagshipTokenUseCase getFlagshipTokenUseCase,
      ClearFlagshipTokenUseCase clearFlagshipTokenUseCase,
      LoginWithFlagshipUseCase loginWithFlagshipUseCase,
      CreateAccountUseCase createAccountUseCase, GetUserPropertiesUseCase getUserPropertiesUseCase,
      GetAdvertisingIdUseCase getAdvertisingIdUseCase,
      CheckHasOnboardingBeenDisplayedUseCase checkHasOnboardingBeenDisplayedUseCase,
      ReportThirdLaunchToAppsFlyerUseCase reportThirdLaunchToAppsFlyerUseCase,
      ManageNotationPopupUseCase manageNotationPopupUseCase, AnalyticsManager analyticsManager,
      IConfig remoteConfig, CompositeDisposable busDisposable, Logger logger) {
    // A null presenter from the module throws a NullPointerException with this message instead of
    // being injected into the activity.
    return Preconditions.checkNotNull(module.provideSplashPresenter$app_prodRelease(router, getAccountUseCase, authenticateUseCase, setAccountLoginTokenUseCase, getFlagshipTokenUseCase, clearFlagshipTokenUseCase, loginWithFlagshipUseCase, createAccountUseCase, getUserPropertiesUseCase, getAdvertisingIdUseCase, checkHasOnboardingBeenDisplayedUseCase, reportThirdLaunchToAppsFlyerUseCase, manageNotationPopupUseCase, analyticsManager, remoteConfig, busDisposable, logger), "Cannot return null from a non-@Nullable @Provides method");
  }
}
