/*
 * Fills the help dialog's presenter field: injectMembers reads the provider once, and the static
 * injectMPresenter assigns the result. HelpDialogFragment calls AndroidSupportInjection.inject at
 * the start of onCreateView, before it subscribes the presenter.
 */
package com.elrelio.phoenix.android.modules.notation;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes the injected fields of HelpDialogFragment directly, so those fields must stay non-private.
 */
public final class HelpDialogFragment_MembersInjector implements MembersInjector<HelpDialogFragment> {
  public final Provider<NotationContract.Presenter> mPresenterProvider;

  public HelpDialogFragment_MembersInjector(
      Provider<NotationContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HelpDialogFragment> create(
      Provider<NotationContract.Presenter> mPresenterProvider) {
    return new HelpDialogFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HelpDialogFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      HelpDialogFragment instance,
      NotationContract.Presenter mPresenter) {
    // A plain assignment without a null check; injecting again replaces the earlier presenter.
    instance.mPresenter = mPresenter;
  }
}
