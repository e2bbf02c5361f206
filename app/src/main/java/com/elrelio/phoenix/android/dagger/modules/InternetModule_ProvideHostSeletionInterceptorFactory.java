/*
 * Dagger factory for the HostSelectionInterceptor that the two OkHttp client providers add to
 * their clients. Each get() asks the module, which builds a new interceptor on every call, so
 * sharing one instance depends on how the component scopes this binding.
 */
package com.elrelio.phoenix.android.dagger.modules;

import com.elrelio.phoenix.android.utils.HostSelectionInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InternetModule_ProvideHostSeletionInterceptorFactory implements Factory<HostSelectionInterceptor> {
  public final InternetModule module;

  public InternetModule_ProvideHostSeletionInterceptorFactory(InternetModule module) {
    this.module = module;
  }

  @Override
  public HostSelectionInterceptor get() {
    return provideHostSeletionInterceptor(module);
  }

  public static InternetModule_ProvideHostSeletionInterceptorFactory create(
      InternetModule module) {
    return new InternetModule_ProvideHostSeletionInterceptorFactory(module);
  }

  /**
   * Throws a NullPointerException with the message if the module returns null.
   */
  public static HostSelectionInterceptor provideHostSeletionInterceptor(InternetModule instance) {
    return Preconditions.checkNotNull(instance.provideHostSeletionInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
