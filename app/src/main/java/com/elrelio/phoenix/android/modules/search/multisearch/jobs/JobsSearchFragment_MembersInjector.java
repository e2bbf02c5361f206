/*
 * Supplies a JobsSearchFragment with its presenter through Dagger member injection. The provider
 * is queried on each injectMembers call, and the parent fragment's injector stores the returned
 * instance in the mPresenter field that JobsSearchFragment inherits.
 */
package com.elrelio.phoenix.android.modules.search.multisearch.jobs;

import com.elrelio.phoenix.android.modules.search.multisearch.MultiSearchContract;
import com.elrelio.phoenix.android.modules.search.multisearch.MultiSearchFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class JobsSearchFragment_MembersInjector implements MembersInjector<JobsSearchFragment> {
  public final Provider<MultiSearchContract.Presenter> mPresenterProvider;

  public JobsSearchFragment_MembersInjector(Provider<MultiSearchContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<JobsSearchFragment> create(Provider<MultiSearchContract.Presenter> mPresenterProvider) {
    return new JobsSearchFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(JobsSearchFragment instance) {
    MultiSearchFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
