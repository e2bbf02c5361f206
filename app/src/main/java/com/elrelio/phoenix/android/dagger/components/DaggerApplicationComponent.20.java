package com.elrelio.phoenix.android.dagger.components;

import androidx.fragment.app.Fragment;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindFirstLaunchActivity$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindFirstLoggedInActivity$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindPublicationDetailsActivity$app_prodRelease;
import com.elrelio.phoenix.android.domain.content.SharedPreferencesImpl;
import com.elrelio.phoenix.android.domain.repository.NetworkRepository;
import com.elrelio.phoenix.android.domain.repository.NewsfeedRepository;
import com.elrelio.phoenix.android.domain.repository.OnboardingRepository;
import com.elrelio.phoenix.android.domain.repository.OnboardingRepository_Factory;
import com.elrelio.phoenix.android.domain.repository.ProfileRepository;
import com.elrelio.phoenix.android.domain.repository.ElrelioAccountRepository;
import com.elrelio.phoenix.android.domain.usecase.account.GetAccountUseCase;
import com.elrelio.phoenix.android.domain.usecase.network.SendDcrUseCase;
import com.elrelio.phoenix.android.domain.usecase.newsfeed.GetCommentsUseCase;
import com.elrelio.phoenix.android.domain.usecase.newsfeed.GetOneNewsUseCase;
import com.elrelio.phoenix.android.domain.usecase.newsfeed.LikeUseCase;
import com.elrelio.phoenix.android.domain.usecase.newsfeed.PostCommentUseCase;
import com.elrelio.phoenix.android.domain.usecase.newsfeed.RemoveCommentUseCase;
import com.elrelio.phoenix.android.domain.usecase.newsfeed.ShareNewsUseCase;
import com.elrelio.phoenix.android.domain.usecase.newsfeed.UnlikeUseCase;
import com.elrelio.phoenix.android.domain.usecase.onboarding.SetOnboardingHasBeenDisplayedUseCase;
import com.elrelio.phoenix.android.domain.usecase.onboarding.SetOnboardingHasBeenDisplayedUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.profile.ConfirmSkillUseCase;
import com.elrelio.phoenix.android.domain.usecase.profile.ReportProfileUseCase;
import com.elrelio.phoenix.android.modules.newsfeed.publication.PublicationDetailsActivity;
import com.elrelio.phoenix.android.modules.newsfeed.publication.PublicationDetailsActivityModule;
import com.elrelio.phoenix.android.modules.newsfeed.publication.PublicationDetailsContract;
import com.elrelio.phoenix.android.modules.onboarding.firstLaunch.FirstLaunchActivity;
import com.elrelio.phoenix.android.modules.onboarding.firstLaunch.FirstLaunchActivityModule;
import com.elrelio.phoenix.android.modules.onboarding.firstLaunch.FirstLaunchActivityModule_ProvideWelcomeFlagshipPresenter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.onboarding.firstLaunch.FirstLaunchActivityModule_ProvideWelcomeFlagshipRouter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.onboarding.firstLaunch.FirstLaunchActivity_MembersInjector;
import com.elrelio.phoenix.android.modules.onboarding.firstLaunch.FirstLaunchContract;
import com.elrelio.phoenix.android.modules.onboarding.firstLoggedIn.FirstLoggedInActivity;
import com.elrelio.phoenix.android.modules.onboarding.firstLoggedIn.FirstLoggedInActivityModule;
import com.elrelio.phoenix.android.modules.onboarding.firstLoggedIn.FirstLoggedInActivityModule_ProvideOnboardingPresenter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.onboarding.firstLoggedIn.FirstLoggedInActivityModule_ProvideOnboardingRouter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.onboarding.firstLoggedIn.FirstLoggedInActivity_MembersInjector;
import com.elrelio.phoenix.android.modules.onboarding.firstLoggedIn.FirstLoggedInContract;
import com.elrelio.phoenix.android.modules.onboarding.firstLoggedIn.FirstLoggedInFirstScreenFragment;
import com.elrelio.phoenix.android.modules.onboarding.firstLoggedIn.FirstLoggedInFragmentModule_BindFirstLoggedInFirstScreenFragment$app_prodRelease;
import com.elrelio.phoenix.android.modules.onboarding.firstLoggedIn.FirstLoggedInFragmentModule_BindFirstLoggedInLastScreenFragment$app_prodRelease;
import com.elrelio.phoenix.android.modules.onboarding.firstLoggedIn.FirstLoggedInFragmentModule_BindFirstLoggedInSecondScreenFragment$app_prodRelease;
import com.elrelio.phoenix.android.modules.onboarding.firstLoggedIn.FirstLoggedInLastScreenFragment;
import com.elrelio.phoenix.android.modules.onboarding.firstLoggedIn.FirstLoggedInSecondScreenFragment;
import com.elrelio.phoenix.android.utils.Logger;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import java.util.Collections;

