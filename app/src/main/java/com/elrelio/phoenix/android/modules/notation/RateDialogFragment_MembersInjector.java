/*
 * Assigns the presenter field of RateDialogFragment from a provider. injectMembers asks the
 * provider for a presenter on every call and stores it through the static helper.
 */
package com.elrelio.phoenix.android.modules.notation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RateDialogFragment_MembersInjector implements MembersInjector<RateDialogFragment> {
  public final Provider<NotationContract.Presenter> mPresenterProvider;

  public RateDialogFragment_MembersInjector(Provider<NotationContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RateDialogFragment> create(Provider<NotationContract.Presenter> mPresenterProvider) {
      return new RateDialogFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RateDialogFragment instance) {
    // Calls get() once per injection; whether that returns a shared presenter depends on the
    // provider's scope.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(RateDialogFragment instance, NotationContract.Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
