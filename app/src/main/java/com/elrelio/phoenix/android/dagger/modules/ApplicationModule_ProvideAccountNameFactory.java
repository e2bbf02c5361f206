/*
 * Produces the account name string from ApplicationModule, reading a Context from the injected
 * Provider on each get() and passing it to the module's provideAccountName.
 */
package com.elrelio.phoenix.android.dagger.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideAccountNameFactory implements Factory<String> {
  public final ApplicationModule module;

  public final Provider<Context> contextProvider;

  public ApplicationModule_ProvideAccountNameFactory(ApplicationModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    // Nothing is cached, so the string resource is resolved again through the current Context on
    // every call.
    return provideAccountName(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideAccountNameFactory create(ApplicationModule module, Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideAccountNameFactory(module, contextProvider);
  }

  public static String provideAccountName(ApplicationModule instance, Context context) {
    // The module reads R.string.account_name with context.getString; a null return throws
    // NullPointerException here.
    return Preconditions.checkNotNull(instance.provideAccountName(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
