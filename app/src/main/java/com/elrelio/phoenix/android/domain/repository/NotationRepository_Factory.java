/*
 * Dagger factory that builds a NotationRepository from a SharedPreferencesImpl provider. get()
 * resolves the provider and constructs a new repository on every call. create wraps a provider in
 * a new factory, and newInstance builds a repository directly from a preferences instance.
 */
package com.elrelio.phoenix.android.domain.repository;

import com.elrelio.phoenix.android.domain.content.SharedPreferencesImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotationRepository_Factory implements Factory<NotationRepository> {
  public final Provider<SharedPreferencesImpl> preferencesProvider;

  public NotationRepository_Factory(Provider<SharedPreferencesImpl> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public NotationRepository get() {
    return newInstance(preferencesProvider.get());
  }

  public static NotationRepository_Factory create(
      Provider<SharedPreferencesImpl> preferencesProvider) {
    return new NotationRepository_Factory(preferencesProvider);
  }

  public static NotationRepository newInstance(SharedPreferencesImpl preferences) {
    return new NotationRepository(preferences);
  }
}
