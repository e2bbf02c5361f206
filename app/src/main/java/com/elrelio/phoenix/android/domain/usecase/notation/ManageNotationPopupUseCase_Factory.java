/*
 * Supplies ManageNotationPopupUseCase objects by pulling a scheduler and a NotationRepository from
 * its providers each time get() is called, so every call yields a new instance built from whatever
 * the providers return then. create() pairs two providers into a factory; newInstance() bypasses
 * providers entirely.
 */
package com.elrelio.phoenix.android.domain.usecase.notation;

import com.elrelio.phoenix.android.domain.repository.NotationRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class ManageNotationPopupUseCase_Factory implements Factory<ManageNotationPopupUseCase> {
  public final Provider<Scheduler> postExecutionThreadProvider;

  public final Provider<NotationRepository> notationRepositoryProvider;

  public ManageNotationPopupUseCase_Factory(Provider<Scheduler> postExecutionThreadProvider,
      Provider<NotationRepository> notationRepositoryProvider) {
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.notationRepositoryProvider = notationRepositoryProvider;
  }

  @Override
  public ManageNotationPopupUseCase get() {
    return new ManageNotationPopupUseCase(postExecutionThreadProvider.get(), notationRepositoryProvider.get());
  }

  public static ManageNotationPopupUseCase_Factory create(
      Provider<Scheduler> postExecutionThreadProvider,
      Provider<NotationRepository> notationRepositoryProvider) {
    return new ManageNotationPopupUseCase_Factory(postExecutionThreadProvider, notationRepositoryProvider);
  }

  /**
   * Takes the same two arguments as the constructor, in the same order: post-execution scheduler
   * first, repository second.
   */
  public static ManageNotationPopupUseCase newInstance(Scheduler postExecutionThread,
      NotationRepository repository) {
    return new ManageNotationPopupUseCase(postExecutionThread, repository);
  }
}
