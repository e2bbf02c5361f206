/*
 * Dagger factory that builds a NotificationRepository from a Retrofit provider. Each get() call
 * resolves the provider and creates a new repository, so the factory itself caches nothing.
 * newInstance takes a Retrofit directly.
 */
package com.elrelio.phoenix.android.domain.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NotificationRepository_Factory implements Factory<NotificationRepository> {
  public final Provider<Retrofit> retrofitProvider;

  public NotificationRepository_Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public NotificationRepository get() {
    return newInstance(retrofitProvider.get());
  }

  public static NotificationRepository_Factory create(Provider<Retrofit> retrofitProvider) {
    return new NotificationRepository_Factory(retrofitProvider);
  }

  public static NotificationRepository newInstance(Retrofit retrofit) {
    return new NotificationRepository(retrofit);
  }
}
