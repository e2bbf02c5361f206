/*
 * Supplies GetSpecialitiesSuggestionUseCase objects to Dagger by holding a scheduler provider and
 * an autocomplete repository provider. Each get reads both providers and calls the two-argument
 * constructor. The create method wraps the providers in a new factory, while newInstance builds a
 * use case from values the caller already has.
 */
package com.elrelio.phoenix.android.domain.usecase.autocomplete;

import com.elrelio.phoenix.android.domain.repository.AutocompleteRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class GetSpecialitiesSuggestionUseCase_Factory
    implements Factory<GetSpecialitiesSuggestionUseCase> {
  public final Provider<Scheduler> postExecutionThreadProvider;
  public final Provider<AutocompleteRepository> autocompleteRepositoryProvider;

  public GetSpecialitiesSuggestionUseCase_Factory(
      Provider<Scheduler> postExecutionThreadProvider,
      Provider<AutocompleteRepository> autocompleteRepositoryProvider) {
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.autocompleteRepositoryProvider = autocompleteRepositoryProvider;
  }

  @Override
  public GetSpecialitiesSuggestionUseCase get() {
    return new GetSpecialitiesSuggestionUseCase(
        postExecutionThreadProvider.get(), autocompleteRepositoryProvider.get());
  }

  public static GetSpecialitiesSuggestionUseCase_Factory create(
      Provider<Scheduler> postExecutionThreadProvider,
      Provider<AutocompleteRepository> autocompleteRepositoryProvider) {
    return new GetSpecialitiesSuggestionUseCase_Factory(
        postExecutionThreadProvider, autocompleteRepositoryProvider);
  }

  /**
   * This bypasses the providers entirely, so the caller supplies both values in constructor order.
   */
  public static GetSpecialitiesSuggestionUseCase newInstance(
      Scheduler postExecutionThread, AutocompleteRepository repository) {
    return new GetSpecialitiesSuggestionUseCase(postExecutionThread, repository);
  }
}
