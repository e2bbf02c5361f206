package com.elrelio.phoenix.android.dagger.components;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindCompanyActivity$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindOptionsContainerActivity$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.FragmentBuilder_BindNewsfeedFragment$app_prodRelease;
import com.elrelio.phoenix.android.domain.content.SharedPreferencesImpl;
import com.elrelio.phoenix.android.domain.repository.CompanyRepository;
import com.elrelio.phoenix.android.domain.repository.CompanyRepository_Factory;
import com.elrelio.phoenix.android.domain.repository.ConversationRepository;
import com.elrelio.phoenix.android.domain.repository.ConversationRepository_Factory;
import com.elrelio.phoenix.android.domain.repository.JobRepository;
import com.elrelio.phoenix.android.domain.repository.JobRepository_Factory;
import com.elrelio.phoenix.android.domain.repository.NewsfeedRepository;
import com.elrelio.phoenix.android.domain.repository.NewsfeedRepository_Factory;
import com.elrelio.phoenix.android.domain.usecase.company.FollowCompanyUseCase;
import com.elrelio.phoenix.android.domain.usecase.company.FollowCompanyUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.company.GetCompanyAboutUseCase;
import com.elrelio.phoenix.android.domain.usecase.company.GetCompanyAboutUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.company.GetCompanyInformationUseCase;
import com.elrelio.phoenix.android.domain.usecase.company.GetCompanyInformationUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.company.GetCompanyNewsUseCase;
import com.elrelio.phoenix.android.domain.usecase.company.GetCompanyNewsUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.company.GetCompanyReviewUseCase;
import com.elrelio.phoenix.android.domain.usecase.company.GetCompanyReviewUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.company.GetUsersReviewUseCase;
import com.elrelio.phoenix.android.domain.usecase.company.GetUsersReviewUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.company.PostReportReviewUseCase;
import com.elrelio.phoenix.android.domain.usecase.company.PostReportReviewUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.company.UnfollowCompanyUseCase;
import com.elrelio.phoenix.android.domain.usecase.company.UnfollowCompanyUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.conversation.GetConversationFromParticipantsUseCase;
import com.elrelio.phoenix.android.domain.usecase.conversation.GetConversationFromParticipantsUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.job.BookmarkJobOfferUseCase;
import com.elrelio.phoenix.android.domain.usecase.job.BookmarkJobOfferUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.job.DeleteBookmarkJobOfferUseCase;
import com.elrelio.phoenix.android.domain.usecase.job.DeleteBookmarkJobOfferUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.newsfeed.LikeUseCase;
import com.elrelio.phoenix.android.domain.usecase.newsfeed.LikeUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.newsfeed.ShareNewsUseCase;
import com.elrelio.phoenix.android.domain.usecase.newsfeed.ShareNewsUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.newsfeed.UnlikeUseCase;
import com.elrelio.phoenix.android.domain.usecase.newsfeed.UnlikeUseCase_Factory;
import com.elrelio.phoenix.android.modules.company.companyPage.CompanyActivity;
import com.elrelio.phoenix.android.modules.company.companyPage.CompanyActivity_MembersInjector;
import com.elrelio.phoenix.android.modules.company.companyPage.CompanyContract;
import com.elrelio.phoenix.android.modules.company.companyPage.CompanyFragment_MembersInjector;
import com.elrelio.phoenix.android.modules.company.companyPage.CompanyFragmentsModule_BindAboutFragment$app_prodRelease;
import com.elrelio.phoenix.android.modules.company.companyPage.CompanyFragmentsModule_BindNewsfeedFragment$app_prodRelease;
import com.elrelio.phoenix.android.modules.company.companyPage.CompanyFragmentsModule_BindReviewsFragment$app_prodRelease;
import com.elrelio.phoenix.android.modules.company.companyPage.CompanyModule;
import com.elrelio.phoenix.android.modules.company.companyPage.CompanyModule_ProvideCompanyPresenter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.company.companyPage.CompanyModule_ProvideCompanyRouter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.company.companyPage.fragments.about.AboutFragment;
import com.elrelio.phoenix.android.modules.company.companyPage.fragments.reviews.ReviewsFragment;
import com.elrelio.phoenix.android.modules.options.optionsContainer.OptionsContainerActivity;
import com.elrelio.phoenix.android.modules.options.optionsContainer.OptionsContainerActivityModule;
import com.elrelio.phoenix.android.modules.options.optionsContainer.OptionsContainerContract;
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
 * Application-wide graph. Its providers are instance fields so the nested activity and fragment
 * subcomponents can read them directly.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  public Provider<Context> provideContextProvider;

  public Provider<FragmentBuilder_BindNewsfeedFragment$app_prodRelease.NewsfeedFragmentSubcomponent.Factory> newsfeedFragmentSubcomponentFactoryProvider;
  public Provider<AnalyticsManager> provideAnalyticsManagerProvider;
  public Provider<Retrofit> provideRetrofitProvider;
  public Provider<SharedPreferences> provideSharedPreferencesProvider;
  public Provider<SharedPreferencesImpl> provideSharedPreferencesImpProvider;

  public Provider<Scheduler> provideSchedulerProvider;
  public Provider<Logger> provideLoggerProvider;
  /**
   * Per-activity graph for CompanyActivity. Scoped providers here live as long as this object, and
   * its fragment subcomponents are inner classes so they can reach those same providers.
   */
  public final class CompanyActivitySubcomponentImpl implements ActivityBuilder_BindCompanyActivity$app_prodRelease.CompanyActivitySubcomponent {
    public Provider<CompanyContract.Router> provideCompanyRouter$app_prodReleaseProvider;

    public Provider<CompanyRepository> companyRepositoryProvider;

    public Provider<GetCompanyInformationUseCase> getCompanyInformationUseCaseProvider;

    public Provider<GetCompanyAboutUseCase> getCompanyAboutUseCaseProvider;

    public Provider<FollowCompanyUseCase> followCompanyUseCaseProvider;

    public Provider<UnfollowCompanyUseCase> unfollowCompanyUseCaseProvider;

    public Provider<JobRepository> jobRepositoryProvider;

    public Provider<BookmarkJobOfferUseCase> bookmarkJobOfferUseCaseProvider;

    public Provider<DeleteBookmarkJobOfferUseCase> deleteBookmarkJobOfferUseCaseProvider;

    public Provider<GetCompanyReviewUseCase> getCompanyReviewUseCaseProvider;

    public Provider<GetUsersReviewUseCase> getUsersReviewUseCaseProvider;

    public Provider<PostReportReviewUseCase> postReportReviewUseCaseProvider;

    public Provider<GetCompanyNewsUseCase> getCompanyNewsUseCaseProvider;

    public Provider<NewsfeedRepository> newsfeedRepositoryProvider;

    public Provider<LikeUseCase> likeUseCaseProvider;

    public Provider<UnlikeUseCase> unlikeUseCaseProvider;

    public Provider<ShareNewsUseCase> shareNewsUseCaseProvider;

    public Provider<ConversationRepository> conversationRepositoryProvider;

    public Provider<GetConversationFromParticipantsUseCase> getConversationFromParticipantsUseCaseProvider;

    public Provider<CompanyContract.Presenter> provideCompanyPresenter$app_prodReleaseProvider;

    public Provider<CompanyFragmentsModule_BindReviewsFragment$app_prodRelease.ReviewsFragmentSubcomponent.Factory> reviewsFragmentSubcomponentFactoryProvider;

    public Provider<CompanyFragmentsModule_BindAboutFragment$app_prodRelease.AboutFragmentSubcomponent.Factory> aboutFragmentSubcomponentFactoryProvider;

    /**
     * This field shadows the outer field of the same name. Inside this class the name refers to
     * the company-page newsfeed factory, not the application-level one.
     */
    public Provider<CompanyFragmentsModule_BindNewsfeedFragment$app_prodRelease.NewsfeedFragmentSubcomponent.Factory> newsfeedFragmentSubcomponentFactoryProvider;

    private CompanyActivitySubcomponentImpl(CompanyModule companyModuleParam, CompanyActivity companyActivityArg) {

      initialize(companyModuleParam, companyActivityArg);

    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      // Builds a new injector on every call. It holds no state of its own beyond the factory map.
      // The second argument is the string-keyed factory map, left empty, so lookups go only
      // through the class-keyed map.
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    /**
     * Order matters throughout: each provider is handed to later factories by reference, so it
     * must be assigned before any line that uses it. The outer application providers (Retrofit,
     * SharedPreferences, Scheduler, Context, AnalyticsManager, Logger) are read here, so they must
     * be set before any CompanyActivitySubcomponentImpl is constructed.
     */
    private void initialize(final CompanyModule companyModuleParam, final CompanyActivity companyActivityArg) {
      // The router is scoped so the presenter and any later reader get one router per activity. It
      // must be assigned before the presenter provider below.
      this.provideCompanyRouter$app_prodReleaseProvider = DoubleCheck.provider(CompanyModule_ProvideCompanyRouter$app_prodReleaseFactory.create(companyModuleParam));
      // Not scoped: each get() builds a new repository. Every unscoped use case below therefore
      // gets its own instance, while the scoped ones keep the one they first received.
      this.companyRepositoryProvider = CompanyRepository_Factory.create(provideRetrofitProvider, provideSharedPreferencesProvider);
      this.getCompanyInformationUseCaseProvider = GetCompanyInformationUseCase_Factory.create(provideSchedulerProvider, companyRepositoryProvider);
      this.getCompanyAboutUseCaseProvider = GetCompanyAboutUseCase_Factory.create(provideSchedulerProvider, companyRepositoryProvider);
      this.followCompanyUseCaseProvider = FollowCompanyUseCase_Factory.create(provideSchedulerProvider, companyRepositoryProvider);
      this.unfollowCompanyUseCaseProvider = UnfollowCompanyUseCase_Factory.create(provideSchedulerProvider, companyRepositoryProvider);
      this.jobRepositoryProvider = JobRepository_Factory.create(provideRetrofitProvider);
      this.bookmarkJobOfferUseCaseProvider = BookmarkJobOfferUseCase_Factory.create(provideSchedulerProvider, jobRepositoryProvider);
      this.deleteBookmarkJobOfferUseCaseProvider = DeleteBookmarkJobOfferUseCase_Factory.create(provideSchedulerProvider, jobRepositoryProvider);
      this.getCompanyReviewUseCaseProvider = GetCompanyReviewUseCase_Factory.create(provideSchedulerProvider, companyRepositoryProvider);
      this.getUsersReviewUseCaseProvider = GetUsersReviewUseCase_Factory.create(provideSchedulerProvider, companyRepositoryProvider);
      this.postReportReviewUseCaseProvider = PostReportReviewUseCase_Factory.create(provideSchedulerProvider, companyRepositoryProvider);
      // Scoped to this subcomponent, unlike the company use cases above. Repeated get() calls
      // return the first instance, and with it the first repository it was built with.
      this.getCompanyNewsUseCaseProvider = DoubleCheck.provider(GetCompanyNewsUseCase_Factory.create(provideSchedulerProvider, companyRepositoryProvider));
      // Unscoped, so the like, unlike and share use cases each keep their own repository instance.
      this.newsfeedRepositoryProvider = NewsfeedRepository_Factory.create(provideRetrofitProvider, provideSharedPreferencesImpProvider, provideContextProvider);
      this.likeUseCaseProvider = DoubleCheck.provider(LikeUseCase_Factory.create(provideSchedulerProvider, newsfeedRepositoryProvider));
      this.unlikeUseCaseProvider = DoubleCheck.provider(UnlikeUseCase_Factory.create(provideSchedulerProvider, newsfeedRepositoryProvider));
      this.shareNewsUseCaseProvider = DoubleCheck.provider(ShareNewsUseCase_Factory.create(provideSchedulerProvider, newsfeedRepositoryProvider));
      // Unscoped. The scoped conversation use case below captures a single instance on its first
      // get().
      this.conversationRepositoryProvider = ConversationRepository_Factory.create(provideRetrofitProvider);
      this.getConversationFromParticipantsUseCaseProvider = DoubleCheck.provider(GetConversationFromParticipantsUseCase_Factory.create(provideSchedulerProvider, conversationRepositoryProvider));
      // Wrapped in DoubleCheck, so this subcomponent builds at most one presenter. The activity
      // and all three fragment subcomponents read this same field, so they share that presenter
      // instance. Every provider passed here must already be assigned above, because the factory
      // keeps the references it is given. A field still null at this point stays null inside the
      // presenter factory.
      this.provideCompanyPresenter$app_prodReleaseProvider = DoubleCheck.provider(CompanyModule_ProvideCompanyPresenter$app_prodReleaseFactory.create(companyModuleParam, provideCompanyRouter$app_prodReleaseProvider, getCompanyInformationUseCaseProvider, getCompanyAboutUseCaseProvider, followCompanyUseCaseProvider, unfollowCompanyUseCaseProvider, bookmarkJobOfferUseCaseProvider, deleteBookmarkJobOfferUseCaseProvider, getCompanyReviewUseCaseProvider, getUsersReviewUseCaseProvider, postReportReviewUseCaseProvider, getCompanyNewsUseCaseProvider, likeUseCaseProvider, unlikeUseCaseProvider, shareNewsUseCaseProvider, getConversationFromParticipantsUseCaseProvider, provideAnalyticsManagerProvider, provideLoggerProvider));
      // Each get() returns a new factory object. This costs little because the factories carry no
      // fields and only read providers from the enclosing subcomponent.
      this.reviewsFragmentSubcomponentFactoryProvider = new Provider<CompanyFragmentsModule_BindReviewsFragment$app_prodRelease.ReviewsFragmentSubcomponent.Factory>() {
        @Override
        public CompanyFragmentsModule_BindReviewsFragment$app_prodRelease.ReviewsFragmentSubcomponent.Factory get() {
          return new ReviewsFragmentSubcomponentFactory();
        }
      };
      this.aboutFragmentSubcomponentFactoryProvider = new Provider<CompanyFragmentsModule_BindAboutFragment$app_prodRelease.AboutFragmentSubcomponent.Factory>() {
        @Override
        public CompanyFragmentsModule_BindAboutFragment$app_prodRelease.AboutFragmentSubcomponent.Factory get() {
          return new AboutFragmentSubcomponentFactory();
        }
      };
      this.newsfeedFragmentSubcomponentFactoryProvider = new Provider<CompanyFragmentsModule_BindNewsfeedFragment$app_prodRelease.NewsfeedFragmentSubcomponent.Factory>() {
        @Override
        public CompanyFragmentsModule_BindNewsfeedFragment$app_prodRelease.NewsfeedFragmentSubcomponent.Factory get() {
          return new CFM_BNF$_R_NewsfeedFragmentSubcomponentFactory();
        }
      };
    }

    @Override
    public void inject(CompanyActivity activity) {
      // Field injection happens in a fixed order: presenter, logger, then the fragment injector.
      injectCompanyActivity(activity);
    }

    private CompanyActivity injectCompanyActivity(CompanyActivity instance) {
      // Presenter first: the scoped provider creates the instance on first get(), and the fragment
      // subcomponents reuse it afterwards.
      CompanyActivity_MembersInjector.injectMPresenter(instance, provideCompanyPresenter$app_prodReleaseProvider.get());
      CompanyActivity_MembersInjector.injectMLogger(instance, provideLoggerProvider.get());
      // The fragment injector is created here, after the presenter is resolved. Fragments injected
      // later through it reach the same scoped presenter.
      CompanyActivity_MembersInjector.injectMSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }

    public final class ReviewsFragmentSubcomponentFactory implements CompanyFragmentsModule_BindReviewsFragment$app_prodRelease.ReviewsFragmentSubcomponent.Factory {
      private ReviewsFragmentSubcomponentFactory() {
      }

      @Override
      public CompanyFragmentsModule_BindReviewsFragment$app_prodRelease.ReviewsFragmentSubcomponent create(
          ReviewsFragment reviewsFragmentArg) {
        // A null fragment throws NullPointerException here rather than failing later during
        // injection.
        Preconditions.checkNotNull(reviewsFragmentArg);
        return new ReviewsFragmentSubcomponentImpl(reviewsFragmentArg);
      }
    }

    public final class AboutFragmentSubcomponentFactory implements CompanyFragmentsModule_BindAboutFragment$app_prodRelease.AboutFragmentSubcomponent.Factory {
      private AboutFragmentSubcomponentFactory() {
      }

      @Override
      public CompanyFragmentsModule_BindAboutFragment$app_prodRelease.AboutFragmentSubcomponent create(
          AboutFragment aboutFragmentArg) {
        Preconditions.checkNotNull(aboutFragmentArg);
        return new AboutFragmentSubcomponentImpl(aboutFragmentArg);
      }
    }

    /**
     * The fully qualified NewsfeedFragment type below keeps this company-page fragment apart from
     * the other newsfeed fragment bound at application level.
     */
    public final class CFM_BNF$_R_NewsfeedFragmentSubcomponentFactory implements CompanyFragmentsModule_BindNewsfeedFragment$app_prodRelease.NewsfeedFragmentSubcomponent.Factory {
      private CFM_BNF$_R_NewsfeedFragmentSubcomponentFactory() {
      }

      @Override
      public CompanyFragmentsModule_BindNewsfeedFragment$app_prodRelease.NewsfeedFragmentSubcomponent create(
          com.elrelio.phoenix.android.modules.company.companyPage.fragments.newsfeed.NewsfeedFragment newsfeedFragmentArg) {
        Preconditions.checkNotNull(newsfeedFragmentArg);
        return new CFM_BNF$_R_NewsfeedFragmentSubcomponentImpl(newsfeedFragmentArg);
      }
    }

    public final class ReviewsFragmentSubcomponentImpl implements CompanyFragmentsModule_BindReviewsFragment$app_prodRelease.ReviewsFragmentSubcomponent {
      /**
       * The constructor argument is not kept. Injection acts only on the instance passed to
       * inject().
       */
      private ReviewsFragmentSubcomponentImpl(ReviewsFragment reviewsFragmentArg) {
      }

      @Override
      public void inject(ReviewsFragment fragment) {
        injectReviewsFragment(fragment);
      }

      /**
       * The logger provider resolves to the outer component's field. Whether each call yields a
       * new logger depends on how that provider was built.
       */
      private ReviewsFragment injectReviewsFragment(ReviewsFragment instance) {
        // The presenter comes from the enclosing activity subcomponent's scoped provider. A
        // reviews fragment attached to that activity therefore gets the same presenter the
        // activity received.
        CompanyFragment_MembersInjector.injectMPresenter(instance, CompanyActivitySubcomponentImpl.this.provideCompanyPresenter$app_prodReleaseProvider.get());
        CompanyFragment_MembersInjector.injectMLogger(instance, provideLoggerProvider.get());
        return instance;
      }
    }

    public final class AboutFragmentSubcomponentImpl implements CompanyFragmentsModule_BindAboutFragment$app_prodRelease.AboutFragmentSubcomponent {
      private AboutFragmentSubcomponentImpl(AboutFragment aboutFragmentArg) {
      }

      @Override
      public void inject(AboutFragment fragment) {
        injectAboutFragment(fragment);
      }

      private AboutFragment injectAboutFragment(AboutFragment instance) {
        // Same shared presenter as the other company fragments, taken from the enclosing activity
        // subcomponent.
        CompanyFragment_MembersInjector.injectMPresenter(instance, CompanyActivitySubcomponentImpl.this.provideCompanyPresenter$app_prodReleaseProvider.get());
        CompanyFragment_MembersInjector.injectMLogger(instance, provideLoggerProvider.get());
        return instance;
      }
    }

    public final class CFM_BNF$_R_NewsfeedFragmentSubcomponentImpl implements CompanyFragmentsModule_BindNewsfeedFragment$app_prodRelease.NewsfeedFragmentSubcomponent {
      private CFM_BNF$_R_NewsfeedFragmentSubcomponentImpl(com.elrelio.phoenix.android.modules.company.companyPage.fragments.newsfeed.NewsfeedFragment newsfeedFragmentArg) {
      }

      @Override
      public void inject(com.elrelio.phoenix.android.modules.company.companyPage.fragments.newsfeed.NewsfeedFragment fragment) {
        injectNewsfeedFragment(fragment);
      }

      private com.elrelio.phoenix.android.modules.company.companyPage.fragments.newsfeed.NewsfeedFragment injectNewsfeedFragment(com.elrelio.phoenix.android.modules.company.companyPage.fragments.newsfeed.NewsfeedFragment instance) {
        // Same shared presenter as the reviews and about fragments.
        CompanyFragment_MembersInjector.injectMPresenter(instance, CompanyActivitySubcomponentImpl.this.provideCompanyPresenter$app_prodReleaseProvider.get());
        CompanyFragment_MembersInjector.injectMLogger(instance, provideLoggerProvider.get());
        return instance;
      }
    }
  }

  /**
   * Creates one CompanyActivitySubcomponentImpl per create() call. Calling it twice for the same
   * activity yields two separate scoped presenters.
   */
  public final class CompanyActivitySubcomponentFactory implements ActivityBuilder_BindCompanyActivity$app_prodRelease.CompanyActivitySubcomponent.Factory {
    private CompanyActivitySubcomponentFactory() {
    }

    @Override
    public ActivityBuilder_BindCompanyActivity$app_prodRelease.CompanyActivitySubcomponent create(
        CompanyActivity companyActivityArg) {
      // A null activity fails here with NullPointerException, before any provider is built.
      Preconditions.checkNotNull(companyActivityArg);
      // A new CompanyModule is created per activity subcomponent. Each CompanyActivity gets its
      // own scoped router and presenter, and nothing is shared between two company screens.
      return new CompanyActivitySubcomponentImpl(new CompanyModule(), companyActivityArg);
    }
  }

  public final class OptionsContainerActivitySubcomponentImpl implements ActivityBuilder_BindOptionsContainerActivity$app_prodRelease.OptionsContainerActivitySubcomponent {
    /**
     * Presenter and router providers for the options container screen, held for the lifetime of
     * this subcomponent.
     */
    public Provider<OptionsContainerContract.Presenter> provideOptionsContainerPresenter$app_prodReleaseProvider;

    public Provider<OptionsContainerContract.Router> provideOptionsContainerRouter$app_prodReleaseProvider;

    private OptionsContainerActivitySubcomponentImpl(OptionsContainerActivityModule optionsContainerActivityModuleParam, OptionsContainerActivity optionsContainerActivityArg) {

      initialize(optionsContainerActivityModuleParam, optionsContainerActivityArg);

    }

  }
}
