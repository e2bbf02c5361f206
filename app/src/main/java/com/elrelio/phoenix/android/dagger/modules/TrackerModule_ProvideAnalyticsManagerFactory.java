/*
 * Produces AnalyticsManager instances for the dependency graph. On each get() it pulls a Context
 * and a Logger from their providers and passes them to TrackerModule's provider method. The static
 * create and provideAnalyticsManager methods let callers build the factory or call the module
 * method without a factory instance.
 */
package com.elrelio.phoenix.android.dagger.modules;

import android.content.Context;

import com.elrelio.phoenix.android.utils.Logger;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TrackerModule_ProvideAnalyticsManagerFactory implements Factory<AnalyticsManager> {
  public final TrackerModule module;

  public final Provider<Context> contextProvider;

  public final Provider<Logger> loggerProvider;

  public TrackerModule_ProvideAnalyticsManagerFactory(
      TrackerModule module, Provider<Context> contextProvider, Provider<Logger> loggerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public AnalyticsManager get() {
    // Each call asks both providers again and builds a new manager; this class keeps no instance
    // of its own.
    return provideAnalyticsManager(
        module, contextProvider.get(), loggerProvider.get());
  }

  public static TrackerModule_ProvideAnalyticsManagerFactory create(
      TrackerModule module, Provider<Context> contextProvider, Provider<Logger> loggerProvider) {
    return new TrackerModule_ProvideAnalyticsManagerFactory(module, contextProvider, loggerProvider);
  }

  public static AnalyticsManager provideAnalyticsManager(
      TrackerModule instance, Context context, Logger logger) {
    // A null from the module method fails here with a NullPointerException carrying this message,
    // so it cannot enter the graph.
    return Preconditions.checkNotNull(
        instance.provideAnalyticsManager(context, logger),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
