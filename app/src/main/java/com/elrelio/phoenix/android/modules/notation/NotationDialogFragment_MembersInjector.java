/*
 * Sets the presenter field of a NotationDialogFragment: injectMembers takes one presenter from the
 * provider on each call and hands it to the static injectMPresenter, which also works with a
 * presenter built by hand.
 */
package com.elrelio.phoenix.android.modules.notation;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes the injected fields of NotationDialogFragment directly, so those fields must stay non-
 * private.
 */
public final class NotationDialogFragment_MembersInjector implements MembersInjector<NotationDialogFragment> {
  public final Provider<NotationContract.Presenter> mPresenterProvider;

  public NotationDialogFragment_MembersInjector(
      Provider<NotationContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NotationDialogFragment> create(
      Provider<NotationContract.Presenter> mPresenterProvider) {
    return new NotationDialogFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NotationDialogFragment instance) {
    // Each call asks the provider again, so whether fragments share a presenter depends on how
    // that provider is scoped.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      NotationDialogFragment instance,
      NotationContract.Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
