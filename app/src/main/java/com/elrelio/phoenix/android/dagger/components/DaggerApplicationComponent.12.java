package com.elrelio.phoenix.android.dagger.components;

import android.accounts.AccountManager;
import android.content.Context;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindApplyWithoutElrelioActivity$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindDisplayAppliedJobOfferListActivity$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindLanguagesListActivity$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindMainInformationActivity$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindProfilePictureActivity$app_prodRelease;
import com.elrelio.phoenix.android.domain.content.SharedPreferencesImpl;
import com.elrelio.phoenix.android.domain.repository.JobRepository;
import com.elrelio.phoenix.android.domain.repository.JobRepository_Factory;
import com.elrelio.phoenix.android.domain.repository.ProfileRepository;
import com.elrelio.phoenix.android.domain.repository.ProfileRepository_Factory;
import com.elrelio.phoenix.android.domain.repository.RepoRepository;
import com.elrelio.phoenix.android.domain.repository.RepoRepository_Factory;
import com.elrelio.phoenix.android.domain.repository.ElrelioAccountRepository;
import com.elrelio.phoenix.android.domain.repository.ElrelioAccountRepository_Factory;
import com.elrelio.phoenix.android.domain.usecase.account.CreateAccountUseCase;
import com.elrelio.phoenix.android.domain.usecase.account.CreateAccountUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.account.GetAccountUseCase;
import com.elrelio.phoenix.android.domain.usecase.account.GetAccountUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.files.GetCachedFileUseCase;
import com.elrelio.phoenix.android.domain.usecase.files.GetCachedFileUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.files.GetFileUriUseCase;
import com.elrelio.phoenix.android.domain.usecase.files.GetFileUriUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.job.BookmarkJobOfferUseCase;
import com.elrelio.phoenix.android.domain.usecase.job.BookmarkJobOfferUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.job.DeleteBookmarkJobOfferUseCase;
import com.elrelio.phoenix.android.domain.usecase.job.DeleteBookmarkJobOfferUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.job.GetJobOfferUseCase;
import com.elrelio.phoenix.android.domain.usecase.job.GetJobOfferUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.profile.GetUserLanguagesUseCase;
import com.elrelio.phoenix.android.domain.usecase.profileEdition.DeleteProfilePictureUseCase;
import com.elrelio.phoenix.android.domain.usecase.profileEdition.DeleteProfilePictureUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.profileEdition.GetAllTagLinesUseCase;
import com.elrelio.phoenix.android.domain.usecase.profileEdition.GetAllTagLinesUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.profileEdition.GetMyProfileUseCase;
import com.elrelio.phoenix.android.domain.usecase.profileEdition.GetMyProfileUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.profileEdition.SaveProfilePictureUseCase;
import com.elrelio.phoenix.android.domain.usecase.profileEdition.SaveProfilePictureUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.profileEdition.SetMyProfileUseCase;
import com.elrelio.phoenix.android.domain.usecase.profileEdition.SetMyProfileUseCase_Factory;
import com.elrelio.phoenix.android.modules.job.applyJobWithoutElrelio.ApplyWithoutElrelioActivity;
import com.elrelio.phoenix.android.modules.job.applyJobWithoutElrelio.ApplyWithoutElrelioActivityModule;
import com.elrelio.phoenix.android.modules.job.applyJobWithoutElrelio.ApplyWithoutElrelioActivityModule_ProvideApplyWithoutElrelioPresenter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.job.applyJobWithoutElrelio.ApplyWithoutElrelioActivityModule_ProvideApplyWithoutElrelioRouter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.job.applyJobWithoutElrelio.ApplyWithoutElrelioActivity_MembersInjector;
import com.elrelio.phoenix.android.modules.job.applyJobWithoutElrelio.ApplyWithoutElrelioContract;
import com.elrelio.phoenix.android.modules.job.displayAppliedJobOfferList.DisplayAppliedJobOfferListActivity;
import com.elrelio.phoenix.android.modules.job.displayAppliedJobOfferList.DisplayAppliedJobOfferListActivityModule;
import com.elrelio.phoenix.android.modules.languages.languageList.LanguagesListContract;
import com.elrelio.phoenix.android.modules.mainInformation.MainInformationActivity;
import com.elrelio.phoenix.android.modules.mainInformation.MainInformationActivityModule;
import com.elrelio.phoenix.android.modules.mainInformation.MainInformationActivityModule_ProvideMainInformationPresenter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.mainInformation.MainInformationActivityModule_ProvideMainInformationRouter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.mainInformation.MainInformationActivity_MembersInjector;
import com.elrelio.phoenix.android.modules.mainInformation.MainInformationContract;
import com.elrelio.phoenix.android.modules.profilePicture.ProfilePictureActivity;
import com.elrelio.phoenix.android.modules.profilePicture.ProfilePictureActivityModule;
import com.elrelio.phoenix.android.modules.profilePicture.ProfilePictureActivityModule_ProvideProfilePicturePresenter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.profilePicture.ProfilePictureActivityModule_ProvideProfilePictureRouter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.profilePicture.ProfilePictureActivity_MembersInjector;
import com.elrelio.phoenix.android.modules.profilePicture.ProfilePictureContract;
import com.elrelio.phoenix.android.utils.Logger;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Root component that owns the application-wide providers and builds one subcomponent per activity
 * type. Every subcomponent's initialize reads the public provider fields below, so they must all
 * be assigned before any subcomponent is created.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Subcomponents take this Provider reference when they are built. Reassigning the field later
   * does not affect subcomponents that already exist.
   */
  public Provider<String> provideAccountTypeProvider;

  public Provider<SharedPreferencesImpl> provideSharedPreferencesImpProvider;

  public Provider<Logger> provideLoggerProvider;

  public Provider<Retrofit> provideNotLoggedRetrofitProvider;

  public Provider<Retrofit> provideRetrofitProvider;

  public Provider<AccountManager> provideAccountManagerProvider;

  public Provider<Context> provideContextProvider;

  public Provider<AnalyticsManager> provideAnalyticsManagerProvider;

  /**
   * Inner classes refer to this field without qualification, so every use case in every activity
   * graph shares this one scheduler provider.
   */
  public Provider<Scheduler> provideSchedulerProvider;

  /**
   * Each create call returns a fresh subcomponent with its own module. Memoized providers are
   * therefore unique per activity instance, not per application.
   */
  public final class MainInformationActivitySubcomponentFactory
      implements ActivityBuilder_BindMainInformationActivity$app_prodRelease.MainInformationActivitySubcomponent.Factory {
    private MainInformationActivitySubcomponentFactory() {}

    @Override
    public ActivityBuilder_BindMainInformationActivity$app_prodRelease.MainInformationActivitySubcomponent create(
        MainInformationActivity activity) {
      // Throws NullPointerException on a null activity before any module or provider is built.
      Preconditions.checkNotNull(activity);
      return new MainInformationActivitySubcomponentImpl(
          new MainInformationActivityModule(), activity);
    }
  }

  /**
   * Object graph for a single MainInformationActivity.
   */
  public final class MainInformationActivitySubcomponentImpl
      implements ActivityBuilder_BindMainInformationActivity$app_prodRelease.MainInformationActivitySubcomponent {
    public Provider<ProfileRepository> profileRepositoryProvider;

    public Provider<GetMyProfileUseCase> getMyProfileUseCaseProvider;

    public Provider<RepoRepository> repoRepositoryProvider;

    public Provider<GetAllTagLinesUseCase> getAllTagLinesUseCaseProvider;

    public Provider<SetMyProfileUseCase> setMyProfileUseCaseProvider;

    public Provider<ElrelioAccountRepository> elrelioAccountRepositoryProvider;

    public Provider<GetAccountUseCase> getAccountUseCaseProvider;

    public Provider<CreateAccountUseCase> createAccountUseCaseProvider;

    public Provider<MainInformationContract.Presenter> provideMainInformationPresenter$app_prodReleaseProvider;

    public Provider<MainInformationContract.Router> provideMainInformationRouter$app_prodReleaseProvider;

    private MainInformationActivitySubcomponentImpl(MainInformationActivityModule mainInformationActivityModule,
        MainInformationActivity mainInformationActivityParam) {

      initialize(mainInformationActivityModule, mainInformationActivityParam);

    }

    /**
     * Order matters. Each factory stores the Provider objects passed to create. Assigning a field
     * after the factory that uses it would hand that factory a null provider.
     */
    private void initialize(final MainInformationActivityModule mainInformationActivityModule,
        final MainInformationActivity mainInformationActivityParam) {
      // The router is not memoized. It is only passed to the presenter factory, and the presenter
      // itself is memoized further down.
      this.provideMainInformationRouter$app_prodReleaseProvider = MainInformationActivityModule_ProvideMainInformationRouter$app_prodReleaseFactory.create(mainInformationActivityModule);
      // A plain factory, so every get() builds a new ProfileRepository. The profile use cases
      // below therefore do not share a repository instance.
      this.profileRepositoryProvider = ProfileRepository_Factory.create(provideRetrofitProvider);
      // DoubleCheck.provider creates the value on the first get() and returns that same instance
      // afterwards, with thread-safe initialisation. The getAllTagLines and setMyProfile use cases
      // are not wrapped, so they are built anew on each get().
      this.getMyProfileUseCaseProvider = DoubleCheck.provider(GetMyProfileUseCase_Factory.create(provideSchedulerProvider, profileRepositoryProvider));
      this.repoRepositoryProvider = RepoRepository_Factory.create(provideNotLoggedRetrofitProvider, provideRetrofitProvider);
      this.getAllTagLinesUseCaseProvider = GetAllTagLinesUseCase_Factory.create(provideSchedulerProvider, repoRepositoryProvider);
      this.setMyProfileUseCaseProvider = SetMyProfileUseCase_Factory.create(provideSchedulerProvider, profileRepositoryProvider);
      // Not memoized. getAccountUseCase and createAccountUseCase each get their own
      // ElrelioAccountRepository, although all repositories share the same account-type,
      // preferences, account-manager and logger providers.
      this.elrelioAccountRepositoryProvider = ElrelioAccountRepository_Factory.create(DaggerApplicationComponent.this.provideAccountTypeProvider, DaggerApplicationComponent.this.provideSharedPreferencesImpProvider, DaggerApplicationComponent.this.provideAccountManagerProvider, DaggerApplicationComponent.this.provideLoggerProvider);
      this.getAccountUseCaseProvider = DoubleCheck.provider(GetAccountUseCase_Factory.create(provideSchedulerProvider, elrelioAccountRepositoryProvider));
      this.createAccountUseCaseProvider = DoubleCheck.provider(CreateAccountUseCase_Factory.create(provideSchedulerProvider, elrelioAccountRepositoryProvider));
      // Memoized, so repeated inject calls on this subcomponent hand the activity the same
      // presenter. The order of the arguments must match the order of the factory's create
      // parameters.
      this.provideMainInformationPresenter$app_prodReleaseProvider = DoubleCheck.provider(MainInformationActivityModule_ProvideMainInformationPresenter$app_prodReleaseFactory.create(mainInformationActivityModule, provideMainInformationRouter$app_prodReleaseProvider, getMyProfileUseCaseProvider, getAllTagLinesUseCaseProvider, setMyProfileUseCaseProvider, getAccountUseCaseProvider, createAccountUseCaseProvider, DaggerApplicationComponent.this.provideAnalyticsManagerProvider, DaggerApplicationComponent.this.provideLoggerProvider));
    }

    /**
     * Only the presenter field is injected. The subcomponent's other providers are reached only
     * through the presenter's dependencies.
     */
    @Override
    public void inject(MainInformationActivity activity) {
      injectMainInformationActivity(activity);
    }

    /**
     * Returns the same instance so the call can be chained. inject discards the return value.
     */
    private MainInformationActivity injectMainInformationActivity(MainInformationActivity instance) {
      MainInformationActivity_MembersInjector.injectMPresenter(instance, provideMainInformationPresenter$app_prodReleaseProvider.get());
      return instance;
    }
  }

  /**
   * Declares providers for the languages list graph. They are assigned nowhere in this class.
   */
  public final class LanguagesListActivitySubcomponentImpl
      implements ActivityBuilder_BindLanguagesListActivity$app_prodRelease.LanguagesListActivitySubcomponent {
    public Provider<ProfileRepository> profileRepositoryProvider;

    public Provider<GetUserLanguagesUseCase> getUserLanguagesUseCaseProvider;

    public Provider<LanguagesListContract.Presenter> provideLanguageListPresenter$app_prodReleaseProvider;

    public Provider<LanguagesListContract.Router> provideLanguageListRouter$app_prodReleaseProvider;
  }

  /**
   * Builds a new ProfilePictureActivitySubcomponentImpl with a new module on every call, so a
   * presenter never carries over between activity instances.
   */
  public final class ProfilePictureActivitySubcomponentFactory
      implements ActivityBuilder_BindProfilePictureActivity$app_prodRelease.ProfilePictureActivitySubcomponent.Factory {
    private ProfilePictureActivitySubcomponentFactory() {}

    @Override
    public ActivityBuilder_BindProfilePictureActivity$app_prodRelease.ProfilePictureActivitySubcomponent create(
        ProfilePictureActivity activity) {
      // Rejects a null activity with NullPointerException before building the module.
      Preconditions.checkNotNull(activity);
      return new ProfilePictureActivitySubcomponentImpl(
          new ProfilePictureActivityModule(), activity);
    }
  }

  /**
   * Object graph for a single ProfilePictureActivity.
   */
  public final class ProfilePictureActivitySubcomponentImpl
      implements ActivityBuilder_BindProfilePictureActivity$app_prodRelease.ProfilePictureActivitySubcomponent {
    public Provider<ProfilePictureContract.Router> provideProfilePictureRouter$app_prodReleaseProvider;

    public Provider<ElrelioAccountRepository> elrelioAccountRepositoryProvider;

    public Provider<GetAccountUseCase> getAccountUseCaseProvider;

    public Provider<GetCachedFileUseCase> getCachedFileUseCaseProvider;

    public Provider<ProfileRepository> profileRepositoryProvider;

    public Provider<SaveProfilePictureUseCase> saveProfilePictureUseCaseProvider;

    public Provider<CreateAccountUseCase> createAccountUseCaseProvider;

    public Provider<DeleteProfilePictureUseCase> deleteProfilePictureUseCaseProvider;

    public Provider<GetFileUriUseCase> getFileUriUseCaseProvider;

    public Provider<ProfilePictureContract.Presenter> provideProfilePicturePresenter$app_prodReleaseProvider;

    private ProfilePictureActivitySubcomponentImpl(ProfilePictureActivityModule profilePictureActivityModule,
        ProfilePictureActivity profilePictureActivityParam) {

      initialize(profilePictureActivityModule, profilePictureActivityParam);

    }

    /**
     * Same ordering rule as the other graphs. elrelioAccountRepositoryProvider and
     * profileRepositoryProvider must be set before the use case factories that take them.
     */
    private void initialize(final ProfilePictureActivityModule profilePictureActivityModule,
        final ProfilePictureActivity profilePictureActivityParam) {
      this.provideProfilePictureRouter$app_prodReleaseProvider = ProfilePictureActivityModule_ProvideProfilePictureRouter$app_prodReleaseFactory.create(profilePictureActivityModule);
      // Unscoped, so the get-account and create-account use cases end up holding separate
      // repository instances.
      this.elrelioAccountRepositoryProvider = ElrelioAccountRepository_Factory.create(DaggerApplicationComponent.this.provideAccountTypeProvider, DaggerApplicationComponent.this.provideSharedPreferencesImpProvider, DaggerApplicationComponent.this.provideAccountManagerProvider, DaggerApplicationComponent.this.provideLoggerProvider);
      this.getAccountUseCaseProvider = DoubleCheck.provider(GetAccountUseCase_Factory.create(provideSchedulerProvider, elrelioAccountRepositoryProvider));
      // Reads the application context provider from the root component. The file use cases take
      // the context directly and do not go through a repository.
      this.getCachedFileUseCaseProvider = DoubleCheck.provider(GetCachedFileUseCase_Factory.create(provideSchedulerProvider, DaggerApplicationComponent.this.provideContextProvider, DaggerApplicationComponent.this.provideLoggerProvider));
      this.profileRepositoryProvider = ProfileRepository_Factory.create(provideRetrofitProvider);
      this.saveProfilePictureUseCaseProvider = DoubleCheck.provider(SaveProfilePictureUseCase_Factory.create(provideSchedulerProvider, profileRepositoryProvider));
      this.createAccountUseCaseProvider = DoubleCheck.provider(CreateAccountUseCase_Factory.create(provideSchedulerProvider, elrelioAccountRepositoryProvider));
      // Deleting a picture and resolving a file URI are not memoized. Each get() yields a new use
      // case, unlike saving, which keeps one instance per subcomponent.
      this.deleteProfilePictureUseCaseProvider = DeleteProfilePictureUseCase_Factory.create(provideSchedulerProvider, profileRepositoryProvider);
      this.getFileUriUseCaseProvider = GetFileUriUseCase_Factory.create(provideSchedulerProvider, DaggerApplicationComponent.this.provideContextProvider);
      // Memoized presenter, one per activity subcomponent.
      this.provideProfilePicturePresenter$app_prodReleaseProvider = DoubleCheck.provider(ProfilePictureActivityModule_ProvideProfilePicturePresenter$app_prodReleaseFactory.create(profilePictureActivityModule, provideProfilePictureRouter$app_prodReleaseProvider, getAccountUseCaseProvider, getCachedFileUseCaseProvider, saveProfilePictureUseCaseProvider, createAccountUseCaseProvider, deleteProfilePictureUseCaseProvider, getFileUriUseCaseProvider, DaggerApplicationComponent.this.provideAnalyticsManagerProvider, DaggerApplicationComponent.this.provideLoggerProvider));
    }

    @Override
    public void inject(ProfilePictureActivity activity) {
      injectProfilePictureActivity(activity);
    }

    private ProfilePictureActivity injectProfilePictureActivity(ProfilePictureActivity instance) {
      ProfilePictureActivity_MembersInjector.injectMPresenter(instance, provideProfilePicturePresenter$app_prodReleaseProvider.get());
      return instance;
    }
  }

  /**
   * Like the other factories, each call returns a new subcomponent with a new module.
   */
  public final class ApplyWithoutElrelioActivitySubcomponentFactory
      implements ActivityBuilder_BindApplyWithoutElrelioActivity$app_prodRelease.ApplyWithoutElrelioActivitySubcomponent.Factory {
    private ApplyWithoutElrelioActivitySubcomponentFactory() {}

    @Override
    public ActivityBuilder_BindApplyWithoutElrelioActivity$app_prodRelease.ApplyWithoutElrelioActivitySubcomponent create(
        ApplyWithoutElrelioActivity activity) {
      // A null activity fails here with NullPointerException.
      Preconditions.checkNotNull(activity);
      return new ApplyWithoutElrelioActivitySubcomponentImpl(
          new ApplyWithoutElrelioActivityModule(), activity);
    }
  }

  /**
   * Object graph for a single ApplyWithoutElrelioActivity.
   */
  public final class ApplyWithoutElrelioActivitySubcomponentImpl
      implements ActivityBuilder_BindApplyWithoutElrelioActivity$app_prodRelease.ApplyWithoutElrelioActivitySubcomponent {
    public Provider<ApplyWithoutElrelioContract.Router> provideApplyWithoutElrelioRouter$app_prodReleaseProvider;

    public Provider<JobRepository> jobRepositoryProvider;

    public Provider<GetJobOfferUseCase> getJobOfferUseCaseProvider;

    public Provider<BookmarkJobOfferUseCase> bookmarkJobOfferUseCaseProvider;

    public Provider<DeleteBookmarkJobOfferUseCase> deleteBookmarkJobOfferUseCaseProvider;

    public Provider<ApplyWithoutElrelioContract.Presenter> provideApplyWithoutElrelioPresenter$app_prodReleaseProvider;

    private ApplyWithoutElrelioActivitySubcomponentImpl(ApplyWithoutElrelioActivityModule applyWithoutElrelioActivityModule,
        ApplyWithoutElrelioActivity applyWithoutElrelioActivityParam) {

      initialize(applyWithoutElrelioActivityModule, applyWithoutElrelioActivityParam);

    }

    private void initialize(final ApplyWithoutElrelioActivityModule applyWithoutElrelioActivityModule,
        final ApplyWithoutElrelioActivity applyWithoutElrelioActivityParam) {
      // The router is memoized in this graph, so every get() within this subcomponent returns the
      // same router.
      this.provideApplyWithoutElrelioRouter$app_prodReleaseProvider = DoubleCheck.provider(ApplyWithoutElrelioActivityModule_ProvideApplyWithoutElrelioRouter$app_prodReleaseFactory.create(applyWithoutElrelioActivityModule));
      // Not memoized. The get, bookmark and delete-bookmark use cases each receive their own
      // JobRepository.
      this.jobRepositoryProvider = JobRepository_Factory.create(provideRetrofitProvider);
      // The three job use cases are unscoped and produce a new instance on every get().
      this.getJobOfferUseCaseProvider = GetJobOfferUseCase_Factory.create(provideSchedulerProvider, jobRepositoryProvider);
      this.bookmarkJobOfferUseCaseProvider = BookmarkJobOfferUseCase_Factory.create(provideSchedulerProvider, jobRepositoryProvider);
      this.deleteBookmarkJobOfferUseCaseProvider = DeleteBookmarkJobOfferUseCase_Factory.create(provideSchedulerProvider, jobRepositoryProvider);
      // Here the logger comes before the analytics manager, which is the reverse of the other
      // presenters. The argument order follows this factory's parameters and must not be copied
      // from the other graphs.
      this.provideApplyWithoutElrelioPresenter$app_prodReleaseProvider = DoubleCheck.provider(ApplyWithoutElrelioActivityModule_ProvideApplyWithoutElrelioPresenter$app_prodReleaseFactory.create(applyWithoutElrelioActivityModule, provideApplyWithoutElrelioRouter$app_prodReleaseProvider, getJobOfferUseCaseProvider, bookmarkJobOfferUseCaseProvider, deleteBookmarkJobOfferUseCaseProvider, DaggerApplicationComponent.this.provideLoggerProvider, DaggerApplicationComponent.this.provideAnalyticsManagerProvider));
    }

    @Override
    public void inject(ApplyWithoutElrelioActivity activity) {
      injectApplyWithoutElrelioActivity(activity);
    }

    private ApplyWithoutElrelioActivity injectApplyWithoutElrelioActivity(
        ApplyWithoutElrelioActivity instance) {
      // The presenter provider is memoized, so a second inject on the same subcomponent reuses the
      // existing presenter.
      ApplyWithoutElrelioActivity_MembersInjector.injectMPresenter(instance, provideApplyWithoutElrelioPresenter$app_prodReleaseProvider.get());
      return instance;
    }
  }

  /**
   * Unlike the other factories, this one declares no private constructor, so it is instantiable
   * with the implicit constructor.
   */
  public final class DisplayAppliedJobOfferListActivitySubcomponentFactory
      implements ActivityBuilder_BindDisplayAppliedJobOfferListActivity$app_prodRelease.DisplayAppliedJobOfferListActivitySubcomponent.Factory {

    @Override
    public ActivityBuilder_BindDisplayAppliedJobOfferListActivity$app_prodRelease.DisplayAppliedJobOfferListActivitySubcomponent create(
        DisplayAppliedJobOfferListActivity activity) {
      // A null activity is rejected here with NullPointerException before the module is created.
      Preconditions.checkNotNull(activity);
      return new DisplayAppliedJobOfferListActivitySubcomponentImpl(
          new DisplayAppliedJobOfferListActivityModule(), activity);
    }
  }
}
