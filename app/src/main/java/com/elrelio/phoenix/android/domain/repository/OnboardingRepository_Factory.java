/*
 * Dagger factory that builds an OnboardingRepository from a SharedPreferencesImpl provider. get()
 * resolves the provider and makes a new repository on each call. create wraps a provider in a new
 * factory, and newInstance builds a repository straight from a preferences object.
 */
package com.elrelio.phoenix.android.domain.repository;

import com.elrelio.phoenix.android.domain.content.SharedPreferencesImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnboardingRepository_Factory implements Factory<OnboardingRepository> {
  public final Provider<SharedPreferencesImpl> preferencesProvider;

  public OnboardingRepository_Factory(Provider<SharedPreferencesImpl> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public OnboardingRepository get() {
    return newInstance(preferencesProvider.get());
  }

  public static OnboardingRepository_Factory create(
      Provider<SharedPreferencesImpl> preferencesProvider) {
    return new OnboardingRepository_Factory(preferencesProvider);
  }

  public static OnboardingRepository newInstance(SharedPreferencesImpl preferences) {
    return new OnboardingRepository(preferences);
  }
}
