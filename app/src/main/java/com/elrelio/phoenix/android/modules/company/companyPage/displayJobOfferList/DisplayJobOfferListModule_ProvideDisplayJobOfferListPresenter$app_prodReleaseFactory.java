/*
 * Supplies DisplayJobOfferListContract.Presenter instances to Dagger by delegating to
 * DisplayJobOfferListModule. The factory holds the module and one Provider for each dependency.
 * Every get() call asks each provider for a value, passes the values in a fixed order to the
 * module's provide method and rejects a null result. create wraps the constructor. The static
 * provide method lets callers obtain a presenter directly from already resolved dependencies.
 */
package com.elrelio.phoenix.android.modules.company.companyPage.displayJobOfferList;

import com.elrelio.phoenix.android.domain.usecase.company.GetCompanyInternshipsUseCase;
import com.elrelio.phoenix.android.domain.usecase.company.GetCompanyJobsUseCase;
import com.elrelio.phoenix.android.domain.usecase.job.BookmarkJobOfferUseCase;
import com.elrelio.phoenix.android.domain.usecase.job.DeleteBookmarkJobOfferUseCase;
import com.elrelio.phoenix.android.utils.Logger;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DisplayJobOfferListModule_ProvideDisplayJobOfferListPresenter$app_prodReleaseFactory implements Factory<DisplayJobOfferListContract.Presenter> {
  /**
   * Module whose provide method builds the presenter. Every get() uses this same instance.
   */
  public final DisplayJobOfferListModule module;

  /**
   * Dependencies are resolved on each get() call, not in the constructor. Whether a call receives
   * a shared or a new instance depends on how each Provider was bound.
   */
  public final Provider<GetCompanyJobsUseCase> getCompanyJobsUseCaseProvider;

  public final Provider<GetCompanyInternshipsUseCase> getCompanyInternshipsUseCaseProvider;

  public final Provider<BookmarkJobOfferUseCase> bookmarkJobOfferUseCaseProvider;

  public final Provider<DeleteBookmarkJobOfferUseCase> deleteBookmarkJobOfferUseCaseProvider;

  public final Provider<DisplayJobOfferListContract.Router> routerProvider;

  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public final Provider<Logger> loggerProvider;

  public DisplayJobOfferListModule_ProvideDisplayJobOfferListPresenter$app_prodReleaseFactory(
      DisplayJobOfferListModule module, 
      Provider<GetCompanyJobsUseCase> getCompanyJobsUseCaseProvider, 
      Provider<GetCompanyInternshipsUseCase> getCompanyInternshipsUseCaseProvider, 
      Provider<BookmarkJobOfferUseCase> bookmarkJobOfferUseCaseProvider, 
      Provider<DeleteBookmarkJobOfferUseCase> deleteBookmarkJobOfferUseCaseProvider, 
      Provider<DisplayJobOfferListContract.Router> routerProvider, 
      Provider<AnalyticsManager> analyticsManagerProvider, 
      Provider<Logger> loggerProvider) {
    this.module = module;
    this.getCompanyJobsUseCaseProvider = getCompanyJobsUseCaseProvider;
    this.getCompanyInternshipsUseCaseProvider = getCompanyInternshipsUseCaseProvider;
    this.bookmarkJobOfferUseCaseProvider = bookmarkJobOfferUseCaseProvider;
    this.deleteBookmarkJobOfferUseCaseProvider = deleteBookmarkJobOfferUseCaseProvider;
    this.routerProvider = routerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public DisplayJobOfferListContract.Presenter get() {
    // The argument order must match the static method's parameters: jobs use case, internships use
    // case, bookmark, delete bookmark, router, analytics manager, logger.
    return provideDisplayJobOfferListPresenter$app_prodRelease(module, getCompanyJobsUseCaseProvider.get(), getCompanyInternshipsUseCaseProvider.get(), bookmarkJobOfferUseCaseProvider.get(), deleteBookmarkJobOfferUseCaseProvider.get(), routerProvider.get(), analyticsManagerProvider.get(), loggerProvider.get());
  }

  /**
   * Static entry point that only wraps the constructor and takes the same argument list.
   */
  public static DisplayJobOfferListModule_ProvideDisplayJobOfferListPresenter$app_prodReleaseFactory create(
      DisplayJobOfferListModule module, 
      Provider<GetCompanyJobsUseCase> getCompanyJobsUseCaseProvider, 
      Provider<GetCompanyInternshipsUseCase> getCompanyInternshipsUseCaseProvider, 
      Provider<BookmarkJobOfferUseCase> bookmarkJobOfferUseCaseProvider, 
      Provider<DeleteBookmarkJobOfferUseCase> deleteBookmarkJobOfferUseCaseProvider, 
      Provider<DisplayJobOfferListContract.Router> routerProvider, 
      Provider<AnalyticsManager> analyticsManagerProvider, 
      Provider<Logger> loggerProvider) {
    return new DisplayJobOfferListModule_ProvideDisplayJobOfferListPresenter$app_prodReleaseFactory(module, getCompanyJobsUseCaseProvider, getCompanyInternshipsUseCaseProvider, bookmarkJobOfferUseCaseProvider, deleteBookmarkJobOfferUseCaseProvider, routerProvider, analyticsManagerProvider, loggerProvider);
  }

  /**
   * Used by get() and callable without a factory instance. It calls the module's method and
   * enforces a non-null presenter.
   */
  public static DisplayJobOfferListContract.Presenter provideDisplayJobOfferListPresenter$app_prodRelease(
      DisplayJobOfferListModule instance, GetCompanyJobsUseCase getCompanyJobsUseCase, GetCompanyInternshipsUseCase getCompanyInternshipsUseCase, BookmarkJobOfferUseCase bookmarkJobOfferUseCase, DeleteBookmarkJobOfferUseCase deleteBookmarkJobOfferUseCase, DisplayJobOfferListContract.Router router, AnalyticsManager analyticsManager, Logger logger) {
    DisplayJobOfferListContract.Presenter presenter = instance.provideDisplayJobOfferListPresenter$app_prodRelease(getCompanyJobsUseCase, getCompanyInternshipsUseCase, bookmarkJobOfferUseCase, deleteBookmarkJobOfferUseCase, router, analyticsManager, logger);
    // A null presenter from the module fails here with a NullPointerException carrying this
    // message, instead of null being injected into the screen.
    Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }
}
