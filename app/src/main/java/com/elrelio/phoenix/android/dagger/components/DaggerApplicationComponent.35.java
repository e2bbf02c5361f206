package com.elrelio.phoenix.android.dagger.components;

import android.accounts.AccountManager;
import android.content.Context;

import androidx.fragment.app.Fragment;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindHomeActivity$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindSplashActivity$app_prodRelease;
import com.elrelio.phoenix.android.domain.content.SharedPreferencesImpl;
import com.elrelio.phoenix.android.domain.repository.AnalyticsRepository;
import com.elrelio.phoenix.android.domain.repository.AnalyticsRepository_Factory;
import com.elrelio.phoenix.android.domain.repository.AuthenticateRepository;
import com.elrelio.phoenix.android.domain.repository.AuthenticateRepository_Factory;
import com.elrelio.phoenix.android.domain.repository.MigrationRepository;
import com.elrelio.phoenix.android.domain.repository.MigrationRepository_Factory;
import com.elrelio.phoenix.android.domain.repository.NotationRepository;
import com.elrelio.phoenix.android.domain.repository.NotationRepository_Factory;
import com.elrelio.phoenix.android.domain.repository.NotificationRepository;
import com.elrelio.phoenix.android.domain.repository.NotificationRepository_Factory;
import com.elrelio.phoenix.android.domain.repository.OnboardingRepository;
import com.elrelio.phoenix.android.domain.repository.OnboardingRepository_Factory;
import com.elrelio.phoenix.android.domain.repository.UpdateAppRepository;
import com.elrelio.phoenix.android.domain.repository.UpdateAppRepository_Factory;
import com.elrelio.phoenix.android.domain.repository.ElrelioAccountRepository;
import com.elrelio.phoenix.android.domain.repository.ElrelioAccountRepository_Factory;
import com.elrelio.phoenix.android.domain.usecase.AuthenticateUseCase;
import com.elrelio.phoenix.android.domain.usecase.AuthenticateUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.GetAdvertisingIdUseCase;
import com.elrelio.phoenix.android.domain.usecase.GetAdvertisingIdUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.GetTimeStampUpdateAppUseCase;
import com.elrelio.phoenix.android.domain.usecase.GetTimeStampUpdateAppUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.GetUserPropertiesUseCase;
import com.elrelio.phoenix.android.domain.usecase.GetUserPropertiesUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.ReportThirdLaunchToAppsFlyerUseCase;
import com.elrelio.phoenix.android.domain.usecase.ReportThirdLaunchToAppsFlyerUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.SetTimeStampUpdateAppUseCase;
import com.elrelio.phoenix.android.domain.usecase.SetTimeStampUpdateAppUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.account.CreateAccountUseCase;
import com.elrelio.phoenix.android.domain.usecase.account.CreateAccountUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.account.GetAccountUseCase;
import com.elrelio.phoenix.android.domain.usecase.account.GetAccountUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.account.SetAccountLoginTokenUseCase;
import com.elrelio.phoenix.android.domain.usecase.account.SetAccountLoginTokenUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.migration.ClearFlagshipTokenUseCase;
import com.elrelio.phoenix.android.domain.usecase.migration.ClearFlagshipTokenUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.migration.GetFlagshipTokenUseCase;
import com.elrelio.phoenix.android.domain.usecase.migration.GetFlagshipTokenUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.notation.ManageNotationPopupUseCase;
import com.elrelio.phoenix.android.domain.usecase.notation.ManageNotationPopupUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.notification.GetNotificationsCountsUseCase;
import com.elrelio.phoenix.android.domain.usecase.notification.GetNotificationsCountsUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.onboarding.CheckHasOnboardingBeenDisplayedUseCase;
import com.elrelio.phoenix.android.domain.usecase.onboarding.CheckHasOnboardingBeenDisplayedUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.register.LoginWithFlagshipUseCase;
import com.elrelio.phoenix.android.domain.usecase.register.LoginWithFlagshipUseCase_Factory;
import com.elrelio.phoenix.android.modules.home.HomeActivity;
import com.elrelio.phoenix.android.modules.home.HomeActivityModule;
import com.elrelio.phoenix.android.modules.home.HomeActivityModule_ProvideHomePresenter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.home.HomeActivityModule_ProvideHomeRouter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.home.HomeActivity_MembersInjector;
import com.elrelio.phoenix.android.modules.home.HomeContract;
import com.elrelio.phoenix.android.modules.home.HomeDialogFragment;
import com.elrelio.phoenix.android.modules.home.HomeDialogFragment_MembersInjector;
import com.elrelio.phoenix.android.modules.home.HomeFragmentsModule_BindHomeDialogFragment$app_prodRelease;
import com.elrelio.phoenix.android.modules.splash.SplashActivity;
import com.elrelio.phoenix.android.modules.splash.SplashActivityModule;
import com.elrelio.phoenix.android.modules.splash.SplashActivityModule_ProvideSplashPresenter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.splash.SplashActivityModule_ProvideSplashRouter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.splash.SplashActivity_MembersInjector;
import com.elrelio.phoenix.android.modules.splash.SplashContract;
import com.elrelio.phoenix.android.utils.Logger;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager;
import com.elrelio.phoenix.android.utils.remoteConfig.IConfig;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;

