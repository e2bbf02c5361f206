/*
 * Supplies the DCR waiting router by passing each get() straight to the module's router method,
 * with no caching. Each call therefore yields whatever that method returns at the time.
 */
package com.elrelio.phoenix.android.modules.dcr.dcrWaiting;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DcrWaitingFragmentModule_ProvideDcrWaitingRouter$app_prodReleaseFactory implements Factory<DcrWaitingContract.Router> {
  public final DcrWaitingFragmentModule module;

  public DcrWaitingFragmentModule_ProvideDcrWaitingRouter$app_prodReleaseFactory(
      DcrWaitingFragmentModule module) {
    this.module = module;
  }

  @Override
  public DcrWaitingContract.Router get() {
    return provideDcrWaitingRouter$app_prodRelease(module);
  }

  public static DcrWaitingFragmentModule_ProvideDcrWaitingRouter$app_prodReleaseFactory create(
      DcrWaitingFragmentModule module) {
    return new DcrWaitingFragmentModule_ProvideDcrWaitingRouter$app_prodReleaseFactory(module);
  }

  /**
   * Throws a NullPointerException with the given message if the module returns null instead of a
   * router.
   */
  public static DcrWaitingContract.Router provideDcrWaitingRouter$app_prodRelease(
      DcrWaitingFragmentModule instance) {
    return Preconditions.checkNotNull(
        instance.provideDcrWaitingRouter$app_prodRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
