/*
 * Builds DontShowNotationPopupUseCase instances from two providers, one for the post-execution
 * scheduler and one for the NotationRepository. get() asks both providers for values on every call
 * and passes them to the constructor in that order; create() only wraps providers, and
 * newInstance() builds directly from values already in hand.
 */
package com.elrelio.phoenix.android.domain.usecase.notation;

import com.elrelio.phoenix.android.domain.repository.NotationRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class DontShowNotationPopupUseCase_Factory implements Factory<DontShowNotationPopupUseCase> {
  public final Provider<Scheduler> postExecutionThreadProvider;

  public final Provider<NotationRepository> repositoryProvider;

  public DontShowNotationPopupUseCase_Factory(Provider<Scheduler> postExecutionThreadProvider,
      Provider<NotationRepository> repositoryProvider) {
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DontShowNotationPopupUseCase get() {
    // Nothing is cached here, so each get() returns a new use case object.
    return new DontShowNotationPopupUseCase(postExecutionThreadProvider.get(), repositoryProvider.get());
  }

  public static DontShowNotationPopupUseCase_Factory create(
      Provider<Scheduler> postExecutionThreadProvider,
      Provider<NotationRepository> repositoryProvider) {
    return new DontShowNotationPopupUseCase_Factory(postExecutionThreadProvider, repositoryProvider);
  }

  public static DontShowNotationPopupUseCase newInstance(Scheduler postExecutionThread,
      NotationRepository repository) {
    return new DontShowNotationPopupUseCase(postExecutionThread, repository);
  }
}
