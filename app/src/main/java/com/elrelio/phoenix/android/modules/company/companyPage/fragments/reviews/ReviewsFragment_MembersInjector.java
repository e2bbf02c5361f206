/*
 * Fills a ReviewsFragment's presenter and logger fields through Dagger's MembersInjector contract.
 * The two providers are captured once, either by the constructor or by create. Each injectMembers
 * call then pulls a value from each provider and passes it to the field setters of
 * CompanyFragment_MembersInjector.
 */
package com.elrelio.phoenix.android.modules.company.companyPage.fragments.reviews;

import com.elrelio.phoenix.android.modules.company.companyPage.CompanyContract;
import com.elrelio.phoenix.android.modules.company.companyPage.CompanyFragment_MembersInjector;
import com.elrelio.phoenix.android.utils.Logger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReviewsFragment_MembersInjector implements MembersInjector<ReviewsFragment> {
  public final Provider<CompanyContract.Presenter> mPresenterProvider;

  public final Provider<Logger> mLoggerProvider;

  public ReviewsFragment_MembersInjector(Provider<CompanyContract.Presenter> mPresenterProvider,
      Provider<Logger> mLoggerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mLoggerProvider = mLoggerProvider;
  }

  public static MembersInjector<ReviewsFragment> create(
      Provider<CompanyContract.Presenter> mPresenterProvider,
      Provider<Logger> mLoggerProvider) {
    return new ReviewsFragment_MembersInjector(mPresenterProvider, mLoggerProvider);
  }

  @Override
  public void injectMembers(ReviewsFragment instance) {
    // The presenter is set before the logger. Whether repeated injections share one presenter
    // depends on the provider's scope, since get is called on every injection.
    CompanyFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    CompanyFragment_MembersInjector.injectMLogger(instance, mLoggerProvider.get());
  }
}
