/*
 * Provides ReportProfileUseCase to Dagger from a Scheduler provider and a ProfileRepository
 * provider. get() resolves both at call time, create wraps the providers in a new factory, and
 * newInstance skips the providers when the values are already at hand.
 */
package com.elrelio.phoenix.android.domain.usecase.profile;

import com.elrelio.phoenix.android.domain.repository.ProfileRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class ReportProfileUseCase_Factory implements Factory<ReportProfileUseCase> {
  public final Provider<Scheduler> schedulerProvider;

  public final Provider<ProfileRepository> repositoryProvider;

  public ReportProfileUseCase_Factory(
      Provider<Scheduler> schedulerProvider, Provider<ProfileRepository> repositoryProvider) {
    this.schedulerProvider = schedulerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ReportProfileUseCase get() {
    // Returns a distinct use case on each call, built with the scheduler first and the repository
    // second.
    return new ReportProfileUseCase(schedulerProvider.get(), repositoryProvider.get());
  }

  public static ReportProfileUseCase_Factory create(
      Provider<Scheduler> schedulerProvider, Provider<ProfileRepository> repositoryProvider) {
    return new ReportProfileUseCase_Factory(schedulerProvider, repositoryProvider);
  }

  public static ReportProfileUseCase newInstance(
      Scheduler scheduler, ProfileRepository repository) {
    return new ReportProfileUseCase(scheduler, repository);
  }
}
