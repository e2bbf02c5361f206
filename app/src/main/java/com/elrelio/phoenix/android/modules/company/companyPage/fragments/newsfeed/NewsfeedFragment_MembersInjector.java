/*
 * Injects a NewsfeedFragment's presenter and logger from Dagger providers. It passes the field
 * writes to CompanyFragment_MembersInjector, which sets those superclass fields. Each
 * injectMembers call takes its values from the providers' get(), so whether instances are shared
 * depends on the providers' scope.
 */
package com.elrelio.phoenix.android.modules.company.companyPage.fragments.newsfeed;

import com.elrelio.phoenix.android.modules.company.companyPage.CompanyContract;
import com.elrelio.phoenix.android.modules.company.companyPage.CompanyFragment_MembersInjector;
import com.elrelio.phoenix.android.utils.Logger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsfeedFragment_MembersInjector implements MembersInjector<NewsfeedFragment> {
  public final Provider<CompanyContract.Presenter> mPresenterProvider;

  public final Provider<Logger> mLoggerProvider;

  public NewsfeedFragment_MembersInjector(
      Provider<CompanyContract.Presenter> mPresenterProvider,
      Provider<Logger> mLoggerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mLoggerProvider = mLoggerProvider;
  }

  public static MembersInjector<NewsfeedFragment> create(
      Provider<CompanyContract.Presenter> mPresenterProvider, Provider<Logger> mLoggerProvider) {
    return new NewsfeedFragment_MembersInjector(mPresenterProvider, mLoggerProvider);
  }

  @Override
  public void injectMembers(NewsfeedFragment instance) {
    // The presenter is injected before the logger, and each provider is called once per injection.
    CompanyFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    CompanyFragment_MembersInjector.injectMLogger(instance, mLoggerProvider.get());
  }
}
