/*
 * Sets the presenter field of an options container activity from a provider, either on the
 * instance given to injectMembers or directly through the static injectMPresenter.
 */
package com.elrelio.phoenix.android.modules.options.optionsContainer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OptionsContainerActivity_MembersInjector
    implements MembersInjector<OptionsContainerActivity> {
  public final Provider<OptionsContainerContract.Presenter> mPresenterProvider;

  public OptionsContainerActivity_MembersInjector(
      Provider<OptionsContainerContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OptionsContainerActivity> create(
      Provider<OptionsContainerContract.Presenter> mPresenterProvider) {
    return new OptionsContainerActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OptionsContainerActivity instance) {
    // A presenter is taken from the provider on each injection, so injecting twice may assign a
    // different instance, depending on the provider.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      OptionsContainerActivity instance, OptionsContainerContract.Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
