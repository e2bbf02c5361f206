/*
 * Fills JobFragment's injected presenter field: injectMembers takes one presenter from the
 * provider and assigns it through injectMPresenter. Until injection runs, the fragment's
 * mPresenter stays null.
 */
package com.elrelio.phoenix.android.modules.job.homeJob;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class JobFragment_MembersInjector implements MembersInjector<JobFragment> {
  public final Provider<JobContract.Presenter> mPresenterProvider;

  public JobFragment_MembersInjector(Provider<JobContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<JobFragment> create(
      Provider<JobContract.Presenter> mPresenterProvider) {
    return new JobFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(JobFragment instance) {
    // Each call takes a value from the provider, so whether it is a new presenter depends on the
    // provider.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(JobFragment instance, JobContract.Presenter mPresenter) {
    // Writing the field directly relies on mPresenter being non-private in JobFragment.
    instance.mPresenter = mPresenter;
  }
}
