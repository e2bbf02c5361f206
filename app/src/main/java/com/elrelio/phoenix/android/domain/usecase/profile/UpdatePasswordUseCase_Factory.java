/*
 * Dagger factory that builds UpdatePasswordUseCase objects from a Scheduler provider and a
 * ProfileRepository provider. The instance method get() asks both providers for values on each
 * call. The static create() wraps providers, and newInstance() takes values that are already
 * resolved.
 */
package com.elrelio.phoenix.android.domain.usecase.profile;

import com.elrelio.phoenix.android.domain.repository.ProfileRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class UpdatePasswordUseCase_Factory implements Factory<UpdatePasswordUseCase> {
  public final Provider<Scheduler> postExecutionThreadProvider;

  public final Provider<ProfileRepository> mRepositoryProvider;

  public UpdatePasswordUseCase_Factory(
      Provider<Scheduler> postExecutionThreadProvider,
      Provider<ProfileRepository> mRepositoryProvider) {
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.mRepositoryProvider = mRepositoryProvider;
  }

  @Override
  public UpdatePasswordUseCase get() {
    // Both providers are queried on every call, scheduler first and then repository to match the
    // constructor, so each get() yields a new use case.
    return new UpdatePasswordUseCase(postExecutionThreadProvider.get(), mRepositoryProvider.get());
  }

  public static UpdatePasswordUseCase_Factory create(
      Provider<Scheduler> postExecutionThreadProvider,
      Provider<ProfileRepository> mRepositoryProvider) {
    return new UpdatePasswordUseCase_Factory(postExecutionThreadProvider, mRepositoryProvider);
  }

  /** Proxies {@link UpdatePasswordUseCase#UpdatePasswordUseCase}. */
  public static UpdatePasswordUseCase newInstance(
      Scheduler postExecutionThread, ProfileRepository repository) {
    return new UpdatePasswordUseCase(postExecutionThread, repository);
  }
}
