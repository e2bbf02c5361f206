/*
 * Sets a StartFragment's mPresenter to a CompanyReviewContract.Presenter obtained from a Provider.
 * injectMembers gets the presenter and hands it to the static injectMPresenter, which assigns the
 * field directly. That means the field must not be private to the fragment.
 */
package com.elrelio.phoenix.android.modules.ryc2.review.fragments;

import com.elrelio.phoenix.android.modules.ryc2.review.CompanyReviewContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StartFragment_MembersInjector implements MembersInjector<StartFragment> {
  public final Provider<CompanyReviewContract.Presenter> mPresenterProvider;

  public StartFragment_MembersInjector(Provider<CompanyReviewContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<StartFragment> create(
      Provider<CompanyReviewContract.Presenter> mPresenterProvider) {
    return new StartFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(StartFragment instance) {
    // get() runs on every injection, so the Provider's scoping determines whether the presenter is
    // shared or new.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(StartFragment instance,
      CompanyReviewContract.Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
