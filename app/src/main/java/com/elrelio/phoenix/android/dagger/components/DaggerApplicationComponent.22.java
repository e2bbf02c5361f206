package com.elrelio.phoenix.android.dagger.components;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindDeleteAccountActivity$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindDisplayLikersActivity$app_prodRelease;
import com.elrelio.phoenix.android.domain.repository.AuthenticateRepository;
import com.elrelio.phoenix.android.domain.repository.ProfileRepository;
import com.elrelio.phoenix.android.domain.repository.RepoRepository;
import com.elrelio.phoenix.android.domain.repository.ElrelioAccountRepository;
import com.elrelio.phoenix.android.domain.usecase.CheckPasswordUseCase;
import com.elrelio.phoenix.android.domain.usecase.GetReasonOfDeleteAccountUseCase;
import com.elrelio.phoenix.android.domain.usecase.LogoutUseCase;
import com.elrelio.phoenix.android.domain.usecase.account.DeleteAccountUseCase;
import com.elrelio.phoenix.android.domain.usecase.account.GetAccountUseCase;
import com.elrelio.phoenix.android.domain.usecase.account.RemoveAccountUseCase;
import com.elrelio.phoenix.android.modules.myAccount.deleteAccount.DeleteAccountActivity;
import com.elrelio.phoenix.android.modules.myAccount.deleteAccount.DeleteAccountActivityModule;
import com.elrelio.phoenix.android.modules.myAccount.deleteAccount.DeleteAccountContract;
import com.elrelio.phoenix.android.modules.myAccount.deleteAccount.DeleteAccountFragmentsModule_BindDeleteAccountDialogFragment$app_prodRelease;
import com.elrelio.phoenix.android.modules.myAccount.deleteAccount.DeleteAccountFragmentsModule_BindDeleteAccountDisableAccountFragment$app_prodRelease;
import com.elrelio.phoenix.android.modules.myAccount.deleteAccount.DeleteAccountFragmentsModule_BindDeleteAccountPasswordFragment$app_prodRelease;
import com.elrelio.phoenix.android.modules.myAccount.deleteAccount.DeleteAccountFragmentsModule_BindDeleteAccountReasonFragment$app_prodRelease;
import com.elrelio.phoenix.android.modules.myAccount.deleteAccount.DeleteAccountFragmentsModule_BindForgotPasswordDialogFragment$app_prodRelease;
import com.elrelio.phoenix.android.modules.newsfeed.displayLikers.DisplayLikersActivity;
import com.elrelio.phoenix.android.modules.newsfeed.displayLikers.DisplayLikersActivityModule;
import com.elrelio.phoenix.android.modules.newsfeed.displayLikers.DisplayLikersActivity_MembersInjector;
import com.elrelio.phoenix.android.modules.newsfeed.displayLikers.DisplayLikersContract;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Root component; the activity subcomponents are inner classes, so each one holds a reference to
 * this instance and its bindings.
 */
