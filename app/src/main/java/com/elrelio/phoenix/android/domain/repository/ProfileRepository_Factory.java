/*
 * Supplies ProfileRepository instances to Dagger. Each get() call asks the provider for a Retrofit
 * and builds a new repository, while the static helpers create the factory or build a repository
 * directly from a given Retrofit instance.
 */
package com.elrelio.phoenix.android.domain.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ProfileRepository_Factory implements Factory<ProfileRepository> {
  public final Provider<Retrofit> retrofitProvider;

  public ProfileRepository_Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ProfileRepository get() {
    return new ProfileRepository(retrofitProvider.get());
  }

  public static ProfileRepository_Factory create(Provider<Retrofit> retrofitProvider) {
    return new ProfileRepository_Factory(retrofitProvider);
  }

  public static ProfileRepository newInstance(Retrofit retrofit) {
    return new ProfileRepository(retrofit);
  }
}
