/*
 * Provides ValidatePhoneNumberUseCase instances to the injection graph. The get method resolves
 * the scheduler and RegisterRepository providers on each call and hands them to the constructor.
 * The create method stores the two providers, and newInstance builds directly from values that are
 * already resolved.
 */
package com.elrelio.phoenix.android.domain.usecase;

import com.elrelio.phoenix.android.domain.repository.RegisterRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class ValidatePhoneNumberUseCase_Factory implements Factory<ValidatePhoneNumberUseCase> {
  public final Provider<Scheduler> postExecutionThreadProvider;

  public final Provider<RegisterRepository> repositoryProvider;

  public ValidatePhoneNumberUseCase_Factory(Provider<Scheduler> postExecutionThreadProvider,
      Provider<RegisterRepository> repositoryProvider) {
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ValidatePhoneNumberUseCase get() {
    // Every call returns a separate use case built from freshly resolved providers; this factory
    // keeps no instance of its own.
    return new ValidatePhoneNumberUseCase(postExecutionThreadProvider.get(), repositoryProvider.get());
  }

  public static ValidatePhoneNumberUseCase_Factory create(
      Provider<Scheduler> postExecutionThreadProvider,
      Provider<RegisterRepository> repositoryProvider) {
    return new ValidatePhoneNumberUseCase_Factory(postExecutionThreadProvider, repositoryProvider);
  }

  public static ValidatePhoneNumberUseCase newInstance(Scheduler postExecutionThread,
      RegisterRepository registerRepository) {
    return new ValidatePhoneNumberUseCase(postExecutionThread, registerRepository);
  }
}
