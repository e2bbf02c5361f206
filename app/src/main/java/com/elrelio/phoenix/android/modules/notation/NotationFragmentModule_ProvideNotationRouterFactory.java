/*
 * Supplies the notation router by calling the module's provideNotationRouter on every get, and
 * turns a null result into a NullPointerException; the module is its only dependency.
 */
package com.elrelio.phoenix.android.modules.notation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for the NotationContract.Router binding of NotationFragmentModule.
 */
public final class NotationFragmentModule_ProvideNotationRouterFactory implements Factory<NotationContract.Router> {
  public final NotationFragmentModule module;

  public NotationFragmentModule_ProvideNotationRouterFactory(NotationFragmentModule module) {
    this.module = module;
  }

  @Override
  public NotationContract.Router get() {
    // Nothing is cached, so each get returns a new router unless the module hands back a shared
    // one.
    return provideNotationRouter(module);
  }

  public static NotationFragmentModule_ProvideNotationRouterFactory create(
      NotationFragmentModule module) {
    return new NotationFragmentModule_ProvideNotationRouterFactory(module);
  }

  public static NotationContract.Router provideNotationRouter(NotationFragmentModule instance) {
    return Preconditions.checkNotNull(
        instance.provideNotationRouter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
