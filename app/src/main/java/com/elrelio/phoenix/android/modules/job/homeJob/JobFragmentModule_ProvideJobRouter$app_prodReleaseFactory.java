/*
 * Supplies the job home router by calling JobFragmentModule's provideJobRouter$app_prodRelease on
 * every get. It needs no other dependency. A null return becomes a NullPointerException carrying
 * the message below instead of a null router.
 */
package com.elrelio.phoenix.android.modules.job.homeJob;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class JobFragmentModule_ProvideJobRouter$app_prodReleaseFactory implements Factory<JobContract.Router> {
  public final JobFragmentModule module;

  public JobFragmentModule_ProvideJobRouter$app_prodReleaseFactory(JobFragmentModule module) {
    this.module = module;
  }

  @Override
  public JobContract.Router get() {
    return provideJobRouter$app_prodRelease(module);
  }

  public static JobFragmentModule_ProvideJobRouter$app_prodReleaseFactory create(
      JobFragmentModule module) {
    return new JobFragmentModule_ProvideJobRouter$app_prodReleaseFactory(module);
  }

  public static JobContract.Router provideJobRouter$app_prodRelease(JobFragmentModule instance) {
    // Checking here means the presenter factory's router provider never hands a null router to the
    // module.
    return Preconditions.checkNotNull(instance.provideJobRouter$app_prodRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
