/*
 * Exposes the module's Logger method as a Factory with no other inputs; get() and the static
 * provideLogger both end in one module call, and a null Logger from the module becomes a
 * NullPointerException instead of being returned.
 */
package com.elrelio.phoenix.android.dagger.modules;

import com.elrelio.phoenix.android.utils.Logger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideLoggerFactory implements Factory<Logger> {
  public final ApplicationModule module;

  public ApplicationModule_ProvideLoggerFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Logger get() {
    return provideLogger(module);
  }

  public static ApplicationModule_ProvideLoggerFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideLoggerFactory(module);
  }

  public static Logger provideLogger(ApplicationModule instance) {
    return Preconditions.checkNotNull(
        instance.provideLogger(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
