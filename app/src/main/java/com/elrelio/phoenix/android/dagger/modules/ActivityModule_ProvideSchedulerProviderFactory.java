/*
 * Supplies a SchedulerProvider from an ActivityModule through the Factory interface. The static
 * provideSchedulerProvider can also be called directly with a module, without a factory instance.
 */
package com.elrelio.phoenix.android.dagger.modules;

import com.elrelio.phoenix.android.utils.rx.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideSchedulerProviderFactory implements Factory<SchedulerProvider> {
  public final ActivityModule module;

  public ActivityModule_ProvideSchedulerProviderFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public SchedulerProvider get() {
    // Nothing is cached here, and the module method builds a new AppSchedulerProvider, so each
    // get() returns a fresh object.
    return provideSchedulerProvider(module);
  }

  public static ActivityModule_ProvideSchedulerProviderFactory create(ActivityModule module) {
    return new ActivityModule_ProvideSchedulerProviderFactory(module);
  }

  public static SchedulerProvider provideSchedulerProvider(ActivityModule instance) {
    // A null from the module would throw NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideSchedulerProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
