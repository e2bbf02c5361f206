/*
 * A Dagger factory for the account-deletion router. get() delegates to the module's
 * provideDeleteAccountRouter and rejects a null router.
 */
package com.elrelio.phoenix.android.modules.myAccount.deleteAccount;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeleteAccountActivityModule_ProvideDeleteAccountRouterFactory
    implements Factory<DeleteAccountContract.Router> {
  public final DeleteAccountActivityModule module;

  public DeleteAccountActivityModule_ProvideDeleteAccountRouterFactory(
      DeleteAccountActivityModule module) {
    this.module = module;
  }

  @Override
  public DeleteAccountContract.Router get() {
    // No caching happens here, so each get() calls the module method again.
    return provideDeleteAccountRouter(module);
  }

  public static DeleteAccountActivityModule_ProvideDeleteAccountRouterFactory create(
      DeleteAccountActivityModule module) {
    return new DeleteAccountActivityModule_ProvideDeleteAccountRouterFactory(module);
  }

  public static DeleteAccountContract.Router provideDeleteAccountRouter(
      DeleteAccountActivityModule instance) {
    // A null router from the module makes checkNotNull throw with this message.
    return Preconditions.checkNotNull(instance.provideDeleteAccountRouter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
