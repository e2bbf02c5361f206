/*
 * Makes SetRycTutoDisplayedUseCase objects. The constructor stores a Scheduler provider and a
 * CompanyRepository provider, and get() resolves both at call time and passes the scheduler first
 * and the repository second to a new use case. The static helpers build either the factory or the
 * use case directly.
 */
package com.elrelio.phoenix.android.domain.usecase.company;

import com.elrelio.phoenix.android.domain.repository.CompanyRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class SetRycTutoDisplayedUseCase_Factory implements Factory<SetRycTutoDisplayedUseCase> {
  public final Provider<Scheduler> postExecutionThreadProvider;

  public final Provider<CompanyRepository> mRepositoryProvider;

  public SetRycTutoDisplayedUseCase_Factory(
      Provider<Scheduler> postExecutionThreadProvider,
      Provider<CompanyRepository> mRepositoryProvider) {
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.mRepositoryProvider = mRepositoryProvider;
  }

  @Override
  public SetRycTutoDisplayedUseCase get() {
    // Returns a distinct object on each call; the factory keeps no reference to what it built.
    return new SetRycTutoDisplayedUseCase(postExecutionThreadProvider.get(), mRepositoryProvider.get());
  }

  public static SetRycTutoDisplayedUseCase_Factory create(
      Provider<Scheduler> postExecutionThreadProvider,
      Provider<CompanyRepository> mRepositoryProvider) {
    return new SetRycTutoDisplayedUseCase_Factory(postExecutionThreadProvider, mRepositoryProvider);
  }

  public static SetRycTutoDisplayedUseCase newInstance(
      Scheduler postExecutionThread, CompanyRepository mRepository) {
    return new SetRycTutoDisplayedUseCase(postExecutionThread, mRepository);
  }
}
