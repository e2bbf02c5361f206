/*
 * Supplies RepoRepository instances to Dagger from two Retrofit providers, kept in the order the
 * repository constructor expects: the first builds mService and the second builds mLoggedService.
 */
package com.elrelio.phoenix.android.domain.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RepoRepository_Factory implements Factory<RepoRepository> {
  public final Provider<Retrofit> retrofitProvider;

  public final Provider<Retrofit> loggedRetrofitProvider;

  public RepoRepository_Factory(Provider<Retrofit> retrofitProvider,
      Provider<Retrofit> loggedRetrofitProvider) {
    this.retrofitProvider = retrofitProvider;
    this.loggedRetrofitProvider = loggedRetrofitProvider;
  }

  @Override
  public RepoRepository get() {
    // Each call asks both providers again and builds a new repository. Swapping the two arguments
    // would route the sector and deletion-reason requests through the other client.
    return new RepoRepository(retrofitProvider.get(), loggedRetrofitProvider.get());
  }

  public static RepoRepository_Factory create(Provider<Retrofit> retrofitProvider,
      Provider<Retrofit> loggedRetrofitProvider) {
    return new RepoRepository_Factory(retrofitProvider, loggedRetrofitProvider);
  }

  public static RepoRepository newInstance(Retrofit retrofit, Retrofit loggedRetrofit) {
    return new RepoRepository(retrofit, loggedRetrofit);
  }
}
