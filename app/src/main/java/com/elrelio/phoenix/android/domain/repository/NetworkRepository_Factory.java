/*
 * Dagger factory that builds a NetworkRepository from a Retrofit provider. get() asks the provider
 * on every call and constructs a new repository each time, and newInstance skips providers for
 * callers that already hold a Retrofit.
 */
package com.elrelio.phoenix.android.domain.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkRepository_Factory implements Factory<NetworkRepository> {
  public final Provider<Retrofit> retrofitProvider;

  public NetworkRepository_Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public NetworkRepository get() {
    return newInstance(retrofitProvider.get());
  }

  public static NetworkRepository_Factory create(Provider<Retrofit> retrofitProvider) {
    return new NetworkRepository_Factory(retrofitProvider);
  }

  public static NetworkRepository newInstance(Retrofit retrofit) {
    return new NetworkRepository(retrofit);
  }
}
