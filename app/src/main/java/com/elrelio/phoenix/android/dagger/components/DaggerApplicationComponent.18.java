package com.elrelio.phoenix.android.dagger.components;

import androidx.fragment.app.Fragment;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindDisplayJobOfferInfoActivity$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindFirstLoggedInActivity$app_prodRelease;
import com.elrelio.phoenix.android.domain.repository.ConversationRepository;
import com.elrelio.phoenix.android.domain.repository.ConversationRepository_Factory;
import com.elrelio.phoenix.android.domain.repository.JobRepository;
import com.elrelio.phoenix.android.domain.repository.JobRepository_Factory;
import com.elrelio.phoenix.android.domain.repository.MediaRepository;
import com.elrelio.phoenix.android.domain.repository.MediaRepository_Factory;
import com.elrelio.phoenix.android.domain.repository.OnboardingRepository;
import com.elrelio.phoenix.android.domain.usecase.conversation.GetConversationFromParticipantsUseCase;
import com.elrelio.phoenix.android.domain.usecase.conversation.GetConversationFromParticipantsUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.job.BookmarkJobOfferUseCase;
import com.elrelio.phoenix.android.domain.usecase.job.BookmarkJobOfferUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.job.DeleteBookmarkJobOfferUseCase;
import com.elrelio.phoenix.android.domain.usecase.job.DeleteBookmarkJobOfferUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.job.GetJobOfferUseCase;
import com.elrelio.phoenix.android.domain.usecase.job.GetJobOfferUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.job.GetMediaUseCase;
import com.elrelio.phoenix.android.domain.usecase.job.GetMediaUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.job.PostVisitJobOfferUseCase;
import com.elrelio.phoenix.android.domain.usecase.job.PostVisitJobOfferUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.onboarding.SetOnboardingHasBeenDisplayedUseCase;
import com.elrelio.phoenix.android.modules.job.displayJobOfferInfo.DisplayJobOfferInfoActivity;
import com.elrelio.phoenix.android.modules.job.displayJobOfferInfo.DisplayJobOfferInfoActivityModule;
import com.elrelio.phoenix.android.modules.job.displayJobOfferInfo.DisplayJobOfferInfoActivityModule_ProvideJobOfferPresenter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.job.displayJobOfferInfo.DisplayJobOfferInfoActivityModule_ProvideJobOfferRouter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.job.displayJobOfferInfo.DisplayJobOfferInfoActivity_MembersInjector;
import com.elrelio.phoenix.android.modules.job.displayJobOfferInfo.DisplayJobOfferInfoContract;
import com.elrelio.phoenix.android.modules.job.displayJobOfferInfo.DisplayJobOfferInfoFragmentModule_BindJobOfferWithoutElrelioDialogFragment$app_prodRelease;
import com.elrelio.phoenix.android.modules.job.displayJobOfferInfo.JobOfferWithoutElrelioDialogFragment;
import com.elrelio.phoenix.android.modules.job.displayJobOfferInfo.JobOfferWithoutElrelioDialogFragment_MembersInjector;
import com.elrelio.phoenix.android.modules.onboarding.firstLoggedIn.FirstLoggedInActivity;
import com.elrelio.phoenix.android.modules.onboarding.firstLoggedIn.FirstLoggedInActivityModule;
import com.elrelio.phoenix.android.modules.onboarding.firstLoggedIn.FirstLoggedInContract;
import com.elrelio.phoenix.android.modules.onboarding.firstLoggedIn.FirstLoggedInFragmentModule_BindFirstLoggedInFirstScreenFragment$app_prodRelease;
import com.elrelio.phoenix.android.modules.onboarding.firstLoggedIn.FirstLoggedInFragmentModule_BindFirstLoggedInLastScreenFragment$app_prodRelease;
import com.elrelio.phoenix.android.modules.onboarding.firstLoggedIn.FirstLoggedInFragmentModule_BindFirstLoggedInSecondScreenFragment$app_prodRelease;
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
 * Root object graph for the app. The app-wide providers below are read directly by the inner
 * subcomponents. Each subcomponent copies these references when it is built, so they must be
 * assigned before any subcomponent is created.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  public Provider<AnalyticsManager> provideAnalyticsManagerProvider;

  public Provider<Logger> provideLoggerProvider;

  public Provider<Retrofit> provideNotLoggedRetrofitProvider;

  public Provider<Retrofit> provideRetrofitProvider;

  public Provider<Scheduler> provideSchedulerProvider;

  public final class DisplayJobOfferInfoActivitySubcomponentImpl
      implements ActivityBuilder_BindDisplayJobOfferInfoActivity$app_prodRelease.DisplayJobOfferInfoActivitySubcomponent {
    public Provider<BookmarkJobOfferUseCase> bookmarkJobOfferUseCaseProvider;

    public Provider<ConversationRepository> conversationRepositoryProvider;

    public Provider<DeleteBookmarkJobOfferUseCase> deleteBookmarkJobOfferUseCaseProvider;

    public Provider<GetConversationFromParticipantsUseCase>
        getConversationFromParticipantsUseCaseProvider;

    public Provider<GetJobOfferUseCase> getJobOfferUseCaseProvider;

    public Provider<GetMediaUseCase> getMediaUseCaseProvider;

    public Provider<DisplayJobOfferInfoFragmentModule_BindJobOfferWithoutElrelioDialogFragment$app_prodRelease.JobOfferWithoutElrelioDialogFragmentSubcomponent.Factory> jobOfferWithoutElrelioDialogFragmentSubcomponentFactoryProvider;

    public Provider<JobRepository> jobRepositoryProvider;

    public Provider<MediaRepository> mediaRepositoryProvider;

    public Provider<PostVisitJobOfferUseCase> postVisitJobOfferUseCaseProvider;

    public Provider<DisplayJobOfferInfoContract.Presenter>
        provideJobOfferPresenter$app_prodReleaseProvider;

    public Provider<DisplayJobOfferInfoContract.Router> provideJobOfferRouter$app_prodReleaseProvider;

    private DisplayJobOfferInfoActivitySubcomponentImpl(
        DisplayJobOfferInfoActivityModule displayJobOfferInfoActivityModule,
        DisplayJobOfferInfoActivity displayJobOfferInfoActivity) {
      initialize(displayJobOfferInfoActivityModule, displayJobOfferInfoActivity);
    }

    /**
     * Builds a fresh injector on each call. The second map is always empty here, so only the
     * class-keyed factories can inject fragments.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(
          getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    /**
     * Sets up every provider once per activity. Later get() calls only read these fields.
     */
    private void initialize(final DisplayJobOfferInfoActivityModule displayJobOfferInfoActivityModule,
        final DisplayJobOfferInfoActivity displayJobOfferInfoActivity) {
      // Wrapped in DoubleCheck, so one router exists per subcomponent, i.e. per activity instance.
      // The presenter gets that same router.
      this.provideJobOfferRouter$app_prodReleaseProvider = DoubleCheck.provider(DisplayJobOfferInfoActivityModule_ProvideJobOfferRouter$app_prodReleaseFactory.create(displayJobOfferInfoActivityModule));
      // Not wrapped in DoubleCheck, so every get() builds a new repository. The four job use cases
      // below each receive their own JobRepository.
      this.jobRepositoryProvider = JobRepository_Factory.create(provideRetrofitProvider);
      this.postVisitJobOfferUseCaseProvider = PostVisitJobOfferUseCase_Factory.create(provideSchedulerProvider, jobRepositoryProvider);
      this.getJobOfferUseCaseProvider = GetJobOfferUseCase_Factory.create(provideSchedulerProvider, jobRepositoryProvider);
      this.bookmarkJobOfferUseCaseProvider = BookmarkJobOfferUseCase_Factory.create(provideSchedulerProvider, jobRepositoryProvider);
      this.deleteBookmarkJobOfferUseCaseProvider = DeleteBookmarkJobOfferUseCase_Factory.create(provideSchedulerProvider, jobRepositoryProvider);
      // Media uses the not-logged Retrofit, unlike the job and conversation repositories, which
      // use provideRetrofitProvider.
      this.mediaRepositoryProvider = MediaRepository_Factory.create(provideNotLoggedRetrofitProvider);
      this.getMediaUseCaseProvider = GetMediaUseCase_Factory.create(provideSchedulerProvider, mediaRepositoryProvider);
      this.conversationRepositoryProvider = ConversationRepository_Factory.create(provideRetrofitProvider);
      // Of the use cases, only this one is memoized. Repeated get() calls within this subcomponent
      // return the same instance.
      this.getConversationFromParticipantsUseCaseProvider = DoubleCheck.provider(GetConversationFromParticipantsUseCase_Factory.create(provideSchedulerProvider, conversationRepositoryProvider));
      // Must come after every provider it takes. Java passes the field values at this call, so
      // moving this line above them would hand null providers to the factory. DoubleCheck makes
      // the presenter a single instance per activity, which the dialog fragment then shares.
      this.provideJobOfferPresenter$app_prodReleaseProvider = DoubleCheck.provider(DisplayJobOfferInfoActivityModule_ProvideJobOfferPresenter$app_prodReleaseFactory.create(displayJobOfferInfoActivityModule,
          provideJobOfferRouter$app_prodReleaseProvider, postVisitJobOfferUseCaseProvider,
          getJobOfferUseCaseProvider, bookmarkJobOfferUseCaseProvider, deleteBookmarkJobOfferUseCaseProvider,
          getMediaUseCaseProvider, getConversationFromParticipantsUseCaseProvider,
          provideAnalyticsManagerProvider, provideLoggerProvider));
      // Returns a new, stateless factory on every get(). Each factory builds fragment
      // subcomponents bound to this activity subcomponent's presenter.
      this.jobOfferWithoutElrelioDialogFragmentSubcomponentFactoryProvider = new Provider<DisplayJobOfferInfoFragmentModule_BindJobOfferWithoutElrelioDialogFragment$app_prodRelease.JobOfferWithoutElrelioDialogFragmentSubcomponent.Factory>() {
        @Override
        public DisplayJobOfferInfoFragmentModule_BindJobOfferWithoutElrelioDialogFragment$app_prodRelease.JobOfferWithoutElrelioDialogFragmentSubcomponent.Factory
            get() {
          return new JobOfferWithoutElrelioDialogFragmentSubcomponentFactory();
        }};
    }

    @Override
    public void inject(DisplayJobOfferInfoActivity activity) {
      injectDisplayJobOfferInfoActivity(activity);
    }

    /**
     * The order of the first two calls matters only in that getting the presenter first also
     * creates the router.
     */
    private DisplayJobOfferInfoActivity injectDisplayJobOfferInfoActivity(DisplayJobOfferInfoActivity instance) {
      DisplayJobOfferInfoActivity_MembersInjector.injectMPresenter(instance, provideJobOfferPresenter$app_prodReleaseProvider.get());
      DisplayJobOfferInfoActivity_MembersInjector.injectMLogger(instance, provideLoggerProvider.get());
      // Gives the activity the injector that its fragments, such as the dialog, use to obtain
      // their subcomponents.
      DisplayJobOfferInfoActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }

    public final class JobOfferWithoutElrelioDialogFragmentSubcomponentFactory implements DisplayJobOfferInfoFragmentModule_BindJobOfferWithoutElrelioDialogFragment$app_prodRelease.JobOfferWithoutElrelioDialogFragmentSubcomponent.Factory {
      private JobOfferWithoutElrelioDialogFragmentSubcomponentFactory() {}

      @Override
      public DisplayJobOfferInfoFragmentModule_BindJobOfferWithoutElrelioDialogFragment$app_prodRelease.JobOfferWithoutElrelioDialogFragmentSubcomponent create(JobOfferWithoutElrelioDialogFragment fragment) {
        // Fails fast with NullPointerException before a subcomponent is built.
        Preconditions.checkNotNull(fragment);
        return new JobOfferWithoutElrelioDialogFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Has no providers of its own and resolves everything through the enclosing activity
     * subcomponent.
     */
    public final class JobOfferWithoutElrelioDialogFragmentSubcomponentImpl implements DisplayJobOfferInfoFragmentModule_BindJobOfferWithoutElrelioDialogFragment$app_prodRelease.JobOfferWithoutElrelioDialogFragmentSubcomponent {
      private JobOfferWithoutElrelioDialogFragmentSubcomponentImpl(JobOfferWithoutElrelioDialogFragment fragment) {
      }

      @Override
      public void inject(JobOfferWithoutElrelioDialogFragment fragment) {
        injectJobOfferWithoutElrelioDialogFragment(fragment);
      }

      private JobOfferWithoutElrelioDialogFragment injectJobOfferWithoutElrelioDialogFragment(JobOfferWithoutElrelioDialogFragment instance) {
        // The presenter comes from the enclosing activity's DoubleCheck provider, so the dialog
        // and the activity hold the same presenter object.
        JobOfferWithoutElrelioDialogFragment_MembersInjector.injectMPresenter(instance, provideJobOfferPresenter$app_prodReleaseProvider.get());
        return instance;
      }
    }
  }

  public final class FirstLoggedInActivitySubcomponentImpl
      implements ActivityBuilder_BindFirstLoggedInActivity$app_prodRelease.FirstLoggedInActivitySubcomponent {
    public Provider<FirstLoggedInFragmentModule_BindFirstLoggedInFirstScreenFragment$app_prodRelease.FirstLoggedInFirstScreenFragmentSubcomponent.Factory> firstLoggedInFirstScreenFragmentSubcomponentFactoryProvider;

    public Provider<FirstLoggedInFragmentModule_BindFirstLoggedInLastScreenFragment$app_prodRelease.FirstLoggedInLastScreenFragmentSubcomponent.Factory> firstLoggedInLastScreenFragmentSubcomponentFactoryProvider;

    public Provider<FirstLoggedInFragmentModule_BindFirstLoggedInSecondScreenFragment$app_prodRelease.FirstLoggedInSecondScreenFragmentSubcomponent.Factory> firstLoggedInSecondScreenFragmentSubcomponentFactoryProvider;

    public Provider<OnboardingRepository> onboardingRepositoryProvider;

    public Provider<FirstLoggedInContract.Presenter> provideOnboardingPresenter$app_prodReleaseProvider;

    public Provider<FirstLoggedInContract.Router> provideOnboardingRouter$app_prodReleaseProvider;

    public Provider<SetOnboardingHasBeenDisplayedUseCase> setOnboardingHasBeenDisplayedUseCaseProvider;

    /**
     * One instance per FirstLoggedInActivity, with providers set up once at construction.
     */
    private FirstLoggedInActivitySubcomponentImpl(FirstLoggedInActivityModule firstLoggedInActivityModule,
        FirstLoggedInActivity firstLoggedInActivity) {
      initialize(firstLoggedInActivityModule, firstLoggedInActivity);
    }
  }

  /**
   * Entry point for each DisplayJobOfferInfoActivity. Every call creates a separate subcomponent.
   */
  public final class DisplayJobOfferInfoActivitySubcomponentFactory
      implements ActivityBuilder_BindDisplayJobOfferInfoActivity$app_prodRelease.DisplayJobOfferInfoActivitySubcomponent.Factory {
    private DisplayJobOfferInfoActivitySubcomponentFactory() {}

    @Override
    public ActivityBuilder_BindDisplayJobOfferInfoActivity$app_prodRelease.DisplayJobOfferInfoActivitySubcomponent create(DisplayJobOfferInfoActivity activity) {
      // A null activity throws NullPointerException here instead of producing a subcomponent bound
      // to nothing.
      Preconditions.checkNotNull(activity);
      // A new module per activity means scoped objects (router, presenter, conversation use case)
      // never leak between two activity instances.
      return new DisplayJobOfferInfoActivitySubcomponentImpl(new DisplayJobOfferInfoActivityModule(), activity);
    }
  }
}
