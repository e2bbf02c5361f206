/*
 * Sets DisplayLikersActivity's mPresenter field from a provider when injectMembers runs. The field
 * has to be filled before onCreate subscribes the presenter.
 */
package com.elrelio.phoenix.android.modules.newsfeed.displayLikers;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes the injected fields of DisplayLikersActivity directly, so those fields must stay non-
 * private.
 */
public final class DisplayLikersActivity_MembersInjector implements MembersInjector<DisplayLikersActivity> {
  public final Provider<DisplayLikersContract.Presenter> mPresenterProvider;

  public DisplayLikersActivity_MembersInjector(
      Provider<DisplayLikersContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DisplayLikersActivity> create(
      Provider<DisplayLikersContract.Presenter> mPresenterProvider) {
    return new DisplayLikersActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DisplayLikersActivity instance) {
    // The provider is read once per injection, so each activity instance gets whatever it yields
    // at that moment.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      DisplayLikersActivity instance,
      DisplayLikersContract.Presenter mPresenter) {
    // A plain field write, so the activity's field has to stay visible from this package.
    instance.mPresenter = mPresenter;
  }
}
