/*
 * Provides ShowNotationPopupLaterUseCase objects through Dagger's Factory interface, keeping a
 * scheduler provider and a NotationRepository provider as fields. A new use case is built on every
 * get() from the values those providers return at that moment. The static create() builds the
 * factory itself, while newInstance() constructs the use case without going through any provider.
 */
package com.elrelio.phoenix.android.domain.usecase.notation;

import com.elrelio.phoenix.android.domain.repository.NotationRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class ShowNotationPopupLaterUseCase_Factory implements Factory<ShowNotationPopupLaterUseCase> {
  public final Provider<Scheduler> postExecutionThreadProvider;

  public final Provider<NotationRepository> repositoryProvider;

  public ShowNotationPopupLaterUseCase_Factory(Provider<Scheduler> postExecutionThreadProvider,
      Provider<NotationRepository> repositoryProvider) {
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ShowNotationPopupLaterUseCase get() {
    // No instance is reused between calls.
    return new ShowNotationPopupLaterUseCase(postExecutionThreadProvider.get(), repositoryProvider.get());
  }

  public static ShowNotationPopupLaterUseCase_Factory create(
      Provider<Scheduler> postExecutionThreadProvider,
      Provider<NotationRepository> repositoryProvider) {
    return new ShowNotationPopupLaterUseCase_Factory(postExecutionThreadProvider, repositoryProvider);
  }

  public static ShowNotationPopupLaterUseCase newInstance(Scheduler postExecutionThread,
      NotationRepository repository) {
    return new ShowNotationPopupLaterUseCase(postExecutionThread, repository);
  }
}
