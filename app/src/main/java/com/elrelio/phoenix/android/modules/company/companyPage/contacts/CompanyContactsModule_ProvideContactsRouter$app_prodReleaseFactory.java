/*
 * Supplies the contacts screen's router by calling the module's @Provides method on each get and
 * rejecting a null result with a NullPointerException. The router needs no other dependencies, so
 * only the module is stored.
 */
package com.elrelio.phoenix.android.modules.company.companyPage.contacts;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for the ContactsContract.Router binding of CompanyContactsModule.
 */
public final class CompanyContactsModule_ProvideContactsRouter$app_prodReleaseFactory implements Factory<ContactsContract.Router> {
  public final CompanyContactsModule module;

  public CompanyContactsModule_ProvideContactsRouter$app_prodReleaseFactory(
      CompanyContactsModule module) {
    this.module = module;
  }

  @Override
  public ContactsContract.Router get() {
    return provideContactsRouter$app_prodRelease(module);
  }

  public static CompanyContactsModule_ProvideContactsRouter$app_prodReleaseFactory create(
      CompanyContactsModule module) {
    return new CompanyContactsModule_ProvideContactsRouter$app_prodReleaseFactory(module);
  }

  /**
   * Static form of get for callers that hold the module directly.
   */
  public static ContactsContract.Router provideContactsRouter$app_prodRelease(
      CompanyContactsModule instance) {
    return Preconditions.checkNotNull(
        instance.provideContactsRouter$app_prodRelease(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
