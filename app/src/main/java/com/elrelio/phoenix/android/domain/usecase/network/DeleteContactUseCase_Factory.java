/*
 * Dagger Factory for DeleteContactUseCase that keeps a Scheduler provider and a NetworkRepository
 * provider. get() resolves both and constructs the use case, create() wraps the providers, and
 * newInstance() constructs it directly from a scheduler and repository.
 */
package com.elrelio.phoenix.android.domain.usecase.network;

import com.elrelio.phoenix.android.domain.repository.NetworkRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class DeleteContactUseCase_Factory implements Factory<DeleteContactUseCase> {
  /**
   * Asked for a scheduler each time get() runs.
   */
  public final Provider<Scheduler> schedulerProvider;

  public final Provider<NetworkRepository> repositoryProvider;

  public DeleteContactUseCase_Factory(
      Provider<Scheduler> schedulerProvider, Provider<NetworkRepository> repositoryProvider) {
    this.schedulerProvider = schedulerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DeleteContactUseCase get() {
    // Constructs a separate use case per call; sharing of the scheduler or repository, if any, is
    // decided by the providers.
    return new DeleteContactUseCase(schedulerProvider.get(), repositoryProvider.get());
  }

  public static DeleteContactUseCase_Factory create(
      Provider<Scheduler> schedulerProvider, Provider<NetworkRepository> repositoryProvider) {
    // Keeps the providers as given and calls neither of them.
    return new DeleteContactUseCase_Factory(schedulerProvider, repositoryProvider);
  }

  /** Proxies {@link DeleteContactUseCase#DeleteContactUseCase} */
  public static DeleteContactUseCase newInstance(
      Scheduler scheduler, NetworkRepository repository) {
    // Provider-free path where the caller supplies both dependencies.
    return new DeleteContactUseCase(scheduler, repository);
  }
}
