package com.elrelio.phoenix.android.dagger.components;

import android.accounts.AccountManager;
import android.content.Context;
import android.location.Geocoder;

import androidx.fragment.app.Fragment;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindRegisterActivity$app_prodRelease;
import com.elrelio.phoenix.android.domain.content.SharedPreferencesImpl;
import com.elrelio.phoenix.android.domain.repository.AnalyticsRepository;
import com.elrelio.phoenix.android.domain.repository.AnalyticsRepository_Factory;
import com.elrelio.phoenix.android.domain.repository.AuthenticateRepository;
import com.elrelio.phoenix.android.domain.repository.AuthenticateRepository_Factory;
import com.elrelio.phoenix.android.domain.repository.AutocompleteRepository;
import com.elrelio.phoenix.android.domain.repository.AutocompleteRepository_Factory;
import com.elrelio.phoenix.android.domain.repository.OnboardingRepository;
import com.elrelio.phoenix.android.domain.repository.OnboardingRepository_Factory;
import com.elrelio.phoenix.android.domain.repository.RegisterRepository;
import com.elrelio.phoenix.android.domain.repository.RegisterRepository_Factory;
import com.elrelio.phoenix.android.domain.repository.ElrelioAccountRepository;
import com.elrelio.phoenix.android.domain.repository.ElrelioAccountRepository_Factory;
import com.elrelio.phoenix.android.domain.usecase.AuthenticateUseCase;
import com.elrelio.phoenix.android.domain.usecase.AuthenticateUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.GetUserPropertiesUseCase;
import com.elrelio.phoenix.android.domain.usecase.GetUserPropertiesUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.ValidatePhoneNumberUseCase;
import com.elrelio.phoenix.android.domain.usecase.ValidatePhoneNumberUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.account.CreateAccountUseCase;
import com.elrelio.phoenix.android.domain.usecase.account.CreateAccountUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.autocomplete.GetCompaniesSuggestionUseCase;
import com.elrelio.phoenix.android.domain.usecase.autocomplete.GetCompaniesSuggestionUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.autocomplete.GetSchoolsSuggestionUseCase;
import com.elrelio.phoenix.android.domain.usecase.autocomplete.GetSchoolsSuggestionUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.onboarding.CheckHasOnboardingBeenDisplayedUseCase;
import com.elrelio.phoenix.android.domain.usecase.onboarding.CheckHasOnboardingBeenDisplayedUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.profile.GetPositionsSuggestionsUseCase;
import com.elrelio.phoenix.android.domain.usecase.profile.GetPositionsSuggestionsUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.register.CheckEmailNotTakenUseCase;
import com.elrelio.phoenix.android.domain.usecase.register.CheckEmailNotTakenUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.register.CodeValidationUseCase;
import com.elrelio.phoenix.android.domain.usecase.register.CodeValidationUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.register.SignupUseCase;
import com.elrelio.phoenix.android.domain.usecase.register.SignupUseCase_Factory;
import com.elrelio.phoenix.android.modules.register.RegisterActivity;
import com.elrelio.phoenix.android.modules.register.RegisterActivityModule;
import com.elrelio.phoenix.android.modules.register.RegisterActivityModule_ProvideRegisterPresenter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.register.RegisterActivityModule_ProvideRegisterRouter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.register.RegisterActivity_MembersInjector;
import com.elrelio.phoenix.android.modules.register.RegisterContract;
import com.elrelio.phoenix.android.modules.register.RegisterFragmentsModule_BindRegisterUserInfoFullNameFragment$app_prodRelease;
import com.elrelio.phoenix.android.modules.register.RegisterFragmentsModule_BindRegisterUserInfoMailPasswordFragment$app_prodRelease;
import com.elrelio.phoenix.android.modules.register.RegisterFragmentsModule_BindRegisterUserSituationFragment$app_prodRelease;
import com.elrelio.phoenix.android.modules.register.RegisterFragmentsModule_BindRegisterUserSituationLookingForFragment$app_prodRelease;
import com.elrelio.phoenix.android.modules.register.RegisterFragmentsModule_BindRegisterUserSituationStudentFragment$app_prodRelease;
import com.elrelio.phoenix.android.modules.register.RegisterFragmentsModule_BindRegisterUserSituationWorkingAtFragment$app_prodRelease;
import com.elrelio.phoenix.android.modules.register.RegisterFragmentsModule_BindRegisterUserValidationPhoneNumberFragment$app_prodRelease;
import com.elrelio.phoenix.android.modules.register.RegisterFragmentsModule_BindRegisterUserVerificationCodeNumberFragment$app_prodRelease;
import com.elrelio.phoenix.android.modules.register.fragments.RegisterUserVerificationCodeNumberFragment;
import com.elrelio.phoenix.android.modules.register.fragments.RegisterUserVerificationCodeNumberFragment_MembersInjector;
import com.elrelio.phoenix.android.utils.Logger;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;

