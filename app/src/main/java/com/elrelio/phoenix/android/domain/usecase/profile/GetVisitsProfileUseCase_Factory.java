/*
 * Stores a Scheduler provider and a ProfileRepository provider and uses them to build
 * GetVisitsProfileUseCase. get() resolves them on demand, create wraps providers into a new
 * factory, and newInstance builds the use case from values the caller already has.
 */
package com.elrelio.phoenix.android.domain.usecase.profile;

import com.elrelio.phoenix.android.domain.repository.ProfileRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class GetVisitsProfileUseCase_Factory implements Factory<GetVisitsProfileUseCase> {
  public final Provider<Scheduler> schedulerProvider;

  public final Provider<ProfileRepository> repositoryProvider;

  public GetVisitsProfileUseCase_Factory(
      Provider<Scheduler> schedulerProvider, Provider<ProfileRepository> repositoryProvider) {
    this.schedulerProvider = schedulerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetVisitsProfileUseCase get() {
    // Nothing is cached, so each call constructs a separate use case from whatever the two
    // providers return at that moment.
    return new GetVisitsProfileUseCase(schedulerProvider.get(), repositoryProvider.get());
  }

  public static GetVisitsProfileUseCase_Factory create(
      Provider<Scheduler> schedulerProvider, Provider<ProfileRepository> repositoryProvider) {
    return new GetVisitsProfileUseCase_Factory(schedulerProvider, repositoryProvider);
  }

  public static GetVisitsProfileUseCase newInstance(
      Scheduler scheduler, ProfileRepository repository) {
    return new GetVisitsProfileUseCase(scheduler, repository);
  }
}
