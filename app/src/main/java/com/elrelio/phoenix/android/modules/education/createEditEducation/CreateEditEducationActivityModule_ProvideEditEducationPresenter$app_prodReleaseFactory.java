/*
 * Dagger factory that supplies the screen's presenter. It keeps the module and one Provider for
 * each dependency: the router, the set, get, update and delete education use cases, the school and
 * speciality suggestion use cases, analytics and the logger. Each get() call asks every provider
 * for its value and passes them to the module's provider method. The static create method builds
 * the factory. The static provide method makes the module call and rejects a null presenter.
 */
package com.elrelio.phoenix.android.modules.education.createEditEducation;

import com.elrelio.phoenix.android.domain.usecase.autocomplete.GetSchoolsSuggestionUseCase;
import com.elrelio.phoenix.android.domain.usecase.autocomplete.GetSpecialitiesSuggestionUseCase;
import com.elrelio.phoenix.android.domain.usecase.profile.GetEducationUseCase;
import com.elrelio.phoenix.android.domain.usecase.profileEdition.DeleteEducationUseCase;
import com.elrelio.phoenix.android.domain.usecase.profileEdition.SetEducationUseCase;
import com.elrelio.phoenix.android.domain.usecase.profileEdition.UpdateEducationUseCase;
import com.elrelio.phoenix.android.utils.Logger;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CreateEditEducationActivityModule_ProvideEditEducationPresenter$app_prodReleaseFactory implements Factory<CreateEditEducationContract.Presenter> {
  /**
   * The module whose provideEditEducationPresenter$app_prodRelease method builds the presenter.
   */
  public final CreateEditEducationActivityModule module;

  /**
   * Holds providers rather than values, so each dependency is fetched only when get() runs.
   */
  public final Provider<CreateEditEducationContract.Router> routerProvider;

  public final Provider<SetEducationUseCase> setEducationUseCaseProvider;

  public final Provider<GetSchoolsSuggestionUseCase> getSchoolsSuggestionUseCaseProvider;

  public final Provider<GetSpecialitiesSuggestionUseCase> getSpecialitiesSuggestionUseCaseProvider;

  public final Provider<GetEducationUseCase> getEducationUseCaseProvider;

  public final Provider<UpdateEducationUseCase> updateEducationUseCaseProvider;

  public final Provider<DeleteEducationUseCase> deleteEducationUseCaseProvider;

  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public final Provider<Logger> loggerProvider;

  /**
   * Stores its arguments unchanged; it does no null checks and no lookups.
   */
  public CreateEditEducationActivityModule_ProvideEditEducationPresenter$app_prodReleaseFactory(
      CreateEditEducationActivityModule module,
      Provider<CreateEditEducationContract.Router> routerProvider,
      Provider<SetEducationUseCase> setEducationUseCaseProvider,
      Provider<GetSchoolsSuggestionUseCase> getSchoolsSuggestionUseCaseProvider,
      Provider<GetSpecialitiesSuggestionUseCase> getSpecialitiesSuggestionUseCaseProvider,
      Provider<GetEducationUseCase> getEducationUseCaseProvider,
      Provider<UpdateEducationUseCase> updateEducationUseCaseProvider,
      Provider<DeleteEducationUseCase> deleteEducationUseCaseProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<Logger> loggerProvider) {
    this.module = module;
    this.routerProvider = routerProvider;
    this.setEducationUseCaseProvider = setEducationUseCaseProvider;
    this.getSchoolsSuggestionUseCaseProvider = getSchoolsSuggestionUseCaseProvider;
    this.getSpecialitiesSuggestionUseCaseProvider = getSpecialitiesSuggestionUseCaseProvider;
    this.getEducationUseCaseProvider = getEducationUseCaseProvider;
    this.updateEducationUseCaseProvider = updateEducationUseCaseProvider;
    this.deleteEducationUseCaseProvider = deleteEducationUseCaseProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public CreateEditEducationContract.Presenter get() {
    // Asks each provider for a value in declaration order and passes them on. Whether this yields
    // a new presenter depends on the module method and the providers.
    return provideEditEducationPresenter$app_prodRelease(module, routerProvider.get(), setEducationUseCaseProvider.get(), getSchoolsSuggestionUseCaseProvider.get(), getSpecialitiesSuggestionUseCaseProvider.get(), getEducationUseCaseProvider.get(), updateEducationUseCaseProvider.get(), deleteEducationUseCaseProvider.get(), analyticsManagerProvider.get(), loggerProvider.get());
  }

  /**
   * Same as the constructor; callers can use it instead of new.
   */
  public static CreateEditEducationActivityModule_ProvideEditEducationPresenter$app_prodReleaseFactory create(
      CreateEditEducationActivityModule module,
      Provider<CreateEditEducationContract.Router> routerProvider,
      Provider<SetEducationUseCase> setEducationUseCaseProvider,
      Provider<GetSchoolsSuggestionUseCase> getSchoolsSuggestionUseCaseProvider,
      Provider<GetSpecialitiesSuggestionUseCase> getSpecialitiesSuggestionUseCaseProvider,
      Provider<GetEducationUseCase> getEducationUseCaseProvider,
      Provider<UpdateEducationUseCase> updateEducationUseCaseProvider,
      Provider<DeleteEducationUseCase> deleteEducationUseCaseProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<Logger> loggerProvider) {
    return new CreateEditEducationActivityModule_ProvideEditEducationPresenter$app_prodReleaseFactory(module, routerProvider, setEducationUseCaseProvider, getSchoolsSuggestionUseCaseProvider, getSpecialitiesSuggestionUseCaseProvider, getEducationUseCaseProvider, updateEducationUseCaseProvider, deleteEducationUseCaseProvider, analyticsManagerProvider, loggerProvider);
  }

  /**
   * Static entry point that calls the module directly with ready-made dependencies.
   */
  public static CreateEditEducationContract.Presenter provideEditEducationPresenter$app_prodRelease(
      CreateEditEducationActivityModule instance, CreateEditEducationContract.Router router,
      SetEducationUseCase setEducationUseCase,
      GetSchoolsSuggestionUseCase getSchoolsSuggestionUseCase,
      GetSpecialitiesSuggestionUseCase getSpecialitiesSuggestionUseCase,
      GetEducationUseCase getEducationUseCase, UpdateEducationUseCase updateEducationUseCase,
      DeleteEducationUseCase deleteEducationUseCase, AnalyticsManager analyticsManager,
      Logger logger) {
    // checkNotNull throws a NullPointerException with this message if the module returns null, so
    // get() never hands a null presenter to the activity.
    return Preconditions.checkNotNull(instance.provideEditEducationPresenter$app_prodRelease(router, setEducationUseCase, getSchoolsSuggestionUseCase, getSpecialitiesSuggestionUseCase, getEducationUseCase, updateEducationUseCase, deleteEducationUseCase, analyticsManager, logger), "Cannot return null from a non-@Nullable @Provides method");
  }
}