public final class DaggerApplicationComponent
    implements ApplicationComponent {
  public final class DisplayLikersActivitySubcomponentFactory
      implements ActivityBuilder_BindDisplayLikersActivity$app_prodRelease
      .DisplayLikersActivitySubcomponent.Factory {
    /**
     * Private, so only code inside this component can create the factory.
     */
    private DisplayLikersActivitySubcomponentFactory() {}

    @Override
    public ActivityBuilder_BindDisplayLikersActivity$app_prodRelease
    .DisplayLikersActivitySubcomponent create(DisplayLikersActivity activity) {
      // Rejects a null activity here with a NullPointerException, so the failure points at the
      // caller and not at a later injection.
      Preconditions.checkNotNull(activity);
      // A new DisplayLikersActivityModule is built on every create call, so no module state is
      // shared between two activity instances.
      return new DisplayLikersActivitySubcomponentImpl(new DisplayLikersActivityModule(), activity);
    }
  }

  public final class DisplayLikersActivitySubcomponentImpl
      implements ActivityBuilder_BindDisplayLikersActivity$app_prodRelease
      .DisplayLikersActivitySubcomponent {
    /**
     * Read on every inject call. It must be assigned before inject runs, or the get call throws a
     * NullPointerException.
     */
    public Provider<DisplayLikersContract.Presenter> provideDisplayLikersPresenter$app_prodReleaseProvider;

    @Override
    public void inject(DisplayLikersActivity activity) {
      injectDisplayLikersActivity(activity);
    }

    private DisplayLikersActivity injectDisplayLikersActivity(DisplayLikersActivity instance) {
      // The presenter is taken from the provider when the activity is injected, not when the
      // subcomponent is created, and is written into the activity's mPresenter field.
      DisplayLikersActivity_MembersInjector.injectMPresenter(instance, provideDisplayLikersPresenter$app_prodReleaseProvider.get());
      return instance;
    }
  }

  /**
   * Graph for one DeleteAccountActivity. It also holds the factories for the fragments shown
   * inside that activity, so those fragments resolve their bindings through this subcomponent.
   */
  public final class DeleteAccountActivitySubcomponentImpl
      implements ActivityBuilder_BindDeleteAccountActivity$app_prodRelease
      .DeleteAccountActivitySubcomponent {
    /**
     * One factory provider for each fragment binding in the delete-account flow.
     */
    public Provider<DeleteAccountFragmentsModule_BindDeleteAccountPasswordFragment$app_prodRelease
        .CheckPasswordFragmentSubcomponent.Factory>
        checkPasswordFragmentSubcomponentFactoryProvider;

    public Provider<DeleteAccountFragmentsModule_BindDeleteAccountReasonFragment$app_prodRelease
        .DeleteAccountReasonFragmentSubcomponent.Factory>
        deleteAccountReasonFragmentSubcomponentFactoryProvider;

    public Provider<DeleteAccountFragmentsModule_BindDeleteAccountDisableAccountFragment$app_prodRelease
        .DeleteAccountDisableAccountFragmentSubcomponent.Factory>
        deleteAccountDisableAccountFragmentSubcomponentFactoryProvider;

    public Provider<DeleteAccountFragmentsModule_BindDeleteAccountDialogFragment$app_prodRelease
        .DeleteAccountDialogFragmentSubcomponent.Factory>
        deleteAccountDialogFragmentSubcomponentFactoryProvider;

    public Provider<DeleteAccountFragmentsModule_BindForgotPasswordDialogFragment$app_prodRelease
        .ForgotPasswordDialogFragmentSubcomponent.Factory>
        forgotPasswordDialogFragmentSubcomponentFactoryProvider;

    public Provider<DeleteAccountContract.Presenter> provideDeleteAccountPresenterProvider;

    public Provider<ElrelioAccountRepository> elrelioAccountRepositoryProvider;

    public Provider<RemoveAccountUseCase> removeAccountUseCaseProvider;

    public Provider<RepoRepository> repoRepositoryProvider;

    public Provider<GetReasonOfDeleteAccountUseCase> getReasonOfDeleteAccountUseCaseProvider;

    public Provider<DeleteAccountUseCase> deleteAccountUseCaseProvider;

    public Provider<LogoutUseCase> logoutUseCaseProvider;

    public Provider<GetAccountUseCase> getAccountUseCaseProvider;

    public Provider<CheckPasswordUseCase> checkPasswordUseCaseProvider;

    public Provider<AuthenticateRepository> authenticateRepositoryProvider;

    public Provider<DeleteAccountContract.Router> provideDeleteAccountRouterProvider;

    public Provider<ProfileRepository> profileRepositoryProvider;

    /**
     * All provider fields are set up in initialize, which receives both the module and the
     * activity. The constructor is private, so only this component creates instances.
     */
    private DeleteAccountActivitySubcomponentImpl(DeleteAccountActivityModule deleteAccountActivityModuleParam, DeleteAccountActivity deleteAccountActivity) {
      initialize(deleteAccountActivityModuleParam, deleteAccountActivity);
    }

  }
}
