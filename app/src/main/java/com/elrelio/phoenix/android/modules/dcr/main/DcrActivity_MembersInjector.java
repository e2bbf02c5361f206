/*
 * Puts a presenter into DcrActivity's mPresenter field. injectMembers asks the provider for a
 * presenter on each call and passes it to injectMPresenter, which assigns the field directly.
 */
package com.elrelio.phoenix.android.modules.dcr.main;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DcrActivity_MembersInjector implements MembersInjector<DcrActivity> {
  public final Provider<DcrContract.Presenter> mPresenterProvider;

  public DcrActivity_MembersInjector(Provider<DcrContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DcrActivity> create(
      Provider<DcrContract.Presenter> mPresenterProvider) {
    return new DcrActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DcrActivity instance) {
    // Whether the activity shares a presenter with others depends on the provider, since a new one
    // is requested on every injection.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(DcrActivity instance,
      DcrContract.Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
