package com.elrelio.phoenix.android.dagger.components;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindCreateEditEducationActivity$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindModifyPasswordActivity$app_prodRelease;
import com.elrelio.phoenix.android.domain.repository.AuthenticateRepository;
import com.elrelio.phoenix.android.domain.repository.AutocompleteRepository;
import com.elrelio.phoenix.android.domain.repository.AutocompleteRepository_Factory;
import com.elrelio.phoenix.android.domain.repository.ProfileRepository;
import com.elrelio.phoenix.android.domain.repository.ProfileRepository_Factory;
import com.elrelio.phoenix.android.domain.repository.ElrelioAccountRepository;
import com.elrelio.phoenix.android.domain.usecase.CheckPasswordUseCase;
import com.elrelio.phoenix.android.domain.usecase.LogoutUseCase;
import com.elrelio.phoenix.android.domain.usecase.account.GetAccountUseCase;
import com.elrelio.phoenix.android.domain.usecase.account.RemoveAccountUseCase;
import com.elrelio.phoenix.android.domain.usecase.autocomplete.GetSchoolsSuggestionUseCase;
import com.elrelio.phoenix.android.domain.usecase.autocomplete.GetSchoolsSuggestionUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.autocomplete.GetSpecialitiesSuggestionUseCase;
import com.elrelio.phoenix.android.domain.usecase.autocomplete.GetSpecialitiesSuggestionUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.profile.GetEducationUseCase;
import com.elrelio.phoenix.android.domain.usecase.profile.GetEducationUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.profile.UpdatePasswordUseCase;
import com.elrelio.phoenix.android.domain.usecase.profileEdition.DeleteEducationUseCase;
import com.elrelio.phoenix.android.domain.usecase.profileEdition.DeleteEducationUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.profileEdition.SetEducationUseCase;
import com.elrelio.phoenix.android.domain.usecase.profileEdition.SetEducationUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.profileEdition.UpdateEducationUseCase;
import com.elrelio.phoenix.android.domain.usecase.profileEdition.UpdateEducationUseCase_Factory;
import com.elrelio.phoenix.android.modules.education.createEditEducation.CreateEditEducationActivity;
import com.elrelio.phoenix.android.modules.education.createEditEducation.CreateEditEducationActivityModule;
import com.elrelio.phoenix.android.modules.education.createEditEducation.CreateEditEducationActivityModule_ProvideEditEducationPresenter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.education.createEditEducation.CreateEditEducationActivityModule_ProvideEditEducationRouter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.education.createEditEducation.CreateEditEducationActivity_MembersInjector;
import com.elrelio.phoenix.android.modules.education.createEditEducation.CreateEditEducationContract;
import com.elrelio.phoenix.android.modules.myAccount.modifyPassword.ModifyPasswordActivity;
import com.elrelio.phoenix.android.modules.myAccount.modifyPassword.ModifyPasswordActivityModule;
import com.elrelio.phoenix.android.modules.myAccount.modifyPassword.ModifyPasswordContract;
import com.elrelio.phoenix.android.modules.myAccount.modifyPassword.ModifyPasswordFragmentModule_BindDeleteAccountPasswordFragment$app_prodRelease;
import com.elrelio.phoenix.android.modules.myAccount.modifyPassword.ModifyPasswordFragmentModule_BindForgotPasswordDialogFragment$app_prodRelease;
import com.elrelio.phoenix.android.modules.myAccount.modifyPassword.ModifyPasswordFragmentModule_BindNewPasswordFragment$app_prodRelease;
import com.elrelio.phoenix.android.utils.Logger;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * The application-wide providers below are read by the nested subcomponents through
 * DaggerApplicationComponent.this. They must be set before any subcomponent is created, or its
 * initialize picks up null.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
    public Provider<AnalyticsManager> provideAnalyticsManagerProvider;

    public Provider<Logger> provideLoggerProvider;

    public Provider<Retrofit> provideNotLoggedRetrofitProvider;

    public Provider<Retrofit> provideRetrofitProvider;

    public Provider<Scheduler> provideSchedulerProvider;

    /**
     * The nested classes are inner classes, so each one holds its parent component. Their private
     * constructors leave creation to code inside this file.
     */
    public final class ModifyPasswordActivitySubcomponentImpl implements ActivityBuilder_BindModifyPasswordActivity$app_prodRelease.ModifyPasswordActivitySubcomponent {
        public Provider<ProfileRepository> profileRepositoryProvider;

        public Provider<AuthenticateRepository> authenticateRepositoryProvider;

        public Provider<UpdatePasswordUseCase> updatePasswordUseCaseProvider;

        public Provider<CheckPasswordUseCase> checkPasswordUseCaseProvider;

        public Provider<ElrelioAccountRepository> elrelioAccountRepositoryProvider;

        public Provider<GetAccountUseCase> getAccountUseCaseProvider;

        public Provider<RemoveAccountUseCase> removeAccountUseCaseProvider;

        public Provider<LogoutUseCase> logoutUseCaseProvider;

        public Provider<ModifyPasswordFragmentModule_BindDeleteAccountPasswordFragment$app_prodRelease.CheckPasswordFragmentSubcomponent.Factory> checkPasswordFragmentSubcomponentFactoryProvider;

        public Provider<ModifyPasswordFragmentModule_BindNewPasswordFragment$app_prodRelease.NewPasswordFragmentSubcomponent.Factory> newPasswordFragmentSubcomponentFactoryProvider;

        public Provider<ModifyPasswordFragmentModule_BindForgotPasswordDialogFragment$app_prodRelease.ForgotPasswordDialogFragmentSubcomponent.Factory> forgotPasswordDialogFragmentSubcomponentFactoryProvider;

        public Provider<ModifyPasswordContract.Router> provideModifyPasswordRouterProvider;

        public Provider<ModifyPasswordContract.Presenter> provideModifyPasswordPresenterProvider;

        private ModifyPasswordActivitySubcomponentImpl(ModifyPasswordActivityModule modifyPasswordActivityModuleParam, ModifyPasswordActivity activityParam) {
            initialize(modifyPasswordActivityModuleParam, activityParam);
        }
    }

    /**
     * A fresh subcomponent, with its own module instance and its own scoped providers, is built
     * for every activity passed to create.
     */
    public final class CreateEditEducationActivitySubcomponentFactory implements ActivityBuilder_BindCreateEditEducationActivity$app_prodRelease.CreateEditEducationActivitySubcomponent.Factory {
        private CreateEditEducationActivitySubcomponentFactory() {
        }

        @Override
        public ActivityBuilder_BindCreateEditEducationActivity$app_prodRelease.CreateEditEducationActivitySubcomponent create(CreateEditEducationActivity activity) {
            // A null activity fails here with a NullPointerException before any graph is built.
            Preconditions.checkNotNull(activity);
            return new CreateEditEducationActivitySubcomponentImpl(new CreateEditEducationActivityModule(), activity);
        }
    }

    /**
     * Graph for one CreateEditEducationActivity. Every DoubleCheck-wrapped provider here lives
     * exactly as long as this object.
     */
    public final class CreateEditEducationActivitySubcomponentImpl implements ActivityBuilder_BindCreateEditEducationActivity$app_prodRelease.CreateEditEducationActivitySubcomponent {
        public Provider<ProfileRepository> profileRepositoryProvider;

        public Provider<SetEducationUseCase> setEducationUseCaseProvider;

        public Provider<AutocompleteRepository> autocompleteRepositoryProvider;

        public Provider<GetSchoolsSuggestionUseCase> getSchoolsSuggestionUseCaseProvider;

        public Provider<GetSpecialitiesSuggestionUseCase> getSpecialitiesSuggestionUseCaseProvider;

        public Provider<CreateEditEducationContract.Router> provideEditEducationRouter$app_prodReleaseProvider;

        public Provider<GetEducationUseCase> getEducationUseCaseProvider;

        public Provider<UpdateEducationUseCase> updateEducationUseCaseProvider;

        public Provider<DeleteEducationUseCase> deleteEducationUseCaseProvider;

        public Provider<CreateEditEducationContract.Presenter> provideEditEducationPresenter$app_prodReleaseProvider;

        private CreateEditEducationActivitySubcomponentImpl(CreateEditEducationActivityModule createEditEducationActivityModuleParam, CreateEditEducationActivity activityParam) {
            initialize(createEditEducationActivityModuleParam, activityParam);
        }

        /**
         * Each provider is assigned before any later factory takes it as an argument. The
         * factories receive the provider value at call time, so moving a line below its first use
         * would hand them null.
         */
        private void initialize(final CreateEditEducationActivityModule createEditEducationActivityModuleParam, CreateEditEducationActivity activityParam) {
            // Not wrapped, so every get() yields a new repository. Scoped use cases call get()
            // once and then keep their first instance.
            this.profileRepositoryProvider = ProfileRepository_Factory.create(DaggerApplicationComponent.this.provideRetrofitProvider);
            // DoubleCheck makes this use case a lazy, thread-safe single instance for this
            // subcomponent. Two get() calls on one activity's graph return the same object, while
            // another activity's subcomponent builds its own.
            this.setEducationUseCaseProvider = DoubleCheck.provider(SetEducationUseCase_Factory.create(DaggerApplicationComponent.this.provideSchedulerProvider, this.profileRepositoryProvider));
            // Suggestions go through the not-logged Retrofit, while profile reads and writes use
            // the logged one at provideRetrofitProvider. Swapping them changes which client each
            // request uses.
            this.autocompleteRepositoryProvider = AutocompleteRepository_Factory.create(DaggerApplicationComponent.this.provideNotLoggedRetrofitProvider);
            this.getSchoolsSuggestionUseCaseProvider = DoubleCheck.provider(GetSchoolsSuggestionUseCase_Factory.create(DaggerApplicationComponent.this.provideSchedulerProvider, this.autocompleteRepositoryProvider));
            this.getSpecialitiesSuggestionUseCaseProvider = DoubleCheck.provider(GetSpecialitiesSuggestionUseCase_Factory.create(DaggerApplicationComponent.this.provideSchedulerProvider, this.autocompleteRepositoryProvider));
            this.provideEditEducationRouter$app_prodReleaseProvider = CreateEditEducationActivityModule_ProvideEditEducationRouter$app_prodReleaseFactory.create(createEditEducationActivityModuleParam);
            this.getEducationUseCaseProvider = DoubleCheck.provider(GetEducationUseCase_Factory.create(DaggerApplicationComponent.this.provideSchedulerProvider, this.profileRepositoryProvider));
            this.updateEducationUseCaseProvider = DoubleCheck.provider(UpdateEducationUseCase_Factory.create(DaggerApplicationComponent.this.provideSchedulerProvider, this.profileRepositoryProvider));
            // Unlike its siblings, this one is left unwrapped, so each get() creates a fresh
            // DeleteEducationUseCase.
            this.deleteEducationUseCaseProvider = DeleteEducationUseCase_Factory.create(DaggerApplicationComponent.this.provideSchedulerProvider, this.profileRepositoryProvider);
            // Wrapped in DoubleCheck, so repeated inject() calls on the same subcomponent reuse
            // one presenter. The router and delete use case passed in are unwrapped and build a
            // new instance on each get().
            this.provideEditEducationPresenter$app_prodReleaseProvider = DoubleCheck.provider(CreateEditEducationActivityModule_ProvideEditEducationPresenter$app_prodReleaseFactory.create(createEditEducationActivityModuleParam, this.provideEditEducationRouter$app_prodReleaseProvider, this.setEducationUseCaseProvider, this.getSchoolsSuggestionUseCaseProvider, this.getSpecialitiesSuggestionUseCaseProvider, this.getEducationUseCaseProvider, this.updateEducationUseCaseProvider, this.deleteEducationUseCaseProvider, DaggerApplicationComponent.this.provideAnalyticsManagerProvider, DaggerApplicationComponent.this.provideLoggerProvider));
        }

        @Override
        public void inject(CreateEditEducationActivity activity) {
            injectCreateEditEducationActivity(activity);
        }

        /**
         * The presenter comes from the scoped provider and is written into the activity's
         * mPresenter member. It returns the same instance it was given.
         */
        private CreateEditEducationActivity injectCreateEditEducationActivity(CreateEditEducationActivity instance) {
            CreateEditEducationActivity_MembersInjector.injectMPresenter(instance, provideEditEducationPresenter$app_prodReleaseProvider.get());
            return instance;
        }
    }
}
