/*
 * Fills the two injected fields of a RegisterActivity. The injector is built from two providers.
 * injectMembers reads one value from each provider and assigns the fragment injector first, then
 * the presenter. The static inject methods set a single field directly from a value the caller
 * already has, without going through a provider.
 */
package com.elrelio.phoenix.android.modules.register;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class RegisterActivity_MembersInjector implements MembersInjector<RegisterActivity> {
  public final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  public final Provider<RegisterContract.Presenter> mPresenterProvider;

  public RegisterActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<RegisterContract.Presenter> mPresenterProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Factory method that returns the same injector the constructor builds, typed as the
   * MembersInjector interface.
   */
  public static MembersInjector<RegisterActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<RegisterContract.Presenter> mPresenterProvider) {
    return new RegisterActivity_MembersInjector(supportFragmentInjectorProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(RegisterActivity instance) {
    // Each call asks the providers again, so whether the activity gets a shared or a fresh
    // presenter depends on how those providers are scoped.
    injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectSupportFragmentInjector(RegisterActivity instance,
      DispatchingAndroidInjector<Fragment> supportFragmentInjector) {
    instance.supportFragmentInjector = supportFragmentInjector;
  }

  public static void injectMPresenter(RegisterActivity instance,
      RegisterContract.Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
