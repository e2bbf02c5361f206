/*
 * Supplies the password reset router for Dagger by asking the stored module for it on each get
 * call. It needs no other dependency, and a null result is rejected before it is returned.
 */
package com.elrelio.phoenix.android.modules.passwordRecovery.passwordResetFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for the PasswordResetContract.Router binding of PasswordResetFragmentModule.
 */
public final class PasswordResetFragmentModule_ProvideResetPasswordRouter$app_prodReleaseFactory implements Factory<PasswordResetContract.Router> {
  public final PasswordResetFragmentModule module;

  public PasswordResetFragmentModule_ProvideResetPasswordRouter$app_prodReleaseFactory(
      PasswordResetFragmentModule module) {
    this.module = module;
  }

  @Override
  public PasswordResetContract.Router get() {
    // Nothing is cached here: each get calls the module again, so the module alone decides whether
    // the router is shared.
    return provideResetPasswordRouter$app_prodRelease(module);
  }

  public static PasswordResetFragmentModule_ProvideResetPasswordRouter$app_prodReleaseFactory create(
      PasswordResetFragmentModule module) {
    return new PasswordResetFragmentModule_ProvideResetPasswordRouter$app_prodReleaseFactory(
        module);
  }

  public static PasswordResetContract.Router provideResetPasswordRouter$app_prodRelease(
      PasswordResetFragmentModule instance) {
    return Preconditions.checkNotNull(
        instance.provideResetPasswordRouter$app_prodRelease(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
