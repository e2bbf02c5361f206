/*
 * Provides SetTimeStampUpdateAppUseCase instances to the injection graph. The get method resolves
 * the scheduler and UpdateAppRepository providers each time and calls the constructor with them.
 * The create method wraps the two providers in a factory, and newInstance builds from values the
 * caller already has.
 */
package com.elrelio.phoenix.android.domain.usecase;

import com.elrelio.phoenix.android.domain.repository.UpdateAppRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class SetTimeStampUpdateAppUseCase_Factory implements Factory<SetTimeStampUpdateAppUseCase> {
  public final Provider<Scheduler> postExecutionThreadProvider;

  public final Provider<UpdateAppRepository> repositoryProvider;

  public SetTimeStampUpdateAppUseCase_Factory(Provider<Scheduler> postExecutionThreadProvider,
      Provider<UpdateAppRepository> repositoryProvider) {
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SetTimeStampUpdateAppUseCase get() {
    // The scheduler comes first, matching the constructor's parameter order; each call yields a
    // separate use case.
    return new SetTimeStampUpdateAppUseCase(postExecutionThreadProvider.get(), repositoryProvider.get());
  }

  public static SetTimeStampUpdateAppUseCase_Factory create(
      Provider<Scheduler> postExecutionThreadProvider,
      Provider<UpdateAppRepository> repositoryProvider) {
    return new SetTimeStampUpdateAppUseCase_Factory(postExecutionThreadProvider, repositoryProvider);
  }

  public static SetTimeStampUpdateAppUseCase newInstance(Scheduler postExecutionThread,
      UpdateAppRepository repository) {
    return new SetTimeStampUpdateAppUseCase(postExecutionThread, repository);
  }
}
