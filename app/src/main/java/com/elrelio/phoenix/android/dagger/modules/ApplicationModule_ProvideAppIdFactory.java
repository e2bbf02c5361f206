/*
 * Produces the app id string from ApplicationModule, reading a Context from the injected Provider
 * on each get() and passing it to the module's provideAppId.
 */
package com.elrelio.phoenix.android.dagger.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideAppIdFactory implements Factory<String> {
  public final ApplicationModule module;

  public final Provider<Context> contextProvider;

  public ApplicationModule_ProvideAppIdFactory(ApplicationModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    // Nothing is cached, so each call looks up the resource again through the provider's current
    // Context.
    return provideAppId(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideAppIdFactory create(ApplicationModule module, Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideAppIdFactory(module, contextProvider);
  }

  public static String provideAppId(ApplicationModule instance, Context context) {
    // The module reads R.string.app_id with context.getString; a null return throws
    // NullPointerException here.
    return Preconditions.checkNotNull(instance.provideAppId(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
