/*
 * Supplies GetSchoolsSuggestionUseCase objects to Dagger from two providers, one for the scheduler
 * and one for the autocomplete repository. Each get reads both providers and calls the constructor
 * with their results. The create method wraps providers in a new factory, and newInstance builds a
 * use case directly from ready values.
 */
package com.elrelio.phoenix.android.domain.usecase.autocomplete;

import com.elrelio.phoenix.android.domain.repository.AutocompleteRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class GetSchoolsSuggestionUseCase_Factory
    implements Factory<GetSchoolsSuggestionUseCase> {
  public final Provider<Scheduler> postExecutionThreadProvider;
  public final Provider<AutocompleteRepository> autocompleteRepositoryProvider;

  public GetSchoolsSuggestionUseCase_Factory(
      Provider<Scheduler> postExecutionThreadProvider,
      Provider<AutocompleteRepository> autocompleteRepositoryProvider) {
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.autocompleteRepositoryProvider = autocompleteRepositoryProvider;
  }

  @Override
  public GetSchoolsSuggestionUseCase get() {
    return new GetSchoolsSuggestionUseCase(
        postExecutionThreadProvider.get(), autocompleteRepositoryProvider.get());
  }

  /**
   * Only stores the providers; nothing is read from them until get runs.
   */
  public static GetSchoolsSuggestionUseCase_Factory create(
      Provider<Scheduler> postExecutionThreadProvider,
      Provider<AutocompleteRepository> autocompleteRepositoryProvider) {
    return new GetSchoolsSuggestionUseCase_Factory(
        postExecutionThreadProvider, autocompleteRepositoryProvider);
  }

  public static GetSchoolsSuggestionUseCase newInstance(
      Scheduler postExecutionThread, AutocompleteRepository repository) {
    return new GetSchoolsSuggestionUseCase(postExecutionThread, repository);
  }
}