import javax.inject.Provider;

/**
 * Application-wide component. The activity subcomponents below are inner classes and take these
 * shared providers from it, so it must set them before any activity subcomponent is created.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
    /**
     * The next four providers are read by the activity subcomponents' initialize methods when
     * those subcomponents are built. A provider still null at that moment is passed on as null.
     */
    public Provider<Scheduler> provideSchedulerProvider;

    public Provider<SharedPreferencesImpl> provideSharedPreferencesImpProvider;

    public Provider<AnalyticsManager> provideAnalyticsManagerProvider;

    public Provider<Logger> provideLoggerProvider;

    /**
     * Builds one FirstLaunch subcomponent per activity to inject. Each one gets a fresh
     * FirstLaunchActivityModule, so nothing from the module is shared between activity instances.
     */
    public final class FirstLaunchActivitySubcomponentFactory implements ActivityBuilder_BindFirstLaunchActivity$app_prodRelease.FirstLaunchActivitySubcomponent.Factory {
        private FirstLaunchActivitySubcomponentFactory() {
        }

        @Override
        public ActivityBuilder_BindFirstLaunchActivity$app_prodRelease.FirstLaunchActivitySubcomponent create(FirstLaunchActivity activity) {
            // A null activity fails here with a NullPointerException before any module or provider
            // is built.
            Preconditions.checkNotNull(activity);
            return new FirstLaunchActivitySubcomponentImpl(new FirstLaunchActivityModule(), activity);
        }
    }

    /**
     * Holds the router and presenter for one FirstLaunchActivity. Because both are memoized, they
     * live as long as this subcomponent instance.
     */
    public final class FirstLaunchActivitySubcomponentImpl implements ActivityBuilder_BindFirstLaunchActivity$app_prodRelease.FirstLaunchActivitySubcomponent {

        public Provider<FirstLaunchContract.Router> provideWelcomeFlagshipRouter$app_prodReleaseProvider;

        public Provider<FirstLaunchContract.Presenter> provideWelcomeFlagshipPresenter$app_prodReleaseProvider;

        private FirstLaunchActivitySubcomponentImpl(FirstLaunchActivityModule module, FirstLaunchActivity activity) {
            initialize(module, activity);

        }


        @SuppressWarnings("unchecked")
        private void initialize(final FirstLaunchActivityModule module, final FirstLaunchActivity activity) {
            // DoubleCheck memoizes the first result, so every get() on this subcomponent returns
            // the same router.
            this.provideWelcomeFlagshipRouter$app_prodReleaseProvider = DoubleCheck.provider(FirstLaunchActivityModule_ProvideWelcomeFlagshipRouter$app_prodReleaseFactory.create(module));
            // The presenter is memoized as well. Its router is the memoized one above, and its
            // analytics manager comes from the enclosing component.
            this.provideWelcomeFlagshipPresenter$app_prodReleaseProvider = DoubleCheck.provider(FirstLaunchActivityModule_ProvideWelcomeFlagshipPresenter$app_prodReleaseFactory.create(module, provideWelcomeFlagshipRouter$app_prodReleaseProvider, provideAnalyticsManagerProvider));
        }

        @Override
        public void inject(FirstLaunchActivity activity) {
            injectFirstLaunchActivity(activity);
        }

        /**
         * Calling inject twice through the same subcomponent sets the same presenter instance both
         * times.
         */
        private FirstLaunchActivity injectFirstLaunchActivity(FirstLaunchActivity instance) {
            FirstLaunchActivity_MembersInjector.injectMPresenter(instance, provideWelcomeFlagshipPresenter$app_prodReleaseProvider.get());
            return instance;
        }
    }

    public final class PublicationDetailsActivitySubcomponentImpl implements ActivityBuilder_BindPublicationDetailsActivity$app_prodRelease.PublicationDetailsActivitySubcomponent {
        public Provider<NewsfeedRepository> newsfeedRepositoryProvider;

        public Provider<GetCommentsUseCase> getCommentsUseCaseProvider;

        public Provider<GetOneNewsUseCase> getOneNewsUseCaseProvider;

        public Provider<GetAccountUseCase> getAccountUseCaseProvider;

        public Provider<LikeUseCase> likeUseCaseProvider;

        public Provider<UnlikeUseCase> unlikeUseCaseProvider;

        public Provider<PostCommentUseCase> postCommentUseCaseProvider;

        public Provider<ShareNewsUseCase> shareNewsUseCaseProvider;

        public Provider<RemoveCommentUseCase> removeCommentUseCaseProvider;

        public Provider<ProfileRepository> profileRepositoryProvider;

        public Provider<ConfirmSkillUseCase> confirmSkillUseCaseProvider;

        public Provider<NetworkRepository> networkRepositoryProvider;

        public Provider<SendDcrUseCase> sendDcrUseCaseProvider;

        public Provider<ElrelioAccountRepository> elrelioAccountRepositoryProvider;

        public Provider<ReportProfileUseCase> reportProfileUseCaseProvider;

        public Provider<PublicationDetailsContract.Router> providePublicationRouter$app_prodReleaseProvider;

        public Provider<PublicationDetailsContract.Presenter> providePublicationPresenter$app_prodReleaseProvider;

        /**
         * The activity is not kept beyond the call to initialize.
         */
        private PublicationDetailsActivitySubcomponentImpl(PublicationDetailsActivityModule module, PublicationDetailsActivity activity) {
            initialize(module, activity);

        }

    }

    /**
     * Like the FirstLaunch factory, this builds a new subcomponent with a fresh
     * FirstLoggedInActivityModule on each call.
     */
    public final class FirstLoggedInActivitySubcomponentFactory implements ActivityBuilder_BindFirstLoggedInActivity$app_prodRelease.FirstLoggedInActivitySubcomponent.Factory {
        private FirstLoggedInActivitySubcomponentFactory() {
        }

        @Override
        public ActivityBuilder_BindFirstLoggedInActivity$app_prodRelease.FirstLoggedInActivitySubcomponent create(FirstLoggedInActivity activity) {
            // A null activity fails here with a NullPointerException.
            Preconditions.checkNotNull(activity);
            return new FirstLoggedInActivitySubcomponentImpl(new FirstLoggedInActivityModule(), activity);
        }
    }

    /**
     * Holds the onboarding presenter for one FirstLoggedInActivity, plus factories for its three
     * screen fragments.
     */
    public final class FirstLoggedInActivitySubcomponentImpl implements ActivityBuilder_BindFirstLoggedInActivity$app_prodRelease.FirstLoggedInActivitySubcomponent {

        public Provider<OnboardingRepository> onboardingRepositoryProvider;

        public Provider<SetOnboardingHasBeenDisplayedUseCase> setOnboardingHasBeenDisplayedUseCaseProvider;

        public Provider<FirstLoggedInContract.Router> provideOnboardingRouter$app_prodReleaseProvider;

        public Provider<FirstLoggedInContract.Presenter> provideOnboardingPresenter$app_prodReleaseProvider;

        public Provider<FirstLoggedInFragmentModule_BindFirstLoggedInFirstScreenFragment$app_prodRelease.FirstLoggedInFirstScreenFragmentSubcomponent.Factory> firstLoggedInFirstScreenFragmentSubcomponentFactoryProvider;

        public Provider<FirstLoggedInFragmentModule_BindFirstLoggedInSecondScreenFragment$app_prodRelease.FirstLoggedInSecondScreenFragmentSubcomponent.Factory> firstLoggedInSecondScreenFragmentSubcomponentFactoryProvider;

        public Provider<FirstLoggedInFragmentModule_BindFirstLoggedInLastScreenFragment$app_prodRelease.FirstLoggedInLastScreenFragmentSubcomponent.Factory> firstLoggedInLastScreenFragmentSubcomponentFactoryProvider;

        private FirstLoggedInActivitySubcomponentImpl(FirstLoggedInActivityModule module, FirstLoggedInActivity activity) {
            initialize(module, activity);

        }

        /**
         * This builds a new dispatching injector on every call. It maps fragment classes to their
         * subcomponent factories, and the second map (string-keyed) is always empty here.
         */
        private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
            return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
        }

        @SuppressWarnings("unchecked")
        private void initialize(final FirstLoggedInActivityModule module, final FirstLoggedInActivity activity) {
            // This provider is not memoized, so each get() builds a new OnboardingRepository. Only
            // the memoized use case below keeps a single one.
            this.onboardingRepositoryProvider = OnboardingRepository_Factory.create(provideSharedPreferencesImpProvider);
            // One use case per subcomponent. It runs on the scheduler and reads shared
            // preferences, both from the enclosing component.
            this.setOnboardingHasBeenDisplayedUseCaseProvider = DoubleCheck.provider(SetOnboardingHasBeenDisplayedUseCase_Factory.create(provideSchedulerProvider, onboardingRepositoryProvider));
            this.provideOnboardingRouter$app_prodReleaseProvider = DoubleCheck.provider(FirstLoggedInActivityModule_ProvideOnboardingRouter$app_prodReleaseFactory.create(module));
            // The presenter combines the use case, the router, and the analytics manager and
            // logger from the enclosing component. It is memoized, so every inject through this
            // subcomponent receives the same presenter.
            this.provideOnboardingPresenter$app_prodReleaseProvider = DoubleCheck.provider(FirstLoggedInActivityModule_ProvideOnboardingPresenter$app_prodReleaseFactory.create(module, setOnboardingHasBeenDisplayedUseCaseProvider, provideOnboardingRouter$app_prodReleaseProvider, provideAnalyticsManagerProvider, provideLoggerProvider));
            // Each get() on these three providers returns a new, stateless factory. Nothing is
            // cached.
            this.firstLoggedInFirstScreenFragmentSubcomponentFactoryProvider = new Provider<FirstLoggedInFragmentModule_BindFirstLoggedInFirstScreenFragment$app_prodRelease.FirstLoggedInFirstScreenFragmentSubcomponent.Factory>() {
                @Override
                public FirstLoggedInFragmentModule_BindFirstLoggedInFirstScreenFragment$app_prodRelease.FirstLoggedInFirstScreenFragmentSubcomponent.Factory get() {
                    return new FirstLoggedInFirstScreenFragmentSubcomponentFactory();
                }
            };
            this.firstLoggedInSecondScreenFragmentSubcomponentFactoryProvider = new Provider<FirstLoggedInFragmentModule_BindFirstLoggedInSecondScreenFragment$app_prodRelease.FirstLoggedInSecondScreenFragmentSubcomponent.Factory>() {
                @Override
                public FirstLoggedInFragmentModule_BindFirstLoggedInSecondScreenFragment$app_prodRelease.FirstLoggedInSecondScreenFragmentSubcomponent.Factory get() {
                    return new FirstLoggedInSecondScreenFragmentSubcomponentFactory();
                }
            };
            this.firstLoggedInLastScreenFragmentSubcomponentFactoryProvider = new Provider<FirstLoggedInFragmentModule_BindFirstLoggedInLastScreenFragment$app_prodRelease.FirstLoggedInLastScreenFragmentSubcomponent.Factory>() {
                @Override
                public FirstLoggedInFragmentModule_BindFirstLoggedInLastScreenFragment$app_prodRelease.FirstLoggedInLastScreenFragmentSubcomponent.Factory get() {
                    return new FirstLoggedInLastScreenFragmentSubcomponentFactory();
                }
            };
        }

        @Override
        public void inject(FirstLoggedInActivity activity) {
            injectFirstLoggedInActivity(activity);
        }

        /**
         * The presenter is injected first, then a freshly built fragment injector. The activity
         * later uses that injector to inject its fragments.
         */
        private FirstLoggedInActivity injectFirstLoggedInActivity(FirstLoggedInActivity instance) {
            FirstLoggedInActivity_MembersInjector.injectMPresenter(instance, provideOnboardingPresenter$app_prodReleaseProvider.get());
            FirstLoggedInActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
            return instance;
        }

        /**
         * Fragment-level factory for the first onboarding screen. A null fragment throws a
         * NullPointerException in create.
         */
        public final class FirstLoggedInFirstScreenFragmentSubcomponentFactory implements FirstLoggedInFragmentModule_BindFirstLoggedInFirstScreenFragment$app_prodRelease.FirstLoggedInFirstScreenFragmentSubcomponent.Factory {
            private FirstLoggedInFirstScreenFragmentSubcomponentFactory() {
            }

            @Override
            public FirstLoggedInFragmentModule_BindFirstLoggedInFirstScreenFragment$app_prodRelease.FirstLoggedInFirstScreenFragmentSubcomponent create(FirstLoggedInFirstScreenFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new FirstLoggedInFirstScreenFragmentSubcomponentImpl(fragment);
            }
        }

        /**
         * This subcomponent has no providers, and the fragment passed to its constructor is not
         * stored.
         */
        public final class FirstLoggedInFirstScreenFragmentSubcomponentImpl implements FirstLoggedInFragmentModule_BindFirstLoggedInFirstScreenFragment$app_prodRelease.FirstLoggedInFirstScreenFragmentSubcomponent {
            private FirstLoggedInFirstScreenFragmentSubcomponentImpl(FirstLoggedInFirstScreenFragment fragment) {
            }

            @Override
            public void inject(FirstLoggedInFirstScreenFragment fragment) {
            }
        }

        /**
         * Same shape as the first-screen factory, but for the last onboarding screen.
         */
        public final class FirstLoggedInLastScreenFragmentSubcomponentFactory implements FirstLoggedInFragmentModule_BindFirstLoggedInLastScreenFragment$app_prodRelease.FirstLoggedInLastScreenFragmentSubcomponent.Factory {
            private FirstLoggedInLastScreenFragmentSubcomponentFactory() {
            }

            @Override
            public FirstLoggedInFragmentModule_BindFirstLoggedInLastScreenFragment$app_prodRelease.FirstLoggedInLastScreenFragmentSubcomponent create(FirstLoggedInLastScreenFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new FirstLoggedInLastScreenFragmentSubcomponentImpl(fragment);
            }
        }

        public final class FirstLoggedInLastScreenFragmentSubcomponentImpl implements FirstLoggedInFragmentModule_BindFirstLoggedInLastScreenFragment$app_prodRelease.FirstLoggedInLastScreenFragmentSubcomponent {
            private FirstLoggedInLastScreenFragmentSubcomponentImpl(FirstLoggedInLastScreenFragment fragment) {
            }

            @Override
            public void inject(FirstLoggedInLastScreenFragment fragment) {
            }
        }

        /**
         * Same shape as the first-screen factory, but for the second onboarding screen.
         */
        public final class FirstLoggedInSecondScreenFragmentSubcomponentFactory implements FirstLoggedInFragmentModule_BindFirstLoggedInSecondScreenFragment$app_prodRelease.FirstLoggedInSecondScreenFragmentSubcomponent.Factory {
            private FirstLoggedInSecondScreenFragmentSubcomponentFactory() {
            }

            @Override
            public FirstLoggedInFragmentModule_BindFirstLoggedInSecondScreenFragment$app_prodRelease.FirstLoggedInSecondScreenFragmentSubcomponent create(FirstLoggedInSecondScreenFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new FirstLoggedInSecondScreenFragmentSubcomponentImpl(fragment);
            }
        }

        public final class FirstLoggedInSecondScreenFragmentSubcomponentImpl implements FirstLoggedInFragmentModule_BindFirstLoggedInSecondScreenFragment$app_prodRelease.FirstLoggedInSecondScreenFragmentSubcomponent {
            private FirstLoggedInSecondScreenFragmentSubcomponentImpl(FirstLoggedInSecondScreenFragment fragment) {
            }

            @Override
            public void inject(FirstLoggedInSecondScreenFragment fragment) {
            }
        }
    }
}
