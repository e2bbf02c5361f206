/*
 * Fills DcrSentFragment's @Inject presenter field from a Provider: injectMembers resolves the
 * provider on each call and hands the result to injectMPresenter, which writes the public field
 * directly.
 */
package com.elrelio.phoenix.android.modules.dcr.dcrSent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DcrSentFragment_MembersInjector implements MembersInjector<DcrSentFragment> {
  public final Provider<DcrSentContract.Presenter> mPresenterProvider;

  public DcrSentFragment_MembersInjector(Provider<DcrSentContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DcrSentFragment> create(
      Provider<DcrSentContract.Presenter> mPresenterProvider) {
    return new DcrSentFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DcrSentFragment instance) {
    // The field is overwritten on every call, so injecting twice replaces the presenter.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(DcrSentFragment instance,
      DcrSentContract.Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
