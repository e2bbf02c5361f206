/*
 * Builds the company page presenter for a Dagger graph. The constructor (or create) stores the
 * module and one Provider per dependency. get() pulls one value from every provider and hands them
 * to the static helper. The helper calls the module's provide method and rejects a null result.
 * Nothing is cached here, so each get() asks every provider again, and the module alone decides
 * whether a new presenter is made.
 */
package com.elrelio.phoenix.android.modules.company.companyPage;

import com.elrelio.phoenix.android.domain.usecase.company.FollowCompanyUseCase;
import com.elrelio.phoenix.android.domain.usecase.company.GetCompanyAboutUseCase;
import com.elrelio.phoenix.android.domain.usecase.company.GetCompanyInformationUseCase;
import com.elrelio.phoenix.android.domain.usecase.company.GetCompanyNewsUseCase;
import com.elrelio.phoenix.android.domain.usecase.company.GetCompanyReviewUseCase;
import com.elrelio.phoenix.android.domain.usecase.company.GetUsersReviewUseCase;
import com.elrelio.phoenix.android.domain.usecase.company.PostReportReviewUseCase;
import com.elrelio.phoenix.android.domain.usecase.company.UnfollowCompanyUseCase;
import com.elrelio.phoenix.android.domain.usecase.conversation.GetConversationFromParticipantsUseCase;
import com.elrelio.phoenix.android.domain.usecase.job.BookmarkJobOfferUseCase;
import com.elrelio.phoenix.android.domain.usecase.job.DeleteBookmarkJobOfferUseCase;
import com.elrelio.phoenix.android.domain.usecase.newsfeed.LikeUseCase;
import com.elrelio.phoenix.android.domain.usecase.newsfeed.ShareNewsUseCase;
import com.elrelio.phoenix.android.domain.usecase.newsfeed.UnlikeUseCase;
import com.elrelio.phoenix.android.utils.Logger;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implementing Factory lets the graph hold this object wherever a javax.inject.Provider of the
 * presenter is expected.
 */
public final class CompanyModule_ProvideCompanyPresenter$app_prodReleaseFactory implements Factory<CompanyContract.Presenter> {
  /**
   * Kept as a direct instance rather than behind a provider, because its method is what constructs
   * the presenter.
   */
  public final CompanyModule module;

  /**
   * The router is resolved only inside get(), never in the constructor, so each presenter build
   * looks it up again.
   */
  public final Provider<CompanyContract.Router> routerProvider;

  /**
   * The use-case providers from here on are read once per get() call. Their order matches the
   * positional parameter list of the module method.
   */
  public final Provider<GetCompanyInformationUseCase> getCompanyInformationUseCaseProvider;

  public final Provider<GetCompanyAboutUseCase> getCompanyAboutUseCaseProvider;

  public final Provider<FollowCompanyUseCase> followCompanyUseCaseProvider;

  public final Provider<UnfollowCompanyUseCase> unfollowCompanyUseCaseProvider;

  public final Provider<BookmarkJobOfferUseCase> bookmarkJobOfferUseCaseProvider;

  public final Provider<DeleteBookmarkJobOfferUseCase> deleteBookmarkJobOfferUseCaseProvider;

  public final Provider<GetCompanyReviewUseCase> getCompanyReviewUseCaseProvider;

  public final Provider<GetUsersReviewUseCase> getUsersReviewUseCaseProvider;

  public final Provider<PostReportReviewUseCase> postReportReviewUseCaseProvider;

  public final Provider<GetCompanyNewsUseCase> getCompanyNewsUseCaseProvider;

  public final Provider<LikeUseCase> likeUseCaseProvider;

  public final Provider<UnlikeUseCase> unlikeUseCaseProvider;

  public final Provider<ShareNewsUseCase> shareNewsUseCaseProvider;

  public final Provider<GetConversationFromParticipantsUseCase> getConversationFromParticipantsUseCaseProvider;

  /**
   * Analytics and logger come last in every argument list below; a new dependency must be added in
   * the same place in all four lists.
   */
  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public final Provider<Logger> loggerProvider;

