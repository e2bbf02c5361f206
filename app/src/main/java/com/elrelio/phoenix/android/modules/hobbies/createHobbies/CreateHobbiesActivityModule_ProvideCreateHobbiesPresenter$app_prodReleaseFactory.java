/*
 * Creates the create-hobbies presenter on request through the module's provider method. It needs a
 * router, a use case for reading all hobbies, a use case for setting hobbies, an analytics manager
 * and a logger. get() pulls one value from each of the five providers in that order and hands them
 * to the static helper. The helper calls the module method and turns a null result into an
 * immediate failure with the message below. create and the constructor only store the module and
 * the providers, so nothing is resolved until get() is called.
 */
package com.elrelio.phoenix.android.modules.hobbies.createHobbies;

import com.elrelio.phoenix.android.domain.usecase.profileEdition.GetAllHobbiesUseCase;
import com.elrelio.phoenix.android.domain.usecase.profileEdition.SetHobbiesUseCase;
import com.elrelio.phoenix.android.utils.Logger;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CreateHobbiesActivityModule_ProvideCreateHobbiesPresenter$app_prodReleaseFactory implements Factory<CreateHobbiesContract.Presenter> {
  /**
   * This is the module whose provider method actually builds the presenter, and it is called on
   * every get().
   */
  public final CreateHobbiesActivityModule module;

  public final Provider<CreateHobbiesContract.Router> routerProvider;

  public final Provider<GetAllHobbiesUseCase> getAllHobbiesUseCaseProvider;

  public final Provider<SetHobbiesUseCase> setHobbiesUseCaseProvider;

  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public final Provider<Logger> loggerProvider;

  public CreateHobbiesActivityModule_ProvideCreateHobbiesPresenter$app_prodReleaseFactory(
      CreateHobbiesActivityModule module, Provider<CreateHobbiesContract.Router> routerProvider,
      Provider<GetAllHobbiesUseCase> getAllHobbiesUseCaseProvider,
      Provider<SetHobbiesUseCase> setHobbiesUseCaseProvider,
      Provider<AnalyticsManager> analyticsManagerProvider, Provider<Logger> loggerProvider) {
    this.module = module;
    this.routerProvider = routerProvider;
    this.getAllHobbiesUseCaseProvider = getAllHobbiesUseCaseProvider;
    this.setHobbiesUseCaseProvider = setHobbiesUseCaseProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public CreateHobbiesContract.Presenter get() {
    // Every provider is asked again on each call, so whether the router, use cases, analytics
    // manager and logger are shared between presenters depends on how those providers are scoped.
    return provideCreateHobbiesPresenter$app_prodRelease(module, routerProvider.get(), getAllHobbiesUseCaseProvider.get(), setHobbiesUseCaseProvider.get(), analyticsManagerProvider.get(), loggerProvider.get());
  }

  public static CreateHobbiesActivityModule_ProvideCreateHobbiesPresenter$app_prodReleaseFactory create(
      CreateHobbiesActivityModule module, Provider<CreateHobbiesContract.Router> routerProvider,
      Provider<GetAllHobbiesUseCase> getAllHobbiesUseCaseProvider,
      Provider<SetHobbiesUseCase> setHobbiesUseCaseProvider,
      Provider<AnalyticsManager> analyticsManagerProvider, Provider<Logger> loggerProvider) {
    return new CreateHobbiesActivityModule_ProvideCreateHobbiesPresenter$app_prodReleaseFactory(module, routerProvider, getAllHobbiesUseCaseProvider, setHobbiesUseCaseProvider, analyticsManagerProvider, loggerProvider);
  }

  public static CreateHobbiesContract.Presenter provideCreateHobbiesPresenter$app_prodRelease(
      CreateHobbiesActivityModule instance, CreateHobbiesContract.Router router,
      GetAllHobbiesUseCase getAllHobbiesUseCase, SetHobbiesUseCase setHobbiesUseCase,
      AnalyticsManager analyticsManager, Logger logger) {
    // A module method that returns null fails here instead of leaving a null presenter to be
    // injected into the activity.
    return Preconditions.checkNotNull(instance.provideCreateHobbiesPresenter$app_prodRelease(router, getAllHobbiesUseCase, setHobbiesUseCase, analyticsManager, logger), "Cannot return null from a non-@Nullable @Provides method");
  }
}
