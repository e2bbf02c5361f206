/*
 * Supplies the presenter of the bookmarked job offer list screen for injection. The factory holds
 * the module and one provider per dependency; each get pulls a value from every provider and
 * passes them, in a fixed order, to the module's presenter method. The static create builds a
 * factory from the same inputs, and the static provide method lets a caller that already holds
 * resolved dependencies reach the module method without a factory. All of these paths end in
 * Preconditions.checkNotNull, so a null presenter from the module never reaches the activity.
 */
package com.elrelio.phoenix.android.modules.job.displayBookmarkedJobOfferList;

import com.elrelio.phoenix.android.domain.usecase.job.DeleteBookmarkJobOfferUseCase;
import com.elrelio.phoenix.android.domain.usecase.job.GetBookmarkedJobOfferUseCase;
import com.elrelio.phoenix.android.utils.Logger;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for the DisplayBookmarkedJobOfferListContract.Presenter binding of
 * DisplayBookmarkedJobOfferListActivityModule.
 */
public final class DisplayBookmarkedJobOfferListActivityModule_ProvideDisplayBookmarkedJobOfferListPresenter$app_prodReleaseFactory implements Factory<DisplayBookmarkedJobOfferListContract.Presenter> {
  /**
   * The module instance whose presenter method builds the presenter; only a reference is kept, and
   * the module method runs once per get.
   */
  public final DisplayBookmarkedJobOfferListActivityModule module;

  /**
   * Providers are resolved lazily: nothing is fetched at construction, and every get asks each of
   * them again, so whether two gets share a use case, router, analytics manager or logger is
   * decided by the providers, not here.
   */
  public final Provider<GetBookmarkedJobOfferUseCase> bookmarkedJobOfferUseCaseProvider;

  public final Provider<DeleteBookmarkJobOfferUseCase> deleteBookmarkJobOfferUseCaseProvider;

  public final Provider<DisplayBookmarkedJobOfferListContract.Router> routerProvider;

  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public final Provider<Logger> loggerProvider;

  public DisplayBookmarkedJobOfferListActivityModule_ProvideDisplayBookmarkedJobOfferListPresenter$app_prodReleaseFactory(
      DisplayBookmarkedJobOfferListActivityModule module,
      Provider<GetBookmarkedJobOfferUseCase> bookmarkedJobOfferUseCaseProvider,
      Provider<DeleteBookmarkJobOfferUseCase> deleteBookmarkJobOfferUseCaseProvider,
      Provider<DisplayBookmarkedJobOfferListContract.Router> routerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<Logger> loggerProvider) {
    this.module = module;
    this.bookmarkedJobOfferUseCaseProvider = bookmarkedJobOfferUseCaseProvider;
    this.deleteBookmarkJobOfferUseCaseProvider = deleteBookmarkJobOfferUseCaseProvider;
    this.routerProvider = routerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.loggerProvider = loggerProvider;
  }

  /**
   * Each call builds a new presenter through the module; this factory keeps no instance between
   * calls.
   */
  @Override
  public DisplayBookmarkedJobOfferListContract.Presenter get() {
    // Arguments are positional and must follow the module method's parameter order: fetch use
    // case, delete use case, router, analytics manager, then logger. Swapping the two use case
    // providers would still fail to compile only because their types differ.
    return provideDisplayBookmarkedJobOfferListPresenter$app_prodRelease(
        module,
        bookmarkedJobOfferUseCaseProvider.get(),
        deleteBookmarkJobOfferUseCaseProvider.get(),
        routerProvider.get(),
        analyticsManagerProvider.get(),
        loggerProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same six inputs in the same order.
   */
  public static DisplayBookmarkedJobOfferListActivityModule_ProvideDisplayBookmarkedJobOfferListPresenter$app_prodReleaseFactory create(
      DisplayBookmarkedJobOfferListActivityModule module,
      Provider<GetBookmarkedJobOfferUseCase> bookmarkedJobOfferUseCaseProvider,
      Provider<DeleteBookmarkJobOfferUseCase> deleteBookmarkJobOfferUseCaseProvider,
      Provider<DisplayBookmarkedJobOfferListContract.Router> routerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<Logger> loggerProvider) {
    return new DisplayBookmarkedJobOfferListActivityModule_ProvideDisplayBookmarkedJobOfferListPresenter$app_prodReleaseFactory(
        module,
        bookmarkedJobOfferUseCaseProvider,
        deleteBookmarkJobOfferUseCaseProvider,
        routerProvider,
        analyticsManagerProvider,
        loggerProvider);
  }

  /**
   * Static path used with values that are already resolved; it keeps the same null check as get.
   */
  public static DisplayBookmarkedJobOfferListContract.Presenter provideDisplayBookmarkedJobOfferListPresenter$app_prodRelease(
      DisplayBookmarkedJobOfferListActivityModule instance,
      GetBookmarkedJobOfferUseCase bookmarkedJobOfferUseCase,
      DeleteBookmarkJobOfferUseCase deleteBookmarkJobOfferUseCase,
      DisplayBookmarkedJobOfferListContract.Router router,
      AnalyticsManager analyticsManager,
      Logger logger) {
    // If the module method returns null, checkNotNull throws a NullPointerException carrying this
    // message instead of returning it.
    return Preconditions.checkNotNull(
        instance.provideDisplayBookmarkedJobOfferListPresenter$app_prodRelease(
            bookmarkedJobOfferUseCase,
            deleteBookmarkJobOfferUseCase,
            router,
            analyticsManager,
            logger),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
