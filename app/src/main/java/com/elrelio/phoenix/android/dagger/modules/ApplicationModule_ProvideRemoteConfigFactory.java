/*
 * Builds the IConfig binding, whose module method needs a Logger. get() resolves the Logger from
 * loggerProvider and hands module and Logger to the static provideRemoteConfig, which calls the
 * module and fails with a NullPointerException if the result is null.
 */
package com.elrelio.phoenix.android.dagger.modules;

import com.elrelio.phoenix.android.utils.Logger;
import com.elrelio.phoenix.android.utils.remoteConfig.IConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideRemoteConfigFactory implements Factory<IConfig> {
  public final ApplicationModule module;

  public final Provider<Logger> loggerProvider;

  public ApplicationModule_ProvideRemoteConfigFactory(
      ApplicationModule module, Provider<Logger> loggerProvider) {
    this.module = module;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public IConfig get() {
    // The Logger is obtained first, so a failure while producing it stops the call before the
    // module is reached.
    return provideRemoteConfig(module, loggerProvider.get());
  }

  public static ApplicationModule_ProvideRemoteConfigFactory create(
      ApplicationModule module, Provider<Logger> loggerProvider) {
    return new ApplicationModule_ProvideRemoteConfigFactory(module, loggerProvider);
  }

  public static IConfig provideRemoteConfig(ApplicationModule instance, Logger logger) {
    return Preconditions.checkNotNull(
        instance.provideRemoteConfig(logger), "Cannot return null from a non-@Nullable @Provides method");
  }
}
