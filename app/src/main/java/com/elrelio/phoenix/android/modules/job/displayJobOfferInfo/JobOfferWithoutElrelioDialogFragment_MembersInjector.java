/*
 * Dagger members injector that fills the dialog fragment's mPresenter field. injectMembers asks
 * the provider for a presenter and passes it to the static injectMPresenter, which writes the
 * field directly. For that reason the field must stay non-private and visible in this package.
 */
package com.elrelio.phoenix.android.modules.job.displayJobOfferInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class JobOfferWithoutElrelioDialogFragment_MembersInjector implements MembersInjector<JobOfferWithoutElrelioDialogFragment> {
  public final Provider<DisplayJobOfferInfoContract.Presenter> mPresenterProvider;

  public JobOfferWithoutElrelioDialogFragment_MembersInjector(
      Provider<DisplayJobOfferInfoContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<JobOfferWithoutElrelioDialogFragment> create(
      Provider<DisplayJobOfferInfoContract.Presenter> mPresenterProvider) {
    return new JobOfferWithoutElrelioDialogFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(JobOfferWithoutElrelioDialogFragment instance) {
    // get is called on every injection, so whether fragments share one presenter depends on the
    // provider's scope.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(JobOfferWithoutElrelioDialogFragment instance,
      DisplayJobOfferInfoContract.Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
