package com.elrelio.phoenix.android.dagger.components;

import android.accounts.AccountManager;

import androidx.fragment.app.Fragment;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindHomeActivity$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindProfileActivity$app_prodRelease;
import com.elrelio.phoenix.android.domain.content.SharedPreferencesImpl;
import com.elrelio.phoenix.android.domain.repository.ConversationRepository;
import com.elrelio.phoenix.android.domain.repository.ConversationRepository_Factory;
import com.elrelio.phoenix.android.domain.repository.NetworkRepository;
import com.elrelio.phoenix.android.domain.repository.NetworkRepository_Factory;
import com.elrelio.phoenix.android.domain.repository.NotificationRepository;
import com.elrelio.phoenix.android.domain.repository.ProfileRepository;
import com.elrelio.phoenix.android.domain.repository.ProfileRepository_Factory;
import com.elrelio.phoenix.android.domain.repository.UpdateAppRepository;
import com.elrelio.phoenix.android.domain.repository.ElrelioAccountRepository;
import com.elrelio.phoenix.android.domain.repository.ElrelioAccountRepository_Factory;
import com.elrelio.phoenix.android.domain.usecase.GetTimeStampUpdateAppUseCase;
import com.elrelio.phoenix.android.domain.usecase.SetTimeStampUpdateAppUseCase;
import com.elrelio.phoenix.android.domain.usecase.SetVisibleToRecruitersUseCase;
import com.elrelio.phoenix.android.domain.usecase.SetVisibleToRecruitersUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.account.GetAccountUseCase;
import com.elrelio.phoenix.android.domain.usecase.account.GetAccountUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.conversation.GetConversationFromParticipantsUseCase;
import com.elrelio.phoenix.android.domain.usecase.conversation.GetConversationFromParticipantsUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.network.AcceptDcrUseCase;
import com.elrelio.phoenix.android.domain.usecase.network.AcceptDcrUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.network.DeleteContactUseCase;
import com.elrelio.phoenix.android.domain.usecase.network.DeleteContactUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.network.SendDcrUseCase;
import com.elrelio.phoenix.android.domain.usecase.network.SendDcrUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.notification.GetNotificationsCountsUseCase;
import com.elrelio.phoenix.android.domain.usecase.profile.GetProfileUseCase;
import com.elrelio.phoenix.android.domain.usecase.profile.GetProfileUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.profile.GetResumeUseCase;
import com.elrelio.phoenix.android.domain.usecase.profile.GetResumeUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.profile.GetSkillsUseCase;
import com.elrelio.phoenix.android.domain.usecase.profile.GetSkillsUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.profile.NotifyVisitUseCase;
import com.elrelio.phoenix.android.domain.usecase.profile.NotifyVisitUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.profile.ReportProfileUseCase;
import com.elrelio.phoenix.android.domain.usecase.profile.ReportProfileUseCase_Factory;
import com.elrelio.phoenix.android.modules.home.HomeActivity;
import com.elrelio.phoenix.android.modules.home.HomeActivityModule;
import com.elrelio.phoenix.android.modules.home.HomeContract;
import com.elrelio.phoenix.android.modules.home.HomeFragmentsModule_BindHomeDialogFragment$app_prodRelease;
import com.elrelio.phoenix.android.modules.profile.ProfileActivity;
import com.elrelio.phoenix.android.modules.profile.ProfileActivityModule;
import com.elrelio.phoenix.android.modules.profile.ProfileActivityModule_ProvideProfilePresenter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.profile.ProfileActivityModule_ProvideProfileRouter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.profile.ProfileActivity_MembersInjector;
import com.elrelio.phoenix.android.modules.profile.ProfileContract;
import com.elrelio.phoenix.android.modules.profile.ProfileFragment_MembersInjector;
import com.elrelio.phoenix.android.modules.profile.ProfileFragmentsModule_BindEducationsFragment$app_prodRelease;
import com.elrelio.phoenix.android.modules.profile.ProfileFragmentsModule_BindExperiencesFragment$app_prodRelease;
import com.elrelio.phoenix.android.modules.profile.ProfileFragmentsModule_BindHobbiesFragment$app_prodRelease;
import com.elrelio.phoenix.android.modules.profile.ProfileFragmentsModule_BindSkillsFragment$app_prodRelease;
import com.elrelio.phoenix.android.modules.profile.educations.EducationsFragment;
import com.elrelio.phoenix.android.modules.profile.experiences.ExperiencesFragment;
import com.elrelio.phoenix.android.modules.profile.hobbies.HobbiesFragment;
import com.elrelio.phoenix.android.modules.profile.skills.SkillsFragment;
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
 * Root of the object graph. The Provider fields at the bottom are read by every activity
 * subcomponent through DaggerApplicationComponent.this, so their bindings are shared by all
 * activities.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
    /**
     * Holds the bindings that live as long as one HomeActivity. Fragment injectors for that screen
     * come from homeDialogFragmentSubcomponentFactoryProvider.
     */
    public final class HomeActivitySubcomponentImpl implements ActivityBuilder_BindHomeActivity$app_prodRelease.HomeActivitySubcomponent {
        public Provider<GetAccountUseCase> getAccountUseCaseProvider;

        public Provider<GetNotificationsCountsUseCase> getNotificationsCountsUseCaseProvider;

        public Provider<GetTimeStampUpdateAppUseCase> getTimeStampUpdateAppUseCaseProvider;

        public Provider<NotificationRepository> notificationRepositoryProvider;

        public Provider<SetTimeStampUpdateAppUseCase> setTimeStampUpdateAppUseCaseProvider;

        public Provider<UpdateAppRepository> updateAppRepositoryProvider;

        public Provider<ElrelioAccountRepository> elrelioAccountRepositoryProvider;

        public Provider<HomeFragmentsModule_BindHomeDialogFragment$app_prodRelease.HomeDialogFragmentSubcomponent.Factory> homeDialogFragmentSubcomponentFactoryProvider;

        public Provider<HomeContract.Presenter> provideHomePresenter$app_prodReleaseProvider;

        public Provider<HomeContract.Router> provideHomeRouter$app_prodReleaseProvider;

        /**
         * The module and activity arguments are passed on to initialize.
         */
        private HomeActivitySubcomponentImpl(HomeActivityModule homeActivityModuleParam, HomeActivity homeActivityParam) {
            initialize(homeActivityModuleParam, homeActivityParam);
        }

    }

    /**
     * Bindings that live as long as one ProfileActivity. Every provider wrapped in DoubleCheck
     * yields one instance per subcomponent, so the activity and its four tab fragments share the
     * same presenter, router and scoped use cases.
     */
    public final class ProfileActivitySubcomponentImpl implements ActivityBuilder_BindProfileActivity$app_prodRelease.ProfileActivitySubcomponent {
        public Provider<AcceptDcrUseCase> acceptDcrUseCaseProvider;

        public Provider<ConversationRepository> conversationRepositoryProvider;

        public Provider<DeleteContactUseCase> deleteContactUseCaseProvider;

        public Provider<GetAccountUseCase> getAccountUseCaseProvider;

        public Provider<GetConversationFromParticipantsUseCase> getConversationFromParticipantsUseCaseProvider;

        public Provider<GetProfileUseCase> getProfileUseCaseProvider;

        public Provider<GetResumeUseCase> getResumeUseCaseProvider;

        public Provider<GetSkillsUseCase> getSkillsUseCaseProvider;

        public Provider<NetworkRepository> networkRepositoryProvider;

        public Provider<NotifyVisitUseCase> notifyVisitUseCaseProvider;

        public Provider<ProfileRepository> profileRepositoryProvider;

        public Provider<ReportProfileUseCase> reportProfileUseCaseProvider;

        public Provider<SendDcrUseCase> sendDcrUseCaseProvider;

        public Provider<SetVisibleToRecruitersUseCase> setVisibleToRecruitersUseCaseProvider;

        public Provider<ElrelioAccountRepository> elrelioAccountRepositoryProvider;

        public Provider<ProfileFragmentsModule_BindEducationsFragment$app_prodRelease.EducationsFragmentSubcomponent.Factory> educationsFragmentSubcomponentFactoryProvider;

        public Provider<ProfileFragmentsModule_BindExperiencesFragment$app_prodRelease.ExperiencesFragmentSubcomponent.Factory> experiencesFragmentSubcomponentFactoryProvider;

        public Provider<ProfileFragmentsModule_BindHobbiesFragment$app_prodRelease.HobbiesFragmentSubcomponent.Factory> hobbiesFragmentSubcomponentFactoryProvider;

        public Provider<ProfileFragmentsModule_BindSkillsFragment$app_prodRelease.SkillsFragmentSubcomponent.Factory> skillsFragmentSubcomponentFactoryProvider;

        public Provider<ProfileContract.Presenter> provideProfilePresenter$app_prodReleaseProvider;

        public Provider<ProfileContract.Router> provideProfileRouter$app_prodReleaseProvider;

        /**
         * All provider fields are assigned in the constructor, so inject and the fragment
         * subcomponents can read them without null checks.
         */
        private ProfileActivitySubcomponentImpl(ProfileActivityModule profileActivityModuleParam, ProfileActivity profileActivityParam) {
            initialize(profileActivityModuleParam, profileActivityParam);
        }

        /**
         * A new dispatcher is built on each call, which happens once per activity injection. The
         * empty second map means no String-keyed injector factories are registered for fragments.
         */
        private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
            return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(),
                    Collections.emptyMap());
        }

        /**
         * Order matters. Each create(...) captures the provider object held in the field at that
         * moment. Moving a line above the assignment of a provider it uses would capture null and
         * fail on the first get().
         */
        private void initialize(ProfileActivityModule profileActivityModuleParam, ProfileActivity profileActivityParam) {
            // Fragment subcomponent factories, one per profile tab
            educationsFragmentSubcomponentFactoryProvider = new Provider<ProfileFragmentsModule_BindEducationsFragment$app_prodRelease.EducationsFragmentSubcomponent.Factory>() {
                @Override
                public ProfileFragmentsModule_BindEducationsFragment$app_prodRelease.EducationsFragmentSubcomponent.Factory get() {
                    return new EducationsFragmentSubcomponentFactory();
                }
            };
            experiencesFragmentSubcomponentFactoryProvider = new Provider<ProfileFragmentsModule_BindExperiencesFragment$app_prodRelease.ExperiencesFragmentSubcomponent.Factory>() {
                @Override
                public ProfileFragmentsModule_BindExperiencesFragment$app_prodRelease.ExperiencesFragmentSubcomponent.Factory get() {
                    return new ExperiencesFragmentSubcomponentFactory();
                }
            };
            hobbiesFragmentSubcomponentFactoryProvider = new Provider<ProfileFragmentsModule_BindHobbiesFragment$app_prodRelease.HobbiesFragmentSubcomponent.Factory>() {
                @Override
                public ProfileFragmentsModule_BindHobbiesFragment$app_prodRelease.HobbiesFragmentSubcomponent.Factory get() {
                    return new HobbiesFragmentSubcomponentFactory();
                }
            };
            skillsFragmentSubcomponentFactoryProvider = new Provider<ProfileFragmentsModule_BindSkillsFragment$app_prodRelease.SkillsFragmentSubcomponent.Factory>() {
                @Override
                public ProfileFragmentsModule_BindSkillsFragment$app_prodRelease.SkillsFragmentSubcomponent.Factory get() {
                    return new SkillsFragmentSubcomponentFactory();
                }
            };
            // The router is cached in DoubleCheck so the presenter and any later lookup get the
            // same router for this activity.
            provideProfileRouter$app_prodReleaseProvider = DoubleCheck.provider(ProfileActivityModule_ProvideProfileRouter$app_prodReleaseFactory.create(profileActivityModuleParam));
            // The repositories here are not wrapped, so each get() builds a fresh repository. A
            // cached use case keeps whichever repository it received first.
            profileRepositoryProvider = ProfileRepository_Factory.create(DaggerApplicationComponent.this.provideRetrofitProvider);
            // The use cases get the application-wide scheduler and the profile repository. With
            // DoubleCheck, each is created lazily on its first get(), then reused.
            getProfileUseCaseProvider = DoubleCheck.provider(GetProfileUseCase_Factory.create(DaggerApplicationComponent.this.provideSchedulerProvider,
                    profileRepositoryProvider));
            getResumeUseCaseProvider = DoubleCheck.provider(GetResumeUseCase_Factory.create(DaggerApplicationComponent.this.provideSchedulerProvider,
                    profileRepositoryProvider));
            // The account repository combines the account type string, shared preferences,
            // AccountManager and the logger, all from the application component.
            elrelioAccountRepositoryProvider = ElrelioAccountRepository_Factory.create(DaggerApplicationComponent.this.provideAccountTypeProvider,
                    DaggerApplicationComponent.this.provideSharedPreferencesImpProvider,
                    DaggerApplicationComponent.this.provideAccountManagerProvider,
                    DaggerApplicationComponent.this.provideLoggerProvider);
            getAccountUseCaseProvider = DoubleCheck.provider(GetAccountUseCase_Factory.create(DaggerApplicationComponent.this.provideSchedulerProvider,
                    elrelioAccountRepositoryProvider));
            getSkillsUseCaseProvider = DoubleCheck.provider(GetSkillsUseCase_Factory.create(DaggerApplicationComponent.this.provideSchedulerProvider,
                    profileRepositoryProvider));
            // This use case and sendDcrUseCaseProvider are not cached, so each get() on these
            // providers returns a new instance.
            notifyVisitUseCaseProvider = NotifyVisitUseCase_Factory.create(DaggerApplicationComponent.this.provideSchedulerProvider,
                    profileRepositoryProvider);
            setVisibleToRecruitersUseCaseProvider = DoubleCheck.provider(SetVisibleToRecruitersUseCase_Factory.create(DaggerApplicationComponent.this.provideSchedulerProvider,
                    profileRepositoryProvider));
            networkRepositoryProvider = NetworkRepository_Factory.create(DaggerApplicationComponent.this.provideRetrofitProvider);
            acceptDcrUseCaseProvider = DoubleCheck.provider(AcceptDcrUseCase_Factory.create(DaggerApplicationComponent.this.provideSchedulerProvider,
                    networkRepositoryProvider));
            sendDcrUseCaseProvider = SendDcrUseCase_Factory.create(DaggerApplicationComponent.this.provideSchedulerProvider,
                    networkRepositoryProvider);
            conversationRepositoryProvider = ConversationRepository_Factory.create(DaggerApplicationComponent.this.provideRetrofitProvider);
            getConversationFromParticipantsUseCaseProvider = DoubleCheck.provider(GetConversationFromParticipantsUseCase_Factory.create(DaggerApplicationComponent.this.provideSchedulerProvider,
                    conversationRepositoryProvider));
            reportProfileUseCaseProvider = DoubleCheck.provider(ReportProfileUseCase_Factory.create(DaggerApplicationComponent.this.provideSchedulerProvider,
                    profileRepositoryProvider));
            deleteContactUseCaseProvider = DoubleCheck.provider(DeleteContactUseCase_Factory.create(DaggerApplicationComponent.this.provideSchedulerProvider,
                    networkRepositoryProvider));
            // This must stay the last assignment because it consumes every provider set above.
            // Being cached, the first get() builds the whole profile graph once and later calls
            // return the same presenter.
            provideProfilePresenter$app_prodReleaseProvider = DoubleCheck.provider(ProfileActivityModule_ProvideProfilePresenter$app_prodReleaseFactory.create(profileActivityModuleParam,
                    provideProfileRouter$app_prodReleaseProvider, getProfileUseCaseProvider, getResumeUseCaseProvider,
                    getAccountUseCaseProvider, getSkillsUseCaseProvider, notifyVisitUseCaseProvider,
                    setVisibleToRecruitersUseCaseProvider, acceptDcrUseCaseProvider, sendDcrUseCaseProvider,
                    getConversationFromParticipantsUseCaseProvider, reportProfileUseCaseProvider,
                    deleteContactUseCaseProvider, DaggerApplicationComponent.this.provideAnalyticsManagerProvider,
                    DaggerApplicationComponent.this.provideLoggerProvider));
        }

        /**
         * Entry point used when the activity is injected. Injecting the same activity twice
         * re-runs the member injection but reuses the cached presenter.
         */
        @Override
        public void inject(ProfileActivity arg0) {
            injectProfileActivity(arg0);
        }

        /**
         * The fragment injector is set before the presenter. The presenter get() is what first
         * builds the use cases, so construction failures surface here.
         */
        private ProfileActivity injectProfileActivity(ProfileActivity instance) {
            ProfileActivity_MembersInjector.injectMSupportFragmentInjector(instance,
                    getDispatchingAndroidInjectorOfFragment());
            ProfileActivity_MembersInjector.injectMPresenter(instance,
                    provideProfilePresenter$app_prodReleaseProvider.get());
            ProfileActivity_MembersInjector.injectMLogger(instance,
                    DaggerApplicationComponent.this.provideLoggerProvider.get());
            return instance;
        }

        /**
         * Fragment-level scope with no bindings of its own. The fragment passed to the constructor
         * is not kept.
         */
        public final class SkillsFragmentSubcomponentImpl implements ProfileFragmentsModule_BindSkillsFragment$app_prodRelease.SkillsFragmentSubcomponent {
            private SkillsFragmentSubcomponentImpl(SkillsFragment arg0) {
            }

            @Override
            public void inject(SkillsFragment arg0) {
                injectSkillsFragment(arg0);
            }

            /**
             * Hands the fragment the parent activity's presenter. Because that provider is cached,
             * this is the same instance the activity received.
             */
            private SkillsFragment injectSkillsFragment(SkillsFragment instance) {
                ProfileFragment_MembersInjector.injectMPresenter(instance,
                        ProfileActivitySubcomponentImpl.this.provideProfilePresenter$app_prodReleaseProvider.get());
                return instance;
            }

        }

        public final class SkillsFragmentSubcomponentFactory implements ProfileFragmentsModule_BindSkillsFragment$app_prodRelease.SkillsFragmentSubcomponent.Factory {
            private SkillsFragmentSubcomponentFactory() {
            }

            @Override
            public ProfileFragmentsModule_BindSkillsFragment$app_prodRelease.SkillsFragmentSubcomponent create(SkillsFragment instance) {
                // A null fragment throws NullPointerException here instead of failing later inside
                // inject.
                Preconditions.checkNotNull(instance);
                return new SkillsFragmentSubcomponentImpl(instance);
            }

        }

        /**
         * Same pattern as the skills subcomponent. No bindings of its own, and the constructor
         * argument is ignored.
         */
        public final class HobbiesFragmentSubcomponentImpl implements ProfileFragmentsModule_BindHobbiesFragment$app_prodRelease.HobbiesFragmentSubcomponent {
            private HobbiesFragmentSubcomponentImpl(HobbiesFragment arg0) {
            }

            @Override
            public void inject(HobbiesFragment arg0) {
                injectHobbiesFragment(arg0);
            }

            /**
             * Uses the cached presenter of the enclosing ProfileActivitySubcomponentImpl, so
             * hobbies and the activity share state.
             */
            private HobbiesFragment injectHobbiesFragment(HobbiesFragment instance) {
                ProfileFragment_MembersInjector.injectMPresenter(instance,
                        ProfileActivitySubcomponentImpl.this.provideProfilePresenter$app_prodReleaseProvider.get());
                return instance;
            }

        }

        public final class HobbiesFragmentSubcomponentFactory implements ProfileFragmentsModule_BindHobbiesFragment$app_prodRelease.HobbiesFragmentSubcomponent.Factory {
            private HobbiesFragmentSubcomponentFactory() {
            }

            @Override
            public ProfileFragmentsModule_BindHobbiesFragment$app_prodRelease.HobbiesFragmentSubcomponent create(HobbiesFragment instance) {
                // Rejects a null fragment before a subcomponent is created.
                Preconditions.checkNotNull(instance);
                return new HobbiesFragmentSubcomponentImpl(instance);
            }

        }

        /**
         * Same pattern as the other tab subcomponents. Only the presenter is injected.
         */
        public final class ExperiencesFragmentSubcomponentImpl implements ProfileFragmentsModule_BindExperiencesFragment$app_prodRelease.ExperiencesFragmentSubcomponent {
            private ExperiencesFragmentSubcomponentImpl(ExperiencesFragment arg0) {
            }

            @Override
            public void inject(ExperiencesFragment arg0) {
                injectExperiencesFragment(arg0);
            }

            /**
             * The same shared presenter as the other tabs and the activity.
             */
            private ExperiencesFragment injectExperiencesFragment(ExperiencesFragment instance) {
                ProfileFragment_MembersInjector.injectMPresenter(instance,
                        ProfileActivitySubcomponentImpl.this.provideProfilePresenter$app_prodReleaseProvider.get());
                return instance;
            }

        }

        public final class ExperiencesFragmentSubcomponentFactory implements ProfileFragmentsModule_BindExperiencesFragment$app_prodRelease.ExperiencesFragmentSubcomponent.Factory {
            private ExperiencesFragmentSubcomponentFactory() {
            }

            @Override
            public ProfileFragmentsModule_BindExperiencesFragment$app_prodRelease.ExperiencesFragmentSubcomponent create(ExperiencesFragment instance) {
                // Rejects a null fragment before a subcomponent is created.
                Preconditions.checkNotNull(instance);
                return new ExperiencesFragmentSubcomponentImpl(instance);
            }

        }

        /**
         * Same pattern as the other tab subcomponents. Only the presenter is injected.
         */
        public final class EducationsFragmentSubcomponentImpl implements ProfileFragmentsModule_BindEducationsFragment$app_prodRelease.EducationsFragmentSubcomponent {
            private EducationsFragmentSubcomponentImpl(EducationsFragment arg0) {
            }

            @Override
            public void inject(EducationsFragment arg0) {
                injectEducationsFragment(arg0);
            }

            /**
             * The same shared presenter as the other tabs and the activity.
             */
            private EducationsFragment injectEducationsFragment(EducationsFragment instance) {
                ProfileFragment_MembersInjector.injectMPresenter(instance,
                        ProfileActivitySubcomponentImpl.this.provideProfilePresenter$app_prodReleaseProvider.get());
                return instance;
            }

        }

        public final class EducationsFragmentSubcomponentFactory implements ProfileFragmentsModule_BindEducationsFragment$app_prodRelease.EducationsFragmentSubcomponent.Factory {
            private EducationsFragmentSubcomponentFactory() {
            }

            @Override
            public ProfileFragmentsModule_BindEducationsFragment$app_prodRelease.EducationsFragmentSubcomponent create(EducationsFragment instance) {
                // Rejects a null fragment before a subcomponent is created.
                Preconditions.checkNotNull(instance);
                return new EducationsFragmentSubcomponentImpl(instance);
            }

        }

    }

    /**
     * Builds one subcomponent per ProfileActivity instance.
     */
    public final class ProfileActivitySubcomponentFactory implements ActivityBuilder_BindProfileActivity$app_prodRelease.ProfileActivitySubcomponent.Factory {
        private ProfileActivitySubcomponentFactory() {
        }

        @Override
        public ActivityBuilder_BindProfileActivity$app_prodRelease.ProfileActivitySubcomponent create(ProfileActivity instance) {
            // A null activity throws NullPointerException here.
            Preconditions.checkNotNull(instance);
            // A fresh ProfileActivityModule and subcomponent per call means each activity instance
            // gets its own router and presenter. A second create call for a new activity does not
            // reuse the previous presenter.
            return new ProfileActivitySubcomponentImpl(new ProfileActivityModule(), instance);
        }

    }

    /**
     * Account type string handed to ElrelioAccountRepository. The subcomponents read these fields
     * when they initialize, so the fields must be assigned before any activity subcomponent is
     * created.
     */
    public Provider<String> provideAccountTypeProvider;

    public Provider<SharedPreferencesImpl> provideSharedPreferencesImpProvider;

    public Provider<AccountManager> provideAccountManagerProvider;

    public Provider<Logger> provideLoggerProvider;

    /**
     * A single Scheduler provider is passed to every use case in the profile graph.
     */
    public Provider<Scheduler> provideSchedulerProvider;

    /**
     * Shared Retrofit provider. The profile, network and conversation repositories are each built
     * from it.
     */
    public Provider<Retrofit> provideRetrofitProvider;

    public Provider<AnalyticsManager> provideAnalyticsManagerProvider;

}
