package com.elrelio.phoenix.android.dagger.components;
import android.content.Context;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindCreateEditEducationActivity$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindCreateEditExperienceActivity$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindCreateHobbiesActivity$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindLanguageCreationActivity$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindLanguagesListActivity$app_prodRelease;
import com.elrelio.phoenix.android.domain.repository.AutocompleteRepository;
import com.elrelio.phoenix.android.domain.repository.AutocompleteRepository_Factory;
import com.elrelio.phoenix.android.domain.repository.ProfileRepository;
import com.elrelio.phoenix.android.domain.repository.ProfileRepository_Factory;
import com.elrelio.phoenix.android.domain.repository.RepoRepository;
import com.elrelio.phoenix.android.domain.repository.RepoRepository_Factory;
import com.elrelio.phoenix.android.domain.usecase.autocomplete.GetCompaniesSuggestionUseCase;
import com.elrelio.phoenix.android.domain.usecase.autocomplete.GetCompaniesSuggestionUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.profile.GetExperienceUseCase;
import com.elrelio.phoenix.android.domain.usecase.profile.GetExperienceUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.profile.GetLanguagesUseCase;
import com.elrelio.phoenix.android.domain.usecase.profile.GetLanguagesUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.profile.GetPositionsSuggestionsUseCase;
import com.elrelio.phoenix.android.domain.usecase.profile.GetPositionsSuggestionsUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.profile.GetUserLanguagesUseCase;
import com.elrelio.phoenix.android.domain.usecase.profile.GetUserLanguagesUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.profileEdition.DeleteExperienceUseCase;
import com.elrelio.phoenix.android.domain.usecase.profileEdition.DeleteExperienceUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.profileEdition.GetAllHobbiesUseCase;
import com.elrelio.phoenix.android.domain.usecase.profileEdition.GetAllHobbiesUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.profileEdition.SaveLanguagesUseCase;
import com.elrelio.phoenix.android.domain.usecase.profileEdition.SaveLanguagesUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.profileEdition.SetExperienceUseCase;
import com.elrelio.phoenix.android.domain.usecase.profileEdition.SetExperienceUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.profileEdition.SetHobbiesUseCase;
import com.elrelio.phoenix.android.domain.usecase.profileEdition.SetHobbiesUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.profileEdition.UpdateExperienceUseCase;
import com.elrelio.phoenix.android.domain.usecase.profileEdition.UpdateExperienceUseCase_Factory;
import com.elrelio.phoenix.android.modules.experience.createEditExperience.CreateEditExperienceActivity;
import com.elrelio.phoenix.android.modules.experience.createEditExperience.CreateEditExperienceActivityModule;
import com.elrelio.phoenix.android.modules.experience.createEditExperience.CreateEditExperienceActivityModule_ProvideEditExperiencePresenter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.experience.createEditExperience.CreateEditExperienceActivityModule_ProvideEditExperienceRouter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.experience.createEditExperience.CreateEditExperienceActivity_MembersInjector;
import com.elrelio.phoenix.android.modules.experience.createEditExperience.CreateEditExperienceContract;
import com.elrelio.phoenix.android.modules.hobbies.createHobbies.CreateHobbiesActivity;
import com.elrelio.phoenix.android.modules.hobbies.createHobbies.CreateHobbiesActivityModule;
import com.elrelio.phoenix.android.modules.hobbies.createHobbies.CreateHobbiesActivityModule_ProvideCreateHobbiesPresenter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.hobbies.createHobbies.CreateHobbiesActivityModule_ProvideCreateHobbiesRouter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.hobbies.createHobbies.CreateHobbiesActivity_MembersInjector;
import com.elrelio.phoenix.android.modules.hobbies.createHobbies.CreateHobbiesContract;
import com.elrelio.phoenix.android.modules.languages.languageCreation.LanguageCreationActivity;
import com.elrelio.phoenix.android.modules.languages.languageCreation.LanguageCreationActivityModule;
import com.elrelio.phoenix.android.modules.languages.languageCreation.LanguageCreationActivityModule_ProvideLanguageCreationPresenter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.languages.languageCreation.LanguageCreationActivityModule_ProvideLanguageCreationRouter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.languages.languageCreation.LanguageCreationActivity_MembersInjector;
import com.elrelio.phoenix.android.modules.languages.languageCreation.LanguageCreationContract;
import com.elrelio.phoenix.android.modules.languages.languageList.LanguagesListActivity;
import com.elrelio.phoenix.android.modules.languages.languageList.LanguagesListActivityModule;
import com.elrelio.phoenix.android.modules.languages.languageList.LanguagesListActivityModule_ProvideLanguageListPresenter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.languages.languageList.LanguagesListActivityModule_ProvideLanguageListRouter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.languages.languageList.LanguagesListActivity_MembersInjector;
import com.elrelio.phoenix.android.modules.languages.languageList.LanguagesListContract;
import com.elrelio.phoenix.android.utils.Logger;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Implements ApplicationComponent. Every nested subcomponent is a non-static inner class and reads
 * the provider fields below at the moment it is built. These fields must therefore be assigned
 * before any subcomponent factory's create() runs, or the subcomponent captures null providers.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {

  public Provider<Scheduler> provideSchedulerProvider;

  public Provider<Context> provideContextProvider;

  public Provider<Logger> provideLoggerProvider;

  public Provider<AnalyticsManager> provideAnalyticsManagerProvider;

  public Provider<Retrofit> provideNotLoggedRetrofitProvider;

  public Provider<Retrofit> provideRetrofitProvider;

  /**
   * Object graph for one LanguagesListActivity. Each DoubleCheck-wrapped provider is cached per
   * instance of this class, so a new subcomponent means a new presenter, router and use case.
   */
  public final class LanguagesListActivitySubcomponentImpl implements ActivityBuilder_BindLanguagesListActivity$app_prodRelease.LanguagesListActivitySubcomponent {

    public Provider<ProfileRepository> profileRepositoryProvider;

    public Provider<GetUserLanguagesUseCase> getUserLanguagesUseCaseProvider;

    public Provider<LanguagesListContract.Router> provideLanguageListRouter$app_prodReleaseProvider;

    public Provider<LanguagesListContract.Presenter> provideLanguageListPresenter$app_prodReleaseProvider;

    private LanguagesListActivitySubcomponentImpl(LanguagesListActivityModule languagesListActivityModule, LanguagesListActivity languagesListActivity) {
      initialize(languagesListActivityModule, languagesListActivity);
    }

    /**
     * Assignment order matters. Each create() call stores the field's value as it is at that
     * moment, so a provider must be assigned before it is passed on. Moving a line above its
     * dependency would hand a null into the factory, and that would only fail later on get().
     */
    @SuppressWarnings("unchecked")
    private void initialize(final LanguagesListActivityModule languagesListActivityModule, final LanguagesListActivity languagesListActivity) {
      // Not wrapped in DoubleCheck, so every get() builds a new ProfileRepository. The use case
      // below is cached, though, so it keeps the one repository it received.
      this.profileRepositoryProvider = ProfileRepository_Factory.create(provideRetrofitProvider);
      this.getUserLanguagesUseCaseProvider = DoubleCheck.provider(GetUserLanguagesUseCase_Factory.create(provideSchedulerProvider, profileRepositoryProvider));
      this.provideLanguageListRouter$app_prodReleaseProvider = DoubleCheck.provider(LanguagesListActivityModule_ProvideLanguageListRouter$app_prodReleaseFactory.create(languagesListActivityModule));
      // The presenter is cached, so repeated injections into the same subcomponent receive the
      // same presenter instance.
      this.provideLanguageListPresenter$app_prodReleaseProvider = DoubleCheck.provider(LanguagesListActivityModule_ProvideLanguageListPresenter$app_prodReleaseFactory.create(languagesListActivityModule, getUserLanguagesUseCaseProvider, provideLanguageListRouter$app_prodReleaseProvider, provideAnalyticsManagerProvider, provideLoggerProvider));
    }

    @Override
    public void inject(LanguagesListActivity activity) {
      injectLanguagesListActivity(activity);
    }

    /**
     * Calling get() here is the first point at which the presenter, router and use case are
     * actually built. initialize() only wires providers and creates nothing.
     */
    private LanguagesListActivity injectLanguagesListActivity(LanguagesListActivity instance) {
      LanguagesListActivity_MembersInjector.injectMPresenter(instance, provideLanguageListPresenter$app_prodReleaseProvider.get());
      return instance;
    }
  }

  /**
   * The private constructor means only DaggerApplicationComponent can create this factory.
   */
  public final class LanguagesListActivitySubcomponentFactory implements ActivityBuilder_BindLanguagesListActivity$app_prodRelease.LanguagesListActivitySubcomponent.Factory {
    private LanguagesListActivitySubcomponentFactory() {}

    @Override
    public ActivityBuilder_BindLanguagesListActivity$app_prodRelease.LanguagesListActivitySubcomponent create(LanguagesListActivity languagesListActivity) {
      // A null activity throws a NullPointerException here, before any graph is built.
      Preconditions.checkNotNull(languagesListActivity);
      // A fresh module per subcomponent keeps any module state from being shared between two
      // activity instances.
      return new LanguagesListActivitySubcomponentImpl(new LanguagesListActivityModule(), languagesListActivity);
    }
  }

  /**
   * Object graph for one LanguageCreationActivity, with the same per-instance caching as the
   * languages list graph.
   */
  public final class LanguageCreationActivitySubcomponentImpl implements ActivityBuilder_BindLanguageCreationActivity$app_prodRelease.LanguageCreationActivitySubcomponent {

    public Provider<RepoRepository> repoRepositoryProvider;

    public Provider<GetLanguagesUseCase> getLanguagesUseCaseProvider;

    public Provider<ProfileRepository> profileRepositoryProvider;

    public Provider<GetUserLanguagesUseCase> getUserLanguagesUseCaseProvider;

    public Provider<SaveLanguagesUseCase> saveLanguagesUseCaseProvider;

    public Provider<LanguageCreationContract.Router> provideLanguageCreationRouter$app_prodReleaseProvider;

    public Provider<LanguageCreationContract.Presenter> provideLanguageCreationPresenter$app_prodReleaseProvider;

    private LanguageCreationActivitySubcomponentImpl(LanguageCreationActivityModule languageCreationActivityModule, LanguageCreationActivity languageCreationActivity) {
      initialize(languageCreationActivityModule, languageCreationActivity);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final LanguageCreationActivityModule languageCreationActivityModule, final LanguageCreationActivity languageCreationActivity) {
      // RepoRepository receives both Retrofit providers, the not-logged one first. Swapping the
      // arguments would still compile, because both have type Provider<Retrofit>.
      this.repoRepositoryProvider = RepoRepository_Factory.create(provideNotLoggedRetrofitProvider, provideRetrofitProvider);
      this.getLanguagesUseCaseProvider = DoubleCheck.provider(GetLanguagesUseCase_Factory.create(provideSchedulerProvider, repoRepositoryProvider, provideContextProvider));
      // Uncached here too. The two cached use cases below each call get() once, so they end up
      // holding two separate ProfileRepository instances rather than sharing one.
      this.profileRepositoryProvider = ProfileRepository_Factory.create(provideRetrofitProvider);
      this.getUserLanguagesUseCaseProvider = DoubleCheck.provider(GetUserLanguagesUseCase_Factory.create(provideSchedulerProvider, profileRepositoryProvider));
      this.saveLanguagesUseCaseProvider = DoubleCheck.provider(SaveLanguagesUseCase_Factory.create(provideSchedulerProvider, profileRepositoryProvider));
      this.provideLanguageCreationRouter$app_prodReleaseProvider = DoubleCheck.provider(LanguageCreationActivityModule_ProvideLanguageCreationRouter$app_prodReleaseFactory.create(languageCreationActivityModule));
      // The argument order must match the module's provider method. The use case providers appear
      // as get languages, get user languages, then save, followed by router, analytics and logger.
      this.provideLanguageCreationPresenter$app_prodReleaseProvider = DoubleCheck.provider(LanguageCreationActivityModule_ProvideLanguageCreationPresenter$app_prodReleaseFactory.create(languageCreationActivityModule, getLanguagesUseCaseProvider, getUserLanguagesUseCaseProvider, saveLanguagesUseCaseProvider, provideLanguageCreationRouter$app_prodReleaseProvider, provideAnalyticsManagerProvider, provideLoggerProvider));
    }

    @Override
    public void inject(LanguageCreationActivity activity) {
      injectLanguageCreationActivity(activity);
    }

    /**
     * This is the first get() on the presenter. It triggers creation of every cached dependency it
     * needs.
     */
    private LanguageCreationActivity injectLanguageCreationActivity(LanguageCreationActivity instance) {
      LanguageCreationActivity_MembersInjector.injectMPresenter(instance, provideLanguageCreationPresenter$app_prodReleaseProvider.get());
      return instance;
    }
  }

  /**
   * Only the outer component can instantiate this factory.
   */
  public final class LanguageCreationActivitySubcomponentFactory implements ActivityBuilder_BindLanguageCreationActivity$app_prodRelease.LanguageCreationActivitySubcomponent.Factory {
    private LanguageCreationActivitySubcomponentFactory() {}

    @Override
    public ActivityBuilder_BindLanguageCreationActivity$app_prodRelease.LanguageCreationActivitySubcomponent create(LanguageCreationActivity languageCreationActivity) {
      // A null activity is rejected with a NullPointerException.
      Preconditions.checkNotNull(languageCreationActivity);
      return new LanguageCreationActivitySubcomponentImpl(new LanguageCreationActivityModule(), languageCreationActivity);
    }
  }

  /**
   * Object graph for one CreateHobbiesActivity. The router is assigned first here, but that is
   * only required because the presenter line uses it. Its position relative to the repository
   * lines does not matter.
   */
  public final class CreateHobbiesActivitySubcomponentImpl implements ActivityBuilder_BindCreateHobbiesActivity$app_prodRelease.CreateHobbiesActivitySubcomponent {

    public Provider<CreateHobbiesContract.Router> provideCreateHobbiesRouter$app_prodReleaseProvider;

    public Provider<ProfileRepository> profileRepositoryProvider;

    public Provider<GetAllHobbiesUseCase> getAllHobbiesUseCaseProvider;

    public Provider<SetHobbiesUseCase> setHobbiesUseCaseProvider;

    public Provider<CreateHobbiesContract.Presenter> provideCreateHobbiesPresenter$app_prodReleaseProvider;

    private CreateHobbiesActivitySubcomponentImpl(CreateHobbiesActivityModule createHobbiesActivityModule, CreateHobbiesActivity createHobbiesActivity) {
      initialize(createHobbiesActivityModule, createHobbiesActivity);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final CreateHobbiesActivityModule createHobbiesActivityModule, final CreateHobbiesActivity createHobbiesActivity) {
      this.provideCreateHobbiesRouter$app_prodReleaseProvider = DoubleCheck.provider(CreateHobbiesActivityModule_ProvideCreateHobbiesRouter$app_prodReleaseFactory.create(createHobbiesActivityModule));
      // A new ProfileRepository comes out of each get(). The two cached hobby use cases each keep
      // their own.
      this.profileRepositoryProvider = ProfileRepository_Factory.create(provideRetrofitProvider);
      this.getAllHobbiesUseCaseProvider = DoubleCheck.provider(GetAllHobbiesUseCase_Factory.create(provideSchedulerProvider, profileRepositoryProvider));
      this.setHobbiesUseCaseProvider = DoubleCheck.provider(SetHobbiesUseCase_Factory.create(provideSchedulerProvider, profileRepositoryProvider));
      // The router comes first among the presenter's arguments here. In the languages graphs it
      // comes after the use cases, so each module's order has to be checked on its own terms.
      this.provideCreateHobbiesPresenter$app_prodReleaseProvider = DoubleCheck.provider(CreateHobbiesActivityModule_ProvideCreateHobbiesPresenter$app_prodReleaseFactory.create(createHobbiesActivityModule, provideCreateHobbiesRouter$app_prodReleaseProvider, getAllHobbiesUseCaseProvider, setHobbiesUseCaseProvider, provideAnalyticsManagerProvider, provideLoggerProvider));
    }

    @Override
    public void inject(CreateHobbiesActivity activity) {
      injectCreateHobbiesActivity(activity);
    }

    /**
     * A second injection through the same subcomponent reuses the cached presenter.
     */
    private CreateHobbiesActivity injectCreateHobbiesActivity(CreateHobbiesActivity instance) {
      CreateHobbiesActivity_MembersInjector.injectMPresenter(instance, provideCreateHobbiesPresenter$app_prodReleaseProvider.get());
      return instance;
    }
  }

  public final class CreateHobbiesActivitySubcomponentFactory implements ActivityBuilder_BindCreateHobbiesActivity$app_prodRelease.CreateHobbiesActivitySubcomponent.Factory {
    private CreateHobbiesActivitySubcomponentFactory() {}

    @Override
    public ActivityBuilder_BindCreateHobbiesActivity$app_prodRelease.CreateHobbiesActivitySubcomponent create(CreateHobbiesActivity createHobbiesActivity) {
      // A null activity is rejected with a NullPointerException.
      Preconditions.checkNotNull(createHobbiesActivity);
      return new CreateHobbiesActivitySubcomponentImpl(new CreateHobbiesActivityModule(), createHobbiesActivity);
    }
  }

  /**
   * Object graph for one CreateEditExperienceActivity. ProfileRepository serves the experience
   * read and write use cases. AutocompleteRepository serves both suggestion use cases and uses the
   * not-logged Retrofit provider.
   */
  public final class CreateEditExperienceActivitySubcomponentImpl implements ActivityBuilder_BindCreateEditExperienceActivity$app_prodRelease.CreateEditExperienceActivitySubcomponent {

    public Provider<ProfileRepository> profileRepositoryProvider;

    public Provider<AutocompleteRepository> autocompleteRepositoryProvider;

    public Provider<GetCompaniesSuggestionUseCase> getCompaniesSuggestionUseCaseProvider;

    public Provider<GetExperienceUseCase> getExperienceUseCaseProvider;

    public Provider<DeleteExperienceUseCase> deleteExperienceUseCaseProvider;

    public Provider<GetPositionsSuggestionsUseCase> getPositionsSuggestionsUseCaseProvider;

    public Provider<CreateEditExperienceContract.Router> provideEditExperienceRouter$app_prodReleaseProvider;

    public Provider<SetExperienceUseCase> setExperienceUseCaseProvider;

    public Provider<UpdateExperienceUseCase> updateExperienceUseCaseProvider;

    public Provider<CreateEditExperienceContract.Presenter> provideEditExperiencePresenter$app_prodReleaseProvider;

    private CreateEditExperienceActivitySubcomponentImpl(CreateEditExperienceActivityModule createEditExperienceActivityModule, CreateEditExperienceActivity createEditExperienceActivity) {
      initialize(createEditExperienceActivityModule, createEditExperienceActivity);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final CreateEditExperienceActivityModule createEditExperienceActivityModule, final CreateEditExperienceActivity createEditExperienceActivity) {
      // Assigned first so it is ready before the presenter provider at the end captures it.
      this.provideEditExperienceRouter$app_prodReleaseProvider = DoubleCheck.provider(CreateEditExperienceActivityModule_ProvideEditExperienceRouter$app_prodReleaseFactory.create(createEditExperienceActivityModule));
      this.profileRepositoryProvider = ProfileRepository_Factory.create(provideRetrofitProvider);
      this.setExperienceUseCaseProvider = DoubleCheck.provider(SetExperienceUseCase_Factory.create(provideSchedulerProvider, profileRepositoryProvider));
      // Only the not-logged Retrofit provider is used here. Both suggestion use cases depend on
      // this provider, so it must be assigned before them.
      this.autocompleteRepositoryProvider = AutocompleteRepository_Factory.create(provideNotLoggedRetrofitProvider);
      this.getCompaniesSuggestionUseCaseProvider = DoubleCheck.provider(GetCompaniesSuggestionUseCase_Factory.create(provideSchedulerProvider, autocompleteRepositoryProvider));
      this.getExperienceUseCaseProvider = DoubleCheck.provider(GetExperienceUseCase_Factory.create(provideSchedulerProvider, profileRepositoryProvider));
      this.updateExperienceUseCaseProvider = DoubleCheck.provider(UpdateExperienceUseCase_Factory.create(provideSchedulerProvider, profileRepositoryProvider));
      // Unlike its neighbours, this use case is not wrapped in DoubleCheck, so each get() builds a
      // new DeleteExperienceUseCase.
      this.deleteExperienceUseCaseProvider = DeleteExperienceUseCase_Factory.create(provideSchedulerProvider, profileRepositoryProvider);
      // Also uncached. Each get() creates a new GetPositionsSuggestionsUseCase backed by a new
      // AutocompleteRepository.
      this.getPositionsSuggestionsUseCaseProvider = GetPositionsSuggestionsUseCase_Factory.create(provideSchedulerProvider, autocompleteRepositoryProvider);
      // Ten arguments, several of them with matching Provider shapes. The order must follow the
      // module's provider method exactly, because a swap between same-typed providers would not be
      // caught at compile time.
      this.provideEditExperiencePresenter$app_prodReleaseProvider = DoubleCheck.provider(CreateEditExperienceActivityModule_ProvideEditExperiencePresenter$app_prodReleaseFactory.create(createEditExperienceActivityModule, provideEditExperienceRouter$app_prodReleaseProvider, setExperienceUseCaseProvider, getCompaniesSuggestionUseCaseProvider, getExperienceUseCaseProvider, updateExperienceUseCaseProvider, deleteExperienceUseCaseProvider, getPositionsSuggestionsUseCaseProvider, provideAnalyticsManagerProvider, provideLoggerProvider));
    }

    @Override
    public void inject(CreateEditExperienceActivity activity) {
      injectCreateEditExperienceActivity(activity);
    }

    /**
     * The cached presenter is fetched here. Injecting twice through one subcomponent gives the
     * same instance.
     */
    private CreateEditExperienceActivity injectCreateEditExperienceActivity(CreateEditExperienceActivity instance) {
      CreateEditExperienceActivity_MembersInjector.injectMPresenter(instance, provideEditExperiencePresenter$app_prodReleaseProvider.get());
      return instance;
    }
  }

  public final class CreateEditExperienceActivitySubcomponentFactory implements ActivityBuilder_BindCreateEditExperienceActivity$app_prodRelease.CreateEditExperienceActivitySubcomponent.Factory {
    private CreateEditExperienceActivitySubcomponentFactory() {}

    @Override
    public ActivityBuilder_BindCreateEditExperienceActivity$app_prodRelease.CreateEditExperienceActivitySubcomponent create(CreateEditExperienceActivity createEditExperienceActivity) {
      // A null activity is rejected with a NullPointerException.
      Preconditions.checkNotNull(createEditExperienceActivity);
      // Each activity gets its own module instance and therefore its own cached presenter and
      // router.
      return new CreateEditExperienceActivitySubcomponentImpl(new CreateEditExperienceActivityModule(), createEditExperienceActivity);
    }
  }

  public final class CreateEditEducationActivitySubcomponentImpl implements ActivityBuilder_BindCreateEditEducationActivity$app_prodRelease.CreateEditEducationActivitySubcomponent {

    public Provider<AutocompleteRepository> autocompleteRepositoryProvider;
  }
}
