/*
 * Builds the newsfeed presenter for dependency injection. It holds the module and one Provider for
 * each use case, the router, analytics and the logger. Each call to get() pulls one value from
 * every provider and passes them in a fixed order to a static method. That method calls the
 * module's provide method and rejects a null result. The static create method is the construction
 * entry point. The static provide method can also be called with ready-made values, without any
 * providers.
 */
package com.elrelio.phoenix.android.modules.newsfeed;

import com.elrelio.phoenix.android.domain.usecase.account.GetAccountUseCase;
import com.elrelio.phoenix.android.domain.usecase.company.FollowCompanyUseCase;
import com.elrelio.phoenix.android.domain.usecase.company.PostSurveyAnswerUseCase;
import com.elrelio.phoenix.android.domain.usecase.company.UnfollowCompanyUseCase;
import com.elrelio.phoenix.android.domain.usecase.network.RemoveSuggestedContactUseCase;
import com.elrelio.phoenix.android.domain.usecase.network.SendDcrUseCase;
import com.elrelio.phoenix.android.domain.usecase.newsfeed.DeleteNewsUseCase;
import com.elrelio.phoenix.android.domain.usecase.newsfeed.GetCompleteProfilePossibilitiesUseCase;
import com.elrelio.phoenix.android.domain.usecase.newsfeed.GetNewsUseCase;
import com.elrelio.phoenix.android.domain.usecase.newsfeed.LikeUseCase;
import com.elrelio.phoenix.android.domain.usecase.newsfeed.RemoveCompleteProfilePossibilityUseCase;
import com.elrelio.phoenix.android.domain.usecase.newsfeed.ShareNewsUseCase;
import com.elrelio.phoenix.android.domain.usecase.newsfeed.UnlikeUseCase;
import com.elrelio.phoenix.android.domain.usecase.profile.ConfirmSkillUseCase;
import com.elrelio.phoenix.android.domain.usecase.profile.ReportProfileUseCase;
import com.elrelio.phoenix.android.utils.Logger;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewsfeedFragmentModule_ProvideNewsfeedPresenter$app_prodReleaseFactory implements Factory<NewsfeedContract.Presenter> {
  /**
   * The module instance whose provide method actually builds the presenter.
   */
  public final NewsfeedFragmentModule module;

  /**
   * Each provider is queried once per get() call. Whether it hands out a fresh or a shared object
   * depends on the provider's own binding, not on this class.
   */
  public final Provider<GetNewsUseCase> getNewsUseCaseProvider;

  public final Provider<LikeUseCase> likeUseCaseProvider;

  public final Provider<UnlikeUseCase> unlikeUseCaseProvider;

  public final Provider<ReportProfileUseCase> reportProfileUseCaseProvider;

  public final Provider<SendDcrUseCase> sendDcrUseCaseProvider;

  public final Provider<FollowCompanyUseCase> followCompanyUseCaseProvider;

  public final Provider<UnfollowCompanyUseCase> unfollowCompanyUseCaseProvider;

  public final Provider<GetAccountUseCase> getAccountUseCaseProvider;

  public final Provider<RemoveSuggestedContactUseCase> removeSuggestedContactUseCaseProvider;

  public final Provider<DeleteNewsUseCase> deleteNewsUseCaseProvider;

  public final Provider<ShareNewsUseCase> shareNewsUseCaseProvider;

  public final Provider<ConfirmSkillUseCase> confirmSkillUseCaseProvider;

  public final Provider<GetCompleteProfilePossibilitiesUseCase> getCompleteProfilePossibilitiesUseCaseProvider;

  public final Provider<RemoveCompleteProfilePossibilityUseCase> removeCompleteProfilePossibilityUseCaseProvider;

  public final Provider<PostSurveyAnswerUseCase> postSurveyAnswerUseCaseProvider;

  /**
   * The router comes through a Provider like the use cases. The router factory in this package can
   * supply it.
   */
  public final Provider<NewsfeedContract.Router> routerProvider;

  public final Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * Logger is the last argument everywhere in this class, matching the module method's parameter
   * order.
   */
  public final Provider<Logger> loggerProvider;

  /**
   * Only stores references; no provider is queried until get() runs.
   */
  public NewsfeedFragmentModule_ProvideNewsfeedPresenter$app_prodReleaseFactory(
      NewsfeedFragmentModule module, Provider<GetNewsUseCase> getNewsUseCaseProvider,
      Provider<LikeUseCase> likeUseCaseProvider, Provider<UnlikeUseCase> unlikeUseCaseProvider,
      Provider<ReportProfileUseCase> reportProfileUseCaseProvider,
      Provider<SendDcrUseCase> sendDcrUseCaseProvider,
      Provider<FollowCompanyUseCase> followCompanyUseCaseProvider,
      Provider<UnfollowCompanyUseCase> unfollowCompanyUseCaseProvider,
      Provider<GetAccountUseCase> getAccountUseCaseProvider,
      Provider<RemoveSuggestedContactUseCase> removeSuggestedContactUseCaseProvider,
      Provider<DeleteNewsUseCase> deleteNewsUseCaseProvider,
      Provider<ShareNewsUseCase> shareNewsUseCaseProvider,
      Provider<ConfirmSkillUseCase> confirmSkillUseCaseProvider,
      Provider<GetCompleteProfilePossibilitiesUseCase> getCompleteProfilePossibilitiesUseCaseProvider,
      Provider<RemoveCompleteProfilePossibilityUseCase> removeCompleteProfilePossibilityUseCaseProvider,
      Provider<PostSurveyAnswerUseCase> postSurveyAnswerUseCaseProvider,
      Provider<NewsfeedContract.Router> routerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider, Provider<Logger> loggerProvider) {
    this.module = module;
    this.getNewsUseCaseProvider = getNewsUseCaseProvider;
    this.likeUseCaseProvider = likeUseCaseProvider;
    this.unlikeUseCaseProvider = unlikeUseCaseProvider;
    this.reportProfileUseCaseProvider = reportProfileUseCaseProvider;
    this.sendDcrUseCaseProvider = sendDcrUseCaseProvider;
    this.followCompanyUseCaseProvider = followCompanyUseCaseProvider;
    this.unfollowCompanyUseCaseProvider = unfollowCompanyUseCaseProvider;
    this.getAccountUseCaseProvider = getAccountUseCaseProvider;
    this.removeSuggestedContactUseCaseProvider = removeSuggestedContactUseCaseProvider;
    this.deleteNewsUseCaseProvider = deleteNewsUseCaseProvider;
    this.shareNewsUseCaseProvider = shareNewsUseCaseProvider;
    this.confirmSkillUseCaseProvider = confirmSkillUseCaseProvider;
    this.getCompleteProfilePossibilitiesUseCaseProvider = getCompleteProfilePossibilitiesUseCaseProvider;
    this.removeCompleteProfilePossibilityUseCaseProvider = removeCompleteProfilePossibilityUseCaseProvider;
    this.postSurveyAnswerUseCaseProvider = postSurveyAnswerUseCaseProvider;
    this.routerProvider = routerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public NewsfeedContract.Presenter get() {
    // Arguments are positional and must follow the module method's parameter order. Every
    // parameter has a distinct type, so an out-of-order argument fails to compile instead of
    // silently swapping dependencies. Each call produces a presenter through the module, so
    // repeated calls return separate presenters unless the caller caches this factory's result.
    return provideNewsfeedPresenter$app_prodRelease(module, getNewsUseCaseProvider.get(), likeUseCaseProvider.get(), unlikeUseCaseProvider.get(), reportProfileUseCaseProvider.get(), sendDcrUseCaseProvider.get(), followCompanyUseCaseProvider.get(), unfollowCompanyUseCaseProvider.get(), getAccountUseCaseProvider.get(), removeSuggestedContactUseCaseProvider.get(), deleteNewsUseCaseProvider.get(), shareNewsUseCaseProvider.get(), confirmSkillUseCaseProvider.get(), getCompleteProfilePossibilitiesUseCaseProvider.get(), removeCompleteProfilePossibilityUseCaseProvider.get(), postSurveyAnswerUseCaseProvider.get(), routerProvider.get(), analyticsManagerProvider.get(), loggerProvider.get());
  }

  public static NewsfeedFragmentModule_ProvideNewsfeedPresenter$app_prodReleaseFactory create(
      NewsfeedFragmentModule module, Provider<GetNewsUseCase> getNewsUseCaseProvider,
      Provider<LikeUseCase> likeUseCaseProvider, Provider<UnlikeUseCase> unlikeUseCaseProvider,
      Provider<ReportProfileUseCase> reportProfileUseCaseProvider,
      Provider<SendDcrUseCase> sendDcrUseCaseProvider,
      Provider<FollowCompanyUseCase> followCompanyUseCaseProvider,
      Provider<UnfollowCompanyUseCase> unfollowCompanyUseCaseProvider,
      Provider<GetAccountUseCase> getAccountUseCaseProvider,
      Provider<RemoveSuggestedContactUseCase> removeSuggestedContactUseCaseProvider,
      Provider<DeleteNewsUseCase> deleteNewsUseCaseProvider,
      Provider<ShareNewsUseCase> shareNewsUseCaseProvider,
      Provider<ConfirmSkillUseCase> confirmSkillUseCaseProvider,
      Provider<GetCompleteProfilePossibilitiesUseCase> getCompleteProfilePossibilitiesUseCaseProvider,
      Provider<RemoveCompleteProfilePossibilityUseCase> removeCompleteProfilePossibilityUseCaseProvider,
      Provider<PostSurveyAnswerUseCase> postSurveyAnswerUseCaseProvider,
      Provider<NewsfeedContract.Router> routerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider, Provider<Logger> loggerProvider) {
    // Equivalent to calling the constructor; it stores the same module and providers without
    // querying them.
    return new NewsfeedFragmentModule_ProvideNewsfeedPresenter$app_prodReleaseFactory(module, getNewsUseCaseProvider, likeUseCaseProvider, unlikeUseCaseProvider, reportProfileUseCaseProvider, sendDcrUseCaseProvider, followCompanyUseCaseProvider, unfollowCompanyUseCaseProvider, getAccountUseCaseProvider, removeSuggestedContactUseCaseProvider, deleteNewsUseCaseProvider, shareNewsUseCaseProvider, confirmSkillUseCaseProvider, getCompleteProfilePossibilitiesUseCaseProvider, removeCompleteProfilePossibilityUseCaseProvider, postSurveyAnswerUseCaseProvider, routerProvider, analyticsManagerProvider, loggerProvider);
  }

  public static NewsfeedContract.Presenter provideNewsfeedPresenter$app_prodRelease(
      NewsfeedFragmentModule instance, GetNewsUseCase getNewsUseCase, LikeUseCase likeUseCase,
      UnlikeUseCase unlikeUseCase, ReportProfileUseCase reportProfileUseCase,
      SendDcrUseCase sendDcrUseCase, FollowCompanyUseCase followCompanyUseCase,
      UnfollowCompanyUseCase unfollowCompanyUseCase, GetAccountUseCase getAccountUseCase,
      RemoveSuggestedContactUseCase removeSuggestedContactUseCase,
      DeleteNewsUseCase deleteNewsUseCase, ShareNewsUseCase shareNewsUseCase,
      ConfirmSkillUseCase confirmSkillUseCase,
      GetCompleteProfilePossibilitiesUseCase getCompleteProfilePossibilitiesUseCase,
      RemoveCompleteProfilePossibilityUseCase removeCompleteProfilePossibilityUseCase,
      PostSurveyAnswerUseCase postSurveyAnswerUseCase, NewsfeedContract.Router router,
      AnalyticsManager analyticsManager, Logger logger) {
    // All construction logic is in the module; this method only forwards the already resolved
    // dependencies.
    NewsfeedContract.Presenter presenter = instance.provideNewsfeedPresenter$app_prodRelease(getNewsUseCase, likeUseCase, unlikeUseCase, reportProfileUseCase, sendDcrUseCase, followCompanyUseCase, unfollowCompanyUseCase, getAccountUseCase, removeSuggestedContactUseCase, deleteNewsUseCase, shareNewsUseCase, confirmSkillUseCase, getCompleteProfilePossibilitiesUseCase, removeCompleteProfilePossibilityUseCase, postSurveyAnswerUseCase, router, analyticsManager, logger);
    // A null presenter from the module throws NullPointerException with this message, instead of
    // being injected into the fragment.
    Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }
}
