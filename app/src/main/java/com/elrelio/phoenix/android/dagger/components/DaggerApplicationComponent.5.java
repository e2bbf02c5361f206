package com.elrelio.phoenix.android.dagger.components;
import android.content.SharedPreferences;
import com.elrelio.phoenix.android.dagger.modules.FragmentBuilder_BindCompaniesFragment$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.FragmentBuilder_BindConversationsListFragment$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.FragmentBuilder_BindNewsfeedFragment$app_prodRelease;
import com.elrelio.phoenix.android.domain.repository.CompanyRepository;
import com.elrelio.phoenix.android.domain.repository.CompanyRepository_Factory;
import com.elrelio.phoenix.android.domain.repository.ConversationRepository;
import com.elrelio.phoenix.android.domain.repository.ConversationRepository_Factory;
import com.elrelio.phoenix.android.domain.repository.NetworkRepository;
import com.elrelio.phoenix.android.domain.repository.NewsfeedRepository;
import com.elrelio.phoenix.android.domain.repository.NotificationRepository;
import com.elrelio.phoenix.android.domain.repository.NotificationRepository_Factory;
import com.elrelio.phoenix.android.domain.repository.ProfileRepository;
import com.elrelio.phoenix.android.domain.repository.ElrelioAccountRepository;
import com.elrelio.phoenix.android.domain.usecase.account.GetAccountUseCase;
import com.elrelio.phoenix.android.domain.usecase.company.FollowCompanyUseCase;
import com.elrelio.phoenix.android.domain.usecase.company.FollowCompanyUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.company.GetCompaniesHomeUseCase;
import com.elrelio.phoenix.android.domain.usecase.company.GetCompaniesHomeUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.company.GetCompanyInformationTopUseCase;
import com.elrelio.phoenix.android.domain.usecase.company.GetCompanyInformationTopUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.company.PostSurveyAnswerUseCase;
import com.elrelio.phoenix.android.domain.usecase.company.UnfollowCompanyUseCase;
import com.elrelio.phoenix.android.domain.usecase.company.UnfollowCompanyUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.conversation.GetConversationsUseCase;
import com.elrelio.phoenix.android.domain.usecase.conversation.GetConversationsUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.conversation.GetMessagesAfterUseCase;
import com.elrelio.phoenix.android.domain.usecase.conversation.GetMessagesAfterUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.conversation.LeaveConversationUseCase;
import com.elrelio.phoenix.android.domain.usecase.conversation.LeaveConversationUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.conversation.LeaveConversationsUseCase;
import com.elrelio.phoenix.android.domain.usecase.conversation.LeaveConversationsUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.conversation.MarkConversationAsReadUseCase;
import com.elrelio.phoenix.android.domain.usecase.conversation.MarkConversationAsReadUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.conversation.MarkConversationAsUnreadUseCase;
import com.elrelio.phoenix.android.domain.usecase.conversation.MarkConversationAsUnreadUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.conversation.MarkConversationsAsReadUseCase;
import com.elrelio.phoenix.android.domain.usecase.conversation.MarkConversationsAsReadUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.conversation.MarkConversationsAsUnreadUseCase;
import com.elrelio.phoenix.android.domain.usecase.conversation.MarkConversationsAsUnreadUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.network.RemoveSuggestedContactUseCase;
import com.elrelio.phoenix.android.domain.usecase.network.SendDcrUseCase;
import com.elrelio.phoenix.android.domain.usecase.newsfeed.DeleteNewsUseCase;
import com.elrelio.phoenix.android.domain.usecase.newsfeed.GetCompleteProfilePossibilitiesUseCase;
import com.elrelio.phoenix.android.domain.usecase.newsfeed.GetNewsUseCase;
import com.elrelio.phoenix.android.domain.usecase.newsfeed.LikeUseCase;
import com.elrelio.phoenix.android.domain.usecase.newsfeed.RemoveCompleteProfilePossibilityUseCase;
import com.elrelio.phoenix.android.domain.usecase.newsfeed.ShareNewsUseCase;
import com.elrelio.phoenix.android.domain.usecase.newsfeed.UnlikeUseCase;
import com.elrelio.phoenix.android.domain.usecase.notification.GetNotificationsCountsUseCase;
import com.elrelio.phoenix.android.domain.usecase.notification.GetNotificationsCountsUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.profile.ConfirmSkillUseCase;
import com.elrelio.phoenix.android.domain.usecase.profile.ReportProfileUseCase;
import com.elrelio.phoenix.android.modules.company.homeCompany.CompaniesContract;
import com.elrelio.phoenix.android.modules.company.homeCompany.CompaniesFragment;
import com.elrelio.phoenix.android.modules.company.homeCompany.CompaniesFragment_MembersInjector;
import com.elrelio.phoenix.android.modules.company.homeCompany.HomeCompanyModule;
import com.elrelio.phoenix.android.modules.company.homeCompany.HomeCompanyModule_ProvideCompaniesPresenter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.company.homeCompany.HomeCompanyModule_ProvideCompaniesRouter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.conversation.conversationsList.ConversationsListContract;
import com.elrelio.phoenix.android.modules.conversation.conversationsList.ConversationsListFragment;
import com.elrelio.phoenix.android.modules.conversation.conversationsList.ConversationsListFragment_MembersInjector;
import com.elrelio.phoenix.android.modules.conversation.conversationsList.ConversationsListModule;
import com.elrelio.phoenix.android.modules.conversation.conversationsList.ConversationsListModule_ProvideConversationsListPresenter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.conversation.conversationsList.ConversationsListModule_ProvideConversationsListRouter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.newsfeed.NewsfeedContract;
import com.elrelio.phoenix.android.modules.newsfeed.NewsfeedFragment;
import com.elrelio.phoenix.android.modules.newsfeed.NewsfeedFragmentModule;
import com.elrelio.phoenix.android.utils.Logger;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Root object graph. Its five app-wide providers are read by the nested subcomponents each time
 * one is initialized, so they must be assigned before any fragment subcomponent is created. A
 * provider that is still null when captured leads to a NullPointerException on the first get().
 */
