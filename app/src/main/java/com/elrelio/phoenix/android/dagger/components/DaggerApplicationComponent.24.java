package com.elrelio.phoenix.android.dagger.components;

import android.accounts.AccountManager;
import android.provider.SearchRecentSuggestions;

import androidx.fragment.app.Fragment;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindDeleteAccountActivity$app_prodRelease;
import com.elrelio.phoenix.android.domain.content.SharedPreferencesImpl;
import com.elrelio.phoenix.android.domain.repository.AuthenticateRepository;
import com.elrelio.phoenix.android.domain.repository.AuthenticateRepository_Factory;
import com.elrelio.phoenix.android.domain.repository.ProfileRepository;
import com.elrelio.phoenix.android.domain.repository.ProfileRepository_Factory;
import com.elrelio.phoenix.android.domain.repository.RepoRepository;
import com.elrelio.phoenix.android.domain.repository.RepoRepository_Factory;
import com.elrelio.phoenix.android.domain.repository.ElrelioAccountRepository;
import com.elrelio.phoenix.android.domain.repository.ElrelioAccountRepository_Factory;
import com.elrelio.phoenix.android.domain.usecase.CheckPasswordUseCase;
import com.elrelio.phoenix.android.domain.usecase.CheckPasswordUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.GetReasonOfDeleteAccountUseCase;
import com.elrelio.phoenix.android.domain.usecase.GetReasonOfDeleteAccountUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.LogoutUseCase;
import com.elrelio.phoenix.android.domain.usecase.LogoutUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.account.DeleteAccountUseCase;
import com.elrelio.phoenix.android.domain.usecase.account.DeleteAccountUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.account.GetAccountUseCase;
import com.elrelio.phoenix.android.domain.usecase.account.GetAccountUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.account.RemoveAccountUseCase;
import com.elrelio.phoenix.android.domain.usecase.account.RemoveAccountUseCase_Factory;
import com.elrelio.phoenix.android.modules.myAccount.CheckPasswordFragment;
import com.elrelio.phoenix.android.modules.myAccount.ForgotPasswordDialogFragment;
import com.elrelio.phoenix.android.modules.myAccount.deleteAccount.DeleteAccountActivity;
import com.elrelio.phoenix.android.modules.myAccount.deleteAccount.DeleteAccountActivityModule;
import com.elrelio.phoenix.android.modules.myAccount.deleteAccount.DeleteAccountActivityModule_ProvideDeleteAccountPresenterFactory;
import com.elrelio.phoenix.android.modules.myAccount.deleteAccount.DeleteAccountActivityModule_ProvideDeleteAccountRouterFactory;
import com.elrelio.phoenix.android.modules.myAccount.deleteAccount.DeleteAccountActivity_MembersInjector;
import com.elrelio.phoenix.android.modules.myAccount.deleteAccount.DeleteAccountContract;
import com.elrelio.phoenix.android.modules.myAccount.deleteAccount.DeleteAccountFragmentsModule_BindDeleteAccountDialogFragment$app_prodRelease;
import com.elrelio.phoenix.android.modules.myAccount.deleteAccount.DeleteAccountFragmentsModule_BindDeleteAccountDisableAccountFragment$app_prodRelease;
import com.elrelio.phoenix.android.modules.myAccount.deleteAccount.DeleteAccountFragmentsModule_BindDeleteAccountPasswordFragment$app_prodRelease;
import com.elrelio.phoenix.android.modules.myAccount.deleteAccount.DeleteAccountFragmentsModule_BindDeleteAccountReasonFragment$app_prodRelease;
import com.elrelio.phoenix.android.modules.myAccount.deleteAccount.DeleteAccountFragmentsModule_BindForgotPasswordDialogFragment$app_prodRelease;
import com.elrelio.phoenix.android.modules.myAccount.deleteAccount.fragments.DeleteAccountDialogFragment;
import com.elrelio.phoenix.android.modules.myAccount.deleteAccount.fragments.DeleteAccountDialogFragment_MembersInjector;
import com.elrelio.phoenix.android.modules.myAccount.deleteAccount.fragments.DeleteAccountDisableAccountFragment;
import com.elrelio.phoenix.android.modules.myAccount.deleteAccount.fragments.DeleteAccountDisableAccountFragment_MembersInjector;
import com.elrelio.phoenix.android.modules.myAccount.deleteAccount.fragments.DeleteAccountReasonFragment;
import com.elrelio.phoenix.android.modules.myAccount.deleteAccount.fragments.DeleteAccountReasonFragment_MembersInjector;
import com.elrelio.phoenix.android.utils.Logger;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import java.util.Collections;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Root component. Its provider fields are read by the nested subcomponent when that subcomponent
 * initializes, so each one must be assigned before any DeleteAccountActivitySubcomponentImpl is
 * initialized. A later reassignment is not seen by providers built before it.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  public Provider<AccountManager> provideAccountManagerProvider;

  public Provider<String> provideAccountTypeProvider;

  public Provider<AnalyticsManager> provideAnalyticsManagerProvider;

  public Provider<Logger> provideLoggerProvider;

  public Provider<Retrofit> provideNotLoggedRetrofitProvider;

  public Provider<Retrofit> provideRetrofitProvider;

  public Provider<Scheduler> provideSchedulerProvider;

  public Provider<SearchRecentSuggestions> provideSearchSuggestionsProvider;

  public Provider<SharedPreferencesImpl> provideSharedPreferencesImpProvider;

  /** Wires the delete-account activity and the fragment subcomponents it hosts. */
  public final class DeleteAccountActivitySubcomponentImpl
      implements ActivityBuilder_BindDeleteAccountActivity$app_prodRelease.DeleteAccountActivitySubcomponent {
    /**
     * Unscoped: each get() builds a new ProfileRepository. Within this class only
     * deleteAccountUseCaseProvider reads it, and that use case is cached, so it asks for a
     * repository once.
     */
    public Provider<ProfileRepository> profileRepositoryProvider;

    public Provider<DeleteAccountUseCase> deleteAccountUseCaseProvider;

    public Provider<RepoRepository> repoRepositoryProvider;

    public Provider<GetReasonOfDeleteAccountUseCase>
        getReasonOfDeleteAccountUseCaseProvider;

    /**
     * Unscoped and passed to both checkPasswordUseCaseProvider and logoutUseCaseProvider. The two
     * use cases each end up with their own AuthenticateRepository instance rather than sharing
     * one.
     */
    public Provider<AuthenticateRepository> authenticateRepositoryProvider;

    public Provider<CheckPasswordUseCase> checkPasswordUseCaseProvider;

    /**
     * Unscoped as well: GetAccountUseCase and RemoveAccountUseCase each receive a separate
     * ElrelioAccountRepository instance.
     */
    public Provider<ElrelioAccountRepository> elrelioAccountRepositoryProvider;

    public Provider<GetAccountUseCase> getAccountUseCaseProvider;

    public Provider<LogoutUseCase> logoutUseCaseProvider;

    public Provider<RemoveAccountUseCase> removeAccountUseCaseProvider;

    public Provider<DeleteAccountContract.Router> provideDeleteAccountRouterProvider;

    /**
     * Cached per subcomponent. The activity and the reason, disable-account and dialog fragments
     * all receive this same presenter, so any state kept in it is shared across the whole
     * delete-account flow.
     */
    public Provider<DeleteAccountContract.Presenter> provideDeleteAccountPresenterProvider;

    /**
     * Each get() on these factory providers returns a new, stateless factory. The subcomponents
     * those factories create are inner classes, so they reach this subcomponent's cached
     * presenter.
     */
    public Provider<DeleteAccountFragmentsModule_BindDeleteAccountPasswordFragment$app_prodRelease.CheckPasswordFragmentSubcomponent.Factory>
        checkPasswordFragmentSubcomponentFactoryProvider;

    public Provider<DeleteAccountFragmentsModule_BindForgotPasswordDialogFragment$app_prodRelease.ForgotPasswordDialogFragmentSubcomponent
            .Factory>
        forgotPasswordDialogFragmentSubcomponentFactoryProvider;

    public Provider<DeleteAccountFragmentsModule_BindDeleteAccountReasonFragment$app_prodRelease.DeleteAccountReasonFragmentSubcomponent
            .Factory>
        deleteAccountReasonFragmentSubcomponentFactoryProvider;

    public Provider<
             DeleteAccountFragmentsModule_BindDeleteAccountDisableAccountFragment$app_prodRelease
                 .DeleteAccountDisableAccountFragmentSubcomponent.Factory>
        deleteAccountDisableAccountFragmentSubcomponentFactoryProvider;

    public Provider<DeleteAccountFragmentsModule_BindDeleteAccountDialogFragment$app_prodRelease
            .DeleteAccountDialogFragmentSubcomponent.Factory>
        deleteAccountDialogFragmentSubcomponentFactoryProvider;

    /**
     * Builds a new DispatchingAndroidInjector on every call. The second map is keyed by class-name
     * strings and is always empty here, so fragments are dispatched only through the class-keyed
     * map.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(
          getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    /**
     * Order matters. Each create call captures the provider objects passed at that moment, so a
     * provider must be assigned before any line that passes it. For example,
     * profileRepositoryProvider is set before deleteAccountUseCaseProvider, and all six use cases
     * and the router come before the presenter. Moving an assignment below its users would hand a
     * null provider to the factory.
     */
    private void initialize(
        final DeleteAccountActivityModule deleteAccountActivityModuleParam,
        final DeleteAccountActivity deleteAccountActivityParam) {
      this.profileRepositoryProvider =
          ProfileRepository_Factory.create(DaggerApplicationComponent.this.provideRetrofitProvider);
      // DoubleCheck makes the use case lazy and cached. The first get() builds it, and every later
      // call returns that same instance for the lifetime of this subcomponent.
      this.deleteAccountUseCaseProvider =
          DoubleCheck.provider(
              DeleteAccountUseCase_Factory.create(
                  DaggerApplicationComponent.this.provideSchedulerProvider,
                  profileRepositoryProvider));
      // RepoRepository takes both the not-logged and the logged Retrofit providers, in that order;
      // swapping them would still compile because both are Provider<Retrofit>.
      this.repoRepositoryProvider =
          RepoRepository_Factory.create(
              DaggerApplicationComponent.this.provideNotLoggedRetrofitProvider,
              DaggerApplicationComponent.this.provideRetrofitProvider);
      this.getReasonOfDeleteAccountUseCaseProvider =
          DoubleCheck.provider(
              GetReasonOfDeleteAccountUseCase_Factory.create(
                  DaggerApplicationComponent.this.provideSchedulerProvider,
                  repoRepositoryProvider));
      this.authenticateRepositoryProvider =
          AuthenticateRepository_Factory.create(
              DaggerApplicationComponent.this.provideNotLoggedRetrofitProvider,
              DaggerApplicationComponent.this.provideRetrofitProvider);
      this.checkPasswordUseCaseProvider =
          DoubleCheck.provider(
              CheckPasswordUseCase_Factory.create(
                  DaggerApplicationComponent.this.provideSchedulerProvider,
                  authenticateRepositoryProvider));
      this.elrelioAccountRepositoryProvider =
          ElrelioAccountRepository_Factory.create(
              DaggerApplicationComponent.this.provideAccountTypeProvider,
              DaggerApplicationComponent.this.provideSharedPreferencesImpProvider,
              DaggerApplicationComponent.this.provideAccountManagerProvider,
              DaggerApplicationComponent.this.provideLoggerProvider);
      this.getAccountUseCaseProvider =
          DoubleCheck.provider(
              GetAccountUseCase_Factory.create(
                  DaggerApplicationComponent.this.provideSchedulerProvider,
                  elrelioAccountRepositoryProvider));
      this.logoutUseCaseProvider =
          DoubleCheck.provider(
              LogoutUseCase_Factory.create(
                  DaggerApplicationComponent.this.provideSchedulerProvider,
                  authenticateRepositoryProvider));
      this.removeAccountUseCaseProvider =
          DoubleCheck.provider(
              RemoveAccountUseCase_Factory.create(
                  DaggerApplicationComponent.this.provideSchedulerProvider,
                  elrelioAccountRepositoryProvider));
      // The router is cached too, so the presenter and any other reader share one router built
      // from the activity module.
      this.provideDeleteAccountRouterProvider =
          DoubleCheck.provider(
              DeleteAccountActivityModule_ProvideDeleteAccountRouterFactory.create(
                  deleteAccountActivityModuleParam));
      // Built on the first get(), whichever of the activity or fragment injections runs first; all
      // later injections reuse that instance.
      this.provideDeleteAccountPresenterProvider =
          DoubleCheck.provider(
              DeleteAccountActivityModule_ProvideDeleteAccountPresenterFactory.create(
                  deleteAccountActivityModuleParam,
                  deleteAccountUseCaseProvider,
                  getReasonOfDeleteAccountUseCaseProvider,
                  checkPasswordUseCaseProvider,
                  getAccountUseCaseProvider,
                  logoutUseCaseProvider,
                  removeAccountUseCaseProvider,
                  DaggerApplicationComponent.this.provideSearchSuggestionsProvider,
                  provideDeleteAccountRouterProvider,
                  DaggerApplicationComponent.this.provideAnalyticsManagerProvider,
                  DaggerApplicationComponent.this.provideLoggerProvider));
      // The anonymous provider creates a fresh factory on each get(). The factories hold no state,
      // so repeated calls cost only an allocation.
      this.checkPasswordFragmentSubcomponentFactoryProvider =
          new Provider<DeleteAccountFragmentsModule_BindDeleteAccountPasswordFragment$app_prodRelease.CheckPasswordFragmentSubcomponent.Factory>() {
            @Override
            public DeleteAccountFragmentsModule_BindDeleteAccountPasswordFragment$app_prodRelease.CheckPasswordFragmentSubcomponent
                    .Factory
                get() {
              return new DAFM_BDAPF$_R_CheckPasswordFragmentSubcomponentFactory();
            }
          };
      this.forgotPasswordDialogFragmentSubcomponentFactoryProvider =
          new Provider<DeleteAccountFragmentsModule_BindForgotPasswordDialogFragment$app_prodRelease.ForgotPasswordDialogFragmentSubcomponent.Factory>() {
            @Override
            public DeleteAccountFragmentsModule_BindForgotPasswordDialogFragment$app_prodRelease.ForgotPasswordDialogFragmentSubcomponent
                    .Factory
                get() {
              return new DAFM_BFPDF$_R_ForgotPasswordDialogFragmentSubcomponentFactory();
            }
          };
      this.deleteAccountReasonFragmentSubcomponentFactoryProvider =
          new Provider<DeleteAccountFragmentsModule_BindDeleteAccountReasonFragment$app_prodRelease.DeleteAccountReasonFragmentSubcomponent.Factory>() {
            @Override
            public DeleteAccountFragmentsModule_BindDeleteAccountReasonFragment$app_prodRelease.DeleteAccountReasonFragmentSubcomponent
                    .Factory
                get() {
              return new DeleteAccountReasonFragmentSubcomponentFactory();
            }
          };
      this.deleteAccountDisableAccountFragmentSubcomponentFactoryProvider =
          new Provider<DeleteAccountFragmentsModule_BindDeleteAccountDisableAccountFragment$app_prodRelease.DeleteAccountDisableAccountFragmentSubcomponent.Factory>() {
            @Override
            public DeleteAccountFragmentsModule_BindDeleteAccountDisableAccountFragment$app_prodRelease.DeleteAccountDisableAccountFragmentSubcomponent
                    .Factory
                get() {
              return new DeleteAccountDisableAccountFragmentSubcomponentFactory();
            }
          };
      this.deleteAccountDialogFragmentSubcomponentFactoryProvider =
          new Provider<DeleteAccountFragmentsModule_BindDeleteAccountDialogFragment$app_prodRelease.DeleteAccountDialogFragmentSubcomponent.Factory>() {
            @Override
            public DeleteAccountFragmentsModule_BindDeleteAccountDialogFragment$app_prodRelease.DeleteAccountDialogFragmentSubcomponent
                    .Factory
                get() {
              return new DeleteAccountDialogFragmentSubcomponentFactory();
            }
          };
    }

    @Override
    public void inject(DeleteAccountActivity deleteAccountActivity) {
      injectDeleteAccountActivity(deleteAccountActivity);
    }

    /**
     * The presenter comes from the cached provider, while the fragment injector is rebuilt on
     * every injection. Returns the same instance it was given.
     */
    private DeleteAccountActivity injectDeleteAccountActivity(
        DeleteAccountActivity instance) {
      DeleteAccountActivity_MembersInjector.injectMPresenter(
          instance, provideDeleteAccountPresenterProvider.get());
      DeleteAccountActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }

    /**
     * The private constructor means only code inside this subcomponent, namely the provider set in
     * initialize, creates the factory.
     */
    public final class DAFM_BDAPF$_R_CheckPasswordFragmentSubcomponentFactory
        implements DeleteAccountFragmentsModule_BindDeleteAccountPasswordFragment$app_prodRelease.CheckPasswordFragmentSubcomponent.Factory {
      private DAFM_BDAPF$_R_CheckPasswordFragmentSubcomponentFactory() {}

      @Override
      public DeleteAccountFragmentsModule_BindDeleteAccountPasswordFragment$app_prodRelease.CheckPasswordFragmentSubcomponent
          create(CheckPasswordFragment checkPasswordFragment) {
        // A null fragment throws NullPointerException here, before any subcomponent is created.
        // The other four factories follow the same rule.
        Preconditions.checkNotNull(checkPasswordFragment);
        return new DAFM_BDAPF$_R_CheckPasswordFragmentSubcomponentImpl(checkPasswordFragment);
      }
    }

    public final class DAFM_BFPDF$_R_ForgotPasswordDialogFragmentSubcomponentFactory
        implements DeleteAccountFragmentsModule_BindForgotPasswordDialogFragment$app_prodRelease
            .ForgotPasswordDialogFragmentSubcomponent.Factory {
      private DAFM_BFPDF$_R_ForgotPasswordDialogFragmentSubcomponentFactory() {}

      @Override
      public DeleteAccountFragmentsModule_BindForgotPasswordDialogFragment$app_prodRelease
              .ForgotPasswordDialogFragmentSubcomponent
          create(ForgotPasswordDialogFragment forgotPasswordDialogFragment) {
        Preconditions.checkNotNull(forgotPasswordDialogFragment);
        return new DAFM_BFPDF$_R_ForgotPasswordDialogFragmentSubcomponentImpl(forgotPasswordDialogFragment);
      }
    }

    public final class DeleteAccountReasonFragmentSubcomponentFactory
        implements DeleteAccountFragmentsModule_BindDeleteAccountReasonFragment$app_prodRelease
            .DeleteAccountReasonFragmentSubcomponent.Factory {
      private DeleteAccountReasonFragmentSubcomponentFactory() {}

      @Override
      public DeleteAccountFragmentsModule_BindDeleteAccountReasonFragment$app_prodRelease
              .DeleteAccountReasonFragmentSubcomponent
          create(DeleteAccountReasonFragment deleteAccountReasonFragment) {
        Preconditions.checkNotNull(deleteAccountReasonFragment);
        return new DeleteAccountReasonFragmentSubcomponentImpl(deleteAccountReasonFragment);
      }
    }

    public final class DeleteAccountDisableAccountFragmentSubcomponentFactory
        implements DeleteAccountFragmentsModule_BindDeleteAccountDisableAccountFragment$app_prodRelease
            .DeleteAccountDisableAccountFragmentSubcomponent.Factory {
      private DeleteAccountDisableAccountFragmentSubcomponentFactory() {}

      @Override
      public DeleteAccountFragmentsModule_BindDeleteAccountDisableAccountFragment$app_prodRelease
              .DeleteAccountDisableAccountFragmentSubcomponent
          create(
              DeleteAccountDisableAccountFragment deleteAccountDisableAccountFragment) {
        Preconditions.checkNotNull(deleteAccountDisableAccountFragment);
        return new DeleteAccountDisableAccountFragmentSubcomponentImpl(
            deleteAccountDisableAccountFragment);
      }
    }

    public final class DeleteAccountDialogFragmentSubcomponentFactory
        implements DeleteAccountFragmentsModule_BindDeleteAccountDialogFragment$app_prodRelease
            .DeleteAccountDialogFragmentSubcomponent.Factory {
      private DeleteAccountDialogFragmentSubcomponentFactory() {}

      @Override
      public DeleteAccountFragmentsModule_BindDeleteAccountDialogFragment$app_prodRelease
              .DeleteAccountDialogFragmentSubcomponent
          create(DeleteAccountDialogFragment deleteAccountDialogFragment) {
        Preconditions.checkNotNull(deleteAccountDialogFragment);
        return new DeleteAccountDialogFragmentSubcomponentImpl(deleteAccountDialogFragment);
      }
    }

    /**
     * Injects nothing. The constructor does not keep the fragment and inject leaves it unchanged,
     * so CheckPasswordFragment gets no presenter through this subcomponent.
     */
    public final class DAFM_BDAPF$_R_CheckPasswordFragmentSubcomponentImpl
        implements DeleteAccountFragmentsModule_BindDeleteAccountPasswordFragment$app_prodRelease
            .CheckPasswordFragmentSubcomponent {
      private DAFM_BDAPF$_R_CheckPasswordFragmentSubcomponentImpl(CheckPasswordFragment checkPasswordFragment) {}

      @Override
      public void inject(CheckPasswordFragment checkPasswordFragment) {}
    }

    /**
     * Like the check-password subcomponent, this one injects no members into the fragment.
     */
    public final class DAFM_BFPDF$_R_ForgotPasswordDialogFragmentSubcomponentImpl
        implements DeleteAccountFragmentsModule_BindForgotPasswordDialogFragment$app_prodRelease
            .ForgotPasswordDialogFragmentSubcomponent {
      private DAFM_BFPDF$_R_ForgotPasswordDialogFragmentSubcomponentImpl(
          ForgotPasswordDialogFragment forgotPasswordDialogFragment) {}

      @Override
      public void inject(ForgotPasswordDialogFragment forgotPasswordDialogFragment) {}
    }

    /**
     * The constructor does not keep the fragment it was created for, so inject acts only on the
     * instance passed to it.
     */
    public final class DeleteAccountReasonFragmentSubcomponentImpl
        implements DeleteAccountFragmentsModule_BindDeleteAccountReasonFragment$app_prodRelease
            .DeleteAccountReasonFragmentSubcomponent {
      private DeleteAccountReasonFragmentSubcomponentImpl(
          DeleteAccountReasonFragment deleteAccountReasonFragment) {}

      @Override
      public void inject(DeleteAccountReasonFragment instance) {
        injectDeleteAccountReasonFragment(instance);
      }

      /**
       * Sets the shared presenter on the fragment and returns the same instance.
       */
      private DeleteAccountReasonFragment injectDeleteAccountReasonFragment(
          DeleteAccountReasonFragment instance) {
        DeleteAccountReasonFragment_MembersInjector.injectMPresenter(
            instance, provideDeleteAccountPresenterProvider.get());
        return instance;
      }
    }

    public final class DeleteAccountDisableAccountFragmentSubcomponentImpl
        implements DeleteAccountFragmentsModule_BindDeleteAccountDisableAccountFragment$app_prodRelease
            .DeleteAccountDisableAccountFragmentSubcomponent {
      private DeleteAccountDisableAccountFragmentSubcomponentImpl(
          DeleteAccountDisableAccountFragment deleteAccountDisableAccountFragment) {}

      @Override
      public void inject(DeleteAccountDisableAccountFragment instance) {
        injectDeleteAccountDisableAccountFragment(instance);
      }

      /**
       * Sets the same cached presenter the activity received, so the disable-account step talks to
       * one presenter with the rest of the flow.
       */
      private DeleteAccountDisableAccountFragment injectDeleteAccountDisableAccountFragment(
          DeleteAccountDisableAccountFragment instance) {
        DeleteAccountDisableAccountFragment_MembersInjector.injectMPresenter(
            instance, provideDeleteAccountPresenterProvider.get());
        return instance;
      }
    }

    public final class DeleteAccountDialogFragmentSubcomponentImpl
        implements DeleteAccountFragmentsModule_BindDeleteAccountDialogFragment$app_prodRelease
            .DeleteAccountDialogFragmentSubcomponent {
      private DeleteAccountDialogFragmentSubcomponentImpl(
          DeleteAccountDialogFragment deleteAccountDialogFragment) {}

      @Override
      public void inject(DeleteAccountDialogFragment instance) {
        injectDeleteAccountDialogFragment(instance);
      }

      /**
       * The dialog fragment also receives the shared presenter; a second dialog instance would be
       * handed the same object.
       */
      private DeleteAccountDialogFragment injectDeleteAccountDialogFragment(
          DeleteAccountDialogFragment instance) {
        DeleteAccountDialogFragment_MembersInjector.injectMPresenter(
            instance, provideDeleteAccountPresenterProvider.get());
        return instance;
      }
    }
  }

  public final class DeleteAccountActivitySubcomponentFactory
      implements ActivityBuilder_BindDeleteAccountActivity$app_prodRelease
          .DeleteAccountActivitySubcomponent.Factory {
    private DeleteAccountActivitySubcomponentFactory() {}
  }
}
