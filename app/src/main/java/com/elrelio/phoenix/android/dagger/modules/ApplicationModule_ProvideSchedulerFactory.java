/*
 * Forwards requests for a Scheduler to the module's provideScheduler method through the Factory
 * interface and checks that the returned Scheduler is not null; create() and the constructor both
 * just store the module for later get() calls.
 */
package com.elrelio.phoenix.android.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

public final class ApplicationModule_ProvideSchedulerFactory implements Factory<Scheduler> {
  public final ApplicationModule module;

  public ApplicationModule_ProvideSchedulerFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    return provideScheduler(module);
  }

  public static ApplicationModule_ProvideSchedulerFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideSchedulerFactory(module);
  }

  public static Scheduler provideScheduler(ApplicationModule instance) {
    return Preconditions.checkNotNull(
        instance.provideScheduler(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
