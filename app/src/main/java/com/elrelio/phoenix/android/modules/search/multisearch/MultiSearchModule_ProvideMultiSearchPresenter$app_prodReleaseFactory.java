/*
 * Builds the search presenter for injection. The factory keeps the MultiSearchModule instance and
 * thirteen providers, one per dependency: the router, three search use cases, company follow and
 * unfollow, job bookmark and its removal, conversation lookup, sending and accepting a DCR,
 * analytics and the logger. Nothing is resolved when the factory is built. Each get() fetches
 * every dependency from its provider and passes them to the static
 * provideMultiSearchPresenter$app_prodRelease. That method calls the module's provide method and
 * rejects a null result. Callers that already hold instances can call the static method directly
 * and skip the providers.
 */
package com.elrelio.phoenix.android.modules.search.multisearch;

import com.elrelio.phoenix.android.domain.usecase.company.FollowCompanyUseCase;
import com.elrelio.phoenix.android.domain.usecase.company.UnfollowCompanyUseCase;
import com.elrelio.phoenix.android.domain.usecase.conversation.GetConversationFromParticipantsUseCase;
import com.elrelio.phoenix.android.domain.usecase.job.BookmarkJobOfferUseCase;
import com.elrelio.phoenix.android.domain.usecase.job.DeleteBookmarkJobOfferUseCase;
import com.elrelio.phoenix.android.domain.usecase.network.AcceptDcrUseCase;
import com.elrelio.phoenix.android.domain.usecase.network.SendDcrUseCase;
import com.elrelio.phoenix.android.domain.usecase.search.GetCompaniesSearchUseCase;
import com.elrelio.phoenix.android.domain.usecase.search.GetJobsSearchUseCase;
import com.elrelio.phoenix.android.domain.usecase.search.GetProfilesSearchUseCase;
import com.elrelio.phoenix.android.utils.Logger;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MultiSearchModule_ProvideMultiSearchPresenter$app_prodReleaseFactory implements Factory<MultiSearchContract.Presenter> {
  /**
   * The module whose provide method actually builds the presenter; the static path gets it passed
   * in as the explicit receiver.
   */
  public final MultiSearchModule module;

  /**
   * Each provider field below is read only inside get(), so creating this factory builds no router
   * or use case; every get() call fetches all values again.
   */
  public final Provider<MultiSearchContract.Router> routerProvider;

  public final Provider<GetJobsSearchUseCase> getJobsSearchUseCaseProvider;

  public final Provider<GetCompaniesSearchUseCase> getCompaniesSearchUseCaseProvider;

  public final Provider<GetProfilesSearchUseCase> getProfilesSearchUseCaseProvider;

  public final Provider<FollowCompanyUseCase> followCompanyUseCaseProvider;

  public final Provider<UnfollowCompanyUseCase> unfollowCompanyUseCaseProvider;

  public final Provider<BookmarkJobOfferUseCase> bookmarkJobOfferUseCaseProvider;

  public final Provider<DeleteBookmarkJobOfferUseCase> deleteBookmarkJobOfferUseCaseProvider;

  public final Provider<GetConversationFromParticipantsUseCase> getConversationFromParticipantsUseCaseProvider;

  public final Provider<SendDcrUseCase> sendDcrUseCaseProvider;

  public final Provider<AcceptDcrUseCase> acceptDcrUseCaseProvider;

  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public final Provider<Logger> loggerProvider;

  /**
   * Arguments are stored as given with no null checks; a null provider fails only later, when
   * get() dereferences it.
   */
  public MultiSearchModule_ProvideMultiSearchPresenter$app_prodReleaseFactory(
      MultiSearchModule module,
      Provider<MultiSearchContract.Router> routerProvider,
      Provider<GetJobsSearchUseCase> getJobsSearchUseCaseProvider,
      Provider<GetCompaniesSearchUseCase> getCompaniesSearchUseCaseProvider,
      Provider<GetProfilesSearchUseCase> getProfilesSearchUseCaseProvider,
      Provider<FollowCompanyUseCase> followCompanyUseCaseProvider,
      Provider<UnfollowCompanyUseCase> unfollowCompanyUseCaseProvider,
      Provider<BookmarkJobOfferUseCase> bookmarkJobOfferUseCaseProvider,
      Provider<DeleteBookmarkJobOfferUseCase> deleteBookmarkJobOfferUseCaseProvider,
      Provider<GetConversationFromParticipantsUseCase> getConversationFromParticipantsUseCaseProvider,
      Provider<SendDcrUseCase> sendDcrUseCaseProvider,
      Provider<AcceptDcrUseCase> acceptDcrUseCaseProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<Logger> loggerProvider) {
    this.module = module;
    this.routerProvider = routerProvider;
    this.getJobsSearchUseCaseProvider = getJobsSearchUseCaseProvider;
    this.getCompaniesSearchUseCaseProvider = getCompaniesSearchUseCaseProvider;
    this.getProfilesSearchUseCaseProvider = getProfilesSearchUseCaseProvider;
    this.followCompanyUseCaseProvider = followCompanyUseCaseProvider;
    this.unfollowCompanyUseCaseProvider = unfollowCompanyUseCaseProvider;
    this.bookmarkJobOfferUseCaseProvider = bookmarkJobOfferUseCaseProvider;
    this.deleteBookmarkJobOfferUseCaseProvider = deleteBookmarkJobOfferUseCaseProvider;
    this.getConversationFromParticipantsUseCaseProvider = getConversationFromParticipantsUseCaseProvider;
    this.sendDcrUseCaseProvider = sendDcrUseCaseProvider;
    this.acceptDcrUseCaseProvider = acceptDcrUseCaseProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public MultiSearchContract.Presenter get() {
    // Resolves the thirteen providers in the exact parameter order of the static method and
    // forwards them. Nothing is cached, so whether repeated calls return the same presenter
    // depends only on the providers and on the module method.
    return provideMultiSearchPresenter$app_prodRelease(module, routerProvider.get(), getJobsSearchUseCaseProvider.get(), getCompaniesSearchUseCaseProvider.get(), getProfilesSearchUseCaseProvider.get(), followCompanyUseCaseProvider.get(), unfollowCompanyUseCaseProvider.get(), bookmarkJobOfferUseCaseProvider.get(), deleteBookmarkJobOfferUseCaseProvider.get(), getConversationFromParticipantsUseCaseProvider.get(), sendDcrUseCaseProvider.get(), acceptDcrUseCaseProvider.get(), analyticsManagerProvider.get(), loggerProvider.get());
  }

  /**
   * Static counterpart of the constructor: the same fourteen arguments in the same order, with no
   * checks or caching added.
   */
  public static MultiSearchModule_ProvideMultiSearchPresenter$app_prodReleaseFactory create(
      MultiSearchModule module,
      Provider<MultiSearchContract.Router> routerProvider,
      Provider<GetJobsSearchUseCase> getJobsSearchUseCaseProvider,
      Provider<GetCompaniesSearchUseCase> getCompaniesSearchUseCaseProvider,
      Provider<GetProfilesSearchUseCase> getProfilesSearchUseCaseProvider,
      Provider<FollowCompanyUseCase> followCompanyUseCaseProvider,
      Provider<UnfollowCompanyUseCase> unfollowCompanyUseCaseProvider,
      Provider<BookmarkJobOfferUseCase> bookmarkJobOfferUseCaseProvider,
      Provider<DeleteBookmarkJobOfferUseCase> deleteBookmarkJobOfferUseCaseProvider,
      Provider<GetConversationFromParticipantsUseCase> getConversationFromParticipantsUseCaseProvider,
      Provider<SendDcrUseCase> sendDcrUseCaseProvider,
      Provider<AcceptDcrUseCase> acceptDcrUseCaseProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<Logger> loggerProvider) {      return new MultiSearchModule_ProvideMultiSearchPresenter$app_prodReleaseFactory(module, routerProvider, getJobsSearchUseCaseProvider, getCompaniesSearchUseCaseProvider, getProfilesSearchUseCaseProvider, followCompanyUseCaseProvider, unfollowCompanyUseCaseProvider, bookmarkJobOfferUseCaseProvider, deleteBookmarkJobOfferUseCaseProvider, getConversationFromParticipantsUseCaseProvider, sendDcrUseCaseProvider, acceptDcrUseCaseProvider, analyticsManagerProvider, loggerProvider);
  }

  /**
   * Builds the presenter from instances that are already resolved rather than from providers, with
   * the module passed as the receiver. This lets a caller use the module's provide method without
   * creating a factory.
   */
  public static MultiSearchContract.Presenter provideMultiSearchPresenter$app_prodRelease(
      MultiSearchModule instance,
      MultiSearchContract.Router router,
      GetJobsSearchUseCase getJobsSearchUseCase,
      GetCompaniesSearchUseCase getCompaniesSearchUseCase,
      GetProfilesSearchUseCase getProfilesSearchUseCase,
      FollowCompanyUseCase followCompanyUseCase,
      UnfollowCompanyUseCase unfollowCompanyUseCase,
      BookmarkJobOfferUseCase bookmarkJobOfferUseCase,
      DeleteBookmarkJobOfferUseCase deleteBookmarkJobOfferUseCase,
      GetConversationFromParticipantsUseCase getConversationFromParticipantsUseCase,
      SendDcrUseCase sendDcrUseCase,
      AcceptDcrUseCase acceptDcrUseCase,
      AnalyticsManager analyticsManager,
      Logger logger) {
    // If the module method returns null, checkNotNull throws a NullPointerException with this
    // message. Injection then stops here instead of leaving the fragment with a null mPresenter.
    return Preconditions.checkNotNull(instance.provideMultiSearchPresenter$app_prodRelease(router, getJobsSearchUseCase, getCompaniesSearchUseCase, getProfilesSearchUseCase, followCompanyUseCase, unfollowCompanyUseCase, bookmarkJobOfferUseCase, deleteBookmarkJobOfferUseCase, getConversationFromParticipantsUseCase, sendDcrUseCase, acceptDcrUseCase, analyticsManager, logger), "Cannot return null from a non-@Nullable @Provides method");
  }
}
