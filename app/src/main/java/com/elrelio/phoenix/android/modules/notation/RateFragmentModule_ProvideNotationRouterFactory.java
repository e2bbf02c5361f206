/*
 * Gets the notation router from the module's provideNotationRouter, which takes no dependencies.
 * Both get() and the static proxy reject a null router.
 */
package com.elrelio.phoenix.android.modules.notation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RateFragmentModule_ProvideNotationRouterFactory implements Factory<NotationContract.Router> {
  public final RateFragmentModule module;

  public RateFragmentModule_ProvideNotationRouterFactory(RateFragmentModule module) {  
    this.module = module;
  }

  @Override
  public NotationContract.Router get() {
    // Calls the module on every get(); a null return throws NullPointerException with the message
    // below.
    return Preconditions.checkNotNull(
        module.provideNotationRouter(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RateFragmentModule_ProvideNotationRouterFactory create(RateFragmentModule module) {
    return new RateFragmentModule_ProvideNotationRouterFactory(module);
  }

  /** Proxies {@link RateFragmentModule#provideNotationRouter()}. */
  public static NotationContract.Router provideNotationRouter(RateFragmentModule instance) {
    // Lets callers with a module instance get the router directly, with the same null check as
    // get().
    return Preconditions.checkNotNull(
        instance.provideNotationRouter(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
