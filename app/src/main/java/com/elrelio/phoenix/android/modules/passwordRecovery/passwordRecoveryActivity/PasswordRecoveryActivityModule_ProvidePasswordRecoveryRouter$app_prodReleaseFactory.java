/*
 * Supplies the password recovery router by delegating to the module's provider method. get and the
 * static provide method follow the same path, and create wraps a module in a new factory.
 */
package com.elrelio.phoenix.android.modules.passwordRecovery.passwordRecoveryActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for the PasswordRecoveryContract.Router binding of PasswordRecoveryActivityModule.
 */
public final class PasswordRecoveryActivityModule_ProvidePasswordRecoveryRouter$app_prodReleaseFactory implements Factory<PasswordRecoveryContract.Router> {
  public final PasswordRecoveryActivityModule module;

  public PasswordRecoveryActivityModule_ProvidePasswordRecoveryRouter$app_prodReleaseFactory(
      PasswordRecoveryActivityModule module) {
    this.module = module;
  }

  @Override
  public PasswordRecoveryContract.Router get() {
    // No instance is kept, so every get returns whatever the module's method returns at that
    // moment.
    return providePasswordRecoveryRouter$app_prodRelease(module);
  }

  public static PasswordRecoveryActivityModule_ProvidePasswordRecoveryRouter$app_prodReleaseFactory create(
      PasswordRecoveryActivityModule module) {
    return new PasswordRecoveryActivityModule_ProvidePasswordRecoveryRouter$app_prodReleaseFactory(
        module);
  }

  public static PasswordRecoveryContract.Router providePasswordRecoveryRouter$app_prodRelease(
      PasswordRecoveryActivityModule instance) {
    // A null router from the module throws here with this message rather than reaching the
    // presenter factory.
    return Preconditions.checkNotNull(
        instance.providePasswordRecoveryRouter$app_prodRelease(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
