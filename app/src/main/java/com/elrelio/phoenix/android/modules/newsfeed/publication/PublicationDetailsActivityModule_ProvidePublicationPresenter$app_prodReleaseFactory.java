/*
 * Builds PublicationDetailsContract.Presenter instances for dependency injection by passing
 * fourteen dependencies to a provider method on the module. The constructor, or the static create,
 * stores one Provider per dependency. Each call to get asks every Provider for a value and hands
 * them, in a fixed order, to the static providePublicationPresenter$app_prodRelease. That static
 * method calls the module and rejects a null result, so a module returning null fails at injection
 * time rather than later. The factory holds no presenter itself, so whether two get calls share an
 * instance depends on the module and the providers.
 */
package com.elrelio.phoenix.android.modules.newsfeed.publication;

import com.elrelio.phoenix.android.domain.usecase.account.GetAccountUseCase;
import com.elrelio.phoenix.android.domain.usecase.network.SendDcrUseCase;
import com.elrelio.phoenix.android.domain.usecase.newsfeed.GetCommentsUseCase;
import com.elrelio.phoenix.android.domain.usecase.newsfeed.GetOneNewsUseCase;
import com.elrelio.phoenix.android.domain.usecase.newsfeed.LikeUseCase;
import com.elrelio.phoenix.android.domain.usecase.newsfeed.PostCommentUseCase;
import com.elrelio.phoenix.android.domain.usecase.newsfeed.RemoveCommentUseCase;
import com.elrelio.phoenix.android.domain.usecase.newsfeed.ShareNewsUseCase;
import com.elrelio.phoenix.android.domain.usecase.newsfeed.UnlikeUseCase;
import com.elrelio.phoenix.android.domain.usecase.profile.ConfirmSkillUseCase;
import com.elrelio.phoenix.android.domain.usecase.profile.ReportProfileUseCase;
import com.elrelio.phoenix.android.utils.Logger;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, so the injection graph can call get each time it needs a presenter.
 */
public final class PublicationDetailsActivityModule_ProvidePublicationPresenter$app_prodReleaseFactory implements Factory<PublicationDetailsContract.Presenter> {
  /**
   * Module instance whose provider method constructs the presenter; it is used on every get.
   */
  public final PublicationDetailsActivityModule module;

  /**
   * One Provider per use case, declared in the same order as the module method's parameters; none
   * of them is resolved until get runs.
   */
  public final Provider<GetAccountUseCase> getAccountUseCaseProvider;

  public final Provider<GetCommentsUseCase> getCommentsUseCaseProvider;

  public final Provider<PostCommentUseCase> postCommentUseCaseProvider;

  public final Provider<RemoveCommentUseCase> removeCommentUseCaseProvider;

  public final Provider<LikeUseCase> likeUseCaseProvider;

  public final Provider<UnlikeUseCase> unlikeUseCaseProvider;

  public final Provider<ReportProfileUseCase> reportProfileUseCaseProvider;

  public final Provider<SendDcrUseCase> sendDcrUseCaseProvider;

  public final Provider<ShareNewsUseCase> shareNewsUseCaseProvider;

  public final Provider<ConfirmSkillUseCase> confirmSkillUseCaseProvider;

  public final Provider<GetOneNewsUseCase> getOneNewsUseCaseProvider;

  /**
   * Router, analytics and logger providers complete the fourteen dependencies passed to the
   * presenter.
   */
  public final Provider<PublicationDetailsContract.Router> routerProvider;

  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public final Provider<Logger> loggerProvider;

