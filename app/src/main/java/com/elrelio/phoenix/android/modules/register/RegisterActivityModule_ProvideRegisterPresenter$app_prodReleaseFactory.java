/*
 * Builds the registration presenter for injection. The constructor stores the module and one
 * Provider per dependency. Each get() call asks every provider for its value, left to right in
 * argument order, and hands the results to the module's provide method. The static create method
 * is a shorthand for the constructor, and the static provide method can be used without a factory
 * instance. The module's result is checked with Preconditions.checkNotNull, so a null presenter
 * fails at once instead of reaching the activity.
 */
package com.elrelio.phoenix.android.modules.register;

import android.location.Geocoder;

import com.elrelio.phoenix.android.domain.usecase.AuthenticateUseCase;
import com.elrelio.phoenix.android.domain.usecase.GetUserPropertiesUseCase;
import com.elrelio.phoenix.android.domain.usecase.ValidatePhoneNumberUseCase;
import com.elrelio.phoenix.android.domain.usecase.account.CreateAccountUseCase;
import com.elrelio.phoenix.android.domain.usecase.autocomplete.GetCompaniesSuggestionUseCase;
import com.elrelio.phoenix.android.domain.usecase.autocomplete.GetSchoolsSuggestionUseCase;
import com.elrelio.phoenix.android.domain.usecase.onboarding.CheckHasOnboardingBeenDisplayedUseCase;
import com.elrelio.phoenix.android.domain.usecase.profile.GetPositionsSuggestionsUseCase;
import com.elrelio.phoenix.android.domain.usecase.register.CheckEmailNotTakenUseCase;
import com.elrelio.phoenix.android.domain.usecase.register.CodeValidationUseCase;
import com.elrelio.phoenix.android.domain.usecase.register.SignupUseCase;
import com.elrelio.phoenix.android.utils.Logger;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds the module and fifteen providers and builds nothing until get() is called. The
 * suppressions silence the unchecked and raw type warnings for the whole class.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RegisterActivityModule_ProvideRegisterPresenter$app_prodReleaseFactory implements Factory<RegisterContract.Presenter> {
  // Module whose instance method actually builds the presenter; it is kept so that get() can call
  // it on each request.
  public final RegisterActivityModule module;

  public final Provider<CheckEmailNotTakenUseCase> checkEmailNotTakenUseCaseProvider;

  public final Provider<SignupUseCase> signupUseCaseProvider;

  public final Provider<CreateAccountUseCase> createAccountUseCaseProvider;

  public final Provider<AuthenticateUseCase> authenticateUseCaseProvider;

  public final Provider<GetUserPropertiesUseCase> getUserPropertiesUseCaseProvider;

  public final Provider<CheckHasOnboardingBeenDisplayedUseCase> checkHasOnboardingBeenDisplayedUseCaseProvider;

  public final Provider<GetSchoolsSuggestionUseCase> getSchoolsSuggestionUseCaseProvider;

  public final Provider<GetCompaniesSuggestionUseCase> getCompaniesUseCaseProvider;

  public final Provider<ValidatePhoneNumberUseCase> validatePhoneNumberUseCaseProvider;

  public final Provider<CodeValidationUseCase> codeValidationUseCaseProvider;

  public final Provider<GetPositionsSuggestionsUseCase> getPositionsSuggestionsUseCaseProvider;

  // The router arrives through a provider like the use cases. The router factory's module method
  // produces a RegisterContract.Router of this type.
  public final Provider<RegisterContract.Router> routerProvider;

  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public final Provider<Logger> loggerProvider;

  // Android Geocoder handed to the presenter together with the use cases.
  public final Provider<Geocoder> geocoderProvider;

  // Only stores the references and calls no provider, so creating the factory does not create any
  // dependency.
  public RegisterActivityModule_ProvideRegisterPresenter$app_prodReleaseFactory(
      RegisterActivityModule module, Provider<CheckEmailNotTakenUseCase> checkEmailNotTakenUseCaseProvider,
      Provider<SignupUseCase> signupUseCaseProvider,
      Provider<CreateAccountUseCase> createAccountUseCaseProvider,
      Provider<AuthenticateUseCase> authenticateUseCaseProvider,
      Provider<GetUserPropertiesUseCase> getUserPropertiesUseCaseProvider,
      Provider<CheckHasOnboardingBeenDisplayedUseCase> checkHasOnboardingBeenDisplayedUseCaseProvider,
      Provider<GetSchoolsSuggestionUseCase> getSchoolsSuggestionUseCaseProvider,
      Provider<GetCompaniesSuggestionUseCase> getCompaniesUseCaseProvider,
      Provider<ValidatePhoneNumberUseCase> validatePhoneNumberUseCaseProvider,
      Provider<CodeValidationUseCase> codeValidationUseCaseProvider,
      Provider<GetPositionsSuggestionsUseCase> getPositionsSuggestionsUseCaseProvider,
      Provider<RegisterContract.Router> routerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider, Provider<Logger> loggerProvider,
      Provider<Geocoder> geocoderProvider) {
    this.module = module;
    this.checkEmailNotTakenUseCaseProvider = checkEmailNotTakenUseCaseProvider;
    this.signupUseCaseProvider = signupUseCaseProvider;
    this.createAccountUseCaseProvider = createAccountUseCaseProvider;
    this.authenticateUseCaseProvider = authenticateUseCaseProvider;
    this.getUserPropertiesUseCaseProvider = getUserPropertiesUseCaseProvider;
    this.checkHasOnboardingBeenDisplayedUseCaseProvider = checkHasOnboardingBeenDisplayedUseCaseProvider;
    this.getSchoolsSuggestionUseCaseProvider = getSchoolsSuggestionUseCaseProvider;
    this.getCompaniesUseCaseProvider = getCompaniesUseCaseProvider;
    this.validatePhoneNumberUseCaseProvider = validatePhoneNumberUseCaseProvider;
    this.codeValidationUseCaseProvider = codeValidationUseCaseProvider;
    this.getPositionsSuggestionsUseCaseProvider = getPositionsSuggestionsUseCaseProvider;
    this.routerProvider = routerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.loggerProvider = loggerProvider;
    this.geocoderProvider = geocoderProvider;
  }

  @Override
  public RegisterContract.Presenter get() {
    // No presenter is cached here. Any caching depends on the providers and on the module method,
    // so each call can produce a new presenter if the module builds one every time.
    return provideRegisterPresenter$app_prodRelease(module, checkEmailNotTakenUseCaseProvider.get(), signupUseCaseProvider.get(), createAccountUseCaseProvider.get(), authenticateUseCaseProvider.get(), getUserPropertiesUseCaseProvider.get(), checkHasOnboardingBeenDisplayedUseCaseProvider.get(), getSchoolsSuggestionUseCaseProvider.get(), getCompaniesUseCaseProvider.get(), validatePhoneNumberUseCaseProvider.get(), codeValidationUseCaseProvider.get(), getPositionsSuggestionsUseCaseProvider.get(), routerProvider.get(), analyticsManagerProvider.get(), loggerProvider.get(), geocoderProvider.get());
  }

  // Static shortcut for the constructor, taking the same arguments in the same order.
  public static RegisterActivityModule_ProvideRegisterPresenter$app_prodReleaseFactory create(
      RegisterActivityModule module, Provider<CheckEmailNotTakenUseCase> checkEmailNotTakenUseCaseProvider,
      Provider<SignupUseCase> signupUseCaseProvider,
      Provider<CreateAccountUseCase> createAccountUseCaseProvider,
      Provider<AuthenticateUseCase> authenticateUseCaseProvider,
      Provider<GetUserPropertiesUseCase> getUserPropertiesUseCaseProvider,
      Provider<CheckHasOnboardingBeenDisplayedUseCase> checkHasOnboardingBeenDisplayedUseCaseProvider,
      Provider<GetSchoolsSuggestionUseCase> getSchoolsSuggestionUseCaseProvider,
      Provider<GetCompaniesSuggestionUseCase> getCompaniesUseCaseProvider,
      Provider<ValidatePhoneNumberUseCase> validatePhoneNumberUseCaseProvider,
      Provider<CodeValidationUseCase> codeValidationUseCaseProvider,
      Provider<GetPositionsSuggestionsUseCase> getPositionsSuggestionsUseCaseProvider,
      Provider<RegisterContract.Router> routerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider, Provider<Logger> loggerProvider,
      Provider<Geocoder> geocoderProvider) {
    return new RegisterActivityModule_ProvideRegisterPresenter$app_prodReleaseFactory(module, checkEmailNotTakenUseCaseProvider, signupUseCaseProvider, createAccountUseCaseProvider, authenticateUseCaseProvider, getUserPropertiesUseCaseProvider, checkHasOnboardingBeenDisplayedUseCaseProvider, getSchoolsSuggestionUseCaseProvider, getCompaniesUseCaseProvider, validatePhoneNumberUseCaseProvider, codeValidationUseCaseProvider, getPositionsSuggestionsUseCaseProvider, routerProvider, analyticsManagerProvider, loggerProvider, geocoderProvider);
  }

  // Takes already resolved dependencies and forwards them, in the same order, to the module's
  // instance method on the given module.
  public static RegisterContract.Presenter provideRegisterPresenter$app_prodRelease(
      RegisterActivityModule instance, CheckEmailNotTakenUseCase checkEmailNotTakenUseCase,
      SignupUseCase signupUseCase, CreateAccountUseCase createAccountUseCase,
      AuthenticateUseCase authenticateUseCase, GetUserPropertiesUseCase getUserPropertiesUseCase,
      CheckHasOnboardingBeenDisplayedUseCase checkHasOnboardingBeenDisplayedUseCase,
      GetSchoolsSuggestionUseCase getSchoolsSuggestionUseCase,
      GetCompaniesSuggestionUseCase getCompaniesUseCase,
      ValidatePhoneNumberUseCase validatePhoneNumberUseCase,
      CodeValidationUseCase codeValidationUseCase,
      GetPositionsSuggestionsUseCase getPositionsSuggestionsUseCase, RegisterContract.Router router,
      AnalyticsManager analyticsManager, Logger logger, Geocoder geocoder) {
    // checkNotNull throws a NullPointerException with this message when the module returns null,
    // because the binding is not marked @Nullable.
    return Preconditions.checkNotNull(instance.provideRegisterPresenter$app_prodRelease(checkEmailNotTakenUseCase, signupUseCase, createAccountUseCase, authenticateUseCase, getUserPropertiesUseCase, checkHasOnboardingBeenDisplayedUseCase, getSchoolsSuggestionUseCase, getCompaniesUseCase, validatePhoneNumberUseCase, codeValidationUseCase, getPositionsSuggestionsUseCase, router, analyticsManager, logger, geocoder), "Cannot return null from a non-@Nullable @Provides method");
  }
}
