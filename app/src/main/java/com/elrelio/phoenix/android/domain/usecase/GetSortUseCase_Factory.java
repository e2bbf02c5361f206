/*
 * Creates GetSortUseCase objects for Dagger. get() pulls a scheduler and a ContactsRepository from
 * the stored providers on each call and constructs a new use case. create packages the providers
 * into a factory, and newInstance constructs from values the caller already has.
 */
package com.elrelio.phoenix.android.domain.usecase;

import com.elrelio.phoenix.android.domain.repository.ContactsRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class GetSortUseCase_Factory implements Factory<GetSortUseCase> {
  public final Provider<Scheduler> postExecutionThreadProvider;

  public final Provider<ContactsRepository> repositoryProvider;

  public GetSortUseCase_Factory(Provider<Scheduler> postExecutionThreadProvider, Provider<ContactsRepository> repositoryProvider) {
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetSortUseCase get() {
    // Nothing is cached; every call constructs a new use case.
    return new GetSortUseCase(postExecutionThreadProvider.get(), repositoryProvider.get());
  }

  public static GetSortUseCase_Factory create(Provider<Scheduler> postExecutionThreadProvider, Provider<ContactsRepository> repositoryProvider) {
    return new GetSortUseCase_Factory(postExecutionThreadProvider, repositoryProvider);
  }

  public static GetSortUseCase newInstance(Scheduler postExecutionThread, ContactsRepository repository) {
    return new GetSortUseCase(postExecutionThread, repository);
  }
}
