/*
 * Dagger members injector that fills the presenter field of a TutorialActivity. injectMembers asks
 * the provider for a presenter on each call and passes it to the static injectMPresenter, which
 * assigns the activity's mPresenter field directly.
 */
package com.elrelio.phoenix.android.modules.ryc2.tutorial;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TutorialActivity_MembersInjector implements MembersInjector<TutorialActivity> {
  public final Provider<TutorialContract.Presenter> mPresenterProvider;

  public TutorialActivity_MembersInjector(Provider<TutorialContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TutorialActivity> create(
      Provider<TutorialContract.Presenter> mPresenterProvider) {
    return new TutorialActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TutorialActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(TutorialActivity instance,
      TutorialContract.Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
