/*
 * Produces HasRycTutoBeenPlayedUseCase objects. The factory holds providers for a Scheduler and a
 * CompanyRepository, and each get() pulls one of each and calls the two-argument constructor, so
 * every request receives its own instance.
 */
package com.elrelio.phoenix.android.domain.usecase.company;

import com.elrelio.phoenix.android.domain.repository.CompanyRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class HasRycTutoBeenPlayedUseCase_Factory implements Factory<HasRycTutoBeenPlayedUseCase> {
  public final Provider<Scheduler> postExecutionThreadProvider;

  public final Provider<CompanyRepository> mRepositoryProvider;

  public HasRycTutoBeenPlayedUseCase_Factory(
      Provider<Scheduler> postExecutionThreadProvider,
      Provider<CompanyRepository> mRepositoryProvider) {
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.mRepositoryProvider = mRepositoryProvider;
  }

  @Override
  public HasRycTutoBeenPlayedUseCase get() {
    // Both providers are queried in this call, not at construction, so a provider that fails does
    // so here rather than when the factory is built.
    return new HasRycTutoBeenPlayedUseCase(postExecutionThreadProvider.get(), mRepositoryProvider.get());
  }

  public static HasRycTutoBeenPlayedUseCase_Factory create(
      Provider<Scheduler> postExecutionThreadProvider,
      Provider<CompanyRepository> mRepositoryProvider) {
    return new HasRycTutoBeenPlayedUseCase_Factory(postExecutionThreadProvider, mRepositoryProvider);
  }

  /**
   * Offers direct construction for code that already holds a scheduler and a repository.
   */
  public static HasRycTutoBeenPlayedUseCase newInstance(
      Scheduler postExecutionThread, CompanyRepository mRepository) {
    return new HasRycTutoBeenPlayedUseCase(postExecutionThread, mRepository);
  }
}
