/*
 * Sets the activity's presenter field from a provider when Dagger injects a ReviewActivity; this
 * runs inside AndroidInjection.inject in onCreate.
 */
package com.elrelio.phoenix.android.modules.review;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReviewActivity_MembersInjector implements MembersInjector<ReviewActivity> {
  public final Provider<ReviewContract.Presenter> mPresenterProvider;

  public ReviewActivity_MembersInjector(Provider<ReviewContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ReviewActivity> create(
      Provider<ReviewContract.Presenter> mPresenterProvider) {
    return new ReviewActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ReviewActivity instance) {
    // Asks the provider for a presenter on each injection, so every injected activity gets
    // whatever the provider returns then.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(ReviewActivity instance,
      ReviewContract.Presenter mPresenter) {
    // Writes the public field directly, which is why mPresenter in ReviewActivity cannot be
    // private.
    instance.mPresenter = mPresenter;
  }
}
