/*
 * Supplies SearchRepository instances for Dagger, each built from whatever Retrofit instance the
 * provider returns at that moment.
 */
package com.elrelio.phoenix.android.domain.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class SearchRepository_Factory implements Factory<SearchRepository> {
  public final Provider<Retrofit> retrofitProvider;

  public SearchRepository_Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SearchRepository get() {
    return new SearchRepository(retrofitProvider.get());
  }

  public static SearchRepository_Factory create(Provider<Retrofit> retrofitProvider) {
    return new SearchRepository_Factory(retrofitProvider);
  }

  /**
   * Constructs directly from a Retrofit the caller already holds, with no provider involved.
   */
  public static SearchRepository newInstance(Retrofit retrofit) {
    return new SearchRepository(retrofit);
  }
}
