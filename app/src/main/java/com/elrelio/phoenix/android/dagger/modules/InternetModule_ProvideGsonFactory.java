/*
 * Dagger factory that gets the module's Gson on each get() call, by way of the static provideGson
 * helper. A null result from the module throws a NullPointerException with the given message
 * instead of being returned.
 */
package com.elrelio.phoenix.android.dagger.modules;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InternetModule_ProvideGsonFactory implements Factory<Gson> {
  public final InternetModule module;

  public InternetModule_ProvideGsonFactory(InternetModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideGson(module);
  }

  public static InternetModule_ProvideGsonFactory create(InternetModule module) {
    return new InternetModule_ProvideGsonFactory(module);
  }

  public static Gson provideGson(InternetModule instance) {
    return Preconditions.checkNotNull(instance.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
