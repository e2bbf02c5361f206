/*
 * Supplies the rating flow's router: get passes the held module to the static
 * provideNotationRouter, which calls the module's method. The module is its only input.
 */
package com.elrelio.phoenix.android.modules.notation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for the NotationContract.Router binding of HelpFragmentModule.
 */
public final class HelpFragmentModule_ProvideNotationRouterFactory implements Factory<NotationContract.Router> {
  public final HelpFragmentModule module;

  public HelpFragmentModule_ProvideNotationRouterFactory(HelpFragmentModule module) {
    this.module = module;
  }

  @Override
  public NotationContract.Router get() {
    return provideNotationRouter(module);
  }

  public static HelpFragmentModule_ProvideNotationRouterFactory create(HelpFragmentModule module) {
    return new HelpFragmentModule_ProvideNotationRouterFactory(module);
  }

  public static NotationContract.Router provideNotationRouter(HelpFragmentModule instance) {
    // A null router throws a NullPointerException with this message instead of being handed on.
    return Preconditions.checkNotNull(
        instance.provideNotationRouter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
