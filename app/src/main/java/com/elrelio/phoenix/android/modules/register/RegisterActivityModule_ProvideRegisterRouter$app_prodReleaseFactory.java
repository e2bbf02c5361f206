/*
 * Supplies the registration router. get() asks the stored module for a RegisterContract.Router
 * each time, and Preconditions.checkNotNull rejects a null result with a NullPointerException.
 */
package com.elrelio.phoenix.android.modules.register;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RegisterActivityModule_ProvideRegisterRouter$app_prodReleaseFactory implements Factory<RegisterContract.Router> {
  public final RegisterActivityModule module;

  public RegisterActivityModule_ProvideRegisterRouter$app_prodReleaseFactory(
      RegisterActivityModule module) {
    this.module = module;
  }

  @Override
  public RegisterContract.Router get() {
    // Nothing is cached here, so every get() goes back to the module method.
    return provideRegisterRouter$app_prodRelease(module);
  }

  public static RegisterActivityModule_ProvideRegisterRouter$app_prodReleaseFactory create(
      RegisterActivityModule module) {
    return new RegisterActivityModule_ProvideRegisterRouter$app_prodReleaseFactory(module);
  }

  public static RegisterContract.Router provideRegisterRouter$app_prodRelease(
      RegisterActivityModule instance) {
    return Preconditions.checkNotNull(instance.provideRegisterRouter$app_prodRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
