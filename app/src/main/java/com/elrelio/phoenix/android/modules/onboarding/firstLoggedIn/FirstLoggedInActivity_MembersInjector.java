/*
 * Dagger members injector that fills the logged-in onboarding activity's two injected fields: the
 * presenter and the fragment injector. injectMembers takes one value from each provider and writes
 * it into the public field through a static helper per field. The activity calls this injection
 * before super.onCreate, so both fields are set before any restored fragment asks for the fragment
 * injector.
 */
package com.elrelio.phoenix.android.modules.onboarding.firstLoggedIn;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class FirstLoggedInActivity_MembersInjector implements MembersInjector<FirstLoggedInActivity> {
  /**
   * Supplies the presenter written into mPresenter.
   */
  public final Provider<FirstLoggedInContract.Presenter> mPresenterProvider;

  /**
   * Supplies the fragment injector that the activity returns from supportFragmentInjector().
   */
  public final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  public FirstLoggedInActivity_MembersInjector(
      Provider<FirstLoggedInContract.Presenter> mPresenterProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
  }

  public static MembersInjector<FirstLoggedInActivity> create(
      Provider<FirstLoggedInContract.Presenter> mPresenterProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider) {
    return new FirstLoggedInActivity_MembersInjector(mPresenterProvider, supportFragmentInjectorProvider);
  }

  @Override
  public void injectMembers(FirstLoggedInActivity instance) {
    // The presenter is set first and the fragment injector second; each provider is called once
    // per injection.
    injectMPresenter(instance, mPresenterProvider.get());
    injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
  }

  public static void injectMPresenter(
      FirstLoggedInActivity instance, FirstLoggedInContract.Presenter mPresenter) {
    // Direct field write; this needs the activity's field to be non-private.
    instance.mPresenter = mPresenter;
  }

  public static void injectSupportFragmentInjector(
      FirstLoggedInActivity instance,
      DispatchingAndroidInjector<Fragment> supportFragmentInjector) {
    // Until this runs, supportFragmentInjector() would return null.
    instance.supportFragmentInjector = supportFragmentInjector;
  }
}
