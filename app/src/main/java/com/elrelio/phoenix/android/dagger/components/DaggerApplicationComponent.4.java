package com.elrelio.phoenix.android.dagger.components;

import android.accounts.AccountManager;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.location.Geocoder;
import android.provider.SearchRecentSuggestions;
import com.elrelio.phoenix.android.ElrelioApplication;
import com.elrelio.phoenix.android.ElrelioApplication_MembersInjector;
import com.elrelio.phoenix.android.dagger.modules.AndroidModule;
import com.elrelio.phoenix.android.dagger.modules.ApplicationModule;
import com.elrelio.phoenix.android.dagger.modules.ApplicationModule_ProvideCompositeDisposableFactory;
import com.elrelio.phoenix.android.dagger.modules.ApplicationModule_ProvideRemoteConfigFactory;
import com.elrelio.phoenix.android.dagger.modules.ApplicationModule_ProvideSharedPreferencesFactory;
import com.elrelio.phoenix.android.dagger.modules.FragmentBuilder_BindHelpDialogFragment$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.FragmentBuilder_BindNotationDialogFragment$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.FragmentBuilder_BindRateDialogFragment$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.InternetModule;
import com.elrelio.phoenix.android.dagger.modules.ServiceBuilder_BindNewsfeedService$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.TrackerModule;
import com.elrelio.phoenix.android.domain.content.SharedPreferencesImpl;
import com.elrelio.phoenix.android.domain.repository.NewsfeedRepository;
import com.elrelio.phoenix.android.domain.repository.NewsfeedRepository_Factory;
import com.elrelio.phoenix.android.domain.repository.NotationRepository;
import com.elrelio.phoenix.android.domain.repository.NotationRepository_Factory;
import com.elrelio.phoenix.android.domain.usecase.newsfeed.GetNewsCounterUseCase;
import com.elrelio.phoenix.android.domain.usecase.newsfeed.GetNewsCounterUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.notation.DontShowNotationPopupUseCase;
import com.elrelio.phoenix.android.domain.usecase.notation.DontShowNotationPopupUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.notation.SaveNotationPopupDisplayedUseCase;
import com.elrelio.phoenix.android.domain.usecase.notation.SaveNotationPopupDisplayedUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.notation.ShowNotationPopupLaterUseCase;
import com.elrelio.phoenix.android.domain.usecase.notation.ShowNotationPopupLaterUseCase_Factory;
import com.elrelio.phoenix.android.modules.core.BaseActivity;
import com.elrelio.phoenix.android.modules.newsfeed.refreshService.NewsfeedService;
import com.elrelio.phoenix.android.modules.newsfeed.refreshService.NewsfeedServiceContract;
import com.elrelio.phoenix.android.modules.newsfeed.refreshService.NewsfeedServiceModule;
import com.elrelio.phoenix.android.modules.newsfeed.refreshService.NewsfeedServiceModule_ProvideNewsfeedServicePresenterFactory;
import com.elrelio.phoenix.android.modules.newsfeed.refreshService.NewsfeedService_MembersInjector;
import com.elrelio.phoenix.android.modules.notation.HelpDialogFragment;
import com.elrelio.phoenix.android.modules.notation.HelpDialogFragment_MembersInjector;
import com.elrelio.phoenix.android.modules.notation.HelpFragmentModule;
import com.elrelio.phoenix.android.modules.notation.HelpFragmentModule_ProvideNotationPresenterFactory;
import com.elrelio.phoenix.android.modules.notation.HelpFragmentModule_ProvideNotationRouterFactory;
import com.elrelio.phoenix.android.modules.notation.NotationContract;
import com.elrelio.phoenix.android.modules.notation.NotationDialogFragment;
import com.elrelio.phoenix.android.modules.notation.NotationDialogFragment_MembersInjector;
import com.elrelio.phoenix.android.modules.notation.NotationFragmentModule;
import com.elrelio.phoenix.android.modules.notation.NotationFragmentModule_ProvideNotationPresenterFactory;
import com.elrelio.phoenix.android.modules.notation.NotationFragmentModule_ProvideNotationRouterFactory;
import com.elrelio.phoenix.android.modules.notation.RateDialogFragment;
import com.elrelio.phoenix.android.modules.notation.RateDialogFragment_MembersInjector;
import com.elrelio.phoenix.android.modules.notation.RateFragmentModule;
import com.elrelio.phoenix.android.modules.notation.RateFragmentModule_ProvideNotationPresenterFactory;
import com.elrelio.phoenix.android.modules.notation.RateFragmentModule_ProvideNotationRouterFactory;
import com.elrelio.phoenix.android.utils.HostSelectionInterceptor;
import com.elrelio.phoenix.android.utils.Logger;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager;
import com.elrelio.phoenix.android.utils.remoteConfig.IConfig;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.support.DaggerApplication;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Generated Dagger component for the application, with the service-level and
 * fragment-level subcomponents and their factories.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  public Provider<Context> provideContextProvider;

  public Provider<SharedPreferencesImpl> provideSharedPreferencesImpProvider;

  public Provider<Scheduler> provideSchedulerProvider;

  public Provider<IConfig> provideRemoteConfigProvider;

  public Provider<Retrofit> provideRetrofitProvider;

  public Provider<Retrofit> provideNotLoggedRetrofitProvider;

  public Provider<String> provideAccountTypeProvider;

  public Provider<AccountManager> provideAccountManagerProvider;

  public Provider<ServiceBuilder_BindNewsfeedService$app_prodRelease.NewsfeedServiceSubcomponent.Factory>
      newsfeedServiceSubcomponentFactoryProvider;

  public Provider<HostSelectionInterceptor> provideHostSeletionInterceptorProvider;

  public Provider<AnalyticsManager> provideAnalyticsManagerProvider;

  public Provider<CompositeDisposable> provideCompositeDisposableProvider;

  public Provider<Logger> provideLoggerProvider;

  public Provider<SearchRecentSuggestions> provideSearchSuggestionsProvider;

  public Provider<Geocoder> provideGeocoderProvider;

  public final ApplicationModule applicationModule;

  /**
   * Second step of wiring the component-wide providers. Each factory here keeps the provider
   * object it is given at create time, so provideLoggerProvider must already be assigned before
   * this runs. A field that is still null at this point stays null inside the remote config
   * factory.
   */
  private void initialize2(
      final AndroidModule androidModule,
      ApplicationModule applicationModuleParam,
      InternetModule internetModuleParam,
      TrackerModule trackerModuleParam,
      final Application applicationParam) {
    // Returns a new factory on every get(). The factory is an inner class, so the subcomponents it
    // builds read their shared providers from this component instance.
    this.newsfeedServiceSubcomponentFactoryProvider =
        new Provider<ServiceBuilder_BindNewsfeedService$app_prodRelease
            .NewsfeedServiceSubcomponent.Factory>() {
          @Override
          public ServiceBuilder_BindNewsfeedService$app_prodRelease
                  .NewsfeedServiceSubcomponent.Factory
              get() {
            return new NewsfeedServiceSubcomponentFactory();
          }
        };
    // This provider is not wrapped in DoubleCheck, so every get() calls the module again and
    // nothing is cached here.
    this.provideRemoteConfigProvider =
        ApplicationModule_ProvideRemoteConfigFactory.create(
            applicationModuleParam, provideLoggerProvider);
    // DoubleCheck keeps the first get() result. One CompositeDisposable is shared by every
    // consumer for the life of this component, and its creation is thread-safe.
    this.provideCompositeDisposableProvider =
        DoubleCheck.provider(ApplicationModule_ProvideCompositeDisposableFactory.create(applicationModuleParam));
  }

  @Override
  public Scheduler scheduler() {
    return provideSchedulerProvider.get();
  }

  @Override
  public Context context() {
    return provideContextProvider.get();
  }

  @Override
  public HostSelectionInterceptor hostSelectionInterceptor() {
    return provideHostSeletionInterceptorProvider.get();
  }

  @Override
  public AnalyticsManager analyticsManager() {
    return provideAnalyticsManagerProvider.get();
  }

  /**
   * Calls the module directly rather than provideRemoteConfigProvider. Each call gets a fresh
   * module result, with the logger fetched at call time.
   */
  @Override
  public IConfig remoteConfig() {
    return ApplicationModule_ProvideRemoteConfigFactory.provideRemoteConfig(
        applicationModule, provideLoggerProvider.get());
  }

  @Override
  public Retrofit retrofit() {
    return provideRetrofitProvider.get();
  }

  @Override
  public Retrofit notLoggedRetrofit() {
    return provideNotLoggedRetrofitProvider.get();
  }

  /**
   * Each call passes the current context to the module. No SharedPreferences instance is held by
   * this component.
   */
  @Override
  public SharedPreferences sharedPreferences() {
    return ApplicationModule_ProvideSharedPreferencesFactory.provideSharedPreferences(
        applicationModule, provideContextProvider.get());
  }

  @Override
  public String accountType() {
    return provideAccountTypeProvider.get();
  }

  @Override
  public AccountManager accountManager() {
    return provideAccountManagerProvider.get();
  }

  @Override
  public Logger logger() {
    return provideLoggerProvider.get();
  }

  @Override
  public SearchRecentSuggestions searchRecentSuggestions() {
    return provideSearchSuggestionsProvider.get();
  }

  @Override
  public Geocoder geocoder() {
    return provideGeocoderProvider.get();
  }

  /**
   * Empty body, so calling this leaves the Application unchanged.
   */
  @Override
  public void inject(Application application) {}

  /**
   * Empty body, so calling this leaves the module unchanged.
   */
  @Override
  public void inject(InternetModule internetModule) {}

  /**
   * Empty body, so calling this leaves the activity unchanged.
   */
  @Override
  public void inject(BaseActivity baseActivity) {}

  /**
   * Sets only the android injector declared on DaggerApplication.
   */
  private DaggerApplication injectDaggerApplication(DaggerApplication instance) {
    DaggerApplication_MembersInjector.injectAndroidInjector(
        instance, getDispatchingAndroidInjectorOfObject());
    return instance;
  }

  @Override
  public void inject(DaggerApplication daggerApplication) {
    injectDaggerApplication(daggerApplication);
  }

  /**
   * A ElrelioApplication gets the DaggerApplication injector plus the activity and fragment
   * dispatchers. Java picks the inject overload by static type, so a ElrelioApplication passed as
   * DaggerApplication receives only the first of the three.
   */
  private ElrelioApplication injectElrelioApplication(ElrelioApplication instance) {
    DaggerApplication_MembersInjector.injectAndroidInjector(
        instance, getDispatchingAndroidInjectorOfObject());
    ElrelioApplication_MembersInjector.injectMActivityDispatchingAndroidInjector(
        instance, getDispatchingAndroidInjectorOfActivity());
    ElrelioApplication_MembersInjector.injectMFragmentDispatchingAndroidInjector(
        instance, getDispatchingAndroidInjectorOfFragment());
    return instance;
  }

  @Override
  public void inject(ElrelioApplication elrelioApplication) {
    injectElrelioApplication(elrelioApplication);
  }

  /**
   * Builds one NewsfeedService subcomponent per call. Its constructor is private, and the shown
   * code creates it only from newsfeedServiceSubcomponentFactoryProvider.
   */
  public final class NewsfeedServiceSubcomponentFactory
      implements ServiceBuilder_BindNewsfeedService$app_prodRelease.NewsfeedServiceSubcomponent
          .Factory {
    private NewsfeedServiceSubcomponentFactory() {}

    @Override
    public ServiceBuilder_BindNewsfeedService$app_prodRelease.NewsfeedServiceSubcomponent create(
        NewsfeedService service) {
      // A null service throws NullPointerException before any module or subcomponent is created.
      Preconditions.checkNotNull(service);
      // Each call builds a new module and subcomponent, so each service gets its own memoized
      // presenter and use case.
      return new NewsfeedServiceSubcomponentImpl(new NewsfeedServiceModule(), service);
    }
  }

  /**
   * Graph for one NewsfeedService. Its DoubleCheck bindings live as long as this object. Retrofit,
   * preferences, context, scheduler, remote config and logger come from the enclosing component.
   */
  public final class NewsfeedServiceSubcomponentImpl
      implements ServiceBuilder_BindNewsfeedService$app_prodRelease.NewsfeedServiceSubcomponent {
    public Provider<NewsfeedRepository> newsfeedRepositoryProvider;

    public Provider<GetNewsCounterUseCase> getNewsCounterUseCaseProvider;

    public Provider<NewsfeedServiceContract.Presenter> provideNewsfeedServicePresenterProvider;

    private NewsfeedServiceSubcomponentImpl(
        NewsfeedServiceModule newsfeedServiceModuleParam, NewsfeedService newsfeedServiceParam) {

      initialize(newsfeedServiceModuleParam, newsfeedServiceParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(
        final NewsfeedServiceModule newsfeedServiceModuleParam,
        final NewsfeedService newsfeedServiceParam) {

      // Order matters: each factory keeps the provider object passed at create time, so a provider
      // must be assigned before it is handed on, or null is captured. The repository is not
      // memoized, so each get() builds a new one.
      this.newsfeedRepositoryProvider =
          NewsfeedRepository_Factory.create(
              DaggerApplicationComponent.this.provideRetrofitProvider,
              DaggerApplicationComponent.this.provideSharedPreferencesImpProvider,
              DaggerApplicationComponent.this.provideContextProvider);
      // The use case is memoized per subcomponent, so the repository provider above is read only
      // when the use case is first built.
      this.getNewsCounterUseCaseProvider =
          DoubleCheck.provider(GetNewsCounterUseCase_Factory.create(DaggerApplicationComponent.this.provideSchedulerProvider, newsfeedRepositoryProvider));
      // Assigned last because it captures the use case provider. Injecting the same service twice
      // through this subcomponent yields the same presenter. Separate subcomponents yield separate
      // presenters.
      this.provideNewsfeedServicePresenterProvider =
          DoubleCheck.provider(
              NewsfeedServiceModule_ProvideNewsfeedServicePresenterFactory.create(
                  newsfeedServiceModuleParam,
                  getNewsCounterUseCaseProvider,
                  DaggerApplicationComponent.this.provideRemoteConfigProvider,
                  DaggerApplicationComponent.this.provideLoggerProvider));
    }

    private NewsfeedService injectNewsfeedService(NewsfeedService instance) {
      // Fetching the presenter here builds the whole chain on first injection.
      NewsfeedService_MembersInjector.injectMPresenter(
          instance, provideNewsfeedServicePresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(NewsfeedService newsfeedService) {
      injectNewsfeedService(newsfeedService);
    }
  }

  /**
   * Each create() yields a new module and subcomponent, so every fragment gets its own router and
   * presenter.
   */
  public final class NotationDialogFragmentSubcomponentFactory
      implements FragmentBuilder_BindNotationDialogFragment$app_prodRelease
          .NotationDialogFragmentSubcomponent.Factory {
    private NotationDialogFragmentSubcomponentFactory() {}

    @Override
    public FragmentBuilder_BindNotationDialogFragment$app_prodRelease.NotationDialogFragmentSubcomponent create(
        NotationDialogFragment fragment) {
      // A null fragment throws NullPointerException before anything is built.
      Preconditions.checkNotNull(fragment);
      return new NotationDialogFragmentSubcomponentImpl(new NotationFragmentModule(), fragment);
    }
  }

  public final class HelpDialogFragmentSubcomponentFactory
      implements FragmentBuilder_BindHelpDialogFragment$app_prodRelease
          .HelpDialogFragmentSubcomponent.Factory {
    private HelpDialogFragmentSubcomponentFactory() {}

    @Override
    public FragmentBuilder_BindHelpDialogFragment$app_prodRelease.HelpDialogFragmentSubcomponent create(
        HelpDialogFragment fragment) {
      // A null fragment throws NullPointerException before anything is built.
      Preconditions.checkNotNull(fragment);
      return new HelpDialogFragmentSubcomponentImpl(new HelpFragmentModule(), fragment);
    }
  }

  public final class RateDialogFragmentSubcomponentFactory
      implements FragmentBuilder_BindRateDialogFragment$app_prodRelease
          .RateDialogFragmentSubcomponent.Factory {
    private RateDialogFragmentSubcomponentFactory() {}

    @Override
    public FragmentBuilder_BindRateDialogFragment$app_prodRelease.RateDialogFragmentSubcomponent create(
        RateDialogFragment fragment) {
      // A null fragment throws NullPointerException before anything is built.
      Preconditions.checkNotNull(fragment);
      return new RateDialogFragmentSubcomponentImpl(new RateFragmentModule(), fragment);
    }
  }

  /**
   * Graph for one NotationDialogFragment. The Help and Rate subcomponents are wired the same way,
   * but with their own module type, so router and presenter behaviour follows the module.
   */
  public final class NotationDialogFragmentSubcomponentImpl
      implements FragmentBuilder_BindNotationDialogFragment$app_prodRelease
          .NotationDialogFragmentSubcomponent {
    public Provider<NotationRepository> notationRepositoryProvider;

    public Provider<SaveNotationPopupDisplayedUseCase> saveNotationPopupDisplayedUseCaseProvider;

    public Provider<DontShowNotationPopupUseCase> dontShowNotationPopupUseCaseProvider;

    public Provider<ShowNotationPopupLaterUseCase> showNotationPopupLaterUseCaseProvider;

    public Provider<NotationContract.Router> provideNotationRouterProvider;

    public Provider<NotationContract.Presenter> provideNotationPresenterProvider;

    private NotationDialogFragmentSubcomponentImpl(
        NotationFragmentModule notationFragmentModuleParam,
        NotationDialogFragment notationDialogFragmentParam) {

      initialize(notationFragmentModuleParam, notationDialogFragmentParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(
        final NotationFragmentModule notationFragmentModuleParam,
        final NotationDialogFragment notationDialogFragmentParam) {

      // The repository is not memoized, so each of the three use cases below receives its own
      // NotationRepository. All of them are built over the enclosing component's shared
      // preferences provider.
      this.notationRepositoryProvider =
          NotationRepository_Factory.create(DaggerApplicationComponent.this.provideSharedPreferencesImpProvider);
      // The use cases are memoized per subcomponent. They must be assigned before the presenter,
      // which captures these provider fields at create time.
      this.saveNotationPopupDisplayedUseCaseProvider = DoubleCheck.provider(SaveNotationPopupDisplayedUseCase_Factory.create(DaggerApplicationComponent.this.provideSchedulerProvider, notationRepositoryProvider));
      this.dontShowNotationPopupUseCaseProvider = DoubleCheck.provider(DontShowNotationPopupUseCase_Factory.create(DaggerApplicationComponent.this.provideSchedulerProvider, notationRepositoryProvider));
      this.showNotationPopupLaterUseCaseProvider = DoubleCheck.provider(ShowNotationPopupLaterUseCase_Factory.create(DaggerApplicationComponent.this.provideSchedulerProvider, notationRepositoryProvider));
      // The router is memoized, so the presenter and any later consumer in this subcomponent share
      // one router.
      this.provideNotationRouterProvider =
          DoubleCheck.provider(
              NotationFragmentModule_ProvideNotationRouterFactory.create(
                  notationFragmentModuleParam));
      // Must come after the use cases and the router. Passing a field before it is assigned would
      // hand null to the presenter factory.
      this.provideNotationPresenterProvider =
          DoubleCheck.provider(
              NotationFragmentModule_ProvideNotationPresenterFactory.create(
                  notationFragmentModuleParam,
                  saveNotationPopupDisplayedUseCaseProvider,
                  dontShowNotationPopupUseCaseProvider,
                  showNotationPopupLaterUseCaseProvider,
                  provideNotationRouterProvider,
                  DaggerApplicationComponent.this.provideAnalyticsManagerProvider));
    }

    private NotationDialogFragment injectNotationDialogFragment(NotationDialogFragment instance) {
      // The presenter is the only member injected, so the router reaches the fragment only through
      // the presenter.
      NotationDialogFragment_MembersInjector.injectMPresenter(
          instance, provideNotationPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(NotationDialogFragment notationDialogFragment) {
      injectNotationDialogFragment(notationDialogFragment);
    }
  }

  /**
   * Graph for one HelpDialogFragment. It has the same order and memoization rules as the notation
   * subcomponent, with router and presenter taken from HelpFragmentModule.
   */
  public final class HelpDialogFragmentSubcomponentImpl
      implements FragmentBuilder_BindHelpDialogFragment$app_prodRelease
          .HelpDialogFragmentSubcomponent {
    public Provider<NotationRepository> notationRepositoryProvider;

    public Provider<SaveNotationPopupDisplayedUseCase> saveNotationPopupDisplayedUseCaseProvider;

    public Provider<DontShowNotationPopupUseCase> dontShowNotationPopupUseCaseProvider;

    public Provider<ShowNotationPopupLaterUseCase> showNotationPopupLaterUseCaseProvider;

    public Provider<NotationContract.Router> provideNotationRouterProvider;

    public Provider<NotationContract.Presenter> provideNotationPresenterProvider;

    private HelpDialogFragmentSubcomponentImpl(
        HelpFragmentModule helpFragmentModuleParam, HelpDialogFragment helpDialogFragmentParam) {

      initialize(helpFragmentModuleParam, helpDialogFragmentParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(
        final HelpFragmentModule helpFragmentModuleParam,
        final HelpDialogFragment helpDialogFragmentParam) {

      // Each use case gets its own repository because this provider is not memoized.
      this.notationRepositoryProvider =
          NotationRepository_Factory.create(DaggerApplicationComponent.this.provideSharedPreferencesImpProvider);
      this.saveNotationPopupDisplayedUseCaseProvider = DoubleCheck.provider(SaveNotationPopupDisplayedUseCase_Factory.create(DaggerApplicationComponent.this.provideSchedulerProvider, notationRepositoryProvider));
      this.dontShowNotationPopupUseCaseProvider = DoubleCheck.provider(DontShowNotationPopupUseCase_Factory.create(DaggerApplicationComponent.this.provideSchedulerProvider, notationRepositoryProvider));
      this.showNotationPopupLaterUseCaseProvider = DoubleCheck.provider(ShowNotationPopupLaterUseCase_Factory.create(DaggerApplicationComponent.this.provideSchedulerProvider, notationRepositoryProvider));
      this.provideNotationRouterProvider =
          DoubleCheck.provider(
              HelpFragmentModule_ProvideNotationRouterFactory.create(
                  helpFragmentModuleParam));
      // Assigned last because it captures every provider above.
      this.provideNotationPresenterProvider =
          DoubleCheck.provider(HelpFragmentModule_ProvideNotationPresenterFactory.create(helpFragmentModuleParam, saveNotationPopupDisplayedUseCaseProvider, dontShowNotationPopupUseCaseProvider, showNotationPopupLaterUseCaseProvider, provideNotationRouterProvider, DaggerApplicationComponent.this.provideAnalyticsManagerProvider));
    }

    private HelpDialogFragment injectHelpDialogFragment(HelpDialogFragment instance) {
      HelpDialogFragment_MembersInjector.injectMPresenter(
          instance, provideNotationPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(HelpDialogFragment helpDialogFragment) {
      injectHelpDialogFragment(helpDialogFragment);
    }
  }

  /**
   * Graph for one RateDialogFragment. It has the same order and memoization rules as the notation
   * subcomponent, with router and presenter taken from RateFragmentModule.
   */
  public final class RateDialogFragmentSubcomponentImpl
      implements FragmentBuilder_BindRateDialogFragment$app_prodRelease
          .RateDialogFragmentSubcomponent {
    public Provider<NotationRepository> notationRepositoryProvider;

    public Provider<SaveNotationPopupDisplayedUseCase> saveNotationPopupDisplayedUseCaseProvider;

    public Provider<DontShowNotationPopupUseCase> dontShowNotationPopupUseCaseProvider;

    public Provider<ShowNotationPopupLaterUseCase> showNotationPopupLaterUseCaseProvider;

    public Provider<NotationContract.Router> provideNotationRouterProvider;

    public Provider<NotationContract.Presenter> provideNotationPresenterProvider;

    private RateDialogFragmentSubcomponentImpl(
        RateFragmentModule rateFragmentModuleParam, RateDialogFragment rateDialogFragmentParam) {

      initialize(rateFragmentModuleParam, rateDialogFragmentParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(
        final RateFragmentModule rateFragmentModuleParam,
        final RateDialogFragment rateDialogFragmentParam) {

      // Each use case gets its own repository because this provider is not memoized.
      this.notationRepositoryProvider =
          NotationRepository_Factory.create(DaggerApplicationComponent.this.provideSharedPreferencesImpProvider);
      this.saveNotationPopupDisplayedUseCaseProvider = DoubleCheck.provider(SaveNotationPopupDisplayedUseCase_Factory.create(DaggerApplicationComponent.this.provideSchedulerProvider, notationRepositoryProvider));
      this.dontShowNotationPopupUseCaseProvider = DoubleCheck.provider(DontShowNotationPopupUseCase_Factory.create(DaggerApplicationComponent.this.provideSchedulerProvider, notationRepositoryProvider));
      this.showNotationPopupLaterUseCaseProvider = DoubleCheck.provider(ShowNotationPopupLaterUseCase_Factory.create(DaggerApplicationComponent.this.provideSchedulerProvider, notationRepositoryProvider));
      this.provideNotationRouterProvider =
          DoubleCheck.provider(
              RateFragmentModule_ProvideNotationRouterFactory.create(rateFragmentModuleParam));
      // Assigned last because it captures every provider above.
      this.provideNotationPresenterProvider =
          DoubleCheck.provider(
              RateFragmentModule_ProvideNotationPresenterFactory.create(
                  rateFragmentModuleParam,
                  saveNotationPopupDisplayedUseCaseProvider,
                  dontShowNotationPopupUseCaseProvider,
                  showNotationPopupLaterUseCaseProvider,
                  provideNotationRouterProvider,
                  DaggerApplicationComponent.this.provideAnalyticsManagerProvider));
    }

    private RateDialogFragment injectRateDialogFragment(RateDialogFragment instance) {
      RateDialogFragment_MembersInjector.injectMPresenter(
          instance, provideNotationPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(RateDialogFragment rateDialogFragment) {
      injectRateDialogFragment(rateDialogFragment);
    }
  }
}
