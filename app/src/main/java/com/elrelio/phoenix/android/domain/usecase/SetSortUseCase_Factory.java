/*
 * Provides SetSortUseCase instances to the injection graph. The get method resolves the scheduler
 * and ContactsRepository providers on each call and builds a new use case. The create method wraps
 * the two providers, and newInstance constructs directly from values that are already resolved.
 */
package com.elrelio.phoenix.android.domain.usecase;

import com.elrelio.phoenix.android.domain.repository.ContactsRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class SetSortUseCase_Factory implements Factory<SetSortUseCase> {
  public final Provider<Scheduler> postExecutionThreadProvider;

  public final Provider<ContactsRepository> repositoryProvider;

  public SetSortUseCase_Factory(Provider<Scheduler> postExecutionThreadProvider,
      Provider<ContactsRepository> repositoryProvider) {
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SetSortUseCase get() {
    // Each call builds a separate instance; this factory holds no cached copy.
    return new SetSortUseCase(postExecutionThreadProvider.get(), repositoryProvider.get());
  }

  public static SetSortUseCase_Factory create(Provider<Scheduler> postExecutionThreadProvider,
      Provider<ContactsRepository> repositoryProvider) {
    return new SetSortUseCase_Factory(postExecutionThreadProvider, repositoryProvider);
  }

  public static SetSortUseCase newInstance(Scheduler postExecutionThread,
      ContactsRepository repository) {
    return new SetSortUseCase(postExecutionThread, repository);
  }
}
