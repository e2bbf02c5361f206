/*
 * Supplies the login router to Dagger by calling the stored module's provideLoginRouter on each
 * get(), with no caching, and throws a NullPointerException if the module returns null.
 */
package com.elrelio.phoenix.android.modules.login;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoginActivityModule_ProvideLoginRouterFactory implements Factory<LoginContract.Router> {
  public final LoginActivityModule module;

  public LoginActivityModule_ProvideLoginRouterFactory(LoginActivityModule module) {
    this.module = module;
  }

  @Override
  public LoginContract.Router get() {
    return provideLoginRouter(module);
  }

  // Returns a new factory bound to the module; the module itself is not called until get() runs.
  public static LoginActivityModule_ProvideLoginRouterFactory create(LoginActivityModule module) {
    return new LoginActivityModule_ProvideLoginRouterFactory(module);
  }

  public static LoginContract.Router provideLoginRouter(LoginActivityModule instance) {
    return Preconditions.checkNotNull(instance.provideLoginRouter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
