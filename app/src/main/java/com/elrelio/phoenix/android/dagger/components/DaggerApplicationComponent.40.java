package com.elrelio.phoenix.android.dagger.components;

import android.accounts.AccountManager;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindCompanyDisplayJobOfferListActivity$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindCompanySectorActivity$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindConversationDetailActivity$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindDisplayTestimonialsActivity$app_prodRelease;
import com.elrelio.phoenix.android.domain.content.SharedPreferencesImpl;
import com.elrelio.phoenix.android.domain.repository.CompanyRepository;
import com.elrelio.phoenix.android.domain.repository.ConversationRepository;
import com.elrelio.phoenix.android.domain.repository.ConversationRepository_Factory;
import com.elrelio.phoenix.android.domain.repository.JobRepository;
import com.elrelio.phoenix.android.domain.repository.RepoRepository;
import com.elrelio.phoenix.android.domain.repository.RepoRepository_Factory;
import com.elrelio.phoenix.android.domain.repository.ElrelioAccountRepository;
import com.elrelio.phoenix.android.domain.repository.ElrelioAccountRepository_Factory;
import com.elrelio.phoenix.android.domain.usecase.account.GetAccountUseCase;
import com.elrelio.phoenix.android.domain.usecase.account.GetAccountUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.company.GetCompaniesSectorUseCase;
import com.elrelio.phoenix.android.domain.usecase.company.GetCompaniesSectorUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.company.GetCompanyInternshipsUseCase;
import com.elrelio.phoenix.android.domain.usecase.company.GetCompanyJobsUseCase;
import com.elrelio.phoenix.android.domain.usecase.conversation.CreateConversationUseCase;
import com.elrelio.phoenix.android.domain.usecase.conversation.CreateConversationUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.conversation.GetConversationDetailUseCase;
import com.elrelio.phoenix.android.domain.usecase.conversation.GetConversationDetailUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.conversation.GetMessagesAfterUseCase;
import com.elrelio.phoenix.android.domain.usecase.conversation.GetMessagesAfterUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.conversation.GetMessagesBeforeUseCase;
import com.elrelio.phoenix.android.domain.usecase.conversation.GetMessagesBeforeUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.conversation.LeaveConversationUseCase;
import com.elrelio.phoenix.android.domain.usecase.conversation.LeaveConversationUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.conversation.MarkConversationAsReadUseCase;
import com.elrelio.phoenix.android.domain.usecase.conversation.MarkConversationAsReadUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.conversation.PostMessageUseCase;
import com.elrelio.phoenix.android.domain.usecase.conversation.PostMessageUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.job.BookmarkJobOfferUseCase;
import com.elrelio.phoenix.android.domain.usecase.job.DeleteBookmarkJobOfferUseCase;
import com.elrelio.phoenix.android.modules.company.companyPage.displayJobOfferList.DisplayJobOfferListActivity;
import com.elrelio.phoenix.android.modules.company.companyPage.displayJobOfferList.DisplayJobOfferListModule;
import com.elrelio.phoenix.android.modules.company.companyPage.displayTestimonials.DisplayTestimonialsActivity;
import com.elrelio.phoenix.android.modules.company.companyPage.displayTestimonials.DisplayTestimonialsActivity_MembersInjector;
import com.elrelio.phoenix.android.modules.company.companyPage.displayTestimonials.DisplayTestimonialsContract;
import com.elrelio.phoenix.android.modules.company.companyPage.displayTestimonials.DisplayTestimonialsModule;
import com.elrelio.phoenix.android.modules.company.companyPage.displayTestimonials.DisplayTestimonialsModule_ProvideDisplayTestimonialsPresenter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.company.companyPage.displayTestimonials.DisplayTestimonialsModule_ProvideDisplayTestimonialsRouter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.company.homeCompany.companySectors.CompanySectorActivity;
import com.elrelio.phoenix.android.modules.company.homeCompany.companySectors.CompanySectorActivity_MembersInjector;
import com.elrelio.phoenix.android.modules.company.homeCompany.companySectors.CompanySectorContract;
import com.elrelio.phoenix.android.modules.company.homeCompany.companySectors.CompanySectorModule;
import com.elrelio.phoenix.android.modules.company.homeCompany.companySectors.CompanySectorModule_ProvideCompanySectorPresenter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.company.homeCompany.companySectors.CompanySectorModule_ProvideCompanySectorRouter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.conversation.conversationDetail.ConversationDetailActivity;
import com.elrelio.phoenix.android.modules.conversation.conversationDetail.ConversationDetailActivity_MembersInjector;
import com.elrelio.phoenix.android.modules.conversation.conversationDetail.ConversationDetailContract;
import com.elrelio.phoenix.android.modules.conversation.conversationDetail.ConversationDetailModule;
import com.elrelio.phoenix.android.modules.conversation.conversationDetail.ConversationDetailModule_ProvideConversationDetailPresenter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.conversation.conversationDetail.ConversationDetailModule_ProvideConversationDetailRouter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.utils.Logger;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Root component. Its public provider fields are read by the inner subcomponent classes while they
 * are being built, so each field must be assigned before any subcomponent factory's create is
 * called. Otherwise the subcomponent captures null.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  public Provider<SharedPreferencesImpl> provideSharedPreferencesImpProvider;

  public Provider<AccountManager> provideAccountManagerProvider;

  public Provider<Logger> provideLoggerProvider;

  public Provider<Scheduler> provideSchedulerProvider;

  /**
   * RepoRepository takes both Retrofit providers, while ConversationRepository takes only
   * provideRetrofitProvider.
   */
  public Provider<Retrofit> provideNotLoggedRetrofitProvider;

  public Provider<Retrofit> provideRetrofitProvider;

  /**
   * This String is passed only to ElrelioAccountRepository_Factory, together with the shared
   * preferences, account manager and logger providers.
   */
  public Provider<String> provideAccountTypeProvider;

  public Provider<AnalyticsManager> provideAnalyticsManagerProvider;

  public final class DisplayTestimonialsActivitySubcomponentImpl implements ActivityBuilder_BindDisplayTestimonialsActivity$app_prodRelease.DisplayTestimonialsActivitySubcomponent {
    public Provider<DisplayTestimonialsContract.Router> provideDisplayTestimonialsRouter$app_prodReleaseProvider;

    public Provider<DisplayTestimonialsContract.Presenter> provideDisplayTestimonialsPresenter$app_prodReleaseProvider;

    /**
     * All wiring runs inside the constructor, so a subcomponent is complete once its factory's
     * create returns.
     */
    private DisplayTestimonialsActivitySubcomponentImpl(DisplayTestimonialsModule displayTestimonialsModuleParam,
        DisplayTestimonialsActivity displayTestimonialsActivityParam) {

      initialize(displayTestimonialsModuleParam, displayTestimonialsActivityParam);

    }

    private void initialize(final DisplayTestimonialsModule displayTestimonialsModuleParam,
        final DisplayTestimonialsActivity displayTestimonialsActivityParam) {

      // Memoized per subcomponent instance. The presenter and any later caller in this
      // subcomponent get the same router, but another activity's subcomponent gets its own.
      this.provideDisplayTestimonialsRouter$app_prodReleaseProvider =
          DoubleCheck.provider(DisplayTestimonialsModule_ProvideDisplayTestimonialsRouter$app_prodReleaseFactory.create(displayTestimonialsModuleParam));

      // This must come after the router assignment. The router field is read here, and swapping
      // the two would pass null into the presenter factory.
      this.provideDisplayTestimonialsPresenter$app_prodReleaseProvider =
          DoubleCheck.provider(DisplayTestimonialsModule_ProvideDisplayTestimonialsPresenter$app_prodReleaseFactory.create(displayTestimonialsModuleParam, provideDisplayTestimonialsRouter$app_prodReleaseProvider, provideAnalyticsManagerProvider));

    }

    @Override
    public void inject(DisplayTestimonialsActivity activity) {

      injectDisplayTestimonialsActivity(activity);

    }

    /**
     * Returns its argument, but inject ignores the return value.
     */
    private DisplayTestimonialsActivity injectDisplayTestimonialsActivity(
        DisplayTestimonialsActivity displayTestimonialsActivity) {

      // The presenter is memoized, so injecting the same activity again through this subcomponent
      // sets the same presenter instance.
      DisplayTestimonialsActivity_MembersInjector.injectMPresenter(displayTestimonialsActivity,provideDisplayTestimonialsPresenter$app_prodReleaseProvider.get());

      return displayTestimonialsActivity;

    }

  }

  public final class DisplayTestimonialsActivitySubcomponentFactory implements ActivityBuilder_BindDisplayTestimonialsActivity$app_prodRelease.DisplayTestimonialsActivitySubcomponent.Factory {
    /**
     * The private constructor means only DaggerApplicationComponent can create this factory.
     */
    private DisplayTestimonialsActivitySubcomponentFactory() {}

    @Override
    public ActivityBuilder_BindDisplayTestimonialsActivity$app_prodRelease.DisplayTestimonialsActivitySubcomponent create(DisplayTestimonialsActivity instance) {

      // A null activity throws NullPointerException here, before any module or subcomponent is
      // built.
      Preconditions.checkNotNull(instance);

      // Each call builds a new module and subcomponent, so each activity instance gets its own
      // memoized router and presenter.
      return new DisplayTestimonialsActivitySubcomponentImpl(new DisplayTestimonialsModule(),instance);

    }

  }

  public final class CompanySectorActivitySubcomponentImpl implements ActivityBuilder_BindCompanySectorActivity$app_prodRelease.CompanySectorActivitySubcomponent {
    public Provider<RepoRepository> repoRepositoryProvider;

    public Provider<GetCompaniesSectorUseCase> getCompaniesSectorUseCaseProvider;

    public Provider<CompanySectorContract.Router> provideCompanySectorRouter$app_prodReleaseProvider;

    public Provider<CompanySectorContract.Presenter> provideCompanySectorPresenter$app_prodReleaseProvider;

    private CompanySectorActivitySubcomponentImpl(CompanySectorModule companySectorModuleParam,
        CompanySectorActivity companySectorActivityParam) {

      initialize(companySectorModuleParam, companySectorActivityParam);

    }

    private void initialize(final CompanySectorModule companySectorModuleParam,
        final CompanySectorActivity companySectorActivityParam) {

      // This provider is unscoped, so every get() builds a new RepoRepository.
      // GetCompaniesSectorUseCase below is unscoped too.
      this.repoRepositoryProvider = RepoRepository_Factory.create(provideNotLoggedRetrofitProvider, provideRetrofitProvider);

      // The use case depends on the repository provider, so it must be assigned after
      // repoRepositoryProvider.
      this.getCompaniesSectorUseCaseProvider = GetCompaniesSectorUseCase_Factory.create(provideSchedulerProvider, repoRepositoryProvider);

      this.provideCompanySectorRouter$app_prodReleaseProvider =
          DoubleCheck.provider(CompanySectorModule_ProvideCompanySectorRouter$app_prodReleaseFactory.create(companySectorModuleParam));

      // Five providers are passed in factory parameter order. Both subcomponent fields must
      // already be set above, and the three outer fields must be set before the subcomponent is
      // created.
      this.provideCompanySectorPresenter$app_prodReleaseProvider =
          DoubleCheck.provider(CompanySectorModule_ProvideCompanySectorPresenter$app_prodReleaseFactory.create(companySectorModuleParam, getCompaniesSectorUseCaseProvider, provideCompanySectorRouter$app_prodReleaseProvider, provideLoggerProvider, provideAnalyticsManagerProvider));

    }

    @Override
    public void inject(CompanySectorActivity activity) {

      injectCompanySectorActivity(activity);

    }

    private CompanySectorActivity injectCompanySectorActivity(
        CompanySectorActivity companySectorActivity) {

      // The presenter is memoized, so injecting the same activity again through this subcomponent
      // sets the same presenter instance.
      CompanySectorActivity_MembersInjector.injectMPresenter(companySectorActivity,provideCompanySectorPresenter$app_prodReleaseProvider.get());

      return companySectorActivity;

    }

  }

  public final class CompanySectorActivitySubcomponentFactory implements ActivityBuilder_BindCompanySectorActivity$app_prodRelease.CompanySectorActivitySubcomponent.Factory {
    /**
     * The private constructor means only DaggerApplicationComponent can create this factory.
     */
    private CompanySectorActivitySubcomponentFactory() {}

    @Override
    public ActivityBuilder_BindCompanySectorActivity$app_prodRelease.CompanySectorActivitySubcomponent create(CompanySectorActivity instance) {

      // A null activity throws NullPointerException here, before any module or subcomponent is
      // built.
      Preconditions.checkNotNull(instance);

      // Each call builds a new module and subcomponent, so each activity instance gets its own
      // memoized router and presenter.
      return new CompanySectorActivitySubcomponentImpl(new CompanySectorModule(),instance);

    }

  }

  public final class ConversationDetailActivitySubcomponentImpl implements ActivityBuilder_BindConversationDetailActivity$app_prodRelease.ConversationDetailActivitySubcomponent {
    public Provider<ConversationRepository> conversationRepositoryProvider;

    public Provider<GetConversationDetailUseCase> getConversationDetailUseCaseProvider;

    public Provider<GetMessagesBeforeUseCase> getMessagesBeforeUseCaseProvider;

    public Provider<GetMessagesAfterUseCase> getMessagesAfterUseCaseProvider;

    public Provider<ElrelioAccountRepository> elrelioAccountRepositoryProvider;

    public Provider<GetAccountUseCase> getAccountUseCaseProvider;

    public Provider<PostMessageUseCase> postMessageUseCaseProvider;

    public Provider<CreateConversationUseCase> createConversationUseCaseProvider;

    public Provider<MarkConversationAsReadUseCase> markConversationAsReadUseCaseProvider;

    public Provider<LeaveConversationUseCase> leaveConversationUseCaseProvider;

    public Provider<ConversationDetailContract.Router> provideConversationDetailRouter$app_prodReleaseProvider;

    public Provider<ConversationDetailContract.Presenter> provideConversationDetailPresenter$app_prodReleaseProvider;

    private ConversationDetailActivitySubcomponentImpl(
        ConversationDetailModule conversationDetailModuleParam,
        ConversationDetailActivity conversationDetailActivityParam) {

      initialize(conversationDetailModuleParam, conversationDetailActivityParam);

    }

    private void initialize(final ConversationDetailModule conversationDetailModuleParam,
        final ConversationDetailActivity conversationDetailActivityParam) {

      // This provider is unscoped, so each get() yields a separate ConversationRepository. Each
      // use case built from it holds its own repository instance.
      this.conversationRepositoryProvider = ConversationRepository_Factory.create(provideRetrofitProvider);

      // This use case is unscoped, unlike GetMessagesBeforeUseCase below. A new instance is built
      // on every get().
      this.getConversationDetailUseCaseProvider = GetConversationDetailUseCase_Factory.create(provideSchedulerProvider, conversationRepositoryProvider);

      // This use case is memoized for the life of this subcomponent, so repeated get() calls
      // return one instance.
      this.getMessagesBeforeUseCaseProvider =
          DoubleCheck.provider(GetMessagesBeforeUseCase_Factory.create(provideSchedulerProvider, conversationRepositoryProvider));

      // This use case is unscoped, so each get() builds a new one even within a single
      // subcomponent.
      this.getMessagesAfterUseCaseProvider = GetMessagesAfterUseCase_Factory.create(provideSchedulerProvider, conversationRepositoryProvider);

      // The repository is unscoped, but the memoized GetAccountUseCase below asks for it only
      // once. That gives one repository per subcomponent through this path.
      this.elrelioAccountRepositoryProvider = ElrelioAccountRepository_Factory.create(provideAccountTypeProvider, provideSharedPreferencesImpProvider, provideAccountManagerProvider, provideLoggerProvider);

      this.getAccountUseCaseProvider =
          DoubleCheck.provider(GetAccountUseCase_Factory.create(provideSchedulerProvider, elrelioAccountRepositoryProvider));

      this.postMessageUseCaseProvider =
          DoubleCheck.provider(PostMessageUseCase_Factory.create(provideSchedulerProvider, conversationRepositoryProvider));

      this.createConversationUseCaseProvider =
          DoubleCheck.provider(CreateConversationUseCase_Factory.create(provideSchedulerProvider, conversationRepositoryProvider));

      this.markConversationAsReadUseCaseProvider =
          DoubleCheck.provider(MarkConversationAsReadUseCase_Factory.create(provideSchedulerProvider, conversationRepositoryProvider));

      this.leaveConversationUseCaseProvider =
          DoubleCheck.provider(LeaveConversationUseCase_Factory.create(provideSchedulerProvider, conversationRepositoryProvider));

      this.provideConversationDetailRouter$app_prodReleaseProvider =
          DoubleCheck.provider(ConversationDetailModule_ProvideConversationDetailRouter$app_prodReleaseFactory.create(conversationDetailModuleParam));

      // Twelve providers are passed in factory parameter order. Every subcomponent field above
      // must already be assigned, because assignment order is what prevents passing nulls.
      this.provideConversationDetailPresenter$app_prodReleaseProvider =
          DoubleCheck.provider(ConversationDetailModule_ProvideConversationDetailPresenter$app_prodReleaseFactory.create(conversationDetailModuleParam, getConversationDetailUseCaseProvider, getMessagesBeforeUseCaseProvider, getMessagesAfterUseCaseProvider, getAccountUseCaseProvider, postMessageUseCaseProvider, createConversationUseCaseProvider, markConversationAsReadUseCaseProvider, leaveConversationUseCaseProvider, provideConversationDetailRouter$app_prodReleaseProvider, provideAnalyticsManagerProvider, provideLoggerProvider));

    }

    @Override
    public void inject(ConversationDetailActivity activity) {

      injectConversationDetailActivity(activity);

    }

    private ConversationDetailActivity injectConversationDetailActivity(
        ConversationDetailActivity conversationDetailActivity) {

      // The presenter is memoized, so injecting the same activity again through this subcomponent
      // sets the same presenter instance.
      ConversationDetailActivity_MembersInjector.injectMPresenter(conversationDetailActivity,provideConversationDetailPresenter$app_prodReleaseProvider.get());

      return conversationDetailActivity;

    }

  }

  public final class ConversationDetailActivitySubcomponentFactory implements ActivityBuilder_BindConversationDetailActivity$app_prodRelease.ConversationDetailActivitySubcomponent.Factory {
    /**
     * The private constructor means only DaggerApplicationComponent can create this factory.
     */
    private ConversationDetailActivitySubcomponentFactory() {}

    @Override
    public ActivityBuilder_BindConversationDetailActivity$app_prodRelease.ConversationDetailActivitySubcomponent create(ConversationDetailActivity instance) {

      // A null activity throws NullPointerException here, before any module or subcomponent is
      // built.
      Preconditions.checkNotNull(instance);

      // Each call builds a new module and subcomponent, so each activity instance gets its own
      // memoized router and presenter.
      return new ConversationDetailActivitySubcomponentImpl(new ConversationDetailModule(),instance);

    }

  }

  /**
   * Subcomponent for DisplayJobOfferListActivity. Like the others, it reads the outer component's
   * provider fields while it is being built.
   */
  public final class AB_BCDJOLA$_R_DisplayJobOfferListActivitySubcomponentImpl implements ActivityBuilder_BindCompanyDisplayJobOfferListActivity$app_prodRelease.DisplayJobOfferListActivitySubcomponent {
    public Provider<CompanyRepository> companyRepositoryProvider;

    public Provider<JobRepository> jobRepositoryProvider;

    public Provider<GetCompanyJobsUseCase> getCompanyJobsUseCaseProvider;

    public Provider<GetCompanyInternshipsUseCase> getCompanyInternshipsUseCaseProvider;

    public Provider<BookmarkJobOfferUseCase> bookmarkJobOfferUseCaseProvider;

    public Provider<DeleteBookmarkJobOfferUseCase> deleteBookmarkJobOfferUseCaseProvider;

    public Provider<com.elrelio.phoenix.android.modules.company.companyPage.displayJobOfferList.DisplayJobOfferListContract.Router> provideDisplayJobOfferListRouter$app_prodReleaseProvider;

    public Provider<com.elrelio.phoenix.android.modules.company.companyPage.displayJobOfferList.DisplayJobOfferListContract.Presenter> provideDisplayJobOfferListPresenter$app_prodReleaseProvider;

    private AB_BCDJOLA$_R_DisplayJobOfferListActivitySubcomponentImpl(
        DisplayJobOfferListModule displayJobOfferListModuleParam,
        DisplayJobOfferListActivity displayJobOfferListActivityParam) {

      // Wiring happens in the constructor, so the outer provider fields it reads must already be
      // set when this object is created.
      initialize(displayJobOfferListModuleParam, displayJobOfferListActivityParam);

    }

  }
}
