/*
 * Fills two fields of a DeleteAccountActivity: the presenter and the dispatching injector it uses
 * for its support fragments. injectMembers pulls one value from each provider and assigns them
 * through the two static inject methods. These can also be called one at a time.
 */
package com.elrelio.phoenix.android.modules.myAccount.deleteAccount;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class DeleteAccountActivity_MembersInjector
    implements MembersInjector<DeleteAccountActivity> {
  public final Provider<DeleteAccountContract.Presenter> mPresenterProvider;

  /**
   * Supplies the injector the activity hands out to its fragments, such as the delete-account
   * dialog.
   */
  public final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  public DeleteAccountActivity_MembersInjector(
      Provider<DeleteAccountContract.Presenter> mPresenterProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
  }

  public static MembersInjector<DeleteAccountActivity> create(
      Provider<DeleteAccountContract.Presenter> mPresenterProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider) {
    return new DeleteAccountActivity_MembersInjector(mPresenterProvider, supportFragmentInjectorProvider);
  }

  @Override
  public void injectMembers(DeleteAccountActivity instance) {
    // The presenter is set before the fragment injector, and both are set in the same call, before
    // the activity uses either.
    injectMPresenter(instance, mPresenterProvider.get());
    injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
  }

  public static void injectMPresenter(
      DeleteAccountActivity instance, DeleteAccountContract.Presenter mPresenter) {
    // Writes straight to the field, so mPresenter must be visible to this package.
    instance.mPresenter = mPresenter;
  }

  /**
   * The activity must keep this injector so fragments attached later can be injected from it.
   */
  public static void injectSupportFragmentInjector(
      DeleteAccountActivity instance,
      DispatchingAndroidInjector<Fragment> supportFragmentInjector) {
    instance.supportFragmentInjector = supportFragmentInjector;
  }
}
