package com.elrelio.phoenix.android.dagger.components;

import android.accounts.AccountManager;
import android.provider.SearchRecentSuggestions;

import androidx.fragment.app.Fragment;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindDisplayJobOfferInfoActivity$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindModifyPasswordActivity$app_prodRelease;
import com.elrelio.phoenix.android.domain.content.SharedPreferencesImpl;
import com.elrelio.phoenix.android.domain.repository.AuthenticateRepository;
import com.elrelio.phoenix.android.domain.repository.AuthenticateRepository_Factory;
import com.elrelio.phoenix.android.domain.repository.ConversationRepository;
import com.elrelio.phoenix.android.domain.repository.JobRepository;
import com.elrelio.phoenix.android.domain.repository.MediaRepository;
import com.elrelio.phoenix.android.domain.repository.ProfileRepository;
import com.elrelio.phoenix.android.domain.repository.ProfileRepository_Factory;
import com.elrelio.phoenix.android.domain.repository.ElrelioAccountRepository;
import com.elrelio.phoenix.android.domain.repository.ElrelioAccountRepository_Factory;
import com.elrelio.phoenix.android.domain.usecase.CheckPasswordUseCase;
import com.elrelio.phoenix.android.domain.usecase.CheckPasswordUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.LogoutUseCase;
import com.elrelio.phoenix.android.domain.usecase.LogoutUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.account.GetAccountUseCase;
import com.elrelio.phoenix.android.domain.usecase.account.GetAccountUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.account.RemoveAccountUseCase;
import com.elrelio.phoenix.android.domain.usecase.account.RemoveAccountUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.conversation.GetConversationFromParticipantsUseCase;
import com.elrelio.phoenix.android.domain.usecase.job.BookmarkJobOfferUseCase;
import com.elrelio.phoenix.android.domain.usecase.job.DeleteBookmarkJobOfferUseCase;
import com.elrelio.phoenix.android.domain.usecase.job.GetJobOfferUseCase;
import com.elrelio.phoenix.android.domain.usecase.job.GetMediaUseCase;
import com.elrelio.phoenix.android.domain.usecase.job.PostVisitJobOfferUseCase;
import com.elrelio.phoenix.android.domain.usecase.profile.UpdatePasswordUseCase;
import com.elrelio.phoenix.android.domain.usecase.profile.UpdatePasswordUseCase_Factory;
import com.elrelio.phoenix.android.modules.job.displayJobOfferInfo.DisplayJobOfferInfoActivity;
import com.elrelio.phoenix.android.modules.job.displayJobOfferInfo.DisplayJobOfferInfoActivityModule;
import com.elrelio.phoenix.android.modules.job.displayJobOfferInfo.DisplayJobOfferInfoContract;
import com.elrelio.phoenix.android.modules.job.displayJobOfferInfo.DisplayJobOfferInfoFragmentModule_BindJobOfferWithoutElrelioDialogFragment$app_prodRelease;
import com.elrelio.phoenix.android.modules.myAccount.CheckPasswordFragment;
import com.elrelio.phoenix.android.modules.myAccount.ForgotPasswordDialogFragment;
import com.elrelio.phoenix.android.modules.myAccount.modifyPassword.ModifyPasswordActivity;
import com.elrelio.phoenix.android.modules.myAccount.modifyPassword.ModifyPasswordActivityModule;
import com.elrelio.phoenix.android.modules.myAccount.modifyPassword.ModifyPasswordActivityModule_ProvideModifyPasswordPresenterFactory;
import com.elrelio.phoenix.android.modules.myAccount.modifyPassword.ModifyPasswordActivityModule_ProvideModifyPasswordRouterFactory;
import com.elrelio.phoenix.android.modules.myAccount.modifyPassword.ModifyPasswordActivity_MembersInjector;
import com.elrelio.phoenix.android.modules.myAccount.modifyPassword.ModifyPasswordContract;
import com.elrelio.phoenix.android.modules.myAccount.modifyPassword.ModifyPasswordFragmentModule_BindDeleteAccountPasswordFragment$app_prodRelease;
import com.elrelio.phoenix.android.modules.myAccount.modifyPassword.ModifyPasswordFragmentModule_BindForgotPasswordDialogFragment$app_prodRelease;
import com.elrelio.phoenix.android.modules.myAccount.modifyPassword.ModifyPasswordFragmentModule_BindNewPasswordFragment$app_prodRelease;
import com.elrelio.phoenix.android.modules.myAccount.modifyPassword.NewPasswordFragment;
import com.elrelio.phoenix.android.modules.myAccount.modifyPassword.NewPasswordFragment_MembersInjector;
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
 * Application-wide component. Its providers are public fields so that the per-activity
 * subcomponents nested below can read them directly instead of keeping their own copies.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  public Provider<Logger> provideLoggerProvider;

  public Provider<Scheduler> provideSchedulerProvider;

  public Provider<SharedPreferencesImpl> provideSharedPreferencesImpProvider;

  public Provider<AccountManager> provideAccountManagerProvider;

  public Provider<String> provideAccountTypeProvider;

  public Provider<Retrofit> provideRetrofitProvider;

  public Provider<Retrofit> provideNotLoggedRetrofitProvider;

  public Provider<SearchRecentSuggestions> provideSearchSuggestionsProvider;

  public Provider<AnalyticsManager> provideAnalyticsManagerProvider;

  /**
   * Builds one ModifyPasswordActivitySubcomponent per ModifyPasswordActivity. Each subcomponent
   * gets its own new ModifyPasswordActivityModule, so nothing that module provides is shared
   * between two activity instances.
   */
  public final class ModifyPasswordActivitySubcomponentFactory implements ActivityBuilder_BindModifyPasswordActivity$app_prodRelease.ModifyPasswordActivitySubcomponent.Factory {
    private ModifyPasswordActivitySubcomponentFactory() {}

    @Override
    public ActivityBuilder_BindModifyPasswordActivity$app_prodRelease.ModifyPasswordActivitySubcomponent create(ModifyPasswordActivity activity) {
      // Fails fast on a null activity rather than building a subcomponent around it.
      Preconditions.checkNotNull(activity);
      return new ModifyPasswordActivitySubcomponentImpl(new ModifyPasswordActivityModule(), activity);
    }
  }

  /**
   * Object graph for a single ModifyPasswordActivity and the fragments it hosts. Providers wrapped
   * in DoubleCheck hold one instance for the life of this subcomponent. The repository providers
   * are not wrapped, so they are not cached at this level.
   */
  public final class ModifyPasswordActivitySubcomponentImpl implements ActivityBuilder_BindModifyPasswordActivity$app_prodRelease.ModifyPasswordActivitySubcomponent {
    public Provider<AuthenticateRepository> authenticateRepositoryProvider;

    public Provider<CheckPasswordUseCase> checkPasswordUseCaseProvider;

    public Provider<LogoutUseCase> logoutUseCaseProvider;

    public Provider<ProfileRepository> profileRepositoryProvider;

    public Provider<UpdatePasswordUseCase> updatePasswordUseCaseProvider;

    public Provider<ElrelioAccountRepository> elrelioAccountRepositoryProvider;

    public Provider<GetAccountUseCase> getAccountUseCaseProvider;

    public Provider<RemoveAccountUseCase> removeAccountUseCaseProvider;

    public Provider<ModifyPasswordContract.Router> provideModifyPasswordRouterProvider;

    public Provider<ModifyPasswordContract.Presenter> provideModifyPasswordPresenterProvider;

    public Provider<ModifyPasswordFragmentModule_BindDeleteAccountPasswordFragment$app_prodRelease.CheckPasswordFragmentSubcomponent.Factory> checkPasswordFragmentSubcomponentFactoryProvider;

    public Provider<ModifyPasswordFragmentModule_BindForgotPasswordDialogFragment$app_prodRelease.ForgotPasswordDialogFragmentSubcomponent.Factory> forgotPasswordDialogFragmentSubcomponentFactoryProvider;

    public Provider<ModifyPasswordFragmentModule_BindNewPasswordFragment$app_prodRelease.NewPasswordFragmentSubcomponent.Factory> newPasswordFragmentSubcomponentFactoryProvider;

    /**
     * A new injector is built on every call. The second argument is an empty map, so fragments are
     * matched only by class key.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    /**
     * Order matters here. Each provider is captured by value when it is passed to a later create
     * call. If a dependency were assigned after its consumer, the consumer would hold null. For
     * example, profileRepositoryProvider must be set before updatePasswordUseCaseProvider, and
     * authenticateRepositoryProvider before both checkPasswordUseCaseProvider and
     * logoutUseCaseProvider.
     */
    private void initialize(final ModifyPasswordActivityModule modifyPasswordActivityModuleParam,
        final ModifyPasswordActivity modifyPasswordActivityParam) {
      this.profileRepositoryProvider = ProfileRepository_Factory.create(provideRetrofitProvider);
      this.updatePasswordUseCaseProvider = DoubleCheck.provider(UpdatePasswordUseCase_Factory.create(provideSchedulerProvider, profileRepositoryProvider));
      // Receives both the not-logged and the logged Retrofit providers, so the same repository can
      // make calls with or without a session.
      this.authenticateRepositoryProvider = AuthenticateRepository_Factory.create(provideNotLoggedRetrofitProvider, provideRetrofitProvider);
      this.checkPasswordUseCaseProvider = DoubleCheck.provider(CheckPasswordUseCase_Factory.create(provideSchedulerProvider, authenticateRepositoryProvider));
      this.logoutUseCaseProvider = DoubleCheck.provider(LogoutUseCase_Factory.create(provideSchedulerProvider, authenticateRepositoryProvider));
      // getAccountUseCaseProvider and removeAccountUseCaseProvider both use this provider. Because
      // it is unscoped, each use case may get its own repository instance.
      this.elrelioAccountRepositoryProvider = ElrelioAccountRepository_Factory.create(provideAccountTypeProvider, provideSharedPreferencesImpProvider, provideAccountManagerProvider, provideLoggerProvider);
      this.getAccountUseCaseProvider = DoubleCheck.provider(GetAccountUseCase_Factory.create(provideSchedulerProvider, elrelioAccountRepositoryProvider));
      this.removeAccountUseCaseProvider = DoubleCheck.provider(RemoveAccountUseCase_Factory.create(provideSchedulerProvider, elrelioAccountRepositoryProvider));
      this.provideModifyPasswordRouterProvider = DoubleCheck.provider(ModifyPasswordActivityModule_ProvideModifyPasswordRouterFactory.create(modifyPasswordActivityModuleParam));
      // The presenter is cached per subcomponent. The activity and NewPasswordFragment therefore
      // receive the same presenter instance and share its state. If DoubleCheck were removed, each
      // injection would get a separate presenter.
      this.provideModifyPasswordPresenterProvider = DoubleCheck.provider(ModifyPasswordActivityModule_ProvideModifyPasswordPresenterFactory.create(modifyPasswordActivityModuleParam, updatePasswordUseCaseProvider, checkPasswordUseCaseProvider, getAccountUseCaseProvider, logoutUseCaseProvider, removeAccountUseCaseProvider, DaggerApplicationComponent.this.provideSearchSuggestionsProvider, provideModifyPasswordRouterProvider, DaggerApplicationComponent.this.provideAnalyticsManagerProvider, provideLoggerProvider));
      // These providers are not cached, so every get() returns a new fragment subcomponent
      // factory. The factories hold no state of their own.
      this.checkPasswordFragmentSubcomponentFactoryProvider = new Provider<ModifyPasswordFragmentModule_BindDeleteAccountPasswordFragment$app_prodRelease.CheckPasswordFragmentSubcomponent.Factory>() {
        @Override
        public ModifyPasswordFragmentModule_BindDeleteAccountPasswordFragment$app_prodRelease.CheckPasswordFragmentSubcomponent.Factory get() {
          return new MPFM_BDAPF$_R_CheckPasswordFragmentSubcomponentFactory();
        }
      };
      this.forgotPasswordDialogFragmentSubcomponentFactoryProvider = new Provider<ModifyPasswordFragmentModule_BindForgotPasswordDialogFragment$app_prodRelease.ForgotPasswordDialogFragmentSubcomponent.Factory>() {
        @Override
        public ModifyPasswordFragmentModule_BindForgotPasswordDialogFragment$app_prodRelease.ForgotPasswordDialogFragmentSubcomponent.Factory get() {
          return new MPFM_BFPDF$_R_ForgotPasswordDialogFragmentSubcomponentFactory();
        }
      };
      this.newPasswordFragmentSubcomponentFactoryProvider = new Provider<ModifyPasswordFragmentModule_BindNewPasswordFragment$app_prodRelease.NewPasswordFragmentSubcomponent.Factory>() {
        @Override
        public ModifyPasswordFragmentModule_BindNewPasswordFragment$app_prodRelease.NewPasswordFragmentSubcomponent.Factory get() {
          return new NewPasswordFragmentSubcomponentFactory();
        }
      };
    }

    @Override
    public void inject(ModifyPasswordActivity activity) {
      injectModifyPasswordActivity(activity);
    }

    /**
     * The presenter injected here is the cached one that NewPasswordFragment also receives. A new
     * fragment injector is created for each activity injection.
     */
    private ModifyPasswordActivity injectModifyPasswordActivity(ModifyPasswordActivity instance) {
      ModifyPasswordActivity_MembersInjector.injectMPresenter(instance, provideModifyPasswordPresenterProvider.get());
      ModifyPasswordActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }

    /**
     * Creates the subcomponent that injects NewPasswordFragment. It lives inside the activity
     * subcomponent, so it can reach the activity's cached presenter.
     */
    public final class NewPasswordFragmentSubcomponentFactory implements ModifyPasswordFragmentModule_BindNewPasswordFragment$app_prodRelease.NewPasswordFragmentSubcomponent.Factory {
      private NewPasswordFragmentSubcomponentFactory() {}

      @Override
      public ModifyPasswordFragmentModule_BindNewPasswordFragment$app_prodRelease.NewPasswordFragmentSubcomponent create(NewPasswordFragment fragment) {
        // Fails fast on a null fragment.
        Preconditions.checkNotNull(fragment);
        return new NewPasswordFragmentSubcomponentImpl(fragment);
      }
    }

    public final class NewPasswordFragmentSubcomponentImpl implements ModifyPasswordFragmentModule_BindNewPasswordFragment$app_prodRelease.NewPasswordFragmentSubcomponent {
      private NewPasswordFragmentSubcomponentImpl(NewPasswordFragment newPasswordFragment) {}

      @Override
      public void inject(NewPasswordFragment fragment) {
        injectNewPasswordFragment(fragment);
      }

      private NewPasswordFragment injectNewPasswordFragment(NewPasswordFragment instance) {
        // Uses the outer activity subcomponent's cached provider, so the fragment and its hosting
        // activity share one presenter.
        NewPasswordFragment_MembersInjector.injectMPresenter(instance, provideModifyPasswordPresenterProvider.get());
        return instance;
      }
    }

    public final class MPFM_BFPDF$_R_ForgotPasswordDialogFragmentSubcomponentFactory implements ModifyPasswordFragmentModule_BindForgotPasswordDialogFragment$app_prodRelease.ForgotPasswordDialogFragmentSubcomponent.Factory {
      private MPFM_BFPDF$_R_ForgotPasswordDialogFragmentSubcomponentFactory() {}

      @Override
      public ModifyPasswordFragmentModule_BindForgotPasswordDialogFragment$app_prodRelease.ForgotPasswordDialogFragmentSubcomponent create(ForgotPasswordDialogFragment fragment) {
        // Fails fast on a null fragment.
        Preconditions.checkNotNull(fragment);
        return new MPFM_BFPDF$_R_ForgotPasswordDialogFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Binding for ForgotPasswordDialogFragment. inject assigns nothing, so the fragment must not
     * rely on injected members from this subcomponent.
     */
    public final class MPFM_BFPDF$_R_ForgotPasswordDialogFragmentSubcomponentImpl implements ModifyPasswordFragmentModule_BindForgotPasswordDialogFragment$app_prodRelease.ForgotPasswordDialogFragmentSubcomponent {
      private MPFM_BFPDF$_R_ForgotPasswordDialogFragmentSubcomponentImpl(ForgotPasswordDialogFragment forgotPasswordDialogFragment) {}

      @Override
      public void inject(ForgotPasswordDialogFragment fragment) {
      }
    }

    public final class MPFM_BDAPF$_R_CheckPasswordFragmentSubcomponentFactory implements ModifyPasswordFragmentModule_BindDeleteAccountPasswordFragment$app_prodRelease.CheckPasswordFragmentSubcomponent.Factory {
      private MPFM_BDAPF$_R_CheckPasswordFragmentSubcomponentFactory() {}

      @Override
      public ModifyPasswordFragmentModule_BindDeleteAccountPasswordFragment$app_prodRelease.CheckPasswordFragmentSubcomponent create(CheckPasswordFragment fragment) {
        // Fails fast on a null fragment.
        Preconditions.checkNotNull(fragment);
        return new MPFM_BDAPF$_R_CheckPasswordFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Binding for CheckPasswordFragment. inject assigns nothing, so the fragment must not rely on
     * injected members from this subcomponent.
     */
    public final class MPFM_BDAPF$_R_CheckPasswordFragmentSubcomponentImpl implements ModifyPasswordFragmentModule_BindDeleteAccountPasswordFragment$app_prodRelease.CheckPasswordFragmentSubcomponent {
      private MPFM_BDAPF$_R_CheckPasswordFragmentSubcomponentImpl(CheckPasswordFragment checkPasswordFragment) {}

      @Override
      public void inject(CheckPasswordFragment fragment) {
      }
    }
  }

  /**
   * Object graph for a single DisplayJobOfferInfoActivity. The rule is the same as for the
   * password screen: each provider field must be assigned before any later provider that depends
   * on it is created.
   */
  public final class DisplayJobOfferInfoActivitySubcomponentImpl implements ActivityBuilder_BindDisplayJobOfferInfoActivity$app_prodRelease.DisplayJobOfferInfoActivitySubcomponent {
    public Provider<GetJobOfferUseCase> getJobOfferUseCaseProvider;

    public Provider<JobRepository> jobRepositoryProvider;

    public Provider<PostVisitJobOfferUseCase> postVisitJobOfferUseCaseProvider;

    public Provider<BookmarkJobOfferUseCase> bookmarkJobOfferUseCaseProvider;

    public Provider<DeleteBookmarkJobOfferUseCase> deleteBookmarkJobOfferUseCaseProvider;

    public Provider<GetMediaUseCase> getMediaUseCaseProvider;

    public Provider<MediaRepository> mediaRepositoryProvider;

    public Provider<ConversationRepository> conversationRepositoryProvider;

    public Provider<GetConversationFromParticipantsUseCase> getConversationFromParticipantsUseCaseProvider;

    public Provider<DisplayJobOfferInfoContract.Router> provideJobOfferRouter$app_prodReleaseProvider;

    public Provider<DisplayJobOfferInfoContract.Presenter> provideJobOfferPresenter$app_prodReleaseProvider;

    public Provider<DisplayJobOfferInfoFragmentModule_BindJobOfferWithoutElrelioDialogFragment$app_prodRelease.JobOfferWithoutElrelioDialogFragmentSubcomponent.Factory> jobOfferWithoutElrelioDialogFragmentSubcomponentFactoryProvider;

    private DisplayJobOfferInfoActivitySubcomponentImpl(
        DisplayJobOfferInfoActivityModule displayJobOfferInfoActivityModuleParam,
        DisplayJobOfferInfoActivity displayJobOfferInfoActivityParam) {
      // All provider fields stay null until initialize has run, so no field may be read before
      // this call returns.
      initialize(displayJobOfferInfoActivityModuleParam, displayJobOfferInfoActivityParam);
    }
  }
}
