/*
 * Supplies RegisterRepository instances to Dagger. Each get() call takes a Retrofit from the
 * provider and builds a new repository, while create and newInstance wrap a provider or build a
 * repository directly from a Retrofit.
 */
package com.elrelio.phoenix.android.domain.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RegisterRepository_Factory implements Factory<RegisterRepository> {
  public final Provider<Retrofit> retrofitProvider;

  public RegisterRepository_Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RegisterRepository get() {
    return new RegisterRepository(retrofitProvider.get());
  }

  public static RegisterRepository_Factory create(Provider<Retrofit> retrofitProvider) {
    return new RegisterRepository_Factory(retrofitProvider);
  }

  public static RegisterRepository newInstance(Retrofit retrofit) {
    return new RegisterRepository(retrofit);
  }
}
