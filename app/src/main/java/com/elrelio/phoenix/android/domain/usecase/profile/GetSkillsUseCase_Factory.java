/*
 * Supplies GetSkillsUseCase to Dagger from two providers, one for the Scheduler and one for
 * ProfileRepository. The scheduler provider is named postExecutionThreadProvider, but it fills the
 * same constructor slot as the scheduler in the sibling factories.
 */
package com.elrelio.phoenix.android.domain.usecase.profile;

import com.elrelio.phoenix.android.domain.repository.ProfileRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class GetSkillsUseCase_Factory implements Factory<GetSkillsUseCase> {
  public final Provider<Scheduler> postExecutionThreadProvider;

  public final Provider<ProfileRepository> repositoryProvider;

  public GetSkillsUseCase_Factory(
      Provider<Scheduler> postExecutionThreadProvider,
      Provider<ProfileRepository> repositoryProvider) {
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetSkillsUseCase get() {
    // Both providers are read on every call, so two calls give two use case objects unless the
    // providers themselves return shared instances.
    return new GetSkillsUseCase(postExecutionThreadProvider.get(), repositoryProvider.get());
  }

  public static GetSkillsUseCase_Factory create(
      Provider<Scheduler> postExecutionThreadProvider,
      Provider<ProfileRepository> repositoryProvider) {
    return new GetSkillsUseCase_Factory(postExecutionThreadProvider, repositoryProvider);
  }

  public static GetSkillsUseCase newInstance(
      Scheduler postExecutionThread, ProfileRepository repository) {
    return new GetSkillsUseCase(postExecutionThread, repository);
  }
}
