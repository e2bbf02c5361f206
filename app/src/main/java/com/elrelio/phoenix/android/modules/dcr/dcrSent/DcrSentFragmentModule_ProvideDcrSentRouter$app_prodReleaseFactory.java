/*
 * Supplies the DcrSentContract.Router for injection by asking the module for it on each get()
 * call, with static helpers to build the factory or make the module call directly.
 */
package com.elrelio.phoenix.android.modules.dcr.dcrSent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DcrSentFragmentModule_ProvideDcrSentRouter$app_prodReleaseFactory implements Factory<DcrSentContract.Router> {
  public final DcrSentFragmentModule module;

  public DcrSentFragmentModule_ProvideDcrSentRouter$app_prodReleaseFactory(
      DcrSentFragmentModule module) {
    this.module = module;
  }

  @Override
  public DcrSentContract.Router get() {
    return provideDcrSentRouter$app_prodRelease(module);
  }

  public static DcrSentFragmentModule_ProvideDcrSentRouter$app_prodReleaseFactory create(
      DcrSentFragmentModule module) {
    return new DcrSentFragmentModule_ProvideDcrSentRouter$app_prodReleaseFactory(module);
  }

  public static DcrSentContract.Router provideDcrSentRouter$app_prodRelease(
      DcrSentFragmentModule instance) {
    // checkNotNull turns a null router from the module into an exception carrying this message.
    return Preconditions.checkNotNull(instance.provideDcrSentRouter$app_prodRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
