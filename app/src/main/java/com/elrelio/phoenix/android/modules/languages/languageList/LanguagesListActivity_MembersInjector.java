/*
 * Sets LanguagesListActivity's mPresenter field from a presenter provider.
 */
package com.elrelio.phoenix.android.modules.languages.languageList;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LanguagesListActivity_MembersInjector implements MembersInjector<LanguagesListActivity> {
  public final Provider<LanguagesListContract.Presenter> mPresenterProvider;

  public LanguagesListActivity_MembersInjector(
      Provider<LanguagesListContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LanguagesListActivity> create(
      Provider<LanguagesListContract.Presenter> mPresenterProvider) {
    return new LanguagesListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LanguagesListActivity instance) {
    // Takes one presenter from the provider for each injection. The activity must be injected
    // before it touches mPresenter, which is why onCreate injects before subscribe.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(LanguagesListActivity instance,
      LanguagesListContract.Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
