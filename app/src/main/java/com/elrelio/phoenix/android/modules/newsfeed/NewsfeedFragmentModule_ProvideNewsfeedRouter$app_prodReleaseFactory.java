/*
 * Supplies the newsfeed router for injection. Each get() call asks the module for a router and
 * throws NullPointerException if the module returns null. The static provide method performs the
 * same check without a factory instance.
 */
package com.elrelio.phoenix.android.modules.newsfeed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewsfeedFragmentModule_ProvideNewsfeedRouter$app_prodReleaseFactory implements Factory<NewsfeedContract.Router> {
  public final NewsfeedFragmentModule module;

  public NewsfeedFragmentModule_ProvideNewsfeedRouter$app_prodReleaseFactory(
      NewsfeedFragmentModule module) {
    this.module = module;
  }

  @Override
  public NewsfeedContract.Router get() {
    return provideNewsfeedRouter$app_prodRelease(module);
  }

  public static NewsfeedFragmentModule_ProvideNewsfeedRouter$app_prodReleaseFactory create(
      NewsfeedFragmentModule module) {
    return new NewsfeedFragmentModule_ProvideNewsfeedRouter$app_prodReleaseFactory(module);
  }

  public static NewsfeedContract.Router provideNewsfeedRouter$app_prodRelease(
      NewsfeedFragmentModule instance) {
    // Takes no dependencies, so only the module is needed.
    NewsfeedContract.Router router = instance.provideNewsfeedRouter$app_prodRelease();
    Preconditions.checkNotNull(router, "Cannot return null from a non-@Nullable @Provides method");
    return router;
  }
}
