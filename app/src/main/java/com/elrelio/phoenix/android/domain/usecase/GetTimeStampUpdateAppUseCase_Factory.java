/*
 * Factory for GetTimeStampUpdateAppUseCase. It stores providers for the post-execution scheduler
 * and the UpdateAppRepository, and get() reads both on each call to construct a new use case.
 * create wraps a pair of providers in a factory, and newInstance constructs the use case straight
 * from given values without any provider.
 */
package com.elrelio.phoenix.android.domain.usecase;

import com.elrelio.phoenix.android.domain.repository.UpdateAppRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class GetTimeStampUpdateAppUseCase_Factory implements Factory<GetTimeStampUpdateAppUseCase> {
  public final Provider<Scheduler> postExecutionThreadProvider;

  public final Provider<UpdateAppRepository> repositoryProvider;

  public GetTimeStampUpdateAppUseCase_Factory(Provider<Scheduler> postExecutionThreadProvider, Provider<UpdateAppRepository> repositoryProvider) {
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetTimeStampUpdateAppUseCase get() {
    // A new instance per call; nothing is memoised.
    return new GetTimeStampUpdateAppUseCase(postExecutionThreadProvider.get(), repositoryProvider.get());
  }

  public static GetTimeStampUpdateAppUseCase_Factory create(Provider<Scheduler> postExecutionThreadProvider, Provider<UpdateAppRepository> repositoryProvider) {
    return new GetTimeStampUpdateAppUseCase_Factory(postExecutionThreadProvider, repositoryProvider);
  }

  public static GetTimeStampUpdateAppUseCase newInstance(Scheduler postExecutionThread, UpdateAppRepository repository) {
    return new GetTimeStampUpdateAppUseCase(postExecutionThread, repository);
  }
}
