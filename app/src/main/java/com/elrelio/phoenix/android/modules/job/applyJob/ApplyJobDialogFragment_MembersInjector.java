/*
 * Injects the presenter into an ApplyJobDialogFragment: injectMembers pulls one presenter from the
 * stored provider and hands it to injectMPresenter, which writes it straight into the fragment's
 * mPresenter field.
 */
package com.elrelio.phoenix.android.modules.job.applyJob;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ApplyJobDialogFragment_MembersInjector implements MembersInjector<ApplyJobDialogFragment> {
  public final Provider<ApplyJobContract.Presenter> mPresenterProvider;

  public ApplyJobDialogFragment_MembersInjector(
      Provider<ApplyJobContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ApplyJobDialogFragment> create(
      Provider<ApplyJobContract.Presenter> mPresenterProvider) {
    return new ApplyJobDialogFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ApplyJobDialogFragment instance) {
    // get() is called once per injection, so whether two fragments share a presenter depends on
    // how the provider is scoped.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      ApplyJobDialogFragment instance, ApplyJobContract.Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
