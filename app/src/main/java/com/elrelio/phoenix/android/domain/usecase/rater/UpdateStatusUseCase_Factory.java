/*
 * Dagger factory for UpdateStatusUseCase, built from a scheduler provider and a rater repository
 * provider. get() pulls a fresh value from each provider and constructs the use case with them.
 * create builds the factory from providers, and newInstance constructs the use case directly from
 * concrete values.
 */
package com.elrelio.phoenix.android.domain.usecase.rater;

import com.elrelio.phoenix.android.domain.repository.RaterRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class UpdateStatusUseCase_Factory implements Factory<UpdateStatusUseCase> {
  public final Provider<Scheduler> schedulerProvider;

  public final Provider<RaterRepository> raterRepositoryProvider;

  public UpdateStatusUseCase_Factory(
      Provider<Scheduler> schedulerProvider,
      Provider<RaterRepository> raterRepositoryProvider) {
    this.schedulerProvider = schedulerProvider;
    this.raterRepositoryProvider = raterRepositoryProvider;
  }

  @Override
  public UpdateStatusUseCase get() {
    // No caching: two get() calls give two separate use cases.
    return new UpdateStatusUseCase(schedulerProvider.get(), raterRepositoryProvider.get());
  }

  public static UpdateStatusUseCase_Factory create(
      Provider<Scheduler> schedulerProvider,
      Provider<RaterRepository> raterRepositoryProvider) {
    return new UpdateStatusUseCase_Factory(schedulerProvider, raterRepositoryProvider);
  }

  public static UpdateStatusUseCase newInstance(
      Scheduler scheduler, RaterRepository raterRepository) {
    return new UpdateStatusUseCase(scheduler, raterRepository);
  }
}