import java.util.Collections;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Root component. Its provider fields must all be assigned before any activity subcomponent is
 * created, because each subcomponent's initialize reads them once and passes them on to its
 * factories.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  public Provider<Context> provideContextProvider;

  public Provider<AccountManager> provideAccountManagerProvider;

  public Provider<String> provideAccountTypeProvider;

  public Provider<SharedPreferencesImpl> provideSharedPreferencesImpProvider;

  public Provider<Logger> provideLoggerProvider;

  public Provider<AnalyticsManager> provideAnalyticsManagerProvider;

  public Provider<Scheduler> provideSchedulerProvider;

  public Provider<Retrofit> provideNotLoggedRetrofitProvider;

  public Provider<Retrofit> provideRetrofitProvider;

  public Provider<CompositeDisposable> provideCompositeDisposableProvider;

  public Provider<IConfig> provideRemoteConfigProvider;

  public final class HomeActivitySubcomponentImpl implements ActivityBuilder_BindHomeActivity$app_prodRelease.HomeActivitySubcomponent {
    public Provider<HomeContract.Router> provideHomeRouter$app_prodReleaseProvider;

    public Provider<UpdateAppRepository> updateAppRepositoryProvider;

    public Provider<SetTimeStampUpdateAppUseCase> setTimeStampUpdateAppUseCaseProvider;

    public Provider<GetTimeStampUpdateAppUseCase> getTimeStampUpdateAppUseCaseProvider;

    public Provider<ElrelioAccountRepository> elrelioAccountRepositoryProvider;

    public Provider<GetAccountUseCase> getAccountUseCaseProvider;

    public Provider<NotificationRepository> notificationRepositoryProvider;

    public Provider<GetNotificationsCountsUseCase> getNotificationsCountsUseCaseProvider;

    public Provider<HomeContract.Presenter> provideHomePresenter$app_prodReleaseProvider;

    public Provider<HomeFragmentsModule_BindHomeDialogFragment$app_prodRelease.HomeDialogFragmentSubcomponent.Factory> homeDialogFragmentSubcomponentFactoryProvider;

    /**
     * Construction runs initialize once, so all providers are fixed for the life of this
     * subcomponent.
     */
    private HomeActivitySubcomponentImpl(HomeActivityModule homeActivityModuleParam,
        HomeActivity homeActivityParam) {

      initialize(homeActivityModuleParam, homeActivityParam);

    }

    /**
     * Builds a fresh fragment injector on each call, with an empty string-keyed map. HomeActivity
     * therefore receives an injector created when it is injected, not one shared across
     * activities.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    private void initialize(final HomeActivityModule homeActivityModuleParam, final HomeActivity homeActivityParam) {
      // Returns a new factory on every get. The factory holds no state, and each subcomponent it
      // creates reads this activity subcomponent's cached presenter.
      this.homeDialogFragmentSubcomponentFactoryProvider = new Provider<HomeFragmentsModule_BindHomeDialogFragment$app_prodRelease.HomeDialogFragmentSubcomponent.Factory>() {
        @Override
        public HomeFragmentsModule_BindHomeDialogFragment$app_prodRelease.HomeDialogFragmentSubcomponent.Factory get() {
          return new HomeDialogFragmentSubcomponentFactory();
        }
      };
      // Each provider below must be assigned before any later line passes it as an argument. The
      // factories keep the reference they are given, so moving a line down would hand null to the
      // ones above it. DoubleCheck caches the first result, so the router, the presenter and each
      // wrapped use case exist once per HomeActivity subcomponent. Repositories without the
      // wrapper are built anew on every get.
      this.provideHomeRouter$app_prodReleaseProvider = DoubleCheck.provider(HomeActivityModule_ProvideHomeRouter$app_prodReleaseFactory.create(homeActivityModuleParam));
      this.updateAppRepositoryProvider = UpdateAppRepository_Factory.create(provideSharedPreferencesImpProvider);
      this.setTimeStampUpdateAppUseCaseProvider = SetTimeStampUpdateAppUseCase_Factory.create(provideSchedulerProvider, updateAppRepositoryProvider);
      this.getTimeStampUpdateAppUseCaseProvider = GetTimeStampUpdateAppUseCase_Factory.create(provideSchedulerProvider, updateAppRepositoryProvider);
      this.elrelioAccountRepositoryProvider = ElrelioAccountRepository_Factory.create(provideAccountTypeProvider, provideSharedPreferencesImpProvider, provideAccountManagerProvider, provideLoggerProvider);
      // Cached for this subcomponent. The repository fed to it is still created on demand.
      this.getAccountUseCaseProvider = DoubleCheck.provider(GetAccountUseCase_Factory.create(provideSchedulerProvider, elrelioAccountRepositoryProvider));
      this.notificationRepositoryProvider = NotificationRepository_Factory.create(provideRetrofitProvider);
      this.getNotificationsCountsUseCaseProvider = DoubleCheck.provider(GetNotificationsCountsUseCase_Factory.create(provideSchedulerProvider, notificationRepositoryProvider));
      // Built last because it needs every provider above. Since it is wrapped in DoubleCheck,
      // HomeActivity and HomeDialogFragment receive the same presenter instance.
      this.provideHomePresenter$app_prodReleaseProvider = DoubleCheck.provider(HomeActivityModule_ProvideHomePresenter$app_prodReleaseFactory.create(homeActivityModuleParam, provideRemoteConfigProvider, provideHomeRouter$app_prodReleaseProvider, setTimeStampUpdateAppUseCaseProvider, getTimeStampUpdateAppUseCaseProvider, getAccountUseCaseProvider, getNotificationsCountsUseCaseProvider, provideAnalyticsManagerProvider, provideLoggerProvider));
    }

    @Override
    public void inject(HomeActivity activity) {
      injectHomeActivity(activity);
    }

    private HomeActivity injectHomeActivity(HomeActivity instance) {
      // The fragment injector is set before the presenter. Fetching the presenter here is what
      // first builds it and its scoped use cases.
      HomeActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      HomeActivity_MembersInjector.injectMPresenter(instance, provideHomePresenter$app_prodReleaseProvider.get());
      return instance;
    }

    /**
     * Stateless. Each create call returns a new dialog subcomponent.
     */
    public final class HomeDialogFragmentSubcomponentFactory implements HomeFragmentsModule_BindHomeDialogFragment$app_prodRelease.HomeDialogFragmentSubcomponent.Factory {
      private HomeDialogFragmentSubcomponentFactory() {
      }

      @Override
      public HomeFragmentsModule_BindHomeDialogFragment$app_prodRelease.HomeDialogFragmentSubcomponent create(HomeDialogFragment fragment) {
        // A null fragment throws NullPointerException before a subcomponent is made.
        Preconditions.checkNotNull(fragment);
        return new HomeDialogFragmentSubcomponentImpl(fragment);
      }
    }

    public final class HomeDialogFragmentSubcomponentImpl implements HomeFragmentsModule_BindHomeDialogFragment$app_prodRelease.HomeDialogFragmentSubcomponent {
      private HomeDialogFragmentSubcomponentImpl(HomeDialogFragment homeDialogFragmentParam) {
      }

      @Override
      public void inject(HomeDialogFragment fragment) {
        injectHomeDialogFragment(fragment);
      }

      private HomeDialogFragment injectHomeDialogFragment(HomeDialogFragment instance) {
        // Reads the enclosing activity subcomponent's cached presenter, so this dialog shares the
        // activity's presenter rather than getting its own.
        HomeDialogFragment_MembersInjector.injectMPresenter(instance, provideHomePresenter$app_prodReleaseProvider.get());
        return instance;
      }
    }
  }

  /**
   * Stateless. Each create call returns a new HomeActivity subcomponent with a fresh module.
   */
  public final class HomeActivitySubcomponentFactory implements ActivityBuilder_BindHomeActivity$app_prodRelease.HomeActivitySubcomponent.Factory {
    private HomeActivitySubcomponentFactory() {
    }

    @Override
    public ActivityBuilder_BindHomeActivity$app_prodRelease.HomeActivitySubcomponent create(HomeActivity activity) {
      // A null activity throws NullPointerException here, before any provider is built.
      Preconditions.checkNotNull(activity);
      // A new HomeActivityModule per activity means each HomeActivity gets its own router,
      // presenter and scoped use cases. Nothing survives from a previous activity instance.
      return new HomeActivitySubcomponentImpl(new HomeActivityModule(), activity);
    }
  }

  public final class SplashActivitySubcomponentImpl implements ActivityBuilder_BindSplashActivity$app_prodRelease.SplashActivitySubcomponent {
    public Provider<SplashContract.Router> provideSplashRouter$app_prodReleaseProvider;

    public Provider<ElrelioAccountRepository> elrelioAccountRepositoryProvider;

    public Provider<GetAccountUseCase> getAccountUseCaseProvider;

    public Provider<AuthenticateRepository> authenticateRepositoryProvider;

    public Provider<AuthenticateUseCase> authenticateUseCaseProvider;

    public Provider<SetAccountLoginTokenUseCase> setAccountLoginTokenUseCaseProvider;

    public Provider<MigrationRepository> migrationRepositoryProvider;

    public Provider<GetFlagshipTokenUseCase> getFlagshipTokenUseCaseProvider;

    public Provider<ClearFlagshipTokenUseCase> clearFlagshipTokenUseCaseProvider;

    public Provider<LoginWithFlagshipUseCase> loginWithFlagshipUseCaseProvider;

    public Provider<CreateAccountUseCase> createAccountUseCaseProvider;

    public Provider<AnalyticsRepository> analyticsRepositoryProvider;

    public Provider<GetUserPropertiesUseCase> getUserPropertiesUseCaseProvider;

    public Provider<GetAdvertisingIdUseCase> getAdvertisingIdUseCaseProvider;

    public Provider<OnboardingRepository> onboardingRepositoryProvider;

    public Provider<CheckHasOnboardingBeenDisplayedUseCase> checkHasOnboardingBeenDisplayedUseCaseProvider;

    public Provider<ReportThirdLaunchToAppsFlyerUseCase> reportThirdLaunchToAppsFlyerUseCaseProvider;

    public Provider<NotationRepository> notationRepositoryProvider;

    public Provider<ManageNotationPopupUseCase> manageNotationPopupUseCaseProvider;

    public Provider<SplashContract.Presenter> provideSplashPresenter$app_prodReleaseProvider;

    /**
     * Construction runs initialize once. The providers it assigns are not replaced afterwards.
     */
    private SplashActivitySubcomponentImpl(SplashActivityModule splashActivityModuleParam,
        SplashActivity splashActivityParam) {

      initialize(splashActivityModuleParam, splashActivityParam);

    }

    private void initialize(final SplashActivityModule splashActivityModuleParam,
        final SplashActivity splashActivityParam) {
      this.provideSplashRouter$app_prodReleaseProvider = DoubleCheck.provider(SplashActivityModule_ProvideSplashRouter$app_prodReleaseFactory.create(splashActivityModuleParam));
      // This repository is unscoped, so every use case that asks for it gets a separate
      // ElrelioAccountRepository instance. The Home subcomponent builds its own chain too, so
      // nothing here is shared with it.
      this.elrelioAccountRepositoryProvider = ElrelioAccountRepository_Factory.create(provideAccountTypeProvider, provideSharedPreferencesImpProvider, provideAccountManagerProvider, provideLoggerProvider);
      this.getAccountUseCaseProvider = DoubleCheck.provider(GetAccountUseCase_Factory.create(provideSchedulerProvider, elrelioAccountRepositoryProvider));
      // Takes both Retrofit providers. provideNotLoggedRetrofitProvider is the one that does not
      // come from provideRetrofitProvider.
      this.authenticateRepositoryProvider = AuthenticateRepository_Factory.create(provideNotLoggedRetrofitProvider, provideRetrofitProvider);
      this.authenticateUseCaseProvider = DoubleCheck.provider(AuthenticateUseCase_Factory.create(provideSchedulerProvider, elrelioAccountRepositoryProvider, authenticateRepositoryProvider, provideLoggerProvider));
      this.setAccountLoginTokenUseCaseProvider = DoubleCheck.provider(SetAccountLoginTokenUseCase_Factory.create(provideSchedulerProvider, elrelioAccountRepositoryProvider));
      this.migrationRepositoryProvider = MigrationRepository_Factory.create(provideSharedPreferencesImpProvider);
      this.getFlagshipTokenUseCaseProvider = DoubleCheck.provider(GetFlagshipTokenUseCase_Factory.create(provideSchedulerProvider, migrationRepositoryProvider));
      // Not wrapped in DoubleCheck, so each get yields a new ClearFlagshipTokenUseCase. The
      // migration repository it uses is also unscoped.
      this.clearFlagshipTokenUseCaseProvider = ClearFlagshipTokenUseCase_Factory.create(provideSchedulerProvider, migrationRepositoryProvider);
      this.loginWithFlagshipUseCaseProvider = DoubleCheck.provider(LoginWithFlagshipUseCase_Factory.create(provideSchedulerProvider, authenticateRepositoryProvider));
      this.createAccountUseCaseProvider = DoubleCheck.provider(CreateAccountUseCase_Factory.create(provideSchedulerProvider, elrelioAccountRepositoryProvider));
      this.analyticsRepositoryProvider = AnalyticsRepository_Factory.create(provideRetrofitProvider, provideContextProvider);
      this.getUserPropertiesUseCaseProvider = DoubleCheck.provider(GetUserPropertiesUseCase_Factory.create(provideSchedulerProvider, analyticsRepositoryProvider));
      // Unscoped, unlike getUserPropertiesUseCaseProvider, which uses the same analytics
      // repository factory.
      this.getAdvertisingIdUseCaseProvider = GetAdvertisingIdUseCase_Factory.create(provideSchedulerProvider, analyticsRepositoryProvider);
      this.onboardingRepositoryProvider = OnboardingRepository_Factory.create(provideSharedPreferencesImpProvider);
      this.checkHasOnboardingBeenDisplayedUseCaseProvider = DoubleCheck.provider(CheckHasOnboardingBeenDisplayedUseCase_Factory.create(provideSchedulerProvider, onboardingRepositoryProvider));
      // Reads the shared preferences and context providers directly, with no repository in
      // between.
      this.reportThirdLaunchToAppsFlyerUseCaseProvider = DoubleCheck.provider(ReportThirdLaunchToAppsFlyerUseCase_Factory.create(provideSchedulerProvider, provideSharedPreferencesImpProvider, provideContextProvider));
      this.notationRepositoryProvider = NotationRepository_Factory.create(provideSharedPreferencesImpProvider);
      this.manageNotationPopupUseCaseProvider = DoubleCheck.provider(ManageNotationPopupUseCase_Factory.create(provideSchedulerProvider, notationRepositoryProvider));
      // Assigned last, after all eighteen providers it takes exist. Wrapped in DoubleCheck, so
      // repeated get calls on this subcomponent return one presenter.
      this.provideSplashPresenter$app_prodReleaseProvider = DoubleCheck.provider(SplashActivityModule_ProvideSplashPresenter$app_prodReleaseFactory.create(splashActivityModuleParam, provideSplashRouter$app_prodReleaseProvider, getAccountUseCaseProvider, authenticateUseCaseProvider, setAccountLoginTokenUseCaseProvider, getFlagshipTokenUseCaseProvider, clearFlagshipTokenUseCaseProvider, loginWithFlagshipUseCaseProvider, createAccountUseCaseProvider, getUserPropertiesUseCaseProvider, getAdvertisingIdUseCaseProvider, checkHasOnboardingBeenDisplayedUseCaseProvider, reportThirdLaunchToAppsFlyerUseCaseProvider, manageNotationPopupUseCaseProvider, provideAnalyticsManagerProvider, provideRemoteConfigProvider, provideCompositeDisposableProvider, provideLoggerProvider));
    }

    @Override
    public void inject(SplashActivity activity) {
      injectSplashActivity(activity);
    }

    private SplashActivity injectSplashActivity(SplashActivity instance) {
      // The first get here builds the splash presenter and its whole graph. A second injection
      // into the same subcomponent reuses that presenter.
      SplashActivity_MembersInjector.injectMPresenter(instance, provideSplashPresenter$app_prodReleaseProvider.get());
      return instance;
    }
  }
}
