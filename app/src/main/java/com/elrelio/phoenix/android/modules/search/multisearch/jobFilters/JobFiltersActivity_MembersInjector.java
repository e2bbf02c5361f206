/*
 * Fills JobFiltersActivity's presenter field at injection time. injectMembers asks the provider
 * for a presenter on each call and passes it to the static injectMPresenter, which assigns it to
 * the field.
 */
package com.elrelio.phoenix.android.modules.search.multisearch.jobFilters;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes the injected fields of JobFiltersActivity directly, so those fields must stay non-private.
 */
public final class JobFiltersActivity_MembersInjector implements MembersInjector<JobFiltersActivity> {
  public final Provider<JobFiltersContract.Presenter> mPresenterProvider;

  public JobFiltersActivity_MembersInjector(
      Provider<JobFiltersContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<JobFiltersActivity> create(
      Provider<JobFiltersContract.Presenter> mPresenterProvider) {
    return new JobFiltersActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(JobFiltersActivity instance) {
    // Whether get returns a new or a shared presenter depends on how the provider is scoped, not
    // on this class.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      JobFiltersActivity instance,
      JobFiltersContract.Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