import io.reactivex.Scheduler;

import java.util.Collections;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Application-level component; its provider fields are read directly by the nested register
 * subcomponent, which is a non-static inner class bound to one instance of this component.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * These providers must already be assigned before a RegisterActivitySubcomponentImpl is
   * initialized, because its factories take the field values at that moment, not later.
   */
  public Provider<Logger> provideLoggerProvider;

  public Provider<AccountManager> provideAccountManagerProvider;

  public Provider<SharedPreferencesImpl> provideSharedPreferencesImpProvider;

  public Provider<Scheduler> provideSchedulerProvider;

  public Provider<Retrofit> provideRetrofitProvider;

  /**
   * Kept separate from provideRetrofitProvider; the register, autocomplete and authenticate
   * repositories below choose between the two explicitly.
   */
  public Provider<Retrofit> provideNotLoggedRetrofitProvider;

  public Provider<Context> provideContextProvider;

  public Provider<AnalyticsManager> provideAnalyticsManagerProvider;

  public Provider<String> provideAccountTypeProvider;

  public Provider<Geocoder> provideGeocoderProvider;

  /**
   * One instance serves one RegisterActivity injection; every provider wrapped with DoubleCheck
   * below yields a single shared object for the life of this instance.
   */
  public final class RegisterActivitySubcomponentImpl implements ActivityBuilder_BindRegisterActivity$app_prodRelease.RegisterActivitySubcomponent {
    public Provider<RegisterFragmentsModule_BindRegisterUserInfoMailPasswordFragment$app_prodRelease.RegisterUserInfoMailPasswordFragmentSubcomponent.Factory> registerUserInfoMailPasswordFragmentSubcomponentFactoryProvider;

    public Provider<RegisterFragmentsModule_BindRegisterUserInfoFullNameFragment$app_prodRelease.RegisterUserInfoFullNameFragmentSubcomponent.Factory> registerUserInfoFullNameFragmentSubcomponentFactoryProvider;

    public Provider<RegisterFragmentsModule_BindRegisterUserSituationFragment$app_prodRelease.RegisterUserSituationFragmentSubcomponent.Factory> registerUserSituationFragmentSubcomponentFactoryProvider;

    public Provider<RegisterFragmentsModule_BindRegisterUserSituationLookingForFragment$app_prodRelease.RegisterUserSituationLookingForFragmentSubcomponent.Factory> registerUserSituationLookingForFragmentSubcomponentFactoryProvider;

    public Provider<RegisterFragmentsModule_BindRegisterUserSituationStudentFragment$app_prodRelease.RegisterUserSituationStudentFragmentSubcomponent.Factory> registerUserSituationStudentFragmentSubcomponentFactoryProvider;

    public Provider<RegisterFragmentsModule_BindRegisterUserSituationWorkingAtFragment$app_prodRelease.RegisterUserSituationWorkingAtFragmentSubcomponent.Factory> registerUserSituationWorkingAtFragmentSubcomponentFactoryProvider;

    public Provider<RegisterFragmentsModule_BindRegisterUserVerificationCodeNumberFragment$app_prodRelease.RegisterUserVerificationCodeNumberFragmentSubcomponent.Factory> registerUserVerificationCodeNumberFragmentSubcomponentFactoryProvider;

    public Provider<RegisterFragmentsModule_BindRegisterUserValidationPhoneNumberFragment$app_prodRelease.RegisterUserValidationPhoneNumberFragmentSubcomponent.Factory> registerUserValidationPhoneNumberFragmentSubcomponentFactoryProvider;

    public Provider<RegisterRepository> registerRepositoryProvider;

    public Provider<CheckEmailNotTakenUseCase> checkEmailNotTakenUseCaseProvider;

    public Provider<AuthenticateRepository> authenticateRepositoryProvider;

    public Provider<SignupUseCase> signupUseCaseProvider;

    public Provider<ElrelioAccountRepository> elrelioAccountRepositoryProvider;

    public Provider<CreateAccountUseCase> createAccountUseCaseProvider;

    public Provider<AuthenticateUseCase> authenticateUseCaseProvider;

    public Provider<AnalyticsRepository> analyticsRepositoryProvider;

    public Provider<GetUserPropertiesUseCase> getUserPropertiesUseCaseProvider;

    public Provider<OnboardingRepository> onboardingRepositoryProvider;

    public Provider<CheckHasOnboardingBeenDisplayedUseCase> checkHasOnboardingBeenDisplayedUseCaseProvider;

    public Provider<AutocompleteRepository> autocompleteRepositoryProvider;

    public Provider<GetSchoolsSuggestionUseCase> getSchoolsSuggestionUseCaseProvider;

    public Provider<GetCompaniesSuggestionUseCase> getCompaniesSuggestionUseCaseProvider;

    public Provider<ValidatePhoneNumberUseCase> validatePhoneNumberUseCaseProvider;

    public Provider<CodeValidationUseCase> codeValidationUseCaseProvider;

    public Provider<GetPositionsSuggestionsUseCase> getPositionsSuggestionsUseCaseProvider;

    public Provider<RegisterContract.Router> provideRegisterRouter$app_prodReleaseProvider;

    public Provider<RegisterContract.Presenter> provideRegisterPresenter$app_prodReleaseProvider;

    /**
     * Builds a new fragment injector on each call, keyed by fragment class; the string-keyed map
     * passed second is always empty.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    // Wires the fragment subcomponent factories and the register flow's repositories, use cases, router and presenter.
    private void initialize(final RegisterActivityModule registerActivityModuleArg,
        final RegisterActivity registerActivityArg) {
      // Each get() returns a new factory object, so callers must not rely on factory identity.
      this.registerUserInfoMailPasswordFragmentSubcomponentFactoryProvider = new Provider<RegisterFragmentsModule_BindRegisterUserInfoMailPasswordFragment$app_prodRelease.RegisterUserInfoMailPasswordFragmentSubcomponent.Factory>() {
        @Override
        public RegisterFragmentsModule_BindRegisterUserInfoMailPasswordFragment$app_prodRelease.RegisterUserInfoMailPasswordFragmentSubcomponent.Factory get() {
          return new RegisterUserInfoMailPasswordFragmentSubcomponentFactory();
        }
      };
      this.registerUserInfoFullNameFragmentSubcomponentFactoryProvider = new Provider<RegisterFragmentsModule_BindRegisterUserInfoFullNameFragment$app_prodRelease.RegisterUserInfoFullNameFragmentSubcomponent.Factory>() {
        @Override
        public RegisterFragmentsModule_BindRegisterUserInfoFullNameFragment$app_prodRelease.RegisterUserInfoFullNameFragmentSubcomponent.Factory get() {
          return new RegisterUserInfoFullNameFragmentSubcomponentFactory();
        }
      };
      this.registerUserSituationFragmentSubcomponentFactoryProvider = new Provider<RegisterFragmentsModule_BindRegisterUserSituationFragment$app_prodRelease.RegisterUserSituationFragmentSubcomponent.Factory>() {
        @Override
        public RegisterFragmentsModule_BindRegisterUserSituationFragment$app_prodRelease.RegisterUserSituationFragmentSubcomponent.Factory get() {
          return new RegisterUserSituationFragmentSubcomponentFactory();
        }
      };
      this.registerUserSituationLookingForFragmentSubcomponentFactoryProvider = new Provider<RegisterFragmentsModule_BindRegisterUserSituationLookingForFragment$app_prodRelease.RegisterUserSituationLookingForFragmentSubcomponent.Factory>() {
        @Override
        public RegisterFragmentsModule_BindRegisterUserSituationLookingForFragment$app_prodRelease.RegisterUserSituationLookingForFragmentSubcomponent.Factory get() {
          return new RegisterUserSituationLookingForFragmentSubcomponentFactory();
        }
      };
      this.registerUserSituationStudentFragmentSubcomponentFactoryProvider = new Provider<RegisterFragmentsModule_BindRegisterUserSituationStudentFragment$app_prodRelease.RegisterUserSituationStudentFragmentSubcomponent.Factory>() {
        @Override
        public RegisterFragmentsModule_BindRegisterUserSituationStudentFragment$app_prodRelease.RegisterUserSituationStudentFragmentSubcomponent.Factory get() {
          return new RegisterUserSituationStudentFragmentSubcomponentFactory();
        }
      };
      this.registerUserSituationWorkingAtFragmentSubcomponentFactoryProvider = new Provider<RegisterFragmentsModule_BindRegisterUserSituationWorkingAtFragment$app_prodRelease.RegisterUserSituationWorkingAtFragmentSubcomponent.Factory>() {
        @Override
        public RegisterFragmentsModule_BindRegisterUserSituationWorkingAtFragment$app_prodRelease.RegisterUserSituationWorkingAtFragmentSubcomponent.Factory get() {
          return new RegisterUserSituationWorkingAtFragmentSubcomponentFactory();
        }
      };
      this.registerUserVerificationCodeNumberFragmentSubcomponentFactoryProvider = new Provider<RegisterFragmentsModule_BindRegisterUserVerificationCodeNumberFragment$app_prodRelease.RegisterUserVerificationCodeNumberFragmentSubcomponent.Factory>() {
        @Override
        public RegisterFragmentsModule_BindRegisterUserVerificationCodeNumberFragment$app_prodRelease.RegisterUserVerificationCodeNumberFragmentSubcomponent.Factory get() {
          return new RegisterUserVerificationCodeNumberFragmentSubcomponentFactory();
        }
      };
      this.registerUserValidationPhoneNumberFragmentSubcomponentFactoryProvider = new Provider<RegisterFragmentsModule_BindRegisterUserValidationPhoneNumberFragment$app_prodRelease.RegisterUserValidationPhoneNumberFragmentSubcomponent.Factory>() {
        @Override
        public RegisterFragmentsModule_BindRegisterUserValidationPhoneNumberFragment$app_prodRelease.RegisterUserValidationPhoneNumberFragmentSubcomponent.Factory get() {
          return new RegisterUserValidationPhoneNumberFragmentSubcomponentFactory();
        }
      };
      // Not memoized: every get() on this provider creates a new RegisterRepository, so each use
      // case that depends on it may hold its own repository.
      this.registerRepositoryProvider = RegisterRepository_Factory.create(provideNotLoggedRetrofitProvider);
      // Each step here reads provider fields assigned earlier in this method; moving a line above
      // the assignment it depends on would hand a null provider to the factory.
      this.checkEmailNotTakenUseCaseProvider = DoubleCheck.provider(CheckEmailNotTakenUseCase_Factory.create(provideSchedulerProvider, registerRepositoryProvider));
      // Receives both Retrofit providers, unlike the register and autocomplete repositories, which
      // only receive the not-logged one.
      this.authenticateRepositoryProvider = AuthenticateRepository_Factory.create(provideNotLoggedRetrofitProvider, provideRetrofitProvider);
      this.signupUseCaseProvider = DoubleCheck.provider(SignupUseCase_Factory.create(provideSchedulerProvider, authenticateRepositoryProvider));
      // Shared by the create-account and authenticate use cases, but as an unmemoized factory each
      // of them gets its own repository instance.
      this.elrelioAccountRepositoryProvider = ElrelioAccountRepository_Factory.create(provideAccountTypeProvider, provideSharedPreferencesImpProvider, provideAccountManagerProvider, provideLoggerProvider);
      this.createAccountUseCaseProvider = DoubleCheck.provider(CreateAccountUseCase_Factory.create(provideSchedulerProvider, elrelioAccountRepositoryProvider));
      this.authenticateUseCaseProvider = DoubleCheck.provider(AuthenticateUseCase_Factory.create(provideSchedulerProvider, elrelioAccountRepositoryProvider, authenticateRepositoryProvider, provideLoggerProvider));
      this.analyticsRepositoryProvider = AnalyticsRepository_Factory.create(provideRetrofitProvider, provideContextProvider);
      this.getUserPropertiesUseCaseProvider = DoubleCheck.provider(GetUserPropertiesUseCase_Factory.create(provideSchedulerProvider, analyticsRepositoryProvider));
      this.onboardingRepositoryProvider = OnboardingRepository_Factory.create(provideSharedPreferencesImpProvider);
      this.checkHasOnboardingBeenDisplayedUseCaseProvider = DoubleCheck.provider(CheckHasOnboardingBeenDisplayedUseCase_Factory.create(provideSchedulerProvider, onboardingRepositoryProvider));
      this.autocompleteRepositoryProvider = AutocompleteRepository_Factory.create(provideNotLoggedRetrofitProvider);
      this.getSchoolsSuggestionUseCaseProvider = DoubleCheck.provider(GetSchoolsSuggestionUseCase_Factory.create(provideSchedulerProvider, autocompleteRepositoryProvider));
      this.getCompaniesSuggestionUseCaseProvider = DoubleCheck.provider(GetCompaniesSuggestionUseCase_Factory.create(provideSchedulerProvider, autocompleteRepositoryProvider));
      this.validatePhoneNumberUseCaseProvider = DoubleCheck.provider(ValidatePhoneNumberUseCase_Factory.create(provideSchedulerProvider, registerRepositoryProvider));
      // Unlike the neighbouring use cases, this one and the positions suggestions use case are not
      // wrapped in DoubleCheck, so every get() on these providers builds a new instance.
      this.codeValidationUseCaseProvider = CodeValidationUseCase_Factory.create(provideSchedulerProvider, registerRepositoryProvider);
      this.getPositionsSuggestionsUseCaseProvider = GetPositionsSuggestionsUseCase_Factory.create(provideSchedulerProvider, autocompleteRepositoryProvider);
      // The router must be assigned before the presenter, which takes this provider as an
      // argument.
      this.provideRegisterRouter$app_prodReleaseProvider = DoubleCheck.provider(RegisterActivityModule_ProvideRegisterRouter$app_prodReleaseFactory.create(registerActivityModuleArg));
      // Assigned last because it depends on nearly every provider above. DoubleCheck makes the
      // activity and the verification-code fragment share one presenter instance.
      this.provideRegisterPresenter$app_prodReleaseProvider = DoubleCheck.provider(RegisterActivityModule_ProvideRegisterPresenter$app_prodReleaseFactory.create(registerActivityModuleArg, checkEmailNotTakenUseCaseProvider, signupUseCaseProvider, createAccountUseCaseProvider, authenticateUseCaseProvider, getUserPropertiesUseCaseProvider, checkHasOnboardingBeenDisplayedUseCaseProvider, getSchoolsSuggestionUseCaseProvider, getCompaniesSuggestionUseCaseProvider, validatePhoneNumberUseCaseProvider, codeValidationUseCaseProvider, getPositionsSuggestionsUseCaseProvider, provideRegisterRouter$app_prodReleaseProvider, provideAnalyticsManagerProvider, provideLoggerProvider, provideGeocoderProvider));
    }

    /**
     * Entry point used to inject one RegisterActivity; delegates to the member-injection routine
     * below.
     */
    @Override
    public void inject(RegisterActivity registerActivity) {
      injectRegisterActivity(registerActivity);
    }

    /**
     * Injection order is fragment injector first, then presenter; both are set on the same
     * instance that is returned.
     */
    private RegisterActivity injectRegisterActivity(RegisterActivity instance) {
      // A fresh DispatchingAndroidInjector is built here for every injected activity.
      RegisterActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      // get() on the memoized provider: calling inject twice on this subcomponent sets the same
      // presenter both times.
      RegisterActivity_MembersInjector.injectMPresenter(instance, provideRegisterPresenter$app_prodReleaseProvider.get());
      return instance;
    }

    /**
     * Private constructor: only code inside the register subcomponent can create this factory, so
     * every instance is tied to one RegisterActivitySubcomponentImpl.
     */
    public final class RegisterUserVerificationCodeNumberFragmentSubcomponentFactory implements RegisterFragmentsModule_BindRegisterUserVerificationCodeNumberFragment$app_prodRelease.RegisterUserVerificationCodeNumberFragmentSubcomponent.Factory {
      private RegisterUserVerificationCodeNumberFragmentSubcomponentFactory() {
      }
    }

    /**
     * Inner class so that it can reach the enclosing subcomponent's presenter provider; it holds
     * no state of its own.
     */
    public final class RegisterUserVerificationCodeNumberFragmentSubcomponentImpl implements RegisterFragmentsModule_BindRegisterUserVerificationCodeNumberFragment$app_prodRelease.RegisterUserVerificationCodeNumberFragmentSubcomponent {
      private RegisterUserVerificationCodeNumberFragmentSubcomponentImpl(
          RegisterUserVerificationCodeNumberFragment registerUserVerificationCodeNumberFragmentArg) {

      }

      @Override
      public void inject(
          RegisterUserVerificationCodeNumberFragment registerUserVerificationCodeNumberFragmentArg) {
        injectRegisterUserVerificationCodeNumberFragment(registerUserVerificationCodeNumberFragmentArg);
      }

      /**
       * Gives the fragment the same presenter the activity received, as long as both go through
       * the same RegisterActivitySubcomponentImpl.
       */
      private RegisterUserVerificationCodeNumberFragment injectRegisterUserVerificationCodeNumberFragment(
          RegisterUserVerificationCodeNumberFragment instance) {
        // The memoized provider returns the existing presenter if the activity was injected first,
        // and builds it here otherwise.
        RegisterUserVerificationCodeNumberFragment_MembersInjector.injectMPresenter(instance, provideRegisterPresenter$app_prodReleaseProvider.get());
        return instance;
      }
    }
  }
}
