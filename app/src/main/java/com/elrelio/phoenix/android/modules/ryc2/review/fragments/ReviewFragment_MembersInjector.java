/*
 * Fills a ReviewFragment's mPresenter field from a Provider of CompanyReviewContract.Presenter.
 * injectMembers fetches a presenter and passes it to the static injectMPresenter, which performs
 * the plain field assignment. That assignment needs the field to be visible inside this package.
 */
package com.elrelio.phoenix.android.modules.ryc2.review.fragments;

import com.elrelio.phoenix.android.modules.ryc2.review.CompanyReviewContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReviewFragment_MembersInjector implements MembersInjector<ReviewFragment> {
  public final Provider<CompanyReviewContract.Presenter> mPresenterProvider;

  public ReviewFragment_MembersInjector(Provider<CompanyReviewContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ReviewFragment> create(
      Provider<CompanyReviewContract.Presenter> mPresenterProvider) {
    return new ReviewFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ReviewFragment instance) {
    // Each injection asks the Provider again, so one shared presenter or a fresh one depends on
    // how the Provider is scoped.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(ReviewFragment instance,
      CompanyReviewContract.Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
