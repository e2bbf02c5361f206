package com.elrelio.phoenix.android.dagger.components;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindDisplayAppliedJobOfferListActivity$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindDisplayBookmarkedJobOfferListActivity$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindDisplayJobOfferListActivity$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindSkillCreationActivity$app_prodRelease;
import com.elrelio.phoenix.android.domain.repository.AutocompleteRepository;
import com.elrelio.phoenix.android.domain.repository.AutocompleteRepository_Factory;
import com.elrelio.phoenix.android.domain.repository.JobRepository;
import com.elrelio.phoenix.android.domain.repository.JobRepository_Factory;
import com.elrelio.phoenix.android.domain.repository.ProfileRepository;
import com.elrelio.phoenix.android.domain.repository.ProfileRepository_Factory;
import com.elrelio.phoenix.android.domain.usecase.autocomplete.GetSkillsSuggestionsUseCase;
import com.elrelio.phoenix.android.domain.usecase.autocomplete.GetSkillsSuggestionsUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.job.BookmarkJobOfferUseCase;
import com.elrelio.phoenix.android.domain.usecase.job.BookmarkJobOfferUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.job.DeleteBookmarkJobOfferUseCase;
import com.elrelio.phoenix.android.domain.usecase.job.DeleteBookmarkJobOfferUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.job.GetAppliedJobOfferUseCase;
import com.elrelio.phoenix.android.domain.usecase.job.GetAppliedJobOfferUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.job.GetBookmarkedJobOfferUseCase;
import com.elrelio.phoenix.android.domain.usecase.job.GetBookmarkedJobOfferUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.job.GetJobOfferSuggestionUseCase;
import com.elrelio.phoenix.android.domain.usecase.job.GetJobOfferSuggestionUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.profile.GetSkillsUseCase;
import com.elrelio.phoenix.android.domain.usecase.profile.GetSkillsUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.profileEdition.SaveSkillsUseCase;
import com.elrelio.phoenix.android.domain.usecase.profileEdition.SaveSkillsUseCase_Factory;
import com.elrelio.phoenix.android.modules.job.displayAppliedJobOfferList.DisplayAppliedJobOfferListActivity;
import com.elrelio.phoenix.android.modules.job.displayAppliedJobOfferList.DisplayAppliedJobOfferListActivityModule;
import com.elrelio.phoenix.android.modules.job.displayAppliedJobOfferList.DisplayAppliedJobOfferListActivityModule_ProvideDisplayAppliedJobOfferListPresenter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.job.displayAppliedJobOfferList.DisplayAppliedJobOfferListActivityModule_ProvideDisplayAppliedJobOfferListRouter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.job.displayAppliedJobOfferList.DisplayAppliedJobOfferListActivity_MembersInjector;
import com.elrelio.phoenix.android.modules.job.displayAppliedJobOfferList.DisplayAppliedJobOfferListContract;
import com.elrelio.phoenix.android.modules.job.displayBookmarkedJobOfferList.DisplayBookmarkedJobOfferListActivity;
import com.elrelio.phoenix.android.modules.job.displayBookmarkedJobOfferList.DisplayBookmarkedJobOfferListActivityModule;
import com.elrelio.phoenix.android.modules.job.displayBookmarkedJobOfferList.DisplayBookmarkedJobOfferListActivityModule_ProvideDisplayBookmarkedJobOfferListPresenter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.job.displayBookmarkedJobOfferList.DisplayBookmarkedJobOfferListActivityModule_ProvideDisplayBookmarkedJobbOfferListRouter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.job.displayBookmarkedJobOfferList.DisplayBookmarkedJobOfferListActivity_MembersInjector;
import com.elrelio.phoenix.android.modules.job.displayBookmarkedJobOfferList.DisplayBookmarkedJobOfferListContract;
import com.elrelio.phoenix.android.modules.job.displayJobOfferList.DisplayJobOfferListActivityModule;
import com.elrelio.phoenix.android.modules.job.displayJobOfferList.DisplayJobOfferListActivityModule_ProvideDisplayJobOfferListPresenter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.job.displayJobOfferList.DisplayJobOfferListActivityModule_ProvideDisplayJobOfferListRouter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.job.displayJobOfferList.DisplayJobOfferListActivity_MembersInjector;
import com.elrelio.phoenix.android.modules.job.displayJobOfferList.DisplayJobOfferListContract;
import com.elrelio.phoenix.android.modules.skill.skillCreation.SkillCreationActivity;
import com.elrelio.phoenix.android.modules.skill.skillCreation.SkillCreationActivityModule;
import com.elrelio.phoenix.android.modules.skill.skillCreation.SkillCreationActivityModule_ProvideSkillCreationPresenter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.skill.skillCreation.SkillCreationActivityModule_ProvideSkillCreationRouter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.skill.skillCreation.SkillCreationActivity_MembersInjector;
import com.elrelio.phoenix.android.modules.skill.skillCreation.SkillCreationContract;
import com.elrelio.phoenix.android.utils.Logger;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Root component for the job-offer list and skill-creation screens. Each screen gets its own
 * subcomponent, built per activity, which reads the shared providers below.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
    /**
     * These root providers are read through DaggerApplicationComponent.this only when a
     * subcomponent runs initialize. They must be assigned before any subcomponent is created.
     * Reassigning one later does not reach subcomponents that already exist, because they keep the
     * Provider reference they were given.
     */
    public Provider<Retrofit> provideNotLoggedRetrofitProvider;
    public Provider<Scheduler> provideSchedulerProvider;
    public Provider<Retrofit> provideRetrofitProvider;
    public Provider<Logger> provideLoggerProvider;
    public Provider<AnalyticsManager> provideAnalyticsManagerProvider;

    /**
     * The private constructor and non-static nesting mean only this component can make the
     * factory, and each factory is bound to this component's providers.
     */
    public final class SkillCreationActivitySubcomponentFactory implements ActivityBuilder_BindSkillCreationActivity$app_prodRelease.SkillCreationActivitySubcomponent.Factory {
        private SkillCreationActivitySubcomponentFactory() {}

        @Override
        public ActivityBuilder_BindSkillCreationActivity$app_prodRelease.SkillCreationActivitySubcomponent create(SkillCreationActivity activity) {
            // Rejects a null activity with a NullPointerException before any module or provider is
            // built.
            Preconditions.checkNotNull(activity);
            // A fresh SkillCreationActivityModule per call keeps the router and presenter of one
            // activity apart from those of another.
            return new SkillCreationActivitySubcomponentImpl(new SkillCreationActivityModule(), activity);
        }
    }

    /**
     * Scoped bindings in this subcomponent live as long as this instance. One instance per
     * activity gives each activity its own presenter, router and skill use cases.
     */
    public final class SkillCreationActivitySubcomponentImpl implements ActivityBuilder_BindSkillCreationActivity$app_prodRelease.SkillCreationActivitySubcomponent {
        public Provider<ProfileRepository> profileRepositoryProvider;
        public Provider<AutocompleteRepository> autocompleteRepositoryProvider;
        public Provider<GetSkillsSuggestionsUseCase> getSkillsSuggestionsUseCaseProvider;
        public Provider<GetSkillsUseCase> getSkillsUseCaseProvider;
        public Provider<SaveSkillsUseCase> saveSkillsUseCaseProvider;
        public Provider<SkillCreationContract.Router> provideSkillCreationRouter$app_prodReleaseProvider;
        public Provider<SkillCreationContract.Presenter> provideSkillCreationPresenter$app_prodReleaseProvider;

        /**
         * Order matters. Each provider must be assigned before the line that passes it to a
         * factory, because the factory receives the reference held at that moment. Moving a line
         * below its consumer would hand that consumer null.
         */
        private void initialize(final SkillCreationActivityModule skillCreationActivityModuleParam, final SkillCreationActivity skillCreationActivityParam) {
            // Autocomplete goes through provideNotLoggedRetrofitProvider, while the profile
            // repository uses provideRetrofitProvider. Swapping them changes which Retrofit
            // instance each repository calls.
            this.autocompleteRepositoryProvider = AutocompleteRepository_Factory.create(DaggerApplicationComponent.this.provideNotLoggedRetrofitProvider);
            // DoubleCheck.provider creates the use case lazily on the first get and returns that
            // same instance afterwards, across threads, for this subcomponent only.
            this.getSkillsSuggestionsUseCaseProvider = DoubleCheck.provider(GetSkillsSuggestionsUseCase_Factory.create(DaggerApplicationComponent.this.provideSchedulerProvider, autocompleteRepositoryProvider));
            // Not wrapped in DoubleCheck, so each get on this provider builds a new
            // ProfileRepository. The two skill use cases below therefore hold separate repository
            // instances.
            this.profileRepositoryProvider = ProfileRepository_Factory.create(DaggerApplicationComponent.this.provideRetrofitProvider);
            this.getSkillsUseCaseProvider = DoubleCheck.provider(GetSkillsUseCase_Factory.create(DaggerApplicationComponent.this.provideSchedulerProvider, profileRepositoryProvider));
            this.saveSkillsUseCaseProvider = DoubleCheck.provider(SaveSkillsUseCase_Factory.create(DaggerApplicationComponent.this.provideSchedulerProvider, profileRepositoryProvider));
            this.provideSkillCreationRouter$app_prodReleaseProvider = DoubleCheck.provider(SkillCreationActivityModule_ProvideSkillCreationRouter$app_prodReleaseFactory.create(skillCreationActivityModuleParam));
            // The arguments are positional and must follow the factory's parameter order: module,
            // three use cases, router, analytics, logger.
            this.provideSkillCreationPresenter$app_prodReleaseProvider = DoubleCheck.provider(SkillCreationActivityModule_ProvideSkillCreationPresenter$app_prodReleaseFactory.create(skillCreationActivityModuleParam, getSkillsSuggestionsUseCaseProvider, getSkillsUseCaseProvider, saveSkillsUseCaseProvider, provideSkillCreationRouter$app_prodReleaseProvider, DaggerApplicationComponent.this.provideAnalyticsManagerProvider, DaggerApplicationComponent.this.provideLoggerProvider));
        }

        @Override
        public void inject(SkillCreationActivity activity) {
            // The return value of the helper is not needed here, since injection works on the
            // passed instance in place.
            injectSkillCreationActivity(activity);
        }

        private SkillCreationActivity injectSkillCreationActivity(SkillCreationActivity instance) {
            // Because the presenter provider is double-checked, injecting the same activity twice
            // through this subcomponent sets the same presenter both times.
            SkillCreationActivity_MembersInjector.injectMPresenter(instance, provideSkillCreationPresenter$app_prodReleaseProvider.get());
            return instance;
        }
    }

    public final class AB_BDJOLA$_R_DisplayJobOfferListActivitySubcomponentFactory implements ActivityBuilder_BindDisplayJobOfferListActivity$app_prodRelease.DisplayJobOfferListActivitySubcomponent.Factory {
        private AB_BDJOLA$_R_DisplayJobOfferListActivitySubcomponentFactory() {}

        @Override
        public ActivityBuilder_BindDisplayJobOfferListActivity$app_prodRelease.DisplayJobOfferListActivitySubcomponent create(com.elrelio.phoenix.android.modules.job.displayJobOfferList.DisplayJobOfferListActivity activity) {
            Preconditions.checkNotNull(activity);
            // The same pattern as the skill-creation factory: one new module and one subcomponent
            // per activity.
            return new AB_BDJOLA$_R_DisplayJobOfferListActivitySubcomponentImpl(new DisplayJobOfferListActivityModule(), activity);
        }
    }

    /**
     * Presenter and router are scoped to this subcomponent. The job repository and the three use
     * cases are not.
     */
    public final class AB_BDJOLA$_R_DisplayJobOfferListActivitySubcomponentImpl implements ActivityBuilder_BindDisplayJobOfferListActivity$app_prodRelease.DisplayJobOfferListActivitySubcomponent {
        public Provider<JobRepository> jobRepositoryProvider;
        public Provider<GetJobOfferSuggestionUseCase> getJobOfferSuggestionUseCaseProvider;
        public Provider<BookmarkJobOfferUseCase> bookmarkJobOfferUseCaseProvider;
        public Provider<DeleteBookmarkJobOfferUseCase> deleteBookmarkJobOfferUseCaseProvider;
        public Provider<DisplayJobOfferListContract.Router> provideDisplayJobOfferListRouter$app_prodReleaseProvider;
        public Provider<DisplayJobOfferListContract.Presenter> provideDisplayJobOfferListPresenter$app_prodReleaseProvider;

        private AB_BDJOLA$_R_DisplayJobOfferListActivitySubcomponentImpl(DisplayJobOfferListActivityModule displayJobOfferListActivityModuleParam, com.elrelio.phoenix.android.modules.job.displayJobOfferList.DisplayJobOfferListActivity displayJobOfferListActivityParam) {

            initialize(displayJobOfferListActivityModuleParam, displayJobOfferListActivityParam);

        }

        @SuppressWarnings("unchecked")
        private void initialize(final DisplayJobOfferListActivityModule displayJobOfferListActivityModuleParam, final com.elrelio.phoenix.android.modules.job.displayJobOfferList.DisplayJobOfferListActivity displayJobOfferListActivityParam) {
            // Not wrapped in DoubleCheck. The three use-case factories below share this provider,
            // but each get yields its own JobRepository.
            this.jobRepositoryProvider = JobRepository_Factory.create(DaggerApplicationComponent.this.provideRetrofitProvider);
            // These use-case providers are unscoped, so each get creates a new use case. In
            // practice they are pulled only when the double-checked presenter is first built,
            // which happens once per subcomponent.
            this.getJobOfferSuggestionUseCaseProvider = GetJobOfferSuggestionUseCase_Factory.create(DaggerApplicationComponent.this.provideSchedulerProvider, jobRepositoryProvider);
            this.bookmarkJobOfferUseCaseProvider = BookmarkJobOfferUseCase_Factory.create(DaggerApplicationComponent.this.provideSchedulerProvider, jobRepositoryProvider);
            this.deleteBookmarkJobOfferUseCaseProvider = DeleteBookmarkJobOfferUseCase_Factory.create(DaggerApplicationComponent.this.provideSchedulerProvider, jobRepositoryProvider);
            // The router must be assigned before the presenter line, which takes it as an
            // argument.
            this.provideDisplayJobOfferListRouter$app_prodReleaseProvider = DoubleCheck.provider(DisplayJobOfferListActivityModule_ProvideDisplayJobOfferListRouter$app_prodReleaseFactory.create(displayJobOfferListActivityModuleParam));
            // The argument order matches the presenter factory: module, suggestion, bookmark and
            // delete-bookmark use cases, router, analytics, logger.
            this.provideDisplayJobOfferListPresenter$app_prodReleaseProvider = DoubleCheck.provider(DisplayJobOfferListActivityModule_ProvideDisplayJobOfferListPresenter$app_prodReleaseFactory.create(displayJobOfferListActivityModuleParam, getJobOfferSuggestionUseCaseProvider, bookmarkJobOfferUseCaseProvider, deleteBookmarkJobOfferUseCaseProvider, provideDisplayJobOfferListRouter$app_prodReleaseProvider, DaggerApplicationComponent.this.provideAnalyticsManagerProvider, DaggerApplicationComponent.this.provideLoggerProvider));
        }

        @Override
        public void inject(com.elrelio.phoenix.android.modules.job.displayJobOfferList.DisplayJobOfferListActivity activity) {
            injectDisplayJobOfferListActivity(activity);
        }

        private com.elrelio.phoenix.android.modules.job.displayJobOfferList.DisplayJobOfferListActivity injectDisplayJobOfferListActivity(com.elrelio.phoenix.android.modules.job.displayJobOfferList.DisplayJobOfferListActivity instance) {
            // The first get here builds the whole chain: repository, use cases, router, then
            // presenter. Later injections reuse the cached presenter.
            DisplayJobOfferListActivity_MembersInjector.injectMPresenter(instance, provideDisplayJobOfferListPresenter$app_prodReleaseProvider.get());
            return instance;
        }
    }

    public final class DisplayBookmarkedJobOfferListActivitySubcomponentFactory implements ActivityBuilder_BindDisplayBookmarkedJobOfferListActivity$app_prodRelease.DisplayBookmarkedJobOfferListActivitySubcomponent.Factory {
        private DisplayBookmarkedJobOfferListActivitySubcomponentFactory() {}

        @Override
        public ActivityBuilder_BindDisplayBookmarkedJobOfferListActivity$app_prodRelease.DisplayBookmarkedJobOfferListActivitySubcomponent create(DisplayBookmarkedJobOfferListActivity activity) {
            Preconditions.checkNotNull(activity);
            return new DisplayBookmarkedJobOfferListActivitySubcomponentImpl(new DisplayBookmarkedJobOfferListActivityModule(), activity);
        }
    }

    /**
     * Bookmarked-list subcomponent. It wires only the fetch and delete use cases, so its presenter
     * takes no BookmarkJobOfferUseCase.
     */
    public final class DisplayBookmarkedJobOfferListActivitySubcomponentImpl implements ActivityBuilder_BindDisplayBookmarkedJobOfferListActivity$app_prodRelease.DisplayBookmarkedJobOfferListActivitySubcomponent {
        public Provider<JobRepository> jobRepositoryProvider;
        public Provider<GetBookmarkedJobOfferUseCase> getBookmarkedJobOfferUseCaseProvider;
        public Provider<DeleteBookmarkJobOfferUseCase> deleteBookmarkJobOfferUseCaseProvider;
        public Provider<DisplayBookmarkedJobOfferListContract.Router> provideDisplayBookmarkedJobbOfferListRouter$app_prodReleaseProvider;
        public Provider<DisplayBookmarkedJobOfferListContract.Presenter> provideDisplayBookmarkedJobOfferListPresenter$app_prodReleaseProvider;

        private DisplayBookmarkedJobOfferListActivitySubcomponentImpl(DisplayBookmarkedJobOfferListActivityModule displayBookmarkedJobOfferListActivityModuleParam, DisplayBookmarkedJobOfferListActivity displayBookmarkedJobOfferListActivityParam) {

            initialize(displayBookmarkedJobOfferListActivityModuleParam, displayBookmarkedJobOfferListActivityParam);

        }

        @SuppressWarnings("unchecked")
        private void initialize(final DisplayBookmarkedJobOfferListActivityModule displayBookmarkedJobOfferListActivityModuleParam, final DisplayBookmarkedJobOfferListActivity displayBookmarkedJobOfferListActivityParam) {
            // A separate unscoped JobRepository provider from the one in the job-offer-list
            // subcomponent. No repository instance is shared between the two screens.
            this.jobRepositoryProvider = JobRepository_Factory.create(DaggerApplicationComponent.this.provideRetrofitProvider);
            this.getBookmarkedJobOfferUseCaseProvider = GetBookmarkedJobOfferUseCase_Factory.create(DaggerApplicationComponent.this.provideSchedulerProvider, jobRepositoryProvider);
            // The bookmark-deletion use case is bound here as well as in the job-offer-list
            // subcomponent. Each subcomponent builds its own instance.
            this.deleteBookmarkJobOfferUseCaseProvider = DeleteBookmarkJobOfferUseCase_Factory.create(DaggerApplicationComponent.this.provideSchedulerProvider, jobRepositoryProvider);
            this.provideDisplayBookmarkedJobbOfferListRouter$app_prodReleaseProvider = DoubleCheck.provider(DisplayBookmarkedJobOfferListActivityModule_ProvideDisplayBookmarkedJobbOfferListRouter$app_prodReleaseFactory.create(displayBookmarkedJobOfferListActivityModuleParam));
            // Positional arguments: module, get-bookmarked and delete-bookmark use cases, router,
            // analytics, logger. They must stay in the factory's order.
            this.provideDisplayBookmarkedJobOfferListPresenter$app_prodReleaseProvider = DoubleCheck.provider(DisplayBookmarkedJobOfferListActivityModule_ProvideDisplayBookmarkedJobOfferListPresenter$app_prodReleaseFactory.create(displayBookmarkedJobOfferListActivityModuleParam, getBookmarkedJobOfferUseCaseProvider, deleteBookmarkJobOfferUseCaseProvider, provideDisplayBookmarkedJobbOfferListRouter$app_prodReleaseProvider, DaggerApplicationComponent.this.provideAnalyticsManagerProvider, DaggerApplicationComponent.this.provideLoggerProvider));
        }

        @Override
        public void inject(DisplayBookmarkedJobOfferListActivity activity) {
            injectDisplayBookmarkedJobOfferListActivity(activity);
        }

        private DisplayBookmarkedJobOfferListActivity injectDisplayBookmarkedJobOfferListActivity(DisplayBookmarkedJobOfferListActivity instance) {
            // The presenter is cached by DoubleCheck, so repeated injection through this
            // subcomponent reuses one instance.
            DisplayBookmarkedJobOfferListActivity_MembersInjector.injectMPresenter(instance, provideDisplayBookmarkedJobOfferListPresenter$app_prodReleaseProvider.get());
            return instance;
        }
    }

    public final class DisplayAppliedJobOfferListActivitySubcomponentFactory implements ActivityBuilder_BindDisplayAppliedJobOfferListActivity$app_prodRelease.DisplayAppliedJobOfferListActivitySubcomponent.Factory {
        private DisplayAppliedJobOfferListActivitySubcomponentFactory() {}
    }

    /**
     * Applied-list subcomponent. Its presenter depends on the router plus one use case.
     */
    public final class DisplayAppliedJobOfferListActivitySubcomponentImpl implements ActivityBuilder_BindDisplayAppliedJobOfferListActivity$app_prodRelease.DisplayAppliedJobOfferListActivitySubcomponent {
        public Provider<DisplayAppliedJobOfferListContract.Router> provideDisplayAppliedJobOfferListRouter$app_prodReleaseProvider;
        public Provider<JobRepository> jobRepositoryProvider;
        public Provider<GetAppliedJobOfferUseCase> getAppliedJobOfferUseCaseProvider;
        public Provider<DisplayAppliedJobOfferListContract.Presenter> provideDisplayAppliedJobOfferListPresenter$app_prodReleaseProvider;

        private DisplayAppliedJobOfferListActivitySubcomponentImpl(DisplayAppliedJobOfferListActivityModule displayAppliedJobOfferListActivityModuleParam, DisplayAppliedJobOfferListActivity displayAppliedJobOfferListActivityParam) {

            initialize(displayAppliedJobOfferListActivityModuleParam, displayAppliedJobOfferListActivityParam);

        }

        @SuppressWarnings("unchecked")
        private void initialize(final DisplayAppliedJobOfferListActivityModule displayAppliedJobOfferListActivityModuleParam, final DisplayAppliedJobOfferListActivity displayAppliedJobOfferListActivityParam) {
            // The router is set first here. It only has to precede line 219, which consumes it, so
            // moving it below the repository lines would also work.
            this.provideDisplayAppliedJobOfferListRouter$app_prodReleaseProvider = DoubleCheck.provider(DisplayAppliedJobOfferListActivityModule_ProvideDisplayAppliedJobOfferListRouter$app_prodReleaseFactory.create(displayAppliedJobOfferListActivityModuleParam));
            this.jobRepositoryProvider = JobRepository_Factory.create(DaggerApplicationComponent.this.provideRetrofitProvider);
            // Unscoped, like the job use cases in the other subcomponents. A new instance comes
            // with each get, built on its own JobRepository.
            this.getAppliedJobOfferUseCaseProvider = GetAppliedJobOfferUseCase_Factory.create(DaggerApplicationComponent.this.provideSchedulerProvider, jobRepositoryProvider);
            // In this factory the router comes before the use case, unlike the other presenters
            // where it follows them. Keep this order when editing the arguments.
            this.provideDisplayAppliedJobOfferListPresenter$app_prodReleaseProvider = DoubleCheck.provider(DisplayAppliedJobOfferListActivityModule_ProvideDisplayAppliedJobOfferListPresenter$app_prodReleaseFactory.create(displayAppliedJobOfferListActivityModuleParam, provideDisplayAppliedJobOfferListRouter$app_prodReleaseProvider, getAppliedJobOfferUseCaseProvider, DaggerApplicationComponent.this.provideAnalyticsManagerProvider, DaggerApplicationComponent.this.provideLoggerProvider));
        }

        @Override
        public void inject(DisplayAppliedJobOfferListActivity activity) {
            injectDisplayAppliedJobOfferListActivity(activity);
        }

        private DisplayAppliedJobOfferListActivity injectDisplayAppliedJobOfferListActivity(DisplayAppliedJobOfferListActivity instance) {
            // The first call builds the router, repository, use case and presenter in order. Later
            // calls return the cached presenter.
            DisplayAppliedJobOfferListActivity_MembersInjector.injectMPresenter(instance, provideDisplayAppliedJobOfferListPresenter$app_prodReleaseProvider.get());
            return instance;
        }
    }
}
