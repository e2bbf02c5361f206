/*
 * Supplies RaterRepository instances to Dagger. Each get() call takes a Retrofit from the provider
 * and builds a new repository, and newInstance builds one directly from a given Retrofit instance.
 */
package com.elrelio.phoenix.android.domain.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RaterRepository_Factory implements Factory<RaterRepository> {
  public final Provider<Retrofit> retrofitProvider;

  public RaterRepository_Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RaterRepository get() {
    return new RaterRepository(retrofitProvider.get());
  }

  public static RaterRepository_Factory create(Provider<Retrofit> retrofitProvider) {
    return new RaterRepository_Factory(retrofitProvider);
  }

  public static RaterRepository newInstance(Retrofit retrofit) {
    return new RaterRepository(retrofit);
  }
}
