/*
 * Builds GetCompaniesSuggestionUseCase instances for Dagger by holding one provider per
 * constructor argument. On each get it pulls a scheduler and a repository from those providers and
 * calls the constructor. The static create wraps the providers in a new factory, while newInstance
 * skips providers and takes values already in hand.
 */
package com.elrelio.phoenix.android.domain.usecase.autocomplete;

import com.elrelio.phoenix.android.domain.repository.AutocompleteRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class GetCompaniesSuggestionUseCase_Factory
    implements Factory<GetCompaniesSuggestionUseCase> {
  /**
   * This provider is queried again on every get, so each new use case receives whatever it returns
   * at that moment.
   */
  public final Provider<Scheduler> postExecutionThreadProvider;
  public final Provider<AutocompleteRepository> autocompleteRepositoryProvider;

  public GetCompaniesSuggestionUseCase_Factory(
      Provider<Scheduler> postExecutionThreadProvider,
      Provider<AutocompleteRepository> autocompleteRepositoryProvider) {
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.autocompleteRepositoryProvider = autocompleteRepositoryProvider;
  }

  @Override
  public GetCompaniesSuggestionUseCase get() {
    return new GetCompaniesSuggestionUseCase(
        postExecutionThreadProvider.get(), autocompleteRepositoryProvider.get());
  }

  public static GetCompaniesSuggestionUseCase_Factory create(
      Provider<Scheduler> postExecutionThreadProvider,
      Provider<AutocompleteRepository> autocompleteRepositoryProvider) {
    return new GetCompaniesSuggestionUseCase_Factory(
        postExecutionThreadProvider, autocompleteRepositoryProvider);
  }

  /**
   * The arguments follow the constructor order: scheduler first, then repository.
   */
  public static GetCompaniesSuggestionUseCase newInstance(
      Scheduler postExecutionThread, AutocompleteRepository repository) {
    return new GetCompaniesSuggestionUseCase(postExecutionThread, repository);
  }
}
