/*
 * Dagger factory for NewsfeedRepository that holds one provider for each constructor argument.
 * get() resolves all three providers on each call and passes them to newInstance. Every call
 * therefore yields a new repository, and through its constructor a newly built Room database.
 * create only wraps the providers in a new factory, and newInstance takes ready values without
 * providers.
 */
package com.elrelio.phoenix.android.domain.repository;

import android.content.Context;

import com.elrelio.phoenix.android.domain.content.SharedPreferencesImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NewsfeedRepository_Factory implements Factory<NewsfeedRepository> {
  public final Provider<Retrofit> retrofitProvider;

  public final Provider<SharedPreferencesImpl> preferencesProvider;

  public final Provider<Context> contextProvider;

  public NewsfeedRepository_Factory(Provider<Retrofit> retrofitProvider,
      Provider<SharedPreferencesImpl> preferencesProvider, Provider<Context> contextProvider) {
    this.retrofitProvider = retrofitProvider;
    this.preferencesProvider = preferencesProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public NewsfeedRepository get() {
    return newInstance(retrofitProvider.get(), preferencesProvider.get(), contextProvider.get());
  }

  public static NewsfeedRepository_Factory create(Provider<Retrofit> retrofitProvider,
      Provider<SharedPreferencesImpl> preferencesProvider, Provider<Context> contextProvider) {
    return new NewsfeedRepository_Factory(retrofitProvider, preferencesProvider, contextProvider);
  }

  public static NewsfeedRepository newInstance(Retrofit retrofit,
      SharedPreferencesImpl preferences, Context context) {
    return new NewsfeedRepository(retrofit, preferences, context);
  }
}
