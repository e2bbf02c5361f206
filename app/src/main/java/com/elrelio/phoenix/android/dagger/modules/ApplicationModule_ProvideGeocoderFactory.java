/*
 * Supplies a Geocoder built by the module from a Context: get() first resolves a Context from
 * contextProvider, then the static provideGeocoder passes it to the module and rejects a null
 * Geocoder through Preconditions.checkNotNull.
 */
package com.elrelio.phoenix.android.dagger.modules;

import android.content.Context;
import android.location.Geocoder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideGeocoderFactory implements Factory<Geocoder> {
  public final ApplicationModule module;

  public final Provider<Context> contextProvider;

  public ApplicationModule_ProvideGeocoderFactory(
      ApplicationModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Geocoder get() {
    // The Context is fetched on every call, before the module runs, and neither the Context nor
    // the Geocoder is kept.
    return provideGeocoder(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideGeocoderFactory create(
      ApplicationModule module, Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideGeocoderFactory(module, contextProvider);
  }

  public static Geocoder provideGeocoder(ApplicationModule instance, Context context) {
    return Preconditions.checkNotNull(
        instance.provideGeocoder(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