public final class DaggerApplicationComponent implements ApplicationComponent {

  /**
   * Shared by every use case below; each use case factory receives this same provider.
   */
  public Provider<Scheduler> provideSchedulerProvider;

  public Provider<SharedPreferences> provideSharedPreferencesProvider;

  public Provider<Logger> provideLoggerProvider;

  public Provider<Retrofit> provideRetrofitProvider;

  public Provider<AnalyticsManager> provideAnalyticsManagerProvider;

  /**
   * One instance exists per conversations list fragment, because each call to the factory's create
   * builds a new one. Providers wrapped in DoubleCheck therefore hold one object per fragment, not
   * one per app.
   */
  public final class ConversationsListFragmentSubcomponentImpl implements FragmentBuilder_BindConversationsListFragment$app_prodRelease.ConversationsListFragmentSubcomponent {
    public Provider<LeaveConversationsUseCase> leaveConversationsUseCaseProvider;

    public Provider<ConversationRepository> conversationRepositoryProvider;

    public Provider<MarkConversationAsReadUseCase> markConversationAsReadUseCaseProvider;

    public Provider<MarkConversationsAsReadUseCase> markConversationsAsReadUseCaseProvider;

    public Provider<MarkConversationAsUnreadUseCase> markConversationAsUnreadUseCaseProvider;

    public Provider<MarkConversationsAsUnreadUseCase> markConversationsAsUnreadUseCaseProvider;

    public Provider<GetNotificationsCountsUseCase> getNotificationsCountsUseCaseProvider;

    public Provider<GetConversationsUseCase> getConversationsUseCaseProvider;

    public Provider<LeaveConversationUseCase> leaveConversationUseCaseProvider;

    public Provider<NotificationRepository> notificationRepositoryProvider;

    public Provider<GetMessagesAfterUseCase> getMessagesAfterUseCaseProvider;

    public Provider<ConversationsListContract.Router> provideConversationsListRouter$app_prodReleaseProvider;

    public Provider<ConversationsListContract.Presenter> provideConversationsListPresenter$app_prodReleaseProvider;

    private ConversationsListFragmentSubcomponentImpl(ConversationsListModule conversationsListModuleParam, ConversationsListFragment conversationsListFragmentParam) {

      initialize(conversationsListModuleParam, conversationsListFragmentParam);

    }

