/*
 * Supplies GetMediaUseCase instances to Dagger from a Scheduler Provider and a MediaRepository
 * Provider. get() asks both Providers on each call and constructs a fresh use case. create builds
 * a factory around two Providers, and newInstance makes the use case directly from a Scheduler and
 * a MediaRepository.
 */
package com.elrelio.phoenix.android.domain.usecase.job;

import com.elrelio.phoenix.android.domain.repository.MediaRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class GetMediaUseCase_Factory implements Factory<GetMediaUseCase> {
  public final Provider<Scheduler> postExecutionThreadProvider;

  public final Provider<MediaRepository> repositoryProvider;

  public GetMediaUseCase_Factory(
      Provider<Scheduler> postExecutionThreadProvider,
      Provider<MediaRepository> repositoryProvider) {
    // Only the references are stored here; the Providers are not called until get().
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetMediaUseCase get() {
    return new GetMediaUseCase(postExecutionThreadProvider.get(), repositoryProvider.get());
  }

  public static GetMediaUseCase_Factory create(
      Provider<Scheduler> postExecutionThreadProvider,
      Provider<MediaRepository> repositoryProvider) {
    return new GetMediaUseCase_Factory(postExecutionThreadProvider, repositoryProvider);
  }

  public static GetMediaUseCase newInstance(
      Scheduler postExecutionThread, MediaRepository repository) {
    return new GetMediaUseCase(postExecutionThread, repository);
  }
}
