/*
 * Holds one Scheduler provider and one ProfileRepository provider and uses them to make
 * GetResumeUseCase for Dagger. get() resolves both when it is called, while create and newInstance
 * are static shortcuts that take providers or plain values.
 */
package com.elrelio.phoenix.android.domain.usecase.profile;

import com.elrelio.phoenix.android.domain.repository.ProfileRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class GetResumeUseCase_Factory implements Factory<GetResumeUseCase> {
  public final Provider<Scheduler> schedulerProvider;

  public final Provider<ProfileRepository> repositoryProvider;

  public GetResumeUseCase_Factory(
      Provider<Scheduler> schedulerProvider, Provider<ProfileRepository> repositoryProvider) {
    this.schedulerProvider = schedulerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetResumeUseCase get() {
    // The scheduler comes first and the repository second, matching the use case constructor, and
    // each call builds a fresh instance from whatever the providers return.
    return new GetResumeUseCase(schedulerProvider.get(), repositoryProvider.get());
  }

  public static GetResumeUseCase_Factory create(
      Provider<Scheduler> schedulerProvider, Provider<ProfileRepository> repositoryProvider) {
    return new GetResumeUseCase_Factory(schedulerProvider, repositoryProvider);
  }

  public static GetResumeUseCase newInstance(
      Scheduler scheduler, ProfileRepository repository) {
    return new GetResumeUseCase(scheduler, repository);
  }
}
