package com.elrelio.phoenix.android.dagger.components;

import android.content.SharedPreferences;
import android.provider.SearchRecentSuggestions;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindConversationDetailActivity$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindConversationOptionActivity$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindGlobalSearchActivity$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindProfileSearchActivity$app_prodRelease;
import com.elrelio.phoenix.android.domain.repository.CompanyRepository;
import com.elrelio.phoenix.android.domain.repository.CompanyRepository_Factory;
import com.elrelio.phoenix.android.domain.repository.ConversationRepository;
import com.elrelio.phoenix.android.domain.repository.ConversationRepository_Factory;
import com.elrelio.phoenix.android.domain.repository.NetworkRepository;
import com.elrelio.phoenix.android.domain.repository.NetworkRepository_Factory;
import com.elrelio.phoenix.android.domain.repository.ProfileRepository;
import com.elrelio.phoenix.android.domain.repository.ProfileRepository_Factory;
import com.elrelio.phoenix.android.domain.repository.SearchRepository;
import com.elrelio.phoenix.android.domain.repository.SearchRepository_Factory;
import com.elrelio.phoenix.android.domain.repository.ElrelioAccountRepository;
import com.elrelio.phoenix.android.domain.usecase.account.GetAccountUseCase;
import com.elrelio.phoenix.android.domain.usecase.company.FollowCompanyUseCase;
import com.elrelio.phoenix.android.domain.usecase.company.FollowCompanyUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.company.UnfollowCompanyUseCase;
import com.elrelio.phoenix.android.domain.usecase.company.UnfollowCompanyUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.conversation.CreateConversationUseCase;
import com.elrelio.phoenix.android.domain.usecase.conversation.GetConversationDetailUseCase;
import com.elrelio.phoenix.android.domain.usecase.conversation.GetConversationFromParticipantsUseCase;
import com.elrelio.phoenix.android.domain.usecase.conversation.GetConversationFromParticipantsUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.conversation.GetMessagesAfterUseCase;
import com.elrelio.phoenix.android.domain.usecase.conversation.GetMessagesBeforeUseCase;
import com.elrelio.phoenix.android.domain.usecase.conversation.LeaveConversationUseCase;
import com.elrelio.phoenix.android.domain.usecase.conversation.LeaveConversationUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.conversation.MarkConversationAsReadUseCase;
import com.elrelio.phoenix.android.domain.usecase.conversation.PostMessageUseCase;
import com.elrelio.phoenix.android.domain.usecase.network.RetrievePaginatedContactsUseCase;
import com.elrelio.phoenix.android.domain.usecase.network.RetrievePaginatedContactsUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.profile.ReportProfileUseCase;
import com.elrelio.phoenix.android.domain.usecase.profile.ReportProfileUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.search.GetContactsSearchUseCase;
import com.elrelio.phoenix.android.domain.usecase.search.GetContactsSearchUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.search.GetGlobalSearchUseCase;
import com.elrelio.phoenix.android.domain.usecase.search.GetGlobalSearchUseCase_Factory;
import com.elrelio.phoenix.android.modules.conversation.conversationDetail.ConversationDetailActivity;
import com.elrelio.phoenix.android.modules.conversation.conversationDetail.ConversationDetailContract;
import com.elrelio.phoenix.android.modules.conversation.conversationDetail.ConversationDetailModule;
import com.elrelio.phoenix.android.modules.conversation.conversationOption.ConversationOptionActivity;
import com.elrelio.phoenix.android.modules.conversation.conversationOption.ConversationOptionActivity_MembersInjector;
import com.elrelio.phoenix.android.modules.conversation.conversationOption.ConversationOptionContract;
import com.elrelio.phoenix.android.modules.conversation.conversationOption.ConversationOptionModule;
import com.elrelio.phoenix.android.modules.conversation.conversationOption.ConversationOptionModule_ProvideConversationOptionPresenter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.conversation.conversationOption.ConversationOptionModule_ProvideConversationOptionRouter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.conversation.profileSearch.ProfileSearchActivity;
import com.elrelio.phoenix.android.modules.conversation.profileSearch.ProfileSearchActivity_MembersInjector;
import com.elrelio.phoenix.android.modules.conversation.profileSearch.ProfileSearchContract;
import com.elrelio.phoenix.android.modules.conversation.profileSearch.ProfileSearchModule;
import com.elrelio.phoenix.android.modules.conversation.profileSearch.ProfileSearchModule_ProvideProfileSearchPresenter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.conversation.profileSearch.ProfileSearchModule_ProvideProfileSearchRouter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.search.globalSearch.GlobalSearchActivity;
import com.elrelio.phoenix.android.modules.search.globalSearch.GlobalSearchActivity_MembersInjector;
import com.elrelio.phoenix.android.modules.search.globalSearch.GlobalSearchContract;
import com.elrelio.phoenix.android.modules.search.globalSearch.GlobalSearchModule;
import com.elrelio.phoenix.android.modules.search.globalSearch.GlobalSearchModule_ProvideGlobalSearchPresenter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.search.globalSearch.GlobalSearchModule_ProvideGlobalSearchRouter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.utils.Logger;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Application-wide component. The nested classes are inner, not static, so each subcomponent keeps
 * a link to one outer instance and reads the app-level providers (Retrofit, preferences,
 * scheduler, analytics, logger, search suggestions) through DaggerApplicationComponent.this.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * These app-level provider fields must be assigned before any activity subcomponent is built.
   * Each initialize reads them once and hands them to the factories it creates, so a field that is
   * still null at that moment stays null in those factories.
   */
  public Provider<Retrofit> provideRetrofitProvider;

  public Provider<SharedPreferences> provideSharedPreferencesProvider;

  public Provider<Scheduler> provideSchedulerProvider;

  public Provider<AnalyticsManager> provideAnalyticsManagerProvider;

  public Provider<Logger> provideLoggerProvider;

  public Provider<SearchRecentSuggestions> provideSearchSuggestionsProvider;

  /**
   * Object graph for a single ProfileSearchActivity. A new instance, with its own module and
   * caches, is created for each activity passed to its factory.
   */
  public final class ProfileSearchActivitySubcomponentImpl implements ActivityBuilder_BindProfileSearchActivity$app_prodRelease.ProfileSearchActivitySubcomponent {
    public Provider<SearchRepository> searchRepositoryProvider;

    public Provider<GetContactsSearchUseCase> getContactsSearchUseCaseProvider;

    public Provider<ConversationRepository> conversationRepositoryProvider;

    public Provider<GetConversationFromParticipantsUseCase> getConversationFromParticipantsUseCaseProvider;

    public Provider<NetworkRepository> networkRepositoryProvider;

    public Provider<RetrievePaginatedContactsUseCase> retrievePaginatedContactsUseCaseProvider;

    public Provider<ProfileSearchContract.Router> provideProfileSearchRouter$app_prodReleaseProvider;

    public Provider<ProfileSearchContract.Presenter> provideProfileSearchPresenter$app_prodReleaseProvider;

    /**
     * The constructor does all the wiring up front, so every provider field is set before inject
     * can run.
     */
    private ProfileSearchActivitySubcomponentImpl(ProfileSearchModule profileSearchModule, ProfileSearchActivity profileSearchActivity) {

      initialize(profileSearchModule, profileSearchActivity);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final ProfileSearchModule profileSearchModule, final ProfileSearchActivity profileSearchActivity) {
      this.searchRepositoryProvider = SearchRepository_Factory.create(DaggerApplicationComponent.this.provideRetrofitProvider);
      // DoubleCheck.provider keeps the first object it returns for the life of this subcomponent,
      // using thread-safe lazy creation. Cached use cases are therefore shared within one
      // activity's graph but never across activities.
      this.getContactsSearchUseCaseProvider = DoubleCheck.provider(GetContactsSearchUseCase_Factory.create(DaggerApplicationComponent.this.provideSchedulerProvider, searchRepositoryProvider));
      this.conversationRepositoryProvider = ConversationRepository_Factory.create(DaggerApplicationComponent.this.provideRetrofitProvider);
      this.getConversationFromParticipantsUseCaseProvider = DoubleCheck.provider(GetConversationFromParticipantsUseCase_Factory.create(DaggerApplicationComponent.this.provideSchedulerProvider, conversationRepositoryProvider));
      // The repositories and retrievePaginatedContactsUseCaseProvider are not wrapped in
      // DoubleCheck. Every get() on them asks the underlying factory again instead of reusing an
      // earlier result.
      this.networkRepositoryProvider = NetworkRepository_Factory.create(DaggerApplicationComponent.this.provideRetrofitProvider);
      this.retrievePaginatedContactsUseCaseProvider = RetrievePaginatedContactsUseCase_Factory.create(DaggerApplicationComponent.this.provideSchedulerProvider, networkRepositoryProvider);

      // The router is cached so the presenter and any later request inside this graph receive the
      // same router.
      this.provideProfileSearchRouter$app_prodReleaseProvider = DoubleCheck.provider(ProfileSearchModule_ProvideProfileSearchRouter$app_prodReleaseFactory.create(profileSearchModule));

      // The presenter is cached, so the providers it depends on are read when it is first
      // requested. Later injections into the same subcomponent get that same presenter.
      this.provideProfileSearchPresenter$app_prodReleaseProvider = DoubleCheck.provider(ProfileSearchModule_ProvideProfileSearchPresenter$app_prodReleaseFactory.create(profileSearchModule, getContactsSearchUseCaseProvider, getConversationFromParticipantsUseCaseProvider, retrievePaginatedContactsUseCaseProvider, provideProfileSearchRouter$app_prodReleaseProvider, DaggerApplicationComponent.this.provideAnalyticsManagerProvider, DaggerApplicationComponent.this.provideLoggerProvider));
    }

    @Override
    public void inject(ProfileSearchActivity activity) {
      injectProfileSearchActivity(activity);
    }

    /**
     * Only the presenter field is set here. The returned instance is the same object that was
     * passed in, and inject discards it.
     */
    private ProfileSearchActivity injectProfileSearchActivity(ProfileSearchActivity instance) {
      ProfileSearchActivity_MembersInjector.injectMPresenter(instance, provideProfileSearchPresenter$app_prodReleaseProvider.get());
      return instance;
    }
  }

  public final class ProfileSearchActivitySubcomponentFactory implements ActivityBuilder_BindProfileSearchActivity$app_prodRelease.ProfileSearchActivitySubcomponent.Factory {
    /**
     * With a private constructor, only the enclosing component can create this factory.
     */
    private ProfileSearchActivitySubcomponentFactory() {}

    @Override
    public ActivityBuilder_BindProfileSearchActivity$app_prodRelease.ProfileSearchActivitySubcomponent create(ProfileSearchActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ProfileSearchActivitySubcomponentImpl(new ProfileSearchModule(), activity);
    }
  }

  /**
   * Object graph for a single GlobalSearchActivity, built once per activity by its factory.
   */
  public final class GlobalSearchActivitySubcomponentImpl implements ActivityBuilder_BindGlobalSearchActivity$app_prodRelease.GlobalSearchActivitySubcomponent {
    public Provider<SearchRepository> searchRepositoryProvider;

    public Provider<GetGlobalSearchUseCase> getGlobalSearchUseCaseProvider;

    public Provider<CompanyRepository> companyRepositoryProvider;

    public Provider<FollowCompanyUseCase> followCompanyUseCaseProvider;

    public Provider<UnfollowCompanyUseCase> unfollowCompanyUseCaseProvider;

    public Provider<GlobalSearchContract.Router> provideGlobalSearchRouter$app_prodReleaseProvider;

    public Provider<GlobalSearchContract.Presenter> provideGlobalSearchPresenter$app_prodReleaseProvider;

    private GlobalSearchActivitySubcomponentImpl(GlobalSearchModule globalSearchModule, GlobalSearchActivity globalSearchActivity) {

      initialize(globalSearchModule, globalSearchActivity);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final GlobalSearchModule globalSearchModule, final GlobalSearchActivity globalSearchActivity) {
      // This SearchRepository provider belongs to this graph alone. It is separate from the one in
      // the profile search graph.
      this.searchRepositoryProvider = SearchRepository_Factory.create(DaggerApplicationComponent.this.provideRetrofitProvider);
      this.getGlobalSearchUseCaseProvider = GetGlobalSearchUseCase_Factory.create(DaggerApplicationComponent.this.provideSchedulerProvider, searchRepositoryProvider);
      // CompanyRepository takes both Retrofit and SharedPreferences, so both app-level fields must
      // already be set when this runs.
      this.companyRepositoryProvider = CompanyRepository_Factory.create(DaggerApplicationComponent.this.provideRetrofitProvider, DaggerApplicationComponent.this.provideSharedPreferencesProvider);
      // The follow and unfollow use cases take the same companyRepositoryProvider. Because that
      // provider is not cached, each may end up with its own repository object.
      this.followCompanyUseCaseProvider = FollowCompanyUseCase_Factory.create(DaggerApplicationComponent.this.provideSchedulerProvider, companyRepositoryProvider);
      this.unfollowCompanyUseCaseProvider = UnfollowCompanyUseCase_Factory.create(DaggerApplicationComponent.this.provideSchedulerProvider, companyRepositoryProvider);

      this.provideGlobalSearchRouter$app_prodReleaseProvider = DoubleCheck.provider(GlobalSearchModule_ProvideGlobalSearchRouter$app_prodReleaseFactory.create(globalSearchModule));

      this.provideGlobalSearchPresenter$app_prodReleaseProvider = DoubleCheck.provider(GlobalSearchModule_ProvideGlobalSearchPresenter$app_prodReleaseFactory.create(globalSearchModule, getGlobalSearchUseCaseProvider, followCompanyUseCaseProvider, unfollowCompanyUseCaseProvider, provideGlobalSearchRouter$app_prodReleaseProvider, DaggerApplicationComponent.this.provideAnalyticsManagerProvider, DaggerApplicationComponent.this.provideLoggerProvider));
    }

    @Override
    public void inject(GlobalSearchActivity activity) {
      injectGlobalSearchActivity(activity);
    }

    /**
     * Two fields are injected here. The presenter comes from this subcomponent's cache. The
     * suggestions object is fetched from the app-level provider on every inject call, not during
     * initialize.
     */
    private GlobalSearchActivity injectGlobalSearchActivity(GlobalSearchActivity instance) {
      GlobalSearchActivity_MembersInjector.injectMPresenter(instance, provideGlobalSearchPresenter$app_prodReleaseProvider.get());
      GlobalSearchActivity_MembersInjector.injectMSuggestions(instance, provideSearchSuggestionsProvider.get());
      return instance;
    }
  }

  public final class GlobalSearchActivitySubcomponentFactory implements ActivityBuilder_BindGlobalSearchActivity$app_prodRelease.GlobalSearchActivitySubcomponent.Factory {
    private GlobalSearchActivitySubcomponentFactory() {}

    @Override
    public ActivityBuilder_BindGlobalSearchActivity$app_prodRelease.GlobalSearchActivitySubcomponent create(GlobalSearchActivity activity) {
      Preconditions.checkNotNull(activity);
      return new GlobalSearchActivitySubcomponentImpl(new GlobalSearchModule(), activity);
    }
  }

  /**
   * Object graph for a single ConversationOptionActivity, built once per activity.
   */
  public final class ConversationOptionActivitySubcomponentImpl implements ActivityBuilder_BindConversationOptionActivity$app_prodRelease.ConversationOptionActivitySubcomponent {
    public Provider<ConversationRepository> conversationRepositoryProvider;

    public Provider<LeaveConversationUseCase> leaveConversationUseCaseProvider;

    public Provider<ProfileRepository> profileRepositoryProvider;

    public Provider<ReportProfileUseCase> reportProfileUseCaseProvider;

    public Provider<ConversationOptionContract.Router> provideConversationOptionRouter$app_prodReleaseProvider;

    public Provider<ConversationOptionContract.Presenter> provideConversationOptionPresenter$app_prodReleaseProvider;

    private ConversationOptionActivitySubcomponentImpl(ConversationOptionModule conversationOptionModule, ConversationOptionActivity conversationOptionActivity) {

      initialize(conversationOptionModule, conversationOptionActivity);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final ConversationOptionModule conversationOptionModule, final ConversationOptionActivity conversationOptionActivity) {
      // Each call builds its own ConversationRepository provider. It is not shared with the
      // conversation repository providers of other subcomponents.
      this.conversationRepositoryProvider = ConversationRepository_Factory.create(DaggerApplicationComponent.this.provideRetrofitProvider);
      this.leaveConversationUseCaseProvider = DoubleCheck.provider(LeaveConversationUseCase_Factory.create(DaggerApplicationComponent.this.provideSchedulerProvider, conversationRepositoryProvider));
      this.profileRepositoryProvider = ProfileRepository_Factory.create(DaggerApplicationComponent.this.provideRetrofitProvider);
      this.reportProfileUseCaseProvider = DoubleCheck.provider(ReportProfileUseCase_Factory.create(DaggerApplicationComponent.this.provideSchedulerProvider, profileRepositoryProvider));

      this.provideConversationOptionRouter$app_prodReleaseProvider = DoubleCheck.provider(ConversationOptionModule_ProvideConversationOptionRouter$app_prodReleaseFactory.create(conversationOptionModule));

      // The presenter takes the cached use cases and router plus the app-level analytics and
      // logger providers. All of them must be assigned before this line.
      this.provideConversationOptionPresenter$app_prodReleaseProvider = DoubleCheck.provider(ConversationOptionModule_ProvideConversationOptionPresenter$app_prodReleaseFactory.create(conversationOptionModule, leaveConversationUseCaseProvider, reportProfileUseCaseProvider, provideConversationOptionRouter$app_prodReleaseProvider, DaggerApplicationComponent.this.provideAnalyticsManagerProvider, DaggerApplicationComponent.this.provideLoggerProvider));
    }

    @Override
    public void inject(ConversationOptionActivity activity) {
      injectConversationOptionActivity(activity);
    }

    /**
     * Sets only the presenter field, which is the instance cached in this subcomponent.
     */
    private ConversationOptionActivity injectConversationOptionActivity(ConversationOptionActivity instance) {
      ConversationOptionActivity_MembersInjector.injectMPresenter(instance, provideConversationOptionPresenter$app_prodReleaseProvider.get());
      return instance;
    }
  }

  public final class ConversationOptionActivitySubcomponentFactory implements ActivityBuilder_BindConversationOptionActivity$app_prodRelease.ConversationOptionActivitySubcomponent.Factory {
    private ConversationOptionActivitySubcomponentFactory() {}

    @Override
    public ActivityBuilder_BindConversationOptionActivity$app_prodRelease.ConversationOptionActivitySubcomponent create(ConversationOptionActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ConversationOptionActivitySubcomponentImpl(new ConversationOptionModule(), activity);
    }
  }

  /**
   * Object graph for a single ConversationDetailActivity. It holds providers for conversation
   * detail, messaging, leaving, account lookup and marking as read, along with its router and
   * presenter.
   */
  public final class ConversationDetailActivitySubcomponentImpl implements ActivityBuilder_BindConversationDetailActivity$app_prodRelease.ConversationDetailActivitySubcomponent {
    public Provider<ConversationRepository> conversationRepositoryProvider;

    public Provider<GetConversationDetailUseCase> getConversationDetailUseCaseProvider;

    public Provider<PostMessageUseCase> postMessageUseCaseProvider;

    public Provider<GetMessagesBeforeUseCase> getMessagesBeforeUseCaseProvider;

    public Provider<GetMessagesAfterUseCase> getMessagesAfterUseCaseProvider;

    public Provider<CreateConversationUseCase> createConversationUseCaseProvider;

    public Provider<LeaveConversationUseCase> leaveConversationUseCaseProvider;

    public Provider<ElrelioAccountRepository> elrelioAccountRepositoryProvider;

    public Provider<GetAccountUseCase> getAccountUseCaseProvider;

    public Provider<MarkConversationAsReadUseCase> markConversationAsReadUseCaseProvider;

    public Provider<ConversationDetailContract.Router> provideConversationDetailRouter$app_prodReleaseProvider;

    public Provider<ConversationDetailContract.Presenter> provideConversationDetailPresenter$app_prodReleaseProvider;

    /**
     * Follows the same pattern as the other subcomponents: all wiring happens in initialize at
     * construction, using the app-level provider fields as they stand at that moment.
     */
    private ConversationDetailActivitySubcomponentImpl(ConversationDetailModule conversationDetailModule, ConversationDetailActivity conversationDetailActivity) {

      initialize(conversationDetailModule, conversationDetailActivity);

    }
  }
}
