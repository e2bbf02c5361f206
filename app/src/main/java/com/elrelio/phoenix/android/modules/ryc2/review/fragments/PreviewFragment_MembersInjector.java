/*
 * Gives a PreviewFragment its presenter: injectMembers takes a CompanyReviewContract.Presenter
 * from the held Provider and writes it into the fragment's mPresenter field through
 * injectMPresenter. The static injectMPresenter can also be called on its own with a presenter the
 * caller already has. The fragment's field must stay reachable from this package, because it is
 * set by direct assignment.
 */
package com.elrelio.phoenix.android.modules.ryc2.review.fragments;

import com.elrelio.phoenix.android.modules.ryc2.review.CompanyReviewContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PreviewFragment_MembersInjector implements MembersInjector<PreviewFragment> {
  public final Provider<CompanyReviewContract.Presenter> mPresenterProvider;

  public PreviewFragment_MembersInjector(
      Provider<CompanyReviewContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PreviewFragment> create(
      Provider<CompanyReviewContract.Presenter> mPresenterProvider) {
    return new PreviewFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PreviewFragment instance) {
    // get() is called on every injection, so the Provider's scoping decides whether fragments
    // share one presenter or each gets a new one.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(PreviewFragment instance,
      CompanyReviewContract.Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
