/*
 * Supplies GetPositionsSuggestionsUseCase objects to Dagger from a Scheduler provider, held as
 * postExecutionThreadProvider, and an AutocompleteRepository provider. create wraps the two
 * providers in a factory, and get resolves both and constructs the use case. newInstance builds
 * the use case from a scheduler and a repository already in hand.
 */
package com.elrelio.phoenix.android.domain.usecase.profile;

import com.elrelio.phoenix.android.domain.repository.AutocompleteRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class GetPositionsSuggestionsUseCase_Factory
        implements Factory<GetPositionsSuggestionsUseCase> {
    public final Provider<Scheduler> postExecutionThreadProvider;

    /**
     * Yields the repository to which the use case forwards search text for position suggestions.
     */
    public final Provider<AutocompleteRepository> autocompleteRepositoryProvider;

    public GetPositionsSuggestionsUseCase_Factory(
            Provider<Scheduler> postExecutionThreadProvider,
            Provider<AutocompleteRepository> autocompleteRepositoryProvider) {
        this.postExecutionThreadProvider = postExecutionThreadProvider;
        this.autocompleteRepositoryProvider = autocompleteRepositoryProvider;
    }

    @Override
    public GetPositionsSuggestionsUseCase get() {
        // Both providers are resolved on every call, scheduler first to match the constructor, and
        // each call returns a separate use case object.
        return new GetPositionsSuggestionsUseCase(
                postExecutionThreadProvider.get(),
                autocompleteRepositoryProvider.get());
    }

    public static GetPositionsSuggestionsUseCase_Factory create(
            Provider<Scheduler> postExecutionThreadProvider,
            Provider<AutocompleteRepository> autocompleteRepositoryProvider) {
        return new GetPositionsSuggestionsUseCase_Factory(
                postExecutionThreadProvider,
                autocompleteRepositoryProvider);
    }

    public static GetPositionsSuggestionsUseCase newInstance(
            Scheduler postExecutionThread, AutocompleteRepository autocompleteRepository) {
        return new GetPositionsSuggestionsUseCase(postExecutionThread, autocompleteRepository);
    }
}
