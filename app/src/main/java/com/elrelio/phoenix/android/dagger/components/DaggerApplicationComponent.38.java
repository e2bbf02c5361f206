package com.elrelio.phoenix.android.dagger.components;

import android.content.SharedPreferences;
import android.provider.SearchRecentSuggestions;

import androidx.fragment.app.Fragment;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindGlobalSearchActivity$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindMultiSearchActivity$app_prodRelease;
import com.elrelio.phoenix.android.domain.repository.CompanyRepository;
import com.elrelio.phoenix.android.domain.repository.CompanyRepository_Factory;
import com.elrelio.phoenix.android.domain.repository.ConversationRepository;
import com.elrelio.phoenix.android.domain.repository.ConversationRepository_Factory;
import com.elrelio.phoenix.android.domain.repository.JobRepository;
import com.elrelio.phoenix.android.domain.repository.JobRepository_Factory;
import com.elrelio.phoenix.android.domain.repository.NetworkRepository;
import com.elrelio.phoenix.android.domain.repository.NetworkRepository_Factory;
import com.elrelio.phoenix.android.domain.repository.SearchRepository;
import com.elrelio.phoenix.android.domain.repository.SearchRepository_Factory;
import com.elrelio.phoenix.android.domain.usecase.company.FollowCompanyUseCase;
import com.elrelio.phoenix.android.domain.usecase.company.FollowCompanyUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.company.UnfollowCompanyUseCase;
import com.elrelio.phoenix.android.domain.usecase.company.UnfollowCompanyUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.conversation.GetConversationFromParticipantsUseCase;
import com.elrelio.phoenix.android.domain.usecase.conversation.GetConversationFromParticipantsUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.job.BookmarkJobOfferUseCase;
import com.elrelio.phoenix.android.domain.usecase.job.BookmarkJobOfferUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.job.DeleteBookmarkJobOfferUseCase;
import com.elrelio.phoenix.android.domain.usecase.job.DeleteBookmarkJobOfferUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.network.AcceptDcrUseCase;
import com.elrelio.phoenix.android.domain.usecase.network.AcceptDcrUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.network.SendDcrUseCase;
import com.elrelio.phoenix.android.domain.usecase.network.SendDcrUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.search.GetCompaniesSearchUseCase;
import com.elrelio.phoenix.android.domain.usecase.search.GetCompaniesSearchUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.search.GetGlobalSearchUseCase;
import com.elrelio.phoenix.android.domain.usecase.search.GetJobsSearchUseCase;
import com.elrelio.phoenix.android.domain.usecase.search.GetJobsSearchUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.search.GetProfilesSearchUseCase;
import com.elrelio.phoenix.android.domain.usecase.search.GetProfilesSearchUseCase_Factory;
import com.elrelio.phoenix.android.modules.search.globalSearch.GlobalSearchActivity;
import com.elrelio.phoenix.android.modules.search.globalSearch.GlobalSearchContract;
import com.elrelio.phoenix.android.modules.search.globalSearch.GlobalSearchModule;
import com.elrelio.phoenix.android.modules.search.multisearch.MultiSearchActivity;
import com.elrelio.phoenix.android.modules.search.multisearch.MultiSearchActivity_MembersInjector;
import com.elrelio.phoenix.android.modules.search.multisearch.MultiSearchContract;
import com.elrelio.phoenix.android.modules.search.multisearch.MultiSearchFragment_MembersInjector;
import com.elrelio.phoenix.android.modules.search.multisearch.MultiSearchFragmentsModule_BindCompaniesSearchFragment$app_prodRelease;
import com.elrelio.phoenix.android.modules.search.multisearch.MultiSearchFragmentsModule_BindJobsSearchFragment$app_prodRelease;
import com.elrelio.phoenix.android.modules.search.multisearch.MultiSearchFragmentsModule_BindProfilesSearchFragment$app_prodRelease;
import com.elrelio.phoenix.android.modules.search.multisearch.MultiSearchModule;
import com.elrelio.phoenix.android.modules.search.multisearch.MultiSearchModule_ProvideMultiSearchPresenter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.search.multisearch.MultiSearchModule_ProvideMultiSearchRouter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.search.multisearch.companies.CompaniesSearchFragment;
import com.elrelio.phoenix.android.modules.search.multisearch.jobs.JobsSearchFragment;
import com.elrelio.phoenix.android.modules.search.multisearch.profiles.ProfilesSearchFragment;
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
 * Root component. It holds the shared providers, and inner subcomponent classes read these fields
 * instead of receiving them as arguments.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
    /**
     * Read directly by the inner subcomponents during their initialize. They must be non-null
     * before any activity subcomponent is created, or those subcomponents capture null.
     */
    public Provider<AnalyticsManager> provideAnalyticsManagerProvider;
    public Provider<Logger> provideLoggerProvider;
    public Provider<Retrofit> provideRetrofitProvider;
    public Provider<Scheduler> provideSchedulerProvider;
    public Provider<SearchRecentSuggestions> provideSearchSuggestionsProvider;
    public Provider<SharedPreferences> provideSharedPreferencesProvider;

    /**
     * Per-activity component for multi-search. It owns the scoped presenter and router, and acts
     * as the parent of the three search fragment subcomponents.
     */
    public final class MultiSearchActivitySubcomponentImpl
            implements ActivityBuilder_BindMultiSearchActivity$app_prodRelease.MultiSearchActivitySubcomponent {
        public Provider<MultiSearchFragmentsModule_BindCompaniesSearchFragment$app_prodRelease.CompaniesSearchFragmentSubcomponent.Factory>
        companiesSearchFragmentSubcomponentFactoryProvider;

        public Provider<MultiSearchFragmentsModule_BindJobsSearchFragment$app_prodRelease.JobsSearchFragmentSubcomponent.Factory> jobsSearchFragmentSubcomponentFactoryProvider;

        public Provider<MultiSearchFragmentsModule_BindProfilesSearchFragment$app_prodRelease.ProfilesSearchFragmentSubcomponent.Factory>
        profilesSearchFragmentSubcomponentFactoryProvider;

        public Provider<GetJobsSearchUseCase> getJobsSearchUseCaseProvider;

        public Provider<GetCompaniesSearchUseCase> getCompaniesSearchUseCaseProvider;

        public Provider<SearchRepository> searchRepositoryProvider;

        public Provider<GetProfilesSearchUseCase> getProfilesSearchUseCaseProvider;

        public Provider<MultiSearchContract.Router> provideMultiSearchRouter$app_prodReleaseProvider;

        public Provider<FollowCompanyUseCase> followCompanyUseCaseProvider;

        public Provider<CompanyRepository> companyRepositoryProvider;

        public Provider<UnfollowCompanyUseCase> unfollowCompanyUseCaseProvider;

        public Provider<BookmarkJobOfferUseCase> bookmarkJobOfferUseCaseProvider;

        public Provider<JobRepository> jobRepositoryProvider;

        public Provider<DeleteBookmarkJobOfferUseCase> deleteBookmarkJobOfferUseCaseProvider;

        public Provider<GetConversationFromParticipantsUseCase>
        getConversationFromParticipantsUseCaseProvider;

        public Provider<ConversationRepository> conversationRepositoryProvider;

        public Provider<SendDcrUseCase> sendDcrUseCaseProvider;

        public Provider<NetworkRepository> networkRepositoryProvider;

        public Provider<AcceptDcrUseCase> acceptDcrUseCaseProvider;

        public Provider<MultiSearchContract.Presenter> provideMultiSearchPresenter$app_prodReleaseProvider;

        /**
         * Wires every provider for one multi-search activity. Each step reads fields assigned by
         * earlier steps, and a provider passed to create() is taken as its value at that moment.
         * So a dependency must be assigned above its first use, or the factory receives null. The
         * presenter therefore comes last.
         */
        @SuppressWarnings("unchecked")
        private void initialize(final MultiSearchModule multiSearchModule,
                                final MultiSearchActivity multiSearchActivity) {
            // Each get() returns a new, stateless factory. State lives only in the enclosing
            // subcomponent, so no caching is needed.
            this.companiesSearchFragmentSubcomponentFactoryProvider = new Provider<MultiSearchFragmentsModule_BindCompaniesSearchFragment$app_prodRelease.CompaniesSearchFragmentSubcomponent.Factory>() {
                @Override
                public MultiSearchFragmentsModule_BindCompaniesSearchFragment$app_prodRelease.CompaniesSearchFragmentSubcomponent.Factory get() {
                    return new CompaniesSearchFragmentSubcomponentFactory();
                }
            };
            this.jobsSearchFragmentSubcomponentFactoryProvider = new Provider<MultiSearchFragmentsModule_BindJobsSearchFragment$app_prodRelease.JobsSearchFragmentSubcomponent.Factory>() {
                @Override
                public MultiSearchFragmentsModule_BindJobsSearchFragment$app_prodRelease.JobsSearchFragmentSubcomponent.Factory get() {
                    return new JobsSearchFragmentSubcomponentFactory();
                }
            };
            this.profilesSearchFragmentSubcomponentFactoryProvider = new Provider<MultiSearchFragmentsModule_BindProfilesSearchFragment$app_prodRelease.ProfilesSearchFragmentSubcomponent.Factory>() {
                @Override
                public MultiSearchFragmentsModule_BindProfilesSearchFragment$app_prodRelease.ProfilesSearchFragmentSubcomponent.Factory get() {
                    return new ProfilesSearchFragmentSubcomponentFactory();
                }
            };
            // Scoped, so the router handed to the presenter stays the same instance for this
            // activity's lifetime.
            this.provideMultiSearchRouter$app_prodReleaseProvider = DoubleCheck.provider(
                    MultiSearchModule_ProvideMultiSearchRouter$app_prodReleaseFactory.create(
                            multiSearchModule));
            // Unscoped: each use case built from this provider gets its own SearchRepository. The
            // jobs, companies and profiles use cases therefore do not share one.
            this.searchRepositoryProvider = SearchRepository_Factory.create(
                    provideRetrofitProvider);
            // The three search use cases are each cached once per subcomponent. Since the
            // presenter is also cached, each is normally requested only once.
            this.getJobsSearchUseCaseProvider = DoubleCheck.provider(
                    GetJobsSearchUseCase_Factory.create(provideSchedulerProvider,
                            searchRepositoryProvider));
            this.getCompaniesSearchUseCaseProvider = DoubleCheck.provider(
                    GetCompaniesSearchUseCase_Factory.create(provideSchedulerProvider,
                            searchRepositoryProvider));
            this.getProfilesSearchUseCaseProvider = DoubleCheck.provider(
                    GetProfilesSearchUseCase_Factory.create(provideSchedulerProvider,
                            searchRepositoryProvider));
            // Unscoped. The follow and unfollow use cases each receive a separate
            // CompanyRepository built from the same Retrofit and SharedPreferences providers.
            this.companyRepositoryProvider = CompanyRepository_Factory.create(
                    provideRetrofitProvider, provideSharedPreferencesProvider);
            this.followCompanyUseCaseProvider = FollowCompanyUseCase_Factory.create(
                    provideSchedulerProvider, companyRepositoryProvider);
            this.unfollowCompanyUseCaseProvider = UnfollowCompanyUseCase_Factory.create(
                    provideSchedulerProvider, companyRepositoryProvider);
            // One JobRepository per dependent, so the bookmark and delete-bookmark use cases do
            // not share an instance.
            this.jobRepositoryProvider = JobRepository_Factory.create(provideRetrofitProvider);
            this.bookmarkJobOfferUseCaseProvider = BookmarkJobOfferUseCase_Factory.create(
                    provideSchedulerProvider, jobRepositoryProvider);
            this.deleteBookmarkJobOfferUseCaseProvider = DeleteBookmarkJobOfferUseCase_Factory
                    .create(provideSchedulerProvider, jobRepositoryProvider);
            this.conversationRepositoryProvider = ConversationRepository_Factory.create(
                    provideRetrofitProvider);
            // Scoped here, unlike the company and job use cases above. It is created once per
            // activity even if more than one consumer requests it.
            this.getConversationFromParticipantsUseCaseProvider = DoubleCheck.provider(
                    GetConversationFromParticipantsUseCase_Factory.create(provideSchedulerProvider,
                            conversationRepositoryProvider));
            this.networkRepositoryProvider = NetworkRepository_Factory.create(
                    provideRetrofitProvider);
            this.sendDcrUseCaseProvider = SendDcrUseCase_Factory.create(provideSchedulerProvider,
                    networkRepositoryProvider);
            // SendDcr is unscoped while AcceptDcr is cached. Each still gets its own
            // NetworkRepository, because the repository provider itself is unscoped.
            this.acceptDcrUseCaseProvider = DoubleCheck.provider(
                    AcceptDcrUseCase_Factory.create(provideSchedulerProvider,
                            networkRepositoryProvider));
            // DoubleCheck keeps one presenter per subcomponent instance. The activity and all
            // three fragments receive that same presenter. Without the wrapper, each inject would
            // build a separate presenter with its own router and use cases.
            this.provideMultiSearchPresenter$app_prodReleaseProvider = DoubleCheck.provider(
                    MultiSearchModule_ProvideMultiSearchPresenter$app_prodReleaseFactory.create(
                            multiSearchModule, provideMultiSearchRouter$app_prodReleaseProvider,
                            getJobsSearchUseCaseProvider, getCompaniesSearchUseCaseProvider,
                            getProfilesSearchUseCaseProvider, followCompanyUseCaseProvider,
                            unfollowCompanyUseCaseProvider, bookmarkJobOfferUseCaseProvider,
                            deleteBookmarkJobOfferUseCaseProvider,
                            getConversationFromParticipantsUseCaseProvider, sendDcrUseCaseProvider,
                            acceptDcrUseCaseProvider, provideAnalyticsManagerProvider,
                            provideLoggerProvider));
        }

        @Override
        public void inject(MultiSearchActivity multiSearchActivity) {
            injectMultiSearchActivity(multiSearchActivity);
        }

        private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
            // The second map is empty, so no injector factories are registered under string keys.
            // Lookups rely on the first map only.
            return DispatchingAndroidInjector_Factory.newInstance(
                    getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(),
                    Collections.emptyMap());
        }

        /**
         * Order: presenter first, then suggestions, then the fragment injector. Every call goes
         * through the scoped provider, so repeated injection returns the same presenter.
         */
        private MultiSearchActivity injectMultiSearchActivity(
                MultiSearchActivity multiSearchActivity) {
            MultiSearchActivity_MembersInjector.injectMPresenter(multiSearchActivity,
                    provideMultiSearchPresenter$app_prodReleaseProvider.get());
            MultiSearchActivity_MembersInjector.injectMSuggestions(multiSearchActivity,
                    (SearchRecentSuggestions)provideSearchSuggestionsProvider.get());
            // A fresh DispatchingAndroidInjector is built on every injection. It does not hold a
            // reference to an earlier one.
            MultiSearchActivity_MembersInjector.injectMSupportFragmentInjector(multiSearchActivity,
                    getDispatchingAndroidInjectorOfFragment());
            return multiSearchActivity;
        }

        /**
         * Inner class, so every subcomponent it creates is tied to the activity subcomponent that
         * owns it.
         */
        public final class CompaniesSearchFragmentSubcomponentFactory
                implements MultiSearchFragmentsModule_BindCompaniesSearchFragment$app_prodRelease.CompaniesSearchFragmentSubcomponent.Factory {
            private CompaniesSearchFragmentSubcomponentFactory() {}

            @Override
            public MultiSearchFragmentsModule_BindCompaniesSearchFragment$app_prodRelease.CompaniesSearchFragmentSubcomponent create(
                    CompaniesSearchFragment companiesSearchFragment) {
                // Dagger's Preconditions.checkNotNull throws NullPointerException on a null
                // fragment, before any subcomponent exists.
                Preconditions.checkNotNull(companiesSearchFragment);
                return new CompaniesSearchFragmentSubcomponentImpl(companiesSearchFragment);
            }
        }

        public final class JobsSearchFragmentSubcomponentFactory
                implements MultiSearchFragmentsModule_BindJobsSearchFragment$app_prodRelease.JobsSearchFragmentSubcomponent.Factory {
            private JobsSearchFragmentSubcomponentFactory() {}

            @Override
            public MultiSearchFragmentsModule_BindJobsSearchFragment$app_prodRelease.JobsSearchFragmentSubcomponent create(JobsSearchFragment jobsSearchFragment) {
                Preconditions.checkNotNull(jobsSearchFragment);
                return new JobsSearchFragmentSubcomponentImpl(jobsSearchFragment);
            }
        }

        public final class ProfilesSearchFragmentSubcomponentFactory
                implements MultiSearchFragmentsModule_BindProfilesSearchFragment$app_prodRelease.ProfilesSearchFragmentSubcomponent.Factory {
            private ProfilesSearchFragmentSubcomponentFactory() {}

            @Override
            public MultiSearchFragmentsModule_BindProfilesSearchFragment$app_prodRelease.ProfilesSearchFragmentSubcomponent create(
                    ProfilesSearchFragment profilesSearchFragment) {
                Preconditions.checkNotNull(profilesSearchFragment);
                return new ProfilesSearchFragmentSubcomponentImpl(profilesSearchFragment);
            }
        }

        /**
         * Inner, non-static class. It reaches the enclosing MultiSearchActivitySubcomponentImpl's
         * providers, so it can exist only within one activity subcomponent.
         */
        public final class CompaniesSearchFragmentSubcomponentImpl
                implements MultiSearchFragmentsModule_BindCompaniesSearchFragment$app_prodRelease.CompaniesSearchFragmentSubcomponent {
            /**
             * The fragment argument is not stored. Injection uses only the enclosing activity
             * subcomponent's providers.
             */
            private CompaniesSearchFragmentSubcomponentImpl(
                    CompaniesSearchFragment companiesSearchFragment) {

            }

            @Override
            public void inject(CompaniesSearchFragment companiesSearchFragment) {
                injectCompaniesSearchFragment(companiesSearchFragment);
            }

            private CompaniesSearchFragment injectCompaniesSearchFragment(
                    CompaniesSearchFragment companiesSearchFragment) {
                // Same scoped provider as the activity. This fragment therefore shares the
                // activity's presenter instead of getting its own.
                MultiSearchFragment_MembersInjector.injectMPresenter(companiesSearchFragment,
                        (MultiSearchContract.Presenter)provideMultiSearchPresenter$app_prodReleaseProvider.get());
                return companiesSearchFragment;
            }
        }

        public final class JobsSearchFragmentSubcomponentImpl
                implements MultiSearchFragmentsModule_BindJobsSearchFragment$app_prodRelease.JobsSearchFragmentSubcomponent {
            private JobsSearchFragmentSubcomponentImpl(
                    JobsSearchFragment jobsSearchFragment) {

            }

            @Override
            public void inject(JobsSearchFragment jobsSearchFragment) {
                injectJobsSearchFragment(jobsSearchFragment);
            }

            private JobsSearchFragment injectJobsSearchFragment(
                    JobsSearchFragment jobsSearchFragment) {
                // Same shared presenter as the activity and the other fragment types.
                MultiSearchFragment_MembersInjector.injectMPresenter(jobsSearchFragment,
                        (MultiSearchContract.Presenter)provideMultiSearchPresenter$app_prodReleaseProvider.get());
                return jobsSearchFragment;
            }
        }

        public final class ProfilesSearchFragmentSubcomponentImpl
                implements MultiSearchFragmentsModule_BindProfilesSearchFragment$app_prodRelease.ProfilesSearchFragmentSubcomponent {
            private ProfilesSearchFragmentSubcomponentImpl(
                    ProfilesSearchFragment profilesSearchFragment) {

            }

            @Override
            public void inject(ProfilesSearchFragment profilesSearchFragment) {
                injectProfilesSearchFragment(profilesSearchFragment);
            }

            private ProfilesSearchFragment injectProfilesSearchFragment(
                    ProfilesSearchFragment profilesSearchFragment) {
                // Same shared presenter as the activity and the other fragment types.
                MultiSearchFragment_MembersInjector.injectMPresenter(profilesSearchFragment,
                        (MultiSearchContract.Presenter)provideMultiSearchPresenter$app_prodReleaseProvider.get());
                return profilesSearchFragment;
            }
        }
    }

    /**
     * Creates one MultiSearchActivitySubcomponentImpl per activity instance. It must be used after
     * the outer component's shared providers are assigned, because initialize reads them.
     */
    public final class MultiSearchActivitySubcomponentFactory
            implements ActivityBuilder_BindMultiSearchActivity$app_prodRelease.MultiSearchActivitySubcomponent.Factory {
        private MultiSearchActivitySubcomponentFactory() {}

        @Override
        public ActivityBuilder_BindMultiSearchActivity$app_prodRelease.MultiSearchActivitySubcomponent create(
                MultiSearchActivity multiSearchActivity) {
            // Fails fast with NullPointerException on a null activity, before any module or
            // provider is built.
            Preconditions.checkNotNull(multiSearchActivity);
            // A new MultiSearchModule is created for each activity. The scoped router and
            // presenter built from it therefore belong to that activity's subcomponent and are
            // never shared with another activity.
            return new MultiSearchActivitySubcomponentImpl(new MultiSearchModule(),
                    multiSearchActivity);
        }
    }

    /**
     * Per-activity component for global search. Like the multi-search one, it draws shared
     * dependencies from the outer component's provider fields.
     */
    public final class GlobalSearchActivitySubcomponentImpl
            implements ActivityBuilder_BindGlobalSearchActivity$app_prodRelease.GlobalSearchActivitySubcomponent {
        public Provider<GlobalSearchContract.Router> provideGlobalSearchRouter$app_prodReleaseProvider;

        public Provider<FollowCompanyUseCase> followCompanyUseCaseProvider;

        public Provider<CompanyRepository> companyRepositoryProvider;

        public Provider<UnfollowCompanyUseCase> unfollowCompanyUseCaseProvider;

        public Provider<GetGlobalSearchUseCase> getGlobalSearchUseCaseProvider;

        public Provider<SearchRepository> searchRepositoryProvider;

        public Provider<GlobalSearchContract.Presenter> provideGlobalSearchPresenter$app_prodReleaseProvider;

        private GlobalSearchActivitySubcomponentImpl(GlobalSearchModule globalSearchModule,
                                                     GlobalSearchActivity globalSearchActivity) {

            initialize(globalSearchModule, globalSearchActivity);
        }

    }
}
