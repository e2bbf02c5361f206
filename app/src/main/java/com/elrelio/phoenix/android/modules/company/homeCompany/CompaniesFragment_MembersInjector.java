/*
 * Sets the fragment's presenter field from a provider: injectMembers asks the provider for an
 * instance and assigns it through injectMPresenter.
 */
package com.elrelio.phoenix.android.modules.company.homeCompany;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CompaniesFragment_MembersInjector implements MembersInjector<CompaniesFragment> {
  public final Provider<CompaniesContract.Presenter> mPresenterProvider;

  public CompaniesFragment_MembersInjector(Provider<CompaniesContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CompaniesFragment> create(
      Provider<CompaniesContract.Presenter> mPresenterProvider) {
    return new CompaniesFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CompaniesFragment instance) {
    // get() is called on every injection, so whether the fragment gets a shared or a new presenter
    // depends on the provider.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      CompaniesFragment instance, CompaniesContract.Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
