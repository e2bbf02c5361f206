/*
 * Dagger members injector for ManyContactsFragment that fills its mPresenter field. It holds a
 * Provider for the presenter contract, and each injectMembers call takes a fresh value from that
 * Provider. The static injectMPresenter lets the same assignment be done with a presenter that is
 * already at hand.
 */
package com.elrelio.phoenix.android.modules.contact.manyContactsFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ManyContactsFragment_MembersInjector implements MembersInjector<ManyContactsFragment> {
  public final Provider<ManyContactsFragmentContract.Presenter> mPresenterProvider;

  public ManyContactsFragment_MembersInjector(
      Provider<ManyContactsFragmentContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ManyContactsFragment> create(
      Provider<ManyContactsFragmentContract.Presenter> mPresenterProvider) {
    return new ManyContactsFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ManyContactsFragment instance) {
    // Calls get() on every injection, so what is shared between fragments depends on how the
    // Provider is scoped.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(ManyContactsFragment instance,
      ManyContactsFragmentContract.Presenter mPresenter) {
    // Writes the field directly, so mPresenter must stay visible to this package.
    instance.mPresenter = mPresenter;
  }
}
