/*
 * A Dagger members injector for HomeDialogFragment. It keeps a provider of the home presenter, and
 * on injectMembers it takes one instance from it and writes it into the fragment's mPresenter
 * field.
 */
package com.elrelio.phoenix.android.modules.home;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes the injected fields of HomeDialogFragment directly, so those fields must stay non-private.
 */
public final class HomeDialogFragment_MembersInjector implements MembersInjector<HomeDialogFragment> {
  public final Provider<HomeContract.Presenter> mPresenterProvider;

  public HomeDialogFragment_MembersInjector(Provider<HomeContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HomeDialogFragment> create(
      Provider<HomeContract.Presenter> mPresenterProvider) {
    return new HomeDialogFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HomeDialogFragment instance) {
    // The provider is asked again on every call, so each injection gets whatever that binding
    // supplies at that moment.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      HomeDialogFragment instance,
      HomeContract.Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
