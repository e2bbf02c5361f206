/*
 * Supplies GetSkillsSuggestionsUseCase objects to Dagger by pairing a scheduler provider with an
 * autocomplete repository provider. The get method reads both providers on every call and passes
 * their values to the constructor. The static create wraps the providers in a new factory, and
 * newInstance builds a use case from values already in hand.
 */
package com.elrelio.phoenix.android.domain.usecase.autocomplete;

import com.elrelio.phoenix.android.domain.repository.AutocompleteRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class GetSkillsSuggestionsUseCase_Factory
    implements Factory<GetSkillsSuggestionsUseCase> {
  public final Provider<Scheduler> postExecutionThreadProvider;
  /**
   * Yields the repository that the use case stores and later reads in buildObservable.
   */
  public final Provider<AutocompleteRepository> repositoryProvider;

  public GetSkillsSuggestionsUseCase_Factory(
      Provider<Scheduler> postExecutionThreadProvider,
      Provider<AutocompleteRepository> repositoryProvider) {
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetSkillsSuggestionsUseCase get() {
    return new GetSkillsSuggestionsUseCase(
        postExecutionThreadProvider.get(), repositoryProvider.get());
  }

  public static GetSkillsSuggestionsUseCase_Factory create(
      Provider<Scheduler> postExecutionThreadProvider,
      Provider<AutocompleteRepository> repositoryProvider) {
    return new GetSkillsSuggestionsUseCase_Factory(
        postExecutionThreadProvider, repositoryProvider);
  }

  /**
   * The arguments follow the constructor order: scheduler first, then repository.
   */
  public static GetSkillsSuggestionsUseCase newInstance(
      Scheduler postExecutionThread, AutocompleteRepository repository) {
    return new GetSkillsSuggestionsUseCase(postExecutionThread, repository);
  }
}
