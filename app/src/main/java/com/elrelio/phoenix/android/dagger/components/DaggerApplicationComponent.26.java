package com.elrelio.phoenix.android.dagger.components;

import android.content.SharedPreferences;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindAutoCompleteCityActivity$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindGalleryActivity$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindPrivateZoneActivity$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindRegisterActivity$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindReviewActivity$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindVideoPlayerActivity$app_prodRelease;
import com.elrelio.phoenix.android.domain.repository.AnalyticsRepository;
import com.elrelio.phoenix.android.domain.repository.AuthenticateRepository;
import com.elrelio.phoenix.android.domain.repository.AutocompleteRepository;
import com.elrelio.phoenix.android.domain.repository.AutocompleteRepository_Factory;
import com.elrelio.phoenix.android.domain.repository.CompanyRepository;
import com.elrelio.phoenix.android.domain.repository.CompanyRepository_Factory;
import com.elrelio.phoenix.android.domain.repository.GoogleRepository_Factory;
import com.elrelio.phoenix.android.domain.repository.OnboardingRepository;
import com.elrelio.phoenix.android.domain.repository.ProfileRepository;
import com.elrelio.phoenix.android.domain.repository.ProfileRepository_Factory;
import com.elrelio.phoenix.android.domain.usecase.AuthenticateUseCase;
import com.elrelio.phoenix.android.domain.usecase.FetchGooglePlacesUseCase;
import com.elrelio.phoenix.android.domain.usecase.FetchGooglePlacesUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.GetUserPropertiesUseCase;
import com.elrelio.phoenix.android.domain.usecase.account.CreateAccountUseCase;
import com.elrelio.phoenix.android.domain.usecase.autocomplete.GetCompaniesSuggestionUseCase;
import com.elrelio.phoenix.android.domain.usecase.autocomplete.GetSchoolsSuggestionUseCase;
import com.elrelio.phoenix.android.domain.usecase.company.GetCompanyInformationUseCase;
import com.elrelio.phoenix.android.domain.usecase.company.GetCompanyInformationUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.company.GetUserReviewUseCase;
import com.elrelio.phoenix.android.domain.usecase.company.GetUserReviewUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.company.PostReportReviewUseCase;
import com.elrelio.phoenix.android.domain.usecase.company.PostReportReviewUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.onboarding.CheckHasOnboardingBeenDisplayedUseCase;
import com.elrelio.phoenix.android.domain.usecase.profile.GetPositionsSuggestionsUseCase;
import com.elrelio.phoenix.android.domain.usecase.profile.GetPositionsSuggestionsUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.profile.GetPrivateZoneInformationUseCase;
import com.elrelio.phoenix.android.domain.usecase.profile.GetPrivateZoneInformationUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.profile.SetPrivateZoneInformationUseCase;
import com.elrelio.phoenix.android.domain.usecase.profile.SetPrivateZoneInformationUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.register.CheckEmailNotTakenUseCase;
import com.elrelio.phoenix.android.domain.usecase.register.CodeValidationUseCase;
import com.elrelio.phoenix.android.modules.gallery.GalleryActivity;
import com.elrelio.phoenix.android.modules.gallery.GalleryActivityModule;
import com.elrelio.phoenix.android.modules.gallery.GalleryActivityModule_ProvideGalleryPresenterFactory;
import com.elrelio.phoenix.android.modules.gallery.GalleryActivity_MembersInjector;
import com.elrelio.phoenix.android.modules.gallery.GalleryContract;
import com.elrelio.phoenix.android.modules.privateZone.PrivateZoneActivity;
import com.elrelio.phoenix.android.modules.privateZone.PrivateZoneActivityModule;
import com.elrelio.phoenix.android.modules.privateZone.PrivateZoneActivityModule_ProvidePreferencePresenter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.privateZone.PrivateZoneActivityModule_ProvidePrivateZoneRouter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.privateZone.PrivateZoneActivity_MembersInjector;
import com.elrelio.phoenix.android.modules.privateZone.PrivateZoneContract;
import com.elrelio.phoenix.android.modules.privateZone.autoCompleteCity.AutoCompleteCityActivity;
import com.elrelio.phoenix.android.modules.privateZone.autoCompleteCity.AutoCompleteCityActivityModule;
import com.elrelio.phoenix.android.modules.privateZone.autoCompleteCity.AutoCompleteCityActivityModule_ProvideAutoCompleteCityPresenter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.privateZone.autoCompleteCity.AutoCompleteCityActivityModule_ProvideAutoCompleteCityRouter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.privateZone.autoCompleteCity.AutoCompleteCityActivity_MembersInjector;
import com.elrelio.phoenix.android.modules.privateZone.autoCompleteCity.AutoCompleteCityContract;
import com.elrelio.phoenix.android.modules.register.RegisterContract;
import com.elrelio.phoenix.android.modules.review.ReviewActivity;
import com.elrelio.phoenix.android.modules.review.ReviewActivityModule;
import com.elrelio.phoenix.android.modules.review.ReviewActivityModule_ProvideReviewPresenterFactory;
import com.elrelio.phoenix.android.modules.review.ReviewActivityModule_ProvideReviewRouterFactory;
import com.elrelio.phoenix.android.modules.review.ReviewActivity_MembersInjector;
import com.elrelio.phoenix.android.modules.review.ReviewContract;
import com.elrelio.phoenix.android.modules.videoPlayer.VideoPlayerActivity;
import com.elrelio.phoenix.android.modules.videoPlayer.VideoPlayerActivity_MembersInjector;
import com.elrelio.phoenix.android.modules.videoPlayer.VideoPlayerContract;
import com.elrelio.phoenix.android.modules.videoPlayer.VideoPlayerModule;
import com.elrelio.phoenix.android.modules.videoPlayer.VideoPlayerModule_ProvideVideoPlayerPresenterFactory;
import com.elrelio.phoenix.android.utils.Logger;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Root of the object graph. Each nested SubcomponentImpl is an inner class, so it reads these
 * outer provider fields when its initialize runs. The fields must therefore be set before any
 * subcomponent is built, or the factories below will capture null providers.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
    /**
     * Read only by CompanyRepository_Factory in the review subcomponent.
     */
    public Provider<SharedPreferences> provideSharedPreferencesProvider;

    public Provider<AnalyticsManager> provideAnalyticsManagerProvider;

    public Provider<Logger> provideLoggerProvider;

    /**
     * AutocompleteRepository is built from this provider, while ProfileRepository and
     * CompanyRepository use provideRetrofitProvider. Swapping the two changes which Retrofit
     * client the autocomplete calls go through.
     */
    public Provider<Retrofit> provideNotLoggedRetrofitProvider;

    public Provider<Scheduler> provideSchedulerProvider;

    public Provider<Retrofit> provideRetrofitProvider;

    /**
     * Object graph for one AutoCompleteCityActivity. Router and presenter are memoized per
     * instance of this class, so each activity gets its own pair.
     */
    public final class AutoCompleteCityActivitySubcomponentImpl implements ActivityBuilder_BindAutoCompleteCityActivity$app_prodRelease.AutoCompleteCityActivitySubcomponent {
        public Provider<AutoCompleteCityContract.Router> provideAutoCompleteCityRouter$app_prodReleaseProvider;

        public Provider<FetchGooglePlacesUseCase> fetchGooglePlacesUseCaseProvider;

        public Provider<AutoCompleteCityContract.Presenter> provideAutoCompleteCityPresenter$app_prodReleaseProvider;

        private AutoCompleteCityActivitySubcomponentImpl(AutoCompleteCityActivityModule autoCompleteCityActivityModuleParam, AutoCompleteCityActivity autoCompleteCityActivityParam) {
            initialize(autoCompleteCityActivityModuleParam, autoCompleteCityActivityParam);
        }

        @SuppressWarnings("unchecked")
        private void initialize(AutoCompleteCityActivityModule autoCompleteCityActivityModuleParam, AutoCompleteCityActivity autoCompleteCityActivityParam) {
            this.provideAutoCompleteCityRouter$app_prodReleaseProvider = DoubleCheck.provider(AutoCompleteCityActivityModule_ProvideAutoCompleteCityRouter$app_prodReleaseFactory.create(autoCompleteCityActivityModuleParam));
            // Not wrapped in DoubleCheck, so every get() yields a new use case with a new
            // GoogleRepository. In practice it is consumed only by the memoized presenter below.
            this.fetchGooglePlacesUseCaseProvider = FetchGooglePlacesUseCase_Factory.create(provideSchedulerProvider, GoogleRepository_Factory.create());
            // DoubleCheck makes get() return one presenter for the life of this subcomponent, even
            // across threads. Repeated inject calls therefore share it.
            this.provideAutoCompleteCityPresenter$app_prodReleaseProvider = DoubleCheck.provider(AutoCompleteCityActivityModule_ProvideAutoCompleteCityPresenter$app_prodReleaseFactory.create(autoCompleteCityActivityModuleParam, provideAutoCompleteCityRouter$app_prodReleaseProvider, fetchGooglePlacesUseCaseProvider, provideAnalyticsManagerProvider, provideLoggerProvider));
        }

        @Override
        public void inject(AutoCompleteCityActivity autoCompleteCityActivityParam) {
            injectAutoCompleteCityActivity(autoCompleteCityActivityParam);
        }

        /**
         * Field injection only. The activity passed to the factory is not used here; only the
         * instance given to inject receives the presenter.
         */
        private AutoCompleteCityActivity injectAutoCompleteCityActivity(AutoCompleteCityActivity instance) {
            AutoCompleteCityActivity_MembersInjector.injectMPresenter(instance, provideAutoCompleteCityPresenter$app_prodReleaseProvider.get());
            return instance;
        }
    }

    public final class AutoCompleteCityActivitySubcomponentFactory implements ActivityBuilder_BindAutoCompleteCityActivity$app_prodRelease.AutoCompleteCityActivitySubcomponent.Factory {
        private AutoCompleteCityActivitySubcomponentFactory() {
        }

        @Override
        public ActivityBuilder_BindAutoCompleteCityActivity$app_prodRelease.AutoCompleteCityActivitySubcomponent create(AutoCompleteCityActivity autoCompleteCityActivityParam) {
            Preconditions.checkNotNull(autoCompleteCityActivityParam);
            return new AutoCompleteCityActivitySubcomponentImpl(new AutoCompleteCityActivityModule(), autoCompleteCityActivityParam);
        }
    }

    /**
     * Graph for one PrivateZoneActivity. Only the router, the presenter and
     * GetPrivateZoneInformationUseCase are memoized. The repository and the other use cases are
     * unscoped.
     */
    public final class PrivateZoneActivitySubcomponentImpl implements ActivityBuilder_BindPrivateZoneActivity$app_prodRelease.PrivateZoneActivitySubcomponent {
        public Provider<PrivateZoneContract.Router> providePrivateZoneRouter$app_prodReleaseProvider;

        public Provider<ProfileRepository> profileRepositoryProvider;

        public Provider<GetPrivateZoneInformationUseCase> getPrivateZoneInformationUseCaseProvider;

        public Provider<AutocompleteRepository> autocompleteRepositoryProvider;

        public Provider<GetPositionsSuggestionsUseCase> getPositionsSuggestionsUseCaseProvider;

        public Provider<SetPrivateZoneInformationUseCase> setPrivateZoneInformationUseCaseProvider;

        public Provider<PrivateZoneContract.Presenter> providePreferencePresenter$app_prodReleaseProvider;

        private PrivateZoneActivitySubcomponentImpl(PrivateZoneActivityModule privateZoneActivityModuleParam, PrivateZoneActivity privateZoneActivityParam) {
            initialize(privateZoneActivityModuleParam, privateZoneActivityParam);
        }

        @SuppressWarnings("unchecked")
        private void initialize(PrivateZoneActivityModule privateZoneActivityModuleParam, PrivateZoneActivity privateZoneActivityParam) {
            this.providePrivateZoneRouter$app_prodReleaseProvider = DoubleCheck.provider(PrivateZoneActivityModule_ProvidePrivateZoneRouter$app_prodReleaseFactory.create(privateZoneActivityModuleParam));
            this.profileRepositoryProvider = ProfileRepository_Factory.create(provideRetrofitProvider);
            // Memoized here, unlike the set use case. Rebuilding the presenter in this
            // subcomponent would still reuse this same get use case.
            this.getPrivateZoneInformationUseCaseProvider = DoubleCheck.provider(GetPrivateZoneInformationUseCase_Factory.create(provideSchedulerProvider, profileRepositoryProvider));
            // Built on the not-logged Retrofit client, while the profile repository above uses the
            // logged one.
            this.autocompleteRepositoryProvider = AutocompleteRepository_Factory.create(provideNotLoggedRetrofitProvider);
            this.getPositionsSuggestionsUseCaseProvider = GetPositionsSuggestionsUseCase_Factory.create(provideSchedulerProvider, autocompleteRepositoryProvider);
            this.setPrivateZoneInformationUseCaseProvider = SetPrivateZoneInformationUseCase_Factory.create(provideSchedulerProvider, profileRepositoryProvider);
            // Must come last because it takes every provider assigned above. Moving it earlier
            // would hand the factory null references.
            this.providePreferencePresenter$app_prodReleaseProvider = DoubleCheck.provider(PrivateZoneActivityModule_ProvidePreferencePresenter$app_prodReleaseFactory.create(privateZoneActivityModuleParam, providePrivateZoneRouter$app_prodReleaseProvider, getPrivateZoneInformationUseCaseProvider, getPositionsSuggestionsUseCaseProvider, setPrivateZoneInformationUseCaseProvider, provideAnalyticsManagerProvider, provideLoggerProvider));
        }

        @Override
        public void inject(PrivateZoneActivity privateZoneActivityParam) {
            injectPrivateZoneActivity(privateZoneActivityParam);
        }

        /**
         * Two members are injected. The presenter is the memoized one, while the logger comes
         * straight from the outer provider, so its sharing follows whatever scope that provider
         * has.
         */
        private PrivateZoneActivity injectPrivateZoneActivity(PrivateZoneActivity instance) {
            PrivateZoneActivity_MembersInjector.injectMPresenter(instance, providePreferencePresenter$app_prodReleaseProvider.get());
            PrivateZoneActivity_MembersInjector.injectMLogger(instance, provideLoggerProvider.get());
            return instance;
        }
    }

    public final class PrivateZoneActivitySubcomponentFactory implements ActivityBuilder_BindPrivateZoneActivity$app_prodRelease.PrivateZoneActivitySubcomponent.Factory {
        private PrivateZoneActivitySubcomponentFactory() {
        }

        @Override
        public ActivityBuilder_BindPrivateZoneActivity$app_prodRelease.PrivateZoneActivitySubcomponent create(PrivateZoneActivity privateZoneActivityParam) {
            Preconditions.checkNotNull(privateZoneActivityParam);
            return new PrivateZoneActivitySubcomponentImpl(new PrivateZoneActivityModule(), privateZoneActivityParam);
        }
    }

    /**
     * Graph for one GalleryActivity. The presenter depends only on the analytics manager.
     */
    public final class GalleryActivitySubcomponentImpl implements ActivityBuilder_BindGalleryActivity$app_prodRelease.GalleryActivitySubcomponent {
        public Provider<GalleryContract.Presenter> provideGalleryPresenterProvider;

        private GalleryActivitySubcomponentImpl(GalleryActivityModule galleryActivityModuleParam, GalleryActivity galleryActivityParam) {
            initialize(galleryActivityModuleParam, galleryActivityParam);
        }

        @SuppressWarnings("unchecked")
        private void initialize(GalleryActivityModule galleryActivityModuleParam, GalleryActivity galleryActivityParam) {
            this.provideGalleryPresenterProvider = DoubleCheck.provider(GalleryActivityModule_ProvideGalleryPresenterFactory.create(galleryActivityModuleParam, provideAnalyticsManagerProvider));
        }

        @Override
        public void inject(GalleryActivity galleryActivityParam) {
            injectGalleryActivity(galleryActivityParam);
        }

        private GalleryActivity injectGalleryActivity(GalleryActivity instance) {
            GalleryActivity_MembersInjector.injectMPresenter(instance, provideGalleryPresenterProvider.get());
            return instance;
        }
    }

    public final class GalleryActivitySubcomponentFactory implements ActivityBuilder_BindGalleryActivity$app_prodRelease.GalleryActivitySubcomponent.Factory {
        private GalleryActivitySubcomponentFactory() {
        }

        @Override
        public ActivityBuilder_BindGalleryActivity$app_prodRelease.GalleryActivitySubcomponent create(GalleryActivity galleryActivityParam) {
            Preconditions.checkNotNull(galleryActivityParam);
            return new GalleryActivitySubcomponentImpl(new GalleryActivityModule(), galleryActivityParam);
        }
    }

    /**
     * Graph for one VideoPlayerActivity. The presenter depends only on the analytics manager.
     */
    public final class VideoPlayerActivitySubcomponentImpl implements ActivityBuilder_BindVideoPlayerActivity$app_prodRelease.VideoPlayerActivitySubcomponent {
        public Provider<VideoPlayerContract.Presenter> provideVideoPlayerPresenterProvider;

        private VideoPlayerActivitySubcomponentImpl(VideoPlayerModule videoPlayerModuleParam, VideoPlayerActivity videoPlayerActivityParam) {
            initialize(videoPlayerModuleParam, videoPlayerActivityParam);
        }

        @SuppressWarnings("unchecked")
        private void initialize(VideoPlayerModule videoPlayerModuleParam, VideoPlayerActivity videoPlayerActivityParam) {
            this.provideVideoPlayerPresenterProvider = DoubleCheck.provider(VideoPlayerModule_ProvideVideoPlayerPresenterFactory.create(videoPlayerModuleParam, provideAnalyticsManagerProvider));
        }

        @Override
        public void inject(VideoPlayerActivity videoPlayerActivityParam) {
            injectVideoPlayerActivity(videoPlayerActivityParam);
        }

        private VideoPlayerActivity injectVideoPlayerActivity(VideoPlayerActivity instance) {
            VideoPlayerActivity_MembersInjector.injectMPresenter(instance, provideVideoPlayerPresenterProvider.get());
            return instance;
        }
    }

    public final class VideoPlayerActivitySubcomponentFactory implements ActivityBuilder_BindVideoPlayerActivity$app_prodRelease.VideoPlayerActivitySubcomponent.Factory {
        private VideoPlayerActivitySubcomponentFactory() {
        }

        @Override
        public ActivityBuilder_BindVideoPlayerActivity$app_prodRelease.VideoPlayerActivitySubcomponent create(VideoPlayerActivity videoPlayerActivityParam) {
            Preconditions.checkNotNull(videoPlayerActivityParam);
            return new VideoPlayerActivitySubcomponentImpl(new VideoPlayerModule(), videoPlayerActivityParam);
        }
    }

    /**
     * Graph for one ReviewActivity. All three use cases come from one CompanyRepository provider
     * that is built from the logged Retrofit client and the shared preferences.
     */
    public final class ReviewActivitySubcomponentImpl implements ActivityBuilder_BindReviewActivity$app_prodRelease.ReviewActivitySubcomponent {
        public Provider<ReviewContract.Presenter> provideReviewPresenterProvider;

        public Provider<ReviewContract.Router> provideReviewRouterProvider;

        public Provider<GetUserReviewUseCase> getUserReviewUseCaseProvider;

        public Provider<PostReportReviewUseCase> postReportReviewUseCaseProvider;

        public Provider<CompanyRepository> companyRepositoryProvider;

        public Provider<GetCompanyInformationUseCase> getCompanyInformationUseCaseProvider;

        private ReviewActivitySubcomponentImpl(ReviewActivityModule reviewActivityModuleParam, ReviewActivity reviewActivityParam) {
            initialize(reviewActivityModuleParam, reviewActivityParam);
        }

        @SuppressWarnings("unchecked")
        private void initialize(ReviewActivityModule reviewActivityModuleParam, ReviewActivity reviewActivityParam) {
            // Unscoped, so each use case instance gets its own CompanyRepository.
            this.companyRepositoryProvider = CompanyRepository_Factory.create(provideRetrofitProvider, provideSharedPreferencesProvider);
            this.postReportReviewUseCaseProvider = PostReportReviewUseCase_Factory.create(provideSchedulerProvider, companyRepositoryProvider);
            this.getCompanyInformationUseCaseProvider = GetCompanyInformationUseCase_Factory.create(provideSchedulerProvider, companyRepositoryProvider);
            this.getUserReviewUseCaseProvider = GetUserReviewUseCase_Factory.create(provideSchedulerProvider, companyRepositoryProvider);
            this.provideReviewRouterProvider = DoubleCheck.provider(ReviewActivityModule_ProvideReviewRouterFactory.create(reviewActivityModuleParam));
            // Memoized, and it takes the unscoped use case providers. Only the first presenter
            // creation decides which use case instances are used.
            this.provideReviewPresenterProvider = DoubleCheck.provider(ReviewActivityModule_ProvideReviewPresenterFactory.create(reviewActivityModuleParam, postReportReviewUseCaseProvider, getCompanyInformationUseCaseProvider, getUserReviewUseCaseProvider, provideReviewRouterProvider, provideAnalyticsManagerProvider, provideLoggerProvider));
        }

        @Override
        public void inject(ReviewActivity reviewActivityParam) {
            injectReviewActivity(reviewActivityParam);
        }

        private ReviewActivity injectReviewActivity(ReviewActivity instance) {
            ReviewActivity_MembersInjector.injectMPresenter(instance, provideReviewPresenterProvider.get());
            return instance;
        }
    }

    public final class ReviewActivitySubcomponentFactory implements ActivityBuilder_BindReviewActivity$app_prodRelease.ReviewActivitySubcomponent.Factory {
        private ReviewActivitySubcomponentFactory() {
        }

        @Override
        public ActivityBuilder_BindReviewActivity$app_prodRelease.ReviewActivitySubcomponent create(ReviewActivity reviewActivityParam) {
            Preconditions.checkNotNull(reviewActivityParam);
            return new ReviewActivitySubcomponentImpl(new ReviewActivityModule(), reviewActivityParam);
        }
    }

    /**
     * Fields for the register graph. AutocompleteRepository and GetPositionsSuggestionsUseCase
     * appear here as separate fields from those in the private zone graph, so the two screens do
     * not share those instances.
     */
    public final class RegisterActivitySubcomponentImpl implements ActivityBuilder_BindRegisterActivity$app_prodRelease.RegisterActivitySubcomponent {
        public Provider<RegisterContract.Router> provideRegisterRouter$app_prodReleaseProvider;

        public Provider<AuthenticateRepository> authenticateRepositoryProvider;

        public Provider<AuthenticateUseCase> authenticateUseCaseProvider;

        public Provider<AnalyticsRepository> analyticsRepositoryProvider;

        public Provider<OnboardingRepository> onboardingRepositoryProvider;

        public Provider<CheckHasOnboardingBeenDisplayedUseCase> checkHasOnboardingBeenDisplayedUseCaseProvider;

        public Provider<CodeValidationUseCase> codeValidationUseCaseProvider;

        public Provider<GetUserPropertiesUseCase> getUserPropertiesUseCaseProvider;

        public Provider<GetCompaniesSuggestionUseCase> getCompaniesSuggestionUseCaseProvider;

        public Provider<AutocompleteRepository> autocompleteRepositoryProvider;

        public Provider<GetPositionsSuggestionsUseCase> getPositionsSuggestionsUseCaseProvider;

        public Provider<GetSchoolsSuggestionUseCase> getSchoolsSuggestionUseCaseProvider;

        public Provider<CheckEmailNotTakenUseCase> checkEmailNotTakenUseCaseProvider;

        public Provider<CreateAccountUseCase> createAccountUseCaseProvider;

        public Provider<RegisterContract.Presenter> provideRegisterPresenter$app_prodReleaseProvider;
    }
}
