/*
 * Supplies the options router by asking the fragment module for one on each get call, and throws
 * NullPointerException if the module returns null.
 */
package com.elrelio.phoenix.android.modules.options.optionsMain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OptionsMainFragmentModule_ProvideOptionsMainRouter$app_prodReleaseFactory implements Factory<OptionsMainContract.Router> {
  public final OptionsMainFragmentModule module;

  public OptionsMainFragmentModule_ProvideOptionsMainRouter$app_prodReleaseFactory(
      OptionsMainFragmentModule module) {
    this.module = module;
  }

  @Override
  public OptionsMainContract.Router get() {
    // Nothing is cached here. Each get calls the module again, so whether routers are shared
    // depends only on what that module method returns.
    return provideOptionsMainRouter$app_prodRelease(module);
  }

  public static OptionsMainFragmentModule_ProvideOptionsMainRouter$app_prodReleaseFactory create(
      OptionsMainFragmentModule module) {
    return new OptionsMainFragmentModule_ProvideOptionsMainRouter$app_prodReleaseFactory(module);
  }

  public static OptionsMainContract.Router provideOptionsMainRouter$app_prodRelease(
      OptionsMainFragmentModule instance) {
    OptionsMainContract.Router provided = instance.provideOptionsMainRouter$app_prodRelease();
    // The null check turns a missing router into an immediate failure at injection, not a later
    // failure at navigation.
    return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }
}