  /**
   * Only stores the references; no Provider is queried and no null check is made at construction.
   */
  public PublicationDetailsActivityModule_ProvidePublicationPresenter$app_prodReleaseFactory(
      PublicationDetailsActivityModule module,
      Provider<GetAccountUseCase> getAccountUseCaseProvider,
      Provider<GetCommentsUseCase> getCommentsUseCaseProvider,
      Provider<PostCommentUseCase> postCommentUseCaseProvider,
      Provider<RemoveCommentUseCase> removeCommentUseCaseProvider,
      Provider<LikeUseCase> likeUseCaseProvider,
      Provider<UnlikeUseCase> unlikeUseCaseProvider,
      Provider<ReportProfileUseCase> reportProfileUseCaseProvider,
      Provider<SendDcrUseCase> sendDcrUseCaseProvider,
      Provider<ShareNewsUseCase> shareNewsUseCaseProvider,
      Provider<ConfirmSkillUseCase> confirmSkillUseCaseProvider,
      Provider<GetOneNewsUseCase> getOneNewsUseCaseProvider,
      Provider<PublicationDetailsContract.Router> routerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<Logger> loggerProvider) {
    this.module = module;
    this.getAccountUseCaseProvider = getAccountUseCaseProvider;
    this.getCommentsUseCaseProvider = getCommentsUseCaseProvider;
    this.postCommentUseCaseProvider = postCommentUseCaseProvider;
    this.removeCommentUseCaseProvider = removeCommentUseCaseProvider;
    this.likeUseCaseProvider = likeUseCaseProvider;
    this.unlikeUseCaseProvider = unlikeUseCaseProvider;
    this.reportProfileUseCaseProvider = reportProfileUseCaseProvider;
    this.sendDcrUseCaseProvider = sendDcrUseCaseProvider;
    this.shareNewsUseCaseProvider = shareNewsUseCaseProvider;
    this.confirmSkillUseCaseProvider = confirmSkillUseCaseProvider;
    this.getOneNewsUseCaseProvider = getOneNewsUseCaseProvider;
    this.routerProvider = routerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public PublicationDetailsContract.Presenter get() {
    // Every get call resolves all fourteen providers before delegating. Since each parameter has a
    // distinct type, passing them in the wrong order would fail to compile.
    return providePublicationPresenter$app_prodRelease(
        module,
        getAccountUseCaseProvider.get(),
        getCommentsUseCaseProvider.get(),
        postCommentUseCaseProvider.get(),
        removeCommentUseCaseProvider.get(),
        likeUseCaseProvider.get(),
        unlikeUseCaseProvider.get(),
        reportProfileUseCaseProvider.get(),
        sendDcrUseCaseProvider.get(),
        shareNewsUseCaseProvider.get(),
        confirmSkillUseCaseProvider.get(),
        getOneNewsUseCaseProvider.get(),
        routerProvider.get(),
        analyticsManagerProvider.get(),
        loggerProvider.get());
  }

  /**
   * Static alternative to the constructor, taking the same arguments in the same order.
   */
  public static PublicationDetailsActivityModule_ProvidePublicationPresenter$app_prodReleaseFactory create(
      PublicationDetailsActivityModule module,
      Provider<GetAccountUseCase> getAccountUseCaseProvider,
      Provider<GetCommentsUseCase> getCommentsUseCaseProvider,
      Provider<PostCommentUseCase> postCommentUseCaseProvider,
      Provider<RemoveCommentUseCase> removeCommentUseCaseProvider,
      Provider<LikeUseCase> likeUseCaseProvider,
      Provider<UnlikeUseCase> unlikeUseCaseProvider,
      Provider<ReportProfileUseCase> reportProfileUseCaseProvider,
      Provider<SendDcrUseCase> sendDcrUseCaseProvider,
      Provider<ShareNewsUseCase> shareNewsUseCaseProvider,
      Provider<ConfirmSkillUseCase> confirmSkillUseCaseProvider,
      Provider<GetOneNewsUseCase> getOneNewsUseCaseProvider,
      Provider<PublicationDetailsContract.Router> routerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<Logger> loggerProvider) {
    return new PublicationDetailsActivityModule_ProvidePublicationPresenter$app_prodReleaseFactory(
        module,
        getAccountUseCaseProvider,
        getCommentsUseCaseProvider,
        postCommentUseCaseProvider,
        removeCommentUseCaseProvider,
        likeUseCaseProvider,
        unlikeUseCaseProvider,
        reportProfileUseCaseProvider,
        sendDcrUseCaseProvider,
        shareNewsUseCaseProvider,
        confirmSkillUseCaseProvider,
        getOneNewsUseCaseProvider,
        routerProvider,
        analyticsManagerProvider,
        loggerProvider);
  }

  /**
   * Lets a caller that already holds resolved dependencies build a presenter from a module without
   * creating a factory; get uses it too.
   */
  public static PublicationDetailsContract.Presenter providePublicationPresenter$app_prodRelease(
      PublicationDetailsActivityModule instance,
      GetAccountUseCase getAccountUseCase, GetCommentsUseCase getCommentsUseCase,
      PostCommentUseCase postCommentUseCase, RemoveCommentUseCase removeCommentUseCase,
      LikeUseCase likeUseCase, UnlikeUseCase unlikeUseCase,
      ReportProfileUseCase reportProfileUseCase, SendDcrUseCase sendDcrUseCase,
      ShareNewsUseCase shareNewsUseCase, ConfirmSkillUseCase confirmSkillUseCase,
      GetOneNewsUseCase getOneNewsUseCase, PublicationDetailsContract.Router router, AnalyticsManager analyticsManager,
      Logger logger) {
    // checkNotNull throws NullPointerException with this message if the module's method returns
    // null, and otherwise returns the presenter unchanged.
    return Preconditions.checkNotNull(
        instance.providePublicationPresenter$app_prodRelease(
            getAccountUseCase,
            getCommentsUseCase,
            postCommentUseCase,
            removeCommentUseCase,
            likeUseCase,
            unlikeUseCase,
            reportProfileUseCase,
            sendDcrUseCase,
            shareNewsUseCase,
            confirmSkillUseCase,
            getOneNewsUseCase,
            router,
            analyticsManager,
            logger),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
