package com.elrelio.phoenix.android.dagger.components;

import android.content.Context;
import android.content.SharedPreferences;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindActivityDepartmentActivity$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindCountrySelectorActivity$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindDisplayBenefitsActivity$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindRycActivity$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindSkillCreationActivity$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindSkillsListActivity$app_prodRelease;
import com.elrelio.phoenix.android.domain.repository.AutocompleteRepository;
import com.elrelio.phoenix.android.domain.repository.CompanyRepository;
import com.elrelio.phoenix.android.domain.repository.CompanyRepository_Factory;
import com.elrelio.phoenix.android.domain.repository.ProfileRepository;
import com.elrelio.phoenix.android.domain.repository.ProfileRepository_Factory;
import com.elrelio.phoenix.android.domain.repository.RaterRepository;
import com.elrelio.phoenix.android.domain.repository.RaterRepository_Factory;
import com.elrelio.phoenix.android.domain.repository.RepoRepository;
import com.elrelio.phoenix.android.domain.repository.RepoRepository_Factory;
import com.elrelio.phoenix.android.domain.usecase.autocomplete.GetSkillsSuggestionsUseCase;
import com.elrelio.phoenix.android.domain.usecase.company.GetRycUseCase;
import com.elrelio.phoenix.android.domain.usecase.company.GetRycUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.company.HasRycTutoBeenPlayedUseCase;
import com.elrelio.phoenix.android.domain.usecase.company.HasRycTutoBeenPlayedUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.files.GetCachedFileUseCase;
import com.elrelio.phoenix.android.domain.usecase.files.GetCachedFileUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.profile.GetSkillsUseCase;
import com.elrelio.phoenix.android.domain.usecase.profile.GetSkillsUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.profileEdition.SaveSkillsUseCase;
import com.elrelio.phoenix.android.domain.usecase.rater.UpdatePrivacyUseCase;
import com.elrelio.phoenix.android.domain.usecase.rater.UpdatePrivacyUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.register.GetDepartmentsUseCase;
import com.elrelio.phoenix.android.domain.usecase.register.GetDepartmentsUseCase_Factory;
import com.elrelio.phoenix.android.modules.list.displayBenefits.DisplayBenefitsActivity;
import com.elrelio.phoenix.android.modules.list.displayBenefits.DisplayBenefitsActivityModule;
import com.elrelio.phoenix.android.modules.list.displayBenefits.DisplayBenefitsActivityModule_ProvideDisplayBenefitsPresenter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.list.displayBenefits.DisplayBenefitsActivity_MembersInjector;
import com.elrelio.phoenix.android.modules.list.displayBenefits.DisplayBenefitsContract;
import com.elrelio.phoenix.android.modules.register.activityArea.ActivityDepartmentActivity;
import com.elrelio.phoenix.android.modules.register.activityArea.ActivityDepartmentActivityModule;
import com.elrelio.phoenix.android.modules.register.activityArea.ActivityDepartmentActivityModule_ProvideActivityAreaPresenter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.register.activityArea.ActivityDepartmentActivityModule_ProvideActivityAreaRouter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.register.activityArea.ActivityDepartmentActivity_MembersInjector;
import com.elrelio.phoenix.android.modules.register.activityArea.ActivityDepartmentContract;
import com.elrelio.phoenix.android.modules.register.countrySelector.CountrySelectorActivity;
import com.elrelio.phoenix.android.modules.register.countrySelector.CountrySelectorActivityModule;
import com.elrelio.phoenix.android.modules.register.countrySelector.CountrySelectorActivityModule_ProvideCountrySelectorPresenter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.register.countrySelector.CountrySelectorActivityModule_ProvideCountrySelectorRouter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.register.countrySelector.CountrySelectorActivity_MembersInjector;
import com.elrelio.phoenix.android.modules.register.countrySelector.CountrySelectorContract;
import com.elrelio.phoenix.android.modules.ryc2.main.RycActivity;
import com.elrelio.phoenix.android.modules.ryc2.main.RycActivityModule;
import com.elrelio.phoenix.android.modules.ryc2.main.RycActivityModule_ProvideRycPresenterFactory;
import com.elrelio.phoenix.android.modules.ryc2.main.RycActivityModule_ProvideRycRouterFactory;
import com.elrelio.phoenix.android.modules.ryc2.main.RycActivity_MembersInjector;
import com.elrelio.phoenix.android.modules.ryc2.main.RycContract;
import com.elrelio.phoenix.android.modules.skill.skillCreation.SkillCreationActivity;
import com.elrelio.phoenix.android.modules.skill.skillCreation.SkillCreationActivityModule;
import com.elrelio.phoenix.android.modules.skill.skillCreation.SkillCreationContract;
import com.elrelio.phoenix.android.modules.skill.skillsList.SkillsListActivity;
import com.elrelio.phoenix.android.modules.skill.skillsList.SkillsListActivityModule;
import com.elrelio.phoenix.android.modules.skill.skillsList.SkillsListActivityModule_ProvideSkillListPresenter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.skill.skillsList.SkillsListActivityModule_ProvideSkillListRouter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.skill.skillsList.SkillsListActivity_MembersInjector;
import com.elrelio.phoenix.android.modules.skill.skillsList.SkillsListContract;
import com.elrelio.phoenix.android.utils.Logger;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import retrofit2.Retrofit;

