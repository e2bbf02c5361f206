/*
 * Supplies the contacts screen router from the module's router method, with the same shape as the
 * presenter factory but no dependencies: get delegates to the static provide method, which throws
 * a NullPointerException if the module returns null.
 */
package com.elrelio.phoenix.android.modules.contact.contactsFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContactsFragmentModule_ProvideContactsRouter$app_prodReleaseFactory implements Factory<ContactsFragmentContract.Router> {
  public final ContactsFragmentModule module;

  public ContactsFragmentModule_ProvideContactsRouter$app_prodReleaseFactory(
      ContactsFragmentModule module) {
    this.module = module;
  }

  @Override
  public ContactsFragmentContract.Router get() {
    // This factory keeps no router of its own; each call goes back to the module.
    return provideContactsRouter$app_prodRelease(module);
  }

  public static ContactsFragmentModule_ProvideContactsRouter$app_prodReleaseFactory create(
      ContactsFragmentModule module) {
    return new ContactsFragmentModule_ProvideContactsRouter$app_prodReleaseFactory(module);
  }

  public static ContactsFragmentContract.Router provideContactsRouter$app_prodRelease(
      ContactsFragmentModule instance) {
    return Preconditions.checkNotNull(instance.provideContactsRouter$app_prodRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
