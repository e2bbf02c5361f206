/*
 * Dagger factory for UpdatePrivacyUseCase. It holds a scheduler provider and a rater repository
 * provider, and get() asks each provider for a value on every call before building the use case.
 * create wraps the two providers in a factory, while newInstance takes ready values and bypasses
 * providers.
 */
package com.elrelio.phoenix.android.domain.usecase.rater;

import com.elrelio.phoenix.android.domain.repository.RaterRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class UpdatePrivacyUseCase_Factory implements Factory<UpdatePrivacyUseCase> {
  /**
   * Supplies the scheduler that the use case passes to its base class as the post-execution
   * thread.
   */
  public final Provider<Scheduler> schedulerProvider;

  public final Provider<RaterRepository> raterRepositoryProvider;

  public UpdatePrivacyUseCase_Factory(
      Provider<Scheduler> schedulerProvider,
      Provider<RaterRepository> raterRepositoryProvider) {
    this.schedulerProvider = schedulerProvider;
    this.raterRepositoryProvider = raterRepositoryProvider;
  }

  @Override
  public UpdatePrivacyUseCase get() {
    // Builds a new use case on each call; this factory keeps no instance.
    return new UpdatePrivacyUseCase(schedulerProvider.get(), raterRepositoryProvider.get());
  }

  public static UpdatePrivacyUseCase_Factory create(
      Provider<Scheduler> schedulerProvider,
      Provider<RaterRepository> raterRepositoryProvider) {
    return new UpdatePrivacyUseCase_Factory(schedulerProvider, raterRepositoryProvider);
  }

  public static UpdatePrivacyUseCase newInstance(
      Scheduler scheduler, RaterRepository raterRepository) {
    return new UpdatePrivacyUseCase(scheduler, raterRepository);
  }
}
