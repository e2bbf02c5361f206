/*
 * Fills the injected presenter field of ApplyWithoutElrelioActivity from a Dagger provider.
 */
package com.elrelio.phoenix.android.modules.job.applyJobWithoutElrelio;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ApplyWithoutElrelioActivity_MembersInjector implements MembersInjector<ApplyWithoutElrelioActivity> {
  public final Provider<ApplyWithoutElrelioContract.Presenter> mPresenterProvider;

  public ApplyWithoutElrelioActivity_MembersInjector(Provider<ApplyWithoutElrelioContract.Presenter> mPresenterProvider) {  
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ApplyWithoutElrelioActivity> create(Provider<ApplyWithoutElrelioContract.Presenter> mPresenterProvider) {  
      return new ApplyWithoutElrelioActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ApplyWithoutElrelioActivity instance) {  
    // The provider is read on each call, so injecting the same activity twice replaces mPresenter
    // with whatever the provider returns at that time.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(ApplyWithoutElrelioActivity instance, ApplyWithoutElrelioContract.Presenter mPresenter) {
    // Writes the field directly, so mPresenter has to stay visible from this package.
    instance.mPresenter = mPresenter;
  }
  
}
