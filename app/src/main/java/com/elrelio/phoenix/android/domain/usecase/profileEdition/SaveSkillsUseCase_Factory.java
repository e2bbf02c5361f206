/*
 * Builds SaveSkillsUseCase for Dagger from two providers. get() asks each provider for a value on
 * every call and passes the Scheduler first and the repository second. create() wraps the given
 * providers in a factory, and newInstance() constructs the use case directly from ready values.
 */
package com.elrelio.phoenix.android.domain.usecase.profileEdition;

import com.elrelio.phoenix.android.domain.repository.ProfileRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class SaveSkillsUseCase_Factory implements Factory<SaveSkillsUseCase> {
  public final Provider<Scheduler> postExecutionThreadProvider;

  public final Provider<ProfileRepository> repositoryProvider;

  public SaveSkillsUseCase_Factory(
      Provider<Scheduler> postExecutionThreadProvider,
      Provider<ProfileRepository> repositoryProvider) {
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SaveSkillsUseCase get() {
    // A new SaveSkillsUseCase is built on every call; this method keeps no cached instance.
    return new SaveSkillsUseCase(postExecutionThreadProvider.get(), repositoryProvider.get());
  }

  public static SaveSkillsUseCase_Factory create(
      Provider<Scheduler> postExecutionThreadProvider,
      Provider<ProfileRepository> repositoryProvider) {
    return new SaveSkillsUseCase_Factory(postExecutionThreadProvider, repositoryProvider);
  }

  /** Proxies {@link SaveSkillsUseCase#SaveSkillsUseCase(Scheduler, ProfileRepository)}. */
  public static SaveSkillsUseCase newInstance(
      Scheduler postExecutionThread, ProfileRepository profileRepository) {
    // Bypasses the providers entirely, so the caller supplies the Scheduler and the repository
    // itself.
    return new SaveSkillsUseCase(postExecutionThread, profileRepository);
  }
}