    /**
     * Order matters. Each create call captures the provider field as it stands at that moment, so
     * a provider must be assigned before it is passed on. Moving the repository line below the use
     * cases would hand them null.
     */
    private void initialize(ConversationsListModule conversationsListModuleParam, final ConversationsListFragment conversationsListFragmentParam) {
      // Not wrapped in DoubleCheck, so nothing here caches the repository. Each use case that
      // pulls from it goes back to the factory.
      this.conversationRepositoryProvider = ConversationRepository_Factory.create(provideRetrofitProvider);

      this.getConversationsUseCaseProvider = GetConversationsUseCase_Factory.create(provideSchedulerProvider, conversationRepositoryProvider);

      // DoubleCheck memoizes on the first get(). Every consumer inside this subcomponent then
      // receives the same use case instance.
      this.leaveConversationUseCaseProvider = DoubleCheck.provider(LeaveConversationUseCase_Factory.create(provideSchedulerProvider, conversationRepositoryProvider));

      this.leaveConversationsUseCaseProvider = DoubleCheck.provider(LeaveConversationsUseCase_Factory.create(provideSchedulerProvider, conversationRepositoryProvider));

      this.markConversationAsReadUseCaseProvider = DoubleCheck.provider(MarkConversationAsReadUseCase_Factory.create(provideSchedulerProvider, conversationRepositoryProvider));

      this.markConversationsAsReadUseCaseProvider = DoubleCheck.provider(MarkConversationsAsReadUseCase_Factory.create(provideSchedulerProvider, conversationRepositoryProvider));

      this.markConversationAsUnreadUseCaseProvider = DoubleCheck.provider(MarkConversationAsUnreadUseCase_Factory.create(provideSchedulerProvider, conversationRepositoryProvider));

      this.markConversationsAsUnreadUseCaseProvider = DoubleCheck.provider(MarkConversationsAsUnreadUseCase_Factory.create(provideSchedulerProvider, conversationRepositoryProvider));

      this.notificationRepositoryProvider = NotificationRepository_Factory.create(provideRetrofitProvider);

      this.getNotificationsCountsUseCaseProvider = DoubleCheck.provider(GetNotificationsCountsUseCase_Factory.create(provideSchedulerProvider, notificationRepositoryProvider));

      // Left unwrapped, like the two lines above that create getConversationsUseCaseProvider and
      // conversationRepositoryProvider. Any caching for them comes only from the presenter, which
      // is itself memoized.
      this.getMessagesAfterUseCaseProvider = GetMessagesAfterUseCase_Factory.create(provideSchedulerProvider, conversationRepositoryProvider);

      // The router is memoized, so the presenter and any other consumer in this subcomponent share
      // one router.
      this.provideConversationsListRouter$app_prodReleaseProvider = DoubleCheck.provider(ConversationsListModule_ProvideConversationsListRouter$app_prodReleaseFactory.create(conversationsListModuleParam));

      // Arguments are positional and must follow the factory's parameter order. Here analytics
      // comes before logger, while the companies presenter takes logger before analytics, so
      // copying one call into the other swaps them.
      this.provideConversationsListPresenter$app_prodReleaseProvider = DoubleCheck.provider(ConversationsListModule_ProvideConversationsListPresenter$app_prodReleaseFactory.create(conversationsListModuleParam, getConversationsUseCaseProvider, leaveConversationUseCaseProvider, leaveConversationsUseCaseProvider, markConversationAsReadUseCaseProvider, markConversationsAsReadUseCaseProvider, markConversationAsUnreadUseCaseProvider, markConversationsAsUnreadUseCaseProvider, getNotificationsCountsUseCaseProvider, getMessagesAfterUseCaseProvider, provideConversationsListRouter$app_prodReleaseProvider, provideAnalyticsManagerProvider, provideLoggerProvider));
    }

    /**
     * Calling inject more than once on the same subcomponent gives the fragment the same presenter
     * each time, because its provider is memoized.
     */
    @Override
    public void inject(ConversationsListFragment conversationsListFragment) {
      injectConversationsListFragment(conversationsListFragment);
    }

