/*
 * Injects the search presenter into a companies fragment by taking one value from the provider on
 * each injectMembers call. It then hands that value to MultiSearchFragment's injector, which owns
 * the mPresenter field.
 */
package com.elrelio.phoenix.android.modules.search.multisearch.companies;

import com.elrelio.phoenix.android.modules.search.multisearch.MultiSearchContract;
import com.elrelio.phoenix.android.modules.search.multisearch.MultiSearchFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CompaniesSearchFragment_MembersInjector implements MembersInjector<CompaniesSearchFragment> {
  public final Provider<MultiSearchContract.Presenter> mPresenterProvider;

  public CompaniesSearchFragment_MembersInjector(
      Provider<MultiSearchContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory equivalent to the constructor, for callers that hold only the provider.
   */
  public static MembersInjector<CompaniesSearchFragment> create(
      Provider<MultiSearchContract.Presenter> mPresenterProvider) {
    return new CompaniesSearchFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CompaniesSearchFragment instance) {
    // Each call pulls a value from the provider, so whether instances share a presenter depends on
    // the provider's scope.
    MultiSearchFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
