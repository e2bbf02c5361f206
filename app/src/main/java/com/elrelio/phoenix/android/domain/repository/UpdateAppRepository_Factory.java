/*
 * Creates UpdateAppRepository instances for Dagger, with each get() asking the preferences
 * provider for its current value.
 */
package com.elrelio.phoenix.android.domain.repository;

import com.elrelio.phoenix.android.domain.content.SharedPreferencesImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateAppRepository_Factory implements Factory<UpdateAppRepository> {
  public final Provider<SharedPreferencesImpl> preferencesProvider;

  public UpdateAppRepository_Factory(Provider<SharedPreferencesImpl> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public UpdateAppRepository get() {
    return new UpdateAppRepository(preferencesProvider.get());
  }

  /**
   * Only wraps the provider; no repository exists until get() is called.
   */
  public static UpdateAppRepository_Factory create(
      Provider<SharedPreferencesImpl> preferencesProvider) {
    return new UpdateAppRepository_Factory(preferencesProvider);
  }

  /**
   * Constructs directly from a preferences object, bypassing the provider.
   */
  public static UpdateAppRepository newInstance(SharedPreferencesImpl preferences) {
    return new UpdateAppRepository(preferences);
  }
}
