/*
 * Dagger factory that builds the edit-experience Presenter on request. The constructor and
 * create() only store the module and nine providers; nothing is resolved until get(). Each get()
 * call pulls the router, six use cases, the analytics manager and the logger from their providers,
 * then passes them to the static provide method. That method calls the module's provides method
 * and rejects a null result. Each get() asks every provider again, so whether two presenters share
 * a use case depends on how those providers are scoped.
 */
package com.elrelio.phoenix.android.modules.experience.createEditExperience;

import com.elrelio.phoenix.android.domain.usecase.autocomplete.GetCompaniesSuggestionUseCase;
import com.elrelio.phoenix.android.domain.usecase.profile.GetExperienceUseCase;
import com.elrelio.phoenix.android.domain.usecase.profile.GetPositionsSuggestionsUseCase;
import com.elrelio.phoenix.android.domain.usecase.profileEdition.DeleteExperienceUseCase;
import com.elrelio.phoenix.android.domain.usecase.profileEdition.SetExperienceUseCase;
import com.elrelio.phoenix.android.domain.usecase.profileEdition.UpdateExperienceUseCase;
import com.elrelio.phoenix.android.utils.Logger;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CreateEditExperienceActivityModule_ProvideEditExperiencePresenter$app_prodReleaseFactory implements Factory<CreateEditExperienceContract.Presenter> {
  /**
   * The module instance whose provides method builds the presenter. It is held directly rather
   * than through a Provider because the same module object is used on every get().
   */
  public final CreateEditExperienceActivityModule module;

  /**
   * The router arrives through a provider like every other dependency, so the presenter receives
   * whatever that provider returns at the moment get() runs.
   */
  public final Provider<CreateEditExperienceContract.Router> routerProvider;

  public final Provider<SetExperienceUseCase> setExperienceUseCaseProvider;

  public final Provider<GetCompaniesSuggestionUseCase> getCompaniesSuggestionUseCaseProvider;

  public final Provider<GetExperienceUseCase> getExperienceUseCaseProvider;

  public final Provider<UpdateExperienceUseCase> updateExperienceUseCaseProvider;

  public final Provider<DeleteExperienceUseCase> deleteExperienceUseCaseProvider;

  public final Provider<GetPositionsSuggestionsUseCase> getPositionsSuggestionsUseCaseProvider;

  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public final Provider<Logger> loggerProvider;

  /**
   * Only stores references and calls no provider, so building the factory never triggers
   * construction of the use cases or the router.
   */
  public CreateEditExperienceActivityModule_ProvideEditExperiencePresenter$app_prodReleaseFactory(
      CreateEditExperienceActivityModule module,
      Provider<CreateEditExperienceContract.Router> routerProvider,
      Provider<SetExperienceUseCase> setExperienceUseCaseProvider,
      Provider<GetCompaniesSuggestionUseCase> getCompaniesSuggestionUseCaseProvider,
      Provider<GetExperienceUseCase> getExperienceUseCaseProvider,
      Provider<UpdateExperienceUseCase> updateExperienceUseCaseProvider,
      Provider<DeleteExperienceUseCase> deleteExperienceUseCaseProvider,
      Provider<GetPositionsSuggestionsUseCase> getPositionsSuggestionsUseCaseProvider,
      Provider<AnalyticsManager> analyticsManagerProvider, Provider<Logger> loggerProvider) {
    this.module = module;
    this.routerProvider = routerProvider;
    this.setExperienceUseCaseProvider = setExperienceUseCaseProvider;
    this.getCompaniesSuggestionUseCaseProvider = getCompaniesSuggestionUseCaseProvider;
    this.getExperienceUseCaseProvider = getExperienceUseCaseProvider;
    this.updateExperienceUseCaseProvider = updateExperienceUseCaseProvider;
    this.deleteExperienceUseCaseProvider = deleteExperienceUseCaseProvider;
    this.getPositionsSuggestionsUseCaseProvider = getPositionsSuggestionsUseCaseProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public CreateEditExperienceContract.Presenter get() {
    // Resolves all nine providers in the listed order and hands the results straight to the static
    // method. Calling get() twice performs two full rounds of provider lookups and two calls to
    // the module's method.
    return provideEditExperiencePresenter$app_prodRelease(
        module,
        routerProvider.get(),
        setExperienceUseCaseProvider.get(),
        getCompaniesSuggestionUseCaseProvider.get(),
        getExperienceUseCaseProvider.get(),
        updateExperienceUseCaseProvider.get(),
        deleteExperienceUseCaseProvider.get(),
        getPositionsSuggestionsUseCaseProvider.get(),
        analyticsManagerProvider.get(),
        loggerProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor. It also stores the providers without
   * resolving them.
   */
  public static CreateEditExperienceActivityModule_ProvideEditExperiencePresenter$app_prodReleaseFactory create(
      CreateEditExperienceActivityModule module,
      Provider<CreateEditExperienceContract.Router> routerProvider,
      Provider<SetExperienceUseCase> setExperienceUseCaseProvider,
      Provider<GetCompaniesSuggestionUseCase> getCompaniesSuggestionUseCaseProvider,
      Provider<GetExperienceUseCase> getExperienceUseCaseProvider,
      Provider<UpdateExperienceUseCase> updateExperienceUseCaseProvider,
      Provider<DeleteExperienceUseCase> deleteExperienceUseCaseProvider,
      Provider<GetPositionsSuggestionsUseCase> getPositionsSuggestionsUseCaseProvider,
      Provider<AnalyticsManager> analyticsManagerProvider, Provider<Logger> loggerProvider) {
    return new CreateEditExperienceActivityModule_ProvideEditExperiencePresenter$app_prodReleaseFactory(
        module,
        routerProvider,
        setExperienceUseCaseProvider,
        getCompaniesSuggestionUseCaseProvider,
        getExperienceUseCaseProvider,
        updateExperienceUseCaseProvider,
        deleteExperienceUseCaseProvider,
        getPositionsSuggestionsUseCaseProvider,
        analyticsManagerProvider,
        loggerProvider);
  }

  /**
   * Takes dependencies that are already resolved, so a caller holding concrete instances can build
   * a presenter without any Provider. The module is passed as a plain argument and must not be
   * null, or the method call fails.
   */
  public static CreateEditExperienceContract.Presenter provideEditExperiencePresenter$app_prodRelease(
      CreateEditExperienceActivityModule instance,
      CreateEditExperienceContract.Router router,
      SetExperienceUseCase setExperienceUseCase,
      GetCompaniesSuggestionUseCase getCompaniesSuggestionUseCase,
      GetExperienceUseCase getExperienceUseCase,
      UpdateExperienceUseCase updateExperienceUseCase,
      DeleteExperienceUseCase deleteExperienceUseCase,
      GetPositionsSuggestionsUseCase getPositionsSuggestionsUseCase,
      AnalyticsManager analyticsManager, Logger logger) {
    // Preconditions.checkNotNull throws a NullPointerException carrying this message if the module
    // method returns null, so the presenter binding can never yield null.
    return Preconditions.checkNotNull(
        instance
            .provideEditExperiencePresenter$app_prodRelease(
                router,
                setExperienceUseCase,
                getCompaniesSuggestionUseCase,
                getExperienceUseCase,
                updateExperienceUseCase,
                deleteExperienceUseCase,
                getPositionsSuggestionsUseCase,
                analyticsManager,
                logger),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
