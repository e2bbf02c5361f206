/*
 * Supplies DeleteAccountUseCase with a post-execution Scheduler and a ProfileRepository, taken
 * from two injected providers at the moment an instance is requested.
 */
package com.elrelio.phoenix.android.domain.usecase.account;

import com.elrelio.phoenix.android.domain.repository.ProfileRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Dagger factory for DeleteAccountUseCase; unlike the other account factories it supplies a
 * ProfileRepository rather than a ElrelioAccountRepository.
 */
public final class DeleteAccountUseCase_Factory implements Factory<DeleteAccountUseCase> {
  public final Provider<Scheduler> postExecutionThreadProvider;

  /**
   * Unlike the other factories' repositoryProvider, this field keeps the m prefix, matching the
   * newInstance parameter name.
   */
  public final Provider<ProfileRepository> mRepositoryProvider;

  public DeleteAccountUseCase_Factory(
      Provider<Scheduler> postExecutionThreadProvider,
      Provider<ProfileRepository> mRepositoryProvider) {
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.mRepositoryProvider = mRepositoryProvider;
  }

  @Override
  public DeleteAccountUseCase get() {
    // Both providers are queried on every call, so each call yields a new use case built from
    // whatever the providers return then.
    return new DeleteAccountUseCase(postExecutionThreadProvider.get(), mRepositoryProvider.get());
  }

  /**
   * Stores the two providers without calling them.
   */
  public static DeleteAccountUseCase_Factory create(
      Provider<Scheduler> postExecutionThreadProvider,
      Provider<ProfileRepository> mRepositoryProvider) {
    return new DeleteAccountUseCase_Factory(postExecutionThreadProvider, mRepositoryProvider);
  }

  /**
   * Constructs the use case straight from ready values, bypassing the providers.
   */
  public static DeleteAccountUseCase newInstance(
      Scheduler postExecutionThread, ProfileRepository mRepository) {
    return new DeleteAccountUseCase(postExecutionThread, mRepository);
  }
}
