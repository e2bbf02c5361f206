/*
 * Injects the presenter into the DCR waiting fragment by writing it directly into the fragment's
 * mPresenter field.
 */
package com.elrelio.phoenix.android.modules.dcr.dcrWaiting;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DcrWaitingFragment_MembersInjector implements MembersInjector<DcrWaitingFragment> {
  public final Provider<DcrWaitingContract.Presenter> mPresenterProvider;

  public DcrWaitingFragment_MembersInjector(
      Provider<DcrWaitingContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DcrWaitingFragment> create(
      Provider<DcrWaitingContract.Presenter> mPresenterProvider) {
    return new DcrWaitingFragment_MembersInjector(mPresenterProvider);
  }

  /**
   * Draws a new value from the provider on every call. Injecting the same fragment twice replaces
   * the earlier presenter with whatever the provider returns the second time.
   */
  @Override
  public void injectMembers(DcrWaitingFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      DcrWaitingFragment instance, DcrWaitingContract.Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
