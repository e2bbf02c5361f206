/*
 * Supplies the router from the module's provider method, which takes no dependencies; a null
 * result raises a NullPointerException with the message below.
 */
package com.elrelio.phoenix.android.modules.passwordRecovery.passwordForgottenFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PasswordForgottenFragmentModule_ProvideForgotPasswordRouter$app_prodReleaseFactory implements Factory<PasswordForgottenContract.Router> {
  public final PasswordForgottenFragmentModule module;

  public PasswordForgottenFragmentModule_ProvideForgotPasswordRouter$app_prodReleaseFactory(
      PasswordForgottenFragmentModule module) {
    this.module = module;
  }

  @Override
  public PasswordForgottenContract.Router get() {
    // Nothing is cached here, so whether routers are shared depends on the module method.
    return provideForgotPasswordRouter$app_prodRelease(module);
  }

  public static PasswordForgottenFragmentModule_ProvideForgotPasswordRouter$app_prodReleaseFactory create(
      PasswordForgottenFragmentModule module) {
    return new PasswordForgottenFragmentModule_ProvideForgotPasswordRouter$app_prodReleaseFactory(module);
  }

  public static PasswordForgottenContract.Router provideForgotPasswordRouter$app_prodRelease(
      PasswordForgottenFragmentModule instance) {
    return Preconditions.checkNotNull(instance.provideForgotPasswordRouter$app_prodRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