    /**
     * Returns the fragment so it can be chained; inject ignores the return value.
     */
    private ConversationsListFragment injectConversationsListFragment(ConversationsListFragment conversationsListFragment) {
      ConversationsListFragment_MembersInjector.injectMPresenter(conversationsListFragment, provideConversationsListPresenter$app_prodReleaseProvider.get());
      return conversationsListFragment;
    }
  }

  /**
   * A fresh subcomponent, with a new module, is made on every create. Nothing is reused between
   * two fragments.
   */
  public final class ConversationsListFragmentSubcomponentFactory implements FragmentBuilder_BindConversationsListFragment$app_prodRelease.ConversationsListFragmentSubcomponent.Factory {
    private ConversationsListFragmentSubcomponentFactory() {
    }

    @Override
    public FragmentBuilder_BindConversationsListFragment$app_prodRelease.ConversationsListFragmentSubcomponent create(ConversationsListFragment conversationsListFragment) {
      // Rejects a null fragment with a NullPointerException before any wiring happens.
      Preconditions.checkNotNull(conversationsListFragment);
      return new ConversationsListFragmentSubcomponentImpl(new ConversationsListModule(), conversationsListFragment);
    }
  }

  /**
   * Per-fragment graph for the companies screen. It follows the same rules as the conversations
   * list: scoped providers live exactly as long as this instance.
   */
  public final class CompaniesFragmentSubcomponentImpl implements FragmentBuilder_BindCompaniesFragment$app_prodRelease.CompaniesFragmentSubcomponent {
    public Provider<CompaniesContract.Router> provideCompaniesRouter$app_prodReleaseProvider;

    public Provider<CompanyRepository> companyRepositoryProvider;

    public Provider<GetCompanyInformationTopUseCase> getCompanyInformationTopUseCaseProvider;

    public Provider<FollowCompanyUseCase> followCompanyUseCaseProvider;

    public Provider<UnfollowCompanyUseCase> unfollowCompanyUseCaseProvider;

    public Provider<GetCompaniesHomeUseCase> getCompaniesHomeUseCaseProvider;

    public Provider<CompaniesContract.Presenter> provideCompaniesPresenter$app_prodReleaseProvider;

    private CompaniesFragmentSubcomponentImpl(HomeCompanyModule homeCompanyModuleParam, CompaniesFragment companiesFragmentParam) {

      initialize(homeCompanyModuleParam, companiesFragmentParam);

    }

    /**
     * The repository needs both Retrofit and SharedPreferences from the root graph, so both root
     * fields must already be set. The four use cases all depend on the repository, so it comes
     * first.
     */
    private void initialize(HomeCompanyModule homeCompanyModuleParam, final CompaniesFragment companiesFragmentParam) {
      // Distinct from the field of the same name in the newsfeed subcomponent. The two screens
      // never share a repository object through this code.
      this.companyRepositoryProvider = CompanyRepository_Factory.create(provideRetrofitProvider, provideSharedPreferencesProvider);

      this.getCompanyInformationTopUseCaseProvider = GetCompanyInformationTopUseCase_Factory.create(provideSchedulerProvider, companyRepositoryProvider);

      // Follow and unfollow are not memoized here. They are pulled only when the memoized
      // presenter is built.
      this.followCompanyUseCaseProvider = FollowCompanyUseCase_Factory.create(provideSchedulerProvider, companyRepositoryProvider);

      this.unfollowCompanyUseCaseProvider = UnfollowCompanyUseCase_Factory.create(provideSchedulerProvider, companyRepositoryProvider);

      this.getCompaniesHomeUseCaseProvider = GetCompaniesHomeUseCase_Factory.create(provideSchedulerProvider, companyRepositoryProvider);

      // Must be assigned before the presenter line, which captures it.
      this.provideCompaniesRouter$app_prodReleaseProvider = DoubleCheck.provider(HomeCompanyModule_ProvideCompaniesRouter$app_prodReleaseFactory.create(homeCompanyModuleParam));

      // Logger comes before analytics in this signature, the opposite of the conversations
      // presenter.
      this.provideCompaniesPresenter$app_prodReleaseProvider = DoubleCheck.provider(HomeCompanyModule_ProvideCompaniesPresenter$app_prodReleaseFactory.create(homeCompanyModuleParam, getCompanyInformationTopUseCaseProvider, followCompanyUseCaseProvider, unfollowCompanyUseCaseProvider, getCompaniesHomeUseCaseProvider, provideCompaniesRouter$app_prodReleaseProvider, provideLoggerProvider, provideAnalyticsManagerProvider));
    }

