/*
 * Supplies SharedPreferencesImpl instances for dependency injection. get pulls a SharedPreferences
 * from the provider and wraps it through newInstance, so each call yields a new wrapper, and
 * create builds the factory around a provider.
 */
package com.elrelio.phoenix.android.domain.content;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SharedPreferencesImpl_Factory implements Factory<SharedPreferencesImpl> {
  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public SharedPreferencesImpl_Factory(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public SharedPreferencesImpl get() {
    // The provider is queried on every call, not once when the factory is built.
    return newInstance(sharedPreferencesProvider.get());
  }

  public static SharedPreferencesImpl_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new SharedPreferencesImpl_Factory(sharedPreferencesProvider);
  }

  public static SharedPreferencesImpl newInstance(SharedPreferences sharedPreferences) {
    return new SharedPreferencesImpl(sharedPreferences);
  }
}
