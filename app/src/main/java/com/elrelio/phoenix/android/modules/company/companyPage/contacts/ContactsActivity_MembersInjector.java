/*
 * Sets the contacts screen's presenter field. injectMembers takes one value from the provider and
 * assigns it through the static injectMPresenter, which callers can also use with a presenter they
 * have already built.
 */
package com.elrelio.phoenix.android.modules.company.companyPage.contacts;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes the injected fields of ContactsActivity directly, so those fields must stay non-private.
 */
public final class ContactsActivity_MembersInjector implements MembersInjector<ContactsActivity> {
  public final Provider<ContactsContract.Presenter> mPresenterProvider;

  public ContactsActivity_MembersInjector(Provider<ContactsContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ContactsActivity> create(
      Provider<ContactsContract.Presenter> mPresenterProvider) {
    return new ContactsActivity_MembersInjector(mPresenterProvider);
  }

  /**
   * Calls get() on the provider once for each activity it injects.
   */
  @Override
  public void injectMembers(ContactsActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      ContactsActivity instance,
      ContactsContract.Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