  /**
   * Stores references without null checks. A null provider only fails later, with a
   * NullPointerException, when get() dereferences it.
   */
  public CompanyModule_ProvideCompanyPresenter$app_prodReleaseFactory(
      CompanyModule module,
      Provider<CompanyContract.Router> routerProvider,
      Provider<GetCompanyInformationUseCase> getCompanyInformationUseCaseProvider,
      Provider<GetCompanyAboutUseCase> getCompanyAboutUseCaseProvider,
      Provider<FollowCompanyUseCase> followCompanyUseCaseProvider,
      Provider<UnfollowCompanyUseCase> unfollowCompanyUseCaseProvider,
      Provider<BookmarkJobOfferUseCase> bookmarkJobOfferUseCaseProvider,
      Provider<DeleteBookmarkJobOfferUseCase> deleteBookmarkJobOfferUseCaseProvider,
      Provider<GetCompanyReviewUseCase> getCompanyReviewUseCaseProvider,
      Provider<GetUsersReviewUseCase> getUsersReviewUseCaseProvider,
      Provider<PostReportReviewUseCase> postReportReviewUseCaseProvider,
      Provider<GetCompanyNewsUseCase> getCompanyNewsUseCaseProvider,
      Provider<LikeUseCase> likeUseCaseProvider,
      Provider<UnlikeUseCase> unlikeUseCaseProvider,
      Provider<ShareNewsUseCase> shareNewsUseCaseProvider,
      Provider<GetConversationFromParticipantsUseCase> getConversationFromParticipantsUseCaseProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<Logger> loggerProvider) {
    // A null module is not rejected here; it fails in the static helper when its method is
    // invoked.
    this.module = module;
    this.routerProvider = routerProvider;
    this.getCompanyInformationUseCaseProvider = getCompanyInformationUseCaseProvider;
    this.getCompanyAboutUseCaseProvider = getCompanyAboutUseCaseProvider;
    this.followCompanyUseCaseProvider = followCompanyUseCaseProvider;
    this.unfollowCompanyUseCaseProvider = unfollowCompanyUseCaseProvider;
    this.bookmarkJobOfferUseCaseProvider = bookmarkJobOfferUseCaseProvider;
    this.deleteBookmarkJobOfferUseCaseProvider = deleteBookmarkJobOfferUseCaseProvider;
    this.getCompanyReviewUseCaseProvider = getCompanyReviewUseCaseProvider;
    this.getUsersReviewUseCaseProvider = getUsersReviewUseCaseProvider;
    this.postReportReviewUseCaseProvider = postReportReviewUseCaseProvider;
    this.getCompanyNewsUseCaseProvider = getCompanyNewsUseCaseProvider;
    this.likeUseCaseProvider = likeUseCaseProvider;
    this.unlikeUseCaseProvider = unlikeUseCaseProvider;
    this.shareNewsUseCaseProvider = shareNewsUseCaseProvider;
    this.getConversationFromParticipantsUseCaseProvider = getConversationFromParticipantsUseCaseProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public CompanyContract.Presenter get() {
    // Java evaluates these arguments left to right, so the router is resolved first and the logger
    // last. An exception from any provider aborts the build before the module is called. Every
    // dependency has a distinct type, so swapping two arguments fails to compile rather than
    // silently miswiring.
    return provideCompanyPresenter$app_prodRelease(
        module, routerProvider.get(), getCompanyInformationUseCaseProvider.get(), getCompanyAboutUseCaseProvider.get(), followCompanyUseCaseProvider.get(), unfollowCompanyUseCaseProvider.get(), bookmarkJobOfferUseCaseProvider.get(), deleteBookmarkJobOfferUseCaseProvider.get(), getCompanyReviewUseCaseProvider.get(), getUsersReviewUseCaseProvider.get(), postReportReviewUseCaseProvider.get(), getCompanyNewsUseCaseProvider.get(), likeUseCaseProvider.get(), unlikeUseCaseProvider.get(), shareNewsUseCaseProvider.get(), getConversationFromParticipantsUseCaseProvider.get(), analyticsManagerProvider.get(), loggerProvider.get());
  }

  /**
   * Static counterpart of the constructor with the same argument order; it adds no checks of its
   * own.
   */
  public static CompanyModule_ProvideCompanyPresenter$app_prodReleaseFactory create(
      CompanyModule module,
      Provider<CompanyContract.Router> routerProvider,
      Provider<GetCompanyInformationUseCase> getCompanyInformationUseCaseProvider,
      Provider<GetCompanyAboutUseCase> getCompanyAboutUseCaseProvider,
      Provider<FollowCompanyUseCase> followCompanyUseCaseProvider,
      Provider<UnfollowCompanyUseCase> unfollowCompanyUseCaseProvider,
      Provider<BookmarkJobOfferUseCase> bookmarkJobOfferUseCaseProvider,
      Provider<DeleteBookmarkJobOfferUseCase> deleteBookmarkJobOfferUseCaseProvider,
      Provider<GetCompanyReviewUseCase> getCompanyReviewUseCaseProvider,
      Provider<GetUsersReviewUseCase> getUsersReviewUseCaseProvider,
      Provider<PostReportReviewUseCase> postReportReviewUseCaseProvider,
      Provider<GetCompanyNewsUseCase> getCompanyNewsUseCaseProvider,
      Provider<LikeUseCase> likeUseCaseProvider,
      Provider<UnlikeUseCase> unlikeUseCaseProvider,
      Provider<ShareNewsUseCase> shareNewsUseCaseProvider,
      Provider<GetConversationFromParticipantsUseCase> getConversationFromParticipantsUseCaseProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<Logger> loggerProvider) {
    return new CompanyModule_ProvideCompanyPresenter$app_prodReleaseFactory(module, routerProvider, getCompanyInformationUseCaseProvider, getCompanyAboutUseCaseProvider, followCompanyUseCaseProvider, unfollowCompanyUseCaseProvider, bookmarkJobOfferUseCaseProvider, deleteBookmarkJobOfferUseCaseProvider, getCompanyReviewUseCaseProvider, getUsersReviewUseCaseProvider, postReportReviewUseCaseProvider, getCompanyNewsUseCaseProvider, likeUseCaseProvider, unlikeUseCaseProvider, shareNewsUseCaseProvider, getConversationFromParticipantsUseCaseProvider, analyticsManagerProvider, loggerProvider);
  }

  /**
   * Lets a caller that already holds resolved instances build the presenter without going through
   * providers; get() routes through it too, so both paths share the null check.
   */
  public static CompanyContract.Presenter provideCompanyPresenter$app_prodRelease(
      CompanyModule instance,
      CompanyContract.Router router,
      GetCompanyInformationUseCase getCompanyInformationUseCase,
      GetCompanyAboutUseCase getCompanyAboutUseCase,
      FollowCompanyUseCase followCompanyUseCase,
      UnfollowCompanyUseCase unfollowCompanyUseCase,
      BookmarkJobOfferUseCase bookmarkJobOfferUseCase,
      DeleteBookmarkJobOfferUseCase deleteBookmarkJobOfferUseCase,
      GetCompanyReviewUseCase getCompanyReviewUseCase,
      GetUsersReviewUseCase getUsersReviewUseCase,
      PostReportReviewUseCase postReportReviewUseCase,
      GetCompanyNewsUseCase getCompanyNewsUseCase,
      LikeUseCase likeUseCase,
      UnlikeUseCase unlikeUseCase,
      ShareNewsUseCase shareNewsUseCase,
      GetConversationFromParticipantsUseCase getConversationFromParticipantsUseCase,
      AnalyticsManager analyticsManager,
      Logger logger) {
    // Construction is delegated entirely to CompanyModule; this class never touches the
    // presenter's fields.
    CompanyContract.Presenter provided = instance.provideCompanyPresenter$app_prodRelease(router, getCompanyInformationUseCase, getCompanyAboutUseCase, followCompanyUseCase, unfollowCompanyUseCase, bookmarkJobOfferUseCase, deleteBookmarkJobOfferUseCase, getCompanyReviewUseCase, getUsersReviewUseCase, postReportReviewUseCase, getCompanyNewsUseCase, likeUseCase, unlikeUseCase, shareNewsUseCase, getConversationFromParticipantsUseCase, analyticsManager, logger);
    // If the module returns null, checkNotNull throws a NullPointerException with this message, so
    // callers of get() never receive null.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
