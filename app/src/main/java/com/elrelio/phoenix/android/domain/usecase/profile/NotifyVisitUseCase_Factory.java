/*
 * Keeps providers for the Scheduler and ProfileRepository and makes NotifyVisitUseCase from them.
 * get() resolves both each time it runs, while create and newInstance are static helpers that take
 * providers or plain values.
 */
package com.elrelio.phoenix.android.domain.usecase.profile;

import com.elrelio.phoenix.android.domain.repository.ProfileRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class NotifyVisitUseCase_Factory implements Factory<NotifyVisitUseCase> {
  public final Provider<Scheduler> schedulerProvider;

  public final Provider<ProfileRepository> repositoryProvider;

  public NotifyVisitUseCase_Factory(
      Provider<Scheduler> schedulerProvider, Provider<ProfileRepository> repositoryProvider) {
    this.schedulerProvider = schedulerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public NotifyVisitUseCase get() {
    // Each call resolves the scheduler, then the repository, and returns a fresh use case; between
    // calls the factory keeps nothing but the two providers.
    return new NotifyVisitUseCase(schedulerProvider.get(), repositoryProvider.get());
  }

  public static NotifyVisitUseCase_Factory create(
      Provider<Scheduler> schedulerProvider, Provider<ProfileRepository> repositoryProvider) {
    return new NotifyVisitUseCase_Factory(schedulerProvider, repositoryProvider);
  }

  public static NotifyVisitUseCase newInstance(
      Scheduler scheduler, ProfileRepository repository) {
    return new NotifyVisitUseCase(scheduler, repository);
  }
}
