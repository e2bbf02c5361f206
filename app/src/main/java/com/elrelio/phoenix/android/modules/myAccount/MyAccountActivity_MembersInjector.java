/*
 * Fills the presenter field of a MyAccountActivity. injectMembers takes a presenter from the
 * provider and assigns it through injectMPresenter.
 */
package com.elrelio.phoenix.android.modules.myAccount;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyAccountActivity_MembersInjector implements MembersInjector<MyAccountActivity> {
  public final Provider<MyAccountContract.Presenter> mPresenterProvider;

  public MyAccountActivity_MembersInjector(
      Provider<MyAccountContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyAccountActivity> create(
      Provider<MyAccountContract.Presenter> mPresenterProvider) {
    return new MyAccountActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyAccountActivity instance) {
    // Each call asks the provider again, so injecting twice may give a new presenter.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      MyAccountActivity instance, MyAccountContract.Presenter mPresenter) {
    // Writes straight to the field, so mPresenter must be visible to this package.
    instance.mPresenter = mPresenter;
  }
}
