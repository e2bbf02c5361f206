/*
 * Dagger factory that builds the job offer list presenter. It holds the module and one provider
 * for each dependency. get draws a value from each provider in a fixed order and hands them to the
 * static provide method. That method calls the module and rejects a null result. create and the
 * constructor are equivalent ways to build the factory, and the argument order must match the
 * module method's parameter order.
 */
package com.elrelio.phoenix.android.modules.job.displayJobOfferList;

import com.elrelio.phoenix.android.domain.usecase.job.BookmarkJobOfferUseCase;
import com.elrelio.phoenix.android.domain.usecase.job.DeleteBookmarkJobOfferUseCase;
import com.elrelio.phoenix.android.domain.usecase.job.GetJobOfferSuggestionUseCase;
import com.elrelio.phoenix.android.utils.Logger;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DisplayJobOfferListActivityModule_ProvideDisplayJobOfferListPresenter$app_prodReleaseFactory implements Factory<DisplayJobOfferListContract.Presenter> {
  /**
   * The module instance whose provide method actually builds the presenter.
   */
  public final DisplayJobOfferListActivityModule module;

  public final Provider<GetJobOfferSuggestionUseCase> getJobOfferSuggestionUseCaseProvider;

  public final Provider<BookmarkJobOfferUseCase> bookmarkJobOfferUseCaseProvider;

  public final Provider<DeleteBookmarkJobOfferUseCase> deleteBookmarkJobOfferUseCaseProvider;

  public final Provider<DisplayJobOfferListContract.Router> routerProvider;

  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public final Provider<Logger> loggerProvider;

  public DisplayJobOfferListActivityModule_ProvideDisplayJobOfferListPresenter$app_prodReleaseFactory(
      DisplayJobOfferListActivityModule module,
      Provider<GetJobOfferSuggestionUseCase> getJobOfferSuggestionUseCaseProvider,
      Provider<BookmarkJobOfferUseCase> bookmarkJobOfferUseCaseProvider,
      Provider<DeleteBookmarkJobOfferUseCase> deleteBookmarkJobOfferUseCaseProvider,
      Provider<DisplayJobOfferListContract.Router> routerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider, Provider<Logger> loggerProvider) {
    this.module = module;
    this.getJobOfferSuggestionUseCaseProvider = getJobOfferSuggestionUseCaseProvider;
    this.bookmarkJobOfferUseCaseProvider = bookmarkJobOfferUseCaseProvider;
    this.deleteBookmarkJobOfferUseCaseProvider = deleteBookmarkJobOfferUseCaseProvider;
    this.routerProvider = routerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public DisplayJobOfferListContract.Presenter get() {
    // Every get call asks all six providers again. Unscoped providers therefore give each new
    // presenter fresh use cases, router, analytics manager and logger.
    return provideDisplayJobOfferListPresenter$app_prodRelease(module, getJobOfferSuggestionUseCaseProvider.get(), bookmarkJobOfferUseCaseProvider.get(), deleteBookmarkJobOfferUseCaseProvider.get(), routerProvider.get(), analyticsManagerProvider.get(), loggerProvider.get());
  }

  /**
   * Static entry point that wires the factory from the module and the six providers.
   */
  public static DisplayJobOfferListActivityModule_ProvideDisplayJobOfferListPresenter$app_prodReleaseFactory create(
      DisplayJobOfferListActivityModule module,
      Provider<GetJobOfferSuggestionUseCase> getJobOfferSuggestionUseCaseProvider,
      Provider<BookmarkJobOfferUseCase> bookmarkJobOfferUseCaseProvider,
      Provider<DeleteBookmarkJobOfferUseCase> deleteBookmarkJobOfferUseCaseProvider,
      Provider<DisplayJobOfferListContract.Router> routerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider, Provider<Logger> loggerProvider) {
    return new DisplayJobOfferListActivityModule_ProvideDisplayJobOfferListPresenter$app_prodReleaseFactory(module, getJobOfferSuggestionUseCaseProvider, bookmarkJobOfferUseCaseProvider, deleteBookmarkJobOfferUseCaseProvider, routerProvider, analyticsManagerProvider, loggerProvider);
  }

  /**
   * Static form that lets callers build the presenter from ready values without holding a factory
   * instance.
   */
  public static DisplayJobOfferListContract.Presenter provideDisplayJobOfferListPresenter$app_prodRelease(
      DisplayJobOfferListActivityModule instance,
      GetJobOfferSuggestionUseCase getJobOfferSuggestionUseCase,
      BookmarkJobOfferUseCase bookmarkJobOfferUseCase,
      DeleteBookmarkJobOfferUseCase deleteBookmarkJobOfferUseCase,
      DisplayJobOfferListContract.Router router, AnalyticsManager analyticsManager,
      Logger logger) {
    // If the module returns null, checkNotNull throws NullPointerException with this message
    // instead of passing null on.
    return Preconditions.checkNotNull(instance.provideDisplayJobOfferListPresenter$app_prodRelease(getJobOfferSuggestionUseCase, bookmarkJobOfferUseCase, deleteBookmarkJobOfferUseCase, router, analyticsManager, logger), "Cannot return null from a non-@Nullable @Provides method");
  }
}
