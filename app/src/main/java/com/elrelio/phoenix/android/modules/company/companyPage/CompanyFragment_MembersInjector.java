/*
 * Fills the two injected fields of a company tab. injectMembers takes one value from each provider
 * and assigns the presenter first, then the logger, through the two static inject methods. Those
 * methods assign one field each, and callers that already hold a value can use them without an
 * instance of this class.
 */
package com.elrelio.phoenix.android.modules.company.companyPage;

import com.elrelio.phoenix.android.utils.Logger;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes the injected fields of CompanyFragment directly, so those fields must stay non-private.
 */
public final class CompanyFragment_MembersInjector implements MembersInjector<CompanyFragment> {
  public final Provider<CompanyContract.Presenter> mPresenterProvider;

  public final Provider<Logger> mLoggerProvider;

  public CompanyFragment_MembersInjector(
      Provider<CompanyContract.Presenter> mPresenterProvider,
      Provider<Logger> mLoggerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mLoggerProvider = mLoggerProvider;
  }

  public static MembersInjector<CompanyFragment> create(
      Provider<CompanyContract.Presenter> mPresenterProvider,
      Provider<Logger> mLoggerProvider) {
    return new CompanyFragment_MembersInjector(mPresenterProvider, mLoggerProvider);
  }

  /**
   * Calls get() on both providers again for every fragment it injects, so each tab receives
   * whatever the providers return at that moment.
   */
  @Override
  public void injectMembers(CompanyFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
    injectMLogger(instance, mLoggerProvider.get());
  }

  public static void injectMPresenter(
      CompanyFragment instance,
      CompanyContract.Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMLogger(CompanyFragment instance, Logger mLogger) {
    instance.mLogger = mLogger;
  }
}
