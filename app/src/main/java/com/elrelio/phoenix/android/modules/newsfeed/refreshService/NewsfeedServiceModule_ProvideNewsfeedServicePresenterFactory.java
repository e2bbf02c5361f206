/*
 * Supplies the newsfeed service's presenter to the dependency graph. get reads the counter use
 * case, config and logger providers on each call and passes them, with the module, to the static
 * provideNewsfeedServicePresenter. That method calls the module's method of the same name and
 * refuses a null result. Nothing is cached here, so each get returns what the module builds for
 * that call.
 */
package com.elrelio.phoenix.android.modules.newsfeed.refreshService;

import com.elrelio.phoenix.android.domain.usecase.newsfeed.GetNewsCounterUseCase;
import com.elrelio.phoenix.android.utils.Logger;
import com.elrelio.phoenix.android.utils.remoteConfig.IConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for the NewsfeedServiceContract.Presenter binding of NewsfeedServiceModule.
 */
public final class NewsfeedServiceModule_ProvideNewsfeedServicePresenterFactory implements Factory<NewsfeedServiceContract.Presenter> {
  public final NewsfeedServiceModule module;

  public final Provider<GetNewsCounterUseCase> getNewsCounterUseCaseProvider;

  public final Provider<IConfig> configProvider;

  public final Provider<Logger> loggerProvider;

  public NewsfeedServiceModule_ProvideNewsfeedServicePresenterFactory(
      NewsfeedServiceModule module,
      Provider<GetNewsCounterUseCase> getNewsCounterUseCaseProvider,
      Provider<IConfig> configProvider,
      Provider<Logger> loggerProvider) {
    this.module = module;
    this.getNewsCounterUseCaseProvider = getNewsCounterUseCaseProvider;
    this.configProvider = configProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public NewsfeedServiceContract.Presenter get() {
    // The providers are read in parameter order; the three types differ, so a swapped argument
    // would not compile.
    return provideNewsfeedServicePresenter(
        module,
        getNewsCounterUseCaseProvider.get(),
        configProvider.get(),
        loggerProvider.get());
  }

  public static NewsfeedServiceModule_ProvideNewsfeedServicePresenterFactory create(
      NewsfeedServiceModule module,
      Provider<GetNewsCounterUseCase> getNewsCounterUseCaseProvider,
      Provider<IConfig> configProvider,
      Provider<Logger> loggerProvider) {
    return new NewsfeedServiceModule_ProvideNewsfeedServicePresenterFactory(
        module,
        getNewsCounterUseCaseProvider,
        configProvider,
        loggerProvider);
  }

  public static NewsfeedServiceContract.Presenter provideNewsfeedServicePresenter(
      NewsfeedServiceModule instance,
      GetNewsCounterUseCase getNewsCounterUseCase,
      IConfig config,
      Logger logger) {
    // A null presenter throws a NullPointerException with this message here, rather than later
    // when the service's onCreate calls subscribe on it.
    return Preconditions.checkNotNull(
        instance.provideNewsfeedServicePresenter(getNewsCounterUseCase, config, logger),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
