/*
 * Fills the presenter field of a ContactsFragment: injectMembers pulls a presenter from the
 * provider and assigns it to mPresenter through the static injectMPresenter, which can also be
 * called directly with a ready presenter.
 */
package com.elrelio.phoenix.android.modules.contact.contactsFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactsFragment_MembersInjector implements MembersInjector<ContactsFragment> {
  public final Provider<ContactsFragmentContract.Presenter> mPresenterProvider;

  public ContactsFragment_MembersInjector(
      Provider<ContactsFragmentContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ContactsFragment> create(
      Provider<ContactsFragmentContract.Presenter> mPresenterProvider) {
    return new ContactsFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ContactsFragment instance) {
    // The provider is called on every injection, so injecting twice may replace the field with a
    // different presenter, depending on the provider's scoping.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(ContactsFragment instance,
      ContactsFragmentContract.Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
