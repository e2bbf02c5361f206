/*
 * A Dagger factory for the account screen's router. Each get() delegates to the module's
 * provideMyAccountRouter and rejects a null result.
 */
package com.elrelio.phoenix.android.modules.myAccount;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyAccountActivityModule_ProvideMyAccountRouterFactory
    implements Factory<MyAccountContract.Router> {
  public final MyAccountActivityModule module;

  public MyAccountActivityModule_ProvideMyAccountRouterFactory(MyAccountActivityModule module) {
    this.module = module;
  }

  @Override
  public MyAccountContract.Router get() {
    // The factory adds no caching, so any reuse of the router comes from the module or from
    // scoping.
    return provideMyAccountRouter(module);
  }

  public static MyAccountActivityModule_ProvideMyAccountRouterFactory create(
      MyAccountActivityModule module) {
    return new MyAccountActivityModule_ProvideMyAccountRouterFactory(module);
  }

  public static MyAccountContract.Router provideMyAccountRouter(MyAccountActivityModule instance) {
    // A null router causes checkNotNull to throw with the given message.
    return Preconditions.checkNotNull(instance.provideMyAccountRouter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
