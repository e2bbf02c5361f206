/*
 * Supplies the apply-job router by calling the module's provideApplyJobRouter$app_prodRelease each
 * time get runs. It caches nothing and refuses a null router.
 */
package com.elrelio.phoenix.android.modules.job.applyJob;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplyJobFragmentModule_ProvideApplyJobRouter$app_prodReleaseFactory
    implements Factory<ApplyJobContract.Router> {
  public final ApplyJobFragmentModule module;

  public ApplyJobFragmentModule_ProvideApplyJobRouter$app_prodReleaseFactory(
      ApplyJobFragmentModule module) {
    this.module = module;
  }

  @Override
  public ApplyJobContract.Router get() {
    return provideApplyJobRouter$app_prodRelease(module);
  }

  /**
   * Same as the constructor; the module is the only state held.
   */
  public static ApplyJobFragmentModule_ProvideApplyJobRouter$app_prodReleaseFactory create(
          ApplyJobFragmentModule module) {
    return new ApplyJobFragmentModule_ProvideApplyJobRouter$app_prodReleaseFactory(module);
  }

  public static ApplyJobContract.Router provideApplyJobRouter$app_prodRelease(
      ApplyJobFragmentModule module) {
    ApplyJobContract.Router router = module.provideApplyJobRouter$app_prodRelease();
    // A null router throws a NullPointerException with this message, so get never returns null.
    Preconditions.checkNotNull(router, "Cannot return null from a non-@Nullable @Provides method");
    return router;
  }
}
