/*
 * Provides SetVisibleToRecruitersUseCase instances to the injection graph. The get method resolves
 * the scheduler and ProfileRepository providers on each call and passes them to the constructor.
 * The create method stores the two providers, and newInstance builds directly from values that are
 * already resolved.
 */
package com.elrelio.phoenix.android.domain.usecase;

import com.elrelio.phoenix.android.domain.repository.ProfileRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class SetVisibleToRecruitersUseCase_Factory implements Factory<SetVisibleToRecruitersUseCase> {
  public final Provider<Scheduler> postExecutionThreadProvider;

  public final Provider<ProfileRepository> profileRepositoryProvider;

  public SetVisibleToRecruitersUseCase_Factory(
      Provider<Scheduler> postExecutionThreadProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public SetVisibleToRecruitersUseCase get() {
    // Returns a new use case on every call; each one holds whatever repository the provider
    // returned at that moment.
    return new SetVisibleToRecruitersUseCase(postExecutionThreadProvider.get(), profileRepositoryProvider.get());
  }

  public static SetVisibleToRecruitersUseCase_Factory create(
      Provider<Scheduler> postExecutionThreadProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    return new SetVisibleToRecruitersUseCase_Factory(postExecutionThreadProvider, profileRepositoryProvider);
  }

  public static SetVisibleToRecruitersUseCase newInstance(
      Scheduler postExecutionThread, ProfileRepository profileRepository) {
    return new SetVisibleToRecruitersUseCase(postExecutionThread, profileRepository);
  }
}
