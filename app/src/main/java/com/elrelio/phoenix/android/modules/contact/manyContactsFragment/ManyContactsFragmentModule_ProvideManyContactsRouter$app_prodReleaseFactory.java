/*
 * Supplies the contacts router to dependency injection by calling the module's router method each
 * time get() runs, and rejects a null router through Preconditions.checkNotNull. The router takes
 * no dependencies, so the module is the only state held.
 */
package com.elrelio.phoenix.android.modules.contact.manyContactsFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ManyContactsFragmentModule_ProvideManyContactsRouter$app_prodReleaseFactory
    implements Factory<ManyContactsFragmentContract.Router> {
  public final ManyContactsFragmentModule module;

  public ManyContactsFragmentModule_ProvideManyContactsRouter$app_prodReleaseFactory(
      ManyContactsFragmentModule module) {
    this.module = module;
  }

  @Override
  public ManyContactsFragmentContract.Router get() {
    return provideManyContactsRouter$app_prodRelease(module);
  }

  public static ManyContactsFragmentModule_ProvideManyContactsRouter$app_prodReleaseFactory create(
      ManyContactsFragmentModule module) {
    return new ManyContactsFragmentModule_ProvideManyContactsRouter$app_prodReleaseFactory(module);
  }

  /**
   * Static form of get(), for callers that hold a module but no factory.
   */
  public static ManyContactsFragmentContract.Router provideManyContactsRouter$app_prodRelease(
      ManyContactsFragmentModule instance) {
    return Preconditions.checkNotNull(instance.provideManyContactsRouter$app_prodRelease(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
