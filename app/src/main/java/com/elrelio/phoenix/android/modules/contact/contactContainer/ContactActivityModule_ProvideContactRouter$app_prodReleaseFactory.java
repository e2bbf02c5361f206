/*
 * Supplies ContactContract.Router instances by calling provideContactRouter$app_prodRelease on the
 * held ContactActivityModule each time get is called, with a null check on the result. create
 * builds the factory from a module.
 */
package com.elrelio.phoenix.android.modules.contact.contactContainer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContactActivityModule_ProvideContactRouter$app_prodReleaseFactory
    implements Factory<ContactContract.Router> {
  public final ContactActivityModule module;

  public ContactActivityModule_ProvideContactRouter$app_prodReleaseFactory(
      ContactActivityModule module) {
    this.module = module;
  }

  @Override
  public ContactContract.Router get() {
    return provideContactRouter$app_prodRelease(module);
  }

  public static ContactActivityModule_ProvideContactRouter$app_prodReleaseFactory create(
      ContactActivityModule module) {
    return new ContactActivityModule_ProvideContactRouter$app_prodReleaseFactory(module);
  }

  public static ContactContract.Router provideContactRouter$app_prodRelease(
      ContactActivityModule instance) {
    // checkNotNull turns a null router from the module into a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(
        instance.provideContactRouter$app_prodRelease(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
