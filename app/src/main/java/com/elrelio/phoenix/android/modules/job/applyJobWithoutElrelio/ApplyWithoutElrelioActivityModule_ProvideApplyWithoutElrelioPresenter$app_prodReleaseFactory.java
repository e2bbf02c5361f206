/*
 * Supplies the apply-without-Elrelio presenter for Dagger by handing a router, three job offer use
 * cases, a logger and an analytics manager to a method on ApplyWithoutElrelioActivityModule. The
 * constructor only stores the module and the providers, and nothing is resolved until get runs.
 * Each call to get asks every provider for a value and calls the module again. Whether callers
 * share one presenter therefore depends on the module and the providers, not on this class.
 */
package com.elrelio.phoenix.android.modules.job.applyJobWithoutElrelio;

import com.elrelio.phoenix.android.domain.usecase.job.BookmarkJobOfferUseCase;
import com.elrelio.phoenix.android.domain.usecase.job.DeleteBookmarkJobOfferUseCase;
import com.elrelio.phoenix.android.domain.usecase.job.GetJobOfferUseCase;
import com.elrelio.phoenix.android.utils.Logger;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplyWithoutElrelioActivityModule_ProvideApplyWithoutElrelioPresenter$app_prodReleaseFactory implements Factory<ApplyWithoutElrelioContract.Presenter> {
  
  /**
   * The module instance whose provider method builds the presenter; the static method below needs
   * it passed in explicitly.
   */
  public final ApplyWithoutElrelioActivityModule module;

  public final Provider<ApplyWithoutElrelioContract.Router> routerProvider;

  public final Provider<GetJobOfferUseCase> getJobOfferUseCaseProvider;

  public final Provider<BookmarkJobOfferUseCase> bookmarkJobOfferUseCaseProvider;

  public final Provider<DeleteBookmarkJobOfferUseCase> deleteBookmarkJobOfferUseCaseProvider;

  public final Provider<Logger> loggerProvider;

  public final Provider<AnalyticsManager> analyticsManagerProvider;
  
  public ApplyWithoutElrelioActivityModule_ProvideApplyWithoutElrelioPresenter$app_prodReleaseFactory(ApplyWithoutElrelioActivityModule module, Provider<ApplyWithoutElrelioContract.Router> routerProvider, Provider<GetJobOfferUseCase> getJobOfferUseCaseProvider, Provider<BookmarkJobOfferUseCase> bookmarkJobOfferUseCaseProvider, Provider<DeleteBookmarkJobOfferUseCase> deleteBookmarkJobOfferUseCaseProvider, Provider<Logger> loggerProvider, Provider<AnalyticsManager> analyticsManagerProvider) {  
    this.module = module;
    this.routerProvider = routerProvider;
    this.getJobOfferUseCaseProvider = getJobOfferUseCaseProvider;
    this.bookmarkJobOfferUseCaseProvider = bookmarkJobOfferUseCaseProvider;
    this.deleteBookmarkJobOfferUseCaseProvider = deleteBookmarkJobOfferUseCaseProvider;
    this.loggerProvider = loggerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  /**
   * Resolves the six providers in argument order and passes their values with the module. An
   * exception from any provider stops the call before the module method runs.
   */
  @Override
  public ApplyWithoutElrelioContract.Presenter get() {  
    return provideApplyWithoutElrelioPresenter$app_prodRelease(module, routerProvider.get(), getJobOfferUseCaseProvider.get(), bookmarkJobOfferUseCaseProvider.get(), deleteBookmarkJobOfferUseCaseProvider.get(), loggerProvider.get(), analyticsManagerProvider.get());
  }

  /**
   * Static entry point that wraps the module and providers without resolving any of them.
   */
  public static ApplyWithoutElrelioActivityModule_ProvideApplyWithoutElrelioPresenter$app_prodReleaseFactory create(ApplyWithoutElrelioActivityModule module, Provider<ApplyWithoutElrelioContract.Router> routerProvider, Provider<GetJobOfferUseCase> getJobOfferUseCaseProvider, Provider<BookmarkJobOfferUseCase> bookmarkJobOfferUseCaseProvider, Provider<DeleteBookmarkJobOfferUseCase> deleteBookmarkJobOfferUseCaseProvider, Provider<Logger> loggerProvider, Provider<AnalyticsManager> analyticsManagerProvider) {  
    return new ApplyWithoutElrelioActivityModule_ProvideApplyWithoutElrelioPresenter$app_prodReleaseFactory(module, routerProvider, getJobOfferUseCaseProvider, bookmarkJobOfferUseCaseProvider, deleteBookmarkJobOfferUseCaseProvider, loggerProvider, analyticsManagerProvider);
  }

  /** Calls the module's provider method and rejects a null result. */
  public static ApplyWithoutElrelioContract.Presenter provideApplyWithoutElrelioPresenter$app_prodRelease(ApplyWithoutElrelioActivityModule instance, ApplyWithoutElrelioContract.Router router, GetJobOfferUseCase getJobOfferUseCase, BookmarkJobOfferUseCase bookmarkJobOfferUseCase, DeleteBookmarkJobOfferUseCase deleteBookmarkJobOfferUseCase, Logger logger, AnalyticsManager analyticsManager) {
    // A null from the module throws a NullPointerException carrying the message below, instead of
    // reaching the injected field.
    return Preconditions.checkNotNull(
        instance.provideApplyWithoutElrelioPresenter$app_prodRelease(router, getJobOfferUseCase, bookmarkJobOfferUseCase, deleteBookmarkJobOfferUseCase, logger, analyticsManager), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
