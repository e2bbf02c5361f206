/*
 * Sets the presenter field of a MultiSearchFragment: injectMembers asks the stored Provider for a
 * presenter on each call and hands it to the static injectMPresenter, which callers holding a
 * ready presenter can also use directly.
 */
package com.elrelio.phoenix.android.modules.search.multisearch;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MultiSearchFragment_MembersInjector implements MembersInjector<MultiSearchFragment> {
  public final Provider<MultiSearchContract.Presenter> mPresenterProvider;

  public MultiSearchFragment_MembersInjector(Provider<MultiSearchContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MultiSearchFragment> create(Provider<MultiSearchContract.Presenter> mPresenterProvider) {      return new MultiSearchFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MultiSearchFragment instance) {
    // The provider is queried at injection time, not at construction, so the provider alone
    // decides whether fragments share one presenter.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(MultiSearchFragment instance, MultiSearchContract.Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
