package com.elrelio.phoenix.android.dagger.components;

import android.content.SharedPreferences;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindCompanyActivity$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindCompanyContactsActivity$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindCompanyDisplayJobOfferListActivity$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindLastRecruitmentsActivity$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.FragmentBuilder_BindNewsfeedFragment$app_prodRelease;
import com.elrelio.phoenix.android.domain.repository.CompanyRepository;
import com.elrelio.phoenix.android.domain.repository.CompanyRepository_Factory;
import com.elrelio.phoenix.android.domain.repository.ConversationRepository;
import com.elrelio.phoenix.android.domain.repository.ConversationRepository_Factory;
import com.elrelio.phoenix.android.domain.repository.JobRepository;
import com.elrelio.phoenix.android.domain.repository.JobRepository_Factory;
import com.elrelio.phoenix.android.domain.repository.NewsfeedRepository;
import com.elrelio.phoenix.android.domain.usecase.company.FollowCompanyUseCase;
import com.elrelio.phoenix.android.domain.usecase.company.GetCompanyAboutUseCase;
import com.elrelio.phoenix.android.domain.usecase.company.GetCompanyContactsUseCase;
import com.elrelio.phoenix.android.domain.usecase.company.GetCompanyContactsUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.company.GetCompanyInformationUseCase;
import com.elrelio.phoenix.android.domain.usecase.company.GetCompanyInternshipsUseCase;
import com.elrelio.phoenix.android.domain.usecase.company.GetCompanyInternshipsUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.company.GetCompanyJobsUseCase;
import com.elrelio.phoenix.android.domain.usecase.company.GetCompanyJobsUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.company.GetCompanyLastRecruitmentsUseCase;
import com.elrelio.phoenix.android.domain.usecase.company.GetCompanyLastRecruitmentsUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.company.GetCompanyNewsUseCase;
import com.elrelio.phoenix.android.domain.usecase.company.GetCompanyReviewUseCase;
import com.elrelio.phoenix.android.domain.usecase.company.GetUsersReviewUseCase;
import com.elrelio.phoenix.android.domain.usecase.company.PostReportReviewUseCase;
import com.elrelio.phoenix.android.domain.usecase.company.UnfollowCompanyUseCase;
import com.elrelio.phoenix.android.domain.usecase.conversation.GetConversationFromParticipantsUseCase;
import com.elrelio.phoenix.android.domain.usecase.conversation.GetConversationFromParticipantsUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.job.BookmarkJobOfferUseCase;
import com.elrelio.phoenix.android.domain.usecase.job.BookmarkJobOfferUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.job.DeleteBookmarkJobOfferUseCase;
import com.elrelio.phoenix.android.domain.usecase.job.DeleteBookmarkJobOfferUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.newsfeed.LikeUseCase;
import com.elrelio.phoenix.android.domain.usecase.newsfeed.ShareNewsUseCase;
import com.elrelio.phoenix.android.domain.usecase.newsfeed.UnlikeUseCase;
import com.elrelio.phoenix.android.modules.company.companyPage.CompanyActivity;
import com.elrelio.phoenix.android.modules.company.companyPage.CompanyContract;
import com.elrelio.phoenix.android.modules.company.companyPage.CompanyFragmentsModule_BindAboutFragment$app_prodRelease;
import com.elrelio.phoenix.android.modules.company.companyPage.CompanyFragmentsModule_BindNewsfeedFragment$app_prodRelease;
import com.elrelio.phoenix.android.modules.company.companyPage.CompanyFragmentsModule_BindReviewsFragment$app_prodRelease;
import com.elrelio.phoenix.android.modules.company.companyPage.CompanyModule;
import com.elrelio.phoenix.android.modules.company.companyPage.contacts.CompanyContactsModule;
import com.elrelio.phoenix.android.modules.company.companyPage.contacts.CompanyContactsModule_ProvideContactsPresenter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.company.companyPage.contacts.CompanyContactsModule_ProvideContactsRouter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.company.companyPage.contacts.ContactsActivity;
import com.elrelio.phoenix.android.modules.company.companyPage.contacts.ContactsActivity_MembersInjector;
import com.elrelio.phoenix.android.modules.company.companyPage.contacts.ContactsContract;
import com.elrelio.phoenix.android.modules.company.companyPage.displayJobOfferList.DisplayJobOfferListActivity;
import com.elrelio.phoenix.android.modules.company.companyPage.displayJobOfferList.DisplayJobOfferListModule;
import com.elrelio.phoenix.android.modules.company.companyPage.displayJobOfferList.DisplayJobOfferListModule_ProvideDisplayJobOfferListPresenter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.company.companyPage.displayJobOfferList.DisplayJobOfferListModule_ProvideDisplayJobOfferListRouter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.company.companyPage.lastRecruitments.LastRecruitmentsActivity;
import com.elrelio.phoenix.android.modules.company.companyPage.lastRecruitments.LastRecruitmentsActivity_MembersInjector;
import com.elrelio.phoenix.android.modules.company.companyPage.lastRecruitments.LastRecruitmentsContract;
import com.elrelio.phoenix.android.modules.company.companyPage.lastRecruitments.LastRecruitmentsModule;
import com.elrelio.phoenix.android.modules.company.companyPage.lastRecruitments.LastRecruitmentsModule_ProvideLastRecruitmentRouter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.company.companyPage.lastRecruitments.LastRecruitmentsModule_ProvideLastRecruitmentsPresenter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.utils.Logger;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Root graph. Each activity gets its own subcomponent from the factories below, and their inner
 * classes read this component's providers.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * App-wide providers shared by every subcomponent. Each subcomponent's initialize passes their
   * current values into its factories. They must be assigned before any subcomponent factory's
   * create runs, or a null is captured.
   */
  public Provider<Scheduler> provideSchedulerProvider;

  public Provider<SharedPreferences> provideSharedPreferencesProvider;

  public Provider<Retrofit> provideRetrofitProvider;

  public Provider<AnalyticsManager> provideAnalyticsManagerProvider;

  public Provider<Logger> provideLoggerProvider;

  /**
   * The same field name is declared again inside CompanyActivitySubcomponentImpl with a different
   * type. Inside that class the bare name means the inner field, and this one needs
   * DaggerApplicationComponent.this.
   */
  public Provider<FragmentBuilder_BindNewsfeedFragment$app_prodRelease.NewsfeedFragmentSubcomponent.Factory>
      newsfeedFragmentSubcomponentFactoryProvider;

  /**
   * Builds one DisplayJobOfferListActivity graph per call, each with a fresh
   * DisplayJobOfferListModule, so no module state is shared between activities.
   */
  public final class AB_BCDJOLA$_R_DisplayJobOfferListActivitySubcomponentFactory
      implements ActivityBuilder_BindCompanyDisplayJobOfferListActivity$app_prodRelease.
      DisplayJobOfferListActivitySubcomponent.Factory {
    private AB_BCDJOLA$_R_DisplayJobOfferListActivitySubcomponentFactory() {}

    @Override
    public ActivityBuilder_BindCompanyDisplayJobOfferListActivity$app_prodRelease.
    DisplayJobOfferListActivitySubcomponent create(DisplayJobOfferListActivity instance) {
      // A null activity throws NullPointerException here, before any provider is built.
      Preconditions.checkNotNull(instance);
      return new AB_BCDJOLA$_R_DisplayJobOfferListActivitySubcomponentImpl(
          new DisplayJobOfferListModule(), instance);
    }
  }

  /**
   * Graph for one DisplayJobOfferListActivity. Router and presenter are memoized per instance of
   * this class, and everything else is rebuilt on demand.
   */
  public final class AB_BCDJOLA$_R_DisplayJobOfferListActivitySubcomponentImpl
      implements
          ActivityBuilder_BindCompanyDisplayJobOfferListActivity$app_prodRelease.
          DisplayJobOfferListActivitySubcomponent {
    public Provider<CompanyRepository> companyRepositoryProvider;

    public Provider<GetCompanyJobsUseCase> getCompanyJobsUseCaseProvider;

    public Provider<GetCompanyInternshipsUseCase> getCompanyInternshipsUseCaseProvider;

    public Provider<JobRepository> jobRepositoryProvider;

    public Provider<BookmarkJobOfferUseCase> bookmarkJobOfferUseCaseProvider;

    public Provider<DeleteBookmarkJobOfferUseCase> deleteBookmarkJobOfferUseCaseProvider;

    public Provider<com.elrelio.phoenix.android.modules.company.companyPage.displayJobOfferList.DisplayJobOfferListContract.Router>
        provideDisplayJobOfferListRouter$app_prodReleaseProvider;

    public Provider<com.elrelio.phoenix.android.modules.company.companyPage.displayJobOfferList.DisplayJobOfferListContract.Presenter>
        provideDisplayJobOfferListPresenter$app_prodReleaseProvider;

    private AB_BCDJOLA$_R_DisplayJobOfferListActivitySubcomponentImpl(
        DisplayJobOfferListModule displayJobOfferListModuleParam,
        DisplayJobOfferListActivity displayJobOfferListActivityParam) {
      initialize(displayJobOfferListModuleParam, displayJobOfferListActivityParam);
    }

    /**
     * Order matters: Java passes each provider field by value, so a provider must be assigned
     * before any create call that takes it. Reordering a dependent above its dependency would
     * capture null.
     */
    private void initialize(
        final DisplayJobOfferListModule displayJobOfferListModuleParam,
        DisplayJobOfferListActivity displayJobOfferListActivityParam) {
      // This subcomponent builds its own CompanyRepository provider. It is not wrapped in
      // DoubleCheck, so this graph keeps no single repository instance.
      this.companyRepositoryProvider =
          CompanyRepository_Factory.create(
              provideRetrofitProvider, provideSharedPreferencesProvider);
      this.getCompanyJobsUseCaseProvider =
          GetCompanyJobsUseCase_Factory.create(
              provideSchedulerProvider, companyRepositoryProvider);
      this.getCompanyInternshipsUseCaseProvider =
          GetCompanyInternshipsUseCase_Factory.create(
              provideSchedulerProvider, companyRepositoryProvider);
      // Both bookmark use cases share this one JobRepository provider. Without a DoubleCheck
      // wrapper, no single repository instance is held for them.
      this.jobRepositoryProvider = JobRepository_Factory.create(provideRetrofitProvider);
      this.bookmarkJobOfferUseCaseProvider =
          BookmarkJobOfferUseCase_Factory.create(provideSchedulerProvider, jobRepositoryProvider);
      this.deleteBookmarkJobOfferUseCaseProvider =
          DeleteBookmarkJobOfferUseCase_Factory.create(
              provideSchedulerProvider, jobRepositoryProvider);
      // Wrapped in DoubleCheck so the presenter and any other consumer in this graph see the same
      // router instance.
      this.provideDisplayJobOfferListRouter$app_prodReleaseProvider =
          DoubleCheck.provider(
              DisplayJobOfferListModule_ProvideDisplayJobOfferListRouter$app_prodReleaseFactory
                  .create(displayJobOfferListModuleParam));
      // DoubleCheck memoizes the presenter, so repeated inject calls on this subcomponent hand out
      // the same presenter. A new subcomponent gives a new one.
      this.provideDisplayJobOfferListPresenter$app_prodReleaseProvider =
          DoubleCheck.provider(
              DisplayJobOfferListModule_ProvideDisplayJobOfferListPresenter$app_prodReleaseFactory
                  .create(
                      displayJobOfferListModuleParam,
                      getCompanyJobsUseCaseProvider,
                      getCompanyInternshipsUseCaseProvider,
                      bookmarkJobOfferUseCaseProvider,
                      deleteBookmarkJobOfferUseCaseProvider,
                      provideDisplayJobOfferListRouter$app_prodReleaseProvider,
                      provideAnalyticsManagerProvider,
                      provideLoggerProvider));
    }

    @Override
    public void inject(DisplayJobOfferListActivity activity) {
      injectDisplayJobOfferListActivity(activity);
    }

    /**
     * Only the presenter field is injected. Get() builds the presenter on first use, together with
     * the router and the use cases it depends on.
     */
    private DisplayJobOfferListActivity injectDisplayJobOfferListActivity(
        DisplayJobOfferListActivity instance) {
      com.elrelio.phoenix.android.modules.company.companyPage.displayJobOfferList.DisplayJobOfferListActivity_MembersInjector.injectMPresenter(
          instance, provideDisplayJobOfferListPresenter$app_prodReleaseProvider.get());
      return instance;
    }
  }

  /**
   * One ContactsActivity graph per call, with a fresh CompanyContactsModule each time.
   */
  public final class ContactsActivitySubcomponentFactory
      implements ActivityBuilder_BindCompanyContactsActivity$app_prodRelease.
      ContactsActivitySubcomponent.Factory {
    private ContactsActivitySubcomponentFactory() {}

    @Override
    public ActivityBuilder_BindCompanyContactsActivity$app_prodRelease.
    ContactsActivitySubcomponent create(ContactsActivity instance) {
      // A null activity fails here with NullPointerException.
      Preconditions.checkNotNull(instance);
      return new ContactsActivitySubcomponentImpl(new CompanyContactsModule(), instance);
    }
  }

  /**
   * Graph for one ContactsActivity. Unlike the job offer list graph, its use cases are also
   * memoized per subcomponent.
   */
  public final class ContactsActivitySubcomponentImpl
      implements
          ActivityBuilder_BindCompanyContactsActivity$app_prodRelease.
          ContactsActivitySubcomponent {
    public Provider<CompanyRepository> companyRepositoryProvider;

    public Provider<GetCompanyContactsUseCase> getCompanyContactsUseCaseProvider;

    public Provider<ConversationRepository> conversationRepositoryProvider;

    public Provider<GetConversationFromParticipantsUseCase>
        getConversationFromParticipantsUseCaseProvider;

    public Provider<ContactsContract.Router> provideContactsRouter$app_prodReleaseProvider;

    public Provider<ContactsContract.Presenter> provideContactsPresenter$app_prodReleaseProvider;

    private ContactsActivitySubcomponentImpl(
        CompanyContactsModule companyContactsModuleParam,
        ContactsActivity contactsActivityParam) {
      initialize(companyContactsModuleParam, contactsActivityParam);
    }

    /**
     * Each create call receives the field's value at that moment, so dependencies are assigned
     * first. For example, companyRepositoryProvider comes before the contacts use case and
     * conversationRepositoryProvider before the participants use case.
     */
    private void initialize(
        final CompanyContactsModule companyContactsModuleParam,
        ContactsActivity contactsActivityParam) {
      this.companyRepositoryProvider =
          CompanyRepository_Factory.create(
              provideRetrofitProvider, provideSharedPreferencesProvider);
      // DoubleCheck keeps one GetCompanyContactsUseCase for the life of this subcomponent. The
      // repository provider it wraps is still unscoped.
      this.getCompanyContactsUseCaseProvider =
          DoubleCheck.provider(
              GetCompanyContactsUseCase_Factory.create(
                  provideSchedulerProvider, companyRepositoryProvider));
      this.conversationRepositoryProvider =
          ConversationRepository_Factory.create(provideRetrofitProvider);
      // Memoized like the contacts use case: one instance per subcomponent.
      this.getConversationFromParticipantsUseCaseProvider =
          DoubleCheck.provider(
              GetConversationFromParticipantsUseCase_Factory.create(
                  provideSchedulerProvider, conversationRepositoryProvider));
      // Must be assigned before the presenter below, which takes this provider as an argument.
      this.provideContactsRouter$app_prodReleaseProvider =
          DoubleCheck.provider(
              CompanyContactsModule_ProvideContactsRouter$app_prodReleaseFactory.create(
                  companyContactsModuleParam));
      this.provideContactsPresenter$app_prodReleaseProvider =
          DoubleCheck.provider(
              CompanyContactsModule_ProvideContactsPresenter$app_prodReleaseFactory.create(
                  companyContactsModuleParam,
                  getCompanyContactsUseCaseProvider,
                  getConversationFromParticipantsUseCaseProvider,
                  provideLoggerProvider,
                  provideAnalyticsManagerProvider,
                  provideContactsRouter$app_prodReleaseProvider));
    }

    @Override
    public void inject(ContactsActivity activity) {
      injectContactsActivity(activity);
    }

    /**
     * Sets mPresenter from the memoized provider. The first call builds the full presenter chain,
     * and later calls reuse it.
     */
    private ContactsActivity injectContactsActivity(ContactsActivity instance) {
      ContactsActivity_MembersInjector.injectMPresenter(
          instance, provideContactsPresenter$app_prodReleaseProvider.get());
      return instance;
    }
  }

  /**
   * One LastRecruitmentsActivity graph per call, with a fresh LastRecruitmentsModule.
   */
  public final class LastRecruitmentsActivitySubcomponentFactory
      implements ActivityBuilder_BindLastRecruitmentsActivity$app_prodRelease.
      LastRecruitmentsActivitySubcomponent.Factory {
    private LastRecruitmentsActivitySubcomponentFactory() {}

    @Override
    public ActivityBuilder_BindLastRecruitmentsActivity$app_prodRelease.
    LastRecruitmentsActivitySubcomponent create(LastRecruitmentsActivity instance) {
      // A null activity throws NullPointerException before the subcomponent exists.
      Preconditions.checkNotNull(instance);
      return new LastRecruitmentsActivitySubcomponentImpl(new LastRecruitmentsModule(), instance);
    }
  }

  /**
   * Graph for one LastRecruitmentsActivity. Only router and presenter are memoized.
   */
  public final class LastRecruitmentsActivitySubcomponentImpl
      implements
          ActivityBuilder_BindLastRecruitmentsActivity$app_prodRelease.
          LastRecruitmentsActivitySubcomponent {
    public Provider<CompanyRepository> companyRepositoryProvider;

    public Provider<GetCompanyLastRecruitmentsUseCase> getCompanyLastRecruitmentsUseCaseProvider;

    public Provider<LastRecruitmentsContract.Router> provideLastRecruitmentRouter$app_prodReleaseProvider;

    public Provider<LastRecruitmentsContract.Presenter>
        provideLastRecruitmentsPresenter$app_prodReleaseProvider;

    private LastRecruitmentsActivitySubcomponentImpl(
        LastRecruitmentsModule lastRecruitmentsModuleParam,
        LastRecruitmentsActivity lastRecruitmentsActivityParam) {
      initialize(lastRecruitmentsModuleParam, lastRecruitmentsActivityParam);
    }

    /**
     * The router is assigned before the repository here, while the other graphs do the reverse.
     * Order among independent providers is free, but each must be set before the presenter create
     * call that reads it.
     */
    private void initialize(
        final LastRecruitmentsModule lastRecruitmentsModuleParam,
        LastRecruitmentsActivity lastRecruitmentsActivityParam) {
      this.provideLastRecruitmentRouter$app_prodReleaseProvider =
          DoubleCheck.provider(
              LastRecruitmentsModule_ProvideLastRecruitmentRouter$app_prodReleaseFactory.create(
                  lastRecruitmentsModuleParam));
      // Another CompanyRepository provider, separate from the ones in the other subcomponents.
      // Repositories are not shared across activity graphs by this code.
      this.companyRepositoryProvider =
          CompanyRepository_Factory.create(
              provideRetrofitProvider, provideSharedPreferencesProvider);
      this.getCompanyLastRecruitmentsUseCaseProvider =
          GetCompanyLastRecruitmentsUseCase_Factory.create(
              provideSchedulerProvider, companyRepositoryProvider);
      // The argument order here differs from the other presenter factories. It must match this
      // factory's create signature, not the other graphs.
      this.provideLastRecruitmentsPresenter$app_prodReleaseProvider =
          DoubleCheck.provider(
              LastRecruitmentsModule_ProvideLastRecruitmentsPresenter$app_prodReleaseFactory
                  .create(
                      lastRecruitmentsModuleParam,
                      provideLoggerProvider,
                      provideAnalyticsManagerProvider,
                      provideLastRecruitmentRouter$app_prodReleaseProvider,
                      getCompanyLastRecruitmentsUseCaseProvider));
    }

    @Override
    public void inject(LastRecruitmentsActivity activity) {
      injectLastRecruitmentsActivity(activity);
    }

    /**
     * Injects only mPresenter. The presenter is built on first get() and reused afterwards within
     * this subcomponent.
     */
    private LastRecruitmentsActivity injectLastRecruitmentsActivity(
        LastRecruitmentsActivity instance) {
      LastRecruitmentsActivity_MembersInjector.injectMPresenter(
          instance, provideLastRecruitmentsPresenter$app_prodReleaseProvider.get());
      return instance;
    }
  }

  /**
   * Graph for one CompanyActivity. It also holds providers of factories for the newsfeed, reviews
   * and about fragment subcomponents, so those fragments are built from this activity's graph.
   */
  public final class CompanyActivitySubcomponentImpl
      implements ActivityBuilder_BindCompanyActivity$app_prodRelease.CompanyActivitySubcomponent {
    public Provider<NewsfeedRepository> newsfeedRepositoryProvider;

    public Provider<LikeUseCase> likeUseCaseProvider;

    public Provider<UnlikeUseCase> unlikeUseCaseProvider;

    public Provider<ShareNewsUseCase> shareNewsUseCaseProvider;

    public Provider<CompanyRepository> companyRepositoryProvider;

    public Provider<GetCompanyReviewUseCase> getCompanyReviewUseCaseProvider;

    public Provider<GetUsersReviewUseCase> getUsersReviewUseCaseProvider;

    public Provider<PostReportReviewUseCase> postReportReviewUseCaseProvider;

    public Provider<GetCompanyInformationUseCase> getCompanyInformationUseCaseProvider;

    public Provider<GetCompanyNewsUseCase> getCompanyNewsUseCaseProvider;

    public Provider<CompanyContract.Router> provideCompanyRouter$app_prodReleaseProvider;

    public Provider<FollowCompanyUseCase> followCompanyUseCaseProvider;

    public Provider<UnfollowCompanyUseCase> unfollowCompanyUseCaseProvider;

    public Provider<CompanyContract.Presenter> provideCompanyPresenter$app_prodReleaseProvider;

    /**
     * Shadows the outer field of the same name, which has a different factory type. Qualify with
     * DaggerApplicationComponent.this to reach the outer one from inside this class.
     */
    public Provider<CompanyFragmentsModule_BindNewsfeedFragment$app_prodRelease.NewsfeedFragmentSubcomponent.Factory>
        newsfeedFragmentSubcomponentFactoryProvider;

    public Provider<CompanyFragmentsModule_BindReviewsFragment$app_prodRelease.ReviewsFragmentSubcomponent.Factory>
        reviewsFragmentSubcomponentFactoryProvider;

    public Provider<ConversationRepository> conversationRepositoryProvider;

    public Provider<GetConversationFromParticipantsUseCase>
        getConversationFromParticipantsUseCaseProvider;

    public Provider<JobRepository> jobRepositoryProvider;

    public Provider<BookmarkJobOfferUseCase> bookmarkJobOfferUseCaseProvider;

    public Provider<DeleteBookmarkJobOfferUseCase> deleteBookmarkJobOfferUseCaseProvider;

    public Provider<GetCompanyAboutUseCase> getCompanyAboutUseCaseProvider;

    public Provider<CompanyFragmentsModule_BindAboutFragment$app_prodRelease.AboutFragmentSubcomponent.Factory>
        aboutFragmentSubcomponentFactoryProvider;

    /**
     * All provider fields are filled by initialize. None may be read before this constructor
     * returns.
     */
    private CompanyActivitySubcomponentImpl(
        CompanyModule companyModuleParam, CompanyActivity companyActivityParam) {
      initialize(companyModuleParam, companyActivityParam);
    }
  }
}
