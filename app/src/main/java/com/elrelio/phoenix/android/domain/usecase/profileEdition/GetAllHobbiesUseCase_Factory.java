/*
 * Dagger factory for GetAllHobbiesUseCase that keeps a Scheduler provider and a ProfileRepository
 * provider. On every request, get() calls both providers and feeds the results to the constructor.
 * create() builds the factory from providers, and newInstance() builds the use case from plain
 * values.
 */
package com.elrelio.phoenix.android.domain.usecase.profileEdition;

import com.elrelio.phoenix.android.domain.repository.ProfileRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class GetAllHobbiesUseCase_Factory implements Factory<GetAllHobbiesUseCase> {
  public final Provider<Scheduler> schedulerProvider;

  public final Provider<ProfileRepository> repositoryProvider;

  public GetAllHobbiesUseCase_Factory(
      Provider<Scheduler> schedulerProvider, Provider<ProfileRepository> repositoryProvider) {
    this.schedulerProvider = schedulerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetAllHobbiesUseCase get() {
    // Every call yields a new object, because the factory stores only the two providers.
    return new GetAllHobbiesUseCase(schedulerProvider.get(), repositoryProvider.get());
  }

  public static GetAllHobbiesUseCase_Factory create(
      Provider<Scheduler> schedulerProvider, Provider<ProfileRepository> repositoryProvider) {
    return new GetAllHobbiesUseCase_Factory(schedulerProvider, repositoryProvider);
  }

  /** Proxies {@link GetAllHobbiesUseCase#GetAllHobbiesUseCase}. */
  public static GetAllHobbiesUseCase newInstance(
      Scheduler threadExecutor, ProfileRepository repository) {
    return new GetAllHobbiesUseCase(threadExecutor, repository);
  }
}
