/*
 * Builds the job-offer presenter for Dagger. It pulls a router, six use cases, an AnalyticsManager
 * and a Logger from providers and passes them to
 * DisplayJobOfferInfoActivityModule.provideJobOfferPresenter$app_prodRelease. The constructor and
 * create only store the module and providers, and nothing is resolved until get runs. Each get
 * call asks every provider again, so whether the presenter or its inputs are shared depends on
 * those providers and the module method. The static helper takes ready instances and rejects a
 * null presenter with a NullPointerException.
 */
package com.elrelio.phoenix.android.modules.job.displayJobOfferInfo;

import com.elrelio.phoenix.android.domain.usecase.conversation.GetConversationFromParticipantsUseCase;
import com.elrelio.phoenix.android.domain.usecase.job.BookmarkJobOfferUseCase;
import com.elrelio.phoenix.android.domain.usecase.job.DeleteBookmarkJobOfferUseCase;
import com.elrelio.phoenix.android.domain.usecase.job.GetJobOfferUseCase;
import com.elrelio.phoenix.android.domain.usecase.job.GetMediaUseCase;
import com.elrelio.phoenix.android.domain.usecase.job.PostVisitJobOfferUseCase;
import com.elrelio.phoenix.android.utils.Logger;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DisplayJobOfferInfoActivityModule_ProvideJobOfferPresenter$app_prodReleaseFactory implements Factory<DisplayJobOfferInfoContract.Presenter> {
  /**
   * Held so that get can call the module's provide method.
   */
  public final DisplayJobOfferInfoActivityModule module;

  /**
   * Read on every get call, as are the eight providers below.
   */
  public final Provider<DisplayJobOfferInfoContract.Router> routerProvider;

  public final Provider<PostVisitJobOfferUseCase> visitJobOfferUseCaseProvider;

  public final Provider<GetJobOfferUseCase> getJobOfferUseCaseProvider;

  public final Provider<BookmarkJobOfferUseCase> bookmarkJobOfferUseCaseProvider;

  public final Provider<DeleteBookmarkJobOfferUseCase> deleteBookmarkJobOfferUseCaseProvider;

  public final Provider<GetMediaUseCase> getMediaUseCaseProvider;

  public final Provider<GetConversationFromParticipantsUseCase> getConversationFromParticipantsUseCaseProvider;

  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public final Provider<Logger> loggerProvider;

  /**
   * Only stores its arguments, with no null checks and no provider calls, so building the factory
   * resolves no dependency.
   */
  public DisplayJobOfferInfoActivityModule_ProvideJobOfferPresenter$app_prodReleaseFactory(
      DisplayJobOfferInfoActivityModule module,
      Provider<DisplayJobOfferInfoContract.Router> routerProvider,
      Provider<PostVisitJobOfferUseCase> visitJobOfferUseCaseProvider,
      Provider<GetJobOfferUseCase> getJobOfferUseCaseProvider,
      Provider<BookmarkJobOfferUseCase> bookmarkJobOfferUseCaseProvider,
      Provider<DeleteBookmarkJobOfferUseCase> deleteBookmarkJobOfferUseCaseProvider,
      Provider<GetMediaUseCase> getMediaUseCaseProvider,
      Provider<GetConversationFromParticipantsUseCase> getConversationFromParticipantsProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<Logger> loggerProvider) {
    this.module = module;
    this.routerProvider = routerProvider;
    this.visitJobOfferUseCaseProvider = visitJobOfferUseCaseProvider;
    this.getJobOfferUseCaseProvider = getJobOfferUseCaseProvider;
    this.bookmarkJobOfferUseCaseProvider = bookmarkJobOfferUseCaseProvider;
    this.deleteBookmarkJobOfferUseCaseProvider = deleteBookmarkJobOfferUseCaseProvider;
    this.getMediaUseCaseProvider = getMediaUseCaseProvider;
    // The parameter is named getConversationFromParticipantsProvider but is stored in
    // getConversationFromParticipantsUseCaseProvider; both names refer to the same provider.
    this.getConversationFromParticipantsUseCaseProvider = getConversationFromParticipantsProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public DisplayJobOfferInfoContract.Presenter get() {
    // Resolves the providers in parameter order, router first and logger last; if one get throws,
    // the providers after it are not queried and no presenter is built.
    return provideJobOfferPresenter$app_prodRelease(
        module, 
        routerProvider.get(), 
        visitJobOfferUseCaseProvider.get(), 
        getJobOfferUseCaseProvider.get(), 
        bookmarkJobOfferUseCaseProvider.get(), 
        deleteBookmarkJobOfferUseCaseProvider.get(),
        getMediaUseCaseProvider.get(),
        getConversationFromParticipantsUseCaseProvider.get(),
        analyticsManagerProvider.get(),
        loggerProvider.get());
  }

  /**
   * Same as the constructor, taking the same ten arguments in the same order.
   */
  public static DisplayJobOfferInfoActivityModule_ProvideJobOfferPresenter$app_prodReleaseFactory create(
      DisplayJobOfferInfoActivityModule module,
      Provider<DisplayJobOfferInfoContract.Router> routerProvider,
      Provider<PostVisitJobOfferUseCase> visitJobOfferUseCaseProvider,
      Provider<GetJobOfferUseCase> getJobOfferUseCaseProvider,
      Provider<BookmarkJobOfferUseCase> bookmarkJobOfferUseCaseProvider,
      Provider<DeleteBookmarkJobOfferUseCase> deleteBookmarkJobOfferUseCaseProvider,
      Provider<GetMediaUseCase> getMediaUseCaseProvider,
      Provider<GetConversationFromParticipantsUseCase> getConversationFromParticipantsProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<Logger> loggerProvider) {
    return new DisplayJobOfferInfoActivityModule_ProvideJobOfferPresenter$app_prodReleaseFactory(
            module,
            routerProvider,
            visitJobOfferUseCaseProvider,
            getJobOfferUseCaseProvider,
            bookmarkJobOfferUseCaseProvider,
            deleteBookmarkJobOfferUseCaseProvider,
            getMediaUseCaseProvider,
            getConversationFromParticipantsProvider,
            analyticsManagerProvider,
            loggerProvider
            );
  }

  /**
   * Builds a presenter from values that are already resolved; get delegates here after reading its
   * providers.
   */
  public static DisplayJobOfferInfoContract.Presenter provideJobOfferPresenter$app_prodRelease(
      DisplayJobOfferInfoActivityModule instance,
      DisplayJobOfferInfoContract.Router router,
      PostVisitJobOfferUseCase visitJobOfferUseCase,
      GetJobOfferUseCase getJobOfferUseCase,
      BookmarkJobOfferUseCase bookmarkJobOfferUseCase,
      DeleteBookmarkJobOfferUseCase deleteBookmarkUseCase,
      GetMediaUseCase getMediaUseCase,
      GetConversationFromParticipantsUseCase getConversationFromParticipantsUseCase,
      AnalyticsManager analyticsManager,
      Logger logger
  ) {
    // The module decides how these nine values become a presenter; this class only forwards them.
    DisplayJobOfferInfoContract.Presenter presenter = instance.provideJobOfferPresenter$app_prodRelease(
        router,
        visitJobOfferUseCase,
        getJobOfferUseCase,
        bookmarkJobOfferUseCase,
        deleteBookmarkUseCase,
        getMediaUseCase,
        getConversationFromParticipantsUseCase,
        analyticsManager,
        logger
    );
    // A null from the module method stops here with a NullPointerException carrying this message
    // instead of being returned.
    return Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
  }
}
