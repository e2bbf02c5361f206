package com.elrelio.phoenix.android.dagger.components;

import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindRegisterActivity$app_prodRelease;
import com.elrelio.phoenix.android.domain.repository.RegisterRepository;
import com.elrelio.phoenix.android.domain.repository.ElrelioAccountRepository;
import com.elrelio.phoenix.android.domain.usecase.ValidatePhoneNumberUseCase;
import com.elrelio.phoenix.android.domain.usecase.register.SignupUseCase;
import com.elrelio.phoenix.android.modules.register.RegisterActivity;
import com.elrelio.phoenix.android.modules.register.RegisterActivityModule;
import com.elrelio.phoenix.android.modules.register.RegisterFragmentsModule_BindRegisterUserInfoFullNameFragment$app_prodRelease;
import com.elrelio.phoenix.android.modules.register.RegisterFragmentsModule_BindRegisterUserInfoMailPasswordFragment$app_prodRelease;
import com.elrelio.phoenix.android.modules.register.RegisterFragmentsModule_BindRegisterUserSituationFragment$app_prodRelease;
import com.elrelio.phoenix.android.modules.register.RegisterFragmentsModule_BindRegisterUserSituationLookingForFragment$app_prodRelease;
import com.elrelio.phoenix.android.modules.register.RegisterFragmentsModule_BindRegisterUserSituationStudentFragment$app_prodRelease;
import com.elrelio.phoenix.android.modules.register.RegisterFragmentsModule_BindRegisterUserSituationWorkingAtFragment$app_prodRelease;
import com.elrelio.phoenix.android.modules.register.RegisterFragmentsModule_BindRegisterUserValidationPhoneNumberFragment$app_prodRelease;
import com.elrelio.phoenix.android.modules.register.RegisterFragmentsModule_BindRegisterUserVerificationCodeNumberFragment$app_prodRelease;

import javax.inject.Provider;

public final class DaggerApplicationComponent implements ApplicationComponent {

  /**
   * Inner, not static, so each instance belongs to one DaggerApplicationComponent and can only be
   * created through that instance.
   */
  public final class RegisterActivitySubcomponentImpl
      implements ActivityBuilder_BindRegisterActivity$app_prodRelease.RegisterActivitySubcomponent {
    /**
     * The provider fields have no initializers, so each holds null until something assigns it.
     * They are public and not final, so any code holding this object can also replace them.
     */
    public Provider<RegisterRepository> registerRepositoryProvider;

    public Provider<ElrelioAccountRepository> elrelioAccountRepositoryProvider;

    public Provider<SignupUseCase> signupUseCaseProvider;

    public Provider<ValidatePhoneNumberUseCase> validatePhoneNumberUseCaseProvider;

    /**
     * There is one factory provider per registration fragment, eight in all. Each field holds a
     * Provider of a Factory, so no Factory is obtained until get() is called on it.
     */
    public Provider<RegisterFragmentsModule_BindRegisterUserInfoFullNameFragment$app_prodRelease.RegisterUserInfoFullNameFragmentSubcomponent.Factory>
        registerUserInfoFullNameFragmentSubcomponentFactoryProvider;

    public Provider<RegisterFragmentsModule_BindRegisterUserInfoMailPasswordFragment$app_prodRelease.RegisterUserInfoMailPasswordFragmentSubcomponent.Factory>
        registerUserInfoMailPasswordFragmentSubcomponentFactoryProvider;

    public Provider<RegisterFragmentsModule_BindRegisterUserSituationFragment$app_prodRelease.RegisterUserSituationFragmentSubcomponent.Factory>
        registerUserSituationFragmentSubcomponentFactoryProvider;

    public Provider<RegisterFragmentsModule_BindRegisterUserSituationWorkingAtFragment$app_prodRelease.RegisterUserSituationWorkingAtFragmentSubcomponent.Factory>
        registerUserSituationWorkingAtFragmentSubcomponentFactoryProvider;

    public Provider<RegisterFragmentsModule_BindRegisterUserSituationLookingForFragment$app_prodRelease.RegisterUserSituationLookingForFragmentSubcomponent.Factory>
        registerUserSituationLookingForFragmentSubcomponentFactoryProvider;

    public Provider<RegisterFragmentsModule_BindRegisterUserSituationStudentFragment$app_prodRelease.RegisterUserSituationStudentFragmentSubcomponent.Factory>
        registerUserSituationStudentFragmentSubcomponentFactoryProvider;

    public Provider<RegisterFragmentsModule_BindRegisterUserValidationPhoneNumberFragment$app_prodRelease.RegisterUserValidationPhoneNumberFragmentSubcomponent.Factory>
        registerUserValidationPhoneNumberFragmentSubcomponentFactoryProvider;

    public Provider<RegisterFragmentsModule_BindRegisterUserVerificationCodeNumberFragment$app_prodRelease.RegisterUserVerificationCodeNumberFragmentSubcomponent.Factory>
        registerUserVerificationCodeNumberFragmentSubcomponentFactoryProvider;

    /**
     * Private, so only code inside DaggerApplicationComponent can construct this subcomponent.
     */
    private RegisterActivitySubcomponentImpl(RegisterActivityModule registerActivityModule,
        RegisterActivity registerActivity) {

      // The constructor's only step. Both arguments are passed on unchanged, and until this call
      // returns the provider fields still hold their default null.
      initialize(registerActivityModule, registerActivity);
    }

  }
}
