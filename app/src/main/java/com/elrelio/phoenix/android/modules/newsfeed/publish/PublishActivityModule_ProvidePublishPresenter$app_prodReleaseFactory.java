/*
 * Supplies the publish screen's presenter to the dependency graph. The graph builds one factory
 * through create, giving it the module and eleven providers. Each call to get then asks every
 * provider for its value and passes the values, with the module, to the static
 * providePublishPresenter$app_prodRelease. That method calls the module's method of the same name
 * with the same arguments in the same order, and refuses a null result. The factory keeps no
 * presenter, so whether two calls to get share one depends on the module and the providers.
 */
package com.elrelio.phoenix.android.modules.newsfeed.publish;

import com.elrelio.phoenix.android.domain.usecase.account.GetAccountUseCase;
import com.elrelio.phoenix.android.domain.usecase.files.GetCachedFileUseCase;
import com.elrelio.phoenix.android.domain.usecase.files.GetFileUriUseCase;
import com.elrelio.phoenix.android.domain.usecase.files.ResizeImageUseCase;
import com.elrelio.phoenix.android.domain.usecase.files.SaveUriToFileUseCase;
import com.elrelio.phoenix.android.domain.usecase.job.GetMediaUseCase;
import com.elrelio.phoenix.android.domain.usecase.newsfeed.PostNewsUseCase;
import com.elrelio.phoenix.android.utils.Logger;
import com.elrelio.phoenix.android.utils.UriParser;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for the PublishContract.Presenter binding of PublishActivityModule.
 */
public final class PublishActivityModule_ProvidePublishPresenter$app_prodReleaseFactory implements Factory<PublishContract.Presenter> {
  /**
   * The module whose method builds the presenter; it is held as given, so the same module object
   * serves every call to get.
   */
  public final PublishActivityModule module;

  /**
   * There is one provider per dependency of the module's method, in that method's parameter order.
   * Each is read only inside get, never in the constructor, so building the factory creates none
   * of the dependencies.
   */
  public final Provider<GetAccountUseCase> getAccountUseCaseProvider;

  public final Provider<PostNewsUseCase> postNewsUseCaseProvider;

  public final Provider<GetCachedFileUseCase> getCachedFileUseCaseProvider;

  public final Provider<GetFileUriUseCase> getFileUriUseCaseProvider;

  public final Provider<SaveUriToFileUseCase> saveUriToFileUseCaseProvider;

  public final Provider<GetMediaUseCase> getMediaUseCaseProvider;

  public final Provider<ResizeImageUseCase> resizeImageUseCaseProvider;

  public final Provider<PublishContract.Router> routerProvider;

  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public final Provider<Logger> loggerProvider;

  public final Provider<UriParser> uriParserProvider;

  public PublishActivityModule_ProvidePublishPresenter$app_prodReleaseFactory(
      PublishActivityModule module,
      Provider<GetAccountUseCase> getAccountUseCaseProvider,
      Provider<PostNewsUseCase> postNewsUseCaseProvider,
      Provider<GetCachedFileUseCase> getCachedFileUseCaseProvider,
      Provider<GetFileUriUseCase> getFileUriUseCaseProvider,
      Provider<SaveUriToFileUseCase> saveUriToFileUseCaseProvider,
      Provider<GetMediaUseCase> getMediaUseCaseProvider,
      Provider<ResizeImageUseCase> resizeImageUseCaseProvider,
      Provider<PublishContract.Router> routerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<Logger> loggerProvider,
      Provider<UriParser> uriParserProvider) {
    this.module = module;
    this.getAccountUseCaseProvider = getAccountUseCaseProvider;
    this.postNewsUseCaseProvider = postNewsUseCaseProvider;
    this.getCachedFileUseCaseProvider = getCachedFileUseCaseProvider;
    this.getFileUriUseCaseProvider = getFileUriUseCaseProvider;
    this.saveUriToFileUseCaseProvider = saveUriToFileUseCaseProvider;
    this.getMediaUseCaseProvider = getMediaUseCaseProvider;
    this.resizeImageUseCaseProvider = resizeImageUseCaseProvider;
    this.routerProvider = routerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.loggerProvider = loggerProvider;
    this.uriParserProvider = uriParserProvider;
  }

  @Override
  public PublishContract.Presenter get() {
    // Every provider is read on each call, in parameter order, and nothing is cached here. With
    // providers that build new objects, two calls give two presenters with separate use cases,
    // router and logger.
    return providePublishPresenter$app_prodRelease(
        module,
        getAccountUseCaseProvider.get(),
        postNewsUseCaseProvider.get(),
        getCachedFileUseCaseProvider.get(),
        getFileUriUseCaseProvider.get(),
        saveUriToFileUseCaseProvider.get(),
        getMediaUseCaseProvider.get(),
        resizeImageUseCaseProvider.get(),
        routerProvider.get(),
        analyticsManagerProvider.get(),
        loggerProvider.get(),
        uriParserProvider.get());
  }

  /**
   * Static entry the graph uses instead of the constructor; it takes the same arguments in the
   * same order and only wraps them.
   */
  public static PublishActivityModule_ProvidePublishPresenter$app_prodReleaseFactory create(
      PublishActivityModule module,
      Provider<GetAccountUseCase> getAccountUseCaseProvider,
      Provider<PostNewsUseCase> postNewsUseCaseProvider,
      Provider<GetCachedFileUseCase> getCachedFileUseCaseProvider,
      Provider<GetFileUriUseCase> getFileUriUseCaseProvider,
      Provider<SaveUriToFileUseCase> saveUriToFileUseCaseProvider,
      Provider<GetMediaUseCase> getMediaUseCaseProvider,
      Provider<ResizeImageUseCase> resizeImageUseCaseProvider,
      Provider<PublishContract.Router> routerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<Logger> loggerProvider,
      Provider<UriParser> uriParserProvider) {
    return new PublishActivityModule_ProvidePublishPresenter$app_prodReleaseFactory(
        module,
        getAccountUseCaseProvider,
        postNewsUseCaseProvider,
        getCachedFileUseCaseProvider,
        getFileUriUseCaseProvider,
        saveUriToFileUseCaseProvider,
        getMediaUseCaseProvider,
        resizeImageUseCaseProvider,
        routerProvider,
        analyticsManagerProvider,
        loggerProvider,
        uriParserProvider);
  }

  /**
   * Usable without providers, by callers that already hold the dependencies. All eleven dependency
   * types differ, so passing them in the wrong order fails to compile rather than mixing them up.
   */
  public static PublishContract.Presenter providePublishPresenter$app_prodRelease(
      PublishActivityModule instance,
      GetAccountUseCase getAccountUseCase,
      PostNewsUseCase postNewsUseCase,
      GetCachedFileUseCase getCachedFileUseCase,
      GetFileUriUseCase getFileUriUseCase,
      SaveUriToFileUseCase saveUriToFileUseCase,
      GetMediaUseCase getMediaUseCase,
      ResizeImageUseCase resizeImageUseCase,
      PublishContract.Router router,
      AnalyticsManager analyticsManager,
      Logger logger,
      UriParser uriParser) {
    // checkNotNull throws a NullPointerException with this message when the module returns null. A
    // missing presenter therefore fails at injection time instead of later, when the activity
    // first uses mPresenter.
    return Preconditions.checkNotNull(
        instance.providePublishPresenter$app_prodRelease(
            getAccountUseCase,
            postNewsUseCase,
            getCachedFileUseCase,
            getFileUriUseCase,
            saveUriToFileUseCase,
            getMediaUseCase,
            resizeImageUseCase,
            router,
            analyticsManager,
            logger,
            uriParser),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
