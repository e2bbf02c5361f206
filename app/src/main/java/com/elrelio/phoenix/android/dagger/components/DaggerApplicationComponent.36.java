package com.elrelio.phoenix.android.dagger.components;

import android.accounts.AccountManager;
import android.content.Context;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindJobFiltersActivity$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindLoginActivity$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindMultiSearchActivity$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindSplashActivity$app_prodRelease;
import com.elrelio.phoenix.android.domain.content.SharedPreferencesImpl;
import com.elrelio.phoenix.android.domain.repository.AnalyticsRepository;
import com.elrelio.phoenix.android.domain.repository.AnalyticsRepository_Factory;
import com.elrelio.phoenix.android.domain.repository.AuthenticateRepository;
import com.elrelio.phoenix.android.domain.repository.AuthenticateRepository_Factory;
import com.elrelio.phoenix.android.domain.repository.CompanyRepository;
import com.elrelio.phoenix.android.domain.repository.ConversationRepository;
import com.elrelio.phoenix.android.domain.repository.JobRepository;
import com.elrelio.phoenix.android.domain.repository.NetworkRepository;
import com.elrelio.phoenix.android.domain.repository.OnboardingRepository;
import com.elrelio.phoenix.android.domain.repository.OnboardingRepository_Factory;
import com.elrelio.phoenix.android.domain.repository.RepoRepository;
import com.elrelio.phoenix.android.domain.repository.RepoRepository_Factory;
import com.elrelio.phoenix.android.domain.repository.SearchRepository;
import com.elrelio.phoenix.android.domain.repository.SearchRepository_Factory;
import com.elrelio.phoenix.android.domain.repository.ElrelioAccountRepository;
import com.elrelio.phoenix.android.domain.repository.ElrelioAccountRepository_Factory;
import com.elrelio.phoenix.android.domain.usecase.AuthenticateUseCase;
import com.elrelio.phoenix.android.domain.usecase.AuthenticateUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.GetUserPropertiesUseCase;
import com.elrelio.phoenix.android.domain.usecase.GetUserPropertiesUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.LoginUseCase;
import com.elrelio.phoenix.android.domain.usecase.LoginUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.account.CreateAccountUseCase;
import com.elrelio.phoenix.android.domain.usecase.account.CreateAccountUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.account.GetAccountLocalHostUseCase;
import com.elrelio.phoenix.android.domain.usecase.account.GetAccountLocalHostUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.account.GetAccountTypeUseCase;
import com.elrelio.phoenix.android.domain.usecase.account.GetAccountTypeUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.account.SetAccountTypeUseCase;
import com.elrelio.phoenix.android.domain.usecase.account.SetAccountTypeUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.company.FollowCompanyUseCase;
import com.elrelio.phoenix.android.domain.usecase.company.UnfollowCompanyUseCase;
import com.elrelio.phoenix.android.domain.usecase.conversation.GetConversationFromParticipantsUseCase;
import com.elrelio.phoenix.android.domain.usecase.job.BookmarkJobOfferUseCase;
import com.elrelio.phoenix.android.domain.usecase.job.DeleteBookmarkJobOfferUseCase;
import com.elrelio.phoenix.android.domain.usecase.network.AcceptDcrUseCase;
import com.elrelio.phoenix.android.domain.usecase.network.SendDcrUseCase;
import com.elrelio.phoenix.android.domain.usecase.onboarding.CheckHasOnboardingBeenDisplayedUseCase;
import com.elrelio.phoenix.android.domain.usecase.onboarding.CheckHasOnboardingBeenDisplayedUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.search.GetCompaniesSearchUseCase;
import com.elrelio.phoenix.android.domain.usecase.search.GetContractsUseCase;
import com.elrelio.phoenix.android.domain.usecase.search.GetContractsUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.search.GetExperienceLevelsUseCase;
import com.elrelio.phoenix.android.domain.usecase.search.GetExperienceLevelsUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.search.GetJobsSearchUseCase;
import com.elrelio.phoenix.android.domain.usecase.search.GetJobsSearchUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.search.GetProfilesSearchUseCase;
import com.elrelio.phoenix.android.modules.login.LoginActivity;
import com.elrelio.phoenix.android.modules.login.LoginActivityModule;
import com.elrelio.phoenix.android.modules.login.LoginActivityModule_ProvideLoginPresenterFactory;
import com.elrelio.phoenix.android.modules.login.LoginActivityModule_ProvideLoginRouterFactory;
import com.elrelio.phoenix.android.modules.login.LoginActivity_MembersInjector;
import com.elrelio.phoenix.android.modules.login.LoginContract;
import com.elrelio.phoenix.android.modules.search.multisearch.MultiSearchActivity;
import com.elrelio.phoenix.android.modules.search.multisearch.MultiSearchContract;
import com.elrelio.phoenix.android.modules.search.multisearch.MultiSearchFragmentsModule_BindCompaniesSearchFragment$app_prodRelease;
import com.elrelio.phoenix.android.modules.search.multisearch.MultiSearchFragmentsModule_BindJobsSearchFragment$app_prodRelease;
import com.elrelio.phoenix.android.modules.search.multisearch.MultiSearchFragmentsModule_BindProfilesSearchFragment$app_prodRelease;
import com.elrelio.phoenix.android.modules.search.multisearch.MultiSearchModule;
import com.elrelio.phoenix.android.modules.search.multisearch.jobFilters.JobFiltersActivity;
import com.elrelio.phoenix.android.modules.search.multisearch.jobFilters.JobFiltersActivity_MembersInjector;
import com.elrelio.phoenix.android.modules.search.multisearch.jobFilters.JobFiltersContract;
import com.elrelio.phoenix.android.modules.search.multisearch.jobFilters.JobFiltersModule;
import com.elrelio.phoenix.android.modules.search.multisearch.jobFilters.JobFiltersModule_ProvideJobFiltersPresenter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.search.multisearch.jobFilters.JobFiltersModule_ProvideJobFiltersRouter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.splash.SplashActivity;
import com.elrelio.phoenix.android.modules.splash.SplashActivityModule;
import com.elrelio.phoenix.android.utils.Logger;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager;
import com.elrelio.phoenix.android.utils.remoteConfig.IConfig;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Root component. Its provider fields are read by the inner subcomponent classes when those
 * classes run initialize, so they must all be assigned before any activity subcomponent is
 * created. The inner classes are non-static so they can reach these fields.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  public Provider<SharedPreferencesImpl> provideSharedPreferencesImpProvider;

  public Provider<Context> provideContextProvider;

  public Provider<String> provideAccountTypeProvider;

  public Provider<AccountManager> provideAccountManagerProvider;

  public Provider<Logger> provideLoggerProvider;

  public Provider<Scheduler> provideSchedulerProvider;

  public Provider<Retrofit> provideNotLoggedRetrofitProvider;

  public Provider<Retrofit> provideRetrofitProvider;

  public Provider<IConfig> provideRemoteConfigProvider;

  public Provider<AnalyticsManager> provideAnalyticsManagerProvider;

  /**
   * Builds one Splash subcomponent per activity instance. The private constructor means only this
   * component can create the factory.
   */
  public final class SplashActivitySubcomponentFactory
      implements ActivityBuilder_BindSplashActivity$app_prodRelease.SplashActivitySubcomponent.Factory {
    private SplashActivitySubcomponentFactory() {
    }

    @Override
    public ActivityBuilder_BindSplashActivity$app_prodRelease.SplashActivitySubcomponent create(
        SplashActivity activity) {
      // Fails fast on a null activity, before any module or subcomponent is built.
      Preconditions.checkNotNull(activity);
      // A new module for each call. Anything the subcomponent caches from it is tied to this
      // activity instance and not reused across activities.
      return new SplashActivitySubcomponentImpl(new SplashActivityModule(), activity);
    }
  }

  /**
   * One Login subcomponent per LoginActivity. Only this component can construct the factory.
   */
  public final class LoginActivitySubcomponentFactory
      implements ActivityBuilder_BindLoginActivity$app_prodRelease.LoginActivitySubcomponent.Factory
      {
    private LoginActivitySubcomponentFactory() {
    }

    @Override
    public ActivityBuilder_BindLoginActivity$app_prodRelease.LoginActivitySubcomponent create(
        LoginActivity activity) {
      // A null activity is rejected here, so no subcomponent ever exists without an activity.
      Preconditions.checkNotNull(activity);
      return new LoginActivitySubcomponentImpl(new LoginActivityModule(), activity);
    }
  }

  /**
   * Login graph for one activity. Root providers such as Retrofit, the scheduler and the logger
   * are shared, while use cases and the presenter are cached per instance.
   */
  public final class LoginActivitySubcomponentImpl
      implements ActivityBuilder_BindLoginActivity$app_prodRelease.LoginActivitySubcomponent {
    public Provider<LoginContract.Router> provideLoginRouterProvider;

    public Provider<AuthenticateRepository> authenticateRepositoryProvider;

    public Provider<LoginUseCase> loginUseCaseProvider;

    public Provider<ElrelioAccountRepository> elrelioAccountRepositoryProvider;

    public Provider<AuthenticateUseCase> authenticateUseCaseProvider;

    public Provider<CreateAccountUseCase> createAccountUseCaseProvider;

    public Provider<GetAccountTypeUseCase> getAccountTypeUseCaseProvider;

    public Provider<GetAccountLocalHostUseCase> getAccountLocalHostUseCaseProvider;

    public Provider<SetAccountTypeUseCase> setAccountTypeUseCaseProvider;

    public Provider<AnalyticsRepository> analyticsRepositoryProvider;

    public Provider<GetUserPropertiesUseCase> getUserPropertiesUseCaseProvider;

    public Provider<OnboardingRepository> onboardingRepositoryProvider;

    public Provider<CheckHasOnboardingBeenDisplayedUseCase> checkHasOnboardingBeenDisplayedUseCaseProvider;

    public Provider<LoginContract.Presenter> provideLoginPresenterProvider;

    /**
     * The activity is passed on to initialize. All providers are set before the constructor
     * returns, so inject can be called right after create.
     */
    private LoginActivitySubcomponentImpl(LoginActivityModule loginActivityModule, LoginActivity activity)      {
      initialize(loginActivityModule, activity);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final LoginActivityModule loginActivityModule, final LoginActivity activity) {
      // Order matters here. Each factory's create takes the provider reference as it is at that
      // moment. A field that is read before it is assigned would pass null into the factory. Keep
      // each provider assigned above the first line that uses it.
      this.provideLoginRouterProvider =
          DoubleCheck.provider(LoginActivityModule_ProvideLoginRouterFactory.create(loginActivityModule));
      // This repository factory is not wrapped in DoubleCheck, so every get() builds a new
      // instance. The login and authenticate use cases each get their own AuthenticateRepository,
      // not a shared one.
      this.authenticateRepositoryProvider =
          AuthenticateRepository_Factory.create(provideNotLoggedRetrofitProvider, provideRetrofitProvider);
      // DoubleCheck caches the first instance it gets. Every later get() on this subcomponent
      // returns the same LoginUseCase, but a new subcomponent builds a new one.
      this.loginUseCaseProvider =
          DoubleCheck.provider(LoginUseCase_Factory.create(provideSchedulerProvider, authenticateRepositoryProvider));
      // Not cached, like the repository above. Each of the four account use cases below holds its
      // own ElrelioAccountRepository.
      this.elrelioAccountRepositoryProvider =
          ElrelioAccountRepository_Factory.create(provideAccountTypeProvider, provideSharedPreferencesImpProvider, provideAccountManagerProvider, provideLoggerProvider);
      this.authenticateUseCaseProvider =
          DoubleCheck.provider(AuthenticateUseCase_Factory.create(provideSchedulerProvider, elrelioAccountRepositoryProvider, authenticateRepositoryProvider, provideLoggerProvider));
      this.createAccountUseCaseProvider =
          DoubleCheck.provider(CreateAccountUseCase_Factory.create(provideSchedulerProvider, elrelioAccountRepositoryProvider));
      this.getAccountTypeUseCaseProvider =
          DoubleCheck.provider(GetAccountTypeUseCase_Factory.create(provideSchedulerProvider, elrelioAccountRepositoryProvider));
      this.getAccountLocalHostUseCaseProvider =
          DoubleCheck.provider(GetAccountLocalHostUseCase_Factory.create(provideSchedulerProvider, elrelioAccountRepositoryProvider));
      this.setAccountTypeUseCaseProvider =
          DoubleCheck.provider(SetAccountTypeUseCase_Factory.create(provideSchedulerProvider, elrelioAccountRepositoryProvider));
      // AnalyticsRepository is not cached, but GetUserPropertiesUseCase caches its one instance.
      this.analyticsRepositoryProvider =
          AnalyticsRepository_Factory.create(provideRetrofitProvider, provideContextProvider);
      this.getUserPropertiesUseCaseProvider =
          DoubleCheck.provider(GetUserPropertiesUseCase_Factory.create(provideSchedulerProvider, analyticsRepositoryProvider));
      this.onboardingRepositoryProvider =
          OnboardingRepository_Factory.create(provideSharedPreferencesImpProvider);
      this.checkHasOnboardingBeenDisplayedUseCaseProvider =
          DoubleCheck.provider(CheckHasOnboardingBeenDisplayedUseCase_Factory.create(provideSchedulerProvider, onboardingRepositoryProvider));
      // The presenter and every cached use case it depends on are built lazily, on the first
      // get(), and then kept for the life of this subcomponent.
      this.provideLoginPresenterProvider =
          DoubleCheck.provider(LoginActivityModule_ProvideLoginPresenterFactory.create(loginActivityModule, provideLoginRouterProvider, provideRemoteConfigProvider, loginUseCaseProvider, authenticateUseCaseProvider, createAccountUseCaseProvider, getAccountTypeUseCaseProvider, getAccountLocalHostUseCaseProvider, setAccountTypeUseCaseProvider, getUserPropertiesUseCaseProvider, checkHasOnboardingBeenDisplayedUseCaseProvider, provideAnalyticsManagerProvider, provideLoggerProvider));
    }

    /**
     * Entry point used to fill the activity's presenter member.
     */
    @Override
    public void inject(LoginActivity activity) {
      injectLoginActivity(activity);
    }

    private LoginActivity injectLoginActivity(LoginActivity instance) {
      // The first call here builds the whole presenter graph. Injecting the same activity again
      // through this subcomponent reuses that presenter.
      LoginActivity_MembersInjector.injectMPresenter(instance, provideLoginPresenterProvider.get());
      return instance;
    }
  }

  /**
   * Same pattern as the login factory: one JobFilters subcomponent and a new JobFiltersModule for
   * each activity.
   */
  public final class JobFiltersActivitySubcomponentFactory
      implements ActivityBuilder_BindJobFiltersActivity$app_prodRelease.JobFiltersActivitySubcomponent.Factory
      {
    private JobFiltersActivitySubcomponentFactory() {
    }

    @Override
    public ActivityBuilder_BindJobFiltersActivity$app_prodRelease.JobFiltersActivitySubcomponent create(
        JobFiltersActivity activity) {
      // Rejects a null activity before anything is built.
      Preconditions.checkNotNull(activity);
      return new JobFiltersActivitySubcomponentImpl(new JobFiltersModule(), activity);
    }
  }

  /**
   * Graph for one JobFiltersActivity. RepoRepository is shared by the contracts and
   * experience-level use cases only through its factory, so each of them gets a separate
   * repository instance.
   */
  public final class JobFiltersActivitySubcomponentImpl
      implements ActivityBuilder_BindJobFiltersActivity$app_prodRelease.JobFiltersActivitySubcomponent
      {
    public Provider<RepoRepository> repoRepositoryProvider;

    public Provider<GetContractsUseCase> getContractsUseCaseProvider;

    public Provider<GetExperienceLevelsUseCase> getExperienceLevelsUseCaseProvider;

    public Provider<SearchRepository> searchRepositoryProvider;

    public Provider<GetJobsSearchUseCase> getJobsSearchUseCaseProvider;

    public Provider<JobFiltersContract.Router> provideJobFiltersRouter$app_prodReleaseProvider;

    public Provider<JobFiltersContract.Presenter> provideJobFiltersPresenter$app_prodReleaseProvider;

    private JobFiltersActivitySubcomponentImpl(JobFiltersModule jobFiltersModule,
        JobFiltersActivity activity)       {

      initialize(jobFiltersModule, activity);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final JobFiltersModule jobFiltersModule, final JobFiltersActivity activity)
        {
      // RepoRepository receives both Retrofit providers, but SearchRepository below receives only
      // provideRetrofitProvider. Swapping the arguments would change which client each repository
      // uses.
      this.repoRepositoryProvider =
          RepoRepository_Factory.create(provideNotLoggedRetrofitProvider, provideRetrofitProvider);
      this.getContractsUseCaseProvider =
          DoubleCheck.provider(GetContractsUseCase_Factory.create(provideSchedulerProvider, repoRepositoryProvider));
      this.getExperienceLevelsUseCaseProvider =
          DoubleCheck.provider(GetExperienceLevelsUseCase_Factory.create(provideSchedulerProvider, repoRepositoryProvider));
      // This provider belongs only to this subcomponent. MultiSearchActivitySubcomponentImpl keeps
      // its own searchRepositoryProvider, so no repository instance is shared between the two
      // screens.
      this.searchRepositoryProvider =
          SearchRepository_Factory.create(provideRetrofitProvider);
      this.getJobsSearchUseCaseProvider =
          DoubleCheck.provider(GetJobsSearchUseCase_Factory.create(provideSchedulerProvider, searchRepositoryProvider));
      this.provideJobFiltersRouter$app_prodReleaseProvider =
          DoubleCheck.provider(JobFiltersModule_ProvideJobFiltersRouter$app_prodReleaseFactory.create(jobFiltersModule));
      // This is built from the router provider assigned just above, so the router line must stay
      // first. The presenter and the router it receives are cached together, one pair per
      // subcomponent.
      this.provideJobFiltersPresenter$app_prodReleaseProvider =
          DoubleCheck.provider(JobFiltersModule_ProvideJobFiltersPresenter$app_prodReleaseFactory.create(jobFiltersModule, getContractsUseCaseProvider, getExperienceLevelsUseCaseProvider, getJobsSearchUseCaseProvider, provideJobFiltersRouter$app_prodReleaseProvider, provideAnalyticsManagerProvider, provideLoggerProvider));
    }

    @Override
    public void inject(JobFiltersActivity activity) {
      injectJobFiltersActivity(activity);
    }

    private JobFiltersActivity injectJobFiltersActivity(JobFiltersActivity instance) {
      // The presenter is resolved only at injection time. A failure in building any of its use
      // cases surfaces here, not when the subcomponent is created.
      JobFiltersActivity_MembersInjector.injectMPresenter(instance, provideJobFiltersPresenter$app_prodReleaseProvider.get());
      return instance;
    }
  }

  /**
   * Graph for one MultiSearchActivity. Besides its own use cases, it holds the factories for the
   * profiles, jobs and companies fragment subcomponents.
   */
  public final class MultiSearchActivitySubcomponentImpl
      implements ActivityBuilder_BindMultiSearchActivity$app_prodRelease.MultiSearchActivitySubcomponent
      {
    public Provider<MultiSearchContract.Router> provideMultiSearchRouter$app_prodReleaseProvider;

    public Provider<SearchRepository> searchRepositoryProvider;

    public Provider<JobRepository> jobRepositoryProvider;

    public Provider<GetProfilesSearchUseCase> getProfilesSearchUseCaseProvider;

    public Provider<GetJobsSearchUseCase> getJobsSearchUseCaseProvider;

    public Provider<GetCompaniesSearchUseCase> getCompaniesSearchUseCaseProvider;

    public Provider<BookmarkJobOfferUseCase> bookmarkJobOfferUseCaseProvider;

    public Provider<DeleteBookmarkJobOfferUseCase> deleteBookmarkJobOfferUseCaseProvider;

    public Provider<MultiSearchContract.Presenter> provideMultiSearchPresenter$app_prodReleaseProvider;

    public Provider<CompanyRepository> companyRepositoryProvider;

    public Provider<NetworkRepository> networkRepositoryProvider;

    public Provider<SendDcrUseCase> sendDcrUseCaseProvider;

    public Provider<AcceptDcrUseCase> acceptDcrUseCaseProvider;

    public Provider<FollowCompanyUseCase> followCompanyUseCaseProvider;

    public Provider<UnfollowCompanyUseCase> unfollowCompanyUseCaseProvider;

    public Provider<ConversationRepository> conversationRepositoryProvider;

    public Provider<GetConversationFromParticipantsUseCase> getConversationFromParticipantsUseCaseProvider;

    /**
     * These provide the fragment subcomponent factories, so each search fragment is built as a
     * child of this activity's graph.
     */
    public Provider<MultiSearchFragmentsModule_BindProfilesSearchFragment$app_prodRelease.ProfilesSearchFragmentSubcomponent.Factory> profilesSearchFragmentSubcomponentFactoryProvider;

    public Provider<MultiSearchFragmentsModule_BindJobsSearchFragment$app_prodRelease.JobsSearchFragmentSubcomponent.Factory> jobsSearchFragmentSubcomponentFactoryProvider;

    public Provider<MultiSearchFragmentsModule_BindCompaniesSearchFragment$app_prodRelease.CompaniesSearchFragmentSubcomponent.Factory> companiesSearchFragmentSubcomponentFactoryProvider;

    /**
     * Providers are null until initialize runs. Nothing should read them from the constructor
     * before that call.
     */
    private MultiSearchActivitySubcomponentImpl(MultiSearchModule multiSearchModule,
        MultiSearchActivity activity)       {

      initialize(multiSearchModule, activity);
    }
  }
}
