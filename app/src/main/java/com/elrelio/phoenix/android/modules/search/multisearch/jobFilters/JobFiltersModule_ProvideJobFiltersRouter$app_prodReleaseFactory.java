/*
 * Supplies the job-filters router to Dagger by calling the module's router provide method on each
 * get and throwing if it returns null; unlike the presenter factory, it has no providers to
 * resolve.
 */
package com.elrelio.phoenix.android.modules.search.multisearch.jobFilters;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class JobFiltersModule_ProvideJobFiltersRouter$app_prodReleaseFactory
        implements Factory<JobFiltersContract.Router> {
  public final JobFiltersModule module;

  public JobFiltersModule_ProvideJobFiltersRouter$app_prodReleaseFactory(JobFiltersModule module) {
    this.module = module;
  }

  @Override
  public JobFiltersContract.Router get() {
    // Goes through the static proxy, so the null check runs on every call.
    return provideJobFiltersRouter$app_prodRelease(module);
  }

  public static JobFiltersModule_ProvideJobFiltersRouter$app_prodReleaseFactory create(JobFiltersModule module) {
    return new JobFiltersModule_ProvideJobFiltersRouter$app_prodReleaseFactory(module);
  }

  /** Proxies {@link JobFiltersModule#provideJobFiltersRouter$app_prodRelease}. */
  public static JobFiltersContract.Router provideJobFiltersRouter$app_prodRelease(
      JobFiltersModule instance) {
    return Preconditions.checkNotNull(
        instance.provideJobFiltersRouter$app_prodRelease(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
