/*
 * Dagger members injector for ProfileFragment. injectMembers takes one presenter from the provider
 * on each call and writes it into the fragment's public mPresenter field through the static
 * injectMPresenter. Other callers can also use injectMPresenter to set the field directly. create
 * is a static factory that wraps the constructor.
 */
package com.elrelio.phoenix.android.modules.profile;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileFragment_MembersInjector implements MembersInjector<ProfileFragment> {
  public final Provider<ProfileContract.Presenter> mPresenterProvider;

  public ProfileFragment_MembersInjector(Provider<ProfileContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ProfileFragment> create(
      Provider<ProfileContract.Presenter> mPresenterProvider) {
    return new ProfileFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ProfileFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(ProfileFragment instance,
      ProfileContract.Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
