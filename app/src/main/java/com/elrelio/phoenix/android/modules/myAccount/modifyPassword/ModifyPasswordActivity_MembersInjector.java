/*
 * Fills the two injected fields of ModifyPasswordActivity. injectMembers reads the presenter
 * provider and then the fragment-injector provider, and writes each value into the activity
 * through a static setter. Either setter can also be called alone to set one field without
 * touching the other. The fields are assigned directly, so they must stay visible from this
 * package.
 */
package com.elrelio.phoenix.android.modules.myAccount.modifyPassword;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class ModifyPasswordActivity_MembersInjector implements MembersInjector<ModifyPasswordActivity> {
  public final Provider<ModifyPasswordContract.Presenter> mPresenterProvider;

  public final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  public ModifyPasswordActivity_MembersInjector(
      Provider<ModifyPasswordContract.Presenter> mPresenterProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
  }

  public static MembersInjector<ModifyPasswordActivity> create(
      Provider<ModifyPasswordContract.Presenter> mPresenterProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider) {
    return new ModifyPasswordActivity_MembersInjector(mPresenterProvider, supportFragmentInjectorProvider);
  }

  @Override
  public void injectMembers(ModifyPasswordActivity instance) {
    // The presenter is set before the fragment injector. Both providers are queried on every
    // injectMembers call, so injecting twice replaces both fields with whatever the providers
    // return at that moment.
    injectMPresenter(instance, mPresenterProvider.get());
    injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
  }

  public static void injectMPresenter(ModifyPasswordActivity instance,
      ModifyPasswordContract.Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectSupportFragmentInjector(ModifyPasswordActivity instance,
      DispatchingAndroidInjector<Fragment> supportFragmentInjector) {
    instance.supportFragmentInjector = supportFragmentInjector;
  }
}
