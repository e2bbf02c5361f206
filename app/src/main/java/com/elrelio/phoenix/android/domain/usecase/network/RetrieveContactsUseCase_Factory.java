/*
 * Dagger Factory for RetrieveContactsUseCase that keeps a Scheduler provider, named
 * postExecutionThreadProvider, and a NetworkRepository provider. get() resolves both and builds
 * the use case, create() wraps providers, and newInstance() builds from ready values.
 */
package com.elrelio.phoenix.android.domain.usecase.network;

import com.elrelio.phoenix.android.domain.repository.NetworkRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class RetrieveContactsUseCase_Factory implements Factory<RetrieveContactsUseCase> {
  /**
   * Despite its name, whatever this yields is passed as the use case's plain scheduler constructor
   * argument.
   */
  public final Provider<Scheduler> postExecutionThreadProvider;

  public final Provider<NetworkRepository> repositoryProvider;

  public RetrieveContactsUseCase_Factory(
      Provider<Scheduler> postExecutionThreadProvider,
      Provider<NetworkRepository> repositoryProvider) {
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RetrieveContactsUseCase get() {
    // Builds a fresh use case per call, with the scheduler from postExecutionThreadProvider first
    // and the repository second.
    return new RetrieveContactsUseCase(
        postExecutionThreadProvider.get(), repositoryProvider.get());
  }

  public static RetrieveContactsUseCase_Factory create(
      Provider<Scheduler> postExecutionThreadProvider,
      Provider<NetworkRepository> repositoryProvider) {
    // Providers are stored unresolved; nothing is fetched until get().
    return new RetrieveContactsUseCase_Factory(postExecutionThreadProvider, repositoryProvider);
  }

  /** Proxies {@link RetrieveContactsUseCase#RetrieveContactsUseCase} */
  public static RetrieveContactsUseCase newInstance(
      Scheduler scheduler, NetworkRepository repository) {
    // Direct construction path with no provider calls.
    return new RetrieveContactsUseCase(scheduler, repository);
  }
}
