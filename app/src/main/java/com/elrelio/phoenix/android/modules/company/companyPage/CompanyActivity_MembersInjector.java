package com.elrelio.phoenix.android.modules.company.companyPage;

import androidx.fragment.app.Fragment;

import com.elrelio.phoenix.android.utils.Logger;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Writes the injected fields of CompanyActivity directly, so those fields must stay non-private.
 */
public final class CompanyActivity_MembersInjector implements MembersInjector<CompanyActivity> {
  public final Provider<CompanyContract.Presenter> mPresenterProvider;

  public final Provider<Logger> mLoggerProvider;

  public final Provider<DispatchingAndroidInjector<Fragment>> mSupportFragmentInjectorProvider;

  public CompanyActivity_MembersInjector(
      Provider<CompanyContract.Presenter> mPresenterProvider,
      Provider<Logger> mLoggerProvider,
      Provider<DispatchingAndroidInjector<Fragment>> mSupportFragmentInjectorProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mLoggerProvider = mLoggerProvider;
    this.mSupportFragmentInjectorProvider = mSupportFragmentInjectorProvider;
  }

  public static MembersInjector<CompanyActivity> create(
      Provider<CompanyContract.Presenter> mPresenterProvider,
      Provider<Logger> mLoggerProvider,
      Provider<DispatchingAndroidInjector<Fragment>> mSupportFragmentInjectorProvider) {
    return new CompanyActivity_MembersInjector(
        mPresenterProvider,
        mLoggerProvider,
        mSupportFragmentInjectorProvider);
  }

  @Override
  public void injectMembers(CompanyActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
    injectMLogger(instance, mLoggerProvider.get());
    injectMSupportFragmentInjector(instance, mSupportFragmentInjectorProvider.get());
  }

  public static void injectMPresenter(
      CompanyActivity instance,
      CompanyContract.Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMLogger(CompanyActivity instance, Logger mLogger) {
    instance.mLogger = mLogger;
  }

  public static void injectMSupportFragmentInjector(
      CompanyActivity instance,
      DispatchingAndroidInjector<Fragment> mSupportFragmentInjector) {
    instance.mSupportFragmentInjector = mSupportFragmentInjector;
  }
}
