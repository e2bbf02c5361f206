/*
 * Supplies the modify-password router to dependency injection. Every get() call goes through the
 * static helper to the module's provideModifyPasswordRouter, and that helper rejects a null result
 * with a NullPointerException.
 */
package com.elrelio.phoenix.android.modules.myAccount.modifyPassword;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ModifyPasswordActivityModule_ProvideModifyPasswordRouterFactory implements Factory<ModifyPasswordContract.Router> {
  public final ModifyPasswordActivityModule module;

  public ModifyPasswordActivityModule_ProvideModifyPasswordRouterFactory(
      ModifyPasswordActivityModule module) {
    this.module = module;
  }

  @Override
  public ModifyPasswordContract.Router get() {
    return provideModifyPasswordRouter(module);
  }

  public static ModifyPasswordActivityModule_ProvideModifyPasswordRouterFactory create(
      ModifyPasswordActivityModule module) {
    return new ModifyPasswordActivityModule_ProvideModifyPasswordRouterFactory(module);
  }

  public static ModifyPasswordContract.Router provideModifyPasswordRouter(
      ModifyPasswordActivityModule instance) {
    // The module is called again on every request, so whether two calls give the same router
    // depends on the module, not on this factory.
    return Preconditions.checkNotNull(instance.provideModifyPasswordRouter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
