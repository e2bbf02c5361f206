/*
 * Builds BookmarkJobOfferUseCase instances for Dagger from two Providers, one for the Scheduler
 * and one for the JobRepository. get() asks both Providers afresh on every call and returns a new
 * use case each time. create wraps given Providers in a new factory, and newInstance skips
 * Providers and takes the values directly.
 */
package com.elrelio.phoenix.android.domain.usecase.job;

import com.elrelio.phoenix.android.domain.repository.JobRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class BookmarkJobOfferUseCase_Factory implements Factory<BookmarkJobOfferUseCase> {
  public final Provider<Scheduler> postExecutionThreadProvider;

  public final Provider<JobRepository> repositoryProvider;

  public BookmarkJobOfferUseCase_Factory(
      Provider<Scheduler> postExecutionThreadProvider, Provider<JobRepository> repositoryProvider) {
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public BookmarkJobOfferUseCase get() {
    // The Scheduler comes first and the repository second, matching the order of the use case
    // constructor.
    return new BookmarkJobOfferUseCase(postExecutionThreadProvider.get(), repositoryProvider.get());
  }

  public static BookmarkJobOfferUseCase_Factory create(
      Provider<Scheduler> postExecutionThreadProvider, Provider<JobRepository> repositoryProvider) {
    return new BookmarkJobOfferUseCase_Factory(
        postExecutionThreadProvider, repositoryProvider);
  }

  public static BookmarkJobOfferUseCase newInstance(
      Scheduler postExecutionThread, JobRepository repository) {
    return new BookmarkJobOfferUseCase(postExecutionThread, repository);
  }
}
