/*
 * Supplies GetLanguagesUseCase objects to Dagger from three providers: a Scheduler held as
 * postExecutionThreadProvider, a RepoRepository and an Android Context. create stores them in a
 * new factory, and get resolves each one and constructs the use case. newInstance constructs it
 * from values that are already resolved.
 */
package com.elrelio.phoenix.android.domain.usecase.profile;

import android.content.Context;

import com.elrelio.phoenix.android.domain.repository.RepoRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class GetLanguagesUseCase_Factory implements Factory<GetLanguagesUseCase> {
    public final Provider<Scheduler> postExecutionThreadProvider;

    public final Provider<RepoRepository> repositoryProvider;

    /**
     * The use case needs the Context because it reads the Context's locale to choose the language
     * code for the repository request.
     */
    public final Provider<Context> contextProvider;

    public GetLanguagesUseCase_Factory(
            Provider<Scheduler> postExecutionThreadProvider,
            Provider<RepoRepository> repositoryProvider,
            Provider<Context> contextProvider) {
        this.postExecutionThreadProvider = postExecutionThreadProvider;
        this.repositoryProvider = repositoryProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public GetLanguagesUseCase get() {
        // The providers are resolved in the constructor's parameter order, scheduler, repository,
        // then context, and every call returns a new use case.
        return new GetLanguagesUseCase(
                postExecutionThreadProvider.get(),
                repositoryProvider.get(),
                contextProvider.get());
    }

    public static GetLanguagesUseCase_Factory create(
            Provider<Scheduler> postExecutionThreadProvider,
            Provider<RepoRepository> repositoryProvider,
            Provider<Context> contextProvider) {
        return new GetLanguagesUseCase_Factory(
                postExecutionThreadProvider,
                repositoryProvider,
                contextProvider);
    }

    public static GetLanguagesUseCase newInstance(
            Scheduler postExecutionThread, RepoRepository repository, Context context) {
        return new GetLanguagesUseCase(postExecutionThread, repository, context);
    }
}
