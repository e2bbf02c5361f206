/*
 * Fills the public mPresenter field of a ContactActivity with a presenter taken from the held
 * provider.
 */
package com.elrelio.phoenix.android.modules.contact.contactContainer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactActivity_MembersInjector implements MembersInjector<ContactActivity> {
  public final Provider<ContactContract.Presenter> mPresenterProvider;

  public ContactActivity_MembersInjector(Provider<ContactContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ContactActivity> create(
      Provider<ContactContract.Presenter> mPresenterProvider) {
    return new ContactActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ContactActivity instance) {
    // A presenter is requested from the provider on every injection, so each activity instance
    // gets whatever the provider hands out at that moment.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      ContactActivity instance, ContactContract.Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
