/*
 * Creates SaveNotationPopupDisplayedUseCase instances for dependency injection, holding a
 * scheduler provider and a NotationRepository provider. Each get() resolves both providers anew
 * and calls the constructor; create() and newInstance() are static shortcuts, the first producing
 * the factory from providers, the second producing the use case from plain values.
 */
package com.elrelio.phoenix.android.domain.usecase.notation;

import com.elrelio.phoenix.android.domain.repository.NotationRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class SaveNotationPopupDisplayedUseCase_Factory implements Factory<SaveNotationPopupDisplayedUseCase> {
  public final Provider<Scheduler> postExecutionThreadProvider;

  public final Provider<NotationRepository> notationRepositoryProvider;

  public SaveNotationPopupDisplayedUseCase_Factory(Provider<Scheduler> postExecutionThreadProvider,
      Provider<NotationRepository> notationRepositoryProvider) {
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.notationRepositoryProvider = notationRepositoryProvider;
  }

  @Override
  public SaveNotationPopupDisplayedUseCase get() {
    // The scheduler goes first and the repository second, matching the constructor; swapping the
    // providers would not compile since their types differ.
    return new SaveNotationPopupDisplayedUseCase(postExecutionThreadProvider.get(), notationRepositoryProvider.get());
  }

  public static SaveNotationPopupDisplayedUseCase_Factory create(
      Provider<Scheduler> postExecutionThreadProvider,
      Provider<NotationRepository> notationRepositoryProvider) {
    return new SaveNotationPopupDisplayedUseCase_Factory(postExecutionThreadProvider, notationRepositoryProvider);
  }

  public static SaveNotationPopupDisplayedUseCase newInstance(Scheduler postExecutionThread,
      NotationRepository repository) {
    return new SaveNotationPopupDisplayedUseCase(postExecutionThread, repository);
  }
}
