/*
 * Fills three fields on an already created ProfileActivity: the fragment injector, the presenter
 * and the logger. injectMembers asks each provider for one instance and assigns it through a
 * static helper per field. The helpers can also be called one at a time, and they write directly
 * to fields the activity exposes to this package.
 */
package com.elrelio.phoenix.android.modules.profile;

import androidx.fragment.app.Fragment;

import com.elrelio.phoenix.android.utils.Logger;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class ProfileActivity_MembersInjector implements MembersInjector<ProfileActivity> {
  /**
   * Each provider is asked again on every injectMembers call, so injecting a second activity gets
   * whatever its provider returns at that moment.
   */
  public final Provider<DispatchingAndroidInjector<Fragment>> mSupportFragmentInjectorProvider;

  public final Provider<ProfileContract.Presenter> mPresenterProvider;

  public final Provider<Logger> mLoggerProvider;

  public ProfileActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> mSupportFragmentInjectorProvider,
      Provider<ProfileContract.Presenter> mPresenterProvider,
      Provider<Logger> mLoggerProvider) {
    this.mSupportFragmentInjectorProvider = mSupportFragmentInjectorProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mLoggerProvider = mLoggerProvider;
  }

  public static MembersInjector<ProfileActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> mSupportFragmentInjectorProvider,
      Provider<ProfileContract.Presenter> mPresenterProvider,
      Provider<Logger> mLoggerProvider) {
    return new ProfileActivity_MembersInjector(
        mSupportFragmentInjectorProvider, mPresenterProvider, mLoggerProvider);
  }

  @Override
  public void injectMembers(ProfileActivity instance) {
    // Fields are assigned in this order. If a provider throws, the fields after it keep their
    // earlier values.
    injectMSupportFragmentInjector(instance, mSupportFragmentInjectorProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMLogger(instance, mLoggerProvider.get());
  }

  /**
   * Assigns the value with no null check, so a null passed here is stored as is.
   */
  public static void injectMSupportFragmentInjector(
      ProfileActivity instance,
      DispatchingAndroidInjector<Fragment> mSupportFragmentInjector) {
    instance.mSupportFragmentInjector = mSupportFragmentInjector;
  }

  public static void injectMPresenter(
      ProfileActivity instance, ProfileContract.Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMLogger(
      ProfileActivity instance, Logger mLogger) {
    instance.mLogger = mLogger;
  }
}
