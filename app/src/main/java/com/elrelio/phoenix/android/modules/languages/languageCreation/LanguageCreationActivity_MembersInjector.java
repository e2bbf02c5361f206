/*
 * Sets the activity's presenter field during injection, taking the presenter from its provider at
 * that moment.
 */
package com.elrelio.phoenix.android.modules.languages.languageCreation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LanguageCreationActivity_MembersInjector implements MembersInjector<LanguageCreationActivity> {
  public final Provider<LanguageCreationContract.Presenter> mPresenterProvider;

  public LanguageCreationActivity_MembersInjector(
      Provider<LanguageCreationContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LanguageCreationActivity> create(
      Provider<LanguageCreationContract.Presenter> mPresenterProvider) {
    return new LanguageCreationActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LanguageCreationActivity instance) {
    // Calls the provider once per injection, so the activity keeps whatever instance that call
    // returned.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(LanguageCreationActivity instance,
      LanguageCreationContract.Presenter mPresenter) {
    // A plain field write, so mPresenter has to be reachable from this class.
    instance.mPresenter = mPresenter;
  }
}
