/*
 * Dagger members injector for RegisterUserSituationLookingForFragment. It holds a provider of the
 * register presenter. On injectMembers, it asks the provider for a presenter and writes it into
 * the fragment's mPresenter field. The static create and injectMPresenter give the same result
 * without an instance or a provider.
 */
package com.elrelio.phoenix.android.modules.register.fragments;

import com.elrelio.phoenix.android.modules.register.RegisterContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterUserSituationLookingForFragment_MembersInjector
    implements MembersInjector<RegisterUserSituationLookingForFragment> {
  public final Provider<RegisterContract.Presenter> mPresenterProvider;

  public RegisterUserSituationLookingForFragment_MembersInjector(
      Provider<RegisterContract.Presenter> mPresenterProvider) {

    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RegisterUserSituationLookingForFragment> create(
      Provider<RegisterContract.Presenter> mPresenterProvider) {

    return new RegisterUserSituationLookingForFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RegisterUserSituationLookingForFragment instance) {

    // get() is called on each injection, and whether it hands back the same presenter each time
    // depends on how the provider is scoped.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      RegisterUserSituationLookingForFragment instance, RegisterContract.Presenter mPresenter) {

    instance.mPresenter = mPresenter;
  }
}
