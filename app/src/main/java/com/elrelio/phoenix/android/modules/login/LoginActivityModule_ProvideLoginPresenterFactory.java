/*
 * Builds the login presenter for Dagger: each get() call pulls one object from each of twelve
 * providers and passes them, with the stored module, to the module's provideLoginPresenter, then
 * rejects a null result. No instance is cached here, so every get() asks the providers and the
 * module again, and any reuse depends on how those providers and the module behave. Construction
 * only stores references, so nothing is resolved until get() runs. The static
 * provideLoginPresenter lets a caller that already holds the dependencies skip the providers.
 */
package com.elrelio.phoenix.android.modules.login;

import com.elrelio.phoenix.android.domain.usecase.AuthenticateUseCase;
import com.elrelio.phoenix.android.domain.usecase.GetUserPropertiesUseCase;
import com.elrelio.phoenix.android.domain.usecase.LoginUseCase;
import com.elrelio.phoenix.android.domain.usecase.account.CreateAccountUseCase;
import com.elrelio.phoenix.android.domain.usecase.account.GetAccountLocalHostUseCase;
import com.elrelio.phoenix.android.domain.usecase.account.GetAccountTypeUseCase;
import com.elrelio.phoenix.android.domain.usecase.account.SetAccountTypeUseCase;
import com.elrelio.phoenix.android.domain.usecase.onboarding.CheckHasOnboardingBeenDisplayedUseCase;
import com.elrelio.phoenix.android.utils.Logger;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager;
import com.elrelio.phoenix.android.utils.remoteConfig.IConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoginActivityModule_ProvideLoginPresenterFactory implements Factory<LoginContract.Presenter> {
  // Module instance whose provideLoginPresenter does the actual building; the same object is used
  // on every get(), so any state it keeps is shared by every presenter it returns.
  public final LoginActivityModule module;

  // Each provider field is read only inside get(), so a dependency is not created when the factory
  // is built but each time a presenter is requested.
  public final Provider<LoginContract.Router> routerProvider;

  public final Provider<IConfig> remoteConfigProvider;

  public final Provider<LoginUseCase> loginUseCaseProvider;

  public final Provider<AuthenticateUseCase> authenticateUseCaseProvider;

  public final Provider<CreateAccountUseCase> createAccountUseCaseProvider;

  public final Provider<GetAccountTypeUseCase> getAccountTypeUseCaseProvider;

  public final Provider<GetAccountLocalHostUseCase> getAccountLocalHostUseCaseProvider;

  public final Provider<SetAccountTypeUseCase> setAccountTypeUseCaseProvider;

  public final Provider<GetUserPropertiesUseCase> getUserPropertiesUseCaseProvider;

  public final Provider<CheckHasOnboardingBeenDisplayedUseCase> checkHasOnboardingBeenDisplayedUseCaseProvider;

  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public final Provider<Logger> loggerProvider;

  // Stores the thirteen references as given, without resolving or null-checking them; a null
  // provider or module shows up only later, as a NullPointerException when get() uses it.
  public LoginActivityModule_ProvideLoginPresenterFactory(LoginActivityModule module,
      Provider<LoginContract.Router> routerProvider,
      Provider<IConfig> remoteConfigProvider, Provider<LoginUseCase> loginUseCaseProvider,
      Provider<AuthenticateUseCase> authenticateUseCaseProvider,
      Provider<CreateAccountUseCase> createAccountUseCaseProvider,
      Provider<GetAccountTypeUseCase> getAccountTypeUseCaseProvider,
      Provider<GetAccountLocalHostUseCase> getAccountLocalHostUseCaseProvider,
      Provider<SetAccountTypeUseCase> setAccountTypeUseCaseProvider,
      Provider<GetUserPropertiesUseCase> getUserPropertiesUseCaseProvider,
      Provider<CheckHasOnboardingBeenDisplayedUseCase> checkHasOnboardingBeenDisplayedUseCaseProvider,
      Provider<AnalyticsManager> analyticsManagerProvider, Provider<Logger> loggerProvider) {
    this.module = module;
    this.routerProvider = routerProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.loginUseCaseProvider = loginUseCaseProvider;
    this.authenticateUseCaseProvider = authenticateUseCaseProvider;
    this.createAccountUseCaseProvider = createAccountUseCaseProvider;
    this.getAccountTypeUseCaseProvider = getAccountTypeUseCaseProvider;
    this.getAccountLocalHostUseCaseProvider = getAccountLocalHostUseCaseProvider;
    this.setAccountTypeUseCaseProvider = setAccountTypeUseCaseProvider;
    this.getUserPropertiesUseCaseProvider = getUserPropertiesUseCaseProvider;
    this.checkHasOnboardingBeenDisplayedUseCaseProvider = checkHasOnboardingBeenDisplayedUseCaseProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public LoginContract.Presenter get() {
    // Java evaluates arguments left to right, so the providers are called in declared order from
    // router to logger; if one throws, the later ones are not called and the module is never
    // reached.
    return provideLoginPresenter(module, routerProvider.get(), remoteConfigProvider.get(), loginUseCaseProvider.get(), authenticateUseCaseProvider.get(), createAccountUseCaseProvider.get(), getAccountTypeUseCaseProvider.get(), getAccountLocalHostUseCaseProvider.get(), setAccountTypeUseCaseProvider.get(), getUserPropertiesUseCaseProvider.get(), checkHasOnboardingBeenDisplayedUseCaseProvider.get(), analyticsManagerProvider.get(), loggerProvider.get());
  }

  // Same as calling the constructor with the same arguments in the same order; it adds no checks
  // and returns a fresh factory on each call.
  public static LoginActivityModule_ProvideLoginPresenterFactory create(
      LoginActivityModule module, Provider<LoginContract.Router> routerProvider,
      Provider<IConfig> remoteConfigProvider, Provider<LoginUseCase> loginUseCaseProvider,
      Provider<AuthenticateUseCase> authenticateUseCaseProvider,
      Provider<CreateAccountUseCase> createAccountUseCaseProvider,
      Provider<GetAccountTypeUseCase> getAccountTypeUseCaseProvider,
      Provider<GetAccountLocalHostUseCase> getAccountLocalHostUseCaseProvider,
      Provider<SetAccountTypeUseCase> setAccountTypeUseCaseProvider,
      Provider<GetUserPropertiesUseCase> getUserPropertiesUseCaseProvider,
      Provider<CheckHasOnboardingBeenDisplayedUseCase> checkHasOnboardingBeenDisplayedUseCaseProvider,
      Provider<AnalyticsManager> analyticsManagerProvider, Provider<Logger> loggerProvider) {
    return new LoginActivityModule_ProvideLoginPresenterFactory(module, routerProvider, remoteConfigProvider, loginUseCaseProvider, authenticateUseCaseProvider, createAccountUseCaseProvider, getAccountTypeUseCaseProvider, getAccountLocalHostUseCaseProvider, setAccountTypeUseCaseProvider, getUserPropertiesUseCaseProvider, checkHasOnboardingBeenDisplayedUseCaseProvider, analyticsManagerProvider, loggerProvider);
  }

  // Static form of the provide step for callers holding concrete objects; it forwards them
  // unchanged and in the same order to the module method.
  public static LoginContract.Presenter provideLoginPresenter(LoginActivityModule instance,
      LoginContract.Router router, IConfig remoteConfig, LoginUseCase loginUseCase,
      AuthenticateUseCase authenticateUseCase, CreateAccountUseCase createAccountUseCase,
      GetAccountTypeUseCase getAccountTypeUseCase,
      GetAccountLocalHostUseCase getAccountLocalHostUseCase,
      SetAccountTypeUseCase setAccountTypeUseCase,
      GetUserPropertiesUseCase getUserPropertiesUseCase,
      CheckHasOnboardingBeenDisplayedUseCase checkHasOnboardingBeenDisplayedUseCase,
      AnalyticsManager analyticsManager, Logger logger) {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // returns null, so a caller of get() never receives a null presenter.
    return Preconditions.checkNotNull(instance.provideLoginPresenter(router, remoteConfig, loginUseCase, authenticateUseCase, createAccountUseCase, getAccountTypeUseCase, getAccountLocalHostUseCase, setAccountTypeUseCase, getUserPropertiesUseCase, checkHasOnboardingBeenDisplayedUseCase, analyticsManager, logger), "Cannot return null from a non-@Nullable @Provides method");
  }
}
