/*
 * Turns a SharedPreferences into a SharedPreferencesImpl by way of the module. get() resolves
 * SharedPreferences from sharedPreferencesProvider, then the static provideSharedPreferencesImp
 * asks the module for the wrapper and rejects a null result with a NullPointerException.
 */
package com.elrelio.phoenix.android.dagger.modules;

import android.content.SharedPreferences;

import com.elrelio.phoenix.android.domain.content.SharedPreferencesImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideSharedPreferencesImpFactory implements Factory<SharedPreferencesImpl> {
  public final ApplicationModule module;

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public ApplicationModule_ProvideSharedPreferencesImpFactory(
      ApplicationModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public SharedPreferencesImpl get() {
    // The SharedPreferences is requested from the provider on each call and is not stored in this
    // factory.
    return provideSharedPreferencesImp(module, sharedPreferencesProvider.get());
  }

  public static ApplicationModule_ProvideSharedPreferencesImpFactory create(
      ApplicationModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new ApplicationModule_ProvideSharedPreferencesImpFactory(
        module, sharedPreferencesProvider);
  }

  /**
   * Usable without a factory instance when the caller already holds both the module and the
   * SharedPreferences.
   */
  public static SharedPreferencesImpl provideSharedPreferencesImp(
      ApplicationModule instance, SharedPreferences sharedPreferences) {
    return Preconditions.checkNotNull(
        instance.provideSharedPreferencesImp(sharedPreferences),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