    @Override
    public void inject(CompaniesFragment companiesFragment) {
      injectCompaniesFragment(companiesFragment);
    }

    private CompaniesFragment injectCompaniesFragment(CompaniesFragment companiesFragment) {
      CompaniesFragment_MembersInjector.injectMPresenter(companiesFragment, provideCompaniesPresenter$app_prodReleaseProvider.get());
      return companiesFragment;
    }
  }

  /**
   * Like the conversations factory, every create yields a new subcomponent and a new
   * HomeCompanyModule.
   */
  public final class CompaniesFragmentSubcomponentFactory implements FragmentBuilder_BindCompaniesFragment$app_prodRelease.CompaniesFragmentSubcomponent.Factory {
    private CompaniesFragmentSubcomponentFactory() {
    }

    @Override
    public FragmentBuilder_BindCompaniesFragment$app_prodRelease.CompaniesFragmentSubcomponent create(CompaniesFragment companiesFragment) {
      // A null fragment fails here with a NullPointerException.
      Preconditions.checkNotNull(companiesFragment);
      return new CompaniesFragmentSubcomponentImpl(new HomeCompanyModule(), companiesFragment);
    }
  }

  /**
   * Newsfeed graph. It keeps its own providers for company follow and unfollow, separate from
   * those in CompaniesFragmentSubcomponentImpl, so state cached by one is not seen by the other.
   */
  public final class FB_BNF$_R_NewsfeedFragmentSubcomponentImpl implements FragmentBuilder_BindNewsfeedFragment$app_prodRelease.NewsfeedFragmentSubcomponent {
    public Provider<NewsfeedRepository> newsfeedRepositoryProvider;

    public Provider<GetNewsUseCase> getNewsUseCaseProvider;

    public Provider<CompanyRepository> companyRepositoryProvider;

    public Provider<FollowCompanyUseCase> followCompanyUseCaseProvider;

    public Provider<UnfollowCompanyUseCase> unfollowCompanyUseCaseProvider;

    public Provider<RemoveSuggestedContactUseCase> removeSuggestedContactUseCaseProvider;

    public Provider<RemoveCompleteProfilePossibilityUseCase> removeCompleteProfilePossibilityUseCaseProvider;

    public Provider<NetworkRepository> networkRepositoryProvider;

    public Provider<SendDcrUseCase> sendDcrUseCaseProvider;

    public Provider<ReportProfileUseCase> reportProfileUseCaseProvider;

    public Provider<PostSurveyAnswerUseCase> postSurveyAnswerUseCaseProvider;

    public Provider<GetCompleteProfilePossibilitiesUseCase> getCompleteProfilePossibilitiesUseCaseProvider;

    public Provider<ElrelioAccountRepository> elrelioAccountRepositoryProvider;

    public Provider<ProfileRepository> profileRepositoryProvider;

    public Provider<GetAccountUseCase> getAccountUseCaseProvider;

    public Provider<ConfirmSkillUseCase> confirmSkillUseCaseProvider;

    public Provider<NewsfeedContract.Router> provideNewsfeedRouter$app_prodReleaseProvider;

    public Provider<LikeUseCase> likeUseCaseProvider;

    public Provider<UnlikeUseCase> unlikeUseCaseProvider;

    public Provider<ShareNewsUseCase> shareNewsUseCaseProvider;

    public Provider<DeleteNewsUseCase> deleteNewsUseCaseProvider;

    public Provider<NewsfeedContract.Presenter> provideNewsfeedPresenter$app_prodReleaseProvider;

    /**
     * All provider fields start null and are filled in by initialize. Nothing may call get() on
     * them before this constructor returns.
     */
    private FB_BNF$_R_NewsfeedFragmentSubcomponentImpl(NewsfeedFragmentModule newsfeedFragmentModuleParam, NewsfeedFragment newsfeedFragmentParam) {

      initialize(newsfeedFragmentModuleParam, newsfeedFragmentParam);

    }
  }
}
