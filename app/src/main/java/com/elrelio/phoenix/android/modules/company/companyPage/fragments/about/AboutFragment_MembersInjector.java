/*
 * Supplies an AboutFragment with its presenter and logger from two Dagger providers: create or the
 * constructor stores the providers, and each injectMembers call fetches one value from each and
 * hands it to CompanyFragment_MembersInjector's static setters.
 */
package com.elrelio.phoenix.android.modules.company.companyPage.fragments.about;

import com.elrelio.phoenix.android.modules.company.companyPage.CompanyContract;
import com.elrelio.phoenix.android.modules.company.companyPage.CompanyFragment_MembersInjector;
import com.elrelio.phoenix.android.utils.Logger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AboutFragment_MembersInjector implements MembersInjector<AboutFragment> {
  public final Provider<CompanyContract.Presenter> mPresenterProvider;

  public final Provider<Logger> mLoggerProvider;

  public AboutFragment_MembersInjector(
      Provider<CompanyContract.Presenter> mPresenterProvider,
      Provider<Logger> mLoggerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mLoggerProvider = mLoggerProvider;
  }

  public static MembersInjector<AboutFragment> create(
      Provider<CompanyContract.Presenter> mPresenterProvider,
      Provider<Logger> mLoggerProvider) {
    return new AboutFragment_MembersInjector(mPresenterProvider, mLoggerProvider);
  }

  @Override
  public void injectMembers(AboutFragment instance) {
    // Every call invokes get() anew, so whether the fragment shares a presenter with other
    // injections depends on the provider's scope; the presenter is set before the logger.
    CompanyFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    CompanyFragment_MembersInjector.injectMLogger(instance, mLoggerProvider.get());
  }
}
