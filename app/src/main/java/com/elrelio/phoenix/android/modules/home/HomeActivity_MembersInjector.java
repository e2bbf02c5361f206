/*
 * Sets HomeActivity's two injected fields, the fragment injector and the presenter, from
 * providers; injectMembers reads each provider once and hands the value to the matching static
 * setter.
 */
package com.elrelio.phoenix.android.modules.home;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  /**
   * Providers are read on each injectMembers call, so injecting the same activity twice fetches
   * values again.
   */
  public final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  public final Provider<HomeContract.Presenter> mPresenterProvider;

  public HomeActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<HomeContract.Presenter> mPresenterProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HomeActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<HomeContract.Presenter> mPresenterProvider) {
    return new HomeActivity_MembersInjector(supportFragmentInjectorProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    // The fragment injector is set before the presenter; neither value is checked for null here.
    injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectSupportFragmentInjector(HomeActivity instance,
      DispatchingAndroidInjector<Fragment> supportFragmentInjector) {
    instance.supportFragmentInjector = supportFragmentInjector;
  }

  public static void injectMPresenter(HomeActivity instance, HomeContract.Presenter mPresenter) {
    // Plain field assignment, which is why the presenter field in HomeActivity must not be
    // private.
    instance.mPresenter = mPresenter;
  }
}