/*
 * Application component: holds the activity subcomponent implementations and
 * factories, and the wiring of their providers.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {

    /**
     * App-wide providers shared by every activity subcomponent below. Each subcomponent's
     * initialize passes these references into its factories when it is built, so they must already
     * be assigned before any subcomponent is created; a provider replaced later is not seen by
     * subcomponents that already exist.
     */
    public Provider<Retrofit> provideNotLoggedRetrofitProvider;

    public Provider<Retrofit> provideRetrofitProvider;
    public Provider<Scheduler> provideSchedulerProvider;
    public Provider<SharedPreferences> provideSharedPreferencesProvider;
    public Provider<Context> provideContextProvider;
    public Provider<Logger> provideLoggerProvider;
    public Provider<AnalyticsManager> provideAnalyticsManagerProvider;

    /**
     * Subcomponent for the skill creation screen. It holds the providers its presenter needs:
     * skills lookup, suggestions, saving and routing.
     */
    public final class SkillCreationActivitySubcomponentImpl
            implements ActivityBuilder_BindSkillCreationActivity$app_prodRelease.SkillCreationActivitySubcomponent {
        public Provider<GetSkillsUseCase> getSkillsUseCaseProvider;
        public Provider<ProfileRepository> profileRepositoryProvider;
        public Provider<AutocompleteRepository> autocompleteRepositoryProvider;
        public Provider<GetSkillsSuggestionsUseCase> getSkillsSuggestionsUseCaseProvider;
        public Provider<SaveSkillsUseCase> saveSkillsUseCaseProvider;
        public Provider<SkillCreationContract.Router> provideSkillCreationRouter$app_prodReleaseProvider;
        public Provider<SkillCreationContract.Presenter> provideSkillCreationPresenter$app_prodReleaseProvider;

        private SkillCreationActivitySubcomponentImpl(SkillCreationActivityModule module, SkillCreationActivity activity) {
            initialize(module, activity);
        }
    }

    /**
     * Subcomponent for one SkillsListActivity. Presenter, router and use case are memoized per
     * instance of this class, so each activity gets its own presenter, and repeated injects into
     * the same subcomponent reuse it.
     */
    public final class SkillsListActivitySubcomponentImpl
            implements ActivityBuilder_BindSkillsListActivity$app_prodRelease.SkillsListActivitySubcomponent {
        public Provider<GetSkillsUseCase> getSkillsUseCaseProvider;
        public Provider<ProfileRepository> profileRepositoryProvider;
        public Provider<SkillsListContract.Presenter> provideSkillListPresenter$app_prodReleaseProvider;
        public Provider<SkillsListContract.Router> provideSkillListRouter$app_prodReleaseProvider;

        private SkillsListActivitySubcomponentImpl(SkillsListActivityModule module, SkillsListActivity activity) {
            initialize(module, activity);
        }

        /**
         * Order matters. Each create call captures the field as it is at that moment, so a
         * provider must be assigned before any later factory that takes it; moving the presenter
         * above its router or use case would hand it a null provider.
         */
        private void initialize(final SkillsListActivityModule module, SkillsListActivity activity) {
            // Not wrapped in DoubleCheck, so every get builds a new repository. Only the memoized
            // use case below keeps one for the life of this subcomponent.
            this.profileRepositoryProvider = ProfileRepository_Factory.create(provideRetrofitProvider);
            this.getSkillsUseCaseProvider = DoubleCheck.provider(
                    GetSkillsUseCase_Factory.create(
                            provideSchedulerProvider,
                            profileRepositoryProvider));
            this.provideSkillListRouter$app_prodReleaseProvider = DoubleCheck.provider(
                    SkillsListActivityModule_ProvideSkillListRouter$app_prodReleaseFactory.create(
                            module));
            this.provideSkillListPresenter$app_prodReleaseProvider = DoubleCheck.provider(
                    SkillsListActivityModule_ProvideSkillListPresenter$app_prodReleaseFactory.create(
                            module,
                            getSkillsUseCaseProvider,
                            provideSkillListRouter$app_prodReleaseProvider,
                            provideAnalyticsManagerProvider,
                            provideLoggerProvider));
        }

        @Override
        public void inject(SkillsListActivity activity) {
            injectSkillsListActivity(activity);
        }

        /**
         * The presenter is resolved here at injection time, not when the subcomponent is built, so
         * presenter construction and its dependencies run during inject.
         */
        private SkillsListActivity injectSkillsListActivity(SkillsListActivity instance) {
            SkillsListActivity_MembersInjector.injectMPresenter(instance,
                    provideSkillListPresenter$app_prodReleaseProvider.get());
            return instance;
        }
    }

    /**
     * Builds a fresh subcomponent, with a new module, for each activity passed in. Nothing is
     * shared between two activities except the app-wide providers.
     */
    public final class SkillsListActivitySubcomponentFactory
            implements ActivityBuilder_BindSkillsListActivity$app_prodRelease.SkillsListActivitySubcomponent.Factory {
        private SkillsListActivitySubcomponentFactory() {
        }

        @Override
        public ActivityBuilder_BindSkillsListActivity$app_prodRelease.SkillsListActivitySubcomponent create(
                SkillsListActivity activity) {
            // A null activity fails here with NullPointerException before any module or provider
            // is created.
            Preconditions.checkNotNull(activity);
            return new SkillsListActivitySubcomponentImpl(new SkillsListActivityModule(), activity);
        }
    }

    /**
     * Subcomponent for ActivityDepartmentActivity. Department lookup, router and presenter are
     * each created once per instance of this class.
     */
    public final class ActivityDepartmentActivitySubcomponentImpl
            implements ActivityBuilder_BindActivityDepartmentActivity$app_prodRelease.ActivityDepartmentActivitySubcomponent {
        public Provider<RepoRepository> repoRepositoryProvider;
        public Provider<GetDepartmentsUseCase> getDepartmentsUseCaseProvider;
        public Provider<ActivityDepartmentContract.Router> provideActivityAreaRouter$app_prodReleaseProvider;
        public Provider<ActivityDepartmentContract.Presenter> provideActivityAreaPresenter$app_prodReleaseProvider;

        private ActivityDepartmentActivitySubcomponentImpl(ActivityDepartmentActivityModule module, ActivityDepartmentActivity activity) {
            initialize(module, activity);
        }

        private void initialize(final ActivityDepartmentActivityModule module, ActivityDepartmentActivity activity) {
            // Both arguments are Retrofit providers, so a swap would still compile. The not-logged
            // one must stay first and the logged one second, matching the factory's parameter
            // order.
            this.repoRepositoryProvider = RepoRepository_Factory.create(
                    provideNotLoggedRetrofitProvider,
                    provideRetrofitProvider);
            // Memoized, so the unscoped repository above is built only once here, on the first get
            // of this use case.
            this.getDepartmentsUseCaseProvider = DoubleCheck.provider(
                    GetDepartmentsUseCase_Factory.create(
                            provideSchedulerProvider,
                            this.repoRepositoryProvider,
                            provideContextProvider));
            this.provideActivityAreaRouter$app_prodReleaseProvider = DoubleCheck.provider(
                    ActivityDepartmentActivityModule_ProvideActivityAreaRouter$app_prodReleaseFactory.create(
                            module));
            // Argument order follows the factory's parameters. Here the logger comes before
            // analytics, the reverse of the skills list presenter.
            this.provideActivityAreaPresenter$app_prodReleaseProvider = DoubleCheck.provider(
                    ActivityDepartmentActivityModule_ProvideActivityAreaPresenter$app_prodReleaseFactory.create(
                            module,
                            getDepartmentsUseCaseProvider,
                            provideActivityAreaRouter$app_prodReleaseProvider,
                            provideLoggerProvider,
                            provideAnalyticsManagerProvider));
        }

        @Override
        public void inject(ActivityDepartmentActivity activity) {
            injectActivityDepartmentActivity(activity);
        }


        /**
         * Resolving the presenter builds the department use case and router on first use. Later
         * injects on the same subcomponent get the same presenter.
         */
        private ActivityDepartmentActivity injectActivityDepartmentActivity(ActivityDepartmentActivity instance) {
            ActivityDepartmentActivity_MembersInjector.injectMPresenter(instance, provideActivityAreaPresenter$app_prodReleaseProvider.get());
            return instance;
        }
    }

    /**
     * One new subcomponent and module per activity. Null is rejected below before construction.
     */
    public final class ActivityDepartmentActivitySubcomponentFactory
            implements ActivityBuilder_BindActivityDepartmentActivity$app_prodRelease.ActivityDepartmentActivitySubcomponent.Factory {
        private ActivityDepartmentActivitySubcomponentFactory() {
        }

        @Override
        public ActivityBuilder_BindActivityDepartmentActivity$app_prodRelease.ActivityDepartmentActivitySubcomponent create(
                ActivityDepartmentActivity activity) {
            Preconditions.checkNotNull(activity);
            return new ActivityDepartmentActivitySubcomponentImpl(new ActivityDepartmentActivityModule(), activity);
        }
    }

    /**
     * Subcomponent for CountrySelectorActivity. It needs only a router and analytics, and uses no
     * repository or scheduler.
     */
    public final class CountrySelectorActivitySubcomponentImpl
            implements ActivityBuilder_BindCountrySelectorActivity$app_prodRelease.CountrySelectorActivitySubcomponent {
        public Provider<CountrySelectorContract.Router> provideCountrySelectorRouter$app_prodReleaseProvider;
        public Provider<CountrySelectorContract.Presenter> provideCountrySelectorPresenter$app_prodReleaseProvider;

        private CountrySelectorActivitySubcomponentImpl(CountrySelectorActivityModule module, CountrySelectorActivity activity) {
            initialize(module, activity);
        }

        /**
         * The router must be assigned before the presenter factory captures it.
         */
        private void initialize(final CountrySelectorActivityModule module, CountrySelectorActivity activity) {
            this.provideCountrySelectorRouter$app_prodReleaseProvider = DoubleCheck.provider(
                    CountrySelectorActivityModule_ProvideCountrySelectorRouter$app_prodReleaseFactory.create(
                            module));
            this.provideCountrySelectorPresenter$app_prodReleaseProvider = DoubleCheck.provider(
                    CountrySelectorActivityModule_ProvideCountrySelectorPresenter$app_prodReleaseFactory.create(
                            module,
                            provideCountrySelectorRouter$app_prodReleaseProvider,
                            provideAnalyticsManagerProvider));
        }

        @Override
        public void inject(CountrySelectorActivity activity) {
            injectCountrySelectorActivity(activity);
        }


        private CountrySelectorActivity injectCountrySelectorActivity(CountrySelectorActivity instance) {
            CountrySelectorActivity_MembersInjector.injectMPresenter(instance, provideCountrySelectorPresenter$app_prodReleaseProvider.get());
            return instance;
        }
    }

    /**
     * One new subcomponent and module per activity. A null activity throws NullPointerException.
     */
    public final class CountrySelectorActivitySubcomponentFactory
            implements ActivityBuilder_BindCountrySelectorActivity$app_prodRelease.CountrySelectorActivitySubcomponent.Factory {
        private CountrySelectorActivitySubcomponentFactory() {
        }

        @Override
        public ActivityBuilder_BindCountrySelectorActivity$app_prodRelease.CountrySelectorActivitySubcomponent create(
                CountrySelectorActivity activity) {
            Preconditions.checkNotNull(activity);
            return new CountrySelectorActivitySubcomponentImpl(new CountrySelectorActivityModule(), activity);
        }
    }

    /**
     * Subcomponent for DisplayBenefitsActivity. Its only binding is a presenter that takes
     * analytics and is memoized per subcomponent.
     */
    public final class DisplayBenefitsActivitySubcomponentImpl
            implements ActivityBuilder_BindDisplayBenefitsActivity$app_prodRelease.DisplayBenefitsActivitySubcomponent {
        public Provider<DisplayBenefitsContract.Presenter> provideDisplayBenefitsPresenter$app_prodReleaseProvider;

        private DisplayBenefitsActivitySubcomponentImpl(DisplayBenefitsActivityModule module, DisplayBenefitsActivity activity) {
            initialize(module, activity);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final DisplayBenefitsActivityModule module, DisplayBenefitsActivity activity) {
            this.provideDisplayBenefitsPresenter$app_prodReleaseProvider = DoubleCheck.provider(
                    DisplayBenefitsActivityModule_ProvideDisplayBenefitsPresenter$app_prodReleaseFactory.create(
                            module,
                            provideAnalyticsManagerProvider));
        }

        @Override
        public void inject(DisplayBenefitsActivity activity) {
            injectDisplayBenefitsActivity(activity);
        }

        private DisplayBenefitsActivity injectDisplayBenefitsActivity(DisplayBenefitsActivity instance) {
            DisplayBenefitsActivity_MembersInjector.injectMPresenter(instance,
                    provideDisplayBenefitsPresenter$app_prodReleaseProvider.get());
            return instance;
        }
    }

    /**
     * One new subcomponent and module per activity. A null activity throws NullPointerException.
     */
    public final class DisplayBenefitsActivitySubcomponentFactory
            implements ActivityBuilder_BindDisplayBenefitsActivity$app_prodRelease.DisplayBenefitsActivitySubcomponent.Factory {
        private DisplayBenefitsActivitySubcomponentFactory() {
        }

        @Override
        public ActivityBuilder_BindDisplayBenefitsActivity$app_prodRelease.DisplayBenefitsActivitySubcomponent create(
                DisplayBenefitsActivity activity) {
            Preconditions.checkNotNull(activity);
            return new DisplayBenefitsActivitySubcomponentImpl(new DisplayBenefitsActivityModule(), activity);
        }
    }

    /**
     * Subcomponent for RycActivity. It wires two repositories, four use cases, a router and a
     * presenter. The presenter and most use cases are memoized per subcomponent.
     */
    public final class RycActivitySubcomponentImpl implements ActivityBuilder_BindRycActivity$app_prodRelease.RycActivitySubcomponent {
        public Provider<RaterRepository> raterRepositoryProvider;
        public Provider<UpdatePrivacyUseCase> updatePrivacyUseCaseProvider;
        public Provider<CompanyRepository> companyRepositoryProvider;
        public Provider<GetRycUseCase> getRycUseCaseProvider;
        public Provider<GetCachedFileUseCase> getCachedFileUseCaseProvider;
        public Provider<HasRycTutoBeenPlayedUseCase> hasRycTutoBeenPlayedUseCaseProvider;
        public Provider<RycContract.Router> provideRycRouterProvider;
        public Provider<RycContract.Presenter> provideRycPresenterProvider;

        @SuppressWarnings("unchecked")
        private void initialize(final RycActivityModule module, RycActivity activity) {
            // Unscoped. Each get creates a new rater repository, and only the update privacy use
            // case below uses it.
            this.raterRepositoryProvider = RaterRepository_Factory.create(provideRetrofitProvider);
            // Not wrapped in DoubleCheck, unlike the other use cases here, so each get builds a
            // new use case and repository. The memoized presenter captures only what it takes from
            // this provider.
            this.updatePrivacyUseCaseProvider = UpdatePrivacyUseCase_Factory.create(
                    provideSchedulerProvider,
                    raterRepositoryProvider);
            // Unscoped and shared by two use cases below. Each of them therefore builds its own
            // CompanyRepository, so state held in one repository instance is not seen by the
            // other.
            this.companyRepositoryProvider = CompanyRepository_Factory.create(
                    provideRetrofitProvider,
                    provideSharedPreferencesProvider);
            // Order matters here as in the other subcomponents. Every provider a factory receives
            // must be assigned above it, because create captures the current field value.
            this.getRycUseCaseProvider = DoubleCheck.provider(
                    GetRycUseCase_Factory.create(
                            provideSchedulerProvider,
                            companyRepositoryProvider));
            // Uses no repository, only the scheduler, context and logger from the application.
            this.getCachedFileUseCaseProvider = DoubleCheck.provider(
                    GetCachedFileUseCase_Factory.create(
                            provideSchedulerProvider,
                            provideContextProvider,
                            provideLoggerProvider));
            this.hasRycTutoBeenPlayedUseCaseProvider = DoubleCheck.provider(
                    HasRycTutoBeenPlayedUseCase_Factory.create(
                            provideSchedulerProvider,
                            companyRepositoryProvider));
            this.provideRycRouterProvider = DoubleCheck.provider(
                    RycActivityModule_ProvideRycRouterFactory.create(module));
            // Eight dependencies in the factory's parameter order. All are resolved through
            // memoized providers except update privacy, which is unscoped.
            this.provideRycPresenterProvider = DoubleCheck.provider(
                    RycActivityModule_ProvideRycPresenterFactory.create(
                            module,
                            updatePrivacyUseCaseProvider,
                            getRycUseCaseProvider,
                            getCachedFileUseCaseProvider,
                            hasRycTutoBeenPlayedUseCaseProvider,
                            provideRycRouterProvider,
                            provideAnalyticsManagerProvider,
                            provideLoggerProvider));
        }

        @Override
        public void inject(RycActivity activity) {
            injectRycActivity(activity);
        }


        /**
         * The first inject builds the presenter and, through it, every memoized use case and the
         * router. Later injects on the same subcomponent reuse them.
         */
        private RycActivity injectRycActivity(RycActivity instance) {
            RycActivity_MembersInjector.injectMPresenter(instance, provideRycPresenterProvider.get());
            return instance;
        }
    }

    /**
     * One new subcomponent and module per activity. A null activity fails with
     * NullPointerException before anything is wired.
     */
    public final class RycActivitySubcomponentFactory implements ActivityBuilder_BindRycActivity$app_prodRelease.RycActivitySubcomponent.Factory {
        private RycActivitySubcomponentFactory() {
        }

        @Override
        public ActivityBuilder_BindRycActivity$app_prodRelease.RycActivitySubcomponent create(RycActivity activity) {
            Preconditions.checkNotNull(activity);
            return new RycActivitySubcomponentImpl(new RycActivityModule(), activity);
        }
    }
}
